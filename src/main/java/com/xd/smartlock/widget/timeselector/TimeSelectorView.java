/*
 * Builds in code a row of five NumberPickers for year, month, day, hour and minute, all set to
 * now, above a row with cancel and confirm buttons. Every value change recomputes the day range
 * for the chosen year and month, then passes the whole formatted time to scrollFinish; the buttons
 * only call onCancle and onFinish.
 */
package com.xd.smartlock.widget.timeselector;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class TimeSelectorView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    public interface TimeChangeListener {
        void scrollFinish(String time);

        void onFinish();

        void onCancle();
    }

    private final NumberPicker[] pickers = new NumberPicker[5];
    private final TimeChangeListener listener;

    public TimeSelectorView(Context context, TimeChangeListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        Calendar now = Calendar.getInstance();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        // The year may be this year or next (its minimum is max-1); the day limit starts at this
        // month's length and is recomputed in onValueChange.
        int[] max = {now.get(Calendar.YEAR) + 1, 12, now.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59};
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            // Minimums: max-1 for year, 1 for month and day, 0 for hour and minute.
            pickers[i].setMinValue(i == 0 ? max[0] - 1 : i < 3 ? 1 : 0);
            pickers[i].setMaxValue(max[i]);
            // Calendar.MONTH counts from 0, so the month picker shows it plus one.
            pickers[i].setValue(now.get(fields[i]) + (i == 1 ? 1 : 0));
            pickers[i].setOnValueChangedListener(this);
            row.addView(pickers[i]);
        }
        addView(row);

        row = new LinearLayout(context);
        // Cancel is child 0 and confirm is child 1 of the button row.
        row.addView(newButton("取消", v -> listener.onCancle()));
        row.addView(newButton("确定", v -> listener.onFinish()));
        addView(row);
    }

    private Button newButton(String text, OnClickListener onClick) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        //日的范围随年、月变化
        Calendar month = Calendar.getInstance();
        // The picker's month counts from 1 and Calendar.set wants 0, so April gives set(year, 3,
        // 1) and a day maximum of 30.
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        // NumberPicker clamps its value to a lower maximum, so a day of 31 becomes 30 when April
        // is chosen.
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        // scrollFinish fires on every change, not just the last; year Y with 4, 30, 9, 45 gives
        // "Y年04月30日09时45分".
        listener.scrollFinish(String.format("%d年%02d月%02d日%02d时%02d分", pickers[0].getValue(),
                pickers[1].getValue(), pickers[2].getValue(), pickers[3].getValue(), pickers[4].getValue()));
    }
}

/*
 * Drives MainActivity and RecordActivity under Robolectric. The tests check that a code depends on
 * the password, the chosen time and the server-check counter, that the time popup updates the
 * shown and limit times, and that sent codes are stored, listed and deleted. Helpers start an
 * activity and wait for the counter, click and flush the main looper, enter a password and press
 * create, fill the time popup, and answer confirmation dialogs. roll_count, preferences and the
 * database carry over between calls, so the tests read them rather than assume them.
 */
package com.xd.smartlock.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.xd.smartlock.Constants;
import com.xd.smartlock.R;
import com.xd.smartlock.model.DBManager;
import com.xd.smartlock.model.RecordBean;
import com.xd.smartlock.util.PrefsUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Also waits for the server check on its background thread. */
    static MainActivity start() throws InterruptedException {
        // The loop polls at most 200 times at 10 ms, about two seconds, and then requires exactly
        // one increment, so each start means one more server check.
        int before = Constants.roll_count;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < 200 && Constants.roll_count == before; i++) {
            Thread.sleep(10);
        }
        assertEquals(before + 1, Constants.roll_count);
        return activity;
    }

    static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, such as toasts and view updates,
        // before the assertions.
        ShadowLooper.idleMainLooper();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Returns whatever the create button leaves in etCrePasswd.
     */
    static String code(MainActivity activity, String passwd) {
        activity.etPasswd.setText(passwd);
        click(activity.findViewById(R.id.tv_create));
        return text(activity.etCrePasswd);
    }

    @Test
    public void codeFollowsPasswordTimeAndServerCheck() throws Exception {
        MainActivity activity = start();
        // A fixed time keeps the code independent of the clock.
        activity.tvTimeSelect.setText("2026-12-16 08:30");
        String code = code(activity, "123456");
        assertTrue(code.matches("\\d{8}"));
        // The same inputs give the same code; changing one digit of the password or one minute of
        // the time gives another.
        assertEquals(code, code(activity, "123456"));
        assertNotEquals(code, code(activity, "123457"));
        activity.tvTimeSelect.setText("2026-12-16 08:31");
        assertNotEquals(code, code(activity, "123456"));
        activity.tvTimeSelect.setText("2026-12-16 08:30");
        // A new start raises roll_count, which CipherTab folds in first, so the same password and
        // time now give a different code.
        start();
        assertNotEquals(code, code(activity, "123456"));

        // A lone space counts as empty, and 11 characters is over the limit; each case shows a
        // toast.
        code(activity, " ");
        assertEquals("请输入管理密码", ShadowToast.getTextOfLatestToast());
        code(activity, "12345678901");
        assertEquals("管理密码超过10位", ShadowToast.getTextOfLatestToast());
        activity.etPasswd.setText("lock42");
        // The stored preference never contains the typed password in plain text, yet a new
        // MainActivity shows it again.
        assertFalse(PrefsUtils.getInstance().get("key_admin_passwd", "lock42").contains("lock42"));
        assertEquals("lock42", text(start().etPasswd));

        // After 60 simulated seconds the shown code is cleared and the time no longer shows the
        // fixed value.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("", text(activity.etCrePasswd));
        assertNotEquals("2026-12-16 08:30", text(activity.tvTimeSelect));
    }

    /** Sets the time popup's pickers, presses a button; gives the day picker. */
    static NumberPicker pick(MainActivity activity, int button, int... values) {
        click(activity.tvTimeSelect);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup view = (ViewGroup) popup.getContentView();
        ViewGroup pickers = (ViewGroup) view.getChildAt(0);
        // Pickers are filled left to right as far as values go, and their listener is called by
        // hand because setValue does not fire it.
        for (int i = 0; i < values.length; i++) {
            NumberPicker picker = (NumberPicker) pickers.getChildAt(i);
            picker.setValue(values[i]);
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, values[i]);
        }
        ((ViewGroup) view.getChildAt(1)).getChildAt(button).performClick();
        assertFalse(popup.isShowing());
        return (NumberPicker) pickers.getChildAt(2);
    }

    @Test
    public void chosenTimeIsShownAndUsed() throws Exception {
        MainActivity activity = start();
        String time = text(activity.tvTimeSelect);
        String code = code(activity, "123456");
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Choosing April of next year and cancelling gives a day range of 30 and leaves the shown
        // time unchanged.
        assertEquals(30, pick(activity, 0, year, 4).getMaxValue());
        assertEquals(time, text(activity.tvTimeSelect));

        // Confirming puts the picked time in DateUtil's pattern and a limit 30 minutes later, and
        // it changes the code.
        pick(activity, 1, year, 4, 30, 9, 45);
        assertEquals(year + "-04-30 09:45", text(activity.tvTimeSelect));
        assertEquals(year + "-04-30 10:15", text(activity.tvTimeLimit));
        assertNotEquals(code, code(activity, "123456"));
    }

    /** Checks the dialog's title, presses a button; gives the rows left. */
    static int answer(RecordActivity activity, String title, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, text((TextView) dialog.findViewById(R.id.alertTitle)));
        click(dialog.getButton(button));
        // The list must match the stored RecordBean rows after every answer.
        int rows = activity.recyclerView.getAdapter().getItemCount();
        assertEquals(DBManager.getDB().query(RecordBean.class).size(), rows);
        return rows;
    }

    @Test
    public void sentCodesAreListedAndDeleted() throws Exception {
        // The table is emptied so that only this test's sends are counted.
        DBManager.getDB().deleteAll(RecordBean.class);
        MainActivity main = start();
        click(main.findViewById(R.id.ll_sms));
        // Sending before any code exists starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        String code = code(main, "123456");
        click(main.findViewById(R.id.ll_sms));
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("sms_body").contains(code));
        click(main.findViewById(R.id.ll_wexin));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getPackage());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains(code));

        click(main.findViewById(R.id.ll_record));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), intent.getComponent().getClassName());
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        activity.recyclerView.getChildAt(0).performClick();
        // Two sends made two records: cancel keeps both, and OK deletes row 0, the SMS one,
        // leaving the record of the second send.
        assertEquals(2, answer(activity, "删除一条记录", AlertDialog.BUTTON_NEGATIVE));
        activity.recyclerView.getChildAt(0).performClick();
        assertEquals(1, answer(activity, "删除一条记录", AlertDialog.BUTTON_POSITIVE));
        assertEquals("微信", DBManager.getDB().query(RecordBean.class).get(0).sharetype);
        click(activity.findViewById(R.id.tv_del_all));
        assertEquals(0, answer(activity, "删除全部记录", AlertDialog.BUTTON_POSITIVE));
        click(activity.ivBack);
        assertTrue(activity.isFinishing());

        // A fresh DBManager sees the same table, and a builder query returns the saved code.
        DBManager dbManager = new DBManager();
        dbManager.saveListData(Arrays.asList(new RecordBean("t1", code, "短信")));
        assertEquals(code, ((RecordBean) dbManager.query(new QueryBuilder<>(RecordBean.class)).get(0)).passwd);
    }
}

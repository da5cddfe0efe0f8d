/*
 * Builds a dynamic unlock code from an admin password and a chosen start time, shows that time
 * with a 30-minute limit, and shares the code by SMS or through sendWXTextMsg, saving each share
 * as a RecordBean. initView restores the stored admin password and fills the time fields, which
 * also starts a one-minute Handler cycle that clears the code and resets the time to now. createPd
 * turns the password text and the time text into short arrays for CipherTab. At start a background
 * task reads a server object and may increment Constants.roll_count.
 */
package com.xd.smartlock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.orhanobut.logger.Logger;
import com.xd.smartlock.Constants;
import com.xd.smartlock.R;
import com.xd.smartlock.base.BaseActivity;
import com.xd.smartlock.cipher.CipherTab;
import com.xd.smartlock.model.DBManager;
import com.xd.smartlock.model.RecordBean;
import com.xd.smartlock.util.DateUtil;
import com.xd.smartlock.util.DesUtil;
import com.xd.smartlock.util.PrefsUtils;
import com.xd.smartlock.util.TaskExecutor;
import com.xd.smartlock.widget.timeselector.PopuTextView;
import com.xd.smartlock.widget.timeselector.TimeSelectorView;

import java.util.Date;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;

    @BindView(R.id.et_passwd)
    EditText etPasswd;

    @BindView(R.id.tv_timeselect)
    TextView tvTimeSelect;
    @BindView(R.id.tv_timelimit)
    TextView tvTimeLimit;
    @BindView(R.id.et_crepasswd)
    EditText etCrePasswd;


    /**
     * Created on the first click of the time field and reused afterwards, so it keeps the listener
     * from that first call.
     */
    private PopuTextView popuTextView;
    /**
     * Holds the last value from the selector's scroll callback, in the pattern parsed in onFinish.
     * It stays null until the user scrolls and is never reset after a choice.
     */
    private String selectTime; //选中的时间

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        loadServerStatus();

    }

    private void loadServerStatus() {
        TaskExecutor.executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure, such as no TestObject row or a null words value, ends in the
                    // catch and leaves roll_count unchanged.
                    AVQuery<AVObject> query = AVQuery.getQuery("TestObject");
                    String words = query.getFirst().get("words").toString();
                    Logger.d("words", "!" + words);
                    // Only a non-empty value other than "100" counts, so an empty value or exactly
                    // "100" changes nothing.
                    if (!TextUtils.isEmpty(words) && !words.equals("100")) {
                        Logger.d("words", "not avalable!" + words);
                        Constants.roll_count++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick(R.id.ll_record)
    public void openRecord() {
        startActivity(new Intent(mActivity, RecordActivity.class));
    }

    @OnClick(R.id.tv_create)
    public void createPd() {
        // The length check runs after trimming, so 1 to 10 non-space characters are accepted and
        // surrounding spaces never reach the array.
        String strPasswd = etPasswd.getText().toString().trim();
        if (TextUtils.isEmpty(strPasswd)) {
            Toast.makeText(mActivity, "请输入管理密码", Toast.LENGTH_SHORT).show();
        } else if (strPasswd.length() > 10) {
            Toast.makeText(mActivity, "管理密码超过10位", Toast.LENGTH_SHORT).show();
        } else {
            // Padded to ten shorts, so "abc" becomes 97, 98, 99 followed by seven zeros.
            short[] passwd = loadAdminPasswd(strPasswd);
            // The code uses the displayed start time, which is whatever setDateText last wrote.
            String strTime = tvTimeSelect.getText().toString().trim();
            short[] dt = loadDateTime(strTime);
            // Eight zero parameters are passed on every call.
            short[] param = {0, 0, 0, 0, 0, 0, 0, 0};
            String code = CipherTab.RollingCodeGenerate2(passwd, dt, param);
            Logger.d("log-activity", code);
            // The code stays here until the next minute tick clears it, and both share buttons
            // read it from this field.
            etCrePasswd.setText(code);

        }

    }

    @OnClick(R.id.tv_timeselect)
    public void selectTime(View view) {
        if (popuTextView == null) {
            popuTextView = new PopuTextView(mActivity, initTimeChangeListener());
        }
        popuTextView.showDateView(view);
    }

    @OnClick(R.id.ll_sms)
    public void sendSMS() {
        String strCrePd = etCrePasswd.getText().toString().trim();
        // Nothing is shared or recorded while the code field is empty, for example right after the
        // minute tick cleared it.
        if (!TextUtils.isEmpty(strCrePd)) {
            String strTime = tvTimeSelect.getText().toString().trim();
            getShareUtil().sendSMS(mActivity, "您的开锁密码为：" + strCrePd);
            // The record is saved after the share call, with the displayed start time, the code
            // and the channel label.
            DBManager.getDB().save(new RecordBean(strTime, strCrePd, "短信"));
        }

    }

    @OnClick(R.id.ll_wexin)
    public void sendWEXIN() {
        String strCrePd = etCrePasswd.getText().toString().trim();
        if (!TextUtils.isEmpty(strCrePd)) {
            String strTime = tvTimeSelect.getText().toString().trim();
            getShareUtil().sendWXTextMsg("您的开锁密码为：" + strCrePd);
            DBManager.getDB().save(new RecordBean(strTime, strCrePd, "微信"));
        }

    }

    /**
     * 加载管理密码
     */
    private short[] loadAdminPasswd(String strPasswd) {
        byte[] by = strPasswd.getBytes();

        // It stays null only for input over ten characters, which createPd already rejects.
        short[] passwd = null;
        //10位密码的
        if (strPasswd.length() <= 10) {
            passwd = new short[10];
            for (int i = 0; i < 10; i++) {
                if (i < strPasswd.length()) {
                    // The byte value from getBytes() at position i is widened to a short.
                    passwd[i] = by[i];
                } else {
                    //补零
                    passwd[i] = 0;
                }
            }
        }
        return passwd;


    }

    /**
     * 加载日期
     */
    private short[] loadDateTime(String strTime) {
        // Twelve slots, one per digit of yyyyMMddHHmm: four for the year, then two each for month,
        // day, hour and minute.
        short[] dt = new short[12];
        Date date = DateUtil.convertString2Date(strTime);
        String strDate = DateUtil.convertDate2String(date, "yyyyMMddHHmm");
        try {
            // Each character becomes its digit value, so a minute part of "45" fills the last two
            // slots with 4 and 5. A null string or a non-digit character stops the loop, and the
            // remaining slots keep their zeros.
            for (int i = 0; i < strDate.length(); i++) {
                dt[i] = (short) Integer.parseInt(String.valueOf(strDate.charAt(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * 设置时间
     */
    private void setDateText(Date date) {
        //设置失效时间：+30分钟
        long tempT = date.getTime() + 30 * 60 * 1000L;
        tvTimeSelect.setText(DateUtil.convertDate2String(date));
        // The limit is the start time plus 1,800,000 ms (30 × 60 × 1000).
        tvTimeLimit.setText(DateUtil.convertDate2String(new Date(tempT)));

        //启动任务更新时间
        setUpTimeTask();
    }

    /**
     * Only message 1 is handled. It clears the old code and resets both times to now, and
     * setDateText queues the next message, so the cycle repeats every minute while the activity
     * lives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                etCrePasswd.setText("");
                setDateText(new Date());
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the cycle, so no update arrives after destruction.
        mHandler.removeMessages(1);
    }

    /**
     * 启动任务更新时间
     */
    private void setUpTimeTask() {
        // A delay of 60,000 ms, which is one minute.
        long delay = 1000 * 60;
        // Removing first keeps at most one tick queued, so picking a time restarts the minute
        // count instead of adding a second cycle.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, delay);
    }


    private void initView() {
        tvTitle1.setText("智能锁");
        tvTitle2.setText("动态密码管理");

        // Fills both time fields and starts the minute cycle.
        setDateText(new Date());

        // The stored value is DesUtil-encrypted, and a decryption failure leaves the field as the
        // layout set it.
        String strPasswd = PrefsUtils.getInstance().get("key_admin_passwd", "");
        if (!TextUtils.isEmpty(strPasswd)) {
            try {
                DesUtil desUtil = new DesUtil("xddes");
                String decryptPd = desUtil.decrypt(strPasswd);
                etPasswd.setText(decryptPd);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The watcher is added after the restore above, so setting the restored text does not
        // write it straight back. Every later edit, clearing included, re-encrypts and stores the
        // trimmed text.
        etPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String strPasswd = s.toString().trim();
                    DesUtil desUtil = new DesUtil("xddes");
                    String encryptPd = desUtil.encrypt(strPasswd);
                    PrefsUtils.getInstance().put("key_admin_passwd", encryptPd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 设置设置时间
     */
    TimeSelectorView.TimeChangeListener mListener;

    /**
     * Called only from the lazy popup creation, and it also keeps the listener in mListener.
     */
    private TimeSelectorView.TimeChangeListener initTimeChangeListener() {
        mListener = new TimeSelectorView.TimeChangeListener() {
            public void scrollFinish(String time) {
                selectTime = time;
            }

            public void onFinish() {
                // Only a scrolled time is applied. Confirming without scrolling keeps the
                // displayed time.
                if (!TextUtils.isEmpty(selectTime)) {
                    // Parsed with the selector's pattern, then reformatted by setDateText, which
                    // also restarts the minute cycle.
                    Date date = DateUtil.convertString2Date(selectTime, "yyyy年MM月dd日HH时mm分");
                    setDateText(date);
                }
                popuTextView.dismissView();
            }

            // Cancelling keeps selectTime, so a later confirm without scrolling reapplies the last
            // scrolled value.
            public void onCancle() {
                popuTextView.dismissView();
            }

        };
        return mListener;
    }
}

/*
 * Lets the user pick a time of day on a circular slider, then either returns the time or saves it
 * to the server. The type extra chooses the mode: type 1 updates an existing action's reminder
 * through updateTipsTime, and any other type returns a "yyyy-MM-dd HH:mm:00" string through
 * setResult. initData parses the incoming "yyyy-MM-dd HH:mm" data, shows the date and time, and
 * sets the slider's minimum. onProgressChange turns slider minutes into the time string that the
 * commit click joins to the date.
 */
package com.teldeto.enterprisep.module.activity.agenda;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.module.activity.agenda.widget.CircularSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 时间选择的页面
 */
public class AgendaSelectTimeActivity extends BaseActivity implements CircularSeekBar.OnSeekChangeListener {
    private TextView tv_date;
    private TextView tv_time;
    private CircularSeekBar seekBar;
    private TextView tv_commit;
    private FrameLayout fl_commit;
    private String time_tag;
    private String data;
    private String date;
    private String time;
    private String actionId;
    private String actionTipTime;
    private int hour;
    private int minute;
    private TextView tv_return;
    static final int SELECT_TIME_TAG = 1;
    /**
     * Because this field is static, the mode read in setContentView is shared by every instance of
     * this screen until the next launch overwrites it.
     */
    static int TYPE = 0;


    @Override
    public void setContentView() {
        TYPE = getIntent().getIntExtra("type", 0);
        if (TYPE == SELECT_TIME_TAG) {
            data = getIntent().getStringExtra("data");
            actionId = getIntent().getStringExtra("actionId");
        } else {
            data = getIntent().getStringExtra("data");
            if (TextUtils.isEmpty(data)) {
                // For launches other than type 1 that carry no data, this early return skips
                // setting the layout.
                return;
            }
        }

        setContentView(R.layout.activity_agenda_selecttime);
    }

    @Override
    public void findIDs() {
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_time = (TextView) findViewById(R.id.tv_time);
        seekBar = (CircularSeekBar) findViewById(R.id.seekBar);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        fl_commit = (FrameLayout) findViewById(R.id.fl_commit);
        tv_return = (TextView) findViewById(R.id.tv_return);
    }

    @Override
    public void initData() {
        initSeekBar();
        // data must contain a space between the date and the time, or index 1 throws. Both values
        // are overwritten below once the parse succeeds.
        date = data.split(" ")[0];
        time = data.split(" ")[1];
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dt = null;
        String tm = null;
        try {
            Date parse = format.parse(data);
            Date date = null;
            if (TYPE == 0) {
                // For type 0 the start moves one minute past the given time, so 09:30 becomes
                // 09:31, and 23:59 rolls over into the next day.
                date = new Date(parse.getTime() + 60 * 1000); //延迟一分钟
            } else {
                date = new Date(parse.getTime());
            }
            dt = new SimpleDateFormat("yyyy年MM月dd日").format(date);
            this.date = new SimpleDateFormat("yyyy-MM-dd").format(date);
            tm = new SimpleDateFormat("HH:mm").format(date);
            time = tm.trim();
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            hour = c.get(c.HOUR_OF_DAY);
            minute = c.get(c.MINUTE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TYPE == 0) {
            // The slider counts minutes since midnight, so 09:31 sets a minimum of 9*60+31 = 571.
            seekBar.setMinProgress(hour * 60 + minute, hour * 60 + minute);
        }
        // Hours 12 and later are labelled 下午; earlier hours show 上午.
        if (hour >= 12) {
            time_tag = "下午";
        } else {
            time_tag = "上午";
        }
        tv_date.setText(dt);
        tv_time.setText(time_tag + tm);
        // For any day other than today the minimum drops to 0 and the time resets to 00:00, so the
        // whole day is selectable; type 1 keeps the reminder's own time. A failed parse leaves dt
        // null and also lands here.
        if (TYPE != SELECT_TIME_TAG && !TextUtils.equals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), dt)) {
            time = "00:00";
            seekBar.setMinProgress(0, 0);
            tv_time.setText("上午00:00");
        }
    }

    private void initSeekBar() {
        //画布大小
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((FrameLayout) seekBar.getParent()).getLayoutParams();
        // The slider's frame is made square, with each side equal to the display width less 68dp.
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() - dip2px(68);
        layoutParams.height = getWindowManager().getDefaultDisplay().getWidth() - dip2px(68);
        ((FrameLayout) seekBar.getParent()).setLayoutParams(layoutParams);
        //圆弧厚度（圆形宽度）
        seekBar.setBarWidth(dip2px(65));
    }

    @Override
    public void setListener() {
        seekBar.setSeekBarChangeListener(this);
        tv_return.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        fl_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_commit:
            case R.id.tv_commit:
                // Joins the date, a space, the time and ":00". For example, time 14:05 gives
                // "yyyy-MM-dd 14:05:00" with the chosen date in front.
                StringBuffer str = new StringBuffer(date);
                str.append(" ");
                str.append(time);
                str.append(":00");
                actionTipTime = str.toString();
                // Type 1 saves the time on the server and stays open. Other types hand the string
                // back to the caller and close.
                if (TYPE == SELECT_TIME_TAG) {
                    updateTipsTime();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("data", str.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_return:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * dip转换px
     */
    public int dip2px(float dpValue) {
        // 获取当前手机的像素密度（1个dp对应几个px）
        float scale = getResources().getDisplayMetrics().density;
        // At density 2.75, 65dp gives 178.75, and adding 0.5 before the cast yields 179px.
        return (int) (dpValue * scale + 0.5f); // 四舍五入取整
    }

    @Override
    public void onProgressChange(CircularSeekBar view, int newProgress) {
        // Progress is minutes since midnight, so 605 gives hour 10 and minute 5, shown as 上午10:05.
        // The hour carries no leading zero, so 9:05 has four characters.
        int hour = newProgress / 60;
        if (hour >= 12) {
            time_tag = "下午";
        } else {
            time_tag = "上午";
        }
        if (newProgress % 60 != 0) {
            int minute = (newProgress % 60);
            if (minute < 10) {
                time = hour + ":0" + minute;
            } else {
                time = hour + ":" + minute;
            }
        } else {
            time = hour + ":00";
        }

        // While the slider reports getBool_SHOW, the time is pinned to 23:59 whatever the
        // progress.
        if (seekBar.getBool_SHOW()) {
            time = "23:59";
            tv_time.setText(time_tag + time);
        } else {
            tv_time.setText(time_tag + time);
        }
    }

    /**
     * 修改动作提醒时间
     */
    private void updateTipsTime() {
        Map<String, String> map = new HashMap<>();
        map.put("actionId", actionId);
        map.put("actionOpreateUserAccount", userid);
        map.put("actionTipTime", actionTipTime);
        map.put("effectFuture", "1");
        IRequest.get(this, "/xdapi/opreate/updateTipsTime.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse baseResponse = GsonUtils.object(result, BaseResponse.class);

                // Only a failure is reported. A success code leaves the screen open with no result
                // set.
                if (!baseResponse.getCode().equals("10000")) {
                    MSToast.show(AgendaSelectTimeActivity.this, baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String errorMsg) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }
}

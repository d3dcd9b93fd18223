/*
 * Screen for creating one schedule entry: the user types content, may link a customer, picks an
 * appointment time, a reminder offset and a repeat cycle, then confirms. Choices made in list
 * popups are written straight into TextViews, and createAgenda later reads those texts back and
 * compares them with the same labels the option lists were built from, so labels and comparisons
 * must stay in step. The appointment time is the only choice also kept in a field, as the
 * unformatted string from the time popup. The customer comes back from a picker activity through
 * onActivityResult under request code 20001. A confirmed entry is sent as a GET request, and a
 * reply with code "10000" ends the screen with RESULT_OK.
 */
package com.teldeto.enterprisep.newitem.yingyong.richeng;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.HorizontalListView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ActionResultResponse;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.PubStringBean;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.mycustomer.MyCustomerActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.LLAddressBookHomeActivity;
import com.teldeto.enterprisep.newitem.yingyong.richeng.dialog.ScehdulePubPopup;
import com.teldeto.enterprisep.newitem.yingyong.richeng.dialog.ScheduleTimePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建日程
 */
public class ScheduleCreateActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle, mTvProgress;
    private LLMediumTextView mTvRight;
    private EditText mEtNeirong;
    private TextView mTvGuanlian;
    private RelativeLayout mRlGuanlian;
    private TextView mTvCanyu;
    private RelativeLayout mRlCanyu;
    private TextView mTvYuyue;
    private RelativeLayout mRlYuyue;

    private HorizontalListView mLlCanyu;
    /**
     * Lookup from a customer's progress value to the text shown in mTvProgress; it is read only in
     * onActivityResult, where a null check covers the case of no map.
     */
    private final Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();

    TextView mTvKaishi;
    private RelativeLayout mRlKaishi;
    TextView mTvChongfu;
    private RelativeLayout mRlChongfu;

    private ScheduleTimePopup scheduleDialog;
    private ScehdulePubPopup scehdulePubDialog;
    /**
     * actionTipTime holds the appointment time exactly as the time popup delivered it and stays
     * null until one is picked, which createAgenda treats as not chosen; actionPlanName is reset
     * from the content box on each confirm.
     */
    private String actionTipTime, actionPlanName;
    /**
     * Customer returned by the picker; while it is null, no customer id is sent.
     */
    private CustomerModel mData;

    @Override
    protected int setContentView() {
        return R.layout.activity_schedule_create;
    }

    @Override
    protected void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvRight = (LLMediumTextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);

        mEtNeirong = (EditText) findViewById(R.id.et_neirong);
        mTvGuanlian = (TextView) findViewById(R.id.tv_guanlian);
        mRlGuanlian = (RelativeLayout) findViewById(R.id.rl_guanlian);
        mRlGuanlian.setOnClickListener(this);

        mTvCanyu = (TextView) findViewById(R.id.tv_canyu);
        mRlCanyu = (RelativeLayout) findViewById(R.id.rl_canyu);
        mRlCanyu.setOnClickListener(this);

        mTvYuyue = (TextView) findViewById(R.id.tv_yuyue);
        mRlYuyue = (RelativeLayout) findViewById(R.id.rl_yuyue);
        mRlYuyue.setOnClickListener(this);

        mTvKaishi = (TextView) findViewById(R.id.tv_kaishi);
        mRlKaishi = (RelativeLayout) findViewById(R.id.rl_kaishi);
        mRlKaishi.setOnClickListener(this);

        mTvChongfu = (TextView) findViewById(R.id.tv_chongfu);
        mRlChongfu = (RelativeLayout) findViewById(R.id.rl_chongfu);
        mRlChongfu.setOnClickListener(this);

        mTvProgress = (LLMediumTextView) findViewById(R.id.tv_progress);
        mLlCanyu = (HorizontalListView) findViewById(R.id.ll_canyu);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("新建日程");
        mTvRight.setVisibility(View.VISIBLE);
        mIvLeft.setImageResource(R.mipmap.daohang_guanbi);
        mTvRight.setText("确定");

        // The time popup is built once and reused for every tap on the appointment row. Its
        // callback shows the time with ":00" removed but stores the full string, because
        // createAgenda parses the stored value into milliseconds.
        scheduleDialog = new ScheduleTimePopup(this)
                .setPickerListener(new ScheduleTimePopup.TimePickerListener() {
                    @Override
                    public void timeSelectedListener(String date) {
                        mTvYuyue.setText(date.replace(":00", ""));
                        actionTipTime = date;
                    }
                });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // The back icon closes without a result, the confirm text runs validation and the request,
        // and each row opens its own chooser.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                createAgenda();
                break;
            case R.id.rl_guanlian:
                Bundle args = new Bundle();
                args.putString("type", "change");
                // Request code 20001 is the one onActivityResult checks to take the chosen
                // customer; the picker receives "type" set to "change".
                UIAppManager.start(this, MyCustomerActivity.class, args, 20001);
                break;
            case R.id.rl_yuyue://预约时间
                scheduleDialog.showTimePopup();
                break;
            case R.id.rl_kaishi://日程提醒时间
                // A fresh popup is built on every tap and stored in scehdulePubDialog before
                // showPubPopup runs, since that method shows whatever the field refers to at that
                // moment. The picked name is the only record of the choice: it goes into
                // mTvKaishi, and createAgenda reads it back from there.
                scehdulePubDialog = new ScehdulePubPopup(this)
                        .setTitle("日程提醒")
                        .setArrs(beans)
                        .setListener(new ScehdulePubPopup.PubStringListener() {
                            @Override
                            public void PubStringClick(PubStringBean bean) {
                                mTvKaishi.setText(bean.getName());
                            }
                        });
                showPubPopup();
                break;
            case R.id.rl_chongfu://重复周期
                // Same pattern for the repeat cycle, with cfbeans as the options and mTvChongfu as
                // the place the choice is kept.
                scehdulePubDialog = new ScehdulePubPopup(this)
                        .setTitle("重复周期")
                        .setArrs(cfbeans)
                        .setListener(new ScehdulePubPopup.PubStringListener() {
                            @Override
                            public void PubStringClick(PubStringBean bean) {
                                mTvChongfu.setText(bean.getName());
                            }
                        });
                showPubPopup();
                break;
            case R.id.rl_canyu:
                Bundle extra2 = new Bundle();
                extra2.putString("type", "change");

                // Participant picking uses request code 20002 with the same "change" extra.
                UIAppManager.start(this, LLAddressBookHomeActivity.class,
                        extra2, 20002);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the popup last assigned to scehdulePubDialog, so callers assign it first; a tap
     * outside closes it, and it does not move up when a keyboard opens.
     */
    public void showPubPopup() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .asCustom(scehdulePubDialog)
                .show();
    }

    //创建提醒接口
    private void createAgenda() {
        // Parameters are collected as strings and sent as the query of a GET request. The account
        // always goes in; the customer id only when a customer with a non-empty id was picked.
        Map<String, String> map = new HashMap<>();
        map.put("actionOpreateUserAccount", userid);
        if (mData != null && !TextUtils.isEmpty(mData.getId())) {
            map.put("actionCustomerId", mData.getId());
        }
        // Checks run in a fixed order and each failure shows one toast and returns, so no request
        // is made until content, appointment time, repeat cycle and reminder are all set.
        if (TextUtils.isEmpty(mEtNeirong.getText().toString())) {
            MSToast.show(this, "请输入提醒内容");
            return;
        }
        actionPlanName = mEtNeirong.getText().toString();
        map.put("actionPlanName", actionPlanName);//提醒内容

        if (TextUtils.isEmpty(actionTipTime)) {
            MSToast.show(this, "请选择预约时间");
            return;
        }

        //重复周期
        String cfzq = mTvChongfu.getText().toString();
        if (TextUtils.isEmpty(cfzq)) {
            MSToast.show(this, "请选择重复周期!");
            return;
        }
        // Labels map to codes: no repeat "0", daily "1", weekly "2", monthly "3". The text must
        // equal a label from setCfZhouqi exactly; any other non-empty text passes the check above
        // but adds no isRepeat.
        if (cfzq.equals("无重复")) map.put("isRepeat", "0");
        else if (cfzq.equals("每天")) map.put("isRepeat", "1");
        else if (cfzq.equals("每周")) map.put("isRepeat", "2");
        else if (cfzq.equals("每月")) map.put("isRepeat", "3");

        if (TextUtils.isEmpty(mEtNeirong.getText().toString())) {
            MSToast.show(this, "请输入提醒内容");
            return;
        }

        //提醒时间
        String types = mTvKaishi.getText().toString();
        // Empty text is taken to mean no reminder option has been picked.
        if (TextUtils.isEmpty(types)) {
            MSToast.show(this, "请选择日程提醒时间！");
            return;
        }
        // The selected offset is subtracted from the appointment time in milliseconds. For
        // example, 5 minutes is 5 * 60 * 1000 = 300000, and 1 day is 24 * 60 * 60 * 1000 =
        // 86400000, which still fits in an int. After this block the local actionTipTime holds the
        // reminder time, while the field keeps the appointment time. A label that matches none of
        // the branches sends no actionTipTime.
        String actionTipTime = this.actionTipTime;
        long yuyueTime = DateUtils.StringTOLong(actionTipTime);//预约时间毫秒值
        // At start time the stored appointment string is sent as is, with no parse and format
        // round trip.
        if (types.equals("开始时")) map.put("actionTipTime", actionTipTime);
        else if (types.equals("5分钟前")) {
            yuyueTime = yuyueTime - 5 * 60 * 1000;
            actionTipTime = DateUtils.getDateString(yuyueTime);
            map.put("actionTipTime", actionTipTime);
        } else if (types.equals("15分钟前")) {
            yuyueTime = yuyueTime - 15 * 60 * 1000;
            actionTipTime = DateUtils.getDateString(yuyueTime);
            map.put("actionTipTime", actionTipTime);
        } else if (types.equals("30分钟前")) {
            yuyueTime = yuyueTime - 60 * 30 * 1000;
            actionTipTime = DateUtils.getDateString(yuyueTime);
            map.put("actionTipTime", actionTipTime);
        } else if (types.equals("1小时前")) {
            yuyueTime = yuyueTime - 60 * 60 * 1000;
            actionTipTime = DateUtils.getDateString(yuyueTime);
            map.put("actionTipTime", actionTipTime);
        } else if (types.equals("1天前")) {
            yuyueTime = yuyueTime - 24 * 60 * 60 * 1000;
            actionTipTime = DateUtils.getDateString(yuyueTime);
            map.put("actionTipTime", actionTipTime);
        }


        // Fixed values sent with every entry created on this screen.
        map.put("actionProp", "Custom");
        map.put("ebbinghaus_flag", "0");


        // The reply is parsed into ActionResultResponse. Code "10000" marks success: the caller
        // gets RESULT_OK and the screen closes. Any other code shows the server message and leaves
        // the form open for another try; a reply that does not parse shows nothing.
        IRequest.get(this, "/xdapi/opreate/addActionByTimes.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String jsonData) {
                ActionResultResponse resultResponse = GsonUtils.object(jsonData, ActionResultResponse.class);
                if (resultResponse != null && resultResponse.getCode().equals("10000")) {
                    setResult(RESULT_OK);
                    finish();
                } else if (resultResponse != null) {
                    MSToast.show(resultResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // A network failure keeps the form as filled and shows a fixed message.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 无重复
     * 每天
     * 每周
     * 每月
     */
    private List<PubStringBean> setCfZhouqi() {
        // The list order is the order the popup shows; the labels double as the values
        // createAgenda compares, so renaming one here needs the same change there.
        List<String> weeks = new ArrayList<>();
        weeks.add("无重复");
        weeks.add("每天");
        weeks.add("每周");
        weeks.add("每月");

        List<PubStringBean> beans = new ArrayList<>();
        for (String week : weeks) {
            beans.add(new PubStringBean(week));
        }
        return beans;
    }

    /**
     * 开始时
     * 5分钟前
     * 15分钟前
     * 30分钟前
     * 1小时前
     * 1天前
     */
    private List<PubStringBean> setKaishi() {
        // Six reminder offsets, from none up to one day before; createAgenda turns each label into
        // milliseconds, for example "15分钟前" into 15 * 60 * 1000 = 900000.
        List<String> weeks = new ArrayList<>();
        weeks.add("开始时");
        weeks.add("5分钟前");
        weeks.add("15分钟前");
        weeks.add("30分钟前");
        weeks.add("1小时前");
        weeks.add("1天前");

        List<PubStringBean> beans = new ArrayList<>();
        for (String week : weeks) {
            beans.add(new PubStringBean(week));
        }
        return beans;
    }

    /**
     * Both option lists are built once per instance during construction, before any view exists,
     * and handed to each new popup.
     */
    private final List<PubStringBean> beans = setKaishi();
    private final List<PubStringBean> cfbeans = setCfZhouqi();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the customer picker's result is read, and only when it returned RESULT_OK with an
        // Intent.
        if (requestCode == 20001 && resultCode == RESULT_OK && data != null) {
            mData = (CustomerModel) data.getSerializableExtra("mData");
            if (mData != null) {
                mTvGuanlian.setText(mData.getCustomerName());
                // The progress label appears only when the customer's progress maps to non-empty
                // text; a key missing from the map gives null from get and hides the label. With a
                // null progress the label is left as it was.
                if (mData.getProgress() != null && progresMap != null) {
                    String percent = progresMap.get(mData.getProgress());
                    if (!TextUtils.isEmpty(percent)) {
                        mTvProgress.setVisibility(View.VISIBLE);
                        mTvProgress.setText(percent);
                    } else {
                        mTvProgress.setVisibility(View.GONE);
                        mTvProgress.setText("");
                    }
                }
            }
        }
    }
}

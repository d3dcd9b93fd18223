/*
 * Collects the fields of a new schedule reminder and submits them in one request. The text input
 * gives the name, the time popup fills actionTipTime, and two list popups set the reminder-offset
 * and repeat labels, whose displayed text is later mapped back to request values. Two activity
 * launches, with request codes 20001 and 20002, pick a linked customer and participants.
 * createAgenda checks the name and time, converts the labels, subtracts the offset from the chosen
 * time and sends the request. On code "10000" it returns RESULT_OK to the caller and closes.
 */
package com.teldeto.newitem.yingyong.richeng;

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
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.HorizontalListView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.ActionResultResponse;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.PubStringBean;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tongxunlu.mycustomer.MyCustomerActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.addressbook.LLAddressBookHomeActivity;
import com.teldeto.newitem.yingyong.richeng.dialog.ScehdulePubPopup;
import com.teldeto.newitem.yingyong.richeng.dialog.ScheduleTimePopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建日程提醒
 */

public class ScheduleCreateActivity extends BaseImmerBarActivity implements View.OnClickListener{

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LLMediumTextView mTvRight;
    private EditText mEtNeirong;
    private TextView mTvCanyu;
    private RelativeLayout mRlCanyu;
    private TextView mTvYuyue;
    private RelativeLayout mRlYuyue;
    private TextView mTvKaishi;
    private RelativeLayout mRlKaishi;
    private TextView mTvChongfu;
    private RelativeLayout mRlChongfu;
    /**
     * Built once in initData and shown each time the appointment row is tapped.
     */
    private ScheduleTimePopup scheduleDialog;
    /**
     * Replaced on every tap of the reminder or repeat row, so showPubPopup always shows the one
     * built last.
     */
    private ScehdulePubPopup scehdulePubDialog;
    //开始下拉列表
    private List<PubStringBean> beans = setKaishi();
    //重复周期列表
    private List<PubStringBean> cfbeans = setCfZhouqi();
    private TextView mTvGuanlian;
    private RelativeLayout mRlGuanlian;
    private HorizontalListView mLlCanyu;
    /**
     * Customer returned by the picker under request code 20001; its id is sent as
     * actionCustomerId.
     */
    private CustomerModel mData;
    //日程名
    private String actionPlanName;
    private String actionResport;
    private String actionPlanTiXing;
    /**
     * Looks up the customer's progress value to find the label shown beside the customer name.
     */
    private Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();
    private LLMediumTextView mTvProgress;
    /**
     * Time string from the picker; it is null until one is picked, and createAgenda refuses to
     * submit while it is empty.
     */
    private String actionTipTime;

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
        // The right-hand title text works as the confirm button and is handled by the tv_right
        // case in onClick.
        mTvRight.setVisibility(View.VISIBLE);
        mIvLeft.setImageResource(R.mipmap.daohang_guanbi);
        mTvRight.setText("确定");

        // The picked string is stored unchanged and sent as actionTipTime, less the chosen reminder
        // offset. createAgenda refuses to submit while it is empty.
        scheduleDialog = new ScheduleTimePopup(this).setPickerListener(new ScheduleTimePopup.TimePickerListener() {

            @Override
            public void timeSelectedListener(String timeStr) {
                mTvYuyue.setText(timeStr);
                actionTipTime = timeStr;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                //创建日程
                createAgenda();
                break;
            case R.id.rl_guanlian:
                //关联
                Bundle bundle = new Bundle();
                // Both pickers are opened with type "change", and their results come back through
                // onActivityResult by request code.
                bundle.putString("type", "change");
                // Request code 20001 is matched in onActivityResult to read the chosen customer.
                UIAppManager.start(this, MyCustomerActivity.class, bundle, 20001);
                break;
            case R.id.rl_canyu:
                //参与人员
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "change");
                UIAppManager.start(this, LLAddressBookHomeActivity.class, bundle1, 20002);
                break;
            case R.id.rl_yuyue:
                //预约时间
                scheduleDialog.showTimePopup();
                break;
            case R.id.rl_kaishi:
                //开始时间下拉列表选择
                scehdulePubDialog = new ScehdulePubPopup(this).setTitle("日程提醒").setArrs(beans).setListener(new ScehdulePubPopup.PubStringListener() {
                    @Override
                    public void PubStringClick(PubStringBean bean) {
                        mTvKaishi.setText(bean.getName());
                    }
                });
                showPubPopup();
                break;
            case R.id.rl_chongfu:
                //重复周期
                scehdulePubDialog = new ScehdulePubPopup(this).setTitle("重复周期").setArrs(cfbeans).setListener(new ScehdulePubPopup.PubStringListener() {
                    @Override
                    public void PubStringClick(PubStringBean bean) {
                        mTvChongfu.setText(bean.getName());
                    }
                });
                showPubPopup();
                break;
        }
    }
    public void showPubPopup() {
        new XPopup.Builder(this).moveUpToKeyboard(false) //如果不加这个，弹窗会移动到软键盘上面
                .dismissOnTouchOutside(true)
                .asCustom(scehdulePubDialog)
                .show();
    }
    //创建日程
    private void createAgenda() {
        // The account is always sent; the customer id is added only when a customer with a
        // non-empty id was picked.
        Map<String,String>map = new HashMap<>();
        map.put("actionOpreateUserAccount",userid);
        if (mData != null && !TextUtils.isEmpty(mData.getId())){
            //关联客户Id
            map.put("actionCustomerId",mData.getId());
        }
        // Empty content returns before any request is built, with a toast naming the missing
        // field.
        if (TextUtils.isEmpty(mEtNeirong.getText().toString())){
            MSToast.show(this,"请输入提醒内容");
            return;
        }else {
            //提醒日程名
            actionPlanName = mEtNeirong.getText().toString();
            map.put("actionPlanName",actionPlanName);
        }
        if (TextUtils.isEmpty(actionTipTime)){
            MSToast.show(this,"请选择预约时间");
            return;
        }
        //重复周期，未选时不重复
        String cfzq = mTvChongfu.getText().toString();
        // The labels map to "1", "2" and "3" for daily, weekly and monthly; any other text,
        // including "无重复", sends "0".
        if (cfzq.equals("每天")) map.put("isRepeat","1");
        else if (cfzq.equals("每周")) map.put("isRepeat","2");
        else if (cfzq.equals("每月")) map.put("isRepeat","3");
        else map.put("isRepeat","0");
        if (TextUtils.isEmpty(mEtNeirong.getText().toString())){
            MSToast.show(this,"请输入提醒内容");
            return;
        }
        //提醒日程的提醒时间，提前所选的时间
        String types = mTvKaishi.getText().toString();
        // Offset in milliseconds; for example, "15分钟前" gives 15*60*1000 = 900000, while "开始时" or
        // any unmatched text leaves 0.
        long tiqian = 0;
        if (types.equals("5分钟前")) tiqian = 5 * 60 * 1000;
        else if (types.equals("15分钟前")) tiqian = 15 * 60 * 1000;
        else if (types.equals("30分钟前")) tiqian = 30 * 60 * 1000;
        else if (types.equals("1小时前")) tiqian = 60 * 60 * 1000;
        else if (types.equals("1天前")) tiqian = 24 * 60 * 60 * 1000;
        // With no offset the picker string is sent unchanged; otherwise it is parsed to
        // milliseconds, reduced by the offset and formatted back, so the request carries the
        // reminder moment rather than the appointment moment.
        map.put("actionTipTime",tiqian == 0 ? actionTipTime : DateUtils.getDateString(DateUtils.StringTOLong(actionTipTime) - tiqian));
        //行为
        map.put("actionProp","Custom");
        //艾宾浩斯设置，0 不开启循环
        map.put("ebbinghaus_flag","0");

        IRequest.get(this, "/xdapi/opreate/addActionByTimes.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String model) {
                ActionResultResponse responseBean = GsonUtils.object(model,ActionResultResponse.class);
                // Success sets RESULT_OK so the launching screen can react, then closes; a null
                // parse result shows nothing and keeps the form open.
                if (responseBean != null && responseBean.getCode().equals("10000")){
                    ScheduleCreateActivity.this.setResult(RESULT_OK);
                    finish();
                }else if (responseBean != null) {
                    MSToast.show(responseBean.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                // A network failure shows a centered message and leaves the form filled in for
                // another try.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });




    }

    //重复周期的数组
    private List<PubStringBean> setCfZhouqi() {
        // The order here is the order shown in the repeat popup, and the labels must match the
        // comparisons in createAgenda.
        List<String> arrs = new ArrayList();
        List<PubStringBean> bs = new ArrayList<>();
        arrs.add("无重复");
        arrs.add("每天");
        arrs.add("每周");
        arrs.add("每月");
        for (String arr : arrs) {
            bs.add(new PubStringBean(arr));
        }
        return bs;
    }

    //开始提醒的下拉列表类容
    private List<PubStringBean> setKaishi() {
        // The labels must match the strings compared in createAgenda; "开始时" adds no offset.
        List<String> arrs = new ArrayList();
        List<PubStringBean> bs = new ArrayList<>();
        arrs.add("开始时");
        arrs.add("5分钟前");
        arrs.add("15分钟前");
        arrs.add("30分钟前");
        arrs.add("1小时前");
        arrs.add("1天前");
        for (String arr : arrs) {
            bs.add(new PubStringBean(arr));
        }
        return bs;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_schedule_create;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the customer picker result is read; a cancel or missing data leaves the previous
        // customer in place.
        if (requestCode == 20001) {//选择客户回调
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mData = (CustomerModel) data.getSerializableExtra("mData");
                    if (mData != null){
                        mTvGuanlian.setText(mData.getCustomerName());
                        // A progress value that is not in progresMap, or that maps to empty text,
                        // hides the label; a null progress leaves the label as it was.
                        if (mData.getProgress() != null){
                            if (progresMap != null){
                                String s = progresMap.get(mData.getProgress());
                                if (!TextUtils.isEmpty(s)){
                                    mTvProgress.setVisibility(View.VISIBLE);
                                    mTvProgress.setText(s);
                                }else {
                                    mTvProgress.setVisibility(View.GONE);
                                    mTvProgress.setText("");
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

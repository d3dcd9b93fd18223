/*
 * Collects and submits the outcome of a phone call after it ends. The call data comes from one of
 * two places: an intent Bundle for a fresh call, or an UnCommitedCallResult row saved earlier.
 * Both paths end in restoreOriginalData, so the same record can be written back in onStop if the
 * user leaves without submitting. Customer details come from a cached model, the local customer
 * cache or a server request, and the outcome is kept in dataType, which decides both the tabs
 * callResult shows and how getSendData builds the upload. Tab clicks set tipType and page the
 * matching label group into the pager; tv_confirm leads to sendCallResults, which uploads through
 * CallLogService, broadcasts and finishes.
 */
package com.teldeto.module_phone.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.joe.greendao.NextContactModelDao;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.constant.ConstantValue;
import com.teldeto.common.refactoring.AppBlackListUtils;
import com.teldeto.common.refactoring.AppCallLogUtils;
import com.teldeto.common.refactoring.AppContactsUtils;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.AppUtils;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.common.widget.CustomViewPager;
import com.teldeto.common.widget.DuanXinPopWindow;
import com.teldeto.event.CallCluePhoneOverEvent;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CallLogModel;
import com.teldeto.model.bean.CustomerCacheModel;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.model.bean.DuanXinMuBan;
import com.teldeto.model.bean.NextContactModel;
import com.teldeto.model.bean.PhoneConfig;
import com.teldeto.model.bean.ProgressesModel;
import com.teldeto.model.bean.RecordModel;
import com.teldeto.model.bean.ResultLabel_Model;
import com.teldeto.model.bean.TaskCallModel;
import com.teldeto.model.bean.UnCommitedCallResult;
import com.teldeto.model.response.CustomerDetailsResponse;
import com.teldeto.model.response.ResuleLabelResponse;
import com.teldeto.module.activity.agenda.AgendaController;
import com.teldeto.module.activity.customer.PContectsListActivity;
import com.teldeto.module.adapter.callresult.CallResultLabelPager;
import com.teldeto.module_phone.service.CallLogService;
import com.teldeto.module_phone.weight.EditNamePopup;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.tongxunlu.xiaoshou.dialog.XiaoShouPopup;
import com.teldeto.newitem.tools.UIAppManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is the listener for the SMS popup, the label pager and every clickable view, so
 * onClick receives real taps as well as the direct calls that findIDs makes to preselect a tab
 * from the customer cache.
 */
public class PCallResultActivity extends BaseActivity implements DuanXinPopWindow.PopListener, CallResultLabelPager.LabelClickListener, View.OnClickListener {
    private CustomViewPager cPager;
    /**
     * The values used are 1 for ll_yyx, 2 for ll_wyx, 3 for ll_zlcw, 5 for ll_wgdh, 6 for ll_wjt
     * and 7 for ll_wmq. The value is sent as the action type and also decides the broadcasts and
     * the caching in sendCallResults.
     */
    private int tipType = 1;//当前用户选择标签
    /**
     * Becomes 1 only after showTimePickerView accepts a time at least one hour ahead. getSendData
     * copies it into the upload unless a task model supplies its own act state.
     */
    private int actState = 0;//下次联系状态
    /**
     * Built once at startup by restoreOriginalData. onStop adds the clue id and the customer JSON
     * and inserts it when the screen is left without a submission.
     */
    private UnCommitedCallResult mUnCommitedCallResult;//需要写入数据库的类
    private RelativeLayout rl_parent;
    private RelativeLayout ll_wgdh, ll_wjt, ll_wmq, ll_wyx, ll_yyx, ll_zlcw;
    private LinearLayout ll_label, ll_send, ll_progress;
    /**
     * Label groups from the result-label response. Indexes 0, 1, 2 and 4 and the last element each
     * feed one tab; index 3 has no tab.
     */
    private List<ResuleLabelResponse.ResultLabelData> labelList;
    private String name;
    private TextView tv_wgdh, tv_wjt, tv_wmq, tv_wyx, tv_yyx, tv_zlcw;
    private View v_wgdh, v_wjt, v_wmq, v_wyx, v_yyx, v_zlcw;
    private TextView tv_name, tv_position, tv_company, tv_phone, tv_follow, tv_send;
    private TextView tv_confirm, tv_next_contact;
    private TextView tv_progresses;
    private File recordFile;
    private CallResultLabelPager callResultLabelPager;
    /**
     * Labels of the currently selected group. updateData cuts them into pages of at most 12 for
     * the pager.
     */
    private List<ResultLabel_Model> resultLabelList = new ArrayList<>();
    private List<List<ResultLabel_Model>> resultLabelLists = new ArrayList<>();
    private RelativeLayout rl_lianxi;
    private RelativeLayout next_container;
    private DuanXinPopWindow popWindow;
    private CustomerModel mData = new CustomerModel();
    /**
     * The cache chain in getDataFromTop fills at most one of the task, qiangDan, club and
     * call-board models. qiangDanModel can also come straight from a type 6 intent.
     */
    private CustomerModel qiangDanModel, mClubModel;
    private CustomerModel mCallBoardModel;
    private TaskCallModel taskCallModel;
    private String tipName = "";
    private String bookingTime = "";
    private String source;
    private String callerNumber; // 实际通话的外呼号码
    /**
     * The tab that was active before the latest tab click. restLabelStatus compares it with the
     * new tipType to decide whether earlier label selections are cleared, and every tab case
     * updates it after that check.
     */
    private int currentTipType = 1;
    /**
     * Stays -1 until a progress is picked in xiaoShoudialog or read from the cached customer in
     * findIDs.
     */
    private int progress = -1;
    /**
     * getDB or the request callbacks set it. While it is still -1, callResult falls through to its
     * default set of tabs.
     */
    private int dataType = -1;  // -1未查询 0本地缓存中有客户 1服务端查到客户 2未查到客户
    private String email, address, contactCompany, contactPosition, contactRemark;
    private Toolbar mToolBar;
    private String phone;
    private String uncommitPhoneOrigin; // 记录未提交的时候外呼号码，是原始号码
    private String ems;
    /**
     * Starts as the "SipCallId" extra. replacePhoneAndInfo fills it with a hash when it is empty
     * and replaces it with YunApp.sessionId whenever that is set.
     */
    private String callActionId;
    private long startDate;
    private String fileName;
    private String callId;
    /**
     * Holds seconds once getDataFromTop has run. A value of zero or less marks the call as missed.
     */
    private long duration;
    private LinearLayout ll_kehuxinxi;
    private LinearLayout ll_xianshi;
    private LinearLayout ll_edit;
    /**
     * The clip flag and the clip start and stop times are carried unchanged into the call-log
     * model, the upload and the uncommitted record.
     */
    private boolean mClip;
    private long mClipStart;
    private long mClipStop;
    private String clubId;
    private XiaoShouPopup xiaoShoudialog;
    private long startCallTime;
    private String mComType;
    private String mCustomerJson;
    private String mLaunchType;
    /**
     * The value of the "type" extra that marks a launch from a saved, unsubmitted call instead of
     * from a fresh call Bundle.
     */
    private static final String LAUNCH_TYPE_UNCOMMIT = "uncommit_result";
    /**
     * True when the call had no duration. It stops saveRecord from running and is sent with both
     * the call log and the result.
     */
    private boolean isMissedCall = false;
    /**
     * A Bundle value of 2 is normalised to 0. replacePhoneAndInfo can then set 2 when it swaps in
     * the cached number.
     */
    private Integer callType = 0;
    private ImageView mIvWeixin;

    // 页面可见时才弹出跟进人提示
    private boolean isShow = true;

    /**
     * PHONE when StringUtils.checkMobile accepts the number, otherwise TELEPHONE. For TELEPHONE
     * the number is stored as a telephone, and for tipType 5 getSendData copies it into cellPhone.
     */
    public static enum NumerEnum {
        PHONE, TELEPHONE
    }

    private NumerEnum numerEnum = NumerEnum.PHONE;
    /**
     * Set when the contact editor returns a model. It makes bindData skip callResult, so the tab
     * visibility chosen earlier is left as it is.
     */
    private boolean isOnActivityResult = false;
    /**
     * Stays -1 until a time is picked, and selectNextContact ignores negative values, so no
     * next-contact row or agenda entry is written without a pick.
     */
    private long mNextContactDate = -1L; // 下次联系时间
    /**
     * Set at the very start of sendCallResults, because the finish there triggers onStop, which
     * would otherwise save this call again as uncommitted.
     */
    private boolean mHasUploadResult;
    private ImageView iv_img;
    private EditText et_remark;
    /**
     * 10 means onStop finishes the screen. startActionBridge sets 20 so the screen survives while
     * another app is in front, and onResume resets it to 10.
     */
    private int showCallResult = 10;

    @Override
    public void labelClick(String labelName) {
        // Called by the label pager. getSendData refuses to submit while this is empty, unless
        // needNotLableWhenNoInsterst allows it.
        tipName = labelName;
    }

    @Override
    protected void setContentView() {
        // The window flags and the call data are set before the layout is inflated. getDataFromTop
        // may already call finish here when no saved record exists or the number is missing.
        closeScreen();
        setKeyBoard();
        getDataFromTop();
        setContentView(R.layout.activity_p_call_result);
    }

    private void getDataFromTop() {
        // Two launch modes: LAUNCH_TYPE_UNCOMMIT restores a stored record for the "number" extra;
        // anything else reads the "content" Bundle or, failing that, a type 6 parcel.
        mLaunchType = getIntent().getStringExtra("type");
        if (LAUNCH_TYPE_UNCOMMIT.equals(mLaunchType)) {
            String number = getIntent().getStringExtra("number");
            if (!TextUtils.isEmpty(number)) {
                // The stored rows for this number are deleted before they are used. If the user
                // leaves again without submitting, onStop writes a fresh row from
                // mUnCommitedCallResult.
                List<UnCommitedCallResult> list = DatabaseUtils.queryUnCommitedCallResult(number);
                if (list != null && list.size() > 0) {
                    try {
                        YunApp.daoSession.getUnCommitedCallResultDao().deleteInTx(list);
                    } catch (Exception e) {
                    }
                    // Only the first stored row is used; the deletion above removed all of them.
                    UnCommitedCallResult tmpUnCommitedCallResult = list.get(0);
                    this.callActionId = tmpUnCommitedCallResult.getCallActionId();
                    phone = tmpUnCommitedCallResult.getPhone();
                    uncommitPhoneOrigin = phone; // 记录未提交的外呼号码的原始值
                    this.startDate = tmpUnCommitedCallResult.getStartDate();
                    this.callType = tmpUnCommitedCallResult.getCallType();
                    this.fileName = tmpUnCommitedCallResult.getFileName();
                    this.callId = tmpUnCommitedCallResult.getCallId();
                    duration = tmpUnCommitedCallResult.getDuration();
                    name = tmpUnCommitedCallResult.getName();
                    startCallTime = tmpUnCommitedCallResult.getStartCallTime();
                    this.mClip = tmpUnCommitedCallResult.getClip();
                    this.mClipStart = tmpUnCommitedCallResult.getClipStart();
                    this.mClipStop = tmpUnCommitedCallResult.getClipStop();
                    mComType = tmpUnCommitedCallResult.getComType();
                    mCustomerJson = tmpUnCommitedCallResult.getCustomerModelJson();
                    email = tmpUnCommitedCallResult.getEmail();
                    address = tmpUnCommitedCallResult.getAddress();
                    contactPosition = tmpUnCommitedCallResult.getPostion();
                    contactCompany = tmpUnCommitedCallResult.getCompany();
                    contactRemark = tmpUnCommitedCallResult.getRemark();
                    clubId = tmpUnCommitedCallResult.getClueId();
                    // The stored comType and customer JSON are passed back in, so another
                    // dismissal keeps them; the Bundle path passes null for both.
                    restoreOriginalData(callActionId, phone, startDate, callType, fileName, callId, duration,
                            name, startCallTime, mClip, mClipStart, mClipStop, mComType, mCustomerJson, email,
                            address, contactCompany, contactPosition, contactRemark);
                    if (callType == 2) {
                        callType = 0;
                    } else if (callType == 1) {
                        callType = 1;
                    }
                    // The stored duration was saved after the Bundle path had already converted it
                    // to seconds, so no division by 1000 is done here.
                    if (duration > 0) {
                        isMissedCall = false;
                        if (duration == 0) {
                            duration = 1;
                        }
                    } else {
                        isMissedCall = true;
                    }
                } else {
                    MSToast.show(this, "没有该号码未提交的数据");
                    finish();
                }
            } else {
                MSToast.show(this, "号码不能为空");
                finish();
            }
        } else {
            // Inside this block the local Bundle named mData hides the CustomerModel field of the
            // same name.
            Bundle mData = getIntent().getBundleExtra("content");
            if (mData != null) {
                this.phone = mData.getString("number");
                this.startDate = mData.getLong("start");
                this.startCallTime = mData.getLong("startCallTime");
                this.callActionId = mData.getString("SipCallId");
                this.callType = mData.getInt("callType");
                this.fileName = mData.getString("filename");
                this.callId = mData.getString("callId");
                duration = mData.getLong("duration");
                name = mData.getString("name");
                this.source = mData.getString("source");
                this.mClip = mData.getBoolean("clip");
                this.mClipStart = mData.getLong("clipStart");
                this.mClipStop = mData.getLong("clipStop");
                this.callerNumber = mData.getString("callerNumber");
                address = mData.getString("address");
                email = mData.getString("email");
                contactPosition = mData.getString("title");
                contactCompany = mData.getString("company");
                contactRemark = mData.getString("remark");
                TeldeToLog.e("外呼callId初次=" + callId);
                if (callType == 2) {
                    callType = 0;
                } else if (callType == 1) {
                    callType = 1;
                }
                // The Bundle duration is in milliseconds and integer division truncates it. For
                // example 2500 becomes 2; 400 becomes 0 and is raised to 1 so a connected call
                // never counts as zero seconds; 0 or less marks a missed call.
                if (duration > 0) {
                    isMissedCall = false;
                    //转换通话时长
                    duration = duration / 1000;
                    if (duration == 0) {
                        duration = 1;
                    }
                } else {
                    isMissedCall = true;
                }

                // Runs after the callType normalisation, so a callType of 2 set by the number swap
                // inside it survives into the stored record; the restore path later maps that 2
                // back to 0.
                replacePhoneAndInfo(mData);
                TeldeToLog.e("class" + this.getClass().getName() + mData.toString());
            } else if (getIntent().getIntExtra("type", 0) == 6) {
                // A type 6 launch takes the customer, the number and the name straight from the
                // "data" parcel.
                qiangDanModel = getIntent().getParcelableExtra("data");
                phone = qiangDanModel.getCellPhone();
                name = qiangDanModel.getCustomerName();
            }
            // Only the first non-empty cached entry in the order task, qiangDan, club, call-board
            // is parsed. Each entry that is used is saved back as null for this number.
            String tasks = CacheManager.getTaskCallModel(phone);//任务中心
            if (!TextUtils.isEmpty(tasks)) {
                taskCallModel = GsonUtils.object(tasks, TaskCallModel.class);
                CacheManager.saveTaskCallModel(phone, null);
            } else {
                String objs = CacheManager.getQiangDanCallModel(phone);
                if (!TextUtils.isEmpty(objs)) {
                    qiangDanModel = GsonUtils.object(objs, CustomerModel.class);
                    CacheManager.saveQiangDanCallModel(phone, null);
                } else {
                    String club = CacheManager.getClubCallModel(phone);
                    if (!TextUtils.isEmpty(club)) {
                        mClubModel = GsonUtils.object(club, CustomerModel.class);
                        CacheManager.saveClubCallModel(phone, null);
                    } else {
                        String callBoard = CacheManager.getCallBoardModel(phone);
                        if (!TextUtils.isEmpty(callBoard)) {
                            mCallBoardModel = GsonUtils.object(callBoard, CustomerModel.class);
                            CacheManager.saveCallBoardModel(phone, null);
                        }
                    }
                }
            }
            // Snapshots the values after all replacements, with comType and customer JSON left
            // null; onStop fills in the JSON from mData.
            restoreOriginalData(callActionId, phone, startDate, callType, fileName, callId,
                    duration, name, startCallTime, mClip, mClipStart, mClipStop, null, null, email,
                    address, contactCompany, contactPosition, contactRemark);
        }
    }


    private void replacePhoneAndInfo(Bundle mData) {
        // The callId from YunApp.model is used only when this call started after model.time and
        // that id is not empty.
        if (YunApp.model != null && YunApp.model.time != null && startDate > YunApp.model.time && !TextUtils.isEmpty(YunApp.model.callId)) {
            callId = YunApp.model.callId;
        }

        // The fallback id is built from userid, phone and start time by getUUIDStr, and a
        // non-empty YunApp.sessionId overrides both the intent value and this fallback.
        if(TextUtils.isEmpty(this.callActionId)){
            this.callActionId = getUUIDStr(this.phone,this.startDate);
        }
        if (!TextUtils.isEmpty(YunApp.sessionId)) {
            this.callActionId = YunApp.sessionId;
        }

        // A source on YunApp.callModel takes precedence over the Bundle's "source".
        if (YunApp.callModel != null && !TextUtils.isEmpty(YunApp.callModel.getSource())) {
            this.source = YunApp.callModel.getSource();
        }
        //源中带有名字时拆分出来
        if (!TextUtils.isEmpty(this.source) && this.source.contains("-")) {
            // The limit of -1 keeps trailing empty parts. For example "abc-Name" gives source
            // "abc" and name "Name", "a-b-c" gives source "a" and name "b", and "abc-" gives an
            // empty name.
            String[] mSource = this.source.split("-", -1);
            this.source = mSource[0];
            this.name = mSource[1];
        } else {
            this.source = mData.getString("source");
        }

        String data = (String) SPUtils.getCache(YunApp.mContext, "waihu", "");
        // Only when the cached "waihu" value is "open" and the number starts with "0" is the
        // number replaced by the value cached under YunApp.bindNum, with callType set to 2.
        if (!TextUtils.isEmpty(data) && data.equals("open") && phone.startsWith("0")) {
            String mPhone = "";
            if (!TextUtils.isEmpty(YunApp.bindNum)) {
                mPhone = (String) SPUtils.getCache(YunApp.mContext, YunApp.bindNum, "");
            }
            //如果缓存中没有查询到天通，则不处理
            if (!TextUtils.isEmpty(mPhone)) {
                phone = mPhone;
                this.callType = 2;
            }
        }
        try {
            // When the contacts lookup returns a map, it overwrites name, company, position and
            // remark, including a name taken from the source split, and each key may yield null.
            // An exception keeps the earlier values.
            Map<String, Object> map = AppContactsUtils.getNameFromPhone(phone);
            if (map != null) {
                name = (String) map.get("name");
                contactCompany = (String) map.get("company");
                contactPosition = (String) map.get("position");
                contactRemark = (String) map.get("remark");
            }
        } catch (Exception e) {
        }
    }

    private void closeScreen() {
        // Show-when-locked and turn-screen-on let the result screen appear over the lock screen
        // right after a call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE;
        getWindow().setAttributes(lp);
    }

    // 恢复原始数据，以免被覆盖
    private void restoreOriginalData(String callActionId, String phone, long startDate, Integer callType,
                                     String fileName, String callId, long duration, String name, long
                                             startCallTime, boolean mClip, long mClipStart, long mClipStop, String comType,
                                     String customerJson, String email, String address, String company, String
                                             position, String remark) {

        // Builds a new record from the values passed in, so later reassignments of the activity's
        // fields do not reach it.
        mUnCommitedCallResult = new UnCommitedCallResult().callActionId(callActionId).phone(phone)
                .startDate(startDate).callType(callType).fileName(fileName).callId(callId).duration(duration)
                .name(name).startCallTime(startCallTime).clip(mClip).clipStart(mClipStart).clipStop(mClipStop)
                .comType(comType).customerModelJson(customerJson).address(address).email(email).company(company)
                .postion(position).remark(remark);
    }

    @Override
    protected void findIDs() {

        // Every view used by onClick is looked up before the cache-driven tab selection below,
        // because that selection calls onClick directly.
        mToolBar = findViewById(R.id.toolbarp);
        //处理标签
        ll_yyx = findViewById(R.id.ll_yyx);
        ll_wyx = findViewById(R.id.ll_wyx);
        ll_zlcw = findViewById(R.id.ll_zlcw);
        ll_wjt = findViewById(R.id.ll_wjt);
        ll_wgdh = findViewById(R.id.ll_wgdh);
        ll_wmq = findViewById(R.id.ll_wmq);
        tv_yyx = findViewById(R.id.tv_yyx);
        tv_wyx = findViewById(R.id.tv_wyx);
        tv_zlcw = findViewById(R.id.tv_zlcw);
        tv_wjt = findViewById(R.id.tv_wjt);
        tv_wmq = findViewById(R.id.tv_wmq);
        tv_wgdh = findViewById(R.id.tv_wgdh);

        v_yyx = findViewById(R.id.v_yyx);
        v_wyx = findViewById(R.id.v_wyx);
        v_zlcw = findViewById(R.id.v_zlcw);
        v_wjt = findViewById(R.id.v_wjt);
        v_wgdh = findViewById(R.id.v_wgdh);
        v_wmq = findViewById(R.id.v_wmq);
        tv_progresses = findViewById(R.id.tv_progresses);
        tv_progresses.setOnClickListener(this);
        rl_lianxi = findViewById(R.id.rl_lianxi);
        iv_img = findViewById(R.id.iv_img);
        ll_label = findViewById(R.id.ll_label);
        ll_progress = findViewById(R.id.ll_progress);
        tv_name = findViewById(R.id.tv_name);
        tv_position = findViewById(R.id.tv_position);
        tv_company = findViewById(R.id.tv_company);
        tv_phone = findViewById(R.id.tv_phone);
        tv_follow = findViewById(R.id.tv_follow);
        tv_confirm = findViewById(R.id.tv_confirm);
        cPager = findViewById(R.id.v_pager);
        et_remark = findViewById(R.id.et_remark);
        ll_send = findViewById(R.id.ll_send);
        tv_send = findViewById(R.id.tv_send);
        rl_parent = findViewById(R.id.rl_parent);
        tv_next_contact = findViewById(R.id.tv_next_contact);
        next_container = findViewById(R.id.next_container);
        //微信一件导流
        mIvWeixin = findViewById(R.id.iv_weixin);
        mIvWeixin.setOnClickListener(this);
        mIvWeixin.setVisibility(PhoneUtil.isShowCallResultWeChat() ? View.VISIBLE : View.GONE);
        ll_edit = findViewById(R.id.ll_edit);
        ll_xianshi = findViewById(R.id.ll_xianshi);
        ll_kehuxinxi = findViewById(R.id.ll_kehuxinxi);

        // A cached customer preselects its last tab: action type 0 or 1 goes to the first tab, and
        // 2, 3, 5, 6 and 7 go to their own tabs. Any other value is left in tipType without a
        // click.
        if (phone != null) {
            CustomerModel cah = UtilsCustomer.getCustomerInfoFromCache(phone);
            if (cah != null) {
                if (!TextUtils.isEmpty(cah.getLastAction())) {
                    tipName = cah.getLastAction();
                }
                if (cah.getActionType() != null) {
                    int tmp = cah.getActionType();
                    tipType = tmp;
                    if (tmp == 1 || tmp == 0) {
                        onClick(ll_yyx);
                    } else if (tmp == 2) {
                        onClick(ll_wyx);
                    } else if (tmp == 3) {
                        onClick(ll_zlcw);
                    } else if (tmp == 5) {
                        onClick(ll_wgdh);
                    } else if (tmp == 6) {
                        onClick(ll_wjt);
                    } else if (tmp == 7) {
                        onClick(ll_wmq);
                    }
                }
                // The cached progress becomes the default that is submitted when no progress is
                // picked.
                if (cah.getProgress() != null) {
                    progress = cah.getProgress();
                }
            }
        }
        // The popup is created here because setListener attaches its selection callback later and
        // needs it to be non-null.
        xiaoShoudialog = new XiaoShouPopup(this);
        xiaoShoudialog.setTypeLeixing(10, null);
    }

    private void setKeyBoard() {
        // From Lollipop on, content is laid out under a transparent status bar. Adjust-pan moves
        // the window instead of resizing it when the keyboard opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void getMessage() {
        // Cached template JSON is used first, and the network request runs only when nothing is
        // cached. An empty or missing data list leaves the popup without templates.
        String dxMuban = CacheManager.getSMSOnCall();
        if (!TextUtils.isEmpty(dxMuban)) {
            DuanXinMuBan mDxMuban = GsonUtils.object(dxMuban, DuanXinMuBan.class);
            if (mDxMuban != null && mDxMuban.getData() != null && mDxMuban.getData().size() > 0) {
                // popWindow must already exist here, which is why initData calls initDuanxin
                // before getMessage.
                popWindow.setMuBanBean(mDxMuban.getData());
            }
        } else {
            AppFunctionUtils.getMessage(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String result) {
                    DuanXinMuBan mDxMuban = GsonUtils.object(result, DuanXinMuBan.class);
                    if (mDxMuban != null && mDxMuban.getData() != null && mDxMuban.getData().size() > 0) {
                        popWindow.setMuBanBean(mDxMuban.getData());
                    }
                }
            });
        }
    }

    private void initDuanxin() {
        // The popup reports template picks to OnItemClickListener, noSendClick and
        // onCustomSmsClick, which set ems and the tv_send text.
        popWindow = new DuanXinPopWindow(this);
        popWindow.setListener(this);
        popWindow.setPhone(phone);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // ll_send dims the window to 0.5 while the SMS popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }


    @Override
    protected void initData() {
        // The SMS popup has to exist before getMessage fills it. The tabs and the customer binding
        // come after the log and record steps.
        initDuanxin();
        getMessage();
        if (mClubModel != null) {
            // Club calls also ask the server whether someone else already follows the customer;
            // checkHasGenjin decides on the dialog.
            requestForHasGengjin();
        }
        if (qiangDanModel == null) {
            // A call-log entry with action 0 goes to CallLogService for every call except qiangDan
            // ones; qiangDan results are sent from onClick instead.
            Intent mIntentLog = new Intent(this, CallLogService.class);
            Bundle mBundleLog = new Bundle();
            CallLogModel mCallLogModel = new CallLogModel();
            if (!TextUtils.isEmpty(fileName) && duration > 0) {
                // Only the file name is kept, with "amr" replaced by "mp3". For example
                // "/rec/abc.amr" becomes "abc.mp3".
                String url = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length()).replace("amr", "mp3");
                mCallLogModel.setUrl(url);
            }
            mCallLogModel.setCallActionId(callActionId);
            mCallLogModel.setCellPhone(phone);
            mCallLogModel.setCallType(callType);
            mCallLogModel.setCallSeconds((int) duration);
            mCallLogModel.setCompanyCode(company);
            mCallLogModel.setMissedCall(isMissedCall);
            mCallLogModel.setClip(mClip);
            mCallLogModel.setCallId(callId);
            mCallLogModel.setClipStart(mClipStart);
            mCallLogModel.setClipStop(mClipStop);
            mCallLogModel.setStartCallTime(startCallTime);
            // 保存实际通话的外呼号码
            mCallLogModel.setCallerNumber(callerNumber);

            //如果天通码不为空，则说明通话时用的天通来打的电话
            if (!TextUtils.isEmpty(YunApp.bindNum)) {
                // getSendData always sends 22 on the result, whatever was sent here.
                mCallLogModel.setRecordFrom(31);
            } else {
                mCallLogModel.setRecordFrom(22);
            }
            mCallLogModel.setLastActionTime(DateUtils.getDateString(startDate));
            mBundleLog.putInt("action", 0);
            mBundleLog.putParcelable("callLog", mCallLogModel);
            mIntentLog.putExtra("content", mBundleLog);
            // From Android O, a service started while the app may be in the background needs
            // startForegroundService, and the service must then call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mIntentLog);
            } else {
                startService(mIntentLog);
            }
        }
        // 未接来电不保存录音
        if (!isMissedCall) {
            saveRecord();
        }

        // A number that checkMobile rejects is treated as a landline and stored as telephone
        // instead of cellPhone.
        if (StringUtils.checkMobile(phone)) {
            mData.setCellPhone(phone);
            numerEnum = NumerEnum.PHONE;
        } else {
            numerEnum = NumerEnum.TELEPHONE;
            mData.setTelephone(phone);
        }
        //初始化toolbar标题
        initToolBar();
        initLabel();
        if (!TextUtils.isEmpty(phone)) {
            // This is an early display; bindData sets tv_phone again once customer data is bound.
            // Task calls whose source is not 4, qiangDan calls and club calls use the replacePhone
            // form.
            if (taskCallModel != null && taskCallModel.getDataSoure() != 4) {
                tv_phone.setText(MobileDisplay.show(StringUtils.replacePhone(phone)));
            } else if (qiangDanModel != null) {
                tv_phone.setText(MobileDisplay.show(StringUtils.replacePhone(phone)));
            } else if (mClubModel != null) {
                tv_phone.setText(MobileDisplay.show(StringUtils.replacePhone(phone)));
            } else if (dataType == 1) {
                tv_phone.setText(MobileDisplay.show(StringUtils.replacePhone(phone)));
            } else {
                tv_phone.setText(MobileDisplay.show(phone));
            }

            // The customer model comes from the first source that applies: the stored JSON, the
            // qiangDan model, the task model, the club model, or else getDB. Only the getDB path
            // sets dataType.
            if (LAUNCH_TYPE_UNCOMMIT.equals(mLaunchType)) {
                if (!TextUtils.isEmpty(mCustomerJson)) {
                    Gson gson = new Gson();
                    mData = gson.fromJson(mCustomerJson, CustomerModel.class);
                    // The name is refreshed from the customer cache, because it may have been
                    // edited since the JSON was stored.
                    CustomerModel cah = UtilsCustomer.getCustomerInfoFromCache(mData.getCellPhone());

                    if (cah != null) {
                        if (!TextUtils.isEmpty(cah.getCustomerName())) {
                            mData.setCustomerName(cah.getCustomerName());
                        }
                    }
                    String s = new Gson().toJson(mData);
                    TeldeToLog.e("打印一下数据----" + s);
                    bindData();

                }
            } else if (qiangDanModel != null) {
                mData = qiangDanModel;
                bindData();
            } else if (taskCallModel != null) {
                if (taskCallModel.getModel() != null) {
                    mData = taskCallModel.getModel();
                } else {
                    mData.setCellPhone(phone);
                }

                bindData();
            } else if (mClubModel != null) {
                mData = mClubModel;
                bindData();
            } else {
                getDB();
            }
        }
    }

    private void initLabel() {
        // Cached labels are used first. Either way, only a response with code "10000" and a
        // non-empty data list is bound to the tabs.
        String getResultLabels = CacheManager.getResultLabel();
        if (!TextUtils.isEmpty(getResultLabels)) {
            ResuleLabelResponse mResuleLabelResponse = GsonUtils.object(getResultLabels, ResuleLabelResponse.class);
            if (mResuleLabelResponse.getCode().equals("10000") && mResuleLabelResponse.getData() != null
                    && mResuleLabelResponse.getData().size() > 0) {
                labelList = mResuleLabelResponse.getData();
                bindResultLabel(labelList);
            }
        } else {
            AppFunctionUtils.getResultLabel(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String result) {
                    ResuleLabelResponse mResuleLabelResponse = GsonUtils.object(result, ResuleLabelResponse.class);
                    if (mResuleLabelResponse.getCode().equals("10000") && mResuleLabelResponse.getData() != null
                            && mResuleLabelResponse.getData().size() > 0) {
                        labelList = mResuleLabelResponse.getData();
                        bindResultLabel(labelList);
                    }
                }
            });
        }
    }

    //更新下次联系人到本地
    private void selectNextContact(String cusId, String comViewName, String phone, long nextConTime) {
        // An empty number or a negative time means nothing was scheduled, so no row or agenda
        // entry is written.
        if (TextUtils.isEmpty(phone) || nextConTime < 0) {
            return;
        }
        NextContactModel mModel = new NextContactModel().userId(userid).cellphone(phone)
                .customerId(cusId).customerName(comViewName).date(nextConTime);
        NextContactModelDao dao = YunApp.daoSession.getNextContactModelDao();
        // All rows for the number are deleted before the insert, so at most one next-contact row
        // per number remains after this.
        List<NextContactModel> list = dao.queryBuilder().where(NextContactModelDao.Properties.Cellphone.eq(phone)).list();
        dao.deleteInTx(list);
        dao.insert(mModel);
        // Also adds an agenda entry at the chosen time whose title joins the customer name and the
        // number.
        AgendaController.createAgenda(this, nextConTime, comViewName + "-下次沟通-" + phone);
    }

    private void requestForHasGengjin() {
        // Without a number there is nothing to query, so no request is made.
        if(TextUtils.isEmpty(phone)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("cellPhone", phone);
        params.put("companyCode", company);
        IRequest.post(this, "/teldetoCellPhone/customer/getPlancustomerFromPlanCustomer", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    CustomerDetailsResponse response = GsonUtils.object(result, CustomerDetailsResponse.class);
                    if (response != null && !TextUtils.isEmpty(response.getCode())) {
                        if (response.getCode().equals("10000") && response.getData() != null) {
                            checkHasGenjin(response.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 判断该客户是否已有其他跟进人，有则提示
     */
    private void checkHasGenjin(CustomerModel responseData) {
        // A dialog appears only when the owner key is set and differs from userid, and userid is
        // not among the editors. For example, editors "a,b" with userid "b" show no dialog, while
        // an empty editor id always shows it.
        if (!TextUtils.isEmpty(responseData.getUserKey()) && !TextUtils.isEmpty(userid)) {
            if (!responseData.getUserKey().equals(userid)) {
                if (!TextUtils.isEmpty(responseData.getEditorID())) {
                    if (responseData.getEditorID().contains(",")) {
                        String[] editId = responseData.getEditorID().split(",");
                        boolean isHas = false;
                        for (int i = 0; i < editId.length; i++) {
                            if (editId[i].equals(userid)) {
                                isHas = true;
                            }
                        }
                        if (!isHas) {
                            // isShow is false while the screen is paused, so a late response
                            // does not open a dialog over it.
                            if (isShow) {
                                //提示跟进人
                                new AlertDialog.Builder(PCallResultActivity.this).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setMessage("此客户已有跟进人").setTitle(YunApp.channelName + "提醒您").show();
                            }
                        }
                    } else {
                        if (!responseData.getEditorID().equals(userid)) {
                            //提示跟进人
                            if (isShow) {
                                new AlertDialog.Builder(PCallResultActivity.this).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setMessage("此客户已有跟进人").setTitle(YunApp.channelName + "提醒您").show();
                            }
                        }
                    }
                } else {
                    //提示跟进人
                    if (isShow) {
                        new AlertDialog.Builder(PCallResultActivity.this).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setMessage("此客户已有跟进人").setTitle(YunApp.channelName + "提醒您").show();
                    }
                }
            }
        }
    }

    private void initToolBar() {
        // 加载toolbar
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
    }

    private void saveRecord() {
        // A record row is written only when the recording file exists on disk.
        if (!TextUtils.isEmpty(fileName)) {
            recordFile = recordFile(fileName);
            if (recordFile != null) {
                RecordModel mRecord = new RecordModel();
                // qiangDan calls store the plan customer id, the call action id and the duration
                // together with the path.
                if (qiangDanModel != null) {
                    mRecord.setCallActionId(qiangDanModel.getCallActionId());
                    mRecord.setPlanCustomerId(qiangDanModel.getId());
                    mRecord.setIsQiang(true);
                    mRecord.setFilePath(fileName);
                    mRecord.setCallSeconds((int) duration);
                    DatabaseUtils.insertRecordModel(mRecord);
                } else {
                    boolean romVersion = AppCallLogUtils.getRomVersion();
                    boolean version = AppCallLogUtils.getVersion();
                    // Other calls are stored only when both AppCallLogUtils checks return false,
                    // and then carry only the user id and the path.
                    if (!romVersion && !version) {
                        mRecord.setUserId(userid);
                        mRecord.setFilePath(fileName);
                        DatabaseUtils.insertRecordModel(mRecord);
                    }
                }
            }
        }
    }

    private void bindData() {
        // The model always takes this call's number, whatever the source of the model was.
        if (mData != null) {
            mData.setCellPhone(phone);

            // When a cache entry exists, its position, company and address replace the model's,
            // even when the cached ones are empty.
            CustomerCacheModel cah = UtilsCustomer.getCustomerInfoFromCacheModel(phone);
            if (cah != null) {
                mData.setPosition(cah.getPosition());
                mData.setCompany(cah.getCompany());
                mData.setComAdress(cah.getComAdress());
            }


            // The call or contact name fills in only when the model has no customer name of its
            // own.
            if (!TextUtils.isEmpty(this.name) && TextUtils.isEmpty(mData.getCustomerName())) {
                mData.setCustomerName(name);
            }

            if (!TextUtils.isEmpty(mData.getCustomerName())) {
                // A name that StringUtils.isNumber judges to be a number is shown through
                // MobileDisplay.show.
                if (StringUtils.isNumber(mData.getCustomerName(), mData.getCellPhone())) {
                    tv_name.setText(MobileDisplay.show(mData.getCustomerName()));
                } else {
                    tv_name.setText(mData.getCustomerName());
                }
            } else {
                if (!TextUtils.isEmpty(this.name)) {
                    tv_name.setText(this.name);
                } else {
                    tv_name.setText("未知");
                }
                // Without a customer name, the contacts link is hidden and the name edit entry is
                // offered instead.
                rl_lianxi.setVisibility(View.GONE);
                ll_edit.setVisibility(View.VISIBLE);
            }

            // The device contact's position and company, when present, take precedence over the
            // model's, and they are also written into mData for the upload.
            if (!TextUtils.isEmpty(contactPosition)) {
                mData.setPosition(contactPosition);
            }

            if (!TextUtils.isEmpty(mData.getPosition())) {
                tv_position.setText("职位 | " + mData.getPosition());
                tv_position.setVisibility(View.VISIBLE);
            } else {
                tv_position.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(contactCompany)) {
                mData.setCompany(contactCompany);
            }

            if (!TextUtils.isEmpty(mData.getCompany())) {
                tv_company.setText("公司 | " + mData.getCompany());
                tv_company.setVisibility(View.VISIBLE);
            } else {
                tv_company.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.getCellPhone())) {
                // The replacePhone form is used for task calls whose source is not 4, qiangDan,
                // club, server results with dataType 1, sources containing "bigData" and
                // blacklisted numbers. Everything else uses MobileDisplay.show, and landlines get
                // a label prefix.
                if (taskCallModel != null && taskCallModel.getDataSoure() != 4) {
                    tv_phone.setText(StringUtils.replacePhone(mData.getCellPhone()));
                } else if (qiangDanModel != null) {
                    tv_phone.setText(StringUtils.replacePhone(mData.getCellPhone()));
                } else if (mClubModel != null) {
                    tv_phone.setText(StringUtils.replacePhone(mData.getCellPhone()));
                } else if (dataType == 1) {
                    tv_phone.setText(StringUtils.replacePhone(mData.getCellPhone()));
                } else if (!TextUtils.isEmpty(source) && source.contains("bigData")) {
                    tv_phone.setText(StringUtils.replacePhone(mData.getCellPhone()));
                } else if (AppBlackListUtils.isGetBlackList(phone)) {
                    //黑名单要全脱敏显示
                    tv_phone.setText(StringUtils.replacePhone(mData.getCellPhone()));
                } else {
                    tv_phone.setText(MobileDisplay.show(mData.getCellPhone()));
                }
            } else if (!TextUtils.isEmpty(mData.getTelephone())) {
                tv_phone.setText("座机号 | " + MobileDisplay.show(mData.getTelephone()));
            }

            if (!TextUtils.isEmpty(mData.getUserName())) {
                tv_follow.setText("跟进人 | " + mData.getUserName());
                tv_follow.setVisibility(View.VISIBLE);
            } else {
                tv_follow.setVisibility(View.GONE);
            }

            //展示客户没有信息
            if (TextUtils.isEmpty(mData.getUserName()) && TextUtils.isEmpty(mData.getPosition()) && TextUtils.isEmpty(mData.getCompany())) {
                ll_xianshi.setVisibility(View.VISIBLE);
                ll_kehuxinxi.setVisibility(View.GONE);
            }
        }
        // After the contact editor returns, the tabs already chosen are kept.
        if (!isOnActivityResult) {
            callResult();
        }
    }

    /**
     * Shows result tabs by dataType. 0 and 3 show first, second, third and last tabs. 1 adds
     * ll_wjt for short task calls with callType 0. -1 and 2 fall through to the default. For
     * example, with no cached model and an 8-second call, the default shows first, second, last,
     * ll_wjt and ll_wgdh; at 30 seconds ll_wjt stays hidden.
     */
    private void callResult() {

        if (dataType != -1) {
            if (dataType == 0) {
                ll_yyx.setVisibility(View.VISIBLE);
                ll_wyx.setVisibility(View.VISIBLE);
                ll_wmq.setVisibility(View.VISIBLE);
                if (mData.getActionType() != null && mData.getActionType() > 0 && !TextUtils.isEmpty(mData.getLastAction())) {
                    ll_label.setVisibility(View.VISIBLE);
                    cPager.setVisibility(View.VISIBLE);
                    ll_zlcw.setVisibility(View.VISIBLE);
                } else {
                    ll_label.setVisibility(View.VISIBLE);
                    cPager.setVisibility(View.VISIBLE);
                    ll_zlcw.setVisibility(View.VISIBLE);
                }
                return;
            } else if (dataType == 1) {
                ll_label.setVisibility(View.VISIBLE);
                ll_yyx.setVisibility(View.VISIBLE);
                ll_wyx.setVisibility(View.VISIBLE);
                ll_wmq.setVisibility(View.VISIBLE);
                cPager.setVisibility(View.VISIBLE);
                if (callType == 0) {
                    ll_zlcw.setVisibility(View.VISIBLE);
                    if (taskCallModel != null && duration <= 10) {
                        ll_wjt.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_zlcw.setVisibility(View.VISIBLE);
                }
                return;
            } else if (dataType == 3) {
                ll_label.setVisibility(View.VISIBLE);
                ll_yyx.setVisibility(View.VISIBLE);
                ll_wyx.setVisibility(View.VISIBLE);
                ll_wmq.setVisibility(View.VISIBLE);
                ll_zlcw.setVisibility(View.VISIBLE);
                cPager.setVisibility(View.VISIBLE);
                return;
            } else if (dataType != 2) {
                return;
            }
        }
        ll_label.setVisibility(View.VISIBLE);
        ll_yyx.setVisibility(View.VISIBLE);
        ll_wyx.setVisibility(View.VISIBLE);
        ll_wmq.setVisibility(View.VISIBLE);
        cPager.setVisibility(View.VISIBLE);
        // With a task model, ll_zlcw is shown, plus ll_wjt for calls of 10 seconds or less.
        // qiangDan and club models get ll_zlcw only. Otherwise ll_wgdh is shown, and ll_wjt too
        // for calls of 10 seconds or less.
        if (taskCallModel != null) {
            ll_zlcw.setVisibility(View.VISIBLE);
            if (duration <= 10) {
                ll_wjt.setVisibility(View.VISIBLE);
            }
        } else if (qiangDanModel != null) {
            ll_zlcw.setVisibility(View.VISIBLE);
        } else if (mClubModel != null) {
            ll_zlcw.setVisibility(View.VISIBLE);
        } else {
            if (duration <= 10) {
                ll_wjt.setVisibility(View.VISIBLE);
            }
            ll_wgdh.setVisibility(View.VISIBLE);
        }
    }

    private void isFollow() {
        // Warns only when the server customer has an owner key different from the logged-in
        // userid; an empty key or userid shows nothing.
        if (!TextUtils.isEmpty(mData.getUserKey()) && !TextUtils.isEmpty(userid)) {
            if (mData.getUserKey().equals(userid)) {
                return;
            }

            AlertDialog alertDialog = new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setMessage("此客户已有跟进人").setTitle(YunApp.channelName + "提醒您").create();
            //处理下弹窗context的问题
            alertDialog.setOwnerActivity(this);
            // The owner was just set to this activity, so the dialog is shown only while this
            // screen is neither finishing nor destroyed.
            Activity activity = alertDialog.getOwnerActivity();
            if (null != activity) {
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    alertDialog.show();
                }
            }
        }
    }

    private void bindResultLabel(List<ResuleLabelResponse.ResultLabelData> labelList) {
        try {
            // Tab texts come from the groups by index, and case 5 reads the last element. For
            // example, with 8 groups the fifth tab shows group 7. Group 0 is renamed only when it
            // has labels; the others only when they have a name.
            if (labelList != null && labelList.size() > 0) {
                this.labelList = labelList;
                for (int i = 0; i < this.labelList.size(); i++) {
                    switch (i) {
                        case 0:
                            if (this.labelList.get(i).getCallTips() != null && this.labelList.get(i).getCallTips().size() > 0) {
                                tv_yyx.setText(this.labelList.get(i).getTipSuperName());
                            }
                            break;
                        case 1:
                            if (!TextUtils.isEmpty(this.labelList.get(i).getTipSuperName())) {
                                tv_wyx.setText(this.labelList.get(i).getTipSuperName());
                            }
                            break;
                        case 2:
                            if (!TextUtils.isEmpty(this.labelList.get(i).getTipSuperName())) {
                                tv_zlcw.setText(this.labelList.get(i).getTipSuperName());
                            }

                            break;
                        case 4:
                            if (!TextUtils.isEmpty(this.labelList.get(i).getTipSuperName())) {
                                tv_wjt.setText(this.labelList.get(i).getTipSuperName());
                            }
                            break;
                        case 5:
                            if (!TextUtils.isEmpty(this.labelList.get(this.labelList.size() - 1).getTipSuperName())) {
                                tv_wmq.setText(this.labelList.get(this.labelList.size() - 1).getTipSuperName());
                            }
                            break;
                    }
                }


                // Loads the labels of the tab already selected, which covers the case where
                // findIDs preselected a tab before the labels arrived. tipType 5 has no labels.
                if (tipType == 1) {
                    resuleLabelChange(0);
                } else if (tipType == 2) {
                    resuleLabelChange(1);
                } else if (tipType == 3) {
                    resuleLabelChange(2);
                } else if (tipType == 5) {
                    // 此类型不显示标签
                } else if (tipType == 6) {
                    resuleLabelChange(4);
                } else if (tipType == 7) {
                    resuleLabelChange(5);
                }
            }
        } catch (Exception e) {
        }
    }

    private void resuleLabelChange(int type) {
        // Before the labels have loaded there is nothing to page, so the call returns early.
        if (labelList == null) {
            return;
        }
        // Type maps to group index: 0, 1, 2 and 4 directly, and 5 to the last group. Type 3
        // changes nothing but still rebuilds the pages from the current list.
        switch (type) {
            case 0:
                if (!TextUtils.isEmpty(labelList.get(0).getTipSuperName())) {
                    tv_yyx.setText(labelList.get(0).getTipSuperName());
                }
                resultLabelList.clear();
                resultLabelList.addAll(labelList.get(0).getCallTips());
                break;
            case 1:
                if (!TextUtils.isEmpty(labelList.get(1).getTipSuperName())) {
                    tv_wyx.setText(labelList.get(1).getTipSuperName());
                }
                resultLabelList.clear();
                resultLabelList.addAll(labelList.get(1).getCallTips());
                break;
            case 2:
                if (!TextUtils.isEmpty(labelList.get(2).getTipSuperName())) {
                    tv_zlcw.setText(labelList.get(2).getTipSuperName());
                }
                resultLabelList.clear();
                resultLabelList.addAll(labelList.get(2).getCallTips());
                break;
            case 3:
                break;
            case 4:
                if (!TextUtils.isEmpty(labelList.get(4).getTipSuperName())) {
                    tv_wjt.setText(labelList.get(4).getTipSuperName());
                }
                resultLabelList.clear();
                resultLabelList.addAll(labelList.get(4).getCallTips());
                break;
            case 5:
                if (!TextUtils.isEmpty(labelList.get(labelList.size() - 1).getTipSuperName())) {
                    tv_wmq.setText(labelList.get(labelList.size() - 1).getTipSuperName());
                }
                resultLabelList.clear();
                resultLabelList.addAll(labelList.get(labelList.size() - 1).getCallTips());
                break;
        }
        updateData();
    }

    /**
     * Splits resultLabelList into pages of 12. For example, 30 labels give pages 0 to 11, 12 to 23
     * and 24 to 29; 24 labels give two full pages; 12 give one page; 0 give a single empty page.
     */
    private void updateData() {
        resultLabelLists.clear();
        List<ResultLabel_Model> list;
        int surPlus = resultLabelList.size();
        int index = 0;
        while (surPlus > 12) {
            list = new ArrayList<>();
            if (surPlus > 12) {
                int mSurPlus = index * 12;
                for (int i = mSurPlus; i < mSurPlus + 12; i++) {
                    list.add(resultLabelList.get(i));
                }
            }
            resultLabelLists.add(list);
            index++;
            surPlus -= 12;
        }
        list = new ArrayList<>();
        for (int i = index * 12; i < resultLabelList.size(); i++) {
            list.add(resultLabelList.get(i));
        }
        resultLabelLists.add(list);
        // A new adapter is set each time, so the pager returns to its first page after every tab
        // switch.
        callResultLabelPager = new CallResultLabelPager(this);
        callResultLabelPager.setArrs(resultLabelLists);
        callResultLabelPager.setListener(this);
        cPager.setAdapter(callResultLabelPager);
    }

    @Override
    protected void setListener() {
        next_container.setOnClickListener(this);
        tv_next_contact.setOnClickListener(this);
        ll_yyx.setOnClickListener(this);
        ll_wyx.setOnClickListener(this);
        ll_zlcw.setOnClickListener(this);
        ll_wjt.setOnClickListener(this);
        ll_wgdh.setOnClickListener(this);
        ll_wmq.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        ll_send.setOnClickListener(this);
        rl_lianxi.setOnClickListener(this);
        ll_edit.setOnClickListener(this);
        // A picked progress replaces the cached or default value and is sent as progress on
        // submit.
        xiaoShoudialog.setListener(new XiaoShouPopup.XiaoShouListener() {
            @Override
            public void XiaoShouClick(ProgressesModel.DataBean mDataBean) {
                progress = mDataBean.getId();
                tv_progresses.setText(mDataBean.getName());
            }
        });
    }

    /**
     * 弹出popwindow选择下次联系时间
     */

    private void showTimePickerView() {
        // 隐藏软键盘输入面板
        hideIM();
        final Calendar now = Calendar.getInstance();
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调 选择后的时间
                // 选择的时间须在当前时间之后，否则提示并重新选择

                //时间差
                long dateTime = (date.getTime() / 1000 - now.getTimeInMillis() / 1000) / 3600;
                System.out.println("时间" + dateTime);
                if (dateTime <= 0) {
                    // A rejected pick reopens the picker at once, so the user stays in the picker
                    // until a valid time is chosen or it is cancelled.
                    showTimePickerView();
                    MSToast.show(PCallResultActivity.this, "请重新选择时间");
                } else {

                    SimpleDateFormat FIRST_FORMAT = new SimpleDateFormat("MM月dd日HH时", Locale.US);
                    // bookingTime is the string that is uploaded, and mNextContactDate is parsed
                    // back from that same string so both hold the same time.
                    bookingTime = DateUtils.DateToStringStr(date);
                    tv_next_contact.setText(FIRST_FORMAT.format(date));
                    actState = 1;
                    mData.setActState(actState);
                    mNextContactDate = DateUtils.StringTOLong(bookingTime);
                }
            }

        }).setType(new boolean[]{false, true, true, true, false, false})// 只显示月、日、时
                .setOutSideCancelable(false)// 点击屏幕空白处不关闭
                .isCyclic(false)
                .setTitleText("请选择下次沟通时间")
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_blue))
                .build().show();
    }

    @Override
    public void onClick(View view) {
        new Bundle();
        // Also runs for the synthetic clicks from findIDs, before setListener has attached any
        // listener.
        switch (view.getId()) {
            case R.id.iv_weixin:
                // The helper app is opened with the customer number only when mData has a cell
                // number.
                if (this.mData != null && !TextUtils.isEmpty(this.mData.getCellPhone())) {
                    startActionBridge(this.mData.getCellPhone());
                }
                break;
            case R.id.ll_edit:
                EditNamePopup editNamePopup = new EditNamePopup(this);
                // A name typed in the popup is shown at once and written to mData, so it counts
                // for the name check in getSendData.
                editNamePopup.setListener(new EditNamePopup.NamaListener() {
                    @Override
                    public void pushNameCallBack(String name) {
                        tv_name.setText(name);
                        PCallResultActivity.this.mData.setCustomerName(name);
                    }
                });
                editNamePopup.showCallWaitPop();
                break;
            case R.id.ll_send:
                // The arrow icon flips while the popup is open; OnItemClickListener and
                // noSendClick set it back.
                if (popWindow != null) {
                    setBackgroundAlpha(0.5f);
                    popWindow.setShow(true);
                    popWindow.showAtLocation(rl_parent, android.view.Gravity.BOTTOM | android.view.Gravity.START, 0, 0);
                    iv_img.setImageResource(R.mipmap.xiala_p);
                }
                break;
            case R.id.next_container:
            case R.id.tv_next_contact:
                showTimePickerView();
                break;
            case R.id.rl_lianxi: {
                Intent mIntent = new Intent(this, PContectsListActivity.class);
                mIntent.putExtra("comName", this.mData.getCompany());
                startActivity(mIntent);
                break;
            }
            case R.id.tv_progresses:  //进展点击事件
                xiaoShoudialog.showXiaoShouPop();
                break;
            // ll_yyx and ll_wmq show the next-contact picker; ll_wyx, ll_zlcw and ll_wjt hide it.
            // The tab cases that load labels call restLabelStatus before updating currentTipType.
            case R.id.ll_yyx:
                cPager.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                next_container.setVisibility(View.VISIBLE);
                rl_lianxi.setVisibility(View.GONE);
                setVisable(tv_yyx, tv_wyx, tv_zlcw, tv_wjt, tv_wgdh, tv_wmq, v_yyx, v_wyx, v_zlcw, v_wjt, v_wgdh, v_wmq);
                tipType = 1;
                restLabelStatus();
                currentTipType = 1;
                resuleLabelChange(0);
                break;
            case R.id.ll_wyx:
                cPager.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                next_container.setVisibility(View.GONE);
                rl_lianxi.setVisibility(View.GONE);
                setVisable(tv_wyx, tv_yyx, tv_zlcw, tv_wjt, tv_wgdh, tv_wmq, v_wyx, v_yyx, v_zlcw, v_wjt, v_wgdh, v_wmq);
                tipType = 2;
                restLabelStatus();
                currentTipType = 2;
                resuleLabelChange(1);
                break;
            case R.id.ll_zlcw:
                cPager.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                next_container.setVisibility(View.GONE);
                rl_lianxi.setVisibility(View.GONE);
                setVisable(tv_zlcw, tv_yyx, tv_wyx, tv_wjt, tv_wgdh, tv_wmq, v_zlcw, v_yyx, v_wyx, v_wjt, v_wgdh, v_wmq);
                tipType = 3;
                restLabelStatus();
                currentTipType = 3;
                resuleLabelChange(2);
                break;
            case R.id.ll_wgdh:
                // This tab hides the pager and progress and neither clears selections nor loads a
                // group, so no label is needed to submit with tipType 5.
                next_container.setVisibility(View.GONE);
                rl_lianxi.setVisibility(View.GONE);
                setVisable(tv_wgdh, tv_wjt, tv_yyx, tv_wyx, tv_zlcw, tv_wmq, v_wgdh, v_wjt, v_yyx, v_wyx, v_zlcw, v_wmq);
                tipType = 5;
                cPager.setVisibility(View.GONE);
                ll_progress.setVisibility(View.GONE);
                currentTipType = 5;
                break;
            case R.id.ll_wjt:
                cPager.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                next_container.setVisibility(View.GONE);
                rl_lianxi.setVisibility(View.GONE);
                setVisable(tv_wjt, tv_yyx, tv_wyx, tv_zlcw, tv_wgdh, tv_wmq, v_wjt, v_yyx, v_wyx, v_zlcw, v_wgdh, v_wmq);
                tipType = 6;
                restLabelStatus();
                currentTipType = 6;
                resuleLabelChange(4);
                break;
            case R.id.ll_wmq:
                cPager.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                next_container.setVisibility(View.VISIBLE);
                rl_lianxi.setVisibility(View.GONE);
                setVisable(tv_wmq, tv_yyx, tv_wyx, tv_zlcw, tv_wjt, tv_wgdh, v_wmq, v_yyx, v_wyx, v_zlcw, v_wjt, v_wgdh);
                tipType = 7;
                restLabelStatus();
                currentTipType = 7;
                resuleLabelChange(5);
                break;
            case R.id.tv_confirm:
                // qiangDan calls skip getSendData, build a CustomerSynchroModel directly and
                // always finish. onStop saves nothing for them because qiangDanModel is set.
                if (qiangDanModel != null) {
                    //选择了短信模板时发送短信
                    if (!tv_send.getText().toString().equals("发送短信") && !tv_send.getText().toString().equals("不发送短信")) {
                        sendGuajiDuanxin();
                    }
                    CustomerSynchroModel model = new CustomerSynchroModel(mData);
                    model.setIsQiang(true);
                    model.setId(mData.getPoolId());
                    model.setActionType(tipType);
                    model.setLastAction(tipName);
                    model.setProgress(progress);
                    // The remark is trimmed and its line breaks removed; an empty field sends
                    // null.
                    if (!TextUtils.isEmpty(et_remark.getText().toString()) && et_remark.getText().toString().length() > 0) {
                        model.setRemarkRecord(et_remark.getText().toString().trim().replaceAll("\\n", ""));
                    } else {
                        model.setRemarkRecord(null);
                    }
                    model.setBookingTime(bookingTime);
                    model.setCallSeconds((int) duration);
                    model.setClip(mClip);
                    model.setClipStart(mClipStart);
                    model.setClipStop(mClipStop);
                    model.setStartCallTime(startCallTime);
                    model.setCustomValues(mData.getCustomValues());
                    model.setGroups(mData.getGroups());
                    model.setCallerNumber(callerNumber);
                    if (!TextUtils.isEmpty(address)) {
                        model.setComAdress(address);
                    }
                    if (!TextUtils.isEmpty(email)) {
                        model.setEmail(email);
                    }
                    Intent mIntent = new Intent(this, CallLogService.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("action", 1);
                    bundle.putParcelable("callResult", model);
                    mIntent.putExtra("content", bundle);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(mIntent);
                    } else {
                        startService(mIntent);
                    }
                    // Uses the qiangDan model's id, name and number for the next-contact row
                    // instead of the edited mData.
                    selectNextContact(qiangDanModel.getId(), qiangDanModel.getCustomerName(), qiangDanModel.getCellPhone(), mNextContactDate);
                    finish();
                    sendBroadCast2Yubing();
                    sendBroadCast2Sip();
                } else {
                    // The SMS, the clue event and the broadcasts are sent from sendCallResults,
                    // only when getSendData reaches submission.
                    getSendData();
                }
                break;
        }
    }

    /**
     * 重置标签选中状态
     */
    private void restLabelStatus() {
        // 如果当前标签改变，则清空标签
        if (currentTipType != tipType) {
            // The pages hold the same label objects as labelList, so clearing their selected flags
            // here also clears them for a later return to the previous tab.
            tipName = "";
            if (resultLabelLists != null) {
                for (int i = 0; i < resultLabelLists.size(); i++) {
                    for (ResultLabel_Model label : resultLabelLists.get(i)) {
                        label.setSelected(false);
                    }
                }
                if (callResultLabelPager != null) {
                    callResultLabelPager.notifyDataSetChanged();
                }
            }
        }
    }

    private void setVisable(TextView view, TextView view1, TextView view2, TextView view3, TextView view4, TextView view5, View vv1, View vv2, View vv3, View vv4, View vv5, View vv6) {
        // The first TextView and the first View belong to the chosen tab: it gets full-opacity
        // text, bold and a visible indicator. The five others get the same colour with alpha 0x66,
        // normal weight and hidden indicators.
        view.setTextColor(Color.parseColor("#1A1A1A"));
        view.setSelected(true);
        view1.setTextColor(Color.parseColor("#661A1A1A"));
        view2.setTextColor(Color.parseColor("#661A1A1A"));
        view3.setTextColor(Color.parseColor("#661A1A1A"));
        view4.setTextColor(Color.parseColor("#661A1A1A"));
        view5.setTextColor(Color.parseColor("#661A1A1A"));
        view1.setSelected(false);
        view2.setSelected(false);
        view3.setSelected(false);
        view4.setSelected(false);
        view5.setSelected(false);
        vv1.setVisibility(View.VISIBLE);
        vv2.setVisibility(View.GONE);
        vv3.setVisibility(View.GONE);
        vv4.setVisibility(View.GONE);
        vv5.setVisibility(View.GONE);
        vv6.setVisibility(View.GONE);
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        view5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void sendGuajiDuanxin() {
        // Sends through SendBroadcast with the text chosen by getSendSmsContent.
        SendBroadcast.sendSms(YunApp.mContext, phone, getSendSmsContent());
    }


    private void pushEventForClue() {
        // Only club calls post this event, carrying the club model.
        if (mClubModel != null) {
            EventBus.getDefault().post(new CallCluePhoneOverEvent(mClubModel));
        }
    }

    /**
     * 获取需要上传的数据
     */
    private void getSendData() {
        // Builds the upload from a copy of mData. Optional ids, times and contact fields are set
        // only when non-empty, so the copy keeps its own values otherwise.
        CustomerModel mModel = new CustomerModel(mData);
        if (!TextUtils.isEmpty(callId)) {
            mModel.setCallId(callId);
        }
        if (!TextUtils.isEmpty(userid)) {
            mModel.setUserId(userid);
        }
        if (!TextUtils.isEmpty(company)) {
            mModel.setCompanyCode(company);
        }
        if (!TextUtils.isEmpty(callerNumber)) {
            mModel.setCallerNumber(callerNumber);
        }
        if (!TextUtils.isEmpty(bookingTime)) {
            mModel.setBookingTime(bookingTime);
        }
        if (!TextUtils.isEmpty(callActionId)) {
            mModel.setCallActionId(callActionId);
        }
        mModel.setLastActionTime(DateUtils.getDateString(startDate));
        mModel.setCallSeconds((int) duration);
        mModel.setActState(actState);
        // The record source is always 22 here, unlike the call log in initData, which may use 31.
        mModel.setRecordFrom(22);
        mModel.setCallType(callType);
        if (!TextUtils.isEmpty(et_remark.getText().toString()) && et_remark.getText().toString().length() > 0) {
            mModel.setRemarkRecord(et_remark.getText().toString().trim().replaceAll("\\n", ""));
        }
        mModel.setIsMissedCall(isMissedCall);
        // A club model or a restored clue id marks the upload with data type 9.
        if (mClubModel != null || clubId != null) {
            mModel.setDataType(9);
        } else if (taskCallModel != null) {
            mModel.setIsMissedCall(false);
        } else if (mClubModel != null) {
            mModel.setIsMissedCall(false);
        }

        if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(mData.getCustomerName())) {
            mData.setCustomerName(name);
        }

        // Without any name, the displayed number is sent as the customer name.
        if (!TextUtils.isEmpty(mData.getCustomerName())) {
            mModel.setCustomerName(mData.getCustomerName());
        } else {
            mModel.setCustomerName(MobileDisplay.show(mData.getCellPhone()));
        }

        // The device contact's company, position and remark fill gaps only when
        // CallUtils.compatMiPhone is true. Email and address fill gaps on any device.
        if (TextUtils.isEmpty(mData.getCompany())) {
            if (CallUtils.compatMiPhone() && !TextUtils.isEmpty(contactCompany)) {
                mModel.setCompany(contactCompany);
            }
        } else {
            mModel.setCompany(mData.getCompany());
        }
        if (TextUtils.isEmpty(mData.getPosition())) {
            if (CallUtils.compatMiPhone() && !TextUtils.isEmpty(contactPosition)) {
                mModel.setPosition(contactPosition);
            }
        } else {
            mModel.setPosition(mData.getPosition());
        }
        if (TextUtils.isEmpty(mData.getRemark())) {
            if (CallUtils.compatMiPhone() && !TextUtils.isEmpty(contactRemark)) {
                mModel.setRemark(contactRemark);
            }
        } else {
            mModel.setRemark(mData.getRemark());
        }

        if (TextUtils.isEmpty(mData.getEmail())) {
            if (!TextUtils.isEmpty(email)) {
                mModel.setEmail(email);
            }
        } else {
            mModel.setEmail(mData.getEmail());
        }
        if (TextUtils.isEmpty(mData.getComAdress())) {
            if (!TextUtils.isEmpty(address)) {
                mModel.setComAdress(address);
            }
        } else {
            mModel.setComAdress(mData.getComAdress());
        }

        String fName = null;
        // The file name is taken from the recording path, or else from the preference stored under
        // callActionId, which is removed after it is read.
        if (!TextUtils.isEmpty(fileName)) {
            fName = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length()).replace("amr", "mp3");
        } else if (!TextUtils.isEmpty(mModel.getCallActionId())) {
            fName = (String) SPUtils.get(YunApp.mContext, mModel.getCallActionId(), "");
            SPUtils.remove(YunApp.mContext, mModel.getCallActionId());
        }
        if (!TextUtils.isEmpty(fName)) {
            mModel.setUrl(fName);
        }


        if (dataType == -1 || dataType == 0 || dataType == 2) {
            // With -1, 0 or 2, tipType 5 submits at once with no label or name check.
            if (tipType == 5) {
                if (numerEnum == NumerEnum.TELEPHONE) {
                    mModel.setCellPhone(phone);
                }
                mModel.setActionType(tipType);
                sendCallResults(mModel);
            } else {
                // Other tabs need both a number and a customer name; without them the dialog below
                // sends the user to the contact editor instead of submitting.
                if (!TextUtils.isEmpty(mData.getCellPhone()) && !TextUtils.isEmpty(mData.getCustomerName())) {
                    if (!needNotLableWhenNoInsterst() && TextUtils.isEmpty(tipName)) {
                        MSToast.show(this, "请选择联系结果标签");
                        return;
                    } else {
                        if (taskCallModel != null) {
                            mModel.setPlanId(taskCallModel.getPlanId());
                            mModel.setActState(taskCallModel.getActState());
                            if (taskCallModel.getDataSoure() != null) {
                                // Task source maps to data type: 1 and 6 to 0, 2 to 1, 3 to 3, 4
                                // to 2; other sources keep the earlier value. A plan source of "1"
                                // then overrides the result with 8.
                                switch (taskCallModel.getDataSoure()) {
                                    case 1:
                                        mModel.setDataType(0);
                                        break;
                                    case 2:
                                        mModel.setDataType(1);
                                        break;
                                    case 3:
                                        mModel.setDataType(3);
                                        break;
                                    case 4:
                                        mModel.setDataType(2);
                                        break;
                                    case 6:
                                        mModel.setDataType(0);
                                        break;
                                }
                            }
                            if (TextUtils.equals("1", taskCallModel.getPlanSource())) {
                                mModel.setDataType(8);
                            }
                            // Only the first tab sends the booking time from here; the earlier
                            // copy in this method already set it whenever it was non-empty.
                            if (tipType == 1) {
                                mModel.setBookingTime(bookingTime); //预约时间
                            }
                        }
                        mModel.setActionType(tipType);
                        mModel.setLastAction(tipName);
                        mModel.setProgress(progress);
                        sendCallResults(mModel);
                    }
                } else {
                    new AlertDialog.Builder(this).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("type", 2);
                            Bundle mData = new Bundle();
                            mData.putParcelable("data", PCallResultActivity.this.mData);
                            mIntent.putExtra("telephone", phone);
                            if (taskCallModel != null) {
                                mData.putInt("callType", 2);
                            }
                            mIntent.putExtras(mData);
                            mIntent.setClass(PCallResultActivity.this, PCreateContactsActivity.class);
                            // Request code 20000 is what onActivityResult checks, and onStop skips
                            // saving while that editor is in front.
                            startActivityForResult(mIntent, 20000);
                            ll_edit.setVisibility(View.VISIBLE);
                            tv_name.setVisibility(View.VISIBLE);
                            tv_name.setText("未知");
                        }
                    }).setMessage("请补全用户信息，前往补全").show();
                }
            }
        } else if (dataType == 1) {
            // A server-known customer needs a label too. Without a task model, the plan id and act
            // state come from the server data.
            if (!needNotLableWhenNoInsterst() && TextUtils.isEmpty(tipName)) {
                MSToast.show(this, "请选择联系结果标签");
                return;
            }
            mModel.setActionType(tipType);
            if (taskCallModel != null) {
                mModel.setPlanId(taskCallModel.getPlanId());
                mModel.setActState(taskCallModel.getActState());

                if (taskCallModel.getDataSoure() != null) {
                    switch (taskCallModel.getDataSoure()) {
                        case 1:
                            mModel.setDataType(0);
                            break;
                        case 2:
                            mModel.setDataType(1);
                            break;
                        case 3:
                            mModel.setDataType(3);
                            break;
                        case 4:
                            mModel.setDataType(2);
                            break;
                        case 6:
                            mModel.setDataType(0);
                            break;
                    }
                }

                if (TextUtils.equals("1", taskCallModel.getPlanSource())) {
                    mModel.setDataType(8);
                }

                if (tipType == 1) {
                    mModel.setBookingTime(bookingTime); //预约时间
                }
            } else {
                mModel.setPlanId(mData.getPlanId());
                mModel.setActState(mData.getActState());
            }
            mModel.setProgress(progress);
            mModel.setLastAction(tipName);
            sendCallResults(mModel);
            finish();
        } else if (dataType == 9999) {
            if (mData.getActionType() != null && mData.getActionType() > 0 && !TextUtils.isEmpty(mData.getLastAction())) {
                mModel.setActionType(1);
                mModel.setLastAction(mData.getLastAction());
            } else {
                if (!needNotLableWhenNoInsterst() && TextUtils.isEmpty(tipName)) {
                    MSToast.show(this, "请选择联系结果标签");
                    return;
                }
                mModel.setActionType(tipType);
                mModel.setLastAction(tipName);
            }
            mModel.setProgress(progress);
            if (taskCallModel != null) {
                mModel.setPlanId(taskCallModel.getPlanId());
                mModel.setActState(taskCallModel.getActState());
                mModel.setDataType(2);
                if (TextUtils.equals("1", taskCallModel.getPlanSource())) {
                    mModel.setDataType(8);
                }
            }
            sendCallResults(mModel);
        }
    }

    // 不感兴趣时按配置可以不选结果标签直接提交
    private boolean needNotLableWhenNoInsterst() {
        // Only tipType 2 can skip the label, and only when the stored phone config value is 1; a
        // missing config or a null value requires a label.
        if (tipType == 2) {
            PhoneConfig mConfig = DatabaseUtils.queryPhoneConfig();
            if (mConfig != null && mConfig.getNeed_not_lable_when_no_insterst() != null) {
                if (mConfig.getNeed_not_lable_when_no_insterst() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 处理短信相关的东西
     */
    private String getSendSmsContent() {
        // While tv_send still shows one of its two default texts, this returns ems or an empty
        // string; after a template pick it returns ems as set.
        if (tv_send.getText().toString().equals("发送短信") || tv_send.getText().toString().equals("不发送短信")) {
            if (!TextUtils.isEmpty(ems)) {
                return ems;
            } else {
                return "";
            }
        } else {
            return ems;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a successful return from the contact editor with a "model" extra replaces mData and
        // rebinds it without redoing the tabs.
        if (requestCode == 20000 && resultCode == RESULT_OK && intent != null) {
            CustomerModel model = intent.getExtras().getParcelable("model");
            if (model != null) {
                isOnActivityResult = true;
                this.mData = model;

                bindData();
            }
        }
    }

    //生成唯一ID
    private String getUUIDStr(String phone,long start_date){

        // The id comes from the concatenation of userid, number and start time passed through
        // md5Decode. For example "u1", "138" and 1000 give the input "u11381000".
        String id = AppFunctionUtils.md5Decode(userid + phone + start_date);

        return id;
    }


    /**
     * 先查本地缓存，没有再请求服务端
     */
    public void getDB() {
        // A cache hit sets dataType 0 and binds at once. Offline with no cache hit sets dataType
        // 2, so the default tabs are shown.
        CustomerModel object = UtilsCustomer.getCustomerInfoFromCache(phone);
        if (object != null) {
            mData = object;
            dataType = 0;
            bindData();
        } else {
            if (NetworkUtils.isAvailable()) {
                preShowLabel();
                requestCheckPhoneDetails();
            } else {
                dataType = 2;
                bindData();
            }
        }
    }

    // 请求期间先显示标签区域
    private void preShowLabel() {
        // Shows the common tabs right away; the request callback then runs callResult for the
        // rest.
        ll_label.setVisibility(View.VISIBLE);
        ll_yyx.setVisibility(View.VISIBLE);
        ll_wyx.setVisibility(View.VISIBLE);
        ll_wmq.setVisibility(View.VISIBLE);
        cPager.setVisibility(View.VISIBLE);
    }


    private void sendCallResults(CustomerModel model) {
        // Set first so the onStop caused by the finish below does not store this call as
        // uncommitted.
        mHasUploadResult = true;
        //选择了短信模板时发送短信
        if (!tv_send.getText().toString().equals("发送短信") && !tv_send.getText().toString().equals("不发送短信")) {
            sendGuajiDuanxin();
        }
        selectNextContact(model.getId(), model.getCustomerName(), model.getCellPhone(), mNextContactDate);
        // 匹配库数据缓存
        if (dataType == 0) {
            // Cached customers are always refreshed. Others are cached on the first tab, or when a
            // club or task call already has a cache entry for the number.
            UtilsCustomer.cacheCustomerInfo(model);
        } else if (dataType == -1 || dataType == 1 || dataType == 2) {
            if (tipType == 1) {
                //缓存提交的数据
                UtilsCustomer.cacheCustomerInfo(model);
            }
            if ((mClubModel != null || taskCallModel != null) && !TextUtils.isEmpty(mData.getCellPhone())
                    && UtilsCustomer.getCustomerInfoFromCache(mData.getCellPhone()) != null) {
                UtilsCustomer.cacheCustomerInfo(model);
            }
        }
        // Action 1 tells CallLogService that this is a result upload; initData sends action 0 for
        // the call log.
        CustomerSynchroModel newModel = new CustomerSynchroModel(model);
        Intent mIntent = new Intent(this, CallLogService.class);
        Bundle mData = new Bundle();
        mData.putInt("action", 1);
        mData.putParcelable("callResult", newModel);
        mIntent.putExtra("content", mData);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(mIntent);
        } else {
            startService(mIntent);
        }
        // Task lists and customer details are refreshed for tipType 1, 2, 3, 4 and 6. 5 and 7 only
        // get the general broadcast.
        if (tipType == 1 || tipType == 2 || tipType == 3 || tipType == 4 || tipType == 6) {
            sendTaskBroadcast();
            SendBroadcast.sendCustomerDetails(this, phone);
        }

        SendBroadcast.sendAll(this);
        // The finish runs before the clue event and the broadcasts; the broadcasts still read
        // mData and tipType, which finish leaves in place.
        finish();

        pushEventForClue();

        sendBroadCast2Yubing();
        sendBroadCast2Sip();
    }

    private void sendBroadCast2Yubing() {
        // Tells the package in ConstantValue.DIALER_PACKAGE_NAME about the result. The stored
        // original number is sent when the screen was restored, otherwise the current number.
        Intent mIntent = new Intent("com.teldeto.enterprisep.broadcast.commitcall");
        mIntent.setPackage(ConstantValue.DIALER_PACKAGE_NAME);
        // 如果来自未提交，要同步外呼的原始号码
        mIntent.putExtra("number", !TextUtils.isEmpty(uncommitPhoneOrigin) ? uncommitPhoneOrigin : phone);
        mIntent.putExtra("tipType", tipType + "");
        mIntent.putExtra("customerName", mData.getCustomerName());
        mIntent.putExtra("company", mData.getCompany());
        mIntent.putExtra("position", mData.getPosition());
        mIntent.putExtra("groups", mData.getGroups());
        mIntent.putExtra("userkey", mData.getUserKey());
        mIntent.putExtra("userName", mData.getUserName());

        String resultComType = "";
        String comType = "";
        if (mClubModel != null) {
            comType = "0";
        } else if (taskCallModel != null) {
            comType = "1";
        } else if (qiangDanModel != null) {
            //qiangdan
            comType = "2";
        }
        if (TextUtils.isEmpty(comType)) {
            if (mCallBoardModel != null) {
                comType = mCallBoardModel.getComType();
                if(TextUtils.isEmpty(mData.getCustomerName())) {
                    mIntent.putExtra("customerName", mCallBoardModel.getCustomerName());
                    mIntent.putExtra("company", mCallBoardModel.getCompany());
                    mIntent.putExtra("position", mCallBoardModel.getPosition());
                }
            }
        }

        // resultComType is set only for tabs other than the first when the number is not in the
        // customer cache. For example, tipType 2 without a club model gives "1", tipType 7 gives
        // "", and tipType 3 with a task model gives "1". A restored mComType overrides it.
        if (tipType != 1 && UtilsCustomer.getCustomerInfoFromCache(mData.getCellPhone()) == null) {
            if (tipType == 2 && mClubModel == null) {
                resultComType = "1";
            } else if (tipType != 7) {
                resultComType = comType;
            }
        }
        mIntent.putExtra("comType", !TextUtils.isEmpty(mComType) ? mComType : resultComType);
        TeldeToLog.e("发送广播:com.teldeto.enterprisep.broadcast.commitcall"
                + "comType : " + resultComType + "tipType : " + tipType);
        sendBroadcast(mIntent);
    }

    //广播sip的呼叫结果
    private void sendBroadCast2Sip() {
        // Sends the same payload as sendBroadCast2Yubing to the sip dialer package, so changes to
        // one should be made in both.
        Intent mIntent = new Intent("com.teldeto.enterprisep.broadcast.commitcall");
        mIntent.setPackage("com.teldeto.sipdialer");
        // 如果来自未提交，要同步外呼的原始号码
        mIntent.putExtra("number", !TextUtils.isEmpty(uncommitPhoneOrigin) ? uncommitPhoneOrigin : phone);
        mIntent.putExtra("tipType", tipType + "");
        mIntent.putExtra("customerName", mData.getCustomerName());
        mIntent.putExtra("company", mData.getCompany());
        mIntent.putExtra("position", mData.getPosition());
        mIntent.putExtra("groups", mData.getGroups());
        mIntent.putExtra("userkey", mData.getUserKey());
        mIntent.putExtra("userName", mData.getUserName());

        String resultComType = "";
        String comType = "";
        if (mClubModel != null) {
            comType = "0";
        } else if (taskCallModel != null) {
            comType = "1";
        } else if (qiangDanModel != null) {
            //qiangdan
            comType = "2";
        }
        if (TextUtils.isEmpty(comType)) {
            if (mCallBoardModel != null) {
                comType = mCallBoardModel.getComType();
                if(TextUtils.isEmpty(mData.getCustomerName())) {
                    mIntent.putExtra("customerName", mCallBoardModel.getCustomerName());
                    mIntent.putExtra("company", mCallBoardModel.getCompany());
                    mIntent.putExtra("position", mCallBoardModel.getPosition());
                }
            }
        }

        if (tipType != 1 && UtilsCustomer.getCustomerInfoFromCache(mData.getCellPhone()) == null) {
            if (tipType == 2 && mClubModel == null) {
                resultComType = "1";
            } else if (tipType != 7) {
                resultComType = comType;
            }
        }
        mIntent.putExtra("comType", !TextUtils.isEmpty(mComType) ? mComType : resultComType);
        TeldeToLog.e("发送广播:com.teldeto.enterprisep.broadcast.commitcall"
                + "comType : " + resultComType + "tipType : " + tipType);
        sendBroadcast(mIntent);
    }

    private void sendTaskBroadcast() {
        // Each task source refreshes its own list, using the task index when it is set, plus the
        // shared counters. Source 2 with an index refreshes only that index on tabs 1 and 4, and
        // tabs 2 and 3 get no sea refresh at all.
        if (taskCallModel != null) {
            if (taskCallModel.getDataSoure() != null) {
                switch (taskCallModel.getDataSoure()) {
                    case 1:
                        if (taskCallModel.getIndex() != null) {
                            SendBroadcast.sendTaskDistribution(this, taskCallModel.getIndex());
                        } else {
                            SendBroadcast.sendTaskDistribution(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        break;
                    case 2:
                        if (taskCallModel.getIndex() != null
                                && (tipType == 1 || tipType == 4)) {
                            SendBroadcast.sendTaskSea(this, taskCallModel.getIndex());
                        }
                        if (taskCallModel.getIndex() != null) {
                            if (tipType != 2 && tipType != 3) {
                                SendBroadcast.sendTaskSea(this);
                            }
                        } else {
                            SendBroadcast.sendTaskSea(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        break;
                    case 3:
                        if (taskCallModel.getIndex() != null) {
                            SendBroadcast.sendTaskRecommend(this, taskCallModel.getIndex());
                        } else {
                            SendBroadcast.sendTaskRecommend(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        break;
                    case 4:
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        break;
                    case 5:
                        if (taskCallModel.getIndex() != null) {
                            SendBroadcast.sendTaskTwoCall(this, taskCallModel.getIndex());
                        } else {
                            SendBroadcast.sendTaskTwoCall(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        break;
                    case 6:
                        if (taskCallModel.getIndex() != null) {
                            SendBroadcast.sendTaskCloudPin(this, taskCallModel.getIndex());
                        } else {
                            SendBroadcast.sendTaskCloudPin(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        SendBroadcast.sendTaskTwoCall(this);
                        break;
                }
                // tipType 4 sends one more conduct refresh after the source-specific ones.
                if (tipType == 4) {
                    SendBroadcast.sendTaskConduct(this);
                }
            }
        }
    }

    /**
     * 请求客户详情
     */
    private void requestCheckPhoneDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("cellPhone", phone);
        params.put("companyCode", company);
        IRequest.post(this, "/teldetoCellPhone/customer/getPlancustomerFromPlanCustomerAndClueEs", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // Code "10000" with data sets dataType 1 and checks the follower. Any other
                // response or an error sets dataType 2, so the default tabs appear either way.
                CustomerDetailsResponse response = GsonUtils.object(result, CustomerDetailsResponse.class);
                if (response != null && !TextUtils.isEmpty(response.getCode())) {
                    if (response.getCode().equals("10000") && response.getData() != null) {
                        dataType = 1;
                        mData = response.getData();
                        bindData();
                        isFollow();
                    } else {
                        dataType = 2;
                        bindData();
                    }
                } else {
                    dataType = 2;
                    bindData();
                }
            }

            @Override
            public void onError(String error) {
                dataType = 2;
                bindData();
            }
        });
    }

    private File recordFile(String filePath) {
        // Returns null when the path does not exist, and saveRecord then writes no row.
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        return file;
    }

    @Override
    public void OnItemClickListener(DuanXinMuBan.DataBean data) {
        // A template pick stores its content for sending and shows its title, which is what later
        // enables the SMS send. The arrow is reset even when data is null.
        if (data != null) {
            ems = data.getModelContent();
            tv_send.setText(data.getTitle());
        }
        iv_img.setImageResource(R.mipmap.xiala);
    }


    @Override
    protected void onStop() {
        super.onStop();
        //正在编辑客户信息时不处理
        if (UIAppManager.getCurrentActivity() != null) {
            if (UIAppManager.getCurrentActivity().getClass() == PCreateContactsActivity.class) {
                return;
            }
        }

        // qiangDan calls and submitted results are not saved as uncommitted.
        if (qiangDanModel == null && !mHasUploadResult) {
            //统计未提交的通话记录
            if (mUnCommitedCallResult != null) {
                // 入库前先删除该号码旧的未提交数据
                List<UnCommitedCallResult> list = DatabaseUtils.queryUnCommitedCallResult(mUnCommitedCallResult.getPhone());
                // Old rows for the same number are deleted first, so one uncommitted row per
                // number remains.
                if (list != null && list.size() > 0) {
                    YunApp.daoSession.getUnCommitedCallResultDao().deleteInTx(list);
                }
                if (!TextUtils.isEmpty(mData.getClueId())) {
                    mUnCommitedCallResult.setClueId(mData.getClueId());
                }

                // The customer JSON captures edits such as a renamed customer, so a later restore
                // starts from them.
                mUnCommitedCallResult.setCustomerModelJson(new Gson().toJson(mData));
                TeldeToLog.e("打印一下数据1----" + mUnCommitedCallResult.toString());
                try {
                    YunApp.daoSession.getUnCommitedCallResultDao().insert(mUnCommitedCallResult);
                } catch (Exception e) {
                }
                // Tells the dialer package that the number has an unsubmitted result, with the
                // same customer fields as the commit broadcasts.
                Intent mIntent = new Intent("com.teldeto.enterprisep.uncommit");
                mIntent.setPackage(ConstantValue.DIALER_PACKAGE_NAME);
                mIntent.putExtra("number", mUnCommitedCallResult.getPhone());
                mIntent.putExtra("customerName", mData.getCustomerName());
                mIntent.putExtra("company", mData.getCompany());
                mIntent.putExtra("position", mData.getPosition());
                mIntent.putExtra("comType", mUnCommitedCallResult.getComType());
                mIntent.putExtra("groups", mData.getGroups());
                mIntent.putExtra("userkey", mData.getUserKey());
                mIntent.putExtra("userName", mData.getUserName());
                sendBroadcast(mIntent);
            }
            // The screen closes when it is left without a submission unless startActionBridge set
            // showCallResult to 20.
            if (!isFinishing() && showCallResult == 10) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //之后不再弹出提示
        isShow = false;
    }

    @Override
    public void noSendClick(String content) {
        // The chosen text becomes both the SMS body and the tv_send label.
        this.ems = content;
        tv_send.setText(content);
        iv_img.setImageResource(R.mipmap.xiala);
    }

    @Override
    public void onCustomSmsClick(String content) {
        // Only the body changes; the label keeps its text, so the SMS is sent only if a template
        // title was picked earlier.
        this.ems = content;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables follower dialogs and the close-on-stop default after returning, for example
        // from the helper app.
        isShow = true;
        //恢复默认：离开页面时关闭
        showCallResult = 10;
    }

    private void startActionBridge(String startShortNum) {
        // When the helper package is installed, its bridge activity gets task type 2 and a
        // one-item number list; otherwise the user is sent to install it. In both cases the screen
        // stays open on stop.
        if (PhoneUtil.isInstallApp(PCallResultActivity.this, "com.teldeto.helper")) {
            try {

                List<String> mList = new ArrayList<>(Arrays.asList(startShortNum));
                int targetType = 2;
                Intent mIntent = new Intent();
                mIntent.setComponent(new ComponentName("com.teldeto.helper", "com.teldeto.helper.ui.ActionBridgeActivity"));
                mIntent.putExtra("taskId", targetType);
                mIntent.putStringArrayListExtra("stringList", (ArrayList<String>) mList);
                mIntent.putExtra("message", (String) null);
                startActivity(mIntent);
                showCallResult = 20; //跳转小助手后离开页面不关闭
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.goToYingYOngBao(this, "com.teldeto.helper");
            showCallResult = 20;
        }
    }

    @Override
    protected boolean dontCheckoutCallResultActivity() {
        return true;
    }
}

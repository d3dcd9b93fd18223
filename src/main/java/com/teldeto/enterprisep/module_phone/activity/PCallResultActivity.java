/*
 * Collects and submits the outcome of one phone call: who was called, a result tab and label, a
 * progress, a next-contact time, a remark (typed or dictated through the iFlytek SpeechRecognizer)
 * and an optional hang-up SMS. Launch data flows from getDatafromTop either through the draft path
 * (setBendiBaocunData) or through replacePhoneAndInfo, setPushCommonData, setTwoCallData and
 * setCommonData. Each step enriches phone, name and the customer model mData from local tables and
 * caches, and both paths end in initLoadData and bindData. Every bindData stores an
 * UnCommitedCallResult draft keyed by phone, which a later "uncommit_result" launch restores.
 * Submitting runs tv_confirm, getSendData, submitshuju, sendCallResults and finishSubmit, which
 * delete the draft, upload, broadcast and finish, with dataType, tipType and tipName deciding
 * which checks and caching rules apply.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.ConstantValue;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppCallLogUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.JsonParser;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.CustomViewPager;
import com.teldeto.enterprisep.common.widget.DuanXinPopWindow;
import com.teldeto.enterprisep.event.CallCluePhoneOverEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CallXResultModel;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.DuanXinMuBan;
import com.teldeto.enterprisep.model.bean.GongHaiTaskModel;
import com.teldeto.enterprisep.model.bean.HangupForms;
import com.teldeto.enterprisep.model.bean.HangupFormsData;
import com.teldeto.enterprisep.model.bean.HeTongHaoModel;
import com.teldeto.enterprisep.model.bean.JDCallResultModel;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.model.bean.PushCallResultModel;
import com.teldeto.enterprisep.model.bean.RecordModel;
import com.teldeto.enterprisep.model.bean.ResultLabel_Model;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.bean.TaskSaveCallModel;
import com.teldeto.enterprisep.model.bean.UnCommitedCallResult;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.CallResultRes;
import com.teldeto.enterprisep.model.response.ResuleLabelResponse;
import com.teldeto.enterprisep.module.activity.agenda.AgendaController;
import com.teldeto.enterprisep.module.activity.customer.PContectsListActivity;
import com.teldeto.enterprisep.module.adapter.callresult.CallResultLabelPager;
import com.teldeto.enterprisep.module_phone.service.CallLogManager;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.GuanLianLianXiRenFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.dialog.XiaoShouPopup;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.HeChangShouCiPopup;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.newtable.ResultLabelTable;
import com.teldeto.enterprisep.richan.GuanLianAnjianActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PCallResultActivity extends BaseActivity implements DuanXinPopWindow.PopListener, CallResultLabelPager.LabelClickListener, View.OnClickListener, DeviceKeyMonitor.OnKeyListener {

    /**
     * Label groups from the label response. The tabs read fixed indexes 0, 1, 2, 4 and 5, so the
     * group at index 3 is not reached by any tab.
     */
    private List<ResuleLabelResponse.ResultLabelData> labelList;
    private PCallZidingyiAdapter zidingyiAdapter;

    /**
     * Set when the call came from a phone task, either decoded from the task cache or restored
     * from a draft. Its presence changes number masking, the data type sent, and the broadcasts
     * after submitting.
     */
    private TaskCallModel taskCallModel;
    /**
     * Customer read once from the club-call cache. When set it triggers the follower check,
     * becomes mData, marks the upload as data type 9 and is posted as a CallCluePhoneOverEvent
     * after submitting.
     */
    private CustomerModel mClubModel;
    /**
     * Row found by phone in the X call-result table; when present it supplies the session id and
     * may replace the number.
     */
    private CallXResultModel callModel;
    private DeviceKeyMonitor mKeyMonitor;
    private CustomViewPager cPager;
    private ImageView iv_img;
    private RecyclerView llZidingyi;
    private LinearLayout ll_label;
    private LinearLayout ll_putong;
    private LinearLayout ll_progress;
    private RelativeLayout ll_yyx;
    private RelativeLayout ll_wyx;
    private RelativeLayout ll_zlcw;
    private RelativeLayout ll_wjt;
    private RelativeLayout ll_wmq;
    private RelativeLayout rl_changeprogress;
    private RelativeLayout rl_lianxi;
    private LinearLayout ll_send;
    private RelativeLayout rlSend;
    private TextView tv_send;
    private TextView tv_yyx;
    private TextView tv_wyx;
    private TextView tv_zlcw;
    private TextView tv_wjt;
    private TextView tv_wmq;
    private TextView tv_progresses;
    private View v_yyx;
    private View v_wyx;
    private View v_zlcw;
    private View v_wjt;
    private View v_wmq;
    private RelativeLayout next_container;
    private TextView tv_confirm;
    private LinearLayout ll_edit;

    private TextView tv_follow;
    private TextView tvSendmsg;
    private EditText meaasgeContent;
    private SpeechRecognizer mIat;
    /**
     * Launch type whose intent carries only a number; everything else about the call is rebuilt
     * from the draft saved by restoreOriginalData.
     */
    private static final String LAUNCH_TYPE_UNCOMMIT = "uncommit_result";
    /**
     * Labels of the selected tab, flattened. These are the same model objects as in labelList, so
     * selection flags set on them stay on the group.
     */
    private final List<ResultLabel_Model> resultLabelList = new ArrayList<>();
    /**
     * resultLabelList cut into pages of at most 12 for the pager; after updateData it always holds
     * at least one page, possibly empty.
     */
    private final List<List<ResultLabel_Model>> resultLabelLists = new ArrayList<>();
    private LLMediumTextView mTvLingqu;
    //结果各种字段
    private String callId;
    private String bookingTime;
    private String fileName;
    /**
     * Number the result is filed under; the X call table or the jdCallResultModel lookup may
     * replace it after launch.
     */
    private String phone;
    /**
     * Call start as passed in; it feeds the draft, the last action time of the upload and
     * getUUIDStr.
     */
    private long startDate;
    private String mainNumber;
    private String callActionId;
    /**
     * Call length, divided by 1000 when it looks like milliseconds (see getDatafromTop and
     * setTwoCallData); 0 or less marks a missed call.
     */
    private long duration;
    private String mComType;
    /**
     * Number as stored in the draft, kept before any replacement; sendBroadCast2Yubing prefers it
     * over phone.
     */
    private String originPhone;
    /**
     * Clue id restored from a draft; being non-null alone marks the upload as data type 9.
     */
    private String clubId;
    /**
     * After normalisation 1 is outgoing and 0 incoming; a raw 2 is mapped to 0 and other values
     * pass through.
     */
    private Integer callType = 0;
    private boolean isMissedCall = false;//默认未接电话为false

    private String name;                        //客户姓名
    private String jdCustomField;
    private String email;
    private String address;
    private String contactPosition;
    private String contactCompany;
    private String contactRemark;
    private JDCallResultModel jdCallResultModel;

    /**
     * False while paused; showGenjinRen checks it before opening a dialog.
     */
    private boolean isShow = true;
    private boolean isShowWeChat = false;
    private boolean isShowMsg = false;
    private ImageView mIvWeixin;
    private ImageView mIvQYWeixin;

    private String source;
    private String tipName = "";             //最后一次沟通标签名
    /**
     * Result tab of the submission: 1, 2, 3, 6 and 7 are the five tabs, while 4 and 5 are also
     * handled by the submit and broadcast code.
     */
    private int tipType = 1;
    /**
     * Tab shown before the latest click; restLabelStatus compares it with tipType to detect a tab
     * change.
     */
    private int currentTipType = 1;
    /**
     * Progress id chosen in XiaoShouPopup or read from mData; -1 means unset and is then left off
     * the upload.
     */
    private int progress = -1;

    /**
     * While true, bindData does not call callResult again.
     */
    private boolean isOnActivityResult = false; //返回新建或完善客户页面的标记，修改空号的标记

    /**
     * Customer shown and submitted. It starts as an empty model so field reads work before any
     * lookup, and is later replaced by cache, task, club, network or editor results.
     */
    private CustomerModel mData = new CustomerModel();
    private boolean hiddenPhone = false;
    /***
     * dataType: -1:  初始值
     *            0： 标记数据来源于本地
     *           1:   标记来源于校验电话详情接口
     *           2： 未知号码
     *           9999: 本地修改过
     *
     */
    private int dataType = -1;               //标记本条数据是哪个接口返回的
    /**
     * Display names of custom person and company fields; bindData uses their position and company
     * entries as caption prefixes, falling back to fixed captions.
     */
    private final Map<String, String> cusMap = AppFunctionUtils.getPersionSuoyoushuju();
    private final Map<String, String> comMap = AppFunctionUtils.getComSuoyoushuju();
    private RelativeLayout mRlHetonghao;
    private TextView mTvHetonghao;
    private LinearLayout mLlBeizhuSpeed;
    private TextView mTvDianji;
    private ImageView mIvanzhu;
    private TextView tv_dongan;
    private RelativeLayout rl_dongan;
    private List<CallResultRes.DataBean.LabelResultListBean> resultListBeans; //勾选的值
    private CallResultRes.DataBean.LabelResultListBean resultListBean; //当前值
    private PCallDanxuanPopup pCallDanxuanPopup;

    //语音识别对象
    private final InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.e("speech", "SpeechRecognizer init() code = " + code);
            // A nonzero init code is an error; it is only logged and the screen carries on.
            if (code != 0) {
                Log.e("speech", "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };
    /**
     * Dictation pieces keyed by the result's sn field. The linked map keeps arrival order, so
     * joining the values rebuilds the text in order, and a repeated sn replaces its earlier piece.
     */
    private final HashMap<String, String>
            mIatResults = new LinkedHashMap<>();//用HashMap存储听写结果

    //语音识别监听
    private final RecognizerListener mRecognizerListener = new RecognizerListener() {
        //监听音量变化
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            Log.e("speech", "返回音频数据：" + bytes.length + "当前正在说话，音量大小：" + i);
        }

        //开始说话
        @Override
        public void onBeginOfSpeech() {
            // Snapshots the remark at speech start, so printResult appends recognised text to it
            // instead of to its own earlier output.
            buffer.setLength(0);
            buffer.append(et_remark.getText().toString());
            Log.e("speech", "开始说话");
            Glide.with(PCallResultActivity.this).load(R.mipmap.anzhushuohuaa).into(mIvanzhu);
            mTvDianji.setText("转换中");
            // Disabled until onEndOfSpeech, so tapping again cannot restart recognition in the
            // meantime.
            mLlBeizhuSpeed.setEnabled(false);
        }

        //结束说话
        @Override
        public void onEndOfSpeech() {
            Log.e("speech", "结束说话");
            mIvanzhu.setImageResource(R.mipmap.anzhushuohua);
            mTvDianji.setText("点击说话");
            mLlBeizhuSpeed.setEnabled(true);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.e("speech", results.getResultString());
            // Every result, partial or final, rewrites the remark box through printResult.
            printResult(results);
        }

        @Override
        public void onError(SpeechError speechError) {
            Log.e("speech", speechError.getPlainDescription(true));
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
            //保留方法
        }
    };

    /**
     * Remark text present when speech began; reset at each onBeginOfSpeech.
     */
    private final StringBuffer buffer = new StringBuffer();

    /**
     * Releases any earlier recognizer before creating a new one, so repeated taps do not leave
     * sessions running. The parameters below select cloud Mandarin dictation with JSON results and
     * punctuation.
     */
    private void initSpeedRec() {
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        //创建 SpeechRecognizer 对象，第二个参数：本地听写时传InitListener
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        //清空参数
        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        //设置返回结果格式
        String resultType = "json";//听写返回dataType
        mIat.setParameter("result_type", resultType);
        //设置听写引擎
        String mEngineType = "cloud";//使用在线引擎
        mIat.setParameter("engine_type", mEngineType);
        //设置语言区域
        String language = "zh_cn";//设置中文
        mIat.setParameter("language", language);
        //设置语言
        String accent = "mandarin";
        mIat.setParameter("accent", accent);
        //设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        String vadBos = "4000";//值为毫秒
        mIat.setParameter("vad_bos", vadBos);
        //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，自动停止录音
        String vadEos = "3000";//值为毫秒
        mIat.setParameter("vad_eos", vadEos);
        //设置标点符号，设置为"0"返回结果无标点，设置为"1"返回结果有标点
        String punc = "1";
        mIat.setParameter("asr_ptt", punc);
    }

    private void startTime() {
        //开启语音识别
        mIatResults.clear();
        // Must run before startListening, because it creates mIat, which is null on the first tap.
        initSpeedRec();
        mIat.startListening(mRecognizerListener);
    }


    /**
     * Example: the remark was "note " at speech start, and results arrive with sn 1 "hello" then
     * sn 2 "world"; the box becomes "note helloworld" with the cursor at the end. If the JSON
     * cannot be parsed, sn stays null and such results share the null key.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Empty parses are skipped so they do not overwrite an earlier piece with the same sn.
        if (!TextUtils.isEmpty(text)) {
            mIatResults.put(sn, text);
        }
        StringBuilder resultBuffer = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e("speech", resultBuffer.toString());
        et_remark.setText(buffer.toString() + resultBuffer);
        et_remark.setSelection(et_remark.getText().length());
    }

    private EditText et_remark;
    private String workOrderId;//移动结果推送的workOrderId

    @Override
    public void OnItemClickListener(DuanXinMuBan.DataBean model) {
        if (model != null) {
            ems = model.getModelContent();
            tv_send.setText(model.getTitle());
            tvSendmsg.setText(model.getTitle());
            meaasgeContent.setText(model.getModelContent());
            meaasgeContent.setVisibility(View.VISIBLE);
        }
        iv_img.setImageResource(R.mipmap.xiala);
    }

    @Override
    public void noSendClick(String title) {
        tvSendmsg.setText(title);
        ems = null;
        tv_send.setText(title);
        iv_img.setImageResource(R.mipmap.xiala);
        meaasgeContent.setVisibility(View.GONE);
    }

    @Override
    public void onCustomSmsClick(String ems) {
        tvSendmsg.setText("自定义短信");
        meaasgeContent.setText(ems);
        meaasgeContent.setVisibility(View.VISIBLE);
        if (!PhoneUtil.isAnRuan()) {
            this.ems = ems;
        }
    }

    private List<CallResultRes.DataBean.LabelResultListBean> labelResultList = null;

    @Override
    public void labelClick(String labelName) {
        tipName = labelName;
    }

    /**
     * Names the five tabs from the groups' super names, then loads the page for tipType, which
     * setCommonData may have set before labels existed. Indexes 1, 2 and 4 are read without a size
     * check; with fewer than five groups the exception is caught below, and the rest, including
     * the page selection, is skipped.
     */
    private void bindResultLabel(List<ResuleLabelResponse.ResultLabelData> labelDataList) {
        try {
            if (labelDataList != null && labelDataList.size() > 0) {
                labelList = labelDataList;
                if (!TextUtils.isEmpty(labelDataList.get(0).getTipSuperName())) {
                    tv_yyx.setText(labelList.get(0).getTipSuperName());

                }
                if (!TextUtils.isEmpty(labelList.get(1).getTipSuperName())) {
                    tv_wyx.setText(labelList.get(1).getTipSuperName());

                }
                if (!TextUtils.isEmpty(labelList.get(2).getTipSuperName())) {
                    tv_zlcw.setText(labelList.get(2).getTipSuperName());

                }
                if (!TextUtils.isEmpty(labelList.get(4).getTipSuperName())) {
                    tv_wjt.setText(labelList.get(4).getTipSuperName());

                }
                if (labelList.size() > 5) {
                    if (!TextUtils.isEmpty(labelList.get(5).getTipSuperName())) {
                        tv_wmq.setText(labelList.get(5).getTipSuperName());

                    }
                }
                // tipType 1, 2, 3, 6 and 7 map to groups 0, 1, 2, 4 and 5, the same mapping the
                // tab cases in onClick use.
                if (tipType == 1) {
                    resuleLabelChange(0);
                } else if (tipType == 2) {
                    resuleLabelChange(1);
                } else if (tipType == 3) {
                    resuleLabelChange(2);
                } else if (tipType == 6) {
                    resuleLabelChange(4);
                } else if (tipType == 7) {
                    resuleLabelChange(5);
                }

        }
        } catch (Exception ignored) {

        }
    }

    /**
     * Loads group pos into resultLabelList and rebuilds the pager. A pos past the end of labelList
     * leaves the list empty and shows one empty page. It returns without change while labels are
     * not loaded yet.
     */
    private void resuleLabelChange(int pos) {
        if (labelList == null) return;
        resultLabelList.clear();
        if (pos >= labelList.size()) {
            updateData();
            return;
        }
        ResuleLabelResponse.ResultLabelData resultLabelData = labelList.get(pos);
        List<ResultLabel_Model> resultLabels = resultLabelData.getCallTips();
        resultLabelList.addAll(resultLabels);
        updateData();
    }

    /**
     * Splits resultLabelList into pages of 12. Example: 30 labels loop twice, giving pages 0-11
     * and 12-23, and the tail adds 24-29, so three pages; 24 labels give exactly two pages; 0
     * labels give one empty page. A new adapter is built on every call.
     */
    private void updateData() {

        int res = 0;
        resultLabelLists.clear();
        int pageCount = 12;

        int size = resultLabelList.size();
        while (size > pageCount) {
            List<ResultLabel_Model> arr = new ArrayList<>();
            if (size > pageCount) {
                int i = res * pageCount;
                for (int o = i; o < pageCount + i; o++) {
                    ResultLabel_Model dto = resultLabelList.get(o);
                    arr.add(dto);
                }
            }
            resultLabelLists.add(arr);
            size -= pageCount;
            res++;
        }

        List<ResultLabel_Model> arr = new ArrayList<>();
        for (int o = res * pageCount; o < resultLabelList.size(); o++) {
            ResultLabel_Model dto = resultLabelList.get(o);
            arr.add(dto);
        }
        resultLabelLists.add(arr);

        callResultLabelPager = new CallResultLabelPager(this);
        callResultLabelPager.setArrs(resultLabelLists);

        callResultLabelPager.setListener(this);
        cPager.setAdapter(callResultLabelPager);
    }

    private CallResultLabelPager callResultLabelPager;

    @Override
    protected void setContentView() {
        // The key monitor reports home and recent-apps presses to onHomeClick and onRecentClick.
        // The speech utility is created here, before initSpeedRec makes any SpeechRecognizer.
        mKeyMonitor = new DeviceKeyMonitor(this, this);
        //应用启动token,appid可在控制台上获取。
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        // keyboardEnable lets the layout make room for the soft keyboard while the remark is
        // edited.
        ImmersionBar.with(this)
                .reset()
                .keyboardEnable(true)
                .init();
        setContentView(R.layout.activity_p_call_result);
    }

    @Override
    protected void findIDs() {
        ll_yyx = findViewById(R.id.ll_yyx);
        ll_wyx = findViewById(R.id.ll_wyx);
        ll_zlcw = findViewById(R.id.ll_zlcw);
        ll_wjt = findViewById(R.id.ll_wjt);
        ll_wmq = findViewById(R.id.ll_wmq);

        tv_yyx = findViewById(R.id.tv_yyx);
        tv_wyx = findViewById(R.id.tv_wyx);
        tv_zlcw = findViewById(R.id.tv_zlcw);
        tv_wjt = findViewById(R.id.tv_wjt);
        tv_wmq = findViewById(R.id.tv_wmq);

        v_yyx = findViewById(R.id.v_yyx);
        v_wyx = findViewById(R.id.v_wyx);
        v_zlcw = findViewById(R.id.v_zlcw);
        v_wjt = findViewById(R.id.v_wjt);
        v_wmq = findViewById(R.id.v_wmq);

        rl_changeprogress = findViewById(R.id.rl_changeprogress);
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
        tv_confirm = findViewById(R.id.tv_confirm);//添加标记为跟进按钮
        cPager = findViewById(R.id.v_pager);
        et_remark = findViewById(R.id.et_remark);
        ll_send = findViewById(R.id.ll_send);
        tv_send = findViewById(R.id.tv_send);
        rl_parent = findViewById(R.id.rl_parent);
        tv_next_contact = findViewById(R.id.tv_next_contact);
        next_container = findViewById(R.id.next_container);
        mIvWeixin = findViewById(R.id.iv_weixin);
        mIvWeixin.setOnClickListener(this);
        mIvQYWeixin = findViewById(R.id.iv_qiyeweixin);
        mIvQYWeixin.setOnClickListener(this);

        ll_edit = findViewById(R.id.ll_edit);
        ll_xianshi = findViewById(R.id.ll_xianshi);
        ll_kehuxinxi = findViewById(R.id.ll_kehuxinxi);
        ll_lingqu = findViewById(R.id.ll_lingqu);
        mTvYilingqu = findViewById(R.id.tv_yilingqu);
        llZidingyi = findViewById(R.id.ll_zidingyi);
        ll_putong = findViewById(R.id.ll_putong);
        //单个item呈线性排列
        llZidingyi.setLayoutManager(new LinearLayoutManager(this));

        mLlBeizhuSpeed = findViewById(R.id.ll_beizhu_speed);//备注语音
        mIvanzhu = findViewById(R.id.iv_anzhu);//按住语音说话控件
        mTvDianji = findViewById(R.id.tv_dianji);//按住说话文字
        mTvLingqu = findViewById(R.id.tv_lingqu);
        mTvLingqu.setOnClickListener(this);
        rl_dongan = findViewById(R.id.rl_dongan);//动安呼叫结果业务显示隐藏
        tv_dongan = findViewById(R.id.tv_dongan);//动安呼叫结果业务内容

        mTvHetonghao = findViewById(R.id.tv_hetonghao);
        mRlHetonghao = findViewById(R.id.rl_hetonghao);
        // The contract row starts visible only when the contract feature is on; getHeTongHao also
        // shows it.
        if(PhoneUtil.show_contrcat()){
            mRlHetonghao.setVisibility(View.VISIBLE);
        }
        rlSend = findViewById(R.id.rl_send);
        tvSendmsg = findViewById(R.id.tv_sendmsg);
        meaasgeContent = findViewById(R.id.meaasge_content);
        xiaoShoudialog = new XiaoShouPopup(this);
        xiaoShoudialog.setTypeLeixing(10, null);

        getDatafromTop(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            getDatafromTop(intent);
        }
    }


    /**
     * Handles two launch shapes. With type "uncommit_result" and a number, it reloads that
     * number's draft, and it shows a toast and finishes when the number is empty or has no draft.
     * Otherwise it reads a "content" bundle with the raw call data, and without that bundle
     * nothing is loaded.
     */
    private void getDatafromTop(Intent intent) {
        mLaunchType = intent.getStringExtra("type");

        Bundle data = intent.getBundleExtra("content");
        // The number extra is only used on the draft path; the other path reads the number from
        // the bundle.
        String phone = intent.getStringExtra("number");
        if (LAUNCH_TYPE_UNCOMMIT.equals(mLaunchType)) {
            // 传递的是uncommit_result
            if (!TextUtils.isEmpty(phone)) {
                UnCommitedCallResult unCommitedCallResult = GreenDaoUtils.queryUnCommitedCallResult(phone);
                if (unCommitedCallResult != null) {
                    callActionId = unCommitedCallResult.getCallActionId();
                    this.phone = unCommitedCallResult.getPhone();
                    originPhone = this.phone;
                    name = unCommitedCallResult.getName();
                    if (TextUtils.isEmpty(name)) {
                        name = intent.getStringExtra("name");
                    }
                    startDate = unCommitedCallResult.getStartDate();
                    callType = unCommitedCallResult.getCallType();
                    fileName = unCommitedCallResult.getFileName();//录音文件路径判断该文件是否存在
                    callId = unCommitedCallResult.getCallId();
                    duration = unCommitedCallResult.getDuration();
                    mComType = unCommitedCallResult.getComType();
                    mCustomerJson = unCommitedCallResult.getCustomerModelJson();
                    email = unCommitedCallResult.getEmail();
                    address = unCommitedCallResult.getAddress();
                    contactPosition = unCommitedCallResult.getPostion();
                    contactCompany = unCommitedCallResult.getCompany();
                    contactRemark = unCommitedCallResult.getRemark();
                    clubId = unCommitedCallResult.getClueId();
                    hiddenPhone = unCommitedCallResult.getHiddenPhone();
                    jdCustomField = unCommitedCallResult.getJdCustomField();
                    // An explicit needHide extra wins over the flag stored in the draft.
                    if (intent.hasExtra("needHide")) {
                        hiddenPhone = intent.getBooleanExtra("needHide", false);
                    }
                    if (!TextUtils.isEmpty(unCommitedCallResult.getTaskJson())) {
                        taskCallModel = GsonUtils.object(unCommitedCallResult.getTaskJson(), TaskCallModel.class);
                    }

                    setBendiBaocunData();
                } else {
                    MSToast.show(this, "没有该号码未提交的数据");
                    finish();
                }
            } else {
                MSToast.show(this, "号码不能为空");
                finish();
            }
        } else {
            if (data != null) {
                this.phone = data.getString("number");
                callType = data.getInt("callType");//外呼1，呼入0
                fileName = data.getString("filename");//录音文件路径判断该文件是否存在
                callId = data.getString("callId");
                name = data.getString("name");
                source = data.getString("source");
                startDate = data.getLong("start");
                duration = data.getLong("duration");//通讯录获取时间毫秒下单需要除以1000
                mComType = data.getString("mComType");
                hiddenPhone = intent.getBooleanExtra("needHide", false);
                contactPosition = data.getString("title");
                contactCompany = data.getString("company");
                contactRemark = data.getString("remark");
                address = data.getString("address");
                email = data.getString("email");
                // Durations of 1000 or more are taken as milliseconds: 45000 becomes 45, while 999
                // stays 999.
                if (duration >= 1000) {
                    duration = duration / 1000;
                }
                mainNumber = data.getString("mainNumber");
                // The SIP call id is preferred; callActionId is only the fallback.
                callActionId = data.getString("SipCallId");
                if (TextUtils.isEmpty(callActionId)) {
                    callActionId = data.getString("callActionId");
                }
                TeldeToLog.e("打印数据显示----"+data +" calllog "+startDate+ " -- "+duration);

                // Launches with these extras carry plan and customer ids. A non-empty tasktype
                // later makes lingquTaskKeHu and finishSubmit use these instead of taskCallModel.
                tasktype = data.getString("tasktype");
                planid = data.getString("planid");
                cusid = data.getString("cusid");

                replacePhoneAndInfo();
            }
        }
    }
    String mLaunchType, mCustomerJson;
    LinearLayout ll_xianshi, ll_kehuxinxi, ll_lingqu;
    TextView mTvYilingqu;
    String tasktype;
    String planid;
    String cusid;

    private void setBendiBaocunData() {
        // Draft path: applies the same call-type and source normalisation as setTwoCallData but
        // skips the cache and database lookups; initLoadData then restores mData from the draft's
        // customer JSON.
        callType = callType == 2 ? 0 : callType == 1 ? 1 : callType;//判断是呼出还是呼入
        isMissedCall = duration <= 0; //默认未接电话为false
        if (!TextUtils.isEmpty(source)) {
            // A source "abc-def" becomes "abc" and gives "def" as the name when none is known.
            // split with limit -1 keeps empty parts, so strings[1] exists whenever the dash is
            // present.
            if (source.contains("-")) {
                String[] strings = source.split("-", -1);
                source = strings[0];
                if (TextUtils.isEmpty(name)) {
                    name = strings[1];
                }
            }
        }

        initLoadData();
    }

    private void replacePhoneAndInfo() {
        // Looks up a pushed call result matching phone, start and duration. Its call id and work
        // order id replace the intent's. If it has a non-empty isclue value, the tv_lingqu button
        // is shown, ll_edit is hidden and the clue id is kept for lingquCustomer.
        PushCallResultModel insertModel = GreenDaoUtils.queryPushCallResultModelWithPhone(phone, startDate, duration);
        /**
         * 查询线索拨打本地数据库
         */
        if (insertModel != null) {
            if (!TextUtils.isEmpty(insertModel.getCallId()))
                callId = insertModel.getCallId();
            if (!TextUtils.isEmpty(insertModel.getWorkOrderId()))
                workOrderId = insertModel.getWorkOrderId();
            if (!TextUtils.isEmpty(insertModel.getIsclue())) {
                mTvLingqu.setVisibility(View.VISIBLE);
                ll_edit.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(insertModel.getName())) {
                    name = insertModel.getName();
                }
                pcclueid = insertModel.getClueid();
            }
        }
        setPushCommonData();
    }

    String pcclueid;

    private void setPushCommonData() {

        // Without a call id from the intent, getUUIDStr derives one from user, phone and start
        // time, so the same call gets the same id.
        if (TextUtils.isEmpty(callActionId)) {
            callActionId = getUUIDStr(phone, startDate);
        }

        // A row in the X call table overrides the call id with its session id, and a non-empty
        // customer number replaces phone and makes the call count as incoming.
        callModel = GreenDaoUtils.queryXCallResultModel(phone);

        if (callModel != null) {
            callActionId = callModel.getSessionId();
            String phone_number = callModel.getCusphone();
            if (!TextUtils.isEmpty(phone_number)) {
                phone = phone_number;
                callType = 0;
            }

            // The name cached under the possibly replaced number is read once and removed, so a
            // later call does not reuse it. With nothing cached, name becomes the empty default.
            name = SPUtils.getCache(this, phone, "");
            SPUtils.removeCache(this, phone);
        }

        setTwoCallData();
    }

    private void setTwoCallData() {
        callType = callType == 2 ? 0 : callType == 1 ? 1 : callType;//判断是呼出还是呼入
        // Second normalisation: a value is divided again only when its thousandth exceeds 1000, so
        // 45 stays 45 and 2000000 becomes 2000.
        duration = duration / 1000 > 1000 ? duration / 1000 : duration;
        isMissedCall = duration <= 0; //默认未接电话为false

        if (!TextUtils.isEmpty(source)) {
            if (source.contains("-")) {
                String[] strings = source.split("-", -1);
                source = strings[0];
                if (TextUtils.isEmpty(name)) {
                    name = strings[1];
                }
            }
        }

        // A matching jdCallResultModel replaces the number and name; the lookup uses the number as
        // it was before that replacement.
        jdCallResultModel = GreenDaoUtils.queryJdCallResultModelWithPhone(phone, startDate, duration);

        if (jdCallResultModel != null) {
            jdCustomField = jdCallResultModel.getJdCustomField();
            // 京东回调用京东号码替换移动本身号码
            this.phone = jdCallResultModel.getJdPhone();
            name = jdCallResultModel.getJdCusName();
        }

        // Task, club and call-board caches are checked in that order, and only the first hit is
        // used. Each entry is cleared after reading, so it applies to one result screen only.
        String taskCall = CacheManager.getTaskCallModel(this.phone);
        if (!TextUtils.isEmpty(taskCall)) {
            taskCallModel = GsonUtils.object(taskCall, TaskCallModel.class);
            Log.e("dddd   ", taskCallModel + "");
            CacheManager.saveTaskCallModel(this.phone, null);
        } else {
            String clubCall = CacheManager.getClubCallModel(this.phone);
            if (!TextUtils.isEmpty(clubCall)) {
                mClubModel = GsonUtils.object(clubCall, CustomerModel.class);
                CacheManager.saveClubCallModel(this.phone, null);
            } else {
                String callBoardCall = CacheManager.getCallBoardModel(this.phone);
                if (!TextUtils.isEmpty(callBoardCall)) {
                    mCallBoardModel = GsonUtils.object(callBoardCall, CustomerModel.class);
                    CacheManager.saveCallBoardModel(this.phone, null);
                }
            }
        }

        // mData is replaced only by a customer that has an id. The lookup tries the cache by
        // number first, then the cache by mainNumber when one was given, and otherwise the
        // database by number.
        if (!TextUtils.isEmpty(phone)) {
            CustomerModel customer = UtilsCustomer.getCustomerInfoFromCache(phone);
            if (customer == null) {
                if (!TextUtils.isEmpty(mainNumber)) {
                    customer = UtilsCustomer.getCustomerInfoFromCache(mainNumber);
                } else {
                    customer = UtilsCustomer.getCustomerIDFromeDataBases(phone);
                }
            }
            if (customer != null && !TextUtils.isEmpty(customer.getId())) {
                mData = customer;
            }
        }
        setCommonData();
    }

    private void setCommonData() {
        // A gonghai cache entry for the number supplies the name, and hiddenPhone follows the
        // gonghai masking setting.
        String gonghaiCallModel = CacheManager.getGongHaiCallModel(this.phone);
        if (!TextUtils.isEmpty(gonghaiCallModel)) {
            name = gonghaiCallModel;
            hiddenPhone = PhoneUtil.phone_sea_number_show();
        }
        if (!TextUtils.isEmpty(mData.getLastAction()))
            tipName = mData.getLastAction();
        //设置默认
        if (mData.getActionType() != null) {
            tipType = mData.getActionType();
            if (tipType == 1 || tipType == 0) {
                onClick(ll_yyx);
            } else if (tipType == 2) {
                onClick(ll_wyx);
            } else if (tipType == 3) {
                onClick(ll_zlcw);
            } else if (tipType == 6) {
                onClick(ll_wjt);
            } else if (tipType == 7) {
                onClick(ll_wmq);
            }
        }

        if (mData.getProgress() != null)
            progress = mData.getProgress();

        initLoadData();
    }

    /**
     * Runs the side checks first: the follower warning for club calls, the recording row, labels,
     * the mIvWeixin and mIvQYWeixin icons and the isDongYun field. Then it picks mData's source:
     * the draft JSON, the task model, the club model or getDB. Nothing is bound when phone is
     * empty.
     */
    private void initLoadData() {
        if (mClubModel != null) {
            requestForHasGengjin();
        }
        //保存录音信息只有未接来电不往上传录音信息
        if (!isMissedCall) {
            saveRecord();
        }
        //初始化标签数据
        initLabel();

        //是否隐藏微信
        if (PhoneUtil.isHiddenWeChatText()) {
            mIvWeixin.setVisibility(View.GONE);
            mIvQYWeixin.setVisibility(View.GONE);
        } else {
            //显示微信
            mIvWeixin.setVisibility(PhoneUtil.isShowCallResultWeChat() ? View.VISIBLE : View.GONE);
            //显示企业微信
            mIvQYWeixin.setVisibility(PhoneUtil.isShowCallResultQYWeChat() ? View.VISIBLE : View.GONE);
        }

        if (PhoneUtil.isDongYun()) {
            if (pCallDanxuanPopup == null) {
                pCallDanxuanPopup = new PCallDanxuanPopup(this);
            }
            getCallDongAnResult();
            // Picking an item marks it selected and clears the other items of the first isDongYun
            // label group; submitshuju later reads these flags.
            pCallDanxuanPopup.setListener(new PCallDanxuanPopup.XiaoShouListener() {
                @Override
                public void XiaoShouClick(CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX model) {

                    for (CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX item : resultListBean.getLabelDataList()) {
                        if (item.getDataId().equals(model.getDataId())) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }
                    tv_dongan.setText(model.getDataName());

                }
            });
        }


        if (!TextUtils.isEmpty(phone)) {
            // On the draft path, an empty customer JSON means nothing is bound.
            if (LAUNCH_TYPE_UNCOMMIT.equals(mLaunchType)) {
                if (!TextUtils.isEmpty(mCustomerJson)) {
                    mData = GsonUtils.object(mCustomerJson, CustomerModel.class);
                    bindData();
                }
            } else {
                if (taskCallModel != null) {
                    if (taskCallModel.getModel() != null) {
                        mData = taskCallModel.getModel();
                    }
                    bindData();
                } else {
                    if (mClubModel != null) {
                        mData = mClubModel;
                        bindData();
                    } else
                        getDB();
                }
            }
        }

    }

    /**
     * Fetches the customer's contracts and shows the first contract number when the code is
     * "10000" and the list is non-empty; errors leave the field as it was.
     */
    private void getHeTongHao(){
        if (!PhoneUtil.show_contrcat()) return;
        mRlHetonghao.setVisibility(View.VISIBLE);
        AppFunctionUtils.getContactList(mData != null ? mData.getId() : null,phone, new AppFunctionUtils.ResponseUserInfoListener() {
                    @Override
                    public void success(String contactListStr) {
                        HeTongHaoModel contractListRes = GsonUtils.object(contactListStr, HeTongHaoModel.class);
                        if (contractListRes.getCode().equals("10000") && contractListRes.getData()!=null &&contractListRes.getData().size() >0) {
                            HeTongHaoModel.DataDTO heTongList = contractListRes.getData().get(0);
                            mTvHetonghao.setText(heTongList.getContract_number());
                        }
                    }
                    @Override
                    public void error() {
                    }
                });
    }

    /**
     * 直接获取本地数据库最新数据，客户联系人和通话详情。
     */
    public void getDB() {
        // A non-null mData is treated as local data (dataType 0). Otherwise the screen is bound
        // once. Online, requestCheckPhoneDetails then sets dataType 1 or 2; offline, dataType
        // becomes 2 and the screen is bound again.
        CustomerModel customer = mData;
        if (customer != null) {
            dataType = 0;
            bindData();
        } else {
            bindData();   //这里是首次加载显示界面的方法
            if (NetworkUtils.isAvailable()) {
                preShowLabel();
                requestCheckPhoneDetails();
            } else {
                dataType = 2;
                bindData();
            }
        }
    }

    /**
     * Can run several times for one call: the first load, the network reply, and the editor
     * result. Each run re-syncs the call fields into mData, refreshes the header and ends by
     * saving the whole state as a draft.
     */
    private void bindData() {
        if (!isOnActivityResult) {
            callResult();
        }

        // 如果有任务模型，设置客户首次是电话拨打时候需要修改的数据
        if ((taskCallModel != null || !TextUtils.isEmpty(tasktype)) && RequestConfig.isNewTask) {
            // Task calls (taskCallModel or tasktype extras) swap the edit button for the ll_lingqu
            // button. It shows as already taken and is disabled when the plan receive status is 1
            // or the number is already in the customer cache.
            ll_edit.setVisibility(View.GONE);
            ll_lingqu.setVisibility(View.VISIBLE);
            ll_lingqu.setOnClickListener(this);
            if (mData.getPlanReceiveStatus() != null && mData.getPlanReceiveStatus() == 1) {
                mTvYilingqu.setText("已领取");
                ll_lingqu.setEnabled(false);
            }
            CustomerModel customer = UtilsCustomer.getCustomerInfoFromCache(phone);
            Log.e("打印已领取的",customer+"  ----  "+phone);
            if (customer != null) {
                mTvYilingqu.setText("已领取");
                ll_lingqu.setEnabled(false);
            }
        }

        //设置中间控件是否显示
        if (mData != null) {
            //隐藏编辑按钮
            if (PhoneUtil.hiddenEditBtn()) {
                ll_edit.setVisibility(View.GONE);
            } else {
                //如果配置打开且当前账号为该客户的协作人，隐藏编辑按钮
                boolean isHideEdit = PhoneUtil.hiddenEditCustomer() && UtilsCustomer.isLoginUserEditor(mData);
                if (isHideEdit) {
                    ll_edit.setVisibility(View.GONE);
                }
            }
            // The call's name, number, ids and user are written into mData so the draft and the
            // submitted model carry them.
            if (!TextUtils.isEmpty(name)) {
                mData.setCustomerName(name);
            }

            if (TextUtils.isEmpty(mData.getCellPhone()) && !TextUtils.isEmpty(phone))
                mData.setCellPhone(phone);

            if (!TextUtils.isEmpty(callId))
                mData.setCallId(callId);

            if (!TextUtils.isEmpty(userid))
                mData.setUserId(userid);

            if (!TextUtils.isEmpty(callActionId)) {
                mData.setCallActionId(callActionId);
            }
            String customerName = mData.getCustomerName();
            if (!TextUtils.isEmpty(customerName)) {
                // A name that is really the number is masked when hiddenPhone is set; other names
                // show unchanged.
                boolean isNumber = StringTeldetoUtils.isNumber(customerName, phone);
                if (isNumber) {
                    if (hiddenPhone) {
                        tv_name.setText(StringTeldetoUtils.replacePhone(customerName));
                    } else {
                        tv_name.setText(customerName);
                    }
                } else {
                    tv_name.setText(customerName);
                }

            } else {
                tv_name.setText("未知");
                rl_lianxi.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.getPosition())) {
                String position = "职位";
                if (cusMap != null && !cusMap.isEmpty() && cusMap.containsKey("position")) {
                    position = cusMap.get("position");
                }
                tv_position.setText(position + " | " + mData.getPosition());
                tv_position.setVisibility(View.VISIBLE);
            } else {
                tv_position.setVisibility(View.GONE);
            }

            String com = "公司";
            if (comMap != null && !comMap.isEmpty() && comMap.containsKey("company")) {
                com = comMap.get("company");
            }
            if (!TextUtils.isEmpty(mData.getCompany())) {
                tv_company.setText(com + " | " + mData.getCompany());
                tv_company.setVisibility(View.VISIBLE);
            } else {
                tv_company.setVisibility(View.GONE);
            }

            // Number display rules in priority order: the task rule, masking for club calls,
            // masking for bigData sources, blacklisted numbers or hidden calls, then the
            // MobileDisplay.showMosheng rule (raw number for unknown customers, MobileDisplay.show
            // for known ones), then plain or masked by hiddenPhone.
            if (taskCallModel != null) {
                String phone = MobileDisplay.showRenwu(this.phone);   //如果是电话任务规则处理
                tv_phone.setText(phone);
            } else if (mClubModel != null) {
                tv_phone.setText(StringTeldetoUtils.replacePhone(this.phone));
            } else {
                // Parsed as (source contains "bigData") or blacklisted or hiddenPhone.
                if (!TextUtils.isEmpty(source) && source.contains("bigData") || AppBlackListUtils.isGetBlackList(phone) || hiddenPhone) {
                    tv_phone.setText(StringTeldetoUtils.replacePhone(this.phone));
                } else {
                    if (MobileDisplay.showMosheng()) //如果是默认一条的规则处理
                    {
                        CustomerModel model = UtilsCustomer.getCustomerInfoFromCache(this.phone);
                        if (model == null) {
                            model = UtilsCustomer.getCustomerIDFromeDataBases(this.phone);
                        }
                        if (model == null) {
                            tv_phone.setText(this.phone);
                        } else {
                            String phone = MobileDisplay.show(this.phone);
                            tv_phone.setText(phone);
                        }
                    } else {   //默认的时候
                        if (hiddenPhone) {
                            tv_phone.setText(StringTeldetoUtils.replacePhone(this.phone));  //隐号处理
                        } else {
                            tv_phone.setText(this.phone);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(mData.getUserName())) {
                if (PhoneUtil.isHiddenFollower()) {
                    tv_follow.setText("已有跟进人");
                } else {
                    tv_follow.setText("跟进人 | " + mData.getUserName());
                }
                tv_follow.setVisibility(View.VISIBLE);
            } else {
                tv_follow.setVisibility(View.GONE);
            }

            /* 如果以上三个都没有数据  显示默认的 */
            if (TextUtils.isEmpty(mData.getUserName()) && TextUtils.isEmpty(mData.getPosition())
                    && TextUtils.isEmpty(mData.getCompany())) {
                ll_xianshi.setVisibility(View.VISIBLE);
                ll_kehuxinxi.setVisibility(View.GONE);
            }

            // A contract number on mData is shown, but the cached customer's number wins when it
            // has one. If mData has none, getHeTongHao fetches it.
            try {
                if (!TextUtils.isEmpty(mData.getContract_number())) {
                    mTvHetonghao.setText(mData.getContract_number());
                    CustomerModel customerInfoFromCache = UtilsCustomer.getCustomerInfoFromCache(phone);
                    if (customerInfoFromCache != null && !TextUtils.isEmpty(customerInfoFromCache.getContract_number())){
                        mTvHetonghao.setText(customerInfoFromCache.getContract_number());
                    }
                } else {
                    // 查询客户的合同号
                    getHeTongHao();
                }
            } catch (Exception ignore) {
            }
        }

        // Saved on every bind, so leaving before submitting keeps a draft that the
        // "uncommit_result" launch reloads; sendCallResults deletes it.
        restoreOriginalData(callActionId, phone, startDate, callType, fileName, callId, duration, name, mComType
                , GsonUtils.toJson(mData), email, address, contactCompany, contactPosition, contactRemark, hiddenPhone, jdCustomField, workOrderId);

        // When isYonYouBipCompany is on, follower, labels, pager and progress are hidden after
        // every bind, overriding what was set above and in preShowLabel.
        if (PhoneUtil.isYonYouBipCompany()) {
            tv_follow.setVisibility(View.GONE);
            ll_label.setVisibility(View.GONE);
            cPager.setVisibility(View.GONE);
            rl_changeprogress.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the label tabs, and also ll_wjt when the duration is 0 or 1.
     */
    private void callResult() {
        preShowLabel();
        if (duration <= 1) {
            ll_wjt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the number's draft and then inserts the new one, so the latest state replaces the
     * earlier draft. Any failure is only logged.
     */
    private void restoreOriginalData(String callActionId, String phone, long startDate, Integer callType,
                                     String fileName, String callId, long duration, String name, String comType,
                                     String customerModelJson, String email, String address, String company, String postion,
                                     String remark, boolean hiddenPhone, String jdCustomField, String workOrderId) {
        try {
            UnCommitedCallResult unCommitedCallResult = new UnCommitedCallResult()
                    .callActionId(callActionId)
                    .phone(phone)
                    .startDate(startDate)
                    .callType(callType)
                    .fileName(fileName)
                    .callId(callId)
                    .duration(duration)
                    .name(name)
                    .comType(comType)
                    .customerModelJson(customerModelJson).address(address)
                    .email(email)
                    .company(company)
                    .postion(postion)
                    .remark(remark)
                    .hiddenPhone(hiddenPhone)
                    .jdCustomField(jdCustomField).workOrderId(workOrderId);
            if (!TextUtils.isEmpty(mData.getClueId())) {
                unCommitedCallResult.setClueId(mData.getClueId());
            }
            if (taskCallModel != null) {
                unCommitedCallResult.setTaskJson(GsonUtils.toJson(taskCallModel));
            }
            unCommitedCallResult.setCustomerModelJson(new Gson().toJson(mData));
            GreenDaoUtils.delUnCommitedCallResult(phone);
            GreenDaoUtils.insertUnCommitedCallResult(unCommitedCallResult);
            TeldeToLog.e("打印下数据" + unCommitedCallResult);
        } catch (Exception e) {
            TeldeToLog.e("PCallResultActivity——————————打印数据-----callActionId为空" + e);
        }

    }

    /**
     * 发送相关内容的参数列表
     */
    private String ems;
    private TextView tv_name;
    private TextView tv_position;
    private TextView tv_company;
    private TextView tv_phone;
    private XiaoShouPopup xiaoShoudialog;

    /**
     * alpha applies to the whole window, from 0 (transparent) to 1 (opaque).
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * On success it shows the isDongYun row and feeds the first label group to the single-choice
     * popup. All groups stay in resultListBeans for submitshuju.
     */
    private void getCallDongAnResult() {
        AppFunctionUtils.getDongAnResult(name, phone, new AppFunctionUtils.ResponseListener() {
            @Override
            public void success(String callResult) {
                CallResultRes callResultRes = GsonUtils.object(callResult, CallResultRes.class);
                if (callResultRes.isSuccess()) {
                    rl_dongan.setVisibility(View.VISIBLE);
                    if (callResultRes.getData() != null) {   //处理公海捞取的没有标签所以数据
                        resultListBeans = callResultRes.getData().getLabelResultList();
                        if (callResultRes.getData().getLabelResultList() != null) {
                            resultListBean = callResultRes.getData().getLabelResultList().get(0);
                            tv_dongan.setText(resultListBean.getLabelName());
                            pCallDanxuanPopup.setTitle(resultListBean.getLabelName());
                            pCallDanxuanPopup.setModels(resultListBean.getLabelDataList());
                        }
                    }
                }
            }
        });
    }

    private void getCallResult() {
        if (NetworkUtils.isAvailable()) {
            AppFunctionUtils.getResult(name, phone, new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String callResult) {
                    CallResultRes callResultRes = GsonUtils.object(callResult, CallResultRes.class);
                    if (callResultRes.isSuccess()) {
                        SPUtils.putCache(PCallResultActivity.this, "resultRes", callResult);

                        //处理默认集合
                        initQueryConfig(callResultRes.getData().getLabelResultList());
                        llZidingyi.setVisibility(View.VISIBLE);
                        ll_putong.setVisibility(View.GONE);
                    } else {
                        llZidingyi.setVisibility(View.GONE);
                        ll_putong.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else {
            String callResult = SPUtils.getCache(this, "resultRes", "");
            if (!TextUtils.isEmpty(callResult)) {
                CallResultRes callResultRes = GsonUtils.object(callResult, CallResultRes.class);
                if (callResultRes.isSuccess()) {

                    //处理默认集合
                    initQueryConfig(callResultRes.getData().getLabelResultList());
                    llZidingyi.setVisibility(View.VISIBLE);
                    ll_putong.setVisibility(View.GONE);
                } else {
                    llZidingyi.setVisibility(View.GONE);
                    ll_putong.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    private void initQueryConfig(List<CallResultRes.DataBean.LabelResultListBean> resultListBeans) {
        labelResultList = resultListBeans;

        for (int i = 0; i < resultListBeans.size(); i++) {
            CallResultRes.DataBean.LabelResultListBean mode = resultListBeans.get(i);

            for (int ii = 0; ii < resultListBeans.size() - i; ii++) {
                CallResultRes.DataBean.LabelResultListBean s = resultListBeans.get(ii);
                if (!TextUtils.isEmpty(mode.getPreLabelId())) {
                    if (mode.getPreLabelId().equals(s.getLabelId())) {
                        mode.setLabelShow(1);
                    } else {
                        mode.setLabelShow(0);
                    }
                }
            }

            if (mode.getLabelType() == 98) {
                if (mode.getLabelShow() == 1) {
                    isShowWeChat = true;
                }
            }
            if (mode.getLabelType() == 99) {
                if (mode.getLabelShow() == 1) {
                    isShowMsg = true;
                }
            }


        }
        zidingyiAdapter.setZiDingYiResultList(resultListBeans);
        mIvWeixin.setVisibility(isShowWeChat ? View.VISIBLE : View.GONE);
        ll_send.setVisibility(isShowMsg ? View.VISIBLE : View.GONE);
        rlSend.setVisibility(isShowMsg ? View.VISIBLE : View.GONE);

    }

    /**
     * Labels saved in the ResultLabelTable are bound immediately; the refresh request is then
     * started with a null listener.
     */
    private void initLabel() {
        /** 标签操作  */
        ResultLabelTable resultLabelTable = GreenDaoUtils.queryResultLabelTable();
        if (resultLabelTable != null) {
            String labelJson = resultLabelTable.getResultLabelJson();
            peiZhiResult(labelJson);
        } else {
            peiZhiResult(null);
        }
        //获取标签
        AppFunctionUtils.getResultLabel(null);
    }

    /**
     * Only a response with code "10000" and at least one group is bound.
     */
    private void peiZhiResult(String jsonStr) {
        ResuleLabelResponse labelResponse = GsonUtils.object(jsonStr, ResuleLabelResponse.class);
        if (labelResponse != null && labelResponse.getCode().equals("10000")) {
            List<ResuleLabelResponse.ResultLabelData> labelData = labelResponse.getData();
            if (labelData != null && labelData.size() > 0) {
                bindResultLabel(labelData);
            }
        }
    }

    /**
     * Creates a reminder only after a next-contact time was picked; until then mNextContactDate
     * stays -1 and bookingTime null. It also sets actState 1 on the model before the upload copy
     * is built from it.
     */
    private void selectNextContact(CustomerModel model, long time) {

        if (time < 0 || bookingTime == null) {
            return;
        }

        TeldeToLog.e("设置下次沟通时间" + bookingTime);

        //有效的下次沟通时间
        model.setActState(1);
        AgendaController.createAgenda(this, model.getId(), time, "您的客户" + (TextUtils.isEmpty(model.getCustomerName()) ? MobileDisplay.show(phone) : model.getCustomerName()) + "预约下次沟通的时间是" + bookingTime + "，请及时处理");
    }

    /**
     * Club calls only: fetches the customer by number and warns when someone else follows it.
     */
    private void requestForHasGengjin() {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        AppFunctionUtils.getCustomerFromNet(phone, new AppFunctionUtils.ResponseListener() {
            @Override
            public void success(String callResult) {
                if (!TextUtils.isEmpty(callResult)) {
                    CustomerModel jsonForCustomerFromNet = GsonUtils.object(callResult, CustomerModel.class);
                    checkHasGenjin(jsonForCustomerFromNet);
                }
            }
        });
    }

    /**
     * Warns when the server customer's owner key differs from userid and userid is not among the
     * comma-separated editors. Example: owner "u1", editors "u2,u3", user "u4" shows the dialog;
     * editors "u2,u4" do not. A missing owner key or userid means no warning.
     */
    private void checkHasGenjin(CustomerModel data) {
        if (!TextUtils.isEmpty(data.getUserKey()) && !TextUtils.isEmpty(userid) && !data.getUserKey().equals(userid)) {
            if (!TextUtils.isEmpty(data.getEditorID())) {
                boolean have = false;
                if (data.getEditorID().contains(",")) {
                    String[] editoers = data.getEditorID().split(",");
                    for (int edIndex = 0; edIndex < editoers.length; edIndex++) {
                        if (editoers[edIndex].equals(userid))
                            have = true;
                    }
                    if (!have)
                        showGenjinRen();
                } else if (!data.getEditorID().equals(userid)) {
                    showGenjinRen();
                }
            } else {
                showGenjinRen();
            }
        }
    }

    /**
     * Skipped while paused, since the network reply may arrive after the screen has left the
     * foreground.
     */
    private void showGenjinRen() {
        if (!isShow)
            return;
        new AlertDialog.Builder(PCallResultActivity.this)
                .setPositiveButton(getString(R.string.title_confirm), (dialogInterface, i) -> dialogInterface.dismiss())
                .setMessage("此客户已有跟进人")
                .setTitle(AppGlobalVariable.channelName + "提醒您")
                .show();
    }

    /**
     * Queues the recording as a RecordModel only if the file exists and none of the three device
     * or build checks rejects recordings.
     */
    private void saveRecord() {
        if (!TextUtils.isEmpty(fileName)) {
            File recordFile = recordFile(fileName);
            if (recordFile != null) {
                RecordModel recordModel = new RecordModel();
                //存在录音文件时，部分配置不往上传录音信息
                boolean rejectRecord = AppCallLogUtils.getRomVersion();
                boolean mingfu = AppCallLogUtils.getVersion();
                boolean anRuan = PhoneUtil.isAnRuan();
                if (!rejectRecord && !mingfu && !anRuan) {
                    recordModel.setUserId(userid);
                    recordModel.setFilePath(fileName);
                    GreenDaoUtils.insertRecordModel(recordModel);
                }
            }
        }
    }

    /**
     * Warns, after the phone-details reply, when the customer belongs to another user. The dialog
     * is shown only while this activity is alive and not finishing.
     */
    private void isFollow() {
        if (!TextUtils.isEmpty(mData.getUserKey()) && !TextUtils.isEmpty(userid) && !mData.getUserKey().equals(userid)) {
            AlertDialog alertDialog = new AlertDialog.Builder(PCallResultActivity.this)
                    .setPositiveButton("确定", (dialogInterface, i) -> dialogInterface.dismiss())
                    .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                    .setMessage("此客户已有跟进人")
                    .setTitle(AppGlobalVariable.channelName + "提醒您")
                    .create();
            alertDialog.setOwnerActivity(PCallResultActivity.this);
            Activity alertDialogOwnerActivity = alertDialog.getOwnerActivity();
            if (alertDialogOwnerActivity != null && !alertDialogOwnerActivity.isDestroyed() && !alertDialogOwnerActivity.isFinishing()) {
                alertDialog.show();
            }
        }
    }


    /**
     * Needs findIDs to have run first, because it wires the views and the XiaoShouPopup created
     * there.
     */
    @Override
    protected void setListener() {
        next_container.setOnClickListener(this);
        tv_next_contact.setOnClickListener(this);
        ll_yyx.setOnClickListener(this);
        ll_wyx.setOnClickListener(this);
        ll_zlcw.setOnClickListener(this);
        ll_wjt.setOnClickListener(this);
        ll_wmq.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        ll_send.setOnClickListener(this);//短信按钮点击事件
        rlSend.setOnClickListener(this);//短信按钮点击事件
        rl_lianxi.setOnClickListener(this);
        ll_edit.setOnClickListener(this);

        if (PhoneUtil.hide_create_customer()) {
            ll_edit.setVisibility(View.GONE);
        }


        // The chosen progress is kept in progress, and getSendData sends it.
        xiaoShoudialog.setListener(new XiaoShouPopup.XiaoShouListener() {
            @Override
            public void XiaoShouClick(ProgressesModel.DataBean model) {
                progress = model.getId();
                tv_progresses.setText(model.getName());
            }
        });


        mLlBeizhuSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime();
            }
        });
        tv_dongan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pCallDanxuanPopup != null) {
                    pCallDanxuanPopup.showXiaoShouPop();
                }
            }
        });

            //合同号
        mRlHetonghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contract picker answers through onActivityResult with request code 20004.
                Bundle bundle = new Bundle();
                bundle.putString("phone",phone);
                if(mData !=null){
                    bundle.putString("mId",mData.getId());
                    bundle.putString("mName",mData.getCustomerName());
                }
                UIAppManager.start(PCallResultActivity.this, GuanLianAnjianActivity.class,bundle, 20004);
            }
        });

    }

    private TextView tv_next_contact;
    private RelativeLayout rl_parent;

    /**
     * Picks the next-contact time to the minute, with the seconds column hidden. A time that is
     * not a whole minute ahead is rejected and the picker reopens: 30 s ahead gives 0 minutes and
     * is refused, while 90 s gives 1 and is accepted.
     */
    private void showTimePickerView() {
        hideIM();

        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                long minutes = (date.getTime() / 1000 - System.currentTimeMillis() / 1000) / 60;
                if (minutes <= 0) {
                    showTimePickerView();
                    MSToast.show(PCallResultActivity.this, "请重新选择时间");
                    return;
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.US);
                    tv_next_contact.setText(format.format(date));
                    // bookingTime is the string sent to the server and quoted in the reminder;
                    // mNextContactDate is its parsed value, passed to selectNextContact.
                    bookingTime = DateUtils.DateToStringStr(date);
                    if (!TextUtils.isEmpty(bookingTime)) {
                        mNextContactDate = DateUtils.StringTOLong(bookingTime);
                    }
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(false)

                .isCyclic(false)
                .setTitleText("请选择下次沟通时间")
                .setSubmitColor(ContextCompat.getColor(this, R.color.text_blue))
                .setCancelColor(ContextCompat.getColor(this, R.color.text_blue)).build().show();
    }

    /**
     * setCommonData also calls this directly to preselect a tab, so the tab cases must work before
     * labels are loaded.
     */
    @Override
    public void onClick(View view) {

        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_next_contact:
            case R.id.next_container:
                showTimePickerView();
                break;
            case R.id.tv_confirm:
                //跟进
                submitCallResult();
                break;
            case R.id.ll_send:
            case R.id.rl_send:
                DuanXinPopWindow popWindow = new DuanXinPopWindow(this);
                popWindow.setListener(this);
                popWindow.setPhone(phone);

                // With isHeChang the SMS window opens from the HeChang popup's callback; while
                // that popup is showing, the click ends here.
                if (PhoneUtil.isHeChang()) {
                    //判读弹窗是否展示
                    HeChangShouCiPopup heChangPopup = new HeChangShouCiPopup(this);
                    heChangPopup.setType(10);
                    heChangPopup.setCustName(mData.getCustomerName());
                    heChangPopup.setCustPhone(phone);
                    heChangPopup.setListener(new HeChangShouCiPopup.CallHengChangListener() {
                        @Override
                        public void callBack() {
                            if (popWindow != null) {
                                popWindow.showPopup();
                                iv_img.setImageResource(R.mipmap.xiala_p);
                            }
                        }
                    });
                    heChangPopup.showCustomerHcPop();
                    if (heChangPopup.isShow()) return;
                } else {
                    popWindow.showPopup();
                    iv_img.setImageResource(R.mipmap.xiala_p);

                }
                break;
            // Each tab case sets tipType, clears the old selection through restLabelStatus while
            // currentTipType still holds the previous tab, then records the new tab and loads its
            // group. Only this tab and ll_wmq show the next-contact row.
            case R.id.ll_yyx:
                cPager.setVisibility(View.VISIBLE);

                ll_progress.setVisibility(View.VISIBLE);
                next_container.setVisibility(View.VISIBLE);
                rl_lianxi.setVisibility(View.GONE);
                setVisable(tv_yyx, tv_wyx, tv_zlcw, tv_wjt, tv_wmq, v_yyx, v_wyx, v_zlcw, v_wjt, v_wmq);
                tipType = 1;

                // Must come before currentTipType is updated; afterwards both values would match
                // and nothing would be cleared.
                restLabelStatus();
                currentTipType = 1;
                resuleLabelChange(0);
                break;
            case R.id.ll_wyx:
                cPager.setVisibility(View.VISIBLE);

                ll_progress.setVisibility(View.VISIBLE);
                next_container.setVisibility(View.GONE);
                rl_lianxi.setVisibility(View.GONE);
                setVisable(tv_wyx, tv_yyx, tv_zlcw, tv_wjt, tv_wmq, v_wyx, v_yyx, v_zlcw, v_wjt, v_wmq);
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
                setVisable(tv_zlcw, tv_yyx, tv_wyx, tv_wjt, tv_wmq, v_zlcw, v_yyx, v_wyx, v_wjt, v_wmq);
                tipType = 3;
                restLabelStatus();
                currentTipType = 3;
                resuleLabelChange(2);
                break;
            case R.id.ll_wjt:
                cPager.setVisibility(View.VISIBLE);

                ll_progress.setVisibility(View.VISIBLE);
                next_container.setVisibility(View.GONE);
                rl_lianxi.setVisibility(View.GONE);
                setVisable(tv_wjt, tv_yyx, tv_wyx, tv_zlcw, tv_wmq, v_wjt, v_yyx, v_wyx, v_zlcw, v_wmq);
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
                setVisable(tv_wmq, tv_yyx, tv_wyx, tv_zlcw, tv_wjt, v_wmq, v_yyx, v_wyx, v_zlcw, v_wjt);
                tipType = 7;
                restLabelStatus();
                currentTipType = 7;
                resuleLabelChange(5);
                break;
            case R.id.rl_lianxi:
                Intent intent = new Intent(this, PContectsListActivity.class);
                intent.putExtra("comName", mData.getCompany());
                startActivity(intent);
                break;
            case R.id.ll_edit:
                // The editor answers with request code 20000, and onActivityResult replaces mData
                // with its result.
                bundle = new Bundle();
                if (mData != null) {
                    bundle.putParcelable("data", mData);
                }
                bundle.putString("telephone", phone);
                if (taskCallModel != null) {
                    bundle.putInt("callType", 2);
                }
                bundle.putInt("type", 2);
                bundle.putString("name", name);//名字不加密
                bundle.putBoolean("needHide", hiddenPhone);
                UIAppManager.start(this, PCreateContactsActivity.class, bundle, 20000);
                break;
            case R.id.iv_weixin:
                if (mData != null && !TextUtils.isEmpty(phone)) {
                    startActionBridge(phone, mData.getCustomerName());
                }
                break;
            case R.id.iv_qiyeweixin:
                if (mData != null && !TextUtils.isEmpty(phone)) {
                    startQYActionBridge(phone, mData.getCustomerName());
                }
                break;
            case R.id.tv_progresses:
                // When that restriction is configured, a collaborator cannot change progress.
                if (PhoneUtil.hiddenEditCustomer() && UtilsCustomer.isLoginUserEditor(mData)) {
                    MSToast.show("协作人不允许编辑");
                } else
                    xiaoShoudialog.showXiaoShouPop();
                break;
            case R.id.tv_lingqu:
                lingquCustomer();
                break;
            case R.id.ll_lingqu:
                lingquTaskKeHu();
                break;
        }
    }

    /**
     * 领取客户
     */
    private void lingquTaskKeHu() {
        // With tasktype launches it sends the extras' plan and customer ids, and otherwise the
        // task's plan id and mData's id. On code "10000" the gonghai tasks for this number are
        // deleted and the customer is cached, which bindData also reads as already taken.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(tasktype)) {
            params.put("planId", planid);
            params.put("planCustomerId", cusid);
        } else {
            params.put("planId", taskCallModel.getPlanId());
            params.put("planCustomerId", mData.getId());
        }
        IRequest.post(this, RequestPathConfig.RECEIVECUSTOMER, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse baseResponse = GsonUtils.object(result, BaseResponse.class);
                if (baseResponse.getCode().equals("10000")) {
                    mTvYilingqu.setText("已领取");
                    MSToast.show("领取成功");
                    if (mData != null) {
                        try {
                            List<GongHaiTaskModel> gonghaiTaskWithPhone = UtilsCustomer.getGonghaiTaskWithPhone(phone, 0);
                            YunApp.getDaoSession().getGongHaiTaskModelDao().deleteInTx(gonghaiTaskWithPhone);
                            UtilsCustomer.cacheCustomerInfo(mData);//将客户的领取缓存
                        }catch (Exception e){
                            TeldeToLog.e("打印领取错误"+e.getMessage());
                        }
                    }
                } else {
                    MSToast.showCenter(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(String errorStr) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 领取线索
     */
    private void lingquCustomer() {
        // Uses the clue id found by replacePhoneAndInfo; without one nothing is sent. The server
        // message is shown whatever the code.
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(pcclueid)) {
            return;
        }
        params.put("clueId", pcclueid);
        params.put("userId", GreenDaoUtils.getLoginUserId());
        IRequest.post(this, RequestPathConfig.RECEIVECLUE, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                BaseResponse baseResponse = GsonUtils.object(result, BaseResponse.class);
                MSToast.showCenter(baseResponse.getMessage());
            }

            @Override
            public void onError(String errorStr) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * 提交呼叫结果
     */
    private void submitCallResult() {
        // The SMS, the clue event and the dialer broadcast are sent from sendCallResults, only
        // when getSendData reaches submission.
        getSendData();
    }

    /**
     * On a tab change it clears tipName and the selection flags on every page, so a revisited tab
     * shows no stale choice. The flags live on the shared label models and would otherwise
     * persist.
     */
    private void restLabelStatus() {
        if (currentTipType != tipType) {
            tipName = "";
            if (resultLabelLists != null) {
                for (int i = 0; i < resultLabelLists.size(); i++) {
                    List<ResultLabel_Model> list = resultLabelLists.get(i);
                    for (ResultLabel_Model model : list) {
                        model.setSelected(false);
                    }
                }
                if (callResultLabelPager != null)
                    callResultLabelPager.notifyDataSetChanged();
            }
        }
    }

    /**
     * The first text view and indicator are styled as selected and the other four as unselected;
     * callers pass the clicked tab first.
     */
    private void setVisable(TextView tvyes, TextView tvno2, TextView tvno3, TextView tvno4, TextView tvno5, View v_yes, View v_no2, View v_no3, View v_no4, View v_no5) {
        tvyes.setTextColor(Color.parseColor("#1A1A1A"));
        tvyes.setSelected(true);

        tvno2.setTextColor(Color.parseColor("#661A1A1A"));
        tvno3.setTextColor(Color.parseColor("#661A1A1A"));
        tvno4.setTextColor(Color.parseColor("#661A1A1A"));
        tvno5.setTextColor(Color.parseColor("#661A1A1A"));

        tvno2.setSelected(false);
        tvno3.setSelected(false);
        tvno4.setSelected(false);
        tvno5.setSelected(false);

        v_yes.setVisibility(View.VISIBLE);
        v_no2.setVisibility(View.GONE);
        v_no3.setVisibility(View.GONE);
        v_no4.setVisibility(View.GONE);
        v_no5.setVisibility(View.GONE);
    }

    /**
     * Sends whatever is in the message box. isAnRuan builds send through SMSUtils, other builds
     * hand the text to a broadcast, and an empty box sends nothing.
     */
    private void sendGuajiDuanxin() {
        if (meaasgeContent.getText().toString() != null && !TextUtils.isEmpty(meaasgeContent.getText().toString())) {
            ems=meaasgeContent.getText().toString();
            if (!TextUtils.isEmpty(ems)) {
                TeldeToLog.e("发送短信相关内容" + ems);
                if (PhoneUtil.isAnRuan()){
                    SMSUtils.send(YunApp.mContext,phone, ems);
                }else{
                    SendBroadcast.sendSms(YunApp.mContext, phone, ems);
                }
            }
        }
    }

    private void pushEventForClue() {
        //通知线索进行提交入库
        if (mClubModel != null)
            EventBus.getDefault().post(new CallCluePhoneOverEvent(mClubModel));
    }

    /**
     * Builds the upload model from mData plus this screen's inputs. It then submits, or for
     * outgoing isHeChang calls validates first and leaves submission to the HeChang popup's
     * callback. Screen inputs override mData, while contact fields from the call only fill mData's
     * blanks.
     */
    private void getSendData() {
        /**
         * 最后数据 处理
         */
        CustomerModel sendModel = new CustomerModel(mData);

        String tv_hetonghao = mTvHetonghao.getText().toString();
        if (!TextUtils.isEmpty(tv_hetonghao)){
            sendModel.setContract_number(tv_hetonghao);
        }
        if (!TextUtils.isEmpty(callId))
            sendModel.setCallId(callId);

        if (!TextUtils.isEmpty(bookingTime)) {
            sendModel.setBookingTime(bookingTime);
        }

        sendModel.setLastActionTime(DateUtils.getDateString(startDate));

        // Example: " first\nsecond " is trimmed and loses its line break, becoming "firstsecond".
        String str_remark = et_remark.getText().toString();
        if (!TextUtils.isEmpty(str_remark))
            sendModel.setRemarkRecord(str_remark.trim().replaceAll("\\n", ""));

        // Club calls, live or restored with a draft clue id, get data type 9; taskCall or the 9999
        // branch may overwrite it.
        if (mClubModel != null || clubId != null)
            sendModel.setDataType(9);

        //删除掉电话，那么新建的时候就不需要去掉电话字段
        if (TextUtils.isEmpty(mData.getCompany()) && PhoneUtil.isMiuiOrWeiTuPhone() && !TextUtils.isEmpty(contactCompany))
            sendModel.setCompany(contactCompany);
        if (TextUtils.isEmpty(mData.getPosition()) && PhoneUtil.isMiuiOrWeiTuPhone() && !TextUtils.isEmpty(contactPosition))
            sendModel.setPosition(contactPosition);
        if (TextUtils.isEmpty(mData.getRemark()) && PhoneUtil.isMiuiOrWeiTuPhone() && !TextUtils.isEmpty(contactRemark))
            sendModel.setRemark(contactRemark);
        if (TextUtils.isEmpty(mData.getEmail()) && !TextUtils.isEmpty(email))
            sendModel.setEmail(email);

        if (TextUtils.isEmpty(mData.getComAdress()) && !TextUtils.isEmpty(address))
            sendModel.setComAdress(address);
        if (progress != -1)
            sendModel.setProgress(progress);


        // Outgoing isHeChang calls are validated before the popup appears; submitshuju then runs
        // from its callback.
        if (PhoneUtil.isHeChang() && callType == 1) {
            boolean isShow = isPopEditCustomer();
            if (isShow) return;
            HeChangShouCiPopup heChangPopup = new HeChangShouCiPopup(this);
            heChangPopup.setCustName(mData.getCustomerName());
            heChangPopup.setCustPhone(phone);
            if (TextUtils.isEmpty(mData.getCallActionId())) {
                // The popup gets mData's call id when it has one, else this screen's, plus the
                // recording name from getVoiceUrl.
                heChangPopup.setCallActionId(callActionId, startDate, getVoiceUrl(), callType, duration);
            } else {   //从一键跟进中取值
                heChangPopup.setCallActionId(mData.getCallActionId(), startDate, getVoiceUrl(), callType, duration);
            }
            heChangPopup.setCallResult();
            heChangPopup.setListener(new HeChangShouCiPopup.CallHengChangListener() {
                @Override
                public void callBack() {
                    submitshuju(sendModel);
                }
            });
            heChangPopup.showCustomerHcPop();
            if (heChangPopup.isShow()) {
                return;
            }
        } else {
            submitshuju(sendModel);
        }
    }

    /**
     * Returns the recording's file name without its directory and with "amr" turned into "mp3":
     * "/rec/abc.amr" gives "abc.mp3". It returns null when there is no file or no duration.
     */
    private String getVoiceUrl() {
        if (!TextUtils.isEmpty(fileName) && duration > 0) {
            int lastPos = fileName.lastIndexOf("/");
            String voiceUrl = fileName.substring(lastPos + 1).replace("amr", "mp3");
            return voiceUrl;
        } else {
            return null;
        }
    }

    /**
     * Applies rules by dataType, then submits. Local, unknown or unresolved customers (0, 2, -1)
     * need a name and, unless exempt, a label; server customers (1) need a label; 9999 customers
     * reuse a stored last action if present. A failed check only shows a toast or popup and keeps
     * the screen open.
     */
    private void submitshuju(CustomerModel sendModel) {

        // Each isDongYun group adds one form entry with its selected item. If several items are
        // selected the last one wins, and groups without a selection are left out.
        if (PhoneUtil.isDongYun()) {
            List<HangupForms> hangupFormsList = new ArrayList<>();
            if (resultListBeans != null && resultListBeans.size() > 0) {
                for (CallResultRes.DataBean.LabelResultListBean item : resultListBeans) {
                    HangupForms hangupForms = new HangupForms();
                    if (item.getLabelDataList() != null && item.getLabelDataList().size() > 0) {
                        for (CallResultRes.DataBean.LabelResultListBean.LabelDataListBeanX x : item.getLabelDataList()) {
                            if (x.getSelected()) {
                                hangupForms.setLabelId(item.getLabelId());
                                hangupForms.setLabelType(item.getLabelType() + "");
                                hangupForms.setLabelFieldCode(item.getLabelFieldCode());

                                HangupFormsData formsDatas = new HangupFormsData();
                                formsDatas.setDataId(x.getDataId());
                                formsDatas.setDataFieldCode(x.getDataFieldCode());
                                formsDatas.setDataValue(x.getDataName());
                                hangupForms.setDataValues(Arrays.asList(formsDatas));
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(hangupForms.getLabelId())) {
                        hangupFormsList.add(hangupForms);
                    }
                }
            }
            String hangpJson = GsonUtils.toJson(hangupFormsList);
            sendModel.setDongAnHangupFormsJson(hangpJson);
            TeldeToLog.e("打印数据"+hangpJson);
        }


        if (dataType == -1 || dataType == 2 || dataType == 0) {      //该手机号未在客户管理模块中存在
            // On these customers, result tab 5 skips all checks.
            if (tipType == 5) {
                sendModel.setActionType(tipType);
                sendModel.setLastAction(tipName);
                sendCallResults(sendModel);
                return;
            }
        }

        if (dataType == -1 || dataType == 2 || dataType == 0) {
            if (isPopEditCustomer()) return;
            //判断是否是电话任务逻辑.

            if (taskCallModel != null) {
                taskCall(sendModel);
            }


            if (!PhoneUtil.isYonYouBipCompany()) {
                sendModel.setActionType(tipType);
                sendModel.setLastAction(tipName);
            }

            sendCallResults(sendModel);

        } else if (dataType == 1) {
            //判断是否是电话任务逻辑
            if (!PhoneUtil.isYonYouBipCompany()) {
                if (!needNotLableWhenNoInsterst()) {
                    if (TextUtils.isEmpty(tipName)) {
                        MSToast.show(this, "请选择联系结果标签");
                        return;
                    }
                }
                sendModel.setActionType(tipType);
                sendModel.setLastAction(tipName);
            }
            if (taskCallModel != null) {
                taskCall(sendModel);
            } else {
                sendModel.setPlanId(mData.getPlanId());
                sendModel.setActState(mData.getActState());
            }
            sendCallResults(sendModel);

        } else if (dataType == 9999) {//不论本地客户是否是公海的，都提交，不去网络查询一遍了

            if (PhoneUtil.isYonYouBipCompany()) {

            } else {
                // A customer that already has a last action keeps it and is sent as action type 1,
                // so no new label is required.
                if (mData.getActionType() != null && mData.getActionType() > 0 && !TextUtils.isEmpty(mData.getLastAction())) {
                    sendModel.setActionType(1);
                    sendModel.setLastAction(mData.getLastAction());
                } else {
                    if (!needNotLableWhenNoInsterst()) {

                        if (TextUtils.isEmpty(tipName)) {
                            MSToast.show(this, "请选择联系结果标签");
                            return;
                        }
                    }
                    sendModel.setActionType(tipType);
                    sendModel.setLastAction(tipName);
                }
            }


            if (taskCallModel != null) {
                sendModel.setPlanId(taskCallModel.getPlanId());
                sendModel.setActState(taskCallModel.getActState());
                sendModel.setDataType(2);
                String planSource = taskCallModel.getPlanSource();
                if (TextUtils.equals("1", planSource)) {
                    sendModel.setDataType(8);
                }

            }
            sendCallResults(sendModel);
        }
    }

    /**
     * 手动新建客户和完善客户信息
     */
    private boolean isEditPop() {
        // Blocks submission while the number or customer name is missing. It shows a popup whose
        // confirm opens the editor (request 20000) and returns true. With both present it returns
        // false and shows nothing.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(mData.getCustomerName())) {
            return false;
        }
        PublicPopup popup = new PublicPopup(this);
        popup.setTitle("请补全用户信息，前往补全");
        popup.setCancelGone(true);
        popup.showPublicPop();
        popup.setListner(new PublicPopup.DialogClickListner() {
            @Override
            public void dialogItemSuccessClick() {
                Intent mIntent = new Intent();
                mIntent.putExtra("type", 2);
                Bundle bd = new Bundle();
                bd.putParcelable("data", mData);
                mIntent.putExtra("telephone", phone);

                if (taskCallModel != null) {
                    bd.putInt("callType", 2);
                }
                mIntent.putExtras(bd);
                mIntent.setClass(PCallResultActivity.this, PCreateContactsActivity.class);
                startActivityForResult(mIntent, 20000);
                tv_name.setVisibility(View.VISIBLE);
                tv_name.setText("未知");
            }

            @Override
            public void dialogItemCancleClick() {
            }
        });
        return true;
    }

    /**
     * True means stop: either the customer-info popup was shown or a required label is missing.
     * isYonYouBipCompany skips the label check.
     */
    private boolean isPopEditCustomer() {
        if (isEditPop()) {
            return true;
        } else if (PhoneUtil.isYonYouBipCompany()) {
        } else {
            if (!needNotLableWhenNoInsterst()) {
                if (TextUtils.isEmpty(tipName)) {
                    MSToast.show(this, "请选择联系结果标签");
                    return true;
                }
            }
        }
        return false;
    }

    //电话任务的处理方式
    private void taskCall(final CustomerModel sendModel) {
        //判断是不是电话任务来源
        if (taskCallModel != null) {
            sendModel.setPlanId(taskCallModel.getPlanId());
            sendModel.setActState(taskCallModel.getActState());
            // Maps the task's data source to the upload data type: 1 and 6 give 0, 2 gives 1, 3
            // gives 3, 4 gives 2, and other values leave it as it was. Plan source "1" then
            // overrides it with 8.
            if (taskCallModel.getDataSoure() != null) {
                switch (taskCallModel.getDataSoure()) {
                    case 1:
                    case 6:
                        sendModel.setDataType(0);
                        break;
                    case 2:
                        /** type 2 的时候对应的是 本人协作的任务，需要给接口返回 1   不是本人协作的任务，给接口任务来源设置状态 （0，1，2，3）*/
                        sendModel.setDataType(1);
                        break;
                    case 3:
                        sendModel.setDataType(3);
                        break;
                    case 4:
                        sendModel.setDataType(2);
                        break;
                }
            }

            String planSource = taskCallModel.getPlanSource();
            if (TextUtils.equals("1", planSource)) {
                sendModel.setDataType(8);
            }
        }

        // Only tab 1 carries the booking time, which is still null if no time was picked.
        if (tipType == 1) {
            sendModel.setBookingTime(bookingTime);
        }
    }

    /**
     * @return 触发不需要标签计划的条件
     */
    private boolean needNotLableWhenNoInsterst() {
        // Only tab 2 can waive the label, and only when the configuration allows it; every other
        // tab needs a label.
        boolean result = false;
        if (tipType == 2) {
            result = PhoneUtil.needNotLableWhenNoInsterst();
        }

        return result;
    }

    /**
     * Customer from the call-board cache; only used for comType and missing names in the dialer
     * broadcast.
     */
    CustomerModel mCallBoardModel;

    /**
     * Request 20000 is the editor: its model replaces mData, and a non-null one rebinds with
     * isOnActivityResult set. Request 20004 is the contract picker: its number is shown and stored
     * on mData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20000) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    CustomerModel customerInfoForResult = bundle.getParcelable("model");
                    mData = customerInfoForResult;
                    if (null != customerInfoForResult) {
                        isOnActivityResult = true;
                        name = mData.getCustomerName();
                        bindData();
                    }
                }
            }
        } else if (requestCode == 20004) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String contract_number = data.getStringExtra("contact_number");
                    if (!TextUtils.isEmpty(contract_number)) {
                        mTvHetonghao.setText(contract_number);
                        if (mData!=null){
                            name = mData.getCustomerName();
                            mData.setContract_number(contract_number);
                        }
                    }
                }
            }
        }
    }


    /**
     * MD5 of userid, phone and start time concatenated, so one user's call always maps to the same
     * id.
     */
    private String getUUIDStr(String phone, long startDate) {
        String data = userid + phone + startDate;
        data = AppFunctionUtils.md5Decode(data);
        return data;
    }


    /**
     * Shows four of the five tabs; ll_wjt is left to callResult.
     */
    private void preShowLabel() {
        ll_label.setVisibility(View.VISIBLE);
        ll_yyx.setVisibility(View.VISIBLE);
        ll_wyx.setVisibility(View.VISIBLE);
        ll_zlcw.setVisibility(View.VISIBLE);
        ll_wmq.setVisibility(View.VISIBLE);
        cPager.setVisibility(View.VISIBLE);
        if (PhoneUtil.isYonYouBipCompany()) {
            tv_follow.setVisibility(View.GONE);
            ll_label.setVisibility(View.GONE);
            cPager.setVisibility(View.GONE);
            rl_changeprogress.setVisibility(View.GONE);
        }
    }

    /**
     * Stays -1 until a next-contact time is picked; selectNextContact ignores negative values.
     */
    private long mNextContactDate = -1;

    /**
     * Final submission. The draft is removed first so the submitted call is not offered again as a
     * draft, then the SMS, reminder, cache updates and upload model follow. finishSubmit calls
     * finish(), which only schedules the close, so the clue event and dialer broadcast after it
     * still run.
     */
    private void sendCallResults(final CustomerModel model) {
        //提交下就删除本地
        GreenDaoUtils.delUnCommitedCallResult(phone);
        sendGuajiDuanxin();

        selectNextContact(model, mNextContactDate);

        // Local customers are always re-cached. Otherwise only a tab-1 result outside tasks is
        // cached, and club or task customers only refresh an entry that already exists.
        if (dataType == 0) {
            UtilsCustomer.cacheCustomerInfo(model);
        } else if (dataType == -1 || dataType == 1 || dataType == 2) {
            if (tipType == 1 && taskCallModel == null) {
                UtilsCustomer.cacheCustomerInfo(model);
            }
            if (mClubModel != null || taskCallModel != null) {
                if (!TextUtils.isEmpty(phone) && UtilsCustomer.getCustomerInfoFromCache(phone) != null)
                    UtilsCustomer.cacheCustomerInfo(model);
            }
        }
        CustomerSynchroModel customerSynchroModel;

        // With the new task flow, cellPhone3 is set to "planid" for task results and to "" for
        // others.
        if (RequestConfig.isNewTask) {
            if (taskCallModel != null) {
                model.setCellPhone3("planid");
            } else {
                model.setCellPhone3("");
            }
        }

        customerSynchroModel = new CustomerSynchroModel(model);

        if (!TextUtils.isEmpty(phone)) {
            customerSynchroModel.setCellPhone(phone);//电话号码特殊处理
        }

        customerSynchroModel.setIsMissedCall(isMissedCall);
        customerSynchroModel.setCallType(callType);
        // the call's start (getSendData), which the copy above leaves out
        customerSynchroModel.setLastActionTime(model.getLastActionTime());
        if (!TextUtils.isEmpty(jdCustomField)) {
            customerSynchroModel.setJdCustomField(jdCustomField);
        }
        if (!TextUtils.isEmpty(model.getHangupFormJson())) {
            customerSynchroModel.setHangupFormJson(model.getHangupFormJson());
        }

        //移动结果推送用的workOrderId
        if (!TextUtils.isEmpty(workOrderId))
            customerSynchroModel.setWorkOrderId(workOrderId);

        // Status 6 is set on every submitted result.
        customerSynchroModel.setStatus(6);

        // When GuanLianLianXiRenFragment's static type is 2, the result is linked to that
        // fragment's plan customer.
        if (GuanLianLianXiRenFragment.type == 2) {
            customerSynchroModel.setCustomerType(2);
            customerSynchroModel.setRelationContactsId(GuanLianLianXiRenFragment.planCustomerId);
        }

        finishSubmit(customerSynchroModel);

        pushEventForClue();

        sendBroadCast2Yubing();
    }

    /**
     * 整个通话结束的位置
     *
     * @param cuSyModel
     */
    private void finishSubmit(CustomerSynchroModel cuSyModel) {
        //同步通话记录
        UtilsCustomer.synchroContactsNumber(cuSyModel);

        // The upload request goes to CallLogManager as action 1 with the synchro model.
        Bundle bundle = new Bundle();
        bundle.putInt("action", 1);
        bundle.putParcelable("callResult", cuSyModel);

        Intent intent = new Intent();
        intent.putExtra("content", bundle);
        CallLogManager.getInstance().uploadCalllogService(intent);


        // One task-status record per submission. tasktype launches send the extras' ids and the
        // remark box text, trimmed and without line breaks. Phone tasks take plan and customer ids
        // from the model, and otherwise planid and cusid stay as they were.
        List<TaskSaveCallModel> mSaveCallModel = new ArrayList<>();
        String mobileRemark = cuSyModel.getRemarkRecord();
        if (!TextUtils.isEmpty(tasktype)) {
            mobileRemark = et_remark.getText().toString();
            if (!TextUtils.isEmpty(mobileRemark)) {
                mobileRemark = mobileRemark.trim().replaceAll("\\n", "");
            }
        } else if (taskCallModel != null) {/*针对电话任务*/
            planid = cuSyModel.getPlanId();
            cusid = cuSyModel.getId();
        }
        mSaveCallModel.add(new TaskSaveCallModel(planid, cusid, cuSyModel.getActionType(), cuSyModel.getProgress(), cuSyModel.getBookingTime(), mobileRemark));
        CallLogManager.uploadSaveCallStatus(mSaveCallModel);

        EventBus.getDefault().post("callResultlog");

        sendAndFinish();
    }

    /**
     * 最后发广播和finish一条龙
     */
    private void sendAndFinish() {
        // Tabs 1, 2, 3, 4 and 6 also send the task and customer-detail broadcasts; other tabs only
        // send sendAll. The activity always finishes.
        if (tipType == 1
                || tipType == 2
                || tipType == 3
                || tipType == 4
                || tipType == 6) {
            sendTaskBroadcast();
            SendBroadcast.sendCustomerDetails(this, phone);
        }
        SendBroadcast.sendAll(this);
        finish();
    }

    /**
     * 发送广播
     */
    private void sendBroadCast2Yubing() {
        // Explicit broadcast to the dialer package. originPhone is preferred over phone, which the
        // X or jdCallResultModel lookups may have replaced.
        Intent broadIntent = new Intent("com.teldeto.enterprisep.broadcast.commitcall");
        broadIntent.setPackage(ConstantValue.DIALER_PACKAGE_NAME);
        broadIntent.putExtra("number", TextUtils.isEmpty(originPhone) ? phone : originPhone);
        broadIntent.putExtra("tipType", tipType + "");

        if (mData != null) {
            broadIntent.putExtra("customerName", mData.getCustomerName());
            broadIntent.putExtra("company", mData.getCompany());
            broadIntent.putExtra("position", mData.getPosition());
            broadIntent.putExtra("groups", mData.getGroups());
            broadIntent.putExtra("userkey", mData.getUserKey());
            broadIntent.putExtra("userName", mData.getUserName());
        }

        String comType = "";
        if (mClubModel != null) {
            comType = "0";
        } else if (taskCallModel != null) {
            comType = "1";
        } else if (mCallBoardModel != null) { //电话通讯录"跟进"所得的客户
            comType = mCallBoardModel.getComType();
            if (TextUtils.isEmpty(mData.getCustomerName())) {
                broadIntent.putExtra("customerName", mCallBoardModel.getCustomerName());
                broadIntent.putExtra("company", mCallBoardModel.getCompany());
                broadIntent.putExtra("position", mCallBoardModel.getPosition());
            }
        }

        // comType is only sent for non-tab-1 results on numbers missing from the customer cache.
        // Tab 2 without a club model sends "1", tab 7 sends "", and other tabs send the source's
        // type: club "0", task "1", or the call-board model's own. A non-empty mComType always
        // wins; for example, tab 3 on an uncached task number sends "1".
        String sendComType = "";
        if (tipType != 1 && UtilsCustomer.getCustomerInfoFromCache(phone) == null) {
            if (tipType == 2 && mClubModel == null) {
                sendComType = "1";
            } else if (tipType != 7) {
                sendComType = comType;
            }
        }

        broadIntent.putExtra("comType", !TextUtils.isEmpty(mComType) ? mComType : sendComType);
        TeldeToLog.e("发送广播:com.teldeto.enterprisep.broadcast.commitcall" + "comType : " + sendComType + "tipType : " + tipType);
        sendBroadcast(broadIntent);
    }

    /**
     * 按任务来源给任务列表发送对应广播
     */
    private void sendTaskBroadcast() {
        // Sources 1 to 4 send sendTaskConduct. Source 6 sends sendTaskCloudPin, with the task's
        // index when set, and then sendTaskConduct. Tab 4 adds one more sendTaskConduct, and
        // nothing is sent without a task source.
        if (taskCallModel != null && taskCallModel.getDataSoure() != null) {
            switch (taskCallModel.getDataSoure()) {
                case 1:
                case 2:
                case 4:
                case 3:
                    SendBroadcast.sendTaskConduct(this);
                    break;
                case 6:
                    if (taskCallModel.getIndex() != null) {
                        SendBroadcast.sendTaskCloudPin(this, taskCallModel.getIndex());
                    } else {
                        SendBroadcast.sendTaskCloudPin(this);
                    }
                    SendBroadcast.sendTaskConduct(this);
                    break;
            }

            if (tipType == 4) {
                SendBroadcast.sendTaskConduct(this);
            }
        }
    }

    /**
     * 如果是新建 的情况
     */
    private void requestCheckPhoneDetails() {

        // A non-empty reply marks the customer as server-known (dataType 1), rebinds and checks
        // the follower. An empty reply marks the number unknown (dataType 2). Only success is
        // handled here.
        AppFunctionUtils.getCustomerFromNet(phone, new AppFunctionUtils.ResponseListener() {
            @Override
            public void success(String callResult) {
                if (!TextUtils.isEmpty(callResult)) {
                    dataType = 1;
                    mData = GsonUtils.object(callResult, CustomerModel.class);
                    bindData();
                    isFollow();
                } else {
                    dataType = 2;
                    bindData();
                }
            }

        });
    }



    /**
     * Null when the path does not exist, which makes saveRecord skip the recording.
     */
    private File recordFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            return file;
        } else {
            return null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Gates showGenjinRen, so replies arriving while paused open no dialog.
        isShow = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }


    /**
     * 微信跳转
     *
     * @param phone 手机号
     */
    private void startActionBridge(String phone, String name) {
        AppFunctionUtils.startCoverAddPhone(this, null, hiddenPhone, hiddenPhone, phone, name);
    }

    /**
     * 企业微信跳转
     *
     * @param phone 手机号
     */
    private void startQYActionBridge(String phone, String name) {
        AppFunctionUtils.startQiweiAddPhone(this, phone, null, hiddenPhone, hiddenPhone, name);
    }

    @Override
    public void onDestroy() {
        // Stops and frees the recognizer so no listening session outlives the screen.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHomeClick() {

        // The home key closes the screen without submitting; the draft saved by bindData remains.
        finish();
    }

    @Override
    public void onRecentClick() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean dontCheckoutCallResultActivity() {
        return true;
    }

    interface CallPhoneListener {
        void callBack(CallPhone callPhone);
    }

    class CallPhone {
        long startTime;

        int duration;

        public CallPhone(long startTime, int duration) {
            this.startTime = startTime;
            this.duration = duration;
        }
    }

}

/*
 * Handles the end of a phone call on a background worker: it reads the call's details from the
 * intent's "content" bundle, works out which customer record the call belongs to, and queues
 * uploads of the call log and the call result to CallLogService. onHandleIntent runs four steps in
 * a fixed order: initLocalVariable resets the per-call fields, setContentView fills them from the
 * bundle, app-wide state and per-number caches, initData chooses the customer data (mData) and its
 * origin (dataType), and onClick builds and sends the result. The instance fields are the state
 * these steps share. When the customer is not cached locally and the network is available, the
 * worker blocks for up to 30 seconds on a server lookup before the result is built. Each handled
 * intent ends with a broadcast to the dialer package carrying the number, customer details and
 * result type.
 */
package com.teldeto.module_phone.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.teldeto.YunApp;
import com.teldeto.common.constant.ConstantValue;
import com.teldeto.common.refactoring.AppCallLogUtils;
import com.teldeto.common.refactoring.AppContactsUtils;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.event.CallCluePhoneOverEvent;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CallLogModel;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.model.bean.LLAddressPhoneDB;
import com.teldeto.model.bean.PhoneConfig;
import com.teldeto.model.bean.RecordModel;
import com.teldeto.model.bean.ResultLabel_Model;
import com.teldeto.model.bean.TaskCallModel;
import com.teldeto.model.response.CustomerDetailsResponse;
import com.teldeto.module_phone.activity.PCallResultActivity;
import com.teldeto.networklibs.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles intents one at a time on the IntentService worker thread and reuses this instance's
 * fields for each call, which is why every call starts by resetting them.
 */
public class CommitCallResultService extends IntentService {

    /**
     * Reset to an empty list for each call; getDefaultTipName uses the first label's tipName when
     * the list has entries and falls back to 挂机 otherwise.
     */
    private List<ResultLabel_Model> resultLabelList;
    //手机号
    private String phone; //拨打的电话
    //文件名
    private String fileName;
    //名字
    private String name;
    //录音文件
    private File recordFile;
    /**
     * Set from the per-number task cache in setContentView; the four models below are filled by
     * one else-if chain, so at most one of them is non-null for a call.
     */
    private TaskCallModel taskCallModel;
    /**
     * Grab-order model; when set, initData skips the call-log upload and onClick sends its own
     * result instead of going through getSendData.
     */
    private CustomerModel qiangDanModel;
    /**
     * Clue model; when set, the result is sent with dataType 9, is never marked missed, and a
     * CallCluePhoneOverEvent is posted.
     */
    private CustomerModel mClubModel;
    /**
     * Call-board model; only sendBroadCast2Yubing reads it, for comType and for names when mData
     * has none.
     */
    private CustomerModel mCallBoardModel;
    /**
     * Phone config row read again for each call; its auto-commit flag sets the starting tipType.
     */
    private PhoneConfig unique;

    /**
     * Result type sent as actionType and in the dialer broadcast; it holds one of the constants
     * below or 0, which is used when the number is in the address-phone table or auto commit is
     * configured as 1.
     */
    private int tipType = Maintain;//挂机 预约 电话拨打不通 成交 需要进行同步的
    private String tipName;
    private String bookingTime;
    /**
     * Only the grab-order result sends this, and nothing in the shown code changes it from -1.
     */
    private int progress = -1;
    /**
     * Derived in getUUIDStr from user, number and start time; the same id goes into the call log,
     * the result and the lookup of a stored recording url.
     */
    private String callActionId; //操作Id
    /**
     * Normalised in setContentView: a bundle value of 2 becomes 0, 1 stays 1, other values pass
     * through.
     */
    private Integer callType; //通话类型
    private long startDate; //通话开始时间
    private long duration;
    private String callId;
    private String email;
    private String address;
    private String source;
    private String callerNumber;  //展示用的号码
    private boolean isMissedCall = false;
    private String contactPosition;
    private String contactCompany;
    private String contactRemark;
    /**
     * PHONE or TELEPHONE depending on StringUtils.checkMobile; TELEPHONE makes the Phone result
     * branch copy the raw number into cellPhone.
     */
    private PCallResultActivity.NumerEnum numerEnum;
    // custormer的数据及类型
    private CustomerModel mData  = new CustomerModel();
    /**
     * Picks the branch in getSendData and the caching rule in sendCallResults; -1 means no lookup
     * was done or the lookup produced nothing.
     */
    private int dataType = -1;//0缓存  1联网  2网络获取失败


    /**
     * Result type codes; sendCallResults and sendTaskBroadcast choose which refresh broadcasts to
     * send from them.
     */
    private static final int Maintain = 1;
    private static final int Else = 2;
    private static final int Deal = 3;
    private static final int Dispatch = 4;
    private static final int Phone = 5;
    /**
     * The string names the IntentService worker thread.
     */
    public CommitCallResultService() {
        super("CommitCallResultService");
        numerEnum = PCallResultActivity.NumerEnum.PHONE;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, which IntentService can deliver after a restart, is ignored before any
        // field is touched.
        if (Objects.isNull(intent)) {
            return;
        }

        // Committing is the default; only a bundle that explicitly holds isCommit=false turns it
        // off, and then the call log, recording and result sync are skipped while the per-number
        // caches are still consumed and the clue event and dialer broadcast still go out.
        boolean isCommit = true;
        Bundle content = intent.getBundleExtra("content");
        if (content != null && !content.getBoolean("isCommit", true)) {
            isCommit = false;
        }

        // Must run first so values from the previous intent do not leak into this call, since the
        // same instance handles every queued intent.
        initLocalVariable();

        // Order matters: initData needs phone, duration and the cached models from setContentView,
        // and onClick needs mData and dataType from initData.
        setContentView(intent);
        initData(isCommit);
        onClick(isCommit);
    }

    /**
     * The email, address and contact fields are not reset here; setContentView overwrites them
     * only when the intent carries a bundle.
     */
    private void initLocalVariable() {
        resultLabelList = new ArrayList<>();
        phone = "";
        callActionId = "";
        // custormer的数据及类型
        mData = new CustomerModel();
        tipName = "";
        bookingTime = "";
        progress = -1;
        dataType = -1;//0缓存  1联网  2网络获取失败
        isMissedCall = false;
        startDate = 0;
        duration = 0;
        callType = 0;
        fileName = "";
        name = "";
        recordFile = null;
        taskCallModel = null;
        qiangDanModel = null;
        mClubModel = null;
        mCallBoardModel = null;
        callId = "";
        source = "";
        callerNumber = "";

        unique = DatabaseUtils.queryPhoneConfig();
        // tipType starts as Maintain unless a config row exists with auto_commit_no_intent exactly
        // 1, in which case it starts at 0.
        if (unique == null || unique.getAuto_commit_no_intent() == null || unique.getAuto_commit_no_intent() != 1) {
            tipType = Maintain;
        }else {
            tipType = 0;
        }
    }


    /**
     * Reads the call details from the bundle, then lets app-wide state, local contacts and the
     * per-number caches override them; the last steps derive callActionId and may force tipType to
     * 0.
     */
    protected void setContentView(Intent intent) {
        Bundle bundle = intent.getBundleExtra("content");
        if (Objects.nonNull(bundle)) {
            phone = bundle.getString("number");
            startDate = bundle.getLong("start");
            callType = bundle.getInt("callType");
            fileName = bundle.getString("filename");
            callId = bundle.getString("callId");
            TeldeToLog.e("外呼callId初次 = " + callId);

            // The global model's callId replaces the bundle's only when the model was stamped
            // before this call started and has a non-empty callId.
            if (YunApp.model != null && YunApp.model.time != null && startDate > YunApp.model.time && !TextUtils.isEmpty(YunApp.model.callId)) {
                //----------------重要-------------------
                callId = YunApp.model.callId;
                //----------------重要-------------------
            }
            TeldeToLog.e("外呼callId赋值 = " + callId);
            duration = bundle.getLong("duration");
            name = bundle.getString("name");
            source = bundle.getString("source");
            callerNumber = bundle.getString("callerNumber");
            address = bundle.getString("address");
            email = bundle.getString("email");
            contactPosition = bundle.getString("title");
            contactCompany = bundle.getString("company");
            contactRemark = bundle.getString("remark");

            // A non-empty source on the app-wide call model wins over the bundle's source.
            if (YunApp.callModel != null && !TextUtils.isEmpty(YunApp.callModel.getSource())) {
                source = YunApp.callModel.getSource();
            }

            // A source of the form "abc-xyz" is split into source "abc" and name "xyz"; with more
            // dashes, as in "a-b-c", only the first two parts are kept.
            if (!TextUtils.isEmpty(source) && source.contains("-")) {
                String[] split = source.split("-");
                if (Objects.nonNull(split) && split.length > 1) {
                    source = split[0];
                    name = split[1];
                }
            }

            // 外呼开启且号码以0开头时，改用绑定号码
            String tmpPhone = (String) SPUtils.getCache(YunApp.mContext, "waihu", "");
            // With the "waihu" cache set to "open", a number starting with 0 is replaced by the
            // number cached under the bind key, or by "" when no bind key is set, and callType
            // becomes 2, which the normalisation below turns into 0.
            if (!TextUtils.isEmpty(tmpPhone) && tmpPhone.equals("open") && phone.startsWith("0")) {
                phone = TextUtils.isEmpty(YunApp.bindNum) ? "" :(String) SPUtils.getCache(YunApp.mContext, YunApp.bindNum, "");
                callType = 2;
            }

            //如果本地存在此手机号，那么对以下的信息赋值
            Map<String, Object> nameFromMobile = null;
            try {
                // A matching local contact overrides name, company, position and remark; a key
                // missing from the map sets the field to null, and any exception keeps the bundle
                // values.
                nameFromMobile = AppContactsUtils.getNameFromPhone(phone);
                if (nameFromMobile != null) {
                    name = (String) nameFromMobile.get("name");
                    contactCompany = (String) nameFromMobile.get("company");
                    contactPosition = (String) nameFromMobile.get("position");
                    contactRemark = (String) nameFromMobile.get("remark");
                }
            } catch (Exception e) {
            }

            TeldeToLog.e("class" + getClass().getName() +
                    "上传到后台的所有参数" + "callActionId=" + callActionId + "phone=" + phone
                    + "startDate=" + startDate + "callType=" + callType + "fileName=" + fileName + "callId=" + callId
                    + "duration=" + duration + "name=" + name + "callerNumber=" + callerNumber + "source=" +
                    source);

            if (callType == 2) {
                callType = 0;
            } else if (callType == 1) {
                callType = 1;
            }
            //未接为0;
            if (duration > 0) {
                isMissedCall = false;
                duration = duration / 1000;
                if (duration == 0) {
                    duration = 1;
                }
            } else {
                isMissedCall = true;
            }
        }

        //虚拟外呼
        if (!TextUtils.isEmpty(CacheManager.getTaskCallModel(phone))) {
            String sTaskCallModel = CacheManager.getTaskCallModel(phone);
            if (!TextUtils.isEmpty(sTaskCallModel)) {
                taskCallModel = GsonUtils.object(sTaskCallModel, TaskCallModel.class);
            }
            CacheManager.saveTaskCallModel(phone, null);
        }

        //呼叫抢单
        else if (!TextUtils.isEmpty(CacheManager.getQiangDanCallModel(phone))) {
            String sTaskCallModel = CacheManager.getQiangDanCallModel(phone);
            if (!TextUtils.isEmpty(sTaskCallModel)) {
                qiangDanModel = GsonUtils.object(sTaskCallModel, CustomerModel.class);
            }
            CacheManager.saveQiangDanCallModel(phone, null);
        }
        //线索
        else if (!TextUtils.isEmpty(CacheManager.getClubCallModel(phone))) {
            String sTaskCallModel = CacheManager.getClubCallModel(phone);
            if (!TextUtils.isEmpty(sTaskCallModel)) {
                mClubModel = GsonUtils.object(sTaskCallModel, CustomerModel.class);
            }
            CacheManager.saveClubCallModel(phone, null);
        }
        else if (!TextUtils.isEmpty(CacheManager.getCallBoardModel(phone))) {
            String sTaskCallModel = CacheManager.getCallBoardModel(phone);
            if (!TextUtils.isEmpty(sTaskCallModel)) {
                mCallBoardModel = GsonUtils.object(sTaskCallModel, CustomerModel.class);
            }
            CacheManager.saveCallBoardModel(phone, null);
        }
        // Computed only now because phone may have been replaced above.
        callActionId = getUUIDStr(phone, startDate);

        List<LLAddressPhoneDB> list = null;
        try {
            //查询现有列表中，是否有相同的手机号
            list = DatabaseUtils.queryAddressPhone(phone);
        } catch (Exception e) {
        }
        // A number found in the address-phone table forces tipType to 0 whatever the config said;
        // a failed query leaves tipType unchanged.
        if (list != null && list.size() > 0) {
            tipType = 0;
        }
    }


    /**
     * Queues the call-log upload, stores the recording entry, and chooses mData: the grab model,
     * then the task model, then the clue model, then a cache or server lookup.
     */
    protected void initData(boolean isCommit) {
        //非抢单时上传通话记录
        if (isCommit && qiangDanModel == null) {
            String loginCompany = AppFunctionUtils.getLoginCompany();
            Intent intent = new Intent(this, CallLogService.class);
            Bundle bundle = new Bundle();
            CallLogModel callLogModel = new CallLogModel();

            // The url is the file name without its directory, with "amr" replaced by "mp3":
            // "/rec/abc.amr" becomes "abc.mp3". It is only set for a connected call with a file.
            if (!TextUtils.isEmpty(fileName) && duration > 0) {
                String url = fileName.substring(fileName.lastIndexOf("/") + 1);
                url = url.replace("amr", "mp3");
                callLogModel.setUrl(url);
            }
            callLogModel.setRecordFrom(22);
            callLogModel.setCallActionId(callActionId);
            callLogModel.setCellPhone(phone);
            callLogModel.setCallId(callId);
            callLogModel.setCallType(callType);
            callLogModel.setCallerNumber(callerNumber);
            callLogModel.setCallSeconds((int) duration);
            callLogModel.setCompanyCode(loginCompany);
            callLogModel.setMissedCall(isMissedCall);
            callLogModel.setLastActionTime(DateUtils.getDateString(startDate));

            // Action 0 tells CallLogService this bundle carries a call log; results use action 1.
            bundle.putInt("action", 0);
            bundle.putParcelable("callLog", callLogModel);
            intent.putExtra("content", bundle);

            // From API 26 a service started from the background has to be started as a foreground
            // service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }

        }


        //录音
        if (isCommit && !isMissedCall) {
            saveRecord();
        }

        // With an empty number mData stays a blank model and dataType stays -1.
        if (!TextUtils.isEmpty(phone)) {
            if (StringUtils.checkMobile(phone)) {
                mData.setCellPhone(phone);
                numerEnum = PCallResultActivity.NumerEnum.PHONE;
            } else {
                mData.setTelephone(phone);
                numerEnum = PCallResultActivity.NumerEnum.TELEPHONE;
            }
            // The grab and clue models replace mData entirely, dropping the number set just above;
            // a task model without a nested model keeps it. A call-board call falls through to
            // getDB.
            if (qiangDanModel != null) {
                mData = qiangDanModel;
            } else if (taskCallModel != null) {
                if (taskCallModel.getModel() != null) {
                    mData = taskCallModel.getModel();
                } else {
                    mData.setCellPhone(phone);
                }
            }else if(mClubModel != null){
                mData = mClubModel;
            }else {
                getDB();
            }
        }

    }


    /**
     * Stores a recording entry only when the file exists on disk: grab-order recordings carry the
     * grab model's ids, and other recordings are stored only when both rom checks return false.
     */
    private void saveRecord() {
        String mUserId = AppFunctionUtils.getLoginUserId();
        if (fileName != null && !TextUtils.isEmpty(fileName)) {
            recordFile = recordFile(fileName);
            if (recordFile != null) {
                RecordModel record = new RecordModel();
                //抢单
                if (qiangDanModel != null) {
                    record.setCallActionId(qiangDanModel.getCallActionId());
                    record.setPlanCustomerId(qiangDanModel.getId());
                    record.setIsQiang(true);
                    record.setFilePath(fileName);
                    record.setCallSeconds((int) duration);
                    DatabaseUtils.insertRecordModel(record);
                } else {
                    boolean romVersion = AppCallLogUtils.getRomVersion();
                    boolean version = AppCallLogUtils.getVersion();
                    if (!romVersion && !version) {
                        record.setUserId(mUserId);
                        record.setFilePath(fileName);
                        DatabaseUtils.insertRecordModel(record);
                    }
                }
            }
        }

    }


    /*
     * 提交通话结果
     * */
    public void onClick(boolean isCommit) {
        // 抢单
        if (isCommit && qiangDanModel != null) {
            // Grab-order result built straight from the call fields; its id is mData's pool id,
            // which initData has set to the grab model when the number is non-empty.
            CustomerSynchroModel synchroModel = new CustomerSynchroModel();
            synchroModel.setIsQiang(true);
            synchroModel.setId(mData.getPoolId());
            synchroModel.setActionType(tipType);
            synchroModel.setLastAction(tipName);
            synchroModel.setProgress(progress);
            synchroModel.setBookingTime(bookingTime);
            synchroModel.setCallSeconds((int) duration);
            synchroModel.setRecordFrom(22);
            if (!TextUtils.isEmpty(email)) {
                synchroModel.setEmail(email);
            }
            if (!TextUtils.isEmpty(address)) {
                synchroModel.setComAdress(address);
            }

            synchroModel.setCallerNumber(callerNumber);
            Intent intent = new Intent(this, CallLogService.class);
            Bundle bundle = new Bundle();
            bundle.putInt("action", 1);
            bundle.putParcelable("callResult",synchroModel);
            intent.putExtra("content", bundle);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }else{
            // Without committing, only the clue event is posted here.
            if(isCommit){
                if (unique != null && unique.getDont_commit_intent_result() != null) {
                    unique.getDont_commit_intent_result().intValue();
                }
                getSendData();
            }
            pushEventForClue();
        }

        // Sent whether or not the result was committed.
        sendBroadCast2Yubing();
    }

    private void pushEventForClue(){
        // 线索通话结束
        if (mClubModel != null){
            // Lets listeners react to the end of a clue call with the clue's model.
            EventBus.getDefault().post(new CallCluePhoneOverEvent(mClubModel));
        }
    }


    /****************************************************************
     *  同步后台
     *****************************************************************/
    private void getSendData() {
        // Builds a fresh CustomerModel from mData plus this call's values, then branches on
        // dataType to set the action, plan and data type before handing it to sendCallResults.
        String mUserId = AppFunctionUtils.getLoginUserId();
        String companyCode = AppFunctionUtils.getLoginCompany();
        CustomerModel customerModel = new CustomerModel();
        customerModel.setGroups(mData.getGroups());
        customerModel.setId(mData.getId());
        customerModel.setCallId(callId);
        customerModel.setUserId(mUserId);
        if (!TextUtils.isEmpty(companyCode)) {
            customerModel.setCompanyCode(companyCode);
        }
        customerModel.setCellPhone(mData.getCellPhone());
        customerModel.setCellPhone2(mData.getCellPhone2());
        customerModel.setTelephone(mData.getTelephone());
        customerModel.setCallerNumber(callerNumber);
        customerModel.setComAdress(mData.getComAdress());
        customerModel.setFax(mData.getFax());
        customerModel.setReception(mData.getReception());
        customerModel.setOperName(mData.getOperName());
        customerModel.setRegistCapi(mData.getRegistCapi());
        customerModel.setEconKind(mData.getEconKind());
        customerModel.setComType(mData.getComType());
        customerModel.setIndustry(mData.getIndustry());
        customerModel.setScope(mData.getScope());
        customerModel.setMainProduce(mData.getMainProduce());
        customerModel.setComInfo(mData.getComInfo());

        customerModel.setBirthday(mData.getBirthday());
        customerModel.setGender(mData.getGender());
        customerModel.setEmail(mData.getEmail());
        customerModel.setWechatID(mData.getWechatID());
        customerModel.setQq(mData.getQq());
        customerModel.setQixinMatch(mData.getQixinMatch());
        customerModel.setCallSeconds((int) duration);
        // The sort key is the pinyin of the customer name, or "#" when there is none.
        if (!TextUtils.isEmpty(mData.getCustomerName())) {
            customerModel.setNameSort(PhoneUtil.getPinYinCase(mData.getCustomerName()));
        } else {
            customerModel.setNameSort("#");
        }
        customerModel.setRecordFrom(22);
        customerModel.setLastActionTime(DateUtils.getDateString(startDate));

        customerModel.setCallActionId(callActionId);
        customerModel.setCallType(callType);
        customerModel.setProgress(mData.getProgress());
        customerModel.setIsMissedCall(isMissedCall);
        // Clue calls are sent with data type 9 and, like task calls just below, are never marked
        // missed.
        if (mClubModel != null) {
            customerModel.setDataType(9);
        }
        if (taskCallModel != null) {
            customerModel.setIsMissedCall(false);
        }
        if (mClubModel != null) {
            customerModel.setIsMissedCall(false);
        }
        // Without a stored name the masked number is sent, while the contact name goes into mData
        // so the dialer broadcast can still show it.
        if (!TextUtils.isEmpty(mData.getCustomerName())) {
            customerModel.setCustomerName(mData.getCustomerName());
        } else {
            customerModel.setCustomerName(MobileDisplay.show(mData.getCellPhone()));
            if (!TextUtils.isEmpty(name)) {
                mData.setCustomerName(name);
            }
        }

        // The same fallback is used for company, position, remark, email and address: mData's
        // value wins, otherwise the contact or bundle value, otherwise the field is left unset.
        if (TextUtils.isEmpty(mData.getCompany())) {
            if (!TextUtils.isEmpty(contactCompany)) {
                customerModel.setCompany(contactCompany);
            }
        } else {
            customerModel.setCompany(mData.getCompany());
        }

        if (TextUtils.isEmpty(mData.getPosition())) {
            if (!TextUtils.isEmpty(contactPosition)) {
                customerModel.setPosition(contactPosition);
            }
        } else {
            customerModel.setPosition(mData.getPosition());
        }

        if (TextUtils.isEmpty(mData.getRemark())) {
            if (!TextUtils.isEmpty(contactRemark)) {
                customerModel.setRemark(contactRemark);
            }
        } else {
            customerModel.setRemark(mData.getRemark());
        }

        if (TextUtils.isEmpty(mData.getEmail())) {
            if (!TextUtils.isEmpty(email)) {
                customerModel.setEmail(email);
            }
        } else {
            customerModel.setEmail(mData.getEmail());
        }

        if (TextUtils.isEmpty(mData.getComAdress())) {
            if (!TextUtils.isEmpty(address)) {
                customerModel.setComAdress(address);
            }
        } else {
            customerModel.setComAdress(mData.getComAdress());
        }

        // A recording file name wins; otherwise a url saved under this callActionId is read and
        // removed, so it is used once.
        String url = null;
        if (!TextUtils.isEmpty(fileName)) {
            url = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length()).replace("amr", "mp3");
        } else if (!TextUtils.isEmpty(customerModel.getCallActionId())) {
            url = (String) SPUtils.get(YunApp.mContext, customerModel.getCallActionId(), "");
            SPUtils.remove(YunApp.mContext, customerModel.getCallActionId());
        }

        if (!TextUtils.isEmpty(url)) {
            customerModel.setUrl(url);
        }

        /**************************************************************
         * 根据数据来源（缓存、联网、未获取到）更新数据
         *************************************************************/
        if (dataType == 0) {//本地缓存的数据
            // A cached record that already has a positive actionType and a lastAction keeps that
            // lastAction and is sent with actionType 1 instead of this call's tipType.
            if (mData.getActionType() != null && mData.getActionType() > 0 && !TextUtils.isEmpty(mData.getLastAction())) {
                customerModel.setActionType(1);
                customerModel.setLastAction(mData.getLastAction());
            } else {
                if (TextUtils.isEmpty(tipName)) {
                    tipName = getDefaultTipName();
                }
                customerModel.setActionType(tipType);
                customerModel.setLastAction(tipName);
            }

            if (taskCallModel != null) {
                customerModel.setPlanId(taskCallModel.getPlanId());
                customerModel.setActState(taskCallModel.getActState());
                customerModel.setDataType(2);//拨打
                // Task calls from the cache are sent as data type 2, or 8 when planSource is "1".
                if(TextUtils.equals("1",taskCallModel.getPlanSource())){
                    customerModel.setDataType(8);//老页面推荐回访
                }
            }
            sendCallResults(customerModel);
        } else if(dataType == 1){ // 联网获取到的数据
            if (TextUtils.isEmpty(tipName)) {
                tipName = getDefaultTipName();
            }
            customerModel.setActionType(tipType);

            if (taskCallModel != null) {
                customerModel.setPlanId(taskCallModel.getPlanId());
                customerModel.setActState(taskCallModel.getActState());
                if (taskCallModel.getDataSoure() != null) {
                    // Data source maps to data type as 1→0, 2→1, 3→3, 4→2, 6→0; other sources
                    // leave it unset, and planSource "1" then overrides it with 8.
                    switch (taskCallModel.getDataSoure()) {
                        case 1:
                            customerModel.setDataType(0);//跟进
                            break;
                        case 2:
                            customerModel.setDataType(1);//邀请
                            break;
                        case 3:
                            customerModel.setDataType(3);//推荐回访
                            break;
                        case 4:
                            customerModel.setDataType(2);//拨打
                            break;
                        case 6:
                            customerModel.setDataType(0);//跟进 -- 云品推荐
                            break;
                    }
                }
                if(TextUtils.equals("1",taskCallModel.getPlanSource())){
                    customerModel.setDataType(8);//推荐回访是否是老接口
                }

                // A booking time is sent only with Maintain results.
                if (tipType == Maintain) {
                    customerModel.setBookingTime(bookingTime);
                }

            } else {
                // Without a task, the plan id and state come from the server answer in mData.
                customerModel.setPlanId(mData.getPlanId());
                customerModel.setActState(mData.getActState());

            }

            customerModel.setLastAction(tipName);

            sendCallResults(customerModel);

        }else if(dataType == -1 || dataType == 2){

            // For the Phone type only the number, for a landline, and the action type are added;
            // no lastAction or plan is sent.
            if (tipType == Phone) {
                if (numerEnum == PCallResultActivity.NumerEnum.TELEPHONE) {
                    customerModel.setCellPhone(phone);
                }
                customerModel.setActionType(tipType);
                sendCallResults(customerModel);
            } else {
                // When there is no mobile number the landline is padded to 11 characters as "1",
                // zeros, then the number: "12345678" has 8 characters, so 2 zeros go in and the
                // result is "10012345678". Exactly 11 characters are copied, longer numbers leave
                // cellPhone unset, and an empty one gives "10000000000".
                if (!TextUtils.isEmpty(mData.getCellPhone())) {
                } else {
                    // 座机号补齐为11位
                    String tel = mData.getTelephone();
                    if (tel == null) {
                        tel = "";
                    }
                    if (tel.length() < 11) {
                        StringBuilder phoneB = new StringBuilder("1");
                        int difCount = 11 - tel.length() - 1;
                        for (int j = 0; j < difCount; j++) {
                            phoneB.append("0");
                        }
                        phoneB.append(tel);
                        customerModel.setCellPhone(phoneB.toString());
                    } else if (tel.length() == 11) {
                        customerModel.setCellPhone(tel);
                    }
                }
                if (TextUtils.isEmpty(tipName)) {
                    tipName = getDefaultTipName();
                }

                // Falls back to a name derived from the padded number when none was set above.
                if (TextUtils.isEmpty(customerModel.getCustomerName())) {
                    customerModel.setCustomerName(StringUtils.replacePhone(customerModel.getCellPhone()));
                }

                if (taskCallModel != null) {
                    customerModel.setPlanId(taskCallModel.getPlanId());
                    customerModel.setActState(taskCallModel.getActState());
                    if (taskCallModel.getDataSoure() != null) {
                        switch (taskCallModel.getDataSoure()) {
                            case 1:
                                customerModel.setDataType(0);//跟进
                                break;
                            case 2:
                                customerModel.setDataType(1);//邀请
                                break;
                            case 3:
                                customerModel.setDataType(3);//推荐回访
                                break;
                            case 4:
                                customerModel.setDataType(2);//拨打
                                break;
                            case 6:
                                customerModel.setDataType(0);//跟进 -- 云品推荐
                                break;
                        }
                    }

                    if(TextUtils.equals("1",taskCallModel.getPlanSource())){
                        customerModel.setDataType(8);//推荐回访是否是老接口
                    }

                    if (tipType == Maintain) {
                        customerModel.setBookingTime(bookingTime);
                    }
                }
                customerModel.setActionType(tipType);
                customerModel.setLastAction(tipName);

                sendCallResults(customerModel);
            }

        }

    }

    /**
     * Used whenever no result label has been chosen, so every result except the Phone type carries
     * a lastAction.
     */
    private String getDefaultTipName() {
        if (resultLabelList != null && resultLabelList.size() > 0) {
            return resultLabelList.get(0).getTipName();
        }
        return "挂机";
    }


    /**
     * The same user, number and start time always give the same id; the pieces are joined as text,
     * so a null id or number adds "null".
     */
    private String getUUIDStr(String phone, long time) {
        String user = AppFunctionUtils.getLoginUserId();
        String str = "" + user + phone + time;
        return AppFunctionUtils.md5Decode(str);
    }


    //查询本地缓存
    public void getDB() {
        CustomerModel customerModel = UtilsCustomer.getCustomerInfoFromCache(phone);
        if (customerModel != null) {
            mData = customerModel;
            dataType = 0;
        } else {
            if (NetworkUtils.isAvailable()) {
                requestCheckPhoneDetails();
            } else {
                dataType = 2;
            }
        }
    }

    //回调
    private void sendCallResults(CustomerModel model) {
        if (dataType == 0) {
            UtilsCustomer.cacheCustomerInfo(model);
        }else if(dataType == -1 || dataType == 1 || dataType == 2){
            if (tipType == Maintain) {
                UtilsCustomer.cacheCustomerInfo(model);
            }
            if ((mClubModel != null || taskCallModel != null) && !TextUtils.isEmpty(mData.getCellPhone())) {
                CustomerModel customerModel = UtilsCustomer.getCustomerInfoFromCache(mData.getCellPhone());
                if (customerModel != null) {
                    UtilsCustomer.cacheCustomerInfo(model);
                }
            }
        }
        CustomerSynchroModel synchroModel = new CustomerSynchroModel(model);

        Intent intent = new Intent(this, CallLogService.class);
        Bundle bundle = new Bundle();
        // Action 1 tells CallLogService this bundle carries a call result.
        bundle.putInt("action", 1);
        bundle.putParcelable("callResult", synchroModel);
        intent.putExtra("content", bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }


        // 刷新界面 添加客户 广播 包括 我的客户 写跟进 我的任务
        switch (tipType) {
            case Phone:
                break;
            case Maintain:
                SendBroadcast.sendCustomer(this);
                sendTaskBroadcast();
                SendBroadcast.sendCustomerDetails(this,phone);
                break;
            case Else:
            case Deal:
            case Dispatch:
                sendTaskBroadcast();
                SendBroadcast.sendCustomerDetails(this,phone);
                break;

        }
        // 刷新右侧拨号盘 tab数字
        if (!NetworkUtils.isAvailable()) {
            SendBroadcast.sendAll(this);
        }

    }

    //发送提交通话结果的广播
    private void sendBroadCast2Yubing() {
        Intent intent = new Intent("com.teldeto.enterprisep.broadcast.commitcall");
        //只有指定的包名的服务接收消息，防止被误接收
        intent.setPackage(ConstantValue.DIALER_PACKAGE_NAME);
        intent.putExtra("number", phone);
        intent.putExtra("userkey", mData.getUserKey());
        intent.putExtra("userName", mData.getUserName());
        intent.putExtra("tipType", tipType + "");
        intent.putExtra("customerName", mData.getCustomerName());
        intent.putExtra("company", mData.getCompany());
        intent.putExtra("position", mData.getPosition());
        intent.putExtra("groups", mData.getGroups());
        intent.putExtra("userkey", mData.getUserKey());
        intent.putExtra("userName", mData.getUserName());

        // comType is "0" for a clue, "1" for a task and "2" for a grab order; only without any of
        // these does the call-board model supply it and, when mData has no name, the names.
        String comType = "";
        if(mClubModel != null){
            comType = "0";
        }else if(taskCallModel != null){
            comType = "1";
        }else if(qiangDanModel != null){
            comType = "2";
        }

        if(TextUtils.isEmpty(comType)){
            if(mCallBoardModel != null){
                comType = mCallBoardModel.getComType();
                if(TextUtils.isEmpty(mData.getCustomerName())){
                    intent.putExtra("customerName", mCallBoardModel.getCustomerName());
                    intent.putExtra("company", mCallBoardModel.getCompany());
                    intent.putExtra("position", mCallBoardModel.getPosition());
                }
            }
        }

        // Maintain results always send an empty comType.
        if(tipType == Maintain){
            comType = "";
        }

        intent.putExtra("comType", comType);
        TeldeToLog.e("发送广播:" + "com.teldeto.enterprisep.broadcast.commitcall");
        TeldeToLog.e("comType : " + comType);
        TeldeToLog.e("tipType : " + tipType);
        sendBroadcast(intent);
    }

    /**
     * Only task calls refresh anything here; which lists are refreshed depends on the task's data
     * source, and sources outside 1 to 6 refresh nothing but the Dispatch case below.
     */
    private void sendTaskBroadcast() {
        if (taskCallModel != null) {
            if (taskCallModel.getDataSoure() != null) {
                switch (taskCallModel.getDataSoure()) {
                    case 1://跟进
                        if(taskCallModel.getIndex() != null){
                            SendBroadcast.sendTaskDistribution(this,taskCallModel.getIndex());
                        }else{
                            SendBroadcast.sendTaskDistribution(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        break;
                    case 2://邀请
                        // For invitations with an index, Maintain and Dispatch results refresh the
                        // indexed sea list and then the full one too, while Else and Deal refresh
                        // neither.
                        if(taskCallModel.getIndex() != null){
                            switch (tipType){
                                case Dispatch:
                                case Maintain:
                                    SendBroadcast.sendTaskSea(this,taskCallModel.getIndex());
                                    break;
                            }
                        }
                        if(taskCallModel.getIndex() != null){
                            switch (tipType){
                                case Else:
                                case Deal:
                                    break;
                                default:
                                    SendBroadcast.sendTaskSea(this);
                                    break;
                            }
                        }else{
                            SendBroadcast.sendTaskSea(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        break;
                    case 3://推荐回访
                        if(taskCallModel.getIndex() != null){
                            SendBroadcast.sendTaskRecommend(this,taskCallModel.getIndex());
                        }else{
                            SendBroadcast.sendTaskRecommend(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        break;
                    case 4://拨打
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        break;
                    case 5://约见
                        if(taskCallModel.getIndex() != null){
                            SendBroadcast.sendTaskTwoCall(this, taskCallModel.getIndex());
                        }else{
                            SendBroadcast.sendTaskTwoCall(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        break;
                    case 6://云品推荐
                        if(taskCallModel.getIndex() != null){
                            SendBroadcast.sendTaskCloudPin(this, taskCallModel.getIndex());
                        }else{
                            SendBroadcast.sendTaskCloudPin(this);
                        }
                        SendBroadcast.sendTaskRed(this);
                        SendBroadcast.sendTaskConduct(this);
                        SendBroadcast.sendTaskTwoCall(this);
                        break;
                }
            }

            // 实时刷新 拨打任务
            if (tipType == Dispatch) {
                SendBroadcast.sendTaskConduct(this);
            }
        }
    }



    /**
     * The worker thread waits up to 30 seconds for the answer, so this call's dataType and mData
     * are set before onClick reads them. An empty company code skips it and leaves dataType at
     * -1, and so does an error, no answer, or an answer after the wait gave up.
     */
    private void requestCheckPhoneDetails() {
        String companyCode = AppFunctionUtils.getLoginCompany();
        if (TextUtils.isEmpty(companyCode)) {
            return;
        }

        Map<String,String> map = new HashMap<>();
        map.put("cellPhone", phone);
        map.put("companyCode", companyCode);
        // One count: either callback or the end of the wait releases it.
        CountDownLatch answered = new CountDownLatch(1);
        IRequest.post(this,"/teldetoCellPhone/customer/getPlancustomerFromPlanCustomerAndClueEs",map).execute(new RequestListener() {
            @Override
            public void onSuccess(String t) {
                // The wait has given up: the fields belong to the next call by now.
                if (answered.getCount() == 0) {
                    return;
                }
                CustomerDetailsResponse response = GsonUtils.object(t, CustomerDetailsResponse.class);
                // Only code "10000" with data counts as found; any other answer, including one
                // that fails to parse, sets dataType 2.
                if (response != null && !TextUtils.isEmpty(response.getCode()) &&response.getCode().equals("10000") && response.getData() != null) {
                    dataType = 1;
                    mData = response.getData();

                }else {
                    dataType = 2;
                }
                answered.countDown();
            }

            @Override
            public void onError(String errorMsg) {
                answered.countDown();
            }
        });
        try {
            // Blocks the worker thread; an interrupt ends the wait early and restores the thread's
            // interrupt flag.
            answered.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Counting down here makes the count zero in every case, which is what onSuccess checks to
        // ignore an answer that arrives after the wait ended.
        answered.countDown();
    }

    /**
     * Returns the file only when it exists, so saveRecord stores nothing for a missing recording.
     */
    private File recordFile(String recordFile) {
        File f = new File(recordFile);
        if (f.exists()) {
            return f;
        } else {
            return null;
        }

    }


}

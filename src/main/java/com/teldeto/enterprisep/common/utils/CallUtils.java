/*
 * Takes a request to call a number, runs it through gates and risk checks, and ends by starting
 * the system dialer, a relay-call screen, a SIP call or a chooser window. The public entry points
 * feed callPhone, which applies blacklist and work-time gates. It then calls callWithBohaoPan,
 * which reads the cached CALLTYPE JSON to choose a route. callCheckNumber and the AppFunctionUtils
 * callbacks may run one or two server checks before callDianHuaCheck dials by callType. Call
 * details are shared through static fields on AppGlobalVariable, TeldetoUtils and
 * GuanLianLianXiRenFragment, plus one static PhoneStateReceiver.
 */
package com.teldeto.enterprisep.common.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import com.appiron.emm.virtual.IEMMAppOutsideService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.joe.greendao.CustomerCacheModelDao;
import com.melrarel.sipdialer.teldeto.TeldetoUtils;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.applog.AppCallLogService;
import com.teldeto.enterprisep.applog.AppRecordUtils;
import com.teldeto.enterprisep.applog.PhoneStateReceiver;
import com.teldeto.enterprisep.common.constant.AidlUtilsManager;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppContactsUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.linpphone.SipUtils;
import com.teldeto.enterprisep.model.bean.CustomerCacheModel;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.HeTongHaoModel;
import com.teldeto.enterprisep.model.bean.PushCallModel;
import com.teldeto.enterprisep.model.bean.Redmi5ACallModel;
import com.teldeto.enterprisep.model.bean.TaskSaveCallModel;
import com.teldeto.enterprisep.module_phone.service.CallLogManager;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.bohanpan.model.TuBiaoZhanShiModel;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.GuanLianLianXiRenFragment;
import com.teldeto.enterprisep.newitem.widget.FengHaoActivity;
import com.teldeto.enterprisep.newitem.widget.HeChangShouCiPopup;
import com.teldeto.enterprisep.newitem.widget.PublicFengHaoPopup;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.newitem.wode.CallWindowActivity;
import com.teldeto.enterprisep.newitem.wode.twowayout.CallRongActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CallUtils {

    /**
     * Created lazily on the first registerStateListener call and kept for the life of the process,
     * so later register and unregister calls all use this one instance.
     */
    private static PhoneStateReceiver phoneStateReceiver;

    /**
     * Used on the non-SDK path (when PhoneUtil.isApp() is false) so call progress comes from
     * system outgoing-call and phone-state broadcasts. A new filter is built on every call, while
     * the receiver instance is reused.
     */
    public static void registerStateListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.intent.action.PHONE_STATE");
        // 10000 puts this receiver early in the order for ordered broadcasts of these actions.
        filter.setPriority(10000);
        if (phoneStateReceiver == null) {
            phoneStateReceiver = new PhoneStateReceiver();
        }
        YunApp.mContext.registerReceiver(phoneStateReceiver, filter);
    }

    /**
     * Does nothing if no receiver was ever created. The field is not cleared afterwards, so a
     * later register call reuses the same instance.
     */
    public static void unRegisterStateListener() {
        if (phoneStateReceiver != null) {
            YunApp.mContext.unregisterReceiver(phoneStateReceiver);
        }
    }

    /**
     * Prepares call tracking before any dialing: SDK mode records via AppCallLogService, other
     * modes listen for broadcasts. It then stores pc and phone in globals that later steps read.
     */
    private static void setupCallEnvironment(Context context, String phone, String pc) {
        if (PhoneUtil.isApp()) {
            AppCallLogService.startRecording(context);
        } else {
            registerStateListener();
        }
        AppGlobalVariable.pcCall = pc;
        AppGlobalVariable.appPhone = phone;
    }

    /**
     * Routing entry after the gates in callPermissionS, also reached directly by
     * callWithPushCallPhone. It resets two call flags, copies task, phone and pc into TeldetoUtils
     * statics, then picks a route from the cached call-type list.
     */
    public static void callWithBohaoPan(Context mContext, String phone, String callId, String pc, String clueId, String task, String source) {
        // 设置通话环境
        setupCallEnvironment(mContext, phone, pc);
        AppGlobalVariable.ShanXinShuanghu = false;
        AppGlobalVariable.xiangling = false;
        TeldetoUtils.task = task;
        TeldetoUtils.phone = phone;
        TeldetoUtils.pc = pc;
        // Runs before routing, so it happens on every path when no pc is given, including calls
        // that are later dropped by a risk check.
        if (TextUtils.isEmpty(pc)) {
            GreenDaoUtils.deleteJdPhone();
        }

        // A JSON array of TuBiaoZhanShiModel. An empty cache skips the list entirely and falls
        // back to the call-out setting in callWaihuType.
        String callTypeJson = SPUtils.getCache(mContext, AppGlobalVariable.CALLTYPE, "");

        TeldeToLog.e("拨打的号码 callWithBohaoPan  mContext =" + mContext + " phone =" + phone + "  callTypeJson ==  " + callTypeJson + " ==pc==" + pc);
        if (!TextUtils.isEmpty(callTypeJson)) {
            handleCallTypes(mContext, phone, callId, pc, clueId, task, source, callTypeJson);
        } else {
            callWaihuType(mContext, phone, callId, pc, clueId, task, source);
        }
    }

    /**
     * Parses the cached list and branches on its size. Null or empty goes to callWaihuType.
     * Exactly one entry is used without asking. Two or more open CallWindowActivity with the raw
     * JSON so the user picks a type there.
     */
    private static void handleCallTypes(Context context, String phone, String callId, String pc, String clueId, String task, String source, String callTypeJson) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create(); // 使用自定义Gson实例进行序列化和反序列化
        Type type = new TypeToken<List<TuBiaoZhanShiModel>>() {
        }.getType();
        List<TuBiaoZhanShiModel> listPhoneCallType = gson.fromJson(callTypeJson, type);
        TeldeToLog.e("拨打的号码 callWithBohaoPan     phone  " + phone + "  jsonArray ==  " + listPhoneCallType + "--" + PhoneUtil.getSim1Carriname() + "--" + PhoneUtil.getSim2Carriname() + "--" + PhoneUtil.getSimCarriname());
        if (listPhoneCallType != null && !listPhoneCallType.isEmpty()) {
            if (listPhoneCallType.size() == 1) {
                handleSingleCallType(context, phone, callId, pc, clueId, task, source, listPhoneCallType.get(0));
            } else {
                showCallPhoneTypeDialog(context, listPhoneCallType, callTypeJson, phone, callId, pc, clueId, task, source);
            }
        } else {
            callWaihuType(context, phone, callId, pc, clueId, task, source);
        }
    }

    /**
     * callType 0 means plain SIM dialing with no risk checks. Any other value goes through
     * callCheckNumber. For example, a single entry with callType 3 passes the checks and reaches
     * callWithZhongZhuanOrShuangXiang with type 10.
     */
    private static void handleSingleCallType(Context context, String phone, String callId, String pc, String clueId, String task, String source, TuBiaoZhanShiModel model) {
        int callType = model.getCallType();
        if (callType == 0) {
            callSimCallWithAllSim(context, phone, callId, pc, clueId, task, source);
        } else {
            callCheckNumber(context, phone, callId, pc, clueId, task, source, callType);
        }
    }

    /**
     * CallWindowActivity receives the original JSON string, not the parsed list, and no simIndex
     * extra, so the activity must parse the options itself.
     */
    private static void showCallPhoneTypeDialog(Context context, List<TuBiaoZhanShiModel> listPhoneCallType, String callTypeJson, String phone, String callId, String pc, String clueId, String task, String source) {
        startWindowActivity(context, callTypeJson, phone, callId, pc, clueId, task, source);
    }

    /**
     * Picks at most one server check, in fixed precedence: the isVipKID check first, then
     * isThirdCallLimit, then the risk check when any of the three flags is set, else dial at once.
     * After a "call" answer, the first two branches re-test the three flags in
     * callPhoneWithFenghao, so one call can pass two checks.
     */
    public static void callCheckNumber(Context mContext, String phone, String callId, String pc, String clueId, String task, String source, int callType) {
        AppGlobalVariable.appPhone = phone;
        // Only consulted for the third branch and the logs. The first two branches recompute the
        // same condition later in callPhoneWithFenghao.
        boolean querenAppinIf = false;
        if (PhoneUtil.isFenghao() || PhoneUtil.isYongYou() || PhoneUtil.isDongYhaoma()) {
            querenAppinIf = true;
        }

        if (PhoneUtil.isVipKID()) {
            TeldeToLog.e("防封号检测相关处理 --- " + phone + " callType " + callType + "--callId--" + callId + "-fff-" + PhoneUtil.isVipKID());
            vipCallCheckNumber(mContext, phone, callId, pc, clueId, task, source, callType);
        } else if (PhoneUtil.isThirdCallLimit()) {
            TeldeToLog.e("防封号检测相关处理 --- " + phone + " callType " + callType + "--callId--" + callId + "-fff-" + PhoneUtil.isThirdCallLimit());
            thirdCallCheckNumber(mContext, phone, callId, pc, clueId, task, source, callType);
        } else if (querenAppinIf) {
            TeldeToLog.e("防封号检测相关处理 --- " + phone + " callType " + callType + "--callId--" + callId + "-fff-" + PhoneUtil.isFenghao() + "-ccc-" + PhoneUtil.isYongYou() + "-ddd-" + PhoneUtil.isDongYhaoma() + "---" + querenAppinIf);
            checkFengHao(mContext, phone, callId, pc, clueId, task, source, callType);
        } else {
            TeldeToLog.e("防封号检测相关处理 --- 未调用 " + phone + " callType " + callType + "--callId--" + callId + "-fff-" + PhoneUtil.isFenghao() + "-ccc-" + PhoneUtil.isYongYou() + "-ddd-" + PhoneUtil.isDongYhaoma() + "---" + querenAppinIf);
            callDianHuaCheck(mContext, phone, callId, pc, clueId, task, source, callType);
        }
    }

    /**
     * Asynchronous: dialing happens inside the callback. "call" dials, any other non-empty text
     * opens FengHaoActivity with that text, and a null or empty response does nothing, so the call
     * is silently not placed.
     */
    private static void checkFengHao(Context mContext, String phone, String callId, String pc, String clueId, String task, String source, int callType) {
        TeldeToLog.e("防封号检测相关处理 ---  进入到检测接口请求 ");

        AppFunctionUtils.checkRiskNumber(phone, callType, response -> {
            if (!TextUtils.isEmpty(response)) {
                if ("call".equals(response)) {
                    TeldeToLog.e("打印下是否进行封号了" + response);
                    callDianHuaCheck(mContext, phone, callId, pc, clueId, task, source, callType);
                } else {
                    // 处理风控异常逻辑
                    handleRiskNumberResponse(mContext, phone, callId, pc, clueId, task, source, callType, response);
                }
            }
        });
    }

    /**
     * The response text becomes the "json" extra of FengHaoActivity, so that screen decides what
     * to show from the raw server answer.
     */
    private static void handleRiskNumberResponse(Context mContext, String phone, String callId, String pc, String clueId, String task, String source, int callType, String response) {
        handleException(mContext, phone, callId, pc, clueId, task, source, callType, response);
    }

    /**
     * Builds and shows a risk popup carrying pc and the response text, and returns it so a caller
     * can adjust the popup after it is shown.
     */
    private static PublicFengHaoPopup showFengHaoPopup(Context mContext, String pc, String response) {
        PublicFengHaoPopup showFengHaoPopup = new PublicFengHaoPopup(mContext);
        showFengHaoPopup.setPc(pc);
        showFengHaoPopup.setContent(response);
        showFengHaoPopup.showPublicPop();
        return showFengHaoPopup;
    }

    /**
     * Hands every call parameter to FengHaoActivity so that screen can continue the call itself.
     * NEW_TASK is required because mContext may be the application context. phone must be
     * non-null, since replace is called on it.
     */
    private static void handleException(Context mContext, String phone, String callId, String pc, String clueId, String task, String source, int callType, String errorMsg) {
        Log.e("ddd", "handleException --- FengHaoActivity --- ");

        Intent intent = new Intent(mContext, FengHaoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("json", errorMsg);
        intent.putExtra("phone", phone.replace(" ", "").trim());
        intent.putExtra("callId", callId);
        intent.putExtra("pc", pc);
        intent.putExtra("clueId", clueId);
        // task is only added when non-empty, so the activity sees a missing extra rather than an
        // empty string.
        if (!TextUtils.isEmpty(task)) {
            intent.putExtra("task", task);
        }
        intent.putExtra("source", source);
        intent.putExtra("callType", callType);
        mContext.startActivity(intent);
    }


    /**
     * Same contract as vipCallCheckNumber but uses checkPhoneLiziHang: "call" continues to
     * callPhoneWithFenghao, other text shows a tip popup, and an empty answer drops the call
     * without feedback.
     */
    private static void thirdCallCheckNumber(Context mContext, String phone, String callId, String pc, String clueId, String task, String source, int callType) {
        AppFunctionUtils.checkPhoneLiziHang(phone, response -> {
            if (!TextUtils.isEmpty(response)) {
                if ("call".equals(response)) {
                    callPhoneWithFenghao(phone, pc, mContext, callId, clueId, task, source, callType);
                } else {
                    //任务提示之类的
                    showTiShi(mContext, response);
                }
            }
        });
    }

    /**
     * "call" continues to callPhoneWithFenghao, where a second risk check may run. Any other
     * non-empty text is shown as a tip and the call stops. An empty response ends the flow
     * silently.
     */
    private static void vipCallCheckNumber(Context mContext, String phone, String callId, String pc, String clueId, String task, String source, int callType) {
        AppFunctionUtils.checkPhoneCallCheckBk(phone, response -> {
            if (!TextUtils.isEmpty(response)) {
                if ("call".equals(response)) {
                    callPhoneWithFenghao(phone, pc, mContext, callId, clueId, task, source, callType);
                } else {
                    //任务提示之类的
                    showTiShi(mContext, response);
                }
            }
        });
    }

    /**
     * Argument order differs from its neighbours (phone and pc come before mContext). An empty
     * phone ends the flow here. Otherwise the three flags decide whether checkFengHao runs before
     * callDianHuaCheck.
     */
    private static void callPhoneWithFenghao(String phone, String pc, Context mContext, String callId, String clueId, String task, String source, int callType) {
        int querenAppinIf = 0;
        if (PhoneUtil.isFenghao() || PhoneUtil.isYongYou() || PhoneUtil.isDongYhaoma()) {
            querenAppinIf = 1;
        }

        if (!TextUtils.isEmpty(phone)) {
            if (querenAppinIf == 1) {
                //如果是需要封号的，那么就要进行封号
                checkFengHao(mContext, phone, callId, pc, clueId, task, source, callType);
            } else {
                //不需要进行封号检测处理
                callDianHuaCheck(mContext, phone, callId, pc, clueId, task, source, callType);
            }
        }
    }


    /**
     * Final dispatcher on callType: 1 and 2 dial via the system dialer on account index 0 or 1, 3
     * and 4 start relay calls of type 10 or 20, 5 records a push model and starts a SIP call, and
     * any other value falls back to callWaihuType. The follow-up reports below run right after the
     * call is started, not after it ends.
     */
    public static void callDianHuaCheck(Context mContext, String phone, String callId, String pc, String clueId, String task, String source, int callType) {
        // 检查并记录App调用日志
        if (PhoneUtil.isApp()) {
            // The app call log entry is written before dialing, so it exists even if starting the
            // call fails later.
            AppRecordUtils.insertAppCallLog(phone);
        }

        TeldeToLog.e("拨打外呼号码检测完成 isCheckRiskNumber==  " + callType + "pc" + pc);
        // 根据callType进行不同类型的拨打电话操作
        if (callType == 1) {
            // 普通拨打
            callPutongDianHua(mContext, phone, callId, pc, clueId, task, source, 0);
        } else if (callType == 2) {
            // 普通拨打
            // 双卡双待
            callPutongDianHua(mContext, phone, callId, pc, clueId, task, source, 1);
        } else if (callType == 3) {
            callWithZhongZhuanOrShuangXiang(mContext, phone, callId, pc, 10, task);
        } else if (callType == 4) {
            callWithZhongZhuanOrShuangXiang(mContext, phone, callId, pc, 20, task);
        } else if (callType == 5) {
            // insertPushModel stores a row only when callId is non-empty. The SIP call is placed
            // either way.
            insertPushModel(phone, callId, pc, null, null, null, null);
            SipUtils.callNumber(phone, task, pc);
        } else {
            // Uses the application context. Every activity start on that path sets
            // FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs.
            callWaihuType(YunApp.mContext, phone, callId, pc, clueId, task, source);
        }
        // Reads the model that callPermissionS stored, so a direct caller such as
        // callWithPushCallPhone reports whatever model the last gated call left there.
        renwuCall(AppGlobalVariable.renCusModel);

        // Only the SIM and type-10 relay routes (1, 2, 3) trigger getCallShanXin. Types 4 and 5 do
        // not.
        if (callType == 1 || callType == 2 || callType == 3) {
            AppFunctionUtils.getCallShanXin(phone);
        }
        AppFunctionUtils.pcCallCallback(callId, "1");
    }

    /**
     * No-op unless RequestConfig.isNewTask is set. Without a model carrying both a plan id and an
     * id, an empty list is still uploaded. Any exception is logged and not rethrown, so dialing is
     * never interrupted by this report.
     */
    public static void renwuCall(CustomerModel renCusModel) {
        if (!RequestConfig.isNewTask) {
            return;
        }
        try {
            List<TaskSaveCallModel> list = new ArrayList<>();
            if (renCusModel != null && !TextUtils.isEmpty(renCusModel.getPlanId()) && !TextUtils.isEmpty(renCusModel.getId())) {
                list.add(new TaskSaveCallModel(renCusModel.getPlanId(), renCusModel.getId()));
            }
            CallLogManager.uploadSaveCallStatus(list);
        } catch (Exception e) {
            TeldeToLog.e("任务拨打电话的错误" + e.getMessage());
        }
    }

    /**
     * Waits one second on an io thread and then posts the plain string "callLog" to the default
     * EventBus. Subscribers taking a String receive it on that background thread unless they ask
     * for another thread mode.
     */
    public static void sendTaskList() {
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new io.reactivex.rxjava3.functions.Consumer<Long>() {
            @Override
            public void accept(Long integer) {
                EventBus.getDefault().post("callLog");
            }
        });
    }

    /**
     * Splits on the count of call-capable accounts. Exactly 2 opens CallWindowActivity with
     * simIndex 20 and no JSON so a SIM can be chosen. 0, 1 or 3+ go to the 7-argument
     * callPutongDianHua, which re-enters callCheckNumber with callType 1 and so still applies the
     * risk checks.
     */
    public static void callSimCallWithAllSim(Context mContext, String phone, String callId, String pc, String clueId, String task, String source) {
        int simTotalCount = getSimCount(mContext);
        if (simTotalCount == 2) {
            startWindowActivity(mContext, null, phone, callId, pc, clueId, task, source, 20);
        } else {
            callPutongDianHua(mContext, phone, callId, pc, clueId, task, source);
        }
    }

    /**
     * Used when no call-type list is cached or it is empty. A CALLOUT setting of 1, or
     * PhoneUtil.isNeedSipCall(), opens CallWindowActivity with neither JSON nor simIndex.
     * Otherwise the call goes to SIM dialing.
     */
    private static void callWaihuType(Context mContext, String phone, String callId, String pc, String clueId, String task, String source) {
        int callOutType = (int) SPUtils.getCache(mContext, AppGlobalVariable.CALLOUT, 0);
        TeldeToLog.e("拨打的号码 callWithBoHaoPan   phone  " + phone + "  callOutType ==  " + callOutType);
        boolean isSip = callOutType == 1 || PhoneUtil.isNeedSipCall();
        if (isSip) {
            startWindowActivity(mContext, null, phone, callId, pc, clueId, task, source);
        } else {
            callSimCallWithAllSim(mContext, phone, callId, pc, clueId, task, source);
        }
    }

    /**
     * Passes a null simIndex, so the opened activity gets no "simIndex" extra at all.
     */
    private static void startWindowActivity(Context mContext, String callTypeJson, String phone, String callId, String pc, String clueId, String task, String source) {
        startWindowActivity(mContext, callTypeJson, phone, callId, pc, clueId, task, source, null);
    }

    // 封装intent启动逻辑
    public static void startWindowActivity(Context mContext, String callTypeJson, String phone, String callId, String pc, String clueId, String task, String source, Integer simIndex) {
        // Any exception while building or starting the intent, including a null phone, is logged
        // and swallowed, so the caller gets no sign that the window never opened.
        try {
            Intent intent = new Intent(mContext, CallWindowActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("json", callTypeJson);
            // Spaces are stripped so the window receives a dialable number, e.g. "138 0000 1111"
            // becomes "13800001111".
            intent.putExtra("phone", phone.replace(" ", "").trim());
            intent.putExtra("callId", callId);
            intent.putExtra("pc", pc);
            intent.putExtra("clueId", clueId);
            if (!TextUtils.isEmpty(task)) {
                intent.putExtra("task", task);
            }
            intent.putExtra("source", source);
            if (simIndex != null) {
                intent.putExtra("simIndex", simIndex);
            }
            mContext.startActivity(intent);
        } catch (Exception e) {
            TeldeToLog.e("弹窗调用失败了" + e.getMessage());
        }
    }

    /**
     * Starts a real ACTION_CALL with the app's context extras. Extras are added only when
     * non-empty, so the receiver sees them as missing rather than blank. The call needs the
     * CALL_PHONE permission. simIndex selects the outgoing account only on devices with exactly
     * two call-capable accounts.
     */
    public static void callPutongDianHua(Context mContext, String phone, String callId, String pc, String clueId, String task, String source, Integer simIndex) {
        insertPushModel(phone, callId, pc, null, null, null, null);
        Intent phoneIntent = new Intent();
        if (!TextUtils.isEmpty(clueId)) {
            phoneIntent.putExtra("clueId", clueId);
        }
        if (!TextUtils.isEmpty(callId)) {
            phoneIntent.putExtra("callId", callId);
        }
        if (!TextUtils.isEmpty(pc)) {
            phoneIntent.putExtra("pc", pc);
        }
        if (!TextUtils.isEmpty(task)) {
            phoneIntent.putExtra("task", task);
        }
        if (!TextUtils.isEmpty(source)) {
            phoneIntent.putExtra("source", source);
        }

        phoneIntent.putExtra("CallerSource", "TeldeToContact");
        phoneIntent.setAction(Intent.ACTION_CALL);
        // For example, "138 0000 1111" becomes "tel:13800001111". Without the scheme, ACTION_CALL
        // would not treat the data as a phone number.
        String tPhone = "tel:" + phone.replace(" ", "");
        phoneIntent.setData(Uri.parse(tPhone));
        phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 如果拨打的是双卡双待的电话
        int simTotalCount = getSimCount(mContext);
        // The account list is read again here rather than reused from getSimCount. One handle is
        // used as is. Otherwise simIndex picks by position, e.g. simIndex 1 with two handles
        // selects the second. An out-of-range index adds no handle and leaves the account choice
        // to the system.
        if (simTotalCount == 2) {
            try {
                TelecomManager telecomManager = (TelecomManager) mContext.getSystemService(Context.TELECOM_SERVICE);
                if (telecomManager != null) {
                    // Listing phone accounts needs phone-state permission. The SecurityException
                    // below is caught so the call still starts, just without a chosen account.
                    @SuppressLint("MissingPermission") List<PhoneAccountHandle> phoneAccountHandleList = telecomManager.getCallCapablePhoneAccounts();
                    if (phoneAccountHandleList != null) {
                        if (phoneAccountHandleList.size() == 1) {
                            phoneIntent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandleList.get(0));
                        } else if (simIndex >= 0 && simIndex < phoneAccountHandleList.size()) {
                            phoneIntent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandleList.get(simIndex));
                        }
                    }
                }
            } catch (SecurityException e) {
                TeldeToLog.e("callOutBySlotIndex caught > 3333 " + e, e);
            }
        }
        // The call is started before the CALL_PHONE permission is read. isCallPhone is only
        // written to the log and does not gate anything.
        mContext.startActivity(phoneIntent);
        boolean isCallPhone = XXPermissions.isGranted(YunApp.mContext, Manifest.permission.CALL_PHONE);
        TeldeToLog.e("拨打的号码 callPutongDianHua    mContext ==" + mContext + " YunApp.mContext=" + YunApp.mContext + " phone=" + phone + " tPhone=" + tPhone + " isCallPhone=" + isCallPhone + " simIndex=" + simIndex);
        //如果是用sdk外呼的话
        if (PhoneUtil.isApp()) {
            // In SDK mode, marks this number as dialled by the app, keyed by the number itself.
            appCall(mContext, phone);
        }

        // Posted after the call has been started, so listeners can clear their number input.
        EventBus.getDefault().post("clearPhone");
    }

    /**
     * Plain-dial entry that still runs the risk checks by entering callCheckNumber with callType
     * 1. It ends in the 8-argument overload with simIndex 0.
     */
    public static void callPutongDianHua(Context mContext, String phone, String callId, String pc, String clueId, String task, String source) {
        callCheckNumber(mContext, phone, callId, pc, clueId, task, source, 1);
    }

    // 中转号码/双向中转
    public static void callWithZhongZhuanOrShuangXiang(Context mContext, String phone, String callId, String pcCall, int type, String task) {
        // Relay calls need the network. When offline, the call falls back to plain SIM dialing and
        // callId and pc are dropped. type 10 starts the Rong flow, and every other value, in
        // practice 20, starts the AXB flow.
        if (!NetworkUtils.isAvailable()) {
            TeldeToLog.e("没有网络拨打普通电话");
            callWithPutongCall(mContext, phone, task);
            return;
        }
        if (type == 10) {
            callOutWithRongCall(mContext, callId, pcCall, phone, task);
        } else {
            callWithAxbCall(mContext, callId, pcCall, phone, task);
        }
    }

    /**
     * Repeats the tracking setup of setupCallEnvironment but leaves the global phone and pc
     * untouched. It opens CallRongActivity with its own keys: "phoneNumber", "callid" in lower
     * case, a fixed source value, and the relay type.
     */
    private static void startActivity(Context mContext, String callId, String pcCall, String phone, int type, String task) {
        if (PhoneUtil.isApp()) {
            AppCallLogService.startRecording(YunApp.mContext);
        } else {
            registerStateListener();
        }
        Intent intent = new Intent(mContext, CallRongActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("phoneNumber", phone.replaceAll(" ", "").trim());
        intent.putExtra("type", type);
        intent.putExtra("pc", pcCall);
        intent.putExtra("callid", callId);
        intent.putExtra("source", "callWihu");
        if (!TextUtils.isEmpty(task)) {
            intent.putExtra("task", task);
        }
        mContext.startActivity(intent);
    }


    /**
     * Relay type 10, matched by callWithZhongZhuanOrShuangXiang when type is 10.
     */
    public static void callOutWithRongCall(Context mContext, String callId, String pcCall, String phone, String task) {
        startActivity(mContext, callId, pcCall, phone, 10, task);
    }

    /**
     * Relay type 20, the branch for every non-10 type.
     */
    public static void callWithAxbCall(Context mContext, String callId, String pcCall, String phone, String task) {
        startActivity(mContext, callId, pcCall, phone, 20, task);
    }


    /**
     * Passes no callId, pc, clueId or source, so no push model is stored and only task follows the
     * call.
     */
    public static void callWithPutongCall(Context mContext, String phone, String task) {
        callSimCallWithAllSim(mContext, phone, null, null, null, task, null);
    }


    /**
     * Uses the phone number as the preference key with the marker value "call".
     */
    public static void appCall(Context mContext, String phone) {
        SPUtils.put(mContext, phone, "call");
    }

    /**
     * Main public entry with fifteen parameters. Every wrapper below funnels through it, and it
     * simply forwards to callPermissionS.
     */
    public static void callPhone(Context mContext, String cusName, String phone, Boolean encode, String task,
                                 String clueId, String source, String callid, String pc, String pushType,
                                 Long pushTime, String cusId, String gonghai, Integer type, CustomerModel customerModel) {
        callPermissionS(mContext, cusName, phone, encode, task, clueId, source, callid, pc, pushType,
                pushTime, cusId, gonghai, type, customerModel);

    }


    /**
     * Order matters: the name cache, contact insert, task cache and TeldetoUtils statics are
     * written before the empty-phone check, so they change even for a rejected call. Then the
     * gates run in turn (time window, blacklists, call-limit switch), any of which shows a tip and
     * stops. Only after all of them does dialing start, followed by the contract lookup.
     */
    private static void callPermissionS(Context mContext, String cusName, String phone, Boolean encode, String task, String clueId, String source, String callid, String pc, String pushType, Long pushTime, String cusId, String gonghai, Integer type, CustomerModel customerModel) {
        if (cusName != null) {
            SPUtils.putCache(mContext, phone, cusName);
        }
        AppContactsUtils.insertContacsts(cusName, phone);
        SPUtils.putCache(mContext, "yunketask", task);
        TeldetoUtils.task = task;
        TeldetoUtils.name = cusName;
        TeldetoUtils.phone = phone;
        TeldetoUtils.pc = pc;
        TeldeToLog.e("拨打的号码   cusName  " + cusName + "  phone  " + phone + "  encode  " + encode + "  task  " + task + "  clueId  " + clueId + " source " + source + "  callid " + callid + "  pc  " + pc + "  pushType " + pushType + " pushTime " + pushTime + " cusId  " + cusId + "  gonghai  " + gonghai + "  type  " + type + " customerModel " + customerModel);
        if (TextUtils.isEmpty(phone)) {
            MSToast.show(mContext, "您拨打的手机号为空!");
            return;
        }
        YunApp.source = source;
        // 记录拨打电话信息
        if (PhoneUtil.isWithoutApp() && encode != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(phone);
            sb.append(":");
            sb.append(encode ? "1" : "0");
            sb.append(":");
            if (!TextUtils.isEmpty(gonghai) && "gonghai".equals(gonghai)) {
                sb.append(encode ? "5" : "0");
            } else {
                sb.append(encode ? "1" : "0");
            }
            GreenDaoUtils.insertRemiCallModel(new Redmi5ACallModel(sb.toString()));

            List<Redmi5ACallModel> cusPSNList = GreenDaoUtils.queryRedmi5ACallModelList();
            // Logs the first stored row, or an empty string when the table is empty.
            TeldeToLog.e("保存电话信息到数据库： " + (cusPSNList.size() > 0 ? cusPSNList.get(0).toString() : ""));
            SendBroadcast.sendPhoneupCanPop(mContext);
        }
        // A true result from canExecuteAction("1", phone) is treated as outside working hours and
        // blocks the call.
        if (AppBlackListUtils.canExecuteAction("1", phone)) {
            showTiShi(mContext, "您拨打的电话时间范围为非工作时间段,将无法外呼!");
            return;
        }
        // The combined check must come before the two single checks. Otherwise a number on both
        // lists would be stopped by one of them and the combined message would never appear.
        if (AppBlackListUtils.isExBlackNumber(phone) && AppBlackListUtils.isGetBlackList(phone)) {
            showTiShi(mContext, "该客户在黑名单和禁止外呼名单无法外呼!");
            return;
        }
        if (AppBlackListUtils.isExBlackNumber(phone)) {
            showTiShi(mContext, "该客户已加入黑名单无法外呼!");
            return;
        }
        if (AppBlackListUtils.isGetBlackList(phone)) {
            showTiShi(mContext, "禁止外呼名单内的客户不允许拨打电话!");
            return;
        }
        // Only the exact value "off" blocks. Null, empty or any other value lets the call through.
        String calllimitswitch = CacheManager.getCalllimitswitch();
        if (!TextUtils.isEmpty(calllimitswitch) && "off".equals(calllimitswitch)) {
            showTiShi(mContext, "您已经进入非工作区域，暂时无法外呼!");
            return;
        }
        // Overwritten on every call that passes the gates, including with null. callDianHuaCheck
        // later reads it through renwuCall.
        AppGlobalVariable.renCusModel = customerModel;
        //首次通话的弹窗
        if (PhoneUtil.isHeChang() && TextUtils.isEmpty(pc)) {
            HeChangShouCiPopup heChangShouCiPopup = new HeChangShouCiPopup(mContext);
            heChangShouCiPopup.setCustName(cusName);
            heChangShouCiPopup.setCustPhone(phone);
            heChangShouCiPopup.showCustomerHcPop();
            boolean isShow = heChangShouCiPopup.isShow();
            if (isShow) {
                return;
            }
            callWithBohaoPan(mContext, phone, callid, pc, clueId, task, source);
        } else {
            callWithBohaoPan(mContext, phone, callid, pc, clueId, task, source);
        }


        // Runs after dialing has started. A contract number found in the customer cache is stored
        // directly. Otherwise it is fetched, and only a response with code "10000" and at least
        // one data entry stores the first entry's number. Fetch errors are ignored.
        try {
            if (PhoneUtil.show_contrcat()) {
                CustomerModel custModel = UtilsCustomer.getCustomerInfoFromCache(phone);
                if (custModel != null && !TextUtils.isEmpty(custModel.getContract_number())) {
                    // 把合同信息保存起来
                    GreenDaoUtils.insertHeTongHao(phone, custModel.getContract_number());
                    Log.e("teldetoEnterprisep", "合同号存在");
                } else {
                    AppFunctionUtils.getContactList(null, phone, new AppFunctionUtils.ResponseUserInfoListener() {
                        @Override
                        public void success(String response) {
                            HeTongHaoModel heTongHaoModel = GsonUtils.object(response, HeTongHaoModel.class);
                            if (heTongHaoModel != null && heTongHaoModel.getCode().equals("10000") && heTongHaoModel.getData() != null && heTongHaoModel.getData().size() > 0) {
                                String contract_number = heTongHaoModel.getData().get(0).getContract_number();
                                GreenDaoUtils.insertHeTongHao(phone, contract_number);
                            }
                        }

                        @Override
                        public void error() {
                        }
                    });
                }
            }
        } catch (Exception e) {
            TeldeToLog.e("拨打电话的错误" + e.getMessage());
        }
    }

    /**
     * Plain call with no sea id, so encode and task stay null and the record step in
     * callPermissionS is skipped.
     */
    public static void callWithPhone(Context mContext, String phone, String name) {
        callWithGongHaiPhone(mContext, phone, name, null, null, null);
    }

    /**
     * 客户真对公海拨打的方法
     */
    public static void callWithGongHaiPhone(Context mContext, String phone, String name, String gonghaiId, String cusId, CustomerModel customerModel) {
        // A non-empty gonghaiId switches to sea mode: encode true, task "gonghai", the customer is
        // tagged on the server when cusId is given, and a local record is stored with flag 1.
        // gonghaiId is forwarded as the gonghai argument, while customerModel is not forwarded.
        String tastType = null;
        Boolean encode = null;
        if (!TextUtils.isEmpty(gonghaiId)) {
            encode = true;
            tastType = "gonghai";
            if (!TextUtils.isEmpty(cusId)) {
                addFlagToSea(cusId);
            }
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                UtilsCustomer.insertModel(name, phone, 1);
            }
        }
        callPhone(mContext, name, phone, encode, tastType, null, null, null, null, null, null, null, gonghaiId, null, null);
    }


    /**
     * 关联任务进行拨打
     */
    public static void callWithGuanLianPhone(Context mContext, String phone, String name, String cusId, String gonghaiId, CustomerModel customerModel) {
        // Sets the static type and planCustomerId on GuanLianLianXiRenFragment before dialing, so
        // that fragment sees this customer. encode is always null here, so the record step in
        // callPermissionS never runs for this path.
        String taskType = null;
        GuanLianLianXiRenFragment.type = 2;
        GuanLianLianXiRenFragment.planCustomerId = cusId;
        if (!TextUtils.isEmpty(gonghaiId)) {
            //转入公海加标签
            if (!TextUtils.isEmpty(cusId)) {
                addFlagToSea(cusId);
            }
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
                UtilsCustomer.insertModel(name, phone, 1);
            }
            taskType = "gonghai";

        }
        callPhone(mContext, name, phone, null, taskType, null, null, null, null, null, null
                , null, gonghaiId, null, null);
    }

    /**
     * Fire-and-forget request: both callbacks are empty, so a failed tag is not retried or
     * reported, and dialing does not wait for it.
     */
    private static void addFlagToSea(String returnCusId) {
        Map<String, String> params = new HashMap<>();
        params.put("customerId", returnCusId);
        IRequest.post(YunApp.mContext, RequestPathConfig.ADDFLAGTOSEA, params).execute2(new RequestListener() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    /**
     * recluephone is forwarded in the source position of callPhone, so it becomes YunApp.source
     * and the "source" extra later on.
     */
    public static void callWithBigDataPhone(Context mContext, String phone, String name, boolean encode, String clueId, String task, CustomerModel customerModel, String recluephone) {
        insertCacheModel(phone, customerModel);
        callPhone(mContext, name, phone, encode, task, clueId, recluephone, null, null,
                null, null, null, null, null, customerModel);

    }

    /**
     * 普通拨打的方法
     */
    public static void callWithTaskPhone(Context mContext, String phone, String name, boolean encode) {
        // Boxes encode and passes no clue, task or model.
        callWithTaskPhone(mContext, phone, name, encode, null, null, null);
    }

    /**
     * Stores the name and number with flag 0, where the sea paths use 1, and only when both are
     * non-empty.
     */
    public static void callWithTaskPhone(Context mContext, String phone, String name, Boolean encode, String clueId, String task, CustomerModel customerModel) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            UtilsCustomer.insertModel(name, phone, 0);
        }
        insertCacheModel(phone, customerModel);
        callPhone(mContext, name, phone, encode, task, clueId, null, null, null, null,
                null, null, null, null, customerModel);
    }

    //取出以前拨打过的号码，缓存数据，避免重复查询
    private static void insertCacheModel(String phone, CustomerModel customerModel) {
        // Null model does nothing. Cached rows found for this phone are deleted before the new row
        // is inserted, so a repeat call replaces the cached data rather than adding to it.
        if (customerModel != null) {
            List<CustomerCacheModel> cacheModels = UtilsCustomer.getCustomerInfoFromCacheModel(phone);
            if (cacheModels != null) {
                getCustomerCacheModelDao().deleteInTx(cacheModels);
            }
            getCustomerCacheModelDao().insertOrReplaceInTx(new CustomerCacheModel(customerModel));
        }
    }


    /**
     * Fetched from the application's shared DaoSession on each use.
     */
    private static CustomerCacheModelDao getCustomerCacheModelDao() {
        return YunApp.getDaoSession().getCustomerCacheModelDao();
    }

    /**
     * Skips callPermissionS entirely, so pushed calls bypass the blacklist, time-window and
     * call-limit gates and do not update renCusModel.
     */
    public static void callWithPushCallPhone(Context mContext, String phone, String callId, String pc, String task) {
        callWithBohaoPan(mContext, phone, callId, pc, null, task, null);
    }

    /**
     * 插入推送的model
     *
     * @param rePhone
     * @param callId
     * @param pc
     */
    public static void insertPushModel(String rePhone, String callId, String pc, String clueId, String task, String
            source, String callType) {
        // Rows are stored only when callId is non-empty, stamped with the current epoch
        // milliseconds. Without a callId nothing is recorded.
        if (!TextUtils.isEmpty(callId)) {
            long time = System.currentTimeMillis();
            GreenDaoUtils.insertPushModel(new PushCallModel(time, rePhone, callId, pc, clueId, task, source, callType));
        }

    }


    /**
     * Single-button notice with the cancel button hidden. This is how every blocked call is
     * reported.
     */
    private static void showTiShi(Context mContext, String tishi) {
        new PublicPopup(mContext).setTitle("提示").setContent(tishi).setSubmitText("我知道啦").setCancelGone(true).showPublicPop();
    }

    /**
     * Counts call-capable phone accounts rather than physical slots. A null context, a missing
     * service, an empty list or any exception (for example missing permission) gives 0, which
     * sends callers down the single-SIM path.
     */
    public static int getSimCount(Context context) {
        if (context == null) {
            return 0;
        }
        // 使用TelecomManager获取SIM卡数量
        int simCount = 0;
        try {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager != null) {
                List<PhoneAccountHandle> phoneAccountHandleList = telecomManager.getCallCapablePhoneAccounts();
                if (phoneAccountHandleList != null && phoneAccountHandleList.size() > 0) {
                    simCount = phoneAccountHandleList.size();
                }
            }

            TeldeToLog.e("CallUtils -- 打印下sim卡的个数===" + simCount);
        } catch (Exception e) {
            TeldeToLog.e("getSimCount caught > " + e, e);
        }
        return simCount;
    }

    /**
     * Inverts the flag because the service call takes a disable switch, so enable true sends
     * false. If the service is not bound it only logs, and service errors are logged and
     * swallowed.
     */
    public static void setCallEnabled(boolean enable) {
        IEMMAppOutsideService iEMMAppOutsideService = AidlUtilsManager.mOutsideService;
        if (iEMMAppOutsideService == null) {
            TeldeToLog.e("setCallEnabled iEMMAppOutsideService is null");
            return;
        }
        boolean disableCall = !enable;
        try {
            iEMMAppOutsideService.disablePhoneCall(disableCall);
            TeldeToLog.e("setCallEnabled enable is " + enable);
        } catch (Exception e) {
            TeldeToLog.e("setCallEnabled caught > " + e, e);
        }
    }

    /**
     * 构建版本不含定制标识时返回true
     */
    public static boolean compatMiPhone() {
        // Returns false when the lowercased build version contains any of the four listed markers,
        // true otherwise. getBuildVersion() must not return null.
        String build = PhoneUtil.getBuildVersion().toLowerCase();
        return !(build.contains("teldeto") || build.contains("vipkid") || build.contains("tojoy") || build.contains("tjoy"));
    }
}

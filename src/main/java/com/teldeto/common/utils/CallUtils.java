/*
 * Places outgoing phone calls from many screens, choosing between an installed SIP dialer app, a
 * two-way callout prompt and a direct ACTION_CALL through the device's SIM. Each public entry
 * point checks the number, may refresh a cached customer record, and then hands off to
 * twoWayCallout with a SimCallOutListener whose simCallOut builds and starts the call intent.
 * twoWayCallout resets the shared call state on YunApp before it branches on network availability,
 * the SIP app and cached switch values, so each listener must fill YunApp.model and
 * YunApp.callModel itself after that reset. Dialed numbers are marked through SPUtils by appCall,
 * and the static log string is shared by every call path.
 */
package com.teldeto.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.model.bean.CallModel;
import com.teldeto.model.bean.CallUtilsModel;
import com.teldeto.model.bean.CustomerCacheModel;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.Redmi5ACallModel;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.widget.PublicPopup;
import com.teldeto.newitem.wode.twowayout.CallCustomPopup;

import java.util.List;

/**
 * CallUtils
 */

public class CallUtils {
    /**
     * Shared by every call path and overwritten by each one; the value printed at the end of a
     * method is the dial detail only when the listener has already run synchronously, and
     * otherwise it is whatever an earlier call assigned.
     */
    static String log="";

    /**
     * Callback that twoWayCallout's branches run, either directly or after a popup is confirmed,
     * when the call should go out through the device's own dialer; each implementation builds and
     * starts the ACTION_CALL intent.
     */
    private interface SimCallOutListener{
        void simCallOut();
    }

    /**
     * 使用通话app筛选通话
     * @param context
     * @param cellPhone 电话号
     * @param sipPad  传给SIP拨号的附加字段
     * @param taskid 不为空时直接本地拨号
     * @param callOutListener
     */
    private static void twoWayCallout(final Context context, final String cellPhone,
                                     final String sipPad, final String taskid,
                                     final CallUtils.SimCallOutListener callOutListener ){
        // The key removed is the current bindNum value, so this must run before bindNum is cleared
        // two lines below; swapping the two steps would lose the stored key name.
        SPUtils.remove(YunApp.mContext, YunApp.bindNum);
        YunApp.sessionId = "";
        YunApp.bindNum = "";
        // The models are reset here before any branch runs, so a listener that fills them in later
        // keeps its values, while a caller that set them before calling this method would lose
        // them.
        YunApp.model = new CallModel();
        YunApp.callModel = new CallUtilsModel();

        // With a network, a non-empty taskid skips every other check and dials straight through
        // the SIM listener; without a network, the SIP dialer is used if it is installed and the
        // SIM otherwise.
        if (NetworkUtils.isAvailable()){ //有网进行判断 否则直接本地拨号
            if (!TextUtils.isEmpty(taskid)){
                bodadianhua(context, callOutListener,null);
            }else {
                //筛选APP 进行操作
                if(PhoneUtil.isInstallApp(context,"com.teldeto.sipdialer")){
                   // The installed SIP dialer takes priority over the cached switches, and the
                   // listener is never called on this path, so YunApp.model and callModel keep the
                   // fresh values set above.
                   sipCall(context,cellPhone,sipPad);
                }else {
                    //判断是否开启双向外呼功能
                    String twoopen = (String) SPUtils.getCache(context,"twoopen","");
                    String waihu = (String) SPUtils.getCache(context,"waihu","");
                    // Only the exact value "guanbi" skips the popup logic; any other twoopen
                    // value, including the default, continues.
                    if(twoopen.equals("guanbi")){
                        bodadianhua(context,callOutListener,null);//双向录音关闭
                    }else{
                        // The popup is built before waihu is examined but is shown only in the
                        // "noopen" branch; its bendiBoda callback falls back to the SIM listener.
                        final CallCustomPopup customPopup = new CallCustomPopup(context);
                        customPopup.setListener(new CallCustomPopup.CallListener() {
                            @Override
                            public void bendiBoda() {
                                bodadianhua(context, callOutListener,null);
                            }
                        });
                        // A non-empty waihu other than "nofunction", "noopen" and "open" matches
                        // no branch, so nothing is dialed and the listener never runs.
                        if(!TextUtils.isEmpty(waihu)){
                            if(waihu.equals("nofunction")){ //无功能 不开启双向
                                bodadianhua(context, callOutListener,null);
                            }else if(waihu.equals("noopen")){ //开启功能,但未点击确认开启
                                if (!TextUtils.isEmpty(taskid)) {
                                    bodadianhua(context, callOutListener, null);
                                } else {
                                    new XPopup.Builder(context)
                                            .dismissOnTouchOutside(true)
                                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                            .autoOpenSoftInput(true)
                                            .asCustom(customPopup)
                                            .show();
                                }

                            }else if(waihu.equals("open")){ //开启并确认
                                 // The timeout listener passes callOut's simStr to bodadianhua, so
                                 // a non-empty message shows the failure popup and an empty one
                                 // dials through the SIM at once.
                                 AppFunctionUtils.callOut(context,cellPhone,taskid, new AppFunctionUtils.TimeoutListener() {
                                     @Override
                                     public void simCallOut(String simStr) {
                                         bodadianhua(context,callOutListener,simStr);
                                     }
                                 });
                            }
                        }else{//未设置开关,不开启双向
                            bodadianhua(context, callOutListener,null);
                        }

                    }
                }
            }
        }else {
            //无网络用sip拨号或者 使用本地拨号
            if(PhoneUtil.isInstallApp(context,"com.teldeto.sipdialer")){
                sipCall(context,cellPhone,sipPad);
            }else {
                bodadianhua(context,callOutListener,null);
            }
        }

    }

    //提示从SIM卡拨打电话
    private static void bodadianhua(final Context context, final CallUtils.SimCallOutListener callOutListener,String simStr){
        // A null or empty simStr dials at once; a non-empty one becomes the popup body, and the
        // listener runs only if the user presses the submit button.
        if(!TextUtils.isEmpty(simStr)){
            PublicPopup publicPopup = new PublicPopup(context);
            publicPopup.setTitle("外呼失败")
                    .setContent(simStr)
                    .setCancelText("取消")
                    .setSubmitText("切换SIM卡");
            publicPopup.setListner(new PublicPopup.DialogClickListner() {
                @Override
                public void dialogItemSuccessClick() {
                    //直接跳转到拨号界面
                    try{
                        // Only this popup path catches exceptions from the listener, such as a
                        // failing startActivity; the direct path in the else branch lets them
                        // reach the caller.
                        if(callOutListener!=null){
                            callOutListener.simCallOut();}
                    }catch (Exception e){
                        TeldeToLog.e("切换SIM卡拨打失败: " + e.getMessage());
                        MSToast.show(context, "拨打电话失败");
                    }

                }
                @Override
                public void dialogItemCancleClick() {
                }
            });
            publicPopup.showPublicPop();
        }else {
            if(callOutListener!=null){
                callOutListener.simCallOut();
            }
        }
    }

    /**
     * Static holder; the two-way branch now uses a local popup instead.
     */
    private static CallCustomPopup customPopup;

    /**
     * Dials a contact number with no clue or call id, so YunApp's models stay at the fresh values
     * twoWayCallout set; spaces are stripped, so "12 34" is dialed as tel:1234.
     */
    public static void callAdressBook(final Context context, final String phone) {
        if (TextUtils.isEmpty(phone)){
            MSToast.show(context, "您拨打的手机号为空!");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            // 通话功能
            twoWayCallout(context, phone, null, null ,new SimCallOutListener() {
                @Override
                public void simCallOut() {
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_CALL);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打电话的意图
                    it.setData(Uri.parse("tel:" + phone.replace(" ", "")));
                    context.startActivity(it);
                    CallUtils.appCall(context, phone); //到通话页面保存到sp文件
                }
            });
            // Logged as soon as twoWayCallout returns, even if a popup is still waiting for the
            // user.
            TeldeToLog.e("打出去电话了 - ： " + phone);
        }
    }

    /**
     * Resolves through the three-argument String overload to the five-argument form with callId
     * null, pc "" and taskId null.
     */
    public static void call(Context context, String num){
        call(context,num,null);
    }

    public static void call(Context context, final String num,String callId,String pc,String taskId){
        if(TextUtils.isEmpty(num)){
            log="XPush --- 您拨打的手机号为空!";
            TeldeToLog.e("XPush --- 您拨打的手机号为空!");
            MSToast.show(context, "您拨打的手机号为空!");
            return;
        }
        // When compatMiPhone is true, the number goes through call5A instead, which records it in
        // the database first; pc and taskId are not passed on that path.
        if (compatMiPhone()){
            call5A(context,num, callId,false);
            return;
        }
        if (!TextUtils.isEmpty(num)) {
            // taskId is forwarded, so a non-empty value sends the call straight to the SIM
            // listener whenever the network is available.
            twoWayCallout(context, num, null, taskId, new SimCallOutListener() {
                @Override
                public void simCallOut() {
                    // The models are assigned inside the listener because twoWayCallout has just
                    // reset them; the CallModel carries the dial time in epoch milliseconds.
                    YunApp.model = new CallModel(System.currentTimeMillis(), num, callId);
                    YunApp.callModel = new CallUtilsModel(null, callId, "TeldeToContact", null,null,pc);
                    Intent it = new Intent();
                    it.putExtra("callId", callId);
                    it.putExtra("pc", pc);
                    it.putExtra("CallerSource", "TeldeToContact");
                    it.setAction(Intent.ACTION_CALL);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打电话的意图
                    it.setData(Uri.parse("tel:" + num.replace(" ", "")));
                    context.startActivity(it);
                    CallUtils.appCall(context, num); //到通话页面保存到sp文件
                    log="XPush --- 电话拨打出去了YunApp.model-"+YunApp.model.toString()+"\t\tYunApp.callModel-"+YunApp.callModel.toString()
                    ;
                }
            });
        }
        TeldeToLog.e(log);
    }

    /**
     *
     * @param context
     * @param num 电话
     * @param clueId  线索
     */
    public static void call(Context context, final String num,String clueId){
        // clueId is passed in the callId position of the five-argument call, with pc set to "" and
        // taskId null.
        call(context,num,clueId,"",null);
    }


    /**
     * The cached customer is looked up by num here, while the other overloads use
     * customerModel.getCellPhone(); any record found is deleted before the insert, so the earlier
     * copy for that number is replaced.
     */
    public static void call(Context context, String num, final String clueId,CustomerModel customerModel) {
        if (customerModel!=null){
            CustomerCacheModel customerCacheModel = UtilsCustomer.getCustomerInfoFromCacheModel(num);
            if (customerCacheModel!=null){
                YunApp.daoSession.getCustomerCacheModelDao().delete(customerCacheModel);
            }
            YunApp.daoSession.getCustomerCacheModelDao().insert(new CustomerCacheModel(customerModel));
        }
        call(context,num,clueId);
    }

    /**
     * Delegates to the four-argument boolean overload with clueId null.
     */
    public static void call(Context context, String num, boolean IsNeedRefresh) {
        call(context,num,IsNeedRefresh,null);
    }

    /**
     * Refreshes the cache entry found by the customer's own cell phone, then dials num, which need
     * not match that phone.
     */
    public static void call(Context context, String num, boolean IsNeedRefresh,String task,String clueId,CustomerModel customerModel) {
        if (customerModel!=null){
            CustomerCacheModel customerCacheModel = UtilsCustomer.getCustomerInfoFromCacheModel(customerModel.getCellPhone());
            if (customerCacheModel!=null){
                YunApp.daoSession.getCustomerCacheModelDao().delete(customerCacheModel);
            }
            YunApp.daoSession.getCustomerCacheModelDao().insert(new CustomerCacheModel(customerModel));
        }
        call(context,num,IsNeedRefresh,task,clueId);
    }

    public static void call(Context context, final String num, boolean IsNeedRefresh,String task,String clueId){
        // The SIM check comes first, so with no SIM nothing is dialed, even when the SIP dialer is
        // installed.
        if (!PhoneUtil.hasSimCard(context)) {
            MSToast.show(context, "请检查sim卡是否插入");
            return;
        }
        // call5A is reached only when num is non-empty and IsNeedRefresh is true; task is not
        // forwarded there.
        if (compatMiPhone() && !TextUtils.isEmpty(num) && IsNeedRefresh){
            call5A(context,num, null,true,clueId);
            return;
        }
        // With IsNeedRefresh false or an empty number, the method returns without dialing and
        // without any message.
        if (!TextUtils.isEmpty(num) && IsNeedRefresh) {
            // The broadcast goes out before twoWayCallout, so it is sent even if the user later
            // cancels a popup.
            SendBroadcast.sendPhoneupCanPop(context);
            twoWayCallout(context, num, null, null ,new SimCallOutListener() {
                @Override
                public void simCallOut() {
                    YunApp.callModel = new CallUtilsModel(clueId, null, "TeldeToContact", null,task,null);
                    Intent it = new Intent();
                    it.putExtra("clueId", clueId);
                    it.putExtra("task", task);
                    it.putExtra("CallerSource", "TeldeToContact");
                    it.setAction(Intent.ACTION_CALL);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打电话的意图
                    // appCall marks the number before startActivity here, while callAdressBook
                    // marks it after.
                    CallUtils.appCall(context, num); //到通话页面保存到sp文件
                    it.setData(Uri.parse("tel:" + num.replace(" ", "")));

                    context.startActivity(it);
                }
            });
        }
    }

    public static void call(Context context, String num, boolean IsNeedRefresh,String task,CustomerModel customerModel) {
        if (customerModel!=null){
            CustomerCacheModel customerCacheModel = UtilsCustomer.getCustomerInfoFromCacheModel(customerModel.getCellPhone());
            if (customerCacheModel!=null){
                YunApp.daoSession.getCustomerCacheModelDao().delete(customerCacheModel);
            }
            YunApp.daoSession.getCustomerCacheModelDao().insert(new CustomerCacheModel(customerModel));
        }
        // The cast selects the five-argument overload whose last parameter is the String clueId; a
        // bare null would be ambiguous with this CustomerModel overload.
        call(context,num,IsNeedRefresh,task,(String) null);
    }

    /**
     * Same flow as the five-argument overload, but with no task, so the CallUtilsModel and the
     * intent carry only clueId.
     */
    public static void call(Context context, final String num, boolean IsNeedRefresh,String clueId){
        if (!PhoneUtil.hasSimCard(context)) {
            MSToast.show(context, "请检查sim卡是否插入");
            return;
        }
        if (compatMiPhone() && !TextUtils.isEmpty(num) && IsNeedRefresh){
            call5A(context,num, null,true,clueId);
            return;
        }
        if (!TextUtils.isEmpty(num) && IsNeedRefresh) {
            SendBroadcast.sendPhoneupCanPop(context);
            twoWayCallout(context, num, null, null ,new SimCallOutListener() {
                @Override
                public void simCallOut() {
                    YunApp.callModel = new CallUtilsModel(clueId, null, "TeldeToContact", null,null,null);
                    Intent it = new Intent();
                    it.putExtra("clueId", clueId);
                    it.putExtra("CallerSource", "TeldeToContact");
                    it.setAction(Intent.ACTION_CALL);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打电话的意图
                    CallUtils.appCall(context, num); //到通话页面保存到sp文件
                    it.setData(Uri.parse("tel:" + num.replace(" ", "")));
                    context.startActivity(it);
                }
            });
        }
    }

    /**
     * Delegates with clueId null.
     */
    private static void call5A(final Context context,final String phone,String callId,boolean IsNeedRefresh){
        call5A(context,phone,callId,IsNeedRefresh,null);
    }

    /**
     * 5A手机用的特殊电话拨打方式
     * @param context
     * @param phone
     * @param IsRefresh
     */
    private static void call5A(final Context context,final String phone,final String callId,boolean IsRefresh,
                               final String clueId){
        //先保存拨号信息入库，再拨打电话
        StringBuilder builder = new StringBuilder(16);
        // The record is the phone followed by two flags, both taken from IsRefresh, so they are
        // always equal: phone "123" with IsRefresh true gives "123:1:1", and with false gives
        // "123:0:0".
        builder.append(phone)
                .append(":")
                .append(IsRefresh?"1":"0")
                .append(":")
                .append(!IsRefresh?"0" : "1");
        // The record is stored before dialing, so it remains even if the call is later cancelled
        // or never placed.
        DatabaseUtils.insertRemiCallModel(new Redmi5ACallModel(builder.toString()));
        List<Redmi5ACallModel> list = DatabaseUtils.queryRedmi5ACallModelList();
        // The list is read back only for logging; when it is empty, the log line ends with an
        // empty suffix.
        TeldeToLog.e("保存电话信息到数据库： "+(list.size()>0 ? list.get(0).toString():""));
        SendBroadcast.sendPhoneupCanPop(context);
        log="XPush --- 开始拨打电话phone = "+phone+"callId = "+callId+"encode = "+IsRefresh+"clueId = "+clueId;
        // 通话功能
        twoWayCallout(context, phone, null, null ,new SimCallOutListener() {
            @Override
            public void simCallOut() {
                YunApp.model = new CallModel(System.currentTimeMillis(), phone, callId);
                YunApp.callModel = new CallUtilsModel(clueId, callId, "TeldeToContact", null,null,null);
                    Intent it = new Intent();
                    it.putExtra("clueId", clueId);
                    it.putExtra("callId", callId);
                    it.putExtra("CallerSource", "TeldeToContact");
                    it.setAction(Intent.ACTION_CALL);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打电话的意图
                    // trim removes only leading and trailing whitespace, so "1 23 " is dialed as
                    // tel:1 23; the other paths remove every space.
                    it.setData(Uri.parse("tel:" + phone.trim()));
                    CallUtils.appCall(context, phone); //到通话页面保存到sp文件
                    context.startActivity(it);
                    log="XPush --- 电话拨打出去了YunApp.model-"+YunApp.model.toString()+"\t\tYunApp.callModel-"+YunApp.callModel.toString()
                    ;
            }
        });
        TeldeToLog.e(log);
    }

    /**
     * 构建版本不含定制标识时返回true
     * @return
     */
    public static boolean compatMiPhone(){
        // Matching is a case-insensitive substring test, so "TELDETO-x" contains a marker and gives
        // false.
        if(PhoneUtil.getBuildVersion().toLowerCase().contains("teldeto")||
                PhoneUtil.getBuildVersion().toLowerCase().contains("vipkid")||
                PhoneUtil.getBuildVersion().toLowerCase().contains("tojoy")||
                PhoneUtil.getBuildVersion().toLowerCase().contains("tjoy")){
            return false;
        }
        return true;
    }

    /*
            大数据 打电话
             */
    public static void callDashuju(final Context context, final String num,boolean IsNeedRefresh, final String task, final String clueId, final String source){
        // Unlike call, this path never checks compatMiPhone, so it never goes through call5A or
        // the database record.
        if (!PhoneUtil.hasSimCard(context)) {
            MSToast.show(context,"请检查sim卡是否插入");
            return;
        }
        if (!TextUtils.isEmpty(num) && IsNeedRefresh) {
            SendBroadcast.sendPhoneupCanPop(context);
            twoWayCallout(context, num, null, null ,new SimCallOutListener() {
                @Override
                public void simCallOut() {
                    //点击打电话后 存储数据 尤其客户id
                    YunApp.callModel = new CallUtilsModel(clueId, null,"TeldeToContact",source,task,null);
                    // source and task are kept both in the shared CallUtilsModel and in the intent
                    // extras.
                    Intent it = new Intent();
                    it.putExtra("clueId", clueId);
                    it.putExtra("source", source);
                    it.putExtra("CallerSource", "TeldeToContact");
                    it.putExtra("task",task);

                    it.setAction(Intent.ACTION_CALL);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打电话的意图
                    CallUtils.appCall(context, num); //到通话页面保存到sp文件
                    it.setData(Uri.parse("tel:" + num.replace(" ", "")));
                    context.startActivity(it);
                }
            });
        }
    }

    /**
     * clueId and task arrive in this order but are passed as task, clueId to the six-argument
     * overload, which expects that order.
     */
    public static void callDashuju(Context context, String num, boolean IsNeedRefresh, String clueId, String task,CustomerModel customerModel,String source) {
        if (customerModel!=null){
            CustomerCacheModel customerCacheModel = UtilsCustomer.getCustomerInfoFromCacheModel(customerModel.getCellPhone());
            if (customerCacheModel!=null){
                YunApp.daoSession.getCustomerCacheModelDao().delete(customerCacheModel);
            }
            YunApp.daoSession.getCustomerCacheModelDao().insert(new CustomerCacheModel(customerModel));
        }
        callDashuju(context,num,IsNeedRefresh,task,clueId,source);
    }

    /**
     * 使各种页面拨出的电话
     * 点击后 直接去通话页面上
     * @param context
     */
    public static  void appCall(Context context, String phone){
        TeldeToLog.e("状态-appcall--"+phone);
        // The number itself is the preference key, so each dialed number gets its own entry set to
        // "call", and dialing it again overwrites that same key.
        SPUtils.put(context, phone, "call"); //状态为正在通话中
    }

    /**
     * 使用 SIP 拨打电话
     * @param context
     * @param cellphone
     * @param sipPad
     */
    public static void callSip(Context context, final String cellphone, final String sipPad){
        if(TextUtils.isEmpty(cellphone)){
            log="XPush --- 您拨打的手机号为空!";
            TeldeToLog.e("XPush --- 您拨打的手机号为空!");
            MSToast.show(context, "您拨打的手机号为空!");
            return;
        }
        if (!TextUtils.isEmpty(cellphone)) {
            // sipPad reaches sipCall only when the SIP dialer app is installed; otherwise the
            // listener dials through the SIM and the pad is not used.
            twoWayCallout(context, cellphone, sipPad, null, new SimCallOutListener() {
                @Override
                public void simCallOut() {
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_CALL);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//打电话的意图
                    it.setData(Uri.parse("tel:" + cellphone.replace(" ", "")));
                    context.startActivity(it);
                    CallUtils.appCall(context, cellphone); //到通话页面保存到sp文件
                    // This listener does not set the models, so the log shows the fresh ones from
                    // twoWayCallout.
                    log="XPush --- 电话拨打出去了YunApp.model-"+YunApp.model.toString()+"\t\tYunApp.callModel-"+YunApp.callModel.toString()
                    ;
                }
            });

        }
        TeldeToLog.e(log);
    }

    private static void sipCall(Context context, String cellphone, String sipPad){
        //进行跳转电话页面
        Intent sipIntent = new Intent(Intent.ACTION_VIEW);
        // The explicit component relies on the caller having confirmed the dialer app with
        // isInstallApp, as both callers of sipCall in twoWayCallout do.
        sipIntent.setClassName("com.teldeto.sipdialer", "com.teldeto.sipdialer.SIPUriDialogActivity");
        Bundle bundle = new Bundle();
        // The cached id is read and then removed, so it applies to one SIP call only.
        String taskId = (String) SPUtils.getCache(context,"findCustomer","");
        SPUtils.removeCache(context,"findCustomer");
        // Either a cached id or a non-empty sipPad adds the three extras; when only sipPad is set,
        // clueId holds the cache default.
        if(!TextUtils.isEmpty(taskId)||!TextUtils.isEmpty(sipPad)){
            bundle.putString("gonghai","isGongHai");
          bundle.putString("clueId",taskId);
          bundle.putString("task","yes");
        }
        bundle.putString("number", cellphone);
        // The number is marked before the SIP activity starts.
        appCall(context,cellphone);//到通话页面保存到sp文件
        sipIntent.putExtras(bundle);
        context.startActivity(sipIntent);
    }

    //退出登录 或 解绑手机 关闭双向SIP
    public static void sipCallUnBind(Context context) {
        // Sends the SIP dialer activity a null number; when the app is not installed, nothing is
        // sent.
        if(PhoneUtil.isInstallApp(context,"com.teldeto.sipdialer")){
            //进行跳转电话页面
            Intent sipIntent = new Intent(Intent.ACTION_VIEW);
            sipIntent.setClassName("com.teldeto.sipdialer", "com.teldeto.sipdialer.SIPUriDialogActivity");
            Bundle bundle = new Bundle();
            bundle.putString("number", null);
            sipIntent.putExtras(bundle);
            context.startActivity(sipIntent);
        }
    }

}

/*
 * Shows a centered popup that lists SMS templates read from a locally stored JSON record, and lets
 * the user pick a template, type custom text, or decline sending. onCreate binds the views, then
 * wires the click handlers, then fills the list, so views exist before listeners and data use
 * them. Each send path except decline first runs duanxinSend, which shows a notice and stops the
 * action when a time-window or blacklist check from AppBlackListUtils fails. Choices are reported
 * through PopListener before the popup is dismissed. Only the custom-text send button sends the
 * SMS itself, so setPhone and setListener should be called before the user acts.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.DuanXinMuBan;
import com.teldeto.enterprisep.module.adapter.DuanXinAdapter;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.newtable.SmsOnCallTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信模板弹出框Popup(选择模板或自定义短信发送)
 *
 */
public class DuanXinPopWindow extends CenterPopupView implements View.OnClickListener {

    private ListView lv_duanxin;
    private RelativeLayout rl_bfs;
    private RelativeLayout rl_zdy;
    private RelativeLayout rl_zdddy;
    private LinearLayout ll_liebiao;
    private DuanXinAdapter adapter;
    private EditText et_zdy;
    private ImageView iv_send;
    /**
     * Set by setPhone; used both as the SMS recipient and as the key for every blacklist check in
     * duanxinSend.
     */
    private String phone;
    /**
     * Holds copies made by setMuBanBean in the same order as the adapter rows, so an item click at
     * position i reads the matching entry; stays null until templates are loaded.
     */
    private List<DuanXinMuBan.DataBean> muBanBean;
    private PopListener listener;

    public DuanXinPopWindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initListener();
        getMessage();
    }

    /**
     * Static helper that only needs the context: a one-button notice with the cancel button
     * hidden.
     */
    private static void showTiShi(Context context, String tishi) {
        PublicPopup publicPopup = new PublicPopup(context);
        publicPopup.setTitle("提示");
        publicPopup.setContent(tishi);
        publicPopup.setSubmitText("我知道啦");
        publicPopup.setCancelGone(true);
        publicPopup.showPublicPop();
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setListener(PopListener listener) {
        this.listener = listener;
    }

    private void initListener() {
        rl_bfs.setOnClickListener(this);
        rl_zdy.setOnClickListener(this);
        // The send button needs non-blank text after trimming, but sends and reports the untrimmed
        // text; for example "  hi " passes the check and goes out with its spaces.
        iv_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (duanxinSend()){
                    return;
                }
                if (et_zdy.getText().toString().trim().length() > 0) {
                    // Chooses between sending directly through SMSUtils and handing the text off
                    // as a broadcast.
                    if (PhoneUtil.isAnRuan()) {
                        SMSUtils.send(getContext(), phone, et_zdy.getText().toString());
                    } else {
                        SendBroadcast.sendSms(getContext(), phone, et_zdy.getText().toString());
                    }
                    if (listener != null)
                        listener.onCustomSmsClick(et_zdy.getText().toString());
                    dismiss();
                } else {
                    MSToast.show(getContext(), "请输入短信内容");
                }
            }
        });
        // Marks row i as selected in the adapter, reports the template at the same index, then
        // dismisses; no SMS is sent here.
        lv_duanxin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (duanxinSend()){
                    return;
                }
                adapter.changeIndex(i);
                if (listener != null)
                    listener.OnItemClickListener(muBanBean.get(i));
                dismiss();
            }
        });
    }

    /**
     * 判断是否不能发送短信!
     *
     * @return true 表示不能发送
     */
    private boolean duanxinSend() {
        // Checks run in a fixed order and the first failure wins, so only one notice appears: the
        // time-window check comes first, then the combined case. For example, a number in both
        // lists gets the combined message, not the blacklist-only one.
        if (AppBlackListUtils.canExecuteAction("2", phone)) {
            showTiShi(getContext(),"您发送的短信时间范围为非工作时间段,将无法发送!");
            return true;
        } else {
            if (AppBlackListUtils.isExBlackNumber(phone)&&AppBlackListUtils.isGetBlackList(phone)) {
                showTiShi(getContext(),"该客户在黑名单和禁止外呼名单无法发送短信!");
                return true;
            } else {
                if (AppBlackListUtils.isExBlackNumber(phone)) {
                    showTiShi(getContext(),"该客户已加入黑名单无法发送短信!");
                    return true;
                }
                if (PhoneUtil.isBlockMessage()) {
                    if (AppBlackListUtils.isGetBlackList(phone)) {
                        showTiShi(getContext(),"禁止外呼名单内的客户不允许发送短信!");
                        return true;
                    }
                }else {
                    if (AppBlackListUtils.isGetBlackList(phone)) {
                        showTiShi(getContext(),"禁止外呼名单内的客户不允许发送短信!");
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private void initView() {
        lv_duanxin = (ListView) findViewById(R.id.lv_duanxin);
        rl_bfs = (RelativeLayout) findViewById(R.id.rl_bfs);
        rl_zdy = (RelativeLayout) findViewById(R.id.rl_zdy);
        rl_zdddy = (RelativeLayout) findViewById(R.id.rl_zdddy);
        ll_liebiao = (LinearLayout) findViewById(R.id.ll_liebiao);
        et_zdy = (EditText) findViewById(R.id.et_zdy);
        iv_send = (ImageView) findViewById(R.id.iv_send);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xinxi_muban;
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss first and reset the adapter selection with -1, so no template
        // stays marked.
        switch (v.getId()) {
            case R.id.rl_bfs:
                dismiss();
                if (adapter != null)
                    adapter.changeIndex(-1);
                // Decline path runs no blacklist check and reports the fixed text "不发送短信".
                listener.noSendClick("不发送短信");
                break;
            case R.id.rl_zdy:
                // This check runs before the popup is dismissed and before noSendClick is
                // reported.
                if (duanxinSend()){
                    return;
                }
                dismiss();
                if (adapter != null)
                    adapter.changeIndex(-1);
                listener.noSendClick("发送短信");
                // Passes an empty string, unlike the send button, which passes the typed text.
                listener.onCustomSmsClick("");
                break;
        }
    }

    private void getMessage() {
        // Shows the cached templates at once; with no stored row, smsStr stays null and
        // showMessage receives null.
        SmsOnCallTable table = GreenDaoUtils.querySmsOnCallTable();
        String smsStr = null;
        if (table != null) {
            smsStr = table.getSmsOnJson();
        }
        showMessage(smsStr);
        // Called only after the cached templates have been shown.
        AppFunctionUtils.getMessage(null);
    }

    private void showMessage(String smsStr) {
        DuanXinMuBan duanXinMuBan= GsonUtils.object(smsStr,DuanXinMuBan.class);
        // The list is filled only when parsing gives a non-empty data list; otherwise muBanBean
        // and the adapter stay unset and the ListView stays empty.
        if (duanXinMuBan != null && duanXinMuBan.getData() != null && duanXinMuBan.getData().size()>0) {
            setMuBanBean(duanXinMuBan.getData());
        }
    }

    /**
     * Copies only title and content into new beans, leaving the caller's list unchanged, and sets
     * type 1 on the first entry and 0 on the rest; three templates give types 1, 0, 0.
     */
    public void setMuBanBean(List<DuanXinMuBan.DataBean> muBanBean) {
        this.muBanBean = new ArrayList<>();
        int index = 0;
        for (DuanXinMuBan.DataBean bean : muBanBean) {
            DuanXinMuBan.DataBean bean1 = new DuanXinMuBan.DataBean();
            bean1.setTitle(bean.getTitle());
            bean1.setModelContent(bean.getModelContent());
            bean1.setType(index == 0 ? 1 : 0);
            ++index;
            this.muBanBean.add(bean1);
        }
        // The adapter is created once and reused, but it is attached again and given the new list
        // on every call.
        if(adapter==null)
        adapter = new DuanXinAdapter(getContext());
        lv_duanxin.setAdapter(adapter);
        adapter.setMuBanBean(this.muBanBean);
    }

    /**
     * true shows the template list section and hides rl_zdddy; false does the reverse.
     */
    public void setShow(boolean isTrue) {
        ll_liebiao.setVisibility(isTrue ? View.VISIBLE : View.GONE);
        rl_zdddy.setVisibility(isTrue ? View.GONE : View.VISIBLE);
    }

    public void showPopup() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        // Keeps the popup in place when the keyboard opens and lets a touch outside dismiss it.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true) // 如果不想要弹窗弹出时任何地方点击都能消失就设置为false
                .asCustom(this)
                .show();
    }

    /**
     * Receives the user's choice: a template, the decline or send choice as text, or custom
     * message text.
     */
    public interface PopListener {
        void OnItemClickListener(DuanXinMuBan.DataBean muBanBean);

        void noSendClick(String noSend);

        void onCustomSmsClick(String msg);
    }
}

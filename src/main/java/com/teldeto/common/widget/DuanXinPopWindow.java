/*
 * A popup that lists entries from setMuBanBean, offers a custom-text panel and two action rows,
 * and reports the user's choice through a PopListener. The constructor inflates the layout, finds
 * the views and attaches the handlers. A caller then supplies the entries, the number with
 * setPhone and the listener with setListener. Each path in this class that closes the popup goes
 * through dismiss(), which triggers the handler set up in the constructor.
 */
package com.teldeto.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.model.bean.DuanXinMuBan;
import com.teldeto.module.adapter.DuanXinAdapter;

import java.util.ArrayList;
import java.util.List;

public class DuanXinPopWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private ListView lv_duanxin;
    private RelativeLayout rl_bfs,rl_zdy,rl_zdddy;
    private LinearLayout ll_liebiao;
    private DuanXinAdapter adapter;
    private EditText et_zdy;
    private ImageView iv_send;
    private PopListener listener;
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setListener(PopListener listener) {
        this.listener = listener;
    }

    public DuanXinPopWindow(Context context){
        super(context);
        mContext = context;
        View view = View.inflate(context, R.layout.xinxi_muban, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);      //设置弹出窗口的宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);    //设置弹出窗口的高度
        // An empty ColorDrawable background together with setOutsideTouchable(true) lets a touch
        // outside the popup dismiss it, and setFocusable(true) lets the EditText take keyboard
        // input.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        initView(view);
        initListener();
        // Runs on every dismissal, including taps outside the popup, so listeners must accept a
        // null bean: after an entry pick they receive the chosen bean first and then null.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                if (listener!=null) {
                    listener.OnItemClickListener(null);
                }
            }
        });

    }

    private void initListener() {
        rl_bfs.setOnClickListener(this);
        rl_zdy.setOnClickListener(this);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input shows a toast and leaves the popup open, but the untrimmed
                // text is what gets sent and reported, e.g. "  hi " keeps its spaces.
                if (et_zdy.getText().toString().trim().length()>0) {

                    SendBroadcast.sendSms(YunApp.mContext, phone, et_zdy.getText().toString());

                    if (listener != null) {
                        listener.onCustomSmsClick(et_zdy.getText().toString());
                    }
                    dismiss();
                } else {
                    MSToast.show(mContext,"请输入短信内容");
                }
            }
        });
        lv_duanxin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row in the adapter, then reports the copy at the same index in
                // muBanBean, so setMuBanBean must have run; the listener gets that copy, not the
                // caller's original bean.
                adapter.changeIndex(position);
                if (listener!=null){
                    listener.OnItemClickListener(muBanBean.get(position));
                }
                dismiss();
            }
        });
    }

    private void initView(View view) {
        lv_duanxin = (ListView) view.findViewById(R.id.lv_duanxin);
        rl_bfs = (RelativeLayout) view.findViewById(R.id.rl_bfs);
        rl_zdy = (RelativeLayout) view.findViewById(R.id.rl_zdy);
        rl_zdddy = (RelativeLayout) view.findViewById(R.id.rl_zdddy);
        ll_liebiao = (LinearLayout) view.findViewById(R.id.ll_liebiao);
        adapter = new DuanXinAdapter(mContext);
        lv_duanxin.setAdapter(adapter);
        et_zdy = (EditText) view.findViewById(R.id.et_zdy);
        iv_send = (ImageView) view.findViewById(R.id.iv_send);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_bfs:
                // dismiss() runs first, so the listener receives OnItemClickListener(null) before
                // noSendClick, and the adapter selection is cleared to -1 in between; listener
                // must already be set here.
                dismiss();
                adapter.changeIndex(-1);
                listener.noSendClick("不发送短信");
                break;
            case R.id.rl_zdy:
                // Clears the selection and swaps the list for the custom-text panel, the same
                // change as setShow(false), while the popup stays open.
                adapter.changeIndex(-1);
                ll_liebiao.setVisibility(View.GONE);
                rl_zdddy.setVisibility(View.VISIBLE);
                listener.noSendClick("发送短信");
                break;
        }
    }

    // 设置屏幕背景透明效果
    public void setBackgroundAlpha(float bgAlpha) {
        // Casts mContext to Activity, so the popup must be built with an Activity context or this
        // throws ClassCastException; 1f means fully opaque.
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private List<DuanXinMuBan.DataBean> muBanBean;

    /**
     * Builds new beans rather than keeping the passed list, giving each copy title, content and
     * type 1 for the first entry and 0 for the rest, e.g. three entries become types 1, 0, 0. An
     * empty list gives the adapter an empty list, and a null list throws in the for-each.
     */
    public void setMuBanBean(List<DuanXinMuBan.DataBean> muBanBean) {
        this.muBanBean = new ArrayList<>();
        int i = 0;
        for (DuanXinMuBan.DataBean bean:muBanBean){
            DuanXinMuBan.DataBean dataBean = new DuanXinMuBan.DataBean();
            dataBean.setTitle(bean.getTitle());
            dataBean.setModelContent(bean.getModelContent());
            dataBean.setType(i==0?1:0);
            i++;
            this.muBanBean.add(dataBean);
        }
        adapter.setMuBanBean(this.muBanBean);
    }

    /**
     * Shows the template list for true, the custom-text panel for false.
     */
    public void setShow(boolean show) {
        ll_liebiao.setVisibility(show ? View.VISIBLE : View.GONE);
        rl_zdddy.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public interface PopListener{
        void OnItemClickListener(DuanXinMuBan.DataBean dataBean);
        void noSendClick(String type);
        void onCustomSmsClick(String content);
    }
}

/*
 * Wraps an XPopup part-shadow popup for two collaboration actions. showXieZuoPop anchors this
 * instance at the given view. onCreate wires the two rows of pop_xie_zuo, and each row closes the
 * popup and reports ADD or DEL to the listener given to setListener.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.teldeto.R;

/**
 * 客户管理底部"协作"按钮的弹框：添加协作人或删除客户。
 */
public class XieZuoPop extends PartShadowPopupView {

    private final Context mContext;
    private XieZuoListener listener;

    public XieZuoPop(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_xiezuo_add).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the popup closes even when no listener has been set.
                dismiss();
                if (listener != null) {
                    listener.clickItem(XieZuoType.ADD);
                }
            }
        });
        findViewById(R.id.tv_xiezuo_del).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.clickItem(XieZuoType.DEL);
                }
            }
        });
    }

    public void setListener(XieZuoListener listener) {
        this.listener = listener;
    }

    public void showXieZuoPop(View view) {
        // autoOpenSoftInput(false) stops the keyboard from opening when the popup is shown.
        new XPopup.Builder(mContext).atView(view).autoOpenSoftInput(false).asCustom(this).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_xie_zuo;
    }

    public enum XieZuoType {
        ADD, DEL
    }

    public interface XieZuoListener {
        void clickItem(XieZuoType type);
    }
}

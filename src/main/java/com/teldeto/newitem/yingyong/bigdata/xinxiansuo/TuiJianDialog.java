/*
 * Full-screen popup offering three choices that slides in from the bottom. Tapping a choice closes
 * the popup and reports a fixed code to the optional listener: 10, 20 or 30. The arrow image only
 * closes it. The three option layouts use the popup itself as click listener, so all of them go
 * through onClick.
 */
package com.teldeto.newitem.yingyong.bigdata.xinxiansuo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.teldeto.R;

//推荐客户的弹窗
public class TuiJianDialog extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    LinearLayout mLlWh;
    LinearLayout mLlDx;
    LinearLayout mLlJhy;
    ImageView mIvXiala;
    private TuiJianListener listener;

    public void setListener(TuiJianListener listener) {
        this.listener = listener;
    }

    public TuiJianDialog(Context context) {
        super(context);
        this.mContext = context;
        initContext(context);
    }

    private void initContext(Context context) {
        View view = View.inflate(context, R.layout.tuijian_log, null);
        setContentView(view);
        mLlWh = (LinearLayout) view.findViewById(R.id.ll_wh);
        mLlDx = (LinearLayout) view.findViewById(R.id.ll_dx);
        mLlJhy = (LinearLayout) view.findViewById(R.id.ll_jhy);
        mIvXiala = (ImageView) view.findViewById(R.id.iv_xiala);
        mLlWh.setOnClickListener(this);
        mLlDx.setOnClickListener(this);
        mLlJhy.setOnClickListener(this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A ColorDrawable with no color set is transparent, so only the inflated layout is
        // visible.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.anim_menu_bottombar);
        mIvXiala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the listener call, so the popup is closed even when no listener
        // is set.
        dismiss();
        switch (v.getId()) {
            // Each id maps to its own code: ll_wh gives 10, ll_dx gives 20, ll_jhy gives 30. A
            // view with any other id only dismisses.
            case R.id.ll_wh:
                if (listener != null) {
                    listener.onItemClicker(10);
                }
                break;
            case R.id.ll_dx:
                if (listener != null) {
                    listener.onItemClicker(20);
                }
                break;
            case R.id.ll_jhy:
                if (listener != null) {
                    listener.onItemClicker(30);
                }
                break;
        }
    }

    /**
     * Despite its name, the parameter receives the codes 10, 20 or 30, not a list index.
     */
    public interface TuiJianListener {
        void onItemClicker(int position);
    }
}

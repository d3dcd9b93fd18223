/*
 * A full-screen PopupWindow with three choice rows and a dropdown icon. The class is its own click
 * listener for the three rows. Any row tap closes the popup and then reports a fixed type code to
 * TuiJianListener: ll_wh gives 10, ll_dx gives 20 and ll_jhy gives 30. The dropdown icon only
 * closes the popup. A listener set after construction is picked up on the next tap, because
 * onClick reads the field each time.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.teldeto.R;

public class TuiJianDialog extends PopupWindow implements View.OnClickListener {
    private final Context mContext;
    LinearLayout mLlWh, mLlDx, mLlJhy;
    ImageView mIvXiala;
    private TuiJianListener listener;

    public TuiJianDialog(Context context){
        super(context);
        this.mContext=context;
        initContext(context);
    }

    public void setListener(TuiJianListener listener) {
        this.listener=listener;
    }

    private void initContext(Context context) {
        View view=View.inflate(context, R.layout.tuijian_log,null);
        setContentView(view);
        mLlWh = view.findViewById(R.id.ll_wh);
        mLlDx = view.findViewById(R.id.ll_dx);
        mLlJhy = view.findViewById(R.id.ll_jhy);
        mIvXiala = view.findViewById(R.id.iv_xiala);

        mLlWh.setOnClickListener(this);
        mLlDx.setOnClickListener(this);
        mLlJhy.setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A PopupWindow needs a non-null background to handle outside touches and the back key on
        // older Android releases. An empty ColorDrawable draws nothing.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.anim_menu_bottombar);
        mIvXiala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The popup closes before the switch, so any click routed here closes it, even when no
        // listener is set or the ID matches no case.
        dismiss();
        switch (view.getId()) {
            case R.id.ll_dx:
                if (listener != null) {
                    listener.onItemClicker(20);
                }
                break;
            case R.id.ll_wh:
                if (listener != null) {
                    listener.onItemClicker(10);
                }
                break;
            case R.id.ll_jhy:
                if (listener != null) {
                    listener.onItemClicker(30);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Receives 10, 20 or 30 from onClick, depending on which row was tapped.
     */
    public interface TuiJianListener {
        void onItemClicker(int type);
    }
}

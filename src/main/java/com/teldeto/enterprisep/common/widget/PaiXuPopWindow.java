/*
 * Shows a sort menu with a default option and three field options. A tap highlights the tapped
 * label and returns the others to the neutral color. For a field option it flips that field's
 * direction flag, sets its arrow icon and reports (type, status) to the listener. Every tap then
 * dismisses the popup, and any dismissal resets the host window's alpha to 1. The context must be
 * an Activity, because setBackgroundAlpha casts it.
 */
package com.teldeto.enterprisep.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teldeto.R;

public class PaiXuPopWindow extends PopupWindow {

    /**
     * Each flag keeps the last direction of its own field and starts false, so the first tap on a
     * field reports UP. Tapping another field does not clear it, and the flags last as long as
     * this instance. Example: tap the zj option (UP), then the nx option (UP), then the zj option
     * again (DOWN).
     */
    private boolean nx = false;
    private boolean zj = false;
    private boolean pf = false;
    /**
     * Kept only for setBackgroundAlpha, which casts it to Activity.
     */
    private Context mContext;
    private PaiXuChangeListener listener;

    public PaiXuPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    public void setListener(PaiXuChangeListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {

        View view = View.inflate(context, R.layout.paixu_popwindow, null);
        this.setContentView(view);
        this.setOutsideTouchable(true);
        // Looks up the seven views once, and the click listeners below capture the holder.
        ViewHolder holder = new ViewHolder(view);

        holder.mTvMr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                holder.mTvMr.setTextColor(Color.parseColor("#50d2c2"));
                // The six-argument reset clears all three field labels and all three arrows, since
                // the default option has no arrow of its own. It reports MOREN for both type and
                // status and does not touch the direction flags.
                reset(holder.mTvZj, holder.mTvNx, holder.mTvPf, holder.mIvZj, holder.mIvNx, holder.mIvPf);
                if (listener != null) {
                    listener.PaixuFangShi(PAIXUTYPE.MOREN, PAIXUSTATUS.MOREN);
                }
                dismiss();

            }
        });

        holder.mTvZj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                holder.mTvZj.setTextColor(Color.parseColor("#50d2c2"));
                // The five-argument reset skips this option's own arrow, because the branch below
                // sets it.
                reset(holder.mTvMr, holder.mTvNx, holder.mTvPf, holder.mIvNx, holder.mIvPf);
                zj = !zj;
                if (zj) {
                    holder.mIvZj.setImageResource(R.mipmap.shengxu);
                    if (listener != null) {
                        listener.PaixuFangShi(PAIXUTYPE.ZIJIN, PAIXUSTATUS.UP);
                    }
                } else {
                    holder.mIvZj.setImageResource(R.mipmap.jiangxu);
                    if (listener != null) {
                        listener.PaixuFangShi(PAIXUTYPE.ZIJIN, PAIXUSTATUS.DOWN);
                    }
                }

                dismiss();
            }
        });

        holder.mTvNx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                holder.mTvNx.setTextColor(Color.parseColor("#50d2c2"));
                reset(holder.mTvMr, holder.mTvZj, holder.mTvPf, holder.mIvZj, holder.mIvPf);
                nx = !nx;
                if (nx) {
                    holder.mIvNx.setImageResource(R.mipmap.shengxu);
                    if (listener != null) {
                        listener.PaixuFangShi(PAIXUTYPE.NIANXIAN, PAIXUSTATUS.UP);
                    }
                } else {
                    holder.mIvNx.setImageResource(R.mipmap.jiangxu);
                    if (listener != null) {
                        listener.PaixuFangShi(PAIXUTYPE.NIANXIAN, PAIXUSTATUS.DOWN);
                    }
                }
                dismiss();
            }
        });

        holder.mTvPf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                holder.mTvPf.setTextColor(Color.parseColor("#50d2c2"));
                reset(holder.mTvMr, holder.mTvZj, holder.mTvNx, holder.mIvZj, holder.mIvNx);
                pf = !pf;
                if (pf) {
                    holder.mIvPf.setImageResource(R.mipmap.shengxu);
                    if (listener != null) {
                        listener.PaixuFangShi(PAIXUTYPE.JIFEN, PAIXUSTATUS.UP);
                    }
                } else {
                    holder.mIvPf.setImageResource(R.mipmap.jiangxu);
                    if (listener != null) {
                        listener.PaixuFangShi(PAIXUTYPE.JIFEN, PAIXUSTATUS.DOWN);
                    }
                }
                dismiss();
            }
        });

        // Runs for every dismissal, whether from an option tap or an outside touch.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }


        });
    }

    /**
     * Sets the alpha in the host window's attributes, where 1f is fully opaque. Throws
     * ClassCastException if mContext is not an Activity.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * The parameter names do not describe the views passed in. Callers pass the other three labels
     * and the arrows of the other two fields, and every arrow is set to the wudianji icon.
     */
    private void reset(TextView tv_start, TextView tv_end, TextView tv_credit, ImageView iv_start,
                       ImageView iv_end) {
        tv_start.setTextColor(Color.parseColor("#333333"));
        tv_end.setTextColor(Color.parseColor("#333333"));
        tv_credit.setTextColor(Color.parseColor("#333333"));
        iv_start.setImageResource(R.mipmap.wudianji);
        iv_end.setImageResource(R.mipmap.wudianji);
    }

    /**
     * Used by the default option to clear every field label and every arrow.
     */
    private void reset(TextView tv_start, TextView tv_end, TextView tv_credit, ImageView iv_start,
                       ImageView iv_end, ImageView iv_nx) {
        tv_start.setTextColor(Color.parseColor("#333333"));
        tv_end.setTextColor(Color.parseColor("#333333"));
        tv_credit.setTextColor(Color.parseColor("#333333"));
        iv_start.setImageResource(R.mipmap.wudianji);
        iv_end.setImageResource(R.mipmap.wudianji);
        iv_nx.setImageResource(R.mipmap.wudianji);

    }

    static class ViewHolder {
        TextView mTvMr;
        TextView mTvZj;
        ImageView mIvZj;
        TextView mTvNx;
        ImageView mIvNx;
        TextView mTvPf;
        ImageView mIvPf;

        ViewHolder(View view) {
            mTvMr = (TextView) view.findViewById(R.id.tv_mr);
            mTvZj = (TextView) view.findViewById(R.id.tv_zj);
            mIvZj = (ImageView) view.findViewById(R.id.iv_zj);
            mTvNx = (TextView) view.findViewById(R.id.tv_nx);
            mIvNx = (ImageView) view.findViewById(R.id.iv_nx);
            mTvPf = (TextView) view.findViewById(R.id.tv_pf);
            mIvPf = (ImageView) view.findViewById(R.id.iv_pf);
        }
    }

    public interface PaiXuChangeListener {
        void PaixuFangShi(PAIXUTYPE type, PAIXUSTATUS status);
    }

    /**
     * In this class MOREN status is sent only with MOREN type, and field options send only UP or
     * DOWN.
     */
    public enum PAIXUSTATUS {MOREN, UP, NOMAL, DOWN}

    public enum PAIXUTYPE {MOREN, ZIJIN, NIANXIAN, JIFEN}
}

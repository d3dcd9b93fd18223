/*
 * Builds a bottom-anchored dialog that inflates a detail layout and looks up its child views once,
 * keeping them in a holder. The constructor does all setup through initView, so the dialog is
 * ready to show as soon as it is constructed. The window is pinned to the bottom edge, stretched
 * to full screen width with only content height, given the bottom-bar animation style, and given a
 * transparent background so only the inflated layout's own drawing is visible.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;

public class KehuXiangQingDialog extends Dialog {

    /**
     * Holder for the inflated layout's child views; it is created once in initView and kept for
     * the dialog's lifetime, so each view lookup happens only once.
     */
    private XiangQiViewHolder xqholder;

    public KehuXiangQingDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.kehudongtai_popxiangqing, null);
        xqholder = new XiangQiViewHolder(view);
        setContentView(view);
        // Window settings come after setContentView so they apply to the window that now holds the
        // inflated layout.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.anim_menu_bottombar);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Caches each child view by id so fields can be filled without repeated findViewById calls;
     * each cast assumes the layout declares that id with the matching widget type, and a
     * mismatched type throws ClassCastException when the holder is built.
     */
    class XiangQiViewHolder {
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvPosition;
        TextView mTvType;
        TextView mTvTitle;
        TextView mTvMingchen;
        TextView mTvStarttime;
        TextView mTvEndtime;
        TextView mTimeShichang;
        TextView mTvLianjie;
        ImageView mIvRiyoujiantou;
        TextView mTvShijian;
        TextView mTvFrom;
        TextView mTvShouji;
        TextView mTvLocation;

        XiangQiViewHolder(View itemView) {
            mIvHead = (ImageView) itemView.findViewById(R.id.iv_head);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvPosition = (TextView) itemView.findViewById(R.id.tv_position);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvMingchen = (TextView) itemView.findViewById(R.id.tv_mingchen);
            mTvStarttime = (TextView) itemView.findViewById(R.id.tv_starttime);
            mTvEndtime = (TextView) itemView.findViewById(R.id.tv_endtime);
            mTimeShichang = (TextView) itemView.findViewById(R.id.time_shichang);
            mTvLianjie = (TextView) itemView.findViewById(R.id.tv_lianjie);
            mIvRiyoujiantou = (ImageView) itemView.findViewById(R.id.iv_riyoujiantou);
            mTvShijian = (TextView) itemView.findViewById(R.id.tv_shijian);
            mTvFrom = (TextView) itemView.findViewById(R.id.tv_from);
            mTvShouji = (TextView) itemView.findViewById(R.id.tv_shouji);
            mTvLocation = (TextView) itemView.findViewById(R.id.tv_location);
        }

    }
}

/*
 * Builds a dialog that slides in at the bottom of the screen, spans the full width, is as tall as
 * its content, and sits on a transparent window background. The constructor inflates the layout
 * and binds each listed view into a holder before it configures the window, so the holder is
 * filled as soon as the dialog object exists.
 */
package com.teldeto.newitem.yingyong.cusdynamic.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;

public class KehuXiangQingDialog extends Dialog {
    private XiangQiViewHolder xqholder;

    public KehuXiangQingDialog(Context context) {
        // The style goes to the Dialog constructor so that it applies before any content is set.
        super(context, R.style.CustomDialog);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated with no parent, so its root's own layout params are not used, and
        // the window size set below decides the width and height.
        View view = View.inflate(context, R.layout.kehudongtai_popxiangqing, null);
        xqholder = new XiangQiViewHolder(view);

        setContentView(view);
        //设置窗口底部对齐
        getWindow().setGravity(Gravity.BOTTOM);
        //设置窗口进入和退出动画
        getWindow().setWindowAnimations(R.style.anim_menu_bottombar);
        // Without this line the window would take the theme's default width instead of spanning
        // the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Caches the views of the inflated layout once. Each cast throws ClassCastException at
     * construction if an id names a view of another type.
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

        XiangQiViewHolder(View view) {
            mIvHead = (ImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvPosition = (TextView) view.findViewById(R.id.tv_position);
            mTvType = (TextView) view.findViewById(R.id.tv_type);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mTvMingchen = (TextView) view.findViewById(R.id.tv_mingchen);
            mTvStarttime = (TextView) view.findViewById(R.id.tv_starttime);
            mTvEndtime = (TextView) view.findViewById(R.id.tv_endtime);
            mTimeShichang = (TextView) view.findViewById(R.id.time_shichang);
            mTvLianjie = (TextView) view.findViewById(R.id.tv_lianjie);
            mIvRiyoujiantou = (ImageView) view.findViewById(R.id.iv_riyoujiantou);
            mTvShijian = (TextView) view.findViewById(R.id.tv_shijian);
            mTvFrom = (TextView) view.findViewById(R.id.tv_from);
            mTvShouji = (TextView) view.findViewById(R.id.tv_shouji);
            mTvLocation = (TextView) view.findViewById(R.id.tv_location);
        }

    }
}

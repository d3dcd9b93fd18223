/*
 * Full-screen tip dialog that slides in from the bottom and shows a message with two buttons. One
 * button only closes it. The other first stores true under the cache key "isYinCang" through
 * SPUtils, then closes it. The holder is built in the constructor, so setContent can be called at
 * any time after construction.
 */
package com.teldeto.newitem.yingyong.bigdata.xinxiansuo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.SPUtils;

//推荐客户提示窗口
public class KehuTiShiDialog extends Dialog {
    private ViewHolder holder;
    //提示的内容
    private String content;

    public void setContent(String content) {
        this.content = content;
        // A null content keeps whatever text the layout defines and does not overwrite it.
        if (content != null) {
            holder.mTvTihsi.setText(content);
        }
    }

    public KehuTiShiDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    private void initView(final Context context) {
        View view = View.inflate(context, R.layout.xinkehutuijian_pop, null);
        setContentView(view);
        holder = new ViewHolder(view);
        holder.mTvZhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.mTvButishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置不显示
                SPUtils.putCache(context,"isYinCang",true);
                dismiss();
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.anim_menu_bottombar);
        // Both dimensions are MATCH_PARENT, so unlike KehuPhoneDialog this window covers the whole
        // screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    //用于存放控件
    class ViewHolder {
        //提示文字
        TextView mTvTihsi;
        TextView mTvZhidao;
        TextView mTvButishi;

        ViewHolder(View view) {
            mTvTihsi = (TextView) view.findViewById(R.id.tv_tihsi);
            mTvZhidao = (TextView) view.findViewById(R.id.tv_zhidao);
            mTvButishi = (TextView) view.findViewById(R.id.tv_butishi);
        }
    }
}

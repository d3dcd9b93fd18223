/*
 * A tip dialog that fills the screen and slides up from the bottom. It shows text supplied through
 * setContent. One button only closes it. The other stores the boolean true under the key
 * "isYinCang" through SPUtils.putCache and then closes it. The view holder is built in the
 * constructor, so setContent can be called at any time after construction.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.SPUtils;

public class KehuTiShiDialog extends Dialog {
    private ViewHolder holder;
    private String content;

    public KehuTiShiDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView(context);
    }

    /**
     * A null argument is stored but does not change the label, so the text from an earlier call or
     * from the layout stays on screen.
     */
    public void setContent(String content) {
        this.content = content;
        if (content != null)
            holder.mTvTihsi.setText(content);
    }

    private void initView(final Context context) {

        View view = View.inflate(context, R.layout.xinkehutuijian_pop, null);
        this.setContentView(view);
        holder = new ViewHolder(view);
        holder.mTvZhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KehuTiShiDialog.this.dismiss();

            }
        });
        holder.mTvButishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written with the Context passed to the constructor, not with the
                // dialog's own context.
                SPUtils.putCache(context, "isYinCang", true);

                KehuTiShiDialog.this.dismiss();
            }
        });

        KehuTiShiDialog.this.getWindow().setGravity(Gravity.BOTTOM);
        KehuTiShiDialog.this.getWindow().setWindowAnimations(R.style.anim_menu_bottombar);
        // Unlike KehuPhoneDialog, the height is MATCH_PARENT, so the transparent window covers the
        // whole screen and the layout decides where the visible part sits.
        KehuTiShiDialog.this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        KehuTiShiDialog.this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }



    class ViewHolder {
        TextView mTvTihsi;
        TextView mTvZhidao;
        TextView mTvButishi;
        public ViewHolder(View view) {
            mTvTihsi = view.findViewById(R.id.tv_tihsi);
            mTvZhidao = view.findViewById(R.id.tv_zhidao);
            mTvButishi = view.findViewById(R.id.tv_butishi);
        }
    }
}

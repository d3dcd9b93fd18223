/*
 * Builds a title bar in code from three child views placed by RelativeLayout rules and routes each
 * view's taps to one TitleBarListener method. Setters change the icon, texts and colours after
 * construction. The listener field is read at tap time, so setListener may be called at any point,
 * and taps before it do nothing.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回图标，中间标题，右边文字；点击分别回调 TitleBarListener。
 * The three views are built in code, so layouts only need the TitleBarUI tag itself.
 */
public class TitleBarUI extends RelativeLayout {

    private final ImageView leftImage;
    private final TextView zhongjianText;
    private final TextView rightText;
    private TitleBarListener listener;

    public TitleBarUI(Context context) {
        this(context, null);
    }

    public TitleBarUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is one dp in pixels, truncated to an int. At density 3 it is 3, so the 48 * dp
        // sizes become 144px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setMinimumHeight(48 * dp);

        leftImage = new ImageView(context);
        // A 48dp square with 12dp of padding on each side leaves 24dp for the icon.
        leftImage.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
        LayoutParams lp = new LayoutParams(48 * dp, 48 * dp);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftImage, lp);

        zhongjianText = new TextView(context);
        zhongjianText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        zhongjianText.setTextColor(Color.BLACK);
        zhongjianText.setSingleLine(true);
        LayoutParams cp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the title on the whole bar, whatever the widths of the side
        // views.
        cp.addRule(CENTER_IN_PARENT);
        addView(zhongjianText, cp);

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightText.setGravity(Gravity.CENTER);
        rightText.setPadding(12 * dp, 0, 12 * dp, 0);
        // the bar's own height: a match_parent child would stretch a wrap_content bar to the whole screen
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, 48 * dp);
        rp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightText, rp);

        // The left image calls zuobian, the centre text zhongjian and the right text youbian; each
        // handler checks the listener first.
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.zuobian();
                }
            }
        });
        zhongjianText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.zhongjian();
                }
            }
        });
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.youbian();
                }
            }
        });
    }

    public void setListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public void setLeftImageResources(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setZhongjianText(String text) {
        zhongjianText.setText(text);
    }

    public void setZhongjianTextColor(String text, int color) {
        zhongjianText.setText(text);
        // color is a colour int such as 0xFF333333, not a resource ID, so a resource has to be
        // resolved to a colour first.
        zhongjianText.setTextColor(color);
    }

    public void setRightTextcolor(String text, int color) {
        rightText.setText(text);
        // As above, color is an ARGB int.
        rightText.setTextColor(color);
    }
}

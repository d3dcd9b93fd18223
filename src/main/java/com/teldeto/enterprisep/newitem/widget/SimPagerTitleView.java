/*
 * A single-line pager tab title that switches to the selected color at 18 sp when its page is
 * selected and back to the normal color at 16 sp when deselected. It does nothing while a scroll
 * is in progress. It also reports the bounds of its text so an indicator can match the content
 * rather than the whole view. The horizontal edges come from the pixel width of the longest line,
 * centered on the view. The vertical edges come from the font's full height, centered on the
 * view's height. Set both colors before selection callbacks arrive, because they default to 0.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimPagerTitleView extends TextView implements IMeasurablePagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimPagerTitleView(Context context) {
        super(context, null);
        init(context);
    }

    /**
     * Turns off font padding, left-aligns and vertically centers the text, adds 12 dp of right
     * padding, and cuts overflow to one line ending in an ellipsis.
     */
    private void init(Context context) {
        setIncludeFontPadding(false);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setPadding(0, 0, UIUtil.dip2px(context, 12), 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int int1, int int2) {
        setTextColor(mSelectedColor);
        // The int overload takes sp units, so a selected title is 2 sp larger than a deselected
        // one, and the widths reported by getContentLeft and getContentRight change with it.
        this.setTextSize(18);
    }

    @Override
    public void onDeselected(int int1, int int2) {
        setTextColor(mNormalColor);
        this.setTextSize(16);
    }

    /**
     * Scroll progress is ignored; the title changes only in onSelected and onDeselected.
     */
    @Override
    public void onLeave(int int1, int int2, float float1, boolean boolean1) {
    }

    @Override
    public void onEnter(int int1, int int2, float float1, boolean boolean1) {
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        String maxSizeString = "";
        // For multi-line text, the line with the most characters stands in for the widest one; on
        // a tie the earlier line is kept because the comparison is strict.
        if (getText().toString().contains("\n")) {
            String[] maxSizeStrings = getText().toString().split("\\n");
            for (String text : maxSizeStrings) {
                maxSizeString = (text.length() > maxSizeString.length()) ? text : maxSizeString;
            }
        } else {
            maxSizeString = getText().toString();
        }
        getPaint().getTextBounds(maxSizeString, 0, maxSizeString.length(), bound);

        int contentWidth = bound.width();
        // Centers the measured width on the view's midpoint in parent coordinates; e.g. left 100,
        // width 200, text 80 px gives 100 + 100 - 40 = 160, with integer division dropping any
        // half pixel.
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Uses the font's top-to-bottom metrics, not the glyphs of the current text, so the height
        // is the same for any string at a given size.
        float contentHeight = metrics.bottom - metrics.top;
        // Unlike getContentLeft, this is relative to the view's own top; e.g. height 60 and metric
        // height 30 gives 30 - 15 = 15.
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        String maxSizeString = "";
        if (getText().toString().contains("\n")) {
            String[] maxSizeStrings = getText().toString().split("\\n");
            for (String text : maxSizeStrings) {
                maxSizeString = (text.length() > maxSizeString.length()) ? text : maxSizeString;
            }
        } else {
            maxSizeString = getText().toString();
        }
        getPaint().getTextBounds(maxSizeString, 0, maxSizeString.length(), bound);

        int contentWidth = bound.width();
        // Mirror of getContentLeft: with the same numbers, 100 + 100 + 40 = 240.
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    @Override
    public void setTypeface(Typeface tf) {
        this.setIncludeFontPadding(false);
        // The passed typeface is not used; every call loads the bundled medium font from assets
        // instead.
        super.setTypeface(Typeface.createFromAsset( getContext().getAssets(),"fonts/SourceHanSansCN-Medium.otf"));
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

}

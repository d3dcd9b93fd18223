/*
 * Shows load-more status in one TextView for a swipe-to-load layout. The drag, load-more, release
 * and reset callbacks set a fixed prompt or clear it. onComplete picks its message from the
 * success and error strings stored by the two setters.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.mylibrary.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.teldeto.enterprisep.mylibrary.swipetoloadlayout.SwipeTrigger;

/**
 * The callbacks use textView, which only the XML (two-argument) constructor inflates and assigns.
 */
public class LoadFooterView extends RelativeLayout implements SwipeTrigger, SwipeLoadMoreTrigger {
    private TextView textView;
    private String success = "";
    private String error = "";

    public LoadFooterView(Context context) {
        super(context);
    }

    public LoadFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches layout_footer's views as children of this footer
        // and returns this view, so findViewById searches the footer's own subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_footer, this);
        textView = (TextView) view.findViewById(R.id.footer_text_view);
    }

    public void setSuccess(String text){
        this.success = text;
    }

    public void setError(String text){
        this.error = text;
    }

    @Override
    public void onLoadMore() {
        textView.setText("上拉加载更多...");
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // Moves reported after completion leave the text alone; otherwise each move writes the
        // same prompt whatever the scroll distance.
        if (!isComplete) {
            if (yScrolled >= getHeight()) {
                textView.setText("上拉加载更多...");
            } else {
                textView.setText("上拉加载更多...");
            }
        }
    }

    @Override
    public void onRelease() {
        textView.setText("");
    }

    @Override
    public void onComplete( ) {
        // A non-empty success text takes precedence over error. A set error shows a fixed failure
        // message, not its own text. Both values persist across loads until changed by the
        // setters.
        if (!TextUtils.isEmpty(success)) {
            textView.setTextColor(Color.parseColor("#1A78FF"));
            textView.setText(success);
        } else if (!TextUtils.isEmpty(error)) {
            textView.setTextColor(Color.parseColor("#FF3042"));
            textView.setText("加载失败，请稍后再试");
        }else{
            // The text color is not set here, so it keeps whatever color an earlier success or
            // error result applied.
            textView.setText("加载完成");
        }

    }

    @Override
    public void onReset() {
        textView.setText("");
    }
}

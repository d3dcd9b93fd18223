/*
 * Acts as the header of a pull-to-refresh layout, showing a spinner while refreshing and a status
 * text once done. The layout calls onPrepare and onRefresh to show the spinner, and onComplete to
 * hide it and show a message picked from the success and error strings set beforehand. Completion
 * is then announced by posting the string event "refreshSuccess" on the default EventBus 300 ms
 * later.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.mylibrary.swipetoloadlayout.SwipeRefreshTrigger;
import com.teldeto.enterprisep.mylibrary.swipetoloadlayout.SwipeTrigger;

import org.greenrobot.eventbus.EventBus;

public class LoadHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {
    private TextView textView;
    private ProgressBar progressBar;
    /**
     * Both texts keep their value across refreshes because nothing here resets them; an empty
     * string means unset.
     */
    private String success = "";
    private String error = "";

    public LoadHeaderView(Context context) {
        super(context);
    }

    public LoadHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout directly, and every callback below
        // uses the two child views looked up from it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_head, this);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_view);
        textView = (TextView) view.findViewById(R.id.text_view);

    }


    public void setSuccess(String text){
        this.success = text;
    }

    public void setError(String text){
        this.error = text;
    }

    @Override
    public void onRefresh() {
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
        TeldeToLog.e("刷新onRefresh");
    }

    @Override
    public void onPrepare() {
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
        TeldeToLog.e("刷新onPrepare");
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            getHeight();
        }
    }

    @Override
    public void onRelease() {
        TeldeToLog.e("刷新onRelease");
    }

    @Override
    public void onComplete() {
        TeldeToLog.e("刷新onComplete");
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        // Success wins when both texts are set. The error text only selects the failure branch,
        // which shows a fixed message rather than the stored string.
        if (!TextUtils.isEmpty(success)) {
            textView.setTextColor(Color.parseColor("#1A78FF"));
            textView.setText(success);
        } else if (!TextUtils.isEmpty(error)) {
            textView.setTextColor(Color.parseColor("#FF3042"));
            textView.setText("加载失败，请稍后再试");
        }else{
            textView.setText("刷新完成");
        }
        // The Handler is bound to the calling thread's looper, so the event is posted on that same
        // thread about 300 ms after the text appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post("refreshSuccess");
            }
        },300);
    }

    @Override
    public void onReset() {
        TeldeToLog.e("刷新onReset");
    }
}

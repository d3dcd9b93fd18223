/*
 * Full-screen popup that turns a call recording from a follow-up time-axis entry into text and
 * shows it. setTimeModel supplies the entry and the customer; onCreate then wires the views and
 * sends the first request with isTrans "1". The server's message drives what happens next. "Not
 * yet converted" asks again at once with "2", "converting" asks again after 5 s, and "converted"
 * shows the text, or a display failure when the text is empty. loading, loadSussess and loadFaile
 * switch between the spinning, done and failed screens. Dismissing drops any pending retry and
 * stops the spin.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TimeAxisModel;
import com.teldeto.enterprisep.model.bean.VoiceToAsr;
import com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools.LLAminalTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The popup's close paths are the surrounding layout, the text, the content area and the cancel
 * button, since XPopup's outside-touch dismiss is turned off in showPopup.
 */
public class LLYuYinPopup extends FullScreenPopupView {
    private final Context mContext;
    private LinearLayout dialogLinerLayout, contentLinearLayout;
    private TextView contentTextView, content_nameTextView, content_contentTextView;
    private ScrollView backScrollView;
    private ImageView iconImageView, backImageView, content_headerImageView;
    private TextView resultTextView, tipTextView, messageTextView, loadTextView, cancleTextView;
    private int count = 0;
    /**
     * The running spin on the status icon; each loading() replaces it, and it is cancelled when a
     * result arrives or the popup closes.
     */
    private ObjectAnimator objectAnimator;
    /**
     * Holds the delayed re-polls so dismiss can remove them all at once.
     */
    private final Handler retryHandler = new Handler();
    /**
     * Only used for the phone number in the request; it may be null, and then no phone is sent.
     */
    private CustomerModel mData;
    /**
     * The recording's time-axis entry; without it setShujujiazai sends nothing and only shows the
     * loading state.
     */
    private TimeAxisModel axisModel;
    private LLAminalTextView animalTextView;

    public LLYuYinPopup(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * XPopup calls this once the layout is inflated, so findViewById works from here on.
     */
    @Override
    protected void onCreate() {
        intView();
    }

    private void intView() {
        content_headerImageView = findViewById(R.id.content_headerImageView);
        dialogLinerLayout = findViewById(R.id.dialogLinerLayout);
        contentTextView = findViewById(R.id.contentTextView);
        content_nameTextView = findViewById(R.id.content_nameTextView);
        content_contentTextView = findViewById(R.id.content_contentTextView);
        iconImageView = findViewById(R.id.iconImageView);
        resultTextView = findViewById(R.id.resultTextView);
        backScrollView = findViewById(R.id.backScrollView);
        tipTextView = findViewById(R.id.tipTextView);
        messageTextView = findViewById(R.id.messageTextView);
        loadTextView = findViewById(R.id.loadTextView);
        cancleTextView = findViewById(R.id.cancleTextView);
        contentLinearLayout = findViewById(R.id.contentLinearLayout);
        backImageView = findViewById(R.id.backImageView);
        // Lets a long transcript scroll inside the text view.
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        dialogLinerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs once the transcript is set and scrolls the ScrollView down by the text's
                // height; ScrollView clamps the offset to its range, so this lands at the end.
                backScrollView.scrollTo(0, contentTextView.getHeight());


            }
        });
        loadTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button sends isTrans "2", the same value used for every request after
                // the first.
                setShujujiazai("2");
            }
        });
        cancleTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentLinearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The first request of each opening uses isTrans "1"; all later requests, automatic or
        // manual, use "2".
        setShujujiazai("1");
        count = 0;
    }

    /**
     * Each call restarts the loading screen before building the request. Nothing is sent when
     * axisModel is null, so then the popup stays in the loading state.
     */
    private void setShujujiazai(String isTrans) {
        backImageView.setVisibility(VISIBLE);
        loading();
        Map<String, String> map = new HashMap<>();
        if (axisModel != null) {
            content_nameTextView.setText(axisModel.getTimeLineTypeName());
            //时长
            int duretion = axisModel.getCallDuration();
            // Minutes are not zero-padded, seconds are, and no length at all is shown as 1 s, as
            // in the follow-up list. For example, 125 s shows "2:05" and 120 s shows "2:00".
            int s = duretion % 60;
            int m = 0;
            // Negative durations are treated like zero: -30 gives s = 1 and m = -30 / 60 = 0 by
            // integer division, so "0:01" is shown.
            if (duretion <= 0) {
                s = 1;
            }
            m = duretion / 60;
            content_contentTextView.setText("录音时长 " + m + ":" + (s < 10 ? "0" + s : String.valueOf(s)));
            // Timeline type 21 gets one header icon, and every other type gets the other.
            if (axisModel.getTimeLineType() == 21) {
                content_headerImageView.setImageResource(R.mipmap.xaingqing_shijainzhou_luyin);
            } else {
                content_headerImageView.setImageResource(R.mipmap.xiangqing_luyin_tingqu);
            }
            // Types 21 and 31 send request type "3"; every other type sends "2".
            if (axisModel.getTimeLineType() == 21) {
                map.put("type", "3");
            } else {
                if (axisModel.getTimeLineType() == 31) {
                    map.put("type", "3");
                } else {
                    map.put("type", "2");
                }
            }
            map.put("url", axisModel.getRecordFile());
            if (mData != null) {
                map.put("phone", mData.getCellPhone());
            }
            map.put("isTrans", isTrans);
            IRequest.post(mContext, RequestPathConfig.CALLTOWORDSASR, map)
                    .execute2(new RequestListener() {
                        @Override
                        public void onSuccess(String response) {
                            VoiceToAsr model = GsonUtils.object(response, VoiceToAsr.class);
                            // A reply that cannot be parsed, or any code other than "10000", is
                            // shown as the network-style failure, which offers a retry.
                            if (model != null && model.getCode().equals("10000")) {
                                // The state is read from substrings of the message, tested in this
                                // order; a message matching none of them leaves the screen as it
                                // is.
                                if (model.getMessage().contains("尚未转文字")) {
                                    setShujujiazai("2");
                                } else if (model.getMessage().contains("正在转换")) {
                                    // Polls again in 5 s. Each poll runs loading() again and
                                    // restarts the spin, and dismiss removes a poll that has not
                                    // yet run.
                                    retryHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            setShujujiazai("2");
                                        }
                                    }, 5 * 1000);

                                } else if (model.getMessage().contains("已转文字")) {
                                    // Converted but with an empty transcript counts as a display
                                    // failure, which offers no retry.
                                    if (!TextUtils.isEmpty(model.getData())) {
                                        loadSussess(model.getData());
                                    } else {
                                        loadFaile(2);
                                    }
                                }
                            } else {
                                loadFaile(1);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            loadFaile(1);
                        }
                    });
        }
    }

    /**
     * 加载数据
     */
    private void loading() {
        // Restarts the spin from 0° and shows the in-progress label and colour.
        animalImageView();
        iconImageView.setImageResource(R.mipmap.sell_loading);
        resultTextView.setText("转换中");
        resultTextView.setTextColor(Color.parseColor("#66A6FF"));
    }

    private void loadSussess(String data) {
        backImageView.setVisibility(GONE);
        // Stops the spin and turns the icon back upright over 60 ms, so it does not stay tilted at
        // a random angle.
        if (objectAnimator != null) {
            objectAnimator.cancel();
            iconImageView.animate().rotation(0).setDuration(60).start();
        }
        //显示内容
        contentTextView.setVisibility(VISIBLE);
        tipTextView.setVisibility(GONE);
        messageTextView.setVisibility(GONE);
        loadTextView.setVisibility(View.INVISIBLE);
        cancleTextView.setVisibility(GONE);
        resultTextView.setText("转换完成");
        iconImageView.setImageResource(R.mipmap.sell_load_done);
        resultTextView.setTextColor(Color.parseColor("#00BF40"));
        contentTextView.setText(data);
    }


    /**
     * 加载失败
     */
    private void loadFaile(int m) {
        backImageView.setVisibility(GONE);
        if (objectAnimator != null) {
            objectAnimator.cancel();
            iconImageView.animate().rotation(0).setDuration(60).start();
        }
        contentTextView.setVisibility(GONE);
        tipTextView.setVisibility(VISIBLE);
        messageTextView.setVisibility(VISIBLE);
        if (m == 1) {
            tipTextView.setText("加载失败");
            messageTextView.setText("请检查您的网络设置");
            resultTextView.setText("转换失败");
            loadTextView.setVisibility(VISIBLE);
        } else {
            tipTextView.setText("显示失败");
            messageTextView.setText("系统无法显示已转换文字");
            resultTextView.setText("显示失败");
            loadTextView.setVisibility(View.INVISIBLE);
        }
        cancleTextView.setVisibility(VISIBLE);
        iconImageView.setImageResource(R.mipmap.sell_load_failure);
        resultTextView.setTextColor(Color.parseColor("#FF7681"));
    }

    //图片动画
    private void animalImageView() {
        // Cancels the previous spin so that two animators never rotate the same icon.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        // One full turn every 3 s at constant speed, repeating until cancelled.
        objectAnimator = ObjectAnimator.ofFloat(iconImageView, "rotation", 0, 360);
        objectAnimator.setDuration(3000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes pending 5 s polls so none can start a request or change the views after the
        // popup closes.
        retryHandler.removeCallbacksAndMessages(null);
        // Stops and clears the animator; the next loading() creates a new one.
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = null;

    }

    /**
     * Shows this popup through XPopup with the keyboard shift and outside-touch dismiss turned
     * off.
     */
    public void showPopup() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ll_show;
    }

    /**
     * The request started in onCreate reads these fields, so they must be set before showPopup.
     */
    public void setTimeModel(CustomerModel customerModelData, TimeAxisModel timeModel) {
        mData = customerModelData;
        axisModel = timeModel;
    }
}

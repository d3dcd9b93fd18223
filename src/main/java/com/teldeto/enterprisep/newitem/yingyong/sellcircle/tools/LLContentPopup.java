/*
 * Shows a full-screen popup that fetches the speech-to-text transcript of one call or voice
 * recording and displays it. The caller must hand over the record ID and list item through
 * loadMydata before the popup is shown, because onCreate reads both straight away. The header is
 * filled from the list item, then one GET request runs, and its outcome moves the view into
 * exactly one of three states: loading, success, or failure. A single rotating animator is shared
 * by the loading, result and dismiss paths, so each of them either starts it or stops it.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.tools;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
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
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.LLAllListModel;
import com.teldeto.enterprisep.model.bean.LLVoiceModel;

import java.util.HashMap;
import java.util.Map;

public class LLContentPopup extends FullScreenPopupView {
    private final Context mContext;
    private ImageView backImageView, iconImageView;
    private ScrollView backScrollView;
    /**
     * Rotates the loading icon without end; it is cleared on dismiss so a closed popup leaves no
     * running animation behind.
     */
    private ObjectAnimator objectAnimator;
    private TextView contentTextView, resultTextView, tipTextView, messageTextView;
    private TextView loadTextView, cancleTextView;
    /**
     * Record ID sent to the server as the callActionId query parameter; it is set only through
     * loadMydata.
     */
    private String ID;
    private TextView content_nameTextView, content_contentTextView;
    /**
     * Item whose data type, topic, customer name, duration and location make up the header; it
     * must not be null, and its data type must be set, before onCreate runs.
     */
    private LLAllListModel.LLAllData.LLAllList list;
    private LinearLayout dialogLinerLayout, contentLinearLayout;
    private LLAminalTextView animalTextView;


    public LLContentPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ll_show;
    }

    @Override
    protected void onCreate() {
        intView();
    }

    private void intView() {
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

        // Lets long transcripts scroll inside the text view itself.
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        dialogLinerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // After new transcript text is set, the outer scroll view jumps to an offset equal to the
        // text view's height, bringing the lower part into view.
        contentTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int before, int start, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                backScrollView.scrollTo(0, contentTextView.getHeight());
            }
        });
        setShujujiazai();
    }

    /**
     * Runs once from onCreate and again on each retry tap, so on every call it resets the view to
     * loading, refills the header, sends a fresh request and re-registers the click handlers.
     */
    private void setShujujiazai() {
        backImageView.setVisibility(View.VISIBLE);
        loading();
        // Only "voice" and "call" fill the header; any other data type leaves the name and detail
        // lines unchanged.
        if (list.getDataType().equals("voice")) {
            if (list.getTopic() == null || list.getTopic().length() == 0) {
                content_nameTextView.setText("暂无主题");
            } else {
                content_nameTextView.setText("录音主题:" + list.getTopic());
            }
            // The location part is added only when a location exists, for example a duration with
            // no location gives just "时长 " plus the formatted time.
            content_contentTextView.setText("时长 " + LLAllToos.getRunTime(list.getDuration()) +
                    ((list.getLocation() == null || list.getLocation().length() == 0) ? "" : (" I 位置 " + list.getLocation())));
        } else if (list.getDataType().equals("call")) {
            if (list.getCustomerName() == null || list.getCustomerName().length() == 0) {
                content_nameTextView.setText("电话录音");
            } else {
                content_nameTextView.setText(list.getCustomerName() + "的电话录音");
            }
            content_contentTextView.setText("时长 " + LLAllToos.getRunTime(list.getDuration()));
        }

        Map<String, String> param = new HashMap<>();
        param.put("callActionId", ID);
        IRequest.get(mContext, "/salesaction/action/record/voice/word", param).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                System.out.print(result);
                LLVoiceModel llVoiceModel = GsonUtils.object(result, LLVoiceModel.class);
                // A null parse result or an unsuccessful flag counts as a network-style failure
                // (mode 1, retry offered), while a successful response with empty text is mode 2,
                // where no retry is offered.
                if (llVoiceModel != null && llVoiceModel.isSuccess()) {
                    if (llVoiceModel.getData().getText().length() != 0) {
                        loadSussess(llVoiceModel.getData().getText());
                    } else {
                        loadFaile(2);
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

        // Retry repeats the whole load, which creates a new animator and replaces the reference to
        // the old one.
        loadTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShujujiazai();
            }
        });

        cancleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        contentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Must be called before showPopup, since the values it stores are read in onCreate.
     */
    public void loadMydata(String CallActionId, LLAllListModel.LLAllData.LLAllList llAllList) {
        ID = CallActionId;
        list = llAllList;
    }

    /**
     * Puts the icon and status line into the "converting" state and starts the spin.
     */
    private void loading() {
        animalImageView();
        iconImageView.setImageResource(R.mipmap.sell_loading);
        resultTextView.setText("转换中");
        resultTextView.setTextColor(Color.parseColor("#66A6FF"));
    }


    private void loadSussess(String content) {
        backImageView.setVisibility(View.GONE);
        // Stops the spin and rotates the icon back to 0 degrees over 60 ms, so it does not stay at
        // whatever angle it had when the request finished.
        if (objectAnimator != null) {
            objectAnimator.cancel();
            iconImageView.animate().rotation(0).setDuration(60).start();
        }
        contentTextView.setVisibility(View.VISIBLE);
        tipTextView.setVisibility(View.GONE);
        messageTextView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the retry button's space, so the layout does not shift.
        loadTextView.setVisibility(View.INVISIBLE);
        cancleTextView.setVisibility(View.GONE);
        resultTextView.setText("转换完成");
        iconImageView.setImageResource(R.mipmap.sell_load_done);
        resultTextView.setTextColor(Color.parseColor("#00BF40"));
        contentTextView.setText(content);
    }

    /**
     * Mode 1 is request failure or an unsuccessful response and offers retry; any other value
     * means the server returned empty text, and retry is hidden.
     */
    private void loadFaile(int model) {
        backImageView.setVisibility(View.GONE);
        if (objectAnimator != null) {
            objectAnimator.cancel();
            iconImageView.animate().rotation(0).setDuration(60).start();
        }
        contentTextView.setVisibility(View.GONE);
        tipTextView.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.VISIBLE);
        if (model == 1) {
            tipTextView.setText("加载失败");
            messageTextView.setText("请检查您的网络设置");
            resultTextView.setText("转换失败");
            loadTextView.setVisibility(View.VISIBLE);
        } else {
            tipTextView.setText("显示失败");
            messageTextView.setText("系统无法显示已转换文字");
            resultTextView.setText("显示失败");
            loadTextView.setVisibility(View.INVISIBLE);
        }

        cancleTextView.setVisibility(View.VISIBLE);
        iconImageView.setImageResource(R.mipmap.sell_load_failure);
        resultTextView.setTextColor(Color.parseColor("#FF7681"));
    }


    /**
     * One full turn takes 3000 ms at constant speed and restarts from 0 forever, until something
     * cancels it.
     */
    private void animalImageView() {
        objectAnimator = ObjectAnimator.ofFloat(iconImageView, "rotation", 0, 360);
        objectAnimator.setDuration(3000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.start();
    }

    /**
     * The super call runs first, then the endless animator is cancelled and dropped so a later
     * load starts a fresh one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        objectAnimator = null;
    }

    /**
     * Outside taps are turned off, so the popup closes only through the views wired to dismiss,
     * and keyboard shifting is disabled because the popup has no input field.
     */
    public void showPopup() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }
}

/*
 * A bottom popup edits one value whose label comes from type; the caller sets type, values and a
 * listener, then calls showPersonPop. onCreate fills the text field from values, switches to a
 * number keypad for some types, and for "客户备注" swaps in a note layout with a tap-to-speak area.
 * Each tap creates a speech recognizer. When speech begins, the existing text is copied into
 * buffer, and every result is merged by its "sn" segment key and appended after that copy. The
 * confirm buttons reject empty text, pass type and value to the listener and close the popup, and
 * closing cancels and destroys any recognizer.
 */
package com.teldeto.enterprisep.newitem.wode.persion;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.JsonParser;
import com.teldeto.enterprisep.common.utils.KeboardUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 底部编辑弹窗，客户备注支持语音输入
 */
public class PersionEditPopup extends BottomPopupView {

    /**
     * onCreate reads values and type, so setvalues and setType must be called before the popup is
     * shown to take effect.
     */
    private String values = "";
    private EditViewHolder holder;
    private String type;
    private final Context mContext;
    /**
     * The listener is optional; both confirm buttons check for null before calling it.
     */
    private EditListner listner;


    public PersionEditPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Set only by startTime, so it stays null until the speech area is tapped; onDismiss releases
     * it.
     */
    private SpeechRecognizer mIat;
    // 用HashMap存储听写结果
    private final HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    //上次的text文字
    private final StringBuffer buffer = new StringBuffer();
    /**
     * A non-zero init code is only logged, and startListening in startTime still runs afterwards.
     */
    private final InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.e("speech", "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Log.e("speech", "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    private void startTime() {
        // Clearing the segment map stops a new session from replaying earlier segments; text from
        // earlier sessions survives through buffer instead.
        mIatResults.clear();
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);

        mIat.setParameter("cloud_grammar", null);
        mIat.setParameter("subject", null);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        // 设置引擎类型
        mIat.setParameter("engine_type", "cloud");
        // 设置语音识别语言
        mIat.setParameter("language", "zh_cn");
        // 设置语音识别口音
        mIat.setParameter("accent", "mandarin");
        // vad_bos and vad_eos are the SDK's silence limits in milliseconds, before speech starts
        // and after it ends.
        mIat.setParameter("vad_bos", "4000");
        mIat.setParameter("vad_eos", "3000");
        mIat.setParameter("asr_ptt", "1");
        mIat.startListening(mRecognizerListener);
    }

    private final RecognizerListener mRecognizerListener = new RecognizerListener() {

        //开始说话
        @Override
        public void onBeginOfSpeech() {
            // The length is reset before copying so an earlier session's copy does not pile up.
            // Each session then appends after whatever the field held when speech began.
            buffer.setLength(0);
            buffer.append(holder.mTvValue.getText().toString());
            Log.e("speech", "开始说话");
            Glide.with(mContext).load(R.mipmap.anzhushuohuaa).into(holder.mIvanzhu);
            holder.mTvDianji.setText("转换中");
            // The speak area is disabled while listening so a second tap cannot start another
            // recognizer. Both onError and onEndOfSpeech enable it again.
            holder.mLlBeizhuSpeed.setEnabled(false);
        }

        //错误码
        @Override
        public void onError(SpeechError error) {
            // An error restores the idle icon, label and click state, the same as a normal end of
            // speech.
            Log.e("speech", error.getPlainDescription(true));
            holder.mIvanzhu.setImageResource(R.mipmap.anzhushuohua);
            holder.mTvDianji.setText("点击说话");
            holder.mLlBeizhuSpeed.setEnabled(true);
        }

        //结束说话
        @Override
        public void onEndOfSpeech() {
            Log.e("speech", "结束说话");
            holder.mIvanzhu.setImageResource(R.mipmap.anzhushuohua);
            holder.mTvDianji.setText("点击说话");
            holder.mLlBeizhuSpeed.setEnabled(true);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            Log.e("speech", results.getResultString());
            printResult(results);

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.e("speech", "返回音频数据：" + data.length + "当前正在说话，音量大小：" + volume);
        }


        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private void printResult(RecognizerResult results) {
        // If the JSON cannot be parsed, sn stays null and the text is stored under a null key,
        // which LinkedHashMap accepts.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(text)) {
            // A result with an sn already seen replaces that segment's text, and empty text is
            // skipped, so repeated partial results do not duplicate words.
            mIatResults.put(sn, text);
        }

        // Segments are joined in insertion order after the snapshot; for example, buffer "Hi "
        // with segments 1→"今天" and 2→"天气" sets the field to "Hi 今天天气".
        StringBuilder resultBuffer = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e("speech", resultBuffer.toString());
        holder.mTvValue.setText(buffer.toString() + resultBuffer);
        // The cursor moves to the end so new recognised text stays in view.
        holder.mTvValue.setSelection(holder.mTvValue.getText().length());
    }

    public void setListner(EditListner listner) {
        this.listner = listner;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setvalues(String values) {
        this.values = values;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //开启语音识别
        SpeechUtility.createUtility(getContext(), "appid=YOUR_APP_ID");
        // The holder's field initializers look up the views, so it is built here in onCreate
        // instead of in the constructor.
        holder = new EditViewHolder();
        //设置光标
        holder.mTvValue.requestFocus();
        holder.mTvKey.setText("输入" + type);
        if (TextUtils.isEmpty(values)) {
            holder.mTvValue.setText("");
        } else {
            holder.mTvValue.setText(values);
        }
        holder.mTvValue.setHint("请输入" + type);
        KeboardUtils.showIM(holder.mTvValue);
        // Note mode replaces the title with the bv_key header, shows the voice area and hides the
        // first cancel and confirm pair. mTvQueding1, which runs the same check, is left
        // untouched. The field is also made non-focusable.
        if (!TextUtils.isEmpty(type) && type.equals("客户备注")) {
            holder.mLlBeizhu.setVisibility(VISIBLE);
            holder.mTvKey.setVisibility(View.GONE);
            holder.mBvkey.setText(type);
            holder.mLlBeizhuSpeed.setVisibility(VISIBLE);
            holder.mTvQuxiao.setVisibility(View.GONE);
            holder.mTvQueding.setVisibility(View.GONE);
            holder.mTvValue.setFocusable(false);
            holder.mTvValue.setMaxLines(1000);
        }
        TeldeToLog.d("=tan=2==" + type);
        // Types containing either duration word, or equal to "有效外呼次数", get a numeric keypad; all
        // other types keep the layout's input type.
        if (!TextUtils.isEmpty(type) && (type.contains("开始时长") || type.contains("结束时长"))) {
            holder.mTvValue.setInputType(InputType.TYPE_CLASS_NUMBER);

        }
        if (!TextUtils.isEmpty(type) && type.equals("有效外呼次数")) {
            holder.mTvValue.setInputType(InputType.TYPE_CLASS_NUMBER);

        }

        holder.mTvQuxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Empty text shows a toast and leaves the popup open; otherwise the listener receives the
        // type unchanged along with the value.
        holder.mTvQueding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = holder.mTvValue.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    MSToast.show("请输入" + type);
                    return;
                }
                if (listner != null) {
                    listner.dialogClick(type, value);
                }
                dismiss();
            }
        });
        holder.mTvQueding1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = holder.mTvValue.getText().toString();
                if (TextUtils.isEmpty(value)) {
                    MSToast.show("请输入" + type);
                    return;
                }
                if (listner != null) {
                    listner.dialogClick(type, value);
                }
                dismiss();
            }
        });
        // 语音转换
        holder.mLlBeizhuSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startTime();
            }
        });
    }


    /**
     * The popup closes on an outside touch, opens the soft keyboard and moves up above it.
     */
    public void showPersonPop() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(this)
                .show();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The null check covers popups where voice was never used. Clearing the field lets a later
        // tap create a fresh recognizer.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
            mIat = null;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.persion_edit_dialog;
    }

    /**
     * Every view is found once, when the holder is created in onCreate, and the listeners and
     * speech callbacks read them from here.
     */
    class EditViewHolder {
        LLMediumTextView mTvKey = findViewById(R.id.tv_key);
        LLMediumTextView mBvkey = findViewById(R.id.bv_key);
        RelativeLayout mLlBeizhu = findViewById(R.id.ll_beizhu);
        // 备注内容
        EditText mTvValue = findViewById(R.id.tv_value);
        TextView mTvQuxiao = findViewById(R.id.tv_quxiao);
        TextView mTvQueding = findViewById(R.id.tv_queding);
        TextView mTvQueding1 = findViewById(R.id.tv_queding1);
        TextView mTvDianji = findViewById(R.id.tv_dianji);
        RelativeLayout mRLbottom = findViewById(R.id.ll_bottom);
        LinearLayout mLlBeizhuSpeed = findViewById(R.id.ll_beizhu_speed);
        ImageView mIvanzhu = findViewById(R.id.iv_anzhu);
    }

    /**
     * Passing the type back lets one listener tell apart the fields it opened the popup for.
     */
    public interface EditListner {
        void dialogClick(String type, String value);
    }
}

/*
 * Lets the user set one field value and hands it back to the opening screen through setResult. The
 * "fnt" extra picks the mode. For "2", "3" and "6" the static createOptions list is shown in a
 * searchable ListView, with single choice for "2" and check flags for "3". Any other value shows a
 * text box instead, which is numeric for "1" and can be filled by speech dictation. The chosen
 * options collect in pArr, and note text from the adapter arrives in bName through sendMessage.
 * Saving returns code 1132 with the chosen list, or code 2132 with the typed text when pArr is
 * empty.
 */
package com.teldeto.enterprisep.module.activity.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.utils.JsonParser;
import com.teldeto.enterprisep.common.utils.KeboardUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.module.adapter.create.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PCommonActivity extends BaseActivity implements CommonAdapter.commonListener,View.OnClickListener {
    /**
     * Option list filled by the opener and only read here. Search results hold the same option
     * objects, so check and note flags set on a filtered row also show on this list.
     */
    public static List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> createOptions;
    private TitleBarUI mTitleBarUI;
    private ListView mLvXu;
    private CommonAdapter commonAdapter;
    /**
     * Selection sent back on save. An empty list means nothing was chosen, and saving then returns
     * the text box instead. In single choice each click replaces the list, so it holds at most one
     * item.
     */
    private List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> pArr = new ArrayList<>();
    private EditText mEtInput;     //文本框
    private ImageView mIvAnzhu;
    private TextView mTvDianji;   //语音转换文字控件
    private EditText mTvSearch;   //输入选择搜索
    private SpeechRecognizer mIat;// 语音听写对象
    /**
     * Dictation text keyed by the "sn" field of each result. Insertion order is kept, so joining
     * the values rebuilds the sentence, and a result with a repeated sn replaces its earlier text.
     */
    private final HashMap<String, String> mIatResults = new LinkedHashMap<>(); // 用HashMap存储听写结果
    private final StringBuffer buffer = new StringBuffer(); // 语音输入前输入框中已有的文字
    private String fnid;
    private String fname;
    private String fnt;
    private String customerId;
    /**
     * Preselected value from the caller. It may come wrapped in brackets, such as "[A, B]", and
     * the brackets are stripped before it is used.
     */
    private String fvalue = "";//指定选择
    private String bName;//备注
    /**
     * Note text restored onto the preselected single-choice option. It is skipped when empty or
     * equal to the string "null".
     */
    private String ft = "";//指定选择
    private LinearLayout mLlBeizhuSpeed;//备注语音图标
    private LinearLayout mLlSearch;
    //备注信息
    private boolean isHt;//是否显示
    //单选
    private ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean;


    /**
     * Focus is requested first so that the always-visible soft input mode opens the keyboard on
     * this EditText.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    @Override
    protected void setContentView() {
        //将“YOUR_APP_ID”换成您申请的AppID，不要在等号两边添加任何空字符
        SpeechUtility.createUtility(PCommonActivity.this, SpeechConstant.APPID + "=YOUR_APP_ID");
        // The speech utility is created before the layout, and so before startTime can build a
        // recognizer.
        setContentView(R.layout.pcommon_activity);
    }

    @Override
    protected void findIDs() {
        mTitleBarUI = (TitleBarUI) findViewById(R.id.titleBarUI);
        mLvXu = (ListView) findViewById(R.id.lv_xu);
        mEtInput = (EditText) findViewById(R.id.et_input);
        mIvAnzhu = ((ImageView) findViewById(R.id.iv_anzhu));
        mTvDianji = (TextView) findViewById(R.id.tv_dianji);
        mLlBeizhuSpeed = ((LinearLayout) findViewById(R.id.ll_beizhu_speed));
        mTvSearch = (EditText) findViewById(R.id.tv_search);
        mLlSearch = ((LinearLayout) findViewById(R.id.ll_search));
        // Only the voice button is wired here. The title bar is wired in setListener and list rows
        // in initShuju.
        mLlBeizhuSpeed.setOnClickListener(this);
    }

    /**
     * The list is filtered on every text change and again on the keyboard search action. An empty
     * box restores the full createOptions list through setshuju, and each call rebuilds the
     * adapter in initShuju.
     */
    private void setSeracher() {
        mTvSearch.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             * param s 编辑框改变前的内容
             * param start 内容改变的开始位置的下标
             * param count 内容改变的字符数量
             * param after 添加字符的数量
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "ab" filters twice, first by "a" and then by "ab". Deleting back to empty
                // shows every option again.
                if (mTvSearch.getText().toString().length() > 0) {
                    searchShuJu(mTvSearch.getText().toString());
                } else {
                    setshuju();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeboardUtils.hideIM(mTvSearch);
                    if (mTvSearch.getText().toString().length() > 0) {
                        searchShuJu(mTvSearch.getText().toString());
                    } else {
                        setshuju();
                    }
                    // Returning true consumes the search action, so the keyboard does not handle
                    // it a second time.
                    return true;
                }
                return false;
            }
        });
    }

    //设置数据
    private void setshuju() {
        if (createOptions != null) {
            initShuju(createOptions);
        }
    }

    //搜索后填充数据
    private void searchShuJu(String key) {
        if (createOptions != null) {
            List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> search = search(key, createOptions);
            initShuju(search);
        }
    }

    //按照指定字符串遍历字符串数组
    public List search(String key, List list) {
        List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> arr = new ArrayList<>();
        Pattern p = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        Matcher m;
        for (int i = 0; i < list.size(); i++) {
            ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean = (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean) list.get(i);
            m = p.matcher(optionsBean.getN());
            if (m.find()) {
                arr.add(optionsBean);
            }
        }
        return arr;
    }


    @Override
    protected void initData() {
        // The extras are read before setMorenData runs, because that method branches on fnt and
        // fvalue. fnt is dereferenced there, so the caller has to supply it.
        fnid = getIntent().getStringExtra("fnid");
        fname = getIntent().getStringExtra("fname");
        fnt = getIntent().getStringExtra("fnt");
        customerId = getIntent().getStringExtra("customerId");
        fvalue = getIntent().getStringExtra("fvalue");
        ft = getIntent().getStringExtra("ft");
        mTitleBarUI.setZhongjianText(fname);
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui_black);
        // The right title text is the save action, which is handled in youbian.
        mTitleBarUI.setRightTextcolor("保存", Color.parseColor("#1A78FF"));
        setMorenData();
        setSeracher();
    }

    //设置默认显示数据
    private void setMorenData() {
        // List modes show the options and the search bar. Every other mode hides the list and
        // edits free text.
        if (fnt.equals("2") || fnt.equals("3") || fnt.equals("6")) {
            if (createOptions != null) {
                //将标签数据 赋值到adapter
                initShuju(createOptions);
            }
            mLlSearch.setVisibility(View.VISIBLE);
        } else {
            mLvXu.setVisibility(View.GONE);
            mEtInput.setVisibility(View.VISIBLE);
            if (fnt.equals("1")) {
                mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            showSoftInputFromWindow(PCommonActivity.this, mEtInput);
            if (!TextUtils.isEmpty(fvalue)) {
                // Brackets are removed, so "[123]" is shown as "123".
                fvalue = fvalue.replace("[", "").replace("]", "");
                mEtInput.setText(fvalue);
            }
        }

    }

    @Override
    protected void setListener() {
        mTitleBarUI.setListener(new TitleBarListener() {

            @Override
            public void zuobian() {
                //点击后退按钮 调用父类的finish方法关闭当前Activity
                hideIM();
                finish();
            }

            @Override
            public void zhongjian() {

            }

            // Both branches make the same choice. An empty pArr returns text with code 2132, and
            // anything else returns the list with code 1132. With a customerId set, saveZdy makes
            // the decision.
            @Override
            public void youbian() {
                //保存
                hideIM();
                if (TextUtils.isEmpty(customerId)) {
                    // pArr is never filled in text mode, so that mode always takes this branch.
                    if (pArr.size() <= 0) {
                        //新增保存文本
                        Intent intent = new Intent();
                        String trim = mEtInput.getText().toString();
                        intent.putExtra("fnid", fnid);
                        intent.putExtra("bName", bName);
                        // "wenben" is added only when text was typed, whereas saveWenBen always
                        // adds it.
                        if (!TextUtils.isEmpty(trim)) {
                            intent.putExtra("wenben", trim);
                        }
                        setResult(2132, intent);
                        finish();
                    } else {
                        if (fnt.equals("2") && isHt) {
                            if (TextUtils.isEmpty(bName)) {
                                MSToast.show(PCommonActivity.this, "请输入");
                                return;
                            }
                        }

                        // The multi-choice result is rebuilt from the check flags on the full
                        // createOptions list. Row clicks only ever append to pArr, and a search
                        // may show just a subset, so the flags hold the real state.
                        if (fnt.equals("3")) {
                            //多选
                            pArr = new ArrayList<>();
                            for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean : createOptions) {
                                if (optionsBean.isCheck()) {
                                    pArr.add(optionsBean);
                                }
                            }
                        }
                        Intent intent = new Intent();
                        // An ArrayList is Serializable, but the option objects must also be
                        // serializable for this extra to be stored.
                        intent.putExtra("list", (Serializable) pArr);
                        intent.putExtra("fnid", fnid);
                        intent.putExtra("bName", bName);
                        setResult(1132, intent);
                        finish();
                    }
                } else {
                    saveZdy();
                }


            }
        });
    }

    /**
     * 初始化适配器加载数据
     */
    private void initShuju(List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> options) {
        // pArr is reset and the preselection from fvalue is applied only when the first adapter is
        // built. Later rebuilds, including every search keystroke, keep the current selection.
        boolean firstBuild = commonAdapter == null;
        if (firstBuild) {
            pArr = new ArrayList<>();
        }
        commonAdapter = new CommonAdapter(PCommonActivity.this, options);
        commonAdapter.setFnt(fnt);
        mLvXu.setAdapter(commonAdapter);
        commonAdapter.setListener(PCommonActivity.this);
        // The preselection is applied on the first build only. With fnt "3" and fvalue "[A, B]",
        // the value becomes "A, B" and splits into "A" and " B". After trimming, both options are
        // checked and added to pArr.
        if (firstBuild && fvalue != null) {
            if (!TextUtils.isEmpty(fvalue)) {
                fvalue = fvalue.replace("[", "").replace("]", "");
                if (fnt.equals("2")) {
                    //单选
                    for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean1 : options) {
                        if (optionsBean1.getN().equals(fvalue)) {
                            optionsBean = optionsBean1;
                            int position = options.indexOf(optionsBean1);
                            // The string "null" counts as no note.
                            if (!TextUtils.isEmpty(ft)) {
                                if (!ft.equals("null")) {
                                    optionsBean1.setHt(true);
                                    optionsBean1.setValue(ft);
                                }
                            }
                            commonAdapter.changeIndex(position, "daxuan");
                            pArr.add(optionsBean1);
                        }
                    }
                } else if (fnt.equals("3")) {
                    //多选
                    String[] split = fvalue.split(",");
                    for (String s : split) {
                        for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean1 : options) {
                            if (optionsBean1.getN().equals(s.trim())) {
                                optionsBean1.setCheck(true);
                                pArr.add(optionsBean1);
                            }
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                } else if (fnt.equals("6")) {

                }

            }
        } else if ("2".equals(fnt) && pArr.size() > 0 && options.contains(pArr.get(0))) {
            commonAdapter.changeIndex(options.indexOf(pArr.get(0)), "daxuan");
        }


        mLvXu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list that this adapter was built from, whether full or
                // filtered.
                optionsBean = options.get(position);
                // Any click clears the note, so bName only holds text the adapter sends afterwards
                // through sendMessage.
                bName = "";
                if (fnt.equals("2")) {
                    //单选
                    pArr = new ArrayList<>();
                    // Tapping the first row clears isHt, so that choice never needs a note.
                    if (position == 0) {
                        isHt = false;
                    }
                    commonAdapter.changeIndex(position, "daxuan");
                    pArr.add(options.get(position));
                } else if (fnt.equals("3")) {
                    //多选
                    for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean1 : options) {
                        // Options are matched by name, so every option with the same name toggles
                        // together. Only newly checked ones are appended.
                        if (optionsBean1.getN().equals(optionsBean.getN())) {
                            optionsBean1.setCheck(!optionsBean1.isCheck());
                            if (optionsBean1.isCheck()) {
                                pArr.add(optionsBean);
                            }
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void sendMessage(String text, boolean isHt) {//接收子listview数据信息
        if (!text.equals("无")) {
            this.isHt = isHt;
        }
        bName = text;
    }

    //自定义单个字段保存
    private void saveZdy() {
        // Uses the same empty-or-not test as youbian, for a record that has a customerId.
        if (pArr.size() <= 0) {
            //自定义文本保存
            saveWenBen();
        } else {
            String str;
            if ("2".equals(fnt)) {
                //单选
                List<String> superpositions = new ArrayList<>();
                if (isHt) {
                    if (TextUtils.isEmpty(bName)) {
                        MSToast.show(this, "请输入");
                        return;
                    }
                }
                superpositions.add(optionsBean.getN());
                StringBuilder datas = new StringBuilder();
                // With customerId "7", option "A", no note and fnid 12, str becomes
                // {"customerId":"7","values":["A"],"fieldId":12}, with newlines between the parts.
                // When the option has a note, a "text" entry is added before fieldId.
                datas.append("\"values\":[\n");
                for (String bean : superpositions) {
                    datas.append("\"" + bean + "\"");
                }
                if (optionsBean.isHt()) {
                    datas.append("],\n" + "\"text\":\"" + bName + "\"\n" + ",");
                } else {
                    datas.append("],\n");
                }
                str = "{\n" + "\"customerId\":" + "\"" + customerId + "\",\n" +
                        datas + "\"fieldId\":" + fnid + "\n" + "}  ";
            } else {
                //多选
                pArr = new ArrayList<>();
                for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean1 : createOptions) {
                    if (optionsBean1.isCheck()) {
                        pArr.add(optionsBean1);
                    }
                }
                StringBuilder datas = new StringBuilder();
                datas.append("\"values\":[\n");
                for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean bean : pArr) {
                    datas.append("\"" + bean.getN() + "\"");
                    datas.append(",");
                }
                // With A and B checked, the trailing comma after "B" is cut and "],\n" is
                // appended. With nothing checked, only the newline after "[" is cut, which gives
                // "values":[].
                str = datas.substring(0, datas.toString().length() - 1) + "],\n";
            }
            Intent intent = new Intent();
            intent.putExtra("list", (Serializable) pArr);
            intent.putExtra("fnid", fnid);
            intent.putExtra("bName", bName);
            setResult(1132, intent);
            finish();
        }
    }

    /**
     * The text is always added, possibly as an empty string, so the caller can tell a cleared
     * field from an untouched one.
     */
    private void saveWenBen() {
        String trim = mEtInput.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("fnid", fnid);
        intent.putExtra("bName", bName);
        intent.putExtra("wenben", "" + mEtInput.getText().toString());
        setResult(2132, intent);
        finish();
    }

    /**
     * 初始化语音识别监听器。
     */
    private final InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.e("speech", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                Log.e("speech", "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_beizhu_speed://备注语音
                startTime();
                break;
        }
    }

    /**
     * Each tap clears old results and builds a new recognizer for Mandarin on the cloud engine
     * with JSON results. VAD_BOS and VAD_EOS set the leading and trailing silence limits in
     * milliseconds.
     */
    private void startTime() {
        // 清空Hashmap
        mIatResults.clear();
        // 1.创建SpeechRecognizer对象，第二个参数：本地听写时传InitListener
        mIat = SpeechRecognizer.createRecognizer(PCommonActivity.this, mInitListener);
        // 2.设置听写参数
        mIat.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
        mIat.setParameter(SpeechConstant.SUBJECT, null);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "3000");
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        // 3.开始听写
        mIat.startListening(mRecognizerListener);
    }

    private final RecognizerListener mRecognizerListener = new RecognizerListener() {

        // The existing text is copied into buffer so dictation appends to it. The voice button
        // stays disabled until onEndOfSpeech or onError, so a second session cannot start
        // mid-recording.
        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            buffer.setLength(0);
            buffer.append(mEtInput.getText().toString()); // 点击说话后就要保留之前输入的文字
            Log.e("speech", "开始说话");
            Glide.with(PCommonActivity.this).load(R.mipmap.anzhushuohuaa).into(mIvAnzhu);
            mTvDianji.setText("转换中");
            mLlBeizhuSpeed.setEnabled(false);
        }

        @Override
        public void onError(SpeechError error) {
            String s = error.getPlainDescription(true);
            Log.e("speech", s);
            mIvAnzhu.setImageResource(R.mipmap.anzhushuohua);
            mTvDianji.setText("点击说话");
            mLlBeizhuSpeed.setEnabled(true);
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            Log.e("speech", "结束说话");
            mIvAnzhu.setImageResource(R.mipmap.anzhushuohua);
            mTvDianji.setText("点击说话");
            mLlBeizhuSpeed.setEnabled(true);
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

    /**
     * If the JSON fails to parse, sn stays null and the text is stored under a null key. With
     * buffer "Note: " and results sn 1 "hello" and sn 2 " world", the box shows "Note: hello
     * world" and the cursor moves to the end.
     */
    private void printResult(RecognizerResult results) {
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
            mIatResults.put(sn, text);
        }
        StringBuffer resultBuffer = new StringBuffer();
        Iterator<String> iter = mIatResults.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e("speech", resultBuffer.toString());
        mEtInput.setText(buffer.toString() + resultBuffer);
        mEtInput.setSelection(mEtInput.getText().length());
    }

    @Override
    protected boolean dontCheckoutCallResultActivity() {
        return true;
    }
}

/*
 * Lets the user edit one custom field value, either by picking from an option list (fnt "2" for
 * one choice, "3" for several) or by typing text (any other fnt, with a numeric keypad for "1"),
 * then hands the result back to the caller through setResult. initData reads the intent extras and
 * wires the title bar. setMorenData then shows either the list or the text box, and initShuju
 * preselects options from fvalue. Selected options collect in pArr, while the adapter reports
 * extra typed text through sendMessage into bName and isHt. Saving returns code 1132 with the
 * option list when pArr has entries, or 2132 with the typed text otherwise.
 */
package com.teldeto.module.activity.create;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.model.bean.ShowFieldsModel;
import com.teldeto.module.adapter.create.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PCommonActivity extends BaseActivity implements CommonAdapter.commonListener {

    private TitleBarUI mTitleBarUI;
    private ListView mLvXu;
    private EditText mEtInput;
    /**
     * Field type code from the caller: "2" single choice, "3" multiple choice, "1" numeric text,
     * anything else plain text. Every branch calls fnt.equals, so the caller must supply the fnt
     * extra.
     */
    private String fnt;
    private String fnid;
    private String fname;
    private List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> options;
    private ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean;
    /**
     * Current value from the caller in bracketed list form such as "[A, B]"; the brackets are
     * stripped before the value is shown or matched.
     */
    private String fvalue = "";
    /**
     * Extra text stored with a preselected single-choice option; the literal string "null" counts
     * as no text.
     */
    private String ft = "";
    private CommonAdapter commonAdapter;
    /**
     * Options currently selected; whether it is empty decides if saving returns the option list or
     * the typed text.
     */
    private List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> pArr = new ArrayList<>();
    private String customerId;
    /**
     * Text reported by the adapter through sendMessage; cleared on every item click.
     */
    private String bName;

    /**
     * Set through sendMessage when the chosen option needs extra text; together with an empty
     * bName it blocks a single-choice save.
     */
    private boolean isHt;

    @Override
    protected void setContentView() {
        setContentView(R.layout.pcommon_activity);
    }

    @Override
    protected void findIDs() {
        mTitleBarUI = (TitleBarUI) findViewById(R.id.titleBarUI);
        mLvXu = (ListView) findViewById(R.id.lv_xu);
        mEtInput = (EditText) findViewById(R.id.et_input);
    }

    @Override
    protected void initData() {
        fnid = getIntent().getStringExtra("fnid");
        fname = getIntent().getStringExtra("fname");
        fnt = getIntent().getStringExtra("fnt");
        customerId = getIntent().getStringExtra("customerId");
        fvalue = getIntent().getStringExtra("fvalue");
        ft = getIntent().getStringExtra("ft");
        mTitleBarUI.setZhongjianText(fname);
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui);
        mTitleBarUI.setRightTextcolor("保存", getResources().getColor(R.color.lanse));
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                hideIM();
                finish();
            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {
                hideIM();
                // Without a customerId the result is built here; with one, saveZdy produces the
                // same two result shapes.
                if (TextUtils.isEmpty(customerId)) {
                    // No option is selected, which is always so in text mode: return code 2132,
                    // adding "wenben" only when the box holds text.
                    if (pArr.size() <= 0) {
                        Intent mIntent = new Intent();
                        String edInput = mEtInput.getText().toString();
                        mIntent.putExtra("fnid", fnid);
                        mIntent.putExtra("bName", bName);
                        if (!TextUtils.isEmpty(edInput)) {
                            mIntent.putExtra("wenben", edInput);
                        }
                        setResult(2132, mIntent);
                        finish();
                    } else {
                        // A single choice whose option needs extra text cannot be saved until
                        // sendMessage has supplied a non-empty bName.
                        if (fnt.equals("2") && isHt && TextUtils.isEmpty(bName)) {
                            MSToast.show(PCommonActivity.this, "请输入");
                            return;
                        }
                        Intent mIntent = new Intent();
                        mIntent.putExtra("list", (Serializable) pArr);
                        mIntent.putExtra("fnid", fnid);
                        mIntent.putExtra("bName", bName);
                        setResult(1132, mIntent);
                        finish();
                    }
                } else {
                    saveZdy();
                }
            }
        });
        setMorenData();
    }

    /**
     * 处理默认数据
     */
    private void setMorenData() {
        // The option modes build the list only when the caller sent an "options" extra; otherwise
        // the list stays empty.
        if (fnt.equals("2") || fnt.equals("3")) {
            List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> options = (List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean>) getIntent().getSerializableExtra("options");
            if (options != null) {
                initShuju(options);
            }
        } else {
            mLvXu.setVisibility(View.GONE);
            mEtInput.setVisibility(View.VISIBLE);
            if (fnt.equals("1")){
                mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            showSoftInputFromWindow(PCommonActivity.this, mEtInput);
            if (!TextUtils.isEmpty(fvalue)) {
                // Removes list brackets, so "[12]" shows as "12".
                fvalue = fvalue.replace("[", "").replace("]", "");
                mEtInput.setText(fvalue);
            }
        }
    }

    /**
     * 弹出键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // ALWAYS_VISIBLE shows the keyboard whenever the window gains focus, so the focused box is
        // ready for typing on entry.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 设置数据源
     */
    private void initShuju(final List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> options) {
        this.options = options;
        commonAdapter = new CommonAdapter(this, options);
        mLvXu.setAdapter(commonAdapter);
        commonAdapter.setListener(this);
        if (fvalue != null && !TextUtils.isEmpty(fvalue)) {
            fvalue = fvalue.replace("[", "").replace("]", "");
            if (fnt.equals("2")) {
                for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean aa : options) {
                    // Exact match on the option name after the brackets are removed, so "[A]"
                    // preselects only the option named "A"; each matching option is added to pArr
                    // and replaces optionsBean.
                    if (aa.getN().equals(fvalue)) {
                        optionsBean = aa;
                        int indexOf = options.indexOf(aa);
                        // A usable ft marks the preselected option as needing extra text and
                        // restores that text into it.
                        if (!TextUtils.isEmpty(ft) && !ft.equals("null")) {
                            aa.setHt(true);
                            aa.setValue(ft);

                        }
                        commonAdapter.changeIndex(indexOf, "daxuan");
                        pArr.add(aa);
                    }
                }
            } else if (fnt.equals("3")) {
                // Example: "[A, B]" becomes "A, B", which splits into "A" and " B"; trim lets both
                // match, so options A and B are checked and added to pArr.
                String[] fValues = fvalue.split(",");
                for (String fValue : fValues) {
                    for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean mOptionsBean : options) {
                        if (mOptionsBean.getN().equals(fValue.trim())) {
                            mOptionsBean.setCheck(true);
                            pArr.add(mOptionsBean);
                        }
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }
        }

        mLvXu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Kept for saveZdy, which reads the chosen option's name from it in single-choice
                // mode.
                PCommonActivity.this.optionsBean = options.get(position);
                // Extra text belonged to the previous choice, so it is cleared here; the adapter
                // can supply it again through sendMessage.
                bName = "";
                if (fnt.equals("2")) {
                    // Single choice: pArr is replaced so it holds only the tapped option.
                    pArr = new ArrayList<>();
                    // Tapping the first option clears the extra-text requirement.
                    if (position == 0) {
                        isHt = false;
                    }
                    commonAdapter.changeIndex(position, "daxuan");
                    pArr.add(options.get(position));
                } else if (fnt.equals("3")) {
                    // Multiple choice: toggles each option that has the tapped option's name, then
                    // adds or removes the tapped option in pArr to match.
                    for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean asas : options) {
                        if (asas.getN().equals(optionsBean.getN())) {
                            asas.setCheck(!asas.isCheck());
                            if (asas.isCheck()) {
                                pArr.add(optionsBean);
                            } else {
                                pArr.remove(optionsBean);
                            }
                        }
                    }
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void sendMessage(String bName, boolean isHt) {
        // Called by CommonAdapter with the typed text; the value "无" keeps the previous isHt flag
        // but still replaces bName.
        if (!bName.equals("无")) {
            this.isHt = isHt;
        }
        this.bName = bName;

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean dontCheckoutCallResultActivity() {
        return true;
    }

    /**
     * 保存编辑自定义字段
     */
    private void saveZdy() {
        // An empty selection falls back to returning the text box content.
        if (pArr.size() <= 0) {
            saveWenBen();
        } else {
            if ("2".equals(fnt)) {
                List<String> values = new ArrayList<>();
                // Applies the same rule as the title-bar save: a choice needing extra text
                // requires a non-empty bName.
                if (isHt && TextUtils.isEmpty(bName)) {
                    MSToast.show(PCommonActivity.this, "请输入");
                    return;
                }
                values.add(optionsBean.getN());
                StringBuilder forSave = new StringBuilder();
                forSave.append("\"values\":[\n");
                for (String value : values) {
                    forSave.append("\"");
                    forSave.append(value);
                    forSave.append("\"");
                }
                if (optionsBean.isHt()) {
                    forSave.append("],\n\"text\":\"" + bName + "\"\n,");
                } else {
                    forSave.append("],\n");
                }
                String aaa = forSave.toString();

            } else {
                StringBuilder forSave = new StringBuilder();
                forSave.append("\"values\":[\n");
                for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean asas : pArr) {
                    forSave.append("\"");
                    forSave.append(asas.getN());
                    forSave.append("\"");
                    forSave.append(",");
                }
                String aaa = forSave.toString().substring(0, forSave.toString().length() - 1) + "],\n";

            }
            // Both modes end with code 1132 carrying pArr, fnid and bName, the same shape as the
            // save without customerId.
            Intent mIntent = new Intent();
            mIntent.putExtra("list", (Serializable) pArr);
            mIntent.putExtra("fnid", fnid);
            mIntent.putExtra("bName", bName);
            setResult(1132, mIntent);
            finish();
        }
    }

    /**
     * 文本
     */
    private void saveWenBen() {
        Intent mIntent = new Intent();
        mIntent.putExtra("fnid", fnid);
        mIntent.putExtra("bName", bName);
        // Unlike the save without customerId, "wenben" is always included here, as an empty string
        // when nothing was typed.
        mIntent.putExtra("wenben", "" + mEtInput.getText().toString());
        setResult(2132, mIntent);
        finish();
    }
}

/*
 * Screen for entering or editing a customer's remark of up to 300 characters. setContentView reads
 * the launch extras, initView pre-fills the text and the remaining-character counter, and
 * setListener wires the toolbar save text and the live counter. On save, type 0 writes the remark
 * into the passed customer, caches it locally, returns it to the caller and posts it to the
 * server. Any other type only hands the remark text back as the "remark" result extra.
 */
package com.teldeto.enterprisep.module.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.EmojiInputFilter;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.KeboardUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.module_phone.weight.LastInputEditText;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

import java.util.HashMap;

public class CustomerAddRemarksActivity extends BaseImmerBarActivity implements
        View.OnClickListener {
    private Toolbar mToolBar;
    /**
     * The checks differ by value: only 6 gets the add title, and only 0 takes the server path. So
     * type 3 would show the edit title but just return the text.
     */
    private int type;// 0修改,6新增
    private LastInputEditText et_content;
    private TextView tv_content_count;
    /**
     * Set to 1 once a type-0 save is sent; saveShuju then returns at once, so later taps of save
     * are ignored, as nothing shown resets it.
     */
    int indexCount = 0;
    private CustomerModel mData;
    private String remark;

    // 键盘弹起
    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeboardUtils.showIM(editText);
    }

    @Override
    protected int setContentView() {
        type = getIntent().getIntExtra("type", 0);
        mData = (CustomerModel) getIntent().getSerializableExtra("model");
        remark = getIntent().getStringExtra("remark");
        return R.layout.activity_customer_add_remarks;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.toolbar);
        et_content = findViewById(R.id.et_content);
        tv_content_count = findViewById(R.id.tv_content_count);
        if (!TextUtils.isEmpty(remark)) {
            et_content.setText(remark);
            // The counter shows characters left, e.g. a 120-character remark gives "180/300".
            tv_content_count.setText(300 - remark.length() + "/300");
        }
        /* 屏蔽输入框表情输入 */
        InputFilter emojiFilter = new EmojiInputFilter(this);
        et_content.setFilters(new InputFilter[]{emojiFilter});
        showSoftInputFromWindow(et_content);
    }

    @Override
    protected void initData() {
        initToolBar();
    }

    private void initToolBar() {
        mToolBar.setTitle("");
        if (type == 6) {
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_customer_addremark));
        } else {
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_customer_edit));
        }
        ((TextView) mToolBar.findViewById(R.id.tv_right)).setText(getString(R.string.title_save));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    protected void setListener() {
        mToolBar.findViewById(R.id.tv_right).setOnClickListener(this);

        et_content.addTextChangedListener(new TextWatcher() {
            // Holds the sequence passed to beforeTextChanged; afterTextChanged compares its length
            // with the limit.
            private CharSequence temp;
            private final int charMaxNum = 300;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit from the current length, the same way initView does.
                tv_content_count.setText(charMaxNum - s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (temp.length() > charMaxNum) {
                        MSToast.show(CustomerAddRemarksActivity.this, "输入的字数已经超过了限制！");
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            // Only the right toolbar text triggers a save; the keyboard is closed first.
            hideIM();
            saveShuju();
        }
    }

    private void saveShuju() {
        if (indexCount > 0) return;

        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MSToast.show(this, "请输入内容！");
            return;
        }
        // Measured on the trimmed text before newlines are stripped below.
        if (content.length() > 300) {
            MSToast.show(this, "输入信息超过限制！");
            return;
        }
        content = et_content.getText().toString().trim();
        // Newlines are removed, so "a\nb" is stored as "ab".
        content = content.replaceAll("\\n", "");
        Bundle bundle = new Bundle();

        if (type == 0) {

            // An empty id passes this check, but then the cache step below is skipped and
            // saveRemark returns without posting.
            if (mData == null || mData.getId() == null) {
                MSToast.show(this, "数据出错，备注失败");
                return;
            }
            mData.setRemark(content);

            // Cache writes use this object built from mData, whose phone number is passed through
            // replaceWith86; mData itself is what gets posted.
            CustomerModel customer = new CustomerModel(mData);
            if (!TextUtils.isEmpty(customer.getId())) {
                customer.setCellPhone(StringTeldetoUtils.replaceWith86(customer.getCellPhone()));
                UtilsCustomer.cacheCustomerInfo(customer);
                CustomerSynchroModel model = new CustomerSynchroModel(customer);
                model.setCellPhone(StringTeldetoUtils.replaceWith86(customer.getCellPhone()));
                // Status 0 is stored with the entry handed to synchroCacheCustomerInfo.
                model.setStatus(0);
                UtilsCustomer.synchroCacheCustomerInfo(model);
                // The caller gets the updated model before the request is sent; the request below
                // is still issued.
                setResultShuju();
            }
            indexCount++;
            saveRemark(mData);
        } else {
            Intent intent = new Intent();
            bundle.putString("remark", content);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without calling setResult, so the caller receives
        // Android's default canceled result.
        if (item.getItemId() == android.R.id.home) {
            hideIM();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the remark and customer id to P_ADD_REMARK; the result arrives asynchronously through
     * the listener.
     */
    private void saveRemark(CustomerModel data) {
        if (TextUtils.isEmpty(data.getId())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("remark", data.getRemark());
        params.put("cusId", data.getId());
        if (params.isEmpty()) {
            return;
        }
        TeldeToLog.e("上传备注 ： " + params);
        String url = RequestPathConfig.P_ADD_REMARK;
        IRequest.post(this, url, params)
                .execute2(new RequestListener() {

                    @Override
                    public void onSuccess(String result) {
                        BaseResponse response = GsonUtils.object(result, BaseResponse.class);
                        // The string "10000" marks success, which returns the model; any other
                        // code shows the server's message centered.
                        if (response.getCode().equals("10000")) {
                            setResultShuju();
                        } else {
                            MSToast.showCenter(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(String message) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });

    }

    /**
     * Returns mData, now carrying the new remark, under "model" with RESULT_OK and closes the
     * screen.
     */
    private void setResultShuju(){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", mData);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

}

/*
 * Lets the user enter a customer remark of up to 300 characters, with emoji filtered out and a
 * live remaining-count label, then save it from the toolbar. With type 0 (edit), the remark is
 * written into the passed CustomerModel. That model is cached both as a customer and as a sync
 * record with status 0, with each phone number passed through replaceWith86. It is then returned
 * as result "model" and the remark is posted to the server. Any other type simply returns the
 * trimmed text under "remark". indexCount stops a second edit-path save from running.
 */
package com.teldeto.module.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teldeto.R;
import com.teldeto.common.listener.EmojiInputFilter;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.newitem.base.BaseImmerBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加客户备注
 */
public class CustomerAddRemarksActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private Toolbar mToolBar;
    private EditText et_content;
    /**
     * Launch extra "type", default 0. A value of 0 takes the edit path in saveShuju, and 6 selects
     * the add-remark title.
     */
    private int type;
    /**
     * Launch extra "model"; it may be null, and the edit path then refuses to save.
     */
    private CustomerModel mData;
    private TextView tv_content_count;

    @Override
    protected int setContentView() {
        type = getIntent().getIntExtra("type", 0);
        mData = (CustomerModel) getIntent().getSerializableExtra("model");
        return R.layout.activity_customer_add_remarks;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.toolbar);
        et_content = findViewById(R.id.et_content);
        tv_content_count = findViewById(R.id.tv_content_count);

        EmojiInputFilter emojiInputFilter = new EmojiInputFilter(this);
        // The emoji filter is the only input filter, so length is not capped while typing and is
        // checked in saveShuju instead.
        et_content.setFilters(new InputFilter[]{emojiInputFilter});

        showSoftInputFromWindow(this,et_content);

    }

    /**
     * 显示输入法
     * @param activity
     * @param editText
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focuses the editor and asks for the keyboard to be shown whenever this window gets
        // focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void initData() {

        initToolBar();
    }


    private void initToolBar() {
        mToolBar.setTitle("");
        // Any value other than 6, including 0, shows the edit title.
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
        // The right-hand toolbar text acts as the save button.
        mToolBar.findViewById(R.id.tv_right).setOnClickListener(this);
        et_content.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            private int charMaxNum = 300;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is 300 minus the current length: 280 characters show "20/300", and 305
                // show "-5/300".
                tv_content_count.setText((charMaxNum - s.length()) + "/300");

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int num = charMaxNum;
                    // temp is captured in beforeTextChanged, and the warning is shown whenever it
                    // is longer than 300 characters.
                    if (temp.length() > num) {
                        MSToast.show(CustomerAddRemarksActivity.this, "输入的字数已经超过了限制！");
                    }
                }catch (Exception e){

                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                hideIM();
                saveShuju();
                break;
        }
    }

    private void saveShuju() {
        // Becomes positive after the first edit-path save, so later taps do nothing.
        if (indexCount > 0) {
            return;
        }
        String remarkStr = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(remarkStr)) {
            MSToast.show(this, "请输入内容！");
            return;
        }
        // Length is measured after trimming, so leading and trailing whitespace do not count.
        if (remarkStr.length() > 300) {
            MSToast.show(this, "输入信息超过限制！");
            return;
        }
        String remark = et_content.getText().toString().trim();
        // Line feeds are removed from the saved remark, joining all lines into one.
        remark = remark.replaceAll("\\n", "");
        Bundle bundle = new Bundle();
        //编辑
        if (type == 0) {

            if (mData == null) {
                MSToast.show(this, "数据出错，备注失败");
                return;
            }else {
                mData.setRemark(remark);
                CustomerModel customerModel = new CustomerModel(mData);
                customerModel.setCellPhone(StringUtils.replaceWith86(customerModel.getCellPhone()));
                UtilsCustomer.cacheCustomerInfo(customerModel);

                CustomerSynchroModel customerSynchroModel = new CustomerSynchroModel(customerModel);
                customerSynchroModel.setCellPhone(StringUtils.replaceWith86(customerModel.getCellPhone()));
                customerSynchroModel.setStatus(0);
                UtilsCustomer.synchroCacheCustomerInfo(customerSynchroModel);

                // Sets the result and finishes before the remark is uploaded. A successful upload
                // calls setResultShuju again.
                setResultShuju();

                indexCount++;
                saveRemark(mData);

            }



        } else {
            // Non-edit types only hand the text back, with no cache write or upload.
            Intent intent = new Intent();
            bundle.putString("remark", remark);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Counts edit-path saves and is checked at the start of saveShuju.
     */
    int indexCount = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 保存备注
     *
     * @param mData
     */
    private void saveRemark(CustomerModel mData) {
        Map<String, String> params = new HashMap<>();
        params.put("remark", mData.getRemark());
        params.put("cusId", mData.getId());


        TeldeToLog.e("上传备注 ： " + params.toString());
        // Errors are ignored, and the local cache has already been updated either way.
        IRequest.post(this, "/teldetoCellPhone/timeline/addRemarkAction", params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                setResultShuju();
            }

            @Override
            public void onError(String error) {
            }

        });
    }

    private void setResultShuju() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // mData carries the new remark and goes back to the caller under "model" with RESULT_OK.
        bundle.putParcelable("model", mData);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }



}

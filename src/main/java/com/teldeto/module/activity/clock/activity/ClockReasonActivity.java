/*
 * Collects a written reason and posts it as a check-in record with recordType "1". The place's
 * city and address arrive as extras, and the coordinates come from the stored login model. clockIn
 * sends them together with the user id, the reason and the current time. The reason must be
 * non-empty before anything is sent, and a response code of "10000" closes the screen with
 * RESULT_OK.
 */
package com.teldeto.module.activity.clock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class ClockReasonActivity extends BaseActivity {

    private Toolbar mToolBar;
    private TextView tv_commit;
    /**
     * Both stay null when the intent has no extras, and then go into the request as null values.
     */
    private String city; //地区信息
    private String address;//地址信息
    private EditText et_content;
    private double longitude;
    private double latitude;

    @Override
    protected void setContentView() {

        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            city = bundle.getString("city");
            address = bundle.getString("address");
        }
        setContentView(R.layout.activity_clock_reason);
    }

    @Override
    protected void findIDs() {

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        et_content = (EditText) findViewById(R.id.et_content); //原因
        tv_commit = (TextView) findViewById(R.id.tv_commit);
    }

    @Override
    protected void initData() {
        initToolBar();
        //数据库方式获取用户信息
        if (DatabaseUtils.getLoginModel() != null) {
            if (DatabaseUtils.getLoginModel().getLongitude() != null && DatabaseUtils.getLoginModel().getLongitude() > 0.0) {
                longitude = DatabaseUtils.getLoginModel().getLongitude();
            } else {
                longitude = 0.0;
            }
            if (DatabaseUtils.getLoginModel().getLatitude() != null && DatabaseUtils.getLoginModel().getLatitude() > 0.0) {
                latitude = DatabaseUtils.getLoginModel().getLatitude();
            } else {
                latitude = 0.0;
            }
        } else {
            longitude = 0.0;
            latitude = 0.0;
        }
    }

    private void initToolBar() {

        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_clock_reason));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void setListener() {

        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_commit: //确定上报
                // Only fully empty text is refused; text made only of spaces passes the check.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    MSToast.show(ClockReasonActivity.this, "请填写上报原因");
                    return;
                }
                clockIn();
                break;
        }
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the check-in form from fields set in setContentView and initData, so it relies on
     * both having run.
     */
    private void clockIn() {

        Map<String, String> params = new HashMap<>();
        params.put("userId", super.userid);
        params.put("shortAddress", city);
        params.put("recordAddress", address);
        // String.valueOf gives "0.0" for the default coordinates.
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("recordType", "1");
        params.put("recordDesc", et_content.getText().toString());
        // createTime is taken when the request is built, not when the screen opened.
        params.put("createTime", DateUtils.getCurrentTime());

        IRequest.post(ClockReasonActivity.this, "/teldetoCellPhone/setup/checkin/checkin", params, null).execute2(new RequestListener() {
            @Override
            public void onSuccess(String response) {

                BaseResponse mBaseResponse = GsonUtils.object(response, BaseResponse.class);
                // Only response code "10000" counts as success and closes with RESULT_OK. Any
                // other code or an unparsable body leaves the screen open with no message, and
                // onError shows a toast.
                if (mBaseResponse != null && !TextUtils.isEmpty(mBaseResponse.getCode()) && mBaseResponse.getCode().equals("10000")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(String e) {
                MSToast.show(ClockReasonActivity.this, "上报失败，请重试");
            }
        });
    }
}

/*
 * Submits a clock-in record together with a typed reason. setContentView reads the city and
 * address extras, and initData takes coordinates from the stored login model, using 0 when they
 * are missing or not positive. Tapping commit checks that a reason was entered, then posts the
 * record to the check-in endpoint. A response code of "10000" closes the screen with RESULT_OK;
 * another code shows the server message, and a network error shows a toast.
 */
package com.teldeto.enterprisep.module.activity.clock.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class ClockReasonActivity extends BaseActivity {

    private Toolbar mToolBar;


    /**
     * Both stay null when the activity is started without extras.
     */
    private String city, address;
    private EditText et_content;
    private TextView tv_commit;
    /**
     * Filled in initData; 0 stands for a value that was missing or not positive.
     */
    private double longitude, latitude;

    @Override
    protected void setContentView() {
        Bundle bundle = this.getIntent().getExtras();
        if(bundle !=null){
            city = bundle.getString("city");
            address = bundle.getString("address");
        }
        setContentView(R.layout.activity_clock_reason);
    }

    @Override
    protected void findIDs() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        et_content=(EditText)findViewById(R.id.et_content);
        tv_commit=(TextView)findViewById(R.id.tv_commit);

    }
    @Override
    protected void initData() {
        initToolBar();
        // The login model is fetched again for each check, and coordinates default to 0 when there
        // is none.
        if(GreenDaoUtils.getLoginModel()!=null){
            // Non-positive values count as missing, so a stored longitude of -1.5 is sent as 0.
            if(GreenDaoUtils.getLoginModel().getLongitude()!=null&& GreenDaoUtils.getLoginModel().getLongitude()>0){
                longitude=GreenDaoUtils.getLoginModel().getLongitude();
            }else {
                longitude=0;
            }
            if(GreenDaoUtils.getLoginModel().getLatitude()!=null&& GreenDaoUtils.getLoginModel().getLatitude()>0){
                latitude=GreenDaoUtils.getLoginModel().getLatitude();

            }else {
                latitude=0;
            }

        }else {
            longitude=0;
            latitude=0;
        }


    }

    private void initToolBar() {
        mToolBar.setTitle("");
        //改变标题
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(getString(R.string.title_clock_reason));
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);  //回退按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void setListener() {
        tv_commit.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_commit:
                // Only an empty reason is rejected; one made only of spaces still passes, since
                // isEmpty checks length alone.
                if(TextUtils.isEmpty(et_content.getText().toString())){
                    MSToast.show(this,"请填写上报原因");
                    return;
                }

                // The request is sent only after the reason check passes.
                clockIn();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //点击返回按钮
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void clockIn(){


        Map<String, String> params = new HashMap<>();
        params.put("userId", userid);//userid
        params.put("shortAddress", city);//短地址
        params.put("recordAddress", address);//地址
        // The doubles are sent as text, so a default of 0 goes out as "0.0".
        params.put("longitude", String.valueOf(longitude));//经度
        params.put("latitude", String.valueOf(latitude));//纬度
        params.put("recordType", "1");//记录类型
        params.put("recordDesc", et_content.getText().toString());//记录描述
        // The creation time is taken on the device when commit is tapped.
        params.put("createTime", DateUtils.getCurrentTime());//创建时间
        // The request runs asynchronously; exactly one of onSuccess or onError receives the
        // outcome.
        IRequest.post(this, RequestPathConfig.P_CLOCK_CHECKIN, params, null)
                .execute2(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        // If the response cannot be parsed into a BaseResponse, nothing is shown
                        // and the screen stays open.
                        BaseResponse mBaseResponse = GsonUtils.object(response, BaseResponse.class);
                        if(mBaseResponse!=null){
                            // Only the code "10000" counts as success; any other code, empty
                            // included, shows the server's message.
                            if(!TextUtils.isEmpty(mBaseResponse.getCode())&&mBaseResponse.getCode().equals("10000")){
                                //成功
                                setResult(RESULT_OK);
                                finish();
                            }else {
                                MSToast.showCenter(mBaseResponse.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(String errorStr) {
                        // A network failure leaves the screen and the typed reason in place so the
                        // user can submit again.
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });

    }

}

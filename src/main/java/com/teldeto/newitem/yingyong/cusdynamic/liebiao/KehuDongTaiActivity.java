/*
 * Shows a vertical list of customer dynamics for the signed-in salesperson. initView looks up the
 * views, and initData attaches an empty adapter and then posts the salesId to the customerList
 * endpoint. A successful reply with code "10000" hands its data list to the adapter. setListener
 * wires the back and search buttons and the row click, which opens the customer detail screen with
 * the tapped row's customer id. setListener registers on dongTaiAdapter, so initData must have
 * created the adapter before it runs.
 */
package com.teldeto.newitem.yingyong.cusdynamic.liebiao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.DycusResponse;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.yingyong.cusdynamic.home.KeHuSearchActivity;
import com.teldeto.newitem.yingyong.cusdynamic.home.KeHuXiangQingActivity;
import com.teldeto.newitem.yingyong.cusdynamic.listener.KehuLiebiaoListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户动态列表
 */
public class KehuDongTaiActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mBtnFanhui;
    private ImageView mBtnSousuo;
    private RecyclerView mRvList;
    private KehuDongTaiAdapter dongTaiAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_kehudongtai_liebiao;
    }

    @Override
    protected void initView() {
        super.initView();
        mBtnFanhui = (ImageView) findViewById(R.id.btn_fanhui);
        mBtnSousuo = (ImageView) findViewById(R.id.btn_sousuo);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dongTaiAdapter = new KehuDongTaiAdapter(this);
        mRvList.setAdapter(dongTaiAdapter);
        // The list starts empty, and rows appear only after this request succeeds.
        getDataFromNet();

    }

    private void getDataFromNet() {
        Map<String, Object> map = new HashMap<>();
        // userid comes from the base activity and is sent as salesId, so the server returns this
        // salesperson's customers.
        map.put("salesId", userid);
        IRequest.post((Context) this, "/teldetoCellPhone/customer/dynamic/customerList", (Object) map)
                .execute(new RequestListener() {

                    @Override
                    public void onSuccess(String response) {

                        DycusResponse dycusResponse = GsonUtils.object((String) response, DycusResponse.class);
                        String s = dycusResponse.getCode();
                        // Only code "10000" updates the list. Any other code, like the error
                        // callback, leaves the current rows as they are.
                        if (s.equals("10000")) {
                            List<DycusResponse.DataBean> data = dycusResponse.getData();
                            initDatafromNet(data);
                        }


                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }

    /**
     * 将网络数据显示到列表
     */
    private void initDatafromNet(List<DycusResponse.DataBean> data) {

        // Replaces the adapter's whole list and redraws every row.
        dongTaiAdapter.setDataBeans(data);

    }

    @Override
    protected void setListener() {
        mBtnSousuo.setOnClickListener(this);
        mBtnFanhui.setOnClickListener(this);
        dongTaiAdapter.setLiebiaoListener(new KehuLiebiaoListener() {
            @Override
            public void onItemKehuLieBiaoCellListener(Object data, int position) {
                // The adapter passes each row's getCustomer() object, so this cast matches what it
                // sends.
                DycusResponse.DataBean.CustomerBean data1 = (DycusResponse.DataBean.CustomerBean) data;
                Bundle bundle = new Bundle();
                //传递的数据
                bundle.putString("cusPhone",data1.getCustomerId());
                // The detail screen gets the customer id under the key "cusPhone".
                UIAppManager.start(KehuDongTaiActivity.this, KeHuXiangQingActivity.class,bundle);

            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_fanhui:
                // The back button closes this screen.
                this.finish();
                break;

            case R.id.btn_sousuo:
                // The search button opens the search screen with no extras.
                UIAppManager.start(this, KeHuSearchActivity.class);
                break;
        }
    }
}

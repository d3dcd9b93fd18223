/*
 * Shows a vertical list of customer activity entries for the inherited userid and routes taps from
 * it. initData sets up the RecyclerView and adapter, then posts salesId to the DYNAMICCUSTOMERLIS
 * endpoint. A successful response is handed to the adapter, and any other result ends as a centred
 * toast. setListener wires the back and search buttons and an adapter listener that opens the
 * customer detail screen, so it relies on initData having already created the adapter.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.liebiao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.DycusResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.KeHuSearchActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.KeHuXiangQingActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.listener.KehuLiebiaoListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KehuDongTaiActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mBtnFanhui;
    private ImageView mBtnSousuo;
    private RecyclerView mRvList;

    /**
     * Created in initData and filled only through initDatafromNet; setListener dereferences it, so
     * it must exist before setListener runs.
     */
    private KehuDongTaiAdapter dongTaiAdapter;

    @Override
    protected void initView() {
        super.initView();
        mBtnFanhui = (ImageView) findViewById(R.id.btn_fanhui);
        mBtnSousuo = (ImageView) findViewById(R.id.btn_sousuo);
        mRvList = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void initData() {
        mRvList.setLayoutManager(new LinearLayoutManager(KehuDongTaiActivity.this, LinearLayoutManager.VERTICAL, false));
        dongTaiAdapter = new KehuDongTaiAdapter(KehuDongTaiActivity.this);
        mRvList.setAdapter(dongTaiAdapter);
        getDataFromNet();
    }

    /**
     * Sends one POST with the salesperson id and parses the JSON reply into DycusResponse before
     * deciding what to show.
     */
    private void getDataFromNet() {
        Map<String, Object> mParams = new HashMap<>();
        //            客户动态
        mParams.put("salesId", userid);
        IRequest.post((Context) KehuDongTaiActivity.this, RequestPathConfig.DYNAMICCUSTOMERLIS, (Object) mParams).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                DycusResponse mDycusResponse = GsonUtils.object(result, DycusResponse.class);
                // Success is decided only by the code string "10000"; any other code shows the
                // server's message and leaves the list untouched.
                if (mDycusResponse.getCode().equals("10000")) {
                    initDatafromNet(mDycusResponse.getData());
                } else {
                    MSToast.showCenter(mDycusResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures leave the current list unchanged and only show a generic
                // retry toast.
                MSToast.showCenter("您的网络好像不太给力"+",<br>请稍后再试！");
            }
        });
    }

    private void initDatafromNet(List<DycusResponse.DataBean> data) {
        dongTaiAdapter.setDataBeans(data);
    }

    @Override
    protected void setListener() {
        mBtnSousuo.setOnClickListener(this);
        mBtnFanhui.setOnClickListener(this);
        dongTaiAdapter.setLiebiaoListener(new KehuLiebiaoListener() {
            @Override
            public void onItemKehuLieBiaoCellListener(Object item, int position) {
                // The adapter passes the row's CustomerBean as the item, so this cast matches what
                // KehuDongTaiAdapter sends.
                DycusResponse.DataBean.CustomerBean mCustomer = (DycusResponse.DataBean.CustomerBean) item;
                Bundle mBundle = new Bundle();
                // The customer id travels under the key cusPhone.
                mBundle.putString("cusPhone", mCustomer.getCustomerId());
                UIAppManager.start(KehuDongTaiActivity.this, KeHuXiangQingActivity.class, mBundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through without effect.
        switch (v.getId()) {
            case R.id.btn_fanhui:
                finish();
                break;
            case R.id.btn_sousuo:
                UIAppManager.start(KehuDongTaiActivity.this, KeHuSearchActivity.class);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_kehudongtai_liebiao;
    }
}

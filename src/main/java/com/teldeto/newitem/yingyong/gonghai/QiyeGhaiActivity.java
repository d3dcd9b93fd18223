/*
 * Shows a screen with a vertical list of entries fetched from the server, plus an image, mIvShuju,
 * that appears when there is nothing to show. initData relies on the views found in initView. It
 * installs a LinearLayoutManager and a GongHomeAdapter on the RecyclerView and then posts the
 * request. A successful reply passes its data list through initSealiebiao to the adapter. A failed
 * request only shows mIvShuju. The back image finishes the activity, and onResume logs an
 * analytics event.
 */
package com.teldeto.newitem.yingyong.gonghai;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.GonghaiHomeResponse;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.gonghai.adapter.GongHomeAdapter;

import java.util.List;

public class QiyeGhaiActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private RecyclerView mLlRecycle;
    private GongHomeAdapter homeAdapter;
    /**
     * Visible when the fetched list is empty or the request fails, and hidden once a non-empty
     * list arrives.
     */
    private ImageView mIvShuju;


    @Override
    protected int setContentView() {
        return R.layout.activity_yingyong_qiyegonghai;
    }

    @Override
    public void initView() {
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mLlRecycle = findViewById(R.id.ll_recycle);
        mIvShuju = findViewById(R.id.iv_shuju);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeft.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("企业公海");
        // The adapter is attached before the request is sent, so the callback can always call
        // setArrs on a non-null homeAdapter.
        mLlRecycle.setLayoutManager(new LinearLayoutManager(this));
        homeAdapter = new GongHomeAdapter(this);
        mLlRecycle.setAdapter(homeAdapter);
        getSeaAuthList();
    }

    private void getSeaAuthList() {
        IRequest.post(this, "/teldetoCellPhone/seaAuth/getSeaAuthList")
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        GonghaiHomeResponse response = GsonUtils.object(result, GonghaiHomeResponse.class);
                        // Any code other than the string "10000" leaves both the list and mIvShuju
                        // as they were.
                        if (response.getCode().equals("10000")) {
                            initSealiebiao(response.getData());
                        }
                    }

                    @Override
                    public void onError(String exceptionMessage) {
                        mIvShuju.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initSealiebiao(List<GonghaiHomeResponse.DataBean> dataBean){
        // An empty list still reaches the adapter, so any rows shown before are cleared and
        // getItemCount falls to 0.
        if (dataBean.size()>0){
            mIvShuju.setVisibility(View.GONE);
        }else {
            mIvShuju.setVisibility(View.VISIBLE);
        }
        homeAdapter.setArrs(dataBean);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the activity comes back to the foreground, not only on first entry,
        // and it uses the same string as both event id and label.
        MobclickAgent.onEvent(this, "enterprise_seas","enterprise_seas");
    }
}

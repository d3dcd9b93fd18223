/*
 * Shows the list of sea entries in a RecyclerView, with pull-to-refresh and one automatic load
 * when the screen opens. Both paths call getSeaAuthList, which posts the request and stops the
 * spinner when a reply or error arrives. A success with code "10000" hands the data list to
 * initSealiebiao, which fills the adapter and shows or hides the status image. On error the status
 * image shows a network picture and is tagged 20. A tap on an image with that tag sends the
 * request again.
 */
package com.teldeto.enterprisep.newitem.yingyong.gonghai;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.GonghaiHomeResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.gonghai.adapter.GongHomeAdapter;

import java.util.List;

/**
 * 企业公海
 */
public class QiyeGhaiActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private RecyclerView mLlRecycle;
    private ImageView mIvShuju;
    private SwipeRefreshLayout mSrGonghaiswipe;
    /**
     * Created in initData; initSealiebiao replaces its rows after each successful load.
     */
    private GongHomeAdapter homeAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_yingyong_qiyegonghai;
    }

    @Override
    public void initView() {
        mIvLeft =  findViewById(R.id.iv_left);
        mTvTitle =  findViewById(R.id.tv_title);
        mLlRecycle =  findViewById(R.id.ll_recycle);
        mIvShuju =  findViewById(R.id.iv_shuju);
        mSrGonghaiswipe = findViewById(R.id.sr_gonghaiswipe);
    }

    @Override
    protected void setListener() {
        super.setListener();

        mIvLeft.setOnClickListener(this);
        mIvShuju.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        mTvTitle.setText("企业公海");

        mLlRecycle.setLayoutManager(new LinearLayoutManager(this));
        homeAdapter = new GongHomeAdapter(this);
        mLlRecycle.setAdapter(homeAdapter);
        initSwipRefresh();
    }

    private void initSwipRefresh() {
        mSrGonghaiswipe.setColorSchemeResources(R.color.bg_blue);
        mSrGonghaiswipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is already showing at this point when a swipe triggers it; setting
                // it again also covers this same path.
                mSrGonghaiswipe.setRefreshing(true);
                getSeaAuthList();
            }
        });

        // 第一次加载刷新
        mSrGonghaiswipe.post(new Runnable() {
            @Override
            public void run() {
                // Running this inside post waits until the layout has been attached, so the
                // spinner can draw on the first load.
                mSrGonghaiswipe.setRefreshing(true);
                getSeaAuthList();
            }
        });
    }

    /**
     * 获得Sea的列表
     */
    private void getSeaAuthList(){
        IRequest.post(this, RequestPathConfig.GETSEAAUTHLIST).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                GonghaiHomeResponse homeResponse = GsonUtils.object(result, GonghaiHomeResponse.class);
                // Any other code leaves the current list and status image as they are; the spinner
                // still stops below.
                if (homeResponse.getCode().equals("10000")) {
                    initSealiebiao(homeResponse.getData());
                }
                // Called on every successful reply, whatever the code, so the spinner never stays
                // on after a response.
                mSrGonghaiswipe.setRefreshing(false);
            }

            @Override
            public void onError(String result) {
                mIvShuju.setVisibility(View.VISIBLE);
                // Tag 20 marks the image as the network-error state, and onClick only retries
                // while this tag is set. Nothing clears the tag later, so after a later empty
                // result the visible image still retries when tapped.
                mIvShuju.setTag(20);
                mIvShuju.setImageResource(R.mipmap.wangluobukeyong);
                mSrGonghaiswipe.setRefreshing(false);
            }
        });
    }

    /**
     * 展示公海列表，无数据时显示空状态图
     */
    private void initSealiebiao(List<GonghaiHomeResponse.DataBean> dataBeans){
        // A list of size zero shows the empty-state picture. The list is still passed to the
        // adapter, so old rows are replaced by nothing.
        if(dataBeans.size() > 0){
            mIvShuju.setVisibility(View.GONE);
        }else{
            mIvShuju.setVisibility(View.VISIBLE);
            mIvShuju.setImageResource(R.mipmap.zanshimeiyoushuju);
        }
        homeAdapter.setArrs(dataBeans);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_shuju:
                if (mIvShuju.getTag() != null){
                    // Only the error tag leads to a new request; an image with no tag, shown for
                    // empty data after a clean load, ignores taps.
                    if ((int)mIvShuju.getTag() == 20){
                        getSeaAuthList();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a Umeng analytics event each time the screen comes to the front, including when
        // returning from other screens.
        MobclickAgent.onEvent(this,"enterprise_seas","enterprise_seas");
    }
}

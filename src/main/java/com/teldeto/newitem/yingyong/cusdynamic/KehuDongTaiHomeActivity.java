/*
 * Customer dynamics home screen with a horizontal list of followed customers and a vertical feed
 * of customer dynamics loaded in pages. initData starts the swipe layout refreshing; the refresh
 * listener resets the accumulated list and the minMessageId cursor to 0, and load-more reuses the
 * current cursor. getDataBase posts the cursor with a page size of 10, appends any returned
 * dynamics and stores the response's minMessageId for the next page. Both callbacks stop the
 * refresh and load-more indicators. Tap handlers open search, menu, notification and customer
 * detail screens.
 */
package com.teldeto.newitem.yingyong.cusdynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.widget.HorizontalListView;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.CslatesResponse;
import com.teldeto.mylibrary.swipetoloadlayout.OnLoadMoreListener;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.cusdynamic.home.KeHuSearchActivity;
import com.teldeto.newitem.yingyong.cusdynamic.home.KeHuXiangQingActivity;
import com.teldeto.newitem.yingyong.cusdynamic.home.KehuTongZhiActivity;
import com.teldeto.newitem.yingyong.cusdynamic.home.adapter.GuanZhuKehuAdapter;
import com.teldeto.newitem.yingyong.cusdynamic.home.adapter.KehuBottomAdapter;
import com.teldeto.newitem.yingyong.cusdynamic.liebiao.KehuDongTaiActivity;
import com.teldeto.newitem.yingyong.cusdynamic.listener.KeHuZhongXinListenr;
import com.teldeto.newitem.yingyong.cusdynamic.popwindow.KehuXiangQingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户动态首页
 */

public class KehuDongTaiHomeActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvSearch;
    private ImageView mIvCaidan;
    private HorizontalListView mLvHoriz;
    private VerScroListView mLvVs;

    private RelativeLayout mRlTongzhi;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    //关注客户适配
    private GuanZhuKehuAdapter kehuAdapter;
    private KehuBottomAdapter bottomAdapter;
    private TextView mTvTongzhi;
    /**
     * Public so that the hidden-home subclass can change its visibility after onCreate.
     */
    public ImageView mIvBack;
    public LLMediumTextView mTvTitleCenter;
    /**
     * Paging cursor sent as messageId; 0 requests the first page, and it is replaced only by a
     * positive minMessageId from a response.
     */
    private long minMessageId = 0;
    /**
     * All pages loaded since the last refresh; the adapter is always handed this whole list.
     */
    private List<CslatesResponse.DataBean.DynamicsBean> dynamicsBeans = new ArrayList<>();
    private ImageView mIvZanwushuju;
    public LLMediumTextView mTvTitle;

    @Override
    protected int setContentView() {
        return R.layout.activity_kehudongtai_home;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvSearch = (ImageView) findViewById(R.id.iv_search);
        mIvSearch.setOnClickListener(this);
        mIvCaidan = (ImageView) findViewById(R.id.iv_caidan);
        mIvCaidan.setOnClickListener(this);
        mLvHoriz = (HorizontalListView) findViewById(R.id.lv_horiz);
        mRlTongzhi = (RelativeLayout) findViewById(R.id.rl_tongzhi);
        mRlTongzhi.setOnClickListener(this);
        mTvTongzhi = (TextView) findViewById(R.id.tv_tongzhi);
        mLvVs = (VerScroListView) findViewById(R.id.lv_vs);
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitleCenter = (LLMediumTextView) findViewById(R.id.tv_title_center);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mIvBack.setOnClickListener(this);
        mIvZanwushuju = (ImageView) findViewById(R.id.iv_zanwushuju);
    }

    @Override
    protected void initData() {
        //关注客户
        kehuAdapter = new GuanZhuKehuAdapter(this);
        mLvHoriz.setAdapter(kehuAdapter);
        //客户动态
        bottomAdapter = new KehuBottomAdapter(this);
        mLvVs.setAdapter(bottomAdapter);

        //加载数据
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void setListener() {
        // Any followed-customer item opens the detail screen without passing which customer was
        // tapped.
        mLvHoriz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                UIAppManager.start(KehuDongTaiHomeActivity.this, KeHuXiangQingActivity.class);
            }
        });
        //底部点击弹框
        KehuXiangQingDialog popWindow = new KehuXiangQingDialog(this);

        // Body taps show one shared dialog; head taps open customer detail with the item's phone
        // number under key "cusPhone".
        bottomAdapter.setBottomCellListener(new KeHuZhongXinListenr() {
            @Override
            public void onItemKehuBottomCellListener(Object object, int position) {
                // The tapped object and position are not used, so the dialog shows the same
                // content for every row.
                popWindow.show();
            }

            @Override
            public void onItemKehuHeadCellListener(Object object, int position) {
                //客户详情
                CslatesResponse.DataBean.DynamicsBean dataBean = (CslatesResponse.DataBean.DynamicsBean) object;
                Bundle bundle = new Bundle();
                bundle.putString("cusPhone", dataBean.getPhoneNumber());
                UIAppManager.start(KehuDongTaiHomeActivity.this, KeHuXiangQingActivity.class, bundle);
            }
        });
        //刷新
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A new list and cursor 0 make the next request start from the first page; the
                // adapter keeps showing the old items until a successful response rebinds it.
                dynamicsBeans = new ArrayList<>();
                minMessageId = 0;
                getDataBase();
            }
        });
        //加载更多
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The list and cursor are kept, so the next page is appended after the items
                // already loaded.
                getDataBase();
            }
        });
    }

    private void getDataBase() {
        Map<String, Object> map = new HashMap<>();
        map.put("salesId", userid);
        // The page size is fixed at 10; the server decides the next cursor through minMessageId.
        map.put("pageSize", 10);
        map.put("messageId", minMessageId);
        IRequest.post(this, "/teldetoCellPhone/customer/dynamic/getCSLatestMessages", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CslatesResponse cslatesResponse = GsonUtils.object(result, CslatesResponse.class);
                // Only code "10000" counts as success; other codes change no data and only stop
                // the indicators below.
                if (cslatesResponse.getCode().equals("10000")) {//获取成功
                    // A null dynamics field leaves both the list and the placeholder unchanged.
                    if (cslatesResponse.getData().getDynamics() != null) {
                        if (cslatesResponse.getData().getDynamics().size() > 0) {
                            mIvZanwushuju.setVisibility(View.GONE);
                            initShuju(cslatesResponse.getData().getDynamics());
                        } else {
                            // An empty page rebinds the accumulated list; the placeholder shows
                            // only when nothing has been loaded at all, for example after a
                            // refresh that returns no items.
                            bottomAdapter.setDataBeanList(dynamicsBeans);
                            mIvZanwushuju.setVisibility(dynamicsBeans.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                    // A zero or negative minMessageId keeps the previous cursor, so the next
                    // load-more would send the same messageId again.
                    if (cslatesResponse.getData().getMinMessageId() > 0) {
                        minMessageId = cslatesResponse.getData().getMinMessageId();
                    }
                }
                // Both indicators are stopped after every success response, whatever its code, so
                // neither stays spinning.
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
            }

            @Override
            public void onError(String error) {
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void initShuju(List<CslatesResponse.DataBean.DynamicsBean> dynamicsBeanList) {
        // Appends the new page and then rebinds the full list, so earlier pages stay visible.
        dynamicsBeans.addAll(dynamicsBeanList);
        bottomAdapter.setDataBeanList(dynamicsBeans);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search://搜索
                UIAppManager.start(this, KeHuSearchActivity.class);
                break;
            case R.id.iv_caidan://菜单
                UIAppManager.start(this, KehuDongTaiActivity.class);
                break;
            case R.id.rl_tongzhi://点击消息通知
                UIAppManager.start(this, KehuTongZhiActivity.class);
                break;
            // The hidden-home subclass hides this button, so this branch is reached only on the
            // normal screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an analytics event each time the screen resumes, using "customer_dynamic" as both
        // the event id and the label.
        MobclickAgent.onEvent(this, "customer_dynamic" , "customer_dynamic");
    }
}

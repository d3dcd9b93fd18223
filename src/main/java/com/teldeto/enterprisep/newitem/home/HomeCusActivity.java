/*
 * Lists the customers tied to one push message, whose id arrives in the intent, and loads them
 * from the server page by page into a list adapter. initData reads the extras, sets the title,
 * attaches the adapter and starts the first request. setListener wires pull-to-refresh and
 * load-more, and both go through getNewCustomer. Each successful non-empty page is appended to
 * showList, which is then handed to the adapter again. pageIndex is shared state that refresh
 * resets and load-more advances. Tapping a row opens contact details only for customers the user
 * follows up on.
 */
package com.teldeto.enterprisep.newitem.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.HomeCusResponse;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.home.adapter.HomeCusAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCusActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private ListView mLvXinzeng;
    private ImageView mIvZanwushuju;
    private RelativeLayout mRlNet;
    /**
     * Holds every page received since the last refresh, and row positions in the list view index
     * into it.
     */
    List<HomeCusResponse.DataDTO.Data> showList = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Sent as a string with every request and never changed here.
     */
    private int pageSize = 100;
    private HomeCusAdapter homeCusAdapter;


    private SmartRefreshLayout mSwipeToLoadLayout;

    @Override
    protected int setContentView() {
        return R.layout.activity_new_homecus;
    }

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mLvXinzeng = (ListView) findViewById(R.id.swipe_target);
        mIvZanwushuju = (ImageView) findViewById(R.id.iv_zanwushuju);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
        mRlNet = (RelativeLayout) findViewById(R.id.rl_net);

    }

    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onEvent(this, "qiricustomer", "qiricustomer");
        // Only whether a title extra is present matters; its text is never shown.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            mTvTitle.setText("客户列表");
        } else {
            mTvTitle.setText("删除客户");
        }
        // messageId becomes the pushMessageId parameter of every page request.
        messageId = getIntent().getStringExtra("messageId");
        operationCount = getIntent().getStringExtra("operationCount");
        cusId = getIntent().getStringExtra("cusId");
        cellPhone = getIntent().getStringExtra("cellPhone");
        followUpForYourself = getIntent().getBooleanExtra("followUpForYourself", false);
        homeCusAdapter = new HomeCusAdapter(this);
        mLvXinzeng.setAdapter(homeCusAdapter);
        // The first page is requested with pageIndex still at its initial 1.
        getNewCustomer();
    }

    /**
     * 获取 新增客户
     **/
    private void getNewCustomer() {

        Map<String, String> map = new HashMap<>();
        map.put("pushMessageId", messageId);
        // The first load and a refresh both ask for page 1, and each load-more adds one.
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);

        // Both callbacks below end the refresh and load-more animations whatever the outcome.
        IRequest.post(this, RequestPathConfig.GETCUSLISTBYPUSHMESSAGEID, map).execute(new RequestListener() {

            @Override
            public void onSuccess(String object) {
                HomeCusResponse newCusResponse = GsonUtils.object(object, HomeCusResponse.class);
                // A page counts only if the code is the string "10000" and the nested data list
                // exists and is non-empty. Otherwise a load-more is undone, so pageIndex 3 drops
                // back to 2, while page 1 is never decremented.
                if (newCusResponse.getCode().equals("10000") && newCusResponse.getData() != null &&
                        newCusResponse.getData().getData() != null && newCusResponse.getData().getData().size() > 0) {
                    // Appending rather than replacing keeps the earlier pages, and the adapter
                    // then gets the full accumulated list.
                    showList.addAll(newCusResponse.getData().getData());
                    initShuju();
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both are called because the same request serves a pull-to-refresh and a
                // load-more, and the callback cannot tell which one started it.
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
            }

            @Override
            public void onError(String msg) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void initShuju() {
        // Hands over showList as it is at call time. This runs after each appended page and right
        // after a refresh resets the list.
        homeCusAdapter.setModels(showList);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeft.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mIvZanwushuju.setOnClickListener(this);
        initRefresh();

        mLvXinzeng.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // showList can be shorter than the rows on screen, so out-of-range taps are
                // ignored.
                if (position <= showList.size() - 1) {
                    HomeCusResponse.DataDTO.Data cusList = showList.get(position);
                    // Only customers flagged as followed up by the user open details. The phone
                    // number is always passed, and the plan customer id is added under two keys
                    // only when it is non-empty.
                    if (cusList.isFollowUpForYourself()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("number", cusList.getCellphone());
                        if (!TextUtils.isEmpty(cusList.getPlanCustomerId())) {
                            bundle.putString("id", cusList.getPlanCustomerId());
                            bundle.putString("customerId", cusList.getPlanCustomerId());
                        }
                        UIAppManager.start(HomeCusActivity.this, PContactsDetailsActivity.class, bundle);
                    } else {
                        MSToast.show("此客户不属于你，无法查看详情！");
                    }

                }
            }
        });

    }

    private void initRefresh() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is swapped for a new one rather than cleared, and the adapter is
                // handed the empty list straight away.
                showList = new ArrayList<>();
                initShuju();
                pageIndex = 1;
                getNewCustomer();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances here; a failed or empty page steps back, so the next load-more asks
                // for it again.
                pageIndex++;
                getNewCustomer();
            }
        });
    }

    private String messageId;
    private String operationCount;
    private String cellPhone;
    private String cusId;
    private boolean followUpForYourself;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                // Tapping the header title scrolls back to the first row.
                mLvXinzeng.smoothScrollToPosition(0);
                break;
            case R.id.iv_left:
                finish();
                break;

            case R.id.iv_zanwushuju:
                // Tapping the empty-state image fires the refresh listener through the layout,
                // which reloads from page 1.
                mSwipeToLoadLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void networkAvailable() {

    }

    @Override
    public void offNetwork() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

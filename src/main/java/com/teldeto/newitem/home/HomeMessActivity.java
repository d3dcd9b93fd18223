/*
 * Shows a paged list of messages for one notice category, chosen by the type extra that the home
 * screen passes in. initData reads that title, sets up the adapter and loads the first page, and
 * load-more raises pageIndex and requests the next page. Each reply is appended to pageBeans and
 * the whole list is handed to the adapter. An empty-state image replaces the list when nothing has
 * arrived.
 */
package com.teldeto.newitem.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.MessageResponse;
import com.teldeto.mylibrary.swipetoloadlayout.OnLoadMoreListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.home.adapter.MessAgeAdapter;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 详情页
 */
public class HomeMessActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * Category title from the intent; it both labels the screen and selects the request's type
     * parameter.
     */
    private String typeTitle;
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private ListView mSwipeTarget;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * One-based page number sent with each request; raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MessAgeAdapter messAgeAdapter;
    private ImageView mIvMessage;
    private RelativeLayout mRlNet;
    private TextView mTvSuccess;
    private RelativeLayout mRlSuccess;
    /**
     * All messages loaded so far across pages; each successful reply appends to it, and the full
     * list is passed to the adapter.
     */
    private List<MessageResponse.DataBean.PageBean> pageBeans = new ArrayList<>();
   @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvTitle.setOnClickListener(this);
        mSwipeTarget = (ListView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mIvMessage = (ImageView) findViewById(R.id.iv_message);
        mRlNet = (RelativeLayout) findViewById(R.id.rl_net);
        mTvSuccess = (TextView) findViewById(R.id.tv_success);
        mRlSuccess = (RelativeLayout) findViewById(R.id.rl_success);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a type extra the screen stays empty: no adapter is set and no request is made.
        if (TextUtils.isEmpty((typeTitle = getIntent().getStringExtra("type")))) {
            return;
        }
        mTvTitle.setText(typeTitle);
        messAgeAdapter = new MessAgeAdapter(this);
        mSwipeTarget.setAdapter(messAgeAdapter);
        // Shows the refreshing spinner for the first page; both request callbacks turn it off.
        mSwipeToLoadLayout.setRefreshing(true);
        getData();
    }

    @Override
    public void lackofnetwork() {
        super.lackofnetwork();
        mRlNet.setVisibility(View.VISIBLE);
    }

    @Override
    public void networkavailable() {
        super.networkavailable();
        mRlNet.setVisibility(View.GONE);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_home_message;
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex = pageIndex + 1;
                getData();
            }
        });
    }

    private void getData() {
        getOtherMessList();
    }

    private void getOtherMessList() {
        Map<String, String> map = new HashMap<>();
        // Maps the displayed title to the server's type value; 系统通知 sends an empty type, and a
        // title not listed here sends no type key at all.
        if (typeTitle.equals("客户")){
            map.put("type","user");
        }
        if (typeTitle.equals("电话任务")){
            map.put("type","task");
        }
        if (typeTitle.equals("销售动态")){
            map.put("type","saleComment");
        }
        if (typeTitle.equals("意向池消息")){
            map.put("type","intentionPoolList");
        }
        if (typeTitle.equals("系统通知")){
            map.put("type","");
        }

        // Page values are sent as strings, for example pageIndex 2 and pageSize 10 on the first
        // load-more.
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        IRequest.post(this, "/teldetoCellPhone/setup/message/getMessageByPushTypes", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        // Both loading indicators are cleared first, whatever the response code.
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        MessageResponse messageResponse = GsonUtils.object(json, MessageResponse.class);
                        if (messageResponse.getCode().equals("10000")) {
                            if (messageResponse.data != null && messageResponse.data.page != null) {
                                // Appended rather than replaced, so each new page extends the list
                                // the adapter shows.
                                pageBeans.addAll(messageResponse.data.page);
                                initMessageData();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // Undoes the increment from a failed load-more so the next attempt asks
                        // for the same page again; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        // The network-unavailable image replaces the list only when nothing has
                        // been loaded yet; otherwise earlier pages stay visible.
                        if (pageBeans.isEmpty()) {
                            mSwipeToLoadLayout.setVisibility(View.GONE);
                            mIvMessage.setVisibility(View.VISIBLE);
                            mIvMessage.setImageResource(R.mipmap.wangluobukeyong);
                        }
                    }
                });


    }

    private void initMessageData() {
        // An empty list after a successful reply swaps the list for the no-notifications image.
        if (pageBeans.size() > 0) {
            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
            mIvMessage.setVisibility(View.GONE);
        } else {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            mIvMessage.setVisibility(View.VISIBLE);
            mIvMessage.setImageResource(R.mipmap.zanshimeiyoutongzhi);
        }
        messAgeAdapter.setPage(pageBeans);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title:
                // Tapping the title scrolls the list back to the top.
                mSwipeTarget.smoothScrollToPosition(0);
                break;
        }
    }
}

/*
 * Shows a paged list of messages of one type, chosen by the "type" intent extra, which also
 * becomes the screen title. initData shows a no-network image when offline, and only for a
 * non-empty title creates the adapter and starts a refresh. The refresh listener restarts at page
 * 1 with an empty list, and load-more moves to the next page. Both go through getData to
 * getOtherMessList, which posts the page request, appends the returned page to pageBeans and hands
 * the whole list to the adapter. A failed request rolls the page number back and, if nothing is
 * listed, shows an image tagged 20 that retries the load when tapped.
 */
package com.teldeto.enterprisep.newitem.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.MessageResponse;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.home.adapter.MessAgeAdapter;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMessActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ListView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    /**
     * Sent as the pageSize request parameter, so each request asks for at most 10 rows.
     */
    private final int pageSize = 10;//分页默认展示个数
    private MessAgeAdapter messAgeAdapter;
    /**
     * Holds every row loaded since the last refresh, with each successful page appended. A refresh
     * swaps in a new list instead of clearing this one.
     */
    private List<MessageResponse.DataBean.PageBean> pageBeans = new ArrayList<>();

    /**
     * 1-based page number sent with each request. Refresh sets it to 1, load-more raises it, and a
     * failed request lowers it again while it is above 1.
     */
    private int pageIndex = 1;
    private ImageView mIvMessage;
    private RelativeLayout mRlNet;
    private TextView mTvSuccess;
    private RelativeLayout mRlSuccess;
    private String typeTitle;
    private LLMediumTextView mTvTitle;
    private ImageView mIvLeft;

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvTitle.setOnClickListener(this);
        mSwipeTarget = (ListView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
        mIvMessage = (ImageView) findViewById(R.id.iv_message);
        mRlNet = (RelativeLayout) findViewById(R.id.rl_net);
        mTvSuccess = (TextView) findViewById(R.id.tv_success);
        mRlSuccess = (RelativeLayout) findViewById(R.id.rl_success);

        mIvMessage.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The same title string is used for the heading and to pick the request's type parameter.
        typeTitle = getIntent().getStringExtra("type");
        // The no-network image set here gets no tag, so tapping it does not retry; only the image
        // shown by onError carries tag 20.
        if (!NetworkUtils.isAvailable()) {
            mSwipeTarget.setVisibility(View.GONE);
            mIvMessage.setVisibility(View.VISIBLE);
            mIvMessage.setImageResource(R.mipmap.wangluobukeyong);
        } else {
            mIvMessage.setVisibility(View.GONE);
        }
        // The adapter is attached and the first load started only for a non-empty title.
        if (!TextUtils.isEmpty(typeTitle)) {
            mTvTitle.setText(typeTitle);
            messAgeAdapter = new MessAgeAdapter(this);
            mSwipeTarget.setAdapter(messAgeAdapter);

            // autoRefresh runs the refresh listener, which resets paging and issues the first
            // request.
            mSwipeToLoadLayout.autoRefresh();

        }
    }

    @Override
    public void offNetwork() {
        super.offNetwork();
    }

    @Override
    public void networkAvailable() {
        super.networkAvailable();
    }

    @Override
    protected void setListener() {
        super.setListener();

        //刷新的监听
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新的时候 去加载数据
                mSwipeTarget.setVisibility(View.VISIBLE);
                mIvMessage.setVisibility(View.GONE);
                // The old rows stay on screen until a successful response calls initMessageData
                // with the new list.
                pageIndex = 1;
                pageBeans = new ArrayList<>();
                getData();
            }
        });
        //加载监听
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载的时候 去加载数据
                mSwipeTarget.setVisibility(View.VISIBLE);
                mIvMessage.setVisibility(View.GONE);
                // The page number advances before the request is sent, or restarts at 1 while no
                // page is held.
                pageIndex = pageBeans.isEmpty() ? 1 : pageIndex + 1;
                getData();
            }
        });
    }


    private void getData() {
        //获取数据
        getOtherMessList();
    }

    //按标题对应的类型分页获取消息列表
    private void getOtherMessList() {
        // No request is sent without a title, but both indicators are still finished so neither
        // spinner keeps running.
        if (TextUtils.isEmpty(typeTitle)) {
            mSwipeToLoadLayout.finishRefresh();
            mSwipeToLoadLayout.finishLoadMore();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // A title matching none of these sends no type key at all, while "系统通知" sends an empty
        // string.
        if (typeTitle.equals("客户")) {
            params.put("type", "user");
        }
        if (typeTitle.equals("电话任务")) {
            params.put("type", "task");
        }
        if (typeTitle.equals("工作动态")) {
            params.put("type", "saleComment");
        }
        if (typeTitle.equals("意向池消息")) {
            params.put("type", "intentionPoolList");
        }
        if (typeTitle.equals("系统通知")) {
            params.put("type", "");
        }
        params.put("pageIndex", pageIndex + "");             //查询第几页
        params.put("pageSize", pageSize + "");               //每页多少条数据
        IRequest.post(this, RequestPathConfig.GETMESSAGEBYPUSHTYPES, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // One callback serves both refresh and load-more, so both indicators are finished
                // whichever started the request.
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                MessageResponse messageListResponse = GsonUtils.object(result, MessageResponse.class);
                // Only code "10000" counts as success; any other code leaves the list and page
                // number unchanged.
                if (messageListResponse.getCode().equals("10000")) {
                    if (messageListResponse.data != null && messageListResponse.data.page != null) {
                        // An empty page adds nothing, so with no earlier rows initMessageData
                        // shows the empty-list image.
                        pageBeans.addAll(messageListResponse.data.page);
                        initMessageData();
                    }
                }
            }

            @Override
            public void onError(String e) {
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                // This lets the next load-more ask for the same page again. Example: load-more
                // moves page 2 to 3, the request fails, the index returns to 2, and the next
                // load-more asks for 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // A failed load-more keeps the pages already listed.
                if (pageBeans.isEmpty()) {
                    mSwipeTarget.setVisibility(View.GONE);
                    mIvMessage.setVisibility(View.VISIBLE);
                    // Tag 20 marks the image as a retry button for onClick.
                    mIvMessage.setTag(20);
                    mIvMessage.setImageResource(R.mipmap.wangluobukeyong);
                }
            }
        });
    }

    /**
     * Shows either the list or the empty image, depending on whether any row is held, then passes
     * the full accumulated list to the adapter.
     */
    private void initMessageData() {
        if (pageBeans.size() > 0) {
            mIvMessage.setVisibility(View.GONE);
            mSwipeTarget.setVisibility(View.VISIBLE);
        } else {
            mIvMessage.setVisibility(View.VISIBLE);
            mIvMessage.setImageResource(R.mipmap.zanshimeiyoutongzhi);
            mSwipeTarget.setVisibility(View.GONE);
        }
        // The adapter is never null here, because a request only runs with a non-empty title,
        // which is also the condition under which initData creates the adapter.
        messAgeAdapter.setPage(pageBeans);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_message:
                // The tag is null until onError sets it, so it is checked before being unboxed to
                // int.
                if (mIvMessage.getTag() != null) {
                    if ((int) mIvMessage.getTag() == 20) {
                        //刷新界面
                        mSwipeToLoadLayout.autoRefresh();
                    }
                }
                break;
            case R.id.tv_title://点击顶部的标题 回滚到 第一条 数据
                mSwipeTarget.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_home_message;
    }

}

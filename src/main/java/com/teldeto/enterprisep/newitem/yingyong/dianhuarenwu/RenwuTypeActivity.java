/*
 * Lists the tasks for one status taken from the launching intent, loading them 20 at a time from
 * the QUERYTASKPAGE endpoint into a RecyclerView. showList and pageIndex hold the shared paging
 * state. Pull-to-refresh and each search-text change reset them to a fresh list and page 1, while
 * load-more increments pageIndex and appends the next page. Every response hands showList to the
 * adapter and ends both the refresh and load-more animations. Tapping a row opens a statistics
 * screen for statuses "3", "4" and "5" and a detail screen for any other status.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.DianhuaReenWuList;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The click listener is registered only on the back icon, so any click delivered here closes the
 * activity.
 */
public class RenwuTypeActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft,mWurenwu;
    private LLMediumTextView mTvTitle;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private RecyclerView mSwipeTarget;
    private EditText mTvSearch;
    /**
     * Accumulates every page fetched since the last reset. After each response the adapter holds
     * this same list reference.
     */
    private List<DianhuaReenWuList.DataBean.PageBean> showList;
    /**
     * 1-based page number sent to the server.
     */
    private int pageIndex;
    private RenwuTypeAdapter typeAdapter;
    private String status;
    /**
     * Search text from mTvSearch. When it is null or empty, the filter is left out of the request.
     */
    private String planName;

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mSwipeTarget = findViewById(R.id.swipe_target);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mIvLeft.setOnClickListener(this);
        mTvSearch = findViewById(R.id.tv_search);
        mWurenwu = findViewById(R.id.wurenwu);
    }

    @Override
    protected void initData() {
        super.initData();
        // The "status" extra must be present. Values other than "2" to "5" leave the title
        // unchanged but are still sent in the request.
        status = getIntent().getStringExtra("status");
        if (status.equals("2")){
            //未开始
            mTvTitle.setText("未开始的任务");

        }else if (status.equals("3")){
            //已完成
            mTvTitle.setText("已完成的任务");
        }else if (status.equals("4")){
            //已终止的任务
            mTvTitle.setText("已终止的任务");
        }else if (status.equals("5")){
            //已结束的任务
            mTvTitle.setText("已结束的任务");
        }
        initRefresh();
        // Starts with page 1 on a fresh list, the same reset that refresh and search use.
        showList = new ArrayList<>();
        pageIndex = 1;
        getDianhuaRenwu();
        typeAdapter = new RenwuTypeAdapter(this);
        mSwipeTarget.setAdapter(typeAdapter);
        typeAdapter.setListner(new RenwuTypeAdapter.cellClickListner() {
            @Override
            public void clickItem(DianhuaReenWuList.DataBean.PageBean bean) {
                // Statuses "3", "4" and "5" also forward status to the statistics screen; every
                // other status goes to the detail screen with only the plan id and name.
                if (status.equals("3")||status.equals("4")||status.equals("5")){
                    Bundle bundle = new Bundle();
                    bundle.putString("status", status);
                    bundle.putString("planId", bean.getPlanId());
                    bundle.putString("planName", bean.getPlanName());
                    UIAppManager.start(RenwuTypeActivity.this, RenWuTongJiActivity.class, bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("planId", bean.getPlanId());
                    bundle.putString("planName", bean.getPlanName());
                    UIAppManager.start(RenwuTypeActivity.this, RenWuXqActivity.class, bundle);
                }
            }
        });


    }

    private void initRefresh() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Replaces the list instead of clearing it. The adapter keeps showing the previous
                // list until the response arrives and setWuLists swaps in the new one.
                showList = new ArrayList<>();
                pageIndex = 1;
                getDianhuaRenwu();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; onError steps it back if that request fails.
                pageIndex++;
                getDianhuaRenwu();
            }
        });
        mTvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textMsg = mTvSearch.getText().toString();
                // When s matches the field's current text, paging restarts from page 1 with the
                // new filter, so each such keystroke sends its own request.
                if (textMsg.equals(s.toString())) {
                    planName=textMsg;
                    showList = new ArrayList<>();
                    pageIndex = 1;
                    getDianhuaRenwu();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void getDianhuaRenwu() {
        // Example: status "2", pageIndex 3 and planName "abc" send status=2, pageIndex=3,
        // pageSize=20 and planName=abc.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("status", status);
        hashMap.put("pageIndex", "" + pageIndex);
        hashMap.put("pageSize", "20");
        if (!TextUtils.isEmpty(planName)){
            hashMap.put("planName", planName);
        }


        IRequest.post(this, RequestPathConfig.QUERYTASKPAGE, hashMap).execute(new RequestListener() {
            @Override


            public void onSuccess(String jsonData) {
                DianhuaReenWuList dianhuaReenWuList = GsonUtils.object(jsonData, DianhuaReenWuList.class);
                // Only code "10000" counts as success. The page is appended to showList, and the
                // empty view shows only when the combined list is still empty. Any other code
                // shows the empty view but leaves showList and pageIndex as they are, and the list
                // is still handed to the adapter below.
                if (dianhuaReenWuList.getCode().equals("10000")) {
                    List<DianhuaReenWuList.DataBean.PageBean> pageList = dianhuaReenWuList.getData().getPage();
                    if (pageList!=null){
                        showList.addAll(pageList);
                    }
                    if (showList!=null&&showList.size()>0){

                        mSwipeTarget.setVisibility(View.VISIBLE);
                        mWurenwu.setVisibility(View.GONE);
                    }else {
                        mSwipeTarget.setVisibility(View.GONE);
                        mWurenwu.setVisibility(View.VISIBLE);
                    }
                }else {
                    mSwipeTarget.setVisibility(View.GONE);
                    mWurenwu.setVisibility(View.VISIBLE);
                }
                // Runs on every success path, so the adapter shows whatever showList currently
                // holds.
                typeAdapter.setWuLists(showList);
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left running.
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();

            }

            @Override
            public void onError(String msg) {
                // On error the views change and a load-more page is stepped back so it is asked
                // for again. showList stays as it was.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSwipeTarget.setVisibility(View.GONE);
                mWurenwu.setVisibility(View.VISIBLE);
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    @Override
    protected int setContentView() {
        return R.layout.activity_dianhuarenwutype;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}

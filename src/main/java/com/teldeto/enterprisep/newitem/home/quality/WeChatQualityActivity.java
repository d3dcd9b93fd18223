/*
 * Shows a paged list of quality-check notifications from the notify-list endpoint, ten per page.
 * Pull-to-refresh and load-more set pageIndex and call getOtherMessList. Its reply either replaces
 * the rows (page 1) or appends to them, then shows an empty or network-error image as needed.
 * Tapping a row opens WeChaQualityListActivity with that row's batchType, and tapping the title
 * scrolls back to the top.
 */
package com.teldeto.enterprisep.newitem.home.quality;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.NotifyListRes;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeChatQualityActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private ImageView mIvMessage;
    private ListView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private QuailtyAdapter quailtyAdapter;
    private final int pageSize=10;
    private int pageIndex=1;
    /**
     * Rows shown by the adapter. Item clicks index into this list, so it must stay the list last
     * passed to setPageList.
     */
    private List<NotifyListRes.DataBean.PageListBean> pageList=new ArrayList<>();
    private RelativeLayout mRlNet;
    @Override
    protected int setContentView() {
        return R.layout.activity_wechatquality;
    }

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvTitle.setOnClickListener(this);
        mIvMessage = (ImageView) findViewById(R.id.iv_message);
        mRlNet = (RelativeLayout) findViewById(R.id.rl_net);


        mSwipeTarget = (ListView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);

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
    protected void initData() {
        super.initData();
        // The title wording depends on the RequestConfig.isNshBank flag.
        if(RequestConfig.isNshBank){
            mTvTitle.setText("质检通知");
        }else{
            mTvTitle.setText("质检消息");
        }
        quailtyAdapter = new QuailtyAdapter(this);
        mSwipeTarget.setAdapter(quailtyAdapter);
        mSwipeToLoadLayout.autoRefresh();
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                // Page 1 replaces the list once it arrives, so the rows shown stay clickable meanwhile.
                getOtherMessList();
                mSwipeToLoadLayout.finishRefresh();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first so the request asks for the next page; onError steps it back if it
                // fails.
                pageIndex=pageIndex+1;
                getOtherMessList();
                mSwipeToLoadLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSwipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight into pageList. batchType is sent on as a string, and it
                // picks the list variant on the next screen.
                NotifyListRes.DataBean.PageListBean bean=pageList.get(position);
                Bundle bundle=new Bundle();
                bundle.putString("batchType",""+bean.getBatchType());
                UIAppManager.start(WeChatQualityActivity.this,WeChaQualityListActivity.class,bundle);
            }
        });
    }

    /**
     * Loads page pageIndex with a fixed size of 10. requestPage pins the page this reply belongs
     * to, because pageIndex may move before the reply returns.
     */
    private void getOtherMessList() {
        Map<String, String> map = new HashMap<>();
        final int requestPage=pageIndex;
        map.put("pageNum", pageIndex+"");
        map.put("pageSize",  "10"+"");
        IRequest.post(this, RequestPathConfig.GETNOTIFYLIST, map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Closing both indicators covers refresh and load-more alike, whichever
                        // gesture started this request.
                        mSwipeToLoadLayout.finishRefresh();
                        mSwipeToLoadLayout.finishLoadMore();
                        NotifyListRes notifyListRes= GsonUtils.object(response, NotifyListRes.class);
                        if(notifyListRes.getCode().equals("10000")){
                            // A page-1 reply swaps in a new list, so old rows are dropped only
                            // once their replacements exist.
                            if(requestPage==1){
                                pageList=new ArrayList<>();
                            }
                            initNotifyData(notifyListRes.getData().getPageList());
                        }else{
                            MSToast.showCenter(notifyListRes.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mSwipeToLoadLayout.finishRefresh();
                        mSwipeToLoadLayout.finishLoadMore();
                        // Undo a failed load-more only if no newer load-more has changed
                        // pageIndex. Example: page 4 fails while pageIndex is 4, so pageIndex
                        // becomes 3 and the next pull asks for page 4 again.
                        if(requestPage>1 && pageIndex==requestPage){
                            pageIndex=requestPage-1;
                        }
                        // The error image is shown even when rows from earlier pages are still in
                        // the list.
                        mIvMessage.setVisibility(View.VISIBLE);
                        mIvMessage.setImageResource(R.mipmap.wangluobukeyong);
                    }
                });
    }

    /**
     * Appends, relying on the page-1 branch above to start from an empty list. The image is hidden
     * when any row exists and shows the no-notifications picture otherwise.
     */
    private void initNotifyData(List<NotifyListRes.DataBean.PageListBean> pageListBeans) {
        pageList.addAll(pageListBeans);
        if(pageList.size()>0){
            mIvMessage.setVisibility(View.GONE);
        }else{
            mIvMessage.setVisibility(View.VISIBLE);
            mIvMessage.setImageResource(R.mipmap.zanshimeiyoutongzhi);
        }
        quailtyAdapter.setPageList(pageList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title:
                // A tap on the title scrolls the list back to its first row.
                mSwipeTarget.smoothScrollToPosition(0);
                break;
        }
    }
}

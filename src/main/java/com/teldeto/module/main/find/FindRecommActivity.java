/*
 * Shows a paged list of recommended clues from the discovery endpoint, first painting the cached
 * first page and then reloading from the network. initData registers for bus events and sets up
 * the swipe layout, whose posted action fires the first request; pull-to-refresh and load-more
 * both go through requestRecommend, which hands each page to loadData with the page number
 * captured when the request was sent. dataList holds the rows that click handlers, call-over
 * events, dislike requests and activity results index into, and each removal is applied to both
 * dataList and the adapter so they stay aligned. Coordinates come from APPConfig at start and on
 * GPS events, or from a 1222 activity result that also sets the city.
 */
package com.teldeto.module.main.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.event.CallCluePhoneOverEvent;
import com.teldeto.event.GPSLocationEvent;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.Clue_Model;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.model.bean.SerialCallModel;
import com.teldeto.model.response.ClueResponse;
import com.teldeto.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.module.main.adapter.Found_RecommendAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindRecommActivity extends BaseActivity implements RecyclerViewListener {
    private List<Clue_Model> dataList = new ArrayList<>();
    private SwipeRefreshLayout sr_recommend;
    private RecyclerView rv_recommend;
    private TitleBarUI mTitleBarUI;
    private ImageView waihu;
    private Found_RecommendAdapter mAdapter;
    private String longitude;
    private String latitude;
    /**
     * 1-based page number of the latest requested page; load-more raises it before the request,
     * and a failed request lowers it again, never below 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Row index of the clue opened last from the list; a 1228 activity result removes the row at
     * this index.
     */
    private int position;
    /**
     * Created while the activity is constructed on the main thread, so it posts load-more work
     * onto that thread's looper.
     */
    private Handler recommentHandler = new Handler();
    private String clueId;
    /**
     * City sent with each recommend request; it stays null until a 1222 activity result supplies
     * one.
     */
    private String diqu;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_zhi);
    }

    @Override
    protected void findIDs() {
        sr_recommend = (SwipeRefreshLayout) findViewById(R.id.sr_recommend);
        rv_recommend = (RecyclerView) findViewById(R.id.rv_recommend);
        mTitleBarUI = (TitleBarUI) findViewById(R.id.titleBarUI);
        waihu = (ImageView) findViewById(R.id.waihu);
    }

    @Override
    protected void initData() {
        // Registered before any request so location and call-over events reach this screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        longitude = "" + APPConfig.LONGITUDE;
        latitude = "" + APPConfig.LATITUDE;
        initSwipeRefresh();
        initRecyclerView();
        // Shows the first page cached by the last successful request before the network answers;
        // "{}" is passed as the default for a first launch.
        String decache = (String) SPUtils.getCache(FindRecommActivity.this, "find_customer_recomend", "{}");
        ClueResponse pingceResponse =new Gson().fromJson(decache,ClueResponse.class);
        // pageIndex is still 1 here, so the cached page replaces the adapter's rows rather than
        // being appended.
        loadData(pingceResponse);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {
        //通话结束后，删除对应线索
        CustomerModel customerModel = event.getCustomerModel();
        // Only the first row whose clue id matches the ended call is removed; if no row matches,
        // nothing changes.
        int removeIndex = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getClueId().equals(customerModel.getClueId())) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex > -1 && dataList.size() > removeIndex) {
            dataList.remove(removeIndex);
            mAdapter.removeItem(removeIndex);
        }
    }
    @Override
    protected void setListener() {
        waihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Snapshots every current row into SerialCallModel entries and stores them as JSON
                // under "serial_call"; nothing else is started here.
                List<SerialCallModel> mList = new ArrayList<SerialCallModel>();
                for (int i = 0; i < dataList.size(); i++) {
                    SerialCallModel scm = new SerialCallModel();
                    scm.setPlanCustomerId(dataList.get(i).getClueId());
                    scm.setCustomerName(dataList.get(i).getClueEntryName());
                    scm.setCellPhone(dataList.get(i).getClueEntryCellphone());
                    scm.setCompany(dataList.get(i).getClueEntryComName());
                    scm.setComAdress(dataList.get(i).getComAddress());
                    scm.setPosition(dataList.get(i).getClueEntryMajor());
                    mList.add(scm);
                }
                String mresult = GsonUtils.toJson(mList);
                SPUtils.put(FindRecommActivity.this, "serial_call", mresult);
            }
        });
        mTitleBarUI.setZhongjianText("智能推荐");
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui);
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void youbian() {

            }

            @Override
            public void zhongjian() {

            }
        });
    }

    @Override
    public void onClick(View v){
        finish();
    }
    private void initSwipeRefresh() {
        sr_recommend.setColorSchemeResources(R.color.lvse);
        // Posting defers the first load until the layout has been attached, so the spinner can be
        // shown; this request later replaces the cached page.
        sr_recommend.post(() -> {
            sr_recommend.setRefreshing(true);
            pageIndex = 1;
            requestRecommend();
        });
        sr_recommend.setOnRefreshListener(() -> {
            // Unlike the initial load, a pull clears dataList before page 1 is fetched, while the
            // adapter keeps its rows until loadData resets them.
            dataList.clear();
            pageIndex = 1;
            requestRecommend();
        });
    }

    private void initRecyclerView() {
        rv_recommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_recommend.setHasFixedSize(true);
        rv_recommend.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Found_RecommendAdapter(this, rv_recommend);
        mAdapter.setListener(this);
        rv_recommend.setAdapter(mAdapter);
        rv_recommend.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration
                .VERTICAL));
        // 加载更多数据
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page bump and request run as a separate message on the main thread's queue
                // rather than inside the adapter's callback.
                recommentHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        requestRecommend();
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GPSLocationEvent event) {
        // Only stores the new coordinates for the next request; nothing is reloaded here.
        longitude = "" + APPConfig.LONGITUDE;
        latitude = "" + APPConfig.LATITUDE;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from being delivered to a finishing
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 智能推荐
     */
    public void requestRecommend() {
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        params.put("city",diqu);
        params.put("dataFrom", "1");
        params.put("app","1");
        // The page is captured now because pageIndex can change before the response arrives, for
        // example a refresh resetting it to 1 while page 3 is in flight; loadData uses this value
        // to choose between reset and append.
        final int requestPage = pageIndex;
        IRequest.get(this,"/teldetoCellPhone/discovery/queryClueByRecommend.action", params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                sr_recommend.setRefreshing(false);
                ClueResponse pingceResponse = GsonUtils.object(response, ClueResponse.class);
                // Only code "10000" counts as success; other codes show the server message when
                // one is present and leave the list untouched.
                if (pingceResponse != null && pingceResponse.getCode() != null && pingceResponse.getCode().equals
                        ("10000")) {
                    //缓存第一页
                    if (requestPage == 1 && response != null) {
                        // Only the raw first page is cached, and initData reads it back on the
                        // next start.
                        SPUtils.putCache(FindRecommActivity.this, "find_customer_recomend", response);
                    }
                    loadData(pingceResponse, requestPage);
                } else {
                    if (pingceResponse != null && !TextUtils.isEmpty(pingceResponse.getMessage())) {
                        MSToast.show(FindRecommActivity.this, pingceResponse.getMessage());
                    }
                }
            }
            @Override
            public void onError(String ex) {
                sr_recommend.setRefreshing(false);
                // Undoes the load-more increment so the same page is asked for again: if page 3
                // fails, pageIndex drops to 2 and the next load-more requests 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    private void loadData(ClueResponse pingceResponse) {
        // Uses the current pageIndex, which is 1 when called from initData.
        loadData(pingceResponse, pageIndex);
    }

    private void loadData(ClueResponse pingceResponse, int page) {
        // A response without data changes nothing. Page 1 replaces all rows and later pages
        // append, and in both cases dataList becomes the list the adapter returns, so indices
        // match its rows.
        if (pingceResponse.data != null) {
            if (page == 1) {
                dataList.clear();
                dataList = mAdapter.resetData(pingceResponse.getData());
            } else {
                dataList = mAdapter.setLoadMore(pingceResponse.getData());
            }
        }
    }

    @Override
    public void OnItemClickListener(View itemView, int position) {
        Bundle bundle = new Bundle();
        // The bounds check skips clicks on positions the list no longer holds; the stored position
        // lets a 1228 result remove this row later.
        if (dataList.size() > position) {
            this.position = position;
            bundle.putString("customerId",dataList.get(position).clueId);
            bundle.putString("clue_flag","clue_flag");
            bundle.putString("clue_recommend_flag","clue_recommend_flag");
            bundle.putString("finish_class",getClass().getName());
            bundle.putInt("type",1000);
            UIAppManager.start(FindRecommActivity.this, TaskDetailsActivityForClue.class,bundle,0);
        }
    }

    @Override
    public void OnItemLongClickListener(View itemView, int position) {

    }
    @Override
    public void OnItemChildClickListener(View itemView, int position) {
        //点击不感兴趣
        if (dataList.size() > position && position >= 0) {
            loseInterest(dataList.get(position).clueId, position);
        }
    }

    private void loseInterest(String clueId, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("clueId", clueId);
        hashMap.put("userAccount", userid);
        IRequest.get(this,"/teldetoCellPhone/discovery/markNotInterestedClueByUserID.action", hashMap).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                Faxian_goumaixiansuoSM getResultFromJson = GsonUtils.object(json,Faxian_goumaixiansuoSM.class);
                if (getResultFromJson != null && getResultFromJson.getCode() != null ) {
                    // result 0 means the clue was marked. The row at the position captured when it
                    // was clicked is removed if it still holds that clue.
                    if (getResultFromJson.result == 0) {
                        //点击不感兴趣移除掉点击项
                        if (dataList.size() > position && TextUtils.equals(clueId, dataList.get(position).clueId)) {
                            dataList.remove(position);
                            mAdapter.removeItem(position);
                        }
                    }
                } else {
                    // A response without a code only shows the server message, if there is one.
                    if (getResultFromJson != null && !TextUtils.isEmpty(getResultFromJson.getMessage())) {
                        MSToast.show(FindRecommActivity.this, getResultFromJson.getMessage());
                    }
                }
            }

            @Override
            public void onError(String ex) {
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1222 carries a picked city and coordinates; a missing coordinate becomes "0.0" because
        // getDoubleExtra falls back to 0. The list restarts from page 1 without clearing dataList
        // first.
        if (1222 == requestCode && Activity.RESULT_OK == resultCode) {
            diqu = data.getStringExtra("city");
            longitude = "" + data.getDoubleExtra("longitude", 0);
            latitude = "" + data.getDoubleExtra("latitude", 0);
            pageIndex = 1;
            requestRecommend();
        }
        // 1228 removes the row at the stored position if the list is still that long; unlike the
        // other removals it does not compare clue ids.
        if (1228 == requestCode && Activity.RESULT_OK == resultCode) {
            if (dataList.size() > position) {
                dataList.remove(position);
                mAdapter.removeItem(position);
            }
        }
    }

}

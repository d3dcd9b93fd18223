/*
 * Shows a paged list of recommended clues near the user's location and lets the user open, dismiss
 * or queue them for calling. initData shows the last cached first page, then the swipe-refresh
 * post fetches page 1 from the server. requestRecommend sends one page request, and loadData
 * either replaces the list (page 1) or appends to it. dataList and the adapter are kept
 * index-aligned, so every removal is applied to both. EventBus events, item clicks and activity
 * results change coordinates, city or rows and can trigger a reload.
 */
package com.teldeto.enterprisep.module.main.find;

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
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.event.CallCluePhoneOverEvent;
import com.teldeto.enterprisep.event.GPSLocationEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.Clue_Model;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.enterprisep.model.bean.SerialCallModel;
import com.teldeto.enterprisep.model.response.ClueResponse;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.module.main.adapter.Found_RecommendAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindRecommActivity extends BaseActivity implements RecyclerViewListener {
    private SwipeRefreshLayout sr_recommend;
    private RecyclerView rv_recommend;
    private TitleBarUI mTitleBarUI;
    private ImageView waihu;
    private Found_RecommendAdapter mAdapter;
    /**
     * Sent as the pageSize request parameter on every page request.
     */
    private final int pageSize = 20; // 默认每页20条
    /**
     * Created when the activity is constructed, so posted runnables run on that thread's looper.
     */
    private final Handler recommentHandler = new Handler();
    /**
     * After each load this holds the list returned by the adapter, and removals are mirrored in
     * the adapter so indexes match.
     */
    private List<Clue_Model> dataList = new ArrayList<>();

    private int pageIndex = 1; // 线索第几页
    private String longitude; // 经度
    private String latitude; // 纬度
    private String clueId;
    /**
     * Index of the row last opened in the details screen, read when request 1222 returns with
     * RESULT_OK.
     */
    private int position;

    /**
     * Sent as the city parameter; stays null until a 1222 result supplies a city.
     */
    private String diqu;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_zhi);
    }

    @Override
    protected void findIDs () {
        sr_recommend = (SwipeRefreshLayout) findViewById(R.id.sr_recommend);
        rv_recommend = (RecyclerView) findViewById(R.id.rv_recommend);
        mTitleBarUI = (TitleBarUI) findViewById(R.id.titleBarUI);
        waihu = (ImageView) findViewById(R.id.waihu);
    }

    @Override
    protected void initData() {

        registerEventBus();

        // Concatenating with "" turns the stored coordinates into the strings the request map
        // needs.
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";

        initSwipeRefresh();
        initRecyclerView();

        // Holds the raw JSON of the last successful page-1 response; the default "{}" parses to a
        // response whose data is null, so loadData shows nothing.
        String lastTime = SPUtils.getCache(FindRecommActivity.this, "find_customer_recomend", "{}");
        ClueResponse mtResponse = new Gson().fromJson(lastTime, ClueResponse.class);

        // pageIndex is 1 here, so the cached rows replace the list before the network request in
        // initSwipeRefresh runs.
        loadData(mtResponse, pageIndex);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);

        CustomerModel customerModel = event.getCustomerModel();
        // 从本地数据删除数据，自定义通话结束时，通知当前的页面
        int index = -1;
        // Finds the first row whose clueId matches the clue whose call just ended.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getClueId().equals(customerModel.getClueId())) {
                index = i;
                break;
            }
        }

        // Removes the row from both the local list and the adapter so later position lookups stay
        // aligned.
        if (index > -1 && dataList.size() > index) {
            dataList.remove(index);
            mAdapter.removeItem(index);
        }
    }

    // 系统的定位SDK通知的定位信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GPSLocationEvent event) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);
        // Only refreshes the coordinates; the next request picks them up, but no reload starts
        // here.
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";
    }

    @Override
    protected void setListener() {
        waihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies every loaded clue into a call-queue model and stores the list as JSON
                // under "serial_call"; the click itself only saves it.
                List<SerialCallModel> s = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    SerialCallModel model = new SerialCallModel();
                    model.setPlanCustomerId(dataList.get(i).getClueId());
                    model.setCustomerName(dataList.get(i).getClueEntryName());
                    model.setCellPhone(dataList.get(i).getClueEntryCellphone());
                    model.setCompany(dataList.get(i).getClueEntryComName());
                    model.setComAdress(dataList.get(i).getComAddress());
                    model.setPosition(dataList.get(i).getClueEntryMajor());
                    s.add(model);
                }
                String skinJson = GsonUtils.toJson(s);
                SPUtils.put(FindRecommActivity.this, "serial_call", skinJson);
            }
        });

        mTitleBarUI.setZhongjianText("智能推荐");
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui_black);

        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zhongjian() {

            }

            @Override
            public void zuobian() {
                FindRecommActivity.this.finish();
            }

            @Override
            public void youbian() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void initSwipeRefresh() {
        sr_recommend.setColorSchemeResources(R.color.lvse);
        // Posting waits until the layout is attached, so the spinner shows while the first page-1
        // request runs.
        sr_recommend.post(() -> {
            sr_recommend.setRefreshing(true);
            pageIndex = 1;
            requestRecommend();
        });

        sr_recommend.setOnRefreshListener(() -> {
            // The list is cleared up front, although a successful page-1 load replaces it anyway.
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
        rv_recommend.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Increments the page and requests it; if the request fails, onError steps
                // pageIndex back. For example, when page 3 fails, pageIndex returns to 2 and the
                // next load-more asks for 3 again.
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

    @Override
    public void onDestroy() {

        // Unregisters before the activity is torn down, so events stop reaching this instance.
        unregisterEventBus();

        super.onDestroy();
    }

    public void requestRecommend() {
        Map<String, String> map = new HashMap<String, String>();
        // userAccount：用户ID
        map.put("userAccount", userid);
        // longitude：经度
        map.put("longitude", longitude);
        // latitude：纬度
        map.put("latitude", latitude);
        // pageIndex：第几页
        map.put("pageIndex", pageIndex + "");
        // pageSize：每页大小
        map.put("pageSize", pageSize + "");
        // city：城市
        map.put("city", diqu);
        // dataFrom：数据来源
        map.put("dataFrom", "1");
        map.put("app", "1");
        // Captures the page this request was sent for, so the response is cached and merged as
        // that page even if pageIndex changes before it arrives.
        final int requestPage = pageIndex;

        IRequest.get(FindRecommActivity.this, RequestPathConfig.CLUE_RECOMMEND_LIST, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The spinner stops whatever the outcome; onError does the same.
                sr_recommend.setRefreshing(false);

                ClueResponse mtResponse = GsonUtils.object(response, ClueResponse.class);
                // Only code "10000" counts as success. Any other code shows the server message, if
                // there is one.
                if (mtResponse != null && mtResponse.getCode() != null && mtResponse.getCode().equals("10000")) {
                    // Only first pages are cached, because initData loads the cache as page 1.
                    if (requestPage == 1 && response != null) {
                        SPUtils.putCache(FindRecommActivity.this, "find_customer_recomend", response);
                    }

                    loadData(mtResponse, requestPage);
                } else {
                    if (mtResponse != null && !TextUtils.isEmpty(mtResponse.getMessage())) {
                        MSToast.show(FindRecommActivity.this, mtResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                sr_recommend.setRefreshing(false);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Page 1 replaces the adapter contents and any other page appends. A response with null data
     * leaves the list untouched.
     */
    private void loadData(ClueResponse mtResponse, int page) {
        if (mtResponse.data != null) {

            if (page == 1) {
                dataList.clear();
                dataList = mAdapter.resetData(mtResponse.getData());
            } else {
                dataList = mAdapter.setLoadMore(mtResponse.getData());
            }
        }
    }

    @Override
    public void OnItemClickListener(View view, int position) {
        Bundle bundle = new Bundle();
        // Ignores positions past the current list, which can happen after rows were removed.
        if (dataList.size() > position) {
            // Remembered so that a 1228 result can remove this row when the details screen reports
            // it.
            this.position = position;
            bundle.putString("customerId", dataList.get(position).clueId);
            bundle.putString("clue_flag", "clue_flag");
            bundle.putString("clue_recommend_flag", "clue_recommend_flag");
            bundle.putString("finish_class", this.getClass().getName());
            bundle.putInt("type", 1000);
            UIAppManager.start(this, TaskDetailsActivityForClue.class, bundle, 0);
        }
    }

    @Override
    public void OnItemLongClickListener(View view, int position) {
    }

    @Override
    public void OnItemChildClickListener(View view, int position) {
        // Checks both bounds before dismissing, because the list may have shrunk since the row was
        // drawn.
        if (dataList.size() > position && position >= 0) {
            loseInterest(dataList.get(position).clueId, position);
        }
    }

    private void loseInterest(String clueId, int position) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("clueId", clueId);
        map.put("userAccount", userid);
        IRequest.get(FindRecommActivity.this, RequestPathConfig.MARK_NOT_INTERESTED_CLUE_BYUSERID, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                Faxian_goumaixiansuoSM mtResponse = GsonUtils.object(response, Faxian_goumaixiansuoSM.class);

                if (mtResponse != null && mtResponse.getCode() != null) {
                    // A result of 0 means the clue was marked not interested. The row is removed
                    // only if the same clue is still at that index, since a refresh may have
                    // replaced the list while the request was running.
                    if (mtResponse.result == 0) {
                        // success
                        if (dataList.size() > position && TextUtils.equals(clueId, dataList.get(position).clueId)) {
                            dataList.remove(position);
                            mAdapter.removeItem(position);
                        }
                    }
                } else {
                    // Reached when the response did not parse or had no code; a toast appears only
                    // if a message was parsed.
                    if (mtResponse != null && !TextUtils.isEmpty(mtResponse.getMessage())) {
                        MSToast.show(FindRecommActivity.this, mtResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1222 returns a chosen city and coordinates, which default to 0.0 when absent.
        // The list then reloads from page 1, and loadData replaces the rows.
        if ((1222 == requestCode) && (resultCode == RESULT_OK)) {
            diqu = data.getStringExtra("city");
            longitude = data.getDoubleExtra("longitude", 0.0) + "";
            latitude = data.getDoubleExtra("latitude", 0.0) + "";

            pageIndex = 1;
            requestRecommend();
        }

        // Request 1228 removes the row recorded in OnItemClickListener, guarded in case the list
        // has shrunk since.
        if ((1228 == requestCode) && (resultCode == RESULT_OK)) {
            // 删除线索池中的数据
            if (dataList.size() > position) {
                dataList.remove(position);
                mAdapter.removeItem(position);
            }
        }
    }
}

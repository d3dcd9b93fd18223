/*
 * Shows a paged list of nearby clues fetched from CLUE_NEARBY_LIST for the current coordinates,
 * with pull-to-refresh and load-more. initData first renders the first page cached under
 * "find_customer_nearby", then a posted runnable requests page 1. Each reply for the still-current
 * page replaces or extends the adapter through loadData. pageIndex is shared by refresh,
 * load-more, replies and errors, and dataList mirrors the adapter's rows so clicks, give-ups and
 * EventBus events remove rows from both by position. Coordinates come from APPConfig, from a
 * GPSLocationEvent or from a city pick result.
 */
package com.teldeto.enterprisep.module.main.oldfind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.event.CallCluePhoneOverEvent;
import com.teldeto.enterprisep.event.GPSLocationEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.Clue_Model;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.enterprisep.model.response.ClueResponse;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近客户列表
 */

public class FoundNearbyFragment extends BaseFragment implements RecyclerViewListener {
    private SwipeRefreshLayout sr_nearby;
    private RecyclerView rv_nearby;

    private Found_OLdNearbyAdapter mAdapter;

    private final int FoundNearbyTAG = 1;
    private final int pageSize = 20;
    /**
     * Load-more requests are posted here rather than run inside the adapter's callback.
     */
    private final Handler nearbyHandel = new Handler();
    /**
     * Holds the rows in adapter order; position-based handlers index into it and must remove from
     * it and the adapter together.
     */
    private List<Clue_Model> dataList = new ArrayList<>();

    /**
     * Page being shown or requested, starting at 1. Load-more increments it, refreshes and city
     * picks reset it to 1, and a failed load-more steps it back.
     */
    private int pageIndex = 1;// 第一页

    /**
     * Kept as text for the request map; values from a city result are doubles turned to text, so 0
     * becomes "0.0".
     */
    private String longitude; // 经度
    private String latitude; // 纬度
    private PhoneUtil phoneUtil = null;

    @Override
    public int setContentView() {
        return R.layout.fragment_found_nearby;
    }

    @Override
    protected void findIDs(View v) {
        sr_nearby = (SwipeRefreshLayout) v.findViewById(R.id.sr_nearby);
        rv_nearby = (RecyclerView) v.findViewById(R.id.rv_nearby);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void initData() {
        registerEventBus();
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";
        initSwipeRefresh();
        initRecyclerView();
        // Shows the cached first page before any network reply; with no cache the default "{}" is
        // parsed.
        ClueResponse response = new Gson().fromJson(SPUtils.getCache(getActivity(), "find_customer_nearby", "{}"), ClueResponse.class);
        loadData(response);
    }

    /**
     * 下拉加载
     */
    private void initSwipeRefresh() {
        sr_nearby.setColorSchemeResources(R.color.lvse);
        // Posting defers the spinner and the first page 1 request to a later main-loop turn.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                sr_nearby.setRefreshing(true);
                pageIndex = 1;
                requestNearby();
            }
        });
        sr_nearby.setOnRefreshListener(() -> {
            // getLatitudeAndLongitude is called only when a coordinate string is empty, and the
            // refresh still runs at once with the current values; a new fix arrives through
            // onLocationEvent.
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                if (phoneUtil == null) {
                    phoneUtil = new PhoneUtil();
                }
                phoneUtil.getLatitudeAndLongitude();
            }
            pageIndex = 1;
            // dataList is cleared before the request, while the adapter keeps its rows until the
            // page 1 reply resets them.
            dataList.clear();
            requestNearby();
        });
    }

    /**
     * 上拉刷新
     */
    private void initRecyclerView() {
        rv_nearby.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_nearby.setHasFixedSize(true);
        rv_nearby.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Found_OLdNearbyAdapter(getActivity(), rv_nearby);
        mAdapter.setListener(this);
        rv_nearby.setAdapter(mAdapter);
        rv_nearby.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                nearbyHandel.post(new Runnable() {
                    @Override
                    public void run() {
                        // The page is increased before the request; onError steps it back, and
                        // requestNearby drops a reply for an older page.
                        pageIndex++;
                        requestNearby();
                    }
                });
            }
        });
    }

    /**
     * 请求附近客户数据
     */
    private void requestNearby() {
        // Captures the page this request is for, so onSuccess can tell a stale reply from the
        // current one.
        final int requestPage = pageIndex;
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("pageIndex", pageIndex + "");
        // Sent as the literal "20", equal to pageSize.
        params.put("pageSize", "20");
        params.put("recommendFlag", "0");
        params.put("dataFrom", "1");
        IRequest.get(getContext(), RequestPathConfig.CLUE_NEARBY_LIST, params).execute1(new RequestListener() {

            @Override
            public void onSuccess(String result) {
                // A reply for a page other than the current one (a refresh or load-more came
                // since) is dropped.
                if (requestPage != pageIndex) {
                    return;
                }
                // Only the current page's reply stops the spinner. Code "10000" counts as success,
                // any other code shows the server message, and a reply that does not parse just
                // stops the spinner.
                sr_nearby.setRefreshing(false);
                ClueResponse response = GsonUtils.object(result, ClueResponse.class);
                if (response != null && response.getCode() != null && response.getCode().equals("10000")) {
                    // Only a successful page 1 is cached, so initData later shows the first page
                    // rather than a later one.
                    if (pageIndex == 1 && !TextUtils.isEmpty(result)) {
                        SPUtils.putCache(YunApp.mContext, "find_customer_nearby", result);
                    }
                    loadData(response);
                } else if (response != null) {
                    MSToast.show(getContext(), response.getMessage());
                }
            }

            @Override
            public void onError(String result) {
                sr_nearby.setRefreshing(false);
                // Steps back only above page 1, so a failed load-more of page 3 leaves pageIndex
                // at 2 and the next load-more asks for page 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * 加载潜在客户数据
     */
    private void loadData(ClueResponse response) {
        // 获取列表
        if (response.data != null) {
            // 判断类型
            if (pageIndex == 1) {
                // Page 1 replaces the rows and later pages append. dataList takes the list the
                // adapter returns, so it tracks what is on screen; null data changes nothing.
                dataList.clear();
                dataList = mAdapter.resetData(response.getData());
            } else {
                dataList = mAdapter.setLoadMore(response.getData());
            }
        }
    }

    /**
     * Row opened by the last item click; a 1227 result removes that row.
     */
    private int position;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnItemClickListener(View view, int position) {
        this.position = position;
        Bundle bundle = new Bundle();
        // Positions past the end are ignored; the details screen gets the clue id, the phone and
        // the host activity's class name.
        if (dataList.size() > position) {
            bundle.putString("customerId", dataList.get(position).clueId);

            bundle.putString("clue_flag", "clue_flag");
            bundle.putString("finish_class", getActivity().getClass().getName());
            bundle.putString("clue_cellphone", dataList.get(position).getClueEntryCellphone());
            bundle.putInt("type", 1000);
            UIAppManager.start(getActivity(), TaskDetailsActivityForClue.class, bundle, 0);
        }
    }

    @Override
    public void OnItemChildClickListener(View view, int position) {
        // A child click gives up the clue in that row through loseInterest; out-of-range positions
        // are ignored.
        if (dataList.size() > position && position > -1) {
            loseInterest(dataList.get(position).clueId, position);
        }
    }

    @Override
    public void OnItemLongClickListener(View view, int position) {
    }

    /**
     * 客户拨打电话成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {
        CustomerModel customerModel = event.getCustomerModel();
        // Finds the row by clueId rather than position, then removes it from dataList and the
        // adapter together; no match leaves both unchanged.
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getClueId().equals(customerModel.getClueId())) {
                position = i;
                break;
            }
        }
        if (position > -1 && dataList.size() > position) {
            dataList.remove(position);
            mAdapter.removeItem(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GPSLocationEvent event) {
        TeldeToLog.e("FoundNearbyFragment--EventBus--GPSLocation event --receive-->> " + APPConfig.LONGITUDE + ", " + APPConfig.LATITUDE);
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";
    }
    /**
     * 放弃线索
     */
    private void loseInterest(String clueId, final int position) {
        // 1、调用http请求相应的URL
        HashMap<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("clueId", clueId);
        // Sent with an empty reason.
        params.put("reason", "");// 放弃的原因
        IRequest.get(getContext(), RequestPathConfig.CLUE_DELETE_NO_INTERST, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // A reply that does not parse, or whose result is not 0, leaves the list
                // unchanged; onError does nothing.
                Faxian_goumaixiansuoSM lstSM = GsonUtils.object(result, Faxian_goumaixiansuoSM.class);
                // result==0 表示放弃成功
                if (lstSM != null && lstSM.result == 0) {
                    // The row is looked up again by clueId, since the list may have changed meanwhile.
                    int index = -1;
                    for (int i = 0; i < dataList.size(); i++) {
                        if (clueId.equals(dataList.get(i).clueId)) {
                            index = i;
                            break;
                        }
                    }
                    if (index > -1) {
                        dataList.remove(index);
                        mAdapter.removeItem(index);
                    }
                }
            }

            @Override
            public void onError(String result) {

            }
        });
    }

    private String city;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1222 carries a city pick, with the city, latitude and longitude extras that
        // CityListActivity returns. Missing coordinates default to 0 and become "0.0", and the
        // list reloads from page 1 with the new values.
        if (1222 == requestCode && resultCode == Activity.RESULT_OK) {
            city = data.getStringExtra("city");// 城市
            longitude = data.getDoubleExtra("longitude", 0) + "";
            latitude = data.getDoubleExtra("latitude", 0) + "";
            sr_nearby.setRefreshing(true);
            pageIndex = 1;
            requestNearby();
        }
        // 1227 潜在客户详情
        if (1227 == requestCode && resultCode == Activity.RESULT_OK) {
            // Removes the row stored by the last item click; the bounds check skips the removal if
            // the list has shrunk below that position.
            if (dataList.size() > this.position) {
                dataList.remove(this.position);
                mAdapter.removeItem(this.position);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops EventBus delivery to this fragment before teardown.
        unregisterEventBus();
        super.onDestroy();
    }
}

/*
 * Shows a paged list of nearby records near the current coordinates, fetched from a discovery
 * endpoint and displayed through Found_OLdNearbyAdapter. On start it shows the first page cached
 * in shared preferences, then requests page 1 from the network. Pull-to-refresh, load-more and a
 * city pick all go through requestNearby. They share the pageIndex counter and the longitude and
 * latitude strings, which location events and the city picker update. Rows are removed from both
 * dataList and the adapter when a record is marked not interested, when a call-over event names
 * its clue id, or when request code 1227 comes back OK.
 */
package com.teldeto.module.main.oldfind;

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
import com.teldeto.YunApp;
import com.teldeto.base.BaseFragment;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.event.CallCluePhoneOverEvent;
import com.teldeto.event.GPSLocationEvent;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.Clue_Model;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.model.response.ClueResponse;
import com.teldeto.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现页 附近线索的列表
 */
public class FoundNearbyFragment extends BaseFragment implements RecyclerViewListener {

    private SwipeRefreshLayout sr_nearby;
    private RecyclerView rv_nearby;
    private Found_OLdNearbyAdapter mAdapter;
    private final int FoundNearbyTAG = 1;

    /**
     * Holds the rows in adapter order, so click positions index into it. Each removal is applied
     * here and to the adapter so the two stay aligned.
     */
    private List<Clue_Model> dataList = new ArrayList<>();

    private String city;
    /**
     * Coordinates are kept as text because they are sent that way in the query map.
     */
    private String longitude, latitude;

    /**
     * This 1-based page number is shared by refresh, load-more and the reply callbacks. Refresh
     * and a city change reset it to 1, load-more adds one, and a network error takes one back.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Load-more steps are posted to this handler and run after the current message is handled.
     */
    private Handler nearbyHandel = new Handler();
    /**
     * Remembers the last clicked row for the 1227 result in onActivityResult.
     */
    private int position;

    /**
     * 当前fragment视图对应的资源文件Id *
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_found_nearby;
    }

    /**
     * 视图布局控件初始化 *
     */
    @Override
    protected void findIDs(View view) {
        sr_nearby = view.findViewById(R.id.sr_nearby);
        rv_nearby = view.findViewById(R.id.rv_nearby);
    }

    /**
     * 对应该Fragment的点击事件布局 *
     */
    @Override
    protected void setListener() {

    }

    /**
     * 该fragment的数据初始化 *
     */
    @Override
    public void initData() {
        // Registration is paired with the unregister in onDestroy. Both subscriber methods run on
        // the main thread.
        EventBus.getDefault().register(this);
        // Concatenating with "" turns the APPConfig values into strings.
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";
        initSwipeRefresh();
        initRecyclerView();
        //  请求附近客户数据 * 优先从缓存中读取 *
        Object object = SPUtils.getCache(getActivity(), "find_customer_nearby", "{}");
        ClueResponse responseData = new Gson().fromJson((String) object, ClueResponse.class);
        // pageIndex is still 1 here, so loadData replaces the adapter rows rather than appending.
        loadData(responseData);
    }

    /**
     * 经纬度刷新事件 *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GPSLocationEvent event) {
        TeldeToLog.e("FoundNearbyFragment--EventBus--GPSLocation event --receive-->> " + APPConfig.LONGITUDE + ", " + APPConfig.LATITUDE);
        // Only updates the coordinates and does not refetch; the next refresh or load-more sends
        // the new values.
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";
    }

    // sr_nearby 下拉刷新 *
    private void initSwipeRefresh() {
        sr_nearby.setColorSchemeResources(R.color.lvse);
        // Posting defers this until initData has returned, so the network page 1 replaces the
        // cached rows shown just before.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                sr_nearby.setRefreshing(true);
                pageIndex = 1;
                requestNearby();
            }
        });

        sr_nearby.setOnRefreshListener(() -> {
            // If either coordinate is empty, a fresh fix is requested from PhoneUtil, but this
            // request still goes out with the current values.
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                PhoneUtil.getInstance(getContext()).getLatitudeAndLongitude();
            }
            pageIndex = 1;
            // The list is cleared at once, so item clicks made before the reply fail the size
            // check instead of reaching old rows.
            dataList.clear();
            requestNearby();
        });
    }

    // rv_nearby 初始化 *
    private void initRecyclerView() {
        // 设置为纵向列表
        rv_nearby.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_nearby.setHasFixedSize(true);
        rv_nearby.setItemAnimator(new DefaultItemAnimator());

        // 添加适配器
        mAdapter = new Found_OLdNearbyAdapter(getActivity(), rv_nearby);
        mAdapter.setListener(this);
        rv_nearby.setAdapter(mAdapter);

        // 设置divider分割线
        rv_nearby.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // 滑动到底部加载
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                nearbyHandel.post(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        requestNearby();
                    }
                });
            }
        });
    }

    // 请求附近客户数据 *
    private void requestNearby() {
        // Snapshot of the page at send time, compared with pageIndex when the reply arrives.
        final int requestPage = pageIndex;
        Map map = new HashMap<>();
        map.put("userAccount", userid);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("recommendFlag", "0");
        map.put("dataFrom", "1");

        IRequest.get(getContext(), "/teldetoCellPhone/discovery/queryClueByRecommendAndNormal2.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                // A reply for a page other than the current one (a refresh or load-more came
                // since) is dropped.
                if (requestPage != pageIndex) {
                    return;
                }
                sr_nearby.setRefreshing(false);
                ClueResponse response = GsonUtils.object(json, ClueResponse.class);
                // Only code "10000" counts as success. Any other parsed reply shows the server
                // message, and an unparsable reply does nothing beyond hiding the spinner.
                if (response != null && response.getCode() != null && response.getCode().equals("10000")) {
                    // * 缓存数据,只缓存第一页数据
                    if (1 == pageIndex && !TextUtils.isEmpty(json)) {
                        SPUtils.putCache(YunApp.mContext, "find_customer_nearby", json);
                    }
                    loadData(response);
                } else if (response != null) {
                    MSToast.show(getContext(), response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                sr_nearby.setRefreshing(false);
                // Undoes the load-more step. If page 2 was showing and page 3 failed, pageIndex
                // returns to 2, so the next scroll asks for page 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                MSToast.show(getContext(), "您的网络好像不太给力,请稍后再试！");
            }
        });
    }

    // 加载附近数据 *
    private void loadData(ClueResponse response) {
        // A reply or cache entry whose data is null leaves the list unchanged.
        if (null != response.data) {
            // Page 1 replaces the rows and later pages are appended. dataList then takes the list
            // the adapter returns.
            if (1 == pageIndex) {
                dataList.clear();
                dataList = mAdapter.resetData(response.getData());
            } else {
                dataList = mAdapter.setLoadMore(response.getData());
            }
        }
    }

    //--------------------------------------------------------------------------------------------------------------
    @Override
    public void OnItemClickListener(View view, int position) {
        this.position = position;
        Bundle bundle = new Bundle();
        // A position beyond the loaded rows is ignored, so no detail screen opens.
        if (dataList.size() > position) {
            bundle.putString("customerId", dataList.get(position).clueId);
            bundle.putString("clue_flag", "clue_flag");
            bundle.putString("finish_class", getActivity().getClass().getName());
            bundle.putString("clue_cellphone", dataList.get(position).getClueEntryCellphone());
            bundle.putInt("type", 1000);
            UIAppManager.start(getActivity(), TaskDetailsActivityForClue.class, bundle, 0);
        }
    }

    //--------------------------------------------------------------------------------------------------------------
    @Override
    public void OnItemChildClickListener(View view, int position) {
        // Negative or out-of-range positions are ignored before the not-interested request is
        // sent.
        if (dataList.size() > position && position > -1) {
            // 不感兴趣处理
            loseInterest(dataList.get(position).clueId, position);
        }
    }

    @Override
    public void OnItemLongClickListener(View view, int position) {

    }

    //    -----------------------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {

    }

    /*****************************************************************clue*******************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {
        CustomerModel customerModel = event.getCustomerModel();

        // Linear search by clue id. Only the first match is removed, and no match leaves the list
        // as it is.
        int index = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getClueId().equals(customerModel.getClueId())) {
                index = i;
                break;
            }
        }

        if (index > -1 && dataList.size() > index) {
            dataList.remove(index);
            mAdapter.removeItem(index);
        }

    }

    // 根据clueId 使其失效 不感兴趣 *
    private void loseInterest(final String clueId, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userAccount", userid);
        map.put("clueId", clueId);
        // The reason is always sent empty.
        map.put("reason", "");
        // Errors are ignored, so the row stays when the request fails.
        IRequest.get(getContext(), "/teldetoCellPhone/discovery/markNotInterestedClueByUserID.action", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                Faxian_goumaixiansuoSM sm = GsonUtils.object(json, Faxian_goumaixiansuoSM.class);
                // A result of 0 means the mark succeeded; the row is dropped only if the stored
                // index still holds that clue.
                if (null != sm && sm.result == 0 && dataList.size() > position && clueId.equals(dataList.get(position).clueId)) {
                    dataList.remove(position);
                    mAdapter.removeItem(position);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择城市定位后
        if (1222 == requestCode && resultCode == getActivity().RESULT_OK) {
            //接收传回来的数据
            city = data.getStringExtra("city");
            // Missing extras default to 0, which becomes the string "0.0".
            longitude = data.getDoubleExtra("longitude", 0) + "";
            latitude = data.getDoubleExtra("latitude", 0) + "";

            // A newly chosen location restarts from page 1 with the spinner showing.
            sr_nearby.setRefreshing(true);
            pageIndex = 1;
            requestNearby();
        }


        if ((1227 == requestCode) && resultCode == getActivity().RESULT_OK) {
            // Removes the row at the position stored by the last item click, if that position is
            // still within the list.
            if (dataList.size() > position) {
                dataList.remove(position);
                mAdapter.removeItem(position);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}

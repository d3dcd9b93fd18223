/*
 * Shows a paged list of clues fetched either by company name (type 0) or by a longitude/latitude
 * range (type 1), chosen from the launching intent. setContentView reads the intent, builds the
 * title bar and list, then calls initData for page one. Pull-to-refresh reloads page one and
 * replaces the list, while scrolling to the bottom requests the next page and appends it; the
 * static REFRESH_TYPE carries that choice into each request. Rows leave mData after a successful
 * not-interested request, an EventBus call-over event, or a matching activity result, and each
 * removal is followed by notifyItemRemoved.
 */
package com.teldeto.enterprisep.module.main.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.event.CallCluePhoneOverEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ContactsListModel;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.module.main.adapter.SearchClueAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchClueActivity extends BaseActivity {

    private TitleBarUI titleBar;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManage;
    private SearchClueAdapter mAdapter;
    private ArrayList<ContactsListModel.DataBean> mData;
    private SwipeRefreshLayout refreshLayout;
    /**
     * One-based page number sent with every request; pull-to-refresh resets it to 1 and each
     * bottom-reached scroll adds 1.
     */
    private int pageIndex = 1;
    private String searchStr;

    private double longitude;//经度(根据查询范围获取数据)
    private double latitude;//纬度(根据查询范围获取数据)

    /**
     * REFRESH_TYPE is static, so it is shared by every instance of this activity. TYPE is
     * set from the launching intent each time the layout is set up.
     */
    static int REFRESH_TYPE = 0;
    private int TYPE = 0;   //0--根据公司名称获取数据  1--根据查询范围获取数据
    @Override
    protected void findIDs() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setContentView() {
        // Registration happens before the empty-search early return, so every instance is
        // registered and onDestroy can always unregister.
        setContentView(R.layout.activity_searchclue);
        registerEventBus();
        Intent intent = getIntent();
        TYPE = intent.getIntExtra("type", 0);
        if (TYPE == 0) {
            searchStr = intent.getStringExtra("searchStr");
            // With type 0 and a null or empty search string, the method stops here: no title bar,
            // list or request is set up by this method.
            if (TextUtils.isEmpty(searchStr)) return;
        } else {
            longitude = intent.getDoubleExtra("longitude", 0);
            latitude = intent.getDoubleExtra("latitude", 0);
        }
        initTitleBar();
        initRecyclerView();
        initData();
    }

    @Override
    protected void initData() {
        // Clearing first also creates mData on first use, so later code can rely on it being
        // non-null.
        clearData();
        if (TYPE == 1) {
            sousuoByfanwei();
        } else {
            sousuoData();
        }
    }

    private void initTitleBar() {
        titleBar = (TitleBarUI) findViewById(R.id.titleBarUI);
        titleBar.setZhongjianText("搜索结果");
        titleBar.setLeftImageResources(R.mipmap.fanhui_black);
        titleBar.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                // Only the left button does anything; the middle and right callbacks are left
                // empty.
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

    /**
     * 无兴趣
     * @param clurId
     */
    private void loseInterest(final String clurId, final int position) {
        // Sends the clue id with an empty reason. The row is removed only when the response parses
        // and its result is 0, and errors are ignored, so a failed request leaves the list
        // unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("clueId", clurId);
        params.put("reason", "");
        IRequest.get(this, RequestPathConfig.CLUE_DELETE_NO_INTERST, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                Faxian_goumaixiansuoSM faxian_goumaixiansuoSM = GsonUtils.object(response, Faxian_goumaixiansuoSM.class);
                if (faxian_goumaixiansuoSM != null && faxian_goumaixiansuoSM.result == 0) {
                    // The row with the clicked clue's id is looked up and removed once the server
                    // confirms.
                    int index = -1;
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getClueId().equals(clurId)) {
                            index = i;
                            break;
                        }
                    }
                    if (index > -1) {
                        mData.remove(index);
                        mAdapter.notifyItemRemoved(index);
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {
        // Delivered on the main thread, so mData and the adapter can be changed directly here.
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);
        CustomerModel model = event.getCustomerModel();
        // Guards against an event that arrives before initData has created the list.
        if (mData == null) return;
        int index = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getClueId().equals(model.getClueId())) {
                index = i;
                break;
            }
        }
        if (index > -1 && mData.size() > index) {
            mData.remove(index);
            mAdapter.notifyItemRemoved(index);
        }
    }

    private void initRecyclerView() {

        recyclerView = (RecyclerView) findViewById(R.id.search_recyclerview);
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManage);
        mAdapter = new SearchClueAdapter(this);
        mAdapter.setOnItemClickListener(new SearchClueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Bundle bundle = new Bundle();
                // Values are read from mData at click time, so pos must still be in range for the
                // current list.
                bundle.putString("customerId", mData.get(pos).getClueId());//传递探询cuntomerId
                bundle.putString("clue_flag", "clue_flag");//用于finishClass 后传递线索是否存在的标识  用于itemview 的修改
                bundle.putString("finish_class", SearchClueActivity.class.getName());
                bundle.putString("clue_cellphone", mData.get(pos).getClueEntryCellphone());
                bundle.putInt("type", 1000);
                Intent msg = new Intent(SearchClueActivity.this, TaskDetailsActivityForClue.class);
                msg.putExtras(bundle);
                // Request code 0 is used here, while onActivityResult acts only on request code
                // 1212.
                startActivityForResult(msg, 0);
            }

        });
        mAdapter.setOnChildClickListener(new SearchClueAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View v, final int position) {
                // The size check skips clicks on a position that no longer exists in mData.
                if (mData.size() > position) {
                    loseInterest(mData.get(position).getClueId(), position);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.search_refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A type of 0 makes the response handler clear the list before adding page one.
                SearchClueActivity.REFRESH_TYPE = 0;
                pageIndex = 1;//下拉刷新 从第一页数据开始
                if (TYPE == 0) {
                    sousuoData();
                } else {
                    sousuoByfanwei();
                }
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on scroll callbacks while the bottom is reached and no load is in progress,
                // and each one advances pageIndex and sends a new request.
                if (isLastItemVisible() && !refreshLayout.isRefreshing()) {
                    // Setting refreshing to true blocks further triggers from later scroll
                    // callbacks until the response handler or onError turns it off.
                    refreshLayout.setRefreshing(true);
                    REFRESH_TYPE = 1;
                    pageIndex = pageIndex + 1;
                    if (TYPE == 0) {
                        sousuoData();
                    } else {
                        sousuoByfanwei();
                    }
                }
            }
        });
    }

    private void clearData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    private boolean isLastItemVisible() {
        // An empty adapter counts as reaching the bottom, so scrolling an empty list still starts
        // a page request.
        final int count = recyclerView.getAdapter().getItemCount();
        // 最后一个可见的item
        int lastVisiblePosition = mLayoutManage.findLastCompletelyVisibleItemPosition();
        // 到达底部的判断
        if (count == 0) {
            return true;
        } else if (lastVisiblePosition == (count - 1)) {
            // Subtracts the first visible position from the last fully visible one and uses
            // the result as a child index of the RecyclerView. The bottom counts as reached only
            // if that child's bottom edge is within the list's bottom.
            final int childIndex = lastVisiblePosition - mLayoutManage.findFirstVisibleItemPosition();
            final View lastVisibleChild = recyclerView.getChildAt(childIndex);
            if (lastVisibleChild != null) {
                return lastVisibleChild.getBottom() <= recyclerView.getBottom();
            }
        }
        // Returns false when the last item is not fully visible or the computed child is missing.
        return false;
    }

    public void sousuoData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("clueEntryComName", searchStr);
        // Location parameters come from the values held in APPConfig, not from this activity's
        // longitude and latitude fields.
        params.put("longitude", APPConfig.LONGITUDE + "");
        params.put("latitude", APPConfig.LATITUDE + "");
        params.put("pageIndex", pageIndex + "");
        // Pages are 20 rows each; with pageIndex 3 the server is asked for rows 41 to 60 if it
        // pages in the usual way.
        params.put("pageSize", "20");
        params.put("dataFrom", "1");
        // REFRESH_TYPE is copied when the request is sent, so the callback uses the mode that was
        // active at that moment even if a later scroll or refresh changes the static field.
        final int refreshType = REFRESH_TYPE;
        IRequest.get(this, RequestPathConfig.CLUE_MULTICONDITION_LIST, params).execute1(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                // The spinner stops on every success, including responses that fail to parse or
                // carry another code.
                refreshLayout.setRefreshing(false);
                ContactsListModel res = GsonUtils.object(response, ContactsListModel.class);
                // Rows are added only when the code is "10000" and data is present; otherwise the
                // list is left as it was.
                if (res != null && "10000".equals(res.getCode())) {
                    if (res.getData() != null) {
                        if(refreshType == 0){
                            clearData();
                        }
                        mData.addAll(res.getData());
                        mAdapter.update(mData);
                    }

                }
            }

            @Override
            public void onError(String error) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public void sousuoByfanwei() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        // The range centre comes from the intent; the APPConfig values are sent separately as the
        // current position.
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        params.put("currLongitude", APPConfig.LONGITUDE + "");
        params.put("currLatitude", APPConfig.LATITUDE + "");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        params.put("dataFrom", "1");
        final int refreshType = REFRESH_TYPE;
        IRequest.get(this, RequestPathConfig.CLUE_LOCATION_LIST, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                refreshLayout.setRefreshing(false);
                ContactsListModel res = GsonUtils.object(response, ContactsListModel.class);
                // No result code is checked here; any parsed response with non-null data is used.
                if (res != null) {
                    if (res.getData() != null) {
                        // Type 0 (initial load or pull-to-refresh) replaces the list, type 1
                        // (bottom scroll) appends the new page.
                        if(refreshType == 0){
                            clearData();
                        }
                        mData.addAll(res.getData());
                        // The adapter is handed the same mData list after each append.
                        mAdapter.update(mData);
                    }

                }
            }
            @Override
            public void onError(String error) {
                refreshLayout.setRefreshing(false);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1212 && resultCode == RESULT_OK && data != null ) {
            // The position defaults to 0 when the extra is absent, and the size check keeps
            // out-of-range values from removing anything.
            int position = data.getIntExtra("position", 0);
            if (mData.size() > position) {
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no call-over event reaches a destroyed activity.
        unregisterEventBus();
        super.onDestroy();
    }

}

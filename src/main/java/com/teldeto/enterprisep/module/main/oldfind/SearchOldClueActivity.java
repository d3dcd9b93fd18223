/*
 * Shows clues found either by a keyword or around a given location, fetched from the server 20 per
 * page. The intent's "type" extra picks the request: sousuoData for the keyword search and
 * sousuoByfanwei for the location search, and the refresh and scroll listeners call the same one.
 * Pull-to-refresh resets pageIndex to 1 and replaces the list, while reaching the last row raises
 * pageIndex and appends. REFRESH_TYPE tells the shared reply handlers which of the two to do, and
 * isLoading holds back the scroll listener while a request is out. mData is handed to the adapter
 * by reference, so removals here change what the adapter shows.
 */
package com.teldeto.enterprisep.module.main.oldfind;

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
import com.teldeto.enterprisep.model.bean.Clue_Model;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.enterprisep.model.response.ClueResponse;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchOldClueActivity extends BaseActivity {
    /**
     * Static, so the value is shared by every instance of this activity and kept between them; it
     * is set before a request is sent and read again when the reply arrives.
     */
    static int REFRESH_TYPE;//0 是下拉刷新  1 是加载更多
    /**
     * Also static; set in setContentView from the "type" extra, which defaults to 0 when missing.
     */
    private static int TYPE ;//0 是按关键字  1 是按范围
    private SwipeRefreshLayout refreshLayout;
    private TitleBarUI titleBar;
    /**
     * Backing list of rows; clearData creates it, and update passes it to the adapter as the same
     * object, so in-place changes here reach the adapter once a notify call follows.
     */
    private ArrayList<Clue_Model> mData;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManage;
    private SearchOldClueAdapter mAdapter ;
    /**
     * Page number sent to the server, starting at 1; reset to 1 on refresh, raised by one per
     * load-more, and lowered again when a load-more fails.
     */
    private int pageIndex = 1;
    private String searchStr;
    /**
     * Center of the location search, read from the intent only when type is not 0; a missing extra
     * gives 0.0.
     */
    private double longitude ;
    private double latitude ;
    /**
     * True from the moment a request is sent until its reply or error arrives; the scroll listener
     * sends no new request while it is true.
     */
    private boolean isLoading;


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_searchclue);
        //先注册事件
        registerEventBus();
        //获取传值
        Intent intent = getIntent();
        // Any value other than 0 selects the location search in initData and in both listeners.
        TYPE = intent.getIntExtra("type", 0);
        if (TYPE == 0) {
            //获取关键字
            searchStr = intent.getStringExtra("searchStr");
            // Returning here only skips the rest of this method; initData still sends the keyword
            // request with this empty or null value.
            if (TextUtils.isEmpty(searchStr)) {
               return;
            }
        } else {
            //获取经纬度
            longitude = intent.getDoubleExtra("longitude", 0.0);
            latitude = intent.getDoubleExtra("latitude", 0.0);
        }
    }

    @Override
    protected void findIDs() {
        titleBar = (TitleBarUI)findViewById(R.id.titleBarUI);
        titleBar.setZhongjianText("搜索结果");
        titleBar.setLeftImageResources(R.mipmap.fanhui_black);
        initRecyclerView();

    }

    @Override
    protected void initData() {
        // Creates the list on first use, so the reply handlers and click listeners find a list to
        // work on.
        clearData();
        // Relies on TYPE read in setContentView; pageIndex is still 1 here, so this loads the
        // first page.
        if (TYPE == 1) {
            sousuoByfanwei();
        } else {
            sousuoData();
        }

    }

    @Override
    protected void setListener() {
        titleBar.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {

            }
        });
    }//不感兴趣
    private void loseInterest(String id, final int position) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userAccount", userid);
        maps.put("clueId", id);
        maps.put("reason", "");
        // The row is removed only when the server answers with result 0. It looks the row up again
        // by clue id when the answer arrives.
        IRequest.get(this, RequestPathConfig.CLUE_DELETE_NO_INTERST, maps)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        // A reply that does not parse gives null and leaves the list as it is, and
                        // onError does nothing either, so the row stays on screen.
                        Faxian_goumaixiansuoSM jiansuo = GsonUtils.object(response, Faxian_goumaixiansuoSM.class);
                        if (jiansuo != null) {
                            if (jiansuo.result == 0) {
                                int index = -1;
                                for (int i = 0; i < mData.size(); i++) {
                                    // TextUtils.equals also accepts null ids without throwing.
                                    if (TextUtils.equals(mData.get(i).getClueId(), id)) {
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
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }
    //接收 eventbus 的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {

        // Runs on the main thread, the same thread that changes mData elsewhere. It removes the
        // row whose clue id matches the event's customer; nothing changes when no row matches.
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " +  event);
        CustomerModel customerModel = event.getCustomerModel();

            int position = -1;
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getClueId().equals(customerModel.getClueId())) {
                    position = i;
                    break;
                }}
                if (position > -1 && mData.size() > position) {
                    mData.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
    }
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.search_recyclerview);
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManage);
        mAdapter = new SearchOldClueAdapter( this);
        // Opens the detail screen for the tapped row, passing its clue id and cellphone, and
        // starts it with request code 0.
        mAdapter.setOnItemClickListener(new SearchOldClueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("customerId", mData.get(position).getClueId());//线索id
                bundle.putString("clue_flag", "clue_flag");//线索标志
                bundle.putString("finish_class", SearchOldClueActivity.class.getName());
                bundle.putString("clue_cellphone", mData.get(position).getClueEntryCellphone());
                bundle.putInt("type", 1000);
                Intent intent = new Intent(SearchOldClueActivity.this, TaskDetailsActivityForClue.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        });
        // Fires from the adapter's cross icon; the size check skips a position past the end of the
        // list.
        mAdapter.setOnChildClickListener(new SearchOldClueAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {
                if (mData.size() > position) {
                    loseInterest(mData.get(position).getClueId(), position);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.search_refreshLayout);
        // A refresh sets REFRESH_TYPE to 0 and the page to 1, so the reply clears mData before
        // adding the new rows.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                REFRESH_TYPE = 0;
                pageIndex = 1;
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
                // This runs on every onScrolled callback in which the last row is fully visible.
                // When no request is in flight, such a callback advances pageIndex by one and
                // sends another request.
                if (!isLoading && isLastItemVisible()) {
                    // Shows the spinner during a load-more too; both reply handlers of each
                    // request hide it again.
                    refreshLayout.setRefreshing(true);
                    REFRESH_TYPE = 1;
                    // Raised before the request so the request asks for the next page, e.g. 1
                    // becomes 2; onError lowers it back on failure.
                    pageIndex++;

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
        // Keeps the same list object when one exists, because the adapter holds a reference to it
        // after update.
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }


    /**
     * 判断recycleView是不是在底部了
     */
    private boolean isLastItemVisible() {
        // With no rows the method reports true, so an onScrolled callback on an empty list starts
        // a load-more.
        final int adapterItemCount = recyclerView.getAdapter().getItemCount();

        if (adapterItemCount == 0) {
            return true;
        }

        // Only a completely visible row counts, so a last row cut off at the bottom edge does not
        // trigger loading.
        final int lastVisibleItemPosition = mLayoutManage.findLastCompletelyVisibleItemPosition();
        if (lastVisibleItemPosition == adapterItemCount - 1) {
            // Turns the adapter position into a child index, because getChildAt counts only
            // attached views; e.g. first visible 12 and last 19 give child 7.
            final int childPosition = lastVisibleItemPosition - mLayoutManage.findFirstVisibleItemPosition();
            final View lastVisibleChild = recyclerView.getChildAt(childPosition);
            if (lastVisibleChild != null) {
                return lastVisibleChild.getBottom() <= recyclerView.getBottom();
            }
        }

        return false;
    }


    /**
     * Keyword search: sends the keyword with the device position from APPConfig, not the intent's
     * longitude and latitude; how the reply is used depends on REFRESH_TYPE at reply time.
     */
    public void sousuoData() {
        isLoading = true;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userAccount", userid);
        maps.put("clueEntryComName", searchStr);
        maps.put("longitude", APPConfig.LONGITUDE + "");
        maps.put("latitude", APPConfig.LATITUDE + "");
        maps.put("pageIndex", pageIndex + "");
        maps.put("pageSize", "20");
        maps.put("dataFrom", "1");
        IRequest.get(this, RequestPathConfig.CLUE_MULTICONDITION_LIST, maps).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                refreshLayout.setRefreshing(false);
                isLoading = false;
                ClueResponse clueResponse = GsonUtils.object(response, ClueResponse.class);
                // Only code "10000" counts as success; any other code leaves both the list and
                // pageIndex unchanged.
                if (clueResponse != null && "10000".equals(clueResponse.getCode())) {
                    if (clueResponse.data != null) {
                        // Refresh replaces the list, load-more appends; e.g. page 2 adds up to 20
                        // rows after the first 20.
                        if (REFRESH_TYPE == 0) {
                            clearData();
                        }
                        mData.addAll(clueResponse.data);
                        // Hands the adapter the same list again and redraws every row.
                        mAdapter.update(mData);
                    }
                }
            }

            @Override
            public void onError(String error) {
                refreshLayout.setRefreshing(false);
                isLoading = false;
                // Only a failed load-more takes back its page step, so the next scroll asks for
                // the same page again; the guard keeps the page at 1 or above.
                if (REFRESH_TYPE == 1 && pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Location search: sends the intent's longitude and latitude as the search center, plus the
     * device position as currLongitude and currLatitude.
     */
    public void sousuoByfanwei() {
        isLoading = true;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userAccount", userid);
        maps.put("longitude", longitude + "");
        maps.put("latitude", latitude + "");
        maps.put("currLongitude", APPConfig.LONGITUDE + "");
        maps.put("currLatitude", APPConfig.LATITUDE + "");
        maps.put("pageIndex", pageIndex + "");
        maps.put("pageSize", "20");
        maps.put("dataFrom", "1");
        IRequest.get(this, RequestPathConfig.CLUE_LOCATION_LIST, maps).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                refreshLayout.setRefreshing(false);
                isLoading = false;
                ClueResponse clueResponse = GsonUtils.object(response, ClueResponse.class);
                // Unlike sousuoData, no result code is checked; any reply that parses and carries
                // data is used.
                if ( clueResponse != null) {
                    if (clueResponse.data != null) {
                        if (REFRESH_TYPE == 0) {
                            clearData();
                        }
                        mData.addAll(clueResponse.data);
                        mAdapter.update(mData);
                    }
                }
            }
            @Override
            public void onError(String error) {
                refreshLayout.setRefreshing(false);
                isLoading = false;
                if (REFRESH_TYPE == 1 && pageIndex > 1) {
                    pageIndex--;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1212) {
            // A missing "position" extra defaults to 0, which removes
            // the first row.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    int position = data.getIntExtra("position", 0);
                    if (mData.size() > position) {
                        mData.remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        //取消注册
        unregisterEventBus();
        super.onDestroy();
    }
}

/*
 * Paged list of booked customers, loaded from the mission index endpoint with process "2". A
 * refresh resets to page 1 and starts a new list with a blank Task_Model at index 0 for the
 * adapter's header row. A load-more raises pageIndex, and each non-empty page is appended.
 * showList is shared with YuyueAdapter, so list positions match adapter positions. Tapping a task
 * row opens contact details for its phone number. Tapping a row's phone icon posts a
 * booking-status update and, after a "10000" reply, dials the number, removes the row and sets the
 * cached customer's act state to 0.
 */
package com.teldeto.newitem.tongxunlu.yuyue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.Task_Model;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.TaskConductResponse;
import com.teldeto.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.mylibrary.swipetoloadlayout.OnLoadMoreListener;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.LoadFooterView;
import com.teldeto.newitem.widget.LoadHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuYueActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private ImageView mIvZanwushuju;
    private ListView mLvXinzeng;
    private YuyueAdapter yuyueAdapter;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private LoadHeaderView mSwipeRefreshHeader;
    private LoadFooterView mSwipeLoadMoreFooter;
    /**
     * Rebuilt on every refresh with a placeholder at index 0 that stands for the header row.
     */
    private List<Task_Model> showList = new ArrayList<>();
    /**
     * 1-based page number; replaced by the server's pageIndex when one is returned, and stepped
     * back when a load fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected int setContentView() {
        return R.layout.activity_new_yuyue;
    }

    @Override
    public void initView() {

        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mLvXinzeng = findViewById(R.id.swipe_target);
        mIvZanwushuju = findViewById(R.id.iv_zanwushuju);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mSwipeRefreshHeader = findViewById(R.id.swipe_refresh_header);
        mSwipeLoadMoreFooter = findViewById(R.id.swipe_load_more_footer);
        mSwipeLoadMoreFooter.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        super.initData();

        mTvTitle.setText("预约客户");
        yuyueAdapter = new YuyueAdapter(this);
        mLvXinzeng.setAdapter(yuyueAdapter);
        // getBespokeCustomer is called only from the refresh and load-more listeners, so the first
        // load depends on this refresh request reaching them.
        mSwipeToLoadLayout.setRefreshing(true);


    }

    private void getBespokeCustomer() {
        Map<String, String> parameter = new HashMap<>();

        // 预约客户 -- > 根据 process 查询
        parameter.put("process", "2");
        // userid comes from the superclass.
        parameter.put("userAccount", userid);
        parameter.put("pageIndex", pageIndex + "");
        parameter.put("pageSize", pageSize + "");

        // Both callbacks end by stopping the refresh and load-more indicators, so the swipe layout
        // stops spinning after either reply.
        IRequest.post(this, "/teldetoCellPhone/mission/index", parameter).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TaskConductResponse taskConductResponse = GsonUtils.object(result, TaskConductResponse.class);
                // A page is processed only when the reply parses, its code is non-empty and the
                // code equals "10000".
                if (taskConductResponse != null && !TextUtils.isEmpty(taskConductResponse.getCode()) && taskConductResponse.getCode().equals("10000")) {

                    if (taskConductResponse.getData() != null) {

                        if (taskConductResponse.getData().getPageIndex() != null) {

                            // Server paging values replace the local ones, so the next load-more
                            // counts up from the page the server reported.
                            pageIndex = taskConductResponse.getData().getPageIndex();

                        }

                        if (taskConductResponse.getData().getPageSize() != null) {

                            pageSize = taskConductResponse.getData().getPageSize();

                        }

                        if (taskConductResponse.getData().getPage() != null) {

                            // Rows are appended. An empty page shows the no-data image only when
                            // no rows are listed; a non-empty page hides it.
                            if (taskConductResponse.getData().getPage().size() > 0) {

                                mIvZanwushuju.setVisibility(View.GONE);
                                showList.addAll(taskConductResponse.getData().getPage());
                                initYueYueData(showList);
                                // The header reports this page's row count, e.g. a page of 20 rows
                                // shows "更新了20条数据".
                                mSwipeRefreshHeader.setSuccess("更新了" + taskConductResponse.getData().getPage().size() + "条数据");

                            } else {

                                // A size of 1 counts as empty because of the placeholder at index
                                // 0.
                                if (showList.size() <= 1) {
                                    mIvZanwushuju.setVisibility(View.VISIBLE);
                                }

                            }
                        }

                    }

                }

                // Stops the refresh and load-more indicators after any success response, including
                // codes other than "10000".
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);

            }

            @Override
            public void onError(String error) {

                // Undoes the load-more increment but keeps page 1 as the floor, e.g. a failed load
                // of page 3 returns pageIndex to 2.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSwipeRefreshHeader.setError("error");
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);

            }
        });
    }

    private void initYueYueData(List<Task_Model> showList) {

        yuyueAdapter.setTaskModels(showList);

    }

    @Override
    protected void setListener() {
        super.setListener();

        mIvLeft.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mIvZanwushuju.setOnClickListener(this);

        initRefresh();

        mLvXinzeng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the search header row, which handles its own click inside the
                // adapter.
                if (position != 0) {

                    // position indexes showList directly because the adapter displays this same
                    // list.
                    Task_Model task_model = showList.get(position);

                    Bundle bundle = new Bundle();
                    bundle.putString("number", task_model.getCellPhone());
                    UIAppManager.start(YuYueActivity.this, PContactsDetailsActivity.class, bundle);

                }

            }
        });

        yuyueAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // The adapter raises this only from a row's phone icon, and only when that task
                // has a phone number.
                Task_Model task_model = showList.get(position);
                getBespokeCancel(task_model, position);
            }

            @Override
            public void OnItemChildClickListener(View v, int position) {

            }

            @Override
            public void OnItemLongClickListener(View v, int position) {

            }
        });

    }

    private void initRefresh() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A new list is started with its placeholder at index 0 and bound to the adapter
                // right away.
                pageIndex = 1;
                showList = new ArrayList<>();
                showList.add(new Task_Model());
                initYueYueData(showList);
                getBespokeCustomer();

            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Incremented before the request; a failed request steps it back.
                pageIndex++;
                getBespokeCustomer();

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_left:

                finish();
                break;

            case R.id.tv_title:

                // Tapping the title scrolls the list back to the top.
                mLvXinzeng.smoothScrollToPosition(0);
                break;

            case R.id.iv_zanwushuju:

                // Tapping the no-data image starts another refresh.
                mSwipeToLoadLayout.setRefreshing(true);
                break;

        }
    }

    /**
     * Updates the customer's booking status on the server; only a "10000" reply leads to dialing,
     * row removal and the cache update.
     */
    private void getBespokeCancel(Task_Model model, int position) {

        Map<String, String> parameter = new HashMap<>();

        parameter.put("cusId", model.getId());
        IRequest.post(this, "/teldetoCellPhone/missionCall/updateCustomerBookingStatus", parameter).execute(new RequestListener() {
            @Override
            public void onSuccess(String s) {
                BaseResponse baseResponse = GsonUtils.object(s, BaseResponse.class);
                if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getCode()) && baseResponse.getCode().equals("10000")) {

                    // Dialing comes before the row removal, so the call is placed even when the
                    // list has been replaced in the meantime.
                    CallUtils.call(YuYueActivity.this, model.getCellPhone());

                    if (showList.size() > 0) {

                        // Removes the clicked model itself; if the list was replaced meanwhile,
                        // nothing is removed.
                        showList.remove(model);

                        yuyueAdapter.setTaskModels(showList);
                    }

                    CustomerModel customerInfoFromCache = UtilsCustomer.getCustomerInfoFromCache(model.getCellPhone());
                    if (customerInfoFromCache != null) {

                        // Example: a cached customer for the dialed number gets act state 0 and is
                        // written back, while a number with no cache entry is skipped.
                        customerInfoFromCache.setActState(0);
                        UtilsCustomer.cacheCustomerInfo(customerInfoFromCache);

                    }

                } else {

                    // Any other parsed reply shows its message as a toast when one is present; a
                    // failed request shows nothing.
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMessage())) {

                        MSToast.show(YuYueActivity.this, baseResponse.getMessage());

                    }

                }
            }

            @Override
            public void onError(String s) {

            }
        });

    }

}

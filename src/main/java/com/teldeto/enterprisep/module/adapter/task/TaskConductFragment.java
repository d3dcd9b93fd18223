/*
 * Shows a paged list of tasks, requested with process set to 1 for the current user account, with
 * pull-to-refresh and load-more. Every refresh, the first layout and each return to visibility go
 * through loadData, which resets pageIndex to 1 and requests a page; load-more raises pageIndex
 * before requesting. The response callback adopts the server's paging values and either replaces
 * or appends the adapter's rows depending on whether pageIndex is 1. dataList is kept pointing at
 * the list the adapter returns. Tapping a row marks it read and opens the task screen.
 */
package com.teldeto.enterprisep.module.adapter.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.Task_Model;
import com.teldeto.enterprisep.model.response.TaskConductResponse;
import com.teldeto.enterprisep.module.activity.task.TaskActivity;
import com.teldeto.enterprisep.module.main.adapter.TaskConductAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskConductFragment extends BaseFragment implements RecyclerViewListener {

    private SwipeRefreshLayout sr_task_conduct;
    private RecyclerView rv_task_conduct;
    private TaskConductAdapter mAdapter;
    /**
     * 1-based page to request next: loadData resets it to 1, load-more raises it, and a failed
     * request steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Total pages as last reported by the server. It is 0 until the first successful response, and
     * because pageIndex is at least 2 after a load-more raise, the stop check can never match
     * before then.
     */
    private int pageCount = 0;

    /**
     * Mirrors the adapter's rows. It is reassigned from the list that resetData or setLoadMore
     * returns, and item clicks index into it by position.
     */
    private List<Task_Model> dataList = new ArrayList<>();

    /**
     * Takes no parameters and attaches an empty argument bundle.
     */
    public static TaskConductFragment newInstance() {
        Bundle args = new Bundle();
        TaskConductFragment fragment = new TaskConductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_task_conduct;
    }

    @Override
    protected void findIDs(View view) {
        sr_task_conduct = view.findViewById(R.id.sr_task_conduct);
        rv_task_conduct = view.findViewById(R.id.rv_task_conduct);
    }

    @Override
    public void initData() {
        initSwipRefresh();
        initRecyclerView();
    }

    private void initSwipRefresh() {
        sr_task_conduct.setColorSchemeResources(R.color.bg_blue);
        sr_task_conduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sr_task_conduct.setRefreshing(true);
                loadData();
            }
        });
        // Posting defers the first refresh to the view's message queue, so the spinner shows and
        // page 1 is requested once the view is running.
        sr_task_conduct.post(new Runnable() {
            @Override
            public void run() {
                //设置刷新,
                sr_task_conduct.setRefreshing(true);
                loadData();
            }
        });
    }

    /**
     * Every full reload restarts at page 1, so the response handler replaces the rows instead of
     * appending to them.
     */
    private void loadData() {
        pageIndex = 1;
        getConductTask();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads page 1 each time onSupportVisible fires, so the list and its read states come
        // fresh from the server.
        loadData();
    }

    private void initRecyclerView() {
        rv_task_conduct.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_task_conduct.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));
        mAdapter = new TaskConductAdapter(getActivity(), rv_task_conduct);
        mAdapter.setListener(this);
        rv_task_conduct.setAdapter(mAdapter);
        // The page is raised first, then compared with the last page. With pageCount 3, after page
        // 3 has loaded pageIndex becomes 4, which equals 3 + 1, and the adapter is told there is
        // no more. At 2 or 3 the page is requested.
        mAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            if (pageIndex == pageCount + 1) {
                mAdapter.setLoadNoMore();
            } else {
                getConductTask();
            }
        });
    }

    @Override
    public void OnItemClickListener(View view, int position) {
        // A -1 position or an empty list is ignored, so dataList.get is only reached with a real
        // index.
        if (position > -1 && dataList.size() > 0) {
            Task_Model model = dataList.get(position);
            // A null or 0 read flag becomes 1. The same model object is stored back and redrawn
            // through updateItem before the task screen opens.
            if (model.getIsRead() == null || model.getIsRead() == 0) {
                model.setIsRead(1);
            }
            dataList.set(position, model);
            mAdapter.updateItem(model, position);
            Bundle bundle = new Bundle();
            bundle.putString("title", model.getPlanName());
            bundle.putString("planKey", model.getPlanId());
            if (model.getPlanSource() != null) {
                bundle.putInt("planSource", model.getPlanSource());
            }
            // Opens TaskActivity with request code 10201, passing the plan name as title and the
            // plan id under planKey. planSource is passed only when it is set.
            UIAppManager.start(getActivity(), TaskActivity.class, bundle, 10201);
        }
    }

    @Override
    public void OnItemChildClickListener(View view, int position) {

    }

    @Override
    public void OnItemLongClickListener(View view, int position) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 获取待办的任务
     */
    private void getConductTask() {
        // All values go as strings; the page numbers are converted by string concatenation.
        Map<String, String> map = new HashMap<>();
        map.put("process", "1");//process代表是否处理
        map.put("userAccount", userid);//当前用户ID
        map.put("pageIndex", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        IRequest.post(getActivity(), RequestPathConfig.P_HOME_TASK, map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The spinner is stopped before parsing, so it clears on every server
                        // response.
                        sr_task_conduct.setRefreshing(false);
                        TaskConductResponse response = GsonUtils.object(result, TaskConductResponse.class);
                        // Only code "10000" counts as success. Any other code leaves the list
                        // unchanged, stops the spinner and steps a raised page number back.
                        if (!TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                            if (response.getData() != null) {
                                if (response.getData().getPageIndex() != null) {
                                    // The server's pageIndex overrides the local one, so the
                                    // reset-or-append choice below follows the page actually
                                    // returned.
                                    pageIndex = response.getData().getPageIndex();
                                }
                                if (response.getData().getPageSize() != null) {
                                    pageSize = response.getData().getPageSize();
                                }
                                if (response.getData().getPageCount() != null) {
                                    pageCount = response.getData().getPageCount();
                                }
                                // Page 1 replaces all rows; any later page is appended to them.
                                if (pageIndex == 1) {
                                    dataList = mAdapter.resetData(response.getData().getPage());
                                } else {
                                    dataList = mAdapter.setLoadMore(response.getData().getPage());
                                }
                            }
                        } else if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onError(String error) {
                        sr_task_conduct.setRefreshing(false);
                        // Stepping back lets the next load-more ask for the same page again. A
                        // failed request for page 3 leaves pageIndex at 2, and the next scroll
                        // raises it to 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // Shows a centered toast with a fixed message. The list itself stays as it
                        // was.
                        MSToast.showCenter("\u60a8\u7684\u7f51\u7edc\u597d\u50cf\u4e0d\u592a\u7ed9\u529b,<br>\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                    }
                });
    }
}

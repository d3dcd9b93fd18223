/*
 * Shows the plans returned by a statistics request as a refreshable list, where tapping a plan
 * opens TaskFinishActivity and the plan can drop out of the list on return. initSwipRefresh starts
 * the first load after layout and reloads on each pull, while getSevenDayTask fetches the whole
 * list and gives it to the adapter, with dataList holding the adapter's returned list for clicks.
 * A click stores the row in deletePosition before starting the finish screen for a result, and
 * onActivityResult uses that position to remove the row and send a broadcast. setListener needs
 * mAdapter from initRecyclerView, so initData must run first.
 */
package com.teldeto.enterprisep.module.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.Task_Model;
import com.teldeto.enterprisep.model.response.TaskSevenDayResponse;
import com.teldeto.enterprisep.module.main.adapter.TaskCompleteAdapter;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 七日完成任务
 */
public class Task7DayActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private LLMediumTextView mTvTitle;
    private SwipeRefreshLayout sr_task_sevenday;
    private RecyclerView rv_task_sevenday;
    private ImageView mIvLeft;

    private TaskCompleteAdapter mAdapter;
    private int pageIndex = 1;
    private int pageCount = 1;
    /**
     * Position of the row last opened, so the finish screen's result can remove it; -1 until a row
     * is clicked.
     */
    private int deletePosition = -1;

    /**
     * Reassigned to the adapter's list after each load, so it tracks the rows on screen.
     */
    private List<Task_Model> dataList = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_task_sevenday;
    }

    @Override
    protected void initView() {
        super.initView();
        sr_task_sevenday = (SwipeRefreshLayout) findViewById(R.id.sr_task_sevenday);
        rv_task_sevenday = (RecyclerView) findViewById(R.id.rv_task_sevenday);
        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.statistics_count_7day));

        initSwipRefresh();
        initRecyclerView();
    }

    private void initSwipRefresh() {
        sr_task_sevenday.setColorSchemeResources(R.color.bg_blue);
        // Posted so the spinner can show after layout before the first request.
        sr_task_sevenday.post(new Runnable() {
            @Override
            public void run() {
                sr_task_sevenday.setRefreshing(true);
                getSevenDayTask();
            }
        });
        sr_task_sevenday.setOnRefreshListener(() -> {
            sr_task_sevenday.setRefreshing(true);
            // pageIndex is reset but never sent: the request has no parameters, so every load
            // fetches the full list.
            pageIndex = 1;
            getSevenDayTask();
        });
    }

    private void initRecyclerView() {
        rv_task_sevenday.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_task_sevenday.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // With a fixed size, adapter changes do not resize the RecyclerView itself.
        rv_task_sevenday.setHasFixedSize(true);
        rv_task_sevenday.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new TaskCompleteAdapter(rv_task_sevenday);
        rv_task_sevenday.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            Thread thread = new Thread(() -> {
                try {
                    runOnUiThread(() -> {
                        pageIndex++;
                        // Paging stops once pageIndex passes pageCount. The request returns the
                        // whole list at once, so pageCount is 1 and no further page is loaded.
                        if (pageIndex == pageCount + 1) {
                            mAdapter.setLoadNoMore();
                        } else {
                            getSevenDayTask();
                        }
                    });
                } catch (Exception e) {
                }
            });
            thread.start();
        });
    }


    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                if (position > -1 && dataList.size() > 0) {

                    // Stored before the finish screen opens so onActivityResult knows which row to
                    // remove.
                    deletePosition = position;
                    Task_Model model = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", model.getPlanName());
                    bundle.putString("planKey", model.getPlanId());
                    // Started with request code 10000, the same value onActivityResult checks.
                    UIAppManager.start(Task7DayActivity.this, TaskFinishActivity.class, bundle, 10000);
                } else {
                    MSToast.show(Task7DayActivity.this, "数据异常");
                }
            }

            @Override
            public void OnItemChildClickListener(View view, int position) {

            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }

        });
    }

    @Override
    public void onClick(View v) {
        // The back image is the only view registered with this listener, so no id check is made.
        finish();
    }

    private void getSevenDayTask() {

        IRequest.get(Task7DayActivity.this, "/teldetoCellPhone/setup/statistics/getPlan")
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The spinner stops before parsing, so it also stops on an unparsable body
                        // or a non-matching code.
                        sr_task_sevenday.setRefreshing(false);

                        TaskSevenDayResponse response = GsonUtils.object(result, TaskSevenDayResponse.class);
                        // A response that fails to parse or carries another code leaves the list
                        // unchanged.
                        if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {

                            dataList = mAdapter.resetData(response.getData());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        sr_task_sevenday.setRefreshing(false);
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with extras is handled, and any other result keeps the list as
        // it was.
        if (requestCode == 10000 && resultCode == RESULT_OK && data != null) {
            Bundle result = data.getExtras();
            if (result != null) {
                CustomerSynchroModel synchroModel = result.getParcelable("data");
                // The returned customer must carry a phone number, and the row is removed only
                // when that number is not found in the customer cache. A customer who is still
                // cached keeps the row.
                if (synchroModel != null && !TextUtils.isEmpty(synchroModel.getCellPhone())) {
                    //不存在客户
                    if (UtilsCustomer.getCustomerInfoFromCache(synchroModel.getCellPhone()) == null) {
                        // Removing from both dataList and the adapter keeps them in step, and the
                        // broadcast goes out only when a row was removed.
                        if (deletePosition != -1) {
                            dataList.remove(deletePosition);
                            mAdapter.removeItem(deletePosition);
                            //发送全局广播
                            SendBroadcast.sendAll(this);
                        }
                    }
                }
            }
        }
    }


}

/*
 * Shows the intention-pool list: items are fetched from the task-intention endpoint and shown in a
 * vertical RecyclerView inside a SmartRefreshLayout. Opening the screen starts a refresh, and each
 * pull-to-refresh calls getQiangList. A successful reply replaces the adapter's whole list. Any
 * other reply leaves the current rows as they are.
 */
package com.teldeto.enterprisep.module.activity.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.TaskIntentionModel;
import com.teldeto.enterprisep.model.response.TaskIntentionResponse;
import com.teldeto.enterprisep.module.fragment.task.TaskQiangAdapter;

import java.util.ArrayList;
import java.util.List;

/*
    意向池
 */
public class IntentionPoolActivity extends BaseActivity {
    private ImageView iv_left;
    private TextView tv_title;
    private SmartRefreshLayout sr_task_qiang;
    private RecyclerView rv_task_qiang;
    private TaskQiangAdapter mAdapter;
    /**
     * Starts empty and is replaced as a whole by each successful response, never appended to.
     */
    private List<TaskIntentionModel> dataList = new ArrayList<>();

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_intentionpool);
    }

    @Override
    protected void findIDs() {
        sr_task_qiang = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
        rv_task_qiang = (RecyclerView) findViewById(R.id.swipe_target);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        tv_title.setText("意向池");
        // The adapter must be created before the refresh starts, because the response handler
        // calls mAdapter.
        initRecyclerView();
        initSwipRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_task_qiang.setLayoutManager(layoutManager);
        rv_task_qiang.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        mAdapter = new TaskQiangAdapter(this);
        rv_task_qiang.setAdapter(mAdapter);
    }

    private void initSwipRefresh() {
        // Opening the screen starts the refresh animation. The list is only requested from
        // onRefresh, so the listener attached below does the loading.
        sr_task_qiang.autoRefresh();
        sr_task_qiang.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getQiangList();

            }
        });
    }

    private void getQiangList() {
        IRequest.post(this, RequestPathConfig.P_HOME_TASK_INTENTION)
                .execute(new RequestListener() {

                    @Override
                    public void onSuccess(String response) {
                        // The spinner is stopped before parsing, so it ends even when the reply is
                        // rejected below.
                        sr_task_qiang.finishRefresh();
                        TaskIntentionResponse taskIntentionResponse = GsonUtils.object(response, TaskIntentionResponse.class);
                        // The list changes only when the reply parses, has the code "10000" and
                        // carries non-null data; otherwise the previous rows stay on screen with
                        // no message.
                        if (taskIntentionResponse != null && !TextUtils.isEmpty(taskIntentionResponse.getCode()) && taskIntentionResponse.getCode().equals("10000")) {
                            if (taskIntentionResponse.getData() != null) {
                                dataList = taskIntentionResponse.getData();
                                // The new list reference goes to the adapter, followed by a full
                                // redraw instead of item-level updates.
                                mAdapter.setDataList(dataList);
                                mAdapter.notifyDataSetChanged();
                            }

                        }

                    }

                    @Override
                    public void onError(String msg) {
                        // On error the spinner stops and a fixed hint is shown; the existing rows
                        // stay.
                        sr_task_qiang.finishRefresh();
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");

                    }
                });
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The left arrow in the custom title bar closes the screen.
            case R.id.iv_left:
                finish();
                break;


        }

    }
}

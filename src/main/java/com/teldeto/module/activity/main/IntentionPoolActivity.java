/*
 * Lists the user's intention pool entries in a pull-to-refresh list: each refresh posts to the
 * personalIntention index endpoint with no parameters and hands the returned list to a
 * TaskQiangAdapter. The refresh layout is put into its refreshing state when data is initialised,
 * and the request itself is only sent from the layout's refresh callback. Tapping the back image
 * finishes the activity.
 */
package com.teldeto.module.activity.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.TaskIntentionModel;
import com.teldeto.model.response.TaskIntentionResponse;
import com.teldeto.module.fragment.task.TaskQiangAdapter;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class IntentionPoolActivity extends BaseActivity {
    private SwipeToLoadLayout sr_task_qiang;// 下拉刷新布局
    private RecyclerView rv_task_qiang;//清单列表
    /**
     * Replaced as a whole, not appended to, on each successful load, and then passed to the
     * adapter.
     */
    private List<TaskIntentionModel> dataList = new ArrayList<>();
    private TaskQiangAdapter mAdapter;
    private ImageView iv_left;
    private TextView tv_title;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_intentionpool);
    }

    @Override
    protected void findIDs() {
        sr_task_qiang = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        rv_task_qiang = (RecyclerView) findViewById(R.id.swipe_target);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        tv_title.setText("意向池");
        initRecyclerView();
        initSwipRefresh();
    }

    @Override
    protected void setListener() {
        iv_left.setOnClickListener(this);
    }

    private void initRecyclerView() {
        rv_task_qiang.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Draws the line_1dp_di drawable between rows.
        rv_task_qiang.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        mAdapter = new TaskQiangAdapter(IntentionPoolActivity.this);
        rv_task_qiang.setAdapter(mAdapter);
    }

    private void initSwipRefresh() {
        // Shows the spinner at once; the listener set next is what issues getQiangList, so the
        // request depends on the layout calling onRefresh.
        sr_task_qiang.setRefreshing(true);
        sr_task_qiang.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getQiangList();
            }
        });
    }

    private void getQiangList() {
        IRequest.post(this, "/teldetoCellPhone/personalIntention/index").execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // The spinner is stopped before parsing, so it also stops when the body is
                // unusable; onError does the same for failed requests.
                sr_task_qiang.setRefreshing(false);
                TaskIntentionResponse intentionResponse = GsonUtils.object(result, TaskIntentionResponse.class);
                // On any other outcome the adapter keeps its previous list; for example a code of
                // "10001" leaves the rows from the last good load on screen.
                if (intentionResponse != null && !TextUtils.isEmpty(intentionResponse.getCode()) && intentionResponse.getCode().equals("10000") && intentionResponse.getData() != null) {
                    dataList = intentionResponse.getData();
                    // notifyDataSetChanged redraws every row, since the whole list may differ from
                    // the previous one.
                    mAdapter.setDataList(dataList);
                    mAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String error) {
                sr_task_qiang.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back image is registered with this listener, in setListener.
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}

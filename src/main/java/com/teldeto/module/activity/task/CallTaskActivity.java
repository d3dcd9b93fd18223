/*
 * Hosts three task tabs, conduct, complete and two-call. Each tab is backed by a fragment that is
 * created on first use and then hidden or shown in one container, with the field current naming
 * the visible one. The tab badges v_conduct_msg and v_twocall_msg are set from the hasMission
 * endpoint. That endpoint is queried when data is initialised, one second after every resume, on
 * every tab click, and when an "updateTask" local broadcast carries update=true. The same
 * broadcast always asks the conduct fragment to refresh, and its receiver is registered while the
 * views are set up and unregistered in onDestroy.
 */
package com.teldeto.module.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.TaskStateResponse;
import com.teldeto.module.adapter.task.TaskCompleteFragment;
import com.teldeto.module.adapter.task.TaskConductFragment;
import com.teldeto.module.adapter.task.TaskTwoCallFragment;
import com.teldeto.newitem.base.BaseImmerBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 电话任务页
 */
public class CallTaskActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private Toolbar mToolBar;

    private TaskCompleteFragment complete_frag;

    private TaskConductFragment conduct_frag;

    private TaskTwoCallFragment twocall_frag;

    private RelativeLayout rl_conduct, rl_complete, rl_twocall;

    private TextView tv_conduct, tv_complete, tv_twocall;

    /**
     * Fragment currently visible in task_fragment_container; initFragment sets it before any tab
     * click, and it must be non-null because showFragment hides it.
     */
    private Fragment current;

    /**
     * Badge dots on the two-call and conduct tabs, toggled by getTaskState.
     */
    private View v_twocall_msg, v_conduct_msg;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver taskReceiver;
    /**
     * Created with the activity, so its delayed posts run on the main thread that constructed it.
     */
    private Handler taskHandler=new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_call_task;
    }

    @Override
    protected void initView() {
        super.initView();

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        rl_conduct = (RelativeLayout) findViewById(R.id.rl_conduct);
        rl_complete = (RelativeLayout) findViewById(R.id.rl_complete);
        rl_twocall = (RelativeLayout) findViewById(R.id.rl_twocall);

        tv_complete = (TextView) findViewById(R.id.tv_complete);
        tv_conduct = (TextView) findViewById(R.id.tv_conduct);
        tv_twocall = (TextView) findViewById(R.id.tv_twocall);

        v_twocall_msg = findViewById(R.id.v_twocall_msg);
        v_conduct_msg = findViewById(R.id.v_conduct_msg);
        // Registered here and removed in onDestroy, so broadcasts are received for the whole life
        // of the activity, including while it is paused.
        initBroadCastReceiver();

    }

    @Override
    public void initData() {

        initToolBar();

        // The conduct fragment is the first one shown, and the state request that follows fills in
        // the badges on entry.
        initFragment();
        getTaskState();

    }

    private void initToolBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.title_task_call);
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initFragment() {
        if (conduct_frag == null) {
            conduct_frag = new TaskConductFragment();
        }

        // isAdded guards against adding the fragment a second time; commit only schedules the
        // transaction.
        if (!conduct_frag.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.task_fragment_container, conduct_frag).commit();
        }

        // Set without waiting for the commit to run, so a later showFragment has a fragment to
        // hide.
        current = conduct_frag;

    }

    private void initBroadCastReceiver() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("updateTask");
        taskReceiver =new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every "updateTask" broadcast refreshes the conduct fragment, whether or not
                // update is set.
                if(conduct_frag!=null){
                    conduct_frag.taskConductRefresh();
                }

                // A missing update extra counts as false, so the badges are re-queried only when
                // the sender asks for it.
                boolean isUpdate = intent.getBooleanExtra("update", false);
                if(isUpdate){
                    getTaskState();
                }
                Log.d("teldetoEnterprisep","--------------联系结果广播-----recLen="+isUpdate);
            }
        };
        broadcastManager.registerReceiver(taskReceiver,intentFilter);
    }

    @Override
    protected void setListener() {
        rl_conduct.setOnClickListener(this);
        rl_complete.setOnClickListener(this);
        rl_twocall.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_complete:
                // Each tab fragment is created once and reused afterwards, so its state survives
                // tab switches; the state request runs on every click, even on the tab already
                // shown.
                if (complete_frag == null) {
                    complete_frag = new TaskCompleteFragment();
                }
                showFragment(complete_frag);
                getTaskState();
                break;

            case R.id.rl_conduct:
                if (conduct_frag == null) {
                    conduct_frag = new TaskConductFragment();
                }
                showFragment(conduct_frag);
                getTaskState();
                break;

            case R.id.rl_twocall:
                if (twocall_frag == null) {
                    twocall_frag = new TaskTwoCallFragment();
                }
                showFragment(twocall_frag);
                getTaskState();
                break;

        }

    }

    /**
     * 切换Fragment
     */
    private void showFragment(Fragment fragment) {
        // The transaction is begun before the early return; when the tab is already current it is
        // never committed and the styling is left as is.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current == fragment) {
            return;
        }
        // A fragment is added the first time it is shown and only shown after that, so each one
        // sits in the container at most once.
        if (!fragment.isAdded()) {
            ft.hide(current).add(R.id.task_fragment_container, fragment).commit();
        } else {
            ft.hide(current).show(fragment).commit();
        }
        // Styling uses the incoming fragment before current is moved to it.
        selectStyle(fragment);
        current = fragment;
    }

    //重置btn状态
    private void selectStyle(Fragment fragment) {
        // The branch is picked by the fragment's class: the selected tab gets the bg_blue
        // background, and the other two get bg_task_tabs with text_black_af text.
        if (fragment instanceof TaskConductFragment) {
            tv_conduct.setTextColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            rl_conduct.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue));

            tv_complete.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_complete.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));

            tv_twocall.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_twocall.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));

        }
        if (fragment instanceof TaskCompleteFragment) {
            tv_conduct.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_conduct.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));

            tv_complete.setTextColor(ContextCompat.getColor(this, R.color.text_white));
            rl_complete.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue));

            tv_twocall.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_twocall.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
        }
        if (fragment instanceof TaskTwoCallFragment) {
            tv_conduct.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_conduct.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));

            tv_complete.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_complete.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));

            tv_twocall.setTextColor(ContextCompat.getColor(this, R.color.text_white));
            rl_twocall.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges are re-queried one second after each resume, including the first one.
        taskHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTaskState();
            }
        },1000);

        // Records a Umeng analytics event on every resume.
        MobclickAgent.onEvent(this, "phone_task", "phone_task");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results go only to the conduct and complete fragments, and only if they exist; the
        // two-call fragment does not receive them.
        if (conduct_frag != null) {
            conduct_frag.onActivityResult(requestCode, resultCode, intent);
        }
        if (complete_frag != null) {
            complete_frag.onActivityResult(requestCode, resultCode, intent);
        }

    }

    /**
     * 获取页面任务状态
     */
    private void getTaskState() {
        // userid comes from the base class; with no user the request is skipped and the badges
        // keep their current state.
        if (TextUtils.isEmpty(userid))
            return;

        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userid);

        // Sent as a GET carrying userAccount, through execute1 rather than execute.
        IRequest.get(this, "/teldetoCellPhone/mission/hasMission", params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TaskStateResponse taskStateResponse = GsonUtils.object(result, TaskStateResponse.class);

                if (taskStateResponse != null) {
                    // Only code "10000" updates the badges; any other code shows the server
                    // message as a toast when there is one, and a null parse does nothing.
                    if (!TextUtils.isEmpty(taskStateResponse.getCode()) && taskStateResponse.getCode().equals("10000")) {

                        if (taskStateResponse.getData1() != null) {
                            // A null count is treated like zero, so the two-call dot shows only
                            // for a count of 1 or more.
                            if (taskStateResponse.getData1() != null && taskStateResponse.getData1().getTwiceCallCount() != null && taskStateResponse.getData1().getTwiceCallCount() > 0) {
                                v_twocall_msg.setVisibility(View.VISIBLE);
                            } else {
                                v_twocall_msg.setVisibility(View.GONE);
                            }
                            // The conduct dot shows when any one of planNotReadCount,
                            // cloudCallCount or msgCallCount is above zero; for example counts of
                            // 0, null and 2 show it, while 0, 0 and null hide it.
                            if ((taskStateResponse.getData1() != null && taskStateResponse.getData1().getPlanNotReadCount() != null && taskStateResponse.getData1().getPlanNotReadCount() > 0) || (taskStateResponse.getData1() != null && taskStateResponse.getData1().getCloudCallCount() != null && taskStateResponse.getData1().getCloudCallCount() > 0) || (taskStateResponse.getData1() != null && taskStateResponse.getData1().getMsgCallCount() != null && taskStateResponse.getData1().getMsgCallCount() > 0)) {
                                v_conduct_msg.setVisibility(View.VISIBLE);
                            } else {
                                v_conduct_msg.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(taskStateResponse.getMessage())) {
                            MSToast.show(CallTaskActivity.this, taskStateResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBroadCastReceiver, so the local broadcast manager
        // stops holding this activity's receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(taskReceiver);
    }

}

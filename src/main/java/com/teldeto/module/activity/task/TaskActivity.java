/*
 * Shows a plan's tasks under up to four tabs, each backed by a fragment that is created on first
 * use and receives the plan key. The intent supplies the plan key, title and plan source. initData
 * sets up the toolbar and asks the server for the plan's tab flags. A successful reply stores the
 * data and posts a message to taskHandler, which shows or hides the optional tabs and then
 * attaches the first tab through bindFrag. Tab clicks go through showFragment, which hides the
 * current fragment, adds or shows the chosen one and restyles the tabs; current, shared by
 * showFragment and bindFrag, tracks the fragment on screen.
 */
package com.teldeto.module.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.TaskLabelResponse;
import com.teldeto.module.fragment.task.TaskCustomerFragment;
import com.teldeto.module.fragment.task.TaskDistributionFragment;
import com.teldeto.module.fragment.task.TaskRecommendFragment;
import com.teldeto.module.fragment.task.TaskSeaFragment;
import com.teldeto.newitem.base.BaseImmerBarActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务列表
 */
public class TaskActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private Toolbar mToolBar;
    private String title;
    private LinearLayout task_tabs_container;
    private RelativeLayout rl_distribution, rl_sea, rl_customer, rl_recommend;
    private TextView tv_distribution, tv_sea, tv_customer, tv_recommend;
    /**
     * The fragment now shown in task_fragment_container. It is null until the first fragment is
     * added, which makes showFragment and bindFrag add without hiding anything.
     */
    private Fragment current;
    /**
     * Each tab's fragment is created on first use and then kept, so switching back shows the same
     * instance with its state instead of building a new one.
     */
    private TaskDistributionFragment distribution_frag;
    private TaskSeaFragment sea_frag;
    private TaskCustomerFragment customer_frag;
    private TaskRecommendFragment recommend_frag;
    /**
     * Read from the intent with 0 as default, and sent as a string both to the server and to the
     * first tab's arguments.
     */
    private int planSource; //计划来源
    /**
     * Tab flags from the last successful detail reply. The handler reads this field rather than
     * the message, so it must be set before the message is sent.
     */
    private TaskLabelResponse.TaskLabelData taskData;
    private Handler taskHandler; // 接收任务时，回调刷新标签
    /**
     * Plan identifier from the intent; it is null when the extra is missing, and is passed
     * unchanged to the request and to every fragment.
     */
    private String planKey;

    @Override
    protected int setContentView() {
        // Extras are read before the layout id is returned. A missing title or planKey leaves the
        // field null, and a missing planSource gives 0.
        planKey = getIntent().getStringExtra("planKey");
        title = getIntent().getStringExtra("title");
        planSource = getIntent().getIntExtra("planSource",0);
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        super.initView();
        mToolBar = findViewById(R.id.toolbar);
        task_tabs_container = findViewById(R.id.task_tabs_container);
        rl_distribution = findViewById(R.id.rl_distribution);
        rl_sea = findViewById(R.id.rl_sea);
        rl_customer = findViewById(R.id.rl_customer);
        rl_recommend = findViewById(R.id.rl_recommend);
        tv_distribution = findViewById(R.id.tv_distribution);
        tv_sea = findViewById(R.id.tv_sea);
        tv_customer = findViewById(R.id.tv_customer);
        tv_recommend = findViewById(R.id.tv_recommend);
        // The recommend tab's label is built at runtime from YunApp.channelName followed by a
        // fixed suffix, not taken from a layout string.
        tv_recommend.setText(YunApp.channelName+"推荐");
    }

    @Override
    protected void initData() {
        initToolBar();
        // onSuccess checks taskHandler for null, so a reply that arrives before the handler below
        // is created, or after onDestroy, sends nothing.
        getTaskDetail();
        // The no-argument Handler binds to the looper of the thread running initData, so the tab
        // visibility changes run on that thread.
        taskHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Only messages with arg1 equal to 1 are acted on; that is the value getTaskDetail
                // sends after storing taskData.
                if(msg != null && msg.arg1 ==1){
                    if (taskData != null) {
                        task_tabs_container.setVisibility(View.VISIBLE);
                        // The distribution tab is always shown. Each optional tab is shown only
                        // when its flag is exactly 1, and any other value, such as 0 or 2, hides
                        // it.
                        rl_distribution.setVisibility(View.VISIBLE);
                        if(taskData.getShowZntj() == 1){
                            rl_recommend.setVisibility(View.VISIBLE);
                        }else {
                            rl_recommend.setVisibility(View.GONE);
                        }
                        if(taskData.getShowWdkh() == 1){
                            rl_customer.setVisibility(View.VISIBLE);
                        }else {
                            rl_customer.setVisibility(View.GONE);
                        }
                        if(taskData.getShowQygh() == 1){
                            rl_sea.setVisibility(View.VISIBLE);
                        }else {
                            rl_sea.setVisibility(View.GONE);
                        }
                        // The first tab's fragment is attached only after every tab's visibility
                        // is settled.
                        bindFrag(taskData);
                    }
                }
            }
        };
    }

    /**
     * 初始化Toolbar
     */
    private void initToolBar() {
        // The built-in title is blanked because the text goes into the custom tv_title view. An
        // empty or null title falls back to the default label.
        mToolBar.setTitle("");
        if (!TextUtils.isEmpty(this.title)) {
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText(this.title);
        } else {
            ((TextView) mToolBar.findViewById(R.id.tv_title)).setText("任务列表");
        }

        setSupportActionBar(mToolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        // 设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void setListener() {
        // All four tabs share this activity as their listener, and onClick tells them apart by
        // view id.
        rl_distribution.setOnClickListener(this);
        rl_sea.setOnClickListener(this);
        rl_customer.setOnClickListener(this);
        rl_recommend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_distribution: // 企业分配
                // On first click the fragment is built with only planKey in its arguments. Later
                // clicks reuse it, and bindFrag may replace its arguments with planKey and
                // planSource.
                if (distribution_frag == null) {
                    distribution_frag = new TaskDistributionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("planKey", this.planKey);
                    distribution_frag.setArguments(bundle);
                }
                showFragment(distribution_frag);
                break;
            case R.id.rl_sea: // 企业公海
                if (sea_frag == null) {
                    sea_frag = new TaskSeaFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("planKey", this.planKey);
                    sea_frag.setArguments(bundle);
                }
                showFragment(sea_frag);
                break;
            case R.id.rl_customer: // 我的客户
                if (customer_frag == null) {
                    customer_frag = new TaskCustomerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("planKey", this.planKey);
                    customer_frag.setArguments(bundle);
                }
                showFragment(customer_frag);
                break;
            case R.id.rl_recommend: // 智能推荐
                if (recommend_frag == null) {
                    recommend_frag = new TaskRecommendFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("planKey", this.planKey);
                    recommend_frag.setArguments(bundle);
                }
                showFragment(recommend_frag);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity; the item is still passed to super, and
        // super's return value is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment created so far receives every result, whichever one started the request,
        // so each fragment has to filter by requestCode itself. Fragments never created are
        // skipped.
        if (distribution_frag != null) {
            distribution_frag.onActivityResult(requestCode, resultCode, data);
        }
        if (sea_frag != null) {
            sea_frag.onActivityResult(requestCode, resultCode, data);
        }
        if (customer_frag != null) {
            customer_frag.onActivityResult(requestCode, resultCode, data);
        }
        if (recommend_frag != null) {
            recommend_frag.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 切换Fragment
     *
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Reselecting the tab already shown returns here, leaving the transaction uncommitted and
        // the tab styling untouched.
        if (current == fragment) {
            return;
        }

        if (current != null) {
            // A fragment is added to the container the first time it is shown and only shown after
            // that, so the container keeps every visited fragment hidden instead of re-creating
            // it.
            if (fragment.isAdded() == false) {
                // commitAllowingStateLoss lets the switch go through even after the activity's
                // state is saved, at the cost that such a change may not survive a state restore.
                ft.hide(current).add(R.id.task_fragment_container, fragment).commitAllowingStateLoss();
            } else {
                ft.hide(current).show(fragment).commitAllowingStateLoss();
            }
        } else {
            ft.add(R.id.task_fragment_container, fragment).commitAllowingStateLoss();
        }
        // 更改tabs的状态
        selectStyle(fragment);
        // current is updated after the commit is scheduled, so the next call hides this fragment.
        current = fragment;
    }

    /**
     * 更改默认导航栏布局状态
     *
     * @param fragment
     */
    private void selectStyle(Fragment fragment) {
        // The selected tab gets a bg_blue background and a light text colour, and the other three
        // get bg_task_tabs and text_black_4f. A fragment of none of the four types changes
        // nothing.
        if (fragment instanceof TaskDistributionFragment) {
            rl_distribution.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue));
            tv_distribution.setTextColor(ContextCompat.getColor(this, R.color.text_white));

            rl_sea.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_sea.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));

            rl_customer.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_customer.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));

            rl_recommend.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_recommend.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));
        }
        if (fragment instanceof TaskSeaFragment) {
            rl_distribution.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_distribution.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));

            rl_sea.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue));
            tv_sea.setTextColor(ContextCompat.getColor(this, R.color.text_white));

            rl_customer.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_customer.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));

            rl_recommend.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_recommend.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));
        }
        if (fragment instanceof TaskCustomerFragment) {
            rl_distribution.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_distribution.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));

            rl_sea.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_sea.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));

            rl_customer.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue));
            tv_customer.setTextColor(ContextCompat.getColor(this, R.color.text_white));

            rl_recommend.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_recommend.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));
        }
        if (fragment instanceof TaskRecommendFragment) {
            rl_distribution.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_distribution.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));

            rl_sea.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_sea.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));

            rl_customer.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            tv_customer.setTextColor(ContextCompat.getColor(this, R.color.text_black_4f));

            rl_recommend.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue));
            tv_recommend.setTextColor(ContextCompat.getColor(this, R.color.bg_white));
        }
    }

    /**
     * 获取任务标签
     */
    private void getTaskDetail() {
        // The reply from the shared mission/detail endpoint is parsed as tab data. planKey may be
        // null, which HashMap accepts as a value.
        Map<String, String> params = new HashMap<String, String>();
        params.put("planKey",this.planKey);
        params.put("dataType", "-1");
        params.put("planSource", String.valueOf(this.planSource));
        IRequest.post(this, "/teldetoCellPhone/mission/detail", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                TaskLabelResponse response = GsonUtils.object(json, TaskLabelResponse.class);
                Log.d("teldetoEnterprisep" , "-----task--标题--" +json);
                // Only code 10000 is handled. A null parse result, a blank code or any other code
                // leaves the screen unchanged and shows no message.
                if (response != null && !TextUtils.isEmpty(response.getCode())) {
                    if (response.getCode().equals("10000")) {
                        if (response.getData() != null) {
                            taskData = response.getData();
                            // taskData is stored before the message is sent because the handler
                            // reads the field, not the message contents.
                            Message msg = new Message();
                            msg.arg1 = 1;
                            if(taskHandler != null){
                                taskHandler.sendMessage(msg);
                            }
                        }else {
                            // A success code without data hides the whole tab bar.
                            task_tabs_container.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Errors are reported to the user; the tabs and the content keep their current state.
            @Override
            public void onError(String msg) {
                Toast.makeText(TaskActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 绑定标签到对应Frag
     */
    private void bindFrag(TaskLabelResponse.TaskLabelData taskData){
        // Called from the handler after a successful reply, this makes the distribution tab
        // current. Unlike onClick, it sets arguments with both planKey and planSource on every
        // call, even on an existing instance.
        rl_distribution.setVisibility(View.VISIBLE);
        // 企业分配
        if (distribution_frag == null) {
            distribution_frag = new TaskDistributionFragment();
        }
        Bundle bundle1 = new Bundle();
        bundle1.putString("planKey", planKey);
        bundle1.putString("planSource", String.valueOf(planSource));
        distribution_frag.setArguments(bundle1);
        // Uses the same add-or-show choice as showFragment. current is assigned directly
        // afterwards, so a later tab click hides this fragment.
        if (current != null) {
            if (distribution_frag.isAdded() == false) {
                getSupportFragmentManager().beginTransaction().hide(current).add(R.id.task_fragment_container, distribution_frag).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().hide(current).show(distribution_frag).commitAllowingStateLoss();
            }
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.task_fragment_container, distribution_frag).commitAllowingStateLoss();
        }
        current = distribution_frag;

    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped and the handler is nulled, so a reply arriving after
        // destruction queues nothing and triggers no tab update.
        if(taskHandler != null){
            taskHandler.removeCallbacksAndMessages(null);
            taskHandler = null;
        }
        super.onDestroy();
    }
}

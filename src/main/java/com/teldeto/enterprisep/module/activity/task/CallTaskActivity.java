/*
 * Hosts three task tabs (in progress, completed, two-call) as Fragmentation root fragments in one
 * container and switches between them when a tab header is tapped. initFragment either creates all
 * three and loads them together, or, when the fragment manager already holds them after a
 * recreation, reuses those instances so none are duplicated. selectStyle recolours the three
 * headers to mark the chosen tab. getTaskState runs in initData and again on every resume; it asks
 * the server for counts and toggles the red dots on the in-progress and two-call headers. Activity
 * results are passed on to the in-progress and completed fragments.
 */
package com.teldeto.enterprisep.module.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.TaskStateResponse;
import com.teldeto.enterprisep.module.adapter.task.TaskCompleteFragment;
import com.teldeto.enterprisep.module.adapter.task.TaskConductFragment;
import com.teldeto.enterprisep.module.adapter.task.TaskTwoCallFragment;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 任务页
 */
public class CallTaskActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private RelativeLayout rl_conduct;
    private RelativeLayout rl_complete;
    private RelativeLayout rl_twocall;
    private TextView tv_complete;
    private TextView tv_conduct;
    private TextView tv_twocall;
    /**
     * Red dot on the two-call header, shown while the server reports a positive two-call count.
     */
    private View v_twocall_msg;
    /**
     * Red dot on the in-progress header, shown when any of the unread-plan, cloud-call or
     * message-call counts is above zero.
     */
    private View v_conduct_msg;


    private final Handler taskHandler = new Handler();
    private Toolbar mToolBar;
    /**
     * Typed references to slots FIRST and SECOND, kept so onActivityResult can forward to them;
     * both are null until initFragment runs.
     */
    private TaskConductFragment conduct_frag;
    private TaskCompleteFragment complete_frag;
    /**
     * Slot FIRST holds the in-progress fragment, slot SECOND the completed one and slot THIRD the
     * two-call one. The casts in initFragment depend on this order.
     */
    private ISupportFragment[] mFragments = new ISupportFragment[3];


    /**
     * Indices into mFragments. FIRST is also the tab shown when the fragments are first loaded.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;


    @Override
    protected int setContentView() {
        return R.layout.activity_call_task;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    }

    @Override
    public void initData() {
        // initFragment calls selectStyle, which needs the tab views found in initView to be
        // non-null.
        initToolBar();
        initFragment();

        getTaskState();
    }


    /**
     * 初始化Toolbar 设置左侧按钮与标题
     */
    private void initToolBar() {
        // The visible title is the custom tv_title view; the toolbar's own title is blanked so
        // only tv_title carries text.
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.title_task_call);
        mToolBar.setTitle("");
        setSupportActionBar(mToolBar);
        // Together these show the up arrow, whose press arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The up arrow closes this screen; the item is still passed to the superclass afterwards.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void initFragment() {
        // After a recreation the fragment manager already holds the restored fragments, so finding
        // the in-progress one decides between building new instances and reusing the existing
        // ones.
        ISupportFragment task_frag = findFragment(TaskConductFragment.class);
        if (task_frag == null) {
            mFragments[FIRST] = TaskConductFragment.newInstance();
            mFragments[SECOND] = TaskCompleteFragment.newInstance();
            mFragments[THIRD] = new TaskTwoCallFragment();
            // Loads all three into call_task_fragment_container at once and shows the one at index
            // FIRST, leaving the other two hidden until showHideFragment selects them.
            loadMultipleRootFragment(R.id.call_task_fragment_container, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD]);
        } else {
            mFragments[FIRST] = task_frag;
            // Each fragment is looked up by class; a slot stays null if that fragment is not
            // found.
            mFragments[SECOND] = findFragment(TaskCompleteFragment.class);
            mFragments[THIRD] = findFragment(TaskTwoCallFragment.class);
        }
        // On first creation task_frag is still null, so no branch in selectStyle matches and the
        // headers keep their layout colours; on reuse the in-progress header is styled as
        // selected.
        selectStyle(task_frag);
        // The casts rely on the slot order set above; the two-call fragment has no typed field.
        conduct_frag = (TaskConductFragment) mFragments[FIRST];
        complete_frag = (TaskCompleteFragment) mFragments[SECOND];
    }


    @Override
    protected void setListener() {
        // All three headers share onClick, which dispatches by view id.
        rl_conduct.setOnClickListener(this);
        rl_complete.setOnClickListener(this);
        rl_twocall.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_conduct:
                // showHideFragment shows the given fragment and hides the one currently shown,
                // then the headers are recoloured to match.
                showHideFragment(mFragments[FIRST]);
                selectStyle(mFragments[FIRST]);
                break;
            case R.id.rl_complete:
                showHideFragment(mFragments[SECOND]);
                selectStyle(mFragments[SECOND]);
                break;
            case R.id.rl_twocall:
                showHideFragment(mFragments[THIRD]);
                selectStyle(mFragments[THIRD]);
                break;
        }
    }

    /**
     * Matches by fragment class, not by slot: the chosen tab gets the bg_blue background and the
     * other two get the bg_task_tabs background with text_black_af text. A null or unrecognised
     * fragment changes nothing.
     */
    private void selectStyle(ISupportFragment frag) {
        if (frag instanceof TaskConductFragment) {
            tv_conduct.setTextColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
            rl_conduct.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue));

            tv_complete.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_complete.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));

            tv_twocall.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_twocall.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
        }

        if (frag instanceof TaskCompleteFragment) {
            tv_conduct.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_conduct.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));

            tv_complete.setTextColor(ContextCompat.getColor(this, R.color.text_white));
            rl_complete.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_blue));

            tv_twocall.setTextColor(ContextCompat.getColor(this, R.color.text_black_af));
            rl_twocall.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_task_tabs));
        }

        if (frag instanceof TaskTwoCallFragment) {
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
        // Re-queries the dot counts each time the activity comes to the foreground, then logs the
        // phone_task analytics event through Umeng.
        getTaskState();

        MobclickAgent.onEvent(this, "phone_task", "phone_task");
    }

    /**
     * 查询任务状态，更新红点提示
     */
    private void getTaskState() {
        // Without a user id no request is sent, and the dots keep whatever state they already
        // have.
        if (TextUtils.isEmpty(userid)) return;
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userid);

        IRequest.get(this, RequestPathConfig.G_HOME_RED, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // A response that does not parse leaves the dots untouched; a code other than
                // 10000 only shows the server message, if there is one.
                TaskStateResponse stateModel = GsonUtils.object(response, TaskStateResponse.class);
                if (stateModel != null) {
                    if (!TextUtils.isEmpty(stateModel.getCode()) && stateModel.getCode().equals("10000")) {
                        if (stateModel.getData1() != null) {
                            // For example, a twiceCallCount of 0 hides the two-call dot even if an
                            // earlier query had shown it.
                            if (stateModel.getData1().getTwiceCallCount() > 0) {
                                v_twocall_msg.setVisibility(View.VISIBLE);
                            } else {
                                v_twocall_msg.setVisibility(View.GONE);
                            }

                            // Counts of 0, 2 and 0 for unread plans, cloud calls and message calls
                            // still show the dot, because a single positive count is enough.
                            if (stateModel.getData1().getPlanNotReadCount() > 0 || stateModel.getData1().getCloudCallCount() > 0 || stateModel.getData1().getMsgCallCount() > 0) {
                                v_conduct_msg.setVisibility(View.VISIBLE);
                            } else {
                                v_conduct_msg.setVisibility(View.GONE);
                            }

                        }


                    } else {
                        if (!TextUtils.isEmpty(stateModel.getMessage())) {
                            MSToast.show(CallTaskActivity.this, stateModel.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                // A failed request only shows a network toast; the dots are left as they were.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach only the in-progress and completed fragments; each one is skipped while
        // its field is still null.
        if (conduct_frag != null) {
            conduct_frag.onActivityResult(requestCode, resultCode, data);
        }
        if (complete_frag != null) {
            complete_frag.onActivityResult(requestCode, resultCode, data);
        }
    }
}

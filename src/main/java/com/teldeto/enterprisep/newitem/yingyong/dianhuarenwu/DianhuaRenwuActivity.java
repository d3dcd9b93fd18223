/*
 * Shows the server's list of phone tasks with status "1", with a search box, pull-to-refresh, and
 * tiles that open lists of other statuses. getDinahuaRenwu is the single loader: onResume,
 * pull-to-refresh and every search edit call it, and its callback decides whether the list or the
 * empty image shows and whether the list is sized to three rows or to all of them. The text of
 * tv_speed doubles as the expand/collapse state, so the loader, onClick and collapseList all read
 * it to decide what to do. renwulist, replaced on each successful load, backs both the adapter and
 * item-click lookups.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.DianhuaReenWuList;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.DragFloatActionButton;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DianhuaRenwuActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LinearLayout mLlSearch;
    private VerScroListView mLvJinxing;
    private LLMediumTextView mTvJinxing;
    private ImageView mWurenwu;
    private RelativeLayout mRlYiguoqi;
    private RelativeLayout mRlWeikaishi;
    private RelativeLayout mRlYiwancheng;
    private RelativeLayout mRlYizhongzhi;
    private RelativeLayout rlYijiehsu;
    private AddTaskPopup taskPopup;
    private DragFloatActionButton mLianxuWaihu;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private JinXiangAdapter jinXiangAdapter;
    /**
     * Latest task page from a successful load; item clicks and the expand toggle index into it, so
     * it is null until the first successful response arrives.
     */
    private List<DianhuaReenWuList.DataBean.PageBean> renwulist;
    private EditText mTvSearch;
    private TextView mTvSpeed;
    /**
     * Current search text; the loader sends it only when non-empty and compares it against each
     * response's snapshot to drop stale results.
     */
    private String planName;//任务名称查询


    @Override
    protected int setContentView() {
        return R.layout.activity_yingyong_dianhuarenwu;
    }

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);//标题
        mLlSearch = (LinearLayout) findViewById(R.id.ll_search);
        mLvJinxing = (VerScroListView) findViewById(R.id.lv_jinxing);
        mTvJinxing = (LLMediumTextView) findViewById(R.id.tv_jinxing);
        mWurenwu = (ImageView) findViewById(R.id.wurenwu);
        mRlYiguoqi = (RelativeLayout) findViewById(R.id.rl_yiguoqi);
        mRlWeikaishi = (RelativeLayout) findViewById(R.id.rl_weikaishi);
        mRlYiwancheng = (RelativeLayout) findViewById(R.id.rl_yiwancheng);
        mRlYizhongzhi = (RelativeLayout) findViewById(R.id.rl_yizhongzhi);
        rlYijiehsu = (RelativeLayout) findViewById(R.id.rl_yijiehsu);
        rlYijiehsu.setOnClickListener(this);
        mRlWeikaishi.setOnClickListener(this);
        mRlYiwancheng.setOnClickListener(this);
        mRlYizhongzhi.setOnClickListener(this);
        mRlYiguoqi.setOnClickListener(this);
        // Created once here and reused by every tap on the floating button.
        taskPopup = new AddTaskPopup(this);  //添加任务的弹框
        mLianxuWaihu = (DragFloatActionButton) findViewById(R.id.lianxu_waihu);
        mLianxuWaihu.setOnClickListener(this);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);//刷新
        // Pull-to-refresh reruns the same loader, whose callbacks end the refresh animation.
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDinahuaRenwu();
            }
        });
        mTvSearch = (EditText) findViewById(R.id.tv_search);//搜索
        mTvSpeed = (TextView) findViewById(R.id.tv_speed);
        mTvSpeed.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("电话任务");
        jinXiangAdapter = new JinXiangAdapter(this);
        mLvJinxing.setAdapter(jinXiangAdapter);
        taskPopup.setListener(new AddTaskPopup.DialogOnClickListener() {
            @Override
            public void onClick(View view, int id) {
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        mLvJinxing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes renwulist directly, relying on the adapter showing that list in
                // order, since the loader hands the adapter this same list.
                DianhuaReenWuList.DataBean.PageBean pageBean = renwulist.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("planId", pageBean.getPlanId());
                bundle.putString("planName", pageBean.getPlanName());
                bundle.putString("jinxingType","jinxingType");
                UIAppManager.start(DianhuaRenwuActivity.this, RenWuXqActivity.class, bundle);
            }
        });

        mTvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit reloads with the new text as planName; requests still in flight from
                // earlier keystrokes are discarded in their callbacks by the snapshot check in the
                // loader.
                String keyword = mTvSearch.getText().toString();
                if (keyword.equals(charSequence.toString())) {
                    planName = keyword;
                    getDinahuaRenwu();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings the list up to date after returning from the detail or
        // status screens.
        getDinahuaRenwu();
    }

    //查询电话任务列表
    private void getDinahuaRenwu() {
        Map<String, String> map = new HashMap<>();
        // Fixed query of status "1" with one page of at most 100 rows, so tasks beyond the first
        // 100 are not fetched; the status tiles in onClick open RenwuTypeActivity with "2" to "5"
        // instead.
        map.put("status", "1");
        map.put("pageIndex", "1");
        map.put("pageSize", "100");
        if (!TextUtils.isEmpty(planName)) {
            map.put("planName", planName);
        }
        // Snapshot of the search term this request was sent with. planName is reassigned on each
        // keystroke, so a callback whose snapshot no longer equals it belongs to an older search
        // and returns before touching any view. Example: typing "a" then "ab" sends two requests;
        // if the "a" response arrives last, requestName "a" differs from planName "ab" and that
        // response is ignored.
        final String requestName = planName;
        IRequest.post(this, RequestPathConfig.QUERYTASKPAGE, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.equals(requestName, planName)) {
                    return;
                }
                DianhuaReenWuList dianhuaReenWuList = GsonUtils.object(response, DianhuaReenWuList.class);
                // Code "10000" is the only success case handled; any other code shows the same
                // empty state as an empty list.
                if (dianhuaReenWuList.getCode().equals("10000")) {
                    renwulist = dianhuaReenWuList.getData().getPage();
                    if (renwulist != null && renwulist.size() > 0) {
                        mLvJinxing.setVisibility(View.VISIBLE);
                        mWurenwu.setVisibility(View.GONE);
                        jinXiangAdapter.setWuLists(renwulist);
                        mTvJinxing.setText("进行中的任务(" + renwulist.size() + ")");
                        // More than three tasks shows the expand toggle. If its label already
                        // reads "合并" (expanded), both views are resized for the new count, e.g. 5
                        // tasks give 5 × 74 = 370 dp; with any other label the collapsed height is
                        // left as it is.
                        if (renwulist.size() > 3) {
                            mTvSpeed.setVisibility(View.VISIBLE);
                            if (mTvSpeed.getText().toString().equals("合并")) {
                                resetHeight(mLvJinxing, renwulist.size(), 74);
                                resetHeight(mSwipeToLoadLayout, renwulist.size(), 74);
                            }
                        } else {
                            mTvSpeed.setVisibility(View.GONE);
                            // Three or fewer tasks hides the toggle and, if the list was expanded,
                            // shrinks it back through collapseList.
                            collapseList();
                        }
                    } else {
                        mTvJinxing.setText("进行中的任务");
                        mTvSpeed.setVisibility(View.GONE);
                        mLvJinxing.setVisibility(View.GONE);
                        mWurenwu.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvJinxing.setText("进行中的任务");
                    mTvSpeed.setVisibility(View.GONE);
                    mLvJinxing.setVisibility(View.GONE);
                    mWurenwu.setVisibility(View.VISIBLE);

                }
                // Ends the pull-to-refresh animation once the views reflect the response.
                mSwipeToLoadLayout.finishRefresh();
            }

            @Override
            public void onError(String error) {
                if (!TextUtils.equals(requestName, planName)) {
                    return;
                }
                // A failed request shows the same empty state as an empty result, hiding the list
                // view, and then adds a toast.
                mTvJinxing.setText("进行中的任务");
                mTvSpeed.setVisibility(View.GONE);
                mLvJinxing.setVisibility(View.GONE);
                mWurenwu.setVisibility(View.VISIBLE);
                mSwipeToLoadLayout.finishRefresh();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");

            }
        });
    }

    @Override
    public void onClick(View view) {
        // A new bundle per click; only the status-tile branches fill it, each passing its own
        // status code to the same RenwuTypeActivity.
        Bundle mBundle = new Bundle();
        if (view.getId() == R.id.iv_left) {
            finish();
        } else if (view.getId() == R.id.rl_yiguoqi) {
            // expired tasks: no action
        } else if (view.getId() == R.id.rl_weikaishi) {
            mBundle.putString("status", "2");
            UIAppManager.start(DianhuaRenwuActivity.this, RenwuTypeActivity.class, mBundle);
        } else if (view.getId() == R.id.rl_yiwancheng) {
            mBundle.putString("status", "3");
            UIAppManager.start(DianhuaRenwuActivity.this, RenwuTypeActivity.class, mBundle);
        } else if (view.getId() == R.id.rl_yizhongzhi) {
            mBundle.putString("status", "4");
            UIAppManager.start(DianhuaRenwuActivity.this, RenwuTypeActivity.class, mBundle);
        } else if (view.getId() == R.id.rl_yijiehsu) {
            mBundle.putString("status", "5");
            UIAppManager.start(DianhuaRenwuActivity.this, RenwuTypeActivity.class, mBundle);
        } else if (view.getId() == R.id.lianxu_waihu) {
            taskPopup.showAddTaskPop();
        } else if (view.getId() == R.id.tv_speed) {
            // The label "显示更多" means collapsed: switch it to "合并", size both views to every row,
            // e.g. 8 tasks give 8 × 74 = 592 dp, and tell the adapter to open up. Any other label
            // collapses instead.
            if (mTvSpeed.getText().toString().equals("显示更多")) {
                mTvSpeed.setText("合并");
                resetHeight(mLvJinxing, renwulist.size(), 74);
                resetHeight(mSwipeToLoadLayout, renwulist.size(), 74);
                jinXiangAdapter.setZhanKai("openup");
            } else {
                collapseList();
            }
        }
    }


    /**
     * Sets a fixed height of page × height dp, converted to pixels by ViewUtil.dip2px, on the
     * view's existing layout params, so the view must already have layout params. Example: page 3
     * and height 74 give 222 dp.
     */
    private void resetHeight(final ViewGroup view, int page, int height) {
        int heightInt = page * height;
        int dp2px = ViewUtil.dip2px(this, heightInt);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = dp2px;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Acts only when expanded ("合并"): it restores "显示更多", sets both views to 3 × 74 = 222 dp, and
     * clears the adapter's expanded flag with null. When the list is already collapsed it does
     * nothing, which lets the loader call it without checking first.
     */
    private void collapseList() {
        if (mTvSpeed.getText().toString().equals("合并")) {
            mTvSpeed.setText("显示更多");
            resetHeight(mLvJinxing, 3, 74);
            resetHeight(mSwipeToLoadLayout, 3, 74);
            jinXiangAdapter.setZhanKai(null);
        }
    }

}

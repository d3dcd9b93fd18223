/*
 * Shows the customers of one call plan, named by the "planId" intent extra, in two tabs: the
 * waiting tab asks the server for planCallStatus "1" and the called tab asks for "0". A tab switch
 * or pull-to-refresh replaces showList with a new list and loads page 1, while load-more fetches
 * the next page of 20 and appends it. Each reply is matched to the list it was started for, so a
 * reply that arrives after showList was replaced is dropped. Tapping a row's phone icon saves the
 * dial details to the cache and the local database, then starts the call through CallUtils.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.response.RenWuDataList;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZiDongLianXuActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private TextView mTvShijian;
    private TextView mTvQingkong;
    private RecyclerView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private ZiDongListAdapter listAdapter;
    private TextView mTvFangqi;
    private ZiDongDaoJiPop ziDongDaoJiPop;
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 whenever showList is
     * replaced and stepped back after a failed load-more.
     */
    private int pageIndex;
    private String planId;
    /**
     * Filter sent as planCallStatus: "1" for the waiting tab and "0" for the called tab. It is
     * left out of the request when empty.
     */
    private String planCallStatus;
    private TextView mTvDaiboda;
    private RelativeLayout mLlDaiboda;
    private TextView mTvYioboda;
    private RelativeLayout mLlYiboda;
    /**
     * Rows loaded so far for the current tab. Assigning a new instance marks a new load, and
     * getRenWuXiangqing compares identities to discard replies meant for an older instance.
     */
    private List<CustomerModel> showList;

    @Override
    protected int setContentView() {
        return R.layout.activity_dianhua_lianxu;
    }


    @Override
    protected void initView() {
        super.initView();
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mLlDaiboda = (RelativeLayout) findViewById(R.id.ll_daiboda);
        mTvDaiboda = (TextView) findViewById(R.id.tv_daiboda);
        mLlYiboda = (RelativeLayout) findViewById(R.id.ll_yiboda);
        mTvYioboda = (TextView) findViewById(R.id.tv_yioboda);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
        mSwipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        mTvShijian = (TextView) findViewById(R.id.tv_shijian);
        mTvQingkong = (TextView) findViewById(R.id.tv_qingkong);
        mTvFangqi = (TextView) findViewById(R.id.tv_bohao);

        mLlYiboda.setOnClickListener(this);
        mLlDaiboda.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        super.setListener();

        initRefresh();


        // Needs listAdapter and ziDongDaoJiPop, which initData creates; if this ran before them,
        // these calls would throw NullPointerException.
        listAdapter.setListener(new ZiDongListAdapter.cellItemListener() {
            @Override
            public void cellCickItem(int i, CustomerModel model) {
                // 20 is the only type the adapter sends, and it means a tap on the phone icon.
                if (i == 20) {
                    TaskCallModel taskCallModel = new TaskCallModel(); // 存储临时的拨号内容
                    taskCallModel.setPlanId(planId);
                    taskCallModel.setActState(model.getActState());
                    taskCallModel.setDataSoure(1);
                    taskCallModel.setModel(model);
                    // Saved before the call starts, keyed by the phone number in both the cache
                    // and the local table.
                    CacheManager.saveTaskCallModel(model.getCellPhone(), taskCallModel);
                    GreenDaoUtils.insertTaskCallTable(model.getCellPhone(), GsonUtils.toJson(taskCallModel));  // 本地数据库保存
                    // A clone carries dataType and planId into the call, so the row held in
                    // showList keeps its own values.
                    CustomerModel cloneModel = model.clone();
                    cloneModel.setDataType(1);
                    cloneModel.setPlanId(planId);
                    if (!TextUtils.isEmpty(model.getCellPhone())) {
                        // The id passed is the clue id when it is non-empty; otherwise it is the
                        // customer id.
                        CallUtils.callWithTaskPhone(ZiDongLianXuActivity.this, model.getCellPhone(), model.getCustomerName(), true,
                                !TextUtils.isEmpty(model.getClueId()) ? model.getClueId() : model.getId(), "yes",
                                cloneModel);
                    }
                }
            }
        });

        ziDongDaoJiPop.setListener(new ZiDongDaoJiPop.ZidongDaoJiListener() {
            @Override
            public void daojishiClick(int shijian) {
                // Shows the interval picked in the countdown popup, so 15 becomes "15秒".
                mTvShijian.setText(shijian + "秒");
            }
        });
    }

    private void initRefresh() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Replacing the list, rather than clearing it, makes any reply still in flight for
                // the old list be ignored.
                showList = new ArrayList<>();
                pageIndex = 1;
                getRenWuXiangqing();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before the request; onError steps it back if that page fails.
                pageIndex += 1;
                getRenWuXiangqing();
            }
        });
    }


    /*
     * 获取任务的列表
     * */
    private void getRenWuXiangqing() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("planId", planId);
        parmas.put("pageIndex", pageIndex + "");
        parmas.put("pageSize", "20");
        if (!TextUtils.isEmpty(planCallStatus)) {
            parmas.put("planCallStatus", planCallStatus);
        }

        // Records which list this request belongs to. If a tab switch or refresh assigns a new
        // showList before the reply arrives, the reply is dropped instead of being appended to the
        // new tab's rows.
        final List<CustomerModel> requestList = showList;
        IRequest.post(ZiDongLianXuActivity.this, RequestPathConfig.QUERYTASKCUSTOMERS, parmas).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                if (requestList != showList) {
                    return;
                }
                RenWuDataList renWuDataList = GsonUtils.object(result, RenWuDataList.class);
                List<CustomerModel> yibodaList = new ArrayList<>();
                // Only code "10000" adds rows; any other code leaves showList as it was.
                if (renWuDataList.getCode().equals("10000")) {
                    if (renWuDataList.getData().getPage() != null && renWuDataList.getData().getPage().size() > 0) {
                        showList.addAll(renWuDataList.getData().getPage());
                        // Counts over every page loaded for this tab, not just the page just
                        // received.
                        for (int i = 0; i < showList.size(); i++) {
                            if (showList.get(i).getPlanCallStatus() != null) {
                                // Status 0 is called (1 is waiting, as in RenWuXqActivity). A
                                // null status is counted as waiting.
                                if (showList.get(i).getPlanCallStatus() == 0) {
                                    yibodaList.add(showList.get(i));
                                }
                            }
                        }
                    }
                }
                // For example, 40 rows with 12 at status 0 show "待拨打(28)" and "已拨打(12)". A count
                // of zero shows the bare label. If the code is not "10000", the list is left
                // unchanged but the labels are still redrawn.
                int daiboda = showList.size() - yibodaList.size();
                mTvDaiboda.setText(daiboda > 0 ? "待拨打(" + daiboda + ")" : "待拨打");
                mTvYioboda.setText(yibodaList.size() > 0 ? "已拨打(" + yibodaList.size() + ")" : "已拨打");
                // Passes the same instance, so the adapter and showList share one list from here
                // on.
                listAdapter.setModels(showList);
                // Both are called because this one handler serves pull-to-refresh and load-more
                // alike.
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                if (requestList != showList) {
                    return;
                }
                // Only a failed load-more is rolled back, so the next pull-up retries the same
                // page; for example, a failed page 3 leaves pageIndex at 2. A failure on page 1
                // keeps it at 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();

        mTvTitle.setText("自动拨号连续外呼");

        mIvLeft.setOnClickListener(this);
        mTvShijian.setOnClickListener(this);
        mTvQingkong.setOnClickListener(this);
        mTvFangqi.setOnClickListener(this);

        mLlYiboda.setOnClickListener(this);
        mLlDaiboda.setOnClickListener(this);

        ziDongDaoJiPop = new ZiDongDaoJiPop(this);
        // Read before the first load below, which sends it as planId.
        planId = getIntent().getStringExtra("planId");

        listAdapter = new ZiDongListAdapter(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.setAdapter(listAdapter);

        // Opens on the waiting tab and starts its first page load.
        onClick(mLlDaiboda);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        } else if (v.getId() == R.id.tv_shijian) {
            ziDongDaoJiPop.showZiDongPop();
        } else if (v.getId() == R.id.ll_yiboda) {
            // Selects this tab, switches the filter to "0" and restarts from page 1 with a fresh
            // list, as the waiting branch below does with "1".
            mLlYiboda.setSelected(true);
            mLlDaiboda.setSelected(false);
            planCallStatus = "0";
            showList = new ArrayList<>();
            pageIndex = 1;
            getRenWuXiangqing();
        } else if (v.getId() == R.id.ll_daiboda) {
            mLlDaiboda.setSelected(true);
            mLlYiboda.setSelected(false);
            planCallStatus = "1";
            showList = new ArrayList<>();
            pageIndex = 1;
            getRenWuXiangqing();
        } else if (v.getId() == R.id.tv_qingkong) {
            // Empties the list in place. The adapter sees the change only if setModels has already
            // given it this same instance.
            showList.clear();
            listAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_bohao) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

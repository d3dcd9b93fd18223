/*
 * Shows the customers of one call plan as a paged list, filtered by call state, follow-up state,
 * an optional search keyword and a give-up flag. All of these are held in fields that
 * getRenWuXiangqing turns into request parameters. initData reads the plan from the intent and
 * makes the first request. Pull-to-refresh, the filter popup, search text and EventBus messages
 * all reset to page 1 and call that same method, while load-more moves to the next page. Each
 * response appends to showList and hands it to the adapter, and may start a follow-up request
 * through getYoushuju or searchAgainIfChanged. A selection mode lets the user tick customers and
 * send them to the give-up endpoint, and row taps open details, dial, or open the call result
 * screen.
 */
package com.teldeto.enterprisep.newitem.yingyong.dianhuarenwu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TaskCallModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.RenWuDataList;
import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.DragFloatActionButton;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.LLNormalTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenWuXqActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * 返回
     */
    private ImageView mIvLeft;

    /**
     * 标题
     */
    private LLMediumTextView mTvTitle;

    /**
     * 筛选按钮
     */
    private ImageView mIvRight;

    /**
     * Icon that enters selection mode; it is hidden while selection mode is on and shown again on
     * cancel.
     */
    private ImageView mIvRightLeft;

    /**
     * 列表刷新加载
     */
    private SmartRefreshLayout mSwipeToLoadLayout;

    /**
     * 列表
     */
    private RecyclerView mSwipeTarget;

    private RenWuListAdapter listAdapter;



    /**
     * 放弃操作栏
     */
    private RelativeLayout mRlFangqi;

    /**
     * "取消" text that leaves selection mode; it swaps visibility with mIvRightLeft.
     */
    private LLNormalTextView mTvRightLeft;

    /**
     * Search box; every text change may start a new keyword query through search.
     */
    private EditText mTvSearch;

    /**
     * Give-up button inside mRlFangqi; it collects the ticked customers before the reason popup
     * opens.
     */
    private TextView mTvFangqi;

    /**
     * Continuous dialing button; it is hidden in initView and nothing in this class shows it
     * again.
     */
    private DragFloatActionButton mLianxuWaihu;

    /**
     * 无任务时的占位图
     */
    private ImageView mWurenwu;

    /**
     * 哪个计划
     */
    private String planId;
    /**
     * 计划名字
     */
    private String planName;


    /**
     * Select-all toggle; its selected state decides whether every loaded row is ticked or
     * unticked.
     */
    private TextView mIvXuanze;

    /**
     * 搜索内容
     */
    private String keyword;
    /**
     * planCallStatus：1全部待拨,0全部已拨
     * planReceiveStatus：1已回访,0未回访
     */
    private String planCallStatus = "0", planReceiveStatus;
    /**
     * True while a search or getYoushuju request is running; the text watcher starts no new search
     * while it is set.
     */
    private boolean searching = false;
    /**
     * 防骚扰
     */
    private String planFlickScreen;
    /**
     * Give-up reason popup; its callback posts planCustomerIds, so those ids must be filled before
     * it is shown.
     */
    private FangQiPop fangQiPop;
    /**
     * Ids of the ticked customers, rebuilt on each give-up button click.
     */
    private List<String> planCustomerIds;
    /**
     * Intent extra; when it is present, an empty already-dialed page makes getYoushuju switch to
     * the pending list.
     */
    private String jinxingType;
    /**
     * Last page received while planCallStatus is "0", otherwise null; getYoushuju reads it to
     * detect an empty already-dialed result.
     */
    private List<CustomerModel> pageBeans;

    //启动参数传入的放弃状态
    private String giveUpStatus;


    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        super.initView();
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mIvRightLeft = findViewById(R.id.iv_right_left);
        mIvRight = findViewById(R.id.iv_right);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mSwipeTarget = findViewById(R.id.swipe_target);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mRlFangqi = findViewById(R.id.rl_fangqi);
        mTvRightLeft = findViewById(R.id.tv_right_left);
        mTvSearch = findViewById(R.id.tv_search);
        mTvFangqi = findViewById(R.id.tv_fangqi);
        mLianxuWaihu = findViewById(R.id.lianxu_waihu);
        mLianxuWaihu.setOnClickListener(this);
        mLianxuWaihu.setVisibility(View.GONE);
        mWurenwu = findViewById(R.id.wurenwu);

        mIvXuanze = findViewById(R.id.iv_xuanze);
        mIvXuanze.setOnClickListener(this);
        mTvFangqi.setOnClickListener(this);



        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvRightLeft.setOnClickListener(this);
        mTvRightLeft.setOnClickListener(this);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRightLeft.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.renwushaixuan);
        mIvRightLeft.setImageResource(R.mipmap.renwutubiao);
        mTvRightLeft.setText("取消");
        mTvRightLeft.setTextColor(Color.parseColor("#999999"));


        fangQiPop = new FangQiPop(RenWuXqActivity.this);

        renwuPopup = new RenwuPopup(RenWuXqActivity.this);
        // The popup starts with no jinxingType; getYoushuju sets it later, if the switch to
        // pending happens.
        renwuPopup.setJinxingType(null);

        renwuPopup.setListener(new RenwuPopup.RenWuListener() {
            @Override
            public void renwuClick(int type) {
                // Types 10 to 50 each set one filter and null the other two, so only one of them
                // is sent. For example, type 30 sends planReceiveStatus=1 and no planCallStatus.
                if (type == 10) {//全部待拨
                    planCallStatus = "1";
                    planReceiveStatus = null;
                    planFlickScreen = null;
                } else if (type == 20) {//全部已拨
                    planCallStatus = "0";
                    planFlickScreen = null;
                    planReceiveStatus = null;
                } else if (type == 30) {//已回访
                    planReceiveStatus = "1";
                    planFlickScreen = null;
                    planCallStatus = null;
                } else if (type == 40) {//未回访
                    planReceiveStatus = "0";
                    planFlickScreen = null;
                    planCallStatus = null;
                }else if(type==50){
                    planReceiveStatus = null;
                    planCallStatus = null;
                    planFlickScreen="0";
                }

                // autoRefresh runs the onRefresh listener from initRefresh, which resets showList
                // and pageIndex before requesting with the new filter.
                mSwipeToLoadLayout.autoRefresh();
            }
        });

        fangQiPop.setListener(new FangQiPop.fangqiListener() {
            @Override
            public void fangqiClick(String remark, String reason) {
                // Sends the plan, the ticked customer ids and the chosen reason and remark. A
                // "10000" code reloads the list, so the given-up customers drop out; any other
                // code shows the server message. The popup is dismissed in every outcome.
                Map map = new HashMap();
                map.put("planId", planId);
                map.put("planCustomerIds", planCustomerIds);
                map.put("giveUpReason", reason);
                map.put("giveUpRemark", remark);

                IRequest.post(RenWuXqActivity.this, RequestPathConfig.GIVEUPCALL, map).execute(new RequestListener() {
                    @Override
                    public void onSuccess(String content) {
                        BaseResponse response = GsonUtils.object(content,BaseResponse.class);
                        if(response.getCode().equals("10000")){
                            mSwipeToLoadLayout.autoRefresh();
                        }else{
                            MSToast.show(response.getMessage());
                        }
                        fangQiPop.dismiss();
                    }

                    @Override
                    public void onError(String error) {
                        fangQiPop.dismiss();
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
            }

        });

        mTvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = mTvSearch.getText().toString();
                // Only the first change seen while no request is running starts a search. Text
                // typed while a request is in flight is searched once that request returns.
                // searching is cleared only in the response callbacks of
                // getRenWuXiangqing.
                if (string.equals(s.toString()) && !searching) {//防止同时多次搜索
                    search(string);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_renwudetail;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            // Click handling is keyed on view id. Selection-mode entry and exit change the same
            // three views in opposite directions and tell the adapter 1 or -1.
            finish();
        } else if (v.getId() == R.id.iv_right) {//点击屏幕下放pop显示
            renwuPopup.showPartShadow(mIvRight);
        } else if (v.getId() == R.id.iv_right_left) {
            // Selection mode is not entered on an empty list, so the select-all and give-up
            // actions always have rows to work on.
            if (showList.size() <= 0) {//没数据不进入选择
                return;
            }
            mRlFangqi.setVisibility(View.VISIBLE);
            mTvRightLeft.setVisibility(View.VISIBLE);
            mIvRightLeft.setVisibility(View.GONE);
            listAdapter.setXuanze(1);

        } else if (v.getId() == R.id.tv_right_left) {
            mRlFangqi.setVisibility(View.GONE);
            mTvRightLeft.setVisibility(View.GONE);
            mIvRightLeft.setVisibility(View.VISIBLE);
            listAdapter.setXuanze(-1);
        } else if (v.getId() == R.id.iv_xuanze) {
            // Toggles the select-all state and then applies it to every row loaded so far. Rows
            // added later by load-more keep their own flag.
            mIvXuanze.setSelected(!mIvXuanze.isSelected());
            if (mIvXuanze.isSelected()) {//全选
                for (int i = 0; i < showList.size(); i++) {
                    showList.get(i).setRenwuselected(true);
                }
                listAdapter.notifyDataSetChanged();
            } else {//全不选
                for (int i = 0; i < showList.size(); i++) {
                    showList.get(i).setRenwuselected(false);
                }
                listAdapter.notifyDataSetChanged();

            }

        } else if (v.getId() == R.id.tv_fangqi) {
            // Scans all loaded rows for ticked ones. With none ticked, the user gets a toast and
            // the popup is not opened.
            planCustomerIds = new ArrayList<>();
            for (int i = 0; i < showList.size(); i++) {
                CustomerModel model = showList.get(i);
                if (model.isRenwuselected()) {
                    planCustomerIds.add(model.getId());
                }
            }

            if (planCustomerIds.size() <= 0) {
                MSToast.show("请选择放弃的客户");
                return;
            }

            fangQiPop.showFangqiPop();

        } else if (v.getId() == R.id.lianxu_waihu) {
            Bundle bundle = new Bundle();
            bundle.putString("planId", planId);
            // Continuous dialing screen; it receives only the plan id.
            UIAppManager.start(RenWuXqActivity.this, ZiDongLianXuActivity.class, bundle);
        }

    }

    @Override
    protected void initData() {
        super.initData();


        // planId and planName come only from the launching intent. planId is sent with every list
        // and give-up request.
        planId = getIntent().getStringExtra("planId");

        planName = getIntent().getStringExtra("planName");

        mTvTitle.setText(planName);

        jinxingType = getIntent().getStringExtra("jinxingType");

        // Registered here and unregistered in onDestroy, so refreshTaskCompany only receives
        // messages while this screen exists.
        registerEventBus();

        // A non-empty planStatus hides the filter and selection icons and fixes the query to
        // followed-up customers (planReceiveStatus 1, no call status).
        if (!TextUtils.isEmpty(getIntent().getStringExtra("planStatus"))) {//假如是历史任务
            mIvRight.setVisibility(View.GONE);
            mIvRightLeft.setVisibility(View.GONE);
            planReceiveStatus = "1";
            planCallStatus = null;
        }

        // The adapter is created here, so setListener, which uses listAdapter, must run after
        // initData.
        listAdapter = new RenWuListAdapter(RenWuXqActivity.this);

        giveUpStatus = getIntent().getStringExtra("giveUpStatus");

        // Any non-empty giveUpStatus extra is normalized to "1". It clears both status filters,
        // hides the icons and tells the adapter to render given-up rows.
        if (!TextUtils.isEmpty(giveUpStatus)) {
            mIvRight.setVisibility(View.GONE);
            mIvRightLeft.setVisibility(View.GONE);
            giveUpStatus = "1";
            planReceiveStatus = null;
            planCallStatus = null;
            listAdapter.setGiveUpStatus("1");
        }
        mSwipeTarget.setAdapter(listAdapter);

        initRefresh();

        // The list and page are set up only after the filter fields above, because the first
        // request reads them.
        showList = new ArrayList<>();
        pageIndex = 1;
        getRenWuXiangqing();


    }

    private List<CustomerModel> showList;


    @Override
    protected void setListener() {
        super.setListener();
        // Row callbacks are keyed by type: 10 toggles the tick, 30 opens details, 20 dials, 40
        // fills in a missing result, and 50 opens the result page.
        listAdapter.setListener(new RenWuListAdapter.cellItemListener() {
            @Override
            public void cellCickItem(int type, CustomerModel model) {
                if (type == 10) {//选择
                    model.setRenwuselected(!model.isRenwuselected());
                    listAdapter.notifyDataSetChanged();
                } else if (type == 30) {//去接通
                    TaskCallModel taskCallModel = new TaskCallModel();
                    taskCallModel.setPlanId(planId);
                    taskCallModel.setActState(model.getActState());

                    taskCallModel.setDataSoure(1);
                    taskCallModel.setModel(model);
                    Bundle bundle = new Bundle();
                    bundle.putString("number", model.getCellPhone());
                    // A customer without an id is passed on with only the number and task data.
                    if (!TextUtils.isEmpty(model.getId())) {
                        bundle.putString("id", model.getId());
                    }

                    // The plan id and data type 1 are set on the clone, not on the list item,
                    // before it travels in the bundle.
                    CustomerModel customerModel = model.clone();
                    customerModel.setDataType(1);
                    customerModel.setPlanId(planId);

                    bundle.putSerializable("taskData", customerModel);
                    bundle.putSerializable("taskModelData", taskCallModel);
                    bundle.putString("tasktype", "tasktype");

                    // When the list is showing given-up customers, this branch only fills the
                    // bundle and starts no screen. The details screen is opened only for the
                    // normal list.
                    if (!TextUtils.isEmpty(giveUpStatus)) {//说明从弃置过来的。。。
                        bundle.putString("giveUpStatus", giveUpStatus);
                        bundle.putString("type", giveUpStatus);

                        if (!TextUtils.isEmpty(model.getId())) {
                            bundle.putString("gonghaiId", model.getId());
                            bundle.putString("customerId", model.getId());
                        }


                    } else {
                        UIAppManager.start(RenWuXqActivity.this, PContactsDetailsActivity.class, bundle);
                    }
                } else if (type == 20) {//呼叫
                    TaskCallModel taskCallModel = new TaskCallModel();
                    taskCallModel.setPlanId(planId);
                    taskCallModel.setActState(model.getActState());
                    taskCallModel.setDataSoure(1);
                    taskCallModel.setModel(model);
                    // The task context is stored against the phone number, both in the cache and
                    // in the GreenDao table, before dialing. This lets a later call-result step
                    // look it up by number.
                    CacheManager.saveTaskCallModel(model.getCellPhone(), taskCallModel);

                    GreenDaoUtils.insertTaskCallTable(model.getCellPhone(), GsonUtils.toJson(taskCallModel));

                    CustomerModel customerModel = model.clone();
                    customerModel.setDataType(1);
                    customerModel.setPlanId(planId);
                    if (!TextUtils.isEmpty(model.getCellPhone())) {
                        // No call is made for a row with an empty phone number. The clue id is
                        // passed when present, otherwise the customer id.
                        CallUtils.callWithTaskPhone(RenWuXqActivity.this, model.getCellPhone(), model.getCustomerName(), true, !TextUtils.isEmpty(model.getClueId()) ? model.getClueId() : model.getId(), "yes", customerModel);
                    }
                } else if (type == 40) {//补填结果
                    Intent intent = new Intent(RenWuXqActivity.this, PCallResultActivity.class);
                    intent.putExtra("number", model.getCellPhone());
                    intent.putExtra("type", "uncommit_result");
                    intent.putExtra("name", model.getCustomerName());
                    // When PhoneUtil.plan_phone_show() is false, the result screen is asked to
                    // hide the number.
                    if (!PhoneUtil.plan_phone_show()) {
                        intent.putExtra("needHide", true);
                    }
                    startActivity(intent);
                } else if (type == 50) {
                    //去结果页面
                    Intent intent = new Intent(RenWuXqActivity.this, PCallResultActivity.class);
                    // Unlike type 40, the details go in a nested bundle under the "content" extra,
                    // while needHide stays a top-level extra.
                    Bundle bundle = new Bundle();
                    bundle.putString("number", model.getCellPhone());

                    //调用结果需要
                    bundle.putString("name", model.getCustomerName());
                    bundle.putString("planid", model.getPlanId());
                    bundle.putString("cusid", model.getId());
                    bundle.putString("tasktype", "tasktype");
                    if (!PhoneUtil.plan_phone_show()) {
                        intent.putExtra("needHide", true);
                    }
                    intent.putExtra("content", bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * One-based page number sent with each request. Load-more increments it, and a failed request
     * rolls it back.
     */
    private int pageIndex;

    private RenwuPopup renwuPopup;

    /**
     * 刷新加载
     */
    private void initRefresh() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A fresh list is created on refresh, while the EventBus and search paths clear
                // the existing list in place. Either way, the next response fills it from page 1.
                showList = new ArrayList<>();
                pageIndex = 1;
                getRenWuXiangqing();

            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails, onError moves it
                // back so the next load-more asks for the same page again.
                pageIndex++;
                getRenWuXiangqing();
            }
        });
    }

    /**
     * 接收 eventbus 消息后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTaskCompany(String msg) {
        // The "callLog" and "renwuSubmit" messages both reload from page 1 with the current
        // filters and keyword; other strings are ignored.
        if (!TextUtils.isEmpty(msg) && "callLog".equals(msg)) {
            Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + msg);
            showList.clear();
            pageIndex = 1;
            getRenWuXiangqing();
        } else if (!TextUtils.isEmpty(msg) && "renwuSubmit".equals(msg)) {//任务提交后，更新任务列表
            showList.clear();
            pageIndex = 1;
            getRenWuXiangqing();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }


    /**
     * 获取任务详情
     */
    private void getRenWuXiangqing() {

        // Page size is fixed at 50. Each optional filter is added only when it is non-empty, so a
        // null filter leaves that parameter out entirely.
        Map map = new HashMap();
        map.put("planId", planId);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "50");

        if (!TextUtils.isEmpty(planCallStatus)) {//待拨,选择是已拨
            map.put("planCallStatus", planCallStatus);
        }
        if (!TextUtils.isEmpty(planReceiveStatus)) {//待拨（已回访，未回访）,选择是待拨
            map.put("planReceiveStatus", planReceiveStatus);
        }

        if (!TextUtils.isEmpty(keyword)) {//搜索关键字
            map.put("keyword", keyword);
        }

        if (!TextUtils.isEmpty(giveUpStatus)) {
            map.put("giveUpStatus", giveUpStatus);
        }


        if (!TextUtils.isEmpty(planFlickScreen)) {
            map.put("planFlickScreen", planFlickScreen);
        }
        IRequest.post(RenWuXqActivity.this, RequestPathConfig.QUERYTASKCUSTOMERS, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String content) {
                RenWuDataList model = GsonUtils.object(content, RenWuDataList.class);
                // Rows are appended only on code "10000" with a non-null page. Otherwise showList
                // is unchanged, but the views are still updated below.
                if (model.getCode().equals("10000")) {

                    if (model.getData().getPage() != null) {
                        if (model.getData().getPage().size() > 0) {
                            showList.addAll(model.getData().getPage());
                        }

                        // pageBeans keeps the page only for the already-dialed query. For example,
                        // status "0" with an empty page gives an empty pageBeans, which
                        // getYoushuju acts on.
                        if (planCallStatus != null && "0".equals(planCallStatus)) {
                            pageBeans = model.getData().getPage();
                        } else {
                            pageBeans = null;
                        }
                    }
                }

                // The placeholder image and the list are shown in turn, depending on whether any
                // row has been loaded.
                if (showList.size() > 0) {
                    mWurenwu.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                } else {
                    mWurenwu.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                }
                listAdapter.setPlanFlickScreen(planFlickScreen);
                listAdapter.setModels(showList);
                // Both finish calls are made, because this request may have come from either a
                // refresh or a load-more.
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();

                // searching is cleared before the follow-ups. getYoushuju may set it again for its
                // own request, in which case searchAgainIfChanged returns at once and the text
                // check waits for that response.
                searching = false;
                getYoushuju();
                searchAgainIfChanged();
            }

            @Override
            public void onError(String error) {
                // Page 1 is never rolled back below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                searching = false;
                searchAgainIfChanged();
            }
        });
    }

    /**
     * Catches text typed while a request was running. If the box now reads "ab" but the last
     * search used "a", this starts search("ab"); a null keyword is compared as "".
     */
    private void searchAgainIfChanged() {
        if (searching) {
            return;
        }
        String string = mTvSearch.getText().toString();
        if (!string.equals(keyword == null ? "" : keyword)) {
            search(string);
        }
    }

    /**
     * The flag is set first so text changes during the request start no parallel search. The list
     * is emptied and page 1 requested with the new keyword.
     */
    private void search(String string) {
        searching = true;
        keyword = string;
        showList.clear();
        pageIndex = 1;
        getRenWuXiangqing();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    /**
     * Only for screens opened with jinxingType. When the last already-dialed page was empty, it
     * switches to the pending filter (planCallStatus 1) and reloads from page 1. pageBeans is
     * reset to null, and the pending query leaves it null, so this runs at most once per empty
     * already-dialed result.
     */
    private void getYoushuju() {
        if (TextUtils.isEmpty(jinxingType)) {
            return;
        }
        if (pageBeans == null || pageBeans.size() > 0) {
            return;
        }

        searching = true;
        planCallStatus = "1";
        planReceiveStatus = null;
        renwuPopup.setJinxingType(jinxingType);
        listAdapter.setJinXingType(jinxingType);
        pageBeans = null;
        showList = new ArrayList<>();
        pageIndex = 1;
        getRenWuXiangqing();

    }
}

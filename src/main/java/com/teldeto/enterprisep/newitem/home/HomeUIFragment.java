/*
 * Builds the home screen's notice list, with one row per message category (system notices,
 * customers, work updates, phone tasks, schedule, quality checks), each showing its newest alert
 * and time. Each time the fragment becomes visible or is pulled to refresh, getMessagCount resets
 * the rows to placeholders, fills them from the last stored response, then requests fresh data. On
 * that data, loadData may chain a quality-notice request before the list is handed to the adapter.
 * Rows live in homeMap keyed by title, and initDataHomeNotica copies them into models, which the
 * item click handler indexes to open the matching screen. A row is flagged new by comparing its
 * time with the time cached through SPUtils under its title.
 */
package com.teldeto.enterprisep.newitem.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.HomeMessageResponse;
import com.teldeto.enterprisep.model.response.HomeNoticeModel;
import com.teldeto.enterprisep.model.response.NotifyListRes;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.home.quality.WeChatQualityActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.richeng.ScheduleActivtiy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeUIFragment extends BaseImmerBarFragment {

    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    private VerScroListView mLlTongzhi;
    private RelativeLayout mRlNet;
    private HomeNoticeAdapter noticeAdapter;
    /**
     * Rows are keyed by title. A LinkedHashMap keeps the order in which a title was first put, and
     * later puts for the same title replace the row without moving it, so the order in
     * setMessageEmaty fixes the display order across refreshes.
     */
    private LinkedHashMap<String, HomeNoticeModel> homeMap = new LinkedHashMap<>();
    private SmartRefreshLayout freshLayout;
    /**
     * Latest schedule items from loadData; only the list size and the first item's date are used
     * here.
     */
    private List<HomeMessageResponse.DataBean.ActBean> actBeans;

    public static HomeUIFragment newInstance() {
        Bundle args = new Bundle();

        HomeUIFragment fragment = new HomeUIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True when a login company is stored; this decides whether the work-update placeholder row is
     * added.
     */
    public static boolean belongCompany() {
        if (TextUtils.isEmpty(GreenDaoUtils.getLoginCompany())) {

            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void findIDs(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvRight = view.findViewById(R.id.iv_right);
        mLlTongzhi = view.findViewById(R.id.ll_tongzhi);
        mRlNet = view.findViewById(R.id.rl_net);
        freshLayout = view.findViewById(R.id.fresh_layout);
    }

    @Override
    public void initData() {
        mTvTitle.setText("首页");
        mIvRight.setImageResource(R.mipmap.home_new_customer_right);
        noticeAdapter = new HomeNoticeAdapter(getActivity());
        mLlTongzhi.setAdapter(noticeAdapter);
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessagCount();
                // finishRefresh runs right after the reload starts, so the indicator closes
                // without waiting for the network reply.
                freshLayout.finishRefresh();
            }
        });
    }

    /**
     * Copy handed to the adapter by initDataHomeNotica. It stays null until the first copy is
     * made, so the click handler must check it before indexing.
     */
    List<HomeNoticeModel> models = null;

    @Override
    protected void setListener() {
        mLlTongzhi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes this copy, not homeMap, so it matches the rows the adapter
                // shows.
                if (models == null || position < 0 || position >= models.size()) return;
                HomeNoticeModel model = models.get(position);
                // Removing the cached time for this title makes the next addTitle read back its
                // default, the row's own time, which clears the new flag.
                SPUtils.removeCache(getActivity(), model.getTitle());
                // Routing is by substring of the title. Each branch tests the quality title that
                // setMessageEmaty and getOtherMessList use in that mode, and any other title opens
                // HomeMessActivity with the title passed as "type".
                if (RequestConfig.isNshBank) {
                    if (model.getTitle().contains("日程")) {
                        UIAppManager.start(getActivity(), ScheduleActivtiy.class);
                    } else if (model.getTitle().contains("质检通知")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", model.getTitle());
                        UIAppManager.start(getActivity(), WeChatQualityActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", model.getTitle());
                        UIAppManager.start(getActivity(), HomeMessActivity.class, bundle);
                    }
                } else {
                    if (model.getTitle().contains("日程")) {
                        UIAppManager.start(getActivity(), ScheduleActivtiy.class);
                    } else if (model.getTitle().contains("质检消息")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", model.getTitle());
                        UIAppManager.start(getActivity(), WeChatQualityActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", model.getTitle());
                        UIAppManager.start(getActivity(), HomeMessActivity.class, bundle);
                    }
                }
            }
        });
    }


    /**
     * Puts every row shown in the current mode with "暂无通知" and an empty time. An empty time never
     * sets the new flag and writes nothing to the cache, so this only resets rows that later data
     * does not overwrite.
     */
    private void setMessageEmaty() {
        addTitle("系统通知", R.mipmap.home_ms_xitong, "暂无通知", "");
        addTitle("客户", R.mipmap.home_ms_kehu, "暂无通知", "");
        if (!RequestConfig.isNshBank) {
            if (belongCompany()) {
                addTitle("工作动态", R.mipmap.home_ms_xiaoshou, "暂无通知", "");
            }
            addTitle("电话任务", R.mipmap.home_ms_task, "暂无通知", "");
        }
        addTitle("日程提醒", R.mipmap.home_ms_richeng, "暂无通知", "");
        if (!PhoneUtil.isPriviteSibu()) {
            if (RequestConfig.isNshBank) {
                addTitle("质检通知", R.mipmap.home_ms_xitong, "暂无通知", "");

            } else {
                addTitle("质检消息", R.mipmap.home_ms_xitong, "暂无通知", "");
            }
        }
    }


    @Override
    public int setContentView() {
        return R.layout.frgament_new_ui_home;
    }


    /***
     * 查消息列表
     */
    private void getMessagCount() {
        setMessageEmaty();
        // Holds the raw body that loadData saved on its last success. Showing it first fills the
        // list before the network reply, which then overwrites the same rows.
        String s = GreenDaoUtils.queryHomeJson();
        if (!TextUtils.isEmpty(s)) {
            loadData(s);
        } else {
            initDataHomeNotica();//显示初始化首页消息
        }
        Map<String, String> pamas = new HashMap<>();
        // Only one item is asked for per category, since each row shows just the latest one.
        pamas.put("pageIndex", "1");
        pamas.put("pageSize", "1");
        IRequest.post(getActivity(), RequestPathConfig.GETNEWMESSAGELIST, pamas).execute(new RequestListener() {
            @Override
            public void onSuccess(String s) {
                loadData(s);
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void loadData(String result) {
        HomeMessageResponse response = GsonUtils.object(result, HomeMessageResponse.class);
        // Only a "10000" code with non-null data updates rows and stores the body again; any other
        // code shows the server's message instead.
        if (response.getCode().equals("10000")) {   //请求成功
            if (response.getData() != null) {
                GreenDaoUtils.insertHomeMessTable(result);
                if (response.getData().getAll() != null && response.getData().getAll().getPage() != null && response.getData().getAll().getPage().size() > 0) {
                    // Each category updates its row only when its page has at least one item,
                    // using item 0's alert and formatted time; otherwise the placeholder stays.
                    addTitle("系统通知", R.mipmap.home_ms_xitong, response.getData().getAll().getPage().get(0).getAlert(), DateUtils.dateformat(response.getData().getAll().getPage().get(0).getCreateTime()));
                }
                if (response.getData().getUser() != null && response.getData().getUser().getPage() != null && response.getData().getUser().getPage().size() > 0) {
                    addTitle("客户", R.mipmap.home_ms_kehu, response.getData().getUser().getPage().get(0).getAlert(), DateUtils.dateformat(response.getData().getUser().getPage().get(0).getCreateTime()));
                }
                // Phone-task and work-update rows are skipped in the isNshBank mode, matching the
                // placeholders set in setMessageEmaty.
                if (!RequestConfig.isNshBank) {
                    if (response.getData().getTask() != null && response.getData().getTask().getPage() != null && response.getData().getTask().getPage().size() > 0) {
                        addTitle("电话任务", R.mipmap.home_ms_task, response.getData().getTask().getPage().get(0).getAlert(), DateUtils.dateformat(response.getData().getTask().getPage().get(0).getCreateTime()));
                    }

                    if (response.getData().getSaleComment() != null && response.getData().getSaleComment().getPage() != null && response.getData().getSaleComment().getPage().size() > 0) {
                        addTitle("工作动态", R.mipmap.home_ms_xiaoshou, response.getData().getSaleComment().getPage().get(0).getAlert(), DateUtils.dateformat(response.getData().getSaleComment().getPage().get(0).getCreateTime()));
                    }
                }
                if (response.getData().getAct() != null && response.getData().getAct().size() > 0) {
                    actBeans = response.getData().getAct();
                    // Example: three pending items give "您有3个日程待处理", with the first item's date as
                    // the row time.
                    addTitle("日程提醒", R.mipmap.home_ms_richeng, "您有" + actBeans.size() + "个日程待处理", DateUtils.dateformat(actBeans.get(0).getDateStr()));
                }
                // When isPriviteSibu is set and isNshBank is not, the list is shown right away. In
                // every other case the quality-notice request runs first and shows the list when
                // it ends.
                if (PhoneUtil.isPriviteSibu() && !RequestConfig.isNshBank) {
                    initDataHomeNotica();//显示初始化首页消息
                } else {
                    getOtherMessList();
                }
            }
        } else {
            MSToast.showCenter(response.getMessage());
        }
    }


    /**
     * 获取质检通知列表
     */
    private void getOtherMessList() {
        Map<String, String> pamas = new HashMap<>();
        pamas.put("pageNum", "1");
        pamas.put("pageSize", "1");
        IRequest.post(getActivity(), RequestPathConfig.GETNOTIFYLIST, pamas).execute(new RequestListener() {
            @Override
            public void onSuccess(String s) {
                NotifyListRes response = GsonUtils.object(s, NotifyListRes.class);
                if (response.getCode().equals("10000")) {
                    String message = null, createTime = null;
                    if (response.getData() != null && response.getData().getPageList() != null && response.getData().getPageList().size() > 0) {
                        message = response.getData().getPageList().get(0).getMessageBody();
                        createTime = DateUtils.dateformat(response.getData().getPageList().get(0).getCreateTime());
                    }
                    // The row is replaced only when both the body and the formatted time of the
                    // newest notice are non-empty; otherwise the placeholder stays.
                    if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(createTime)) {
                        if (RequestConfig.isNshBank) {
                            addTitle("质检通知", R.mipmap.home_ms_xitong, message, createTime);
                        } else {
                            addTitle("质检消息", R.mipmap.home_ms_xitong, message, createTime);
                        }
                    }
                }
                // Runs after any reply, including a non-"10000" code, and the error path does the
                // same, so the list always updates once this request ends.
                initDataHomeNotica();//显示初始化首页消息
            }

            @Override
            public void onError(String error) {
                initDataHomeNotica();//显示初始化首页消息
            }
        });
    }

    private void addTitle(String title, int iconId, String alert, String createTime) {
        // The default is the new time itself, so a title with no cached value reads back equal and
        // is not flagged.
        String sp_time = SPUtils.getCache(getActivity(), title, createTime);
        HomeNoticeModel model = new HomeNoticeModel();
        model.setTitle(title);
        model.setIconId(iconId);
        model.setAlert(alert);
        // Example: the cache holds time A and createTime is B. Both are non-empty and differ, so
        // the row is flagged new, and B then overwrites the cache. A later call with B reads back
        // B, and the flag clears.
        if (!TextUtils.isEmpty(sp_time) && !TextUtils.isEmpty(createTime) && !sp_time.equals(createTime)) {
            model.setNewmeaasge(true);
        } else {
            model.setNewmeaasge(false);
        }
        model.setCreateTime(createTime);
        // An empty time leaves the cache untouched, so placeholder rows do not erase a stored
        // time.
        if (!TextUtils.isEmpty(createTime)) {
            SPUtils.putCache(getActivity(), title, createTime);
        }
        homeMap.put(title, model);
    }

    private void initDataHomeNotica()  //显示初始化首页消息
    {
        if (homeMap.values() != null) {
            // A fresh list, so later puts into homeMap do not change what the adapter and click
            // handler see. Because it is an ArrayList, the cast on the next line holds.
            models = new ArrayList<>(homeMap.values());
            noticeAdapter.setModels((ArrayList<HomeNoticeModel>) models);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs the whole reload, placeholders included, every time the fragment becomes visible.
        getMessagCount();
    }
}

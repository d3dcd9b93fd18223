/*
 * Builds the home screen: a title bar, a notice list, a pager of statistics pages with a tab
 * strip, and pull-to-refresh. Notice rows live in homeMap, keyed by title. Because the map is a
 * LinkedHashMap, the order in which setMessageEmaty first inserts titles sets the row order, and
 * later addTitle calls replace values without moving them. getMessagCount runs on every visible
 * event and on every refresh. It shows cached or placeholder rows, then requests the latest
 * messages. loadData and getOtherMessList rewrite the map and copy its values into models, which
 * HomeFragment$3 reads when a row is tapped.
 */
package com.teldeto.enterprisep.newitem.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.HomeMessageResponse;
import com.teldeto.enterprisep.model.response.HomeNoticeModel;
import com.teldeto.enterprisep.model.response.NotifyListRes;
import com.teldeto.enterprisep.mylibrary.magicindicator.MagicIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.ViewPagerHelper;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.home.gaikuang.HomeBaseFrgament;
import com.teldeto.enterprisep.newitem.home.gaikuang.KehuFragment;
import com.teldeto.enterprisep.newitem.home.gaikuang.TodayCallFragment;
import com.teldeto.enterprisep.newitem.home.gaikuang.TodayFragment;
import com.teldeto.enterprisep.newitem.home.gaikuang.WeChatFrament;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseImmerBarFragment {
    private KehuFragment kehuFragment;
    private TodayCallFragment todayCallFragment;
    private TodayFragment todayFragment;
    private List<HomeBaseFrgament> mFragments;
    private LLMediumTextView mTvTitle;
    private VerScroListView mLlTongzhi;
    private ImageView mIvRight;
    private MagicIndicator mMagicIndicator;
    private ViewPagerAdapter mPagerAdapter;
    private ViewPager mVPaper;
    private RelativeLayout mRlNet;
    private HomeNoticeAdapter noticeAdapter;
    private WeChatFrament weChatFrament;
    private List<HomeMessageResponse.DataBean.ActBean> actBeans;
    /**
     * Never cleared, so a title inserted once stays in the list across reloads; only its value is
     * overwritten.
     */
    private LinkedHashMap<String, HomeNoticeModel> homeMap = new LinkedHashMap<>();
    /**
     * Package-private so the click listener can read it; it is null until initDataHomeNotica first
     * runs and afterwards is a snapshot copy of homeMap's values.
     */
    List<HomeNoticeModel> models = null;
    private SmartRefreshLayout freshLayout;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True when a login company is stored; it decides whether the "工作动态" placeholder is added.
     */
    public static boolean belongCompany() {
        return !TextUtils.isEmpty(GreenDaoUtils.getLoginCompany());
    }

    @Override
    protected void findIDs(View view) {
        mVPaper = view.findViewById(R.id.v_paper);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvRight = view.findViewById(R.id.iv_right);
        mMagicIndicator = view.findViewById(R.id.magic_indicator);
        mLlTongzhi = view.findViewById(R.id.ll_tongzhi);
        mRlNet = view.findViewById(R.id.rl_net);
        //refreshlayout

        freshLayout = view.findViewById(R.id.fresh_layout);
    }

    /**
     * Uses the views looked up in findIDs, so that lookup must already have run.
     */
    @Override
    public void initData() {
        mTvTitle.setText("首页");
        mIvRight.setImageResource(R.mipmap.home_new_customer_right);
        //systemmessage
        noticeAdapter = new HomeNoticeAdapter(getActivity());
        mLlTongzhi.setAdapter(noticeAdapter);
        initVewpaper();
        initMagicIndicator();

        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessagCount();
                // The refresh spinner is closed right after the requests are sent, not when their
                // replies arrive.
                freshLayout.finishRefresh();
            }
        });
    }

    /**
     * viewpager
     */
    private void initVewpaper() {
        mFragments = new ArrayList<>();
        kehuFragment = new KehuFragment();
        todayCallFragment = new TodayCallFragment();
        todayFragment = new TodayFragment();
        weChatFrament = new WeChatFrament();
        // The WeChat statistics page is added only when showStaticsWeChat allows it, giving three
        // or four pages.
        if (PhoneUtil.showStaticsWeChat()) {
            mFragments.add(kehuFragment);
            mFragments.add(todayCallFragment);
            mFragments.add(todayFragment);
            mFragments.add(weChatFrament);
        } else {
            mFragments.add(kehuFragment);
            mFragments.add(todayCallFragment);
            mFragments.add(todayFragment);
        }

        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments);
        // The limit equals the page count, so every page stays alive; with 4 pages the limit is 4.
        mVPaper.setOffscreenPageLimit(mFragments.size());
        mVPaper.setAdapter(mPagerAdapter);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe because the navigator could ask before the fragment list exists.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.simple_paper_title_layout);
                final TextView mttitlPaper = commonPagerTitleView.findViewById(R.id.tv_paper);

                // One LayoutParams object per title view, changed in place by the enter and leave
                // callbacks below.
                final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mttitlPaper.getLayoutParams();

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int i, int i1) {

                        mttitlPaper.setBackgroundResource(R.drawable.lanse_pager);

                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        mttitlPaper.setBackgroundResource(R.drawable.huise_pager);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // A leaving tab drops straight to 5dp.
                        lp.width = UIUtil.dip2px(context, 5);
                        mttitlPaper.setLayoutParams(lp);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // An entering tab grows with the scroll: at enterPercent 0.5 it is 5 + 4 ×
                        // 0.5 = 7dp, and fully entered it is 9dp.
                        lp.width = UIUtil.dip2px(context, 5 + (2 * 2) * enterPercent);
                        mttitlPaper.setLayoutParams(lp);

                    }

                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVPaper.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No separate indicator; the selected tab is shown by the blue and grey
                // backgrounds set above.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip in step with pager scrolls and page changes.
        ViewPagerHelper.bind(mMagicIndicator, mVPaper);
    }


    @Override
    protected void setListener() {
        mLlTongzhi.setOnItemClickListener(new HomeFragment$3(this));
    }


    /**
     * Fills every notice entry with its empty placeholder
     */
    private void setMessageEmaty() {
        // Called before any data is applied, so this order sets the row order; each placeholder
        // has an empty time.
        addTitle("系统通知", R.mipmap.home_ms_xitong, "暂无通知","");
        addTitle("客户", R.mipmap.home_ms_kehu, "暂无通知","");
        if (!RequestConfig.isNshBank) {
            if (belongCompany()) {
                addTitle("工作动态", R.mipmap.home_ms_xiaoshou, "暂无通知","");
            }
            addTitle("电话任务", R.mipmap.home_ms_task, "暂无通知","");
        }
        addTitle("日程提醒", R.mipmap.home_ms_richeng, "暂无通知","");
        // The quality row's placeholder appears only outside the isPriviteSibu setup, with a title
        // that depends on isNshBank.
        if (!PhoneUtil.isPriviteSibu()) {
            if (RequestConfig.isNshBank) {
                addTitle("质检通知", R.mipmap.home_ms_xitong, "暂无通知","");
            } else {
                addTitle("质检消息", R.mipmap.home_ms_xitong, "暂无通知","");
            }
        }

    }


    /**
     * get hometabel titles
     */
    private void getMessagCount() {
        // Placeholders are set first, for the list shown before any reply.
        setMessageEmaty();
        // loadData caches each successful reply, so this is the last good reply, shown before the
        // network answers.
        String json = GreenDaoUtils.queryHomeJson();
        if (!TextUtils.isEmpty(json)) {
            loadData(json);
        } else {
            initDataHomeNotica();
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", "1");
        // Page size 1: only the first entry of each category is needed for its row.
        params.put("pageSize", "1");
        IRequest.post(getActivity(), RequestPathConfig.GETNEWMESSAGELIST, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                loadData(result);
            }

            @Override
            public void onError(String error) {
                // On failure the rows already shown stay as they are.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    private void loadData(String json) {
        HomeMessageResponse messageResponse = GsonUtils.object(json, HomeMessageResponse.class);
        // Only code "10000" counts as success; any other code shows the server's message and
        // leaves the rows unchanged.
        if (messageResponse.getCode().equals("10000")) {
            if (messageResponse.getData() != null) {
                // Each reply, the cached one and then the server's, starts from the placeholders,
                // so a row the server's reply no longer fills falls back to "暂无通知".
                setMessageEmaty();
                // Caches the JSON only after the code and data checks pass; when the cached JSON
                // is reloaded, the same text is written back.
                GreenDaoUtils.insertHomeMessTable(json);
                // Each category fills its row from the first page entry only when that page is
                // non-empty; otherwise the placeholder set just above stays.
                if (messageResponse.getData().getAll() != null && messageResponse.getData().getAll().getPage() != null && messageResponse.getData().getAll().getPage().size() > 0) {
                    addTitle("系统通知", R.mipmap.home_ms_xitong, messageResponse.getData().getAll().getPage().get(0).getAlert(), DateUtils.dateformat(messageResponse.getData().getAll().getPage().get(0).getCreateTime()));
                }
                if (messageResponse.getData().getUser() != null && messageResponse.getData().getUser().getPage() != null && messageResponse.getData().getUser().getPage().size() > 0) {
                    addTitle("客户", R.mipmap.home_ms_kehu, messageResponse.getData().getUser().getPage().get(0).getAlert(), DateUtils.dateformat(messageResponse.getData().getUser().getPage().get(0).getCreateTime()));
                }
                if (!RequestConfig.isNshBank) {
                    if (messageResponse.getData().getTask() != null && messageResponse.getData().getTask().getPage() != null && messageResponse.getData().getTask().getPage().size() > 0) {
                        addTitle("电话任务", R.mipmap.home_ms_task, messageResponse.getData().getTask().getPage().get(0).getAlert(), DateUtils.dateformat(messageResponse.getData().getTask().getPage().get(0).getCreateTime()));
                    }
                    if (messageResponse.getData().getSaleComment() != null && messageResponse.getData().getSaleComment().getPage() != null && messageResponse.getData().getSaleComment().getPage().size() > 0) {
                        addTitle("工作动态", R.mipmap.home_ms_xiaoshou, messageResponse.getData().getSaleComment().getPage().get(0).getAlert(), DateUtils.dateformat(messageResponse.getData().getSaleComment().getPage().get(0).getCreateTime()));
                    }
                }
                if (messageResponse.getData().getAct() != null && messageResponse.getData().getAct().size() > 0) {
                    actBeans = messageResponse.getData().getAct();
                    // Shows the count of pending schedules, e.g. 3 entries give "您有3个日程待处理", with
                    // the time taken from the first entry's date.
                    addTitle("日程提醒", R.mipmap.home_ms_richeng, "您有" + actBeans.size() + "个日程待处理", DateUtils.dateformat(actBeans.get(0).getDateStr()));
                }
                // With isNshBank the quality list is fetched even under isPriviteSibu, where no
                // placeholder exists, so that row appears only once a message arrives.
                if (!PhoneUtil.isPriviteSibu() || RequestConfig.isNshBank) {
                    getOtherMessList();
                }
                // The rows are published now and published again when the quality request returns,
                // so the list updates twice per reply.
                initDataHomeNotica();
            }

        } else {
            MSToast.showCenter(messageResponse.getMessage());
        }
    }

    private void getOtherMessList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "1");
        IRequest.post(getActivity(), RequestPathConfig.GETNOTIFYLIST, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                NotifyListRes notifyListRes = GsonUtils.object(result, NotifyListRes.class);
                if (notifyListRes.getCode().equals("10000")) {
                    NotifyListRes.DataBean dataBean = notifyListRes.getData();
                    String mess = null;
                    String createtime = null;
                    if (dataBean != null) {
                        if (notifyListRes.getData().getPageList() != null && notifyListRes.getData().getPageList().size() > 0) {
                            mess = notifyListRes.getData().getPageList().get(0).getMessageBody();
                            createtime = DateUtils.dateformat(notifyListRes.getData().getPageList().get(0).getCreateTime());
                        }
                    }
                    // The quality row is replaced only when both the text and the formatted time
                    // are non-empty; otherwise its placeholder remains.
                    if (!TextUtils.isEmpty(mess) && !TextUtils.isEmpty(createtime)) {
                        if (RequestConfig.isNshBank) {
                            addTitle("质检通知", R.mipmap.home_ms_xitong, mess, createtime);
                        } else {
                            addTitle("质检消息", R.mipmap.home_ms_xitong, mess, createtime);
                        }
                    }
                }
                // Publishes on success, on a failed code, and (below) on a network error, so the
                // list always reflects the latest map.
                initDataHomeNotica();
            }

            @Override
            public void onError(String error) {
                initDataHomeNotica();
            }
        });
    }


    /**
     * Keyed by title, so repeating a title replaces that row's content in place and keeps its
     * position.
     */
    private void addTitle(String s, int i, String s1, String createTime) {
        HomeNoticeModel model = new HomeNoticeModel();
        model.setTitle(s);
        model.setIconId(i);
        model.setAlert(s1);
        model.setCreateTime(createTime);
        homeMap.put(s, model);

    }

    private void initDataHomeNotica() {
        if (homeMap.values() != null) {
            // Copies the values so later map changes do not alter the list the adapter and click
            // listener hold.
            ArrayList<HomeNoticeModel> list = new ArrayList<>(homeMap.values());
            this.models = list;
            noticeAdapter.setModels(list);
        }
    }

    /**
     * Serves the fixed page list built in initVewpaper.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<HomeBaseFrgament> fragments;
        private final FragmentManager fm;

        public ViewPagerAdapter(FragmentManager fm, List<HomeBaseFrgament> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed whenever the
            // data set changes, so all pages are rebuilt.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.frgament_new_home;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the notices each time the fragment becomes visible.
        getMessagCount();
    }

    @Override
    public void onNetwork() {

    }

    @Override
    public void offNetwork() {
    }
}

/*
 * Builds the home screen: a title bar, a swipeable pager of statistics fragments with a custom tab
 * strip, and a vertically scrolling list of notice categories. initData sets up the list adapter,
 * builds the pager, binds the tab strip to it and then requests the newest messages. The notice
 * list lives in models: getMessagCount rebuilds it with placeholder entries, the network reply
 * overwrites matching entries by title through setShuJuData, and the list is then handed to the
 * adapter. Tapping an entry opens the agenda screen, or HomeMessActivity with the entry title as
 * its type. Each time the fragment is shown again, the messages are fetched anew.
 */
package com.teldeto.newitem.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.HomeMessageResponse;
import com.teldeto.model.response.HomeNoticeModel;
import com.teldeto.module.activity.agenda.AgendaActivity;
import com.teldeto.mylibrary.magicindicator.MagicIndicator;
import com.teldeto.mylibrary.magicindicator.ViewPagerHelper;
import com.teldeto.mylibrary.magicindicator.buildins.UIUtil;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.teldeto.mylibrary.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.home.gaikuang.HomeBaseFrgament;
import com.teldeto.newitem.home.gaikuang.KehuFragment;
import com.teldeto.newitem.home.gaikuang.TodayCallFragment;
import com.teldeto.newitem.home.gaikuang.TodayFragment;
import com.teldeto.newitem.home.gaikuang.WeChatFrament;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseImmerBarFragment implements View.OnClickListener{

    private ViewPager mVPaper;
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    private MagicIndicator mMagicIndicator;
    private VerScroListView mLlTongzhi;
    private HomeNoticeAdapter noticeAdapter;
    /**
     * Notice entries for the scrolling list, one per category title, in the order setEmaty adds
     * them; getMessagCount replaces this list with a new one on every fetch.
     */
    private List<HomeNoticeModel> models = new ArrayList<>();
    /**
     * Pages of the pager in tab order; both the pager adapter and the tab strip's count read this
     * list.
     */
    private List<HomeBaseFrgament> mFragments;

    private KehuFragment kehuFragment;
    private TodayCallFragment todayCallFragment;
    private TodayFragment todayFragment;
    private WeChatFrament weChatFrament;
    private ViewPagerAdapter mPagerAdapter;

    @Override
    protected void findIDs(View view) {
        mVPaper = (ViewPager) view.findViewById(R.id.v_paper);
        mTvTitle = (LLMediumTextView) view.findViewById(R.id.tv_title);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        mMagicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        mLlTongzhi = (VerScroListView) view.findViewById(R.id.ll_tongzhi);
    }

    @Override
    public void initData() {
        mTvTitle.setText("首页");
        mIvRight.setImageResource(R.mipmap.home_new_customer_right);

        noticeAdapter = new HomeNoticeAdapter(getActivity());
        mLlTongzhi.setAdapter(noticeAdapter);
        // The pager must have its fragments and adapter before the tab strip is built, because the
        // navigator adapter counts mFragments and ViewPagerHelper binds to the configured pager.
        initVewpaper();
        initMagicIndicator();
        getMessagCount();
    }

    private void initVewpaper(){
        mFragments = new ArrayList<>();

        kehuFragment = new KehuFragment();
        todayCallFragment = new TodayCallFragment();
        todayFragment = new TodayFragment();
        weChatFrament = new WeChatFrament();
        // The fourth page, WeChat statistics, is added only when PhoneUtil.showStaticsWeChat() is
        // true; otherwise the pager has three pages and the tab strip shows three titles.
        if (PhoneUtil.showStaticsWeChat()){
            mFragments.add(kehuFragment);
            mFragments.add(todayCallFragment);
            mFragments.add(todayFragment);
            mFragments.add(weChatFrament);
        }else {
            mFragments.add(kehuFragment);
            mFragments.add(todayCallFragment);
            mFragments.add(todayFragment);
        }

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        mPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments);
        mVPaper.setAdapter(mPagerAdapter);
    }

    private void initMagicIndicator(){
        CommonNavigator navigator =  new CommonNavigator(getActivity());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero while mFragments is unset, so the strip renders no titles in that
                // case.
                return mFragments==null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.simple_paper_title_layout);
                final TextView mttitlPaper = commonPagerTitleView.findViewById(R.id.tv_paper);

                // The same LayoutParams object is changed in the callbacks below and applied
                // again, so the title's width follows the swipe.
                final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mttitlPaper.getLayoutParams();
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        // Selection is shown by swapping the title background; because
                        // getIndicator returns null, this background is the only selection cue.
                        mttitlPaper.setBackgroundResource(R.drawable.lanse_pager);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        mttitlPaper.setBackgroundResource(R.drawable.huise_pager);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {
                        // On leaving, the width drops straight back to 5 dp whatever the leave
                        // fraction.
                        lp.width = UIUtil.dip2px(context, 5);
                        mttitlPaper.setLayoutParams(lp);
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                        // The width grows with the enter fraction v from 5 dp to 9 dp: v = 0.5
                        // gives 5 + 2 = 7 dp, converted to pixels by dip2px.
                        lp.width = UIUtil.dip2px(context, 5+4*v);
                        mttitlPaper.setLayoutParams(lp);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title, so tapping a title moves the pager to
                        // that page; the tab strip follows through the ViewPagerHelper binding.
                        mVPaper.setCurrentItem(index);


                    }
                });

                return commonPagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mMagicIndicator,mVPaper);
    }

    /**日程*/
    private List<HomeMessageResponse.DataBean.ActBean> actBeans;
    /**
     * Message lists kept from the last successful fetch; the first element of each supplies the
     * alert and time shown in the notice list.
     */
    private List<HomeMessageResponse.DataBean.CommonBean.PageBean> allPage,usePage,taskPage,salePage,intPoolPage;

    @Override
    protected void setListener() {
        mLlTongzhi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (models==null&&models.size()>=position){
                    return;
                }
                HomeNoticeModel model = models.get(position);
                // Any title containing 日程 opens the agenda screen; other titles are passed as the
                // type extra, which HomeMessActivity maps to a request type.
                if (model.getTitle().contains("日程")){
                    UIAppManager.start(getActivity(),AgendaActivity.class);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type",model.getTitle());
                    UIAppManager.start(getActivity(), HomeMessActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.iv_right:
                break;
        }
    }

    /**
     * Pager adapter over a fixed fragment list; the fragments are created once in initVewpaper and
     * handed out by position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;
        private List<HomeBaseFrgament> fragments;

        public ViewPagerAdapter(FragmentManager fm, List<HomeBaseFrgament> fragments){
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed on
            // notifyDataSetChanged, so pages are rebuilt rather than reused.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Asks for one page of up to 100 newest messages and merges the first message of each category
     * into the placeholder entries.
     */
    private void getMessagCount(){
        models = new ArrayList<>();
        // Placeholders go in first so each category row appears with its 暂无通知 text even when the
        // request fails or a category has no messages.
        setEmaty();

        Map<String,String> map = new HashMap<>();
        map.put("pageIndex","1");
        map.put("pageSize","100");
        IRequest.post(getActivity(), "/teldetoCellPhone/setup/message/getNewMessageList", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        HomeMessageResponse messageResponse = GsonUtils.object(json, HomeMessageResponse.class);
                        // Only a response code of 10000 counts as success; for any other code
                        // nothing is merged.
                        if (messageResponse.getCode().equals("10000")){
                            if (messageResponse.getData().getAll()!=null){
                                HomeMessageResponse.DataBean.CommonBean all = messageResponse.getData().getAll();
                                // A category is merged only when its page list is non-empty, so an
                                // empty category keeps its placeholder text.
                                if (all.getPage()!=null&&all.getPage().size()>0){
                                    allPage = all.getPage();
                                    setShuJuData("系统通知",allPage.get(0).getAlert(),DateUtils.dateformat(allPage.get(0).getCreateTime()));
                                }
                            }
                            if (messageResponse.getData().getUser()!=null){
                                HomeMessageResponse.DataBean.CommonBean user = messageResponse.getData().getUser();
                                if (user.getPage()!=null&&user.getPage().size()>0){
                                    usePage = user.getPage();
                                    setShuJuData("客户",usePage.get(0).getAlert(),DateUtils.dateformat(usePage.get(0).getCreateTime()));
                                }
                            }

                            if (messageResponse.getData().getSaleComment()!=null){
                                HomeMessageResponse.DataBean.CommonBean saleComment = messageResponse.getData().getSaleComment();
                                if (saleComment.getPage()!=null&&saleComment.getPage().size()>0){
                                    salePage = saleComment.getPage();
                                    setShuJuData("销售动态",salePage.get(0).getAlert(),DateUtils.dateformat(salePage.get(0).getCreateTime()));
                                }
                            }

                            // The agenda entry shows a count rather than an alert: with 3 pending
                            // items the text reads 您有3个日程待处理, stamped with the first item's date.
                            if (messageResponse.getData().getAct()!=null&&messageResponse.getData().getAct().size()>0){
                                actBeans = messageResponse.getData().getAct();
                              setShuJuData("日程提醒","您有"+actBeans.size()+"个日程待处理",DateUtils.dateformat(actBeans.get(0).getDateStr())); }
                            initDataHomeNotica(models);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // On a network error the adapter still receives the placeholder list, so
                        // the rows show their empty text.
                        initDataHomeNotica(models);
                    }
                });


    }

    /**
     * Updates in place every entry whose title equals the given one; if no entry has that title,
     * such as 销售动态 when the user has no company, the data is dropped.
     */
    private void setShuJuData(String title,String alert,String createTime){
        if (models!=null&&models.size()>0){
            for (HomeNoticeModel model:models){
                if (model!=null&&model.getTitle().equals(title)){
                    model.setAlert(alert);
                    model.setCreateTime(createTime);
                }
            }
        }
    }


    /**
     * 封装动态UI组件所需要的参数
     *
     */
    private void addTitle(String title,int iconId,String alert,String createTime) {
        HomeNoticeModel model = new HomeNoticeModel();
        model.setTitle(title);
        model.setIconId(iconId);
        model.setAlert(alert);
        model.setCreateTime(createTime);

        models.add(model);
    }

    /**
     * Sets the row order: system notices, customers, sales updates only for users with a company,
     * then agenda reminders.
     */
    private void setEmaty(){
        addTitle("系统通知",R.mipmap.home_ms_xitong,"暂无通知","");
        addTitle("客户",R.mipmap.home_ms_kehu,"暂无通知","");
        if (belongCompany()){
            addTitle("销售动态",R.mipmap.home_ms_xiaoshou,"暂无通知","");
        }
        addTitle("日程提醒",R.mipmap.home_ms_richeng,"暂无通知","");
    }


    /**
     * True unless the logged-in company code is null or empty.
     */
    public static boolean belongCompany() {
        boolean b = true;
        if (TextUtils.isEmpty(AppFunctionUtils.getLoginCompanyCode())){
            b = false;
        }
        return b;
    }

    private void initDataHomeNotica(List<HomeNoticeModel> homeNoticeModels){
        noticeAdapter.setModels(homeNoticeModels);
    }

    @Override
    public void onHiddenChanged(boolean b) {
        super.onHiddenChanged(b);
        // b is true when the fragment is being hidden, so the notices are refreshed only when it
        // becomes visible again.
        if (!b){
            getMessagCount();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.frgament_new_home;
    }
}

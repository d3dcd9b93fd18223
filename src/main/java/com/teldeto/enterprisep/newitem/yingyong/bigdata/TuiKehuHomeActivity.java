/*
 * A two-page screen holds a customer-list fragment at index 0 and a lead-list fragment at index 1
 * in a pager, switched by two tab layouts or by swiping. initView creates the fragments and the
 * tip dialog that initData and the click handler later use, so it must run before them. initData
 * attaches the pager adapter, highlights the first tab and fetches notice text for the dialog.
 * Tapping a tab moves the pager, highlights the tab and refreshes that page's list, and the lead
 * tab also shows the tip dialog unless a cached flag is set. Swiping only changes the highlight.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.NoiceVM;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.ScrollViewPager;
import com.teldeto.enterprisep.newitem.yingyong.bigdata.mykehu.MyKehuFragment;
import com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo.KehuTiShiDialog;
import com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo.XianSuoFragment;

import java.util.ArrayList;

/**
 * 大数据-推荐客户 -----我的客户、新线索
 */

public class TuiKehuHomeActivity extends BaseImmerBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private LinearLayout mLlTabKehu;//我的客户
    private LinearLayout mLlTabTuijian;//新线索
    private ScrollViewPager mTuijianpaper;
    private ArrayList<Fragment> mFragments;
    private KehuTiShiDialog tiShiDialog;
    private MyKehuFragment myKehuFragment;
    private XianSuoFragment xiaoshouFragment;
    /**
     * Default dialog text; it is replaced by the server's notice text only when the request
     * succeeds with data.
     */
    String context = "为避免因重复联系客户而影响你的工作，若对被推送的客户有意联系，请先按《业务管理办法》相关规定排重，因被推送的客户不参与排重，其他创业者有可能通过中间库正常排重提交同一客户，对被推送的数据只有先排重，对不重复的客户方可进入中间库进行联系，否则，均按恶意排重处理。";
    @Override
    protected void initView() {
        super.initView();
        mLlTabKehu= (LinearLayout) findViewById(R.id.ll_tab_kehu);
        mLlTabTuijian= (LinearLayout) findViewById(R.id.ll_tab_tuijian);
        mTuijianpaper= (ScrollViewPager) findViewById(R.id.tuijianpaper);

        initfragment();
        tiShiDialog = new KehuTiShiDialog(TuiKehuHomeActivity.this);

    }

    /**
     * The order of the adds fixes the page indices, and instantiateItem casts by index on that
     * basis (0 is MyKehuFragment, 1 is XianSuoFragment).
     */
    private void initfragment() {
        mFragments = new ArrayList<>();

        xiaoshouFragment = new XianSuoFragment();

        myKehuFragment = new MyKehuFragment();
        mFragments.add(myKehuFragment);
        mFragments.add(xiaoshouFragment);

    }

    @Override
    protected void initData() {
        mTuijianpaper.setAdapter(new TuiJianMainAdapter(getSupportFragmentManager()));
        mLlTabKehu.setSelected(true);

        loadShujuNoice();
    }

    /**
     * 根据获取数地客户内容通知，赋值到提示对话框弹出
     */
    private void loadShujuNoice() {
        // The default text is set before the request so the dialog has content even if the request
        // fails or returns nothing.
        tiShiDialog.setContent(context);
        IRequest.get(this, RequestPathConfig.DAKEHU_NOTICE).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                NoiceVM tijiaokehuModel = GsonUtils.object(result, NoiceVM.class);
                // Only code "000000" with a non-empty data list replaces the text, using the first
                // item's content; any other reply keeps the current text.
                if (tijiaokehuModel.get_code().equals("000000")) {
                    if (tijiaokehuModel.get_data() != null && tijiaokehuModel.get_data().size() > 0) {
                        context = tijiaokehuModel.get_data().get(0).getContent();
                        tiShiDialog.setContent(context);
                    }
                }
            }

            @Override
            public void onError(String ex) {
                // A failed request only shows a toast; the dialog keeps its default text.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    @Override
    protected void setListener() {
        mLlTabKehu.setOnClickListener(this);
        mLlTabTuijian.setOnClickListener(this);
        mTuijianpaper.addOnPageChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_kehu://我的客户
                mTuijianpaper.setCurrentItem(0);
                tabSelected(mLlTabKehu);
                //进入我的客户刷新数据
                myKehuFragment.loadRefreshList();


                break;
            case R.id.ll_tab_tuijian://新线索
                mTuijianpaper.setCurrentItem(1);
                tabSelected(mLlTabTuijian);
                // A cached boolean under "isYinCang" (default false) suppresses the dialog when
                // true; otherwise it pops up on every tap of this tab.
                if ((boolean) SPUtils.getCache(TuiKehuHomeActivity.this, "isYinCang", false)) {
                    tiShiDialog.dismiss();
                } else {
                    tiShiDialog.show();
                }
                //进入新线索刷新数据
                xiaoshouFragment.loadListRefresh();

                break;
        }


    }

    @Override
    protected int setContentView() {
        return R.layout.activity_tuijiankhue_home;
    }

    /**
     * All tabs are cleared first, so exactly one tab stays selected.
     */
    private void tabSelected(LinearLayout layout) {
        mLlTabKehu.setSelected(false);
        mLlTabTuijian.setSelected(false);
        layout.setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping or a programmatic page change only moves the highlight; unlike a tab tap, it
        // neither refreshes the list nor shows the dialog.
        switch (position) {
            case 0:
                tabSelected(mLlTabKehu);

                break;
            case 1:
                tabSelected(mLlTabTuijian);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class TuiJianMainAdapter extends FragmentPagerAdapter {

        TuiJianMainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances; instantiateItem keeps the fragment fields used in
            // onClick pointing at the ones the pager actually attaches.
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, FragmentPagerAdapter returns the fragment the
            // FragmentManager restored instead of calling getItem. Writing it back keeps the list
            // and the typed fields pointing at the attached instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            // Any position other than 0 is treated as the lead page, which holds because the
            // adapter has only two pages.
            if (position == 0) {
                myKehuFragment = (MyKehuFragment) fragment;
            } else {
                xiaoshouFragment = (XianSuoFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {

            // The count comes from the list built in initfragment, which is 2.
            return mFragments.size();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An analytics event is logged on every resume, not only on first entry.
        MobclickAgent.onEvent(TuiKehuHomeActivity.this, "recommend_clients", "recommend_clients");

    }
}

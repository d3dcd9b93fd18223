/*
 * Two-tab screen: a ViewPager holds MyKehuFragment at index 0 and XianSuoFragment at index 1, and
 * two tab layouts stay in step with the current page. A tap on a tab switches the page, highlights
 * that tab and asks its fragment to refresh, while a swipe only moves the highlight. The
 * KehuTiShiDialog notice starts with built-in text and is replaced by the first entry of a notice
 * request when that request succeeds. The notice is shown on each tap of the second tab unless the
 * cached "isYinCang" flag is true. initData needs the pager found in initView.
 */
package com.teldeto.newitem.yingyong.bigdata;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.NoiceVM;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.ScrollViewPager;
import com.teldeto.newitem.yingyong.bigdata.mykehu.MyKehuFragment;
import com.teldeto.newitem.yingyong.bigdata.xinxiansuo.KehuTiShiDialog;
import com.teldeto.newitem.yingyong.bigdata.xinxiansuo.XianSuoFragment;

import java.util.ArrayList;

public class TuiKehuHomeActivity extends BaseImmerBarActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    private LinearLayout mLlTabKehu;
    private LinearLayout mLlTabTuijian;
    private ScrollViewPager mTuijianpaper;
    /**
     * Pages in index order. The adapter swaps in the instances the FragmentManager actually
     * attaches, so these entries can differ from the ones made in initfragment.
     */
    private ArrayList<Fragment> mFragments;
    private XianSuoFragment xiaoshouFragment;
    private MyKehuFragment myKehuFragment;
    private KehuTiShiDialog tiShiDialog;

    @Override
    protected void initView() {
        super.initView();
        mLlTabKehu = (LinearLayout)findViewById(R.id.ll_tab_kehu);
        mLlTabTuijian=(LinearLayout)findViewById( R.id.ll_tab_tuijian );
        mTuijianpaper=(ScrollViewPager)findViewById( R.id.tuijianpaper );
        initfragment();
        tiShiDialog=new KehuTiShiDialog(this);
    }

    /**
     * This order fixes the indexes, with MyKehuFragment at 0 and XianSuoFragment at 1. onClick,
     * onPageSelected and instantiateItem all depend on it.
     */
    private void initfragment() {
        mFragments = new ArrayList<>();
         xiaoshouFragment=new XianSuoFragment();
         myKehuFragment=new MyKehuFragment();
        mFragments.add( myKehuFragment );
        mFragments.add( xiaoshouFragment );
    }

    @Override
    protected void initData() {
        mTuijianpaper.setAdapter( new TuiJianMainAdapter(getSupportFragmentManager()));
        // Only the first tab is marked selected, which matches the pager starting on page 0.
        mLlTabKehu.setSelected( true );
        loadShujuNoice();
    }

    /**
     * Fallback notice text, a rule about checking pushed customers for duplicates before
     * contacting them. loadShujuNoice overwrites it with the server's text.
     */
    String context ="为避免因重复联系客户而影响你的工作，若对被推送的客户有意联系，请先" +
            "按《业务管理办法》相关规定排重，因被推送的客户不参与排重，其他创业者有可能通过" +
            "中间库正常排重提交同一客户，对被推送的数据只有先排重，对不重复的客户方可进入中间库进行联系，" +
            "否则，均按恶意排重处理。";
    /**
     * Sets the fallback text at once, so the dialog has content even if the request fails or
     * returns no entries. The text is replaced only when the code equals "000000" and the data
     * list is non-empty, and the first entry is used.
     */
    private void loadShujuNoice() {
        tiShiDialog.setContent(context );
        String url="https://notice-api.example/"+"bigDataReferenceApi/customer/notice";
        IRequest.get( this,url ).execute( new RequestListener() {
            @Override
            public void onSuccess(String response) {
                NoiceVM bean= GsonUtils.object( response,NoiceVM.class );
                if (bean.get_code().equals( "000000" )){
                    if (bean.get_data()!=null&&bean.get_data().size()>0){
                         context = bean.get_data().get( 0 ).getContent();
                        tiShiDialog.setContent( context );
                    }
                }
            }

            // Errors are ignored, which leaves the fallback text in place.
            @Override
            public void onError(String error) {

            }
        } );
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
            case R.id.ll_tab_kehu:
                mTuijianpaper.setCurrentItem(0);
                tabSelected(mLlTabKehu);
                // A tab tap always refreshes its fragment, even when that page was already
                // showing.
                myKehuFragment.loadRefreshList();
                break;
            case R.id.ll_tab_tuijian:
                mTuijianpaper.setCurrentItem(1);
                tabSelected(mLlTabTuijian);
                // The flag defaults to false, so when nothing is cached the notice is shown.
                boolean isYin= (boolean) SPUtils.getCache( this,"isYinCang",false );
                if (isYin){
                    tiShiDialog.dismiss();
                }else {
                    tiShiDialog.show();
                }
                xiaoshouFragment.loadListRefresh();
                break;
        }
    }


    /**
     * Clears both tabs before selecting the given one, so exactly one tab is highlighted.
     */
    private void tabSelected(LinearLayout tabXiaoshou) {
        mLlTabKehu.setSelected(false);
        mLlTabTuijian.setSelected(false);
        tabXiaoshou.setSelected(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * A swipe keeps the highlight in step but, unlike a tap, neither refreshes the fragment nor
     * shows the notice.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:

                tabSelected(mLlTabKehu);
                break;
            case 1:

                tabSelected(mLlTabTuijian);
                break;
        }
    }

    private class TuiJianMainAdapter extends FragmentPagerAdapter {
        public TuiJianMainAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * The FragmentManager can return a restored fragment instead of calling getItem. Storing
         * it in mFragments and in the typed fields keeps onClick's refresh calls on the attached
         * instance. Any position other than 0 is cast to XianSuoFragment, which holds while
         * getCount is 2.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            if (position == 0) {
                myKehuFragment = (MyKehuFragment) fragment;
            } else {
                xiaoshouFragment = (XianSuoFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an analytics event on every resume, including when the user returns from another
        // screen.
        MobclickAgent.onEvent(this,"recommend_clients","recommend_clients");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_tuijiankhue_home;
    }
}

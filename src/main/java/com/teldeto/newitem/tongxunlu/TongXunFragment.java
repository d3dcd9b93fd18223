/*
 * The customer-management home tab. It shows a title, a new-customer button and a scan-card button
 * in the toolbar, plus entry rows that each open another customer activity. findIDs looks up the
 * views and must run before initData and setListener, which use them. The recent-customers section
 * is hidden at lookup, and its adapter is attached without data in the code shown. Whenever the
 * tab is shown again after being hidden, it asks AppCustomerUtils to refresh the data total.
 */
package com.teldeto.newitem.tongxunlu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldeto.R;
import com.teldeto.common.refactoring.AppCustomerUtils;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.module.activity.customer.CustomerSearchActivity;
import com.teldeto.module_phone.activity.PCreateContactsActivity;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.tongxunlu.guanli.KehuGuanliActivity;
import com.teldeto.newitem.tongxunlu.guanzhu.GuanZhuCusActivity;
import com.teldeto.newitem.tongxunlu.mycustomer.MyCustomerActivity;
import com.teldeto.newitem.tongxunlu.qiri.QiriNewActivity;
import com.teldeto.newitem.tongxunlu.xiaoshou.XiaoshouActivity;
import com.teldeto.newitem.tongxunlu.xiezuo.XieZuoCusActivity;
import com.teldeto.newitem.tongxunlu.yuyue.YuYueActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.sweepcard.PScanCardActivity;

public class TongXunFragment extends BaseImmerBarFragment implements View.OnClickListener {
    // 当前Fragment的布局
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight, mIvRightLeft;
    private LinearLayout mLlQiri;
    private LinearLayout mLlYuyue, mLlSearch;
    private LinearLayout mLlXiaoshou;
    private RelativeLayout mRlMykehu, mRlGuanli, mRlXiezuo, mRlGuanzhu;
    private LinearLayout mLlZuijin;
    private VerScroListView mLvList;

    // 数据
    private ZuiJinCusAdapter cusAdapter;

    @Override
    protected void findIDs(View rootView) {
        mLlSearch = (LinearLayout) rootView.findViewById(R.id.ll_search);
        mIvRightLeft = (ImageView) rootView.findViewById(R.id.iv_right_left);
        mLlQiri = (LinearLayout) rootView.findViewById(R.id.ll_qiri);
        mLlYuyue = (LinearLayout) rootView.findViewById(R.id.ll_yuyue);
        mLlXiaoshou = (LinearLayout) rootView.findViewById(R.id.ll_xiaoshou);
        mRlMykehu = (RelativeLayout) rootView.findViewById(R.id.rl_mykehu);
        mRlGuanli = (RelativeLayout) rootView.findViewById(R.id.rl_guanli);
        mRlXiezuo = (RelativeLayout) rootView.findViewById(R.id.rl_xiezuo);
        mRlGuanzhu = (RelativeLayout) rootView.findViewById(R.id.rl_guanzhu);
        mLvList = (VerScroListView) rootView.findViewById(R.id.lv_list);
        mTvTitle = (LLMediumTextView) rootView.findViewById(R.id.tv_title);
        mIvRight = (ImageView) rootView.findViewById(R.id.iv_right);
        mLlZuijin = (LinearLayout) rootView.findViewById(R.id.ll_zuijin);
        // Hidden right after lookup, so the list and adapter below are not visible.
        mLlZuijin.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        mTvTitle.setText("管客户");
        mIvRight.setVisibility(View.VISIBLE);
        // The right icon opens PCreateContactsActivity through onClick.
        mIvRight.setImageResource(R.mipmap.home_new_customer_right);
        mIvRightLeft.setVisibility(View.VISIBLE);
        // The left-of-right icon is the scan button, which opens PScanCardActivity through
        // onClick.
        mIvRightLeft.setImageResource(R.mipmap.daohang_saoyisao);
        // Uses getActivity, so initData must run while the fragment is attached.
        cusAdapter = new ZuiJinCusAdapter(getActivity());
        mLvList.setAdapter(cusAdapter);
    }

    @Override
    protected void setListener() {
        // Every clickable view here routes to the single onClick. mLvList and mTvTitle get no
        // listener.
        mIvRight.setOnClickListener(this);
        mLlSearch.setOnClickListener(this);
        mLlQiri.setOnClickListener(this);
        mLlYuyue.setOnClickListener(this);
        mLlXiaoshou.setOnClickListener(this);
        mRlMykehu.setOnClickListener(this);
        mRlGuanli.setOnClickListener(this);
        mRlGuanzhu.setOnClickListener(this);
        mRlXiezuo.setOnClickListener(this);
        mIvRightLeft.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case starts one activity with no extras. An id that is not listed does nothing.
        switch (v.getId()) {
            case R.id.iv_right:
                UIAppManager.start(getActivity(), PCreateContactsActivity.class);
                break;
            case R.id.rl_mykehu:
                UIAppManager.start(getActivity(), MyCustomerActivity.class);
                break;
            case R.id.rl_guanli:
                UIAppManager.start(getActivity(), KehuGuanliActivity.class);
                break;
            case R.id.rl_xiezuo:
                UIAppManager.start(getActivity(), XieZuoCusActivity.class);
                break;
            case R.id.rl_guanzhu:
                UIAppManager.start(getActivity(), GuanZhuCusActivity.class);
                break;
            case R.id.iv_right_left:
                UIAppManager.start(getActivity(), PScanCardActivity.class);
                break;
            case R.id.ll_yuyue:
                UIAppManager.start(getActivity(), YuYueActivity.class);
                break;
            case R.id.ll_xiaoshou:
                UIAppManager.start(getActivity(), XiaoshouActivity.class);
                break;
            case R.id.ll_search:
                UIAppManager.start(getActivity(), CustomerSearchActivity.class);
                break;
            case R.id.ll_qiri:
                UIAppManager.start(getActivity(), QiriNewActivity.class);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden-to-shown transition refreshes the count. Hiding the tab does not.
        if (!hidden) {
            AppCustomerUtils.getDatalTotalCount();
        }
    }

    @Override
    public int setContentView() {
        // The layout must contain every id that findIDs looks up, or the casts and calls there
        // fail.
        return R.layout.fragment_new_address_book;
    }
}

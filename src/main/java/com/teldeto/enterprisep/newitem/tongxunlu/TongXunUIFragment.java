/*
 * Shows the customer contact list: it binds the views, loads every customer on an IO thread
 * through RxJava, and hands the result to MyKehuUIAdapter on the main thread. The fields are
 * shared across callbacks: customerModels holds the list the adapter was last given, and EventBus
 * messages reload it or edit single rows in place. The calls must run in order: findIDs binds the
 * views, initData creates the adapter and starts the first load, and setListener then attaches
 * handlers to views and adapter that must already exist. Taps on the toolbar, the adapter's
 * shortcut cells and rows open other activities through UIAppManager.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.event.CustomerEvent;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.module_phone.service.ContactsService;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.baobei.BaoBeiKeHuActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.genjin.GenjindeCusActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.guanli.KehuGuanliActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.guanzhu.GuanZhuCusActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.listener.ItemCellListener;
import com.teldeto.enterprisep.newitem.tongxunlu.mycustomer.MyCustomerActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.qiri.QiriNewActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.sousuo.TongXunSearchActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.xiaoshou.XiaoshouActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.xiezuo.XieZuoCusActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.yuyue.YuYueActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.IndexSideBar;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.XLinearLayoutManager;
import com.teldeto.enterprisep.newitem.yingyong.gonghai.QiyeGhaiActivity;
import com.teldeto.enterprisep.newitem.yingyong.sweepcard.PScanCardActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录列表
 */
public class TongXunUIFragment extends BaseImmerBarFragment implements
        View.OnClickListener {

    // 中间标题控件
    private LLMediumTextView mTvTitle;
    // 右边图标
    private ImageView mIvRight, mIvRightLeft;
    // 索引
    private TextView mTvIndex;
    /**
     * Letter strip; dragging over it jumps the list to the first customer under that letter.
     */
    private IndexSideBar mSideBar;
    // 联系人列表
    private RecyclerView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private RelativeLayout mRlNet;
    private View vView;
    private LinearLayout llSearch;

    private LinearLayoutManager layoutManager;
    /**
     * The list most recently passed to the adapter; getALlCustomerModels replaces this reference,
     * and the EventBus handler edits it row by row.
     */
    public List<CustomerModel> customerModels = new ArrayList();
    /**
     * Created once in initData and kept while the fragment object lives, so a rebuilt view reuses
     * the same adapter.
     */
    public MyKehuUIAdapter customerAdapter;

    public static TongXunUIFragment newInstance() {
        // The Bundle stays empty; no arguments are read back in this class.
        Bundle args = new Bundle();
        TongXunUIFragment fragment = new TongXunUIFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_newtx_address_book;
    }

    /**
     * 初始化内部控件
     */
    @Override
    protected void findIDs(View view) {
        mTvTitle = (LLMediumTextView) view.findViewById(R.id.tv_title);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        mIvRightLeft = (ImageView) view.findViewById(R.id.iv_right_left);
        mTvIndex = (TextView) view.findViewById(R.id.tv_index);
        mSideBar = (IndexSideBar) view.findViewById(R.id.side_bar);
        mSwipeTarget = (RecyclerView) view.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SmartRefreshLayout) view.findViewById(R.id.fresh_call_log);
        mRlNet = (RelativeLayout) view.findViewById(R.id.rl_net);
        vView = view.findViewById(R.id.v_view);
        // Only v_view, ll_search and the two toolbar icons get this fragment as click listener
        // here, so only those branches of onClick can be reached from these views.
        vView.setOnClickListener(this);
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // 注册  加入通信组中
        registerEventBus();
        // 初始化标题控件，文字、图标
        mTvTitle.setText("客户");
        mIvRight.setVisibility(View.VISIBLE);
        // The create-customer icon starts hidden, and mIvRight is the only icon shown.
        mIvRightLeft.setVisibility(View.GONE);
        mIvRight.setImageResource(R.mipmap.daohang_shaixuan);
        mIvRightLeft.setImageResource(R.mipmap.home_new_customer_right);
        mIvRight.setOnClickListener(this);
        mIvRightLeft.setOnClickListener(this);

        layoutManager = new XLinearLayoutManager(mActivity);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);

        // A null check keeps the same adapter, and its listeners, when initData runs again for a
        // new view.
        if (customerAdapter == null) {
            customerAdapter = new MyKehuUIAdapter(getActivity());
        }
        // Keeps up to 40 off-screen rows built, so fast scrolling after a side-bar jump does not
        // rebind every row.
        mSwipeTarget.setItemViewCacheSize(40);
        mSwipeTarget.setDrawingCacheEnabled(true);
        mSwipeTarget.setHasFixedSize(true);
        mSwipeTarget.setAdapter(customerAdapter);

        if (PhoneUtil.hide_create_customer()) {
            mIvRightLeft.setVisibility(View.GONE);
        }

        // First load; later loads happen only through a REFRESHCUS message.
        getALlCustomerModels();

    }

    private void getALlCustomerModels() {

        // The list is emptied and the adapter told right away, so old rows vanish while the new
        // list is built in the background.
        customerModels.clear();
        customerAdapter.notifyDataSetChanged();

        // The emitter sends a single list and never completes; the subscriber acts only on that
        // one value or on an error.
        Observable.create((ObservableOnSubscribe<List<CustomerModel>>) emitter -> {

            List<CustomerModel> customerModels = UtilsCustomer.getCustomerListsWithFollowTime();

            emitter.onNext(customerModels);

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(models -> {


                    // Replaces the field with the new list, so later event edits work on the list
                    // the adapter was just given.
                    TongXunUIFragment.this.customerModels = models;

                    finishLoadData(models);

                }, throwable -> {
                    TeldeToLog.e("加载客户数据出错" + throwable.getMessage());
                    finishLoadData(customerModels);
                });


    }

    /**
     * Every load path ends here, so the pull-to-refresh header and footer are always stopped once
     * data or an error arrives.
     */
    private void finishLoadData(List<CustomerModel> models) {

        customerAdapter.setModels(models);

        mSwipeToLoadLayout.finishRefresh();

        mSwipeToLoadLayout.finishLoadMore();
    }

    /**
     * 设置点击事件
     */
    @Override
    protected void setListener() {

        mIvRight.setOnClickListener(this);
        // 设置字母索引的点击事件
        mSideBar.setOnTouchingLetterChangedListener(
                new IndexSideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // 该字母首次出现的位置
                        int position = customerAdapter.getPositionForSection(s);
                        // -1 means no customer starts with this letter; the list stays put, but
                        // the letter is still shown in the bubble.
                        if (position != -1) {
                            // The target is one row past the index the adapter returns. With
                            // offset 0 the second call pins that row to the top edge instead of
                            // just bringing it into view.
                            mSwipeTarget.scrollToPosition(position + 1);
                            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                            mLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                        }
                        mTvIndex.setVisibility(View.VISIBLE);
                        mTvIndex.setText(s);
                    }

                    @Override
                    public void onTouchUpLetterChanged() {
                        // The index bubble hides 200 ms after the finger lifts, so the last letter
                        // stays briefly visible.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        mTvIndex.setVisibility(View.GONE);
                                    }
                                }, 200);
                    }
                });
        // Shortcut cells name their target by a type string. The checks use contains in this
        // order, so the first matching keyword wins; for example "search_qiri" opens search. A
        // type with no keyword does nothing.
        customerAdapter.setCellListener(new ItemCellListener() {

            @Override
            public void clickType(String type) {
                if (type.contains("search")) {
                    UIAppManager.start(getActivity(),
                            TongXunSearchActivity.class);
                } else if (type.contains("qiri")) {
                    UIAppManager.start(getActivity(), QiriNewActivity.class);
                } else if (type.contains("yuyue")) {
                    UIAppManager.start(getActivity(), YuYueActivity.class);
                } else if (type.contains("xiaoshou")) {
                    UIAppManager.start(getActivity(), XiaoshouActivity.class);
                } else if (type.contains("xiezuo")) {
                    UIAppManager.start(getActivity(), XieZuoCusActivity.class);
                } else if (type.contains("guanzhu")) {
                    UIAppManager.start(getActivity(), GuanZhuCusActivity.class);
                } else if (type.contains("saoyisao")) {
                    UIAppManager.start(getActivity(), PScanCardActivity.class);
                } else if (type.contains("baobei")) {
                    UIAppManager.start(getActivity(), BaoBeiKeHuActivity.class);
                } else if (type.contains("gonghai")) {
                    UIAppManager.start(getActivity(), QiyeGhaiActivity.class);
                } else if (type.contains("genjin")) {
                    UIAppManager.start(getActivity(), GenjindeCusActivity.class);

                }

            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // With no network the refresh is stopped here, so the header does not spin
                // forever.
                if (!NetworkUtils.isAvailable()) {
                    MSToast.showCenter("当前网络不可用，请切换网络重试！");
                    mSwipeToLoadLayout.finishRefresh();
                    mSwipeToLoadLayout.finishLoadMore();
                    return;
                }

                // loadData does not stop the refresh header itself; it stops only when
                // finishLoadData runs, as after a REFRESHCUS message reloads the list.
                loadData();
            }
        });

        customerAdapter.setListener(new MyKehuUIAdapter.CustomerDataListener() {
            @Override
            public void itemClick(int position, CustomerModel customerModel) {
                Bundle bundle = new Bundle();
                // The phone number is always passed; id and customerId get the same value and are
                // added only for customers that have a non-empty id.
                bundle.putString("number", customerModel.getCellPhone());

                if (!TextUtils.isEmpty(customerModel.getId())) {
                    bundle.putString("id", customerModel.getId());
                    bundle.putString("customerId", customerModel.getId());
                }
                UIAppManager.start(getActivity(), PContactsDetailsActivity.class, bundle);
            }
        });

    }

    /**
     * 加载数据
     */
    private void loadData() {
        ContactsService.startSelf(getActivity());

    }

    @SingleClick
    @Override
    public void onClick(View v) {

        // A null view is ignored instead of reaching the switch.
        if (v != null) {

            switch (v.getId()) {
                case R.id.iv_right:
                    // The filter button opens one of two PScreenActivity classes from different
                    // packages, chosen by PhoneUtil.isJD().
                    if (PhoneUtil.isJD()) {
                        UIAppManager.start(this,
                                com.teldeto.enterprisep.module_phone.activity.PScreenActivity.class);
                    } else
                        UIAppManager.start(this,
                                com.teldeto.enterprisep.newitem.shaixuan.PScreenActivity.class);
                    break;
                case R.id.iv_right_left:
                    UIAppManager.start(getActivity(), PCreateContactsActivity.class);
                    break;
                case R.id.rl_guanzhu:
                    //关注的客户
                    UIAppManager.start(getActivity(), GuanZhuCusActivity.class);
                    break;

                case R.id.rl_baobei:

                    UIAppManager.start(getActivity(), BaoBeiKeHuActivity.class);

                    break;

                case R.id.ll_xiaoshou:

                    UIAppManager.start(getActivity(), XiaoshouActivity.class);

                    break;

                case R.id.ll_yuyue:

                    UIAppManager.start(getActivity(), YuYueActivity.class);

                    break;

                case R.id.ll_qiri:

                    UIAppManager.start(getActivity(), QiriNewActivity.class);

                    break;
                case R.id.rl_xiezuo:

                    //协助
                    UIAppManager.start(getActivity(), XieZuoCusActivity.class);

                    break;
                case R.id.ll_search:

                    //搜索
                    UIAppManager.start(getActivity(), TongXunSearchActivity.class);

                    break;
                case R.id.rl_guanli:
                    //管理
                    UIAppManager.start(getActivity(), KehuGuanliActivity.class);
                    break;
                case R.id.rl_mykehu:
                    //我的客户
                    UIAppManager.start(getActivity(), MyCustomerActivity.class);
                    break;
                // The v_view tap smoothly scrolls the list back to the first row.
                case R.id.v_view:
                    if (mSwipeTarget != null) {
                        PhoneUtil.smoothMoveToPosition(mSwipeTarget, 0);
                    }
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with registerEventBus in initData, so no event tries to update
        // views that are gone.
        super.onDestroyView();
        // 取消注册  从通信组中移除
        unregisterEventBus();
    }

    /**
     * 接收消息更新界面的方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteLoadFragment(Object o) {
        try {
            // Handles two kinds of message: a String equal to APPConfig.REFRESHCUS reloads the
            // whole list, and a CustomerEvent changes one row. Other objects are only logged.
            if (o != null && o instanceof String) {

                String tag = (String) o;
                if (!TextUtils.isEmpty(tag) && tag.equals(APPConfig.REFRESHCUS)) {
                    //更新数据
                    getALlCustomerModels();

                }
            } else if (o != null && o instanceof CustomerEvent) {

                CustomerEvent customerEvent = (CustomerEvent) o;
                // The event's model is copied into a new CustomerModel before it is stored in the
                // list.
                CustomerModel customerModel = new CustomerModel(customerEvent.getModel());
                String mode = customerEvent.getType();

                String cellPhone = customerModel.getCellPhone();

                int index = -1;

                // Rows are matched by cell phone number, and only the first match counts. A null
                // number in the event throws inside equals, and the catch below logs it.
                for (int i = 0; i < customerModels.size(); i++) {
                    CustomerModel model = customerModels.get(i);

                    if (cellPhone.equals(model.getCellPhone())) {
                        index = i;
                        break;
                    }
                }

                if (index != -1) {

                    // Worked example: with 5 rows and a match at index 2, the row is removed,
                    // notifyItemRemoved(2) is sent, then notifyItemRangeChanged(2, 2), since 4
                    // rows remain and 4 - 2 = 2 rows shifted up.
                    if (!TextUtils.isEmpty(mode) && "delcustomer".equals(mode)) {

                        customerModels.remove(index);
                        customerAdapter.notifyItemRemoved(index);
                        customerAdapter.notifyItemRangeChanged(index, customerModels.size() - index);

                    } else {
                        // Any other mode replaces the matched row in place and redraws the whole
                        // list.
                        customerModels.set(index, customerModel);
                        customerAdapter.notifyDataSetChanged();
                    }

                } else {

                    // When no row has that number, the model is appended whatever the mode, and
                    // the list is given to the adapter again.
                    customerModels.add(customerModel);
                    finishLoadData(customerModels);
                }

            }

            // Runs for every message, whether handled or not.
            Log.e("teldetoEnterprisep", "编辑客户的数据   " + o);

        } catch (Exception e) {
            // Any exception while handling a message is only logged, so a bad event leaves the
            // list as it was before the failing step.
            TeldeToLog.e("从这里看一下数据 刷新出错" + e.getMessage());

        }

    }


    @Override
    public void onSupportVisible() {
        // No extra work when the fragment becomes visible; the list reloads only on a REFRESHCUS
        // message.
        super.onSupportVisible();
    }

    /**
     * Network changes leave the screen as it is; pull-to-refresh checks the network itself.
     */
    @Override
    public void onNetwork() {
    }

    @Override
    public void offNetwork() {
    }
}

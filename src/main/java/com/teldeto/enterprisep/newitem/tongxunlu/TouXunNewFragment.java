/*
 * Shows the customer list read from the local database, with sticky letter headers and a side
 * index bar that jumps to the first customer under a letter. The list is loaded on a background
 * thread and handed to MyKehuAdapter on the main thread. Taps on the toolbar, on header cells and
 * on rows open other activities. EventBus events on the main thread either reload the whole list
 * or edit one entry, matched by cell phone. setListener dereferences customerAdapter, which
 * initData creates, so initData must run before setListener.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.os.AsyncTask;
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
import com.teldeto.enterprisep.module_phone.activity.PScreenActivity;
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
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;
import com.teldeto.enterprisep.newitem.yingyong.gonghai.QiyeGhaiActivity;
import com.teldeto.enterprisep.newitem.yingyong.sweepcard.PScanCardActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TouXunNewFragment extends BaseImmerBarFragment implements View.OnClickListener {

    /**
     * mIvRight opens the customer filter screen, and mIvRightLeft opens the create-contact screen;
     * onSupportVisible may hide mIvRightLeft.
     */
    private ImageView mIvRight, mIvRightLeft;
    private LLMediumTextView mTvTitle;
    /**
     * Floating letter that is shown while a finger is on the side bar and hidden 200 ms after it
     * lifts.
     */
    private TextView mTvIndex;
    private IndexSideBar mSideBar;
    private RecyclerView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private LinearLayoutManager layoutManager;
    private RelativeLayout mRlNet;
    private LinearLayout llSearch;
    /**
     * Tapping this view smoothly scrolls the list back to its first position.
     */
    private View vView;

    /**
     * 自定义版customerAdapter
     */
    public MyKehuAdapter customerAdapter;
    /**
     * The reference is swapped on the main thread when the background load completes and edited in place by event handling.
     */
    public List<CustomerModel> customerModels = new ArrayList<>();

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public TouXunNewFragment() {
    }

    /**
     * The arguments bundle is empty, so the fragment takes no launch parameters.
     */
    public static TouXunNewFragment newInstance() {
        Bundle args = new Bundle();
        TouXunNewFragment fragment = new TouXunNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void findIDs(View view) {
        // Each cast must match the view type used in fragment_newtx_address_book, or findIDs
        // throws ClassCastException.
        mTvTitle = (LLMediumTextView) view.findViewById(R.id.tv_title);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        mIvRightLeft = (ImageView) view.findViewById(R.id.iv_right_left);
        mTvIndex = (TextView) view.findViewById(R.id.tv_index);
        mSideBar = (IndexSideBar) view.findViewById(R.id.side_bar);
        mSwipeTarget = (RecyclerView) view.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SmartRefreshLayout) view.findViewById(R.id.fresh_call_log);
        mRlNet = (RelativeLayout) view.findViewById(R.id.rl_net);

        // The side bar is forced visible whatever the layout sets.
        mSideBar.setVisibility(View.VISIBLE);
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);
        vView = view.findViewById(R.id.v_view);
        vView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Registration is paired with unregisterEventBus in onDestroyView, so events are delivered
        // only while the view exists.
        registerEventBus();
        mTvTitle.setText("客户");
        mIvRight.setVisibility(View.VISIBLE);
        mIvRightLeft.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.daohang_shaixuan);
        mIvRightLeft.setImageResource(R.mipmap.home_new_customer_right);
        mIvRight.setOnClickListener(this);
        mIvRightLeft.setOnClickListener(this);

        // XLinearLayoutManager is used as a plain vertical LinearLayoutManager; the letter-jump
        // code later casts the manager back to LinearLayoutManager.
        layoutManager = new XLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        // The adapter lives on the fragment instance, so it is reused when the view is recreated
        // instead of being built again.
        if (customerAdapter == null) {
            customerAdapter = new MyKehuAdapter(getActivity());
        }

        // Keeps up to 40 off-screen rows bound, so short scrolls back and forth do not rebind
        // them.
        mSwipeTarget.setItemViewCacheSize(40);
        mSwipeTarget.setDrawingCacheEnabled(true);
        // Tells RecyclerView that content changes never resize the view itself, which lets it skip
        // a layout pass on each adapter change.
        mSwipeTarget.setHasFixedSize(true);

        mSwipeTarget.setAdapter(customerAdapter);
        //设置头部
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(customerAdapter);
        // The decoration draws the letter headers from the same adapter, so it must be added after
        // the adapter is set.
        mSwipeTarget.addItemDecoration(headersDecoration);
        // Starts the first asynchronous load; the list stays empty until it returns.
        getALlCustomerModels();
    }

    /**
     * 获取所有的客户
     */
    private void getALlCustomerModels() {
        // Clears and redraws the current list before the read starts, so old rows disappear and
        // the list shows empty until onPostExecute runs.
        customerModels.clear();
        customerAdapter.notifyDataSetChanged();
        new AsyncTask<Void, Void, List<CustomerModel>>() {
            @Override
            protected List<CustomerModel> doInBackground(Void... voids) {
                // The list is read from the database off the main thread, and onPostExecute
                // stores it in the field on the main thread and passes it on. Event-driven edits
                // below work on whatever list the field holds at that moment.
                return UtilsCustomer.getCustomerListsFromDatabase();
            }

            @Override
            protected void onPostExecute(List<CustomerModel> customerModelList) {
                customerModels = customerModelList;
                // Passes the new list to the adapter and ends any refresh animation still running.
                finishLoadData(customerModels);
            }
        }.execute();
    }

    /**
     * Shared by the full load and by the append path in the event handler: it hands the list to
     * the adapter and ends both the refresh and load-more indicators.
     */
    private void finishLoadData(final List<CustomerModel> customerModels) {
        customerAdapter.setModels(customerModels);
        mSwipeToLoadLayout.finishRefresh();
        mSwipeToLoadLayout.finishLoadMore();
    }

    @Override
    protected void setListener() {
        mIvRight.setOnClickListener(this);
        // The adapter returns the first position holding the touched letter, or -1 when no
        // customer is under it; for -1 the list does not move, but the letter is still shown.
        mSideBar.setOnTouchingLetterChangedListener(new IndexSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = customerAdapter.getPositionForSection(s);
                if (position != -1) {
                    // The target is shifted one row past the adapter's position;
                    // scrollToPositionWithOffset with offset 0 then pins that row to the top. For
                    // example, letter B first found at 5 ends with row 6 at the top.
                    mSwipeTarget.scrollToPosition(position + 1);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                }

                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText(s);
            }

            @Override
            public void onTouchUpLetterChanged() {
                // Posting to the main looper with a 200 ms delay keeps the letter on screen
                // briefly after release before hiding it.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvIndex.setVisibility(View.GONE);
                    }
                }, 200);
            }
        });

        // Cell types are matched with contains and tested in this order, so the first branch whose
        // word appears wins. For example, any type containing search opens the search screen,
        // whatever else it contains. A type that matches no branch does nothing.
        customerAdapter.setCellListener(new ItemCellListener() {
            @Override
            public void clickType(String type) {
                if (type.contains("search")) {
                    //搜索
                    UIAppManager.start(getActivity(), TongXunSearchActivity.class);
                } else if (type.contains("qiri")) {
                    //七日新增
                    UIAppManager.start(getActivity(), QiriNewActivity.class);
                } else if (type.contains("yuyue")) {
                    //预约客户
                    UIAppManager.start(getActivity(), YuYueActivity.class);
                } else if (type.contains("xiaoshou")) {
                    //销售
                    UIAppManager.start(getActivity(), XiaoshouActivity.class);
                } else if (type.contains("xiezuo")) {
                    //协助
                    UIAppManager.start(getActivity(), XieZuoCusActivity.class);
                } else if (type.contains("guanzhu")) {
                    //关注
                    UIAppManager.start(getActivity(), GuanZhuCusActivity.class);
                } else if (type.contains("saoyisao")) {
                    //扫一扫
                    UIAppManager.start(getActivity(), PScanCardActivity.class);
                } else if (type.contains("baobei")) {
                    //保护客户
                    UIAppManager.start(getActivity(), BaoBeiKeHuActivity.class);
                } else if (type.contains("gonghai")) {
                    //公海客户
                    UIAppManager.start(getActivity(), QiyeGhaiActivity.class);
                } else if (type.contains("genjin")) {
                    //跟进客户
                    UIAppManager.start(getActivity(), GenjindeCusActivity.class);
                } else if (type.contains("guanli")) {
                    //客户管理
                    UIAppManager.start(getActivity(), KehuGuanliActivity.class);
                }
            }
        });

        // The indicator is closed at once, before any work is done. Offline, only a toast is
        // shown. Online, ContactsService is started, and the list itself is rebuilt only when the
        // REFRESHCUS event handled below arrives.
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                if (!NetworkUtils.isAvailable()) {
                    MSToast.showCenter("当前网络不可用，请切换网络重试！");
                } else {
                    loadData();
                }
            }
        });

        // The phone number is always passed; id and customerId are both set to the model id only
        // when it is non-empty, so the details screen must cope with a number alone.
        customerAdapter.setListener(new MyKehuAdapter.CustomerDataListener() {
            @Override
            public void itemClick(int position, CustomerModel model) {
                Bundle bundle = new Bundle();
                bundle.putString("number", model.getCellPhone());

                if (!TextUtils.isEmpty(model.getId())) {
                    bundle.putString("id", model.getId());
                    bundle.putString("customerId", model.getId());
                }

                UIAppManager.start(getActivity(), PContactsDetailsActivity.class, bundle);
            }

        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Starts ContactsService with the hosting activity; this fragment does not read the
        // service's result directly.
        ContactsService.startSelf(getActivity());
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Case blocks differ only in target activity; each ends with break, so a tap opens exactly
        // one screen.
        switch (view.getId()) {
            case R.id.iv_right: {
                //筛选客户
                if (PhoneUtil.isJD()) {
                    // PhoneUtil.isJD() picks between two filter screens with the same simple name;
                    // the fully qualified one lives in the shaixuan package. Both are started with
                    // the fragment itself rather than its activity.
                    UIAppManager.start(this, PScreenActivity.class);
                } else {
                    UIAppManager.start(this, com.teldeto.enterprisep.newitem.shaixuan.PScreenActivity.class);
                }
            }
            break;
            case R.id.iv_right_left: {
                //新增
                UIAppManager.start(getActivity(), PCreateContactsActivity.class);
            }
            break;
            case R.id.ll_search:
                //搜索
                UIAppManager.start(getActivity(), TongXunSearchActivity.class);
                break;
            case R.id.ll_qiri:
                //七日新增
                UIAppManager.start(getActivity(), QiriNewActivity.class);
                break;
            case R.id.ll_yuyue:
                //预约客户
                UIAppManager.start(getActivity(), YuYueActivity.class);
                break;
            case R.id.ll_xiaoshou:
                //销售
                UIAppManager.start(getActivity(), XiaoshouActivity.class);
                break;
            case R.id.rl_xiezuo: {
                //协作
                UIAppManager.start(getActivity(), XieZuoCusActivity.class);
            }
            break;
            case R.id.rl_guanzhu: {
                //关注
                UIAppManager.start(getActivity(), GuanZhuCusActivity.class);
            }
            break;
            case R.id.rl_baobei: {
                //保护客户
                UIAppManager.start(getActivity(), BaoBeiKeHuActivity.class);
            }
            break;
            case R.id.rl_guanli: {
                //客户管理
                UIAppManager.start(getActivity(), KehuGuanliActivity.class);
            }
            break;
            case R.id.rl_mykehu: {
                // 我的客户
                UIAppManager.start(getActivity(), MyCustomerActivity.class);

            }
            break;
            // The null check protects a tap that arrives before findIDs has assigned the list.
            case R.id.v_view:
                if (mSwipeTarget != null) {
                    //平滑滚动到顶部
                    PhoneUtil.smoothMoveToPosition(mSwipeTarget, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void offNetwork() {

    }

    @Override
    public void onNetwork() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, after super, stops events from reaching views that are being torn
        // down.
        unregisterEventBus();
    }

    @Override
    public int setContentView() {
        // The layout must contain every id that findIDs looks up.
        return R.layout.fragment_newtx_address_book;
    }

    /**
     * Receives any posted object on the main thread, so list edits and adapter notifications stay
     * on the UI thread. A String equal to REFRESHCUS reloads everything; a CustomerEvent edits one
     * entry. Every other object is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteLoadFragment(Object obj) {
        try {
            if (obj != null && obj instanceof String) {
                String from = (String) obj;
                if (!TextUtils.isEmpty(from) && from.equals(APPConfig.REFRESHCUS)) {
                    //重新刷新数据
                    getALlCustomerModels();
                }
            } else if (obj != null && obj instanceof CustomerEvent) {
                CustomerEvent event = (CustomerEvent) obj;
                // A new CustomerModel is built from the event's model, so the stored entry is a
                // separate instance from the one the sender holds.
                CustomerModel model = new CustomerModel(event.getModel());
                String type = event.getType();
                int position = -1;
                String cellPhone = model.getCellPhone();
                // Matching is by cell phone and stops at the first hit, so if two customers share
                // a number only the earlier one is edited. A null cell phone in the event throws
                // inside the loop when the list is non-empty; the catch below logs it and the
                // event is dropped.
                for (int i = 0; i < customerModels.size(); i++) {
                    if (cellPhone.equals(customerModels.get(i).getCellPhone())) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {

                    // Only the exact type delcustomer deletes; any other type, including null or
                    // empty, replaces the matched entry.
                    if (!TextUtils.isEmpty(type) && "delcustomer".equals(type)) {
                        customerModels.remove(position);
                        customerAdapter.notifyItemRemoved(position);
                        // Rebinds every row from the removed position to the end. For example,
                        // removing position 3 from 10 items leaves 9 and refreshes positions 3
                        // through 8, six rows.
                        customerAdapter.notifyItemRangeChanged(position, customerModels.size() - position);
                    } else {
                        customerModels.set(position, model);
                        customerAdapter.notifyDataSetChanged();
                    }

                } else {
                    // A customer not found by cell phone is appended at the end of the list field
                    // and handed to the adapter again, even when the type is delcustomer.
                    customerModels.add(model);
                    finishLoadData(customerModels);
                }
            }
            // Logs every event received, whether or not it changed the list.
            Log.e("teldetoEnterprisep", "编辑客户的数据   " + obj);
        } catch (Exception e) {
            // Any exception from the edit is logged and swallowed, so one bad event leaves the
            // list as it was before that edit and does not crash the fragment.
            TeldeToLog.e("从这里看一下数据 刷新出错" + e.getMessage());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Hides the create button each time the fragment becomes visible while the flag is set.
        // Nothing here shows it again except initData.
        if (PhoneUtil.hide_create_customer()) {
            mIvRightLeft.setVisibility(View.GONE);
        }
    }
}

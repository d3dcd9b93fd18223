/*
 * Shows the user's subordinate customers in a paged list with pull-to-refresh and load-more, plus
 * a manage mode for bulk actions on selected rows. Pages of 50 come from MANAGECUSTOMERLIST into
 * customerModels. Refresh rebuilds that list, load-more appends to it, and the whole list is then
 * handed to GuanLiCustomersAdapter. A filter screen started with request code 1087 returns a JSON
 * filter, kept in screenJson, that forms the base of each later request. Selected rows, from the
 * adapter or from select-all, are joined into a comma-separated id string that drives the
 * reassignment screens and the delete request. An EventBus string event and each successful delete
 * restart the list from page one.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.guanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.CustomerResponse;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.shaixuan.PScreenActivity;
import com.teldeto.enterprisep.newitem.shaixuan.bean.BeanPost;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.IndexSideBar;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.LLNormalTextView;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.newitem.widget.XieZuoPop;
import com.teldeto.enterprisep.newitem.yingyong.addressbook.LLAddressBookHomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 客户管理
 */
public class KehuGuanliActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft, mIvRight;
    public ImageView mIvRightLeft;
    private TextView mTvIndex;

    private IndexSideBar mSideBar;
    public LLMediumTextView mTvTitle;

    private RecyclerView mSwipeTarget;
    public GuanLiCustomersAdapter customerAdapter;
    public SmartRefreshLayout mSwipeToLoadLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Shared list that the adapter renders and the selection helpers scan. Refresh replaces it
     * with a new list whose first element is a blank CustomerModel with no id, and each successful
     * page appends to it.
     */
    public List<CustomerModel> customerModels = new ArrayList<>();
    /**
     * True while the bottom management bar is visible; it is passed to the adapter along with the
     * list so rows can show selection controls.
     */
    boolean isShowManage = false;
    /**
     * Last state set by the select-all toggle, which flips it through setSelect; tapping
     * individual rows never changes it.
     */
    boolean isShowAllSelect = false;
    /**
     * Page to request, starting at 1. Load-more raises it before the request, and a failed request
     * lowers it again (never below 1), so the same page is retried next time.
     */
    private int pageIndex = 1;

    //管理
    private LinearLayout mGuanliLinear;
    private LLNormalTextView mBtGengjingren, mBtXiezuoren, mBtShanchu;
    private LinearLayout mLLQuanxuan;
    private LLNormalTextView mTvRightLeft;
    private ImageView mIvQuanxuanSelect;
    /**
     * JSON of a BeanPost returned by the filter screen. It is null until a filter is applied, and
     * once set it applies to every later refresh and page.
     */
    private String screenJson;

    @Override
    protected int setContentView() {
        return R.layout.activity_tongxunlu_guanlicustomer;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mIvRight = findViewById(R.id.iv_right);

        mSwipeTarget = findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.daohang_shaixuan);
        // The text button beside the filter icon toggles manage mode; onClick switches its label
        // between 管理 and 完成.
        mTvRightLeft = findViewById(R.id.tv_right_left);
        mTvRightLeft.setText("管理");
        mTvRightLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText("我下属的客户");
        mTvIndex = findViewById(R.id.tv_index);
        mSideBar = findViewById(R.id.side_bar);

        //管理
        mGuanliLinear = findViewById(R.id.guanli_linear);
        // The bulk action bar stays hidden until manage mode is switched on.
        mGuanliLinear.setVisibility(View.GONE);
        mBtGengjingren = findViewById(R.id.bt_gengjingren);
        mBtXiezuoren = findViewById(R.id.bt_xiezuoren);
        mBtShanchu = findViewById(R.id.bt_shanchu);
        mLLQuanxuan = findViewById(R.id.ll_quanxuan);
        mIvQuanxuanSelect = findViewById(R.id.iv_quanxuan_select);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so onComplete receives refresh events
        // only while this screen exists.
        registerEventBus();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);//设置为垂直布局，这也是默认的
        mSwipeTarget.setLayoutManager(layoutManager);
        customerAdapter = new GuanLiCustomersAdapter(this);
        mSwipeTarget.setAdapter(customerAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSwipeToLoadLayout.autoRefresh();//进入页面自动刷新
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mTvRightLeft.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mBtGengjingren.setOnClickListener(this);
        mBtXiezuoren.setOnClickListener(this);
        mBtShanchu.setOnClickListener(this);
        mLLQuanxuan.setOnClickListener(this);
        // The three bulk buttons start disabled. They are enabled only while at least one row is
        // selected, by itemSelectClick or by the select-all branch of onClick.
        mBtGengjingren.setEnabled(false);
        mBtXiezuoren.setEnabled(false);
        mBtShanchu.setEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging: page 1 and a fresh list. Its blank first entry has no
                // id, so setSelect never marks it.
                pageIndex = 1;
                customerModels = new ArrayList<>();
                customerModels.add(0, new CustomerModel());
                getMyCustomerData();//下拉刷新
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. getMyCustomerData appends the result to
                // customerModels, or decrements the page again if the request fails.
                pageIndex++;
                getMyCustomerData();//上拉加载更多
            }
        });

        // The adapter receives the title text, here 我下属的客户, as its customer type.
        customerAdapter.setCustomerType(mTvTitle.getText().toString());
        customerAdapter.setListener(new GuanLiCustomersAdapter.CustomerDataListener() {
            @Override
            public void itemSelectClick(int postion, CustomerModel customerModel) {
                TeldeToLog.e(customerModel.getSelect() + "===getSelect===" + isShowAllSelect);
                //选中一项和全选状态  按钮状态显示
                boolean isSelect = false;
                // Recomputes button state from the whole list on every row toggle. One selected
                // entry anywhere enables all three bulk buttons; none disables them all.
                for (CustomerModel model : customerModels) {
                    if (model.getSelect()) {
                        isSelect = true;
                        break;
                    }
                }
                if (isSelect) {
                    mBtGengjingren.setSelected(true);
                    mBtXiezuoren.setSelected(true);
                    mBtShanchu.setSelected(true);
                    mBtGengjingren.setEnabled(true);
                    mBtXiezuoren.setEnabled(true);
                    mBtShanchu.setEnabled(true);
                } else {
                    mBtGengjingren.setSelected(false);
                    mBtXiezuoren.setSelected(false);
                    mBtShanchu.setSelected(false);
                    mBtGengjingren.setEnabled(false);
                    mBtXiezuoren.setEnabled(false);
                    mBtShanchu.setEnabled(false);
                }
            }

            @Override
            public void itemClick(int postion, CustomerModel customerModel) {
                // Opens contact details with the phone number. The id is passed under both "id"
                // and "customerId", and only when the row has a non-empty id.
                Bundle bundle = new Bundle();
                bundle.putString("number", customerModel.getCellPhone());
                if (!TextUtils.isEmpty(customerModel.getId())) {
                    bundle.putString("id", customerModel.getId());
                    bundle.putString("customerId", customerModel.getId());
                }
                UIAppManager.start(KehuGuanliActivity.this, PContactsDetailsActivity.class, bundle);
            }
        });
    }

    //获取下属客户数据
    protected void getMyCustomerData() {
        // Builds the request body from the saved filter JSON if present, otherwise from an empty
        // BeanPost. Paging and user are then overwritten, so the filter cannot fix the page.
        // Example: with a filter and pageIndex 3, the filter's fields are sent with pageIndex 3
        // and pageSize 50.
        BeanPost beanPost = new BeanPost();
        if (!TextUtils.isEmpty(screenJson)) {
            beanPost = GsonUtils.object(screenJson, BeanPost.class);
        }
        beanPost.setPageIndex(pageIndex);
        beanPost.setPageSize(50);
        beanPost.setUserId(userid);
        IRequest.post(this, RequestPathConfig.MANAGECUSTOMERLIST, beanPost).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CustomerResponse customerResponse = GsonUtils.object(result, CustomerResponse.class);
                // Any code other than "10000" counts as failure, as does an unparsable body, which
                // gives a null response and no toast. The page counter is rolled back, both
                // indicators stop, and no rows are added.
                if (customerResponse == null || TextUtils.isEmpty(customerResponse.getCode()) || !customerResponse.getCode().equals("10000")) {
                    if (customerResponse != null) {
                        MSToast.showCenter(customerResponse.getMessage());
                    }
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    mSwipeToLoadLayout.finishRefresh();
                    mSwipeToLoadLayout.finishLoadMore();
                    return;
                }
                if (customerResponse.getData() != null && customerResponse.getData().size() > 0) {
                    // Each row gets a sort key before it is appended: "#" for an empty name,
                    // otherwise the pinyin form from PhoneUtil. Rows are appended in server order
                    // with no duplicate check.
                    for (CustomerModel model : customerResponse.getData()) {
                        if (TextUtils.isEmpty(model.getCustomerName())) {
                            model.setNameSort("#");
                        } else {
                            model.setNameSort(PhoneUtil.getPinYinCase(model.getCustomerName()));//转拼音
                        }
                        TeldeToLog.d("=删除==model=" + model.getId());
                        customerModels.add(model);
                    }
                }
                // The adapter gets the whole list even when the page was empty, so an empty first
                // page leaves only the blank first entry.
                initDatashuJu();
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                // On a network failure, a load-more page number is rolled back; page 1 stays as it
                // is.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }

    private void initDatashuJu() {
        // Passes the shared list to the adapter and stops both the refresh and load-more
        // indicators.
        customerAdapter.setModels(customerModels);
        mSwipeToLoadLayout.finishRefresh();
        mSwipeToLoadLayout.finishLoadMore();
    }

    //事件总线  执行刷新数据操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplete(String event) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);
        // Only APPConfig.REFRESHCUSTOMER triggers a reload. It refreshes the list from the first
        // page with the current filter.
        if (!TextUtils.isEmpty(event) && event.equals(APPConfig.REFRESHCUSTOMER)) {
            mSwipeToLoadLayout.autoRefresh();//重新请求数据
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title:
                // Tapping the title scrolls the list back to the top.
                mSwipeTarget.smoothScrollToPosition(0);
                break;
            case R.id.tv_right_left:
                // Toggles manage mode and re-sends the list with the new flag so rows show or hide
                // selection state. Leaving manage mode does not clear the selection flags on the
                // models.
                if (isShowManage) {
                    isShowManage = false;
                    mTvRightLeft.setText("管理");
                    mGuanliLinear.setVisibility(View.GONE);
                } else {
                    isShowManage = true;
                    mTvRightLeft.setText("完成");
                    mGuanliLinear.setVisibility(View.VISIBLE);
                }
                customerAdapter.setModelsShows(customerModels, isShowManage);
                break;
            case R.id.iv_right://筛选
                // Opens the filter screen with the "guanli" extra; its result returns to
                // onActivityResult under request code 1087.
                Bundle bundles = new Bundle();
                bundles.putString("guanli", "guanli");
                UIAppManager.start(this, PScreenActivity.class, bundles, 1087);
                break;
            case R.id.bt_gengjingren:
                // The reassignment actions all send the comma-joined selected ids to the same
                // address-book screen. They differ only in the "type" extra: "3" here, "1" for
                // mBtXiezuoren, and "2" for the ADD choice of the pop-up.
                String cusId1 = getStringBuilder();
                if (TextUtils.isEmpty(cusId1)) {
                    MSToast.showCenter("请选择客户数据！");
                    return;
                }
                bundle = new Bundle();
                bundle.putString("type", "3");
                bundle.putString("cusIds", cusId1);
                UIAppManager.start(KehuGuanliActivity.this, LLAddressBookHomeActivity.class, bundle);
                break;
            case R.id.bt_xiezuoren:
                String cusId2 = getStringBuilder();
                if (TextUtils.isEmpty(cusId2)) {
                    MSToast.showCenter("请选择客户数据！");
                    return;
                }
                bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("cusIds", cusId2);
                UIAppManager.start(KehuGuanliActivity.this, LLAddressBookHomeActivity.class, bundle);
                break;
            case R.id.bt_shanchu:
                // The third button opens a pop-up, and the selected ids are read only when an item
                // is picked. ADD opens the address-book screen; any other choice goes to the
                // delete confirmation.
                XieZuoPop xieZuoPop = new XieZuoPop(KehuGuanliActivity.this);
                xieZuoPop.showXieZuoPop(mBtShanchu);
                xieZuoPop.setListener(new XieZuoPop.XieZuoListener() {
                    @Override
                    public void clickItem(XieZuoPop.XieZuoType type) {
                        String cusIds = getStringBuilder();
                        if (TextUtils.isEmpty(cusIds)) {
                            MSToast.showCenter("请选择客户数据！");
                            return;
                        }
                        if (type == XieZuoPop.XieZuoType.ADD) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            bundle.putString("cusIds", cusIds);
                            UIAppManager.start(KehuGuanliActivity.this, LLAddressBookHomeActivity.class, bundle);
                        } else {
                            //删除
                            delAction();
                        }
                    }
                });
                break;
            case R.id.ll_quanxuan:
                // Select-all flips the stored state, marks or unmarks every row that has an id,
                // and redraws. It then derives button state from the ids actually selected, so a
                // list holding only the blank entry leaves the buttons disabled.
                if (isShowAllSelect) {
                    mIvQuanxuanSelect.setImageResource(R.mipmap.bind_weixuan);
                    setSelect(false);
                } else {
                    mIvQuanxuanSelect.setImageResource(R.mipmap.bind_xuanze);
                    setSelect(true);
                }
                customerAdapter.setModelsShows(customerModels, isShowManage);
                boolean hasSelect = !TextUtils.isEmpty(getStringBuilder());
                mBtGengjingren.setSelected(hasSelect);
                mBtXiezuoren.setSelected(hasSelect);
                mBtShanchu.setSelected(hasSelect);
                mBtGengjingren.setEnabled(hasSelect);
                mBtXiezuoren.setEnabled(hasSelect);
                mBtShanchu.setEnabled(hasSelect);
                break;
        }
    }

    //获取用逗号隔开的id
    private String getStringBuilder() {
        // Joins the ids of all selected entries with commas and drops the trailing comma. Example:
        // selected ids 12 and 40 build "12,40," and return "12,40". With nothing selected the
        // result is empty, which callers treat as no selection.
        StringBuilder stringBuilder = new StringBuilder();
        for (CustomerModel model : customerModels) {
            if (model.getSelect()) {
                stringBuilder.append(model.getId());
                stringBuilder.append(",");
            }
        }
        String cusIds = stringBuilder.toString();
        if (!TextUtils.isEmpty(cusIds) && cusIds.length() > 0) {
            cusIds = cusIds.substring(0, cusIds.toString().length() - 1);
        }
        return cusIds;
    }

    //删除客户
    private void delAction() {
        // Asks for confirmation first. Only the confirm button sends the delete request; cancel
        // does nothing.
        PublicPopup popup = new PublicPopup(KehuGuanliActivity.this);
        popup.setTitle("提示");
        popup.setContent("确定删除客户吗？");
        popup.setListner(new PublicPopup.DialogClickListner() {
            @Override
            public void dialogItemSuccessClick() {
                getHttpDelect();
            }

            @Override
            public void dialogItemCancleClick() {

            }
        });
        popup.showPublicPop();
    }

    //请求服务器删除
    private void getHttpDelect() {
        String cusId = getStringBuilder();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The ids are sent as a one-element list holding the whole comma-joined string, for
        // example ["12,40"], not one element per id.
        paramMap.put("planCustomerIds", Arrays.asList(cusId));
        IRequest.post((Context) this, RequestPathConfig.DELCUSTOMER, (Object) paramMap).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                Log.d("删除客户，点击确定成功->", result);
                BaseResponse response = GsonUtils.object(result, BaseResponse.class);
                if (response != null && "10000".equals(response.getCode())) {
                    // After a successful delete, this runs the refresh listener, which reloads
                    // the list from the first page.
                    mSwipeToLoadLayout.autoRefresh();
                }
                // The server's message is shown on success and failure alike; an unparsable body
                // shows nothing.
                if (response != null) {
                    MSToast.showCenter(response.getMessage());
                }

            }

            @Override
            public void onError(String error) {
                // On network failure only a toast is shown; the list and the selection are left as
                // they are.
                Log.d("删除客户，点击确定失败->",error);
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Stores the new select-all state in the field and applies it to the models. The caller must
     * redraw the adapter afterwards, as onClick does.
     */
    private void setSelect(boolean isShowAllSelect) {
        this.isShowAllSelect = isShowAllSelect;
        // Every entry with an id is marked; the blank first entry added on refresh is skipped.
        for (CustomerModel model : customerModels) {
            if (TextUtils.isEmpty(model.getId())) {
                continue;
            }
            model.setSelect(isShowAllSelect);
        }
        TeldeToLog.d("=删除==model11111===="+customerModels.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initData so the destroyed screen no longer receives
        // refresh events.
        unregisterEventBus();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's result is handled. On RESULT_OK its "beanPost" JSON replaces
        // the current filter and the list reloads from page one; otherwise the previous filter
        // stays in effect.
        if (requestCode == 1087) {
            if (resultCode == RESULT_OK) {
                screenJson = data.getStringExtra("beanPost");
                mSwipeToLoadLayout.autoRefresh();//执行刷新操作
            }
        }
    }


}

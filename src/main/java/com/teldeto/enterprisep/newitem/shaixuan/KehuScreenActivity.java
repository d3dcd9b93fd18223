/*
 * Lists the customers that match a filter built on the filter screen, which arrives as JSON in the
 * "beanPost" intent extra. Each load parses that extra again, sets the page number and a page size
 * of 300, and posts it to P_Customers_Select. Pages collect in newCustomers, and after each
 * successful page the whole collected list is sorted by letter and handed to the adapter. The side
 * bar jumps to letter sections. An item tap either sends the customer back to the caller or opens
 * its details.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.comparator.SortHelper;
import com.teldeto.enterprisep.model.response.CustomerResponse;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.module_phone.activity.PCreateContactsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.shaixuan.adapter.MyScreenAdapter;
import com.teldeto.enterprisep.newitem.shaixuan.bean.BeanPost;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.IndexSideBar;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KehuScreenActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    public LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    /**
     * autoRefresh
     */
    public SmartRefreshLayout mSwipeToLoadLayout;
    private RecyclerView mSwipeTarget;
    public MyScreenAdapter customerAdapter;
    private TextView mTvIndex;
    private IndexSideBar mSideBar;
    /**
     * Not filled anywhere in this class; the adapter gets its list from setCustomerAdapter.
     */
    public List<CustomerModel> customerModels = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    public ImageView mIvRightLeft;
    private BeanPost beanPost;
    @Override
    protected int setContentView() {
        return R.layout.activity_tongxunlu_shaixuncustomer;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mIvRight = findViewById(R.id.iv_right);
        mSwipeTarget = findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mIvRight.setVisibility(View.GONE);
        mIvRight.setImageResource(R.mipmap.daohang_shaixuan);
        mTvIndex = findViewById(R.id.tv_index);
        mSideBar = findViewById(R.id.side_bar);
        mIvRightLeft = findViewById(R.id.iv_right_left);
        mIvRightLeft.setImageResource(R.mipmap.home_new_customer_right);
        mTvTitle.setText("筛选结果");
    }

    @Override
    protected void initData() {
        super.initData();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        customerAdapter = new MyScreenAdapter(this);
        mSwipeTarget.setAdapter(customerAdapter);
        // Hides the create customer button when PhoneUtil.hide_create_customer says so.
        if (PhoneUtil.hide_create_customer()) mIvRightLeft.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Starts the first load through the refresh path, so the first page is fetched with
        // pageIndex 1 and an empty list.
        mSwipeToLoadLayout.autoRefresh();
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mIvRightLeft.setOnClickListener(this);
        mTvTitle.setOnClickListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh drops the collected pages by replacing the list, then fetches page 1
                // again.
                pageIndex = 1;
                newCustomers = new ArrayList<>();
                getMyCustomerData();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more asks for the next page; onError moves the number back if that request
                // fails.
                pageIndex += 1;
                getMyCustomerData();
            }
        });

        mSideBar.setOnTouchingLetterChangedListener(new IndexSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection gives -1 when no item falls under the letter, and then
                // only the letter bubble is shown.
                int position = customerAdapter.getPositionForSection(s);
                if (position != -1) {
                    mSwipeTarget.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) mSwipeTarget.getLayoutManager();
                    // An offset of 0 puts the section's first item at the top, instead of just
                    // scrolling it into view.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                // The big letter overlay stays visible while the finger is on the side bar, and
                // onTouchUpLetterChanged hides it again.
                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText(s);
            }

            @Override
            public void onTouchUpLetterChanged() {
                mTvIndex.setVisibility(View.GONE);
            }
        });
        customerAdapter.setListener(new MyScreenAdapter.CustomerDataListener() {
            @Override
            public void itemClick(int position, CustomerModel customerModel) {

                // A preLoaderId other than -1 means the caller wants a customer back. The model is
                // returned as Serializable under "CustomerModelmData" with result code 30000, and
                // this screen closes.
                if (getIntent().getIntExtra("preLoaderId",-1)!=-1){
                    Intent intent = new Intent();
                    intent.putExtra("CustomerModelmData", (Serializable) customerModel);
                    setResult(30000, intent);//向上一个页面返回值
                    finish();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", customerModel.getCellPhone());
                    // The phone number is always passed, but id and customerId are only added when
                    // the customer has an id.
                    if (!TextUtils.isEmpty(customerModel.getId())) {
                        bundle.putString("id", customerModel.getId());
                        bundle.putString("customerId", customerModel.getId());
                    }
                    UIAppManager.start(KehuScreenActivity.this, PContactsDetailsActivity.class, bundle, 10000);
                }

            }
        });
    }

    /**
     * Page numbers start at 1. For example, two load-more actions ask for pages 2 and 3; if page 3
     * fails, the number goes back to 2, so the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Every customer received since the last refresh, in server order, before sorting.
     */
    private List<CustomerModel> newCustomers = new ArrayList<>();

    protected void getMyCustomerData() {

        // The filter is parsed from the intent on every call, so each request starts from the
        // original filter plus the current page fields.
        beanPost = GsonUtils.object(getIntent().getStringExtra("beanPost"), BeanPost.class);
        beanPost.setPageIndex(pageIndex);
        // A fixed page size of 300 customers per request.
        beanPost.setPageSize(300);

        TeldeToLog.d("=getMyCustomerData=beanPost="+beanPost.toString());
        IRequest.post(this, RequestPathConfig.P_Customers_Select, beanPost).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                CustomerResponse customerResponse = GsonUtils.object(response, CustomerResponse.class);
                if (customerResponse.getCode().equals("10000")) {
                    // An empty page only shows a toast; the customers already on screen stay.
                    if (customerResponse.getData() == null || !(customerResponse.getData().size() > 0)) {
                        MSToast.showCenter("没有查询到相应的客户");
                    } else {
                        newCustomers.addAll(customerResponse.getData());
                        setCustomerAdapter(customerResponse.getDataTotal());
                    }
                }
                // Both are finished because the response may belong to either a refresh or a load
                // more.
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                // Page 1 is never moved back, so the page number stays at 1 or above.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Rebuilds the whole list from every collected page, not just the newest one, so the sorting
     * covers all pages together.
     */
    private void setCustomerAdapter(Integer dataTotal) {
        List<CustomerModel> lableListModel = new ArrayList<>();
        for (CustomerModel b : newCustomers) {
            // Customers without a name get the sort key "#"; the others get a key from
            // PhoneUtil.getPinYinCase on their name.
            if (TextUtils.isEmpty(b.getCustomerName())) b.setNameSort("#");
            else b.setNameSort(PhoneUtil.getPinYinCase(b.getCustomerName()));
            lableListModel.add(b);
        }
        SortHelper.sortByLetter(lableListModel);
        customerAdapter.setModels(lableListModel);
        // The server's total count is passed along with the sorted list.
        customerAdapter.setDataTotalCount(dataTotal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_title:
                // Tapping the title scrolls smoothly back to the first customer.
                mSwipeTarget.smoothScrollToPosition(0);
                break;
            case R.id.iv_right_left:
                UIAppManager.start(this, PCreateContactsActivity.class);
                break;
            case R.id.iv_right:
                // Opens the PScreenActivity in module_phone, not the one in this package.
                UIAppManager.start(this, com.teldeto.enterprisep.module_phone.activity.PScreenActivity.class);
                break;
        }
    }
}

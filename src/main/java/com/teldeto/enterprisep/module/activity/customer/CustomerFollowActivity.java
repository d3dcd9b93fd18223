/*
 * Loads a customer list from the server and shows it as a letter-grouped list, for one of ten
 * views chosen by the "type" intent extra. The type picks both the title and the request:
 * getFollowAll, getFollow7Days, getTheDayPlanCustomer with a date, or getByProgress with a
 * progress code. Every request callback stops the refresh spinner, and on success passes the JSON
 * to loadData. loadData sorts the customers by pinyin and hands them to the adapter, which returns
 * the list that becomes dataList. Tapping a row opens contact details with request code 10000, and
 * onActivityResult drops that row if the contact has left the local cache.
 */
package com.teldeto.enterprisep.module.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.comparator.SortHelper;
import com.teldeto.enterprisep.model.response.NewCustomerResponse;
import com.teldeto.enterprisep.module.adapter.customer.CustomerFollowAdapter;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The row actions come from the adapter through RecyclerViewListener, and the back icon is the
 * only view that reaches onClick.
 */
public class CustomerFollowActivity extends BaseImmerBarActivity implements View.OnClickListener{

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private SwipeRefreshLayout sr_customer_follow;
    private RecyclerView rv_customer_follow;
    private LinearLayout ll_null;

    /**
     * This Handler is used only to delay pull-to-refresh requests by 500 ms. Its no-argument
     * constructor binds it to the thread that creates the activity, so the delayed work runs there
     * and may touch views.
     */
    private Handler newCustomer = new Handler();
    private CustomerFollowAdapter mAdapter;
    /**
     * Row positions reported by the adapter are used as indexes into this list. loadData therefore
     * replaces it with the list the adapter returns from resetData, so both follow the same order.
     */
    private List<CustomerModel> dataList = new ArrayList<>();

    /**
     * Holds a value from 1 to 10 that selects the title and the query. Any other value leaves the
     * title unset and sends no request.
     */
    private int type;
    private String date;
    /**
     * A value of -1 means no row has been tapped yet. It is set on each item tap and read when the
     * details screen returns.
     */
    private int deletePosition = -1;

    @Override
    protected int setContentView() {
        // A missing extra defaults to 1, the getFollowAll list. The date is read only for type 3,
        // where it becomes the queryDate parameter; for other types it stays null.
        this.type = getIntent().getIntExtra("type", 1);
        if(this.type == 3){
            this.date = getIntent().getStringExtra("date");
        }

        return R.layout.activity_customer_follow;
    }

    @Override
    protected void initView() {
        super.initView();
        sr_customer_follow = (SwipeRefreshLayout) findViewById(R.id.sr_customer_follow);
        rv_customer_follow = (RecyclerView) findViewById(R.id.rv_customer_follow);
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        initToolBar();
        initSwipRefresh();
        initRecyclerView();
    }

    private void initToolBar(){
        // The title is chosen by type with no default branch, so an unknown type keeps whatever
        // the layout shows.
        switch (type){
            case 1:
                mTvTitle.setText(getString(R.string.title_follow));
                break;
            case 2:
                mTvTitle.setText(getString(R.string.title_7dayfollow));
                break;
            case 3:
                mTvTitle.setText(getString(R.string.title_dayinsert));
                break;
            case 4:
                mTvTitle.setText(getString(R.string.customer_progress_no_demand));
                break;
            case 5:
                mTvTitle.setText(getString(R.string.customer_progress_lose));
                break;
            case 6:
                mTvTitle.setText(getString(R.string.customer_progress_communicate));
                break;
            case 7:
                mTvTitle.setText(getString(R.string.customer_progress_need));
                break;
            case 8:
                mTvTitle.setText(getString(R.string.customer_progress_offer));
                break;
            case 9:
                mTvTitle.setText(getString(R.string.customer_progress_interview));
                break;
            case 10:
                mTvTitle.setText(getString(R.string.customer_progress_order));
                break;
        }
    }

    private void initSwipRefresh() {
        sr_customer_follow.setColorSchemeResources(R.color.bg_blue);
        // The first load runs here without showing the spinner. Types 4 to 10 map to progress
        // codes 6, 7, 1, 2, 3, 4, 5 in that order. For example, type 6 calls getByProgress(1) and
        // sends progress=1.
        switch (type){
            case 1:
                getAllFollow();
                break;
            case 2:
                get7DatFollow();
                break;
            case 3:
                getDateCustomer();
                break;
            case 4:
                getByProgress(6);
                break;
            case 5:
                getByProgress(7);
                break;
            case 6:
                getByProgress(1);
                break;
            case 7:
                getByProgress(2);
                break;
            case 8:
                getByProgress(3);
                break;
            case 9:
                getByProgress(4);
                break;
            case 10:
                getByProgress(5);
                break;
        }
        // On pull, the request is posted 500 ms later and repeats the same type-to-request mapping
        // as the first load. Both switches must stay in step when a type is added or changed.
        sr_customer_follow.setOnRefreshListener(() -> newCustomer.postDelayed(() -> {
            sr_customer_follow.setRefreshing(true);
            switch (type){
                case 1:
                    getAllFollow();
                    break;
                case 2:
                    get7DatFollow();
                    break;
                case 3:
                    getDateCustomer();
                    break;
                case 4:
                    getByProgress(6);
                    break;
                case 5:
                    getByProgress(7);
                    break;
                case 6:
                    getByProgress(1);
                    break;
                case 7:
                    getByProgress(2);
                    break;
                case 8:
                    getByProgress(3);
                    break;
                case 9:
                    getByProgress(4);
                    break;
                case 10:
                    getByProgress(5);
                    break;
            }
        }, 500));
    }

    private void initRecyclerView(){
        rv_customer_follow.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Draws a divider through DividerItemDecoration using the line_1dp_di drawable. The
        // argument 1 is passed as given.
        rv_customer_follow.addItemDecoration(new DividerItemDecoration(this,1,
                ContextCompat.getDrawable(this,R.drawable.line_1dp_di)));
        rv_customer_follow.setHasFixedSize(true);
        rv_customer_follow.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the RecyclerView itself as well as the context.
        mAdapter = new CustomerFollowAdapter(this,rv_customer_follow);
        // Draws sticky section headers supplied by the adapter. The headers depend on the data
        // having been sorted by letter in loadData before resetData.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        rv_customer_follow.addItemDecoration(headersDecor);
        rv_customer_follow.setAdapter(mAdapter);
    }
    @Override
    protected void setListener() {
        Bundle bundle = new Bundle();

        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The tapped position is remembered so that onActivityResult can remove the same
                // row if the contact has been deleted.
                deletePosition = position;
                CustomerModel clueModel = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("number",clueModel.getCellPhone());
                // The request code 10000 must match the check in onActivityResult, or returning
                // from details will never remove the row.
                UIAppManager.start(CustomerFollowActivity.this, PContactsDetailsActivity.class, bundle,10000);
            }
            @Override
            public void OnItemChildClickListener(View view, int position) {
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.iv_message:
                        // Negative positions and an empty list are ignored. Only the phone branch
                        // reports this case, with the toast "数据异常" (data error).
                        if (position > -1 && dataList.size() > 0) {
                            CustomerModel UserMessageResponse = dataList.get(position);
                            SMSUtils.send(CustomerFollowActivity.this, UserMessageResponse.getCellPhone());
                        }
                        break;
                    case R.id.iv_phone:
                        if (position > -1 && dataList.size() > 0) {
                            CustomerModel  userMessageResponse = dataList.get(position);
                            // Passes null as the third argument to CallUtils.callWithPutongCall.
                            CallUtils.callWithPutongCall(CustomerFollowActivity.this, userMessageResponse.getCellPhone(), null);
                        }else {
                            MSToast.show(YunApp.mContext, "数据异常");
                        }
                        break;
                }
            }
            @Override
            public void OnItemLongClickListener(View view, int position) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        finish();
    }

    private void getAllFollow() {
        // onError only stops the spinner, so a failed request leaves the rows already shown in
        // place.
        IRequest.get(this, "/teldetoCellPhone/setup/statistics/getFollowAll")
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        sr_customer_follow.setRefreshing(false);
                        loadData(result);
                    }

                    @Override
                    public void onError(String result) {
                        sr_customer_follow.setRefreshing(false);
                    }
                });
    }

    private void get7DatFollow() {
        IRequest.get(this, "/yunkeCellPhone/setup/statistics/getFollow7Days")
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        sr_customer_follow.setRefreshing(false);
                        loadData(result);
                    }

                    @Override
                    public void onError(String result) {
                        sr_customer_follow.setRefreshing(false);
                    }
                });
    }

    private void getDateCustomer(){
        Map<String, String> params = new HashMap<>();
        // For type 3 this is the date extra read in setContentView. It is null if the caller did
        // not supply one.
        params.put("queryDate",date);
        IRequest.get(this, "/teldetoCellPhone/setup/statistics/getTheDayPlanCustomer", params)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        sr_customer_follow.setRefreshing(false);
                        loadData(result);
                    }

                    @Override
                    public void onError(String result) {
                        sr_customer_follow.setRefreshing(false);
                    }
                });
    }

    private void getByProgress(int progress){
        Map<String, String> params = new HashMap<>();
        // The progress code is sent as a string, for example 6 becomes "6".
        params.put("progress", String.valueOf(progress));
        IRequest.get(this, "/teldetoCellPhone/setup/statistics/getByProgress", params)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        sr_customer_follow.setRefreshing(false);
                        loadData(result);
                    }

                    @Override
                    public void onError(String result) {
                        sr_customer_follow.setRefreshing(false);
                    }
                });
    }

    /**
     * A response counts as successful only when its code equals "10000". With a non-empty data
     * list, each customer gets a sort key: the pinyin of its name, or "#" when the name is empty.
     * The list is then sorted and given to the adapter. A successful but empty response only shows
     * the ll_null view. A failed response shows the server message as a toast if there is one, and
     * otherwise does nothing.
     */
    private  void loadData(String response){
        NewCustomerResponse newCustomerResponse = GsonUtils.object(response, NewCustomerResponse.class);
        if (newCustomerResponse != null && !TextUtils.isEmpty(newCustomerResponse.getCode()) && newCustomerResponse.getCode().equals("10000")) {
            if (newCustomerResponse.getData() != null && newCustomerResponse.getData().size() > 0) {
                ll_null.setVisibility(View.GONE);
                dataList.clear();
                for (int i = 0; i < newCustomerResponse.getData().size(); i++) {
                    if (!TextUtils.isEmpty(newCustomerResponse.getData().get(i).getCustomerName())){
                        newCustomerResponse.getData().get(i).setNameSort(PhoneUtil.getPinYinCase(newCustomerResponse.getData().get(i).getCustomerName()));
                    }else {
                        newCustomerResponse.getData().get(i).setNameSort("#");
                    }
                }
                // The sort must come before resetData so that the adapter receives customers
                // already grouped by the letter keys the sticky headers read.
                SortHelper.sortByLetter(newCustomerResponse.getData());
                // Taking the adapter's returned list keeps dataList indexes identical to the
                // adapter positions used by the click handlers.
                dataList =   mAdapter.resetData(newCustomerResponse.getData());
            } else {
                ll_null.setVisibility(View.VISIBLE);
            }
        } else if (newCustomerResponse != null && !TextUtils.isEmpty(newCustomerResponse.getMessage())) {
            MSToast.show(this, newCustomerResponse.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the details request (code 10000) with a "data" parcel that
        // carries a phone number is handled.
        if (requestCode == 10000 &&  resultCode == Activity.RESULT_OK){
            if (data != null){
                final Bundle extras = data.getExtras();
                if (extras != null) {
                    CustomerSynchroModel customerSynchroModel = extras.getParcelable("data");
                    if (customerSynchroModel != null && !TextUtils.isEmpty(customerSynchroModel.getCellPhone())){
                        // A null cache lookup for that phone means the customer is no longer
                        // stored locally. The row last tapped is then removed from both dataList
                        // and the adapter, and SendBroadcast.sendAll is called.
                        CustomerModel cacheData = UtilsCustomer.getCustomerInfoFromCache(customerSynchroModel.getCellPhone());
                        if (cacheData == null && deletePosition != -1){
                            //删除记录
                            dataList.remove(deletePosition);
                            mAdapter.removeItem(deletePosition);
                            SendBroadcast.sendAll(this);

                        }
                    }
                }
            }
        }
    }
}

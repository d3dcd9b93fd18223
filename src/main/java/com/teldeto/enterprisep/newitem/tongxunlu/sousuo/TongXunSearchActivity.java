/*
 * Searches the contact list as the user types and shows matching CustomerModel rows in a
 * RecyclerView, with an empty-state layout when nothing matches. initView binds the views and
 * initData builds the adapter; setListener reads mAdapter, so it relies on initData having run
 * first. Each edit, and each tap on the search icon, calls searchCustomerByStr, which queries on
 * an IO thread, returns to the main thread, and drops any result whose keyword no longer matches
 * the field. Tapping a row either returns the chosen model to the caller or opens the contact
 * details screen, depending on whether a preLoaderId extra was passed.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.sousuo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module.adapter.customer.CusSearchResultAdapter;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.HeChangShouCiPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportHelper;
import java.io.Serializable;

/**
 * @文件描述 通讯录 搜索
 */
public class TongXunSearchActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private TextView tv_cancel;
    private EditText et_search_customer;
    private ImageView iv_search;
    private RecyclerView rv_search_customer;
    /**
     * Each accepted search result replaces this list. The click handlers index into it by adapter
     * position, so it must stay the same list the adapter was given.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    private CusSearchResultAdapter mAdapter;
    private LinearLayout ll_null;

    @Override
    protected void initView() {
        super.initView();
        tv_cancel = findViewById(R.id.tv_cancel);
        et_search_customer = findViewById(R.id.et_search_customer);
        iv_search = findViewById(R.id.iv_search);
        rv_search_customer = findViewById(R.id.rv_search_customer);
        ll_null = findViewById(R.id.ll_null);
    }

    @Override
    protected void initData() {
        initRecyclerView();
        // The hint is replaced only when this PhoneUtil check is true; otherwise the layout's own
        // hint stays.
        if (PhoneUtil.isYonYouBipCompany()){
            et_search_customer.setHint("搜索姓名、手机号");
        }
        // Opens the keyboard on the search field so typing can start at once.
        SupportHelper.showSoftInput(et_search_customer);
    }

    /**
     * 初始化recyclerview　设置布局管理器
     */
    private void initRecyclerView() {
        rv_search_customer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_search_customer.setHasFixedSize(true);
        rv_search_customer.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CusSearchResultAdapter(this);
        rv_search_customer.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        rv_search_customer.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        iv_search.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                CustomerModel mData = dataList.get(position);
                // A preLoaderId other than the -1 default means the screen was opened to pick a
                // contact. In that case the model goes back as an extra under result code 30000
                // and the activity closes. Without the extra, the tap opens
                // PContactsDetailsActivity with the phone number and customer id.
                if (getIntent().getIntExtra("preLoaderId", -1) != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("CustomerModelmData", (Serializable) mData);
                    setResult(30000,intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("number", mData.getCellPhone());
                    bundle.putString("customerId", mData.getId());
                    UIAppManager.start(TongXunSearchActivity.this, PContactsDetailsActivity.class, bundle);
                }
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }

            @Override
            public void OnItemChildClickListener(View view, int posion) {
                CustomerModel mData = dataList.get(posion);
                switch (view.getId()) {
                    // When PhoneUtil.isHeChang() is true, a HeChangShouCiPopup is set up with type
                    // 10, the name and the phone, and then shown; if it reports that it is
                    // showing, the handler returns. Otherwise SMSUtils.send opens messaging for
                    // the number.
                    case R.id.iv_message:
                        if (PhoneUtil.isHeChang()){
                            HeChangShouCiPopup popup = new HeChangShouCiPopup(TongXunSearchActivity.this);
                            popup.setType(10);
                            popup.setCustName(mData.getCustomerName());
                            popup.setCustPhone(mData.getCellPhone());
                            popup.showCustomerHcPop();
                            if (popup.isShow()){
                                return;
                            }
                        }else {
                            SMSUtils.send(TongXunSearchActivity.this, mData.getCellPhone());
                        }
                        break;
                    case R.id.iv_phone:
                        if (null != mData) {
                            CallUtils.callWithPhone(TongXunSearchActivity.this, mData.getCellPhone(), mData.getCustomerName());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        et_search_customer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    return;
                }
                // Every edit, clearing the field included, starts its own query with the full
                // current text. Overlapping queries from fast typing are sorted out by the keyword
                // check in searchCustomerByStr.
                String keyword = s.toString();
                if (keyword.equals(et_search_customer.getText().toString()))
                    searchCustomerByStr(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Emits a single list per call and applies it only if the field still holds s. Example: typing
     * "zh" and then "zha" starts two queries. If the "zh" list arrives while the field reads
     * "zha", it is dropped, so only the "zha" list reaches the adapter.
     */
    private void searchCustomerByStr(String s) {
        Observable.create((ObservableOnSubscribe<List<CustomerModel>>) emitter -> {
            List<CustomerModel> models = UtilsCustomer.getCustomerListsWithFollowTime(s);
            emitter.onNext(models);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(customerModels -> {
            if (!s.equals(et_search_customer.getText().toString())) {
                return;
            }
            Log.e("数据 ----- ",customerModels.size()+"");
            // An empty list shows ll_null, but the list is still handed to the adapter below, so
            // rows from the previous search are cleared.
            if (customerModels != null && customerModels.size()>0){
                ll_null.setVisibility(View.GONE);
            }else {
                ll_null.setVisibility(View.VISIBLE);
            }
            // The adapter and dataList hold the same list, so a clicked position maps to the row
            // on screen.
            this.dataList = customerModels;
            mAdapter.setDataList(customerModels);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // An empty field shows a toast and skips the query; otherwise this runs the same
                // search as the text watcher.
                if (TextUtils.isEmpty(et_search_customer.getText())) {
                    MSToast.show(this, "请输入搜索内容");
                    return;
                }
                searchCustomerByStr(et_search_customer.getText().toString());
                break;
            case R.id.tv_cancel:
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                SupportHelper.hideSoftInput(et_search_customer);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_customer_search;
    }
}

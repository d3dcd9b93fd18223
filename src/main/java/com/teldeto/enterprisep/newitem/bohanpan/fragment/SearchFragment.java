/*
 * Searches customers as the user types and lists the matches, each with call and message actions.
 * Text changes and the search icon both go through searchCustomerByStr, which runs the
 * UtilsCustomer lookup on an io thread. On the main thread it then replaces dataList and the
 * adapter's data and toggles the empty view. The isSearch flag drops requests that arrive while a
 * lookup is running. The soft keyboard opens when the fragment becomes visible and closes when it
 * stops being visible, and cancel hides it and notifies the ButtonClickListener.
 */
package com.teldeto.enterprisep.newitem.bohanpan.fragment;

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
import com.teldeto.enterprisep.common.utils.KeboardUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.module.adapter.customer.CusSearchResultAdapter;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.bohanpan.listner.ButtonClickListener;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.HeChangShouCiPopup;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//搜索拨号
public class SearchFragment extends BaseImmerBarFragment implements View.OnClickListener {

    private ImageView iv_search;
    private TextView tv_cancel;
    private EditText et_search_customer;
    private RecyclerView rv_search_customer;

    private LinearLayout ll_null;

    private CusSearchResultAdapter mAdapter;

    /**
     * Results of the last completed search. Item click positions index into it, so it is replaced
     * together with the adapter's data.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    private ButtonClickListener clickListener;

    // 当前是否正要搜索
    private boolean isSearch = false;

    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示软键盘
     */
    public static void showSoftInputFromWindow(EditText editText) {
        // The field is made focusable and given focus first, because the input method attaches to
        // the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeboardUtils.showIM(editText);
    }

    public void setClickListener(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void findIDs(View rootView) {
        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        et_search_customer = rootView.findViewById(R.id.et_search_customer);
        iv_search = rootView.findViewById(R.id.iv_search);
        rv_search_customer = rootView.findViewById(R.id.rv_search_customer);
        ll_null = rootView.findViewById(R.id.ll_null);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Log.e("teldetoEnterprisep", "search --- onSupportVisible");
        // Each time the fragment becomes visible, the search field takes focus and the keyboard
        // opens.
        showSoftInputFromWindow(et_search_customer);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        Log.e("teldetoEnterprisep", "search --- onSupportInvisible");
        // Hides the keyboard whenever the fragment stops being visible, the counterpart of
        // onSupportVisible.
        hideSoftInput();
    }

    @Override
    protected void initData() {
        initRecyclerView();
        // When this company check is true, the hint is changed to ask for a name or phone number.
        if (PhoneUtil.isYonYouBipCompany()) {
            et_search_customer.setHint("搜索姓名、手机号");
        }
    }

    private void initRecyclerView() {
        rv_search_customer.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_search_customer.setHasFixedSize(true);
        rv_search_customer.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CusSearchResultAdapter(getActivity());
        rv_search_customer.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));
        rv_search_customer.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        iv_search.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                Bundle data = new Bundle();
                // Opens contact details with the row's phone number and customer id.
                CustomerModel model = dataList.get(position);
                data.putString("number", model.getCellPhone());
                data.putString("customerId", model.getId());
                UIAppManager.start(getActivity(), PContactsDetailsActivity.class, data);
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }

            @Override
            public void OnItemChildClickListener(View view, int position) {
                // position indexes dataList, which matches the adapter's data because both are
                // replaced together when a search finishes.
                CustomerModel customerModel = dataList.get(position);
                switch (view.getId()) {
                    case R.id.iv_phone:
                        if (customerModel != null) {
                            // Dials the customer's phone number and passes the customer name
                            // along.
                            CallUtils.callWithPhone(getActivity(), customerModel.getCellPhone(), customerModel.getCustomerName());
                        }
                        break;
                    case R.id.iv_message:
                        // When PhoneUtil.isHeChang is true, a popup filled with the customer's
                        // name and phone handles the message action instead of SMSUtils.
                        if (PhoneUtil.isHeChang()) {
                            HeChangShouCiPopup teldeToGuidePopup = new HeChangShouCiPopup(getActivity());
                            teldeToGuidePopup.setType(10);
                            teldeToGuidePopup.setCustName(customerModel.getCustomerName());
                            teldeToGuidePopup.setCustPhone(customerModel.getCellPhone());
                            teldeToGuidePopup.showCustomerHcPop();
                            if (teldeToGuidePopup.isShow()) {
                                return;
                            }
                        } else {
                            // Otherwise SMSUtils.send is given the customer's phone number.
                            SMSUtils.send(getActivity(), customerModel.getCellPhone());
                        }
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
                String searchStr = s.toString();
                // Searches only when the reported text matches the field's current content. Empty
                // text is searched here too, unlike on the search icon path.
                if (searchStr.equals(et_search_customer.getText().toString())) {
                    searchCustomerByStr(searchStr);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void searchCustomerByStr(String searchStr) {
        // A request made while another lookup runs is dropped. The latest typed text is then not
        // searched until the next change or a tap on the search icon.
        if (isSearch) {
            return;
        }
        Observable.create((ObservableOnSubscribe<List<CustomerModel>>) emitter -> {
            isSearch = true;
            emitter.onNext(UtilsCustomer.getCustomerListsWithFollowTime(searchStr));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            isSearch = false;
            // A null or empty result shows ll_null; any match hides it.
            if (list != null && list.size() > 0) {
                ll_null.setVisibility(View.GONE);
            } else {
                ll_null.setVisibility(View.VISIBLE);
            }
            dataList = list;
            mAdapter.setDataList(list);
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_bohao_search;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                //检索 也就是 返回客户列表
                if (TextUtils.isEmpty(et_search_customer.getText())) {
                    MSToast.show(getActivity(), "请输入搜索内容");
                    return;
                }
                String searchStr = et_search_customer.getText().toString();
                searchCustomerByStr(searchStr);
                break;
            case R.id.tv_cancel:
                //返回
                KeboardUtils.hideIM(et_search_customer);
                if (clickListener != null) {
                    clickListener.clickSuccess();
                }
                break;
        }
    }
}

/*
 * Searches locally cached customers by free text and lists the matches sorted by pinyin under
 * sticky headers. A condition passed in the launching intent is put in the edit box and searched
 * once in setListener. From then on, every text change and the search icon call
 * searchCustomerByStr, which queries UtilsCustomer and hands non-empty results to bindData.
 * bindData stores the adapter's returned list as dataList, so click positions index the rows
 * shown. Tapping a row opens contact details with request code 10000, and a touch outside the
 * focused edit box hides the soft keyboard.
 */
package com.teldeto.enterprisep.module.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.comparator.SortHelper;
import com.teldeto.enterprisep.module.adapter.customer.CustomerScreenResultAdapter;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 搜索客户
 */
public class CustomerSearchActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private RecyclerView rv_search_customer;
    private EditText et_search_customer;
    private TextView tv_cancel;
    private ImageView iv_search;
    private LinearLayout ll_null;
    /**
     * Rows behind the click callbacks; reassigned in bindData to the sorted list the adapter
     * returns.
     */
    private List<CustomerModel> dataList = new ArrayList<>();
    private Handler searchHander = new Handler();
    private CustomerScreenResultAdapter mAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_customer_search;
    }

    @Override
    protected void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        et_search_customer = findViewById(R.id.et_search_customer);
        iv_search = findViewById(R.id.iv_search);
        rv_search_customer = findViewById(R.id.rv_search_customer);
        ll_null = findViewById(R.id.ll_null);
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        rv_search_customer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_search_customer.setHasFixedSize(true);
        rv_search_customer.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CustomerScreenResultAdapter(this, rv_search_customer);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        rv_search_customer.addItemDecoration(headersDecoration);
        rv_search_customer.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        rv_search_customer.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        iv_search.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View itemView, int pos) {
                // Rejects a negative position, a null list or an empty list; otherwise the
                // position is used as an index into dataList.
                if (pos > -1 && dataList != null && dataList.size() > 0) {
                    Bundle bundle = new Bundle();
                    CustomerModel entity = dataList.get(pos);
                    bundle.putString("number", entity.getCellPhone());
                    // Remembered for onActivityResult, which removes this index if the opened
                    // contact is no longer cached.
                    deletePosition = pos;
                    UIAppManager.start(CustomerSearchActivity.this, PContactsDetailsActivity.class, bundle, 10000);
                } else {
                    MSToast.show(CustomerSearchActivity.this, "数据异常");
                }
            }

            @Override
            public void OnItemChildClickListener(View itemView, int pos) {
                switch (itemView.getId()) {
                    case R.id.iv_message:
                        if (pos > -1 && dataList.size() > 0) {
                            CustomerModel model = dataList.get(pos);
                            // A bad position in this branch is ignored without a toast.
                            SMSUtils.send(YunApp.mContext, model.getCellPhone());
                        }
                        break;
                    case R.id.iv_phone:
                        if (pos > -1 && dataList.size() > 0) {
                            CustomerModel model = dataList.get(pos);
                            CallUtils.callWithPutongCall(CustomerSearchActivity.this, model.getCellPhone(), null);
                        } else {
                            MSToast.show(CustomerSearchActivity.this, "数据异常");
                        }

                        break;
                }
            }

            @Override
            public void OnItemLongClickListener(View itemView, int pos) {

            }
        });

        //获取传进来的搜索条件
        Intent intent = getIntent();
        if (intent != null) {
            String condition = intent.getStringExtra("condition");
            // A blank or whitespace-only condition is skipped. The text is set before the
            // TextWatcher is attached at the end of this method, so it does not trigger a second
            // search. This first search shows a toast when nothing matches instead of the empty
            // view.
            if (condition != null && !TextUtils.isEmpty(condition.trim())) {
                //赋值给编辑框
                et_search_customer.setText(condition);
                //模糊查找客户
                List<CustomerModel> list = UtilsCustomer.getCustomerListsWithFollowTime(condition);
                if (list != null && list.size() > 0) {
                    bindData(list);
                } else {
                    MSToast.show(this, "没有符合条件的客户");
                }
            }
        }

        et_search_customer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the box, reruns the search with the raw text, so
                // results follow every keystroke.
                searchCustomerByStr(s.toString());
            }
        });
    }

    /**
     * Despite the parameter name, the text arrives untrimmed. Non-empty results are bound and the
     * empty view hidden; a null or empty result shows the empty view and clears the adapter's
     * rows.
     */
    private void searchCustomerByStr(String trim) {
        List<CustomerModel> list = UtilsCustomer.getCustomerListsWithFollowTime(trim);
        Log.d("teldetoEnterprisep", "-----" + (list == null ? 0 : list.size()));
        if (list != null && list.size() > 0) {
            bindData(list);
            ll_null.setVisibility(View.GONE);
        } else {
            ll_null.setVisibility(View.VISIBLE);
            mAdapter.setEmptyData();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN and before dispatching, so the keyboard hides as a touch
        // begins and the event still reaches its target through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 焦点在输入框且点击位置在输入框外时返回true,表示需要隐藏输入法
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText counts. Its bounds come from its window position, with strict
        // comparisons. For a field at left 40, top 100, 200 wide and 50 high, right is 240 and
        // bottom 150, so a touch at (250, 120) fails x < 240 and returns true. A touch exactly on
        // the edge at x = 40 also counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1],
                    bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    // 隐藏键盘
    private void hideKeyboard(IBinder token) {
        // A null token, as for a view not attached to a window, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_search:
                // Only a zero-length box is refused; a query of spaces is still searched.
                if (TextUtils.isEmpty(et_search_customer.getText())) {
                    MSToast.show(this, "请输入搜索内容");
                    return;
                }
                searchCustomerByStr(et_search_customer.getText().toString());
                break;
        }
    }

    /**
     * Both callers pass only non-null, non-empty lists. Each model's nameSort is set from the
     * pinyin of its customer name, changing the passed models themselves. The copy is then sorted
     * by SortHelper before going to the adapter, whose returned list becomes dataList.
     */
    private void bindData(List<CustomerModel> list) {
        if (list != null) {
            ll_null.setVisibility(View.GONE);
        } else {
            ll_null.setVisibility(View.VISIBLE);
        }
        List<CustomerModel> sortLists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setNameSort(PhoneUtil.getPinYinCase(list.get(i).getCustomerName()));
            sortLists.add(list.get(i));
        }
        SortHelper.sortByLetter(sortLists);
        dataList = mAdapter.resetData(sortLists);
    }

    /**
     * Index of the row last opened in details, or -1 before any tap; declared here but used by the
     * click listener above and by onActivityResult.
     */
    private int deletePosition = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the returned number has no cache entry, the remembered row leaves dataList and the
        // adapter at the same index and sendAll is fired. A result with no intent data does
        // nothing here, so the list is not reloaded.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    CustomerSynchroModel model = bundle.getParcelable("data");
                    if (model != null && !TextUtils.isEmpty(model.getCellPhone())) {
                        CustomerModel customerInfoFromCache = UtilsCustomer.getCustomerInfoFromCache(model.getCellPhone());
                        if (customerInfoFromCache == null) {
                            //删除实数据
                            if (deletePosition != -1) {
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
}

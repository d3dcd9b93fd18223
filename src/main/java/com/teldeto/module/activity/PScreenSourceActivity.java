/*
 * Lists the locally stored customers that match a ScreenModel filter passed in the extras, and
 * lets the user open, call or text each one. The filter is read in setContentView, the list and
 * adapter are built in initRecyclerView, and getDataBase then runs one greenDAO query
 * synchronously and posts a message so the Handler copies the results into dataList, the list the
 * adapter shows. Opening a customer starts the details screen with request code 10000; on return,
 * if the cache no longer has that customer, the opened row is removed.
 */
package com.teldeto.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.joe.greendao.CustomerModelDao;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.SMSUtils;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.model.bean.ScreenModel;
import com.teldeto.module.adapter.ScreenResultAdapter;
import com.teldeto.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PScreenSourceActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private RecyclerView rv_screen;  // 客户列表
    private ScreenResultAdapter mAdapter;
    private List<CustomerModel> dataList; // 客户列表
    private ScreenModel mData;
    /**
     * Taken from the application-wide session when the activity object is created, so
     * YunApp.daoSession must already be set by then.
     */
    private CustomerModelDao customerModelDao = YunApp.daoSession.getCustomerModelDao();
    /**
     * Holds the latest query result until the Handler copies it into dataList; the adapter only
     * reads dataList.
     */
    private List<CustomerModel> dataBaseList;
    private Handler getDataBaseHander;
    /**
     * Index of the row last opened for details; -1 means none, and onActivityResult removes the
     * row at this index.
     */
    private int deletePosition = -1;
    private LinearLayout ll_null;

    @Override
    protected int setContentView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A missing bundle or "screen" entry leaves mData null, and getDataBase then returns
            // without querying or posting, so the list stays empty and the empty view keeps its
            // layout state.
            mData = bundle.getParcelable("screen");
        }
        return R.layout.activity_p_screen_result;
    }

    @Override
    protected void initView() {
        super.initView();
        rv_screen = findViewById(R.id.rv_screen);
        ll_null = (LinearLayout) findViewById(R.id.ll_null);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("筛选结果");
        initRecyclerView();
        // arg1 == 1 marks a finished query. A non-empty result is appended to dataList and the
        // empty view hidden; an empty one shows the empty view and a toast instead.
        getDataBaseHander = new Handler() {
            public void handleMessage(Message paramMessage) {
                if ((paramMessage != null) && (paramMessage.arg1 == 1)) {
                    if (dataBaseList != null && dataBaseList.size() > 0) {
                        ll_null.setVisibility(View.GONE);
                        PScreenSourceActivity.this.dataList.addAll(dataBaseList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ll_null.setVisibility(View.VISIBLE);
                        MSToast.show(PScreenSourceActivity.this, "未找到");
                    }
                }
            }
        };

        // Must come after the Handler and the adapter exist, since getDataBase posts to the one
        // and the Handler updates the other.
        getDataBase();
    }

    // 列表
    private void initRecyclerView() {
        //线性布局
        rv_screen.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        rv_screen.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        //固定大小
        rv_screen.setHasFixedSize(true);
        //设置动画
        rv_screen.setItemAnimator(new DefaultItemAnimator());
        // dataList is handed to the adapter here and afterwards only mutated, with a notify call
        // after each change.
        dataList = new ArrayList<>();
        mAdapter = new ScreenResultAdapter(this, dataList);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        rv_screen.addItemDecoration(headersDecoration);
        //设置适配器
        rv_screen.setAdapter(mAdapter);
    }

    private void getDataBase() {
        if (mData == null) return;
        QueryBuilder<CustomerModel> queryBuilder = customerModelDao.queryBuilder();
        // 创建日期
        if (!TextUtils.isEmpty(mData.getStartCreateTime()) && !TextUtils.isEmpty(mData.getEndCreateTime())) {
            // A range applies only when both ends are set. Each day string D becomes "D 00:00:00"
            // to "D 23:59:59", so between() covers the whole start and end days as long as stored
            // times use the same text format.
            String start = mData.getStartCreateTime() + " 00:00:00";
            String end = mData.getEndCreateTime() + " 23:59:59";
            queryBuilder.where(CustomerModelDao.Properties.CreatedTime.between(start, end));
        }
        // 跟进日期
        if (!TextUtils.isEmpty(mData.getStartContactTime()) && !TextUtils.isEmpty(mData.getEndContactTime())) {
            // Same rule against LastActionTime; each where() call adds an AND condition, so the
            // filters narrow one another.
            String start = mData.getStartContactTime() + " 00:00:00";
            String end = mData.getEndContactTime() + " 23:59:59";
            queryBuilder.where(CustomerModelDao.Properties.LastActionTime.between(start, end));
        }
        // 客户来源
        if (!TextUtils.isEmpty(mData.getSource())) {
            queryBuilder.where(CustomerModelDao.Properties.CustomerSource.eq(mData.getSource()));
        }
        // 客户进度
        if (mData.getProgress() != null) {
            // Progress, action type and message state filter only when non-null, while the source
            // above also skips an empty string.
            queryBuilder.where(CustomerModelDao.Properties.Progress.eq(mData.getProgress()));
        }
        // 客户状态
        if (mData.getActionType() != null) {
            queryBuilder.where(CustomerModelDao.Properties.ActionType.eq(mData.getActionType()));
        }
        // 信息
        if (mData.getMsg() != null) {
            queryBuilder.where(CustomerModelDao.Properties.MsgState.eq(mData.getMsg()));
        }
        if (dataBaseList == null) {
            dataBaseList = new ArrayList<>();
        } else {
            dataBaseList.clear();
        }
        // Sorts by NameSort, then CustomerName, with localized string ordering so names follow the
        // device locale rather than raw byte order.
        queryBuilder.orderAsc(CustomerModelDao.Properties.NameSort).orderAsc(CustomerModelDao.Properties.CustomerName)
                .preferLocalizedStringOrder();
        dataBaseList = queryBuilder.build().forCurrentThread().list();
        // Results reach the UI through the Handler, so rows appear on a later message pass rather
        // than inside this call.
        Message mmsg = new Message();
        mmsg.arg1 = 1;
        getDataBaseHander.sendMessage(mmsg);
    }

    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The size check drops a click for a position past the list end; the index is
                // remembered so the result callback knows which row to remove.
                if (dataList != null && dataList.size() > position) {
                    deletePosition = position;
                    CustomerModel customerModel = dataList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("number",customerModel.getCellPhone());
                    UIAppManager.start(PScreenSourceActivity.this, PContactsDetailsActivity.class, bundle, 10000);
                }
            }

            @Override
            public void OnItemChildClickListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_phone: {// 打电话
                        // Calls and texts use the tapped row's number; an index of -1 or an empty
                        // list only shows the error toast for calls, while texting then does
                        // nothing.
                        if (position > -1 && dataList.size() > 0) {
                            CustomerModel customerModel = dataList.get(position);
                            CallUtils.call(PScreenSourceActivity.this, customerModel.getCellPhone());
                        } else {
                            MSToast.show(PScreenSourceActivity.this, "数据异常");
                        }
                        break;
                    }
                    case R.id.iv_message: {// 发短信
                        if (position > -1 && dataList.size() > 0) {
                            CustomerModel customerModel = dataList.get(position);
                            SMSUtils.send(PScreenSourceActivity.this, customerModel.getCellPhone());
                        }
                        break;
                    }
                }
            }

            @Override
            public void OnItemLongClickListener(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so any click arriving here closes the
        // screen.
        finish();
    }

    // 跳转回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10000: {
                if (RESULT_OK == resultCode) {
                    // Only an OK result for request 10000 with a "data" parcel holding a non-empty
                    // phone number goes on to the cache check; anything else is ignored.
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        CustomerSynchroModel customerSynchroModel = (CustomerSynchroModel) bundle.getParcelable("data");
                        if (customerSynchroModel != null) {
                            if (!TextUtils.isEmpty(customerSynchroModel.getCellPhone())) {
                                // When the cache has no customer for the returned number and a row
                                // was opened, that row is removed from dataList and the adapter,
                                // and SendBroadcast.sendAllToYuLaoBan is called.
                                CustomerModel newCustomerModel = UtilsCustomer.getCustomerInfoFromCache(customerSynchroModel.getCellPhone());
                                if (newCustomerModel == null && deletePosition != -1) {
                                    dataList.remove(deletePosition);
                                    mAdapter.notifyItemRemoved(deletePosition);
                                    SendBroadcast.sendAllToYuLaoBan(this);
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}

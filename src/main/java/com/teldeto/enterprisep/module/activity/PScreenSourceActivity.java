/*
 * Lists the locally stored customers that match a filter handed in by the caller, and lets the
 * user open, text or call each one. The filter arrives as a parcelable ScreenModel under "screen".
 * initData sets up the list, creates a handler on the thread that runs it, and runs the greenDAO
 * query at once. The query result goes into dataBaseList and a message is posted. The handler then
 * appends those rows to dataList, which the adapter shows, or shows the empty view with a toast.
 * Row and icon clicks index into dataList.
 */
package com.teldeto.enterprisep.module.activity;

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
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ScreenModel;
import com.teldeto.enterprisep.module.adapter.ScreenResultAdapter;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PScreenSourceActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private RecyclerView rv_screen;
    private LinearLayout ll_null;
    private ScreenResultAdapter mAdapter;
    /**
     * dataList is the adapter's backing list and is only ever appended to, never reassigned after
     * setup. dataBaseList holds the most recent raw query result.
     */
    private List<CustomerModel> dataList,dataBaseList;
    private Handler getDataBaseHander;
    /**
     * Index of the last row opened from the list, and -1 until a row is tapped.
     */
    private int deletePosition = -1;
    /**
     * Filter criteria from the intent. They are null when there are no extras or no "screen"
     * entry, and then no query runs.
     */
    private ScreenModel mData;

    @Override
    protected int setContentView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If this stays null, getDataBase returns without posting anything, so neither the
            // list nor the empty view is ever updated.
            mData = extras.getParcelable("screen");
        }
        return R.layout.activity_p_screen_result;
    }

    @Override
    protected void initView() {
        super.initView();

        rv_screen = findViewById(R.id.rv_screen);
        ll_null = findViewById(R.id.ll_null);

        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);


    }

    @Override
    protected void initData() {
        mTvTitle.setText("筛选结果");
        initRecyclerView();
        // The query result is applied through a message rather than directly. Only arg1 == 1 marks
        // a finished query, and any other message is ignored.
        getDataBaseHander = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg == null || msg.arg1 != 1) {
                    return;
                }
                if (dataBaseList != null && dataBaseList.size() > 0) {
                    ll_null.setVisibility(View.GONE);
                    // Rows are appended rather than swapped in, so each handled message adds the
                    // whole result again to what is already shown.
                    dataList.addAll(dataBaseList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ll_null.setVisibility(View.VISIBLE);
                    MSToast.show(PScreenSourceActivity.this, "未找到");
                }
            }
        };
        getDataBase();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rv_screen.setLayoutManager(new LinearLayoutManager(this));
        rv_screen.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        rv_screen.setHasFixedSize(true);
        rv_screen.setItemAnimator(new DefaultItemAnimator());
        // dataList must exist before the adapter is built, because the adapter is given this same
        // list and the handler later appends into it.
        dataList = new ArrayList<>();
        mAdapter = new ScreenResultAdapter(this, dataList);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        rv_screen.addItemDecoration(headersDecoration);
        rv_screen.setAdapter(mAdapter);
    }

    /**
     * Builds one query from every filled-in field of mData. greenDAO joins successive where
     * conditions with AND, so a customer must match all chosen filters. Blank or null fields add
     * no condition, and with none set every customer is returned.
     */
    private void getDataBase() {
        if (mData == null) return;
        QueryBuilder<CustomerModel> queryBuilder = YunApp.getDaoSession().getCustomerModelDao().queryBuilder();
        // 创建时间筛选
        if (!TextUtils.isEmpty(mData.getStartCreateTime()) && !TextUtils.isEmpty(mData.getEndCreateTime())) {
            // Date-only bounds are widened to whole days by appending times. Day D to day E
            // becomes "D 00:00:00" to "E 23:59:59", and between is inclusive, so both end days
            // count in full. The range is applied only when both ends are present.
            String startCreateTime = mData.getStartCreateTime() + " 00:00:00";
            String endCreateTime = mData.getEndCreateTime() + " 23:59:59";
            queryBuilder.where(CustomerModelDao.Properties.CreatedTime.between(startCreateTime, endCreateTime));
        }
        // 联系时间筛选
        if (!TextUtils.isEmpty(mData.getStartContactTime()) && !TextUtils.isEmpty(mData.getEndContactTime())) {
            String startActionTime = mData.getStartContactTime() + " 00:00:00";
            String endActionTime = mData.getEndContactTime() + " 23:59:59";
            // Same whole-day widening as the creation range, applied to the last action time.
            queryBuilder.where(CustomerModelDao.Properties.LastActionTime.between(startActionTime, endActionTime));
        }
        // 来源筛选
        if (!TextUtils.isEmpty(mData.getSource())) {
            queryBuilder.where(CustomerModelDao.Properties.CustomerSource.eq(mData.getSource()));
        }
        // 阶段筛选
        if (mData.getProgress() != null) {
            queryBuilder.where(CustomerModelDao.Properties.Progress.eq(mData.getProgress()));
        }
        // 联系动态筛选
        if (mData.getActionType() != null) {
            queryBuilder.where(CustomerModelDao.Properties.ActionType.eq(mData.getActionType()));
        }
        // 短信筛选
        if (mData.getMsg() != null) {
            queryBuilder.where(CustomerModelDao.Properties.MsgState.eq(mData.getMsg()));
        }

        if (dataBaseList == null) {
            dataBaseList = new ArrayList<>();
        } else {
            dataBaseList.clear();
        }
        // Sorts by the sort letter first and then by name within each letter.
        // preferLocalizedStringOrder asks SQLite for locale-aware string collation.
        queryBuilder.orderAsc(CustomerModelDao.Properties.NameSort).orderAsc(CustomerModelDao.Properties.CustomerName).preferLocalizedStringOrder();
        // The query hands back a new list that replaces dataBaseList.
        dataBaseList = queryBuilder.build().list();
        Message message = new Message();
        message.arg1 = 1;
        getDataBaseHander.sendMessage(message);
    }

    @Override
    protected void setListener() {
        mAdapter.setListener(new RecyclerViewListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                // Ignores a stale position that lies past the end of the list.
                if (dataList == null || dataList.size() <= position) return;
                deletePosition = position;
                CustomerModel customerModel = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("number", customerModel.getCellPhone());
                bundle.putString("customerId", customerModel.getId());
                // The detail screen receives both the phone number and the customer id of the
                // tapped row.
                UIAppManager.start(PScreenSourceActivity.this, PContactsDetailsActivity.class, bundle);
            }

            @Override
            public void OnItemLongClickListener(View v, int position) {

            }

            @Override
            public void OnItemChildClickListener(View v, int position) {
                switch (v.getId()) {
                    case R.id.iv_message:
                        // With an empty list or position -1, the message icon does nothing. The
                        // call icon below shows an error toast in that case instead.
                        if (position > -1 && dataList.size() > 0) {
                            CustomerModel customerModel = dataList.get(position);
                            SMSUtils.send(PScreenSourceActivity.this, customerModel.getCellPhone());
                        }
                        break;
                    case R.id.iv_phone:
                        if (position > -1 && dataList.size() > 0) {
                            CustomerModel customerModel = dataList.get(position);
                            CallUtils.callWithPhone(PScreenSourceActivity.this, customerModel.getCellPhone(), customerModel.getCustomerName());
                        } else {
                            MSToast.show(PScreenSourceActivity.this, "数据异常");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so any click that reaches here closes the
        // screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getDataBaseHander != null) {
            // Dropping pending messages stops a queued query result from touching the views after
            // the activity is gone.
            getDataBaseHander.removeCallbacksAndMessages(null);
        }
    }
}

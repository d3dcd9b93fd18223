/*
 * Lets the user pick one customer from a list read from the local database and hands that customer
 * back to the screen that opened this one. initData sets up the title bar, the list with sticky
 * section headers, pull-to-refresh and the letter side bar. The first load is posted to the
 * refresh layout's queue. Each later pull reloads after a 500 ms delay. The list returned by the
 * adapter's resetData is kept in dataBaseList, and tap positions and side-bar scrolling are
 * resolved against that kept list.
 */
package com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.common.widget.LinearLayoutManagerWrapper;
import com.teldeto.enterprisep.common.widget.SideBar;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.adapter.VoiceCustomerAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 语音记录-选择客户
 */
public class U_VoiceCusActivity extends BaseImmerBarActivity implements RecyclerViewListener {

    private TitleBarUI mTitleBarUI;
    private RecyclerView mRvCustomer;
    private LinearLayout mLlNull;
    private SwipeRefreshLayout mSrCustomer;
    /**
     * Created with the looper of the thread that builds the activity, so the delayed reload runs
     * on that thread.
     */
    private final Handler customerHander = new Handler();
    private VoiceCustomerAdapter mAdapter;
    private SideBar mVSidebar;
    /**
     * Null until the first load finishes; afterwards it holds either the raw database result or
     * the list returned by resetData.
     */
    private List<CustomerModel> dataBaseList;

    @Override
    protected void initView() {
        super.initView();
        mTitleBarUI = findViewById(R.id.titleBarUI);
        mRvCustomer = findViewById(R.id.rv_customer);
        mLlNull = findViewById(R.id.ll_null);
        mSrCustomer = findViewById(R.id.sr_customer);
        mVSidebar = findViewById(R.id.v_sidebar);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_u_voice_customer;
    }

    @Override
    protected void initData() {
        // initSwipRefresh only posts the first load, so it runs after this method returns, once
        // the adapter from initRecyclerView exists.
        initToolBar();
        initRecyclerView();
        initSwipRefresh();
        initSideBar();
    }


    private void initToolBar() {
        mTitleBarUI.setZhongjianText("请选择客户");
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui_black);
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void youbian() {
            }

            @Override
            public void zhongjian() {
            }
        });
    }

    private void initSwipRefresh() {
        mSrCustomer.setColorSchemeResources(R.color.bg_blue);
        // Deferred to the view's message queue, so the spinner appears and the first load runs
        // after the setup calls have finished.
        mSrCustomer.post(new Runnable() {
            @Override
            public void run() {
                mSrCustomer.setRefreshing(true);
                getDataBase();
            }
        });

        mSrCustomer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull waits 500 ms before reloading, and the spinner stays visible until
                // getDataBase clears it.
                customerHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDataBase();
                    }
                }, 500);
            }
        });
    }

    /**
     * Reads the database synchronously on the thread that calls it, which for both the post and
     * the handler is the UI thread.
     */
    private void getDataBase() {
        TeldeToLog.e("开始导出联系人到app---------------------------------");
        dataBaseList = UtilsCustomer.getCustomerListsFromDatabase();
        // A null list and an empty list both show the empty view; in that case the adapter keeps
        // whatever data it already had.
        if (dataBaseList != null && dataBaseList.size() > 0) {
            mLlNull.setVisibility(View.GONE);
            dataBaseList = mAdapter.resetData(dataBaseList);
        } else {
            mLlNull.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so the spinner stops whether or not any customers were found.
        mSrCustomer.setRefreshing(false);
    }

    private void initRecyclerView() {
        mRvCustomer.setLayoutManager(new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false));
        mRvCustomer.setHasFixedSize(true);
        mRvCustomer.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new VoiceCustomerAdapter(this, mRvCustomer);

        // Reads header data from the adapter, so the adapter must be built before the decoration.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        mRvCustomer.addItemDecoration(headersDecor);
        mRvCustomer.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        mAdapter.setListener(this);
        mRvCustomer.setAdapter(mAdapter);
    }

    private void initSideBar() {
        mVSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Looks up the first row of the touched letter's section; -1 means no customer
                // falls under that letter, and the list does not move.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mRvCustomer.getLayoutManager().scrollToPosition(position);
                    // Only logs the indices whose sort key equals the touched letter; it has no
                    // effect on scrolling.
                    for (int i = 0; i < dataBaseList.size(); i++) {
                        if (dataBaseList.get(i).getNameSort().equals(s)) {
                            Log.d("teldetoEnterprisep", "--------------position-" + i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void OnItemClickListener(View view, int position) {
        // Ignores positions past the end of the kept list; for example, with 3 customers a tap
        // reported at position 3 does nothing.
        if (dataBaseList.size() > position) {
            CustomerModel model = dataBaseList.get(position);
            Intent intent = new Intent();
            intent.putExtra("model", (Serializable) model);
            // The opener receives result code 600 with the chosen CustomerModel under "model"; the
            // model has to be Serializable for the cast to succeed.
            setResult(600, intent);
            finish();
        }
    }

    @Override
    public void OnItemLongClickListener(View view, int position) {

    }

    @Override
    public void OnItemChildClickListener(View view, int position) {
    }
}

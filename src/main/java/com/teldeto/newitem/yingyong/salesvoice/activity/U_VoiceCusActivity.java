/*
 * Shows the customers stored in the local database as a list for the user to pick one, and hands
 * the pick back to the calling screen. initView binds the views, then initData sets up the title
 * bar, the list, pull-to-refresh and the letter side bar in that order. Each load, first or
 * pulled, goes through getDataBase, which swaps the data in the adapter and keeps the adapter's
 * returned list in dataBaseList. A tap reads that list by position, packs the customer into the
 * result Intent and closes the screen.
 */
package com.teldeto.newitem.yingyong.salesvoice.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.common.widget.LinearLayoutManagerWrapper;
import com.teldeto.common.widget.SideBar;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;
import com.teldeto.newitem.yingyong.salesvoice.adapter.VoiceCustomerAdapter;

import java.io.Serializable;
import java.util.List;

public class U_VoiceCusActivity extends BaseImmerBarActivity implements RecyclerViewListener {
    private TitleBarUI mTitleBarUI;
    private RecyclerView mRvCustomer;
    private LinearLayout mLlNull;
    private SwipeRefreshLayout mSrCustomer;
    private VoiceCustomerAdapter mAdapter;
    private SideBar mVSidebar;
    private List<CustomerModel> dataBaseList;
    /**
     * Built when the activity is constructed, so the delayed reload it posts runs on the main
     * thread.
     */
    private Handler customerHander = new Handler();

    @Override
    protected void initView() {
        super.initView();
        mTitleBarUI = (TitleBarUI) findViewById(R.id.titleBarUI);

        mRvCustomer = (RecyclerView) findViewById(R.id.rv_customer);
        mLlNull = (LinearLayout) findViewById(R.id.ll_null);
        mSrCustomer = (SwipeRefreshLayout) findViewById(R.id.sr_customer);
        mVSidebar = (SideBar) findViewById(R.id.v_sidebar);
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
        initToolBar();
        // The list and its adapter are set up before the swipe setup posts the first load, because
        // getDataBase calls mAdapter.resetData.
        initRecyclerView();
        initSwipRefresh();
        initSideBar();
    }


    private void initToolBar() {
        mTitleBarUI.setZhongjianText("请选择客户");
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui);
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                // The left title-bar icon closes the screen without setting a result.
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

        // The first load is queued on the view rather than run inline, so the spinner is switched
        // on first and getDataBase turns it off when done.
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

                // A pull waits 500 ms before reloading; the spinner stays on until getDataBase
                // clears it.
                customerHander.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDataBase();

                    }
                }, 500);
            }
        });
    }


    private void getDataBase() {
        TeldeToLog.e("开始导出联系人到app---------------------------------");
        // Reads from the database on the calling thread, which here is always the main thread.
        dataBaseList = UtilsCustomer.getCustomerListsFromDatabase();
        if (dataBaseList != null && dataBaseList.size() > 0) {
            mLlNull.setVisibility(View.GONE);
            // The list the adapter returns replaces the loaded one, so later lookups by position
            // use the adapter's row order.
            dataBaseList = mAdapter.resetData(dataBaseList);
        } else {
            // On a null or empty result only the placeholder is shown; the adapter is not reset,
            // so rows from an earlier load stay on screen.
            mLlNull.setVisibility(View.VISIBLE);
        }

        // Runs on every path, so both the first load and each pull stop the spinner.
        mSrCustomer.setRefreshing(false);
    }

    private void initRecyclerView() {
        mRvCustomer.setLayoutManager(new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false));
        mRvCustomer.setHasFixedSize(true);
        mRvCustomer.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new VoiceCustomerAdapter(this, mRvCustomer);
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        mRvCustomer.addItemDecoration(headersDecoration);
        mRvCustomer.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        // Row clicks come back to this activity's OnItemClickListener.
        mAdapter.setListener(this);
        mRvCustomer.setAdapter(mAdapter);

    }


    private void initSideBar() {
        mVSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no section
                // starts with it, and then nothing scrolls.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mRvCustomer.getLayoutManager().scrollToPosition(position);

                    // This loop only logs the indexes whose getNameSort equals the letter and has
                    // no effect on scrolling.
                    for (int i = 0; i < dataBaseList.size(); i++) {
                        CustomerModel customerUsersModel = dataBaseList.get(i);
                        if (customerUsersModel.getNameSort().equals(s)) {
                            Log.d("teldetoEnterprisep", "--------------position-" + i);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void OnItemClickListener(View view, int position) {
        // The size check skips positions beyond the current list, e.g. position 5 with 3 customers
        // loaded.
        if (dataBaseList.size() > position) {
            CustomerModel customerModel = dataBaseList.get(position);
            Intent intent = new Intent();
            intent.putExtra("model", (Serializable) customerModel);
            // The caller gets result code 600 with the customer under the "model" extra.
            setResult(600, intent);
            finish();
        }
    }

    @Override
    public void OnItemChildClickListener(View view, int position) {

    }

    @Override
    public void OnItemLongClickListener(View view, int position) {

    }

}

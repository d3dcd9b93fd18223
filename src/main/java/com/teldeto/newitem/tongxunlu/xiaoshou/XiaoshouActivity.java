/*
 * Lists customers by sales progress, reading pages from the local database through UtilsCustomer
 * rather than from the network. modelList is the shared list: a refresh or a filter choice resets
 * it to a single empty placeholder for the adapter's header and sets offset to 0, and load-more
 * raises offset. Each path then calls getDataFromDataBase, which appends the returned page and
 * hands the same list to XiaoShouAdapter. The subtitle text picks the query: "全部" loads all
 * customers, and any other name loads only the progress id chosen in XiaoShouPopup.
 */
package com.teldeto.newitem.tongxunlu.xiaoshou;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.ProgressesModel;
import com.teldeto.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.mylibrary.swipetoloadlayout.OnLoadMoreListener;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tongxunlu.xiaoshou.dialog.XiaoShouPopup;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.LoadHeaderView;

import java.util.ArrayList;
import java.util.List;

public class XiaoshouActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private LLMediumTextView mTvTitle;
    private TextView         mTvSubtext;
    private ListView mLvXinzeng;
    private ImageView        mIvLeft, mIvRight;
    private XiaoShouAdapter shouAdapter;
    private ImageView mIvZanwushuju;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private XiaoShouPopup xiaoShoudialog;
    /**
     * Page counter passed to the database query; refresh and filter reset it to 0, load-more
     * raises it, and it is lowered again when a load leaves the list with only the placeholder.
     */
    private int offset = 0;
    /**
     * Progress id from the last filter choice; it is used only while the subtitle is not "全部".
     */
    private Integer progress = 0;
    /**
     * Rows shown by the adapter and read by item clicks, with an empty CustomerModel at index 0
     * once a refresh or filter has run; the adapter receives this same list object.
     */
    private List<CustomerModel> modelList = new ArrayList<>();

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvSubtext = (TextView) findViewById(R.id.tv_subtext);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mIvRight.setOnClickListener(this);
        mLvXinzeng = (ListView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mSwipeRefreshHeader = (LoadHeaderView) findViewById(R.id.swipe_refresh_header);
        mIvZanwushuju = (ImageView) findViewById(R.id.iv_zanwushuju);
    }
    @Override
    protected int setContentView() {
        return R.layout.activity_tongxunlu_xiaoshoujindu;
    }

    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onEvent(XiaoshouActivity.this, "xiaoshoucustomer", "xiaoshoucustomer");
        mTvTitle.setText("销售进度");
        mIvRight.setVisibility(View.VISIBLE);
        mTvSubtext.setVisibility(View.VISIBLE);
        mTvSubtext.setText("全部");
        mIvRight.setImageResource(R.mipmap.daohang_shaixuan);
        xiaoShoudialog = new XiaoShouPopup(this);
        shouAdapter = new XiaoShouAdapter(this);
        mLvXinzeng.setAdapter(shouAdapter);
        // Starting the refresh indicator runs the refresh listener, which loads the first page.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTvTitle.setOnClickListener(this);
        xiaoShoudialog.setListener(new XiaoShouPopup.XiaoShouListener() {
            @Override
            public void XiaoShouClick(ProgressesModel.DataBean bean) {
                mTvSubtext.setText(bean.getName());
                progress = bean.getId();
                offset = 0;
                modelList = new ArrayList<>();
                modelList.add(new CustomerModel());
                getDataFromDataBase();
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The placeholder goes back to index 0 because the adapter always treats position
                // 0 as the header.
                offset = 0;
                modelList = new ArrayList<>();
                modelList.add(new CustomerModel());
                getDataFromDataBase();
                // getDataFromDataBase returns only after the rows are in the adapter, so the
                // spinner can stop right after the call.
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page; its rows are appended after those already shown.
                offset++;
                getDataFromDataBase();
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
        mLvXinzeng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the header; later positions index modelList directly because the
                // adapter holds that same list.
                if(position!=0){
                    CustomerModel model = modelList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("number",model.getCellPhone());
                    UIAppManager.start(XiaoshouActivity.this,PContactsDetailsActivity.class,bundle);
                }

            }
        });
    }
    private void getDataFromDataBase() {
        List<CustomerModel> list;
        // The query is chosen by the subtitle text rather than by progress, so while it reads "全部"
        // the unfiltered query runs even if progress holds an id.
        if(mTvSubtext.getText().toString().equals("全部")) {
           list = UtilsCustomer.getCustomerListsFromPageDatabase(100,offset);
        }else {
           list = UtilsCustomer.getCustomerListsFromPageDatabase(100,offset,progress);
        }

        // Appends the page and rebinds, and the adapter keeps the same list object.
        if(list!=null&&list.size()>=0){
            modelList.addAll(list);
            shouAdapter.setModels(modelList);

        }
        // More than one entry means at least one customer besides the placeholder; a header plus
        // 100 rows gives a message counting 100. The count covers every page loaded so far, not
        // just this one.
        if(modelList.size()>1) {
            mIvZanwushuju.setVisibility(View.GONE);
            mSwipeRefreshHeader.setSuccess("更新了"+(modelList.size()-1)+"条数据");
        }else {
            // With nothing but the placeholder, the page counter steps back so the next load-more
            // asks for the same page again, and the no-data image is shown.
            offset -- ;
            mSwipeRefreshHeader.setError("error");
            mIvZanwushuju.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The filter icon opens the progress popup, and the choice made there arrives in the
            // listener set in setListener.
            case R.id.iv_right:
                xiaoShoudialog.showXiaoShouPop();
                break;
        }

    }
}

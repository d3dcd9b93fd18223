/*
 * Customer-dynamics home screen with a horizontal strip of followed customers above a vertical
 * feed of dynamics fetched page by page from the server. initData attaches both adapters and asks
 * the refresh layout to refresh automatically. The refresh listener resets the feed and cursor
 * before calling getDataBase, while load-more calls it with the current cursor. Each successful
 * response appends items to dynamicsBeans, hands the whole list to the bottom adapter and moves
 * minMessageId to the server's minimum so the next page starts there. Success and error both close
 * the refresh and load-more spinners.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.HorizontalListView;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.CslatesResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.KeHuSearchActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.KeHuXiangQingActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.KehuTongZhiActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.adapter.GuanZhuKehuAdapter;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.adapter.KehuBottomAdapter;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.liebiao.KehuDongTaiActivity;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.listener.KeHuZhongXinListenr;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.popwindow.KehuXiangQingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KehuDongTaiHomeActivity extends BaseImmerBarActivity implements View.OnClickListener{
    private ImageView mIvSearch;
    private ImageView mIvCaidan;
    private HorizontalListView mLvHoriz;
    private ImageView mIvZanwushuju;
    private GuanZhuKehuAdapter kehuAdapter;
    private TextView mTvTongzhi;
    private VerScroListView mLvVs;
    private KehuBottomAdapter bottomAdapter;
    private SmartRefreshLayout mSwipeToLoadLayout;
    /**
     * Paging cursor sent as messageId; 0 asks for the newest page. After a response it takes the
     * server's minMessageId only if that is positive, so a zero or negative value leaves the
     * cursor unchanged.
     */
    private long minMessageId = 0;
    /**
     * Feed accumulated across pages; refresh swaps in a new list rather than clearing this one,
     * and the bottom adapter is given this same list after each response.
     */
    private List<CslatesResponse.DataBean.DynamicsBean> dynamicsBeans = new ArrayList<>();
    /**
     * KehuDongTaiHiddenHomeActivity reads this field and the two title fields below to switch
     * their visibility, so they are not private.
     */
    public ImageView mIvBack;
    private RelativeLayout mRlTongzhi;
    public LLMediumTextView mTvTitleCenter;
    public LLMediumTextView mTvTitle;


    @Override
    protected void initView() {
        super.initView();
        mIvSearch = (ImageView) findViewById(R.id.iv_search);
        mIvSearch.setOnClickListener(this);
        mIvCaidan = (ImageView) findViewById(R.id.iv_caidan);
        mIvCaidan.setOnClickListener(this);
        mLvHoriz = (HorizontalListView) findViewById(R.id.lv_horiz);
        mRlTongzhi = (RelativeLayout) findViewById(R.id.rl_tongzhi);
        mRlTongzhi.setOnClickListener(this);
        mTvTongzhi = (TextView) findViewById(R.id.tv_tongzhi);
        mLvVs = (VerScroListView) findViewById(R.id.lv_vs);
        mSwipeToLoadLayout = (SmartRefreshLayout) findViewById(R.id.swipeToLoadLayout);
        mIvBack = (ImageView)findViewById(R.id.iv_back);
        mTvTitleCenter = (LLMediumTextView)findViewById(R.id.tv_title_center);
        mTvTitle = (LLMediumTextView)findViewById(R.id.tv_title);
        mIvBack.setOnClickListener(this);
        mIvZanwushuju = (ImageView)findViewById(R.id.iv_zanwushuju);
    }

    @Override
    protected void initData() {
        // Adapters are attached before autoRefresh, because the response handler writes into
        // bottomAdapter.
        kehuAdapter = new GuanZhuKehuAdapter(this);
        mLvHoriz.setAdapter(kehuAdapter);
        bottomAdapter = new KehuBottomAdapter(this);
        mLvVs.setAdapter(bottomAdapter);
        mSwipeToLoadLayout.autoRefresh();
    }

    @Override
    protected void setListener() {
        mLvHoriz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opens the customer detail screen with no extras, unlike the feed's head-cell
                // click, which passes cusPhone.
                UIAppManager.start(KehuDongTaiHomeActivity.this, KeHuXiangQingActivity.class);
            }
        });
        // A single dialog is built here and shown again on every bottom-cell click.
        final KehuXiangQingDialog popWindow = new KehuXiangQingDialog(this);
        bottomAdapter.setBottomCellListener(new KeHuZhongXinListenr() {
            @Override
            public void onItemKehuBottomCellListener(Object locationName, int position) {
                popWindow.show();
            }


            @Override
            public void onItemKehuHeadCellListener(Object locationName, int position) {
                // The first argument is the clicked feed item; the cast requires the adapter to
                // pass a DynamicsBean.
                CslatesResponse.DataBean.DynamicsBean dynamicsBean = (CslatesResponse.DataBean.DynamicsBean)locationName;
                Bundle bundle = new Bundle();
                bundle.putString("cusPhone",dynamicsBean.getPhoneNumber());
                UIAppManager.start(KehuDongTaiHomeActivity.this, KeHuXiangQingActivity.class,bundle);
            }
        });
        //刷新重置
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starting over with a new list and cursor 0 fetches the newest page and keeps the
                // response from being appended to old items.
                dynamicsBeans = new ArrayList<>();
                minMessageId = 0;
                getDataBase();
            }
        });
        //加载
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current list and sends the cursor left by the previous
                // response.
                getDataBase();
            }
        });
    }

    private void getDataBase() {
        // salesId is the inherited userid, pageSize asks for 10 items, and messageId is the paging
        // cursor.
        Map<String,Object> map = new HashMap<>();
        map.put("salesId",userid);
        map.put("pageSize",10);
        map.put("messageId",minMessageId);
        IRequest.post((Context) this,RequestPathConfig.GETCSLATESTMESSAGES,(Object) map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                CslatesResponse cslatesResponse = GsonUtils.object(result,CslatesResponse.class);
                // "10000" marks success; any other code only shows the server message, leaving the
                // list and cursor as they were.
                if (cslatesResponse.getCode().equals("10000")){
                    if (cslatesResponse.getData().getDynamics()!=null){
                        // A non-empty page hides the empty-state image and is appended. An empty
                        // page re-shows the current list, and the image appears only if nothing
                        // has been loaded. For example, an empty second page after 10 loaded items
                        // keeps those 10 visible.
                        if (cslatesResponse.getData().getDynamics().size()>0){
                            mIvZanwushuju.setVisibility(View.GONE);
                            initShuju(cslatesResponse.getData().getDynamics());
                        }else {
                            bottomAdapter.setDataBeanList(dynamicsBeans);
                            mIvZanwushuju.setVisibility(dynamicsBeans.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                    // Example: a page whose lowest id is 850 sets the cursor to 850, so the next
                    // load-more sends messageId 850.
                    if (cslatesResponse.getData().getMinMessageId()>0){
                        minMessageId=cslatesResponse.getData().getMinMessageId();
                    }
                }else {
                    MSToast.showCenter(cslatesResponse.getMessage());
                }
                //关闭刷新悬浮框
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
            }

            @Override
            public void onError(String error) {
                //关闭刷新悬浮框
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                // On error the list and cursor are untouched, so pulling again repeats the same
                // request.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void initShuju(List<CslatesResponse.DataBean.DynamicsBean> dynamics) {
        // Appends instead of replacing, so the adapter always receives every item loaded since the
        // last refresh.
        dynamicsBeans.addAll(dynamics);
        bottomAdapter.setDataBeanList(dynamicsBeans);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, while search, the menu icon and the notification row each open
        // their own screen.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                UIAppManager.start(this, KeHuSearchActivity.class);
                break;
            case R.id.iv_caidan:
                UIAppManager.start(this, KehuDongTaiActivity.class);
                break;
            case R.id.rl_tongzhi:
                UIAppManager.start(this, KehuTongZhiActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fires the customer_dynamic analytics event on every resume, not only on first creation,
        // so coming back from a child screen counts again.
        MobclickAgent.onEvent(this, "customer_dynamic", "customer_dynamic");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_kehudongtai_home;
    }
}

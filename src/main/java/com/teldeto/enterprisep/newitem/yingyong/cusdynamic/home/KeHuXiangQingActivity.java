/*
 * Shows one customer's profile and activity feed, keyed by the phone number that arrives in the
 * "cusPhone" intent extra. After the views are bound, initData attaches the adapter and sends two
 * independent POST requests: one fills the header (avatar, name, level, position, company) and the
 * other fetches a page of dynamics. Dynamics are paged with minMessageId as a cursor. Each page is
 * appended to dynamicsBeans and the whole list is handed to the adapter. Pull-to-refresh resets
 * the list and the cursor, while push-to-load reuses the cursor. The app bar's scroll offset
 * drives the toolbar colour and alpha, the back icon and the collapsed title bar.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.widget.CircleImageView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.CusPerMsResponse;
import com.teldeto.enterprisep.model.response.CusPerResponse;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.util.CircleTextImageUtil;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.view.CircleTextImage;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.SuperSwipeRefreshLayout;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.adapter.KehuXiangqingAdapter;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.listener.SwipyAppBarScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeHuXiangQingActivity extends BaseImmerBarActivity implements View.OnClickListener {


    /**
     * Receives the whole accumulated dynamics list each time a page arrives, not just the new
     * page.
     */
    private KehuXiangqingAdapter kadapter;
    private CircleImageView mIvHead;
    private LLMediumTextView mNameTextView;
    private LLMediumTextView mMiddleTextView;

    private AppBarLayout mAppbarLayout;
    /**
     * 刷新
     */
    private SuperSwipeRefreshLayout mSwipeToLoadLayout;

    private LinearLayout mLlTimexuanze;
    private LinearLayout mLlShaixuan;
    private TextView mTvLeixing;
    private TextView mTvType;
    private TextView mTvZhiwei;
    private LinearLayout mLlType;
    private LinearLayout mLlZhiwei;
    private TextView mTvPosition;
    private RelativeLayout mTitleRelativeLayout;
    private RecyclerView mSwipeTarget;
    private Toolbar mToolbar;
    private TextView mBackTextView;
    private LinearLayout mLlDianhua;
    private LinearLayout mLlDuanxin;
    /**
     * Sent as customerPhoneNumber in both requests. getStringExtra returns null when the extra is
     * absent, which replaces this empty default.
     */
    private String cusPhone = "";
    /**
     * Paging cursor for dynamics. 0 is sent for the first page. It is only replaced by a positive
     * minMessageId from a response, and is reset to 0 on refresh.
     */
    private long minMessageId = 0;
    /**
     * Grows across pages. Refresh swaps in a new empty list, and the adapter only sees that new
     * list once the next page succeeds.
     */
    private List<CusPerMsResponse.DataBean.DynamicsBean> dynamicsBeans = new ArrayList<>();
    /**
     * Stays null until the profile request returns code "10000". The call and SMS buttons do
     * nothing while it is null.
     */
    private CusPerResponse.DataBean data;
    /**
     * Text-circle avatar shown in place of mIvHead when the customer has no picture URL.
     */
    private CircleTextImage mIvHeaderNull;

    @Override
    protected void initView() {
        super.initView();
        mIvHead = (CircleImageView) findViewById(R.id.iv_head);
        mLlDianhua = (LinearLayout) findViewById(R.id.ll_dianhua);
        mLlDuanxin = (LinearLayout) findViewById(R.id.ll_duanxin);
        mNameTextView = (LLMediumTextView) findViewById(R.id.nameTextView);
        mTvLeixing = (TextView) findViewById(R.id.tv_leixing);
        mTvType = (TextView) findViewById(R.id.tv_type);
        mTvZhiwei = (TextView) findViewById(R.id.tv_zhiwei);
        mTvPosition = (TextView) findViewById(R.id.tv_position);
        mBackTextView = (TextView) findViewById(R.id.backTextView);
        mMiddleTextView = (LLMediumTextView) findViewById(R.id.middleTextView);
        mTitleRelativeLayout = (RelativeLayout) findViewById(R.id.titleRelativeLayout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mLlTimexuanze = (LinearLayout) findViewById(R.id.ll_timexuanze);
        mLlShaixuan = (LinearLayout) findViewById(R.id.ll_shaixuan);
        mAppbarLayout = (AppBarLayout) findViewById(R.id.appbarLayout);
        mSwipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SuperSwipeRefreshLayout) findViewById(R.id.swipeToLoadLayout);
        mLlType = (LinearLayout) findViewById(R.id.ll_type);
        mLlZhiwei = (LinearLayout) findViewById(R.id.ll_zhiwei);
        mSwipeToLoadLayout.setHeaderView(setHeaderView());
        mSwipeToLoadLayout.setFooterView(setFooterView());
        mIvHeaderNull = (CircleTextImage) findViewById(R.id.iv_header_null);
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        cusPhone = intent.getStringExtra("cusPhone");
        // Vertical and not reversed, so the first dynamic in the list appears at the top.
        mSwipeTarget.setLayoutManager(new LinearLayoutManager( this ,LinearLayoutManager.VERTICAL,false));
        // 设置item增加和删除的动画
        mSwipeTarget.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached before either request starts, so the success callbacks only need
        // to swap its data.
        kadapter = new KehuXiangqingAdapter(this);
        mSwipeTarget.setAdapter(kadapter);
        //获取客户信息
        getcusDetail();
        //获取客户动态信息
        getcusDetailMsg();

    }




    /**
     * 获取客户动态信息
     */
    private void getcusDetailMsg() {
        // Request body: phone number, a page size of 10, and the current cursor.
        Map<String,Object>map=new HashMap<>();
        map.put("customerPhoneNumber",cusPhone );  //客户手机号码
        map.put("pageSize", 10);
        map.put("messageId", minMessageId);
        IRequest.post(this, RequestPathConfig.GETCUSTOMERPERSONMESSAGES,map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                CusPerMsResponse cusPerMsResponse = GsonUtils.object(response, CusPerMsResponse.class);
                // A missing data block or a null dynamics list is ignored, so the current list
                // stays as it is. The cursor moves on only to a positive minMessageId.
                if (cusPerMsResponse.getData() != null && cusPerMsResponse.getData().getDynamics() != null) {
                    List<CusPerMsResponse.DataBean.DynamicsBean> dynamics = cusPerMsResponse.getData().getDynamics();
                    // Appends before the cursor moves, so the cursor always describes the page
                    // just added.
                    initDataMsgFrom(dynamics);
                    if (cusPerMsResponse.getData().getMinMessageId() > 0) {
                        minMessageId = cusPerMsResponse.getData().getMinMessageId();
                    }
                }
                // Clears the indicator even when the response carried no dynamics.
                mSwipeToLoadLayout.setRefreshing(false);

            }
            @Override
            public void onError(String error) {
                // On failure the list and cursor are left unchanged, so the next refresh or load
                // sends the same request again.
                mSwipeToLoadLayout.setRefreshing(false);
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }
    /**
     * Appends, then passes the full list to the adapter. For example, two pages of 10 give the
     * adapter 20 items.
     */
    private void initDataMsgFrom(List<CusPerMsResponse.DataBean.DynamicsBean> dynamics) {
        dynamicsBeans.addAll(dynamics);
        kadapter.setDynamicsBeans(dynamicsBeans);
    }
    /**
     * 获取客户信息
     */
    private void getcusDetail() {
        Map<String,Object>map=new HashMap<>();
        map.put("customerPhoneNumber",cusPhone );
        IRequest.post(this, RequestPathConfig.GETCUSTOMERPERSON,map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                CusPerResponse cusPerResponse = GsonUtils.object(response, CusPerResponse.class);
                String code = cusPerResponse.getCode();
                // Only code "10000" fills the header. Other codes and network errors (onError is
                // empty) leave the layout's default content and keep data null.
                if(code.equals("10000")){
                    initCusDetailData(cusPerResponse.getData());
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void initCusDetailData(CusPerResponse.DataBean data) {
        // Kept so that onClick can dial or text this customer's number.
        this.data=data;
        // The avatar colour is cached per phone number under "color"+phone, so a customer without
        // a picture keeps the same circle colour across visits. A random colour is picked only
        // when nothing is cached.
        String color = SPUtils.getCache(this, "color" + data.getPhoneNumber(), "");
        if (TextUtils.isEmpty(color)) {
            color = CircleTextImageUtil.getRandomColor();
        }

        if (TextUtils.isEmpty(data.getCustomerPicUrl())) {
            mIvHead.setVisibility(View.GONE);
            mIvHeaderNull.setVisibility(View.VISIBLE);
            mIvHeaderNull.setText4CircleImage(data.getCustomerName());
            mIvHeaderNull.setColor4CircleColor(color);
            // The colour is stored only on this no-picture branch. A customer with a picture never
            // gets a cached colour.
            SPUtils.putCache(this, "color" + data.getPhoneNumber(), color);

        } else {
            mIvHead.setVisibility(View.VISIBLE);
            mIvHeaderNull.setVisibility(View.GONE);
            // Glide crops the image to a circle and shows ic_head while it loads.
            Glide.with(this).load(data.getCustomerPicUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.ic_head)).into(mIvHead);
        }
        // An empty name leaves the name view as it was.
        if(!TextUtils.isEmpty(data.getCustomerName())){
            // When StringTeldetoUtils.isNumber reports the name as a number, it goes through
            // MobileDisplay.show instead of being shown as is.
            if (StringTeldetoUtils.isNumber(data.getCustomerName(), data.getPhoneNumber())) {
                mNameTextView.setText( MobileDisplay.show(data.getCustomerName()));
            } else {
                mNameTextView.setText(data.getCustomerName());
            }
        }
        // Level and position labels collapse entirely when their value is empty, rather than
        // showing blank text.
        if(TextUtils.isEmpty(data.getCustomerLevel())){
            mTvLeixing.setVisibility(View.GONE);
        }else{
            mTvLeixing.setVisibility(View.VISIBLE);
            mTvLeixing.setText(data.getCustomerLevel());
        }
        if(TextUtils.isEmpty(data.getCustomerPosition())){
            mTvZhiwei.setVisibility(View.GONE);
        }else{
            mTvZhiwei.setVisibility(View.VISIBLE);
            mTvZhiwei.setText(data.getCustomerPosition());
        }
        // Set without a check, so an empty or null company simply shows no text.
        mTvPosition.setText(data.getCustomerCompany());
    }

    @Override
    protected void setListener() {
        mBackTextView.setOnClickListener(this);
        mLlDianhua.setOnClickListener(this);
        mLlDuanxin.setOnClickListener(this);
        mSwipeTarget.addOnScrollListener(new SwipyAppBarScrollListener(mAppbarLayout, mSwipeToLoadLayout,mSwipeTarget));
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 (fully expanded) to -totalScrollRange (fully
                // collapsed), so abs is how far the bar has collapsed.
                int abs = Math.abs(verticalOffset);
                Log.e("teldeto", abs+"");
                // Toolbar background is white with alpha scaled by the collapse fraction. For
                // example, with a range of 400 and abs 100 the fraction is 0.25, giving alpha 63.
                mToolbar.setBackgroundColor(changeAlpha(0xFFFFFFFF,   Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Toolbar alpha dips to 0 at the midpoint and climbs back to 1 at both ends. With
                // range 400 (half 200): abs 100 gives (200-100)/200 = 0.5, and abs 300 gives
                // (300-200)/200 = 0.5. At exactly the midpoint the previous alpha is kept. The
                // half is integer-divided, so a range of 401 also uses 200.
                if (abs < appBarLayout.getTotalScrollRange()/2){
                    float alpha = (appBarLayout.getTotalScrollRange()/2-abs * 1.0f) / (appBarLayout.getTotalScrollRange()/2);
                    mToolbar.setAlpha(alpha);
                }else if (abs > appBarLayout.getTotalScrollRange()/2){
                    float alpha = (abs - appBarLayout.getTotalScrollRange()/2 * 1.0f) / (appBarLayout.getTotalScrollRange()/2);
                    mToolbar.setAlpha(alpha);
                }
                // White back icon when fully expanded, dark when fully collapsed. Neither end
                // changes the title bar's visibility.
                if (abs ==0){
                    mBackTextView.setBackgroundResource(R.mipmap.sell_back_white);
                }else if(Math.abs(verticalOffset)>=appBarLayout.getTotalScrollRange()){
                    mBackTextView.setBackgroundResource(R.mipmap.sell_back);
                }else {
                    // Between the ends, 200 px of collapse is the switch point. Below it, the
                    // title bar is hidden and the toolbar background is cleared, overriding the
                    // colour set above.
                    if(abs>200){
                        mBackTextView.setBackgroundResource(R.mipmap.sell_back);
                        mTitleRelativeLayout.setVisibility(View.VISIBLE);
                    }else{
                        mTitleRelativeLayout.setVisibility(View.GONE);
                        mToolbar.setBackgroundColor(0x00000000);
                        mBackTextView.setBackgroundResource(R.mipmap.sell_back_white);
                    }
                }
            }
        });
        mTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the collapsed title bar scrolls the header back open with animation.
                mAppbarLayout.setExpanded(true, true);
            }
        });
        //刷新
        mSwipeToLoadLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText("正在刷新");
                progressBar.setVisibility(View.VISIBLE);
                // A fresh list and a cursor of 0 make the next request fetch the first page again,
                // replacing rather than appending to what was shown.
                dynamicsBeans = new ArrayList<>();
                minMessageId = 0;
                getcusDetailMsg();

            }

            @Override
            public void onPullDistance(int distance) {
                // Prints every pull distance to standard output.
                System.out.println("debug:distance = " + distance);
            }

            @Override
            public void onPullEnable(boolean enable) {
                // The label reflects whether releasing now would trigger a refresh.
                textView.setText(enable ? "松开刷新" : "下拉刷新");
            }

            @Override
            public void onFinish() {

            }
        });
        //加载
        mSwipeToLoadLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                footerTextView.setText("正在加载...");
                // Load-more sends the cursor left by the last successful page, so results continue
                // from there.
                getcusDetailMsg();
            }

            @Override
            public void onPushEnable(boolean enable) {
                footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Taps before the profile has loaded are ignored by the null checks.
            case R.id.ll_dianhua:
                if (data != null) {
                    CallUtils.callWithPhone(this, data.getPhoneNumber(), data.getCustomerName());
                }
                break;
            case R.id.ll_duanxin:
                if (data != null) {
                    SMSUtils.send(this, data.getPhoneNumber());
                }
                break;
            case R.id.backTextView:
                finish();
                break;
        }
    }
    /**
     * Only the alpha of the given colour is used, and the result is always white. alpha = source
     * alpha × fraction, truncated. For example, 0xFFFFFFFF with 0.5 gives 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = 255;
        int green = 255;
        int blue = 255;
        return Color.argb(alpha, red, green, blue);
    }
    @Override
    protected int setContentView() {
        return R.layout.kehuzhongxin_kehuxiangqing;
    }
}

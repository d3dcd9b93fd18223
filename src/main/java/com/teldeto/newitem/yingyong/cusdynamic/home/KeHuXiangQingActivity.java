/*
 * Shows one customer's profile header above a paged list of that customer's dynamics, both loaded
 * by phone number. initData reads the phone from the intent and fires two independent POSTs: one
 * fills the header through initCusDetailData, the other appends dynamics through initDataMsgFrom.
 * The minMessageId and dynamicsBeans fields carry paging state between calls. Pull-to-refresh
 * resets that state and reloads; push-to-load-more reuses the cursor. Collapsing the app bar
 * drives the toolbar's transparency and the back icon. The setListener step relies on views found
 * in initView.
 */
package com.teldeto.newitem.yingyong.cusdynamic.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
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
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.SMSUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.CircleImageView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.CusPerMsResponse;
import com.teldeto.model.response.CusPerResponse;
import com.teldeto.mylibrary.circletextimagelib.util.CircleTextImageUtil;
import com.teldeto.mylibrary.circletextimagelib.view.CircleTextImage;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.SuperSwipeRefreshLayout;
import com.teldeto.newitem.yingyong.cusdynamic.home.adapter.KehuXiangqingAdapter;
import com.teldeto.newitem.yingyong.cusdynamic.listener.SwipyAppBarScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeHuXiangQingActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private KehuXiangqingAdapter kadapter;
    private AppBarLayout mAppbarLayout;
    private TextView mBackTextView;
    private CircleImageView mIvHead;
    private CircleTextImage mIvHeaderNull;
    private LinearLayout mLlDianhua;
    private LinearLayout mLlDuanxin;
    private LinearLayout mLlShaixuan;
    private LinearLayout mLlTimexuanze;
    private LinearLayout mLlType;
    private LinearLayout mLlZhiwei;
    private LLMediumTextView mMiddleTextView;
    private LLMediumTextView mNameTextView;
    private RecyclerView mSwipeTarget;
    private SuperSwipeRefreshLayout mSwipeToLoadLayout;
    private RelativeLayout mTitleRelativeLayout;
    private Toolbar mToolbar;
    private TextView mTvLeixing;
    private TextView mTvPosition;
    private TextView mTvType;
    private TextView mTvZhiwei;
    /**
     * Null until the profile request succeeds; onClick checks it so call and SMS taps before then
     * do nothing.
     */
    private CusPerResponse.DataBean data;
    /**
     * Overwritten in initData by the "cusPhone" intent extra, which is null if the extra is
     * absent.
     */
    private String cusPhone = "";
    /**
     * Paging cursor sent as messageId. It is 0 for the first page and after a refresh, and
     * afterwards holds the last positive minMessageId the server returned. If a response reports 0
     * or less, the previous cursor is kept.
     */
    private long minMessageId = 0;
    /**
     * Accumulates every page shown so far. Refresh replaces it with a new list, not clearing it in
     * place.
     */
    private List<CusPerMsResponse.DataBean.DynamicsBean> dynamicsBeans = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        mIvHead = findViewById(R.id.iv_head);
        mLlDianhua = findViewById(R.id.ll_dianhua);
        mLlDuanxin = findViewById(R.id.ll_duanxin);
        mNameTextView = findViewById(R.id.nameTextView);
        mTvLeixing = findViewById(R.id.tv_leixing);
        mTvType = findViewById(R.id.tv_type);
        mTvZhiwei = findViewById(R.id.tv_zhiwei);
        mTvPosition = findViewById(R.id.tv_position);
        mBackTextView = findViewById(R.id.backTextView);
        mMiddleTextView = findViewById(R.id.middleTextView);
        mTitleRelativeLayout = findViewById(R.id.titleRelativeLayout);
        mToolbar = findViewById(R.id.toolbar);
        mLlTimexuanze = findViewById(R.id.ll_timexuanze);
        mLlShaixuan = findViewById(R.id.ll_shaixuan);
        mAppbarLayout = findViewById(R.id.appbarLayout);
        mSwipeTarget = findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mLlType = findViewById(R.id.ll_type);
        mLlZhiwei = findViewById(R.id.ll_zhiwei);
        // Header and footer views come from inherited builders; the refresh and load-more
        // callbacks later write into the inherited textView, progressBar and footerTextView.
        mSwipeToLoadLayout.setHeaderView(setHeaderView());
        mSwipeToLoadLayout.setFooterView(setFooterView());
        mIvHeaderNull = findViewById(R.id.iv_header_null);
    }

    @Override
    protected void initData() {
        this.cusPhone = getIntent().getStringExtra("cusPhone");
        // Orientation 1 is RecyclerView.VERTICAL; the list is not reversed.
        this.mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.mSwipeTarget.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before either request returns, because initDataMsgFrom hands it
        // the list.
        this.kadapter = new KehuXiangqingAdapter(this);
        this.mSwipeTarget.setAdapter(this.kadapter);
        // The two requests run independently, so the header and the list may fill in either order.
        getcusDetail();
        getcusDetailMsg();
    }

    /**
     * Requests one page of 10 dynamics starting from the minMessageId cursor. For example, the
     * first call sends messageId 0; if the reply carries minMessageId 57, the next load-more sends
     * 57. Both the refresh and load-more indicators are cleared on success, failure and
     * non-matching codes alike, so the spinner always stops.
     */
    private void getcusDetailMsg() {
        Map map = new HashMap();
        map.put("customerPhoneNumber", this.cusPhone);
        map.put("pageSize", Integer.valueOf(10));
        map.put("messageId", Long.valueOf(this.minMessageId));
        IRequest.post((Context) this, "/teldetoCellPhone/customer/dynamic/getCustomerPersonMessages", (Object) map).execute(new RequestListener() {
            public void onSuccess(String message) {
                CusPerMsResponse response = GsonUtils.object(message, CusPerMsResponse.class);
                // Only a response whose code is the string "10000" updates the list or the cursor.
                if (response.getCode().equals("10000")) {
                    // An empty or null page appends nothing and leaves the adapter untouched.
                    if (!(response.getData().getDynamics() == null || response.getData().getDynamics().size() <= 0)) {
                        KeHuXiangQingActivity.this.initDataMsgFrom(response.getData().getDynamics());
                    }
                    if (response.getData().getMinMessageId() > 0) {
                        KeHuXiangQingActivity.this.minMessageId = response.getData().getMinMessageId();
                    }
                }
                KeHuXiangQingActivity.this.mSwipeToLoadLayout.setRefreshing(false);
                KeHuXiangQingActivity.this.mSwipeToLoadLayout.setLoadMore(false);
            }

            public void onError(String message) {
                KeHuXiangQingActivity.this.mSwipeToLoadLayout.setRefreshing(false);
                KeHuXiangQingActivity.this.mSwipeToLoadLayout.setLoadMore(false);
            }
        });
    }

    /**
     * Appends the new page to the accumulated list and passes the whole list to the adapter, so
     * each call re-sends every page loaded so far.
     */
    private void initDataMsgFrom(List<CusPerMsResponse.DataBean.DynamicsBean> dynamicsBeans2) {
        this.dynamicsBeans.addAll(dynamicsBeans2);
        this.kadapter.setDynamicsBeans(this.dynamicsBeans);
    }

    /**
     * Fetches the profile once; a failure or other code leaves the header unfilled and data null.
     */
    private void getcusDetail() {
        Map map = new HashMap();
        map.put("customerPhoneNumber", this.cusPhone);
        IRequest.post((Context) this, "/teldetoCellPhone/customer/dynamic/getCustomerPerson", (Object) map).execute(new RequestListener() {
            public void onSuccess(String message) {
                CusPerResponse response = GsonUtils.object(message, CusPerResponse.class);
                if (response.getCode().equals("10000")) {
                    KeHuXiangQingActivity.this.initCusDetailData(response.getData());
                }
            }

            public void onError(String message) {
            }
        });
    }

    /**
     * Fills the header from the profile and stores it for the call and SMS buttons.
     */
    private void initCusDetailData(CusPerResponse.DataBean dataBean) {
        this.data = dataBean;
        // Avatar colour is cached per phone number so it stays stable
        String color = (String) SPUtils.getCache(this, dataBean.getPhoneNumber(), "");
        if (TextUtils.isEmpty(color)) {
            CircleTextImageUtil.getInstance();
            color = CircleTextImageUtil.getRandomColor();
        }
        // Without a picture URL, a coloured circle with the customer's name is shown instead. The
        // colour is written back to the cache only in this branch, so customers with photos never
        // get a cached colour.
        if (TextUtils.isEmpty(dataBean.getCustomerPicUrl())) {
            this.mIvHead.setVisibility(View.GONE);
            this.mIvHeaderNull.setVisibility(View.VISIBLE);
            this.mIvHeaderNull.setText4CircleImage(dataBean.getCustomerName());
            this.mIvHeaderNull.setColor4CircleColor(color);
            SPUtils.putCache(this, dataBean.getPhoneNumber(), color);
        } else {
            this.mIvHead.setVisibility(View.VISIBLE);
            this.mIvHeaderNull.setVisibility(View.GONE);
            // The remote photo is cropped to a circle, with ic_head shown while it loads.
            Glide.with(this).load(dataBean.getCustomerPicUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head)).into(this.mIvHead);
        }
        this.mNameTextView.setText(dataBean.getCustomerName());
        // Level and position labels are hidden rather than shown blank when the value is empty.
        if (TextUtils.isEmpty(dataBean.getCustomerLevel())) {
            this.mTvLeixing.setVisibility(View.GONE);
        } else {
            this.mTvLeixing.setVisibility(View.VISIBLE);
            this.mTvLeixing.setText(dataBean.getCustomerLevel());
        }
        if (TextUtils.isEmpty(dataBean.getCustomerPosition())) {
            this.mTvZhiwei.setVisibility(View.GONE);
        } else {
            this.mTvZhiwei.setVisibility(View.VISIBLE);
            this.mTvZhiwei.setText(dataBean.getCustomerPosition());
        }
        this.mTvPosition.setText(dataBean.getCustomerCompany());
    }

    protected void setListener() {
        this.mBackTextView.setOnClickListener(this);
        this.mLlDianhua.setOnClickListener(this);
        this.mLlDuanxin.setOnClickListener(this);
        this.mSwipeTarget.addOnScrollListener(new SwipyAppBarScrollListener(this.mAppbarLayout, this.mSwipeToLoadLayout, this.mSwipeTarget));
        // Fades the toolbar and swaps the back icon as the app bar collapses
        this.mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Worked example with getTotalScrollRange 600 and verticalOffset -150: distance is
                // 150, and the background alpha fraction is 150/600 = 0.25. Because 150 is below
                // the half range of 300, the toolbar alpha is (300-150)/300 = 0.5. At distance 450
                // it is (450-300)/300 = 0.5 again. At exactly 300, neither branch runs and the
                // toolbar alpha stays as it was.
                int distance = Math.abs(verticalOffset);
                Log.e("teldeto", distance + "");
                float alpha = Math.abs(((float) verticalOffset) * 1.0f) / (((float) appBarLayout.getTotalScrollRange()) * 1.0f);
                KeHuXiangQingActivity.this.mToolbar.setBackgroundColor(KeHuXiangQingActivity.this.changeAlpha(-1, alpha));
                // The half range uses integer division, so a range of 601 gives 300.
                if (distance < appBarLayout.getTotalScrollRange() / 2) {
                    KeHuXiangQingActivity.this.mToolbar.setAlpha(((((float) (appBarLayout.getTotalScrollRange() / 2)) * 1.0f) - (((float) distance) * 1.0f)) / ((float) (appBarLayout.getTotalScrollRange() / 2)));
                } else if (distance > appBarLayout.getTotalScrollRange() / 2) {
                    KeHuXiangQingActivity.this.mToolbar.setAlpha((((((float) distance) * 1.0f) - ((float) (appBarLayout.getTotalScrollRange() / 2))) * 1.0f) / ((float) (appBarLayout.getTotalScrollRange() / 2)));
                }
                // Branch order matters: distance 0 and full collapse are tested before the
                // 200-pixel threshold. Between 1 and 200 pixels, the title is hidden and the
                // background is reset to transparent, overriding the colour set above. With a
                // range of 600 and distance 150, that last branch wins.
                if (distance == 0) {
                    KeHuXiangQingActivity.this.mBackTextView.setBackgroundResource(R.mipmap.sell_back_white);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    KeHuXiangQingActivity.this.mBackTextView.setBackgroundResource(R.mipmap.sell_back);
                } else if (distance > 200) {
                    KeHuXiangQingActivity.this.mBackTextView.setBackgroundResource(R.mipmap.sell_back);
                    KeHuXiangQingActivity.this.mTitleRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    KeHuXiangQingActivity.this.mTitleRelativeLayout.setVisibility(View.GONE);
                    KeHuXiangQingActivity.this.mToolbar.setBackgroundColor(0);
                    KeHuXiangQingActivity.this.mBackTextView.setBackgroundResource(R.mipmap.sell_back_white);
                }
            }
        });
        // Tapping the collapsed title expands the app bar again, with animation.
        this.mTitleRelativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                KeHuXiangQingActivity.this.mAppbarLayout.setExpanded(true, true);
            }
        });
        this.mSwipeToLoadLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            public void onRefresh() {
                KeHuXiangQingActivity.this.textView.setText("正在刷新");
                KeHuXiangQingActivity.this.progressBar.setVisibility(View.VISIBLE);
                // A new empty list and a zero cursor make the next response start again from the
                // first page. The adapter keeps showing the old list until a non-empty page
                // arrives.
                KeHuXiangQingActivity.this.dynamicsBeans = new ArrayList();
                KeHuXiangQingActivity.this.minMessageId = 0;
                KeHuXiangQingActivity.this.getcusDetailMsg();
            }

            public void onPullDistance(int distance) {
                System.out.println("debug:distance = " + distance);
            }

            public void onPullEnable(boolean enable) {
                KeHuXiangQingActivity.this.textView.setText(enable ? "松开刷新" : "下拉刷新");
            }

            public void onFinish() {
            }
        });
        this.mSwipeToLoadLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            // Load-more reuses the current cursor and appends to the existing list.
            public void onLoadMore() {
                KeHuXiangQingActivity.this.footerTextView.setText("正在加载...");
                KeHuXiangQingActivity.this.getcusDetailMsg();
            }

            public void onPushDistance(int distance) {
            }

            public void onPushEnable(boolean enable) {
                KeHuXiangQingActivity.this.footerTextView.setText(enable ? "松开加载" : "上拉加载");
            }
        });
    }

    /**
     * The back view finishes the screen. The call and SMS rows act only once the profile has
     * loaded and always use the phone number the profile returned.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.backTextView) {
            if (id != R.id.ll_dianhua) {
                if (id == R.id.ll_duanxin && this.data != null) {
                    SMSUtils.send(this, this.data.getPhoneNumber());
                }
            } else if (this.data != null) {
                CallUtils.call(this, this.data.getPhoneNumber());
            }
        } else {
            finish();
        }
    }

    protected int setContentView() {
        return R.layout.kehuzhongxin_kehuxiangqing;
    }

    /**
     * Keeps the colour's own alpha scaled by fraction, but always uses white RGB. For example, -1
     * (0xFFFFFFFF) with 0.25 gives alpha (int) 63.75 = 63 on white.
     */
    public int changeAlpha(int color, float fraction) {
        return Color.argb((int) (((float) Color.alpha(color)) * fraction), 255, 255, 255);
    }

    /**
     * The inherited immersion setup runs first, then the status bar is made transparent so the
     * header image shows behind it.
     */
    protected void initImmersionBar() {
        super.initImmersionBar();
        initWithTransParentBar();
    }
}

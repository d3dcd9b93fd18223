/*
 * Lets the user pick friends from a list fetched from the server and submit them, together with
 * server auto-matched entries, as one binding request. initData reads phone, planId and
 * friendsCount from the launching intent, sets up both RecyclerViews and loads the main list
 * through getAllFriends, while setListener wires pull-to-refresh and row taps. Tapping a main-list
 * row flips its isBinding flag and keeps selDatas and the avatar strip in mLlLiner in step.
 * Tapping an auto-matched row flips its selected flag and updates tselDatas. bangDingWeChat merges
 * both selection lists into WeChatDataSM objects, posts them, and finishes with RESULT_OK when the
 * server answers code "10000".
 */
package com.teldeto.newitem.tongxunlu.bindwechat;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.WeChatDataSM;
import com.teldeto.model.response.WeChatFriendsVM;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.tongxunlu.bindwechat.adapter.BindSuccessAdapter;
import com.teldeto.newitem.tongxunlu.bindwechat.adapter.BindWeChatAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuanWeChatActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private ImageView mIvSearch;
    private ImageView mIvLoad;
    private TextView mTvPipei;
    private RecyclerView mSwipeTarget;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private TextView mTvQuding;
    private LinearLayout mLlLiner;
    private RelativeLayout mRlLoad;
    private TextView mTvClose;
    private RecyclerView mRvListSuccess;
    private TextView mTvSuccess;
    private RelativeLayout mRlSuccess;
    private TextView mTvFaile;
    private RelativeLayout mRlFaile;
    /**
     * Rows from the last successful getAllFriends response. The whole list is replaced on each
     * refresh, and the row-tap handler writes toggled beans back into it by adapter position.
     */
    private List<WeChatFriendsVM.WeChatDataBean> dataBeans;
    private BindWeChatAdapter bindWeChatAdapter;
    /**
     * Taken from the intent in initData, so it can become null when the extra is absent; the
     * search branch of onClick checks for that before forwarding it.
     */
    private String cphone = "";
    private String planId = "";
    private int friendsCount;
    /**
     * Kept in a field so onDestroy can cancel the infinitely repeating rotation.
     */
    private ObjectAnimator animator;
    private TextView mTvTishifile;
    private View mVLoad;
    private View mVSuccess;
    private View mVFaile;
    private RelativeLayout mRlBottom;

    @Override
    protected int setContentView() {
        return R.layout.activty_bindwechat;
    }
    /**
     * Manually picked rows, in the same order as the avatar children of mLlLiner, so
     * delImageButton can remove the view at the bean's list index.
     */
    private List<WeChatFriendsVM.WeChatDataBean> selDatas;
    /**
     * Rows ticked in the auto-match panel. They are submitted together with selDatas.
     */
    private List<WeChatFriendsVM.WeChatDataBean> tselDatas;
    @Override
    protected void initView() {
        super.initView();
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mIvSearch = (ImageView) findViewById(R.id.iv_search);
        mIvSearch.setOnClickListener(this);
        mIvSearch.setVisibility(View.VISIBLE);
        mIvLoad = (ImageView) findViewById(R.id.iv_load);
        mTvPipei = (TextView) findViewById(R.id.tv_pipei);
        mTvPipei.setOnClickListener(this);
        mSwipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mTvQuding = (TextView) findViewById(R.id.tv_quding);
        mTvQuding.setOnClickListener(this);
        mLlLiner = (LinearLayout) findViewById(R.id.ll_liner);
        mRlLoad = (RelativeLayout) findViewById(R.id.rl_load);
        mTvClose = (TextView) findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(this);
        mRvListSuccess = (RecyclerView) findViewById(R.id.rv_list_success);
        mTvSuccess = (TextView) findViewById(R.id.tv_success);
        mTvSuccess.setOnClickListener(this);
        mRlSuccess = (RelativeLayout) findViewById(R.id.rl_success);
        mTvFaile = (TextView) findViewById(R.id.tv_faile);
        mTvFaile.setOnClickListener(this);
        mRlFaile = (RelativeLayout) findViewById(R.id.rl_faile);
        mVLoad = findViewById(R.id.v_load);
        mVSuccess = findViewById(R.id.v_success);
        mVFaile = findViewById(R.id.v_faile);

        // Setting a null listener still makes these overlay views clickable, so they swallow taps
        // instead of letting them reach the views underneath while a panel is shown.
        mVLoad.setOnClickListener(null);
        mVSuccess.setOnClickListener(null);
        mVFaile.setOnClickListener(null);

        mRlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        mTvLoad = (TextView) findViewById(R.id.tv_load);
    }

    @Override
    protected void initData() {
        selDatas = new ArrayList<>();
        tselDatas = new ArrayList<>();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        bindWeChatAdapter = new BindWeChatAdapter(this);
        mSwipeTarget.setAdapter(bindWeChatAdapter);
        startPipeiAnimation();
        cphone = getIntent().getStringExtra("phone");
        planId = getIntent().getStringExtra("planId");

        // Defaults to 3 when the caller sends no count; it caps both selection lists together in
        // bangDingWeChat.
        friendsCount = getIntent().getIntExtra("friendsCount", 3);
        // The request is asynchronous. Until it answers, the hint text set a few lines below stays
        // in place and the adapter is empty.
        getAllFriends();

        mRvListSuccess.setLayoutManager(new LinearLayoutManager(this));
        mRvListSuccess.addItemDecoration(new DividerItemDecoration(this, 1, ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        bindSuccessAdapter = new BindSuccessAdapter(this);
        mRvListSuccess.setAdapter(bindSuccessAdapter);

        mTvTishifile = (TextView) findViewById(R.id.tv_tishifile);
        mTvTishifile.setText("您的微信未曾登录过任何工作手机，系统不能识别您的微信好友");

    }

    private void getAllFriends() {

        Map<String, String> map = new HashMap<>();
        map.put("friendName", "");
        IRequest.post(GuanWeChatActivity.this, "/teldetoCellPhone/bindingWX/getWechatInfo", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // The refresh indicator is cleared on both success and error because the same
                // method serves the first load and every pull-to-refresh.
                mSwipeToLoadLayout.setRefreshing(false);
                final WeChatFriendsVM weChatFriendsVM = GsonUtils.object(result, WeChatFriendsVM.class);
                // Success is any code containing "10000". Any other code only shows the server
                // message and leaves the previous list in place.
                if (weChatFriendsVM.getCode().contains("10000")) {
                    dataBeans = weChatFriendsVM.getData();
                    // A reload replaces dataBeans, so manual picks are dropped. Calling
                    // addImageButton with the empty list clears the avatar strip, and the button
                    // count drops to 0.
                    selDatas.clear();
                    addImageButton(selDatas);
                    mTvQuding.setText("确定 (" + selDatas.size() + ")");
                    initAdllFriends();
                } else {
                    MSToast.show(GuanWeChatActivity.this, weChatFriendsVM.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                mSwipeToLoadLayout.setRefreshing(false);
                MSToast.show(GuanWeChatActivity.this, error);
            }
        });

    }

    private void initAdllFriends() {

        // The hint chosen here depends only on whether the server returned any rows.
        if (dataBeans.size() > 0) {
            mTvTishifile.setText("系统并未根据手机号码自动匹配到微信好友，请在微信好友列表中手动匹配");
        } else {
            mTvTishifile.setText("您的微信未曾登录过任何工作手机，系统不能识别您的微信好友");
        }
        bindWeChatAdapter.setWdata(dataBeans);
    }

    @Override
    protected void setListener() {

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllFriends();
            }
        });

        bindWeChatAdapter.setListener(new BindWeChatAdapter.BindWeChatListener() {
            @Override
            public void clickWithItem(Object data, int position) {
                WeChatFriendsVM.WeChatDataBean weChatDataBean = (WeChatFriendsVM.WeChatDataBean) data;
                if (weChatDataBean != null) {
                    // Anything other than "2" becomes "2", and "2" becomes "1". For example, an
                    // unselected "2" row turns "1" and is added, and tapping it again turns it
                    // back to "2" and removes it.
                    weChatDataBean.setIsBinding(weChatDataBean.getIsBinding().equals("2") ? "1" : "2");
                    dataBeans.set(position, weChatDataBean);
                    bindWeChatAdapter.notifyDataSetChanged();
                    // Selecting appends the bean and rebuilds the whole strip, while deselecting
                    // removes just that bean's avatar, keeping strip order equal to selDatas
                    // order.
                    if (weChatDataBean.getIsBinding().equals("1")) {
                        selDatas.add(weChatDataBean);
                        addImageButton(selDatas);
                    } else {
                        delImageButton(weChatDataBean);
                    }
                    mTvQuding.setText("确定 (" + selDatas.size() + ")");
                    // The bottom bar with the confirm button becomes visible after the first tap
                    // and stays visible.
                    mRlBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        bindSuccessAdapter.setListener(new BindSuccessAdapter.BindWeChatListener() {
            @Override
            public void clickWithItem(Object data, int position) {
                WeChatFriendsVM.WeChatDataBean weChatDataBean = (WeChatFriendsVM.WeChatDataBean) data;
                if (weChatDataBean != null) {
                    // A selected value of 0 becomes 1, and any other value becomes 0. The bean is
                    // then added to or removed from tselDatas to match.
                    weChatDataBean.setSelected(weChatDataBean.getSelected() == 0 ? 1 : 0);
                    // sDataBean is filled by loadPipei, which is the only source of rows for this
                    // adapter.
                    sDataBean.set(position, weChatDataBean);
                    bindSuccessAdapter.notifyDataSetChanged();
                    if (weChatDataBean.getSelected() == 1)
                        tselDatas.add(weChatDataBean);
                    else
                        tselDatas.remove(weChatDataBean);
                }
            }
        });

    }

    /**
     * The index is read before the list removal so it still points at the matching avatar. For
     * example, with selDatas [A, B, C], removing B finds index 1, drops the second avatar and
     * leaves [A, C] matching the strip. If the bean is not in the list, no view is removed.
     */
    private void delImageButton(WeChatFriendsVM.WeChatDataBean weChatDataBean) {
        int i = selDatas.indexOf(weChatDataBean);

        if (i != -1) {
            mLlLiner.removeViewAt(i);
        }
        selDatas.remove(weChatDataBean);

    }

    //屏幕缩放密度
    private float scale() {
        // scaledDensity includes the user's font-size setting and converts the dp-like sizes in
        // addImageButton to pixels. For example, at 3.0 an avatar is 120 px square with a 30 px
        // left margin.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.scaledDensity;
    }

    private void addImageButton(List<WeChatFriendsVM.WeChatDataBean> selDatas) {
        // The strip is rebuilt from scratch on each call, so its children line up one-to-one with
        // the passed list.
        mLlLiner.removeAllViews();
        for (int i = 0; i < selDatas.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (40 * scale()), (int) (40 * scale()));
            layoutParams.leftMargin = (int) (10 * scale());
            imageView.setLayoutParams(layoutParams);
            // Each avatar is circle-cropped by Glide and shows ic_head until its image loads.
            Glide.with(GuanWeChatActivity.this).load(selDatas.get(i).getFriendImg()).
                    apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head)).into(imageView);
            mLlLiner.addView(imageView, i);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The search screen gets the same phone, planId and friendsCount plus nali = 10.
                // It is started with request code 6868, which onActivityResult checks.
                Bundle bundle = new Bundle();
                if (cphone != null)
                    bundle.putString("phone", cphone);
                if (planId != null)
                    bundle.putString("planId", planId);
                bundle.putInt("friendsCount", friendsCount);
                bundle.putInt("nali", 10);
                UIAppManager.start(GuanWeChatActivity.this, BindSearhActivity.class, bundle, 6868);
                break;
            case R.id.tv_pipei:
                loadPipei();
                break;
            case R.id.tv_quding:
                bangDingWeChat();
                break;
            case R.id.tv_close:
                mRlSuccess.setVisibility(View.GONE);
                break;
            // The confirm button in the auto-match panel goes through the same submit path as
            // tv_quding, so manual and matched picks are sent together.
            case R.id.tv_success:
                bangDingWeChat();
                break;
            case R.id.tv_faile:
                mRlFaile.setVisibility(View.GONE);
                break;
        }
    }


    private void bangDingWeChat() {
        // The request is refused only when both selection lists are empty.
        if (selDatas != null && selDatas.size() <= 0 && tselDatas != null && tselDatas.size() <= 0) {
            MSToast.show(GuanWeChatActivity.this, "请选择要绑定的微信号");
            return;
        }

        // Manual and auto-matched picks together are checked against friendsCount.
        if ((selDatas != null ? selDatas.size() : 0) + (tselDatas != null ? tselDatas.size() : 0) > friendsCount) {
            MSToast.show(GuanWeChatActivity.this, "最多可以关联3个微信号");
            return;
        }
        // Each picked bean becomes one WeChatDataSM carrying this screen's planId and cphone.
        // Manual picks come first, then matched ones.
        List<WeChatDataSM> weChatDataSMS = new ArrayList<>();

        if (selDatas != null && selDatas.size() > 0) {
            for (WeChatFriendsVM.WeChatDataBean weChatDataBean : selDatas) {
                WeChatDataSM wsm = new WeChatDataSM();
                wsm.setPlanCustomerId(planId );
                wsm.setWechatAlias(weChatDataBean.getWechatAlias());
                wsm.setFriendAlias(weChatDataBean.getFriendAlias());
                wsm.setFriendName(weChatDataBean.getFriendName());
                wsm.setFriendRemark(weChatDataBean.getFriendRemark());
                wsm.setPhone(cphone);
                weChatDataSMS.add(wsm);
            }
        }
        if (tselDatas != null && tselDatas.size() > 0) {
            for (WeChatFriendsVM.WeChatDataBean weChatDataBean : tselDatas) {
                WeChatDataSM wsm = new WeChatDataSM();
                wsm.setPlanCustomerId(planId );
                wsm.setWechatAlias(weChatDataBean.getWechatAlias());
                wsm.setFriendAlias(weChatDataBean.getFriendAlias());
                wsm.setFriendName(weChatDataBean.getFriendName());
                wsm.setFriendRemark(weChatDataBean.getFriendRemark());
                wsm.setPhone(cphone);
                weChatDataSMS.add(wsm);
            }
        }
        // The loading overlay covers the screen until either callback hides it.
        mRlLoad.setVisibility(View.VISIBLE);
        mTvLoad.setText("正在绑定，请稍后…");
        IRequest.post(GuanWeChatActivity.this, "/teldetoCellPhone/bindingWX/doBindingWechat", weChatDataSMS).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                mRlLoad.setVisibility(View.GONE);
                final BaseResponse baseResponse = GsonUtils.object(result, BaseResponse.class);
                // Unlike the list calls, this check needs the code to equal "10000" exactly. On
                // success the caller receives RESULT_OK and this screen closes.
                if (baseResponse.getCode().equals("10000")) {
                    MSToast.show(GuanWeChatActivity.this, "绑定成功");
                    setResult(RESULT_OK);
                    finish();
                } else
                    MSToast.show(GuanWeChatActivity.this, baseResponse.getMessage());
            }

            @Override
            public void onError(String error) {
                mRlLoad.setVisibility(View.GONE);
                MSToast.show(GuanWeChatActivity.this, error);
            }
        });
    }

    private BindSuccessAdapter bindSuccessAdapter;
    private List<WeChatFriendsVM.WeChatDataBean> sDataBean;
    private TextView mTvLoad;

    /**
     * Asks the server for entries matched to cphone. Non-empty data opens the success panel with
     * those rows. Empty data, a non-success code or a network error all open the failure panel
     * instead.
     */
    private void loadPipei() {
        mRlLoad.setVisibility(View.VISIBLE);
        mTvLoad.setText("正在匹配，请稍后…");
        Map<String, String> map = new HashMap<>();
        map.put("phone", cphone);
        IRequest.post(this, "/teldetoCellPhone/bindingWX/autoBdWechat", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                mRlLoad.setVisibility(View.GONE);
                final WeChatFriendsVM weChatFriendsVM = GsonUtils.object(result, WeChatFriendsVM.class);
                if (weChatFriendsVM.getCode().contains("10000")) {
                    // sDataBean is replaced on each successful call, and row taps in the success
                    // panel index into this list.
                    sDataBean = weChatFriendsVM.getData();
                    if (sDataBean.size() > 0) {
                        mRlSuccess.setVisibility(View.VISIBLE);
                        bindSuccessAdapter.setWdata(sDataBean);
                    } else mRlFaile.setVisibility(View.VISIBLE);
                } else {
                    mRlFaile.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error) {
                mRlLoad.setVisibility(View.GONE);
                mRlFaile.setVisibility(View.VISIBLE);
            }
        });
    }

    private void startPipeiAnimation() {

        // With a single target value, the rotation runs from the view's current rotation to 360
        // degrees every 2 seconds and repeats forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvLoad, "rotation", 360f);
        animator.setDuration(2000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        this.animator = animator;
        animator.start();
        animator.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the search screen started with 6868 returns result code 1000, this screen closes as
        // well.
        if (resultCode == 1000 && requestCode == 6868) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The infinite animator is cancelled so it stops driving the view once the activity is
        // destroyed.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }
}

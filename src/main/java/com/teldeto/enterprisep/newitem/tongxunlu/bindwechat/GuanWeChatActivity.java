/*
 * Lets the user link WeChat friends to a customer identified by the phone and planId extras, then
 * posts the chosen links to the server. Friends are fetched by getAllFriends into dataBeans and
 * the main list. Tapping a friend toggles its isBinding flag, and manual picks are kept in
 * selDatas and mirrored by avatars in mLlLiner. An auto-match request fills a second list whose
 * picks collect in tselDatas, and bangDingWeChat sends both lists in one request. When
 * RequestConfig.isNewBindWeChat is set, the user's own WeChat accounts are loaded first, and the
 * selected wechatId scopes every friend query.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.bindwechat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CusWeChatListRes;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.WeChatDataSM;
import com.teldeto.enterprisep.model.response.WeChatFriendsVM;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.adapter.BindSuccessAdapter;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.adapter.BindWeChatAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关联微信
 */
public class GuanWeChatActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvBack;
    private ImageView mIvSearch;
    private ImageView mIvLoad;
    private TextView mTvPipei;
    private RecyclerView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private TextView mTvQuding;
    private LinearLayout mLlLiner;
    private RelativeLayout mRlLoad;
    private RelativeLayout mRlSuccess;
    private TextView mTvClose;
    private RecyclerView mRvListSuccess;
    private TextView mTvSuccess;
    private RelativeLayout mRlFaile;
    private TextView mTvFaile;
    private View mVLoad;
    private View mVSuccess;
    private View mVFaile;
    /**
     * Friend list last returned by getAllFriends; the main adapter shows it and item clicks write
     * toggled beans back into it by position.
     */
    private List<WeChatFriendsVM.WeChatDataBean> dataBeans;
    private RelativeLayout mRlBottom;
    private TextView mTvLoad;
    private TextView mTvTishifile;
    /**
     * Friends picked by hand in the main list, in click order; the avatar strip mLlLiner holds one
     * view per entry in the same order, so removals look up the index here first.
     */
    private List<WeChatFriendsVM.WeChatDataBean> selDatas;
    /**
     * Friends picked from the auto-match result panel; they are bound together with selDatas but
     * are not shown in the avatar strip or counted in the confirm button label.
     */
    private List<WeChatFriendsVM.WeChatDataBean> tselDatas;
    /**
     * Result list of the last auto-match request; the success adapter's clicks write toggled beans
     * back into it by position.
     */
    private List<WeChatFriendsVM.WeChatDataBean> sDataBean;
    private BindWeChatAdapter bindWeChatAdapter;
    private BindSuccessAdapter bindSuccessAdapter;
    private String cphone = "";
    private String planId = "";
    /**
     * Upper limit on selDatas plus tselDatas in bangDingWeChat; it defaults to 3 when the intent
     * has no friendsCount extra.
     */
    private int friendsCount;
    /**
     * Link type from the intent; the value 2 adds customerType and ID fields to the legacy bind
     * request and the auto-match request, and is forwarded to the search screen.
     */
    private int guanlianType;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvWechatid;
    private ImageView mVvXiala;
    private RelativeLayout mRlWeixinl;
    /**
     * The user's own WeChat accounts from getUserWechatList; the switcher popup reports a position
     * into this list.
     */
    private List<CusWeChatListRes.DataDTO> dataDTOS;
    private WeiChatChangePopup weiChatChangePopup;
    /**
     * Account the friend queries are scoped to; it stays null until an account is chosen in the
     * new flow, and the refresh listener then refuses to load friends.
     */
    private String wechatId;

    @Override
    protected void initView() {
        super.initView();
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mIvSearch = findViewById(R.id.iv_search);
        mIvSearch.setOnClickListener(this);
        mIvSearch.setVisibility(View.VISIBLE);
        mIvLoad = findViewById(R.id.iv_load);
        mTvPipei = findViewById(R.id.tv_pipei);
        mTvPipei.setOnClickListener(this);
        mSwipeTarget = findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mTvQuding = findViewById(R.id.tv_quding);
        mTvQuding.setOnClickListener(this);
        mLlLiner = findViewById(R.id.ll_liner);
        mRlLoad = findViewById(R.id.rl_load);
        mTvClose = findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(this);
        mRvListSuccess = findViewById(R.id.rv_list_success);
        mTvSuccess = findViewById(R.id.tv_success);
        mTvSuccess.setOnClickListener(this);
        mRlSuccess = findViewById(R.id.rl_success);
        mTvFaile = findViewById(R.id.tv_faile);
        mTvFaile.setOnClickListener(this);
        mRlFaile = findViewById(R.id.rl_faile);
        mVLoad = findViewById(R.id.v_load);
        mVSuccess = findViewById(R.id.v_success);
        mVFaile = findViewById(R.id.v_faile);
        // setOnClickListener marks a view clickable even with a null listener, so these overlay
        // views take touches and keep them from reaching the list beneath.
        mVLoad.setOnClickListener(null);
        mVSuccess.setOnClickListener(null);
        mVFaile.setOnClickListener(null);
        mRlBottom = findViewById(R.id.rl_bottom);
        mTvLoad = findViewById(R.id.tv_load);

        mIvHead = findViewById(R.id.iv_head);
        mTvName = findViewById(R.id.tv_name);
        mTvWechatid = findViewById(R.id.tv_wechatid);
        mVvXiala = findViewById(R.id.vv_xiala);
        mRlWeixinl = findViewById(R.id.rl_weixinl);
        mRlWeixinl.setOnClickListener(this);
        weiChatChangePopup = new WeiChatChangePopup(GuanWeChatActivity.this);
        weiChatChangePopup.setListener(new WeiChatChangePopup.WetChatPaiListener() {
            @Override
            public void userWeCahtClick(int i) {
                // The popup index is used directly against dataDTOS, which is only filled once
                // getUserWechatList succeeds with at least one account.
                CusWeChatListRes.DataDTO dataDTO = dataDTOS.get(i);
                setSingeweiChatData(dataDTO);
                wechatId = dataDTO.getWechatId();
                // autoRefresh fires the refresh listener, which now sees a non-empty wechatId and
                // reloads the friends of the newly chosen account.
                mSwipeToLoadLayout.autoRefresh();

            }
        });

    }

    @Override
    protected void initData() {
        selDatas = new ArrayList<>();
        tselDatas = new ArrayList<>();
        // The main friend list and the auto-match result list each get a vertical layout and the
        // same 1dp divider drawable.
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(this, 1
                , ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        bindWeChatAdapter = new BindWeChatAdapter(this);
        mSwipeTarget.setAdapter(bindWeChatAdapter);
        // The spinner on mIvLoad starts here and keeps running until onDestroy cancels it.
        startPipeiAnimation();

        cphone = getIntent().getStringExtra("phone");
        planId = getIntent().getStringExtra("planId");
        friendsCount = getIntent().getIntExtra("friendsCount", 3);
        guanlianType = getIntent().getIntExtra("guanlianType", 0);
        mRvListSuccess.setLayoutManager(new LinearLayoutManager(this));
        mRvListSuccess.addItemDecoration(new DividerItemDecoration(this, 1
                , ContextCompat.getDrawable(this, R.drawable.line_1dp_di)));
        bindSuccessAdapter = new BindSuccessAdapter(this);
        mRvListSuccess.setAdapter(bindSuccessAdapter);
        mTvTishifile = findViewById(R.id.tv_tishifile);
        mTvTishifile.setText("您的微信未曾登录过任何工作手机，系统不能识别您的微信好友");
        // The account switcher starts hidden; the new flow shows it again below, and
        // getUserWechatList then hides it unless more than one account comes back.
        mRlWeixinl.setVisibility(View.GONE);
        // In the new flow wechatId is still empty here, so this refresh only shows the toast. The
        // friend list is first loaded from getUserWechatList once an account is known.
        mSwipeToLoadLayout.autoRefresh();

        if (RequestConfig.isNewBindWeChat) {
            mRlWeixinl.setVisibility(View.VISIBLE);
            getUserWechatList();
        }
    }

    /**
     * 获取微信号信息
     */
    private void getUserWechatList() {

        // The request carries no parameters, so the server decides which accounts belong to the
        // current user.
        Map<String, String> paras = new HashMap<String, String>();
        IRequest.post(GuanWeChatActivity.this, RequestPathConfig.QUERYUSERWECHATLIST, paras)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        CusWeChatListRes cusWeChatListRes = GsonUtils.object(json, CusWeChatListRes.class);
                        // Only the "10000" code counts as success. A successful response with a
                        // null or empty list changes nothing, so wechatId stays empty and later
                        // refreshes only show the toast.
                        if (cusWeChatListRes.getCode().equals("10000")) {
                            if (cusWeChatListRes.getData() != null && cusWeChatListRes.getData().size() > 0) {
                                dataDTOS = cusWeChatListRes.getData();
                                weiChatChangePopup.setDataDTOS(dataDTOS);
                                // The first account becomes the default selection, so its header
                                // and wechatId are in place before the friend query.
                                CusWeChatListRes.DataDTO dataDTO = dataDTOS.get(0);
                                setSingeweiChatData(dataDTO);
                                wechatId = dataDTO.getWechatId();
                                if (dataDTOS.size() > 1) {
                                    mRlWeixinl.setVisibility(View.VISIBLE);
                                } else {
                                    mRlWeixinl.setVisibility(View.GONE);
                                }
                                // Called directly rather than through autoRefresh, so the refresh
                                // header is not shown for this first load.
                                getAllFriends();
                            }
                        } else {
                            MSToast.showCenter(cusWeChatListRes.getMessage());
                        }

                    }

                    @Override
                    public void onError(String error) {
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    /**
     * 设置微信数据
     *
     * @param dataDTO
     */
    private void setSingeweiChatData(CusWeChatListRes.DataDTO dataDTO) {
        Glide.with(GuanWeChatActivity.this).load(dataDTO.getWechatAvtar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head)).into(mIvHead);
        // An empty nickname keeps whatever name the header already shows, while the alias line is
        // always overwritten.
        if (!TextUtils.isEmpty(dataDTO.getWechatNickName())) {
            mTvName.setText(dataDTO.getWechatNickName());
        }
        mTvWechatid.setText("微信号:" + dataDTO.getWechatAlias());
    }

    /**
     * 查询所有数据
     */
    private void getAllFriends() {
        Map<String, String> paras = new HashMap<>();
        // The friend name filter is always sent empty, so the full list is requested; filtering by
        // name is done on the search screen.
        paras.put("friendName", "");
        String url = RequestPathConfig.GETWECHATINFO;
        if (RequestConfig.isNewBindWeChat) {
            url = RequestPathConfig.QUERYWECHATFRIENDS;
        }
        // Phone, plan and account parameters are added only for the new friends endpoint, and each
        // only when non-empty; the legacy endpoint gets just friendName.
        if (url.contains(RequestPathConfig.QUERYWECHATFRIENDS)) {
            if (!TextUtils.isEmpty(cphone)) {
                paras.put("phone", cphone);
            }
            if (!TextUtils.isEmpty(planId)) {
                paras.put("planCustomerId", planId);
            }
            if (!TextUtils.isEmpty(wechatId)) {
                paras.put("wechatId", wechatId);
            }
        }


        IRequest.post(GuanWeChatActivity.this, url, paras)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {

                        // The refresh indicator is stopped first so it ends whatever the response
                        // code is.
                        mSwipeToLoadLayout.finishRefresh();
                        WeChatFriendsVM bindWechatVM = GsonUtils.object(json, WeChatFriendsVM.class);
                        if (bindWechatVM.getCode().contains("10000")) {

                            dataBeans = bindWechatVM.getData();
                            // A fresh list drops all manual picks: the avatar strip is rebuilt
                            // from the now empty selDatas and the label drops back to "(0)".
                            // tselDatas is left as it was.
                            selDatas.clear();
                            addImageButton(selDatas);
                            mTvQuding.setText("确定 (" + selDatas.size() + ")");
                            initAdllFriends();
                        } else {
                            MSToast.show(GuanWeChatActivity.this, bindWechatVM.getMessage());
                        }


                    }

                    @Override
                    public void onError(String error) {
                        mSwipeToLoadLayout.finishRefresh();
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    private void initAdllFriends() {
        // The hint text depends only on whether the server returned any friends: an empty list
        // gets the never-logged-in message, any other size gets the manual-match message.
        if (dataBeans.size() <= 0) {
            mTvTishifile.setText("您的微信未曾登录过任何工作手机，系统不能识别您的微信好友");
        } else {
            mTvTishifile.setText("系统并未根据手机号码自动匹配到微信好友，请在微信好友列表中手动匹配");
        }
        bindWeChatAdapter.setWdata(dataBeans);

    }

    @Override
    protected void setListener() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // In the new flow, friends are fetched only after a WeChat account is chosen,
                // because getAllFriends passes wechatId along.
                if (TextUtils.isEmpty(wechatId) && RequestConfig.isNewBindWeChat) {
                    mSwipeToLoadLayout.finishRefresh();
                    MSToast.showCenter("您的微信未曾登录过任何工作手机，系统不能识别您的微信好友！");
                } else {
                    getAllFriends();
                }


            }
        });
        // Each friend tap flips isBinding between "2" and "1", and "1" means picked. For example
        // "2" becomes "1", so the bean is appended to selDatas and the avatar strip is rebuilt; a
        // second tap turns it back to "2" and delImageButton removes it. Any value other than "2"
        // becomes "2".
        bindWeChatAdapter.setListener(new BindWeChatAdapter.BindWeChatListener() {
            @Override
            public void clickWithItem(Object object, int position) {
                WeChatFriendsVM.WeChatDataBean dataBean = (WeChatFriendsVM.WeChatDataBean) object;
                if (dataBean != null) {

                    dataBean.setIsBinding(dataBean.getIsBinding().equals("2") ? "1" : "2");
                    dataBeans.set(position, dataBean);
                    bindWeChatAdapter.notifyDataSetChanged();
                    if (dataBean.getIsBinding().equals("1")) {
                        selDatas.add(dataBean);
                        addImageButton(selDatas);
                    } else {
                        delImageButton(dataBean);
                    }
                    mTvQuding.setText("确定 (" + selDatas.size() + ")");
                    // The bottom confirm bar becomes visible after the first tap and stays visible
                    // even when every pick is undone.
                    mRlBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        bindSuccessAdapter.setListener(new BindSuccessAdapter.BindWeChatListener() {
            @Override
            public void clickWithItem(Object object, int position) {
                WeChatFriendsVM.WeChatDataBean dataBean = (WeChatFriendsVM.WeChatDataBean) object;
                if (dataBean != null) {

                    // Auto-match results use a numeric selected flag instead: 0 becomes 1 and the
                    // bean joins tselDatas, any other value becomes 0 and it is removed.
                    dataBean.setSelected(dataBean.getSelected() == 0 ? 1 : 0);
                    sDataBean.set(position, dataBean);
                    bindSuccessAdapter.notifyDataSetChanged();
                    if (dataBean.getSelected() == 1) {
                        tselDatas.add(dataBean);
                    } else {
                        tselDatas.remove(dataBean);
                    }

                }
            }
        });
    }

    private void delImageButton(WeChatFriendsVM.WeChatDataBean dataBean) {
        // The index has to be read before selDatas.remove, because the avatar at that position
        // belongs to this bean only while both lists still share the same order.
        int i = selDatas.indexOf(dataBean);
        if (i != -1) {
            mLlLiner.removeViewAt(i);
        }
        selDatas.remove(dataBean);
    }

    /**
     * Returns the display's scaledDensity, the density factor that also includes the user's font
     * scale.
     */
    private float scale() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.scaledDensity;
    }

    /**
     * Rebuilds the strip from scratch, one round avatar per bean. With scaledDensity 3.0 each
     * avatar is 120 by 120 pixels with a 30 pixel left margin. The parameter shadows the dataBeans
     * field; callers pass selDatas.
     */
    private void addImageButton(List<WeChatFriendsVM.WeChatDataBean> dataBeans) {
        mLlLiner.removeAllViews();
        for (int i = 0; i < dataBeans.size(); i++) {
            ImageView imageButton = new ImageView(this);
            LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams((int) (40 * scale()), (int) (40 * scale()));
            layoutparam.leftMargin = (int) (10 * scale());
            imageButton.setLayoutParams(layoutparam);
            Glide.with(this).load(dataBeans.get(i).getFriendImg()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head)).into(imageButton);
            mLlLiner.addView(imageButton, i);
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.activty_bindwechat;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The search screen gets the same customer context plus the current wechatId,
                // which may be null. guanlianType is only put when it is 2, and the request code
                // 6868 is the one onActivityResult checks.
                Bundle bundle = new Bundle();
                if (cphone != null) {
                    bundle.putString("phone", cphone);
                }
                if (planId != null) {
                    bundle.putString("planId", planId);
                }
                bundle.putInt("friendsCount", friendsCount);
                bundle.putInt("nali", 10);
                if (guanlianType == 2) {
                    bundle.putInt("guanlianType", guanlianType);
                }
                bundle.putString("wechatId", wechatId);
                UIAppManager.start(GuanWeChatActivity.this, BindSearhActivity.class, bundle, 6868);
                break;
            case R.id.tv_pipei:
                loadPipei();
                break;
            case R.id.tv_quding:
                bangDingWeChat();
                break;
            // Closing the success panel hides it but keeps any picks already made there in
            // tselDatas, so they are still sent on the next bind.
            case R.id.tv_close:
                mRlSuccess.setVisibility(View.GONE);
                break;
            // The success panel's confirm button runs the same bind as the main confirm button,
            // sending both manual and auto-matched picks.
            case R.id.tv_success:
                bangDingWeChat();
                break;
            case R.id.tv_faile:
                mRlFaile.setVisibility(View.GONE);
                break;
            case R.id.rl_weixinl:
                weiChatChangePopup.showPartShadow(mRlWeixinl);
                break;
        }
    }

    /**
     * 绑定微信
     */
    private void bangDingWeChat() {
        // Both lists are created in initData, so in practice this passes when either list has at
        // least one pick; with both empty it falls through to the "please choose" toast.
        if ((selDatas == null || selDatas.size() > 0) || (tselDatas == null || tselDatas.size() > 0)) {
            // Manual and auto-matched picks together are checked against friendsCount.
            if ((selDatas != null ? selDatas.size() : 0) + (tselDatas != null ? tselDatas.size() : 0) > friendsCount) {
                MSToast.show(this, "最多可以关联3个微信号");
            } else {
                List<WeChatDataSM> sdatas = new ArrayList<>();
                String url = RequestPathConfig.DOBINDINGWECHAT;
                if (RequestConfig.isNewBindWeChat) {
                    url = RequestPathConfig.BINDWECHATFRIENDS;
                }
                // The new endpoint only needs the plan, phone, friendId and wechatId. The legacy
                // endpoint also gets alias, name and remark, and only gets friendId, wechatId and
                // customerType "2" when guanlianType is 2.
                if (url.contains(RequestPathConfig.BINDWECHATFRIENDS)) {
                    if (selDatas != null && selDatas.size() > 0) {
                        for (WeChatFriendsVM.WeChatDataBean wdt : selDatas) {
                            WeChatDataSM dataSM = new WeChatDataSM();
                            dataSM.setPlanCustomerId(planId);
                            dataSM.setPhone(cphone);
                            dataSM.setFriendId(wdt.getFriendId());
                            dataSM.setWechatId(wdt.getWechatId());
                            sdatas.add(dataSM);
                        }
                    }
                    if (tselDatas != null && tselDatas.size() > 0) {
                        for (WeChatFriendsVM.WeChatDataBean wdt : tselDatas) {
                            WeChatDataSM dataSM = new WeChatDataSM();
                            dataSM.setPlanCustomerId(planId);
                            dataSM.setPhone(cphone);
                            dataSM.setFriendId(wdt.getFriendId());
                            dataSM.setWechatId(wdt.getWechatId());
                            sdatas.add(dataSM);
                        }
                    }
                } else {
                    if (selDatas != null && selDatas.size() > 0) {
                        for (WeChatFriendsVM.WeChatDataBean wdt : selDatas) {
                            WeChatDataSM dataSM = new WeChatDataSM();
                            dataSM.setPlanCustomerId(planId);
                            dataSM.setWechatAlias(wdt.getWechatAlias());
                            dataSM.setFriendAlias(wdt.getFriendAlias());
                            dataSM.setFriendName(wdt.getFriendName());
                            dataSM.setFriendRemark(wdt.getFriendRemark());
                            dataSM.setPhone(cphone);
                            if (guanlianType == 2) {
                                dataSM.setCustomerType("2");
                                dataSM.setFriendId(wdt.getFriendId());
                                dataSM.setWechatId(wdt.getWechatId());

                            }
                            sdatas.add(dataSM);
                        }
                    }
                    if (tselDatas != null && tselDatas.size() > 0) {
                        for (WeChatFriendsVM.WeChatDataBean wdt : tselDatas) {
                            WeChatDataSM dataSM = new WeChatDataSM();
                            dataSM.setPlanCustomerId(planId);
                            dataSM.setWechatAlias(wdt.getWechatAlias());
                            dataSM.setFriendAlias(wdt.getFriendAlias());
                            dataSM.setFriendName(wdt.getFriendName());
                            dataSM.setFriendRemark(wdt.getFriendRemark());
                            dataSM.setPhone(cphone);
                            if (guanlianType == 2) {
                                dataSM.setCustomerType("2");
                                dataSM.setFriendId(wdt.getFriendId());
                                dataSM.setWechatId(wdt.getWechatId());
                            }
                            sdatas.add(dataSM);
                        }
                    }
                }

                // The loading overlay blocks touches while the bind request runs, and both
                // callbacks hide it again.
                mRlLoad.setVisibility(View.VISIBLE);
                mTvLoad.setText("正在绑定，请稍后…");
                IRequest.post(this, url, sdatas)
                        .execute(new RequestListener() {
                            @Override
                            public void onSuccess(String json) {
                                mRlLoad.setVisibility(View.GONE);
                                BaseResponse bdm = GsonUtils.object(json, BaseResponse.class);
                                // On success the activity returns RESULT_OK to its caller and
                                // closes. Any other code leaves every pick in place so the user
                                // can try again.
                                if (bdm.getCode().equals("10000")) {
                                    MSToast.show(GuanWeChatActivity.this, "绑定成功");
                                    GuanWeChatActivity.this.setResult(Activity.RESULT_OK);
                                    GuanWeChatActivity.this.finish();
                                } else {
                                    MSToast.show(GuanWeChatActivity.this, bdm.getMessage());
                                }

                            }

                            @Override
                            public void onError(String error) {
                                mRlLoad.setVisibility(View.GONE);
                                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                            }
                        });
            }

        } else {
            MSToast.show(this, "请选择要绑定的微信号");
        }
    }

    /**
     * 自动匹配
     */
    private void loadPipei() {
        // The phone is always sent, even when the intent did not supply one. The plan and
        // customerType parameters are only added for guanlianType 2.
        mRlLoad.setVisibility(View.VISIBLE);
        mTvLoad.setText("正在匹配，请稍后…");
        Map<String, String> paras = new HashMap<>();
        paras.put("phone", cphone);
        if (guanlianType == 2) {
            paras.put("customerType", "2");
            paras.put("planCustomerId", planId);
        }
        IRequest.post(GuanWeChatActivity.this, RequestPathConfig.AUTOBDWECHAT, paras)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {

                        mRlLoad.setVisibility(View.GONE);
                        WeChatFriendsVM pipeiVM = GsonUtils.object(json, WeChatFriendsVM.class);
                        // A success code with a non-empty list opens the result panel for picking.
                        // An empty list or any other code opens the failure panel, and a network
                        // error only shows a toast.
                        if (pipeiVM.getCode().contains("10000")) {
                            sDataBean = pipeiVM.getData();
                            if (sDataBean.size() > 0) {
                                mRlSuccess.setVisibility(View.VISIBLE);
                                bindSuccessAdapter.setWdata(sDataBean);
                            } else {
                                mRlFaile.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mRlFaile.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mRlLoad.setVisibility(View.GONE);
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }


    private ObjectAnimator animator;//加载动画

    private void startPipeiAnimation() {
        // Rotates the load icon to 360 degrees every 2000 ms; a repeat count of -1 is
        // ValueAnimator.INFINITE, so it never stops on its own.
        animator = ObjectAnimator.ofFloat(mIvLoad, "rotation", 360);
        animator.setDuration(2000);
        animator.setRepeatCount(-1);
        animator.start();

    }

    @Override
    protected void onDestroy() {
        // The endless animator is cancelled before super.onDestroy so it stops updating mIvLoad
        // once the activity is gone.
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 from the search screen, started with request code 6868, closes
        // this screen as well; any other result leaves it open.
        if (resultCode == 1000 && requestCode == 6868) {
            finish();
        }
    }
}

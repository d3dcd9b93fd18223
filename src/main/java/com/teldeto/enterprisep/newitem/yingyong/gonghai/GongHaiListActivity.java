/*
 * A sea list screen that pages through the customers of one sea, passed in the launching intent,
 * with sort, call-status and keyword filters. Each filter change resets page and swaps in a fresh
 * datas list before calling getSeaAuthListFromId, and replies for a replaced list are dropped. The
 * header button moves through claim, select-all and unselect-all by its own label, while
 * jisuanGesshu keeps cusIds and the claim counter in step with the selected rows. Claiming posts
 * cusIds, removes the claimed rows and re-reads the limits held in coBean. An EventBus message
 * after a call removes the row recorded in index.
 */
package com.teldeto.enterprisep.newitem.yingyong.gonghai;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.GongHaiCountResponse;
import com.teldeto.enterprisep.model.response.GongHaiKehuResponse;
import com.teldeto.enterprisep.model.response.GonghaiHomeResponse;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.newitem.yingyong.gonghai.adapter.GongHaiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GongHaiListActivity extends BaseImmerBarActivity implements View.OnClickListener {

    /**
     * One-based page number sent as pageIndex; a refresh or new search sets it to 1 and load-more
     * adds one.
     */
    private int page = 1;
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private RecyclerView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private LLMediumTextView mTvRiqi, mTvLeft;
    private TextView mTvLingqu;
    private RelativeLayout mLlLayout;
    private RelativeLayout mllGonghai;
    private TextView mTvGonghai;
    private GonghaiPaiXuPopup popup;
    private GongHaiAdapter haiAdapter;
    private GonghaiHomeResponse.DataBean dataBean;
    /**
     * Starts as "desc" with linkTimeOrderBy null, so the first load sorts by time moved into the
     * sea, newest first; each sort choice sets one of the two and clears the other.
     */
    private String LastToSeaOrderBy = "desc";
    private String linkTimeOrderBy;

    /**
     * Call-status filter set by callPopup: "1", "2", "3", or null for no filter; onComplete also
     * reads it.
     */
    private String hasCall = null;
    private RelativeLayout mLLBoda;
    private GHCallPopup callPopup;
    private TextView mTvBoda;
    /**
     * The list is replaced, not cleared, on every reset, because getSeaAuthListFromId compares
     * list identity to spot replies to older queries.
     */
    private List<GongHaiKehuResponse.DataBean.PlanCustomersBean> datas = new ArrayList<>();
    /**
     * Ids of the selected rows, rebuilt by jisuanGesshu; stays null until that first runs, which
     * lingqushuju checks for.
     */
    private List<String> cusIds;
    private String keyWord;
    private EditText mEtSaerch;
    /**
     * Claim limits from getCheckRule; null until that request succeeds, and callPhoneNumber then
     * lets every call through.
     */
    private GongHaiCountResponse.DataBean coBean;
    /**
     * Adapter position of the row last opened or called; -1 means none, so onComplete removes
     * nothing.
     */
    private int index = -1;


    @Override
    protected int setContentView() {
        return R.layout.activity_yingyong_qiyegonghailist;
    }

    @Override
    public void initView() {
        mIvLeft = findViewById(R.id.iv_left);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRiqi = findViewById(R.id.tv_right_right);  //--------------右边文字
        mSwipeTarget = findViewById(R.id.swipe_target);
        // The RecyclerView needs a layout manager before it can lay out rows once initData
        // attaches the adapter.
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mTvLeft = findViewById(R.id.tv_left);     //----------------左边文字
        mTvLingqu = findViewById(R.id.tv_lingqu);  //----------------领取

        mLlLayout = findViewById(R.id.ll_layout);
        mllGonghai = findViewById(R.id.ll_gonghai);
        mTvGonghai = findViewById(R.id.tv_gonghai);
        mLLBoda = findViewById(R.id.ll_boda);
        mTvBoda = findViewById(R.id.tv_bodazhuangtai);

        mEtSaerch = findViewById(R.id.et_saerch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the claim button again on every return when the setting asks for it; this method
        // never makes it visible.
        if (PhoneUtil.hideSea_receive()) {
            mTvRiqi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeft.setOnClickListener(this);
        mTvRiqi.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        mllGonghai.setOnClickListener(this);
        mLLBoda.setOnClickListener(this);
        mTvLingqu.setOnClickListener(this);


        // Search runs only once the text is at least two characters long; shorter text clears
        // keyWord without reloading, so the list stays as it was.
        mEtSaerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                keyWord = s.toString();
                if (keyWord.length() > 1) {
                    if (keyWord.equals(mEtSaerch.getText().toString())) {
                        // Same reset as a pull-to-refresh: back to page 1, a new list, and the
                        // claim counter recounted to zero.
                        page = 1;
                        datas = new ArrayList<GongHaiKehuResponse.DataBean.PlanCustomersBean>();
                        jisuanGesshu();
                        if (dataBean != null) {
                            getSeaAuthListFromId(dataBean.getId(), linkTimeOrderBy, LastToSeaOrderBy);
                        }
                    }
                } else {
                    keyWord = null;
                }

            }
        });

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts over from page 1 with a new list; any earlier request still in flight now
                // holds the old list and its reply is ignored.
                page = 1;
                datas = new ArrayList<GongHaiKehuResponse.DataBean.PlanCustomersBean>();
                jisuanGesshu();
                if (dataBean != null) {
                    getSeaAuthListFromId(dataBean.getId(), linkTimeOrderBy, LastToSeaOrderBy);
                }
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; if that request fails, onError steps it back.
                page++;
                if (dataBean != null) {
                    getSeaAuthListFromId(dataBean.getId(), linkTimeOrderBy, LastToSeaOrderBy);
                }

            }
        });

        // haiAdapter is created in initData, so that must have run before this method or this call
        // fails on null.
        haiAdapter.setListener(new GongHaiAdapter.ChangeGongHaiListener() {
            @Override
            public void clickWithItem(Object bean, int position) {
                // A row's checkbox changed, so the selected ids and the claim counter are
                // recomputed.
                jisuanGesshu();
            }

            @Override
            public void clickWithItemPush(Object bean, int position) {
                GongHaiKehuResponse.DataBean.PlanCustomersBean planCustomersBean = (GongHaiKehuResponse.DataBean.PlanCustomersBean) bean;
                Bundle bundle = new Bundle();
                bundle.putString("gonghaiId", planCustomersBean.getId());
                bundle.putString("customerId", planCustomersBean.getId());
                bundle.putSerializable("coBean", coBean);
                UIAppManager.start(GongHaiListActivity.this, PContactsDetailsActivity.class, bundle);
                // Remembers the opened row so a later "callLog" event in onComplete can remove it.
                index = position;
            }

            /**
             * 拨打手机号逻辑
             * @param bean
             * @param position
             */
            @Override
            public void clickWithItemCallPhone(Object bean, int position) {
                // Set before calling, so the "callLog" event that follows the call knows which row
                // to drop.
                index = position;
                GongHaiKehuResponse.DataBean.PlanCustomersBean planCustomersBean = (GongHaiKehuResponse.DataBean.PlanCustomersBean) bean;
                callPhoneNumber(planCustomersBean);
            }
        });

    }


    /**
     * 拨打手机号的逻辑
     * @param planCustomersBean
     */
    private void callPhoneNumber(GongHaiKehuResponse.DataBean.PlanCustomersBean planCustomersBean) {
    // Without limits from getCheckRule the call always goes ahead; with them, star type 0 calls
    // freely, 1 calls only while surplus is above zero, -1 always shows the limit message, and any
    // other value does nothing.
    if (coBean != null) {
        if (coBean.getStarType() == 0) {
            CallUtils.callWithGongHaiPhone(GongHaiListActivity.this, planCustomersBean.getCellPhone(), planCustomersBean.getCustomerName(), "gonghai", planCustomersBean.getId(), null);
        } else if ( coBean.getStarType() == 1) {
            if (coBean.getSurplusNum() == 0) {
                // Example: limited day 7 and receive number 20 give the message 每7天领取20个客户
                // followed by the limit notice.
                MSToast.showCenter("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户,您已达到上限，不能再联系客户！");
            } else {
                CallUtils.callWithGongHaiPhone(GongHaiListActivity.this, planCustomersBean.getCellPhone(), planCustomersBean.getCustomerName(), "gonghai", planCustomersBean.getId(), null);
            }
        } else if (coBean.getStarType() == -1) {
            MSToast.showCenter("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户,您已达到上限，不能再联系客户！");
        }
    } else {
        CallUtils.callWithGongHaiPhone(GongHaiListActivity.this, planCustomersBean.getCellPhone(), planCustomersBean.getCustomerName(), "gonghai", planCustomersBean.getId(), null);
    }
    // Runs on every path, including when the limit message was shown instead of a call.
    CacheManager.saveGongHaiCallModel(planCustomersBean.getCellPhone(), planCustomersBean.getCustomerName());
}


    /**
     * 消息通知  判断是否拨打成功
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComplete(String message) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息" + "    " + message);
        // 消息通知
        if (!TextUtils.isEmpty(message)) {
            if (message.equals("callLog")) {
                // While the filter is "1" (shown as 已拨打), the called row is left in place.
                if (!TextUtils.isEmpty(hasCall) && hasCall.equals("1")) {
                    return;
                }
                Log.e("teldetoEnterprisep", index + "");
                if (datas != null && datas.size() > 0) {
                    // Guards against a stale index, such as one past the end after a refresh
                    // shrank the list.
                    if (index != -1 && index < datas.size()) {
                        datas.remove(index);
                        haiAdapter.notifyItemRemoved(index);
                        // Rebinds the rows that moved up so their positions match the list again.
                        haiAdapter.notifyItemRangeChanged(index, datas.size() - index);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds cusIds from the rows marked selected, switches the claim button between its blue
     * and grey backgrounds, and writes the count into its label, for example 领取(3) for three
     * selected rows.
     */
    private void jisuanGesshu() {
        if (datas != null) {
            cusIds = new ArrayList<>();
            for (GongHaiKehuResponse.DataBean.PlanCustomersBean bean : datas) {
                if (bean.isSeleced()) {
                    cusIds.add(bean.getId());
                }
            }
            if (cusIds.size() > 0) {
                mTvLingqu.setBackgroundResource(R.drawable.gonghailingqu_lan);
            } else {
                mTvLingqu.setBackgroundResource(R.drawable.gonghailingqu_hui);
            }
            mTvLingqu.setText("领取(" + cusIds.size() + ")");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy so onComplete gets the call-finished
        // messages only while this screen exists.
        registerEventBus();
        Intent intent = getIntent();
        // The sea whose customers are listed; when the extra is missing, the title stays empty and
        // no request is ever sent, because every loader checks dataBean first.
        dataBean = (GonghaiHomeResponse.DataBean) intent.getSerializableExtra("data");
        if (dataBean != null) {
            mTvTitle.setText(dataBean.getSeaName());
            // autoRefresh shows the refresh header and fires the refresh listener, which loads
            // page 1.
            mSwipeToLoadLayout.autoRefresh();
        }

        mTvRiqi.setText("领取");
        //根据设置隐藏领取按钮
        if (PhoneUtil.hideSea_receive()) {
            mTvRiqi.setVisibility(View.GONE);
        } else {
            mTvRiqi.setVisibility(View.VISIBLE);
        }

        haiAdapter = new GongHaiAdapter(this);
        mSwipeTarget.setAdapter(haiAdapter);
        // Loads the claim limits into coBean and passes them to the adapter.
        getCheckRule();

        popup = new GonghaiPaiXuPopup(this).setListener(new GonghaiPaiXuPopup.GongHaiPaiListener() {
            @Override
            public void GongHaiClick(int type) {
                // Types 10 and 20 sort by time moved into the sea, ascending or descending; 30 and
                // 40 sort by last contact time; only one sort field is left non-null.
                if (type == 10) {
                    LastToSeaOrderBy = "asc";
                    linkTimeOrderBy = null;
                    mTvGonghai.setText("划入公海时间正序");
                } else if (type == 20) {
                    LastToSeaOrderBy = "desc";
                    linkTimeOrderBy = null;
                    mTvGonghai.setText("划入公海时间倒序");
                } else if (type == 30) {
                    linkTimeOrderBy = "asc";
                    LastToSeaOrderBy = null;
                    mTvGonghai.setText("最近联系时间正序");
                } else if (type == 40) {
                    linkTimeOrderBy = "desc";
                    LastToSeaOrderBy = null;
                    mTvGonghai.setText("最近联系时间倒序");
                }


                mSwipeToLoadLayout.autoRefresh();

            }
        });

        callPopup = new GHCallPopup(this).setListener(new GHCallPopup.GongHaiPaiListener() {
            @Override
            public void GongHaiClick(int type) {
                // Types 10, 20 and 30 set hasCall to "1", "2" and "3"; 40 clears it so no call
                // filter is sent.
                if (type == 10) {
                    hasCall = "1";
                    mTvBoda.setText("已拨打");
                } else if (type == 20) {
                    hasCall = "2";
                    mTvBoda.setText("未拨打");
                } else if (type == 30) {
                    hasCall = "3";
                    mTvBoda.setText("未联系");
                } else if (type == 40) {
                    hasCall = null;
                    mTvBoda.setText("全部");
                }
                mSwipeToLoadLayout.autoRefresh();

            }
        });
    }

    private void getCheckRule() {
        IRequest.post(this, RequestPathConfig.CHECKRULE).execute(new RequestListener() {
            @Override
            public void onSuccess(String string) {
                GongHaiCountResponse bean = GsonUtils.object(string, GongHaiCountResponse.class);
                // Only a reply with code "10000" replaces coBean; other replies and errors keep
                // the previous limits.
                if (bean.getCode().equals("10000")) {
                    coBean = bean.getData();
                    haiAdapter.setComBean(coBean);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }


    /**
     * 公海查询公海下的客户
     *
     * @param id
     */
    private void getSeaAuthListFromId(int id, String time, String lastOrder) {
        // Builds the query: seaId and pageIndex as strings, fixed pageSize 25, and sort, hasCall
        // and keyword only when set.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("seaId", id + "");
        params.put("pageIndex", page + "");
        Map<String, String> sort = new HashMap<>();
        // Both sort keys share one map, which is added only when at least one of them is present;
        // with both null no sort is sent.
        if (!TextUtils.isEmpty(time)) {
            sort.put("linkTimeOrderBy", time);
            params.put("sort", sort);
        }
        if (!TextUtils.isEmpty(lastOrder)) {
            sort.put("lastToSeaOrder", lastOrder);
            params.put("sort", sort);
        }
        params.put("pageSize", "25");

        if (!TextUtils.isEmpty(hasCall)) {
            params.put("hasCall", hasCall);
        }

        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }


        // Captured now because page and datas may change before the reply arrives.
        final int requestPage = page;
        final List<GongHaiKehuResponse.DataBean.PlanCustomersBean> target = datas;
        IRequest.post(this, RequestPathConfig.FINDCUSTOMERBYSEAID, (Object) params).execute(new RequestListener() {
            @Override
            public void onSuccess(String string) {
                // Both spinners are stopped on every reply, since either a refresh or a load-more
                // may have started this request.
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                // A reply for a list that has since been reset belongs to an older query.
                if (target != datas) {
                    return;
                }
                GongHaiKehuResponse bean = GsonUtils.object(string, GongHaiKehuResponse.class);
                // Only code "10000" adds rows; any other code shows the server message and leaves
                // the list unchanged.
                if (bean.getCode().equals("10000")) {
                    GongHaiKehuResponse.DataBean data = bean.getData();
                    initKehuData(data.getPlanCustomers());
                } else {
                    MSToast.showCenter(bean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mSwipeToLoadLayout.finishRefresh();
                mSwipeToLoadLayout.finishLoadMore();
                // Step back so the failed page is requested again by the next load-more.
                if (target == datas && requestPage > 1 && page == requestPage) {
                    page--;
                }
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Appends the page to the list in use and passes that same list to the adapter, so both show
     * the same rows.
     */
    private void initKehuData(List<GongHaiKehuResponse.DataBean.PlanCustomersBean> planCustomers) {
        datas.addAll(planCustomers);
        haiAdapter.setDataBeans(datas);
    }

    @Override
    public void onClick(View v) {
        // The header button has no separate mode flag: its label, 领取, 全选 or 取消全选, decides the
        // action.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right_right:
                // Enters selection mode: hides the filter bar, turns on the adapter's choice mode,
                // swaps the back arrow for a cancel text and shows the claim button.
                if (mTvRiqi.getText().toString().equals("领取")) {
                    mLlLayout.setVisibility(View.GONE);
                    haiAdapter.setXuanze(1);
                    mIvLeft.setVisibility(View.GONE);
                    mTvLeft.setVisibility(View.VISIBLE);
                    mTvLeft.setText("取消");
                    mTvTitle.setText("选择资源");
                    mTvRiqi.setText("全选");

                    mTvLingqu.setVisibility(View.VISIBLE);

                } else if (mTvRiqi.getText().toString().equals("全选")) {
                    mTvRiqi.setText("取消全选");
                    for (GongHaiKehuResponse.DataBean.PlanCustomersBean bean : datas) {
                        bean.setSeleced(true);
                    }
                    haiAdapter.notifyDataSetChanged();
                } else if (mTvRiqi.getText().toString().equals("取消全选")) {
                    mTvRiqi.setText("全选");
                    for (GongHaiKehuResponse.DataBean.PlanCustomersBean bean : datas) {
                        bean.setSeleced(false);
                    }
                    haiAdapter.notifyDataSetChanged();
                }
                // Runs after every branch so the claim counter matches the rows just selected or
                // cleared.
                jisuanGesshu();
                break;
            case R.id.tv_left:
                // Leaves selection mode: restores the title, the filter bar and the claim label,
                // and clears every row's selection.
                haiAdapter.setXuanze(0);
                mIvLeft.setVisibility(View.VISIBLE);
                mTvLingqu.setVisibility(View.GONE);
                mTvLeft.setVisibility(View.GONE);
                if (dataBean != null) {
                    mTvTitle.setText(dataBean.getSeaName());
                }
                mTvRiqi.setText("领取");
                mLlLayout.setVisibility(View.VISIBLE);
                //恢复默认状态
                for (GongHaiKehuResponse.DataBean.PlanCustomersBean bean : datas) {
                    bean.setSeleced(false);
                }
                haiAdapter.notifyDataSetChanged();
                jisuanGesshu();
                break;
            case R.id.ll_gonghai:
                popup.showPartShadow(mllGonghai);

                break;
            case R.id.ll_boda:
                callPopup.showPartShadow(mLLBoda);
                break;

            case R.id.tv_lingqu:
                // Asks for confirmation and claims the customers in cusIds.
                lingqushuju();
                break;
        }
    }

    private void lingqushuju() {
        // cusIds is null until jisuanGesshu has run once, and then there is nothing to claim.
        if (cusIds == null) return;
        String title = "本次您可以领取" + cusIds.size() + "个客户。";


        // The limit prefix appears only when both limit values are present; otherwise the title
        // just gives the count.
        if (coBean != null) {
            if (coBean.getLimitedDay() != null && coBean.getCanReceiveNum() != null) {
                title = "每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户," + "本次您可以领取" + cusIds.size() + "个客户。";
            }
        }

        new PublicPopup(this).setHiddenContent(true).setTitle(title).setListner(new PublicPopup.DialogClickListner() {
            @Override
            public void dialogItemSuccessClick() {
                lingquKehu();
            }

            @Override
            public void dialogItemCancleClick() {

            }
        }).showPublicPop();
    }

    private void lingquKehu() {
        Map<String, String> params = new HashMap<String, String>();
        // List.toString gives "[a, b]"; removing the brackets and spaces sends "a,b".
        params.put("cusids", cusIds.toString().replace("[", "").replace("]", "").replace(" ", ""));
        // Shows the loading overlay; every result path calls dismiss to hide it again.
        loadDingShow("领取中");
        IRequest.post(GongHaiListActivity.this, RequestPathConfig.CHANGEFOLLOWSEAAUTHUSER, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String string) {
                BaseResponse bean = GsonUtils.object(string, BaseResponse.class);
                dismiss();
                if (bean.getCode().equals("10000")) {
                    // Drops the claimed rows while they are still marked selected, before the
                    // popup below resets the selection.
                    removeDataFromdatas();     // 将已领取的客户移除
                    // Claiming uses up quota, so the limits are read again.
                    getCheckRule();
                    new PublicPopup(GongHaiListActivity.this).setTitle("提示").setCancelGone(true).setContent("领取成功").setListner(new PublicPopup.DialogClickListner() {
                        @Override
                        public void dialogItemSuccessClick() {
                            // Reuses the cancel handler to leave selection mode after the user
                            // confirms.
                            onClick(mTvLeft);
                        }

                        @Override
                        public void dialogItemCancleClick() {

                        }
                    }).showPublicPop();
                } else {
                    new PublicPopup(GongHaiListActivity.this).setTitle("提示").setContent(bean.getMessage()).showPublicPop();

                }
            }

            @Override
            public void onError(String message) {
                dismiss();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }


        });

    }

    /**
     * Removes every selected row; after a removal i steps back because the next row has moved into
     * slot i.
     */
    private void removeDataFromdatas() {
        for (int i = 0; i < datas.size(); i++) {
            GongHaiKehuResponse.DataBean.PlanCustomersBean planCustomersBean = datas.get(i);
            if (planCustomersBean.isSeleced()) {
                datas.remove(planCustomersBean);
                // Example: rows 0 and 1 both selected; removing row 0 moves the old row 1 to slot
                // 0, and i-- followed by i++ looks at slot 0 again.
                i--;
                Log.e("gonghai", datas.size() + "");
            }
        }
        // A full rebind, since removals may be spread across the list.
        haiAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initData, so onComplete no longer receives messages once
        // the screen is destroyed.
        unregisterEventBus();
    }
}

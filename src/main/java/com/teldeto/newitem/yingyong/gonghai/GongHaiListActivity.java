/*
 * Shows the customers of one public pool, received in the "data" extra, and pages them from the
 * server 25 at a time so the user can select and claim them. initData reads the pool, creates the
 * adapter and the sort popup, and fetches the claim quota. setListener wires the refresh,
 * load-more and selection callbacks, and it uses the adapter that initData creates. A refresh or a
 * new sort resets page and replaces the datas list object, and each reply is checked against the
 * list it was requested for. Selection mode keeps cusIds in step with the checked rows through
 * jisuanGesshu.
 */
package com.teldeto.newitem.yingyong.gonghai;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.BaseResponse;
import com.teldeto.model.response.GongHaiCountResponse;
import com.teldeto.model.response.GongHaiKehuResponse;
import com.teldeto.model.response.GonghaiHomeResponse;
import com.teldeto.mylibrary.swipetoloadlayout.OnLoadMoreListener;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.PublicPopup;
import com.teldeto.newitem.yingyong.gonghai.adapter.GongHaiAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GongHaiListActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private TextView mTvLingqu;
    private GonghaiPaiXuPopup popup;
    private GonghaiHomeResponse.DataBean dataBean;
    private RecyclerView mSwipeTarget;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private LLMediumTextView mTvRiqi;
    private LLMediumTextView mTvLeft;
    private RelativeLayout mLlLayout;
    private TextView mTvGonghai;
    /**
     * This is the 1-based page index sent as pageIndex. It is reset to 1 on refresh or a new sort,
     * and it is advanced before each load-more.
     */
    private int page = 1;
    /**
     * Starts at "desc" to match the popup's initial highlight, which is the descending
     * time-into-pool entry (type 20).
     */
    private String LastToSeaOrderBy = "desc";
    private String linkTimeOrderBy;
    private GongHaiCountResponse.DataBean coBean;
    private GongHaiAdapter haiAdapter;
    /**
     * The identity of this list matters as well as its contents. A replaced list marks older
     * in-flight replies as stale.
     */
    private List<GongHaiKehuResponse.DataBean.PlanCustomersBean> datas = new ArrayList<>();
    /**
     * Stays null until jisuanGesshu first runs, and claiming does nothing while it is null.
     */
    private List<String> cusIds;

    @Override
    protected int setContentView() {
        return R.layout.activity_yingyong_qiyegonghailist;
    }

    @Override
    public void initView() {
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvRiqi = (LLMediumTextView) findViewById(R.id.tv_right);
        mSwipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        mTvLeft = (LLMediumTextView) findViewById(R.id.tv_left);
        mTvLingqu = (TextView) findViewById(R.id.tv_lingqu);
        mLlLayout = (RelativeLayout) findViewById(R.id.ll_layout);
        mTvGonghai = (TextView) findViewById(R.id.tv_gonghai);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeft.setOnClickListener(this);
        mTvRiqi.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        mLlLayout.setOnClickListener(this);
        mTvLingqu.setOnClickListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A new list object is made here instead of clearing the old one, so a reply still
                // pending for the old query fails the target check and is dropped.
                datas = new ArrayList<>();
                jisuanGesshu();
                if (dataBean != null) {
                    getSeaAuthListFromId(dataBean.getId(), linkTimeOrderBy, LastToSeaOrderBy);
                }
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request; onError steps it back.
                page++;
                if (dataBean != null) {
                    getSeaAuthListFromId(dataBean.getId(), linkTimeOrderBy, LastToSeaOrderBy);
                }
            }
        });
        // haiAdapter is created in initData, so this line needs initData to have run first.
        haiAdapter.setListener(new GongHaiAdapter.ChangeGongHaiListener() {
            @Override
            public void clickWithItem(Object t, int position) {
                jisuanGesshu();
            }
        });
    }

    /**
     * Rebuilds cusIds from the rows marked selected, then updates the claim button. The button
     * turns blue when at least one row is selected and grey otherwise, and its label shows the
     * count. For example, 3 selected rows out of 25 give "领取(3)".
     */
    private void jisuanGesshu() {
        if (datas != null) {
            cusIds = new ArrayList<>();
            for (GongHaiKehuResponse.DataBean.PlanCustomersBean so : datas) {
                if (so.isSeleced()) {
                    cusIds.add(so.getId());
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
        // Without this extra the title stays unset and no page request is ever made, because each
        // fetch checks dataBean.
        dataBean = (GonghaiHomeResponse.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            mTvTitle.setText(dataBean.getSeaName());
            // Puts the layout into its refreshing state. Loading the pages happens in the refresh
            // listener set in setListener.
            mSwipeToLoadLayout.setRefreshing(true);
        }
        mTvRiqi.setText("管理");
        mTvRiqi.setVisibility(View.VISIBLE);
        haiAdapter = new GongHaiAdapter(this);
        mSwipeTarget.setAdapter(haiAdapter);
        // Loads the claim quota (coBean), which the adapter receives and the over-limit dialogs
        // read.
        getCheckRule();

        // Types 10 and 20 sort by time into the pool (ascending, descending), and 30 and 40 sort
        // by last contact. Each choice clears the other sort, so at most one key reaches the sort
        // map. Any other type leaves the sort as it was but still reloads from page 1.
        popup = new GonghaiPaiXuPopup(this).setListener(new GonghaiPaiXuPopup.GongHaiPaiListener() {
            @Override
            public void GongHaiClick(int type) {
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
                page = 1;
                datas = new ArrayList<>();
                jisuanGesshu();
                if (dataBean != null) {
                    getSeaAuthListFromId(dataBean.getId(), linkTimeOrderBy, LastToSeaOrderBy);
                }
            }
        });

    }

    private void getCheckRule() {
        IRequest.post(this, "/teldetoCellPhone/seaAuth/checkRule").execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                GongHaiCountResponse respoBean = GsonUtils.object(result, GongHaiCountResponse.class);
                // The code "10000" counts as success here. On any other code coBean keeps its
                // earlier value.
                if (respoBean.getCode().equals("10000")) {
                    coBean = respoBean.getData();
                    haiAdapter.setComBean(coBean);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names. For example, page 2 with
     * LastToSeaOrderBy "desc" sends seaId as text, pageIndex "2", sort {lastToSeaOrder: "desc"}
     * and pageSize "25". When both orders are empty, the sort key is left out.
     */
    private void getSeaAuthListFromId(int id, String linkTimeOrderBy, String LastToSeaOrderBy) {
        Map<String, Object> map = new HashMap<>();
        map.put("seaId", id + "");
        map.put("pageIndex", page + "");
        Map<String, String> sortMap = new HashMap<>();
        if (!TextUtils.isEmpty(linkTimeOrderBy)) {
            sortMap.put("linkTimeOrderBy", linkTimeOrderBy);
            map.put("sort", sortMap);
        }
        if (!TextUtils.isEmpty(LastToSeaOrderBy)) {
            sortMap.put("lastToSeaOrder", LastToSeaOrderBy);
            map.put("sort", sortMap);
        }
        map.put("pageSize", "25");

        // Records the page and list this request belongs to, so the callbacks can tell whether the
        // screen has moved on since the request.
        final int requestPage = page;
        final List<GongHaiKehuResponse.DataBean.PlanCustomersBean> target = datas;
        IRequest.post(GongHaiListActivity.this, "/teldetoCellPhone/seaAuth/findCustomerBySeaId", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // Both loading indicators stop here, before the stale check, so even a dropped
                // reply ends the spinner.
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                // A reply for a list that has since been reset belongs to an older query.
                if (target != datas) {
                    return;
                }
                GongHaiKehuResponse respoBean = GsonUtils.object(result, GongHaiKehuResponse.class);
                if (respoBean.getCode().equals("10000")) {
                    initKehuData(respoBean.getData().getPlanCustomers());
                }
            }

            @Override
            public void onError(String msg) {
                mSwipeToLoadLayout.setRefreshing(false);
                mSwipeToLoadLayout.setLoadingMore(false);
                // Step back so the failed page is requested again by the next load-more.
                if (target == datas && requestPage > 1 && page == requestPage) {
                    page--;
                }
            }
        });
    }

    private void initKehuData(List<GongHaiKehuResponse.DataBean.PlanCustomersBean> planCustomers) {
        // Appends to the same list the adapter holds and passes that list again, so the rows
        // accumulate across pages until the next reset.
        datas.addAll(planCustomers);
        haiAdapter.setDataBeans(datas);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_layout:
                popup.showPartShadow(mLlLayout);
                break;
            case R.id.tv_right:
                // The button's label is its only state: "管理" enters selection mode, "全选" selects
                // every loaded row and "取消全选" clears them. Changing these strings breaks the
                // cycle.
                if (mTvRiqi.getText().toString().equals("管理")) {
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
                    for (GongHaiKehuResponse.DataBean.PlanCustomersBean so : datas) {
                        so.setSeleced(true);
                    }
                    haiAdapter.notifyDataSetChanged();
                } else if (mTvRiqi.getText().toString().equals("取消全选")) {
                    mTvRiqi.setText("全选");
                    for (GongHaiKehuResponse.DataBean.PlanCustomersBean so : datas) {
                        so.setSeleced(false);
                    }
                    haiAdapter.notifyDataSetChanged();
                }
                // Runs after every branch so the count and colour on the claim button match the
                // new selection.
                jisuanGesshu();
                break;
            // Leaves selection mode. It restores the title bar and sort bar and unchecks every
            // row. The claim success path also calls this branch.
            case R.id.tv_left:
                haiAdapter.setXuanze(0);
                mIvLeft.setVisibility(View.VISIBLE);
                mTvLingqu.setVisibility(View.GONE);
                mTvLeft.setVisibility(View.GONE);
                if (dataBean != null) {
                    mTvTitle.setText(dataBean.getSeaName());
                }
                mTvRiqi.setText("管理");
                mLlLayout.setVisibility(View.VISIBLE);
                for (GongHaiKehuResponse.DataBean.PlanCustomersBean so : datas) {
                    so.setSeleced(false);
                }
                haiAdapter.notifyDataSetChanged();
                jisuanGesshu();
                break;
            case R.id.tv_lingqu:
                lingqushuju();
                break;
        }
    }

    private void lingqushuju() {
        if (cusIds == null) {
            return;
        }
        Context mContext = GongHaiListActivity.this;
        new PublicPopup(mContext)
                .setHiddenContent(true)
                .setTitle("确定领取选中的" + cusIds.size() + "个客户吗?")
                .setListner(new PublicPopup.DialogClickListner() {
                    @Override
                    public void dialogItemSuccessClick() {
                        Map<String, String> addMap = new HashMap<>();
                        // The list's toString gives "[a, b]", and stripping brackets and spaces
                        // leaves "a,b". Any space or bracket inside an id is removed as well.
                        addMap.put("cusids", cusIds.toString().replace("[", "").replace("]", "").replace(" ", ""));
                        IRequest.post(GongHaiListActivity.this, "/teldetoCellPhone/seaAuth/changeFollowUser", addMap).execute(new RequestListener() {
                            @Override
                            public void onSuccess(String result) {
                                BaseResponse respoBean = GsonUtils.object(result, BaseResponse.class);
                                // On success the screen leaves selection mode, refetches the quota
                                // and sets the list to refreshing.
                                if (respoBean.getCode().equals("10000")) {
                                    onClick(mTvLeft);
                                    getCheckRule();
                                    mSwipeToLoadLayout.setRefreshing(true);
                                } else if (respoBean.getCode().equals("10001")) {
                                    if (coBean != null) {
                                        // A remaining count of zero gives the limit dialog, whose
                                        // single button also leaves selection mode. Otherwise the
                                        // dialog states how many customers can still be claimed.
                                        if (coBean.getSurplusNum() == 0) {
                                            new PublicPopup(mContext)
                                                    .setTitle("您已达到上限，不能再联系客户")
                                                    .setComGone(true)
                                                    .setCancelText("知道了")
                                                    .setContent("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户")
                                                    .setListner(new PublicPopup.DialogClickListner() {
                                                        @Override
                                                        public void dialogItemSuccessClick() {
                                                        }

                                                        @Override
                                                        public void dialogItemCancleClick() {
                                                            onClick(mTvLeft);
                                                            getCheckRule();

                                                        }
                                                    }).showPublicPop();
                                        } else {
                                            new PublicPopup(mContext)
                                                    .setTitle("本次您可以领取" + coBean.getSurplusNum() + "个客户")
                                                    .setContent("每" + coBean.getLimitedDay() + "天领取" + coBean.getCanReceiveNum() + "个客户")
                                                    .showPublicPop();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(String msg) {
                            }
                        });
                    }

                    @Override
                    public void dialogItemCancleClick() {
                    }
                }).showPublicPop();
    }
}

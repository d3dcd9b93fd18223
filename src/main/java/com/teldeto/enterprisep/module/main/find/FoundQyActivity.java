/*
 * Lists clue records around a longitude and latitude taken from the launching intent, and filters
 * them by industry, major, registered capital and company age. The filters are chosen from three
 * popup windows. A filter choice or a swipe refresh resets paging and asks the server again, and
 * the reply replaces the list. Scrolling to the last row requests the next page, and that reply is
 * appended. mData is shared by the adapter, the item click handler, the serial_call saver and
 * onActivityResult. The isHy, isZw and isMore flags record which popup tab was last opened.
 */
package com.teldeto.enterprisep.module.main.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.PopWindowListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.HangyePopWindow;
import com.teldeto.enterprisep.common.widget.MorePopWindow;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.common.widget.ZhiyePopWindow;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ContactsListModel;
import com.teldeto.enterprisep.model.bean.HangyeFenleiCellVM;
import com.teldeto.enterprisep.model.bean.SerialCallModel;
import com.teldeto.enterprisep.model.bean.ZhiYeModel;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.module.main.adapter.SearchClueAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoundQyActivity extends BaseActivity implements PopWindowListener, MorePopWindow.MoreListener {

    private TitleBarUI mTitleBarUI;
    private TextView mTvHy, mTvZy, mTvGd;
    private ImageView mIvZy, mIvHy, mIvGd;
    private LinearLayout mLlZw, mLlHy, mLlGd;
    private ZhiyePopWindow zopWindow;
    private MorePopWindow morePopWindow;
    private HangyePopWindow hangyePopWindow;
    /**
     * Each tab click flips its own flag and clears the other two; true means its popup was just
     * shown, and false means the next click on that tab dismisses it.
     */
    private boolean isHy = false, isZw = false, isMore = false;

    /**
     * Selected filters; while one is null its parameter is left out of the request. zb and nian
     * hold comma-separated ranges set by setZb, such as "100,200".
     */
    private ZhiYeModel.DataBean.ChildrenBean childrenBean;
    private HangyeFenleiCellVM hangyeFenleiCellVM;
    private String zb, nian;
    private ImageView waihu;

    /**
     * Filled in findIDs from the intent extras, defaulting to 0.0 when an extra is absent.
     */
    private double longitude;
    private double latitude;

    private RecyclerView mSearchRecyclerview;
    private SearchClueAdapter mAdapter;
    private SwipeRefreshLayout mSearchRefreshLayout;
    private ArrayList<ContactsListModel.DataBean> mData;
    /**
     * Static, so the value is shared by every instance of this activity; it is set before each
     * sousuoByfanwei call and read when the reply arrives.
     */
    static int REFRESH_TYPE = 0;//如果为1，就是加载更多，如果为0，就全部替换
    /**
     * 1-based page number sent as "from"; onScrolled raises it, and onError lowers it again for a
     * failed append.
     */
    private int pageIndex = 1;
    /**
     * isLoading blocks a second scroll-triggered request until the reply arrives; hasMore turns
     * false once a page comes back empty.
     */
    private boolean isLoading = false, hasMore = true;
    private LinearLayoutManager mLayoutManage;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_findqy);
    }

    @Override
    protected void findIDs() {
        this.mTitleBarUI = (TitleBarUI) this.findViewById(R.id.titleBarUI);
        this.mTvHy = (TextView) this.findViewById(R.id.tv_hy);
        this.mIvHy = (ImageView) this.findViewById(R.id.iv_hy);
        this.mLlHy = (LinearLayout) this.findViewById(R.id.ll_hy);
        this.mTvZy = (TextView) this.findViewById(R.id.tv_zy);
        this.mIvZy = (ImageView) this.findViewById(R.id.iv_zy);
        this.mLlZw = (LinearLayout) this.findViewById(R.id.ll_zw);

        this.mTvGd = (TextView) this.findViewById(R.id.tv_gd);
        this.mIvGd = (ImageView) this.findViewById(R.id.iv_gd);
        this.mLlGd = (LinearLayout) this.findViewById(R.id.ll_qd);
        this.waihu = (ImageView) this.findViewById(R.id.waihu);

        this.mSearchRecyclerview = (RecyclerView) findViewById(R.id.search_recyclerview);
        this.mSearchRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.search_refreshLayout);

        longitude = getIntent().getDoubleExtra("longitude", 0.0);
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
    }

    @Override
    protected void initData() {
        // clearData runs first so mData is non-null before any callback uses it, and
        // initRecyclerView creates mAdapter before the first request can answer into it.
        clearData();
        initRecyclerView();
        sousuoByfanwei();
        this.initPopWindow();
    }

    /**
     * 初始化popwindow
     */
    private void initPopWindow() {
        // All three popups report back to this activity, through OnItemClickListener for industry
        // and major and through setZb for the "more" choices.
        zopWindow = new ZhiyePopWindow(this, null, R.style.CustomDialog);
        morePopWindow = new MorePopWindow(this, null, R.style.CustomDialog);
        hangyePopWindow = new HangyePopWindow(this, null, R.style.CustomDialog);
        zopWindow.setListener(this);
        hangyePopWindow.setListener(this);
        morePopWindow.setListener(this);
    }

    /**
     * Reuses the same list instance after the first call, and that instance is the one handed to
     * mAdapter.update.
     */
    private void clearData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    /**
     * Returns true for an empty adapter, so with hasMore still true the next scroll event asks for
     * a page. Otherwise the last item must be completely visible and its bottom must not pass the
     * RecyclerView's bottom. For example, with 20 items, last completely visible position 19 and
     * first visible 12, the child at index 7 is checked.
     */
    private boolean isLastItemVisible() {
        int recyclerViewItemCount = mSearchRecyclerview.getAdapter().getItemCount();
        int lastCompleteVisibleItemPosition = this.mLayoutManage.findLastCompletelyVisibleItemPosition();
        if (recyclerViewItemCount == 0) {
            return true;
        }
        if (lastCompleteVisibleItemPosition == (recyclerViewItemCount - 1)) {
            // Converts the adapter position into an index among the attached child views, which
            // start at the first visible position.
            int visibleItemCount = lastCompleteVisibleItemPosition - this.mLayoutManage.findFirstVisibleItemPosition();
            View lastView = this.mSearchRecyclerview.getChildAt(visibleItemCount);
            if (lastView != null) {
                int lastViewBottom = lastView.getBottom();
                if (lastViewBottom > this.mSearchRecyclerview.getBottom()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void setListener() {
        mLlZw.setOnClickListener(this);
        mLlHy.setOnClickListener(this);
        mLlGd.setOnClickListener(this);
        waihu.setOnClickListener(this);
        // The title bar's left button closes the activity; the other two callbacks do nothing.
        mTitleBarUI.setZhongjianText("区域搜索");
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

    /**
     * 周边快捷搜索
     */
    public void sousuoByfanwei() {
        // The location is sent as "longitude,latitude,10"; for 116.4 and 39.9 that gives
        // "116.4,39.9,10".
        HashMap<String, String> params = new HashMap<>();
        params.put("location", longitude + "," + latitude + ",10");
        if (hangyeFenleiCellVM != null) {
            params.put("industry", hangyeFenleiCellVM.fenleiName);
        }

        if (childrenBean != null) {
            params.put("major", childrenBean.getName());
        }
        if (zb != null) {
            params.put("regCapital", zb);
        }
        if (nian != null) {
            params.put("createTime", nian);
        }
        // Pages are requested 20 rows at a time, with pageIndex as the page number.
        params.put("from", "" + pageIndex);
        params.put("size", "" + 20);
        IRequest.post(this, RequestPathConfig.TUIJIN, params, true)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        // Both callbacks stop the spinner and clear isLoading first, so scrolling
                        // can trigger a load again.
                        mSearchRefreshLayout.setRefreshing(false);
                        isLoading = false;
                        ContactsListModel bean = GsonUtils.object(response, ContactsListModel.class);
                        // Only code "10000" with non-null data changes the list; any other reply
                        // leaves mData and hasMore as they were.
                        if (bean.getCode().equals("10000")) {
                            if (bean.getData() != null) {
                                // Type 0 replaces the rows and type 1 appends them; page 2 with 20
                                // rows after page 1's 20 leaves 40.
                                if (REFRESH_TYPE == 0) {
                                    clearData();
                                }
                                mData.addAll(bean.getData());
                                mAdapter.update(mData);
                                // An empty page stops further scroll-triggered loads.
                                hasMore = bean.getData().size() > 0;
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mSearchRefreshLayout.setRefreshing(false);
                        isLoading = false;
                        // Undoes the increment from onScrolled so the same page is asked for next
                        // time; a first-page or replace request leaves pageIndex alone.
                        if (REFRESH_TYPE == 1 && pageIndex > 1) {
                            pageIndex -= 1;
                        }
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_zw:
                isHy = false;
                isMore = false;
                // Two clicks on the same tab show and then dismiss its popup; switching tabs only
                // clears the other flags.
                isZw = !isZw;
                ShowPopWindow(isZw, mTvZy, mIvZy, zopWindow, mLlZw);

                break;
            case R.id.ll_hy:
                isZw = false;
                isMore = false;
                isHy = !isHy;
                ShowPopWindow(isHy, mTvHy, mIvHy, hangyePopWindow, mLlHy);

                break;
            case R.id.ll_qd:
                isZw = false;
                isHy = false;
                isMore = !isMore;
                ShowPopWindow(isMore, mTvGd, mIvGd, morePopWindow, mLlGd);

                break;
            case R.id.waihu://保存外呼列表

                // Copies each row loaded so far, in list order, into a SerialCallModel and stores
                // the JSON list in SPUtils under "serial_call". Rows from pages not yet fetched
                // are not included.
                List<SerialCallModel> models = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    SerialCallModel model = new SerialCallModel();
                    model.setPlanCustomerId(mData.get(i).getClueId());
                    model.setCustomerName(mData.get(i).getClueEntryName());
                    model.setCellPhone(mData.get(i).getClueEntryCellphone());
                    model.setCompany(mData.get(i).getClueEntryComName());
                    model.setComAdress(mData.get(i).getComAddress());
                    model.setPosition(mData.get(i).getClueEntryMajor());
                    models.add(model);
                }
                SPUtils.put(this, "serial_call", GsonUtils.toJson(models));
                break;
        }
    }

    /**
     * 显示pop
     */
    private void ShowPopWindow(boolean isMore, TextView tvQd, ImageView ivQd, PopupWindow window, LinearLayout view) {
        // Places the popup just below the tab at x 0; for a tab whose top is at 200 in the window
        // and whose height is 88, y is 288.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        // The height is the tab's laid-out height from getHeight, not the value from the measure
        // call above.
        int height = view.getHeight();
        // True shows the popup with the highlighted arrow and text colour; false dismisses it and
        // restores the normal look.
        if (isMore) {
            ivQd.setImageResource(R.mipmap.xiala_p);
            tvQd.setTextColor(Color.parseColor("#50d2c2"));
            window.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + height);
        } else {
            window.dismiss();
            ivQd.setImageResource(R.mipmap.xiala_n);
            tvQd.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void initRecyclerView() {
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchRecyclerview.setLayoutManager(mLayoutManage);
        mAdapter = new SearchClueAdapter(this);
        // position indexes straight into mData, so the adapter must hold the same rows in the same
        // order. The detail screen is started with request code 0.
        mAdapter.setOnItemClickListener(new SearchClueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("customerId", mData.get(position).getClueId());
                bundle.putString("clue_flag", "clue_flag");
                bundle.putString("finish_class", SearchClueActivity.class.getName());
                bundle.putString("clue_cellphone", mData.get(position).getClueEntryCellphone());
                bundle.putInt("type", 1000);
                Intent intent = new Intent(FoundQyActivity.this, TaskDetailsActivityForClue.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
            }
        });
        mSearchRecyclerview.setAdapter(mAdapter);
        mSearchRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.search_refreshLayout);

        mSearchRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refresh restarts from page 1 and replaces the list.
                REFRESH_TYPE = 0;
                pageIndex = 1;
                sousuoByfanwei();
            }
        });
        mSearchRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An onScrolled call made while the last item is visible advances pageIndex and
                // requests another page, unless a page is already loading or no more data remains.
                boolean isLastItemVisible = isLastItemVisible();
                if (isLastItemVisible && !isLoading && hasMore) {
                    // isLoading is set before the request goes out, so later scroll events cannot
                    // start a second load of the same page.
                    isLoading = true;
                    mSearchRefreshLayout.setRefreshing(true);
                    REFRESH_TYPE = 1;
                    pageIndex += 1;
                    sousuoByfanwei();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Removes the row at the returned position only for request 1212 with RESULT_OK. A missing
        // "position" extra means index 0, and an index beyond the list is ignored.
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            if (data != null) {
                int index = data.getIntExtra("position", 0);
                if (mData.size() > index) {
                    mData.remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
            }
        }
    }

    @Override
    public void OnItemClickListener(View view, Object item, PopWindowListener.TYPE type) {
        if (type == TYPE.HANGYE) {
            hangyeFenleiCellVM = (HangyeFenleiCellVM) item;
            isHy = false;
            mTvHy.setText(hangyeFenleiCellVM.fenleiName);
            mIvHy.setImageResource(R.mipmap.xiala_n);
            mTvHy.setTextColor(Color.parseColor("#333333"));
        } else if (type == TYPE.ZHIYE) {
            childrenBean = (ZhiYeModel.DataBean.ChildrenBean) item;
            isZw = false;
            mTvZy.setText(childrenBean.getName());
            mIvZy.setImageResource(R.mipmap.xiala_n);
            mTvZy.setTextColor(Color.parseColor("#333333"));
        }
        REFRESH_TYPE = 0;
        pageIndex = 1;
        sousuoByfanwei();
    }

    @Override
    public void setZb(String zc, String nl) {
        if (zc != null) {
            if (zc.equals("不限")) {
                zb = null;
            } else if (zc.equals("100万以下")) {
                zb = "0,100";
            } else if (zc.equals("100-200万")) {
                zb = "100,200";
            } else if (zc.equals("200-500万")) {
                zb = "200,500";
            } else if (zc.equals("500-1000万")) {
                zb = "500,1000";
            } else if (zc.equals("1000万以上")) {
                zb = "1000,";
            }
        }


        if (nl != null) {
            if (nl.equals("不限")) {
                nian = null;
            } else if (nl.equals("1年内")) {
                nian = "0,1";
            } else if (nl.equals("1-2年")) {
                nian = "1,2";
            } else if (nl.equals("2-3年")) {
                nian = "2,3";
            } else if (nl.equals("3-5年")) {
                nian = "3,5";
            } else if (nl.equals("5-10年")) {
                nian = "5,10";
            }
        }
        // Restores the "more" tab's normal look and reruns the search from page 1, replacing the
        // list.
        this.mIvGd.setImageResource(R.mipmap.xiala_n);
        mTvGd.setTextColor(Color.parseColor("#333333"));
        REFRESH_TYPE = 0;
        pageIndex = 1;
        sousuoByfanwei();


    }
}

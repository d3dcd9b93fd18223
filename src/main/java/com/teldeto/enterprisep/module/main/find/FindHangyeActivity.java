/*
 * Lists company leads for an industry passed in through the intent, loading 20 rows per page into
 * a pull-to-refresh list. Filters cover area, position, capital and company age, plus a sort
 * order. Filter values arrive first as intent extras and are then replaced by callbacks from four
 * pop-up windows. Every callback resets to page 1 and calls sousuoByHangye, which rebuilds the
 * full request from the current fields. Paging is driven by the scroll listener and guarded by
 * isLoading and hasMore, while REFRESH_TYPE and pageIndex decide whether a response replaces or
 * extends mData; the call button copies all loaded rows into shared preferences as a JSON list.
 */
package com.teldeto.enterprisep.module.main.find;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.MorePopWindow;
import com.teldeto.enterprisep.common.widget.PaiXuPopWindow;
import com.teldeto.enterprisep.common.widget.QuyuPopWindow;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.common.widget.ZhiyePopWindow;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ContactsListModel;
import com.teldeto.enterprisep.model.bean.SerialCallModel;
import com.teldeto.enterprisep.model.bean.ZhiYeModel;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.module.main.adapter.IndustrySearchAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindHangyeActivity extends BaseActivity implements View.OnClickListener, PopWindowListener, MorePopWindow.MoreListener, PaiXuPopWindow.PaiXuChangeListener {

    private TitleBarUI mTitleBarUI;
    private LinearLayout mLlQy;
    private LinearLayout mLlZw;
    private LinearLayout mLlQd;

    private TextView mTvQy;
    private ImageView mIvQy;
    private TextView mTvZy;
    private ImageView mIvZy;
    private TextView mTvGd;
    private ImageView mIvGd;

    /**
     * Open/closed state of each pop-up. A tab tap flips its own flag and clears the other tabs'
     * flags, so the next tap on another tab opens its window rather than closing it.
     */
    private boolean isQy;//区域
    private boolean isZw;//职位
    private boolean isMore;
    private boolean isPx;//排序

    private QuyuPopWindow quyuPopWindow;
    private MorePopWindow morePopWindow;
    private ZhiyePopWindow zopWindow;
    private PaiXuPopWindow paiXuPopWindow;
    private ImageView waihu;

    /**
     * Filter values sent with each request. A null value means the parameter is left out, except
     * industry, which is always sent.
     */
    private String industry;
    private String company;
    private String product;
    private String zhiwei;//职位子集
    private String longidu;
    private String latidu;


    private final String diqu = "";
    private QuyuPopWindow.QuyuCity area;
    private ZhiYeModel.DataBean.ChildrenBean childrenBean;

    double longitude = 0;
    double latitude = 0;
    /**
     * Range strings in "low,high" form, such as "100,200". An empty side, as in "1000,", leaves
     * that end of the range open.
     */
    private String zijin;
    private String nianxian;
    /**
     * orderType selects the sort field ("1", "2" or "3") and order selects its direction ("1" for
     * up, "0" otherwise). order is only sent while orderType is non-null.
     */
    private String orderType;
    private String order;
    private TextView tv_count;

    private RecyclerView mIndustryRecyclerview;
    private SwipeRefreshLayout mIndustryRefreshLayout;
    private LinearLayoutManager mLayoutManage;
    private IndustrySearchAdapter mAdapter;
    private ArrayList<ContactsListModel.DataBean> mData;


    /**
     * Page number starting at 1, sent as "from". isLoading blocks overlapping requests, and
     * hasMore turns false once a page comes back empty.
     */
    private int pageIndex = 1;
    private boolean isLoading;
    private boolean hasMore = true;
    /**
     * Static, so it is shared by every instance of this screen and keeps its last value after the
     * screen closes. A value of 0 means refresh; 1 means append a scrolled page.
     */
    static int REFRESH_TYPE = 0;
    private static final String REGISTERED_CAPITAL_DEFAULT = "不限",
            COMPANY_SUBNUMBER_DEFAULT = "不限";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_hy);
    }

    @Override
    protected void findIDs() {
        mTitleBarUI = findViewById(R.id.titleBarUI);
        mTvQy = findViewById(R.id.tv_qy);
        mIvQy = findViewById(R.id.iv_qy);
        mLlQy = findViewById(R.id.ll_qy);
        mTvZy = findViewById(R.id.tv_zy);
        mIvZy = findViewById(R.id.iv_zy);
        mLlZw = findViewById(R.id.ll_zw);
        mTvGd = findViewById(R.id.tv_gd);
        mIvGd = findViewById(R.id.iv_gd);
        mLlQd = findViewById(R.id.ll_qd);

        tv_count = findViewById(R.id.tv_count);
        waihu = findViewById(R.id.waihu);

        // These set up the list, the refresh layout and the pop-ups that sousuoByHangye needs, so
        // they must run before initData starts the first search.
        initRecyclerView();
        initPopWindow();
    }

    private void initPopWindow() {
        // Each pop-up reports back through this activity. Area and position choices arrive in
        // OnItemClickListener, capital and age choices in setZb, and the sort choice in
        // PaixuFangShi.
        zopWindow = new ZhiyePopWindow(this, null, R.style.CustomDialog);
        morePopWindow = new MorePopWindow(this, null, R.style.CustomDialog);
        quyuPopWindow = new QuyuPopWindow(this, null, R.style.CustomDialog);
        paiXuPopWindow = new PaiXuPopWindow(this, null, R.style.CustomDialog);

        zopWindow.setListener(this);
        quyuPopWindow.setListener(this);
        morePopWindow.setListener(this);
        paiXuPopWindow.setListener(this);
    }

    @Override
    protected void initData() {
        // A missing extra leaves its field null, so that filter is simply omitted from the first
        // request.
        industry = getIntent().getStringExtra("industry");
        company = getIntent().getStringExtra("company");
        product = getIntent().getStringExtra("product");
        zhiwei = getIntent().getStringExtra("zhiwei");
        longidu = getIntent().getStringExtra("longidu");
        latidu = getIntent().getStringExtra("latidu");
        zijin = getIntent().getStringExtra("zijin");
        nianxian = getIntent().getStringExtra("nianxian");

        mTitleBarUI.setZhongjianText(industry);
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui_black);
        mTitleBarUI.setRightTextcolor("排序",getResources().getColor(R.color.heise));
        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void youbian() {
                // The sort button toggles its pop-up. One tap opens it under the title's right
                // text and dims the window to half opacity; the next tap closes it and restores
                // full opacity.
                isPx = !isPx;
                if (isPx) {
                    paiXuPopWindow.showAsDropDown(mTitleBarUI.findViewById(R.id.youbianTextView));
                    setBackgroundAlpha(0.5f);
                } else {
                    paiXuPopWindow.dismiss();
                    setBackgroundAlpha(1f);
                }
            }

            @Override
            public void zhongjian() {
            }

            @Override
            public void zuobian() {
                finish();
            }
        });
        sousuoByHangye();
    }

    /**
     * Created lazily, so mData stays null until the first successful response.
     */
    private void clearData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    public void sousuoByHangye() {
        // The spinner and isLoading are both cleared in onSuccess and in onError, so a failed
        // request does not block later paging.
        mIndustryRefreshLayout.setRefreshing(true);
        isLoading = true;

        HashMap map = new HashMap();
        if (longidu != null){
            // Sent as "longitude,latitude,10", for example "116.4,39.9,10". Whether the location
            // parameter is sent at all depends only on longidu being set.
            map.put("location", longidu+","+latidu+",10");
        }
        map.put("industry", industry);
        if (zhiwei != null)
            map.put("major", zhiwei);
        if (zijin != null)
            map.put("regCapital", zijin);
        if (nianxian != null)
            map.put("createTime", nianxian);
        if (company != null)
            map.put("company", company);
        if (product != null)
            map.put("product", product);
        if (orderType != null) {
            map.put("order", order);
            map.put("orderType", orderType);
        }
        // This is a page number, not a row offset: the third page sends from=3 with size=20.
        map.put("from", pageIndex + "");
        map.put("size", "20");

        IRequest.post(this, RequestPathConfig.TUIJIN, map, true).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                mIndustryRefreshLayout.setRefreshing(false);
                isLoading = false;
                ContactsListModel contactsListModel = GsonUtils.object(result, ContactsListModel.class);
                if (contactsListModel.getCode().equals("10000")) {
                    waihu.setVisibility(View.VISIBLE);
                    // A fresh load or a first page (a new filter, or a new screen after the
                    // static flag was left at 1) drops old rows; a later page keeps them.
                    if (REFRESH_TYPE == 0 || pageIndex == 1) {
                        clearData();
                    }
                    // An empty or missing list marks the end and stops scroll-triggered loads. A
                    // later response that returns rows, such as after a refresh or a new filter,
                    // turns hasMore back on.
                    hasMore = contactsListModel.getData() != null && contactsListModel.getData().size() > 0;
                    if (contactsListModel.getData() != null) {
                        mData.addAll(contactsListModel.getData());
                        mAdapter.update(mData);
                    } else {
                        mIndustryRefreshLayout.setRefreshing(false);
                        mAdapter.update(mData);
                    }
                    // Html.fromHtml renders the two counts, data1 and dataTotal, in the accent
                    // colour inside the summary sentence.
                    String str = "共搜索出<font color='#50d2c2'>" +contactsListModel.getData1()+ "</font>条线索在<font color='#50d2c2'>" +contactsListModel.getDataTotal()
                            + "</font>家公司";
                    tv_count.setText(Html.fromHtml(str));
                }
            }

            @Override
            public void onError(String fail) {
                mIndustryRefreshLayout.setRefreshing(false);
                isLoading = false;
            }
        });
    }

    private void initRecyclerView() {
        mIndustryRecyclerview = findViewById(R.id.industry_recyclerview);
        mIndustryRefreshLayout = findViewById(R.id.industry_refreshLayout);

        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(RecyclerView.VERTICAL);
        mIndustryRecyclerview.setLayoutManager(mLayoutManage);

        mAdapter = new IndustrySearchAdapter(this);
        mAdapter.setOnItemClickListener(new IndustrySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Positions map straight into mData, which the adapter received through update, so
                // the clicked row's clue id and phone number go to the detail screen.
                bundle.putString("customerId", mData.get(position).getClueId());
                bundle.putString("clue_flag", "clue_flag");
                bundle.putString("finish_class", IndustrySearchActivity.class.getName());
                bundle.putString("clue_cellphone", mData.get(position).getClueEntryCellphone());
                bundle.putInt("type", 1000);
                UIAppManager.start(FindHangyeActivity.this, TaskDetailsActivityForClue.class, bundle, 0);
            }
        });
        mIndustryRecyclerview.setAdapter(mAdapter);
        mIndustryRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 in refresh mode, so the response replaces the
                // list.
                REFRESH_TYPE = 0;
                pageIndex = 1;
                sousuoByHangye();
            }
        });

        mIndustryRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on scroll callbacks while the end is visible; requests the next page only
                // when no request is in flight and more rows remain.
                if (!isLoading && hasMore && isLastItemVisible()) {
                    REFRESH_TYPE = 1;
                    ++pageIndex;
                    sousuoByHangye();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
    }

    /**
     * An empty list counts as the end, so while hasMore is still true, scrolling can request a
     * page. Otherwise the last item must be completely visible, and its view's bottom must not
     * pass the list's bottom. For example, 20 items with positions 14 to 19 on screen give child
     * index 19 - 14 = 5.
     */
    private boolean isLastItemVisible() {
        int totalItemCount = mIndustryRecyclerview.getAdapter().getItemCount();
        int lastVisiblePosition = mLayoutManage.findLastCompletelyVisibleItemPosition();
        if (totalItemCount == 0) {
            return true;
        }
        if (lastVisiblePosition == (totalItemCount - 1)) {
            int firstVisiblePosition = mLayoutManage.findFirstVisibleItemPosition();
            int childIndex = lastVisiblePosition - firstVisiblePosition;
            View lastVisibleChild = mIndustryRecyclerview.getChildAt(childIndex);
            if (lastVisibleChild != null) {
                return lastVisibleChild.getBottom() <= mIndustryRecyclerview.getBottom();
            }
        }
        return false;
    }

    @Override
    protected void setListener() {
        mLlQy.setOnClickListener(this);
        mLlZw.setOnClickListener(this);
        mLlQd.setOnClickListener(this);
        waihu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_qy:
                //区域
                isQy = !isQy;
                ShowPopWindow(isQy, mTvQy, mIvQy, quyuPopWindow, mLlQy);
                isZw = false;
                isMore = false;
                break;
            case R.id.ll_zw:
                //职位
                isZw = !isZw;
                ShowPopWindow(isZw, mTvZy, mIvZy, zopWindow, mLlZw);
                isQy = false;
                isMore = false;
                break;
            case R.id.ll_qd:
                //更多
                isMore = !isMore;
                ShowPopWindow(isMore, mTvGd, mIvGd, morePopWindow, mLlQd);
                isZw = false;
                isQy = false;
                break;
            case R.id.waihu:
                // Copies every loaded row, across all pages so far, into call entries and stores
                // them as one JSON string under the "serial_call" key.
                List<SerialCallModel> serialCallModels = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    SerialCallModel serialCallModel = new SerialCallModel();
                    serialCallModel.setPlanCustomerId(mData.get(i).getClueId());
                    serialCallModel.setCustomerName(mData.get(i).getClueEntryName());
                    serialCallModel.setCellPhone(mData.get(i).getClueEntryCellphone());
                    serialCallModel.setCompany(mData.get(i).getClueEntryComName());
                    serialCallModel.setComAdress(mData.get(i).getComAddress());
                    serialCallModel.setPosition(mData.get(i).getClueEntryMajor());
                    serialCallModels.add(serialCallModel);
                }
                SPUtils.put(FindHangyeActivity.this, "serial_call", GsonUtils.toJson(serialCallModels));
                break;
        }


    }

    /**
     * Places the pop-up at the left edge, just below the tab: a tab at window y 200 that is 96 px
     * tall opens it at y 296. Opening highlights the arrow and text; closing resets them.
     */
    private void ShowPopWindow(boolean isMore, TextView t, ImageView i, PopupWindow p, LinearLayout l) {
        int[] location = new int[2];
        l.getLocationInWindow(location);
        l.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        int high = l.getHeight();
        if (isMore) {
            i.setImageResource(R.mipmap.xiala_p);
            t.setTextColor(Color.parseColor("#50d2c2"));
            p.showAtLocation(l, Gravity.NO_GRAVITY, 0,
                    location[1] + high);
        } else {
            p.dismiss();
            i.setImageResource(R.mipmap.xiala_n);
            t.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Sets the window's alpha: 0.5 dims it behind the sort pop-up and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void OnItemClickListener(View view, Object data, PopWindowListener.TYPE type) {
        // An area choice updates its label and the coordinates used for location. A position
        // choice sends the child's name as the major filter. In either case, and for any other
        // type, the search restarts at page 1.
        if (type == PopWindowListener.TYPE.QUYU) {
            area = (QuyuPopWindow.QuyuCity) data;
            mTvQy.setText(area.getName());
            mIvQy.setImageResource(R.mipmap.xiala_n);
            mTvQy.setTextColor(Color.parseColor("#333333"));
            longidu = area.getLongitude();
            latidu = area.getLngitude();
            isQy = false;

        } else if (type == PopWindowListener.TYPE.ZHIYE) {
            childrenBean = (ZhiYeModel.DataBean.ChildrenBean) data;
            mTvZy.setText(childrenBean.getName());
            mIvZy.setImageResource(R.mipmap.xiala_n);
            mTvZy.setTextColor(Color.parseColor("#333333"));
            zhiwei = childrenBean.getName();
            isZw = false;
        }
        pageIndex = 1;
        sousuoByHangye();
    }


    @Override
    public void setZb(String s, String s1) {

        // Each label maps to a capital range in "low,high" form. The default label clears the
        // filter, a null leaves it unchanged, and an unlisted label also keeps the previous value.
        if (s != null) {
            if (s.equals(REGISTERED_CAPITAL_DEFAULT)) {
                zijin = null;
            } else if (s.equals("100万以下")) {
                zijin = "0,100";
            } else if (s.equals("100-200万")) {
                zijin = "100,200";
            } else if (s.equals("200-500万")) {
                zijin = "200,500";
            } else if (s.equals("500-1000万")) {
                zijin = "500,1000";
            } else if (s.equals("1000万以上")) {
                zijin = "1000,";
            }
        }

        // Company age in years follows the same mapping; for example, "3-5年" becomes "3,5".
        if (s1 != null) {
            if (s1.equals(COMPANY_SUBNUMBER_DEFAULT)) {
                nianxian = null;
            } else if (s1.equals("1年内")) {
                nianxian = "0,1";
            } else if (s1.equals("1-2年")) {
                nianxian = "1,2";
            } else if (s1.equals("2-3年")) {
                nianxian = "2,3";
            } else if (s1.equals("3-5年")) {
                nianxian = "3,5";
            } else if (s1.equals("5-10年")) {
                nianxian = "5,10";
            }
        }
        mIvGd.setImageResource(R.mipmap.xiala_n);
        mTvGd.setTextColor(Color.parseColor("#333333"));
        // REFRESH_TYPE is not reset here. The page-1 check in onSuccess is what makes the new
        // filter replace the list.
        pageIndex = 1;
        sousuoByHangye();
    }

    @Override
    public void PaixuFangShi(PaiXuPopWindow.PAIXUTYPE paixutype, PaiXuPopWindow.PAIXUSTATUS paixustatus) {
        // The default sort clears orderType, and that alone drops both order parameters from the
        // request. order keeps its old value but is not sent.
        if (paixutype == PaiXuPopWindow.PAIXUTYPE.MOREN){
            orderType = null;
        }else if (paixutype == PaiXuPopWindow.PAIXUTYPE.ZIJIN){
            orderType = "1";
            if (paixustatus == PaiXuPopWindow.PAIXUSTATUS.UP){
                order = "1";
            }else {
                order = "0";
            }
        }else if (paixutype == PaiXuPopWindow.PAIXUTYPE.NIANXIAN){
            orderType = "2";
            if (paixustatus == PaiXuPopWindow.PAIXUSTATUS.UP){
                order = "1";
            }else {
                order = "0";
            }
        }else if (paixutype == PaiXuPopWindow.PAIXUTYPE.JIFEN){
            orderType = "3";
            if (paixustatus == PaiXuPopWindow.PAIXUSTATUS.UP){
                order = "1";
            }else {
                order = "0";
            }
        }
        // After any sort choice, the list reloads from page 1, the window is undimmed and isPx is
        // cleared, so the next tap on the sort button opens the pop-up again.
        pageIndex = 1;
        sousuoByHangye();
        setBackgroundAlpha(1f);
        isPx = false;
    }
}

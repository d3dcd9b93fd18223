/*
 * Runs a paged search for clues in the industry passed in the launching Intent and lists them in a
 * swipe-to-refresh RecyclerView, with popups that narrow the search by region, occupation, capital
 * and age, and a popup for sort order. Each filter or sort callback stores its choice in fields,
 * sets pageIndex to 1 and REFRESH_TYPE to 0, then calls sousuoByHangye, which builds the request
 * from those fields. A successful response either replaces or extends mData, depending on
 * REFRESH_TYPE. Scrolling to the last row sets REFRESH_TYPE to 1 and raises pageIndex, so the next
 * page is appended. The waihu button saves the loaded rows as JSON in shared preferences.
 */
package com.teldeto.module.main.find;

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
import com.teldeto.base.BaseActivity;
import com.teldeto.common.listener.PopWindowListener;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.MorePopWindow;
import com.teldeto.common.widget.PaiXuPopWindow;
import com.teldeto.common.widget.PaiXuPopWindow.PAIXUSTATUS;
import com.teldeto.common.widget.PaiXuPopWindow.PAIXUTYPE;
import com.teldeto.common.widget.QuyuPopWindow;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.common.widget.ZhiyePopWindow;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.ContactsListModel;
import com.teldeto.model.bean.SerialCallModel;
import com.teldeto.model.bean.ZhiYeModel;
import com.teldeto.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.module.main.adapter.IndustrySearchAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 行业搜索页
 */
public class FindHangyeActivity extends BaseActivity implements View.OnClickListener, PopWindowListener, MorePopWindow.MoreListener, PaiXuPopWindow.PaiXuChangeListener {
    double longitude = 0, latitude = 0;
    //定位

    private TitleBarUI mTitleBarUI;
    private TextView mTvQy;
    private ImageView mIvQy;
    private LinearLayout mLlQy;
    private TextView mTvZy;
    private ImageView mIvZy;
    private LinearLayout mLlZw;
    private TextView mTvGd;
    private ImageView mIvGd;
    private LinearLayout mLlQd;
    private ImageView waihu;
    private TextView tv_count;
    private ZhiyePopWindow zopWindow;
    private QuyuPopWindow quyuPopWindow;
    private MorePopWindow morePopWindow;
    /**
     * Open state of the region, occupation and more popups, toggled by their tab clicks; a click
     * on one tab sets the other two flags to false.
     */
    private boolean isZw, isQy, isMore;
    //行业
    private String industry;
    //企业名称
    private String company;
    //产品名称
    private String product;
    //位置
    private String longidu;
    private String latidu;
    //资金
    private String zijin;
    //经验
    private String nianxian;
    private String zhiwei;
    /**
     * Sent as the "from" parameter; starts at 1, goes up by one per scroll-triggered page and goes
     * back to 1 for every new search.
     */
    private int pageIndex = 1;
    /**
     * True from the start of a request until its success or error callback runs; while true,
     * scrolling does not start another page request.
     */
    private boolean isLoading;
    /**
     * Set to false when a successful response carries null or empty data. Scroll paging then stops
     * until a later response brings rows again.
     */
    private boolean hasMore = true;
    private String diqu = "";
    /**
     * Rows shown by the adapter, in the same order, so a list position indexes this list directly.
     * It stays null until clearData first runs.
     */
    private ArrayList<ContactsListModel.DataBean> mData;
    /**
     * As a static field it is shared by every instance of this activity. 0 makes the next success
     * replace mData; 1 makes it append.
     */
    static int REFRESH_TYPE;
    private RecyclerView mIndustryRecyclerview;
    private SwipeRefreshLayout mIndustryRefreshLayout;
    private IndustrySearchAdapter mAdapter;
    private LinearLayoutManager mLayoutManage;
    /**
     * Last region picked in the region popup; its coordinates replace longidu and latidu.
     */
    private QuyuPopWindow.QuyuCity area;
    private ZhiYeModel.DataBean.ChildrenBean childrenBean;
    private PaiXuPopWindow paiXuPopWindow;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_find_hy);
    }

    @Override
    protected void findIDs() {
        mTitleBarUI = findViewById(R.id.titleBarUI);
        mTvQy = (TextView) findViewById(R.id.tv_qy);
        mIvQy = (ImageView) findViewById(R.id.iv_qy);
        mLlQy = (LinearLayout) findViewById(R.id.ll_qy);
        mTvZy = (TextView) findViewById(R.id.tv_zy);
        mIvZy = (ImageView) findViewById(R.id.iv_zy);
        mLlZw = (LinearLayout) findViewById(R.id.ll_zw);
        mTvGd = (TextView) findViewById(R.id.tv_gd);
        mIvGd = (ImageView) findViewById(R.id.iv_gd);
        mLlQd = (LinearLayout) findViewById(R.id.ll_qd);

        tv_count = findViewById(R.id.tv_count);
        waihu = findViewById(R.id.waihu);

        // The search in initData uses the refresh layout and adapter created here, so these views
        // must exist before it runs.
        initRecyclerView();
        //POPWINDOW
        initPopWindow();
    }

    /**
     * Each popup is created once and reports back to this activity: region and occupation through
     * OnItemClickListener, the more popup through setZb, sort through PaixuFangShi.
     */
    private void initPopWindow() {
        zopWindow = new ZhiyePopWindow(this, null, R.style.Transparent_Dialog);
        morePopWindow = new MorePopWindow(this, null, R.style.Transparent_Dialog);
        quyuPopWindow = new QuyuPopWindow(this, null, R.style.Transparent_Dialog);
        paiXuPopWindow = new PaiXuPopWindow(this, null, R.style.Transparent_Dialog);
        zopWindow.setListener(this);
        quyuPopWindow.setListener(this);
        morePopWindow.setListener(this);
        paiXuPopWindow.setListener(this);
    }

    @Override
    protected void initData() {
        // Missing extras leave these fields null, and sousuoByHangye leaves null filters out of
        // the request. industry is the exception and is always put.
        industry = getIntent().getStringExtra("industry");
        company = getIntent().getStringExtra("company");
        product = getIntent().getStringExtra("product");
        zhiwei = getIntent().getStringExtra("zhiwei");
        longidu = getIntent().getStringExtra("longidu");
        latidu = getIntent().getStringExtra("latidu");
        zijin = getIntent().getStringExtra("zijin");
        nianxian = getIntent().getStringExtra("nianxian");

        mTitleBarUI.setZhongjianText(industry);
        mTitleBarUI.setLeftImageResources(R.mipmap.fanhui);
        mTitleBarUI.setRightTextcolor("排序", getResources().getColor(R.color.heise));

        mTitleBarUI.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {
                // isPx records whether the sort popup is open. Opening it anchors it under the
                // right title text and dims the window to half alpha; a second tap dismisses it
                // and restores full alpha.
                isPx = !isPx;
                if (isPx) {
                    paiXuPopWindow.showAsDropDown(mTitleBarUI.findViewById(R.id.youbianTextView));
                    setBackgroundAlpha(0.5f);
                } else {
                    paiXuPopWindow.dismiss();
                    setBackgroundAlpha(1f);
                }
            }
        });
        sousuoByHangye();
    }

    private boolean isPx = false;

    /**
     * Creates mData on first use and otherwise empties it in place, so the adapter keeps receiving
     * the same list object.
     */
    private void clearData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    //精确搜索
    public void sousuoByHangye() {
        // The spinner and isLoading are set before the request goes out, so a scroll during the
        // request cannot start a second page.
        mIndustryRefreshLayout.setRefreshing(true);
        isLoading = true;
        HashMap<String, String> params = new HashMap<>();

        if (longidu != null) {
            // The location parameter is sent only when longidu is set, and its value is longidu
            // and latidu with 10 appended; for example, 116.4 and 39.9 give "116.4,39.9,10".
            params.put("location", longidu + "," + latidu + "," + 10);
        }
        params.put("industry", industry);
        if (zhiwei != null) {
            params.put("major", zhiwei);
        }
        if (zijin != null) {
            params.put("regCapital", zijin);
        }
        if (nianxian != null) {
            params.put("createTime", nianxian);
        }
        if (company != null) {
            params.put("company", company);
        }
        if (product != null) {
            params.put("product", product);
        }
        // order is only sent together with orderType. The default sort sets orderType to null, so
        // any order left over from an earlier sort is dropped.
        if (orderType != null) {
            params.put("order", order);
            params.put("orderType", orderType);
        }

        // Pages are 20 rows. For example, after two scroll loads pageIndex is 3 and the request
        // sends from "3", size "20".
        params.put("from", pageIndex + "");
        params.put("size", 20 + "");
        IRequest.post(this, "/teldetoCellPhone/discovery/searchClueByCondition", params, true).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                mIndustryRefreshLayout.setRefreshing(false);
                isLoading = false;
                ContactsListModel bean = GsonUtils.object(result, ContactsListModel.class);
                // Only code "10000" changes the list and the count text. Other codes just stop the
                // spinner and clear isLoading.
                if (bean.getCode().equals("10000")) {
                    waihu.setVisibility(View.VISIBLE);
                    if (REFRESH_TYPE == 0) {
                        clearData();
                    }
                    // For example, a page with 20 rows keeps hasMore true, while a page with null
                    // data or 0 rows sets it false.
                    hasMore = bean.getData() != null && bean.getData().size() > 0;
                    if (bean.getData() != null) {
                        mData.addAll(bean.getData());
                        mAdapter.update(mData);
                    } else {
                        mIndustryRefreshLayout.setRefreshing(false);
                        mAdapter.update(mData);
                    }

                    // The count line is HTML with the two totals wrapped in colored font tags, and
                    // Html.fromHtml renders it in tv_count.
                    String s2 = "共搜索出<font color='#50d2c2'>" + bean.getData1() + "</font>条线索在<font color='#50d2c2'>" + bean.getDataTotal() + "</font>家公司";
                    tv_count.setText(Html.fromHtml(s2));
                }
            }

            // Only the spinner and the loading flag are reset, so the list stays as it was and a
            // later refresh or scroll can send a new request.
            @Override
            public void onError(String errMsg) {
                mIndustryRefreshLayout.setRefreshing(false);
                isLoading = false;
            }
        });

    }

    private void initRecyclerView() {
        mIndustryRecyclerview = (RecyclerView) findViewById(R.id.industry_recyclerview);
        mIndustryRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.industry_refreshLayout);
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(RecyclerView.VERTICAL);
        mIndustryRecyclerview.setLayoutManager(mLayoutManage);
        mAdapter = new IndustrySearchAdapter(this);
        mAdapter.setOnItemClickListener(new IndustrySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position comes from the adapter, which was last updated with mData, so the same
                // index finds the clicked clue here.
                bundle.putString("customerId", mData.get(position).getClueId());
                bundle.putString("clue_flag", "clue_flag");
                bundle.putString("finish_class", IndustrySearchActivity.class.getName());
                bundle.putString("clue_cellphone",mData.get(position).getClueEntryCellphone());
                bundle.putInt("type",1000);
                UIAppManager.start(FindHangyeActivity.this, TaskDetailsActivityForClue.class, bundle, 0);
            }
        });
        mIndustryRecyclerview.setAdapter(mAdapter);
        mIndustryRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh reloads page 1 and replaces the whole list.
                REFRESH_TYPE = 0;
                pageIndex = 1;
                sousuoByHangye();
            }
        });
        mIndustryRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //滑动到最后一个条目时加载下一页
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll event that finds the last item visible advances pageIndex and starts
                // another request, unless one is in flight or no more rows remain.
                if (!isLoading && hasMore && isLastItemVisible()) {
                    //设置RecyclerType
                    REFRESH_TYPE = 1;
                    pageIndex++;
                    sousuoByHangye();
                }
            }
        });
    }

    /**
     * Reports whether the final adapter row is fully on screen. An empty adapter counts as true.
     * Otherwise the last completely visible position must be the final index, and that row's view
     * must not extend past the RecyclerView's bottom.
     */
    private boolean isLastItemVisible() {
        int itemCount = mIndustryRecyclerview.getAdapter().getItemCount();
        int lastVisiblePosition = mLayoutManage.findLastCompletelyVisibleItemPosition();
        if (itemCount == 0) {
            return true;
        } else if (lastVisiblePosition == (itemCount - 1)) {
            //得到底部可见条目的位置与顶部可见条目位置的差
            int diff = (lastVisiblePosition) - mLayoutManage.findFirstVisibleItemPosition();
            // Child indexes start at the first visible row. With 20 items, last fully visible
            // position 19 and first visible 14, diff is 5, and getChildAt(5) is the view for row
            // 19.
            View lastItem = mIndustryRecyclerview.getChildAt(diff);
            if (lastItem != null) {
                // 计算出RecyclerView的底部y值
                int recyclerViewInvisiblePosition = mIndustryRecyclerview.getBottom();
                if (lastItem.getBottom() > recyclerViewInvisiblePosition) {
                    return false;
                }
                return true;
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

        // Each tab flips its own flag and shows or hides its popup, then clears the other two
        // flags so a later tap on another tab opens that tab's popup.
        switch (v.getId()) {
            case R.id.ll_qy:
                isQy = !isQy;
                ShowPopWindow(isQy, mTvQy, mIvQy, quyuPopWindow, mLlQy);
                isZw = false;
                isMore = false;
                break;
            case R.id.ll_zw:
                isZw = !isZw;
                ShowPopWindow(isZw, mTvZy, mIvZy, zopWindow, mLlZw);
                isQy = false;
                isMore = false;
                break;
            case R.id.ll_qd:
                isMore = !isMore;
                ShowPopWindow(isMore, mTvGd, mIvGd, morePopWindow, mLlQd);
                isZw = false;
                isQy = false;
                break;
            case R.id.waihu:
                // Copies every loaded row's id, name, phone, company, address and major into a
                // SerialCallModel and stores the list as JSON under "serial_call".
                List<SerialCallModel> list = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    SerialCallModel bean=new SerialCallModel();
                    bean.setPlanCustomerId(mData.get(i).getClueId());
                    bean.setCustomerName(mData.get(i).getClueEntryName());
                    bean.setCellPhone(mData.get(i).getClueEntryCellphone());
                    bean.setCompany(mData.get(i).getClueEntryComName());
                    bean.setComAdress(mData.get(i).getComAddress());
                    bean.setPosition(mData.get(i).getClueEntryMajor());
                    list.add(bean);
                }
                SPUtils.put(this,"serial_call", GsonUtils.toJson(list));
                break;
            default:
                break;
        }
    }

    /**
     * Turns a tab's icon and text color on or off and shows or dismisses its popup. The popup is
     * placed at x 0, just below the tab: with the tab's top at y 200 and a height of 120, the
     * popup's y is 320.
     */
    private void ShowPopWindow(boolean flag, TextView mTv, ImageView mIv, PopupWindow popupWindow, LinearLayout mLl) {
        int[] loaction = new int[2];
        mLl.getLocationInWindow(loaction);
        mLl.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int topMargin = mLl.getHeight();
        if (flag) {
            mIv.setImageResource(R.mipmap.xiala_p);
            mTv.setTextColor(Color.parseColor("#50d2c2"));
            //参考那个布局，位置x,y
            popupWindow.showAtLocation(mLl, Gravity.NO_GRAVITY, 0, loaction[1] + topMargin);
        } else {
            popupWindow.dismiss();
            mIv.setImageResource(R.mipmap.xiala_n);
            mTv.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it while the sort popup is open and
     * 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * A region pick stores the area's coordinates as longidu and latidu. An occupation pick stores
     * the child's name as zhiwei. Either way the tab's icon and color are reset, its flag is
     * cleared and page 1 is reloaded.
     */
    @Override
    public void OnItemClickListener(View view, Object o, TYPE type) {
        if (type == TYPE.QUYU) {
            area = (QuyuPopWindow.QuyuCity) o;
            mTvQy.setText(area.getName());
            mIvQy.setImageResource(R.mipmap.xiala_n);
            mTvQy.setTextColor(Color.parseColor("#333333"));
            longidu = area.getLongitude();
            latidu = area.getLngitude();
            isQy = false;
        } else if (type == TYPE.ZHIYE) {
            childrenBean = (ZhiYeModel.DataBean.ChildrenBean) o;
            mTvZy.setText(childrenBean.getName());
            mIvZy.setImageResource(R.mipmap.xiala_n);
            mTvZy.setTextColor(Color.parseColor("#333333"));
            zhiwei = childrenBean.getName();
            isZw = false;
        }
        REFRESH_TYPE = 0;
        pageIndex = 1;
        sousuoByHangye();
    }

    /**
     * Turns the more popup's labels into "min,max" range strings. For example, "200-500万" gives
     * "200,500" and "1000万以上" gives the open-ended "1000,". "不限" clears the filter to null. A null
     * argument or an unlisted label keeps the previous value.
     */
    @Override
    public void setZb(String zijin, String nianxian) {
        if (zijin != null) {
            if (zijin.equals("不限")) {
                this.zijin = null;
            } else if (zijin.equals("100万以下")) {
                this.zijin = "0,100";
            } else if (zijin.equals("100-200万")) {
                this.zijin = "100,200";
            } else if (zijin.equals("200-500万")) {
                this.zijin = "200,500";
            } else if (zijin.equals("500-1000万")) {
                this.zijin = "500,1000";
            } else if (zijin.equals("1000万以上")) {
                this.zijin = "1000,";
            }
        }
        if (nianxian != null) {
            if (nianxian.equals("不限")) {
                this.nianxian = null;
            } else if (nianxian.equals("1年内")) {
                this.nianxian = "0,1";
            } else if (nianxian.equals("1-2年")) {
                this.nianxian = "1,2";
            } else if (nianxian.equals("2-3年")) {
                this.nianxian = "2,3";
            } else if (nianxian.equals("3-5年")) {
                this.nianxian = "3,5";
            } else if (nianxian.equals("5-10年")) {
                this.nianxian = "5,10";
            }
        }

        // The more tab is reset to its closed look before the new search for page 1.
        mIvGd.setImageResource(R.mipmap.xiala_n);
        mTvGd.setTextColor(Color.parseColor("#333333"));
        REFRESH_TYPE = 0;
        pageIndex = 1;
        sousuoByHangye();
    }

    /**
     * Sort parameters. orderType null means the default order. order is "1" for ascending and "0"
     * otherwise, and is only sent when orderType is set.
     */
    private String order, orderType;

    @Override
    public void PaixuFangShi(PaiXuPopWindow.PAIXUTYPE paixutype, PAIXUSTATUS status) {
        /*
         * 排序类型, 默认(推荐) 1:资金 2:年限，3,业务员积分；
         * order: 升序为1，其余为0
         * */
        if (paixutype == PAIXUTYPE.MOREN) {
//            默认(推荐)
            this.orderType = null;
        } else if (paixutype == PAIXUTYPE.ZIJIN) {
//            1:资金 2:年限，3,业务员积分
            this.orderType = "1";
            // Only PAIXUSTATUS.UP gives ascending; any other status gives "0".
            if (status == PAIXUSTATUS.UP) {
                //升序
                this.order = "1";
            } else {
                this.order = "0";
            }
        } else if (paixutype == PAIXUTYPE.NIANXIAN) {
            this.orderType = "2";
            if (status == PAIXUSTATUS.UP) {
                this.order = "1";
            } else {
                this.order = "0";
            }
        } else if (paixutype == PAIXUTYPE.JIFEN) {
            this.orderType = "3";
            if (status == PAIXUSTATUS.UP) {
                this.order = "1";
            } else {
                this.order = "0";
            }
        }
        // Any sort change restarts from page 1 and replaces the list.
        REFRESH_TYPE = 0;
        pageIndex = 1;
        sousuoByHangye();
        // Picking a sort undims the window and marks the sort popup closed.
        setBackgroundAlpha(1f);
        isPx = false;
    }
}

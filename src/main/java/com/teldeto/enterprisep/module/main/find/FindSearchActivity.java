/*
 * Searches a remote list of leads by keyword and shows the results in a paged, pull-to-refresh
 * list, with optional area, industry, position, capital, age and sort filters. Every search path
 * ends in sousuoData: the keyboard action, the search button, a history tag tap, a filter or sort
 * pick, a pull-down, and a scroll to the bottom. It builds a parameter map from the typed keyword
 * and whichever filter fields are non-null, then posts it. The response replaces or extends mData
 * depending on REFRESH_TYPE, and the adapter is always handed that same list. Past keywords are
 * kept as one comma-joined string through CacheManager and shown as tappable tags.
 */
package com.teldeto.enterprisep.module.main.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.PopWindowListener;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.HangyePopWindow;
import com.teldeto.enterprisep.common.widget.MorePopWindow;
import com.teldeto.enterprisep.common.widget.PaiXuPopWindow;
import com.teldeto.enterprisep.common.widget.QuyuPopWindow;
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
import java.util.Map;

public class FindSearchActivity extends BaseActivity implements View.OnClickListener, PopWindowListener, MorePopWindow.MoreListener, PaiXuPopWindow.PaiXuChangeListener {
    private ImageView mIvLeft, mIvDel, mIvQy, mIvHy, mIvZy, mIvGd, waihu;
    private TextView mTvSearch, mTvQy, mTvHy, mTvZy, mTvGd, tv_count;
    private LinearLayout mLlLs, mLlLv, mLlQy, mLlHy, mLlZw, mLlQd;
    private AutoFlowLayout mGdLs;
    private EditText mEtInput;
    private PaiXuPopWindow paiXuPopWindow;
    /**
     * One open flag per dropdown. onClick flips the tapped tab's flag and clears the other three,
     * so at most one of the four filter tabs is drawn as open. isPx only tracks the sort popup.
     */
    private boolean isQy, isHy, isZw, isMore, isPx;
    private QuyuPopWindow quyuPopWindow;
    private HangyePopWindow hangyePopWindow;
    private MorePopWindow morePopWindow;
    private ZhiyePopWindow zopWindow;
    private RecyclerView mSearchRecyclerview;
    private SwipeRefreshLayout mSearchRefreshLayout;
    private RelativeLayout rl_bottom;
    private ArrayList<ContactsListModel.DataBean> mData;//数据
    private int pageIndex = 1;//当前加载的页码
    static int REFRESH_TYPE = 0; //刷新加载类型 ，重新刷新数据 、添加数据
    private SearchClueAdapter mAdapter;
    private LinearLayoutManager mLayoutManage;
    /**
     * Current filter choices, read by sousuoData on every request. A null value means the matching
     * parameter is left out of the map, so the server applies no limit for it.
     */
    private QuyuPopWindow.QuyuCity area;
    private HangyeFenleiCellVM hangyeFenleiCellVM;
    private ZhiYeModel.DataBean.ChildrenBean childrenBean;
    /**
     * zb and nian hold range strings such as "100,200" built in setZb. order and orderType come
     * from PaixuFangShi, and order is only sent while orderType is non-null.
     */
    private String zb, nian, order, orderType;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_findsearch);
    }

    @Override
    protected void findIDs() {
        mIvLeft = findViewById(R.id.iv_left);
        mEtInput = findViewById(R.id.et_input);
        mTvSearch = findViewById(R.id.tv_search);
        mIvDel = findViewById(R.id.iv_del);
        mGdLs = findViewById(R.id.gd_ls);
        mLlLs = findViewById(R.id.ll_ls);
        mTvQy = findViewById(R.id.tv_qy);
        mIvQy = findViewById(R.id.iv_qy);
        mLlQy = findViewById(R.id.ll_qy);
        waihu = findViewById(R.id.waihu);
        mTvHy = findViewById(R.id.tv_hy);
        mIvHy = findViewById(R.id.iv_hy);
        mLlHy = findViewById(R.id.ll_hy);
        mTvZy = findViewById(R.id.tv_zy);
        mIvZy = findViewById(R.id.iv_zy);
        mLlZw = findViewById(R.id.ll_zw);
        mTvGd = findViewById(R.id.tv_gd);
        mIvGd = findViewById(R.id.iv_gd);
        mLlQd = findViewById(R.id.ll_qd);
        mLlLv = findViewById(R.id.ll_lv);
        tv_count = findViewById(R.id.tv_count);
        rl_bottom = findViewById(R.id.rl_bottom);
        mSearchRecyclerview = findViewById(R.id.search_recyclerview);
        mSearchRefreshLayout = findViewById(R.id.search_refreshLayout);
    }

    @Override
    protected void initData() {
        // The list is created here, before initRecyclerView registers the row click handler that
        // indexes into mData.
        clearData();
        initRecyclerView();
        initPopWindow();
        initLsData();
    }

    /**
     * Start state: the history panel is shown and the result list is hidden until a search runs.
     */
    private void initLsData() {
        mLlLs.setVisibility(View.VISIBLE);
        mLlLv.setVisibility(View.GONE);
        setLishiData();
    }

    /**
     * Rebuilds the history tags from the cached comma-joined string. Duplicates are dropped and
     * the first occurrence keeps its place. For example, "acme,beta,acme," splits into three
     * parts, because Java's split drops the trailing empty part, and the list becomes [acme,
     * beta].
     */
    private void setLishiData() {
        final String lishi = CacheManager.getLishi();
        final List<String> list = new ArrayList<>();
        // An empty cache yields an empty tag list, so no split runs and no blank tag appears.
        if (lishi.length() > 0) {
            String[] zhiwu = lishi.split(",");
            for (int i = 0; i < zhiwu.length; i++) {
                if (!list.contains(zhiwu[i])) {
                    list.add(zhiwu[i]);
                }
            }
        }
        FlowAdapter adapter = new FlowAdapter(list) {
            @Override
            public View getView(int position) {
                View view = View.inflate(FindSearchActivity.this, R.layout.find_ls, null);
                TextView iv_fj = view.findViewById(R.id.iv_fj);
                // The adapter and click handler close over the same final list, so a position from
                // the flow layout maps straight to the keyword shown in that tag.
                iv_fj.setText(list.get(position));
                return view;
            }
        };

        mGdLs.setAdapter(adapter);
        mGdLs.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Tapping a tag behaves like a fresh search: the button becomes the sort toggle,
                // the results panel replaces history, the keyword is filled in, and paging
                // restarts at page 1.
                mTvSearch.setText("排序");
                mLlLs.setVisibility(View.GONE);
                mLlLv.setVisibility(View.VISIBLE);
                mEtInput.setText(list.get(position));
                pageIndex = 1;
                sousuoData();
            }
        });
    }

    /**
     * Each popup reports back to this activity through the listener interfaces it implements.
     * OnItemClickListener handles area, industry and position, setZb handles the more panel, and
     * PaixuFangShi handles sorting.
     */
    private void initPopWindow() {
        zopWindow = new ZhiyePopWindow(this, null, R.style.CustomDialog);
        morePopWindow = new MorePopWindow(this, null, R.style.CustomDialog);
        quyuPopWindow = new QuyuPopWindow(this, null, R.style.CustomDialog);
        hangyePopWindow = new HangyePopWindow(this, null, R.style.CustomDialog);
        paiXuPopWindow = new PaiXuPopWindow(this, null, R.style.CustomDialog);
        zopWindow.setListener(this);
        quyuPopWindow.setListener(this);
        hangyePopWindow.setListener(this);
        morePopWindow.setListener(this);
        paiXuPopWindow.setListener(this);
    }

    /**
     * Clears in place rather than replacing the list, so the adapter and any click handler keep
     * pointing at the same instance.
     */
    private void clearData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    // 判断是否到了最底部
    private boolean isLastItemVisible() {
        // With no rows at all this counts as the bottom, so the first downward scroll on an empty
        // list can still trigger a load.
        final int count = mSearchRecyclerview.getAdapter().getItemCount();
        if (count == 0) {
            return true;
        } else {
            // The last row only counts when it is fully visible. Partly visible rows return -1 or
            // a smaller index and fall through to false.
            final int lastVisiblePosition = mLayoutManage.findLastCompletelyVisibleItemPosition();
            if (lastVisiblePosition == count - 1) {
                // Converts the adapter position into a child index among the attached views. For
                // example, if the first visible row is 12 and the last complete row is 19 of 20,
                // the child is index 7.
                final int childIndex = lastVisiblePosition - mLayoutManage.findFirstVisibleItemPosition();
                final View lastVisibleChild = mSearchRecyclerview.getChildAt(childIndex);
                if (lastVisibleChild != null) {
                    // A final pixel check that the last child's bottom edge does not pass the
                    // list's bottom edge.
                    return lastVisibleChild.getBottom() <= mSearchRecyclerview.getBottom();
                }
            }
        }
        return false;
    }

    @Override
    protected void setListener() {
        mIvLeft.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mIvDel.setOnClickListener(this);
        mLlQd.setOnClickListener(this);
        mLlZw.setOnClickListener(this);
        mLlQy.setOnClickListener(this);
        mLlHy.setOnClickListener(this);
        waihu.setOnClickListener(this);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles either the keyboard's search action or a hardware Enter key (key code
                // 66). Returning true consumes the event so the field does not also insert a
                // newline.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == 66)) {
                    // Paging restarts at page 1, so sousuoData sets REFRESH_TYPE to 0 and the
                    // result replaces the current list.
                    pageIndex = 1;
                    sousuoData();
                    hideIM();
                    mTvSearch.setText("排序");
                    mLlLs.setVisibility(View.GONE);
                    mLlLv.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sets the whole window's alpha. 0.5 dims the screen behind the sort popup and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_del:
                // Deletes the cache key "lishi_zw" and empties the tag layout. The tag list itself
                // is not rebuilt here.
                SPUtils.removeCache(this, "lishi_zw");
                mGdLs.removeAllViews();
                break;
            case R.id.ll_zw:
                // Each filter tab toggles its own popup. It then restores the default colour and
                // arrow on the other three tabs and clears their flags, so the next tap on any of
                // them opens rather than closes.
                isZw = !isZw;
                ShowPopWindow(isZw, mTvZy, mIvZy, zopWindow, mLlZw);
                reset(mTvQy, mTvHy, mTvGd, mIvQy, mIvHy, mIvGd);
                isQy = false;
                isHy = false;
                isMore = false;
                break;
            case R.id.ll_qy:
                isQy = !isQy;
                ShowPopWindow(isQy, mTvQy, mIvQy, quyuPopWindow, mLlQy);
                reset(mTvHy, mTvZy, mTvGd, mIvHy, mIvZy, mIvGd);
                isHy = false;
                isZw = false;
                isMore = false;
                break;
            case R.id.ll_hy:
                isHy = !isHy;
                ShowPopWindow(isHy, mTvHy, mIvHy, hangyePopWindow, mLlHy);
                reset(mTvQy, mTvZy, mTvGd, mIvQy, mIvZy, mIvGd);
                isQy = false;
                isZw = false;
                isMore = false;
                break;
            case R.id.ll_qd:
                isMore = !isMore;
                ShowPopWindow(isMore, mTvGd, mIvGd, morePopWindow, mLlQd);
                reset(mTvQy, mTvHy, mTvZy, mIvQy, mIvHy, mIvZy);
                isQy = false;
                isHy = false;
                isZw = false;
                break;
            case R.id.tv_search:
                // The same button serves two roles. Once any search has run, its text is the sort
                // label and taps toggle the sort popup with the window dimmed. Before that, a tap
                // runs a search if the field is not empty.
                if (mTvSearch.getText().toString().equals("排序")) {
                    isPx = !isPx;
                    if (isPx) {
                        paiXuPopWindow.showAsDropDown(mTvSearch);
                        setBackgroundAlpha(0.5f);
                    } else {
                        paiXuPopWindow.dismiss();
                        setBackgroundAlpha(1f);
                    }
                } else {
                    if (mEtInput.getText().toString().length() > 0) {
                        mTvSearch.setText("排序");
                        sousuoData();
                    } else {
                        MSToast.show(this, "请输入公司/地址/姓名/经营范围");
                        // Returning here skips hiding the keyboard and switching panels, so an
                        // empty search leaves the history panel in place.
                        return;
                    }
                }
                hideIM();
                mLlLs.setVisibility(View.GONE);
                mLlLv.setVisibility(View.VISIBLE);
                break;
            case R.id.waihu:
                // Copies every loaded row into SerialCallModel entries and saves them as JSON
                // under "serial_call". Only rows already paged in are included, and an empty mData
                // saves an empty array.
                List<SerialCallModel> data = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    SerialCallModel serialCallModel = new SerialCallModel();
                    serialCallModel.setPlanCustomerId(mData.get(i).getClueId());
                    serialCallModel.setCustomerName(mData.get(i).getClueEntryName());
                    serialCallModel.setCellPhone(mData.get(i).getClueEntryCellphone());
                    serialCallModel.setCompany(mData.get(i).getClueEntryComName());
                    serialCallModel.setComAdress(mData.get(i).getComAddress());
                    serialCallModel.setPosition(mData.get(i).getClueEntryMajor());
                    data.add(serialCallModel);
                }
                SPUtils.put(this, "serial_call", GsonUtils.toJson(data));
                break;
        }
    }

    /**
     * Puts three tabs back to the closed look: grey text and the down arrow.
     */
    private void reset(TextView textView, TextView textView1, TextView textView2, ImageView qy, ImageView hy, ImageView zy) {
        textView.setTextColor(Color.parseColor("#333333"));
        textView1.setTextColor(Color.parseColor("#333333"));
        textView2.setTextColor(Color.parseColor("#333333"));
        qy.setImageResource(R.mipmap.xiala_n);
        hy.setImageResource(R.mipmap.xiala_n);
        zy.setImageResource(R.mipmap.xiala_n);
    }

    /**
     * Shows the popup directly under the tapped tab bar, or dismisses it when bs is false, and
     * switches the tab's arrow and colour to match.
     */
    private void ShowPopWindow(boolean bs, TextView textView, ImageView imageView, PopupWindow listener, LinearLayout ll) {
        int[] location = new int[2];
        ll.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        ll.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int he = ll.getHeight();
        if (bs) {
            imageView.setImageResource(R.mipmap.xiala_p);
            textView.setTextColor(Color.parseColor("#50d2c2"));
            // The popup is placed at x 0 and at the tab's window y plus its laid-out height. For
            // example, a bar whose top is at 300 with a height of 96 puts the popup at y 396.
            listener.showAtLocation(ll, Gravity.NO_GRAVITY, 0, location[1] + he);

        } else {
            listener.dismiss();
            imageView.setImageResource(R.mipmap.xiala_n);
            textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void initRecyclerView() {
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(RecyclerView.VERTICAL);
        mSearchRecyclerview.setLayoutManager(mLayoutManage);
        //设置适配器
        mAdapter = new SearchClueAdapter(this);
        mAdapter.setOnItemClickListener(new SearchClueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped lead, passing its id and phone.
                Bundle mBundle = new Bundle();
                mBundle.putString("customerId", mData.get(position).getClueId());
                mBundle.putString("clue_flag", "clue_flag");
                mBundle.putString("finish_class", SearchClueActivity.class.getName());
                mBundle.putString("clue_cellphone", mData.get(position).getClueEntryCellphone());
                // Result code handling is in onActivityResult, where only request code 1212
                // removes a row.
                mBundle.putInt("type", 1000);
                Intent intent = new Intent(FindSearchActivity.this, TaskDetailsActivityForClue.class);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 0);
            }
        });
        mSearchRecyclerview.setAdapter(mAdapter);
        mSearchRefreshLayout = findViewById(R.id.search_refreshLayout);
        mSearchRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always reloads page 1 and replaces the list.
                REFRESH_TYPE = 0;
                pageIndex = 1;
                sousuoData();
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
                // This runs on a downward scroll while the last row is fully on screen and no
                // request is in progress. It adds one to pageIndex and starts another request.
                if (dy > 0 && !mSearchRefreshLayout.isRefreshing() && isLastItemVisible()) {
                    REFRESH_TYPE = 1;
                    pageIndex += 1;
                    sousuoData();
                }
            }
        });
    }

    public void sousuoData() {
        // The spinner is turned on first. isRefreshing then stays true until the request returns,
        // which stops onScrolled from sending further page loads meanwhile.
        mSearchRefreshLayout.setRefreshing(true);
        if (mEtInput.getText().toString().length() <= 0) {
            mSearchRefreshLayout.setRefreshing(false);
            MSToast.show(this, "请输入搜索内容");
            return;
        }
        // Every non-empty search appends "keyword," to the cached history, duplicates included.
        // setLishiData removes repeats only when it displays them.
        String lishi = CacheManager.getLishi();
        StringBuffer s = new StringBuffer();
        s.append(lishi)
                .append(mEtInput.getText().toString()).append(",");
        CacheManager.saveLishi(s.toString());

        Map<String, String> params = new HashMap<>();
        params.put("keyword", mEtInput.getText().toString());
        if (area != null) {
            // The location value has three comma-separated parts taken from the chosen area, and
            // the last part is always 10.
            params.put("location", area.getLongitude() + "," + area.getLngitude() + "," + 10);
        }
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
        // This overrides whatever the caller set. Page 1 always replaces the list and any later
        // page appends, whichever entry point asked.
        REFRESH_TYPE = pageIndex == 1 ? 0 : 1;
        // Pages are numbered from 1 and each holds 20 rows. So the third scroll load after a fresh
        // search sends from=4 with size=20.
        params.put("from", pageIndex + "");
        params.put("size", "20");
        if (orderType != null) {
            params.put("order", order);
            params.put("orderType", orderType);
        }
        IRequest.post(this, RequestPathConfig.TUIJIN, params, true).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // The bulk-call button only appears once a response has arrived, whatever its
                // result code.
                waihu.setVisibility(View.VISIBLE);
                mSearchRefreshLayout.setRefreshing(false);
                ContactsListModel model = GsonUtils.object(result, ContactsListModel.class);
                // Only result code "10000" with a non-null data list changes the rows. Any other
                // reply leaves the current list on screen.
                if (model.getCode().equals("10000") && model.getData() != null) {
                    // REFRESH_TYPE 0 replaces the list and 1 appends to it. The field is static,
                    // so its value is shared by every instance. Before each request sousuoData
                    // sets it from the page number: 0 for page 1 and 1 for later pages.
                    if (REFRESH_TYPE == 0) {
                        clearData();
                    }
                    mData.addAll(model.getData());
                    // The adapter gets the same mData list each time, so appending grows what is
                    // already shown.
                    mAdapter.update(mData);
                } else {
                    mSearchRefreshLayout.setRefreshing(false);
                }
                // The summary line is built as HTML so the two counts, the lead count and the
                // company count, show in the accent colour. It is set even when the result code is
                // not a success.
                String s = "共搜索出<font color='#50d2c2'>" + model.getData1() + "</font>条线索在" + "<font color='#50d2c2'>" + model.getDataTotal() + "</font>家公司";
                tv_count.setText(Html.fromHtml(s));
            }

            @Override
            public void onError(String error) {
                mSearchRefreshLayout.setRefreshing(false);
                // A failed page load is rolled back so that the next scroll to the bottom asks for
                // the same page again. The page never goes below 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1212:
                if (resultCode == RESULT_OK && data != null) {

                    // The returned position defaults to 0 when missing. The size check keeps an
                    // out-of-range position from removing anything.
                    int position = data.getIntExtra("position", 0);
                    if (mData.size() > position) {
                        mData.remove(position);
                        // A targeted removal notification lets the list animate just that row
                        // instead of rebinding everything.
                        mAdapter.notifyItemRemoved(position);
                    }

                }
                break;

            default:
                break;
        }
    }

    @Override
    public void OnItemClickListener(View view, Object obj, TYPE type) {
        // Stores the picked area, industry or position, shows its name on the tab, and puts the
        // tab back to the closed look. Its flag is cleared so the next tap reopens the popup.
        if (type == TYPE.QUYU) {
            area = (QuyuPopWindow.QuyuCity) obj;
            mTvQy.setText(area.getName());
            mIvQy.setImageResource(R.mipmap.xiala_n);
            mTvQy.setTextColor(Color.parseColor("#333333"));
            isQy = false;
        } else if (type == TYPE.HANGYE) {
            hangyeFenleiCellVM = (HangyeFenleiCellVM) obj;
            mTvHy.setText(hangyeFenleiCellVM.fenleiName);
            mIvHy.setImageResource(R.mipmap.xiala_n);
            mTvHy.setTextColor(Color.parseColor("#333333"));
            isHy = false;

        } else if (type == TYPE.ZHIYE) {
            childrenBean = (ZhiYeModel.DataBean.ChildrenBean) obj;
            mTvZy.setText(childrenBean.getName());
            mIvZy.setImageResource(R.mipmap.xiala_n);
            mTvZy.setTextColor(Color.parseColor("#333333"));
            isZw = false;
        }
        // Any pick, including a type that matches none of the branches, restarts at page 1 with
        // the full current filter set.
        pageIndex = 1;
        sousuoData();
    }

    @Override
    public void setZb(String zb, String nian) {
        if (zb != null) {
            if (zb.equals("不限")) {
                this.zb = null;
            } else if (zb.equals("100万以下")) {
                this.zb = "0,100";
            } else if (zb.equals("100-200万")) {
                this.zb = "100,200";
            } else if (zb.equals("200-500万")) {
                this.zb = "200,500";
            } else if (zb.equals("500-1000万")) {
                this.zb = "500,1000";
            } else if (zb.equals("1000万以上")) {
                this.zb = "1000,";
            }
        }
        if (nian != null) {

            if (nian.equals("不限")) {
                this.nian = null;
            } else if (nian.equals("1年内")) {
                this.nian = "0,1";
            } else if (nian.equals("1-2年")) {
                this.nian = "1,2";
            } else if (nian.equals("2-3年")) {
                this.nian = "2,3";
            } else if (nian.equals("3-5年")) {
                this.nian = "3,5";
            } else if (nian.equals("5-10年")) {
                this.nian = "5,10";
            }
        }
        // Closes the more tab's look and reloads from page 1 with the new ranges.
        mIvGd.setImageResource(R.mipmap.xiala_n);
        mTvGd.setTextColor(Color.parseColor("#333333"));
        isMore = false;
        pageIndex = 1;
        sousuoData();
    }

    @Override
    public void PaixuFangShi(PaiXuPopWindow.PAIXUTYPE paixutype, PaiXuPopWindow.PAIXUSTATUS paixustatus) {
        if (paixutype == PaiXuPopWindow.PAIXUTYPE.MOREN) {
            //默认排序
            orderType = null;
        } else if (paixutype == PaiXuPopWindow.PAIXUTYPE.ZIJIN) {
            //注册资本
            orderType = "1";
            if (paixustatus == PaiXuPopWindow.PAIXUSTATUS.UP) {
                order = "1";
            } else {
                order = "0";
            }
        } else if (paixutype == PaiXuPopWindow.PAIXUTYPE.NIANXIAN) {
            //成立年限
            orderType = "2";
            if (paixustatus == PaiXuPopWindow.PAIXUSTATUS.UP) {
                order = "1";
            } else {
                order = "0";
            }
        } else if (paixutype == PaiXuPopWindow.PAIXUTYPE.JIFEN) {
            //积极度评分
            orderType = "3";
            if (paixustatus == PaiXuPopWindow.PAIXUSTATUS.UP) {
                order = "1";
            } else {
                order = "0";
            }
        }
        // Sorting changes the whole result order, so paging restarts and the list is replaced. The
        // window dimming from the sort popup is then undone.
        pageIndex = 1;
        sousuoData();
        setBackgroundAlpha(1f);
    }
}

/*
 * Shows a paged list of sales clues for one industry, fetched 20 per page from
 * CLUE_QUERY_BY_INDUSTRY and filtered by the stored industry, coordinates and city. setContentView
 * does all the setup, and the three other BaseActivity hooks are left empty. Pull to refresh
 * replaces the list with page 1, and scrolling to the end appends the next page. Both go through
 * sousuoByHangye, and the static REFRESH_TYPE, read when a request is sent, decides whether the
 * reply replaces or extends mData. Rows leave the list on a "not interested" success, on a
 * CallCluePhoneOverEvent, or on result 1212, and a city result 1205 reloads page 1.
 */
package com.teldeto.enterprisep.module.main.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.widget.Faxian_hangyeView;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.event.CallCluePhoneOverEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ContactsListModel;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.module.main.adapter.IndustrySearchAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndustrySearchActivity extends BaseActivity {

    private TitleBarUI titleBar;

    /**
     * Selector panel shown and hidden by taps on hangyeLL; its callback stores the chosen
     * industry.
     */
    private Faxian_hangyeView popWindow;
    private LinearLayout hangyeLL;
    private ImageView hangyeIV;
    private TextView hangye_Title;
    private RecyclerView recyclerView;
    private IndustrySearchAdapter mAdapter;
    /**
     * Backing list for the adapter, created by clearData in setContentView; every click, scroll
     * and response handler reads it.
     */
    private ArrayList<ContactsListModel.DataBean> mData;
    private LinearLayoutManager mLayoutManage;
    /**
     * Sent as mainIndustry; it stays null until an industry is picked in popWindow.
     */
    private String industry;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Static, so every instance of this screen shares it: 0 means a reply replaces the list, 1
     * means it is appended.
     */
    static int REFRESH_TYPE = 0;
    /**
     * Zero means no position is set, and requests then send the APPConfig coordinates instead;
     * result 1205 sets both.
     */
    double longitude = 0;
    double latitude = 0;
    /**
     * Pages start at 1. Pull to refresh and a city result from request 1205 reset this to 1, and
     * each end-of-list scroll adds one.
     */
    private int pageIndex = 1;
    /**
     * Sent as the city parameter; it stays empty until result 1205 supplies a city.
     */
    private String diqu = "";

    @Override
    protected void setContentView() {
        // EventBus registration happens here and is undone in onDestroy. clearData runs last so
        // that mData exists before any list callback or response can touch it.
        setContentView(R.layout.activity_industry_search);
        registerEventBus();
        initTitleBar();
        initRecyclerView();
        initpop();
        clearData();
    }

    @Override
    protected void findIDs() {
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Only the left button acts, closing the screen; the middle and right callbacks do nothing.
     */
    private void initTitleBar() {

        titleBar = findViewById(R.id.titleBarUI);

        titleBar.setZhongjianText("行业搜索");

        titleBar.setLeftImageResources(R.mipmap.fanhui_black);

        titleBar.setListener(new TitleBarListener() {
            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {

            }

            @Override
            public void zuobian() {

                finish();
            }
        });

    }

    /**
     * Marks the clue as not of interest, sending an empty reason. A result of 0 removes the row
     * that currently holds that clue id, if any.
     */
    private void loseInterest(final String id, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userAccount", userid);
        map.put("clueId", id);
        map.put("reason", "");

        IRequest.get(this, RequestPathConfig.CLUE_DELETE_NO_INTERST, map)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {

                        Faxian_goumaixiansuoSM response = GsonUtils.object(json, Faxian_goumaixiansuoSM.class);

                        // Any other result, or a reply that does not parse, leaves the list as it
                        // is, and onError ignores failures too.
                        if (response != null && response.result == 0) {


                            // The list may have changed since the click, so look the row up by id.
                            int index = -1;
                            for (int i = 0; i < mData.size(); i++) {
                                if (id != null && id.equals(mData.get(i).getClueId())) {
                                    index = i;
                                    break;
                                }
                            }
                            if (index > -1) {
                                mData.remove(index);
                                mAdapter.notifyItemRemoved(index);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });

    }

    /**
     * Wires the vertical list, the row and child click handlers, pull to refresh and end-of-list
     * paging, all over the shared mData.
     */
    private void initRecyclerView() {

        recyclerView = findViewById(R.id.industry_recyclerview);
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManage);

        mAdapter = new IndustrySearchAdapter(this);
        mAdapter.setOnItemClickListener(new IndustrySearchAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Opens the clue detail screen with the clue id, its entry cellphone, this class's
                // name under finish_class and type 1000.
                Bundle bundle = new Bundle();
                bundle.putString("customerId", mData.get(position).getClueId());
                bundle.putString("clue_flag", "clue_flag");
                bundle.putString("finish_class", IndustrySearchActivity.class.getName());
                bundle.putString("clue_cellphone", mData.get(position).getClueEntryCellphone());
                bundle.putInt("type", 1000);
                UIAppManager.start(IndustrySearchActivity.this, TaskDetailsActivityForClue.class, bundle, 0);
            }
        });
        mAdapter.setOnChildClickListener(new IndustrySearchAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {

                // The position only selects which id to send; after the reply, loseInterest finds
                // the row again by that id.
                loseInterest(mData.get(position).getClueId(), position);
            }
        });
        recyclerView.setAdapter(mAdapter);


        refreshLayout = findViewById(R.id.industry_refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page in replace mode, discarding any
                // appended pages when the reply arrives.
                REFRESH_TYPE = 0;
                pageIndex = 1;
                sousuoByHangye();
            }
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // load the next page once the last item is fully visible
                if (isLastItemVisible() && !refreshLayout.isRefreshing()) {
                    // Skipped while a request is still running. Otherwise this shows the spinner,
                    // switches to append mode and requests the following page (page 1 for an
                    // empty list).
                    refreshLayout.setRefreshing(true);
                    REFRESH_TYPE = 1;
                    // Example: with 20 rows loaded and pageIndex 1, this asks for page 2, and the
                    // reply is appended because REFRESH_TYPE is now 1.
                    pageIndex = mData.isEmpty() ? 1 : pageIndex + 1;
                    sousuoByHangye();
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so mData and the adapter are changed on the UI thread; only
     * the first row whose clue id matches the event's model is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {

        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);
        CustomerModel customerModel = event.getCustomerModel();

        int position = -1;
        for (int i = 0; i < mData.size(); i++) {

            if (mData.get(i).getClueId().equals(customerModel.getClueId())) {
                position = i;
                break;
            }
        }
        if (position > -1) {

            if (mData.size() > position) {

                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        }
    }

    private void initpop() {

        hangyeLL = findViewById(R.id.industry_LL);
        hangyeIV = findViewById(R.id.hangyeIV);
        hangye_Title = findViewById(R.id.hangye_checked);
        popWindow = findViewById(R.id.popWindow);

        popWindow.setListener(new Faxian_hangyeView.HangyeListener() {
            @Override
            public void hangyefenlei(String industry) {

                IndustrySearchActivity.this.industry = industry;
                Intent intent = new Intent(IndustrySearchActivity.this, FindHangyeActivity.class);
                intent.putExtra("industry", industry);
                startActivity(intent);
            }
        });

        // Called once during setup, this flips the panel from its layout state, so a panel that
        // starts visible ends up hidden.
        isShow();

        hangyeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isShow();

            }
        });
    }

    /**
     * Returns true for an empty list. Otherwise the adapter's last item must be the last
     * completely visible one. "last" is its position less the first visible one, its index among
     * the list's children, and that child must not extend below the list's bottom. A missing child
     * gives false.
     */
    private boolean isLastItemVisible() {
        final int totalItemCount = recyclerView.getAdapter().getItemCount();
        final int lastVisibleItemPosition = mLayoutManage.findLastCompletelyVisibleItemPosition();

        if (totalItemCount == 0) {
            return true;
        } else if (lastVisibleItemPosition == totalItemCount - 1) {
            // Example: 20 items with the first visible at 15 and the last complete one at 19 gives
            // last = 4, so the fifth child on screen is checked.
            int last = lastVisibleItemPosition - mLayoutManage.findFirstVisibleItemPosition();
            View view = recyclerView.getChildAt(last);
            if (view != null) {
                if (view.getBottom() > recyclerView.getBottom()) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles the panel: a shown panel is hidden and gets the down arrow, while a hidden one is
     * shown and gets the up arrow.
     */
    private void isShow() {

        if (popWindow == null || popWindow.isShown()) {

            hangyeIV.setImageResource(R.mipmap.jiantou_xia);

            popWindow.hide();
        } else {

            hangyeIV.setImageResource(R.mipmap.jiantou_shang);

            popWindow.show();
        }
    }

    /**
     * The first call creates the list; later calls empty the same instance instead of replacing
     * it.
     */
    private void clearData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }


    public void sousuoByHangye() {

        HashMap<String, String> map = new HashMap<>();
        map.put("userAccount", userid);
        map.put("mainIndustry", industry);
        // Example: while longitude is still 0 the request carries APPConfig.LONGITUDE; after
        // result 1205 supplies 116.4, it sends "116.4".
        map.put("longitude", (longitude == 0 ? APPConfig.LONGITUDE : longitude) + "");
        map.put("latitude", (latitude == 0 ? APPConfig.LATITUDE : latitude) + "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "20");
        map.put("city", diqu);
        map.put("dataFrom", "1");
        // Copied now so that a refresh or scroll that changes REFRESH_TYPE before the reply
        // arrives does not change how this reply is applied.
        final int refreshType = REFRESH_TYPE;

        IRequest.get(this, RequestPathConfig.CLUE_QUERY_BY_INDUSTRY, map)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {

                        // The spinner stops on every successful reply, even one that fails to
                        // parse, which lets the scroll listener page again.
                        refreshLayout.setRefreshing(false);

                        ContactsListModel response = GsonUtils.object(json, ContactsListModel.class);

                        if (response != null) {
                            // The list is cleared only once a parsed reply arrives, so a failed
                            // refresh keeps the old rows. A refresh whose reply has null data ends
                            // with an empty list.
                            if (refreshType == 0) {
                                clearData();
                            }
                            if (response.getData() != null) {
                                mData.addAll(response.getData());
                            } else {
                                refreshLayout.setRefreshing(false);
                            }
                            // The whole accumulated list is handed to the adapter after each page,
                            // not just the new rows.
                            mAdapter.update(mData);
                        }
                    }

                    @Override
                    public void onError(String message) {

                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Sends the same parameters as sousuoByHangye(). Here the spinner stops when the response
     * parses or the request fails.
     */
    public void sousuoByHangyeAndCity() {

        HashMap<String, String> map = new HashMap<>();
        map.put("userAccount", userid);
        map.put("mainIndustry", industry);
        map.put("longitude", (longitude == 0 ? APPConfig.LONGITUDE : longitude) + "");
        map.put("latitude", (latitude == 0 ? APPConfig.LATITUDE : latitude) + "");
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "20");
        map.put("city", diqu);
        map.put("dataFrom", "1");
        final int refreshType = REFRESH_TYPE;
        IRequest.get(this, RequestPathConfig.CLUE_QUERY_BY_INDUSTRY, map)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String json) {
                        ContactsListModel response = GsonUtils.object(json, ContactsListModel.class);

                        if (response != null) {
                            // Unlike sousuoByHangye, a success reply that does not parse leaves
                            // the spinner in its current state.
                            refreshLayout.setRefreshing(false);
                            if (refreshType == 0) {
                                clearData();
                            }
                            if (response.getData() != null) {
                                mData.addAll(response.getData());
                            } else {
                                refreshLayout.setRefreshing(false);
                            }
                            mAdapter.update(mData);
                        }
                    }

                    @Override
                    public void onError(String message) {

                        refreshLayout.setRefreshing(false);
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // City result: the city and coordinates are stored even when the city is empty, but only a
        // non-empty city updates the title's right text and reloads page 1 in replace mode.
        if (requestCode == 1205 && resultCode == RESULT_OK && data != null) {
            diqu = data.getStringExtra("city");
            longitude = data.getDoubleExtra("longitude", 0);
            latitude = data.getDoubleExtra("latitude", 0);
            if (!TextUtils.isEmpty(diqu)) {
                titleBar.setRightTextcolor(diqu, IndustrySearchActivity.this.getResources()
                        .getColor(R.color.lvse));
                REFRESH_TYPE = 0;
                pageIndex = 1;
                sousuoByHangyeAndCity();
            }
        }

        // Removes the row at the returned position. A missing extra gives 0 and removes the first
        // row, and a position at or past the end is ignored.
        if (requestCode == 1212 && resultCode == RESULT_OK && data != null) {

            int position = data.getIntExtra("position", 0);

            if (mData.size() > position) {

                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the registration in setContentView.
        unregisterEventBus();
        super.onDestroy();
    }
}

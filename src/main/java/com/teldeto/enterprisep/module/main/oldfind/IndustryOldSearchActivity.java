/*
 * Searches clues by industry and city and shows them in a pull-to-refresh list that loads further
 * pages on scroll. Choosing an industry in the Faxian_hangyeView panel or pulling to refresh
 * resets to page 1 in replace mode and calls sousuoByHangye; scrolling to the last item switches
 * to append mode and requests the next page. Picking a city in CityListActivity stores the city
 * and coordinates and runs sousuoByHangyeAndCity. Rows leave mData when a "not interested" request
 * succeeds, when a CallCluePhoneOverEvent names their clue, or when a 1212 result returns their
 * position. mData, pageIndex, REFRESH_TYPE, industry, diqu and the coordinates are shared by all
 * these paths; EventBus is registered at setup and unregistered in onDestroy.
 */
package com.teldeto.enterprisep.module.main.oldfind;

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
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.Faxian_hangyeView;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.event.CallCluePhoneOverEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.Clue_Model;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.enterprisep.model.response.ClueResponse;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老版本
 * 行业搜索页面
 */
public class IndustryOldSearchActivity extends BaseActivity {

    private TitleBarUI titleBar;
    private RecyclerView recyclerView;
    private IndustryOldSearchAdapter mAdapter;
    private LinearLayoutManager mLayoutManage;
    private ArrayList<Clue_Model> mData;
    private SwipeRefreshLayout refreshLayout;
    /**
     * 0.0 means no coordinates were chosen; both searches then send APPConfig.LONGITUDE and
     * APPConfig.LATITUDE instead.
     */
    double longitude = 0.0;
    double latitude = 0.0;
    /**
     * One-based page number sent with each query; each page asks for 20 rows.
     */
    private int pageIndex = 1;
    /**
     * City sent as the "city" parameter; empty until a city is picked.
     */
    private String diqu = "";
    /**
     * 0 makes the next search replace the list on success, 1 appends a page. Static, so the value
     * is shared by every instance of this activity.
     */
    static int REFRESH_TYPE;


    @Override
    protected void setContentView() {
        // No search runs during setup, so the list stays empty until an industry is chosen, the
        // list is pulled or a city is picked; clearData runs last but before any callback can read
        // mData.
        setContentView(R.layout.activity_industry_search);
        registerEventBus();
        initTitleBar();
        initRecyclerView();
        initpop();
        clearData();
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.titleBarUI);
        titleBar.setZhongjianText("行业搜索");
        titleBar.setLeftImageResources(R.mipmap.fanhui_black);
        titleBar.setRightTextcolor("切换城市", getResources().getColor(R.color.lvse));
        titleBar.setListener(new TitleBarListener() {
            @Override
            public void zhongjian() {

            }

            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void youbian() {
                Intent intent = new Intent(IndustryOldSearchActivity.this, CityListActivity.class);
                intent.putExtra("type", "hangye");
                // 1205 is the request code onActivityResult checks to read the chosen city.
                startActivityForResult(intent, 1205);
            }
        });
    }

    /**
     * 点击不感兴趣 之后的操作
     */
    private void loseInterest(final String clueId, final int position) {
        // The request sends an empty reason for the clue being dismissed.
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("clueId", clueId);
        params.put("reason", "");
        IRequest.get(this, RequestPathConfig.CLUE_DELETE_NO_INTERST, params)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String string) {
                        Faxian_goumaixiansuoSM faxian = GsonUtils.object(string, Faxian_goumaixiansuoSM.class);
                        if (faxian != null) {
                            // The row is removed only when the server answers result 0; it is
                            // looked up again by clue id when the answer arrives.
                            if (faxian.result == 0) {
                                int index = indexOfClue(clueId);
                                if (index > -1) {
                                    mData.remove(index);
                                    mAdapter.notifyItemRemoved(index);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String string) {

                    }
                });
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.industry_recyclerview);
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManage);
        mAdapter = new IndustryOldSearchAdapter(IndustryOldSearchActivity.this);
        mAdapter.setOnItemClickListener(new IndustryOldSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen with the clue id and phone of the tapped row and a fixed
                // type of 1000.
                bundle.putString("customerId", mData.get(position).clueId);
                bundle.putString("clue_flag", "clue_flag");
                bundle.putString("finish_class", IndustryOldSearchActivity.class.getName());
                bundle.putString("clue_cellphone", mData.get(position).getClueEntryCellphone());
                bundle.putInt("type", 1000);
                UIAppManager.start(IndustryOldSearchActivity.this, TaskDetailsActivityForClue.class, bundle, 0);
            }
        });
        //列表 的点击
        mAdapter.setOnChildClickListener(new IndustryOldSearchAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {
                // Row child clicks are routed to the "not interested" request for that row's clue.
                loseInterest(mData.get(position).getClueId(), position);
            }
        });
        recyclerView.setAdapter(mAdapter);
        refreshLayout = findViewById(R.id.industry_refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts at page 1 in replace mode, so a successful answer
                // replaces the list.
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
                // onScrolled fires for every scroll step and after layouts; a new page is requested
                // only on a downward scroll when no request is already refreshing.
                if (dy > 0 && !refreshLayout.isRefreshing() && isLastItemVisible()) {
                    // Showing the refresh spinner doubles as a busy flag: further page loads are
                    // blocked until onSuccess or onError clears it.
                    refreshLayout.setRefreshing(true);
                    REFRESH_TYPE = 1;
                    // The page is advanced before the request is sent; onError in sousuoByHangye
                    // steps it back so the next scroll asks for the same page again.
                    pageIndex += 1;
                    sousuoByHangye();
                }
            }
        });
    }


    /**
     * 客服打完电话 就要 把 相关信息(客户对象) 删除 然后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {
        Log.e("teldetoEnterprisep", "接收 eventbus 的信息    " + event);
        CustomerModel customerModel = event.getCustomerModel();
        // Looks for the first row whose clue id matches the event's customer; only that row is
        // removed.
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


    private LinearLayout hangyeLL;
    private ImageView hangyeIV;
    private TextView hangye_Title;
    private Faxian_hangyeView popWindow;
    private String industry;

    private void initpop() {
        hangyeLL = (LinearLayout) findViewById(R.id.industry_LL);
        hangyeIV = (ImageView) findViewById(R.id.hangyeIV);
        hangye_Title = (TextView) findViewById(R.id.hangye_checked);
        popWindow = (Faxian_hangyeView) findViewById(R.id.popWindow);
        popWindow.setListener(new Faxian_hangyeView.HangyeListener() {
            @Override
            public void hangyefenlei(String str) {
                // Choosing an industry toggles the panel, stores the choice as the mainIndustry
                // parameter and starts a search from page 1 in replace mode.
                isShow();
                industry = str;
                REFRESH_TYPE = 0;
                pageIndex = 1;
                hangye_Title.setText(industry);
                refreshLayout.setRefreshing(true);
                sousuoByHangye();
            }
        });
        isShow();
        hangyeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow();
            }
        });
    }

    /**
     * Returns true when the adapter is empty, or when its last item is completely visible and that
     * item's view does not reach below the RecyclerView's bottom edge. The child index is the
     * adapter position minus the first visible position: with 20 items, first visible 15 and last
     * visible 19, child 4 is checked. A null child counts as not visible.
     */
    private boolean isLastItemVisible() {
        boolean isHead;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int totalItemCount = adapter.getItemCount();
        int lastVisibleItemPosition = mLayoutManage.findLastCompletelyVisibleItemPosition();
        if (totalItemCount == 0) {
            isHead = true;
        } else {
            if (lastVisibleItemPosition == (totalItemCount - 1)) {
                int distance = lastVisibleItemPosition - mLayoutManage.findFirstVisibleItemPosition();
                View itemView = recyclerView.getChildAt(distance);
                if (itemView != null) {
                    if (itemView.getBottom() > recyclerView.getBottom()) {
                        isHead = false;
                    } else {
                        isHead = true;
                    }
                } else {
                    isHead = false;
                }
            } else {
                isHead = false;
            }
        }
        return isHead;
    }

    /**
     * Toggles the industry panel: if it exists and is hidden it is shown with the up arrow,
     * otherwise it is hidden with the down arrow. initpop calls this once at setup as well as on
     * each header tap and industry choice.
     */
    private void isShow() {
        if (popWindow != null && !popWindow.isShown()) {
            hangyeIV.setImageResource(R.mipmap.jiantou_shang);
            popWindow.show();
        } else {
            hangyeIV.setImageResource(R.mipmap.jiantou_xia);
            popWindow.hide();
        }
    }

    /**
     * Returns the first index whose clue id equals clueId, or -1 for a null id or no match;
     * loseInterest uses it because rows may have moved while the request was in flight.
     */
    private int indexOfClue(String clueId) {
        for (int i = 0; i < mData.size(); i++) {
            if (clueId != null && clueId.equals(mData.get(i).getClueId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Creates the list on the first call; later calls empty the same instance in place.
     */
    private void clearData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    public void sousuoByHangye() {

        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("mainIndustry", industry);
        // A coordinate of exactly 0.0 is treated as unset and replaced by the APPConfig default.
        params.put("longitude", (longitude == 0.0 ? APPConfig.LONGITUDE : longitude) + "");
        params.put("latitude", (latitude == 0.0 ? APPConfig.LATITUDE : latitude) + "");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        params.put("city", diqu);
        params.put("dataFrom", "1");
        // The mode is captured when the request is sent, so a scroll or refresh that changes
        // REFRESH_TYPE before the answer arrives does not change how this answer is merged.
        final int refreshType = REFRESH_TYPE;
        IRequest.get(this, RequestPathConfig.CLUE_QUERY_BY_INDUSTRY, params)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String string) {
                        // The spinner is cleared on any parsed or unparsed answer, including error
                        // codes, which lets the next page load start.
                        refreshLayout.setRefreshing(false);
                        ClueResponse clueResponse = GsonUtils.object(string, ClueResponse.class);
                        if (clueResponse != null) {
                            // Only code "10000" merges data; any other code shows the server
                            // message and leaves the list as it was.
                            if (clueResponse.getCode().equals("10000")) {
                                // Replace mode empties the list only on success, so the old rows
                                // stay on failure; a page-1 answer of 20 rows leaves 20 rows, and
                                // page 2 then appends to 40.
                                if (refreshType == 0) {
                                    clearData();
                                }
                                if (clueResponse.data != null) {
                                    mData.addAll(clueResponse.data);
                                    mAdapter.update(mData);
                                } else {
                                    refreshLayout.setRefreshing(false);
                                }
                            } else {
                                MSToast.show(IndustryOldSearchActivity.this, clueResponse.getMessage());
                            }
                        }
                    }


                    @Override
                    public void onError(String string) {
                        refreshLayout.setRefreshing(false);
                        // Undoes the page increment made by the scroll listener; page 1 is never
                        // stepped below 1.
                        if (pageIndex > 1) {
                            pageIndex -= 1;
                        }
                    }
                });
    }

    // 获取行业和城市的搜索
    public void sousuoByHangyeAndCity() {

        // Sends the same query as sousuoByHangye, but reads REFRESH_TYPE when the answer arrives
        // rather than when the request is sent, clears the spinner only on the success code, and
        // on error shows a toast without stepping the page back.
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("mainIndustry", industry);
        params.put("longitude", (longitude == 0.0 ? APPConfig.LONGITUDE : longitude) + "");
        params.put("latitude", (latitude == 0.0 ? APPConfig.LATITUDE : latitude) + "");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        params.put("city", diqu);
        params.put("dataFrom", "1");
        IRequest.get(this, RequestPathConfig.CLUE_QUERY_BY_INDUSTRY, params)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String string) {

                        ClueResponse clueResponse = GsonUtils.object(string, ClueResponse.class);
                        if (clueResponse != null) {
                            if (clueResponse.getCode().equals("10000")) {
                                refreshLayout.setRefreshing(false);
                                if (REFRESH_TYPE == 0) {
                                    clearData();
                                }
                                if (clueResponse.data != null) {
                                    mData.addAll(clueResponse.data);
                                    mAdapter.update(mData);
                                } else {
                                    refreshLayout.setRefreshing(false);
                                }
                            } else {
                                MSToast.show(IndustryOldSearchActivity.this, clueResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String string) {
                        refreshLayout.setRefreshing(false);
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }


    @Override
    protected void findIDs() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The city result stores the city and both coordinates, which default to 0.0 when missing;
        // a search runs only if the city is not empty.
        if (requestCode == 1205 && resultCode == RESULT_OK) {
            if (data != null) {
                diqu = data.getStringExtra("city");
                longitude = data.getDoubleExtra("longitude", 0.0);
                latitude = data.getDoubleExtra("latitude", 0.0);
                if (!TextUtils.isEmpty(diqu)) {
                    titleBar.setRightTextcolor(diqu, getResources().getColor(R.color.lvse));
                    REFRESH_TYPE = 0;
                    pageIndex = 1;
                    sousuoByHangyeAndCity();
                }
            }
        }
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing position extra defaults to 0, so the first row would be removed.
                int position = data.getIntExtra("position", 0);
                if (mData.size() > position) {
                    mData.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with registerEventBus in setContentView so
        // no event reaches a destroyed activity.
        unregisterEventBus();
        super.onDestroy();
    }
}

/*
 * Shows a paged list of clues for an industry chosen in a popup, optionally narrowed to a city
 * picked on another screen. Page 1 is loaded on pull-down or an industry pick, and the next page
 * when scrolling past the last row. Each request sends the page, a page size of 20, the industry,
 * city and coordinates, and the shared REFRESH_TYPE decides whether a successful answer replaces
 * or extends mData before mAdapter is given it. Rows leave the list when the server accepts a
 * not-interested mark, when an EventBus call-over event names their clue, or when a 1212 result
 * names their position.
 */
package com.teldeto.module.main.oldfind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.Faxian_hangyeView;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.event.CallCluePhoneOverEvent;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.Clue_Model;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.model.response.ClueResponse;
import com.teldeto.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线索找行业 ---老版本代码
 */
public class IndustryOldSearchActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private IndustryOldSearchAdapter mAdapter;
    private LinearLayoutManager mLayoutManage;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Backing list that click handlers index with adapter positions, so it must stay in step with
     * what mAdapter shows. Every removal here edits it and then notifies mAdapter of that same
     * index.
     */
    private ArrayList<Clue_Model> mData;
    /**
     * One-based page number sent with each request. It is reset to 1 before any replace-mode
     * search and raised by one for each load-more.
     */
    private int pageIndex = 1;
    /**
     * 0 makes the next request replace the list on success and 1 makes it append. It is static,
     * so every instance of this activity shares it.
     */
    static int REFRESH_TYPE = 0;

    //通过城市 和 行业检索
    private String industry, diqu = "";
    //行业筛选
    private Faxian_hangyeView popWindow;
    private LinearLayout hangyeLL;
    private ImageView hangyeIV;
    private TextView hangye_Title;

    private TitleBarUI titleBar;
    /**
     * Zero means no location has been chosen, and requests then send APPConfig.LONGITUDE and
     * LATITUDE instead.
     */
    double longitude = 0, latitude = 0;

    /**
     * clearData runs here to create mData, which every list handler dereferences. It must exist
     * before any refresh, scroll or popup callback can fire.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_industry_search);
        EventBus.getDefault().register(this);
        initTitleBar();
        initRecyclerView();
        initpop();
        clearData();
    }

    @Override
    protected void findIDs() {

    }

    @Override
    protected void setListener() {

    }

    private void initTitleBar() {
        titleBar = (TitleBarUI) findViewById(R.id.titleBarUI);
        titleBar.setZhongjianText("行业搜索");
        titleBar.setLeftImageResources(R.mipmap.fanhui_anniu);
        titleBar.setRightTextcolor("切换城市", (getResources().getColor(R.color.lvse)));

        titleBar.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            // Opens the city list with request code 1205, which onActivityResult matches in order
            // to apply the picked city.
            @Override
            public void youbian() {
                Intent cityintent = new Intent(IndustryOldSearchActivity.this, CityListActivity.class);
                cityintent.putExtra("type", "hangye");
                startActivityForResult(cityintent, 1205);

            }

            @Override
            public void zhongjian() {
            }

        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Marks the clue as not interesting on the server. The row holding that clue, looked up again
     * when the answer arrives, is removed only when the server returns result 0.
     */
    private void loseInterest(final String clueId, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userAccount", userid);
        params.put("clueId", clueId);
        params.put("reason", "");
        // The reason is sent empty. An error reply is ignored, so the row stays in the list.
        IRequest.get(this, "/teldetoCellPhone/discovery/markNotInterestedClueByUserID.action", params)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        Faxian_goumaixiansuoSM sm = GsonUtils.object(response, Faxian_goumaixiansuoSM.class);
                        if (sm != null) {
                            if (sm.result == 0) {
                                // Matching by clue id rather than by the tapped position keeps the
                                // right row even if other rows were removed while the request was
                                // pending.
                                for (int i = 0; i < mData.size(); i++) {
                                    if (TextUtils.equals(clueId, mData.get(i).getClueId())) {
                                        mData.remove(i);
                                        mAdapter.notifyItemRemoved(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }

    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.industry_recyclerview);
        mLayoutManage = new LinearLayoutManager(IndustryOldSearchActivity.this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManage);
        mAdapter = new IndustryOldSearchAdapter(IndustryOldSearchActivity.this);

        // The tapped position indexes mData directly, which relies on the adapter showing mData in
        // the same order.
        mAdapter.setOnItemClickListener(new IndustryOldSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("customerId", mData.get(position).clueId);
                bundle.putString("clue_flag", "clue_flag");
                bundle.putString("finish_class", IndustryOldSearchActivity.class.getName());
                bundle.putString("clue_cellphone", mData.get(position).getClueEntryCellphone());
                bundle.putInt("type", 1000);
                UIAppManager.start(IndustryOldSearchActivity.this, TaskDetailsActivityForClue.class, bundle, 0);

            }
        });
        mAdapter.setOnChildClickListener(new IndustryOldSearchAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {
                loseInterest(mData.get(position).getClueId(), position);
            }
        });
        recyclerView.setAdapter(mAdapter);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.industry_refreshLayout);
        // Pull-down restarts from page 1 in replace mode. The old rows are cleared only when that
        // page comes back with a success code.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                // This runs on a downward scroll while the last row is fully visible. A call made
                // while no request is refreshing advances pageIndex by one and sends another
                // request.
                if (dy > 0 && !refreshLayout.isRefreshing() && isLastItemVisible()) {
                    // Turning refreshing on before sending is what stops further scroll events
                    // from requesting the same next page, since the test above skips while it is
                    // on. Every response path of sousuoByHangye turns it off.
                    refreshLayout.setRefreshing(true);
                    REFRESH_TYPE = 1;
                    pageIndex = pageIndex + 1;
                    sousuoByHangye();

                }
            }
        });
    }

    //接受拨号完成事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent callPhoneOverEvent) {
        // Removes only the first row whose clue id equals the event's. If none matches, rpos stays
        // -1 and nothing changes.
        int rpos = -1;
        CustomerModel customerModel = callPhoneOverEvent.getCustomerModel();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getClueId().equals(customerModel.getClueId())) {
                rpos = i;
                break;
            }
        }
        if (rpos > -1 && mData.size() > rpos) {
            mData.remove(rpos);
            mAdapter.notifyItemRemoved(rpos);
        }
    }

    private void initpop() {
        hangyeLL = (LinearLayout) findViewById(R.id.industry_LL);
        hangyeIV = (ImageView) findViewById(R.id.hangyeIV);
        hangye_Title = (TextView) findViewById(R.id.hangye_checked);
        popWindow = (Faxian_hangyeView) findViewById(R.id.popWindow);

        popWindow.setListener(new Faxian_hangyeView.HangyeListener() {
            @Override
            public void hangyefenlei(String field) {
                // Picking an industry toggles the popup closed and searches from page 1 in replace
                // mode.
                isShow();
                industry = field;
                REFRESH_TYPE = 0;
                pageIndex = 1;
                hangye_Title.setText(industry);
                refreshLayout.setRefreshing(true);
                sousuoByHangye();
            }
        });

        // Runs once, 10 ms after setup. Because isShow toggles, this opens the industry popup if
        // it is still hidden at that point.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                isShow();
            }
        }, 10);

        hangyeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShow();
            }
        });


    }

    /**
     * Returns true for an empty list. Otherwise the last row must be the last completely visible
     * one, and its child view must end at or above the list's bottom. That child is found by
     * subtracting the first visible position, for example 19 - 12 = child 7 when 20 rows are
     * loaded.
     */
    private boolean isLastItemVisible() {

        // 判断最后一条数据是否完全显示

        int itemCount = recyclerView.getAdapter().getItemCount();
        int lastVisiblePos = mLayoutManage.findLastCompletelyVisibleItemPosition();
        if (itemCount == 0) {
            return true;
        }
        if (lastVisiblePos == (itemCount - 1)) {

            int childIndex = lastVisiblePos - mLayoutManage.findFirstVisibleItemPosition();

            View lastChild = recyclerView.getChildAt(childIndex); // 获取最后一条的可视视图

            if (lastChild != null) {

                return lastChild.getBottom() <= recyclerView.getBottom();

            }

        }

        return false;

    }

    /**
     * 切换行业筛选弹窗的显示和隐藏
     */
    private void isShow() {
        // When hidden, the popup is shown with the up arrow. Otherwise it is hidden with the down
        // arrow.
        if (popWindow != null && !popWindow.isShown()) {
            hangyeIV.setImageResource(R.mipmap.jiantou_shang);
            popWindow.show();
        } else {
            hangyeIV.setImageResource(R.mipmap.jiantou_xia);
            popWindow.hide();
        }
    }

    /**
     * 清空数据
     */
    private void clearData() {
        // After the first call the same list object is kept, so anything holding mData sees it
        // emptied rather than replaced.
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    //按行业检索
    public void sousuoByHangye() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userAccount", userid);
        params.put("mainIndustry", industry);
        params.put("longitude", "" + (longitude == 0 ? APPConfig.LONGITUDE : longitude));
        params.put("latitude", "" + (latitude == 0 ? APPConfig.LATITUDE : latitude));
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "20");
        params.put("city", diqu);
        params.put("dataFrom", "1");
        // Captures the mode at send time, so a later change to the shared REFRESH_TYPE, such as a
        // load-more fired in the meantime, cannot turn this answer from replace into append.
        final int refreshType = REFRESH_TYPE;

        IRequest.get(this, "/teldetoCellPhone/discovery/queryClueByMainIndustry.action", params)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        refreshLayout.setRefreshing(false);
                        ClueResponse sm = GsonUtils.object(response, ClueResponse.class);
                        if (sm != null) {
                            // Only code "10000" counts as success. Any other code shows the server
                            // message and leaves mData as it was. A null data field after a
                            // replace leaves mData cleared, but the adapter is not given the
                            // emptied list.
                            if (sm.getCode().equals("10000")) {

                                if (refreshType == 0) {
                                    clearData();
                                }

                                if (sm.data != null) {
                                    mData.addAll(sm.data);

                                    mAdapter.update(mData);
                                } else {
                                    refreshLayout.setRefreshing(false);
                                }

                            } else {

                                MSToast.show(IndustryOldSearchActivity.this, sm.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(String message) {
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    //按城市、位置和行业检索
    public void sousuoByHangyeAndCity() {
        // Sends the same query as sousuoByHangye but reads REFRESH_TYPE when the answer arrives
        // rather than when it was sent. It clears the refreshing indicator only on code "10000" or
        // an error, and shows a network message on error.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userAccount", userid);
        params.put("mainIndustry", industry);
        params.put("longitude", "" + (longitude == 0 ? APPConfig.LONGITUDE : longitude));
        params.put("latitude", "" + (latitude == 0 ? APPConfig.LATITUDE : latitude));
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "20");
        params.put("city", diqu);
        params.put("dataFrom", "1");

        IRequest.get(this, "/teldetoCellPhone/discovery/queryClueByMainIndustry.action", params).execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        ClueResponse sm = GsonUtils.object(response, ClueResponse.class);
                        if (sm != null) {
                            if (sm.getCode().equals("10000")) {

                                refreshLayout.setRefreshing(false);
                                if (REFRESH_TYPE == 0) {
                                    clearData();
                                }

                                if (sm.data != null) {
                                    mData.addAll(sm.data);
                                    mAdapter.update(mData);
                                } else {
                                    refreshLayout.setRefreshing(false);
                                }

                            } else {
                                MSToast.show(IndustryOldSearchActivity.this, sm.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(String message) {
                        refreshLayout.setRefreshing(false);
                        MSToast.show(IndustryOldSearchActivity.this, "您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city result updates the city and coordinates even when the city is empty. Only a
        // non-empty city resets to page 1 and reloads in replace mode. Missing coordinates read as
        // 0, which the requests replace with the APPConfig defaults.
        if (requestCode == 1205 && resultCode == RESULT_OK && data != null) {
            diqu = data.getStringExtra("city");
            longitude = data.getDoubleExtra("longitude", 0);
            latitude = data.getDoubleExtra("latitude", 0);

            if (!TextUtils.isEmpty(diqu)) {
                titleBar.setRightTextcolor(diqu, (getResources().getColor(R.color.lvse)));
                pageIndex = 1;
                REFRESH_TYPE = 0;
                sousuoByHangyeAndCity();

            }
        }
        // A 1212 result removes the row at its position extra. A missing extra reads as 0 and so
        // removes the first row, and a position past the end is ignored.
        if (requestCode == 1212 && resultCode == RESULT_OK && data != null) {

            int rpos = 0;
            rpos = data.getIntExtra("position", 0);
            if (mData.size() > rpos) {
                mData.remove(rpos);
                mAdapter.notifyItemRemoved(rpos);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in setContentView, so call-over events stop reaching this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

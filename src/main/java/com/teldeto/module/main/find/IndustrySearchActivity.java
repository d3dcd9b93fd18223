/*
 * Shows a paged list of sales clues for a chosen main industry and lets the user drop rows from
 * it. An industry popup opens shortly after start, and picking an industry stores it and opens
 * FindHangyeActivity. Pull-to-refresh and scrolling to the bottom set pageIndex and the static
 * REFRESH_TYPE, then call sousuoByHangye, whose reply either replaces or extends mData before the
 * whole list goes to the adapter. Rows leave the list when the server accepts a not-interested
 * mark, when a CallCluePhoneOverEvent names the clue, or when a request-1212 result returns a
 * position. A request-1205 result stores city and coordinates and reloads from page 1.
 */
package com.teldeto.module.main.find;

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
import com.teldeto.module.main.adapter.IndustrySearchAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndustrySearchActivity extends BaseActivity {

    private TitleBarUI titleBar;
    private RecyclerView recyclerView;
    private IndustrySearchAdapter mAdapter;
    /**
     * Backing list read by the adapter callbacks, the network handlers and every removal path. It
     * is created by clearData in setContentView and afterwards only cleared, never reassigned, so
     * each callback sees the same instance.
     */
    private ArrayList<Clue_Model> mData;
    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager mLayoutManage;       //LinearLayoutManager 线性布局管理器

    private LinearLayout hangyeLL;
    private ImageView hangyeIV;
    private TextView hangye_Title;
    /**
     * Sent as mainIndustry; stays null until the popup reports a choice.
     */
    private String industry;//行业
    private Faxian_hangyeView popWindow;
    /**
     * One-based page number sent with each request. Refresh and a city result reset it to 1, and
     * reaching the list end advances it.
     */
    private int pageIndex = 1;
    /**
     * City filter sent as city; stays empty until a request-1205 result supplies one.
     */
    private String diqu = "";
    /**
     * Zero means no position was chosen, and the request builders then send APPConfig.LONGITUDE
     * and APPConfig.LATITUDE instead.
     */
    double longitude = 0, latitude = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_industry_search);

        // Paired with the unregister in onDestroy, so events reach this screen only between
        // creation and destruction.
        EventBus.getDefault().register(this);//注册总线订阅者

        initTitleBar();
        initRecyclerView();
        initpop();
        // Creates mData last; the listeners set up above only read it when they fire, which
        // happens after this method returns.
        clearData();
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.titleBarUI);
        titleBar.setZhongjianText("行业搜索");
        titleBar.setLeftImageResources(R.mipmap.fanhui);
        titleBar.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                // The back arrow closes the screen; the middle and right title actions do nothing.
                finish();
            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {

            }
        });
    }

    /**
     * Asks the server to mark the clue not interesting and, on result 0, drops the row that
     * currently holds that clue id, if any.
     */
    private void loseInterest(final String clueId, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userAccount", userid);
        hashMap.put("clueId", clueId);
        hashMap.put("reason", "");
        // The reason is sent empty. Only a reply that parses and reports result 0 removes a row;
        // an error or any other result leaves the list unchanged.
        IRequest.get(IndustrySearchActivity.this, "/teldetoCellPhone/discovery/markNotInterestedClueByUserID.action", hashMap).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                Faxian_goumaixiansuoSM faxian_goumaixiansuoSM = GsonUtils.object(json, Faxian_goumaixiansuoSM.class);
                if (faxian_goumaixiansuoSM != null && faxian_goumaixiansuoSM.result == 0) {
                    // The list may have changed since the click, so the row is looked up by id.
                    for (int i = 0; i < mData.size(); i++) {
                        if (clueId != null && clueId.equals(mData.get(i).getClueId())) {
                            mData.remove(i);
                            mAdapter.notifyItemRemoved(i);
                            break;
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
        recyclerView = findViewById(R.id.industry_recyclerview);
        mLayoutManage = new LinearLayoutManager(this);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManage);

        mAdapter = new IndustrySearchAdapter(IndustrySearchActivity.this);
        mAdapter.setOnItemClickListener(new IndustrySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position comes from the adapter click and indexes mData directly. The target
                // screen receives that row's clue id and phone, plus this class name.
                Bundle bundle = new Bundle();
                bundle.putString("customerId", mData.get(position).clueId);//线索id
                bundle.putString("clue_flag", "clue_flag");
                bundle.putString("finish_class", IndustrySearchActivity.class.getName());
                bundle.putString("clue_cellphone", mData.get(position).getClueEntryCellphone());//线索电话
                bundle.putInt("type", 1000);
                UIAppManager.start(IndustrySearchActivity.this, TaskDetailsActivityForClue.class, bundle, 0);
            }
        });
        mAdapter.setOnChildClickListener(new IndustrySearchAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View childView, int position) {
                // Passes the clue id rather than relying on the position, so loseInterest can
                // still find the right row if the list changed before the reply.
                loseInterest(mData.get(position).getClueId(), position);
            }
        });
        recyclerView.setAdapter(mAdapter);

        refreshLayout = findViewById(R.id.industry_refreshLayout);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Type 0 makes the reply replace mData, and page 1 restarts paging.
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
                // The isRefreshing guard lets scrolling start only one load at a time. The
                // response handlers turn the spinner off again, which re-arms it.
                if (isLastItemVisible() && !refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(true);
                    REFRESH_TYPE = 1;
                    // Advances the page before the request, so the call asks for the next 20 rows;
                    // an empty list starts from page 1.
                    pageIndex = mData.isEmpty() ? 1 : pageIndex + 1;
                    sousuoByHangye();
                }
            }
        });
    }

    /**
     * Runs on the main thread, so mData and the adapter are only touched there. It removes the
     * first row whose clue id matches the event's customer model and does nothing when no row
     * matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {
        CustomerModel customerModel = event.getCustomerModel();
        int m = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getClueId().equals(customerModel.getClueId())) {
                m = i;
                break;
            }
        }
        if (m > -1) {
            if (mData.size() > m) {
                mData.remove(m);
                mAdapter.notifyItemRemoved(m);
            }
        }
    }

    private void initpop() {
        hangyeLL = findViewById(R.id.industry_LL);
        hangyeIV = findViewById(R.id.hangyeIV);
        hangye_Title = findViewById(R.id.hangye_checked);

        popWindow = findViewById(R.id.popWindow);
        popWindow.setListener(new Faxian_hangyeView.HangyeListener() {//行業回调
            @Override
            public void hangyefenlei(String hangye_fenlei) {
                // Stores the choice so later requests filter by it, then opens the industry screen
                // with the same value.
                industry = hangye_fenlei;
                Intent goumai_hangye_intent = new Intent(IndustrySearchActivity.this, FindHangyeActivity.class);
                goumai_hangye_intent.putExtra("industry", hangye_fenlei);
                startActivity(goumai_hangye_intent);
            }
        });

        // Posting the first toggle 10 ms later lets setContentView finish before the popup is
        // shown and the arrow turns up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShow();
            }
        }, 10);

        // Tapping the header toggles the popup open or closed.
        hangyeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShow();
            }
        });
    }

    private boolean isLastItemVisible() {
        RecyclerView.Adapter mAdapter = recyclerView.getAdapter();
        // An empty list counts as scrolled to the end, so a scroll event on it starts a load.
        if (mAdapter.getItemCount() == 0) {
            return true;
        }
        // 获取屏幕中最后一个完全显示的Item的position，这里是从0开始算的
        int lastVisibleItemPosition = mLayoutManage.findLastCompletelyVisibleItemPosition();
        // 获取Adapter中最后一个Item的position
        int totalItemCount = mAdapter.getItemCount();
        // Example: with 20 rows, the last fully visible position 19 and the first visible 14, the
        // row is child 5 of the RecyclerView. The method returns true only if that child's bottom
        // is at or above the list's bottom edge.
        if (lastVisibleItemPosition == totalItemCount - 1) {
            int mVisiblePosition = lastVisibleItemPosition - mLayoutManage.findFirstVisibleItemPosition();
            final View child = recyclerView.getChildAt(mVisiblePosition);//返回与所提供的位置相对应的孩子。
            if (child != null) {
                return child.getBottom() <= recyclerView.getBottom();//getBottom()获取的是最后子View的底部的竖直坐标值
            }
        }
        return false;
    }

    /**
     * When the popup is hidden it is shown with the up arrow; otherwise it is hidden with the down
     * arrow.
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
     * Creates the list on the first call and afterwards empties it in place, keeping the same
     * instance.
     */
    private void clearData() {
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
    }

    /**
     * Loads one page for the current industry, city and position. REFRESH_TYPE, taken when the
     * request is sent, decides whether the rows replace or extend the list.
     */
    public void sousuoByHangye() {//主营行业搜索线索
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userAccount", userid);
        hashMap.put("mainIndustry", industry);
        // Example: while latitude and longitude are still 0, the APPConfig fallbacks are sent;
        // after a city result with coordinates, those values are sent as decimal strings.
        hashMap.put("longitude", (longitude == 0 ? APPConfig.LONGITUDE : longitude) + "");
        hashMap.put("latitude", (latitude == 0 ? APPConfig.LATITUDE : latitude) + "");
        hashMap.put("pageIndex", pageIndex + "");
        // Each load asks for 20 rows, and the scroll listener moves pageIndex forward by one page
        // per load.
        hashMap.put("pageSize", "20");
        hashMap.put("city", diqu);
        hashMap.put("dataFrom", "1");
        final int refreshType = REFRESH_TYPE;
        IRequest.get(IndustrySearchActivity.this, "/teldetoCellPhone/discovery/queryClueByMainIndustry.action", hashMap).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                // The spinner stops for any reply, even one that does not parse, which lets
                // scrolling trigger the next load.
                refreshLayout.setRefreshing(false);
                ClueResponse clueResponse = GsonUtils.object(json, ClueResponse.class);
                if (clueResponse != null) {
                    // On a refresh, the old rows are dropped only once a parsable reply arrives,
                    // so a failed refresh keeps the current list.
                    if (refreshType == 0) {
                        clearData();
                    }
                    if (clueResponse.data != null) {
                        mData.addAll(clueResponse.data);
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                    // The adapter gets the whole list on every parsed reply, whether rows were
                    // replaced, added or none came back.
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
     * Sends the same request as sousuoByHangye and is used after a city is picked. Here the
     * spinner is stopped when the response parses or the request fails.
     */
    public void sousuoByHangyeAndCity() {//主营行业和城市搜索线索
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userAccount", userid);
        hashMap.put("mainIndustry", industry);
        hashMap.put("longitude", (longitude == 0 ? APPConfig.LONGITUDE : longitude) + "");
        hashMap.put("latitude", (latitude == 0 ? APPConfig.LATITUDE : latitude) + "");
        hashMap.put("pageIndex", pageIndex + "");
        hashMap.put("pageSize", "20");
        hashMap.put("city", diqu);
        hashMap.put("dataFrom", "1");
        // Captured when the request is sent, so a later scroll that sets REFRESH_TYPE to 1 does
        // not turn this reload into an append.
        final int refreshType = REFRESH_TYPE;
        IRequest.get(IndustrySearchActivity.this, "/teldetoCellPhone/discovery/queryClueByMainIndustry.action", hashMap).execute1(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                ClueResponse clueResponse = GsonUtils.object(json, ClueResponse.class);
                if (clueResponse != null) {
                    refreshLayout.setRefreshing(false);
                    if (refreshType == 0) {
                        clearData();
                    }
                    if (clueResponse.data != null) {
                        mData.addAll(clueResponse.data);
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

        // A result code of -1 is Activity.RESULT_OK. Missing coordinate extras read as 0, which
        // the request replaces with the APPConfig values. An empty city still updates the fields
        // but starts no search and leaves the title bar unchanged.
        if (requestCode == 1205 && resultCode == -1) {
            if (data != null) {
                diqu = data.getStringExtra("city");
                longitude = data.getDoubleExtra("longitude", 0);
                latitude = data.getDoubleExtra("latitude", 0);
                if (!TextUtils.isEmpty(diqu)) {
                    // Shows the chosen city as the title bar's right-hand text.
                    titleBar.setRightTextcolor(diqu, getResources().getColor(R.color.lvse));
                    REFRESH_TYPE = 0;
                    pageIndex = 1;
                    sousuoByHangyeAndCity();//根据行业和城市搜索
                }
            }

        } else if (requestCode == 1212 && resultCode == -1) {
            if (data != null) {
                // A missing extra yields 0, which removes the first row when the list is not
                // empty; positions past the end are ignored.
                int mposition = data.getIntExtra("position", 0);
                if (mData.size() > mposition) {
                    mData.remove(mposition);
                    mAdapter.notifyItemRemoved(mposition);
                }
            }
        }


    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class teardown, pairing with the register in setContentView.
        EventBus.getDefault().unregister(this);//解绑总线订阅者

        super.onDestroy();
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
    public void onClick(View v) {

    }

    /**
     * Static, so it is shared by every instance. The value 0, which is also its initial value,
     * means the next reply replaces the list, and 1 means the reply is appended; the request
     * methods read it when they send.
     */
    static int REFRESH_TYPE;
}

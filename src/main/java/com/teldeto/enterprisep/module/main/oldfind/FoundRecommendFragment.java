/*
 * Shows a paged list of recommended clues for the current user, first from the last cached
 * first-page response and then from the server. Pull-to-refresh restarts at page 1, and reaching
 * the end of the list requests the next page. requestRecommend sends the user, coordinates, city
 * and page number, and loadData either replaces or appends the adapter's items, keeping dataList
 * pointed at the list the adapter returns. Rows leave the list when a call-over event names their
 * clue, when a not-interested request succeeds, or when a result with request code 1228 comes
 * back. A popup built from an item's recoDebugMsg lets the user tick reasons and mark the clue as
 * not interested, and it dims the window while open.
 */
package com.teldeto.enterprisep.module.main.oldfind;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.event.CallCluePhoneOverEvent;
import com.teldeto.enterprisep.event.GPSLocationEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.Clue_Model;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.enterprisep.model.bean.Interest;
import com.teldeto.enterprisep.model.response.ClueResponse;
import com.teldeto.enterprisep.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.enterprisep.module.main.adapter.Found_RecommendAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线索列表
 */
public class FoundRecommendFragment extends BaseFragment implements RecyclerViewListener {
    private SwipeRefreshLayout sr_recommend;
    private RecyclerView rv_recommend;

    private final int FoundRecommendTAG = 1;
    private final int pageSize = 20;

    private final Handler recommentHandler = new Handler();

    private Found_RecommendAdapter mAdapter;

    /**
     * Mirrors the adapter's items, because loadData reassigns it to the list the adapter returns.
     * Positions from item clicks index into it.
     */
    private List<Clue_Model> dataList = new ArrayList<>();

    PopupWindow popupWindow;
    private LinearLayout intertes_diog_new;
    /**
     * City sent as the city parameter. It is only set from the 1222 activity result and stays null
     * until then.
     */
    private String diqu;
    /**
     * Coordinates are kept as strings because they go straight into the request map. They come
     * from APPConfig, or from the 1222 result.
     */
    private String latitude;
    private String longitude;

    /**
     * 1-based page number for the request being made. Refresh and the 1222 result reset it to 1,
     * and load-more raises it.
     */
    private int pageIndex = 1;
    /**
     * Row of the last clicked item, remembered so that a RESULT_OK for request code 1228 removes
     * that row.
     */
    private int position;
    /**
     * Clue of the item whose popup is open. The popup's button listeners read it when they submit.
     */
    private String clueId;

    private CheckBox intertes_CB;
    private CheckBox intertes_CB1;
    private CheckBox intertes_CB2;
    private CheckBox intertes_CB3;
    private CheckBox intertes_CB4;
    private CheckBox intertes_CB5;

    private LinearLayout intertes_LL;
    private LinearLayout intertes_LL1;
    private LinearLayout intertes_LL2;
    private TextView noInterest;
    private TextView distance_tv;

    private List<Interest> interestList;
    /**
     * Text for the popup's distance row; when null or empty, that row is hidden.
     */
    private String distanceDesc;
    /**
     * The six reason checkboxes of the current popup, in display order. The list is rebuilt each
     * time a popup is inflated.
     */
    private final List<CheckBox> checklist = new ArrayList<>();

    @Override
    protected void findIDs(View v) {
        sr_recommend = (SwipeRefreshLayout) v.findViewById(R.id.sr_recommend);
        rv_recommend = (RecyclerView) v.findViewById(R.id.rv_recommend);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_found_recommend;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so the two subscriber methods below only
        // get events during that span.
        registerEventBus();
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";
        // The adapter must exist before loadData runs, since loadData hands the data to it.
        initRecyclerView();
        initSwipeRefresh();
        // Shows the cached first page at once, with pageIndex still 1 so the data replaces the
        // adapter's items. An empty cache falls back to "{}". The posted refresh in
        // initSwipeRefresh then fetches fresh data.
        String cache = SPUtils.getCache(getActivity(), "find_customer_recomend", "{}");
        ClueResponse clueResponse = new Gson().fromJson(cache, ClueResponse.class);
        loadData(clueResponse);
    }

    /**
     * 电话打完后的状态回传
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {
        CustomerModel customerModel = event.getCustomerModel();
        //删除其中的一条
        int index = -1;
        // Finds the first item with the same clue id. If none matches, index stays -1 and the list
        // is left alone.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getClueId().equals(customerModel.getClueId())) {
                index = i;
                break;
            }
        }
        if (index > -1 && dataList.size() > index) {
            dataList.remove(index);
            mAdapter.removeItem(index);
        }
    }

    /**
     * 位置回传. GPS位置回传更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GPSLocationEvent event) {
        // Only refreshes the stored coordinates, which the next request will use; it does not
        // trigger a reload.
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";
    }

    private void initSwipeRefresh() {
        //颜色
        sr_recommend.setColorSchemeResources(R.color.lvse);
        //启动刷新
        sr_recommend.post(() -> {
            // Posting defers the first fetch until the view is laid out, so the spinner can show
            // over the cached page already loaded in initData.
            sr_recommend.setRefreshing(true);
            pageIndex = 1;
            requestRecommend();
        });
        //刷新
        sr_recommend.setOnRefreshListener(() -> {
            //获取最新数据
            dataList.clear();
            // Refresh restarts at page 1, so loadData replaces the adapter's items instead of
            // appending.
            pageIndex = 1;
            requestRecommend();
        });

    }

    private void initRecyclerView() {
        //Recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_recommend.setLayoutManager(layoutManager);
        rv_recommend.setHasFixedSize(true);
        //动画
        rv_recommend.setItemAnimator(new DefaultItemAnimator());
        //构造
        mAdapter = new Found_RecommendAdapter(getActivity(), rv_recommend);
        // This fragment becomes the adapter's listener, so item clicks and child clicks come back
        // to the methods below.
        mAdapter.setListener(this);
        //适配
        rv_recommend.setAdapter(mAdapter);
        //分割线
        rv_recommend.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number is advanced before the request and is stepped back if the
                // request fails.
                pageIndex += 1;//页数自增
                requestRecommend();//请求接口
            }
        });
    }

    @Override
    public void onDestroy() {
        unregisterEventBus();
        super.onDestroy();
    }

    // 线索推荐
    public void requestRecommend() {
        Map<String, String> map = new HashMap<>();
        // Without a user account no request is made. The spinner is stopped so that a
        // pull-to-refresh does not keep spinning.
        if (TextUtils.isEmpty(userid)) { sr_recommend.setRefreshing(false); return; }
        //userid
        map.put("userAccount", userid);
        //经纬度
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        //页码
        map.put("pageIndex", pageIndex + "");
        //每页条数
        map.put("pageSize", "20");
        //城市地区
        map.put("city", diqu);
        map.put("dataFrom", "1");
        //APP
        map.put("app", "1");
        IRequest.get(getContext(), RequestPathConfig.CLUE_RECOMMEND_LIST, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                sr_recommend.setRefreshing(false);//结束刷新
                ClueResponse clueResponse = GsonUtils.object(response, ClueResponse.class);
                // Only code "10000" counts as success. Any other code shows the server's message,
                // if there is one, and leaves the list unchanged.
                if (clueResponse != null && clueResponse.getCode() != null && clueResponse.getCode().equals("10000")) {
                    // Only the first page is cached, and it is what initData reads back on the
                    // next start.
                    if (pageIndex == 1 && !TextUtils.isEmpty(response)) {
                        SPUtils.putCache(YunApp.mContext, "find_customer_recomend", response);
                    }
                    loadData(clueResponse);
                } else {
                    if (clueResponse != null && !TextUtils.isEmpty(clueResponse.getMessage()))
                        MSToast.show(getContext(), clueResponse.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                sr_recommend.setRefreshing(false);
                // Never goes below 1, so a failed first load or refresh stays on page 1.
                if (pageIndex > 1) pageIndex -= 1;
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * Page 1 replaces the adapter's items and later pages are appended; a response without data
     * changes nothing. Because it reads pageIndex, it must run with pageIndex still set to the
     * page that produced the response.
     */
    private void loadData(ClueResponse clueResponse) {
        if (clueResponse.data != null) {
            if (pageIndex == 1) {
                dataList.clear();
                dataList = mAdapter.resetData(clueResponse.getData());
            } else {
                dataList = mAdapter.setLoadMore(clueResponse.getData());
            }
        }

    }

    @Override
    public void OnItemClickListener(View v, int position) {
        //跳转到任务详情
        Bundle bundle = new Bundle();
        // Guards against a stale position from the adapter. The position is saved so that a 1228
        // result can remove this row afterwards.
        if (dataList.size() > position && position > -1) {
            this.position = position;
            bundle.putString("customerId", dataList.get(position).clueId);
            bundle.putString("clue_flag", "clue_flag");
            bundle.putString("clue_recommend_flag", "clue_recommend_flag");
            bundle.putString("finish_class", getActivity().getClass().getName());
            bundle.putInt("type", 1000);
            UIAppManager.start(getActivity(), TaskDetailsActivityForClue.class, bundle, 0);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void OnItemChildClickListener(View v, final int position) {
        //不感兴趣
        if (dataList.size() > position && position >= 0) {
            // A child click marks the clue as not interested straight away, without showing the
            // reason popup.
            loseInterest(dataList.get(position).clueId, position);
        }
    }

    public void popwindow(View v, final int position) {
        // Items with no recoDebugMsg get no popup, since the reasons are built from that string.
        if (TextUtils.isEmpty(dataList.get(position).recoDebugMsg)) {
            return;
        }
        clueId = dataList.get(position).clueId;

        int[] location = new int[2];
        // 获取控件当前位置
        v.getLocationOnScreen(location);
        // Only the vertical screen position is used, because the popup spans the full width from x
        // 0.
        int y = location[1];
        // 加载弹出框的布局
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.intertes_diog1, null);
        initPopWindowChildView(contentView, position, dataList.get(position).recoDebugMsg);
        // The PopupWindow is created once and reused. Each call swaps in freshly inflated content,
        // and initPopWindowChildView points the fields at that content.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setContentView(contentView);
        // 设置背景和动画效果
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        intertes_diog_new = (LinearLayout) contentView.findViewById(R.id.intertes_diog_new);

        // 弹窗关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // 控件在屏幕上半部分时显示在下方，否则显示在上方
        if (y < getWindowHeight() / 2) {
            intertes_diog_new.setBackgroundResource(R.mipmap.intertes_diog_bg_top);
            // For example, on a 1920-pixel-high screen an item at y 500 is above 960, so the popup
            // goes to y 560. An item at y 1400 instead gets the popup's measured height plus 10
            // subtracted from its y.
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, y + 60);
        } else {
            intertes_diog_new.setBackgroundResource(R.mipmap.intertes_diog_bg_bottom);
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, y - getViewHeightOrWidth(contentView, "height") - 10);
        }
        // Dimming starts after the popup is shown. The dismiss listener and both submit buttons
        // set alpha back to 1.
        backgroundAlpha(0.7f);
    }

    /**
     * Measures with unspecified specs so the view reports its natural size before it is attached.
     * Any flag other than "height" returns the width.
     */
    public int getViewHeightOrWidth(View view, String flag) {
        // 不限制大小测量控件
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        if (flag.equals("height")) {
            return view.getMeasuredHeight();
        } else {
            return view.getMeasuredWidth();
        }
    }

    private void initPopWindowChildView(View contentView, final int position, String recoDebugMsg) {
        // Clearing first keeps checkboxes from an earlier popup out of the list that the listeners
        // scan for checked items.
        checklist.clear();
        noInterest = (TextView) contentView.findViewById(R.id.interter_no_tx);
        distance_tv = (TextView) contentView.findViewById(R.id.interter_jvli_tx);
        noInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击提交不感兴趣
                //拼接选择的兴趣
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < checklist.size(); i++) {
                    if (checklist.get(i).isChecked()) {
                        if (!TextUtils.isEmpty(sb)) {
                            sb.append(",");
                            sb.append(checklist.get(i).getText().toString());
                        } else {
                            sb.append(checklist.get(i).getText().toString());
                        }
                    }
                }
                //提交
                loseInterest(clueId, position);
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });

        // The distance row is only shown when distanceDesc has text, and tapping it submits the
        // same way as the main button.
        if (TextUtils.isEmpty(distanceDesc)) {
            distance_tv.setVisibility(View.GONE);
        } else {
            distance_tv.setVisibility(View.VISIBLE);
            distance_tv.setText(distanceDesc);
        }
        distance_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击提交不感兴趣
                //拼接距离和选择的兴趣
                StringBuffer sb = new StringBuffer();
                sb.append(distance_tv.getText().toString());
                for (int i = 0; i < checklist.size(); i++) {
                    if (checklist.get(i).isChecked()) {
                        if (!TextUtils.isEmpty(sb)) {
                            sb.append(",");
                            sb.append(checklist.get(i).getText().toString());
                        } else {
                            sb.append(checklist.get(i).getText().toString());
                        }
                    }
                }
                //提交
                loseInterest(clueId, position);
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        intertes_LL = (LinearLayout) contentView.findViewById(R.id.intertes_LL);
        intertes_LL1 = (LinearLayout) contentView.findViewById(R.id.intertes_LL1);
        intertes_LL2 = (LinearLayout) contentView.findViewById(R.id.intertes_LL2);
        //按顺序加入控件list
        intertes_CB = (CheckBox) contentView.findViewById(R.id.intertes_CB);
        intertes_CB1 = (CheckBox) contentView.findViewById(R.id.intertes_CB1);
        intertes_CB2 = (CheckBox) contentView.findViewById(R.id.intertes_CB2);
        intertes_CB3 = (CheckBox) contentView.findViewById(R.id.intertes_CB3);
        intertes_CB4 = (CheckBox) contentView.findViewById(R.id.intertes_CB4);
        intertes_CB5 = (CheckBox) contentView.findViewById(R.id.intertes_CB5);
        intertes_CB.setOnClickListener(checkBoxClickListener);
        intertes_CB1.setOnClickListener(checkBoxClickListener);
        intertes_CB2.setOnClickListener(checkBoxClickListener);
        intertes_CB3.setOnClickListener(checkBoxClickListener);
        intertes_CB4.setOnClickListener(checkBoxClickListener);
        intertes_CB5.setOnClickListener(checkBoxClickListener);
        checklist.add(intertes_CB);
        checklist.add(intertes_CB1);
        checklist.add(intertes_CB2);
        checklist.add(intertes_CB3);
        checklist.add(intertes_CB4);
        checklist.add(intertes_CB5);

        // Parses the item's string again here. Checkboxes are filled by list index, one interest
        // per box.
        interestList = getRecoDebugMsg(dataList.get(position).recoDebugMsg);

        if (interestList != null && interestList.size() > 0) {
            for (int i = 0; i < interestList.size(); i++) {
                // Boxes fill two per row. An even index reveals its row and makes the partner
                // INVISIBLE, which keeps its space, until the next index fills it. With three
                // interests, row one shows two boxes and row two shows one box beside an empty
                // slot. Indexes above 5 match no case and are ignored.
                switch (i) {
                    case 0://显示第一行，第一个显示名字
                        intertes_LL.setVisibility(View.VISIBLE);
                        intertes_CB.setVisibility(View.VISIBLE);
                        intertes_CB1.setVisibility(View.INVISIBLE);
                        intertes_CB.setText(interestList.get(i).interest);
                        break;
                    case 1://第二个显示名字
                        intertes_CB1.setVisibility(View.VISIBLE);
                        intertes_CB1.setText(interestList.get(i).interest);
                        break;
                    case 2://显示第二行，第三个显示名字
                        intertes_LL1.setVisibility(View.VISIBLE);
                        intertes_CB2.setVisibility(View.VISIBLE);
                        intertes_CB3.setVisibility(View.INVISIBLE);
                        intertes_CB2.setText(interestList.get(i).interest);
                        break;
                    case 3://第四个显示名字
                        intertes_CB3.setVisibility(View.VISIBLE);
                        intertes_CB3.setText(interestList.get(i).interest);
                        break;
                    case 4://显示第三行，第五个显示名字
                        intertes_LL2.setVisibility(View.VISIBLE);
                        intertes_CB4.setVisibility(View.VISIBLE);
                        intertes_CB5.setVisibility(View.INVISIBLE);
                        intertes_CB4.setText(interestList.get(i).interest);
                        break;
                    case 5://第六个显示名字
                        intertes_CB5.setVisibility(View.VISIBLE);
                        intertes_CB5.setText(interestList.get(i).interest);
                        break;
                }
            }
        }
    }

    // 有选中项时按钮显示“确定”，否则显示“不感兴趣”
    View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Boolean anyChecked = false;
            for (int i = 0; i < checklist.size(); i++) {
                if (checklist.get(i).isChecked()) {
                    anyChecked = true;
                }
            }
            if (anyChecked) {
                noInterest.setText("确定");
            } else {
                noInterest.setText("不感兴趣");
            }
        }
    };

    //获取屏幕高度
    private int getWindowHeight() {
        // Casts the context to Activity, as backgroundAlpha does, and returns the display height
        // in pixels.
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        return height;
    }

    /**
     * Splits the string into entries on commas, then splits each entry on the colon. A colon entry
     * becomes an Interest built from the part after the colon, then the part before it, and is
     * dropped if either part is empty. For example, "a:b,c" gives Interest("b", "a") and
     * Interest(" ", "c").
     */
    private List<Interest> getRecoDebugMsg(String recoDebugMsg) {
        List<Interest> interestList = new ArrayList<>();
        if (recoDebugMsg.contains(",")) {
            String[] strings = recoDebugMsg.split(",");
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].contains(":")) {
                    // The limit of six only applies to colon entries. The first colon entry at
                    // index 6 or later ends parsing, while colon-free entries are kept at any
                    // index.
                    if (i < 6) {//最多取前6项，按":"分割
                        // The -1 limit keeps trailing empty parts, so "a:" gives an empty second
                        // part and is skipped instead of failing on a missing index.
                        if (!TextUtils.isEmpty(strings[i].split(":", -1)[0]) && !TextUtils.isEmpty(strings[i].split(":", -1)[1])) {
                            interestList.add(new Interest(strings[i].split(":")[1], strings[i].split(":")[0]));
                        }
                    } else {
                        return interestList;
                    }
                } else {
                    if (!TextUtils.isEmpty(strings[i])) {
                        // A non-empty entry without a colon becomes an Interest whose first
                        // argument is a single space.
                        interestList.add(new Interest(" ", strings[i]));
                    }
                }
            }
        } else if (recoDebugMsg.contains(":")) {
            // Without a comma, the whole string is one entry and follows the same colon rule.
            if (!TextUtils.isEmpty(recoDebugMsg.split(":", -1)[0]) && !TextUtils.isEmpty(recoDebugMsg.split(":", -1)[1])) {
                interestList.add(new Interest(recoDebugMsg.split(":")[1], recoDebugMsg.split(":")[0]));
            }
        } else {
            //不用分割
            interestList.add(new Interest(" ", recoDebugMsg));
        }
        return interestList;
    }

    /**
     * 阴影处理
     */
    public void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole host activity window: 0.7 while a popup is open, and 1 to
        // restore it. The context must be an Activity.
        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = alpha;
        ((Activity) getContext()).getWindow().setAttributes(lp);
    }

    /**
     * 不感兴趣，接口请求
     *
     * @param clueId//线索id,多个之间用","分隔
     */
    private void loseInterest(String clueId, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("clueId", clueId);
        map.put("userAccount", userid);
        IRequest.get(getContext(), RequestPathConfig.MARK_NOT_INTERESTED_CLUE_BYUSERID, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                Faxian_goumaixiansuoSM sm = GsonUtils.object(response, Faxian_goumaixiansuoSM.class);
                // A reply with a code but a result other than 0 is ignored silently. A reply
                // without a code shows the server message when it has one.
                if (sm != null && sm.getCode() != null) {
                    // result 0 means the server accepted the request. The item removed is the one
                    // at the position captured when the request was sent, if it still holds that clue.
                    if (sm.result == 0) {
                        if (position >= 0 && dataList.size() > position && TextUtils.equals(clueId, dataList.get(position).clueId)) {
                            dataList.remove(position);
                            mAdapter.removeItem(position);
                        }
                    }
                } else {
                    if (sm != null && !TextUtils.isEmpty(sm.getMessage()))
                        MSToast.show(getContext(), sm.getMessage());
                }
            }

            // A network failure leaves the item in place and shows no message.
            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void OnItemLongClickListener(View view, int pos) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1222 returns a city and coordinates. Missing doubles default to 0, so the
        // strings become "0.0", and the list reloads from page 1.
        if (1222 == requestCode && Activity.RESULT_OK == resultCode) {
            diqu = data.getStringExtra("city");
            longitude = data.getDoubleExtra("longitude", 0) + "";
            latitude = data.getDoubleExtra("latitude", 0) + "";
            pageIndex = 1;
            requestRecommend();
        }
        if (1228 == requestCode && Activity.RESULT_OK == resultCode) {
            // Removes the row saved by OnItemClickListener; position keeps its default of 0 if no
            // item was clicked.
            if (dataList.size() > position) {
                dataList.remove(position);
                mAdapter.removeItem(position);
            }
        }
    }
}

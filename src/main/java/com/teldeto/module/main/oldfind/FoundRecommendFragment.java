/*
 * Shows a paged, pull-to-refresh list of recommended clues that the server picks by location and
 * city, and fills it first from a cached copy of page 1. initData registers for EventBus, sets up
 * the RecyclerView and SwipeRefreshLayout, and renders the cached response. The refresh layout's
 * posted callback then requests page 1, and each load-more increments pageIndex and requests the
 * next page. loadData replaces or appends adapter rows depending on pageIndex. dataList mirrors
 * the adapter's rows and loses the same row whenever one is removed. Removal follows a
 * call-finished event, a successful not-interested report, or a detail-screen result. A popup
 * built from a row's recoDebugMsg shows up to six reason checkboxes before the clue is marked as
 * not interested.
 */
package com.teldeto.module.main.oldfind;

import android.app.ActionBar;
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
import com.teldeto.YunApp;
import com.teldeto.base.BaseFragment;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.event.CallCluePhoneOverEvent;
import com.teldeto.event.GPSLocationEvent;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.Clue_Model;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.Faxian_goumaixiansuoSM;
import com.teldeto.model.bean.Interest;
import com.teldeto.model.response.ClueResponse;
import com.teldeto.module.activity.task.TaskDetailsActivityForClue;
import com.teldeto.module.main.adapter.Found_RecommendAdapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoundRecommendFragment extends BaseFragment implements RecyclerViewListener {

    private final int FoundRecommendTAG = 1;

    private SwipeRefreshLayout sr_recommend;
    private RecyclerView rv_recommend;
    private Found_RecommendAdapter mAdapter;

    /**
     * Reassigned to the list the adapter returns from resetData or setLoadMore, so an index here
     * is meant to match an adapter position; every removal path drops the same index from both.
     */
    private List<Clue_Model> dataList = new ArrayList<>();

    /**
     * One-based page number sent to the server. Value 1 means the rows are replaced and the raw
     * response is cached; a failed request for a later page steps it back so the next load-more
     * asks for the same page again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Created on the first popup and reused afterwards; only its content view is swapped for each
     * newly inflated layout.
     */
    PopupWindow popupWindow;

    private LinearLayout intertes_diog_new;


    private Handler recommentHandler = new Handler();
    private CheckBox intertes_CB, intertes_CB1, intertes_CB2, intertes_CB3, intertes_CB4, intertes_CB5;


    private TextView noInterest, distance_tv;

    private List<CheckBox> checklist = new ArrayList<>();
    private LinearLayout intertes_LL, intertes_LL1, intertes_LL2;

    /**
     * Coordinates are held as strings built from doubles because they go straight into the query
     * map; clueId is the clue of the popup that is currently open.
     */
    private String latitude, longitude, clueId, distanceDesc;

    private List<Interest> interestList;

    /**
     * Sent as the city query parameter; it stays null until a result for request code 1222
     * supplies it.
     */
    private String diqu;

    /**
     * Row opened most recently in the detail screen; a result for request code 1228 removes the
     * row at this index.
     */
    private int position;
    /**
     * Shared by all six reason checkboxes; each click rescans the whole checklist and switches the
     * noInterest label to the first text if at least one box is ticked, and to the second text if
     * none is.
     */
    View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Boolean isChecked = false;
            for (int i = 0; i < checklist.size(); i++) {
                if (checklist.get(i).isChecked()) {
                    isChecked = true;
                }
            }
            if (isChecked) {
                noInterest.setText("确定");
            } else {
                noInterest.setText("不感兴趣");
            }
        }
    };


    @Override
    public int setContentView() {
        return R.layout.fragment_found_recommend;
    }

    @Override
    protected void findIDs(View view) {
        sr_recommend = view.findViewById(R.id.sr_recommend);
        rv_recommend = view.findViewById(R.id.rv_recommend);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Registration here is paired with the unregister in onDestroy. The views and adapter must be
     * set up before loadData runs, because loadData writes into mAdapter.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";

        initRecyclerView();
        initSwipeRefresh();
        // The default "{}" is used when nothing is cached yet, so the first launch parses an
        // object with no JSON fields set and then waits for the network request.
        String clue_recommend = (String) SPUtils.getCache(getActivity(), "find_customer_recomend", "{}");
        Gson gson = new Gson();
        ClueResponse response = gson.fromJson(clue_recommend, ClueResponse.class);
        loadData(response);
    }

    /**
     * Finds the first row whose clue id equals the finished call's clue id and removes it from
     * both lists; if no row matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallCluePhoneOverEvent(CallCluePhoneOverEvent event) {
        CustomerModel customerModel = event.getCustomerModel();
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getClueId().equals(customerModel.getClueId())) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            if (dataList.size() > position) {
                dataList.remove(position);
            }
            mAdapter.removeItem(position);
        }
    }

    /**
     * The posted block runs after the layout is attached, so the spinner becomes visible and page
     * 1 is requested right after the first layout pass.
     */
    private void initSwipeRefresh() {
        sr_recommend.setColorSchemeResources(R.color.lvse);
        sr_recommend.post(() -> {
            sr_recommend.setRefreshing(true);
            pageIndex = 1;
            requestRecommend();
        });
        // A manual pull clears dataList at once, but the adapter keeps showing the old rows until
        // loadData resets them with the new page.
        sr_recommend.setOnRefreshListener(() -> {
            dataList.clear();
            pageIndex = 1;
            requestRecommend();
        });
    }

    /**
     * Vertical list with divider lines. Load-more increments pageIndex before the request, and
     * onError undoes that increment if the request fails.
     */
    private void initRecyclerView() {
        rv_recommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_recommend.setHasFixedSize(true);
        rv_recommend.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new Found_RecommendAdapter(getActivity(), rv_recommend);
        mAdapter.setListener(this);
        rv_recommend.setAdapter(mAdapter);
        rv_recommend.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                pageIndex++;
                requestRecommend();
            }
        });
    }

    /**
     * Only copies the latest coordinates from APPConfig; no request is made, so the new values
     * take effect on the next refresh or page load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GPSLocationEvent event) {
        longitude = APPConfig.LONGITUDE + "";
        latitude = APPConfig.LATITUDE + "";
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Without a user id no request is sent and the spinner is simply stopped. Otherwise the stored
     * coordinates, page, page size and city are sent, together with fixed dataFrom and app values.
     */
    public void requestRecommend() {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(userid)) {
            sr_recommend.setRefreshing(false);
            return;
        }
        params.put("userAccount", userid);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("city", diqu);
        params.put("dataFrom", "1");
        params.put("app", "1");
        IRequest.get(getContext(), "/teldetoCellPhone/discovery/queryClueByRecommend.action", params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                sr_recommend.setRefreshing(false);
                ClueResponse clueResponse = GsonUtils.object(response, ClueResponse.class);
                // Only code "10000" counts as success. Any other reply shows the server message if
                // there is one and leaves the current rows as they are.
                if (clueResponse != null && clueResponse.getCode() != null && clueResponse.getCode().equals("10000")) {
                    // Only the first page is cached, under the same key that initData reads, so
                    // the next launch can show these rows before the network answers.
                    if (pageIndex == 1 && !TextUtils.isEmpty(response)) {
                        SPUtils.putCache(YunApp.mContext, "find_customer_recomend", response);
                    }
                    loadData(clueResponse);
                } else {
                    if (clueResponse != null && !TextUtils.isEmpty(clueResponse.getMessage())) {
                        MSToast.show(getContext(), clueResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(String message) {
                sr_recommend.setRefreshing(false);
                // Example: a load-more raises pageIndex from 2 to 3 and the request fails, so
                // pageIndex returns to 2 and the next load-more asks for page 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                MSToast.show(getContext(), "您的网络好像不太给力,请稍后再试！");
            }
        });
    }

    /**
     * If the response carries no data, nothing changes. Page 1 replaces the adapter rows, and any
     * later page appends to them, e.g. pageIndex 3 appends page 3 after the 40 rows already shown.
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

    /**
     * Ignores positions outside dataList. It remembers the position so a later result can remove
     * that row, then opens the clue detail screen with the clue id passed as "customerId" along
     * with the fixed flags.
     */
    @Override
    public void OnItemClickListener(View view, int position) {
        Bundle bundle = new Bundle();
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
    public void OnItemLongClickListener(View view, int position) {
    }

    /**
     * A child-view tap marks the clue as not interested straight away, without showing the popup;
     * positions outside dataList are ignored.
     */
    @Override
    public void OnItemChildClickListener(View view, int position) {
        if (dataList.size() > position && position >= 0) {
            loseInterest(dataList.get(position).clueId, position);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Does nothing when the row has no recoDebugMsg. The anchor's on-screen y decides where the
     * popup goes. Example: on a screen 2000 px high, y=700 is in the upper half, so the popup is
     * shown at 760 with the top background. For y=1500 and a popup measured 300 px high, it is
     * shown at 1500-300-10=1190 with the bottom background.
     */
    public void popwindow(View view, final int position) {
        if (TextUtils.isEmpty(dataList.get(position).recoDebugMsg)) {
            return;
        }
        clueId = dataList.get(position).clueId;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.intertes_diog1, null);
        //获取需要在其中安装的视图
        initPopWindowChildView(inflate, position, dataList.get(position).recoDebugMsg);
        //获取popWindow焦点
        if (popupWindow == null) {
            // Created as focusable, which lets it take touch and key focus while it is shown.
            popupWindow = new PopupWindow(inflate,
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        }
        // Set again on every call because the reused window would otherwise keep the previous
        // popup's views.
        popupWindow.setContentView(inflate);
        //设置popupwindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置popupwindow的弹出动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        intertes_diog_new = inflate.findViewById(R.id.intertes_diog_new);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        //设置位置


        if (y < (getWindowHeight() / 2)) {
            //上
            intertes_diog_new.setBackgroundResource(R.mipmap.intertes_diog_bg_top);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, y + 60);
        } else {
            //下
            intertes_diog_new.setBackgroundResource(R.mipmap.intertes_diog_bg_bottom);
            // The popup's height is measured here because it has not been laid out yet, so
            // getHeight would not give its size.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, y - getViewHeightOrWidth(inflate, "height") - 10);

        }

        //设置popWindow的背景颜色
        backgroundAlpha(0.7f);

    }

    /**
     * Measuring with UNSPECIFIED specs lets a view with no parent report its natural size. Only
     * the exact string "height" returns the height; any other value returns the width.
     */
    public int getViewHeightOrWidth(View view, String height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        if (height.equals("height"))
            return view.getMeasuredHeight();
        return view.getMeasuredWidth();
    }

    /**
     * The checklist is cleared first so it holds only the six boxes of this freshly inflated view;
     * otherwise the label listener and the confirm taps would also scan boxes from an earlier
     * popup.
     */
    private void initPopWindowChildView(View inflate, final int position, String recoDebugMsg) {
        checklist.clear();
        noInterest = (TextView) inflate.findViewById(R.id.interter_no_tx);
        distance_tv = (TextView) inflate.findViewById(R.id.interter_jvli_tx);
        noInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the checked labels with commas, e.g. "a,b"; the popup's clue id is sent.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < checklist.size(); i++) {
                    if (checklist.get(i).isChecked()) {
                        if (!TextUtils.isEmpty(stringBuffer)) {
                            stringBuffer.append(",");
                            stringBuffer.append(checklist.get(i).getText().toString());
                        } else {
                            stringBuffer.append(checklist.get(i).getText().toString());
                        }
                    }
                }
                // Marks the clue as not interested using the clueId stored by popwindow and the
                // row position captured for this popup, then restores the window alpha and closes
                // the popup.
                loseInterest(clueId, position);
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        // The distance text is shown only when distanceDesc is non-empty.
        if (TextUtils.isEmpty(distanceDesc)) {
            distance_tv.setVisibility(View.GONE);
        } else {
            distance_tv.setVisibility(View.VISIBLE);
            distance_tv.setText(distanceDesc);
        }
        // Tapping the distance text also marks the clue as not interested and closes the popup,
        // like the confirm label.
        distance_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(distance_tv.getText().toString());
                for (int i = 0; i < checklist.size(); i++) {
                    if (checklist.get(i).isChecked()) {
                        if (!TextUtils.isEmpty(stringBuffer)) {
                            stringBuffer.append(",");
                            stringBuffer.append(checklist.get(i).getText().toString());
                        } else {
                            stringBuffer.append(checklist.get(i).getText().toString());
                        }
                    }
                }
                loseInterest(clueId, position);
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        intertes_LL = inflate.findViewById(R.id.intertes_LL);
        intertes_LL1 = inflate.findViewById(R.id.intertes_LL1);
        intertes_LL2 = inflate.findViewById(R.id.intertes_LL2);
        intertes_CB = inflate.findViewById(R.id.intertes_CB);
        intertes_CB1 = inflate.findViewById(R.id.intertes_CB1);
        intertes_CB2 = inflate.findViewById(R.id.intertes_CB2);
        intertes_CB3 = inflate.findViewById(R.id.intertes_CB3);
        intertes_CB4 = inflate.findViewById(R.id.intertes_CB4);
        intertes_CB5 = inflate.findViewById(R.id.intertes_CB5);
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
        // Entries fill three rows of two boxes. An even index shows its row and hides the row's
        // second box with INVISIBLE, which keeps its space. The next odd index then makes that
        // second box visible. Example: three entries fill row 1 fully, show only the first box of
        // row 2, and leave row 3 untouched. Entries past the sixth are ignored by the default
        // case.
        interestList = getRecoDebugMsg(dataList.get(position).recoDebugMsg);
        if (interestList != null && interestList.size() > 0) {

            for (int i = 0; i < interestList.size(); i++) {
                switch (i) {
                    case 0:
                        intertes_LL.setVisibility(View.VISIBLE);
                        intertes_CB.setVisibility(View.VISIBLE);
                        intertes_CB1.setVisibility(View.INVISIBLE);
                        intertes_CB.setText(interestList.get(i).interest.toString());

                        break;
                    case 1:
                        intertes_CB1.setVisibility(View.VISIBLE);
                        intertes_CB1.setText(interestList.get(i).interest.toString());
                        break;
                    case 2:
                        intertes_LL1.setVisibility(View.VISIBLE);
                        intertes_CB2.setVisibility(View.VISIBLE);
                        intertes_CB3.setVisibility(View.INVISIBLE);
                        intertes_CB2.setText(interestList.get(i).interest.toString());
                        break;
                    case 3:
                        intertes_CB3.setVisibility(View.VISIBLE);
                        intertes_CB3.setText(interestList.get(i).interest.toString());
                        break;
                    case 4:
                        intertes_LL2.setVisibility(View.VISIBLE);
                        intertes_CB4.setVisibility(View.VISIBLE);
                        intertes_CB5.setVisibility(View.INVISIBLE);
                        intertes_CB4.setText(interestList.get(i).interest.toString());
                        break;
                    case 5:
                        intertes_CB5.setVisibility(View.VISIBLE);
                        intertes_CB5.setText(interestList.get(i).interest.toString());
                        break;
                    default:

                        break;
                }
            }
        }
    }


    /**
     * Returns the default display's height in pixels; it casts the context to Activity, so the
     * fragment must be attached.
     */
    private int getWindowHeight() {
        WindowManager wm = (WindowManager) ((Activity) getContext()).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        return height;
    }


    /**
     * Splits the text on commas into reason entries. An entry "a:b" becomes new Interest("b","a")
     * only if both parts are non-empty. An entry without a colon becomes new Interest(" ", entry),
     * and empty entries are skipped. A colon entry at index 6 or later ends parsing. Example:
     * "x:1,y,z:" gives Interest("1","x") and Interest(" ","y"); "z:" is dropped because its second
     * part is empty.
     */
    private List<Interest> getRecoDebugMsg(String split) {
        List<Interest> stringList = new ArrayList<>();
        if (split.contains(",")) {
            String[] split1 = split.split(",");
            for (int i = 0; i < split1.length; i++) {
                if (split1[i].contains(":")) {
                    if (i < 6) {
                        // Splitting with limit -1 keeps a trailing empty part, so "a:" yields an
                        // empty second part and is rejected instead of causing an index failure.
                        if (!TextUtils.isEmpty(split1[i].split(":", -1)[0]) && !TextUtils.isEmpty(split1[i].split(":", -1)[1])) {
                            stringList.add(new Interest(split1[i].split(":")[1], split1[i].split(":")[0]));
                        }
                    } else {
                        return stringList;
                    }
                } else if (!TextUtils.isEmpty

                        (split1[i])) {
                    stringList.add(new Interest(" ", split1[i]));
                }

            }
        } else {

            // A text with no comma is handled as a single entry, using the same colon rules.
            if (split.contains(":")) {
                if (!TextUtils.isEmpty(split.split(":", -1)[0]) && !TextUtils.isEmpty(split.split(":", -1)[1])) {
                    stringList.add(new Interest(split.split(":")[1], split.split(":")[0]));
                }
            } else {
                stringList.add(new Interest(" ", split));
            }
        }
        return stringList;
    }

    /**
     * Changes the alpha of the host activity's whole window, where 0.7 dims it while the popup is
     * up and 1 restores it. FLAG_DIM_BEHIND is added on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
        ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) getContext()).getWindow().setAttributes(lp);
    }

    /**
     * Reports a clue as not interesting. On result 0 the row at position is removed from both the
     * list and the adapter, if it still holds that clue.
     */
    private void loseInterest(String clueId, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("clueId", clueId);
        params.put("userAccount", userid);
        IRequest.get(getContext(), "/teldetoCellPhone/discovery/markNotInterestedClueByUserID.action", params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                Faxian_goumaixiansuoSM faxianGoumaixiansuoSM = GsonUtils.object(response, Faxian_goumaixiansuoSM.class);
                // A reply that cannot be parsed, or one with no code, shows the server message if
                // there is one and stops, so no row is removed.
                if (faxianGoumaixiansuoSM == null || faxianGoumaixiansuoSM.getCode() == null) {
                    if (faxianGoumaixiansuoSM != null && !TextUtils.isEmpty(faxianGoumaixiansuoSM.getMessage())) {
                        MSToast.show(getContext(), faxianGoumaixiansuoSM.getMessage());
                    }
                    return;
                }
                if (faxianGoumaixiansuoSM.result == 0) {
                    // The clue id at that index is checked again because the list may have changed
                    // while the request was in flight, and removing by index alone could drop a
                    // different clue.
                    if (position >= 0 && dataList.size() > position && TextUtils.equals(clueId, dataList.get(position).clueId)) {
                        dataList.remove(position);
                        mAdapter.removeItem(position);
                    }
                }
            }

            // Network failures are ignored here; the row stays and no message is shown.
            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * Request 1222 takes the city and coordinates from the result, with 0 when an extra is
     * missing, and reloads from page 1. Request 1228 removes the row last opened from the detail
     * screen, provided that index is still inside dataList.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1222 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                diqu = data.getStringExtra("city");
                longitude = data.getDoubleExtra("longitude", 0) + "";
                latitude = data.getDoubleExtra("latitude", 0) + "";
                pageIndex = 1;
                requestRecommend();
            }
        }
        if (1228 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (dataList.size() > position) {
                    dataList.remove(position);
                    mAdapter.removeItem(position);
                }

            }
        }
    }
}

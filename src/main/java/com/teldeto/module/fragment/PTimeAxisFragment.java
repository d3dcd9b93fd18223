/*
 * Shows a customer's timeline in a list with sticky headers, fetched by customer id from the
 * timeline endpoint. The customer and a clue_flag are read from the fragment arguments in
 * setContentView. Without a clue_flag the list loads on first show and on pull; otherwise loading
 * waits for an activity result or a hide/show change. Each successful reply has its type 5 entries
 * dropped and replaces the whole list. Tapping an entry builds a chat-record URL from that entry
 * and the user's token and opens it in U_VoiceH5Activity, and playback is stopped on pause.
 */
package com.teldeto.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.base.BaseFragment;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MediaPlayerUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.TimeAxisModel;
import com.teldeto.model.response.TimeAxisResponse;
import com.teldeto.module.adapter.PTimeAxisAdapter;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;
import com.teldeto.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PTimeAxisFragment extends BaseFragment {

    private SwipeRefreshLayout sr_timeaxis;
    private RecyclerView rv_timeaxis;

    /**
     * mData is the customer whose timeline is shown; every load is guarded on it being non-null
     * with a non-empty id, and result 10015 can replace it.
     */
    private CustomerModel mData;
    private PTimeAxisAdapter mAdapter;
    private Handler timeaxisHandler = new Handler();

    private List<TimeAxisModel> dateList = new ArrayList<>();
    private String clue_flag;

    @Override
    public int setContentView() {
        // The arguments must be set before the view is created, since a null Bundle from
        // getArguments would throw here.
        mData = getArguments().getParcelable("data");
        clue_flag = getArguments().getString("clue_flag");
        return R.layout.fragment_p_contacts_timeaxis;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void findIDs(View v) {
        sr_timeaxis = v.findViewById(R.id.sr_timeaxis);
        rv_timeaxis = v.findViewById(R.id.rv_timeaxis);
    }

    @Override
    public void initData() {
        // With a clue_flag present no first load is posted and no pull listener is set, so the
        // list stays empty until onActivityResult or onHiddenChanged loads it.
        if (TextUtils.isEmpty(clue_flag)) {
            initSwipRefresh();
        }
        initRecyclerView();
    }

    @Override
    public void onClick(View v) {

    }

    private void initSwipRefresh() {
        sr_timeaxis.setColorSchemeResources(R.color.bg_blue);
        // Without a usable customer id the spinner is turned straight back off and nothing is
        // requested.
        sr_timeaxis.post(new Runnable() {
            @Override
            public void run() {
                sr_timeaxis.setRefreshing(true);
                if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                    getTimeAxis();
                } else {
                    sr_timeaxis.setRefreshing(false);
                }
            }
        });
        // A pull reloads after a 500 ms delay on timeaxisHandler, with the same customer-id guard
        // as the first load.
        sr_timeaxis.setOnRefreshListener(() -> timeaxisHandler.postDelayed(() -> {
            sr_timeaxis.setRefreshing(true);
            if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                getTimeAxis();
            } else {
                sr_timeaxis.setRefreshing(false);
            }
        }, 500));
    }

    private void initRecyclerView() {
        rv_timeaxis.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));//线性布局
        rv_timeaxis.setHasFixedSize(true);
        rv_timeaxis.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new PTimeAxisAdapter(getActivity(), rv_timeaxis);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        rv_timeaxis.addItemDecoration(headersDecor);
        rv_timeaxis.setAdapter(mAdapter);
        mAdapter.setListener(new PTimeAxisAdapter.PTimeListener() {
            @Override
            public void ClickeItem(TimeAxisModel model, String wechattype) {
                // The query string is appended to talkerDetailUrl, or to the chat URL from
                // RequestPathConfig when that is empty.
                String url = (TextUtils.isEmpty(model.getTalkerDetailUrl()) ? RequestPathConfig.getWetChatUrl() : model.getTalkerDetailUrl())
                        + "?wechatId=" + Uri.encode(String.valueOf(model.getWechatId()))
                        + "&friendId=" + Uri.encode(String.valueOf(model.getTalker()))
                        + "&start=" + Uri.encode(String.valueOf(model.getStartTime()))
                        + "&end=" + Uri.encode(String.valueOf(model.getEndTime()))
                        + "&sensitiveWords=" + Uri.encode(String.valueOf(model.getSensitiveWord()))
                        + "&token=" + Uri.encode(String.valueOf(token))
                        + "&userId=" + Uri.encode(String.valueOf(userid))
                        + "&wechattype=" + Uri.encode(String.valueOf(wechattype));
                // Each parameter goes through String.valueOf and then Uri.encode, so a null field
                // is sent as the text "null", and characters such as & or spaces in values are
                // percent-escaped rather than breaking the query.
                Bundle bundle = new Bundle();
                bundle.putString("fileUrl", url);
                bundle.putString("title", "聊天记录");
                UIAppManager.start(getActivity(), U_VoiceH5Activity.class, bundle);
            }
        });
    }

    /**
     * 获取客户时间轴
     */
    private void getTimeAxis() {
        Map<String, String> map = new HashMap<>();
        // Callers check mData and its id first; only the customer id is sent.
        map.put("cusId", mData.getId());
        IRequest.post(getActivity(), "/teldetoCellPhone/timeline/getTimeline", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                sr_timeaxis.setRefreshing(false);
                TimeAxisResponse bean = GsonUtils.object(response, TimeAxisResponse.class);
                // Only a parsed reply with code "10000" and at least one entry changes the list;
                // an empty or failed reply keeps the entries already shown.
                if (bean != null && !TextUtils.isEmpty(bean.getCode()) && bean.getCode().equals("10000") && bean.getData() != null && bean.getData().size() > 0) {
                    List<TimeAxisModel> list = new ArrayList<>();
                    // obtainShowList filters the response list in place before it is copied into a
                    // new list for the adapter.
                    list.addAll(obtainShowList(bean.getData()));
                    dateList.clear();
                    // dateList is swapped for the list the adapter returns, so the clear above
                    // only empties the old instance.
                    dateList = mAdapter.resetData(list);
                    Log.d("teldetoEnterprisep", "-----------dateList.size()=" + dateList.size());
                }
            }

            @Override
            public void onError(String err) {
                sr_timeaxis.setRefreshing(false);
                // The server's error text is shown only while the fragment is attached to an
                // activity and the text is non-empty.
                if (getActivity() != null && !TextUtils.isEmpty(err)) {
                    Toast.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 去掉不必要的时间轴信息（类型 5）
     */
    private List<TimeAxisModel> obtainShowList(List<TimeAxisModel> source) {
        // Removal goes through the iterator so the list can shrink while it is walked; types [1,
        // 5, 3, 5] leave [1, 3], and the same list object is returned.
        Iterator<TimeAxisModel> iterator = source.iterator();
        while (iterator.hasNext()) {
            TimeAxisModel item = iterator.next();
            if (item.getTimeLineType().intValue() == 5) {
                iterator.remove();
            }
        }
        return source;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 10015 brings back a possibly different customer under "model" and reloads at once; a
            // result with no extras leaves the current customer in place.
            case 10015:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        mData = bundle.getParcelable("model");
                        if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                            getTimeAxis();
                        }
                    }
                }
                break;
            case 10016:
                if (resultCode == Activity.RESULT_OK) {
                    // 10016 keeps the current customer and reloads after one second on a fresh
                    // Handler.
                    if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getTimeAxis();
                            }
                        }, 1000);
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player is stopped only when it is playing, so audio does not keep running
        // after the screen is left.
        if (MediaPlayerUtils.getInstance().isPlaying()) {
            MediaPlayerUtils.getInstance().stop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is not checked, so the timeline reloads both when the fragment is hidden and when
        // it is shown again.
        if (mData != null && !TextUtils.isEmpty(mData.getId())) {
            getTimeAxis();
        }
    }
}

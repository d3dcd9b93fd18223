/*
 * Shows a customer's timeline in a RecyclerView with sticky headers, loading it from the
 * P_TIME_LINE endpoint by the customer id passed in the arguments. getTimeAxis is the one loader:
 * the initial post, pull-to-refresh, two activity results and hide/show changes all call it. Each
 * successful load filters the entries through obtainShowList before handing them to
 * PTimeAxisAdapter.resetData. Tapping an entry builds a chat-record URL and opens it in
 * U_VoiceH5Activity.
 */
package com.teldeto.enterprisep.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MediaPlayerUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.TimeAxisModel;
import com.teldeto.enterprisep.model.response.TimeAxisResponse;
import com.teldeto.enterprisep.module.adapter.PTimeAxisAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersDecoration;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PTimeAxisFragment extends BaseFragment {
    /**
     * Holds the list returned by mAdapter.resetData after each successful load; here it is
     * otherwise only cleared and logged.
     */
    private List<TimeAxisModel> dateList = new ArrayList<>();
    private SwipeRefreshLayout sr_timeaxis;
    private RecyclerView rv_timeaxis;

    private CustomerModel mData;
    private PTimeAxisAdapter mAdapter;
    /**
     * When this argument is non-empty, pull-to-refresh and the initial load are not set up, so
     * loads come only from onActivityResult or onHiddenChanged.
     */
    private String clue_flag;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private final Handler timeaxisHandler = new Handler();

    @Override
    public int setContentView() {
        // getArguments() must be non-null here; mData can still be null when no data parcelable
        // was passed, which every caller of getTimeAxis checks first.
        mData = getArguments().getParcelable("data");
        clue_flag = getArguments().getString("clue_flag");
        return R.layout.fragment_p_contacts_timeaxis;
    }

    @Override
    protected void findIDs(View v) {
        sr_timeaxis = v.findViewById(R.id.sr_timeaxis);
        rv_timeaxis = v.findViewById(R.id.rv_timeaxis);
    }

    @Override
    public void initData() {
        if(TextUtils.isEmpty(clue_flag)){
            initSwipRefresh();
        }
        initRecyclerView();
    }

    private void initSwipRefresh() {
        sr_timeaxis.setColorSchemeResources(R.color.bg_blue);
        // Posting defers the spinner and the first load until the view is laid out; with no
        // customer id the spinner is switched off again at once.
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
        sr_timeaxis.setOnRefreshListener(() -> {
            // Each pull waits 500 ms on timeaxisHandler before reloading, or stops the spinner
            // when there is no customer id.
            timeaxisHandler.postDelayed(() -> {
                sr_timeaxis.setRefreshing(true);
                if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                    getTimeAxis();
                } else {
                    sr_timeaxis.setRefreshing(false);
                }
            }, 500);
        });
    }

    private void initRecyclerView() {
        rv_timeaxis.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_timeaxis.setHasFixedSize(true);
        rv_timeaxis.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new PTimeAxisAdapter(getActivity(), rv_timeaxis);
        // The decoration takes its header data from mAdapter, so it must wrap the same adapter
        // instance that is set on the list.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        rv_timeaxis.addItemDecoration(headersDecoration);
        rv_timeaxis.setAdapter(mAdapter);
        mAdapter.setListener(new PTimeAxisAdapter.PTimeListener() {
            @Override
            public void ClickeItem(TimeAxisModel model, String wechatType) {
                // The chat parameters are appended as a query string to the detail URL, or to the
                // fixed WeChat URL from RequestPathConfig when there is none.
                String chatUrl = "";
                if (!TextUtils.isEmpty(model.getTalkerDetailUrl())) {
                    chatUrl = model.getTalkerDetailUrl();
                } else {
                    chatUrl = RequestPathConfig.getWetChatUrl();
                }
                // Each value passes through String.valueOf, so a null becomes the text null, and
                // then through Uri.encode, so characters such as & or spaces cannot split the
                // query. token and userid are inherited from BaseFragment.
                chatUrl = chatUrl + "?" + "wechatId=" + Uri.encode(String.valueOf(model.getWechatId())) + "&friendId=" + Uri.encode(String.valueOf(model.getTalker())) + "&start=" + Uri.encode(String.valueOf(model.getStartTime())) + "&end=" + Uri.encode(String.valueOf(model.getEndTime())) + "&sensitiveWords=" + Uri.encode(String.valueOf(model.getSensitiveWord())) + "&token=" + Uri.encode(String.valueOf(token))+"&userId=" + Uri.encode(String.valueOf(userid))+"&wechattype=" + Uri.encode(String.valueOf(wechatType));
                Bundle bundle = new Bundle();
                bundle.putString("fileUrl", chatUrl);
                bundle.putString("title", "聊天记录");
                UIAppManager.start(getActivity(), U_VoiceH5Activity.class, bundle);
            }
        });
    }

    /**
     * Posts cusId to P_TIME_LINE; both callbacks stop the spinner, but only a response with code
     * 10000 and at least one entry replaces the list, so an empty or failed load keeps the rows
     * already shown.
     */
    private void getTimeAxis() {
        Map<String, String> params = new HashMap<>();
        params.put("cusId", mData.getId());
        IRequest.post(getActivity(), RequestPathConfig.P_TIME_LINE, params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                sr_timeaxis.setRefreshing(false);
                TimeAxisResponse response = GsonUtils.object(result, TimeAxisResponse.class);
                if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000") && response.getData() != null && response.getData().size() > 0) {
                    List<TimeAxisModel> temp = new ArrayList<>();
                    // obtainShowList removes entries from response.getData() itself; the copy in
                    // temp is what the adapter receives.
                    temp.addAll(obtainShowList(response.getData()));
                    dateList.clear();
                    // dateList is replaced by whatever list resetData returns, not the one cleared
                    // above.
                    dateList = mAdapter.resetData(temp);
                    Log.d("teldetoEnterprisep","-----------dateList.size()="+dateList.size());
                }
            }

            @Override
            public void onError(String errors) {
                sr_timeaxis.setRefreshing(false);
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Removes, in place, every entry whose timeline type is 5 and returns the same list; for
     * example types [1, 5, 2, 5] become [1, 2]. The iterator's remove avoids the
     * ConcurrentModificationException that removing from the list inside the loop would raise.
     */
    private List<TimeAxisModel> obtainShowList(List<TimeAxisModel> data) {
        List<TimeAxisModel> list = data;
        Iterator<TimeAxisModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            TimeAxisModel model = iterator.next();
            if (model.getTimeLineType() == 5) {
                iterator.remove();
            }
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10015 takes a replacement customer from the model extra and reloads at once when
        // it has an id; a non-null result Intent is expected here.
        if (requestCode == 10015) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    mData = extras.getParcelable("model");
                    if (mData != null) {
                        if (!TextUtils.isEmpty(mData.getId())) {
                            getTimeAxis();
                        }
                    }
                }
            }
        } else if (requestCode == 10016) {
            if (resultCode == Activity.RESULT_OK) {
                if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                    // Request 10016 keeps the current customer and reloads after 1000 ms on the
                    // main looper.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getTimeAxis();
                        }
                    }, 1000);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop is only called while the shared MediaPlayerUtils instance reports that it is
        // playing.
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

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void setListener() {

    }
}

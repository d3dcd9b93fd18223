/*
 * Shows a customer's follow-up screen: a RecyclerView driven by GenjinAdapter, whose list holds a
 * blank header entry at index 0 followed by timeline entries fetched from the server. The customer
 * model arrives through setCustomerData; once the view exists, that call re-runs initData and
 * setListener, which rebuild the adapter and both popups. Choosing a progress or saving a remark
 * updates mData, caches it, writes a sync record with a status code and asks for the timeline
 * again after a delay. The fragment registers on EventBus in initData and unregisters in
 * onDestroyView, so the delete-customer event is only received while the view exists.
 */
package com.teldeto.newitem.tongxunlu.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.refactoring.AppCusUploadUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.model.bean.ProgressesModel;
import com.teldeto.model.bean.TimeAxisModel;
import com.teldeto.model.response.TimeAxisResponse;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.tongxunlu.detail.adapter.GenjinAdapter;
import com.teldeto.newitem.tongxunlu.xiaoshou.dialog.XiaoShouPopup;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.wode.persion.PersionEditPopup;
import com.teldeto.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenjinFragment extends BaseImmerBarFragment {

    private RecyclerView mSwipeTarget;
    private GenjinAdapter genjinAdapter;
    private CustomerModel mData; //客户详情数据
    private XiaoShouPopup xiaoShoudialog;
    public PersionEditPopup editDialog;
    /**
     * Set to true once setContentView has run, and never reset in this class; setCustomerData uses
     * it to decide whether the views exist and initialisation can be repeated.
     */
    private boolean isShow = false;
    /**
     * Outer receiver for voice-play taps forwarded from the adapter; while it is null those taps
     * are ignored.
     */
    private GenjinAdapter.ClickVoicePlayListener playListener;
    /**
     * Shared with the adapter and changed in place by getTimeAxis; index 0 always holds an empty
     * TimeAxisModel, and server entries follow it.
     */
    private List<TimeAxisModel> showList;

    public void setPlayListener(GenjinAdapter.ClickVoicePlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public int setContentView() {
        isShow = true;
        return R.layout.fragment_detail_genjin;
    }

    @Override
    protected void findIDs(View v) {
        mSwipeTarget = (RecyclerView) v.findViewById(R.id.swipe_target);
    }

    @Override
    protected void initData() {
        // The check matters because initData can run again through setCustomerData, and EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        super.initData();
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        genjinAdapter = new GenjinAdapter(getActivity());
        mSwipeTarget.setAdapter(genjinAdapter);
        xiaoShoudialog = new XiaoShouPopup(getActivity());
        editDialog = new PersionEditPopup(getActivity());
        editDialog.setType("客户备注");
        // Without customer data, only the empty adapter and the popups are built; a later
        // setCustomerData call fills them in.
        if (mData != null) {
            genjinAdapter.setCustomerData(mData);
            xiaoShoudialog.setTypeLeixing(10, mData);
            hiddenTimeLine();
            // The timeline is requested only when PhoneUtil.hiddenTimeline() is false; otherwise
            // the list keeps just its placeholder entry.
            if (!PhoneUtil.hiddenTimeline()) {
                getTimeAxis();
            }
        }
    }

    //隐藏时间轴
    private void hiddenTimeLine() {
        // A fresh list is created on every call, so a repeated initData hands the adapter a new
        // list that contains only the placeholder.
        showList = new ArrayList<>();
        showList.add(new TimeAxisModel());
        genjinAdapter.setShowList(showList);
    }

    //获取时间轴数据
    public void getTimeAxis() {
        // This repeats the check from initData because the method is public and is also called
        // from the popup callbacks and from onActivityResult.
        if (PhoneUtil.hiddenTimeline()) return;
        // The request is posted 100 ms later on the Looper of the calling thread, so this method
        // must be called from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, String> mapdata = new HashMap<>();
                // mData is read when the delayed task runs, not when it was scheduled, so the id
                // sent is whatever model is current at that moment.
                mapdata.put("cusId", mData.getId());
                IRequest.post(getActivity(), "/teldetoCellPhone/timeline/getTimeline", mapdata).execute(new RequestListener() {

                    @Override
                    public void onSuccess(String object) {
                        TimeAxisResponse response = GsonUtils.object(object, TimeAxisResponse.class);
                        // The list is rebuilt only when the code equals "10000" and the data is
                        // non-empty: it is cleared, the placeholder is added again, then the
                        // server entries follow, so 3 entries give 4 rows. Matching but empty data
                        // leaves the list as it was and sends no refresh; any other code or an
                        // unparseable body only refreshes the current list.
                        if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                showList.clear();
                                showList.add(new TimeAxisModel());
                                showList.addAll(response.getData());
                                genjinAdapter.notifyDataSetChanged();
                            }
                        } else {
                            genjinAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String object) {
                        genjinAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, 100);


    }

    @Override
    protected void setListener() {
        super.setListener();
        // Picking a progress stores its id on the customer, redraws the adapter, caches the model,
        // writes the status-4 sync record, broadcasts, and asks for the timeline again 500 ms
        // later.
        xiaoShoudialog.setListener(new XiaoShouPopup.XiaoShouListener() {
            @Override
            public void XiaoShouClick(ProgressesModel.DataBean data) {
                mData.setProgress(data.getId());
                genjinAdapter.setCustomerData(mData);
                UtilsCustomer.cacheCustomerInfo(mData);
                updateProgress();
                SendBroadcast.sendAll(getActivity());

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getTimeAxis();
                    }
                }, 500);

            }
        });
        // The adapter takes separate listener types through overloaded setListener calls; this one
        // handles the progress row and the add-remark row, and the PTimeListener set below handles
        // chat-record taps.
        genjinAdapter.setListener(new GenjinAdapter.GenJinListener() {
            @Override
            public void jinduClick() {
                xiaoShoudialog.showXiaoShouPop();
            }

            @Override
            public void addRemark() {
                editDialog.showPersonPop();
            }
        });
        genjinAdapter.setPlayListener(new GenjinAdapter.ClickVoicePlayListener() {
            @Override
            public void play(TimeAxisModel timmodel) {
                if (playListener != null) {
                    playListener.play(timmodel);
                }
            }
        });
        genjinAdapter.setListener(new GenjinAdapter.PTimeListener() {
            @Override
            public void wechatclickeItem(TimeAxisModel timmodel, String type) {
                // An item without a talker detail URL opens the fixed URL from RequestPathConfig
                // with no query string. Otherwise every query value goes through String.valueOf,
                // so a null becomes the text "null", and then through Uri.encode. token and userid
                // are inherited fields.
                String url = "";
                if (TextUtils.isEmpty(timmodel.getTalkerDetailUrl())) {
                    url = RequestPathConfig.getWetChatUrl();
                } else {
                    url = timmodel.getTalkerDetailUrl() + "?wechatId=" + Uri.encode(String.valueOf(timmodel.getWechatId())) + "&friendId=" + Uri.encode(String.valueOf(timmodel.getTalker())) + "&start=" + Uri.encode(String.valueOf(timmodel.getStartTime()))
                            + "&end=" + Uri.encode(String.valueOf(timmodel.getEndTime())) + "&sensitiveWords=" + Uri.encode(String.valueOf(timmodel.getSensitiveWord())) + "&token=" + Uri.encode(String.valueOf(token)) + "&userId=" + Uri.encode(String.valueOf(userid)) + "&wechattype=" + Uri.encode(String.valueOf(type));
                }
                // The URL and a fixed title are handed to U_VoiceH5Activity through the bundle
                // keys "fileUrl" and "title".
                Bundle bd = new Bundle();
                bd.putString("fileUrl", url);
                bd.putString("title", "聊天记录");
                UIAppManager.start(getActivity(), U_VoiceH5Activity.class, bd);
            }
        });
        editDialog.setListner(new PersionEditPopup.EditListner() {
            @Override
            public void dialogClick(String key, String value) {
                // Only the key equal to the type given to editDialog in initData is handled.
                if (key.equals("客户备注")) {
                    mData.setRemark(value);
                    genjinAdapter.setCustomerData(mData);
                    UtilsCustomer.cacheCustomerInfo(mData);
                    CustomerSynchroModel model = new CustomerSynchroModel(mData);
                    // The sync record is written with status 6 in all cases, but the upload is
                    // started only when the network is available.
                    model.setStatus(6);
                    UtilsCustomer.synchroCacheCustomerInfo(model);
                    if (NetworkUtils.isAvailable()) {
                        AppCusUploadUtils.statusJump(6);
                    }

                    // The timeline is requested again 700 ms after the remark is saved.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getTimeAxis();
                        }
                    }, 700);
                }
            }
        });

    }

    //更新进度
    private void updateProgress() {
        // The sync record is built from the current mData, so the caller must store the new
        // progress first, as XiaoShouClick does.
        CustomerSynchroModel model = new CustomerSynchroModel(mData);
        model.setStatus(4);
        UtilsCustomer.synchroCacheCustomerInfo(model);
        if (NetworkUtils.isAvailable()) AppCusUploadUtils.statusJump(4);
    }


    /**
     * Delivered on the main thread. Every String event reaches this method, but only
     * APPConfig.DELCUSTOMER broadcasts and closes the hosting activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delCustomer(String tag) {
        if (!TextUtils.isEmpty(tag) && tag.equals(APPConfig.DELCUSTOMER)) {
            TeldeToLog.e("输出打印是否需要根据规则删除这个客户");
            SendBroadcast.sendAll(YunApp.mContext);
            getActivity().finish();
        }
    }

    /**
     * If the view does not exist yet (isShow is false), the model is only stored. Otherwise
     * initData and setListener run again, rebuilding the adapter and popups and requesting the
     * timeline.
     */
    public void setCustomerData(CustomerModel mData) {
        this.mData = mData;
        if (isShow) {
            this.initData();
            this.setListener();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register in initData; unregistering stops delete events from
        // reaching the detached fragment.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10016 with RESULT_OK is handled: mData is replaced by the serialized
        // "model" extra, which assumes a non-null intent, and then the timeline is requested
        // again.
        if (requestCode == 10016 && resultCode == Activity.RESULT_OK) {
            mData = (CustomerModel) data.getSerializableExtra("model");
            genjinAdapter.setCustomerData(mData);
            getTimeAxis();
        }
    }
}

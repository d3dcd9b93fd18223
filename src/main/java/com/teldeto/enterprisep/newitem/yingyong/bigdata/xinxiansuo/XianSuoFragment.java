/*
 * Shows a pull-to-refresh list of recommended leads fetched from the server and reacts to row taps
 * by dialling, offering a choice of numbers, or marking a lead. initData builds the RecyclerView,
 * the adapter and the dialogs and registers a receiver for call-ended broadcasts. setListener
 * wires the refresh and adapter callbacks and uses tuikehuAdapter, so it must run after initData.
 * A refresh clears the list and calls loadData, and on a success code initShezhiShuju gives the
 * new list to the adapter. dataBea remembers the lead last chosen for a call so the receiver can
 * act on it when a call ends, and onDestroyView unregisters that receiver.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.widget.DividerItemDecoration;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.response.TuiJianKeHuResponse;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XianSuoFragment extends BaseImmerBarFragment implements TuiJianDialog.TuiJianListener, View.OnClickListener {
    private TextView mTvRight;
    private LLMediumTextView mTvTitle;
    private ImageView mIvRight;
    private ImageView mIvWushuju;
    private RecyclerView mSwipeTarget;
    private SmartRefreshLayout mSwipeToLoadLayout;
    private TuikehuAdapter tuikehuAdapter;
    private KehuPhoneDialog popKehuPhone;
    private TuiJianMoreDialog moreDialog;
    /**
     * Starts empty and is replaced by the server's list in initShezhiShuju. From then on it is the
     * same object the adapter holds, so clearing it on refresh also empties the adapter.
     */
    private List<TuiJianKeHuResponse.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void findIDs(View view) {
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        mTvTitle = (LLMediumTextView) view.findViewById(R.id.tv_title);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        mIvWushuju = (ImageView) view.findViewById(R.id.iv_wushuju);
        mSwipeTarget = (RecyclerView) view.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SmartRefreshLayout) view.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_xiansuokehu;
    }

    @Override
    public void initData() {
        mTvTitle.setText("推荐新线索");
        mIvRight.setVisibility(View.GONE);

        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), 1,
                ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));
        tuikehuAdapter = new TuikehuAdapter(getActivity());

        mSwipeTarget.setAdapter(tuikehuAdapter);

        popKehuPhone = new KehuPhoneDialog(getActivity());
        moreDialog = new TuiJianMoreDialog(getActivity());
        initBroadcast();

    }


    /**
     * Sends the lead's id with contactTag "7", matching the value dianjiKehuListener has just set
     * locally. Both callbacks are empty, so the local mark stays whether or not the request
     * succeeds, and the user sees no result.
     */
    private void loadKongHao(TuiJianKeHuResponse.DataBean dataBea) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("token", token);
        map.put("customerId", dataBea.getId());
        map.put("contactTag", "7");


        IRequest.get(getActivity(), RequestPathConfig.DAKEHU_CONTACTTAG, map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Parses the response with Gson. Only the code "000000" leads to initShezhiShuju; any other
     * code shows the server's message, and a request error shows a network toast.
     */
    private void loadData() {

        IRequest.get(getActivity(), RequestPathConfig.DAKEHU_CUSTOMER).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                TuiJianKeHuResponse tuiJianKeHu = GsonUtils.object(result, TuiJianKeHuResponse.class);
                if (tuiJianKeHu.get_code().equals("000000")) {
                    initShezhiShuju(tuiJianKeHu.get_data());
                } else {
                    MSToast.show(getActivity(), tuiJianKeHu.get_msg());
                }
            }

            @Override
            public void onError(String msg) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Points the fragment's list and the adapter's list at the same object. The right-hand header
     * takes the first lead's update time and falls back to its distribution time when the update
     * time is null or empty. An empty list shows the no-data image and a toast instead.
     */
    private void initShezhiShuju(List<TuiJianKeHuResponse.DataBean> data) {
        dataBeanList = data;
        tuikehuAdapter.setData(data);
        if (data.size() > 0) {
            mIvWushuju.setVisibility(View.GONE);
            TuiJianKeHuResponse.DataBean dataBean = dataBeanList.get(0);
            String updateTime1 = dataBean.getUpdateTime();
            String updateTime2 = dataBean.getDistributionTime();
            mTvRight.setText(!TextUtils.isEmpty(updateTime1) ? updateTime1 : updateTime2);
        } else {
            mIvWushuju.setVisibility(View.VISIBLE);
            MSToast.show(getActivity(), "暂无数据推送");
        }
    }


    /**
     * Starts the refresh layout's animation, which in turn runs the OnRefreshListener set in
     * setListener.
     */
    public void loadListRefresh() {
        mSwipeToLoadLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void setListener() {

        // The list is cleared and redrawn before the request so old rows disappear at once.
        // finishRefresh runs straight after the asynchronous loadData call is started.
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataBeanList.clear();
                tuikehuAdapter.notifyDataSetChanged();
                loadData();
                mSwipeToLoadLayout.finishRefresh();
            }
        });


        tuikehuAdapter.setLister(new TuikehuAdapter.RecycleLister() {
            @Override
            public void itemClicker(TuiJianKeHuResponse.DataBean dataBean) {
                // Stored before dialling so the call-ended receiver knows which lead's number to
                // pass to delXianSuo.
                dataBea = dataBean;
                // Several comma-separated numbers open the phone dialog with the split array so
                // the user can choose one. A single number is wrapped in a CustomerModel with data
                // type 5 and dialled directly, with a tag made of "bigData-" plus the person's
                // name.
                if (dataBean.getTelephone().contains(",")) {
                    String[] phones = dataBean.getTelephone().split(",");
                    popKehuPhone.setDataBean(dataBean);
                    popKehuPhone.setList(phones);
                    popKehuPhone.show();
                } else {
                    CustomerModel data = new CustomerModel();
                    data.setCustomerName(dataBean.getLegalPerson());
                    data.setCellPhone(dataBean.getTelephone());
                    data.setCompany(dataBean.getComName());
                    data.setPosition(dataBean.getPosition());
                    data.setDataType(5);
                    CallUtils.callWithBigDataPhone(getActivity(), dataBean.getTelephone(), dataBean.getComName(), true, dataBean.getId(), "no", data, "bigData-" + dataBean.getLegalPerson());
                }
            }

            @Override
            public void dianjiKehuListener(int i, TuiJianKeHuResponse.DataBean dataBean) {
                // Sets contactTag2 to 7, which makes the adapter show the checked image after the
                // redraw, then sends the same tag to the server.
                dataBean.setContactTag2(7);
                dataBeanList.set(i, dataBean);
                tuikehuAdapter.notifyDataSetChanged();
                loadKongHao(dataBean);
            }

            @Override
            public void moreClickerListener(View v, int i, TuiJianKeHuResponse.DataBean dataBean) {
                // The offsets 30 and -50 shift the popup relative to the tapped anchor view.
                moreDialog.showAsDropDown(v, 30, -50); //作为pop出现的地方

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onItemClicker(int type) {
        // Only type 10 has an effect: the whole current lead list is put into the bundle under
        // "data" and LianxuWaiActivity is started with it.
        Bundle bundle = new Bundle();
        if (type == 10) {
            bundle.putSerializable("data", (Serializable) dataBeanList);
            UIAppManager.start(this, LianxuWaiActivity.class, bundle);
        }
    }


    /*监听广播*/

    /**
     * 电话结束广播接收者
     */
    private BroadcastReceiver endCalrevicer;
    private TuiJianKeHuResponse.DataBean dataBea;//记录电话接收中的bian

    /**
     * Registers on the application context for the "com.teldeto.call.ended" action. Each broadcast
     * passes the telephone of the last lead chosen for calling to UtilsCustomer.delXianSuo, and
     * does nothing if no lead has been chosen yet.
     */
    private void initBroadcast() {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("com.teldeto.call.ended");
        endCalrevicer = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("teldetoEnterprisep", "---------APp广播接收" + intent.getStringExtra("imei"));
                if (dataBea != null) {
                    UtilsCustomer.delXianSuo(dataBea.getTelephone());
                }

            }
        };
        YunApp.mContext.registerReceiver(endCalrevicer, intentfilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips unregistering when initBroadcast never ran; unregistering uses the
        // same application context the receiver was registered on.
        if (endCalrevicer != null) {
            YunApp.mContext.unregisterReceiver(endCalrevicer);
        }

    }
}

/*
 * Shows a list of recommended new leads fetched from a remote customer endpoint, with a
 * pull-to-refresh layout and an empty-state image. The refresh listener clears the list and calls
 * loadData; a successful response replaces the adapter data and sets the header time text. Tapping
 * an item either opens a phone-choice dialog, when the number field holds several comma-separated
 * numbers, or dials the single number directly. The tapped item is kept in dataBea so that the
 * call-ended broadcast receiver can delete cached records with that phone. The receiver is
 * registered in initData and unregistered in onDestroyView.
 */
package com.teldeto.newitem.yingyong.bigdata.xinxiansuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.joe.greendao.CustomerCacheModelDao;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.widget.DividerItemDecoration;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.response.TuiJianKeHuResponse;
import com.teldeto.mylibrary.swipetoloadlayout.OnRefreshListener;
import com.teldeto.mylibrary.swipetoloadlayout.SwipeToLoadLayout;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *@describe:客户推送
 */
public class XianSuoFragment extends BaseImmerBarFragment implements TuiJianDialog.TuiJianListener, View.OnClickListener {
    private RecyclerView mSwipeTarget;
    private TuikehuAdapter tuikehuAdapter;
    private ImageView mIvWushuju;
    private SwipeToLoadLayout mSwipeToLoadLayout;
    private ImageView mIvRight;
    private TextView mTvRight;
    private LLMediumTextView mTvTitle;

    private TuiJianMoreDialog moreDialog;
    private KehuPhoneDialog popKehuPhone;
    /**
     * Last item whose phone entry was tapped; the call-ended receiver reads it to decide which
     * cached records to delete.
     */
    private TuiJianKeHuResponse.DataBean dataBea;
    /**
     * Taken from the application-wide session when the fragment is constructed; only the broadcast
     * receiver uses it.
     */
    private CustomerCacheModelDao customerCacheModelDao = YunApp.daoSession.getCustomerCacheModelDao();

    private BroadcastReceiver endCalrevicer;
    /**
     * Starts empty; initShezhiShuju replaces it with the response list, which the refresh, mark
     * and more-menu handlers then act on.
     */
    private List<TuiJianKeHuResponse.DataBean>dataBeanList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_xiansuokehu;
    }

    @Override
    protected void findIDs(View view) {
        mTvRight = (TextView) view.findViewById(R.id.tv_right);
        mTvTitle = (LLMediumTextView) view.findViewById(R.id.tv_title);
        mIvRight = (ImageView) view.findViewById(R.id.iv_right);
        mIvWushuju = (ImageView) view.findViewById(R.id.iv_wushuju);
        mSwipeTarget = (RecyclerView) view.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    public void initData() {
        mTvTitle.setText("推荐新线索");
        mIvRight.setVisibility(View.GONE);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));
        tuikehuAdapter = new TuikehuAdapter(getActivity());
        mSwipeTarget.setAdapter(tuikehuAdapter);
        popKehuPhone = new KehuPhoneDialog(getActivity());
        moreDialog = new TuiJianMoreDialog(getActivity());
        initBroadcast();
    }


    /**
     * 维护是否有效
     * @param dataBean
     */
    private void loadKongHao(TuiJianKeHuResponse.DataBean dataBean){
        // userid and token come from the base fragment; contactTag 7 matches the value set locally
        // by setContactTag2(7) in dianjiKehuListener.
        Map<String,String>map=new HashMap<>();
        map.put("userId",userid);
        map.put("token",token);
        map.put("customerId",dataBean.getId());
        map.put("contactTag","7");
        // Both callbacks are empty, so the tag already shown on the list stays even if the server
        // call fails.
        IRequest.get(getActivity(), "https://reference.api.example/bigDataReferenceApi/customer/contactTag", map).execute1(new RequestListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void loadData() {
        IRequest.get(getActivity(), "https://reference.api.example/bigDataReferenceApi/customer").execute(
                new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        TuiJianKeHuResponse uiJianKeHuResponse = GsonUtils.object(result, TuiJianKeHuResponse.class);
                        // Only code "000000" counts as success; any other code shows the server
                        // message and leaves the list as the refresh cleared it.
                        if (uiJianKeHuResponse.get_code().equals("000000")) {
                            initShezhiShuju(uiJianKeHuResponse.get_data());
                        } else {
                            MSToast.show(getActivity(), uiJianKeHuResponse.get_msg());
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                }
        );
    }

    /**
     * 切换界面刷新数据
     */
    public void loadListRefresh(){
        // Lets a host screen restart the refresh when the user switches back to this page; in the
        // shown code loadData is only called from the refresh listener.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    private void initShezhiShuju(List<TuiJianKeHuResponse.DataBean> dataBean) {
        // Keeps the response list itself, so later index-based updates and the serialized list
        // passed to LianxuWaiActivity refer to this same data.
        dataBeanList = dataBean;
        tuikehuAdapter.setData(dataBean);
        if(dataBean.size()>0){
            mIvWushuju.setVisibility(View.GONE);
            TuiJianKeHuResponse.DataBean dataBean2 = dataBeanList.get(0);
            // The header shows the first item's updateTime, or its distributionTime when
            // updateTime is null or empty; for example, updateTime "" with a set distributionTime
            // shows the distributionTime.
            mTvRight.setText(!TextUtils.isEmpty(dataBean2.getUpdateTime())?dataBean2.getUpdateTime():dataBean2.getDistributionTime());
        }else {
            // An empty response shows the placeholder image and a toast.
            mIvWushuju.setVisibility(View.VISIBLE);
            MSToast.show(getActivity(),"暂无数据推送");
        }
    }

    @Override
    protected void setListener() {
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the old items before the request; because loadData is asynchronous, the
                // spinner is stopped right after the request starts rather than when it finishes.
                dataBeanList.clear();
                tuikehuAdapter.notifyDataSetChanged();
                loadData();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });

        tuikehuAdapter.setLister(new TuikehuAdapter.RecycleLister() {
            @Override
            public void itemClicker(TuiJianKeHuResponse.DataBean dataBean) {
                //联系电话
                dataBea = dataBean;
                // "a,b" splits into two numbers for the user to pick in the dialog; a single
                // number is dialed straight away with a customer record of data type 5.
                if (dataBean.getTelephone().contains(",")) {
                    String strings[] = dataBean.getTelephone().split(",");
                    popKehuPhone.setDataBean(dataBean);
                    popKehuPhone.setList(strings);
                    popKehuPhone.show();
                } else {
                    CustomerModel customerModel = new CustomerModel();
                    customerModel.setCustomerName(dataBean.getLegalPerson());
                    customerModel.setCellPhone(dataBean.getTelephone());
                    customerModel.setCompany(dataBean.getComName());
                    customerModel.setPosition(dataBean.getPosition());
                    customerModel.setDataType(5);
                    CallUtils.callDashuju(getActivity(), dataBean.getTelephone(), true, dataBean.getId(), "no", customerModel, "bigData-" + dataBean.getLegalPerson());
                }
            }

            @Override
            public void dianjiKehuListener(int i, TuiJianKeHuResponse.DataBean dataBean1) {
                // The adapter position i is used directly as the index into dataBeanList, so the
                // two must stay in the same order.
                dataBean1.setContactTag2(7);
                dataBeanList.set(i,dataBean1);
                tuikehuAdapter.notifyDataSetChanged();
                //维护是否有效
               loadKongHao(dataBean1);
            }

            @Override
            public void moreClickerListener(View view ,int i, TuiJianKeHuResponse.DataBean dataBean) {
                // The item and position are not used; the same menu instance is shown under the
                // tapped view, shifted by 30 and -50.
                moreDialog.showAsDropDown(view, 30, -50);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClicker(int i) {
        Bundle bundle = new Bundle();

        // Only menu choice 10 acts: it passes the whole current list under key "data" to
        // LianxuWaiActivity.
        if (i == 10){
            bundle.putSerializable("data", (Serializable) dataBeanList);
            UIAppManager.start(this, LianxuWaiActivity.class,bundle);
        }
    }


    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        // The receiver is registered on the application context, so it outlives the fragment's
        // view unless onDestroyView unregisters it.
        filter.addAction("com.teldeto.call.ended");
        endCalrevicer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("teldetoEnterprisep", "---------APp广播接收" + intent.getStringExtra("imei"));
                // Nothing is deleted before any item has been tapped; otherwise every cached
                // record whose CellPhone equals the tapped item's telephone is removed in one
                // transaction.
                if (dataBea != null) {
                   //成功拨打电话后从未通话记录数据表中删除对应的数据
                    customerCacheModelDao.deleteInTx(customerCacheModelDao.queryBuilder().where(CustomerCacheModelDao.Properties.CellPhone
                            .eq(dataBea.getTelephone())).build().forCurrentThread().list());
                }
            }
        };
        YunApp.mContext.registerReceiver(endCalrevicer, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that is destroyed before initData has created the receiver.
        if (endCalrevicer != null) {
            YunApp.mContext.unregisterReceiver(endCalrevicer);
        }
    }

    @Override
    public void initImmersionBar() {

    }
}

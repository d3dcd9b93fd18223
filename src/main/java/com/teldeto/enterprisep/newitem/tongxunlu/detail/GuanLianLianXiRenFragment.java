/*
 * Shows the contacts linked to one plan customer and lets the user open, call, edit or delete
 * them. setCustomerData stores the customer id and type, and findIDs builds the list; whichever
 * runs second starts showGuanLianData. That method shows the cached list for the id at once, then,
 * when online, asks the server and replaces both the cache and the list. Row actions arrive
 * through the adapter callbacks: a delete goes through PromptDialog, whose confirm posts the
 * delete request and reloads the list. An EventBus string posted elsewhere also reloads it;
 * registration happens in initData and is undone in onDestroyView.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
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
import com.teldeto.enterprisep.model.bean.GuanLianLianXiRenModel;
import com.teldeto.enterprisep.model.bean.GuanlianDelCustomerModel;
import com.teldeto.enterprisep.model.bean.GuanlianListData;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.module_phone.activity.NewPCreateContactsActivity;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.login.PromptDialog;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter.GuanLianAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's row-action callback and the confirmation dialog's callback, so both report
 * back to this fragment.
 */
public class GuanLianLianXiRenFragment  extends BaseImmerBarFragment implements GuanLianAdapter.CallBack,PromptDialog.CallBack{
    GuanLianAdapter guanLianAdapter;
    RecyclerView mSwipeTarget;

    public static String planCustomerId = "";
    /**
     * Id of the plan customer whose links are shown. It is null until setCustomerData runs, it
     * keys the local cache, and it is sent in every list, delete and edit request. An empty value
     * blocks the network load.
     */
    String planCustomerIds;
    private List<GuanlianListData> mData;
    private final int pageIndex = 1;
    private final int pageSize = 6;
    /**
     * An empty value means an ordinary customer. Any other value makes calls carry the "gonghai"
     * tag, and the value is handed to the adapter.
     */
    String gonghaiType = "";
    /**
     * Set from the server's total on each successful load, while ListTotalnum holds the number of
     * rows actually returned.
     */
    int Totalnum = 0;
    int ListTotalnum = 0;
    public static int type;
    /**
     * Holds the most recent delete confirmation dialog; a new one is made for each delete tap.
     */
    PromptDialog promptDialog;

    /**
     * The arguments bundle is empty, so the customer data must come through setCustomerData.
     */
    public static GuanLianLianXiRenFragment newInstance() {

        Bundle args = new Bundle();

        GuanLianLianXiRenFragment fragment = new GuanLianLianXiRenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void findIDs(View v) {
        mSwipeTarget = (RecyclerView)v.findViewById(R.id.swipe_target);
        // Separates the rows with the line_1dp_di drawable.
        mSwipeTarget.addItemDecoration(new DividerItemDecoration(getActivity(),1,
                ContextCompat.getDrawable(getActivity(), R.drawable.line_1dp_di)));
        // The adapter has to exist before showGuanLianData runs, because bindData passes the rows
        // to it.
        guanLianAdapter = new GuanLianAdapter(getActivity());
        mSwipeTarget.setAdapter(guanLianAdapter);
        // the detail may hand over the customer before this view exists
        if (planCustomerIds != null) {
            showGuanLianData();
        }
    }

    /**
     * Stores the plan customer id and type, then loads only if findIDs has already created the
     * list. A call made earlier only stores the values, and findIDs loads them.
     */
    public void setCustomerData(String planCustomerId,String tupe,String customerSource,String tag){
        planCustomerIds = planCustomerId;
        gonghaiType = tupe;
        Log.e("teldetoEnterprisep",getClass().getSimpleName() + " 打印数据 "+planCustomerId+"---"+tupe+"----"+customerSource+"----"+tag);
        showCustomerShuJu();
    }

    /**
     * mSwipeTarget is null until findIDs has run, and showGuanLianData would fail on it then; in
     * that case findIDs starts the load later instead.
     */
    private void showCustomerShuJu() {
        if(mSwipeTarget != null){
            showGuanLianData();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Needed so refreshData receives posted strings; it is paired with the unregister in
        // onDestroyView.
        registerEventBus();

    }

    /**
     * Only the exact string 删除关联人 reloads the list; null, empty or any other string is ignored.
     * The reload runs 500 ms later on a Handler made on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(final String msg) {
        Log.e("teldetoEnterprisep","接收 eventbus 的信息    "+msg);
        if (!TextUtils.isEmpty(msg)) {
            if(msg.equals("删除关联人")){
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       getinitGuanLianList();
                   }
               },500);

            }
        }
    }




    @Override
    public int setContentView() {
        return R.layout.fragment_detail_guanlian;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //反注册事件
        unregisterEventBus();
    }

    /**
     * Cache first, network second: offline, the user still sees the last list fetched for this id.
     * The layout manager is set again on each call.
     */
    private void showGuanLianData() {
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A null result, as when nothing is cached for the id, leaves the adapter's current rows
        // untouched until the server answers.
        mData = UtilsCustomer.GetGuanLianCustomerInfo(planCustomerIds);
        if (mData != null) {
            bindData();
        }
        // With no network only the cached rows are shown, and no error appears.
        if (NetworkUtils.isAvailable()) {
            getinitGuanLianList();
        }
    }

    private void bindData() {
        guanLianAdapter.setGuanLianData(mData,this,gonghaiType);
    }

    private void getinitGuanLianList() {
        // No id means there is nothing to ask for, so the call is a no-op.
        if(TextUtils.isEmpty(planCustomerIds)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("planCustomerId", planCustomerIds);
        IRequest.post(getActivity(), RequestPathConfig.getRelationContactsList, map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        GuanLianLianXiRenModel model = GsonUtils.object(response, GuanLianLianXiRenModel.class);
                        // Only code "10000" counts as success; any other code leaves the list,
                        // totals and cache as they were.
                        if (model.getCode().equals("10000")) {
                            mData = model.getData().getList();
                            Totalnum = model.getData().getTotal();
                            ListTotalnum = mData.size();
                            // Caches before binding, so the next showGuanLianData for this id
                            // starts from this list.
                            UtilsCustomer.cacheGuanLianCustomerInfo(mData,planCustomerIds);
                            bindData();
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A failed request leaves whatever list is on screen and only shows a
                        // toast.
                        MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                    }
                });
    }

    /**
     * Needs the network; offline it shows a toast and opens nothing. Both guanlianId and
     * customerId carry the linked contact's id, while relationContactsId carries the plan customer
     * id.
     */
    @Override
    public void OnItemClicked(GuanlianListData model, int position) {
        if (!NetworkUtils.isAvailable()) {
            MSToast.showCenter("当前网络不可用，请切换网络重试！！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("number",model.getCellPhone());
        bundle.putInt("GuanlianType",0);
        bundle.putString("relationContactsId",planCustomerIds);
        bundle.putString("guanlianId",model.getId());//需要传关联人的id
        bundle.putString("customerId",model.getId());//需要传关联人的id
        UIAppManager.start(getActivity(), PContactsDetailsActivity.class,bundle);

    }

    /**
     * The two calls differ only in the source tag: "gonghai" when gonghaiType is non-empty,
     * otherwise null.
     */
    @Override
    public void OnItemCallClicked(GuanlianListData model, int position) {
        if(!TextUtils.isEmpty(gonghaiType)){
            CallUtils.callWithGuanLianPhone(getActivity(), model.getCellPhone(), model.getCustomerName(), model.getId(), "gonghai", null);
        }else {
            CallUtils.callWithGuanLianPhone(getActivity(), model.getCellPhone(), model.getCustomerName(), model.getId(), null, null);
        }
    }

    /**
     * A type of 1 asks for confirmation through PromptDialog, with this fragment as its callback
     * so DialogConfirm does the delete. Any other type opens the row in the edit form.
     */
    @Override
    public void OnItemDelectClicked(GuanlianListData model, int position,int type) {
        if(type == 1){
            promptDialog = new PromptDialog(getActivity(),5,this,model);
            promptDialog.showProPop();
        }else {
            getAddGuanLian(setCustomerModelData(model));
        }
    }

    /**
     * Copies the row into the CustomerModel that the edit form takes. Fields the row does not
     * carry are set to "" or null rather than left at their defaults.
     */
    private CustomerModel setCustomerModelData(GuanlianListData model){
        CustomerModel customerModel = new CustomerModel();
        customerModel.setId(model.getId());
        customerModel.setCustomerName(model.getCustomerName());
        customerModel.setCellPhone(model.getCellPhone());
        customerModel.setCompany(model.getCompany());
        customerModel.setComAdress(model.getComAdress());
        customerModel.setEmail(model.getEmail());
        customerModel.setComType(model.getComType());
        customerModel.setMainProduce(model.getMainProduce());
        customerModel.setQq(model.getQq());
        customerModel.setWechatID(model.getWechatID());
        customerModel.setPosition(model.getPosition());
        customerModel.setIndustry(model.getIndustry());
        customerModel.setCreatedTime(model.getCreatedTime());
        customerModel.setCreateTimeStr("");
        customerModel.setRemark(model.getRemark());
        customerModel.setCallRemark("");
        customerModel.setBookingTime("");
        customerModel.setLastAction("");
        customerModel.setCompanyCode(model.getCompanyCode());
        customerModel.setUserId("");
        customerModel.setActState(model.getActState());
        customerModel.setClueId("");
        customerModel.setPlanId("");
        customerModel.setPlanName("");
        customerModel.setUserName(model.getUserName());
        customerModel.setCallActionId("");
        customerModel.setLastActionTime(model.getLastActionTime());
        customerModel.setProgress(model.getProgress());
        customerModel.setCustomerSource(model.getCustomerSource());
        customerModel.setActionType(model.getActionType());
        customerModel.setBirthday(model.getBirthday());
        customerModel.setReception("");
        customerModel.setTelephone(model.getTelephone());
        customerModel.setFax("");
        customerModel.setGender(model.getGender());
        customerModel.setMsgState(null);
        customerModel.setUserKey(model.getUserKey());
        customerModel.setMajor(null);
        customerModel.setQixinMatch(null);
        customerModel.setRegistCapi(model.getRegistCapi());
        customerModel.setOperName(model.getOperName());
        customerModel.setCustLevel(model.getCustLevel());
        customerModel.setComInfo(model.getComInfo());
        customerModel.setEconKind(model.getEconKind());
        customerModel.setScope(model.getScope());
        customerModel.setEmployeesNum(model.getEmployeesNum());
        customerModel.setUserHeadImg(null);
        customerModel.setFollowTime(model.getFollowTime());
        customerModel.setNameSort(null);
        customerModel.setPlanCustomerId(model.getPlanCustomerId());
        customerModel.setEditorID(model.getEditorID());
        customerModel.setEditorName(model.getEditorName());
        customerModel.setSmsContent(null);
        customerModel.setCallId(null);
        customerModel.setCustomValues(model.getCustomValues());
        customerModel.setGroups(null);
        customerModel.setVersion(null);
        return customerModel;
    }

    /**
     * Opens NewPCreateContactsActivity with type 8 and the plan customer id. The contact travels
     * as a Parcelable under "data" inside a nested bundle, and the result comes back under request
     * code 10016.
     */
    private void getAddGuanLian(CustomerModel model) {
        Intent intent = new Intent();
        intent.putExtra("type", 8);
        intent.putExtra("planCustomerId", planCustomerIds);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", model);
        intent.putExtra("bundle", bundle);
        intent.setClass(getActivity(), NewPCreateContactsActivity.class);
        startActivityForResult(intent, 10016);
    }

    /**
     * Deletes one linked contact: a one-element id list goes with the plan customer id. The
     * dialog's type is not used. A "10000" reply reloads the list from the server, and any other
     * reply or an error leaves it unchanged.
     */
    @Override
    public void DialogConfirm(int type, String id) {
        List<String> data = new ArrayList<>();
        data.add(id);
        GuanlianDelCustomerModel model = new GuanlianDelCustomerModel(planCustomerIds,data);
        IRequest.post(getActivity(), RequestPathConfig.delRelationContacts, model)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        BaseResponse baseResponse = GsonUtils.object(response, BaseResponse.class);
                        if (baseResponse.getCode().equals("10000")) {
                          getinitGuanLianList();
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Cancelling needs no work, so the list stays as it is.
     */
    @Override
    public void DialogCancel(int type) {

    }
}

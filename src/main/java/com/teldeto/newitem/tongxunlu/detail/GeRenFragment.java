/*
 * Shows one personal customer's details in three lists. bindData builds label/value rows for the
 * basic list from the field names in cusMap plus text-type custom fields. It builds a second list
 * of follow-up, timestamp and status rows, whose first entries depend on
 * PhoneUtil.hideUserEditor(). updateBindWeChat asks the server for the WeChat accounts bound to
 * the customer's cell phone and fills the third list. The bindwechat flag set by that request
 * chooses which activity a click on mLlGuanlian opens, and a RESULT_OK return from either activity
 * refetches the bindings. A new model can also arrive as the "model" extra for request code 10016.
 */
package com.teldeto.newitem.tongxunlu.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomFieldValue;
import com.teldeto.model.bean.CustomerDetailRankSM;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.response.WeChatFriendsVM;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.tongxunlu.bindwechat.GuanWeChatActivity;
import com.teldeto.newitem.tongxunlu.bindwechat.YiBindWechatActivity;
import com.teldeto.newitem.tongxunlu.detail.adapter.GeRenAapter;
import com.teldeto.newitem.tongxunlu.detail.adapter.GeRenQitaAapter;
import com.teldeto.newitem.tongxunlu.detail.adapter.GeRenWeChatAapter;
import com.teldeto.newitem.tools.UIAppManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @describe 个人客户详情
 */

public class GeRenFragment extends BaseImmerBarFragment implements View.OnClickListener {

    private CustomerModel mData;
    private VerScroListView mLvJinben;
    private VerScroListView mLvWechat;
    private VerScroListView mLvOther;
    private GeRenAapter gerenAdapter;
    private GeRenQitaAapter qitaAapter;
    private GeRenWeChatAapter weChatAapter;
    private LinearLayout mLlGuanlian;
    private LinearLayout mLlWechat;
    /**
     * Holds 1 only after the latest request returned code "10000" with at least one account; any
     * other reply or an error sets it back to 0. The request is asynchronous, so a click made
     * before the reply arrives still sees 0.
     */
    private int bindwechat = 0;

    /**
     * Its values are the model field names that bindData turns into rows, and the entry order sets
     * the row order.
     */
    private Map<Integer, String> cusMap = AppFunctionUtils.getPersionSuoyoushuju();
    /**
     * Set in setContentView. setCustomerData re-runs initData only when this is true.
     */
    private boolean isShow = false;


    @Override
    public int setContentView() {
        isShow = true;
        return R.layout.fragment_detail_geren;
    }

    @Override
    protected void findIDs(View view) {
        mLvJinben = (VerScroListView) view.findViewById(R.id.lv_jinben);
        mLvWechat = (VerScroListView) view.findViewById(R.id.lv_wechat);
        mLvOther = (VerScroListView) view.findViewById(R.id.lv_other);
        mLlGuanlian = (LinearLayout) view.findViewById(R.id.ll_guanlian);
        mLlWechat = (LinearLayout) view.findViewById(R.id.ll_wechat);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mLlGuanlian.setOnClickListener(this);
    }

    /**
     * Does nothing until a model is set. It passes the cell phone as "phone" and the customer id
     * as "planId".
     */
    @Override
    public void onClick(View v) {
        if (mData == null) {
            return;
        }
        Bundle params = new Bundle();
        if (v.getId() == R.id.ll_guanlian) {
            params.putString("phone", mData.getCellPhone());
            params.putString("planId", mData.getId());
            // With no known binding, GuanWeChatActivity opens with request 1227; otherwise
            // YiBindWechatActivity opens with request 1228. onActivityResult matches both codes.
            if (bindwechat == 0) {
                UIAppManager.start(getActivity(), GuanWeChatActivity.class, params, 1227);
            } else {
                UIAppManager.start(getActivity(), YiBindWechatActivity.class, params, 1228);
            }
        }
    }


    /**
     * Creates fresh adapters on every call, so each setCustomerData after the layout exists
     * replaces all three lists rather than adding to them. Nothing in this class makes mLlWechat
     * visible again after it is hidden here.
     */
    @Override
    protected void initData() {
        super.initData();
        gerenAdapter = new GeRenAapter(getActivity());
        mLvJinben.setAdapter(gerenAdapter);
        qitaAapter = new GeRenQitaAapter(getActivity());
        mLvOther.setAdapter(qitaAapter);
        weChatAapter = new GeRenWeChatAapter(getActivity());
        mLvWechat.setAdapter(weChatAapter);
        mLlWechat.setVisibility(View.GONE);
        // The WeChat request is sent only when binding happens, so the customer's phone is
        // available for it.
        if (cusMap != null && cusMap.entrySet().size() > 0) {
            if (mData != null) {
                bindData();
                updateBindWeChat();
            }
        }
    }


    /**
     * 更新绑定微信
     */
    private void updateBindWeChat() {

        Map<String, String> params = new HashMap<>();
        params.put("phone", mData.getCellPhone());
        IRequest.post(getActivity(), "/teldetoCellPhone/bindingWX/getBindingWechat", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // Parses the whole reply as a WeChatFriendsVM. The flag and the list change only
                // on a code of "10000" with non-empty data.
                WeChatFriendsVM vm = GsonUtils.object(response, WeChatFriendsVM.class);
                if (vm.getCode().equals("10000")) {
                    if (vm.getData() != null && vm.getData().size() > 0) {
                        bindwechat = 1;
                        bindWeCahtData(vm.getData());
                    } else {
                        bindwechat = 0;
                    }
                } else {
                    bindwechat = 0;
                }
            }

            @Override
            public void onError(String e) {
                bindwechat = 0;
            }
        });


    }

    /**
     * 绑定微信数据
     *
     * @param data
     */
    private void bindWeCahtData(List<WeChatFriendsVM.WeChatDataBean> data) {
        // Runs only when accounts were found. An empty reply leaves the adapter with the accounts
        // it had before.
        weChatAapter.setWeChatDataBeans(data);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // Each cusMap value is compared with every field name, so a row appears only for a known
        // name whose field is non-empty. Two entries with the same value produce two identical
        // rows.
        Set<Map.Entry<Integer, String>> entries = cusMap.entrySet();

        List<CustomerDetailRankSM> lists = new ArrayList<>();

        for (Map.Entry<Integer, String> entry : entries) {
            if (entry.getValue().equals("email") && !TextUtils.isEmpty(mData.getEmail())) {
                lists.add(new CustomerDetailRankSM("邮箱", mData.getEmail()));
            }
            if (entry.getValue().equals("qq") && !TextUtils.isEmpty(mData.getQq())) {
                lists.add(new CustomerDetailRankSM("QQ", mData.getQq()));
            }
            if (entry.getValue().equals("wechatID") && !TextUtils.isEmpty(mData.getWechatID())) {
                lists.add(new CustomerDetailRankSM("微信", mData.getWechatID()));
            }
            if (entry.getValue().equals("birthday") && !TextUtils.isEmpty(mData.getBirthday())) {
                lists.add(new CustomerDetailRankSM("生日", mData.getBirthday()));
            }
            if (entry.getValue().equals("gender") && !TextUtils.isEmpty(mData.getGender())) {
                lists.add(new CustomerDetailRankSM("性别", mData.getGender()));
            }
            if (entry.getValue().equals("groups") && !TextUtils.isEmpty(mData.getGroups())) {
                // A group value of "1" is shown as 客户; any other value is shown unchanged.
                if (mData.getGroups().equals("1")) {
                    lists.add(new CustomerDetailRankSM("群组", "客户"));
                } else {
                    lists.add(new CustomerDetailRankSM("群组", mData.getGroups()));
                }
            }
            if (entry.getValue().equals("cellPhone") && !TextUtils.isEmpty(mData.getCellPhone())) {
                lists.add(new CustomerDetailRankSM("手机号", mData.getCellPhone()));
            }
            if (entry.getValue().equals("position") && !TextUtils.isEmpty(mData.getPosition())) {
                lists.add(new CustomerDetailRankSM("职位", mData.getPosition()));
            }
        }
        if (!TextUtils.isEmpty(mData.getCustomValues())) {//处理自定义字段
            // The custom values are parsed as a JSON array of CustomFieldValue. Only entries of
            // type 0 with a non-empty value list become rows, labelled by getFn(). Any exception
            // drops all custom rows but keeps the fixed-field rows already added.
            try {
                Gson gs = new Gson();

                List<CustomFieldValue> customFieldValues = gs.fromJson(mData.getCustomValues(), new TypeToken<List<CustomFieldValue>>() {
                }.getType());
                if (customFieldValues != null && customFieldValues.size() > 0) {

                    for (CustomFieldValue vlues : customFieldValues) {
                        if (vlues.getV() != null && vlues.getV().size() > 0) {
                            if (vlues.getType() == 0) {
                                // Every [ and ] in the list's toString is removed, including any
                                // inside the values themselves, so a list printed as [red, blue]
                                // becomes red, blue.
                                String s = vlues.getV().toString();
                                s = s.replace("[", "");
                                s = s.replace("]", "");
                                lists.add(new CustomerDetailRankSM(vlues.getFn(), s));
                            }
                        }

                    }
                }


            } catch (Exception e) {

            }
        }
        TeldeToLog.e("输出一下最终数据" + lists.size() + lists.toString());
        setShuJuData(lists);


        //下面是其他客户数据
        List<CustomerDetailRankSM> lists1 = new ArrayList<>();
        // A hideUserEditor() result of null or 0 adds the follow-up row and then the editor row, 1
        // adds only the editor row, 2 adds only the follow-up row, and 3 or any other value adds
        // neither. The method is called again for each comparison.
        if (PhoneUtil.hideUserEditor() == null || PhoneUtil.hideUserEditor() == 0) {
            showGenJin(lists1, mData);
            showXieZuo(lists1, mData);
        } else if (PhoneUtil.hideUserEditor() == 1) {
            showXieZuo(lists1, mData);
        } else if (PhoneUtil.hideUserEditor() == 2) {
            showGenJin(lists1, mData);
        } else if (PhoneUtil.hideUserEditor() == 3) {

        }


        // The timestamp and source rows follow the person rows, each added only when non-empty.
        if (!TextUtils.isEmpty(mData.getLastActionTime())) {
            lists1.add(new CustomerDetailRankSM("上次联系时间", mData.getLastActionTime()));
        }
        if (!TextUtils.isEmpty(mData.getCreatedTime())) {
            lists1.add(new CustomerDetailRankSM("创建时间", mData.getCreatedTime()));
        }
        if (!TextUtils.isEmpty(mData.getCustomerSource())) {
            lists1.add(new CustomerDetailRankSM("数据来源", mData.getCustomerSource()));
        }
        // This row is always added: any non-empty last action counts as 已沟通, and an empty one as
        // 未沟通.
        if (!TextUtils.isEmpty(mData.getLastAction())) {
            lists1.add(new CustomerDetailRankSM("沟通状态", "已沟通"));
        } else {
            lists1.add(new CustomerDetailRankSM("沟通状态", "未沟通"));
        }


        TeldeToLog.e("输出一下最终数据" + lists1.size() + lists1.toString());
        setOtherData(lists1);


    }


    /**
     * Always stores the model. After setContentView it also rebuilds the adapters and refetches
     * the WeChat bindings through initData.
     */
    public void setCustomerData(CustomerModel data) {
        this.mData = data;
        if (isShow) {
            initData();
        }

    }


    /**
     * Hands the basic-detail rows to the adapter created in initData, so it must run after
     * initData.
     */
    private void setShuJuData(List<CustomerDetailRankSM> lists) {
        gerenAdapter.setCusSMSLists(lists);
    }

    /**
     * Hands the second list of rows to qitaAapter, which also comes from initData.
     */
    private void setOtherData(List<CustomerDetailRankSM> lists1) {
        qitaAapter.setCusSMSLists(lists1);
    }

    /**
     * 显示协作人
     *
     * @param lists1
     * @param mOaSignAttachmentModelList
     */
    private void showXieZuo(List<CustomerDetailRankSM> lists1, CustomerModel mOaSignAttachmentModelList) {
        // Adds the editor row only when the editor name is non-empty.
        if (!TextUtils.isEmpty(mOaSignAttachmentModelList.getEditorName())) {
            lists1.add(new CustomerDetailRankSM("协作人", mOaSignAttachmentModelList.getEditorName()));
        }

    }


    /**
     * 跟进人
     *
     * @param lists1
     * @param mOaSignAttachmentModelList
     */
    private void showGenJin(List<CustomerDetailRankSM> lists1, CustomerModel mOaSignAttachmentModelList) {
        // Adds the follow-up person row only when the user name is non-empty.
        if (!TextUtils.isEmpty(mOaSignAttachmentModelList.getUserName())) {
            lists1.add(new CustomerDetailRankSM("跟进人", mOaSignAttachmentModelList.getUserName()));

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return from either WeChat activity refetches the bindings, so bindwechat and
        // the WeChat list reflect the change.
        if (requestCode == 1227 && resultCode == Activity.RESULT_OK) {
            updateBindWeChat();
        } else if (requestCode == 1228 && resultCode == Activity.RESULT_OK) {
            updateBindWeChat();
        } else if (requestCode == 10016 && resultCode == Activity.RESULT_OK) {
            // Replaces the model and rebuilds the two detail lists. It does not refetch the WeChat
            // bindings and does not check cusMap.
            mData = (CustomerModel) data.getSerializableExtra("model");
            bindData();
        }

    }
}

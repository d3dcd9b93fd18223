/*
 * Shows a customer's personal details in three list sections (basic fields, bound WeChat friends,
 * and other info) and lets the user open a screen to bind or view the customer's WeChat. Data
 * comes in through setCustomerData, which can run before or after the views exist; both it and
 * initData call showGeRenData, which does nothing until both the views and the model are present.
 * showGeRenData runs bindData, which fills the basic list off the main thread and the other-info
 * list at once, then updateBindWeChat, which posts a request and sets bindwechat. onClick uses
 * bindwechat to choose which WeChat screen to open, and onActivityResult refreshes the WeChat list
 * when either of those screens returns.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CusWeChatListRes;
import com.teldeto.enterprisep.model.bean.CustomFieldValue;
import com.teldeto.enterprisep.model.bean.CustomerDetailRankSM;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.model.response.WeChatFriendsVM;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.GuanWeChatActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.YiBindWechatActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter.GeRenAapter;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter.GeRenQitaAapter;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter.GeRenWeChatAapter;
import com.teldeto.enterprisep.newitem.tongxunlu.fenbu.NavMapActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class GeRenFragment extends BaseImmerBarFragment implements View.OnClickListener {

    private VerScroListView mLvJinben;
    private VerScroListView mLvWechat;
    private VerScroListView mLvOther;
    /**
     * Current customer, set by setCustomerData or replaced in onActivityResult; rendering is
     * skipped while it is null.
     */
    private CustomerModel mData;
    private GeRenAapter gerenAdapter;
    private GeRenWeChatAapter weChatAapter;
    private GeRenQitaAapter qitaAapter;
    /**
     * Its keys are matched against CustomerModel's declared field names in bindData, and each key
     * and value is passed into the row built for a matching field; row order follows this map's
     * iteration order, not field order.
     */
    private final Map<String, String> cusMap = AppFunctionUtils.getPersionSuoyoushuju();
    /**
     * Rows shown in the basic list; item clicks index into it, and it stays null until the first
     * background build finishes.
     */
    private List<CustomerDetailRankSM> newSMsLists;
    private LoadingPopupView loadingPopup;
    /**
     * Only the value 0 matters: it adds extra arguments when opening the bind screens and extra
     * parameters on the older bind-query path.
     */
    private int guanlianType = -1;
    private String tasktype;
    private String gongHaiType = "";
    private String gonghaiId = "";
    private RelativeLayout mRlWexin;
    private LinearLayout mLLWeChat;
    private LinearLayout mLlOther;
    private LinearLayout mLlGuanlian;
    /**
     * 0 or 1, written only by updateBindWeChat's callbacks; onClick opens the bind screen with
     * request code 1227 for 0 and the bound-list screen with 1228 for 1.
     */
    private int bindwechat = 0; //没有微信绑定


    /**
     * The arguments bundle is empty; all customer data arrives later through setCustomerData.
     */
    public static GeRenFragment newInstance() {
        Bundle bundle = new Bundle();
        GeRenFragment fragment = new GeRenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void findIDs(View view) {
        mLvJinben = view.findViewById(R.id.lv_jinben);
        mLvWechat = view.findViewById(R.id.lv_wechat);
        mLvOther = view.findViewById(R.id.lv_other);
        mLlGuanlian = view.findViewById(R.id.ll_guanlian);
        mRlWexin = view.findViewById(R.id.rl_weixin);
        mLLWeChat = view.findViewById(R.id.ll_wechat);
        mLlOther = view.findViewById(R.id.ll_other);
    }

    @Override
    protected void initData() {
        super.initData();
        initDataAdapter();
        setGrenListener();

        // Visibility rules: when PhoneUtil.isApp() the whole WeChat row is hidden; otherwise the
        // WeChat section hides if the text-hiding flag is on or WeChat is not to be shown, and the
        // person-info flag hides both the WeChat and other sections.
        if (PhoneUtil.isApp()) {
            mRlWexin.setVisibility(View.GONE);
        } else {
            if (PhoneUtil.isHiddenWeChatText()) {
                mLLWeChat.setVisibility(View.GONE);
            } else {
                if (!PhoneUtil.isShowWeChat()) {
                    mLLWeChat.setVisibility(View.GONE);//隐藏微信
                }
            }
            if (PhoneUtil.hide_customerdetail_persioninfo()) {
                mLLWeChat.setVisibility(View.GONE);
                mLlOther.setVisibility(View.GONE);
            }
        }
        // The association row is clickable only when gongHaiType is empty; setCustomerData applies
        // the same rule if it runs after the views exist.
        if (TextUtils.isEmpty(gongHaiType)) {
            mLlGuanlian.setOnClickListener(this);
        }
        showGeRenData();
    }

    /**
     * Adapters are created once and reused, so calling this again rebinds the same instances to
     * the lists.
     */
    private void initDataAdapter() {
        if (gerenAdapter == null) {
            gerenAdapter = new GeRenAapter(getActivity());
        }
        if (weChatAapter == null) {
            weChatAapter = new GeRenWeChatAapter(getActivity());
        }
        if (qitaAapter == null) {
            qitaAapter = new GeRenQitaAapter(getActivity());
        }
        mLvJinben.setAdapter(gerenAdapter);
        mLvOther.setAdapter(qitaAapter);
        mLvWechat.setAdapter(weChatAapter);
    }

    /**
     * Guards against being called before findIDs or before setCustomerData; whichever of initData
     * and setCustomerData runs last does the real work.
     */
    private void showGeRenData() {
        if (mLvJinben == null || mData == null)
            return;
        // If both are set, gonghaiId wins because it is applied second: tasktype "t" with
        // gonghaiId "" gives the adapter "tddd", but gonghaiId "g" overrides it to "g".
        if (!TextUtils.isEmpty(tasktype)) {
            gerenAdapter.setGonghaiId(tasktype + "ddd");
        }

        if (!TextUtils.isEmpty(gonghaiId)) {
            gerenAdapter.setGonghaiId(gonghaiId);
        }
        bindData();
        updateBindWeChat();
    }

    /**
     * Stores every argument before rendering; tabRequest is only logged.
     */
    public void setCustomerData(CustomerModel mData, int guanlianType, String gonghaiId, String gongHaiType, String tabRequest, String tasktype) {
        this.mData = mData;
        this.guanlianType = guanlianType;
        this.gongHaiType = gongHaiType;
        this.gonghaiId = gonghaiId;
        this.tasktype = tasktype;
        // Null until findIDs has run; in that case initData attaches the listener instead.
        if (mLlGuanlian != null) {
            mLlGuanlian.setOnClickListener(TextUtils.isEmpty(gongHaiType) ? this : null);
            mLlGuanlian.setClickable(TextUtils.isEmpty(gongHaiType));
        }
        Log.e("teldetoEnterprisep", getClass().getSimpleName() + " 打印数据 " + (mData != null) + "---" + guanlianType + "--- " + gonghaiId + "---" + gongHaiType + "  ----  " + tabRequest + "----" + tasktype);
        showGeRenData();
    }

    /**
     * Needs findIDs first, since it attaches to mLvJinben.
     */
    private void setGrenListener() {
        mLvJinben.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match newSMsLists because setShuJuData passes that same list to the
                // adapter; only rows whose key is "7" open the map screen, with the row value as
                // the address.
                CustomerDetailRankSM verify_dingwei = newSMsLists.get(position);
                if (verify_dingwei.getKeyDuan().equals("7")) {
                    String address = verify_dingwei.getValue();
                    Bundle bundle = new Bundle();
                    bundle.putString("adress", address);
                    UIAppManager.start(getActivity(), NavMapActivity.class, bundle);
                }
            }
        });
        mLvJinben.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                CustomerDetailRankSM customerSm = newSMsLists.get(position);
                // Copies the value only for the "cellPhone" row with non-empty text; returning
                // false leaves the long press unconsumed.
                if (!TextUtils.isEmpty(customerSm.getKeyDuan()) && customerSm.getKeyDuan().equals("cellPhone")) { //复制手机号码
                    if (!TextUtils.isEmpty(customerSm.getValue())) {
                        AppFunctionUtils.copyNumber(getActivity(), customerSm.getValue());
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_guanlian:
                // mData must be non-null here; the row listener is only attached from initData or
                // setCustomerData, and both paths expect a customer to be shown.
                Bundle arguments = new Bundle();
                arguments.putString("phone", mData.getCellPhone());
                arguments.putString("planId", mData.getId());
                // When guanlianType is 0 the bind screens also receive guanlianType 2.
                if (guanlianType == 0) {
                    arguments.putInt("guanlianType", 2);
                }
                // Which screen opens depends on the last result of updateBindWeChat; before its
                // response arrives bindwechat is still 0.
                if (bindwechat == 0) {
                    //没有绑定
                    UIAppManager.start(getActivity(), GuanWeChatActivity.class, arguments, 1227);

                } else {
                    //已绑定
                    UIAppManager.start(getActivity(), YiBindWechatActivity.class, arguments, 1228);
                }
                break;
        }
    }

    /**
     * Disables the association row while the query runs so it cannot be fired twice, and
     * re-enables it on both success and error.
     */
    private void getUserWeChatList(Bundle arguments) {

        mLlGuanlian.setEnabled(false);
        if (loadingPopup == null) {
            // One loading popup is built lazily and reused; back press does not close it, so only
            // the callbacks dismiss it.
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getActivity()).dismissOnBackPressed(false).asLoading("正在查询，请等待...").show();
        } else {
            loadingPopup.show();
        }

        Map<String, String> map = new HashMap<>();
        // Posts an empty parameter map; the bind screen opens with request code 1227 only if the
        // code is "10000" and the data list is non-empty, otherwise the same toast is shown.
        IRequest.post(getActivity(), RequestPathConfig.QUERYUSERWECHATLIST, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String requestString) {
                loadingPopup.dismiss();
                mLlGuanlian.setEnabled(true);
                CusWeChatListRes cusWeChatListRes = GsonUtils.object(requestString, CusWeChatListRes.class);
                if (cusWeChatListRes.getCode().equals("10000")) {
                    if (cusWeChatListRes.getData() != null && cusWeChatListRes.getData().size() > 0) {
                        UIAppManager.start(getActivity(), GuanWeChatActivity.class, arguments, 1227);
                    } else {
                        MSToast.showCenter("您的微信未曾登录过任何工作手机，系统不能识别您的微信好友！");
                    }
                } else {
                    MSToast.showCenter("您的微信未曾登录过任何工作手机，系统不能识别您的微信好友！");
                }
            }

            @Override
            public void onError(String requestString) {
                loadingPopup.dismiss();
                mLlGuanlian.setEnabled(true);
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");

            }
        });
    }

    /**
     * Re-queries the customer's WeChat bindings, sets bindwechat and refreshes the WeChat list; it
     * runs after each render and after the bind screens return.
     */
    private void updateBindWeChat() {
        Map<String, String> map = new HashMap<>();
        if (mData == null) return;
        String url;
        if (RequestConfig.isNewBindWeChat) {
            url = RequestPathConfig.QUERYBINDWECHATFRIENDS;
        } else {
            url = RequestPathConfig.GETBINDINGWECHAT;
        }
        // The branch follows the URL chosen above: the newer query always sends phone and
        // planCustomerId, the older one sends phone and adds customerType "2" and planCustomerId
        // only when guanlianType is 0.
        if (url.contains(RequestPathConfig.QUERYBINDWECHATFRIENDS)) {
            map.put("phone", mData.getCellPhone());
            map.put("planCustomerId", mData.getId());//主键id
        } else {
            map.put("phone", mData.getCellPhone());
            if (guanlianType == 0) {
                map.put("customerType", "2");//线索
                map.put("planCustomerId", mData.getId());//主键id
            }
        }
        IRequest.post(getActivity(), url, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String requestString) {
                WeChatFriendsVM weChatFriendsVM = GsonUtils.object(requestString, WeChatFriendsVM.class);
                // A non-empty list sets bindwechat to 1 and shows it, and an empty list clears the
                // adapter; on another code or a network error only the flag drops to 0 and the
                // adapter keeps its previous rows.
                if (weChatFriendsVM.getCode().equals("10000")) {
                    if (weChatFriendsVM.getData() != null && weChatFriendsVM.getData().size() > 0) {
                        bindwechat = 1;
                        bindWeCahtData(weChatFriendsVM.getData());
                    } else {
                        bindWeCahtData(null);
                        bindwechat = 0;
                    }
                } else {
                    bindwechat = 0;
                }
            }

            @Override
            public void onError(String requestString) {
                bindwechat = 0;
            }
        });
    }

    /**
     * A null list clears the WeChat adapter by giving it an empty list.
     */
    private void bindWeCahtData(List<WeChatFriendsVM.WeChatDataBean> data) {
        if (data == null) {
            weChatAapter.setWeChatDataBeans(new ArrayList<>());
        } else {
            List<WeChatFriendsVM.WeChatDataBean> collect;

            // Stream distinct needs API 24 and removes entries equal by WeChatDataBean.equals; on
            // older devices duplicates are shown as received.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                collect = data.stream().distinct().collect(Collectors.toList());
            } else {
                collect = data;
            }

            weChatAapter.setWeChatDataBeans(collect);
        }
    }

    /**
     * Builds the basic list on a background task and the other-info list synchronously, so the
     * second usually appears first.
     */
    private void bindData() {
        // The task reads this local copy, so the rows it builds belong to the customer current at
        // the time of the call.
        final CustomerModel model = mData;
        new AsyncTask<String, Void, List<CustomerDetailRankSM>>() {
            @Override
            protected List<CustomerDetailRankSM> doInBackground(String... params) {
                Set<Map.Entry<String, String>> entries = cusMap.entrySet();
                List<CustomerDetailRankSM> arrayList = new ArrayList<>();
                Field[] fields = model.getClass().getDeclaredFields();
                // For every map entry all declared fields are scanned, so cost is entries times
                // fields; accessibility is forced on to read private fields and then put back.
                for (Map.Entry<String, String> entry : entries) {
                    for (int i = 0; i < fields.length; i++) {
                        Field field = fields[i];
                        try {
                            String name = field.getName();
                            boolean accessible = field.isAccessible();
                            field.setAccessible(true);
                            Object o = field.get(model);
                            // The String cast only happens once the names match, so non-String
                            // fields with other names are never cast; empty values are skipped.
                            if (entry.getKey().equals(name) && !TextUtils.isEmpty((String) o)) {
                                // A cellPhone value that PhoneUtil.isStart9 accepts is left out of
                                // the list.
                                if (name.equals("cellPhone") && PhoneUtil.isStart9((String) o)) {
                                    //手机号不展示
                                    continue;
                                } else {
                                    // A "groups" value of "1" is replaced by a display label
                                    // before the row is added.
                                    if (name.equals("groups") && o.equals("1")) {
                                        o = "客户";
                                    }
                                    arrayList.add(new CustomerDetailRankSM("-1", entry.getKey(), entry.getValue(), (String) o, null, null, null));
                                }
                            }
                            field.setAccessible(accessible);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }

                }
                //添加自定义字段
                if (!TextUtils.isEmpty(model.getCustomValues())) {
                    // Any exception while parsing or walking the custom values is caught and
                    // logged, leaving the rows built from the model's own fields intact.
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<CustomFieldValue>>() {
                        }.getType();
                        List<CustomFieldValue> customFieldValueList = gson.fromJson(model.getCustomValues(), type);
                        Log.e("ddd", customFieldValueList.toString());
                        if (customFieldValueList != null && customFieldValueList.size() > 0) {
                            // Option id to name map, used to name multi-contact entries; ids and
                            // names are made strings by concatenation, so a null name becomes
                            // "null".
                            Map<String, String> optionlist = new HashMap<>();
                            // Options from the local store take priority; only when it returns
                            // empty text are options taken from the custom fields of type "0"
                            // themselves.
                            String otherContacts = GreenDaoUtils.getOtherContacts();//获取下拉数据
                            if (!TextUtils.isEmpty(otherContacts)) {
                                ShowFieldsModel.DataBean.CustomerResultBean customerResultBean = GsonUtils.object(otherContacts, ShowFieldsModel.DataBean.CustomerResultBean.class);
                                if (customerResultBean.getOptions() != null) {
                                    for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean s : customerResultBean.getOptions()) {
                                        optionlist.put("" + s.getId(), "" + s.getN());
                                    }
                                }
                            } else {
                                for (CustomFieldValue customFieldValue : customFieldValueList) {
                                    if (customFieldValue != null && !TextUtils.isEmpty(customFieldValue.getType()) && customFieldValue.getType().equals("0")) {
                                        List<CustomFieldValue.OptionsBean> options = customFieldValue.getOptions();
                                        if (options != null && options.size() > 0) {
                                            for (CustomFieldValue.OptionsBean optionsBean : options) {
                                                optionlist.put("" + optionsBean.getId(), "" + optionsBean.getOptionName());
                                            }
                                        }
                                    }

                                }
                            }


                            // Only custom fields of type "0" become rows; the ft value then picks
                            // a file row, a multi-contact row, or a plain text row.
                            for (CustomFieldValue customFieldValue : customFieldValueList) {
                                String value = null;
                                if (customFieldValue != null && !TextUtils.isEmpty(customFieldValue.getType()) && customFieldValue.getType().equals("0")) {
                                    if (customFieldValue.getV() != null && customFieldValue.getV().size() > 0) {
                                        // The list's toString loses its brackets, so values [a, b]
                                        // become "a, b".
                                        value = customFieldValue.getV().toString().replace("[", "").replace("]", "");
                                    }
                                    // An ft "9" field is added only when it has files, and its
                                    // value is left null.
                                    if (!TextUtils.isEmpty(customFieldValue.getFt()) && customFieldValue.getFt().equals("9")) {
                                        if (customFieldValue.getFileV() != null && customFieldValue.getFileV().size() > 0) {
                                            arrayList.add(new CustomerDetailRankSM(customFieldValue.getFt() + "", customFieldValue.getId() + "", customFieldValue.getFn() + "", null, null, customFieldValue.getFileV(), null));
                                        }
                                    } else if (!TextUtils.isEmpty(customFieldValue.getFt()) && customFieldValue.getFt().equals("6")) {
                                        // For an ft "6" field each contact gets its option name
                                        // looked up by optionId; an id missing from optionlist
                                        // gives a null name, and a field with no contacts adds no
                                        // row.
                                        List<CustomFieldValue.MultiContactsBean> multiContacts = new ArrayList<>();
                                        if (customFieldValue.getMultiContacts() != null && customFieldValue.getMultiContacts().size() > 0) {
                                            for (int i = 0; i < customFieldValue.getMultiContacts().size(); i++) {
                                                CustomFieldValue.MultiContactsBean multiContactsBean = customFieldValue.getMultiContacts().get(i);
                                                multiContactsBean.setOptionName(optionlist.get("" + multiContactsBean.getOptionId()));
                                                multiContacts.add(multiContactsBean);
                                            }
                                            arrayList.add(new CustomerDetailRankSM(customFieldValue.getFt() + "", customFieldValue.getFt() + "", customFieldValue.getFn() + "", null, multiContacts, null, null));
                                        }
                                    } else {
                                        // Other fields are added when either the joined value or
                                        // the t text is non-empty.
                                        if (!TextUtils.isEmpty(value) || !TextUtils.isEmpty(customFieldValue.getT())) {
                                            arrayList.add(new CustomerDetailRankSM(customFieldValue.getFt() + "", customFieldValue.getFt() + "", customFieldValue.getFn(), value, null, null, customFieldValue.getT()));
                                        }
                                    }
                                }
                            }
                        }


                    } catch (Exception e) {
                        TeldeToLog.e("客户详情，解析自定义字段错误");
                    }

                }
                return arrayList;
            }

            @Override
            protected void onPostExecute(List<CustomerDetailRankSM> data) {
                // Runs on the main thread, replacing the rows that item clicks index into and
                // updating the adapter.
                setShuJuData(data, model);
            }
        }.execute();

        // Follower and collaborator rows are skipped when the PhoneUtil company flag is set.
        List<CustomerDetailRankSM> otherDatas = new ArrayList<>();
        if (!PhoneUtil.isYonYouBipCompany()) {
            // hideUserEditor null or 0 shows follower then collaborator, 1 only collaborator, 2
            // only follower; any other value shows neither.
            Integer integer = PhoneUtil.hideUserEditor();
            if (integer == null || integer == 0) {
                showGenJin(otherDatas, mData);
                showXieZuo(otherDatas, mData);
            } else if (integer == 1) {
                showXieZuo(otherDatas, mData);
            } else if (integer == 2) {
                showGenJin(otherDatas, mData);
            }
        }
        // Each of the three rows appears only when its value is non-empty; the last contact time
        // also decides the communication status row below.
        if (!TextUtils.isEmpty(mData.getLastActionTime())) {
            otherDatas.add(new CustomerDetailRankSM("上次联系时间", mData.getLastActionTime()));
        }
        if (!TextUtils.isEmpty(mData.getCreatedTime())) {
            otherDatas.add(new CustomerDetailRankSM("创建时间", mData.getCreatedTime()));
        }
        if (!TextUtils.isEmpty(mData.getCustomerSource())) {
            otherDatas.add(new CustomerDetailRankSM("数据来源", mData.getCustomerSource()));
        }
        if (!PhoneUtil.isYonYouBipCompany()) {
            //客户不展示沟通状态
            if (!TextUtils.isEmpty(mData.getLastActionTime())) {
                otherDatas.add(new CustomerDetailRankSM("沟通状态", "已沟通"));
            } else {
                otherDatas.add(new CustomerDetailRankSM("沟通状态", "未沟通"));
            }
        }

        setOtherData(otherDatas);
    }


    /**
     * Copies the result into a fresh list so the adapter and click handlers share one list owned
     * by this fragment.
     */
    private void setShuJuData(List<CustomerDetailRankSM> datas, CustomerModel customerModel) {
        newSMsLists = new ArrayList<>();
        newSMsLists.addAll(datas);
        gerenAdapter.setCusSMSLists(newSMsLists, customerModel);
    }

    private void setOtherData(List<CustomerDetailRankSM> otherDatas) {
        qitaAapter.setCusSMSLists(otherDatas);
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_detail_geren;
    }

    /**
     * Adds a collaborator row only when an editor name exists; with followers hidden a fixed
     * placeholder replaces the name.
     */
    private void showXieZuo(List<CustomerDetailRankSM> datas, CustomerModel mData) {
        if (!TextUtils.isEmpty(mData.getEditorName())) {
            if (PhoneUtil.isHiddenFollower()) {
                datas.add(new CustomerDetailRankSM("协作人", "已有协作人"));
            } else {
                datas.add(new CustomerDetailRankSM("协作人", mData.getEditorName()));
            }
        }
    }

    /**
     * Same rule as showXieZuo but for the follower's user name.
     */
    private void showGenJin(List<CustomerDetailRankSM> datas, CustomerModel mData) {
        if (!TextUtils.isEmpty(mData.getUserName())) {
            if (PhoneUtil.isHiddenFollower()) {
                datas.add(new CustomerDetailRankSM("跟进人", "已有跟进人"));
            } else {
                datas.add(new CustomerDetailRankSM("跟进人", mData.getUserName()));
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TeldeToLog.d("onActivityResult===requestCode=个人=" + requestCode + "=resultCode==" + resultCode);
        // Both WeChat screens lead to the same refresh, whatever their result code.
        if (requestCode == 1227) {
            //去绑定
            updateBindWeChat();
        } else if (requestCode == 1228) {
            //展示绑定列表
            updateBindWeChat();
        } else if (requestCode == 10016 && resultCode == Activity.RESULT_OK) {
            // Only code 10016 with RESULT_OK replaces the customer; bindData then rebuilds both
            // lists, and the WeChat list is not queried again.
            mData = (CustomerModel) data.getSerializableExtra("model");
            if (mData != null) {
                bindData();
            }
        }
    }

}

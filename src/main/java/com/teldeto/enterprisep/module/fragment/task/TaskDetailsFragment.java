/*
 * Shows one customer record in a scrollable detail screen, hiding each row whose value is empty.
 * setContentView reads the bundle arguments, findIDs binds the views, and initData builds the
 * progress-stage grid from cached or fetched stage JSON and binds the argument record at once.
 * When no clue flag is passed, a deferred request fetches a fresh copy of the record, replaces
 * mData and runs bindData again. bindData also marks the customer's current stage in the grid and
 * turns the custom-values JSON into a list. The phone icon starts a task call only when a clue
 * flag is present.
 */
package com.teldeto.enterprisep.module.fragment.task;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.widget.JoeGridView;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomFieldValue;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerValuesModel;
import com.teldeto.enterprisep.model.bean.Progress_Model;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.model.response.CustomerDetailsResponse;
import com.teldeto.enterprisep.model.response.GrabCallResponse;
import com.teldeto.enterprisep.module.adapter.ProgressAdapter;
import com.teldeto.enterprisep.module.adapter.ZdyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TaskDetailsFragment extends BaseFragment {
    public static final int QIANG_RESULT_TYPE = 6;
    private String gender;// 性别
    private String cellPhone;// 手机号
    private String wechatId;// 微信号
    private String email;// 邮箱
    private String remark;// 备注
    private String customerName;//客户姓名
    private String qq;
    private String editorName;// 录入人
    private String telephone;// 电话
    private String createdTime;// 创建时间
    private String lastAction;// 最后状态
    private String position;// 职位
    private String lastActionTime;// 最后时间
    private String cstomerSource;// 客户来源
    private String birthday;// 生日
    private String userName;// 归属人
    /**
     * Read from the "clue_flag" argument; when non-empty it skips the remote refresh in initData
     * and allows the phone-icon call in onClick.
     */
    private String clue_flag;
    private SwipeRefreshLayout sr_customer_details;
    private JoeGridView gv_label;// 客户的进展
    private RelativeLayout rl_phone, rl_telephone, rl_qq, rl_gjr, rl_lrr, rl_create_time, rl_ately_time, rl_state, rl_position,
            rl_source, rl_birthday_or_gender, rl_wechat, rl_email;
    private LinearLayout ll_birthday, ll_gender;
    private ImageView iv_phone, iv_message;
    private TextView tv_phone, tv_create_time, tv_ately_time, tv_state, tv_source, tv_birthday, tv_position, tv_gender,
            tv_wechat, tv_email, tv_name, tv_telephone, tv_qq, tv_gjr, tv_lrr;
    /**
     * Created only in initProgress, so it stays null when type is 1000.
     */
    private ProgressAdapter progressAdapter;
    private VerScroListView zdy_lv;
    private String poolId;
    /**
     * One entry per progress stage, all unselected when built; null until stages are parsed, which
     * is why bindData checks it before marking a selection.
     */
    private List<Progress_Model> progress_modelList;

    /**
     * From the "type" argument, default 0: 1000 hides the stage grid, 0, 1, 3 and 5 hide the phone
     * icon, and 5 also blocks the call in onClick.
     */
    private int type;
    /**
     * Starts as the "data" parcelable and is replaced by the refreshed record, so later clicks use
     * the newest data.
     */
    private CustomerModel mData;
    /**
     * Passed on unchanged into the shared-preference cache under "class_pcallresult_finish_to"
     * just before a call.
     */
    private String mFInishClass;

    public TaskDetailsFragment() {
    }

    @Override
    public int setContentView() {
        // getArguments() must return a bundle here, otherwise this line throws; every value read
        // below feeds initData, onClick or getCustomerDetails.
        mData = getArguments().getParcelable("data");
        type = getArguments().getInt("type", 0);
        poolId = getArguments().getString("poolId");
        clue_flag = getArguments().getString("clue_flag");
        mFInishClass = getArguments().getString("finish_class");
        return R.layout.fragment_task_details;
    }

    @Override
    protected void findIDs(View v) {
        sr_customer_details = v.findViewById(R.id.sr_customer_details);
        // Colours the refresh spinner that getCustomerDetails shows and stops.
        sr_customer_details.setColorSchemeResources(R.color.bg_blue);
        gv_label = v.findViewById(R.id.gv_label);
        rl_phone = v.findViewById(R.id.rl_phone);
        rl_telephone = v.findViewById(R.id.rl_telephone);
        rl_qq = v.findViewById(R.id.rl_qq);
        rl_gjr = v.findViewById(R.id.rl_gjr);
        rl_lrr = v.findViewById(R.id.rl_lrr);
        rl_create_time = v.findViewById(R.id.rl_create_time);
        rl_ately_time = v.findViewById(R.id.rl_ately_time);
        rl_state = v.findViewById(R.id.rl_state);
        rl_position = v.findViewById(R.id.rl_position);
        rl_source = v.findViewById(R.id.rl_source);
        rl_birthday_or_gender = v.findViewById(R.id.rl_birthday_or_gender);
        ll_birthday = v.findViewById(R.id.ll_birthday);
        ll_gender = v.findViewById(R.id.ll_gender);
        rl_wechat = v.findViewById(R.id.rl_wechat);
        rl_email = v.findViewById(R.id.rl_email);
        tv_phone = v.findViewById(R.id.tv_phone);
        iv_phone = v.findViewById(R.id.iv_phone);
        iv_message = v.findViewById(R.id.iv_message);
        tv_create_time = v.findViewById(R.id.tv_create_time);
        tv_ately_time = v.findViewById(R.id.tv_ately_time);
        tv_state = v.findViewById(R.id.tv_state);
        tv_source = v.findViewById(R.id.tv_source);
        tv_birthday = v.findViewById(R.id.tv_birthday);
        tv_position = v.findViewById(R.id.tv_position);
        tv_gender = v.findViewById(R.id.tv_gender);
        tv_wechat = v.findViewById(R.id.tv_wechat);
        tv_email = v.findViewById(R.id.tv_email);
        tv_name = v.findViewById(R.id.tv_name);
        tv_telephone = v.findViewById(R.id.tv_telephone);
        tv_qq = v.findViewById(R.id.tv_qq);
        tv_gjr = v.findViewById(R.id.tv_gjr);
        tv_lrr = v.findViewById(R.id.tv_lrr);
        zdy_lv = v.findViewById(R.id.zdy_lv);
    }

    @Override
    public void initData() {
        // The swipe gesture is turned off; the spinner is still driven from code during the first
        // load.
        sr_customer_details.setEnabled(false);
        // With a clue flag the screen shows only the argument record and never fetches a fresh
        // one.
        if (TextUtils.isEmpty(clue_flag)) {
            initSwipRefresh();
        }
        // Skipping initProgress for type 1000 leaves progressAdapter and progress_modelList null;
        // bindData's null check on the list keeps it from calling the adapter.
        if (type == 1000) {
            gv_label.setVisibility(View.GONE);
        } else {
            initProgress();
        }
        // Binding the argument record right away fills the screen before any fetched copy arrives.
        bindData(mData);
    }

    private void initSwipRefresh() {
        // Posting runs after the view is attached, so setRefreshing(true) can draw the spinner;
        // the inherited userid must be non-empty as well as the customer id.
        sr_customer_details.post(new Runnable() {
            @Override
            public void run() {
                if (mData != null && !TextUtils.isEmpty(mData.getId()) && !TextUtils.isEmpty(userid)) {
                    sr_customer_details.setRefreshing(true);
                    getCustomerDetails();
                }
            }
        });
        // This check omits userid; getCustomerDetails applies that check itself before sending
        // anything.
        sr_customer_details.setOnRefreshListener(() -> {
            if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                sr_customer_details.setRefreshing(true);
                getCustomerDetails();
            }
        });
    }

    /**
     * Cached stage JSON is used first and the network only when the cache is empty; both paths
     * parse through setProgressWithNoNull.
     */
    private void initProgress() {
        progressAdapter = new ProgressAdapter(getActivity());
        gv_label.setAdapter(progressAdapter);

        String response1 = CacheManager.getProgresses();
        if (!TextUtils.isEmpty(response1)) {
            setProgressWithNoNull(response1);
        } else {
            AppFunctionUtils.getProgresses(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String response) {
                    // An empty reply is ignored and the grid stays empty.
                    if (!TextUtils.isEmpty(response)) setProgressWithNoNull(response);
                }
            });
        }
    }

    /**
     * Only a parsed reply whose code is "10000" rebuilds the list; a null parse or any other code
     * leaves the grid unchanged.
     */
    private void setProgressWithNoNull(String response) {
        ProgressesModel progressesModel = GsonUtils.object(response, ProgressesModel.class);
        if (Objects.nonNull(progressesModel) && !TextUtils.isEmpty(progressesModel.getCode()) && progressesModel.getCode().equals("10000")) {
            initProgressDa(progressesModel.getData());
        }
    }

    /**
     * Builds a new list each call, so stages never accumulate; data must be non-null for the loop.
     * The selected stage is applied later in bindData.
     */
    private void initProgressDa(List<ProgressesModel.DataBean> data) {
        progress_modelList = new ArrayList<>();
        for (ProgressesModel.DataBean progress : data) {
            progress_modelList.add(new Progress_Model(progress.getId(), progress.getName(), false));
        }
        progressAdapter.setData(progress_modelList);
        progressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        // Only the phone icon is wired; the fragment is its listener and onClick handles it.
        iv_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_phone:
                // Calls only for a type other than 5 with a clue flag set; bindData already hides
                // the icon for types 0, 1, 3 and 5.
                if (type != 5 && !TextUtils.isEmpty(clue_flag)) {
                    if (Objects.isNull(mData)) return;
                    // Before dialing, the record is cached under its cell phone and the finish
                    // class is stored, so both are in place when the call starts.
                    CacheManager.saveClubCallModel(mData.getCellPhone(), mData);
                    SPUtils.putCache(YunApp.mContext, "class_pcallresult_finish_to", mFInishClass);
                    // The model passed to the call is marked with data type 0, while mData itself
                    // goes into the cache above.
                    CustomerModel callModel = mData.clone();
                    callModel.setDataType(0);
                    CallUtils.callWithTaskPhone(getActivity(), mData.getCellPhone(), mData.getCustomerName(), true,
                            mData.getClueId(), "yes", callModel);
                }
                break;
        }
    }

    private void grabCall() {
        if (TextUtils.isEmpty(poolId)) return;
        final Map<String, String> params = new HashMap<>();
        params.put("poolId", poolId);
        IRequest.post(getActivity(), RequestPathConfig.P_TASK_GRABCALL, params).execute(new RequestListener() {
            @Override
            public void onError(final String ex) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }

            @Override
            public void onSuccess(String response) {
                GrabCallResponse grabCallResponse = GsonUtils.object(response, GrabCallResponse.class);
                if (grabCallResponse != null && !TextUtils.isEmpty(grabCallResponse.getCode()) && grabCallResponse.getCode().equals("10000")) {
                    if (Objects.isNull(mData)) return;
                    mData.setCallActionId(grabCallResponse.getData());
                    CustomerModel callModel = mData.clone();
                    callModel.setComType("1");
                    callModel.setDataType(1);
                    CallUtils.callWithTaskPhone(getActivity(), mData.getCellPhone(), mData.getCustomerName(), true,
                            mData.getClueId(), "yes", callModel);
                    if (getActivity() != null) getActivity().finish();
                } else {
                    if (grabCallResponse != null && !TextUtils.isEmpty(grabCallResponse.getMessage())) MSToast.show(getActivity(), grabCallResponse.getMessage());
                }
            }
        });
    }

    /**
     * Sends userId and customerId; code "10000" with non-null data replaces mData and rebinds,
     * while any other reply shows the server message if there is one.
     */
    private void getCustomerDetails() {
        if (TextUtils.isEmpty(userid)) return;
        if (Objects.isNull(mData)) return;
        final Map<String, String> params = new HashMap<>();
        params.put("userId", userid);
        params.put("customerId", mData.getId());
        IRequest.post(getActivity(), RequestPathConfig.G_CUSTOMER_DETAILS, params).execute1(new RequestListener() {
            @Override
            public void onError(final String ex) {
                // The spinner is stopped first in both callbacks so it never keeps spinning after
                // a reply or an error.
                sr_customer_details.setRefreshing(false);
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }

            @Override
            public void onSuccess(String response) {
                sr_customer_details.setRefreshing(false);
                CustomerDetailsResponse customerDetailsResponse = GsonUtils.object(response, CustomerDetailsResponse.class);
                if (customerDetailsResponse != null && !TextUtils.isEmpty(customerDetailsResponse.getCode()) && customerDetailsResponse.getCode().equals("10000")) {
                    if (customerDetailsResponse.getData() != null) {
                        // mData is updated before binding so a later phone click dials the
                        // refreshed number and clue.
                        mData = customerDetailsResponse.getData();
                        bindData(customerDetailsResponse.getData());
                    }
                } else {
                    if (customerDetailsResponse != null && !TextUtils.isEmpty(customerDetailsResponse.getMessage())) MSToast.show(getActivity(), customerDetailsResponse.getMessage());
                }
            }
        });
    }

    /**
     * Called from initData with the argument record and again after each successful fetch; a null
     * model returns with no change. Each field is copied into a member and its row is shown only
     * when the value is non-empty.
     */
    private void bindData(CustomerModel customerModel) {
        if (Objects.isNull(customerModel)) return;
        cellPhone = customerModel.getCellPhone();
        customerName = customerModel.getCustomerName();
        qq = customerModel.getQq();
        userName = customerModel.getUserName();
        editorName = customerModel.getEditorName();
        telephone = customerModel.getTelephone();
        createdTime = customerModel.getCreatedTime();
        lastAction = customerModel.getLastAction();
        position = customerModel.getPosition();
        lastActionTime = customerModel.getLastActionTime();
        cstomerSource = customerModel.getCustomerSource();
        birthday = customerModel.getBirthday();
        gender = customerModel.getGender();
        wechatId = customerModel.getWechatID();
        email = customerModel.getEmail();
        remark = customerModel.getRemark();
        // Icon visibility depends only on type; for example type 2 shows it and type 3 hides it.
        if (type == 0 || type == 1 || type == 5 || type == 3)
            iv_phone.setVisibility(View.GONE);
        else iv_phone.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(customerName)) {
            // When StringTeldetoUtils.isNumber reports the name as numeric against the cell phone,
            // the name is passed through MobileDisplay.show instead of being shown raw. An empty
            // name leaves tv_name untouched.
            if (StringTeldetoUtils.isNumber(customerName, cellPhone)) {
                tv_name.setText(MobileDisplay.show(customerName));
            } else {
                tv_name.setText(customerName);
            }
        }
        // An empty cell phone or one starting with "tj" hides the row; any other value is shown
        // through StringTeldetoUtils.replacePhone, so "tj123" hides the row.
        if (TextUtils.isEmpty(cellPhone)) {
            rl_phone.setVisibility(View.GONE);
        } else {
            if (!cellPhone.startsWith("tj")) {
                rl_phone.setVisibility(View.VISIBLE);
                tv_phone.setText(StringTeldetoUtils.replacePhone(cellPhone));
            } else {
                rl_phone.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(telephone)) {
            rl_telephone.setVisibility(View.GONE);
        } else {
            rl_telephone.setVisibility(View.VISIBLE);
            tv_telephone.setText(MobileDisplay.show(telephone));
        }
        // 1 hides the owner, 2 hides the editor, 3 hides both
        Integer hideUserEditor = PhoneUtil.hideUserEditor();
        // The owner row needs a non-empty name and a hide value other than 1; a null hide value
        // shows it whenever the name is present.
        if (!TextUtils.isEmpty(userName)) {
            rl_gjr.setVisibility(hideUserEditor != null && hideUserEditor == 1 ? View.GONE : View.VISIBLE);
            tv_gjr.setText(userName);
        } else {
            rl_gjr.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(editorName)) {
            rl_lrr.setVisibility(hideUserEditor != null && hideUserEditor == 2 ? View.GONE : View.VISIBLE);
            tv_lrr.setText(editorName);
        } else {
            rl_lrr.setVisibility(View.GONE);
        }
        // Value 3 is checked after both rows are set, so it overrides them: with 3 and userName
        // "A" the row is first shown, then hidden here.
        if (hideUserEditor != null && hideUserEditor == 3) {
            rl_gjr.setVisibility(View.GONE);
            rl_lrr.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(qq)) {
            rl_qq.setVisibility(View.GONE);
        } else {
            rl_qq.setVisibility(View.VISIBLE);
            tv_qq.setText(qq);
        }
        // Both date rows pass their raw value through DateUtils.stringToYMD before display.
        if (TextUtils.isEmpty(createdTime)) {
            rl_create_time.setVisibility(View.GONE);
        } else {
            rl_create_time.setVisibility(View.VISIBLE);
            tv_create_time.setText(DateUtils.stringToYMD(createdTime));
        }
        if (TextUtils.isEmpty(lastAction)) {
            rl_state.setVisibility(View.GONE);
        } else {
            rl_state.setVisibility(View.VISIBLE);
            tv_state.setText(lastAction);
        }
        if (TextUtils.isEmpty(position)) {
            rl_position.setVisibility(View.GONE);
        } else {
            rl_position.setVisibility(View.VISIBLE);
            tv_position.setText(position);
        }
        if (TextUtils.isEmpty(lastActionTime)) {
            rl_ately_time.setVisibility(View.GONE);
        } else {
            rl_ately_time.setVisibility(View.VISIBLE);
            tv_ately_time.setText(DateUtils.stringToYMD(lastActionTime));
        }
        if (TextUtils.isEmpty(cstomerSource)) {
            rl_source.setVisibility(View.GONE);
        } else {
            rl_source.setVisibility(View.VISIBLE);
            tv_source.setText(cstomerSource);
        }
        // The shared container is hidden only when both values are empty; the inner rows are
        // toggled one by one, so an empty birthday with a gender shows the container with only the
        // gender row.
        if (TextUtils.isEmpty(birthday) && TextUtils.isEmpty(gender)) {
            rl_birthday_or_gender.setVisibility(View.GONE);
        } else {
            rl_birthday_or_gender.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(birthday)) {
            ll_birthday.setVisibility(View.GONE);
        } else {
            ll_birthday.setVisibility(View.VISIBLE);
            tv_birthday.setText(birthday);
        }
        if (TextUtils.isEmpty(gender)) {
            ll_gender.setVisibility(View.GONE);
        } else {
            ll_gender.setVisibility(View.VISIBLE);
            tv_gender.setText(gender);
        }
        if (TextUtils.isEmpty(wechatId)) {
            rl_wechat.setVisibility(View.GONE);
        } else {
            rl_wechat.setVisibility(View.VISIBLE);
            tv_wechat.setText(wechatId);
        }
        if (TextUtils.isEmpty(email)) {
            rl_email.setVisibility(View.GONE);
        } else {
            rl_email.setVisibility(View.VISIBLE);
            tv_email.setText(email);
        }
        // Marks every stage whose type equals the customer's progress and clears the rest, then
        // redraws. It is skipped when progress is null or stages are not yet built, so stages that
        // arrive later from the network stay unselected until the next bind.
        if (Objects.nonNull(customerModel.getProgress()) && Objects.nonNull(progress_modelList) && progress_modelList.size() > 0) {
            for (Progress_Model progress_model : progress_modelList) {
                if (progress_model.getType() == customerModel.getProgress()) {
                    progress_model.setSelect(true);
                } else {
                    progress_model.setSelect(false);
                }
            }
            progressAdapter.notifyDataSetChanged();
        }
        // Without custom values the method ends here, leaving zdy_lv as it was.
        if (TextUtils.isEmpty(customerModel.getCustomValues())) return;
        try {
            // The custom values are a JSON array parsed into CustomFieldValue items; any exception
            // in the parsing or the building below is caught, leaving zdy_lv as it was.
            List<CustomFieldValue> custom = new Gson().fromJson(customerModel.getCustomValues(), new TypeToken<List<CustomFieldValue>>() {}.getType());
            if (Objects.nonNull(custom) && custom.size() > 0) {
                List<CustomerValuesModel> customerValuesModels = new ArrayList<>();
                for (CustomFieldValue dataBean : custom) {
                    // Keeps only items whose type is "0" and whose v list is non-empty; fn, t and
                    // id are copied when present, with id turned into a string by concatenation.
                    if (Objects.nonNull(dataBean.getV()) && dataBean.getV().size() > 0 && !TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().equals("0")) {
                        CustomerValuesModel customerValuesModel = new CustomerValuesModel();
                        if (!TextUtils.isEmpty(dataBean.getFn()))
                            customerValuesModel.setFn(dataBean.getFn());
                        if (!TextUtils.isEmpty(dataBean.getT()))
                            customerValuesModel.setT(dataBean.getT());
                        if (Objects.nonNull(dataBean.getId())) customerValuesModel.setId(dataBean.getId() + "");
                        if (Objects.nonNull(dataBean.getV())) customerValuesModel.setV(dataBean.getV());
                        customerValuesModels.add(customerValuesModel);
                    }
                    // The adapter is replaced on every pass with the list built so far, so after
                    // the last pass it holds every kept item; if no item passes the filter, the
                    // list is shown empty.
                    ZdyAdapter zdyAdapter = new ZdyAdapter(customerValuesModels, this.getActivity());
                    zdy_lv.setAdapter(zdyAdapter);
                    zdy_lv.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty or null parsed array hides the custom-field list.
                zdy_lv.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }


}

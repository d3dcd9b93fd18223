/*
 * Shows one customer's details on a task screen and lets the user start a call from it. The
 * arguments read in setContentView drive the rest: the customer model, the source type, the pool
 * id, the clue flag and the finish class. findIDs binds the views, and initData loads the progress
 * labels and renders the passed model through bindData. Unless a clue flag is present, a refresh
 * posted after attach fetches the customer's details from the server, replaces mData and renders
 * it again. What the phone icon does depends on type: a grab request followed by a call, a direct
 * call, or a clue call that first writes cache entries.
 */
package com.teldeto.module.fragment.task;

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
import com.teldeto.YunApp;
import com.teldeto.base.BaseFragment;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.widget.JoeGridView;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomFieldValue;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerValuesModel;
import com.teldeto.model.bean.PhoneConfig;
import com.teldeto.model.bean.Progress_Model;
import com.teldeto.model.bean.ProgressesModel;
import com.teldeto.model.response.CustomerDetailsResponse;
import com.teldeto.model.response.GrabCallResponse;
import com.teldeto.module.adapter.ProgressAdapter;
import com.teldeto.module.adapter.ZdyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the customer on show, the field values copied out of it on each bind, and the progress
 * labels. A server refresh can replace mData, so the click handlers read it at click time rather
 * than keeping their own reference.
 */
public class TaskDetailsFragment extends BaseFragment {
    /**
     * Starts as the "data" parcelable argument and is replaced by the model from a successful
     * detail request. It may be null, and its users check for that before reading it.
     */
    private CustomerModel mData;
    private SwipeRefreshLayout sr_customer_details;
    private RelativeLayout rl_phone, rl_telephone, rl_qq, rl_gjr,
            rl_lrr, rl_create_time, rl_ately_time, rl_state, rl_position, rl_source, rl_birthday_or_gender,
            rl_wechat, rl_email;

    private TextView tv_phone, tv_create_time, tv_ately_time, tv_state, tv_source,
            tv_birthday, tv_position, tv_gender, tv_wechat, tv_email,
            tv_name, tv_telephone, tv_qq, tv_gjr, tv_lrr;
    private ImageView iv_phone, iv_message;
    /**
     * Besides the listed values, 2 and 4 make the phone icon start a grab request, and 1000 hides
     * the progress grid.
     */
    private int type;//区分那边跳转过来的(客户列表(0,5), 线索转客户(1), 任务转客户(6), 共享给我(3))
    private String poolId;
    public static final int QIANG_RESULT_TYPE = 6;
    private JoeGridView gv_label;
    private ProgressAdapter progressAdapter;
    private VerScroListView zdy_lv;
    private String clue_flag;//首页过来的,线索跳转
    private String mFInishClass;
    /**
     * Copies of the model's fields, overwritten on every bindData call and read only by the
     * rendering in bindData.
     */
    private String cellPhone, customerName, qq, userName, editorName, telephone, createdTime,
            lastAction, position, lastActionTime, cstomerSource, birthday, gender, wechatId,
            email, remark;//详情
    /**
     * Built by initProgressDa with every entry unselected. It stays null until the labels load
     * from the cache or the network, and bindData skips selection while it is null or empty.
     */
    private List<Progress_Model> progress_modelList;

    @Override
    public int setContentView() {
        // Needs an arguments Bundle set before the layout is requested, since a missing Bundle
        // throws here. A missing key gives null, or 0 for type.
        mData = getArguments().getParcelable("data");
        type = getArguments().getInt("type", 0);
        poolId = getArguments().getString("poolId");
        clue_flag = getArguments().getString("clue_flag");

        mFInishClass = getArguments().getString("finish_class");
        return R.layout.fragment_task_details;
    }

    @Override
    protected void findIDs(View v) {
        sr_customer_details = (SwipeRefreshLayout) v.findViewById(R.id.sr_customer_details);
        sr_customer_details.setColorSchemeResources(R.color.bg_blue);

        gv_label = (JoeGridView) v.findViewById(R.id.gv_label);
        rl_phone = (RelativeLayout) v.findViewById(R.id.rl_phone);
        rl_telephone = (RelativeLayout) v.findViewById(R.id.rl_telephone);
        rl_qq = (RelativeLayout) v.findViewById(R.id.rl_qq);
        rl_gjr = (RelativeLayout) v.findViewById(R.id.rl_gjr);
        rl_lrr = (RelativeLayout) v.findViewById(R.id.rl_lrr);
        rl_create_time = (RelativeLayout) v.findViewById(R.id.rl_create_time);
        rl_ately_time = (RelativeLayout) v.findViewById(R.id.rl_ately_time);
        rl_state = (RelativeLayout) v.findViewById(R.id.rl_state);
        rl_position = (RelativeLayout) v.findViewById(R.id.rl_position);
        rl_source = (RelativeLayout) v.findViewById(R.id.rl_source);
        rl_birthday_or_gender = (RelativeLayout) v.findViewById(R.id.rl_birthday_or_gender);
        // ll_birthday and ll_gender are declared further down, next to bindData, which shows or
        // hides each one separately inside their shared rl_birthday_or_gender row.
        ll_birthday = (LinearLayout) v.findViewById(R.id.ll_birthday);
        ll_gender = (LinearLayout) v.findViewById(R.id.ll_gender);

        rl_wechat = (RelativeLayout) v.findViewById(R.id.rl_wechat);
        rl_email = (RelativeLayout) v.findViewById(R.id.rl_email);

        tv_phone = (TextView) v.findViewById(R.id.tv_phone);
        iv_phone = (ImageView) v.findViewById(R.id.iv_phone);
        iv_message = (ImageView) v.findViewById(R.id.iv_message);
        tv_create_time = (TextView) v.findViewById(R.id.tv_create_time);
        tv_ately_time = (TextView) v.findViewById(R.id.tv_ately_time);
        tv_state = (TextView) v.findViewById(R.id.tv_state);
        tv_source = (TextView) v.findViewById(R.id.tv_source);
        tv_birthday = (TextView) v.findViewById(R.id.tv_birthday);
        tv_position = (TextView) v.findViewById(R.id.tv_position);
        tv_gender = (TextView) v.findViewById(R.id.tv_gender);
        tv_wechat = (TextView) v.findViewById(R.id.tv_wechat);
        tv_email = (TextView) v.findViewById(R.id.tv_email);


        tv_name = (TextView) v.findViewById(R.id.tv_name);
        tv_telephone = (TextView) v.findViewById(R.id.tv_telephone);
        tv_qq = (TextView) v.findViewById(R.id.tv_qq);
        tv_gjr = (TextView) v.findViewById(R.id.tv_gjr);
        tv_lrr = (TextView) v.findViewById(R.id.tv_lrr);

        zdy_lv = (VerScroListView) v.findViewById(R.id.zdy_lv);
    }


    @Override
    public void initData() {
        sr_customer_details.setEnabled(false);
        //如果是从线索跳转,不需要刷新
        if (TextUtils.isEmpty(clue_flag)) {
            initSwipRefresh();
        }
        // With type 1000 initProgress never runs, so progressAdapter and progress_modelList stay
        // null and bindData skips progress selection.
        if (type == 1000) {
            gv_label.setVisibility(View.GONE);
        } else {
            initProgress();
        }
        // Renders the argument model at once; a later detail response renders again over it.
        bindData(mData);
    }

    private void initSwipRefresh() {
        // Posted so the refresh indicator is set after the view is attached. The indicator and
        // the request start only when mData has an id and userid is set.
        sr_customer_details.post(new Runnable() {
            @Override
            public void run() {
                if (mData == null || TextUtils.isEmpty(mData.getId()) || TextUtils.isEmpty(userid))
                    return;
                sr_customer_details.setRefreshing(true);
                getCustomerDetails();
            }
        });
        // The id check is repeated here, and getCustomerDetails checks the id and the inherited
        // userid again before sending.
        sr_customer_details.setOnRefreshListener(() -> {
            if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                sr_customer_details.setRefreshing(true);
                getCustomerDetails();
            }
        });
    }

    /**
     * Uses the cached progress JSON when there is one, and otherwise asks AppFunctionUtils to
     * fetch it. Both strings go through setProgressWithNoNull, so the cached text and the network
     * reply must share the ProgressesModel layout.
     */
    private void initProgress() {
        progressAdapter = new ProgressAdapter(getActivity());
        gv_label.setAdapter(progressAdapter);
        String progresses = CacheManager.getProgresses();
        if (!TextUtils.isEmpty(progresses))
            setProgressWithNoNull(progresses);
        else
            AppFunctionUtils.getProgresses(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String data) {
                    if (!TextUtils.isEmpty(data))
                        setProgressWithNoNull(data);
                }
            });
    }

    /**
     * Input that fails to parse, has no code, or has a code other than "10000" is ignored, and the
     * grid then stays empty.
     */
    private void setProgressWithNoNull(String data) {
        ProgressesModel obj = GsonUtils.object(data, ProgressesModel.class);
        if (Objects.nonNull(obj) && !TextUtils.isEmpty(obj.getCode()) && obj.getCode().equals("10000")) {
            initProgressDa(obj.getData());
        }
    }

    private void initProgressDa(List<ProgressesModel.DataBean> list) {
        progress_modelList = new ArrayList<>();
        // Each entry keeps the server id and name and starts unselected; bindData later selects
        // the one that matches the customer's progress.
        for (ProgressesModel.DataBean dataBean : list) {
            progress_modelList.add(new Progress_Model(dataBean.getId(), dataBean.getName(), false));
        }
        progressAdapter.setData(progress_modelList);
        progressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        iv_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // bindData shows the phone icon only for types other than 0, 1, 3 and 5, and the branch
        // taken here follows the type argument.
        switch (v.getId()) {
            case R.id.iv_phone://兼容线索,先判断是否是新线索支持拨打
                switch (type) {
                    // These task types first send a grab request to the server; the call is placed
                    // only after that request succeeds.
                    case 2://未跟踪[任务]
                    case 4://7日回收[任务]
                        grabCall();
                        break;
                    case 5://搜索
                        break;
                    case 3://搜索共享
                        if (Objects.isNull(mData))
                            return;
                        // The call receives a copy with dataType 0, so this path never sets
                        // mData's own dataType.
                        CustomerModel sharedModel = mData.clone();
                        sharedModel.setDataType(0);
                        CallUtils.call(getActivity(), mData.getCellPhone(), null, sharedModel);
                        break;
                    default:
                        // Without a clue flag this branch does nothing. With one, the model is
                        // cached under the cell phone to be dialed, and the finish class is stored
                        // before the call starts.
                        if (!TextUtils.isEmpty(clue_flag)) {
                            if (Objects.isNull(mData))
                                return;
                            //点击重拨,是线索电话列表(新线索不需要存mData)
                            CacheManager.saveClubCallModel(mData.getCellPhone(), mData);
                            //改变finish_class
                            SPUtils.putCache(YunApp.mContext, "class_pcallresult_finish_to", mFInishClass);
                            CustomerModel clueModel = mData.clone();
                            clueModel.setDataType(0);
                            CallUtils.call(getActivity(), mData.getCellPhone(), true,
                                    "yes", mData.getClueId(), clueModel);
                            // Written only after the call has been started, and it holds the clue
                            // id, not the customer id.
                            SPUtils.putCache(YunApp.mContext, "findCustomer", mData.getClueId());
                        }
                        break;
                }
                break;
        }
    }

    //抢单
    private void grabCall() {
        // No request is sent without a pool id, so tapping the icon on a task opened without
        // poolId does nothing.
        if (TextUtils.isEmpty(poolId))
            return;
        Map<String, String> map = new HashMap<>();
        map.put("poolId", poolId);
        IRequest.post(getActivity(), "/teldetoCellPhone/personalIntention/grabCall", map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String data) {
                        GrabCallResponse obj = GsonUtils.object(data, GrabCallResponse.class);
                        // Only code "10000" leads to a call. Any other reply shows its message
                        // when it has one, and a reply that fails to parse shows nothing.
                        if (obj != null && !TextUtils.isEmpty(obj.getCode()) && obj.getCode().equals("10000")) {
                            // This null check sits inside the callback, after the grab request has
                            // already been sent.
                            if (Objects.isNull(mData))
                                return;
                            // The pool id and the returned action id are written onto mData itself
                            // before it is cached, so the cached model carries them; the copy used
                            // for the call is made afterwards.
                            mData.setPoolId(poolId);
                            mData.setCallActionId(obj.getData());
                            CacheManager.saveQiangDanCallModel(mData.getCellPhone(), mData);
                            CustomerModel callModel = mData.clone();
                            // Unlike the clue and shared paths, this copy gets dataType 1 and
                            // comType "1".
                            callModel.setComType("1");
                            callModel.setDataType(1);
                            CallUtils.call(getActivity(), mData.getCellPhone(), true, "yes", null, callModel);
                            //抢单需要关闭当前
                            if (getActivity() != null)
                                getActivity().finish();
                        } else {
                            if (obj != null && !TextUtils.isEmpty(obj.getMessage()))
                                MSToast.show(getActivity(), obj.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg))
                            MSToast.show(getActivity(), errorMsg);
                    }
                });
    }

    /**
     * 获取详情
     */
    private void getCustomerDetails() {
        // Both guards return without a request and leave the refresh indicator as it is.
        if (TextUtils.isEmpty(userid))
            return;
        if (Objects.isNull(mData))
            return;
        Map<String, String> params = new HashMap<>();
        params.put("userId", userid);
        params.put("customerId", mData.getId());
        IRequest.post(getActivity(), "/teldetoCellPhone/customer/detail", params)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String data) {
                        // The indicator is cleared first in both callbacks, before any parsing, so
                        // it stops even when the reply cannot be read.
                        sr_customer_details.setRefreshing(false);
                        CustomerDetailsResponse obj = GsonUtils.object(data, CustomerDetailsResponse.class);
                        if (obj != null && !TextUtils.isEmpty(obj.getCode()) && obj.getCode().equals("10000")) {
                            if (obj.getData() != null) {
                                // mData is replaced only for code "10000" with non-null data, so
                                // later clicks use the refreshed model. In every other case the
                                // previous model and display stay.
                                mData = obj.getData();
                                bindData(obj.getData());
                            }
                        } else {
                            if (obj != null && !TextUtils.isEmpty(obj.getMessage()))
                                MSToast.show(getActivity(), obj.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        sr_customer_details.setRefreshing(false);
                        if (!TextUtils.isEmpty(errorMsg))
                            MSToast.show(getActivity(), errorMsg);
                    }
                });
    }

    /**
     * Bound in findIDs along with the other views.
     */
    private LinearLayout ll_birthday, ll_gender;

    /**
     * Called with the argument model from initData and again with each refreshed model. Each row
     * is shown or hidden from the new values, so a field that turns empty hides its row again. A
     * null model leaves the screen unchanged.
     */
    private void bindData(CustomerModel obj) {
        if (Objects.isNull(obj))
            return;
        //展示
        cellPhone = obj.getCellPhone();
        customerName = obj.getCustomerName();
        qq = obj.getQq();
        userName = obj.getUserName();
        editorName = obj.getEditorName();
        telephone = obj.getTelephone();
        createdTime = obj.getCreatedTime();
        lastAction = obj.getLastAction();
        position = obj.getPosition();
        lastActionTime = obj.getLastActionTime();
        cstomerSource = obj.getCustomerSource();
        birthday = obj.getBirthday();
        gender = obj.getGender();
        wechatId = obj.getWechatID();
        email = obj.getEmail();
        remark = obj.getRemark();
        // The call icon is hidden for types 0, 1, 3 and 5 and shown for any other type, such as 2,
        // 4 or 1000.
        if (type == 0 || type == 1 || type == 5 || type == 3) {
            iv_phone.setVisibility(View.GONE);
        } else {
            iv_phone.setVisibility(View.VISIBLE);
        }
        // An empty name leaves tv_name as it was, whereas the other fields hide their rows. The
        // name is passed through MobileDisplay.show only when StringUtils.isNumber accepts it
        // together with the cell phone.
        if (!TextUtils.isEmpty(customerName)) {
            if (StringUtils.isNumber(customerName, cellPhone))
                tv_name.setText(MobileDisplay.show(customerName));
            else
                tv_name.setText(customerName);
        }
        //电话
        if (TextUtils.isEmpty(cellPhone)) {
            rl_phone.setVisibility(View.GONE);
        } else {
            if (!cellPhone.startsWith("tj")) {//伪造的不显示
                rl_phone.setVisibility(View.VISIBLE);
                // Type 5 formats the number with MobileDisplay.show, and every other type uses
                // StringUtils.replacePhone.
                if (type == 5) {
                    tv_phone.setText(MobileDisplay.show(cellPhone));
                } else {
                    tv_phone.setText(StringUtils.replacePhone(cellPhone));
                }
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

        //按配置隐藏跟进人/录入人
        PhoneConfig config = DatabaseUtils.queryPhoneConfig();
        // With hide_user_editor 0, each row shows when its value is filled; 1 hides the gjr row, 2
        // hides the lrr row and 3 hides both. A missing config or a null value behaves like 0, and
        // any other value leaves both rows as they were.
        if (config != null && config.getHide_user_editor() != null) {
            if (config.getHide_user_editor() == 0) {
                if (TextUtils.isEmpty(userName)) {
                    rl_gjr.setVisibility(View.GONE);
                } else {
                    rl_gjr.setVisibility(View.VISIBLE);
                    tv_gjr.setText(userName);
                }
                if (TextUtils.isEmpty(editorName)) {
                    rl_lrr.setVisibility(View.GONE);
                } else {
                    rl_lrr.setVisibility(View.VISIBLE);
                    tv_lrr.setText(editorName);
                }
            } else if (config.getHide_user_editor() == 1) {
                rl_gjr.setVisibility(View.GONE);
                if (TextUtils.isEmpty(editorName)) {
                    rl_lrr.setVisibility(View.GONE);
                } else {
                    rl_lrr.setVisibility(View.VISIBLE);
                    tv_lrr.setText(editorName);
                }
            } else if (config.getHide_user_editor() == 2) {
                rl_lrr.setVisibility(View.GONE);
                if (TextUtils.isEmpty(userName)) {
                    rl_gjr.setVisibility(View.GONE);
                } else {
                    rl_gjr.setVisibility(View.VISIBLE);
                    tv_gjr.setText(userName);
                }
            } else if (config.getHide_user_editor() == 3) {
                rl_gjr.setVisibility(View.GONE);
                rl_lrr.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(userName)) {
                rl_gjr.setVisibility(View.GONE);
            } else {
                rl_gjr.setVisibility(View.VISIBLE);
                tv_gjr.setText(userName);
            }
            if (TextUtils.isEmpty(editorName)) {
                rl_lrr.setVisibility(View.GONE);
            } else {
                rl_lrr.setVisibility(View.VISIBLE);
                tv_lrr.setText(editorName);
            }
        }

        if (TextUtils.isEmpty(qq)) {
            rl_qq.setVisibility(View.GONE);
        } else {
            rl_qq.setVisibility(View.VISIBLE);
            tv_qq.setText(qq);
        }

        // Both dates go through DateUtils.stringToYMD rather than being shown as received.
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

        // The shared row shows when either value is present, and the two blocks below hide the
        // empty half. For example, a gender with no birthday shows the row with only ll_gender
        // visible.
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

        // Selection runs only when the customer has a progress and the label list has loaded. The
        // matching entry is selected and all the others are cleared, so a selection from an
        // earlier bind does not carry over.
        if (Objects.nonNull(obj.getProgress()) && Objects.nonNull(progress_modelList) && progress_modelList.size() > 0) {
            for (Progress_Model progressModels : progress_modelList) {
                if (progressModels.getType() == obj.getProgress()) {
                    progressModels.setSelect(true);
                } else {
                    progressModels.setSelect(false);
                }
            }
            progressAdapter.notifyDataSetChanged();
        }

        // The custom values arrive as a JSON array string and are parsed with a TypeToken into
        // CustomFieldValue objects. A parsing exception is caught and leaves the list view as it
        // was.
        if (!TextUtils.isEmpty(obj.getCustomValues())) {//展示自定义字段
            try {
                Gson gson = new Gson();
                List<CustomFieldValue> zdy_datas = gson.fromJson(obj.getCustomValues(), new TypeToken<List<CustomFieldValue>>() {
                }.getType());
                // A null or empty parse result hides the list.
                if (Objects.nonNull(zdy_datas) && zdy_datas.size() > 0) {
                    List<CustomerValuesModel> valuesModels = new ArrayList<>();
                    for (CustomFieldValue zdy_data : zdy_datas) {
                        //只取有值且类型为0的字段
                        if (Objects.nonNull(zdy_data.getV()) && zdy_data.getV().size() > 0 && zdy_data.getType() == 0) {
                            // Each kept entry is copied field by field. An empty fn or t, or a
                            // null id, is skipped and keeps the model's default. The id is stored
                            // in its string form, so 12 becomes "12".
                            CustomerValuesModel valuesModel = new CustomerValuesModel();
                            if (!TextUtils.isEmpty(zdy_data.getFn())) {
                                valuesModel.setFn(zdy_data.getFn());
                            }
                            if (!TextUtils.isEmpty(zdy_data.getT())) {
                                valuesModel.setT(zdy_data.getT());
                            }
                            if (Objects.nonNull(zdy_data.getId())) {
                                valuesModel.setId("" + zdy_data.getId());//id用的string
                            }
                            if (Objects.nonNull(zdy_data.getV())) {
                                valuesModel.setV(zdy_data.getV());
                            }
                            valuesModels.add(valuesModel);
                        }
                        ZdyAdapter zdyAdapter = new ZdyAdapter(valuesModels, getActivity());
                        zdy_lv.setAdapter(zdyAdapter);
                        zdy_lv.setVisibility(View.VISIBLE);
                    }
                } else {
                    zdy_lv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }
}

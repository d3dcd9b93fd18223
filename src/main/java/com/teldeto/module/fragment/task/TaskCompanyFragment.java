/*
 * Shows one company record as a detail screen. The arguments supply a CustomerModel, and bindData
 * pushes it into a fixed set of label rows and a custom-field list, hiding each row whose value is
 * empty. initData binds that record at once. Unless clue_flag was given, it then reloads the
 * record from /customer/detail, replaces mData and binds again. Separately, getCompanyScore
 * fetches star ratings and visibility flags for the score area and the report row, and builds the
 * report url that rl_more opens. The phone, map and refresh actions all read mData, which holds
 * whichever record was bound last.
 */
package com.teldeto.module.fragment.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.OpenMapUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomFieldValue;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerValuesModel;
import com.teldeto.model.bean.ScoreModel;
import com.teldeto.model.response.CustomerDetailsResponse;
import com.teldeto.module.adapter.ZdyAdapter;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 任务系统和客户系统 公司详情
 */
public class TaskCompanyFragment extends BaseFragment {

    /**
     * Each rl_ row pairs with the tv_ view of the same suffix: bindData shows or hides the row and
     * fills or clears the text together.
     */
    private RelativeLayout rl_company, rl_address, rl_person, rl_capital, rl_scale, rl_nature, rl_type, rl_sorts, rl_products, rl_scope, rl_telephone, rl_fax;
    private TextView tv_company, tv_address, tv_person, tv_capital, tv_scale, tv_nature, tv_type, tv_sorts, tv_products, tv_scope, tv_telephone, tv_fax;
    private ImageView iv_phone, iv_pipei, iv_score, iv_huoyue, iv_youxiao, iv_dizhi;
    private RelativeLayout rl_address2, rl_more;
    private TextView tv_address2;
    private SwipeRefreshLayout sr_company_details;
    /**
     * Comes from the "finish_class" argument and is only written to the cache, just before a call
     * is placed.
     */
    private String mFInishClass;
    /**
     * Starts as the "data" argument and is replaced by the refreshed record when a detail request
     * succeeds with data.
     */
    private CustomerModel mData;
    /**
     * From the "type" argument, defaulting to 0; only the value 3 changes anything here, by hiding
     * the phone icon.
     */
    private int type;
    private VerScroListView zdy_lv;

    private LinearLayout ll_score_container, ll_pingfen;

    /**
     * When non-empty, the reload in initData is skipped and the host activity is finished after
     * dialing.
     */
    private String clue_flag;

    /**
     * Stays null until initScore runs with a non-null otherShowFields list; while it is null,
     * tapping rl_more opens nothing.
     */
    private String url;


    @Override
    public int setContentView() {
        // Arguments are read here, before the layout is inflated, so mData, type and clue_flag are
        // set by the time initData uses them; getArguments() must not be null.
        mData = getArguments().getParcelable("data");
        type = getArguments().getInt("type", 0);
        clue_flag = getArguments().getString("clue_flag");
        mFInishClass = getArguments().getString("finish_class");
        return R.layout.fragment_task_company_details;
    }

    @Override
    protected void findIDs(View view) {
        sr_company_details = (SwipeRefreshLayout) view.findViewById(R.id.sr_company_details);
        rl_company = (RelativeLayout) view.findViewById(R.id.rl_company);
        rl_address = (RelativeLayout) view.findViewById(R.id.rl_address);
        rl_person = (RelativeLayout) view.findViewById(R.id.rl_person);
        rl_capital = (RelativeLayout) view.findViewById(R.id.rl_capital);
        rl_scale = (RelativeLayout) view.findViewById(R.id.rl_scale);
        rl_nature = (RelativeLayout) view.findViewById(R.id.rl_nature);
        rl_type = (RelativeLayout) view.findViewById(R.id.rl_type);
        rl_sorts = (RelativeLayout) view.findViewById(R.id.rl_sorts);
        rl_products = (RelativeLayout) view.findViewById(R.id.rl_products);
        rl_scope = (RelativeLayout) view.findViewById(R.id.rl_scope);
        rl_telephone = (RelativeLayout) view.findViewById(R.id.rl_telephone);
        rl_fax = (RelativeLayout) view.findViewById(R.id.rl_fax);
        tv_company = (TextView) view.findViewById(R.id.tv_company);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_person = (TextView) view.findViewById(R.id.tv_person);
        tv_capital = (TextView) view.findViewById(R.id.tv_capital);
        tv_scale = (TextView) view.findViewById(R.id.tv_scale);
        tv_nature = (TextView) view.findViewById(R.id.tv_nature);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_sorts = (TextView) view.findViewById(R.id.tv_sorts);
        tv_products = (TextView) view.findViewById(R.id.tv_products);
        tv_scope = (TextView) view.findViewById(R.id.tv_scope);
        tv_telephone = (TextView) view.findViewById(R.id.tv_telephone);
        tv_fax = (TextView) view.findViewById(R.id.tv_fax);
        rl_address2 = (RelativeLayout) view.findViewById(R.id.rl_address2);
        tv_address2 = (TextView) view.findViewById(R.id.tv_address2);
        iv_phone = (ImageView) view.findViewById(R.id.iv_phone);

        rl_more = (RelativeLayout) view.findViewById(R.id.rl_more);
        // url is read when the row is tapped, not when the listener is set, so the value initScore
        // builds later is the one opened.
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ReportH5(url);
            }
        });
        ll_score_container = (LinearLayout) view.findViewById(R.id.ll_score_container);
        iv_score = (ImageView) view.findViewById(R.id.iv_score);
        iv_pipei = (ImageView) view.findViewById(R.id.iv_pipei);
        iv_huoyue = (ImageView) view.findViewById(R.id.iv_huoyue);
        iv_youxiao = (ImageView) view.findViewById(R.id.iv_youxiao);
        iv_dizhi = (ImageView) view.findViewById(R.id.iv_dizhi);
        zdy_lv = (VerScroListView) view.findViewById(R.id.zdy_lv);
    }

    @Override
    public void initData() {

        sr_company_details.setEnabled(false);//不需要下拉刷新
        // The argument record is shown right away, before any request returns; mData must be
        // non-null because bindData and getCompanyScore read it without a check.
        bindData(mData);
        if (TextUtils.isEmpty(clue_flag)) {
            initSwipRefresh();
        }
        // Runs whether or not a reload happens, and uses the phone and company of the argument
        // record; it is not repeated after a reload.
        getCompanyScore();

    }


    private void getCompanyScore() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mData.getCellPhone());
        map.put("company", mData.getCompany());
        IRequest.get(getActivity(), "/teldetoCellPhone/customer/getCompanyScore", map, true)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        ScoreModel scoreModel = GsonUtils.object(result, ScoreModel.class);
                        // Only a response whose code is the string "10000" is applied; an
                        // unparseable body or any other code leaves the score area as the layout
                        // defines it.
                        if (scoreModel != null && "10000".equals(scoreModel.getCode())) {
                            initScore(scoreModel.getData());
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    private void initScore(ScoreModel.DataBean data) {
        if (data != null) {

            //循环"otherShowFields" ，找到fieldCode为"comScore" ,根据isShow判断是否显示.

            if (data.getOtherShowFields() == null) {
                return;
            }
            // Records whether a comScore entry turned the container off, so the step after the
            // loop does not turn it back on. With duplicate comScore entries the last one decides:
            // hidden then shown ends visible, shown then hidden ends gone.
            boolean scoreHidden = false;
            for (ScoreModel.DataBean.OtherShowFieldsBean otherShowFieldsBean : data.getOtherShowFields()) {

                if (otherShowFieldsBean.getFieldCode() != null && otherShowFieldsBean.getFieldCode().equals("comScore")) {
                    if (otherShowFieldsBean.getIsShow() == 1) {
                        ll_score_container.setVisibility(View.VISIBLE);

                    } else {
                        ll_score_container.setVisibility(View.GONE);
                        scoreHidden = true;
                    }

                }
                // If no companyReport entry is present, rl_more keeps its current visibility; with
                // duplicates the last entry wins.
                if (otherShowFieldsBean.getFieldCode() != null && otherShowFieldsBean.getFieldCode().equals("companyReport")) {
                    if (otherShowFieldsBean.getIsShow() == 1) {
                        rl_more.setVisibility(View.VISIBLE);
                    } else {
                        rl_more.setVisibility(View.GONE);
                    }

                }

            }
            //comId, userId, token  三个参数
            url = "/companyReport/view/index.html" + "?comId=" + data.getId() + "&userId=" + userid + "&token=" + token;

            // A list with no comScore entry at all still shows the container, because scoreHidden
            // is only set by an entry with isShow other than 1.
            if (!scoreHidden) ll_score_container.setVisibility(View.VISIBLE);
            // Values 1 to 5 select the matching star image; for example, getA() returning 4 puts
            // star_four on iv_huoyue. Zero, negative values or values above 5 leave the image
            // unchanged.
            int ss = data.getA();
            if (ss > 0) {
                if (ss == 1) {
                    iv_huoyue.setImageResource(R.mipmap.star_one);
                } else if (ss == 2) {
                    iv_huoyue.setImageResource(R.mipmap.star_two);
                } else if (ss == 3) {
                    iv_huoyue.setImageResource(R.mipmap.star_three);
                } else if (ss == 4) {
                    iv_huoyue.setImageResource(R.mipmap.star_four);
                } else if (ss == 5) {
                    iv_huoyue.setImageResource(R.mipmap.star_five);
                }
            }
            int mm = data.getM();
            if (mm > 0) {
                if (mm == 1) {
                    iv_pipei.setImageResource(R.mipmap.star_one);
                } else if (mm == 2) {
                    iv_pipei.setImageResource(R.mipmap.star_two);
                } else if (mm == 3) {
                    iv_pipei.setImageResource(R.mipmap.star_three);
                } else if (mm == 4) {
                    iv_pipei.setImageResource(R.mipmap.star_four);
                } else if (mm == 5) {
                    iv_pipei.setImageResource(R.mipmap.star_five);
                }
            }
            // Same 1 to 5 mapping without the greater-than-zero guard; the result is identical,
            // because only 1 to 5 match a branch.
            int z = data.getZ();
            int v = data.getV();
            if (z == 1) {
                iv_score.setImageResource(R.mipmap.star_one);
            } else if (z == 2) {
                iv_score.setImageResource(R.mipmap.star_two);
            } else if (z == 3) {
                iv_score.setImageResource(R.mipmap.star_three);
            } else if (z == 4) {
                iv_score.setImageResource(R.mipmap.star_four);
            } else if (z == 5) {
                iv_score.setImageResource(R.mipmap.star_five);
            }
            if (v == 1) {
                iv_youxiao.setImageResource(R.mipmap.star_one);
            } else if (v == 2) {
                iv_youxiao.setImageResource(R.mipmap.star_two);
            } else if (v == 3) {
                iv_youxiao.setImageResource(R.mipmap.star_three);
            } else if (v == 4) {
                iv_youxiao.setImageResource(R.mipmap.star_four);
            } else if (v == 5) {
                iv_youxiao.setImageResource(R.mipmap.star_five);
            }
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * url is relative. For example, "/companyReport/view/index.html?comId=7&userId=…" opens as the
     * HTTP base + "/teldetoCellPhone/companyReport/view/index.html?comId=7&userId=…".
     */
    private void jump2ReportH5(String url) {
        // A null or empty url, as before initScore has run, opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The relative url is prefixed with the HTTP base and "/teldetoCellPhone" to form the page
        // address.
        bundle.putString("fileUrl", RequestPathConfig.getHTTPURL() + "/teldetoCellPhone"+url);
        UIAppManager.start(this, U_VoiceH5Activity.class, bundle, 0);
    }

    /**
     * 初始化刷新组件
     */
    private void initSwipRefresh() {
        // Posted so setRefreshing(true) runs once the layout is attached. The spinner shows even
        // though the pull gesture was disabled in initData, but only for a record with an id.
        sr_company_details.post(new Runnable() {
            @Override
            public void run() {
                if (mData != null && !TextUtils.isEmpty(mData.getId())) { //有数据
                    sr_company_details.setRefreshing(true);
                    getCustomerDetails();
                }
            }
        });

        // The same guarded reload runs for a pull gesture, which initData disables on this layout.
        sr_company_details.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mData != null && !TextUtils.isEmpty(mData.getId())) { //有数据
                    sr_company_details.setRefreshing(true);
                    getCustomerDetails();
                }
            }
        });

    }

    private void bindData(CustomerModel result) {
        // INVISIBLE keeps the icon's space in the row; nothing in this class makes it visible
        // again.
        if (type == 3) {
            iv_phone.setVisibility(View.INVISIBLE);
        }

        // Every row below follows the same rule: a non-empty value shows the row with that text,
        // and an empty or null value hides the row and clears its text, so a rebind after a reload
        // leaves no stale value.
        if (!TextUtils.isEmpty(result.getCompany())) {//公司名称
            rl_company.setVisibility(View.VISIBLE);
            tv_company.setText(result.getCompany());
        } else {
            rl_company.setVisibility(View.GONE);
            tv_company.setText("");
        }

        // The address is shown through the rl_address2 row; rl_address is hidden in both branches,
        // while tv_address is still filled or cleared.
        if (!TextUtils.isEmpty(result.getComAdress())) {//地址
            rl_address.setVisibility(View.GONE);
            tv_address.setText(result.getComAdress());
            rl_address2.setVisibility(View.VISIBLE);
            tv_address2.setText(result.getComAdress());
        } else {
            rl_address.setVisibility(View.GONE);
            tv_address.setText("");
            rl_address2.setVisibility(View.GONE);
            tv_address2.setText("");
        }

        if (!TextUtils.isEmpty(result.getOperName())) {//联系人
            rl_person.setVisibility(View.VISIBLE);
            tv_person.setText(result.getOperName());
        } else {
            rl_person.setVisibility(View.GONE);
            tv_person.setText("");
        }

        if (!TextUtils.isEmpty(result.getRegistCapi())) {//注册资本
            rl_capital.setVisibility(View.VISIBLE);
            tv_capital.setText(result.getRegistCapi());
        } else {
            rl_capital.setVisibility(View.GONE);
            tv_capital.setText("");
        }

        if (!TextUtils.isEmpty(result.getEmployeesNum())) {//员工规模
            rl_scale.setVisibility(View.VISIBLE);
            tv_scale.setText(result.getEmployeesNum());
        } else {
            rl_scale.setVisibility(View.GONE);
            tv_scale.setText("");
        }

        if (!TextUtils.isEmpty(result.getEconKind())) {//企业性质
            rl_nature.setVisibility(View.VISIBLE);
            tv_nature.setText(result.getEconKind());
        } else {
            rl_nature.setVisibility(View.GONE);
            tv_nature.setText("");
        }

        if (!TextUtils.isEmpty(result.getComType())) {//企业类型
            rl_type.setVisibility(View.VISIBLE);
            tv_type.setText(result.getComType());
        } else {
            rl_type.setVisibility(View.GONE);
            tv_type.setText("");
        }

        if (!TextUtils.isEmpty(result.getIndustry())) {//所属行业
            rl_sorts.setVisibility(View.VISIBLE);
            tv_sorts.setText(result.getIndustry());
        } else {
            rl_sorts.setVisibility(View.GONE);
            tv_sorts.setText("");
        }
        if (!TextUtils.isEmpty(result.getMainProduce())) {//主营产品
            rl_products.setVisibility(View.VISIBLE);
            tv_products.setText(result.getMainProduce());
        } else {
            rl_products.setVisibility(View.GONE);
            tv_products.setText("");
        }
        if (!TextUtils.isEmpty(result.getMainProduce())) {
            rl_products.setVisibility(View.VISIBLE);
            tv_products.setText(result.getMainProduce());
        } else {
            rl_products.setVisibility(View.GONE);
            tv_products.setText("");
        }
        if (!TextUtils.isEmpty(result.getScope())) {//经营范围
            rl_scope.setVisibility(View.VISIBLE);
            tv_scope.setText(result.getScope());
        } else {
            rl_scope.setVisibility(View.GONE);
            tv_scope.setText("");
        }
        if (!TextUtils.isEmpty(result.getTelephone())) {//电话
            rl_telephone.setVisibility(View.VISIBLE);
            tv_telephone.setText(result.getTelephone());
        } else {
            rl_telephone.setVisibility(View.GONE);
            tv_telephone.setText("");
        }
        if (!TextUtils.isEmpty(result.getFax())) {//传真
            rl_fax.setVisibility(View.VISIBLE);
            tv_fax.setText(result.getFax());
        } else {
            rl_fax.setVisibility(View.GONE);
            tv_fax.setText("");
        }


        // customValues is a JSON array of CustomFieldValue. Only entries with type 1 and a
        // non-empty v become rows. If all entries are filtered out, the list is still shown, with
        // an empty adapter. If customValues is empty, the list is hidden.
        if (!TextUtils.isEmpty(result.getCustomValues())) {
            Gson gson = new Gson();
            // Parses into a list of CustomFieldValue; an input that parses to null or to an empty
            // list hides the list view through the else branch.
            List<CustomFieldValue> valueList = gson.fromJson(result.getCustomValues(), new TypeToken<List<CustomFieldValue>>() {
            }.getType());
            if (Objects.nonNull(valueList) && valueList.size() > 0) {
                List<CustomerValuesModel> valuesList = new ArrayList<>();
                for (CustomFieldValue valuesModel : valueList) {
                    if (Objects.nonNull(valuesModel.getV()) && valuesModel.getV().size() > 0 && valuesModel.getType() == 1) {
                        CustomerValuesModel detailModel = new CustomerValuesModel();
                        detailModel.setFn(valuesModel.getFn());
                        // The id is turned into a String by concatenation, so an id of 12 becomes
                        // "12".
                        detailModel.setId(valuesModel.getId() + "");
                        detailModel.setT(valuesModel.getT());
                        detailModel.setV(valuesModel.getV());
                        valuesList.add(detailModel);
                    }
                }
                // A new adapter is built on every bind, so after a reload the list shows only the
                // refreshed custom values.
                ZdyAdapter zdyAdapter = new ZdyAdapter(valuesList, getActivity());
                zdy_lv.setAdapter(zdyAdapter);
                zdy_lv.setVisibility(View.VISIBLE);
            } else {
                zdy_lv.setVisibility(View.GONE);
            }

        } else {
            zdy_lv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setListener() {
        iv_dizhi.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dizhi:
                showMapList();
                break;
            case R.id.iv_phone://客户详情 电话
                // The finish class is cached under "class_pcallresult_finish_to" before dialing
                // starts.
                SPUtils.putCache(YunApp.mContext, "class_pcallresult_finish_to", mFInishClass);
                // Dials the telephone of the current mData, which is the refreshed record if a
                // reload succeeded. getCompanyScore sends getCellPhone instead.
                CallUtils.call(getActivity(), mData.getTelephone());
                // The getActivity() check covers a fragment that is already detached when the
                // click is handled.
                if (!TextUtils.isEmpty(clue_flag) && getActivity() != null) {

                    getActivity().finish();
                }
                break;
        }
    }

    private void showMapList() {
        final String[] stringItems = {"百度地图", "高德地图"};
        // The coordinates are turned into Strings by concatenation before they are handed to the
        // map helpers.
        final String latison = mData.getClueLatitude() + "";
        final String longlation = mData.getClueLongitude() + "";
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 3);
        builder.setTitle("请选择地图方式");
        builder.setItems(stringItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                // Item index 0 is the first label in stringItems (Baidu) and index 1 the second
                // (Gaode); both receive the same coordinates and the company name.
                if (i == 0) {
                    OpenMapUtils.openBaiduMap(getActivity(), "", "", latison, longlation, mData.getCompany());
                } else if (i == 1) {

                    OpenMapUtils.openGaodeMap(getActivity(), "", "", latison, longlation, mData.getCompany());
                }
                dialog.dismiss();
            }
        });
        // The positive button only closes the dialog without opening a map.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * @name : getCustomerDetails
     * @description :获取公司详情
     */
    private void getCustomerDetails() {
        if (mData == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        // Sends the id of the current mData; initSwipRefresh only calls this method when that id
        // is non-empty.
        map.put("customerId", mData.getId());

        IRequest.post(getActivity(), "/teldetoCellPhone/customer/detail", map)
                .execute1(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The spinner is cleared on every success path, and onError clears it too.
                        sr_company_details.setRefreshing(false);
                        CustomerDetailsResponse response = GsonUtils.object(result, CustomerDetailsResponse.class);
                        // Only code "10000" with non-null data replaces mData and rebinds. A
                        // "10000" response with null data leaves the record as it was. Any other
                        // parsed response shows its message, if it has one.
                        if (response != null && (!TextUtils.isEmpty(response.getCode())) && response.getCode().equals("10000")) {
                            if (response.getData() != null) {
                                mData = response.getData();
                                bindData(response.getData());
                            }
                        } else {
                            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                                MSToast.show(getActivity(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        sr_company_details.setRefreshing(false);
                        // An empty error string is not shown; the spinner has already been cleared
                        // above.
                        if (!TextUtils.isEmpty(error)) {
                            MSToast.show(getActivity(), error);
                        }
                    }
                });
    }

    @Override
    public void onPause() {

        super.onPause();
        // Clears a spinner left by a request still in flight or never sent because mData had no
        // id.
        sr_company_details.setRefreshing(false);


    }


}

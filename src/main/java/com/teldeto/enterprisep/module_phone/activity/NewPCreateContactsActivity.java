/*
 * Drives one screen for creating, editing or linking a customer contact, with a personal-fields
 * tab and a company-fields tab. setContentView reads the launch extras and, through changeType,
 * seeds phone, name and mData according to the integer type. initView finds the views that
 * initData then fills. initData loads the field definitions stored in GreenDao into allcusbeans
 * and allcombeans, hands them to the two adapters, and either binds mData or looks the phone up in
 * the cache through getDB. Adapter callbacks and onActivityResult write edits back into those
 * field beans. saveCustomer then validates them, builds a CustomerModel and routes it by type to a
 * local sync save, a plain result return, or a server relation request.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.dataloader.DataLoader;
import com.jeremyliao.dataloader.interfaces.LoadTask;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppCusUploadUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MD5Utills;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomFieldValue;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.GuanlianAddCustomerModel;
import com.teldeto.enterprisep.model.bean.NewGuanLianCustomerModel;
import com.teldeto.enterprisep.model.bean.PhoneConfig;
import com.teldeto.enterprisep.model.bean.QixinCompany_Model;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.model.response.QiXinByCompanyResponse;
import com.teldeto.enterprisep.model.response.QiXinCompanyListResponse;
import com.teldeto.enterprisep.module.activity.create.PCommonActivity;
import com.teldeto.enterprisep.module.activity.create.PGroupActivity;
import com.teldeto.enterprisep.module.adapter.create.NewCreateCompAapter;
import com.teldeto.enterprisep.module.adapter.create.NewCreateUserAdapter;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.LianxiRenActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newtable.FiledValueTable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

//新建个人联系人
public class NewPCreateContactsActivity extends BaseImmerBarActivity implements View.OnClickListener, NewCreateUserAdapter.CallBack {
    /**
     * Tab headers and their underline views; onClick recolours and toggles these to switch between
     * the personal list and the company list.
     */
    private RelativeLayout mRlUser, mRlQiye;
    private TextView mTvUser, mTvQiye;
    private View mViewUser, mViewQiye;
    /**
     * Personal field list; stays visible while the personal tab is selected and is bound to
     * userAdapter in initData.
     */
    private ListView LvUser;
    /**
     * Company field list, bound to compAapter; shown in place of LvUser when the company tab is
     * tapped.
     */
    private ListView LvQiye;
    private LLMediumTextView mTvTitle;
    /**
     * Company input handed over by saveCompanyData; qiXinCompanyList and the suggestion click
     * handler both use it, so it must be set before any list response arrives.
     */
    AutoCompleteTextView autoCompleteTextView;

    /**
     * Adapters built in initData; every bindData and result handler ends by notifying them,
     * because the field beans they display are edited in place.
     */
    private NewCreateUserAdapter userAdapter;
    private NewCreateCompAapter compAapter;

    private LLMediumTextView mTvRight;
    /**
     * Suggestion adapter rebuilt from companyList on each successful company-list response.
     */
    private ArrayAdapter compaAdapter;
    private ImageView mIvLeft;
    /**
     * Bar holding both tabs; initView hides it when the cached "hiddenComNum" setting equals
     * "hidden".
     */
    private LinearLayout rl_tabYinCang;

    /**
     * Custom field beans (isDefine == 1) gathered afresh on each saveCustomer call; they are
     * serialised into customValues.
     */
    private List<ShowFieldsModel.DataBean.CustomerResultBean> zdycusBeans;
    private List<ShowFieldsModel.DataBean.CompanyResultBean> zdycomBeans;

    /**
     * Maps a field code to its current text, filled by saveCustomer from both bean lists. It is
     * not cleared, so later saves overwrite keys. requestCheckPhoneDetails reads the name from it,
     * and that name is only present after a save attempt.
     */
    private final Map<String, String> hasMap = new HashMap<>();
    /**
     * Maps a field code to its required flag; saveCustomer treats a value of 1 as mandatory and
     * ignores a missing entry.
     */
    private final Map<String, Integer> requice = new HashMap<>();
    /**
     * Company names from the last successful suggestion response; cleared before each refill so
     * older results do not linger.
     */
    private final ArrayList<String> companyList = new ArrayList<>();

    /**
     * Custom values parsed by bindData from the bound record's customValues JSON; left unchanged
     * when a later record carries none, and matched to field beans by id.
     */
    private List<CustomFieldValue> models;

    /**
     * 页面类型，决定标题和保存方式
     */
    private int type = 6;
    /**
     * Set only for type 1 from "fromSms"; a value of 1 makes saveCustomerData send the user to the
     * home screen after saving.
     */
    private int mFromSms;
    /**
     * When non-empty, saveCustomer uses this in place of the telephone field's own text.
     */
    private String mTelephone;//公司电话

    /**
     * Field definitions taken from the stored JSON; assigned only when initJsonData accepts the
     * payload, and edited in place by every binding and result handler.
     */
    private List<ShowFieldsModel.DataBean.CustomerResultBean> allcusbeans;
    private List<ShowFieldsModel.DataBean.CompanyResultBean> allcombeans;

    /**
     * Taken from the "planCustomerId" extra and attached to the record only on the relation (type
     * 7 or 8) save path.
     */
    private String planCustomerIds = "";
    /**
     * Edit flag from the "isedit" extra, passed to userAdapter together with type.
     */
    private int isEdit = 0;
    // 电话
    private String phone = null;
    // 姓名
    private String name = null;
    // 公司
    private String company = null;
    /**
     * Job title from the launch extras (type 1); getDB copies it into a fresh record when no
     * cached customer matches.
     */
    private String position = null;

    /**
     * Record currently shown. bindData replaces it on every call, and saveCustomer copies it as
     * the base of the record it saves, so fields without an on-screen bean survive from it.
     */
    private CustomerModel mData = null;

    /**
     * Origin of the bound record, chosen before bindData runs: 0 for a local cache hit (prompts
     * "continue editing"), 1 for a server hit (runs the follower check), -1 for none (no dialog).
     */
    private int dataType = -1;
    //true 号码匹配到客户
    private boolean phoneMatch = false;
    //true 已使用七信数据
    private boolean QIXIN = false;
    //true 需要隐藏电话
    private boolean hiddenPhone = false;
    /**
     * Working record used by getDB: either the cached customer or a fresh one filled from the
     * launch extras.
     */
    private CustomerModel dbModel = new CustomerModel();

    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击的时间间隔
    /**
     * Time of the last accepted save tap; saveCustomer compares it with FAST_CLICK_DELAY_TIME to
     * drop repeated taps.
     */
    private long lastClickTime = 0;


    /**
     * Cached visibility setting for the tab bar; only the value "hidden" hides it.
     */
    private String hiddenCompany = "nohidden";

    /**
     * Which list the pending picker result belongs to: 10 for personal fields, 20 for company
     * fields. clickWithBean sets it and onActivityResult reads it.
     */
    private int cstype = 10;
    /**
     * 所有数据
     */
    private final Map<String, String> cusMap = AppFunctionUtils.getPersionSuoyoushuju();
    private final Map<String, String> comMap = AppFunctionUtils.getComSuoyoushuju();

    /**
     * Builds a placeholder number such as "tj-1700000000000-1437": the current millis plus a
     * random value from 1000 to 1999. bindData shows any cellPhone starting with "tj" as empty.
     */
    public static String getPhone() {
        return "tj-" + System.currentTimeMillis() + "-" + (new Random().nextInt(1000) + 1000);
    }

    @Override
    protected int setContentView() {
        // Extras are read before the layout is returned, so type, phone and mData are already set
        // when initView and initData run. Type defaults to 6, a new-customer page.
        type = getIntent().getIntExtra("type", 6);
        planCustomerIds = getIntent().getStringExtra("planCustomerId");
        isEdit = getIntent().getIntExtra("isedit", 0);
        TeldeToLog.d("===setContentView==" + planCustomerIds);


        // Fills phone, name, company, position or mData from the extras for this type.
        changeType(type);
        return R.layout.activity_p_create_acontacts;
    }

    @Override
    protected void initData() {
        // The activity itself is passed as the adapter callback, so field edits come back through
        // saveCustomerData, saveCompanyData, clickWithBean and OnItemClicked.
        userAdapter = new NewCreateUserAdapter(this, this);
        userAdapter.setCreate(type, isEdit);
        compAapter = new NewCreateCompAapter(this);
        LvUser.setAdapter(userAdapter);
        LvQiye.setAdapter(compAapter);
        // Field definitions must be loaded first, because bindData writes values into allcusbeans
        // and allcombeans.
        getJsonFromBendi();
        dbModel = new CustomerModel();
        // A record passed in (edit, types 0, 2, 4, 5, 8) is shown directly. Otherwise a known
        // phone is looked up with type 10, the initial-load mode of getDB, which does not query
        // the server.
        if (mData == null) {
            if (!TextUtils.isEmpty(phone)) {
                getDB(phone, 10);
            }
        } else {
            bindData(mData);
        }
    }

    //接收到不同类型的请求的时候，赋值对应的值 phone，和mData
    private void changeType(int type1) {
        // When both name and phone extras are present they win for every type and nothing else is
        // read. For example, a type 0 launch that carries both never loads the "bundle" record.
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            this.name = name;
            this.phone = phone;
            return;
        }
        switch (type1) {
            case 0:
            case 8:
                // Types 0 and 8 carry the record inside a nested "bundle" extra. Types 2, 4 and 5
                // carry it as a top-level "data" extra. Type 2 also passes the number as
                // "telephone".
                Bundle bundle = getIntent().getBundleExtra("bundle");
                if (bundle != null)
                    mData = bundle.getParcelable("data");
                break;
            case 1:
                // Type 1, usually reached from a call or message, passes the number as "number"
                // plus optional name, company, title, the SMS origin flag and the hide-phone flag.
                this.phone = getIntent().getStringExtra("number");
                this.name = getIntent().getStringExtra("name");
                mFromSms = getIntent().getIntExtra("fromSms", 0);
                hiddenPhone = getIntent().getBooleanExtra("needHide", false);
                company = getIntent().getStringExtra("company");
                position = getIntent().getStringExtra("position");
                break;
            case 2:
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    mData = extras.getParcelable("data");
                    this.phone = extras.getString("telephone");
                }
                break;
            case 3:
                this.phone = getIntent().getStringExtra("number");
                break;
            case 4:
                Bundle extras2 = getIntent().getExtras();
                if (extras2 != null) {
                    mData = extras2.getParcelable("data");
                    // A type 4 record is marked as already filled from company data, so
                    // saveCompanyData stops requesting suggestions and the save tags it with
                    // qixinMatch 3.
                    QIXIN = true;
                }
                break;
            case 5:

                Bundle extras3 = getIntent().getExtras();
                if (extras3 != null) {
                    mData = extras3.getParcelable("data");
                }
                break;
            case 7:
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTvUser = findViewById(R.id.tv_user);
        mViewUser = findViewById(R.id.view_user);
        mRlUser = findViewById(R.id.rl_user);


        mTvQiye = findViewById(R.id.tv_qiye);
        mViewQiye = findViewById(R.id.view_qiye);
        mRlQiye = findViewById(R.id.rl_qiye);
        rl_tabYinCang = findViewById(R.id.rl_tabYinCang);

        LvUser = findViewById(R.id.lv_user);
        LvQiye = findViewById(R.id.lv_qiye);

        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_right);
        mTvRight.setText("保存");
        mTvRight.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);


        // An empty default means a missing setting leaves the tab bar visible.
        hiddenCompany = SPUtils.getCache(this, "hiddenComNum", "");
        if (hiddenCompany.equals("hidden")) {
            rl_tabYinCang.setVisibility(View.GONE);
        } else {
            rl_tabYinCang.setVisibility(View.VISIBLE);
        }

        initToolBar();
    }

    /**
     * Maps type to title: 0, 2 and 3 show "编辑"; 1, 5 and 6 show "新建客户"; 7 and 8 show "关联联系人". Type
     * 4 and unknown values keep the layout's title.
     */
    private void initToolBar() {
        switch (type) {
            case 0:
            case 2:
            case 3:
                mTvTitle.setText("编辑");
                break;
            case 1:
            case 5:
            case 6:
                mTvTitle.setText("新建客户");
                break;
            case 7:
            case 8:
                mTvTitle.setText("关联联系人");
                break;
            default:
                break;
        }
    }


    @Override
    protected void setListener() {
        mRlQiye.setOnClickListener(this);
        mRlUser.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The two tab cases mirror each other: the selected tab turns blue with its underline and
        // list visible, and the other turns black and hidden. Both hide the keyboard so it does
        // not cover the newly shown list.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_qiye:
                mTvQiye.setTextColor(Color.parseColor("#1A78FF"));
                mTvUser.setTextColor(Color.parseColor("#000000"));

                mViewQiye.setVisibility(View.VISIBLE);
                mViewUser.setVisibility(View.GONE);

                LvQiye.setVisibility(View.VISIBLE);
                LvUser.setVisibility(View.GONE);
                hideIM();
                break;
            case R.id.rl_user:
                mTvUser.setTextColor(Color.parseColor("#1A78FF"));
                mTvQiye.setTextColor(Color.parseColor("#000000"));

                mViewUser.setVisibility(View.VISIBLE);
                mViewQiye.setVisibility(View.GONE);

                LvUser.setVisibility(View.VISIBLE);
                LvQiye.setVisibility(View.GONE);
                hideIM();
                break;
            case R.id.tv_right:
                saveCustomer();
                break;
            default:
                break;
        }
    }


    private void getJsonFromBendi() {
        // A missing table row leads to initJsonData(null), which leaves the field lists unset.
        FiledValueTable filedValueTable = GreenDaoUtils.queryFiledValueTable();
        String filedValueJson = null;
        if (filedValueTable != null) {
            filedValueJson = filedValueTable.getFiledValueJson();
        }
        initJsonData(filedValueJson);
        AppFunctionUtils.getValueShuju(null);
    }

    private void initJsonData(String s) {
        // The payload is accepted only when it parses, has code "10000" and has data. Each list is
        // replaced only when its part is non-null.
        ShowFieldsModel model = GsonUtils.object(s, ShowFieldsModel.class);
        if (Objects.nonNull(model)&&!TextUtils.isEmpty(model.getCode())&&model.getCode().equals("10000") && Objects.nonNull(model.getData())) {
            if (Objects.nonNull(model.getData().getCustomerResult())) {
                allcusbeans = model.getData().getCustomerResult();
            }
            if (Objects.nonNull(model.getData().getCompanyResult())) {
                allcombeans = model.getData().getCompanyResult();
            }
            initFileAndValue();
        }
    }

    private void initFileAndValue() {
        // Field types 6, 7 and 9 are dropped from the personal list. The index is stepped back
        // after a removal so the element that shifts into its slot is still checked. For [A(ft 6),
        // B], A is removed at i = 0, i goes to -1, and the loop increment lands on B at 0.
        for (int i = 0; i < allcusbeans.size(); i++) {
            ShowFieldsModel.DataBean.CustomerResultBean customerResultBean = allcusbeans.get(i);
            int fieldType = customerResultBean.getFt();
            if (fieldType == 6 || fieldType == 7 || fieldType==9) {
                allcusbeans.remove(customerResultBean);
                i--;
            }
            // An empty group field defaults to "客户"; saveCustomer later maps that label to group
            // "1".
            if (customerResultBean.getShowField() != null && !TextUtils.isEmpty(customerResultBean.getShowField().getFieldCode()) && customerResultBean.getShowField().getFieldCode().equals("groups")) {
                if (TextUtils.isEmpty(customerResultBean.getShowField().getItemValue())) {
                    customerResultBean.getShowField().setItemValue("客户");
                }
            }
        }
        // The adapters get the same list objects, so later in-place edits show after
        // notifyDataSetChanged without being set again.
        userAdapter.setCustomerResultBeans(allcusbeans);
        compAapter.setCompanyResultBeans(allcombeans);
    }

    /**
     * 获取数据库数据
     *
     * @param phone
     */

    public void getDB(String phone, int type) {
        // A cache hit marks the record as local (dataType 0), which makes bindData offer to
        // continue editing it. On a miss a fresh record is filled from the launch extras, or the
        // server is asked when the number was typed by the user.
        dbModel = UtilsCustomer.getCustomerInfoFromCache(phone);
        if (dbModel != null) {
            dataType = 0;
            phoneMatch = true;
            bindData(dbModel);
        } else {
            dataType = -1;
            dbModel = new CustomerModel();
            // In this mode each non-empty extra is set and bound separately, so bindData may run
            // up to four times. Each run rebinds the same growing record.
            if (PhoneUtil.isCustomerRepeat()) {
                phoneMatch = false;
                if (!TextUtils.isEmpty(name)) {
                    dbModel.setCustomerName(name);
                    bindData(dbModel);
                }

                if (!TextUtils.isEmpty(this.phone)) {
                    dbModel.setCellPhone(this.phone);
                    bindData(dbModel);
                }

                if (!TextUtils.isEmpty(company)) {
                    dbModel.setCompany(company);
                    bindData(dbModel);
                }

                if (!TextUtils.isEmpty(position)) {
                    dbModel.setPosition(position);
                    bindData(dbModel);
                }
            } else {
                // Type 10 is the initial-load call from initData, which fills all extras and binds
                // once. Any other type, such as 20 from a typed number, asks the server instead.
                if (type == 10) {
                    if (!TextUtils.isEmpty(name)) {
                        dbModel.setCustomerName(name);
                    }
                    if (!TextUtils.isEmpty(this.phone)) {
                        dbModel.setCellPhone(this.phone);
                    }
                    if (!TextUtils.isEmpty(company)) {
                        dbModel.setCompany(company);
                    }
                    if (!TextUtils.isEmpty(position)) {
                        dbModel.setPosition(position);
                    }
                    bindData(dbModel);
                } else {
                    if (!TextUtils.isEmpty(this.phone)) {
                        // The same number as the one already current is not queried again. For
                        // example, retyping the last digit of an unchanged number sends no
                        // request.
                        if (this.phone.equals(phone)) {
                            return;
                        }
                    }
                    // The current phone is updated before the request so the reply check in
                    // requestCheckPhoneDetails compares against the latest number.
                    this.phone = phone;
                    requestCheckPhoneDetails();
                }
            }
        }
    }

    /**
     * 从服务器获取联系人详情
     */
    private void requestCheckPhoneDetails() {
        // The server lookup sets dataType to 1, so bindData runs the ownership check. The result
        // is bound only when its cellPhone exactly equals the number current at reply time. A
        // reply for a number the user has since changed is not shown and does not replace
        // mData.
        AppFunctionUtils.getCustomerFromNet(phone, new AppFunctionUtils.ResponseListener() {
            @Override
            public void success(String response) {
                // An empty reply changes nothing, so dataType and phoneMatch keep their earlier
                // values.
                if (!TextUtils.isEmpty(response)) {
                    CustomerModel model = GsonUtils.object(response, CustomerModel.class);
                    dataType = 1;
                    phoneMatch = true;

                    // A name the user already typed (captured in hasMap by an earlier save
                    // attempt) fills in when the server record has none.
                    if (!TextUtils.isEmpty(hasMap.get("customerName")) && TextUtils.isEmpty(model.getCustomerName())) {
                        model.setCustomerName(hasMap.get("customerName"));
                    }
                    if (!TextUtils.isEmpty(model.getCellPhone())) {
                        //需要与当前号码精准匹配
                        if (!TextUtils.isEmpty(NewPCreateContactsActivity.this.phone) && NewPCreateContactsActivity.this.phone.equals(model.getCellPhone())) {
                            mData = model;
                            // The adapter's create mode is set to -1 before binding the server
                            // record.
                            userAdapter.setCreate(-1, isEdit);
                            bindData(model);
                        }
                    } else {
                        // A server record without a cell phone is treated as no match.
                        phoneMatch = false;
                    }
                }
            }
        });
    }

    /**
     * 赋值公共方法
     *
     * @param
     */
    private void shezhiCommon(ShowFieldsModel.DataBean.CustomerResultBean customerResultBean,
                              String fieldCode, String fieldValue) {
        // The value is written only when the bean's field code equals the requested code, so
        // calling this for every code on every bean fills exactly the matching one. A null field
        // code is skipped.
        if (Objects.nonNull(customerResultBean.getShowField().getFieldCode()) && customerResultBean.getShowField().getFieldCode().equals(fieldCode)) {
            customerResultBean.getShowField().setItemValue(fieldValue);
            // An empty group again falls back to "客户", matching initFileAndValue, so the group
            // field is never left blank by a bind.
            if (customerResultBean.getShowField().getFieldCode().equals("groups")) {
                if (TextUtils.isEmpty(fieldValue)) {
                    customerResultBean.getShowField().setItemValue("客户");
                }
            }
        }
    }


    /**
     * 绑定数据
     *
     * @param data
     */
    private void bindData(CustomerModel data) {
        // mData is replaced even when data is null; the early return then skips all binding.
        mData = data;
        if (mData == null) {
            return;
        }
        if (dataType == 0) {
            // Local match: cancelling keeps the current title, and confirming switches the title
            // to "编辑". Both only close the dialog, because the record is already bound below.
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setNegativeButton(this.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(this.getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mTvTitle.setText("编辑");
                            dialog.dismiss();
                        }
                    })
                    .setMessage("您已有此客户,是否继续编辑")
                    .setTitle(AppGlobalVariable.channelName + "提醒您")
                    .show();
        } else if (dataType == 1) {
            // Server match owned by another user: the current userid (inherited field) must appear
            // in editorID, either alone or in a comma-separated list. Otherwise the follower
            // dialog is shown. With editorID "12,34", userid "34" passes, while userid "5" or an
            // empty editorID shows the dialog.
            if (!TextUtils.isEmpty(mData.getUserKey()) && !TextUtils.isEmpty(userid)) {
                if (!mData.getUserKey().equals(userid)) {
                    if (!TextUtils.isEmpty(mData.getEditorID())) {
                        if (mData.getEditorID().contains(",")) {
                            String[] ss = mData.getEditorID().split(",");
                            boolean minus = false;
                            for (int i = 0; i < ss.length; i++) {
                                if (ss[i].equals(userid)) {
                                    minus = true;
                                }
                            }
                            if (!minus) {
                                showGenJinDialog();
                            }
                        } else {
                            if (!mData.getEditorID().equals(userid)) {
                                showGenJinDialog();
                            }
                        }
                    } else {
                        showGenJinDialog();
                    }
                }
            }
        }

        // Custom values are parsed once here and reused by both field loops below to fill matching
        // beans.
        if (mData.getCustomValues() != null && !TextUtils.isEmpty(mData.getCustomValues())) {
            Gson gson = new Gson();
            models = gson.fromJson(data.getCustomValues(), new TypeToken<List<CustomFieldValue>>() {
            }.getType());
        }
        String customerName = data.getCustomerName();
        String cellPhone = data.getCellPhone();
        //显示数字样式
        if (StringTeldetoUtils.isNumber(customerName, cellPhone)) {
            if (PhoneUtil.hiddenNumber()) {
                customerName = MobileDisplay.show(customerName);
            }
        }
        for (int a = 0; a < allcusbeans.size(); a++) {
            ShowFieldsModel.DataBean.CustomerResultBean customerResultBean = allcusbeans.get(a);
            int fieldType = customerResultBean.getFt();
            // Repeats the ft 6, 7 and 9 removal, with the same index step-back.
            if (fieldType == 6 || fieldType == 7 || fieldType == 9) {
                allcusbeans.remove(customerResultBean);
                a--;
            }

            shezhiCommon(customerResultBean, "customerName", customerName);

            // Numbers that PhoneUtil.isStart9 accepts and generated "tj" placeholders are shown as
            // empty. For example, "tj-1700000000000-1437" leaves the phone field blank, while
            // "13800001111" is shown as is.
            if (!TextUtils.isEmpty(cellPhone)) {
                if (PhoneUtil.isStart9(cellPhone)) {
                    shezhiCommon(customerResultBean, "cellPhone", "");
                } else {
                    if (cellPhone.startsWith("tj")) {
                        shezhiCommon(customerResultBean, "cellPhone", "");
                    } else {
                        shezhiCommon(customerResultBean, "cellPhone", cellPhone);
                    }
                }
            } else {
                shezhiCommon(customerResultBean, "cellPhone", "");
            }


            shezhiCommon(customerResultBean, "email", data.getEmail());
            shezhiCommon(customerResultBean, "qq", data.getQq());
            shezhiCommon(customerResultBean, "wechatID", data.getWechatID());
            shezhiCommon(customerResultBean, "position", data.getPosition());
            shezhiCommon(customerResultBean, "birthday", data.getBirthday());
            shezhiCommon(customerResultBean, "gender", data.getGender());
            shezhiCommon(customerResultBean, "groups", data.getGroups());

            if (models != null && models.size() > 0)
                for (CustomFieldValue value : models) {
                    // Ids are compared as strings: a stored id "12" matches a bean whose numeric
                    // id is 12. The label t is copied only when present, so an old label survives
                    // a null.
                    if (!TextUtils.isEmpty(value.getId()) && value.getId().equals(customerResultBean.getId() + "")) {
                        customerResultBean.setV(value.getV());
                        if (value.getT() != null)
                            customerResultBean.setT(value.getT());
                    }
                }
        }
        // Company beans are filled with the same shezhiCommon helper, so CompanyResultBean is
        // usable wherever a CustomerResultBean is expected.
        for (int b = 0; b < allcombeans.size(); b++) {
            ShowFieldsModel.DataBean.CompanyResultBean companyResultBean = allcombeans.get(b);
            shezhiCommon(companyResultBean, "company", data.getCompany());
            shezhiCommon(companyResultBean, "comAdress", data.getComAdress());
            shezhiCommon(companyResultBean, "econKind", data.getEconKind());
            shezhiCommon(companyResultBean, "scope", data.getScope());
            shezhiCommon(companyResultBean, "registCapi", data.getRegistCapi());
            shezhiCommon(companyResultBean, "operName", data.getOperName());
            // The company's founding date is stored on the record as createTimeStr, not
            // createdTime, which saveCustomer sets to the save time.
            shezhiCommon(companyResultBean, "createdTime", data.getCreateTimeStr());
            shezhiCommon(companyResultBean, "employeesNum", data.getEmployeesNum());
            shezhiCommon(companyResultBean, "telephone", data.getTelephone());
            shezhiCommon(companyResultBean, "comType", data.getComType());
            shezhiCommon(companyResultBean, "industry", data.getIndustry());
            shezhiCommon(companyResultBean, "mainProduce", data.getMainProduce());
            shezhiCommon(companyResultBean, "comInfo", data.getComInfo());
            if (models != null && models.size() > 0)
                for (CustomFieldValue value : models) {
                    if (!TextUtils.isEmpty(value.getId()) && value.getId().equals(companyResultBean.getId() + "")) {
                        companyResultBean.setV(value.getV());
                        if (value.getT() != null)
                            companyResultBean.setT(value.getT());
                    }
                }
        }
        userAdapter.notifyDataSetChanged();
        compAapter.notifyDataSetChanged();
    }

    private void showGenJinDialog() {
        // Guards against showing a dialog after the activity has begun finishing, for example when
        // a server reply arrives late.
        if (isFinishing()) {
            return;
        }
        // On edit pages 0 and 3 a duplicate number ends the screen on confirm. On other pages the
        // user stays, and the record bound at that moment is flagged with isEdit 1.
        if (type == 0 || type == 3) {
            new AlertDialog.Builder(this)
                    .setPositiveButton(this.getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    })
                    .setMessage("公司内已有相同手机号的用户")
                    .setTitle(AppGlobalVariable.channelName + "提醒您")
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setPositiveButton(this.getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mData.setIsEdit(1);
                        }
                    })
                    .setMessage("此客户已有跟进人")
                    .setTitle(AppGlobalVariable.channelName + "提醒您")
                    .show();
        }
    }

    /**
     * 保存数据
     *
     * @param result
     * @param holder
     */

    public void saveCustomerData(String result, ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean holder) {
        // Only cell-phone edits matter here. Five or more characters start a lookup in typed mode
        // (type 20). On a type 1 page a shorter entry clears phoneMatch, so a partly deleted
        // number no longer counts as matched.
        if (Objects.nonNull(holder.getFieldCode()) && holder.getFieldCode().equals("cellPhone")) {
            if (result.length() >= 5) {
                getDB(result, 20);
            } else if (type == 1) {
                if (phoneMatch)
                    phoneMatch = false;
            }
        }
    }

    /**
     * 公司保存
     *
     * @param result
     * @param holder
     */
    public void saveCompanyData(String result, AutoCompleteTextView ac, ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean holder) {
        // Only the company field is wired. The view is kept so later list responses can attach
        // suggestions to it.
        if (Objects.nonNull(holder) && Objects.nonNull(ac) && holder.getFieldCode().equals("company")) {
            this.autoCompleteTextView = ac;
            autoCompleteTextView.setDropDownBackgroundDrawable(null);
            ac.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a suggestion marks the record as filled from company data and
                    // fetches that company's details. The QIXIN flag then stops further list
                    // requests while typing.
                    String s = parent.getItemAtPosition(position).toString();
                    if (!TextUtils.isEmpty(s)) {
                        QIXIN = true;
                        qiXinByCompany(s);
                        autoCompleteTextView.dismissDropDown();
                    }
                }
            });
            // Suggestions are requested from the second character onward and only until company
            // data has been applied. For example, "阿" sends nothing, while "阿里" sends a request.
            if (!QIXIN) {
                if (result.length() >= 2) {
                    qiXinCompanyList(result);
                }
            }
        }
    }

    /**
     * 七信公司列表
     */
    private void qiXinCompanyList(String name) {
        // The raw name is kept if encoding fails; UTF-8 is a charset every Java platform must
        // support.
        String encode = name;
        try {
            encode = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Request signature: the MD5 of the fixed key plus the encoded keyword, lower-cased,
        // joined again with the key, hashed and lower-cased. The keyword field carries the encoded
        // text as well.
        String security = MD5Utills.getMd5Value(MD5Utills.getMd5Value("QIXIN_SIGN_KEY_PLACEHOLDER" + encode).toLowerCase() + "QIXIN_SIGN_KEY_PLACEHOLDER").toLowerCase();
        Map<String, String> paramter = new HashMap<>();
        paramter.put("keyword", encode);
        paramter.put("security", security);
        IRequest.post(this, RequestPathConfig.P_QIXIN_COMPANY_LIST, paramter).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                QiXinCompanyListResponse qiXinCompanyListResponse = GsonUtils.object(response, QiXinCompanyListResponse.class);
                // Suggestions are replaced only for code "10000" with at least one result. Errors
                // and empty results keep the previous list.
                if (Objects.nonNull(qiXinCompanyListResponse) && !TextUtils.isEmpty(qiXinCompanyListResponse.getCode())
                        && qiXinCompanyListResponse.getCode().equals("10000") && (qiXinCompanyListResponse.getData() != null
                        && qiXinCompanyListResponse.getData().size() > 0)) {
                    companyList.clear();
                    for (QixinCompany_Model qixinCompanyModel : qiXinCompanyListResponse.getData()) {
                        companyList.add(qixinCompanyModel.getName());
                    }
                    compaAdapter = new ArrayAdapter<>(NewPCreateContactsActivity.this, R.layout.widget_autocompletetext, companyList);
                    autoCompleteTextView.setAdapter(compaAdapter);
                    compaAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * 七信公司数据
     */
    private void qiXinByCompany(String name) {
        // Encodes and signs the keyword exactly as qiXinCompanyList does.
        String encode = name;
        try {
            encode = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String security = MD5Utills.getMd5Value(MD5Utills.getMd5Value("QIXIN_SIGN_KEY_PLACEHOLDER" + encode).toLowerCase() + "QIXIN_SIGN_KEY_PLACEHOLDER").toLowerCase();
        Map<String, String> paramter = new HashMap<>();
        paramter.put("keyword", encode);
        paramter.put("security", security);
        IRequest.post(this, RequestPathConfig.P_QIXIN_BY_COMPANY, paramter).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                QiXinByCompanyResponse model = GsonUtils.object(response, QiXinByCompanyResponse.class);
                // Replies that fail to parse, lack code "10000" or have no data leave the company
                // fields untouched.
                if (model == null || TextUtils.isEmpty(model.getCode()) || !model.getCode().equals("10000") || model.getData() == null) {
                    return;
                }
                // Only name, address, economic kind, legal representative, registered capital and
                // scope are overwritten; other company fields keep what the user entered.
                for (ShowFieldsModel.DataBean.CompanyResultBean companyResultBean : allcombeans) {
                    ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showField = companyResultBean.getShowField();
                    if (Objects.nonNull(showField)) {
                        if (showField.getFieldCode().equals("company")) {
                            showField.setItemValue(model.getData().getName());
                        }
                        if (showField.getFieldCode().equals("comAdress")) {
                            showField.setItemValue(model.getData().getAddress());
                        }
                        if (showField.getFieldCode().equals("econKind")) {
                            showField.setItemValue(model.getData().getEcon_kind());
                        }
                        if (showField.getFieldCode().equals("operName")) {
                            companyResultBean.getShowField().setItemValue(model.getData().getOper_name());
                        }
                        if (showField.getFieldCode().equals("registCapi")) {
                            companyResultBean.getShowField().setItemValue(model.getData().getRegist_capi());
                        }
                        if (showField.getFieldCode().equals("scope")) {
                            companyResultBean.getShowField().setItemValue(model.getData().getScope());
                        }
                    }
                }
                compAapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * 选择点击事件
     *
     * @param customerResultBean
     */

    public void clickWithBean(ShowFieldsModel.DataBean.CustomerResultBean customerResultBean, int type) {
        // The list flag is stored before launching so the later result can be written to the right
        // list, since the result does not carry it.
        cstype = type;
        if (Objects.nonNull(customerResultBean.getShowField().getFieldCode())) {
            if (customerResultBean.getShowField().getFieldCode().equals("groups")) {
                // The group field opens the group picker with request 20000. Every other field
                // opens the generic editor with request 10000.
                startActivityForResult(new Intent(this, PGroupActivity.class), 20000);
            } else {
                Intent intent = new Intent(this, PCommonActivity.class);
                intent.putExtra("fnid", customerResultBean.getId() + "");
                intent.putExtra("fname", customerResultBean.getFn() + "");
                intent.putExtra("fnt", customerResultBean.getFt() + "");
                if (customerResultBean.getV() != null) {
                    intent.putExtra("fvalue", customerResultBean.getV() + "");
                }
                // The current label is sent only for fields whose type is not 0.
                if (customerResultBean.getFt() != 0) {
                    intent.putExtra("ft", customerResultBean.getT() + "");
                }
                // An unbound screen sends an empty customer id.
                if (mData == null) {
                    intent.putExtra("customerId", "");
                } else {
                    intent.putExtra("customerId", mData.getId());
                }
                // Options travel through a static field rather than the intent; it is reset to
                // null otherwise, so a previous field's options are not reused.
                if (customerResultBean.getOptions() != null) {
                    PCommonActivity.createOptions = customerResultBean.getOptions();
                } else {
                    PCommonActivity.createOptions = null;
                }
                startActivityForResult(intent, 10000);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1132 returns picked options; only their display names are stored as the field's
        // values. Result 2132 returns free text as a single value, or an empty list when the text
        // is empty.
        if (requestCode == 10000 && resultCode == 1132) {
            List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> options;
            List<String> strings = new ArrayList<>();
            options = (List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean>)
                    data.getSerializableExtra("list");
            for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean : options) {
                strings.add(optionsBean.getN());
            }
            setShuJuData(strings, data.getStringExtra("bName"), data);
        } else if (requestCode == 10000 && resultCode == 2132) {
            List<String> strings = new ArrayList<>();
            String wenben = data.getStringExtra("wenben");

            if (!TextUtils.isEmpty(wenben))
                strings.add(wenben);


            String fnid = data.getStringExtra("fnid");

            if (cstype == 10) {
                for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
                    // The bean is found by numeric id parsed from the returned "fnid"; cstype
                    // picks which list is searched.
                    if (customerResultBean.getId() == Integer.parseInt(fnid)) {
                        customerResultBean.setV(strings);
                    }
                }
                userAdapter.notifyDataSetChanged();
            }

            if (cstype == 20) {
                for (ShowFieldsModel.DataBean.CompanyResultBean companyResultBean : allcombeans) {
                    if (companyResultBean.getId() == Integer.parseInt(fnid)) {
                        companyResultBean.setV(strings);
                    }
                }
                compAapter.notifyDataSetChanged();
            }

        } else if (requestCode == 20000 && resultCode == 2000) {
            String groups = data.getStringExtra("groupname");
            for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
                if (customerResultBean.getShowField().getFieldCode() != null && customerResultBean.getShowField().getFieldCode().equals("groups")) {
                    customerResultBean.getShowField().setItemValue(groups);
                }
            }
            userAdapter.notifyDataSetChanged();
        } else if (requestCode == 30000) {
            if (data != null) {
                mData = (CustomerModel) data.getSerializableExtra("CustomerModelmData");
                TeldeToLog.d("===mData==" + mData + "====" + type);
                bindData(mData);
            }
        }
    }

    /**
     * Shared by option picks: stores the values and, when a label name is returned, the label. An
     * empty "fnid" is ignored entirely.
     */
    private void setShuJuData(List<String> strings, String bName, Intent data) {
        String fnid = data.getStringExtra("fnid");
        if (!TextUtils.isEmpty(fnid)) {
            if (cstype == 10) {
                for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
                    if (customerResultBean.getId() == Integer.parseInt(fnid)) {
                        customerResultBean.setV(strings);
                        if (!TextUtils.isEmpty(bName)) {
                            customerResultBean.setT(bName);
                        }
                    }
                }
                userAdapter.notifyDataSetChanged();
            }

            if (cstype == 20) {
                for (ShowFieldsModel.DataBean.CompanyResultBean companyResultBean : allcombeans) {
                    if (companyResultBean.getId() == Integer.parseInt(fnid)) {
                        companyResultBean.setV(strings);
                        if (!TextUtils.isEmpty(bName)) {
                            companyResultBean.setT(bName);
                        }
                    }
                }
                compAapter.notifyDataSetChanged();
            }
        }
    }

    private void saveCustomer() {
        // Closes the keyboard so a field still being typed into is not left covering the screen.
        hideIM();

        TeldeToLog.e("新建客户数据 type == " + type + "数据");
        // Only edit pages 0 and 3 require a network connection before saving.
        if (type == 0 || type == 3) {
            if (!NetworkUtils.isAvailable()) {
                MSToast.show(NewPCreateContactsActivity.this, "请检查网络是否正常");
                return;
            }
        }
        // Taps within 1000 ms of the last accepted one are dropped: a tap at 400 ms after the
        // previous is ignored. The time is recorded before validation, so a failed attempt also
        // starts the window.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        zdycusBeans = new ArrayList<>();
        zdycomBeans = new ArrayList<>();
        // Flattens both lists into hasMap and requice. When both lists contain a code, the company
        // entry is put last and wins.
        for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
            if (Objects.nonNull(customerResultBean)) {
                ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showField = customerResultBean.getShowField();
                if (Objects.nonNull(showField)) {
                    hasMap.put(showField.getFieldCode(), showField.getItemValue());
                    requice.put(showField.getFieldCode(), showField.getRequired());
                    if (customerResultBean.getShowField().getIsDefine() == 1) {
                        zdycusBeans.add(customerResultBean);
                    }
                }
            }
        }

        for (ShowFieldsModel.DataBean.CompanyResultBean companyResultBean : allcombeans) {
            if (Objects.nonNull(companyResultBean)) {
                ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showField = companyResultBean.getShowField();
                if (Objects.nonNull(showField)) {
                    hasMap.put(showField.getFieldCode(), showField.getItemValue());
                    requice.put(showField.getFieldCode(), showField.getRequired());
                    if (companyResultBean.getShowField().getIsDefine() == 1) {
                        zdycomBeans.add(companyResultBean);
                    }
                }
            }
        }

        TeldeToLog.e("新建客户数据" + hasMap.keySet() + "数据" + hasMap.values());
        String customerName = hasMap.get("customerName");
        // Validation stops at the first missing required value with a toast naming it. The order
        // is name, phone, email, then the remaining fields as listed below.
        if (TextUtils.isEmpty(customerName)) {
            if (requice.get("customerName") != null && requice.get("customerName") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请填写姓名");
                return;
            }
        }
        String cellPhone = hasMap.get("cellPhone");
        if (TextUtils.isEmpty(cellPhone)) {
            if (requice.get("cellPhone") != null && requice.get("cellPhone") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请填写手机号");
                return;
            }
        }

        TeldeToLog.e("新建客户数据cellPhone = " + cellPhone);
        String email = hasMap.get("email");
        if (!TextUtils.isEmpty(email)) {
            // A non-empty email must pass the format check even when the field is optional.
            if (!StringTeldetoUtils.isEmail(email)) {
                MSToast.show(YunApp.mContext, "请输入正确的邮箱");
                return;
            }
        } else {
            if (requice.get("email") != null && requice.get("email") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请填写邮箱");
                return;
            }
        }
        CustomerModel customerModel;
        // An existing record is copied so fields without an on-screen bean are carried into the
        // save.
        if (mData != null) {
            customerModel = new CustomerModel(mData, true);
        } else {
            customerModel = new CustomerModel();
        }

        customerModel.setCustomerName(customerName);
        customerModel.setUserId(userid);
        if (type == 2 || type == 0) {
            if (!TextUtils.isEmpty(cellPhone)) {
                customerModel.setCellPhone(cellPhone);
            }
        } else {
            if (!TextUtils.isEmpty(cellPhone)) {
                customerModel.setCellPhone(cellPhone);
            }
        }
        // The company code comes from the launch extra, not from the edited fields.
        customerModel.setCompanyCode(company);
        customerModel.setEmail(email);


        String qq = hasMap.get("qq");
        if (TextUtils.isEmpty(qq)) {
            if (requice.get("qq") != null && requice.get("qq") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请填写QQ");
                return;
            }
        }
        customerModel.setQq(qq);

        String weChatID = hasMap.get("wechatID");
        if (TextUtils.isEmpty(weChatID)) {
            if (requice.get("wechatID") != null && requice.get("wechatID") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请填写微信号");
                return;
            }
        }
        customerModel.setWechatID(weChatID);

        String positionName = "职位";
        if (cusMap != null && !cusMap.isEmpty()) {
            if (cusMap.containsKey("position")) {
                positionName = cusMap.get("position");
            }
        }
        String position = hasMap.get("position");
        if (TextUtils.isEmpty(position)) {
            if (requice.get("position") != null && requice.get("position") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请填写" + positionName);
                return;
            }
        } else {
            // The literal text "null" is treated as no position and not stored.
            if (!position.equals("null")) {
                customerModel.setPosition(position);
            }
        }

        String birthday = hasMap.get("birthday");
        if (TextUtils.isEmpty(birthday)) {
            if (requice.get("birthday") != null && requice.get("birthday") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请选择生日");
                return;
            }
        }
        customerModel.setBirthday(birthday);

        String gender = hasMap.get("gender");
        if (TextUtils.isEmpty(gender)) {
            if (requice.get("gender") != null && requice.get("gender") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请选择性别");
                return;
            }
        }
        customerModel.setGender(gender);
        customerModel.setCreatedTime(DateUtils.getCurrentTime());
        customerModel.setNameSort(PhoneUtil.getPinYinCase(customerName));

        String companyName = "公司";
        if (comMap != null && !comMap.isEmpty()) {
            if (comMap.containsKey("company")) {
                companyName = comMap.get("company");
            }
        }
        String company1 = hasMap.get("company");
        if (TextUtils.isEmpty(company1)) {
            if (requice.get("company") != null && requice.get("company") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入" + companyName + "名称");
                return;
            }
        }
        //修改
        if (!TextUtils.isEmpty(company) && !company.equals("null")) {
            customerModel.setCompany(company);
        }

        if (!TextUtils.isEmpty(company1) && !company1.equals("null")) {
            customerModel.setCompany(company1);
        }
        String comAdress = hasMap.get("comAdress");
        if (TextUtils.isEmpty(comAdress)) {
            if (requice.get("comAdress") != null && requice.get("comAdress") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入公司地址");
                return;
            }
        }
        customerModel.setComAdress(comAdress);
        String econKind = hasMap.get("econKind");
        if (TextUtils.isEmpty(econKind)) {
            if (requice.get("econKind") != null && requice.get("econKind") == 1) {

                MSToast.show(NewPCreateContactsActivity.this, "请输入企业性质");
                return;
            }
        }
        customerModel.setEconKind(econKind);
        String scope = hasMap.get("scope");
        if (TextUtils.isEmpty(scope)) {
            if (requice.get("scope") != null && requice.get("scope") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入经营范围");
                return;
            }
        }
        customerModel.setScope(scope);
        String telephone = hasMap.get("telephone");
        // A non-empty mTelephone takes priority over the telephone field's text.
        if (!TextUtils.isEmpty(mTelephone)) {
            telephone = mTelephone;
        }
        customerModel.setTelephone(telephone);
        String registCapi = hasMap.get("registCapi");
        if (TextUtils.isEmpty(registCapi)) {
            if (requice.get("registCapi") != null && requice.get("registCapi") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入注册资本");
                return;
            }
        }
        customerModel.setRegistCapi(registCapi);
        String operName = hasMap.get("operName");
        if (TextUtils.isEmpty(operName)) {
            if (requice.get("operName") != null && requice.get("operName") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入企业法人");
                return;
            }
        }
        customerModel.setOperName(operName);
        String createdTime = hasMap.get("createdTime");
        if (TextUtils.isEmpty(createdTime)) {
            if (requice.get("createdTime") != null && requice.get("createdTime") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请选择成立时间");
                return;
            }
        }
        customerModel.setCreateTimeStr(createdTime);
        String employeesNum = hasMap.get("employeesNum");
        if (TextUtils.isEmpty(employeesNum)) {
            if (requice.get("employeesNum") != null && requice.get("employeesNum") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入人员规模");
                return;
            }
        }
        customerModel.setEmployeesNum(employeesNum);
        String comType = hasMap.get("comType");
        if (TextUtils.isEmpty(comType)) {
            if (requice.get("comType") != null && requice.get("comType") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入企业类型");
                return;
            }
        }
        customerModel.setComType(comType);
        String industry = hasMap.get("industry");
        if (TextUtils.isEmpty(industry)) {
            if (requice.get("industry") != null && requice.get("industry") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入行业分类");
                return;
            }
        }
        customerModel.setIndustry(industry);
        String mainProduce = hasMap.get("mainProduce");
        if (TextUtils.isEmpty(mainProduce)) {
            if (requice.get("mainProduce") != null && requice.get("mainProduce") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入主营产品");
                return;
            }
        }
        customerModel.setMainProduce(mainProduce);
        String comInfo = hasMap.get("comInfo");
        if (TextUtils.isEmpty(comInfo)) {
            if (requice.get("comInfo") != null && requice.get("comInfo") == 1) {
                MSToast.show(NewPCreateContactsActivity.this, "请输入公司简介");
                return;
            }
        }
        customerModel.setComInfo(comInfo);

        // Records filled from company data are tagged with qixinMatch 3.
        if (QIXIN) {
            customerModel.setQixinMatch(3);
        }

        String groups = hasMap.get("groups");
        // An empty group, the default label "客户" or the placeholder "请选择" are all saved as group
        // "1". Any other text is saved unchanged.
        if (groups != null && !TextUtils.isEmpty(groups)) {
            if (groups.equals("客户") || groups.equals("请选择")) {
                customerModel.setGroups("1");
            } else {
                customerModel.setGroups(groups);
            }
        } else {
            customerModel.setGroups("1");
        }
        List<ShowFieldsModel.DataBean.CustomerResultBean> customList = new ArrayList<>();

        // Custom fields are tagged with type 0 for personal and 1 for company. The tag is written
        // into the JSON and chooses which tab the missing-value message names.
        if (zdycusBeans != null && zdycusBeans.size() > 0) {
            for (ShowFieldsModel.DataBean.CustomerResultBean customerResult : zdycusBeans) {
                customerResult.setType(0);
                customList.add(customerResult);
            }
        }

        if (zdycomBeans != null && zdycomBeans.size() > 0) {
            for (ShowFieldsModel.DataBean.CompanyResultBean customerResult : zdycomBeans) {
                customerResult.setType(1);
                customList.add(customerResult);
            }
        }


        if (customList.size() > 0) {
            String cusValues = "[";
            StringBuilder stringBuilder = new StringBuilder();
            List<String> objects = new ArrayList<>();

            for (ShowFieldsModel.DataBean.CustomerResultBean customerResult : customList) {
                // A required custom field with no values or an empty value list stops the save
                // with a toast.
                if (customerResult.getShowField().getRequired() == 1) {
                    if (customerResult.getV() == null || (customerResult.getV() != null && customerResult.getV().size() == 0)) {
                        String show = customerResult.getShowField().getShowName();
                        int type = customerResult.getType();
                        if (type == 0)
                            MSToast.show(NewPCreateContactsActivity.this, "请输入个人信息的" + show + "字段");
                        else
                            MSToast.show(NewPCreateContactsActivity.this, "请输入企业信息的" + show + "字段");
                        return;
                    }
                }

                // Each field with values becomes an object such as
                // {"fn":"Note","id":5,"type":0,"v":["a","b"],"t":"x"}. Strings go through
                // escapeJson, and t is included only when it is set.
                if (Objects.nonNull(customerResult.getV())) {
                    stringBuilder.append("{");
                    stringBuilder.append("\"fn\":\"" + escapeJson(customerResult.getFn()) + "\",");
                    stringBuilder.append("\"id\":" + customerResult.getId() + ",");
                    stringBuilder.append("\"type\":" + customerResult.getType() + ",");
                    stringBuilder.append("\"v\":[");
                    StringBuilder str = new StringBuilder();
                    for (String value : customerResult.getV()) {
                        str.append("\"");
                        str.append(escapeJson(value));
                        str.append("\"");
                        str.append(",");
                    }
                    // Removes the trailing comma after the last value; with no values the array
                    // stays empty, as "v":[].
                    stringBuilder.append(str.toString().length() > 1 ? str.substring(0, str.toString().length() - 1) : "");
                    stringBuilder.append("]");
                    if (customerResult.getT() != null) {
                        stringBuilder.append(",\"t\":\"" + escapeJson(customerResult.getT()) + "\"");
                    }
                    stringBuilder.append("}");
                    stringBuilder.append(",");
                }

            }

            // The trailing comma after the last object is removed and the objects are wrapped in
            // brackets. When no field had values, customValues keeps whatever the copied record
            // held.
            if (stringBuilder.toString().length() > 1) {
                cusValues = cusValues + stringBuilder.substring(0, stringBuilder.toString().length() - 1);
                cusValues = cusValues + "]";
                customerModel.setCustomValues(cusValues);
            }
        }

        ArrayList<String> objects = new ArrayList<>();
        // Summary of the saved contact, sent as a single JSON string inside a list to
        // SendBroadcast.updateCustomer.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("number", customerModel.getCellPhone());
        hashMap.put("customerName", customerModel.getCustomerName());
        hashMap.put("company", customerModel.getCompany());
        hashMap.put("position", customerModel.getPosition());
        hashMap.put("groups", customerModel.getGroups());
        hashMap.put("userkey", customerModel.getUserKey());
        hashMap.put("userName", customerModel.getUserName());
        objects.add(new Gson().toJson(hashMap));

        if (type != 7 || type != 78) {
            SendBroadcast.updateCustomer(this, objects);
        }
        // Types 0, 1 and 3 to 6 save locally and queue a sync. Type 2 only hands the record back
        // to the caller. Types 7 and 8 post it to the server as a relation contact. Other types
        // build the record but save nothing.
        switch (type) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                saveCustomerData(customerModel);
                break;
            case 2:
                finishToResult(customerModel);
                finish();
                break;
            case 7:
            case 8:
                saveGuanLianCustomerData(customerModel);
                break;
            default:
                break;
        }
    }

    private void saveGuanLianCustomerData(CustomerModel customerModel) {
        // Type 7 sends the record with an empty id; type 8 keeps the id of the record being
        // linked.
        if (type == 7) {
            if (!TextUtils.isEmpty(customerModel.getId())) {
                customerModel.setId("");
            }
        }
        customerModel.setPlanCustomerId(planCustomerIds);

        // Empty text fields are set to "", so every listed field carries a string value instead of
        // null when converted for the request.
        if (TextUtils.isEmpty(customerModel.getCompany())) {
            customerModel.setCompany("");
        }
        if (TextUtils.isEmpty(customerModel.getComAdress())) {
            customerModel.setComAdress("");
        }
        if (TextUtils.isEmpty(customerModel.getEmail())) {
            customerModel.setEmail("");
        }
        if (TextUtils.isEmpty(customerModel.getComType())) {
            customerModel.setComType("");
        }
        if (TextUtils.isEmpty(customerModel.getMainProduce())) {
            customerModel.setMainProduce("");
        }
        if (TextUtils.isEmpty(customerModel.getQq())) {
            customerModel.setQq("");
        }
        if (TextUtils.isEmpty(customerModel.getWechatID())) {
            customerModel.setWechatID("");
        }
        if (TextUtils.isEmpty(customerModel.getPosition())) {
            customerModel.setPosition("");
        }
        if (TextUtils.isEmpty(customerModel.getIndustry())) {
            customerModel.setIndustry("");
        }
        if (TextUtils.isEmpty(customerModel.getRemark())) {
            customerModel.setRemark("");
        }
        if (TextUtils.isEmpty(customerModel.getBirthday())) {
            customerModel.setBirthday("");
        }
        if (TextUtils.isEmpty(customerModel.getTelephone())) {
            customerModel.setTelephone("");
        }
        if (TextUtils.isEmpty(customerModel.getFax())) {
            customerModel.setFax("");
        }
        if (TextUtils.isEmpty(customerModel.getGender())) {
            customerModel.setGender("");
        }
        if (TextUtils.isEmpty(customerModel.getRegistCapi())) {
            customerModel.setRegistCapi("");
        }
        if (TextUtils.isEmpty(customerModel.getOperName())) {
            customerModel.setOperName("");
        }
        if (TextUtils.isEmpty(customerModel.getEmployeesNum())) {
            customerModel.setEmployeesNum("");
        }
        if (TextUtils.isEmpty(customerModel.getComInfo())) {
            customerModel.setComInfo("");
        }
        if (TextUtils.isEmpty(customerModel.getScope())) {
            customerModel.setScope("");
        }

        setDataAddRelationContacts(customerModel);
    }


    /**
     * 关联联系人设置两个属性
     */
    private void setDataAddRelationContacts(CustomerModel customerModel) {
        // The record is converted to the request model through a JSON round trip, so only fields
        // whose names match are carried over.
        NewGuanLianCustomerModel serverCustomerModel = GsonUtils.object(GsonUtils.toJson(customerModel), NewGuanLianCustomerModel.class);
        List<NewGuanLianCustomerModel.CustomFieldValues> customFieldValuesList = new ArrayList<>();

        // Stored custom values are turned into id and values pairs, skipping fields with no
        // values. A parse failure simply leaves out the custom list, and the raw customValues text
        // is blanked whenever it was present.
        if (!TextUtils.isEmpty(customerModel.getCustomValues())) {
            try {
                Gson gson = new Gson();
                List<CustomFieldValue> models = gson.fromJson(customerModel.getCustomValues(), new TypeToken<List<CustomFieldValue>>() {
                }.getType());
                //去除自定义中多余字段
                if (models != null && models.size() > 0) {

                    String vs = "";
                    for (CustomFieldValue value : models) {
                        if (value.getV() != null) {
                            if (value.getV().size() > 0) {
                                vs = value.getV().toString();
                                vs = vs.replace("[", "").replace("]", "");
                                customFieldValuesList.add(new NewGuanLianCustomerModel.CustomFieldValues(value.getId() + "", value.getV()));
                            }
                        }
                    }
                }
                if (customFieldValuesList.size() > 0) {
                    serverCustomerModel.setCustomFieldValues(customFieldValuesList);
                }
            } catch (Exception e) {
            }
            serverCustomerModel.setCustomValues("");
        }
        List<NewGuanLianCustomerModel> arrays = new ArrayList<>();
        arrays.add(serverCustomerModel);
        // The server expects an array, so the single record is wrapped in a one-element list.
        IRequest.post(this, RequestPathConfig.addRelationContacts, arrays).execute(new RequestListener() {
            @Override
            public void onSuccess(String responses) {
                GuanlianAddCustomerModel models = GsonUtils.object(responses, GuanlianAddCustomerModel.class);
                // Code "10000" returns the record to the caller and closes the screen. Any other
                // code shows the server's message and stays, so the user can retry.
                if (models.getCode().equals("10000")) {
                    finishToResult(customerModel);
                    finish();
                } else {
                    MSToast.showCenter(models.getMessage());
                }

            }

            @Override
            public void onError(String response) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    private void saveCustomerData(CustomerModel customerModel) {
        // The customer cache is updated before the sync entry is queued, so a later getDB lookup
        // of the same number finds it.
        UtilsCustomer.cacheCustomerInfo(customerModel);
        CustomerSynchroModel synchroModel = new CustomerSynchroModel(customerModel);
        //去除空值及空格
        if (TextUtils.isEmpty(synchroModel.getCompany()) || TextUtils.isEmpty(synchroModel.getCompany().trim()) || synchroModel.getCompany().equals("null")) {
            synchroModel.setCompany(null);
        }
        if (TextUtils.isEmpty(synchroModel.getPosition()) || TextUtils.isEmpty(synchroModel.getPosition().trim()) || synchroModel.getPosition().equals("null")) {
            synchroModel.setPosition(null);
        }
        synchroModel.setCellPhone(StringTeldetoUtils.replaceWith86(customerModel.getCellPhone()));

        // The entry is queued with status 0 in the sync table for AppCusUploadUtils to upload.
        synchroModel.setStatus(0);
        AppCusUploadUtils.saveSynchroDB(synchroModel);
        SendBroadcast.sendAllToYuLaoBan(NewPCreateContactsActivity.this);
        // Detail pages are told about the change only for types 0 and 4.
        if (type == 0 || type == 4) {
            SendBroadcast.sendCustomerDetails(NewPCreateContactsActivity.this, customerModel.getCellPhone());
        }
        // For launches from a message, the home screen is opened before this screen finishes.
        if (mFromSms == 1) {
            Intent i = new Intent("android.intent.action.MAIN");
            i.addCategory("android.intent.category.HOME");
            startActivity(i);
        }
        finishToResult(customerModel);
    }

    private void finishToResult(CustomerModel customerModel) {
        // The saved record is returned under "model" with RESULT_OK. The "删除关联人" event is posted
        // after finishing.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", customerModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        EventBus.getDefault().post("删除关联人");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored flag is "1" while this screen is in the foreground and "0" after it is
        // paused.
        updateIsShowPCreate("1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        updateIsShowPCreate("0");
    }

    private void updateIsShowPCreate(String state) {
        // Uses the single PhoneConfig row. Any failure, including a missing row, is logged and the
        // flag is left unchanged.
        try {
            PhoneConfig phoneConfig =
                    YunApp.getDaoSession().getPhoneConfigDao().queryBuilder().unique();
            phoneConfig.setIs_show_pcreate(state);
            YunApp.getDaoSession().getPhoneConfigDao().insertOrReplace(phoneConfig);
        } catch (Exception e) {
            TeldeToLog.e("查询错误" + e.getMessage());
        }
    }

    // Only quotes, backslashes and control characters are escaped; other text is kept as typed.
    private static final Gson JSON_ESCAPER = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Gson serialises the text as a quoted JSON string, and the outer quotes are cut off. For
     * example, a"b becomes \"a\\\"b\" and then a\"b. A null value becomes the text null.
     */
    private static String escapeJson(Object value) {
        String quoted = JSON_ESCAPER.toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    public void OnItemClicked() {
        // The stored customer list starts loading in the background before the contact list opens.
        // That screen gets the load id to collect the data, and its result returns as request
        // 30000.
        int preLoaderId = DataLoader.load(new LoadTask<List<CustomerModel>>() {
            @Override
            public List<CustomerModel> loadData() {
                return UtilsCustomer.getCustomerListsFromDatabase();
            }
        });
        Intent intent = new Intent();
        intent.putExtra("preLoaderId", preLoaderId);
        intent.setClass(this, LianxiRenActivity.class);
        startActivityForResult(intent, 30000);
    }
}

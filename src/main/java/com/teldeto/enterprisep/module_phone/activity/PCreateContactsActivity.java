/*
 * Runs a form screen that creates or edits one customer record. The launch intent's "type" and
 * extras pick the starting data. A field configuration, read from local storage or fetched from
 * the server, becomes two lists of field beans that two adapters show, one on a personal tab and
 * one on a company tab. A customer found by phone number on the server, in the cache or in the
 * database is copied into those beans, partly by reflection over CustomerModel fields. Saving
 * reads the beans back, checks required flags and length limits, and builds a CustomerModel that
 * is broadcast, cached, queued for sync and returned to the caller.
 */
package com.teldeto.enterprisep.module_phone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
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
import com.google.gson.reflect.TypeToken;
import com.bririnex.OptUtil;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppContactsUtils;
import com.teldeto.enterprisep.common.refactoring.AppCusUploadUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.FileUtil;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MD5Utills;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SendBroadcast;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.ComCustomerModel;
import com.teldeto.enterprisep.model.bean.CustomFieldValue;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerSynchroModel;
import com.teldeto.enterprisep.model.bean.PhoneConfig;
import com.teldeto.enterprisep.model.bean.PoiInfo_Model;
import com.teldeto.enterprisep.model.bean.QixinCompany_Model;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;
import com.teldeto.enterprisep.model.bean.UploadCustomeFile;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.QiXinByCompanyResponse;
import com.teldeto.enterprisep.model.response.QiXinCompanyListResponse;
import com.teldeto.enterprisep.module.activity.create.PCommonActivity;
import com.teldeto.enterprisep.module.activity.create.PGroupActivity;
import com.teldeto.enterprisep.module.adapter.create.CreateCompAapter;
import com.teldeto.enterprisep.module.adapter.create.CreateUserAdapter;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newtable.FiledValueTable;
import com.teldeto.enterprisep.richan.HeTongSouSuoActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The adapters call back into the public methods saveCustomerData, saveCompanyData and
 * clickWithBean as the user types or taps a field. Picker screens report back through
 * onActivityResult, which tells their results apart by request and result code. Almost all state
 * lives in the bean lists, which binding, pickers and saving change in place.
 */
public class PCreateContactsActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mIvLeft;

    private TextView mTvUser;
    private View mViewUser;
    private RelativeLayout mRlUser;
    private TextView mTvQiye;
    private View mViewQiye;
    private RelativeLayout mRlQiye;
    private LinearLayout rl_tabYinCang;
    private ListView LvUser;
    private ListView LvQiye;
    private LLMediumTextView mTvRight;
    private LLMediumTextView mTvTitle;
    private String mTelephone;

    /**
     * Maps a fieldCode to its non-empty itemValue. Personal and company beans write into this one
     * map, and the company loop runs second. A company field that shares a fieldCode with a
     * personal one therefore overwrites it.
     */
    private final Map<String, String> hasMap = new HashMap<>();
    /**
     * Maps a fieldCode to its required flag. Entries are overwritten by fieldCode on each save but
     * never removed.
     */
    private final Map<String, Integer> requice = new HashMap<>();
    /**
     * Company names from the latest suggestion reply. This one list is cleared and refilled, then
     * wrapped in a new ArrayAdapter each time.
     */
    private final ArrayList<String> companyList = new ArrayList<>();

    /**
     * Launch mode, read from the "type" extra with 6 as the default. 0, 2 and 3 set an edit title,
     * 1, 5 and 6 set a new-customer title, and 4 loads passed data and sets QIXIN. The mode also
     * picks the dialogs, broadcasts and checks used on save.
     */
    private int type = 6;
    /**
     * Prefill values taken from the intent. showCustomerModel copies the non-empty ones into a
     * fresh model when no existing customer is found.
     */
    private String phone = null;
    private String name = null;
    private String company = null;
    private String position = null;
    /**
     * Taken from the intent for type 1. When it is non-empty, saveCustomer forces it onto the
     * saved model's id, whatever the model already held.
     */
    private String customerid = null;
    /**
     * Sent as the "fieldId" parameter with every attachment upload. initData resets it to -1 each
     * time it runs.
     */
    public static int fieldId = -1;
    private int dataType = -1;
    // Set once bindData has run, so fields that arrive after it are filled from mData as well.
    private boolean bound;
    // The number of the latest lookup; a reply for an earlier one is dropped.
    private String checkingNumber;
    /**
     * Directory under external storage that holds the webp copies made before upload, together
     * with a .nomedia marker file.
     */
    private static String attachmentDir = Environment.getExternalStorageDirectory() + "/attachment/";
    CreateUserAdapter userAdapter;
    /**
     * The personal and company field beans from the configuration. These are the same lists handed
     * to the adapters, so binding and picker results change what is on screen. A
     * notifyDataSetChanged call then redraws it.
     */
    private List<ShowFieldsModel.DataBean.CustomerResultBean> allcusbeans;
    private List<ShowFieldsModel.DataBean.CompanyResultBean> allcombeans;
    /**
     * Rebuilt on every save attempt. They keep only beans whose showField has isDefine equal to 1,
     * and those beans' values become the customValues JSON.
     */
    private List<ShowFieldsModel.DataBean.CustomerResultBean> zdycusBeans;
    private List<ShowFieldsModel.DataBean.CompanyResultBean> zdycomBeans;
    private CreateCompAapter compAapter;
    /**
     * Becomes true when type-4 data arrives or a company is picked from the suggestions. After
     * that, typing in the company field sends no more suggestion requests, and the saved model
     * gets qixinMatch 3.
     */
    private boolean QIXIN = false;
    /**
     * Passed to the personal adapter by setHidden on each bind. shezhiBeans also uses it to decide
     * whether the masked customer name is attached to the customerName bean.
     */
    private boolean hiddenPhone = false;
    /**
     * The customer currently bound to the form. bindData replaces it, and saveCustomer
     * copy-constructs the saved model from it when it is non-null.
     */
    private CustomerModel mData = null;
    /**
     * The company input last passed to saveCompanyData. Suggestion replies attach their adapter to
     * this view.
     */
    private AutoCompleteTextView autoCompleteTextView;
    private ArrayAdapter compaAdapter;
    /**
     * The "fromSms" extra for type 1. A value of 1 makes sendFinish open the home screen before
     * returning the result.
     */
    private int mFromSms;
    /**
     * Plan id read for type 1 from CacheManager, keyed by the incoming number. lingquCustomer uses
     * it after a save.
     */
    private String planId;

    /**
     * Looks up the views and shows the right-hand title view as the save button. The tab click
     * listeners are attached separately in setListener.
     */
    @Override
    protected void initView() {
        super.initView();

        mTvUser = (TextView) this.findViewById(R.id.tv_user);
        mViewUser = this.findViewById(R.id.view_user);
        mRlUser = (RelativeLayout) this.findViewById(R.id.rl_user);
        mTvQiye = (TextView) this.findViewById(R.id.tv_qiye);
        mViewQiye = this.findViewById(R.id.view_qiye);
        mRlQiye = (RelativeLayout) this.findViewById(R.id.rl_qiye);
        rl_tabYinCang = (LinearLayout) this.findViewById(R.id.rl_tabYinCang);
        LvUser = (ListView) this.findViewById(R.id.lv_user);
        LvQiye = (ListView) this.findViewById(R.id.lv_qiye);

        mIvLeft = (ImageView) this.findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) this.findViewById(R.id.tv_title);

        mTvRight = (LLMediumTextView) this.findViewById(R.id.tv_right);
        mTvRight.setText("保存");
        mTvRight.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 生成以 tj- 开头的临时号码
     *
     * @return
     */
    public static String getPhone() {
        // Builds a placeholder number of the form "tj-<current millis>-<n>". nextInt(1000) + 1000
        // keeps n between 1000 and 1999, so it always has four digits. shezhiBeans blanks any
        // cellPhone that starts with "tj", so such a number never shows in the phone field.
        String currentTime = System.currentTimeMillis() + "";
        int randint = new Random().nextInt(1000) + 1000;
        String newPhone = "tj-" + currentTime + "-" + randint;
        return newPhone;

    }

    /**
     * Prepares the adapters, loads the field configuration, reads the launch extras and then binds
     * a starting customer. The configuration must be loaded before any binding, because bindData
     * only writes into beans that already exist.
     */
    @Override
    protected void initData() {

        // The adapters are created only once, so a second run of initData reuses them with their
        // current bean lists.
        if (userAdapter == null) {
            userAdapter = new CreateUserAdapter(this);
        }
        if (compAapter == null) {
            compAapter = new CreateCompAapter(this);
        }
        userAdapter.setCreate(type);
        LvUser.setAdapter(userAdapter);
        LvQiye.setAdapter(compAapter);
        // Fills allcusbeans and allcombeans from the stored configuration before the intent is
        // read. A configuration fetched later rebinds through the bound flag.
        getJsonFromBendi();
        fieldId = -1;
        type = getIntent().getIntExtra("type", 6);
        String mName = getIntent().getStringExtra("name");
        String mPhone = getIntent().getStringExtra("phone");
        // When both "name" and "phone" are present, none of the type-specific extras are read, and
        // hiddenPhone is not taken from the intent.
        if (!TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mPhone)) {
            name = mName;
            phone = mPhone;
        } else {
            hiddenPhone = getIntent().getBooleanExtra("needHide", false);
            // Type 0 carries its CustomerModel inside a nested bundle under "bundle", not in the
            // top-level extras.
            if (type == 0) {
                Bundle bundle = getIntent().getBundleExtra("bundle");
                if (bundle != null) {
                    mData = bundle.getParcelable("data");
                }
                TeldeToLog.e("打印数据===" + bundle + mData);
            } else if (type == 1) {
                phone = getIntent().getStringExtra("number");
                name = getIntent().getStringExtra("name");
                mFromSms = getIntent().getIntExtra("fromSms", 0);
                company = getIntent().getStringExtra("company");
                position = getIntent().getStringExtra("position");
                customerid = getIntent().getStringExtra("customerid");
                planId = CacheManager.getCallTaskCallModel(phone);
                CacheManager.removeCallTaskCallModel(phone);
                TeldeToLog.e("打印数据===" + type + " phone " + phone + " hiddenPhone " + hiddenPhone + " planID " + planId);
            } else if (type == 2) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    mData = bundle.getParcelable("data");
                    phone = bundle.getString("telephone");
                    name = getIntent().getStringExtra("name");
                    hiddenPhone = bundle.getBoolean("needHide", false);
                }
                TeldeToLog.e("打印数据===" + type + "phone" + phone);
            } else if (type == 3) {
                phone = getIntent().getStringExtra("number");
                TeldeToLog.e("打印数据===" + type + "phone" + phone);
            } else if (type == 4) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    mData = bundle.getParcelable("data");
                    QIXIN = true;
                }
                TeldeToLog.e("打印数据===" + type + "phone" + mData);
            } else if (type == 5) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    mData = bundle.getParcelable("data");
                }
                TeldeToLog.e("打印数据===" + type + "phone" + mData);
            } else if (type == 6) {
                // The default type 6 reads the model with getParcelableExtra. This can leave mData
                // null, in which case the phone path below is used.
                mData = getIntent().getParcelableExtra("data");
                phone = getIntent().getStringExtra("telephone");
                name = getIntent().getStringExtra("name");
                TeldeToLog.e("打印数据===" + type + " -phone- " + phone + " -name- " + name + " -hiddenPhone- " + hiddenPhone + " -mData-" + mData);
            }
        }
        // The tab bar is hidden entirely when PhoneUtil.hiddenCompany() is true, so only the
        // personal list stays reachable.
        if (PhoneUtil.hiddenCompany()) {
            rl_tabYinCang.setVisibility(View.GONE);
        } else {
            rl_tabYinCang.setVisibility(View.VISIBLE);
        }

        // Types 0, 2 and 3 get an edit title, and 1, 5 and 6 get a create title. Type 4 and any
        // other value leave the title as it is.
        if (type == 0 || type == 2 || type == 3) {
            if (PhoneUtil.isYonYouBipCompany()) {
                mTvTitle.setText("编辑联系人");
            } else {
                mTvTitle.setText("编辑客户");
            }
        } else if (type == 1 || type == 5 || type == 6) {
            if (PhoneUtil.isYonYouBipCompany()) {
                mTvTitle.setText("新建联系人");
            } else {
                mTvTitle.setText("新建客户");
            }
        }


        // With no network and duplicate checking switched off, the passed data is bound as is.
        // Otherwise the server is asked first. If it returns a customer, requestCheckPhone has
        // already bound that. Only an empty result binds the passed data. Data with no cell phone
        // has nothing to ask and is bound as is.
        if (mData != null) {
            if (!NetworkUtils.isAvailable() && !PhoneUtil.isCustomerRepeat()) {
                bindData(mData);
            } else {
                String cellPhone = mData.getCellPhone();
                if (!TextUtils.isEmpty(cellPhone)) {
                    requestCheckPhone(cellPhone, new AppFunctionUtils.ResponseListener() {
                        @Override
                        public void success(String result) {
                            if (TextUtils.isEmpty(result)) {
                                bindData(mData);
                            }
                        }
                    });
                } else {
                    bindData(mData);
                }
            }

        } else if (!TextUtils.isEmpty(phone)) {
            // With only a number, cuslx 10 makes sure the form is always bound, with a fresh model
            // prefilled from the intent when no customer is found.
            getDBorNetWork(phone, 10);
        }
    }


    //读取本地保存的字段配置
    private void getJsonFromBendi() {
        // Reads the stored field configuration and applies it at once. A server callback is
        // registered only when nothing is stored.
        String oldFiledValue = null;
        FiledValueTable filedValueTable = GreenDaoUtils.queryFiledValueTable();
        if (filedValueTable != null) {
            oldFiledValue = filedValueTable.getFiledValueJson();
        }
        // With no stored configuration yet, the form is filled when the server's answer arrives.
        AppFunctionUtils.getValueShuju(oldFiledValue != null ? null : json -> {
            initJsonData(json);
            // A customer bound before the fields came (the lookup answered first) is bound into
            // them; its follow-up owner was checked then.
            if (bound) {
                // Resetting dataType to -1 stops bindData from running the follow-up owner check
                // again while it fills the newly arrived fields.
                dataType = -1;
                bindData(mData);
            }
            userAdapter.notifyDataSetChanged();
            compAapter.notifyDataSetChanged();
        });
        initJsonData(oldFiledValue);
    }

    /**
     * Accepts the configuration only when the parsed code is "10000" and data is present. Each
     * list is replaced only when its part of the data is non-null, so a missing part keeps the
     * previous list.
     */
    private void initJsonData(String strResult) {

        ShowFieldsModel showFieldsModel = GsonUtils.object(strResult, ShowFieldsModel.class);
        if (showFieldsModel != null && !TextUtils.isEmpty(showFieldsModel.getCode()) && showFieldsModel.getCode().equals("10000")
                && showFieldsModel.getData() != null) {

            if (showFieldsModel.getData().getCustomerResult() != null) {

                allcusbeans = showFieldsModel.getData().getCustomerResult();
            }
            if (showFieldsModel.getData().getCompanyResult() != null) {
                allcombeans = showFieldsModel.getData().getCompanyResult();
            }
            initFileAndValue();
        }
    }

    /**
     * Defaults an empty groups value to the standard group name. Each ft 6 bean is stored as JSON
     * through insertOtherContacts, and bindData later reads it back with getOtherContacts to name
     * the options of a multi-contact field. Both lists are then passed to the adapters, even when
     * they are null.
     */
    private void initFileAndValue() {
        if (allcusbeans != null && allcusbeans.size() > 0)
            for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
                if (customerResultBean != null) {
                    if (customerResultBean.getShowField() != null) {
                        if (!TextUtils.isEmpty(customerResultBean.getShowField().getFieldCode())
                                && customerResultBean.getShowField().getFieldCode().equals("groups")
                                && TextUtils.isEmpty(customerResultBean.getShowField().getItemValue())) {
                            customerResultBean.getShowField().setItemValue("客户");
                        }
                        // 多联系人字段单独保存
                        if (customerResultBean.getFt() == 6) {
                            GreenDaoUtils.insertOtherContacts(GsonUtils.toJson(customerResultBean));
                        }
                    }
                }
            }

        userAdapter.setCustomerResultBeans(allcusbeans);
        compAapter.setCompanyResultBeans(allcombeans);
    }

    /**
     * Only the two tabs are wired here. The back and save buttons get their listener in initView.
     */
    @Override
    protected void setListener() {
        mRlQiye.setOnClickListener(this);
        mRlUser.setOnClickListener(this);
    }

    /**
     * Switches tabs by swapping the highlight color, the underline view and the visible list. Save
     * is delegated to saveCustomer. hideIM runs after every handled click, including back and
     * save.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user:
                mTvUser.setTextColor(Color.parseColor("#1A78FF"));
                mTvQiye.setTextColor(Color.parseColor("#000000"));
                mViewUser.setVisibility(View.VISIBLE);
                mViewQiye.setVisibility(View.GONE);
                LvUser.setVisibility(View.VISIBLE);
                LvQiye.setVisibility(View.GONE);
                break;
            case R.id.rl_qiye:
                mTvQiye.setTextColor(Color.parseColor("#1A78FF"));
                mTvUser.setTextColor(Color.parseColor("#000000"));
                mViewQiye.setVisibility(View.VISIBLE);
                mViewUser.setVisibility(View.GONE);
                LvQiye.setVisibility(View.VISIBLE);
                LvUser.setVisibility(View.GONE);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                saveCustomer();
                break;
            default:
                break;
        }
        hideIM();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_p_create_acontacts;
    }

    /**
     * 从数据库或者服务器获取该联系人
     *
     * @param phone
     */
    public void getDBorNetWork(final String phone, int cuslx) {
        // cuslx 10 comes from initData and always binds, with an empty new-customer model when
        // nothing is found. cuslx 20 comes from typing in the phone field and binds only a found
        // customer, so entering an unknown number does not reset the form. When
        // PhoneUtil.isCustomerRepeat() is false, the server is asked first. A non-empty reply is
        // bound inside requestCheckPhone, and only an empty reply falls back to the cache and then
        // the database. When the flag is true, only the cache and the database are consulted.
        if (cuslx == 10) { // SQL判断 or 直接请求网络
            if (!PhoneUtil.isCustomerRepeat()) { // false 每次回到对应界面的时候都需要请求网络
                requestCheckPhone(phone, new AppFunctionUtils.ResponseListener() {
                    @Override
                    public void success(String result) {
                        if (TextUtils.isEmpty(result)) {
                            CustomerModel mCustomerInfo = UtilsCustomer.getCustomerInfoFromCache(phone);
                            if (mCustomerInfo == null) {
                                mCustomerInfo = UtilsCustomer.getCustomerIDFromeDataBases(phone);
                            }
                            showCustomerModel(phone, mCustomerInfo);
                        }
                    }
                });
            } else { // 本地缓存判断 or 请求网络
                CustomerModel mCustomerInfo = UtilsCustomer.getCustomerInfoFromCache(phone);
                if (mCustomerInfo == null) {
                    mCustomerInfo = UtilsCustomer.getCustomerIDFromeDataBases(phone);
                }
                showCustomerModel(phone, mCustomerInfo);
            }

        } else if (cuslx == 20) {
            if (!PhoneUtil.isCustomerRepeat()) { // false 每次回到对应界面的时候都需要请求网络
                requestCheckPhone(phone, new AppFunctionUtils.ResponseListener() {
                    @Override
                    public void success(String result) {
                        if (TextUtils.isEmpty(result)) {
                            CustomerModel mCustomerInfo = UtilsCustomer.getCustomerInfoFromCache(phone);
                            if (mCustomerInfo == null) {
                                mCustomerInfo = UtilsCustomer.getCustomerIDFromeDataBases(phone);
                            }
                            if (mCustomerInfo != null) {
                                showCustomerModel(phone, mCustomerInfo);
                            }
                        }
                    }
                });
            } else { // 本地缓存判断 or 请求网络
                CustomerModel mCustomerInfo = UtilsCustomer.getCustomerInfoFromCache(phone);
                if (mCustomerInfo == null) {
                    mCustomerInfo = UtilsCustomer.getCustomerIDFromeDataBases(phone);
                }
                if (mCustomerInfo != null) {
                    showCustomerModel(phone, mCustomerInfo);
                }
            }

        }
    }


    /**
     * 显示结果效果
     *
     * @param phone
     * @param mCustomerInfo
     */
    private void showCustomerModel(String phone, CustomerModel mCustomerInfo) {
        // dataType records where mData came from: -1 for a new customer, 0 for one found in the
        // local cache or database (it becomes mData only when the prompt is confirmed), and 1 for
        // one returned by the server. Only 1 triggers the follow-up owner check in bindData.
        if (mCustomerInfo != null) {
            dataType = 0;
            showEdit(mCustomerInfo);
        } else {
            dataType = -1;
            // Builds the new-customer model from the intent's prefill fields. The phone comes from
            // the parameter, which may be a number the user typed rather than the one in the
            // intent.
            CustomerModel data = new CustomerModel();
            if (!TextUtils.isEmpty(name)) {
                data.setCustomerName(name);
            }
            if (!TextUtils.isEmpty(phone)) {
                data.setCellPhone(phone);
            }
            if (!TextUtils.isEmpty(position)) {
                data.setPosition(position);
            }
            if (!TextUtils.isEmpty(company)) {
                data.setCompany(company);
            }
            bindData(data);
        }
    }

    /**
     * A locally found customer is bound only after the user confirms. Cancel leaves the form as it
     * was. dataType stays 0, so no follow-up owner check runs for it.
     */
    private void showEdit(CustomerModel mCustomerInfo) {
        // 当前新建的客户手机号已存在是否编辑
        new AlertDialog.Builder(this).setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                bindData(mCustomerInfo);
                mTvTitle.setText("编辑");
                dialog.dismiss();
            }
        }).setMessage("您已有此客户,是否继续编辑").setTitle(AppGlobalVariable.channelName + "提醒您").show();
    }

    // 请求网络通过手机号 获取客户信息
    private void requestCheckPhone(String number, final AppFunctionUtils.ResponseListener listener) {
        // Records the number before sending the request, so that only the reply for the latest
        // number is handled.
        checkingNumber = number;
        AppFunctionUtils.getCustomerFromNet(number, new AppFunctionUtils.ResponseListener() {
            @Override
            public void success(String result) {
                // A stale reply is dropped entirely: nothing is bound and the caller's listener is
                // never called.
                if (!number.equals(checkingNumber)) {
                    return;
                }
                if (!TextUtils.isEmpty(result)) {
                    // dataType 1 marks server data, and only that makes bindData run the follow-up
                    // owner check. The adapter's create mode is set to -1 before binding.
                    dataType = 1;
                    mData = GsonUtils.object(result, CustomerModel.class);
                    userAdapter.setCreate(-1);
                    bindData(mData);
                }
                // The listener runs after any binding and receives the raw result. Callers treat
                // an empty result as "not on the server" and fall back to local data or the passed
                // model.
                listener.success(result);
            }
        });
    }

    //把客户数据绑定到各字段上
    private void bindData(CustomerModel data) {
        // Makes the given model current and copies its values into every field bean, then
        // refreshes both adapters. A null model is ignored. If the field lists are still null,
        // only mData, bound and phone change, and the bound flag lets a configuration that arrives
        // later rebind.
        if (data == null) {
            return;
        }
        mData = data;
        bound = true;
        phone = data.getCellPhone();
        // The check runs only for server data whose userKey and the current userid are both
        // non-empty and differ. It then shows the owner dialog unless userid appears in the
        // comma-separated editorID. For example, editorID "a,b" with userid "c" shows the dialog,
        // and "a,b" with "b" does not. An empty editorID always shows it.
        if (dataType == 1 && !TextUtils.isEmpty(data.getUserKey()) && !TextUtils.isEmpty(userid)) {
            if (!data.getUserKey().equals(userid)) {
                // 判断客户跟进人是否有自己
                if (!TextUtils.isEmpty(data.getEditorID())) {
                    if (data.getEditorID().contains(",")) {
                        String[] editorId = data.getEditorID().split(",");
                        boolean flag = false;
                        for (int i = 0; i < editorId.length; i++) {
                            if (editorId[i].equals(userid)) {
                                flag = true;
                            }
                        }
                        if (!flag) {
                            // 有其他跟进人
                            showGenJinDialog();
                        }
                    } else {
                        if (!data.getEditorID().equals(userid)) {
                            //有其他跟进人
                            showGenJinDialog();
                        }
                    }
                } else {
                    showGenJinDialog();
                }
            }
        }
        //自定义的电话联系及其他电话联系
        Map<String, String> othersMap = new HashMap<>();
        String otherContacts = GreenDaoUtils.getOtherContacts();
        if (!TextUtils.isEmpty(otherContacts)) {
            ShowFieldsModel.DataBean.CustomerResultBean settingModel = GsonUtils.object(otherContacts, ShowFieldsModel.DataBean.CustomerResultBean.class);
            if (settingModel.getOptions() != null) {
                for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean : settingModel.getOptions()) {
                    othersMap.put(optionsBean.getId() + "", optionsBean.getN());
                }
            }
        }
        List<CustomFieldValue> customFieldValues = null;
        // customValues is a JSON array of CustomFieldValue. The ids in it are matched against bean
        // ids, compared as strings.
        if (data.getCustomValues() != null && !TextUtils.isEmpty(data.getCustomValues())) {
            Gson gson = new Gson();
            customFieldValues = gson.fromJson(data.getCustomValues(), new TypeToken<List<CustomFieldValue>>() {
            }.getType());
        }

        String mHiddenCustomerName = null;
        // A masked name is computed only when StringTeldetoUtils.isNumber accepts the name and phone
        // and number hiding is on. It is applied only to customerName, and only when hiddenPhone
        // is set.
        if (StringTeldetoUtils.isNumber(data.getCustomerName(), data.getCellPhone())) {
            if (PhoneUtil.hiddenNumber()) {
                //手机号隐藏
                String showName = data.getCustomerName();
                mHiddenCustomerName = MobileDisplay.show(showName);
            }
        }

        // getDeclaredFields lists only the fields declared on mData's runtime class, not inherited
        // ones. shezhiBeans matches these field names against each bean's fieldCode.
        Field[] fields = mData.getClass().getDeclaredFields();
        if (allcusbeans != null && allcusbeans.size() > 0) {
            for (int i = 0; i < allcusbeans.size(); i++) {
                //将客户数据组装到bean中，然后直接绑定数据
                //非自定义区的值
                ShowFieldsModel.DataBean.CustomerResultBean customerResultBean = allcusbeans.get(i);
                shezhiBeans(fields, customerResultBean, mHiddenCustomerName);

                if (customFieldValues != null && customFieldValues.size() > 0) {
                    //自定义字段v
                    for (CustomFieldValue customFieldValue : customFieldValues) {
                        // A matching custom value copies v, t and fileV onto the bean. Its v list
                        // is joined without a separator into itemValue, so ["a", "b"] is shown as
                        // "ab".
                        if (!TextUtils.isEmpty(customFieldValue.getId()) && customFieldValue.getId().equals(customerResultBean.getId() + "")) {
                            customerResultBean.setV(customFieldValue.getV());
                            if (customFieldValue.getT() != null) {
                                customerResultBean.setT(customFieldValue.getT());
                            }
                            customerResultBean.setFileV(customFieldValue.getFileV());
                            if (customFieldValue.getV() != null && customFieldValue.getV().size() > 0) {
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int j = 0; j < customFieldValue.getV().size(); j++) {
                                    stringBuffer.append(customFieldValue.getV().get(j));
                                }
                                String value = stringBuffer.toString();
                                customerResultBean.getShowField().setItemValue(value);
                            }

                        }
                        //多联系人字段按选项重新组装
                        if (customFieldValue.getMultiContacts() != null && customFieldValue.getMultiContacts().size() > 0 && customerResultBean.getFt() == 6) {
                            List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> options = new ArrayList<>();
                            for (int j = 0; j < customFieldValue.getMultiContacts().size(); j++) {
                                ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean = new ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean();
                                CustomFieldValue.MultiContactsBean contactsBean = customFieldValue.getMultiContacts().get(j);
                                if (!TextUtils.isEmpty(contactsBean.getOptionId()) && !contactsBean.getOptionId().equals("null")) {
                                    int optionid = Integer.parseInt(contactsBean.getOptionId());
                                    optionsBean.setId(optionid);
                                    optionsBean.setN(othersMap.get(contactsBean.getOptionId() + ""));
                                    optionsBean.setValue(contactsBean.getOptionText());
                                    options.add(optionsBean);
                                }
                            }
                            customerResultBean.setBianjiqita("qitaphone");
                            customerResultBean.setOptions(options);
                        }
                    }
                }
            }
        }
        if (allcombeans != null && allcombeans.size() > 0) {
            for (int i = 0; i < allcombeans.size(); i++) {
                //将客户数据组装到bean中，然后直接绑定数据
                //非自定义区的值
                ShowFieldsModel.DataBean.CompanyResultBean companyResultBean = allcombeans.get(i);
                // The company bean is passed where a CustomerResultBean is expected, so
                // CompanyResultBean is a subtype of it. No masked name is passed for company
                // fields.
                shezhiBeans(fields, companyResultBean, null);

                //自定义字段v
                if (customFieldValues != null && customFieldValues.size() > 0) {
                    // Company custom values copy only v and t. Unlike personal fields, itemValue
                    // and fileV are left unchanged.
                    for (CustomFieldValue customFieldValue : customFieldValues) {
                        if (!TextUtils.isEmpty(customFieldValue.getId()) && customFieldValue.getId().equals(companyResultBean.getId() + "")) {
                            companyResultBean.setV(customFieldValue.getV());
                            if (customFieldValue.getT() != null) {
                                companyResultBean.setT(customFieldValue.getT());
                            }
                        }
                    }
                }
            }
        }

        // The hidden flag is pushed to the adapter on every bind, so a new hiddenPhone value takes
        // effect at the next bind.
        userAdapter.setHidden(hiddenPhone);
        userAdapter.notifyDataSetChanged();
        compAapter.notifyDataSetChanged();
    }

    /**
     * 没有value的非自定义区，获取mData中对应的值
     *
     * @param fields
     */
    private void shezhiBeans(Field[] fields, ShowFieldsModel.DataBean.CustomerResultBean customerResultBean, String mHiddenCustomerName) {
        // For each reflected field whose name equals the bean's fieldCode, the value is cast to
        // String and copied into itemValue. An empty value leaves the previous itemValue in place,
        // except for groups, which falls back to the default name. A non-String value throws
        // ClassCastException, the empty catch swallows it, and that bean is left unchanged.
        for (int i = 0; i < fields.length; i++) {
            try {
                String name = fields[i].getName();
                // The original accessibility is saved so that setAccessible can restore it after
                // reading the private field.
                boolean access = fields[i].isAccessible();
                fields[i].setAccessible(true);
                //非自定义
                Object fieldValue = fields[i].get(mData);
                String feildCode = customerResultBean.getShowField().getFieldCode();
                if (!TextUtils.isEmpty(feildCode) && feildCode.equals(name)) {
                    String cfValue = (String) fieldValue;
                    if (feildCode.equals("groups")) {
                        if (TextUtils.isEmpty(cfValue)) {
                            customerResultBean.getShowField().setItemValue("客户");
                        } else {
                            customerResultBean.getShowField().setItemValue(cfValue);
                        }
                    } else if (feildCode.equals("cellPhone")) {
                        if (!TextUtils.isEmpty(cfValue)) {
                            // Numbers that PhoneUtil.isStart9 accepts, and generated "tj" numbers,
                            // are shown as an empty phone field and are not copied into it.
                            if (PhoneUtil.isStart9(cfValue) || cfValue.startsWith("tj")) {
                                //隐藏
                                customerResultBean.getShowField().setItemValue("");
                            } else {
                                customerResultBean.getShowField().setItemValue(cfValue);
                            }
                        }
                    } else if (feildCode.equals("customerName")) {
                        if (!TextUtils.isEmpty(cfValue)) {
                            customerResultBean.getShowField().setItemValue(cfValue);
                        }
                        // The masked name goes into a separate hiddenCuaName, and itemValue keeps
                        // the real name for saving. It is attached only when hiddenPhone is set,
                        // and may be null when no mask was computed.
                        if (hiddenPhone) {
                            customerResultBean.getShowField().setHiddenCuaName(mHiddenCustomerName);
                        }
                    } else {
                        if (!TextUtils.isEmpty(cfValue)) {
                            customerResultBean.getShowField().setItemValue(cfValue);
                        }
                    }
                }
                fields[i].setAccessible(access);
            } catch (Exception e) {
            }
        }
    }


    //客户已有其他跟进人时的提示
    private void showGenJinDialog() {
        // Nothing is shown once the activity is finishing. In edit types 0 and 3, confirming
        // closes the screen. In other types, confirming keeps the form and marks the bound model
        // with isEdit 1.
        if (!this.isFinishing()) {
            if (type == 0 || type == 3) {
                new AlertDialog.Builder(this).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                }).setMessage("公司内已有相同手机号的用户").setTitle(AppGlobalVariable.channelName + "提醒您").show();
            } else {
                new AlertDialog.Builder(this).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mData.setIsEdit(1);
                    }
                }).setMessage("此客户已有跟进人").setTitle(AppGlobalVariable.channelName + "提醒您").show();
            }
        }
    }

    /**
     * 输入值进行联网校验是否存在
     *
     * @param number
     * @param bean
     */
    public void saveCustomerData(String number, ShowFieldsModel.DataBean.CustomerResultBean bean) {
        // Runs only for the cellPhone bean when it has a non-empty value. A lookup starts once the
        // typed text has at least 11 characters, so a 10-character entry does nothing and the 11th
        // character triggers a cuslx 20 lookup.
        if (!TextUtils.isEmpty(bean.getShowField().getFieldCode()) && bean.getShowField().getFieldCode().equals("cellPhone")) {
            if (TextUtils.isEmpty(bean.getShowField().getItemValue())) {
                return;
            }
            if (number.length() >= 11) {
                getDBorNetWork(number, 20);
            }
        }
    }

    //监听公司名称输入后的联想输入 公司名称请求网络回调 将值放入相应的地方
    @SuppressWarnings("unchecked")
    public void saveCompanyData(String editable, AutoCompleteTextView autoCompleteTextView, ShowFieldsModel.DataBean.CompanyResultBean bean) {
        // Acts only for the company bean with a non-null input view. The view is stored and gets a
        // fresh item-click listener on each call. Suggestions are requested while QIXIN is false
        // and the text has at least two characters, so "a" sends nothing and "ab" does.
        if (bean != null) {
            if (bean.getShowField() != null) {
                if (autoCompleteTextView != null && bean.getShowField().getFieldCode().equals("company")) {
                    this.autoCompleteTextView = autoCompleteTextView;
                    autoCompleteTextView.setDropDownBackgroundDrawable(null);
                    autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //选中的时候直接调点选接口，绑定信息
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Picking a suggestion sets QIXIN before the detail request. That
                            // stops further suggestion requests and later marks the saved model
                            // with qixinMatch 3.
                            String selected = adapterView.getItemAtPosition(i).toString();
                            if (!TextUtils.isEmpty(selected)) {
                                QIXIN = true;
                                qiXinByCompany(selected);
                                PCreateContactsActivity.this.autoCompleteTextView.dismissDropDown();
                            }
                        }
                    });
                    if (!QIXIN) {
                        if (editable.length() >= 2) {
                            qiXinCompanyList(editable);
                        }
                    }
                }
            }
        }
    }

    //调取企信的企业列表
    private void qiXinCompanyList(String editable) {

        // The keyword is URL-encoded first, and this encoded form is both hashed and sent. UTF-8
        // is a charset every Java runtime must support, so the catch does not fire in practice.
        try {
            editable = URLEncoder.encode(editable, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The security value is an MD5 of the fixed string followed by the keyword. That hex
        // digest is lowercased, the fixed string is appended, and the result is hashed and
        // lowercased again.
        String security = "QIXIN_KEY_PLACEHOLDER" + editable;
        String md5 = MD5Utills.getMd5Value(security).toLowerCase();
        md5 = md5 + "QIXIN_KEY_PLACEHOLDER";
        md5 = MD5Utills.getMd5Value(md5).toLowerCase();

        Map<String, String> map = new HashMap<>();
        map.put("keyword", editable);
        map.put("security", md5);

        IRequest.post(this, RequestPathConfig.P_QIXIN_COMPANY_LIST, map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Only a "10000" reply with at least one company replaces the suggestion
                        // list. Any other reply leaves the previous suggestions in place.
                        QiXinCompanyListResponse response = GsonUtils.object(result, QiXinCompanyListResponse.class);
                        if (!TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                            if (response.getData() != null && response.getData().size() > 0) {
                                companyList.clear();
                                for (QixinCompany_Model model : response.getData()) {
                                    companyList.add(model.getName());
                                }
                                compaAdapter = new ArrayAdapter(PCreateContactsActivity.this, R.layout.widget_autocompletetext,
                                        companyList);
                                autoCompleteTextView.setAdapter(compaAdapter);
                                compaAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    //调取企信的企业信息
    private void qiXinByCompany(String ename) {

        // Signs the chosen name the same way as the list request. On a "10000" reply it copies the
        // company's details into the company beans.
        try {
            ename = URLEncoder.encode(ename, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String security = "QIXIN_KEY_PLACEHOLDER" + ename;
        String md5 = MD5Utills.getMd5Value(security).toLowerCase();
        md5 = md5 + "QIXIN_KEY_PLACEHOLDER";
        md5 = MD5Utills.getMd5Value(md5).toLowerCase();

        Map<String, String> map = new HashMap<>();
        map.put("keyword", ename);
        map.put("security", md5);

        IRequest.post(this, RequestPathConfig.P_QIXIN_BY_COMPANY, map)
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        QiXinByCompanyResponse response = GsonUtils.object(result, QiXinByCompanyResponse.class);
                        if (response != null && !TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                            if (response.getData() != null) {
                                // Each detail is written by fieldCode, so it fills only the beans
                                // configured as company, comAdress, econKind, operName, registCapi
                                // or scope. The company adapter is refreshed once after the loop.
                                for (ShowFieldsModel.DataBean.CompanyResultBean companyResultBean : allcombeans) {
                                    ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showFieldBean = companyResultBean.getShowField();
                                    if (showFieldBean != null) {
                                        if (showFieldBean.getFieldCode().equals("company")) {
                                            showFieldBean.setItemValue(response.getData().getName());
                                        }
                                        if (showFieldBean.getFieldCode().equals("comAdress")) {
                                            showFieldBean.setItemValue(response.getData().getAddress());
                                        }
                                        if (showFieldBean.getFieldCode().equals("econKind")) {
                                            showFieldBean.setItemValue(response.getData().getEcon_kind());
                                        }
                                        if (showFieldBean.getFieldCode().equals("operName")) {
                                            companyResultBean.getShowField().setItemValue(response.getData().getOper_name());
                                        }
                                        if (showFieldBean.getFieldCode().equals("registCapi")) {
                                            companyResultBean.getShowField().setItemValue(response.getData().getRegist_capi());
                                        }
                                        if (showFieldBean.getFieldCode().equals("scope")) {
                                            companyResultBean.getShowField().setItemValue(response.getData().getScope());
                                        }
                                    }
                                }

                                compAapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }


    /**
     * 字段点击后进入的界面的类型 20是企业的 10是用户的
     */
    private int cstype = 10;
    /**
     * Both maps come from AppFunctionUtils when the activity object is constructed. They map a
     * fieldCode to its display label, which saveCustomer uses in validation messages.
     */
    private final Map<String, String> cusMap = AppFunctionUtils.getPersionSuoyoushuju();
    private final Map<String, String> comMap = AppFunctionUtils.getComSuoyoushuju();

    /**
     * 点击字段后跳转到对应的选择界面
     *
     * @param bean
     */
    public void clickWithBean(ShowFieldsModel.DataBean.CustomerResultBean bean, int type) {
        // cstype records which tab opened the picker, so that onActivityResult and setShuJuData
        // update the right list. groups and contract_number have their own pickers. Every other
        // field opens PCommonActivity with its id, name, type, current value and customer id as
        // string extras.
        cstype = type;
        if (!TextUtils.isEmpty(bean.getShowField().getFieldCode())) {
            if (bean.getShowField().getFieldCode().equals("groups")) {
                //跳转到备注分组的界面
                Intent intent = new Intent(this, PGroupActivity.class);
                startActivityForResult(intent, 20000);
            } else if (bean.getShowField().getFieldCode().equals("contract_number")) { // 合同号跳转到搜索合同号界面
                UIAppManager.start(this, HeTongSouSuoActivity.class, 20005);
            } else {
                Intent intent = new Intent(this, PCommonActivity.class);
                intent.putExtra("fnid", bean.getId() + "");
                intent.putExtra("fname", bean.getFn() + "");
                intent.putExtra("fnt", bean.getFt() + "");
                if (bean.getV() != null) {
                    // The value list is sent as its toString, so v ["a", "b"] becomes "[a, b]".
                    intent.putExtra("fvalue", bean.getV() + "");
                }
                if (bean.getFt() != 0) {
                    intent.putExtra("ft", bean.getT() + "");
                }
                if (mData == null) {
                    intent.putExtra("customerId", "");
                } else {
                    intent.putExtra("customerId", mData.getId());
                }
                // Options travel through a static on PCommonActivity, not in the intent. They are
                // set or cleared on every call, so options from an earlier field do not carry
                // over.
                if (bean.getOptions() != null) {
                    PCommonActivity.createOptions = bean.getOptions();
                } else {
                    PCommonActivity.createOptions = null;
                }
                startActivityForResult(intent, 10000);
            }
        }
    }

    /**
     * Request and result codes select the branch. 10000 with 1132 is a choice list and 10000 with
     * 2132 is free text, 20000 is a group, 10927 is a place, 20005 is a contract number, and 1001,
     * 2000 and 3000 are attachments. Branch order matters: a group result, 20000 with 2000, is
     * matched before the generic resultCode 2000 photo branch and never reaches it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == 1132) {
            List<String> list = new ArrayList<>();
            // Only the chosen option names are kept. setShuJuData then stores them as the field's
            // v, together with the label passed as bName.
            List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> choicess = (List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean>) data.getSerializableExtra("list");
            for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean choices : choicess) {
                list.add(choices.getN());
            }
            String bName = data.getStringExtra("bName");
            setShuJuData(list, bName, data);
        } else if (requestCode == 10000 && resultCode == 2132) { // 文本两个页面控件赋值
            List<String> list = new ArrayList<>();
            // A single text result becomes a one-element list. An empty text clears the field's
            // value to an empty list.
            String wenben = data.getStringExtra("wenben");
            if (!TextUtils.isEmpty(wenben)) {
                list.add(wenben);
            }
            String  fnid = data.getStringExtra("fnid");
            if (cstype == 10) {
                for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
                    if (customerResultBean.getId() == Integer.parseInt(fnid)) {
                        customerResultBean.setV(list);
                    }
                }
                userAdapter.notifyDataSetChanged();
            }
            if (cstype == 20) {
                for (ShowFieldsModel.DataBean.CompanyResultBean companyResultBean : allcombeans) {
                    if (companyResultBean.getId() == Integer.parseInt(fnid)) {
                        companyResultBean.setV(list);
                    }
                }
                compAapter.notifyDataSetChanged();
            }

        } else if (requestCode == 20000 && resultCode == 2000) {
            String groupname = data.getStringExtra("groupname");
            for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
                if (customerResultBean.getShowField().getFieldCode() != null && customerResultBean.getShowField().getFieldCode().equals("groups")) {
                    customerResultBean.getShowField().setItemValue(groupname);
                }
            }
            userAdapter.notifyDataSetChanged();
        } else if (requestCode == 10927 && resultCode == 10927) {
            //获取PoiItem的位置信息
            if (data != null) {
                PoiInfo_Model bean = data.getParcelableExtra("poiInfo_model");
                if (bean != null) {
                    userAdapter.setPoiInfoModel(bean);
                }
            }

        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                String path = FileUtil.Uri2Path(this, data.getData());
                if (path != null) {
                    handleSingleDocument(Arrays.asList(path));
                }
            }

        } else if (resultCode == 2000) {
            // Photo picks may return no data. A null list still goes to handleSingleDocument,
            // which then uploads with no files.
            List<String> files = (data != null) ? data.getStringArrayListExtra("SELECTED_PHOTOS") : null;
            handleSingleDocument(files);

        } else if (resultCode == 3000) {
            String cameraPath = data.getStringExtra("CAMEAR_PATH");//保存的地址
            if (!TextUtils.isEmpty(cameraPath)) {
                handleSingleDocument(Arrays.asList(cameraPath));
            }
        } else if (requestCode == 20005 && resultCode == 20005) {    // 返回选中的合同的合同号
            String contractNumber = data.getStringExtra("contact_number");
            for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
                if (customerResultBean.getShowField().getFieldCode() != null && customerResultBean.getShowField().getFieldCode().equals("contract_number")) {
                    customerResultBean.getShowField().setItemValue(contractNumber);
                }
            }
            userAdapter.notifyDataSetChanged();
        }
    }

    //字段多选的结果
    private void setShuJuData(List<String> list, String bName, Intent data) {

        // Writes the chosen values onto the bean whose id equals fnid, in the list cstype points
        // to. t is replaced only when bName is non-empty, so the previous label stays otherwise.
        // An empty fnid is ignored.
        String fnId = data.getStringExtra("fnid");
        if (!TextUtils.isEmpty(fnId)) {
            if (cstype == 10) {
                for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
                    if (customerResultBean.getId() == Integer.parseInt(fnId)) {
                        customerResultBean.setV(list);
                        if (!TextUtils.isEmpty(bName)) {
                            customerResultBean.setT(bName);
                        }
                    }
                }
                userAdapter.notifyDataSetChanged();
            }
            if (cstype == 20) {
                for (ShowFieldsModel.DataBean.CompanyResultBean companyResultBean : allcombeans) {
                    if (companyResultBean.getId() == Integer.parseInt(fnId)) {
                        companyResultBean.setV(list);
                        if (!TextUtils.isEmpty(bName)) {
                            companyResultBean.setT(bName);
                        }
                    }
                }
                compAapter.notifyDataSetChanged();
            }
        }
    }

    //保存 多选 单选情况在这里统一处理
    @SuppressWarnings("unchecked")
    private void saveCustomer() {
        // Validation runs in a fixed order over the collected values. The first failure shows a
        // message and returns before anything is built or saved, so the form keeps its input.
        hideIM();

        TeldeToLog.e("新建客户类型 type == " + type + " ");
        // Edit types 0 and 3 need the network before saving. Other types can save offline.
        if (type == 0 || type == 3) {
            if (!NetworkUtils.isAvailable()) {
                MSToast.show(this, "请检查网络是否正常");
                return;
            }
        }
        // The custom-field lists and hasMap are rebuilt on every save attempt. hasMap is keyed by
        // fieldCode and gets only non-empty values. requice holds each field's required flag, where
        // 1 means required.
        zdycusBeans = new ArrayList<>();
        zdycomBeans = new ArrayList<>();
        hasMap.clear();
        if (allcusbeans != null && allcusbeans.size() > 0) {
            for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : allcusbeans) {
                if (customerResultBean != null) {
                    ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean = customerResultBean.getShowField();
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getItemValue())) {
                            hasMap.put(bean.getFieldCode(), bean.getItemValue());
                        }
                        requice.put(bean.getFieldCode(), bean.getRequired());
                        if (customerResultBean.getShowField().getIsDefine() == 1) {
                            zdycusBeans.add(customerResultBean);
                        }
                    }
                }
            }
        }
        if (allcombeans != null && allcombeans.size() > 0) {
            for (ShowFieldsModel.DataBean.CompanyResultBean customerResultBean : allcombeans) {
                if (customerResultBean != null) {
                    ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean bean = customerResultBean.getShowField();
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getItemValue())) {
                            hasMap.put(bean.getFieldCode(), bean.getItemValue());
                        }
                        requice.put(bean.getFieldCode(), bean.getRequired());
                        if (customerResultBean.getShowField().getIsDefine() == 1) {
                            zdycomBeans.add(customerResultBean);
                        }
                    }
                }
            }
        }

        String name = hasMap.get("customerName");
        if (TextUtils.isEmpty(name)) {
            if (requice.get("customerName") != null && requice.get("customerName") == 1) {
                MSToast.show(this, "请填写姓名");
                return;
            }
        } else {
            // Length limits apply only to non-empty values. A required check applies only when the
            // field's required flag is exactly 1.
            if (name.length() > 50) {
                MSToast.show(this, "客户姓名不能超过50位");
                return;
            }
        }
        String number = hasMap.get("cellPhone");
        if (TextUtils.isEmpty(number)) {
            if (requice.get("cellPhone") != null && requice.get("cellPhone") == 1) {
                MSToast.show(this, "请填写手机号");
                return;
            }
        }

        // Dashes are stripped before the length check. For example, "010-1234-5678" becomes
        // "01012345678", 11 characters, which passes the limit of 20.
        if (!TextUtils.isEmpty(number)) {
            if (number.contains("-")) {
                number = number.replace("-", "");
            }
            if (number.length() > 20) {
                MSToast.show(this, "请填写正确的手机号");
                return;
            }
        }

        String email = hasMap.get("email");
        if (!TextUtils.isEmpty(email)) {
            // The format is checked before the length, so an overlong address that is not valid
            // shows the format message.
            if (!StringTeldetoUtils.isEmail(email)) {
                MSToast.show(YunApp.mContext, "请输入正确的邮箱");
                return;
            }
            if (email.length() > 200) {
                MSToast.show(this, "邮箱长度不超过200位");
                return;
            }
        } else {
            if (requice.get("email") != null && requice.get("email") == 1) {
                MSToast.show(this, "请填写邮箱");
                return;
            }
        }
        CustomerModel customerModel;
        // When editing, the copy constructor carries over every value of the bound model that the
        // checks below do not overwrite. A new customer starts empty.
        if (mData != null) {        //修改时的拷贝构造
            customerModel = new CustomerModel(mData, true);
        } else {                        //新建时的空构造
            customerModel = new CustomerModel();
        }

        if (!TextUtils.isEmpty(customerid)) {
            customerModel.setId(customerid);
        }

        customerModel.setCustomerName(name);
        // Each save stamps the current userid onto the model as its user id, for new and edited
        // customers alike.
        customerModel.setUserId(userid);
        if (type == 2 || type == 0) {
            if (!TextUtils.isEmpty(number)) {
                customerModel.setCellPhone(StringTeldetoUtils.replaceWith86(number));
            }
        } else {
            if (!TextUtils.isEmpty(number)) {
                customerModel.setCellPhone(StringTeldetoUtils.replaceWith86(number));
            }
        }
        // companyCode is set from the intent's company only for a new customer.
        if (mData == null) {
            customerModel.setCompanyCode(company);
        }
        customerModel.setEmail(email);
        String qq = hasMap.get("qq");
        if (TextUtils.isEmpty(qq)) {
            if (requice.get("qq") != null && requice.get("qq") == 1) {
                MSToast.show(this, "请填写QQ");
                return;
            }
        } else {
            if (qq.length() > 32) {
                MSToast.show(this, "QQ号长度不超过32位");
                return;
            }
            customerModel.setQq(qq);
        }
        String wetch = hasMap.get("wechatID");
        if (TextUtils.isEmpty(wetch)) {
            if (requice.get("wechatID") != null && requice.get("wechatID") == 1) {
                MSToast.show(this, "请填写微信号");
                return;
            }
        } else {
            if (wetch.length() > 32) {
                MSToast.show(PCreateContactsActivity.this, "微信号长度不超过32位");
                return;
            }
            customerModel.setWechatID(wetch);
        }
        String position1 = hasMap.get("position");
        String hanzhi = "职位";
        // The position label shown in messages comes from cusMap when it is configured.
        if (cusMap != null && !cusMap.isEmpty() && cusMap.containsKey("position")) {
            hanzhi = cusMap.get("position");
        }
        if (TextUtils.isEmpty(position1)) {
            if (requice.get("position") != null && requice.get("position") == 1) {
                MSToast.show(this, "请填写" + hanzhi);
                return;
            }
        } else {
            if (position1.length() > 32) {
                MSToast.show(this, hanzhi + "长度不超过255位");
                return;
            }
            // The literal text "null" is treated as no value, so position keeps the copied value.
            if (!position1.equals("null")) {

                customerModel.setPosition(position1);
            }
        }
        String brithday = hasMap.get("birthday");
        if (TextUtils.isEmpty(brithday)) {
            if (requice.get("birthday") != null && requice.get("birthday") == 1) {
                MSToast.show(this, "请选择生日");
                return;
            }
        } else {
            if (brithday.length() > 50) {
                MSToast.show(this, "生日长度不超过50位");
                return;
            }
            customerModel.setBirthday(brithday);
        }

        String geder = hasMap.get("gender");
        if (TextUtils.isEmpty(geder)) {
            if (requice.get("gender") != null && requice.get("gender") == 1) {
                MSToast.show(this, "请选择性别");
                return;
            }
        }
        // Gender, created time and name sort are set even when empty. createdTime is always the
        // current time, and the form's "createdTime" field is stored separately as createTimeStr
        // below.
        customerModel.setGender(geder);
        customerModel.setCreatedTime(DateUtils.getCurrentTime());
        customerModel.setNameSort(PhoneUtil.getPinYinCase(name));

        //合同号
        String contract_number = hasMap.get("contract_number");
        if (TextUtils.isEmpty(contract_number)) {
            if (requice.get("contract_number") != null && requice.get("contract_number") == 1) {
                MSToast.show(this, "请填写合同号");
                return;
            }
        } else {
            customerModel.setContract_number(contract_number);
        }

        //set公司相关信息
        String mcomText = "公司";
        if (comMap != null && !comMap.isEmpty()) {
            if (comMap.containsKey("company")) {
                mcomText = comMap.get("company");
            }
        }

        String businessName = hasMap.get("company");
        if (TextUtils.isEmpty(businessName)) {
            if (requice.get("company") != null && requice.get("company") == 1) {
                MSToast.show(this, "请输入" + mcomText + "名称");
                return;
            }
        }
        // The intent's company is applied first and the form's company field second. An intent
        // value "A" with a form value "B" saves "B", and "A" is used only when the form field is
        // empty.
        if (!TextUtils.isEmpty(company)) {
            if (company.length() > 100) {
                MSToast.show(this, "公司名称不能超过100位");
                return;
            }
            if (!company.equals("null")) {
                customerModel.setCompany(company);
            }
        }
        if (!TextUtils.isEmpty(businessName) && !businessName.equals("null")) {
            customerModel.setCompany(businessName);
        }

        String comAdress = hasMap.get("comAdress");
        if (TextUtils.isEmpty(comAdress)) {
            if (requice.get("comAdress") != null && requice.get("comAdress") == 1) {
                MSToast.show(this, "请输入公司地址");
                return;
            }
        } else {
            if (comAdress.length() > 500) {
                MSToast.show(this, "公司地址不能超过500位");
                return;
            }
            customerModel.setComAdress(comAdress);
        }
        String econKind = hasMap.get("econKind");
        if (TextUtils.isEmpty(econKind)) {
            if (requice.get("econKind") != null && requice.get("econKind") == 1) {
                MSToast.show(this, "请输入企业性质");
                return;
            }
        } else {
            if (econKind.length() > 1000) {
                MSToast.show(this, "企业性质不能超过1000位");
                return;
            }
            customerModel.setEconKind(econKind);
        }
        String scope = hasMap.get("scope");
        if (TextUtils.isEmpty(scope)) {
            if (requice.get("scope") != null && requice.get("scope") == 1) {
                MSToast.show(this, "请输入经营范围");
                return;
            }
        } else {
            if (scope.length() > 1000) {
                MSToast.show(this, "经营范围不能超过1000位");
                return;
            }
            customerModel.setScope(scope);
        }

        String telephone = hasMap.get("telephone");
        // A non-empty mTelephone takes precedence over the form's telephone field.
        customerModel.setTelephone(!TextUtils.isEmpty(mTelephone) ? mTelephone : telephone);
        String registrand = hasMap.get("registCapi");
        if (!TextUtils.isEmpty(registrand)) {
            if (registrand.length() > 50) {
                MSToast.show(this, "注册资本不能超过50位");
                return;
            }
            customerModel.setRegistCapi(registrand);
        } else {
            if (requice.get("registCapi") != null && requice.get("registCapi") == 1) {
                MSToast.show(this, "请输入注册资本");
                return;
            }
        }
        String operName = hasMap.get("operName");
        if (TextUtils.isEmpty(operName)) {
            if (requice.get("operName") != null && requice.get("operName") == 1) {
                MSToast.show(this, "请输入企业法人");
                return;
            }
        } else {
            if (operName.length() > 100) {
                MSToast.show(this, "企业法人不能超过100位");
                return;
            }
            customerModel.setOperName(operName);
        }

        String createdTime = hasMap.get("createdTime");
        if (TextUtils.isEmpty(createdTime)) {
            if (requice.get("createdTime") != null && requice.get("createdTime") == 1) {
                MSToast.show(this, "请选择成立时间");
                return;
            }
        }
        customerModel.setCreateTimeStr(createdTime);
        String emNumber = hasMap.get("employeesNum");
        if (TextUtils.isEmpty(emNumber)) {
            if (requice.get("employeesNum") != null && requice.get("employeesNum") == 1) {
                MSToast.show(this, "请输入人员规模");
                return;
            }
        } else {
            if (emNumber.length() > 500) {
                MSToast.show(this, "人员规模不能超过500位");
                return;
            }
            customerModel.setEmployeesNum(emNumber);
        }

        String comType = hasMap.get("comType");
        if (TextUtils.isEmpty(comType)) {
            if (requice.get("comType") != null && requice.get("comType") == 1) {
                MSToast.show(this, "请输入企业类型");
                return;
            }
        } else {
            if (comType.length() > 50) {
                MSToast.show(this, "企业类型不能超过50位");
                return;
            }
            customerModel.setComType(comType);
        }

        String industry = hasMap.get("industry");
        if (TextUtils.isEmpty(industry)) {
            if (requice.get("industry") != null && requice.get("industry") == 1) {
                MSToast.show(this, "请输入行业分类");
                return;
            }
        }
        customerModel.setIndustry(industry);

        String mainProduce = hasMap.get("mainProduce");
        if (TextUtils.isEmpty(mainProduce)) {
            if (requice.get("mainProduce") != null && requice.get("mainProduce") == 1) {
                MSToast.show(this, "请输入主营产品");
                return;
            }
        } else {
            if (mainProduce.length() > 500) {
                MSToast.show(this, "主营产品不能超过500位");
                return;
            }
            customerModel.setMainProduce(mainProduce);
        }

        String comInfo = hasMap.get("comInfo");
        if (TextUtils.isEmpty(comInfo)) {
            if (requice.get("comInfo") != null && requice.get("comInfo") == 1) {
                MSToast.show(this, "请输入公司简介");
                return;
            }
        } else {
            if (comInfo.length() > 5000) {
                MSToast.show(this, "公司简介不能超过5000位");
                return;
            }
            customerModel.setComInfo(comInfo);
        }

        if (QIXIN) {
            customerModel.setQixinMatch(3);
        }

        // An empty group, "1" or the placeholder text falls back to the default group name.
        String group = hasMap.get("groups");
        if (TextUtils.isEmpty(group) || group.equals("1") || group.equals("请选择")) {
            customerModel.setGroups("客户");
        } else {
            customerModel.setGroups(group);
        }
        // Custom beans are tagged on the beans themselves, 0 for personal and 1 for company. The
        // tag chooses the section named in required-field messages and is sent with each value.
        List<ShowFieldsModel.DataBean.CustomerResultBean> zdys = new ArrayList<>();
        if (zdycusBeans != null && zdycusBeans.size() > 0) {
            for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : zdycusBeans) {
                customerResultBean.setType(0);
                zdys.add(customerResultBean);
            }
        }
        if (zdycomBeans != null && zdycomBeans.size() > 0) {
            for (ShowFieldsModel.DataBean.CompanyResultBean customerResultBean : zdycomBeans) {
                customerResultBean.setType(1);
                zdys.add(customerResultBean);
            }
        }
        if (zdys.size() > 0) {
            List<ComCustomerModel> comCustomers = new ArrayList<>();
            Log.e("teldetoEnterprisep", zdys.toString());
            for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : zdys) {
                // The required check is skipped for ft 6, 7 and 9. Every other required custom
                // field needs a non-empty v list.
                if (customerResultBean.getShowField().getRequired() == 1) {
                    String shwoName = customerResultBean.getShowField().getShowName();
                    if (customerResultBean.getFt() != 6 && customerResultBean.getFt() != 7 && customerResultBean.getFt() != 9){
                        if (customerResultBean.getV() == null || customerResultBean.getV().size() <= 0) {
                            if (customerResultBean.getType() == 0) {
                                MSToast.show(this, "请输入个人信息的" + shwoName + "字段");
                            } else {
                                MSToast.show(this, "请输入企业信息的" + shwoName + "字段");
                            }
                            return;
                        }
                    }

                }
                // Only beans with a non-null v are sent. A field never given a value is left out
                // of customValues.
                if (customerResultBean.getV() != null) {
                    ComCustomerModel comCustomerModel = new ComCustomerModel();
                    comCustomerModel.setFn(customerResultBean.getFn());
                    comCustomerModel.setId(customerResultBean.getId());
                    comCustomerModel.setFt(customerResultBean.getFt());
                    comCustomerModel.setType(customerResultBean.getType());
                    comCustomerModel.setV(customerResultBean.getV());
                    if (customerResultBean.getT() != null) {
                        comCustomerModel.setT(customerResultBean.getT());
                    }
                    // 多联系人字段
                    if (customerResultBean.getFt() == 6) {
                        comCustomerModel.setV(null);
                        List<ComCustomerModel.MultiContactsBean> moptions = new ArrayList<>();
                        for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBeans : customerResultBean.getOptions()) {
                            if (!TextUtils.isEmpty(optionsBeans.getValue())) {
                                ComCustomerModel.MultiContactsBean contactsBean = new ComCustomerModel.MultiContactsBean();
                                contactsBean.setOptionId(optionsBeans.getId());
                                contactsBean.setOptionText(optionsBeans.getValue());
                                contactsBean.setOptionName(optionsBeans.getN());
                                moptions.add(contactsBean);
                            }
                        }
                        comCustomerModel.setMultiContacts(moptions);
                    }
                    //附件字段：把上传结果设置到fileV，并用其url重新给v赋值
                    if (customerResultBean.getFt() == 9) {
                        if (customerResultBean.getFileV() != null && customerResultBean.getFileV().size() > 0) {
                            comCustomerModel.setFileV(customerResultBean.getFileV());
                            List<String> newArray = new ArrayList<>();
                            for (int b = 0; b < customerResultBean.getFileV().size(); b++) {
                                UploadCustomeFile.DataBean.SuccessListBean successListBean = customerResultBean.getFileV().get(b);
                                if (!TextUtils.isEmpty(successListBean.getUrl())) {
                                    newArray.add(successListBean.getUrl());
                                } else if (!TextUtils.isEmpty(successListBean.getValue())) {
                                    newArray.add(successListBean.getValue());
                                }
                            }
                            customerResultBean.setV(newArray);
                            comCustomerModel.setV(newArray);
                        }
                    }
                    comCustomers.add(comCustomerModel);
                }
            }
            String customJson = GsonUtils.toJson(comCustomers);
            customerModel.setCustomValues(customJson);
        }

        loadDingShow("创建客户");

        // For the new-customer types 1, 5 and 6, the server is asked whether the number already
        // exists. A result of 1 refuses the save, and any other value saves. Edit types skip this
        // check.
        if (type == 1 || type == 5 || type == 6) {
            AppFunctionUtils.checkPhoneFollowCustomer(customerModel.getCellPhone(), new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String result) {
                    dismiss();
                    if (Integer.parseInt(result) == 1) {
                        MSToast.showCenter("该客户已存在，不允许重复创建！");
                    } else {
                        checkPhoneSaveCustomer(customerModel);
                    }
                }
            });
        } else {
            checkPhoneSaveCustomer(customerModel);
        }
    }


    //通知客户更新并保存客户
    private void checkPhoneSaveCustomer(CustomerModel customerModel) {
        // Broadcasts a one-element list whose JSON object carries the number, name, company,
        // position, groups, userkey and userName. It then stores the customer, which also finishes
        // the screen, and writes the name and number to the device contacts. finish only schedules
        // closing, so the calls after it still run.
        ArrayList<String> customers = new ArrayList<>();
        HashMap<String, String> obj = new HashMap<>();
        obj.put("number", customerModel.getCellPhone());
        obj.put("customerName", customerModel.getCustomerName());
        obj.put("company", customerModel.getCompany());
        obj.put("position", customerModel.getPosition());
        obj.put("groups", customerModel.getGroups());
        obj.put("userkey", customerModel.getUserKey());
        obj.put("userName", customerModel.getUserName());
        customers.add(new Gson().toJson(obj));
        SendBroadcast.updateCustomer(this, customers);
        saveCustomerData(customerModel);
        AppContactsUtils.insertContacsts(customerModel.getCustomerName(), customerModel.getCellPhone());
        if (type == 2) {
            SendBroadcast.sendAllToYuLaoBan(PCreateContactsActivity.this);
        }
    }

    // 新建客户信息保存库内
    private void saveCustomerData(CustomerModel customerModel) {
        // Caches the model and writes a sync record. Company and position that are empty, blank or
        // "null" are sent as null, so "  " becomes null. Status is reset to 0 and the progress,
        // booking, level and remark fields are cleared. The number is stored in the form
        // StringTeldetoUtils.replaceWith86 returns.
        UtilsCustomer.cacheCustomerInfo(customerModel);
        CustomerSynchroModel synchroModel = new CustomerSynchroModel(customerModel);
        if (TextUtils.isEmpty(synchroModel.getCompany()) || TextUtils.isEmpty(synchroModel.getCompany().trim()) || synchroModel.getCompany().equals("null")) {
            synchroModel.setCompany(null);
        }
        if (TextUtils.isEmpty(synchroModel.getPosition()) || TextUtils.isEmpty(synchroModel.getPosition().trim()) || synchroModel.getPosition().equals("null")) {
            synchroModel.setPosition(null);
        }
        synchroModel.setCellPhone(StringTeldetoUtils.replaceWith86(customerModel.getCellPhone()));
        synchroModel.setStatus(0);
        synchroModel.setProgress(null);
        synchroModel.setBookingTime(null);
        synchroModel.setCustLevel(null);
        synchroModel.setRemark(null);
        synchroModel.setRemarkRecord(null);
        AppCusUploadUtils.saveSynchroDB(synchroModel);          //保存修改客户后本地数据
        sendFinish(customerModel);
        lingquCustomer(customerModel);
    }


    //有计划任务时调用领取任务
    private void lingquCustomer(CustomerModel customerModel) {
        // Claiming the plan customer uses the id of the model just saved (the customerid extra or
        // the edited customer's). It runs only when a plan id was consumed from the cache in
        // initData.
        if (!TextUtils.isEmpty(planId)) {
            // The plan claim is skipped when the saved model has no id, as with a new customer
            // that had no customerid extra.
            if (!TextUtils.isEmpty(customerModel.getId())) {
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("planId", planId);
                requestMap.put("planCustomerId", customerModel.getId());
                IRequest.post(this, RequestPathConfig.RECEIVECUSTOMER, requestMap)
                        .execute(new RequestListener() {
                            @Override
                            public void onSuccess(String result) {
                                BaseResponse sampleResponse = GsonUtils.object(result, BaseResponse.class);
                                // Only a reply whose code is not "10000" is shown to the user. A
                                // success stays silent.
                                if (!sampleResponse.getCode().equals("10000")) {
                                    MSToast.show(sampleResponse.getMessage());
                                }
                            }

                            @Override
                            public void onError(String error) {
                                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                            }
                        });
            }
        }
    }

    // 最后使结果返回及发送特定广播
    private void sendFinish(CustomerModel customerModel) {
        // Types 0 and 4 also broadcast the customer's details, keyed by cell phone. The result is
        // always set before finishing, even after the home screen has been opened for SMS
        // launches.
        SendBroadcast.sendAllToYuLaoBan(this);
        if (type == 0 || type == 4) {
            SendBroadcast.sendCustomerDetails(this, customerModel.getCellPhone());
        }

        if (mFromSms == 1) {    //从短信界面保存客户后返回到桌面
            Intent phoneIntent = new Intent("android.intent.action.MAIN");
            phoneIntent.addCategory("android.intent.category.HOME");
            startActivity(phoneIntent);
        }
        finishToResult(customerModel);
    }

    // 返回保存后的客户数据
    private void finishToResult(CustomerModel customerModel) {
        // The caller receives the saved model as a Serializable under "model" with RESULT_OK.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", customerModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * is_show_pcreate is "1" while this screen is in the foreground and "0" after it pauses.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateIsShowPCreate("1");
    }

    @Override
    protected void onPause() {
        super.onPause();
        updateIsShowPCreate("0");
    }

    /**
     * Updates the single PhoneConfig row in place. Any exception, such as one thrown when no row
     * comes back, is only logged.
     */
    private void updateIsShowPCreate(String isShow) {
        try {
            PhoneConfig phoneConfig = YunApp.getDaoSession().getPhoneConfigDao().queryBuilder().unique();
            phoneConfig.setIs_show_pcreate(isShow);
            YunApp.getDaoSession().getPhoneConfigDao().insertOrReplace(phoneConfig);
        } catch (Exception e) {
            TeldeToLog.e("查询错误" + e.getMessage());
        }
    }


    /**
     * Uploads picked files for the attachment field identified by fieldId. A .nomedia file is
     * created first in the attachment directory, which tells the Android media scanner to skip the
     * webp copies kept there. Files are prepared and the request is started on an io thread. A
     * "10000" reply is handed to the adapter and the generated webp copies are deleted.
     */
    private void handleSingleDocument(List<String> files) {
        //保存附件文件夹下的.nomedia文件
        try {
            File file = new File(attachmentDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            String filePath = attachmentDir + ".nomedia";
            File fileNew = new File(filePath);
            if (!fileNew.exists()) {
                fileNew.createNewFile();
            }
        } catch (Exception e) {
            TeldeToLog.e("创建附件的目录文件" + e.getMessage());
        }

        //上传附件，成功后把结果交给适配器
        loadDingShow("上传附件中");
        Map<String, String> params = new HashMap<>();
        params.put("fieldId", fieldId + "");

        Map<String, File> fileMap = new HashMap<>();

        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    try {
                        //如果有图片，先将图片转化为webp，然后上传
                        if (files != null && files.size() > 0) {
                            for (int j = 0; j < files.size(); j++) {
                                String fileUrl = files.get(j);
                                File file = new File(fileUrl);
                                // A path containing ".jpg" or ".png" is converted to webp in the
                                // attachment directory. Other files are added only when non-empty.
                                // Map keys follow the list index, so a skipped empty file leaves a
                                // gap such as file0, file2.
                                if (fileUrl.contains(".jpg") || fileUrl.contains(".png")) {
                                    String name = file.getName();

                                    String nameType = name.substring(name.lastIndexOf(".") + 1);
                                    // Replaces every occurrence of the extension text in the name,
                                    // so "photo.png" becomes "photo.webp".
                                    String fileName = name.replace(nameType, "webp");
                                    String newPath = OptUtil.convertPic2Webp(fileUrl, attachmentDir + fileName);

                                    File webp = new File(newPath);
                                    fileMap.put("file" + j, webp);

                                } else {
                                    if (file.length() > 0) {
                                        fileMap.put("file" + j, file);
                                    }

                                }
                            }

                        }
                        // One item is emitted once all files are prepared. If preparation throws,
                        // the error is only logged, nothing is emitted, and the upload request is
                        // never sent.
                        emitter.onNext(true);
                    } catch (Exception e) {
                        TeldeToLog.e("打印输出" + e.getMessage());
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(b -> {
            IRequest.post(PCreateContactsActivity.this, RequestPathConfig.UPLOADCUSTOMFILE, params, fileMap).execute2(new RequestListener() {
                @Override
                public void onSuccess(String result) {
                    dismiss();
                    UploadCustomeFile uploadCustomeFile = GsonUtils.object(result, UploadCustomeFile.class);
                    if (uploadCustomeFile.getCode().equals("10000")) {
                        if (uploadCustomeFile.getData() != null && uploadCustomeFile.getData() != null && uploadCustomeFile.getData().getSuccessList() != null) {
                            userAdapter.setCustomeFileUrl(uploadCustomeFile);
                        }
                        //上传成功后删除生成的webp文件
                        try {
                            for (Map.Entry<String, File> entry : fileMap.entrySet()) {
                                TeldeToLog.e("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                                File entryFile = entry.getValue();
                                // After a successful upload, only entries whose file name contains
                                // ".webp" are deleted. These are the converted copies, and the
                                // user's original files are not touched.
                                if (entryFile.getName().contains(".webp")) {
                                    entryFile.delete();
                                }
                            }
                        } catch (Exception e) {
                            TeldeToLog.e("删除图片的文件" + e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    dismiss();
                    MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                }
            });
        });

    }

}

/*
 * Shows a form for creating or editing one customer, split into a personal tab and a company tab
 * whose fields come from a server-defined field layout. setContentView reads the launch mode
 * ("type") and the intent extras, initData loads the layout from cache or the network and binds
 * any known customer into the field beans, and the two adapters render those same bean lists.
 * Typing a phone number looks the customer up in the local cache and then on the server, and
 * typing a company name pulls suggestions and details from a company lookup endpoint. saveCustomer
 * reads every bean back into maps, checks required fields, builds a CustomerModel, broadcasts it
 * and either stores it or hands it back to the caller.
 */
package com.teldeto.module_phone.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.common.refactoring.AppCusUploadUtils;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MD5Utills;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.utils.SendBroadcast;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.utils.TeldeToLog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomFieldValue;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.model.bean.PhoneConfig;
import com.teldeto.model.bean.QixinCompany_Model;
import com.teldeto.model.bean.ShowFieldsModel;
import com.teldeto.model.response.CustomerDetailsResponse;
import com.teldeto.model.response.QiXinByCompanyResponse;
import com.teldeto.model.response.QiXinCompanyListResponse;
import com.teldeto.module.activity.create.PCommonActivity;
import com.teldeto.module.activity.create.PGroupActivity;
import com.teldeto.module.adapter.create.CreateCompAapter;
import com.teldeto.module.adapter.create.CreateUserAdapter;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * 创建编辑客户界面
 */
public class PCreateContactsActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private TextView mTvUser;//个人信息
    private View mViewUser;//选中标记
    private RelativeLayout mRlUser;
    private TextView mTvQiye;//企业信息
    private View mViewQiye;
    private RelativeLayout mRlQiye;
    /**
     * Hidden as a whole when the cached flag is exactly "hidden", so the user then has no way to
     * switch between the two tabs.
     */
    private LinearLayout rl_tabYinCang; //是否显示企业信息切换
    private ListView LvUser;//个人信息
    private ListView LvQiye;//企业信息
    private ImageView mIvLeft;//返回
    private LLMediumTextView mTvTitle;//页面标题
    private LLMediumTextView mTvRight;//保存

    /**
     * The customer shown in the form; every bindData call replaces it, including lookups that find
     * a cached or server record, and saveCustomer builds the saved model from it when it is set.
     */
    private CustomerModel mData = null;
    /**
     * Launch mode read from the "type" extra: 0, 2 and 3 are titled as edit, 1, 5 and 6 as new
     * customer, and 4 arrives with a record; 6 is the default and parses no further extras.
     */
    private int type = 6;

    private CreateUserAdapter userAdapter;
    private CreateCompAapter compAapter;
    /**
     * Null until the field layout loads; bindData, onActivityResult and the company detail lookup
     * write values into these beans and then call notifyDataSetChanged to redraw.
     */
    private List<ShowFieldsModel.DataBean.CustomerResultBean> allcusbeans;//个人字段(全部)
    private List<ShowFieldsModel.DataBean.CompanyResultBean> allcombeans;//企业字段(全部)
    /**
     * Rebuilt on each save from the beans whose isDefine is 1; these become the custom-values
     * JSON.
     */
    private List<ShowFieldsModel.DataBean.CustomerResultBean> zdycusBeans;//个人字段(自定义)
    private List<ShowFieldsModel.DataBean.CompanyResultBean> zdycombeans;//企业字段(自定义)
    /**
     * When non-empty it takes precedence over the typed "telephone" field at save time.
     */
    private String mTelephone;//固定电话
    /**
     * Starts as the intent number; getDB overwrites it with a typed number before asking the
     * server, so afterwards it holds the last number queried.
     */
    private String phone = null;
    private String name = null;
    private String company = null;
    private String position = null;
    /**
     * -1 means no record found, 0 a hit in the local cache, 1 a hit on the server; bindData
     * chooses its warning dialog by this value.
     */
    private int dataType = -1;
    /**
     * Read from the "fromSms" extra for type 1; a value of 1 makes a successful save start the
     * home screen.
     */
    private int mFromSms;//来自短信

    /**
     * True after a cache or server lookup matched the number; requestCheckPhoneDetails failures
     * and short edits in type 1 reset it.
     */
    private boolean phoneMatch = false;

    /**
     * Becomes true when a company suggestion is picked or when launched with type 4; from then on
     * no more suggestions are fetched and the saved model gets qixinMatch 3.
     */
    private boolean QIXIN = false;
    /**
     * Taken from the "needHide" extra for type 1.
     */
    private boolean hiddenPhone = false;
    /**
     * Working model for getDB; it holds a cached record, or a fresh model filled from the intent
     * values.
     */
    private CustomerModel dbModel = new CustomerModel();

    /**
     * Parsed from mData's customValues in bindData; when a later record has no custom values the
     * previous list stays and is applied again.
     */
    private List<CustomFieldValue> models;//创建界面自定义字段的返回的值
    private String hiddenCompany ="nohidden";//是否显示企业信息(隐藏是：hidden     显示是：nohidden)
    /**
     * Filled only in saveCustomer and never cleared, so a code keeps its value from the last save
     * attempt until the next one overwrites it.
     */
    private Map<String, String> hasMap = new HashMap<>();//字段编码 -> 填写的信息内容
    /**
     * A code that is absent or maps to null counts as not required in every check below.
     */
    private Map<String, Integer> requice = new HashMap<>();//是否必填(是：1   否：0)
    AutoCompleteTextView autoCompleteTextView;
    /**
     * Reused across searches; each successful suggestion response clears and refills it.
     */
    private ArrayList<String> companyList = new ArrayList<>();
    private ArrayAdapter compaAdapter;
    /**
     * Set by clickWithBean before a picker opens, so onActivityResult writes the returned value
     * into the right list.
     */
    private int cstype = 10;//自定义字段类型（)10:个人字段 20：企业字段

    @Override
    protected int setContentView() {
        // type and the fields that changeType fills are read later by initToolBar and initData, so
        // they are taken from the intent here.
        type = getIntent().getIntExtra("type", 6);
        changeType(type);
        return R.layout.activity_p_create_acontacts;
    }

    @Override
    protected void initData() {
        // setCreate passes the launch mode to the personal adapter; requestCheckPhoneDetails later
        // switches it to -1 when a server record is bound.
        userAdapter = new CreateUserAdapter(this);
        userAdapter.setCreate(type);
        compAapter = new CreateCompAapter(this);
        LvUser.setAdapter(userAdapter);
        LvQiye.setAdapter(compAapter);

        // With a cached layout the lists are ready right after this call; otherwise they arrive
        // asynchronously and the callback in getJsonFromBendi binds mData again, because bindData
        // below returns early while the lists are null.
        getJsonFromBendi();

        // Starts with an empty working model; getDB replaces it with a cached record when one
        // exists.
        dbModel = new CustomerModel();
        // A new customer with a known number starts with a lookup using dataFrom 10, which binds
        // the intent values in one pass when nothing is cached; a passed record is bound directly.
        if (mData == null) {
            if (!TextUtils.isEmpty(phone)) {
                getDB(phone, 10);
            }
        } else {
            bindData(mData);
        }
    }

    private void changeType(int type) {
        // These locals shadow the fields, hence the this. prefix below. When both extras are
        // present the type switch is skipped, so even type 0 keeps mData null and goes through the
        // phone lookup instead.
        String name = getIntent().getStringExtra("name");
        String phone = getIntent().getStringExtra("phone");

        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone)) {
            this.name = name;
            this.phone = phone;
        } else {
            switch (type) {
                case 0:
                    Bundle bundle = getIntent().getBundleExtra("bundle");
                    if (bundle != null) {
                        mData = bundle.getParcelable("data");
                    }
                    break;
                case 1:
                    String name2 = getIntent().getStringExtra("name");
                    String number = getIntent().getStringExtra("number");

                    // Removes the country prefix: "+8613800000000" becomes "13800000000"; numbers
                    // without the prefix are kept as they are.
                    if (!TextUtils.isEmpty(number) && number.startsWith("+86")) {
                        number = number.substring(3);
                    }
                    this.phone = number;
                    this.name = name2;
                    mFromSms = getIntent().getIntExtra("fromSms", 0);
                    hiddenPhone = getIntent().getBooleanExtra("needHide", false);
                    company = getIntent().getStringExtra("company");
                    position = getIntent().getStringExtra("position");
                    break;
                case 2:
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        mData = extras.getParcelable("data");
                        // The number comes from the "telephone" extra, separate from the passed
                        // record, and gets the same prefix stripping.
                        this.phone = extras.getString("telephone");
                        if (!TextUtils.isEmpty(this.phone) && this.phone.startsWith("+86"))
                            this.phone = this.phone.substring(3);
                    }
                    break;
                case 3:
                    this.phone = getIntent().getStringExtra("number");
                    break;
                case 4:
                    Bundle bundle2 = getIntent().getExtras();
                    if (bundle2 != null) {
                        // A record passed with type 4 is treated as already matched to a company,
                        // so no suggestions appear and the saved model is flagged with qixinMatch
                        // 3.
                        mData = (CustomerModel) bundle2.getParcelable("data");
                        QIXIN = true;
                    }
                    break;
                case 5:
                    Bundle bundle3 = getIntent().getExtras();
                    if (bundle3 != null) {
                        mData = (CustomerModel) bundle3.getParcelable("data");
                        // Strips the prefix in place on the passed record so both the phone field
                        // and the later save use the bare number.
                        if (mData != null && !TextUtils.isEmpty(mData.getCellPhone())) {
                            if (mData.getCellPhone().startsWith("+86")) {
                                mData.setCellPhone(mData.getCellPhone().substring(3));
                            }
                        }
                    }
                    break;
                case 6:
                    break;

            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTvUser = (TextView) findViewById(R.id.tv_user);
        mViewUser = findViewById(R.id.view_user);
        mRlUser = (RelativeLayout) findViewById(R.id.rl_user);
        mTvQiye = (TextView) findViewById(R.id.tv_qiye);
        mViewQiye = findViewById(R.id.view_qiye);
        mRlQiye = (RelativeLayout) findViewById(R.id.rl_qiye);
        //是否显示企业信息(隐藏是：hidden     显示是：nohidden)
        rl_tabYinCang = (LinearLayout) findViewById(R.id.rl_tabYinCang);

        LvUser = (ListView) findViewById(R.id.lv_user);
        LvQiye = (ListView) findViewById(R.id.lv_qiye);

        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvRight = (LLMediumTextView) findViewById(R.id.tv_right);
        mTvRight.setText("保存");
        mTvRight.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
        // The cached value is compared with equals, so only the exact string "hidden" hides the
        // tab bar; the default "" keeps it visible.
        hiddenCompany = (String) SPUtils.getCache(this, "hiddenComNum", "");
        if (hiddenCompany.equals("hidden")) {
            rl_tabYinCang.setVisibility(View.GONE);
        } else {
            rl_tabYinCang.setVisibility(View.VISIBLE);
        }

        initToolBar();
    }

    private void initToolBar() {
        // Type 4 sets no title, leaving the text that the layout provides.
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
            case 4:
                break;

        }
    }

    @Override
    protected void setListener() {
        mRlQiye.setOnClickListener(this);
        mRlUser.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_qiye:
                // Tab switch: colours the chosen label blue and the other black, shows the chosen
                // underline and list and hides the other's; the beans stay in both lists, so
                // switching loses no input.
                mTvQiye.setTextColor(Color.parseColor("#1A78FF"));
                mTvUser.setTextColor(Color.parseColor("#000000"));
                mViewQiye.setVisibility(View.VISIBLE);
                mViewUser.setVisibility(View.GONE);
                LvQiye.setVisibility(View.VISIBLE);
                LvUser.setVisibility(View.GONE);
                //点击取消焦点防止自动弹出软键盘
                hideIM();
                break;
            case R.id.rl_user:
                mTvUser.setTextColor(Color.parseColor("#1A78FF"));
                mTvQiye.setTextColor(Color.parseColor("#000000"));
                mViewUser.setVisibility(View.VISIBLE);
                mViewQiye.setVisibility(View.GONE);
                LvUser.setVisibility(View.VISIBLE);
                LvQiye.setVisibility(View.GONE);
                //点击取消焦点防止自动弹出软键盘
                hideIM();
                break;
            case R.id.tv_right:
                // Validation, model building and saving all happen in saveCustomer.
                saveCustomer();
                break;
        }
    }

    private void getJsonFromBendi() {
        // The cached value has the same shape as the server response, so both paths go through
        // initJsonData.
        String sjs = CacheManager.getFilesValue();
        if (TextUtils.isEmpty(sjs)) {
            //本地没有缓存时从服务器获取
            AppFunctionUtils.getValueShuju(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String stringResponse) {
                    initJsonData(stringResponse);
                    // mData may have been set by initData or getDB while the fetch was running;
                    // binding it again fills the freshly loaded beans.
                    if (mData != null) {
                        bindData(mData);
                    }
                }
            });
            return;
        } else {

            initJsonData(sjs);
        }
    }

    private void initJsonData(String json) {

        // Code "10000" marks success; a parse failure, another code or missing data leaves the
        // previous lists and adapters untouched.
        ShowFieldsModel showFieldsModel = GsonUtils.object(json, ShowFieldsModel.class);
        if (Objects.isNull(showFieldsModel)
                || TextUtils.isEmpty(showFieldsModel.getCode())
                || !showFieldsModel.getCode().equals("10000")
                || Objects.isNull(showFieldsModel.getData())) {
            return;
        }

        if (Objects.nonNull(showFieldsModel.getData().getCustomerResult())) {
            allcusbeans = showFieldsModel.getData().getCustomerResult();
        }

        if (Objects.nonNull(showFieldsModel.getData().getCompanyResult())) {
            allcombeans = showFieldsModel.getData().getCompanyResult();
        }

        initFileAndValue();
    }

    /**
     * 初始化字段内容
     */
    private void initFileAndValue() {
        //特殊处理 分组字段
        for (ShowFieldsModel.DataBean.CustomerResultBean cusbean : allcusbeans) {
            // An empty group field is shown as "客户", the same label saveCustomer later maps back
            // to group "1".
            if (Objects.nonNull(cusbean)
                    && Objects.nonNull(cusbean.getShowField())
                    && !TextUtils.isEmpty(cusbean.getShowField().getFieldCode())
                    && cusbean.getShowField().getFieldCode().equals("groups")
                    && TextUtils.isEmpty(cusbean.getShowField().getItemValue())) {
                cusbean.getShowField().setItemValue("客户");
            }
        }

        // The adapters get these lists; later bean edits in this activity reach the screen through
        // notifyDataSetChanged on them.
        userAdapter.setCustomerResultBeans(allcusbeans);
        compAapter.setCompanyResultBeans(allcombeans);
    }


    /**
     * 查询手机号码是否存在于数据库
     */
    public void getDB(String phone, int dataFrom) {
        // Looks in the local customer cache first; only a miss can lead to a server query.
        CustomerModel customerInfoFromCache = UtilsCustomer.getCustomerInfoFromCache(phone);
        dbModel = customerInfoFromCache;
        if (dbModel != null) {
            // 本地缓存中已有该号码
            dataType = 0;
            phoneMatch = true;
            // With dataType 0, bindData shows the "already have this customer" dialog.
            bindData(dbModel);
        } else {
            dataType = -1;
            dbModel = new CustomerModel();
            PhoneConfig config = DatabaseUtils.queryPhoneConfig();
            // With customer_repeat set to 1 the intent values are copied and bindData runs after
            // each one, and no server query is made, even for typed numbers. For example, a name
            // and a phone make bindData run twice, the second time with both values.
            if (config != null && config.getCustomer_repeat() != null && config.getCustomer_repeat() == 1) {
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
            } else if (dataFrom == 10) {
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
            } else {//号码变化时向服务器查询
                // dataFrom 20 comes from typing in the phone field. A number equal to the one
                // already queried returns without a request, so repeated change events for
                // "13800138000" send only one query.
                if (!TextUtils.isEmpty(this.phone)) {
                    if (this.phone.equals(phone)) {
                        return;
                    }
                }
                // Stored before the request so the response can be compared with the number that
                // is current when it arrives.
                this.phone = phone;
                requestCheckPhoneDetails();
            }
        }
    }

    private void setEmaty() {
    }

    private void requestCheckPhoneDetails() {
        Map<String, String> params = new HashMap<>();
        // The server searches by cell phone within the logged-in company's code.
        params.put("cellPhone", phone);
        params.put("companyCode", AppFunctionUtils.getLoginCompany());
        IRequest.post(this, "/teldetoCellPhone/customer/getPlancustomerFromPlanCustomerAndClueEs", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CustomerDetailsResponse response = GsonUtils.object(data, CustomerDetailsResponse.class);
                    if (response != null) {

                        Log.d("teldetoEnterprisep", "--------------!null-");
                        if (!TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {

                            if (response.getData() != null) {
                                // Drops replies for a number the user has since changed: a reply
                                // for "13800" that arrives after the field holds "138001" is
                                // ignored.
                                if (TextUtils.isEmpty(phone) || !phone.equals(response.getData().getCellPhone())) {
                                    return;
                                }
                                dataType = 1;
                                phoneMatch = true;

                                mData = response.getData();
                                // hasMap is filled only by saveCustomer, so this keeps a name
                                // typed before an earlier rejected save when the server record has
                                // none.
                                if (!TextUtils.isEmpty(hasMap.get("customerName"))) {
                                    if (TextUtils.isEmpty(mData.getCustomerName())) {
                                        mData.setCustomerName(hasMap.get("customerName"));
                                    }
                                }

                                if (!TextUtils.isEmpty(mData.getCellPhone())) {
                                    if (!TextUtils.isEmpty(phone) && phone.equals(mData.getCellPhone())) {
                                        // Switches the personal adapter out of its launch mode
                                        // before the server record is bound.
                                        userAdapter.setCreate(-1);
                                        bindData(response.getData());
                                    }
                                }

                            } else {
                                // A success code without data, a failure code or an unparsable
                                // body all count as no match.
                                phoneMatch = false;
                                setEmaty();
                            }
                        } else {
                            phoneMatch = false;
                            setEmaty();
                        }
                    } else {
                        phoneMatch = false;
                        setEmaty();
                        Log.d("teldetoEnterprisep", "--------------null-");
                    }
                }
            }

            @Override
            public void onError(String error) {
                // A failed request counts as no match and leaves the form as it is.
                phoneMatch = false;
            }
        });
    }

    private void shezhiCommon(ShowFieldsModel.DataBean.CustomerResultBean cusbean, String fieldcode, String value) {
        // Writes only when this bean's code equals fieldcode, so calling it once per code for
        // every bean sets just the matching beans. Company beans are passed here too, as they are
        // also CustomerResultBean instances.
        if (Objects.nonNull(cusbean.getShowField().getFieldCode())
                && cusbean.getShowField().getFieldCode().equals(fieldcode)) {
            // A null value is written as well, so binding a record clears fields that the record
            // lacks; only the group field falls back to "客户".
            cusbean.getShowField().setItemValue(value);

            //特殊处理 分组字段
            if (cusbean.getShowField().getFieldCode().equals("groups") && TextUtils.isEmpty(value))
                cusbean.getShowField().setItemValue("客户");

        }
    }

    /**
     * 获取客户信息
     *
     * @param customerModel 客户信息
     */
    private void bindData(CustomerModel customerModel) {
        // mData is replaced even when the argument is null. The method then returns early, as it
        // also does while the field lists are not loaded yet.
        this.mData = customerModel;

        if (mData == null || allcusbeans == null || allcombeans == null) {
            return;
        }

        // For a cached record, confirming only changes the title to edit; cancelling just closes
        // the dialog, and the values stay bound either way.
        if (dataType == 0) {// 本地数据库已有此客户
            new AlertDialog.Builder(this)
                    .setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mTvTitle.setText("编辑");
                    dialog.dismiss();
                }
            }).setMessage("您已有此客户,是否继续编辑")
                    .setTitle(YunApp.channelName + "提醒您").show();
        } else if (dataType == 1) {// 网络数据库提示,允许新建,但是要提示客户已存在.
            // Warns only when the server record carries another user key than userid. Editors are
            // compared as a comma list: with editorID "u1,u2" and userid "u2" no dialog appears,
            // with userid "u3" showGenJinDialog runs, and an empty editorID always warns.
            if (!TextUtils.isEmpty(customerModel.getUserKey()) && (!TextUtils.isEmpty(userid)) && (!customerModel.getUserKey().equals(userid))) {
                //公司内存有相同的客户
                if (!TextUtils.isEmpty(customerModel.getEditorID())) {
                    if (customerModel.getEditorID().contains(",")) {
                        String[] editorID = customerModel.getEditorID().split(",");
                        boolean google = false;
                        for (int i = 0; i < editorID.length; i++) {
                            if (editorID[i].equals(userid)) {
                                //存在跟进人
                                google = true;
                            }
                        }
                        if (!google) {
                            showGenJinDialog();
                        }
                    } else if (!customerModel.getEditorID().equals(userid)) {
                        //不存在跟进人
                        showGenJinDialog();
                    }
                } else {
                    //不存在跟进人
                    showGenJinDialog();
                }
            }
        }


        // customValues is a JSON array of CustomFieldValue entries.
        if (mData.getCustomValues() != null && !TextUtils.isEmpty(mData.getCustomValues())) {
            //自定义字段更新

            models = new Gson().fromJson(mData.getCustomValues(), new TypeToken<List<CustomFieldValue>>() {
            }.getType());
        }

        // Every bean is checked against each standard code; beans whose code matches none of them
        // keep their values.
        for (ShowFieldsModel.DataBean.CustomerResultBean cusbean : allcusbeans) {
            shezhiCommon(cusbean, "customerName", mData.getCustomerName());
            //tj 开头的号码以空格显示
            shezhiCommon(cusbean, "cellPhone", mData.getCellPhone() != null && mData.getCellPhone().startsWith("tj") ? "  " : mData.getCellPhone());
            shezhiCommon(cusbean, "email", mData.getEmail());
            shezhiCommon(cusbean, "qq", mData.getQq());
            shezhiCommon(cusbean, "wechatID", mData.getWechatID());
            shezhiCommon(cusbean, "position", mData.getPosition());
            shezhiCommon(cusbean, "birthday", mData.getBirthday());
            shezhiCommon(cusbean, "gender", mData.getGender());
            shezhiCommon(cusbean, "groups", mData.getGroups());//分组

            if (models != null && models.size() > 0) {
                for (CustomFieldValue customFieldValue : models) {
                    // Custom values are matched to beans by id: V holds the selected or typed
                    // values, and T, the type label, is only replaced when the stored value has
                    // one.
                    if (customFieldValue.getId() == cusbean.getId()) {
                        cusbean.setV(customFieldValue.getV());
                        if (customFieldValue.getT() != null) {
                            cusbean.setT(customFieldValue.getT());
                        }
                    }
                }
            }
        }

        for (ShowFieldsModel.DataBean.CompanyResultBean cusbean : allcombeans) {
            shezhiCommon(cusbean, "company", mData.getCompany());
            shezhiCommon(cusbean, "comAdress", mData.getComAdress());
            shezhiCommon(cusbean, "econKind", mData.getEconKind());
            shezhiCommon(cusbean, "scope", mData.getScope());
            shezhiCommon(cusbean, "registCapi", mData.getRegistCapi());
            shezhiCommon(cusbean, "operName", mData.getOperName());
            // The company "createdTime" field is fed from createTimeStr; saveCustomer writes it
            // back the same way.
            shezhiCommon(cusbean, "createdTime", mData.getCreateTimeStr());
            shezhiCommon(cusbean, "employeesNum", mData.getEmployeesNum());
            shezhiCommon(cusbean, "telephone", mData.getTelephone());
            shezhiCommon(cusbean, "comType", mData.getComType());
            shezhiCommon(cusbean, "industry", mData.getIndustry());
            shezhiCommon(cusbean, "mainProduce", mData.getMainProduce());
            shezhiCommon(cusbean, "comInfo", mData.getComInfo());

            if (models != null && models.size() > 0) {
                for (CustomFieldValue customFieldValue : models) {
                    if (customFieldValue.getId() == cusbean.getId()) {
                        cusbean.setV(customFieldValue.getV());
                        if (customFieldValue.getT() != null) {
                            cusbean.setT(customFieldValue.getT());
                        }
                    }
                }
            }
        }

        // Both lists were edited in place, so both adapters are redrawn.
        userAdapter.notifyDataSetChanged();
        compAapter.notifyDataSetChanged();
    }

    /**
     * 编辑时和当前编辑人不是同一个人时
     */
    private void showGenJinDialog() {
        // Skips the dialog while the activity is finishing, so nothing is attached to a closing
        // window.
        if (!isFinishing()) {
            // For types 0 and 3, confirming closes the screen without saving. For other types,
            // confirming marks mData with isEdit 1 and leaves the form open.
            if (type == 0 || type == 3) {
                new AlertDialog.Builder(this).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                }).setMessage("公司内已有相同手机号的用户")
                        .setTitle(YunApp.channelName + "提醒您").show();
            } else {
                new AlertDialog.Builder(this).setPositiveButton(getString(R.string.title_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mData.setIsEdit(1);
                    }
                }).setMessage("此客户已有跟进人")
                        .setTitle(YunApp.channelName + "提醒您").show();
            }
        }
    }

    /**
     * 手机号字段内容变化时检查号码
     *
     * @param value         输入的内容
     * @param showFieldBean 字段
     */
    public void saveCustomerData(String value, ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showFieldBean) {
        // Only the cell phone field triggers lookups; other codes are ignored.
        if (!Objects.nonNull(showFieldBean.getFieldCode()))
            return;
        if (showFieldBean.getFieldCode().equals("cellPhone")) {
            // Lookups start at 5 characters: "1380" does nothing while "13800" calls getDB with
            // dataFrom 20, and each later change to the number can query again.
            if (value.length() >= 5) {
                getDB(value, 20);
            } else if (type == 1 && phoneMatch) {                                   //新建通话号码改变
                phoneMatch = false;
            }
        }
    }

    /**
     * 查公司(企信宝)
     */
    public void saveCompanyData(String value, AutoCompleteTextView mAutoEntity, ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean showFieldBean) {
        if (showFieldBean == null || mAutoEntity == null)
            return;
        if (showFieldBean.getFieldCode().equals("company")) {
            // The view is kept so the suggestion response can attach its adapter to it.
            this.autoCompleteTextView = mAutoEntity;
            autoCompleteTextView.setDropDownBackgroundDrawable(null);//去除背景

            // Set again on every call; picking a suggestion marks QIXIN, fills company fields from
            // the detail lookup and closes the list.
            autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (!TextUtils.isEmpty(item)) {
                        QIXIN = true;
                        qiXinByCompany(item);
                        autoCompleteTextView.dismissDropDown();
                    }

                }
            });
            //企信宝
            if (!QIXIN) {
                // Suggestions need at least 2 characters.
                if (value.length() >= 2) {
                    qiXinCompanyList(value);
                }
            }
        }

    }

    /**
     * 查看企享宝集合公司
     */
    private void qiXinCompanyList(String value) {
        String mwd = value;
        try {
            // The keyword is URL-encoded as UTF-8 before signing and sending; if encoding failed,
            // the raw text would be used.
            mwd = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The signature is the MD5 of the fixed string followed by the encoded keyword,
        // lowercased, then the MD5 of that hex with the fixed string appended, lowercased again;
        // it is sent as "security" next to the keyword.
        String md5Value = MD5Utills.getMd5Value("QIXIN_SECRET_PLACEHOLDER" + mwd);
        String sss = md5Value.toLowerCase();

        String sss2 = "QIXIN_SECRET_PLACEHOLDER";

        String ss = (MD5Utills.getMd5Value(sss + sss2));

        String md5Value2 = ss.toLowerCase();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", mwd);
        map.put("security", md5Value2);
        IRequest.post(this, "/teldetoCellPhone/initial/queryQiXin", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                QiXinCompanyListResponse qiXinCompanyListResponse = GsonUtils.object(data, QiXinCompanyListResponse.class);
                // A failure code, an empty list or an unparsable body leaves the previous
                // suggestions in place.
                if (!Objects.nonNull(qiXinCompanyListResponse)
                        || TextUtils.isEmpty(qiXinCompanyListResponse.getCode())
                        || !qiXinCompanyListResponse.getCode().equals("10000")
                        || qiXinCompanyListResponse.getData() == null
                        || qiXinCompanyListResponse.getData().size() <= 0) {
                    return;
                }

                // Only company names are kept for the drop-down.
                companyList.clear();
                for (QixinCompany_Model qixinCompany_model : qiXinCompanyListResponse.getData()) {
                    companyList.add(qixinCompany_model.getName());
                }

                // A new adapter over companyList is built for each response and attached to the
                // view stored by saveCompanyData.
                compaAdapter = new ArrayAdapter<String>(PCreateContactsActivity.this, R.layout.widget_autocompletetext, companyList);
                autoCompleteTextView.setAdapter(compaAdapter);
                compaAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String error) {
                //失败不处理
            }
        });

    }

    /**
     * 查看企享宝公司详情
     */
    private void qiXinByCompany(String value) {
        // Signed the same way as qiXinCompanyList, with the picked name as keyword.
        String mwd = value;
        try {
            mwd = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String md5Value = MD5Utills.getMd5Value("QIXIN_SECRET_PLACEHOLDER" + mwd);
        String sss = md5Value.toLowerCase();

        String sss2 = "QIXIN_SECRET_PLACEHOLDER";

        String ss = (MD5Utills.getMd5Value(sss + sss2));

        String md5Value2 = ss.toLowerCase();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", mwd);
        map.put("security", md5Value2);
        IRequest.post(this, "/teldetoCellPhone/initial/queryQixinDetailByName", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String data) {
                QiXinByCompanyResponse response = GsonUtils.object(data, QiXinByCompanyResponse.class);
                if (response != null) {
                    if (!TextUtils.isEmpty(response.getCode()) && response.getCode().equals("10000")) {
                        if (response.getData() != null) {

                            // Fills only the company, comAdress, econKind, operName, registCapi
                            // and scope fields; other company fields keep their values.
                            for (ShowFieldsModel.DataBean.CompanyResultBean cusbean : allcombeans) {
                                ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean show = cusbean.getShowField();
                                if (Objects.nonNull(show)) {
                                    if (show.getFieldCode().equals("company")) {
                                        show.setItemValue(response.getData().getName());
                                    }
                                    if (show.getFieldCode().equals("comAdress")) {
                                        show.setItemValue(response.getData().getAddress());
                                    }
                                    if (show.getFieldCode().equals("econKind")) {
                                        show.setItemValue(response.getData().getEcon_kind());
                                    }
                                    if (show.getFieldCode().equals("operName")) {
                                        cusbean.getShowField().setItemValue(response.getData().getOper_name());
                                    }
                                    if (show.getFieldCode().equals("registCapi")) {
                                        cusbean.getShowField().setItemValue(response.getData().getRegist_capi());
                                    }
                                    if (show.getFieldCode().equals("scope")) {
                                        cusbean.getShowField().setItemValue(response.getData().getScope());
                                    }
                                }
                            }

                            compAapter.notifyDataSetChanged();

                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    public void clickWithBean(ShowFieldsModel.DataBean.CustomerResultBean cusbean, int type) {
        // Recorded before a picker opens so onActivityResult knows whether the returned fnid
        // belongs to a personal (10) or company (20) bean.
        this.cstype = type;

        if (Objects.nonNull(cusbean.getShowField().getFieldCode())) {
            if (cusbean.getShowField().getFieldCode().equals("groups")) {
                // Groups use their own picker with request 20000; its result sets the group name.
                startActivityForResult(new Intent(this, PGroupActivity.class), 20000);
            } else {

                Intent intent = new Intent(this, PCommonActivity.class);
                // Every value is sent as a string; fnid comes back in the result and is parsed
                // with Integer.parseInt.
                intent.putExtra("fnid", "" + cusbean.getId());
                intent.putExtra("fname", "" + cusbean.getFn());
                intent.putExtra("fnt", "" + cusbean.getFt());

                    if (cusbean.getV() != null) {
                        intent.putExtra("fvalue", "" + cusbean.getV());
                    }

                // The current type label is sent only for beans with a non-zero field type.
                if (cusbean.getFt() != 0) {
                    intent.putExtra("ft", "" + cusbean.getT());
                }

                // A new customer is sent an empty customerId.
                if (mData == null) {
                    intent.putExtra("customerId", "");
                } else {
                    intent.putExtra("customerId", mData.getId());
                }
                if (cusbean.getOptions() != null) {
                    intent.putExtra("options", (Serializable) cusbean.getOptions());
                }
                startActivityForResult(intent, 10000);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1132 carries the chosen OptionsBean list; their names become the bean's values,
        // and "bName" becomes its type label.
        if (requestCode == 10000 && resultCode == 1132) {
            List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> list1 = (List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean>) data.getSerializableExtra("list");
            List<String> optionName = new ArrayList<>();
            for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean bean : list1) {
                optionName.add(bean.getN());
            }
            setShuJuData(optionName, data.getStringExtra("bName"), data);
        } else if (requestCode == 10000 && resultCode == 2132) {
            List<String> values = new ArrayList<>();
            String wenbentesu = data.getStringExtra("wenben");
            if (!TextUtils.isEmpty(wenbentesu)) {
                values.add(wenbentesu);
            }
            String fnid = data.getStringExtra("fnid");
            // Only the list named by cstype is searched and redrawn.
            if (cstype == 10) {
                for (ShowFieldsModel.DataBean.CustomerResultBean cusbean : allcusbeans) {
                    if (cusbean.getId() == Integer.parseInt(fnid)) {
                        cusbean.setV(values);
                    }
                }
                userAdapter.notifyDataSetChanged();
            }
            if (cstype == 20) {
                for (ShowFieldsModel.DataBean.CompanyResultBean cusbean : allcombeans) {
                    if (cusbean.getId() == Integer.parseInt(fnid)) {
                        cusbean.setV(values);
                    }
                }
                compAapter.notifyDataSetChanged();
            }
        } else if (requestCode == 20000 && resultCode == 2000) {
            String groupname = data.getStringExtra("groupname");

            for (ShowFieldsModel.DataBean.CustomerResultBean cusbean : allcusbeans) {
                if (cusbean.getShowField().getFieldCode() != null && cusbean.getShowField().getFieldCode().equals("groups")) {
                    cusbean.getShowField().setItemValue(groupname);
                }
            }
            userAdapter.notifyDataSetChanged();
        }
    }

    private void setShuJuData(List<String> optionName, String fieldTpye, Intent intent) {
        // Without fnid nothing changes.
        String fnid = intent.getStringExtra("fnid");
        if (!TextUtils.isEmpty(fnid)) {
            if (cstype == 10) {
                for (ShowFieldsModel.DataBean.CustomerResultBean cusbean : allcusbeans) {
                    if (cusbean.getId() == Integer.parseInt(fnid)) {
                        cusbean.setV(optionName);
                        // An empty label keeps the bean's earlier T.
                        if (!TextUtils.isEmpty(fieldTpye)) {
                            cusbean.setT(fieldTpye);
                        }
                    }
                }
                userAdapter.notifyDataSetChanged();
            }
            if (cstype == 20) {
                for (ShowFieldsModel.DataBean.CompanyResultBean cusbean : allcombeans) {
                    if (cusbean.getId() == Integer.parseInt(fnid)) {
                        cusbean.setV(optionName);
                        if (!TextUtils.isEmpty(fieldTpye)) {
                            cusbean.setT(fieldTpye);
                        }
                    }
                }
                compAapter.notifyDataSetChanged();
            }
        }

    }

    public static String getPhone() {
        // Builds an id of the form "tj-<current millis>-<n>" with n from 1000 to 1999; bindData
        // shows numbers starting with "tj" as blanks.
        long time = System.currentTimeMillis();
        int i = new Random().nextInt(1000) + 1000;
        return "tj-" + time + "-" + i;
    }

    /**
     * A save tap within one second of the last accepted tap is ignored.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1_000;  // 快速点击间隔
    private long lastClickTime = 0;

    private void saveCustomer() {
        // Hides the keyboard so the field being typed in gives up focus before its value is read.
        hideIM();
        TeldeToLog.e("新建客户数据 type == " + type + "数据");
        // Types 0 and 3 need a network; this check runs before the double-tap guard, so a failed
        // check does not start the one-second window.
        if (type == 0 || type == 3) {
            if (!NetworkUtils.isAvailable()) {
                MSToast.show(this, "请检查网络是否正常");
                return;
            }
        }

        //快速点击判断
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        } else {
            // The window starts at an accepted tap even if validation rejects the save afterwards.
            lastClickTime = System.currentTimeMillis();

            zdycusBeans = new ArrayList<>();
            zdycombeans = new ArrayList<>();


            // Collects every field into hasMap and requice by code. Company fields are read
            // second, so a code in both lists ends up with the company value; beans with isDefine
            // 1 are also kept for the custom-values JSON.
            for (ShowFieldsModel.DataBean.CustomerResultBean cusbean : allcusbeans) {
                if (Objects.nonNull(cusbean)) {
                    ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean fieldBean = cusbean.getShowField();
                    if (Objects.nonNull(fieldBean)) {
                        hasMap.put(fieldBean.getFieldCode(), fieldBean.getItemValue());
                        requice.put(fieldBean.getFieldCode(), fieldBean.getRequired());
                        if (cusbean.getShowField().getIsDefine() == 1) {
                            zdycusBeans.add(cusbean);
                        }
                    }
                }
            }
            for (ShowFieldsModel.DataBean.CompanyResultBean cusbean : allcombeans) {
                if (Objects.nonNull(cusbean)) {
                    ShowFieldsModel.DataBean.CustomerResultBean.ShowFieldBean fieldBean = cusbean.getShowField();
                    if (Objects.nonNull(fieldBean)) {
                        hasMap.put(fieldBean.getFieldCode(), fieldBean.getItemValue());
                        requice.put(fieldBean.getFieldCode(), fieldBean.getRequired());
                        if (cusbean.getShowField().getIsDefine() == 1) {
                            zdycombeans.add(cusbean);
                        }
                    }
                }
            }

            TeldeToLog.e("新建客户数据" + hasMap.keySet().toString() + "数据" + hasMap.values().toString());

            // Validation stops at the first missing required field with a toast, and the model
            // built so far is dropped.
            String customerName = hasMap.get("customerName");
            if (TextUtils.isEmpty(customerName)) {
                if (requice.get("customerName") != null && requice.get("customerName") == 1) {
                    MSToast.show(this, "请填写姓名");
                    return;
                }
            }
            String bindPhoneNumber = hasMap.get("cellPhone");
            if (TextUtils.isEmpty(bindPhoneNumber)) {
                if (requice.get("cellPhone") != null && requice.get("cellPhone") == 1) {
                    MSToast.show(this, "请填写手机号");
                    return;
                }
            }

            TeldeToLog.e("新建客户数据cellPhone = " + bindPhoneNumber);

            // A non-empty email must pass StringUtils.isEmail even when the field is not required.
            String email = hasMap.get("email");
            if (!TextUtils.isEmpty(email)) {
                if (!StringUtils.isEmail(email)) {
                    MSToast.show(YunApp.mContext, "请输入正确的邮箱");
                    return;
                }
            } else {
                if (requice.get("email") != null && requice.get("email") == 1) {
                    MSToast.show(this, "请填写邮箱");
                    return;
                }
            }

            CustomerModel customerModel;
            // Starts from a model built from mData when a record is bound, otherwise from an empty
            // one.
            if (mData != null) {
                customerModel = new CustomerModel(mData, true);
            } else {
                customerModel = new CustomerModel();
            }

            customerModel.setCustomerName(customerName);
            customerModel.setUserId(userid);

            // Both branches strip every "+86": "+8613800000000" becomes "13800000000". An empty
            // number leaves whatever the starting model had.
            if (type == 2 || type == 0) {
                if (!TextUtils.isEmpty(bindPhoneNumber))
                    customerModel.setCellPhone(bindPhoneNumber.contains("+86") ? bindPhoneNumber.replace("+86", "") : bindPhoneNumber);
            } else {
                if (!TextUtils.isEmpty(bindPhoneNumber))
                    customerModel.setCellPhone(bindPhoneNumber.contains("+86") ? bindPhoneNumber.replace("+86", "") : bindPhoneNumber);
            }
            if (mData == null) {
                // For a new customer, companyCode takes the intent's "company" extra.
                customerModel.setCompanyCode(PCreateContactsActivity.this.company);
            }
            customerModel.setEmail(email);

            String qq = hasMap.get("qq");
            if (TextUtils.isEmpty(qq)) {
                if (requice.get("qq") != null && requice.get("qq") == 1) {
                    MSToast.show(this, "请填写QQ");
                    return;
                }
            }
            customerModel.setQq(qq);

            String weiXin = hasMap.get("wechatID");
            if (TextUtils.isEmpty(weiXin)) {
                if (requice.get("wechatID") != null && requice.get("wechatID") == 1) {
                    MSToast.show(this, "请填写微信号");
                    return;
                }
            }
            customerModel.setWechatID(weiXin);

            String position = hasMap.get("position");
            // The literal text "null" is treated as no position.
            if (!TextUtils.isEmpty(position)) {
                if (!position.equals("null")) {
                    customerModel.setPosition(position);
                }
            } else {
                if (requice.get("position") != null && requice.get("position") == 1) {
                    MSToast.show(this, "请填写职位");
                    return;
                }
            }

            String birthday = hasMap.get("birthday");
            if (TextUtils.isEmpty(birthday)) {
                if (requice.get("birthday") != null && requice.get("birthday") == 1) {
                    MSToast.show(this, "请选择生日");
                    return;
                }
            }
            customerModel.setBirthday(birthday);

            String gender = hasMap.get("gender");
            if (TextUtils.isEmpty(gender)) {
                if (requice.get("gender") != null && requice.get("gender") == 1) {
                    MSToast.show(this, "请选择性别");
                    return;
                }
            }
            customerModel.setGender(gender);

            customerModel.setCreatedTime(DateUtils.getCurrentTime());
            customerModel.setNameSort(PhoneUtil.getPinYinCase(customerName));

            String company = hasMap.get("company");
            if (TextUtils.isEmpty(company)) {
                if (requice.get("company") != null && requice.get("company") == 1) {
                    MSToast.show(this, "请输入公司名称");
                    return;
                }
            }
            // A typed company overrides the intent's company; either one is skipped when it is the
            // text "null".
            if (!TextUtils.isEmpty(PCreateContactsActivity.this.company)) {
                if (!PCreateContactsActivity.this.company.equals("null")) {
                    customerModel.setCompany(PCreateContactsActivity.this.company);
                }
            }
            if (!TextUtils.isEmpty(company)) {
                if (!company.equals("null")) {
                    customerModel.setCompany(company);
                }
            }

            String comAdress = hasMap.get("comAdress");
            if (TextUtils.isEmpty(comAdress)) {
                if (requice.get("comAdress") != null && requice.get("comAdress") == 1) {
                    MSToast.show(this, "请输入公司地址");
                    return;
                }
            }
            customerModel.setComAdress(comAdress);

            String econKind = hasMap.get("econKind");
            if (TextUtils.isEmpty(econKind)) {
                if (requice.get("econKind") != null && requice.get("econKind") == 1) {
                    MSToast.show(this, "请输入企业性质");
                    return;
                }
            }
            customerModel.setEconKind(econKind);

            String scope = hasMap.get("scope");
            if (TextUtils.isEmpty(scope)) {
                if (requice.get("scope") != null && requice.get("scope") == 1) {
                    MSToast.show(this, "请输入经营范围");
                    return;
                }
            }
            customerModel.setScope(scope);

            String telephone = hasMap.get("telephone");
            // mTelephone, when set, wins over the typed "telephone" field.
            if (!TextUtils.isEmpty(mTelephone)) {
                customerModel.setTelephone(mTelephone);
            } else {
                customerModel.setTelephone(telephone);
            }

            String registCapi = hasMap.get("registCapi");
            if (TextUtils.isEmpty(registCapi)) {
                if (requice.get("registCapi") != null && requice.get("registCapi") == 1) {
                    MSToast.show(this, "请输入注册资本");
                    return;
                }
            }
            customerModel.setRegistCapi(registCapi);

            String operName = hasMap.get("operName");
            if (TextUtils.isEmpty(operName)) {
                if (requice.get("operName") != null && requice.get("operName") == 1) {
                    MSToast.show(this, "请输入企业法人");
                    return;
                }
            }
            customerModel.setOperName(operName);

            String createdTime = hasMap.get("createdTime");
            if (TextUtils.isEmpty(createdTime)) {
                if (requice.get("createdTime") != null && requice.get("createdTime") == 1) {
                    MSToast.show(this, "请选择成立时间");
                    return;
                }
            }
            customerModel.setCreateTimeStr(createdTime);

            String employeesNum = hasMap.get("employeesNum");
            if (TextUtils.isEmpty(employeesNum)) {
                if (requice.get("employeesNum") != null && requice.get("employeesNum") == 1) {
                    MSToast.show(this, "请输入人员规模");
                    return;
                }
            }
            customerModel.setEmployeesNum(employeesNum);

            String comType = hasMap.get("comType");
            if (TextUtils.isEmpty(comType)) {
                if (requice.get("comType") != null && requice.get("comType") == 1) {
                    MSToast.show(this, "请输入企业类型");
                    return;
                }
            }
            customerModel.setComType(comType);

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
            }
            customerModel.setMainProduce(mainProduce);

            String comInfo = hasMap.get("comInfo");
            if (TextUtils.isEmpty(comInfo)) {
                if (requice.get("comInfo") != null && requice.get("comInfo") == 1) {
                    MSToast.show(this, "请输入公司简介");
                    return;
                }
            }
            customerModel.setComInfo(comInfo);

            if (QIXIN) {
                // Flags a model whose company data came from the lookup or from a type 4 record.
                customerModel.setQixinMatch(3);
            }

            String groups = hasMap.get("groups");
            // Empty, "客户" (the default shown) or "请选择" all save as group "1".
            if (groups != null && !TextUtils.isEmpty(groups) && !groups.equals("客户") && !groups.equals("请选择")) {
                customerModel.setGroups(groups);
            } else {
                customerModel.setGroups("1");
            }


            // 两个循环把自定义字段上传
            List<ShowFieldsModel.DataBean.CustomerResultBean> fieldsModelsDefines = new ArrayList<>();

            // Personal beans are tagged type 0 and company beans type 1 in the JSON; setType
            // changes the bean objects themselves.
            if (zdycusBeans != null && zdycusBeans.size() > 0) {
                for (ShowFieldsModel.DataBean.CustomerResultBean customerResultBean : zdycusBeans) {
                    customerResultBean.setType(0);
                    fieldsModelsDefines.add(customerResultBean);
                }
            }
            if (zdycombeans != null && zdycombeans.size() > 0) {
                for (ShowFieldsModel.DataBean.CompanyResultBean companyResultBean : zdycombeans) {
                    companyResultBean.setType(1);
                    fieldsModelsDefines.add(companyResultBean);
                }
            }

            //单独处理自定义字段
            if (fieldsModelsDefines.size() > 0) {
                StringBuilder customValues = new StringBuilder();
                for (ShowFieldsModel.DataBean.CustomerResultBean bean : fieldsModelsDefines) {

                    // Required custom fields need at least one value; the toast names the tab and
                    // the field.
                    if (bean.getShowField().getRequired() == 1) {
                        if (bean.getV() == null || bean.getV().size() == 0) {

                            String fieldname = bean.getShowField().getShowName();

                            if (bean.getType() == 0) {
                                MSToast.show(this, "请输入个人信息的"+fieldname+"字段");
                            } else {
                                MSToast.show(this, "请输入企业信息的"+fieldname+"字段");
                            }
                            return;
                        }
                    }

                    // Builds JSON per bean by hand. For fn "Size", id 7, type 0, values A and B
                    // and t "L" it gives {"fn":"Size","id":7,"type":0,"v":["A","B"],"t":"L"};
                    // beans with null V are left out.
                    if (Objects.nonNull(bean.getV())) {
                        customValues.append("{");
                        customValues.append("\"fn\":" + (jsonString(bean.getFn()) + ",") + "");
                        customValues.append("\"id\":" + (bean.getId() + ",") + "");
                        customValues.append("\"type\":" + (bean.getType() + ",") + "");
                        customValues.append("\"v\":[");
                        StringBuilder values = new StringBuilder();
                        for (String value : bean.getV()) {
                            values.append(jsonString(value));
                            values.append(",");
                        }
                        // Drops the trailing comma after the last value; an empty value list gives
                        // "v":[].
                        customValues.append((values.toString().length() > 1 ? (values.toString().substring(0, values.toString().length() - 1)) : ""));

                        customValues.append("]");
                        if (bean.getT() != null) {
                            customValues.append(",\"t\":" + jsonString(bean.getT()));
                        }
                        customValues.append("}");
                        customValues.append(",");
                    }

                }
                // Drops the trailing comma after the last object; when every bean was left out,
                // customValues stays as the starting model had it.
                if (customValues.toString().length() > 1)
                    customerModel.setCustomValues("[" + customValues.toString().substring(0, customValues.toString().length() - 1) + "]");
            }

            // A one-element list with a JSON summary is broadcast for every type, before the model
            // is saved or returned.
            ArrayList<String> list_json = new ArrayList<>();
            Map<String, Object> map_mqtt = new HashMap<>();
            map_mqtt.put("number", customerModel.getCellPhone());
            map_mqtt.put("customerName", customerModel.getCustomerName());
            map_mqtt.put("company", customerModel.getCompany());
            map_mqtt.put("position", customerModel.getPosition());
            map_mqtt.put("groups", customerModel.getGroups());
            map_mqtt.put("userkey", customerModel.getUserKey());
            map_mqtt.put("userName", customerModel.getUserName());
            String string_json = new Gson().toJson(map_mqtt);
            list_json.add(string_json);
            SendBroadcast.updateCustomer(this, list_json);
            // Type 2 only returns the model to the caller, without writing the customer cache or
            // the sync table.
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
            }
        }
    }


    private void saveCustomerData(CustomerModel customerModel) {
        // 写入数据库
        TeldeToLog.e("customerModel.getCompany()" + customerModel.getCompany() + "----" + customerModel.getPosition());
        // Caches the model first so the next getDB for this number finds it locally.
        UtilsCustomer.cacheCustomerInfo(customerModel);

        CustomerSynchroModel cusModel = new CustomerSynchroModel(customerModel);
        // Blank, whitespace-only or "null" company and position are stored as null.
        if (TextUtils.isEmpty(cusModel.getCompany()) || TextUtils.isEmpty(cusModel.getCompany().trim()) || cusModel.getCompany().equals("null")) {
            cusModel.setCompany(null);
        }
        if (TextUtils.isEmpty(cusModel.getPosition()) || TextUtils.isEmpty(cusModel.getPosition().trim()) || cusModel.getPosition().equals("null")) {
            cusModel.setPosition(null);
        }
        // The number for the sync record goes through StringUtils.replaceWith86, while the cached
        // model keeps the form saveCustomer gave it.
        cusModel.setCellPhone(StringUtils.replaceWith86(customerModel.getCellPhone()));

        // Status 0 is set before the record is written through AppCusUploadUtils.saveSynchroDB.
        cusModel.setStatus(0);
        AppCusUploadUtils.saveSynchroDB(cusModel);

        SendBroadcast.sendAllToYuLaoBan(this);
        SendBroadcast.sendAllToYuSIP(this);
        // Types 0 and 4 also broadcast the number for a details refresh.
        if (type == 0 || type == 4) {
            SendBroadcast.sendCustomerDetails(this, customerModel.getCellPhone());
        }

        // When launched from an SMS the home screen is started; the activity still returns its
        // result and finishes below.
        if (mFromSms == 1) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }

        finishToResult(customerModel);
    }


    private static String jsonString(Object value) {
        // Turns String.valueOf(value) into a JSON string literal: quotes and backslashes are
        // escaped, HTML characters such as < stay literal, and null becomes the quoted text
        // "null". For example a"b becomes "a\"b".
        return new GsonBuilder().disableHtmlEscaping().create().toJson(String.valueOf(value));
    }

    private void finishToResult(CustomerModel customerModel) {
        // The caller reads the saved model from the "model" extra of a RESULT_OK result.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", customerModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}

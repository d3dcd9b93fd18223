/*
 * Collects the details of one voice recording (customer, phone, company, theme, sales progress,
 * remark, location) and posts them, with the recording file for a new recording, to the server.
 * setContentView starts a location request and registers for events. initView binds the views,
 * builds the sales-progress grid and then calls initData, which fills the string fields from the
 * intent according to typeCrate. setListener attaches the phone watcher that looks up a customer.
 * A matched customer, or one picked in U_VoiceCusActivity, goes through bindModel into the same
 * fields that setTongYongData displays and saveVoiceData reads back and uploads.
 */
package com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.applog.AppRecordUtils;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.UtilsCustomer;
import com.teldeto.enterprisep.event.GPSLocationEvent;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Progress_Model;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.model.bean.U_VoiceEditVM;
import com.teldeto.enterprisep.model.bean.U_VoiceSaveVM;
import com.teldeto.enterprisep.model.bean.VoiceLuyinModel;
import com.teldeto.enterprisep.module.adapter.ProgressAdapter;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.widget.PublicPopup;
import com.teldeto.enterprisep.module.activity.agenda.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描    述：录音保存
 */

public class U_VoiceSaveActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView mTvBack;
    private TextView mTvSave;
    private CustomerModel mData;
    /**
     * Chooses how initData fills the fields: 10 reads call extras from the intent, 20 reads
     * nothing, and any other value reads them from pageBean.
     */
    private int typeCrate;
    /**
     * Non-null means an existing recording is edited: saving then sends its id and no file, and a
     * successful save sets result 10000 instead of deleting the file.
     */
    private U_VoiceEditVM.DataBean.PageBean pageBean;
    private LLMediumTextView mTitleView;
    private EditText mTvXingming;
    private EditText mTvShoujihao;
    private EditText mTvGsmc;
    private EditText mTvZhuti;
    private MyGridView mGvXsjd;
    private EditText mEtBeizhu;
    /**
     * Holds one Progress_Model per entry of data, in the same order, so a grid position indexes
     * both lists.
     */
    private ArrayList<Progress_Model> progressModelList = new ArrayList<>();
    /**
     * 0 means no progress is selected; the grid click, setSalesProgress and bindModel all write
     * it.
     */
    private int sales_Progress = 0;//销售进度
    private ProgressAdapter progressAdapter;
    private ImageView mIvAdd;
    /**
     * Set only by initProgressDa, together with progressModelList.
     */
    private List<ProgressesModel.DataBean> data;
    private String pageBeanId = "";
    private String cellPhone = "";
    private String customerName = "";
    private String theme = "";
    private String companyName = "";
    private String remark = "";
    private String userweizhi = "";//地点
    private String cusTomerId = "";//用户id
    private String fileName = "";//文件名字
    private String filePath = "";//文件路径
    private String address = "";//位置
    private long endTime = 0;//记录的结束时间
    private long startTime = 0;//记录的开始时间
    /**
     * Seconds, computed as (endTime-startTime)/1000; for example 125000 ms gives 125.
     */
    private long voicetime =0;//记录的总时间
    private TextView mTvLocation;

    private PhoneUtil phoneUtil;

    /**
     * While true, typing 11 characters in the phone field triggers a customer lookup; a match or
     * tapping the add button sets it to false.
     */
    private boolean isPipei =true;

    //录音的ID
    private String  recordId = null;

    /**
     * Customer returned by the picker screen; only when it is set does saveVoiceData update the
     * cached customer record.
     */
    private CustomerModel model;

    @Override
    protected int setContentView() {
        //适配
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).keyboardEnable(true).init();
        // Requests a location before the layout is returned; onLocationEvent is the subscriber
        // that later writes the result to the label.
        initLocation();
        //注册eventBus
        registerEventBus();
        return R.layout.activity_voicedetail;
    }

    private void initLocation() {
        // Reuses a single PhoneUtil, because this is also called again each time the location
        // label is tapped.
        if (phoneUtil==null){
            phoneUtil =new PhoneUtil();
        }
        phoneUtil.getLatitudeAndLongitude();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(GPSLocationEvent userLocationEvent) {
        Log.e("teldetoEnterprisep","接收 eventbus 的信息   "+userLocationEvent);
        // The text comes from YunApp.yonghuweizhi, not from the event; a non-empty value updates
        // both the label and the saved location userweizhi.
        address = YunApp.yonghuweizhi;//这个地址是经纬度回显数据
        // An empty address only clears the label; userweizhi keeps its previous value, so the last
        // known location is still saved.
        if (!TextUtils.isEmpty(address)) {
            userweizhi = address;
            mTvLocation.setText(address);
        } else {
            mTvLocation.setText("");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Views must be bound before initXiaoShou and initData, since both write to them.
        mTvBack = (ImageView) findViewById(R.id.iv_left);
        mTvBack.setOnClickListener(this);
        mTvSave = (TextView) findViewById(R.id.tv_right);
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setOnClickListener(this);
        mTitleView = findViewById(R.id.tv_title);
        mTvXingming = (EditText) findViewById(R.id.tv_xingming);
        mTvShoujihao = (EditText) findViewById(R.id.tv_shoujihao);
        mTvGsmc = (EditText) findViewById(R.id.tv_gsmc);
        mTvZhuti = (EditText) findViewById(R.id.tv_zhuti);
        mGvXsjd = (MyGridView) findViewById(R.id.gv_xsjd);
        mEtBeizhu = (EditText) findViewById(R.id.et_beizhu);
        mIvAdd = (ImageView) findViewById(R.id.iv_add);//添加客户的按钮
        mIvAdd.setOnClickListener(this);
        mTvLocation = findViewById(R.id.tv_location);
        //初始化销售进度的数据
        initXiaoShou();
        // Runs after initXiaoShou, so when progresses come from the cache the entries exist and
        // setTongYongData can preselect the stored progress.
        initData();
    }

    @Override
    public void initData() {
        mTitleView.setText("录音详情");
        mTvSave.setText("保存");
        // Both extras are read on every path; pageBean stays null unless the caller passed a
        // "dataBean".
        pageBean = (U_VoiceEditVM.DataBean.PageBean) getIntent().getSerializableExtra("dataBean");//编辑跳转
        mData = (CustomerModel) getIntent().getSerializableExtra("mData");//客户列表跳转
        typeCrate = getIntent().getIntExtra("typeCrate", 0);//跳转的类型
        if (typeCrate == 10) {//拨打电话
            theme = getIntent().getStringExtra("theme");
            userweizhi = getIntent().getStringExtra("location");
            startTime = getIntent().getLongExtra("startTime", 0);
            endTime = getIntent().getLongExtra("endTime", 0);
            fileName = getIntent().getStringExtra("fileName");
            // Duration in whole seconds from the two millisecond stamps, e.g. start 1000 and end
            // 61000 give 60.
            voicetime  =(endTime-startTime)/1000;
            filePath = getIntent().getStringExtra("filePath");
            recordId = getIntent().getStringExtra("recordId");
            cusTomerId = getIntent().getStringExtra("customerId");//客户id
            customerName = getIntent().getStringExtra("customerName");//客户名字
            cellPhone = getIntent().getStringExtra("phone");//电话
            companyName = getIntent().getStringExtra("companyName");//公司
        } else if (typeCrate == 20) {//客户跳转


        } else {//编辑跳转
            // With no pageBean this branch leaves every field at its empty default.
            if (pageBean != null) {
                pageBeanId = pageBean.getId();
                cellPhone = pageBean.getCustomer_Cellphone();
                customerName = pageBean.getCustomer_Name();
                theme = pageBean.getTheme();
                companyName = pageBean.getCompany_Name();
                remark = pageBean.getRemark();
                cusTomerId = pageBean.getCustomer_Id();
                userweizhi = pageBean.getLocation();
                // An empty progress string leaves sales_Progress at 0, which setTongYongData
                // treats as no selection.
                if (!TextUtils.isEmpty(pageBean.getSales_Progress())) {
                    sales_Progress = Integer.parseInt(pageBean.getSales_Progress());
                }

            }

        }
        //主题回显
        mTvZhuti.setText(theme );
        // With no location the label only gets a hint; tapping it calls initLocation again.
        if (TextUtils.isEmpty(userweizhi)){
            mTvLocation.setHint("请打开定位后再次点击");
        }else{
            //地点的回显
            mTvLocation.setText(userweizhi );

        }

        setTongYongData();
    }

    /**
     * For name, phone and company a known value locks the field (not focusable) and shows it,
     * while an empty value unlocks the field and clears it, so the user can type only what is
     * still missing.
     */
    private void setTongYongData() {
        if (!TextUtils.isEmpty(customerName)) {//姓名
            setEdittextAndKey(mTvXingming, false);
            // When isNumber reports true for the name and phone, the name is shown through
            // MobileDisplay.show; saveVoiceData then keeps customerName instead of reading the
            // shown text back.
            if (StringTeldetoUtils.isNumber(customerName, cellPhone)) {
                mTvXingming.setText(MobileDisplay.show(customerName));
            } else {
                mTvXingming.setText(customerName);
            }
        } else {
           setEdittextAndKey(mTvXingming, true);
            mTvXingming.setText("");
        }
        if (!TextUtils.isEmpty(cellPhone) ) {//判断手机号是不是9开头的
            setEdittextAndKey(mTvShoujihao, false);
            // When isStart9 is true the field's text is not touched and keeps whatever it held.
            if (PhoneUtil.isStart9(cellPhone)) {
            } else {
                mTvShoujihao.setText(MobileDisplay.show(cellPhone));
            }
        } else {
           setEdittextAndKey(mTvShoujihao, true);
            mTvShoujihao.setText("");
        }

        if (!TextUtils.isEmpty(companyName)) {//公司
          setEdittextAndKey(mTvGsmc, false);
            mTvGsmc.setText(companyName);
        } else {
           setEdittextAndKey(mTvGsmc, true);
            mTvGsmc.setText("");
        }
        // 0 maps to "-1"; once progress entries are loaded, every entry whose type is not -1 is
        // deselected and sales_Progress becomes -1.
        if (sales_Progress != 0) {
            setSalesProgress(sales_Progress + "");
        } else {
            setSalesProgress("-1");
        }
        // The remark field stays editable in every case; only its text is replaced.
        if (!TextUtils.isEmpty(remark)) {//销售备注
            mEtBeizhu.setText(remark);
        } else {

            mEtBeizhu.setText("");
        }
    }

    @Override
    protected void setListener() {
        //依据手机号，匹配用户
        matchPhone();
        // Tapping the label retries the location lookup; the new address arrives through
        // onLocationEvent.
        mTvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新定位
                initLocation();
            }
        });
    }

    private void matchPhone() {
        // Only onTextChanged does work; the other two callbacks are required by TextWatcher.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lookup fires whenever the text reaches 11 characters, but only while isPipei
                // is true; a match or picking a customer by hand turns it off.
                if (charSequence.length() == 11 && isPipei) {
                    getCustomer(charSequence.toString());
                }

            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        // Attached to the phone field only; changes to the name or company fields trigger no
        // lookup.
        mTvShoujihao.addTextChangedListener(watcher);
    }

    /**
     * 销售进度
     */
    private void initXiaoShou() {
        // Progress entries come from the cached JSON when present, otherwise from a network
        // request; either way they are applied only when the response code equals "10000".
        progressAdapter = new ProgressAdapter(this);
        mGvXsjd.setAdapter(progressAdapter);
        String strings = CacheManager.getProgresses();
        if (!TextUtils.isEmpty(strings)) {
            ProgressesModel fromJson = GsonUtils.object(strings, ProgressesModel.class);
            if (fromJson.getCode().equals("10000")) {
                initProgressDa(fromJson.getData());
            }
        } else {
            // The fetched entries are applied here but not written back to CacheManager, so the
            // next screen fetches them again.
            AppFunctionUtils.getProgresses(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String data) {
                    ProgressesModel fromJson = GsonUtils.object(data, ProgressesModel.class);
                    if (fromJson.getCode().equals("10000")) {
                        initProgressDa(fromJson.getData());
                    }
                }
            });

        }
        // Tapping an entry sets sales_Progress to its id and toggles it; tapping the same entry
        // again deselects it and resets sales_Progress to 0, and every other entry is cleared, so
        // at most one is selected.
        mGvXsjd.setOnItemClickListener((parent, view, position, id) -> {
            sales_Progress = data.get(position).getId();
            for (int i = 0; i < progressModelList.size(); i++) {
                if (i == position) {
                    progressModelList.get(i).setSelect(!progressModelList.get(i).isSelect());
                    if (!progressModelList.get(i).isSelect()) {
                        sales_Progress = 0;
                    }
                } else {
                    progressModelList.get(i).setSelect(false);
                }
            }
            progressAdapter.notifyDataSetChanged();
        });
    }

    private void initProgressDa(List<ProgressesModel.DataBean> dataBeans) {
        this.data = dataBeans;
        // Builds fresh, unselected entries, so a selection made before this call is not carried
        // over.
        progressModelList = new ArrayList<>();
        for (ProgressesModel.DataBean dataBean : dataBeans) {
            Progress_Model progress_model = new Progress_Model(dataBean.getId(), dataBean.getName(), false);
            progressModelList.add(progress_model);
        }

        // The adapter gets the new list object, because the field was just replaced rather than
        // cleared.
        progressAdapter.setData(progressModelList);
        progressAdapter.notifyDataSetChanged();
    }

    /**
     * 设置销售进度
     *
     * @param type
     */
    private void setSalesProgress(String type) {
        // Guards both an empty string and the literal text "null" before parsing.
        if (TextUtils.isEmpty(type) || "null".equals(type)) {
            return;
        }
        // With no entries loaded it returns early and leaves sales_Progress unchanged.
        if (progressModelList != null && progressModelList.size() > 0) {
            for (Progress_Model model : progressModelList) {
                // Selects the entry whose type equals the parsed value and deselects the rest; if
                // none matches, nothing is selected.
                if (model.getType() == Integer.parseInt(type)) {
                    model.setSelect(true);
                } else {
                    model.setSelect(false);
                }
            }
        } else {
            return;
        }
        progressAdapter.notifyDataSetChanged();
        // Stored only after the entries were updated, so the value and the grid agree.
        sales_Progress = Integer.parseInt(type);
    }

    /*
     *匹配客户信息
     * */
    private void getCustomer(String charSequence) {

        // When isCustomerRepeat reports true, no lookup is made.
        if (PhoneUtil.isCustomerRepeat()) {
        } else {
            requestCheckPhoneDetails(charSequence);
        }
    }

    private void requestCheckPhoneDetails(final String inputPhoneNumb) {
        // An empty reply changes nothing and leaves matching on, so the next 11-character text
        // tries again.
        AppFunctionUtils.getCustomerFromNet(inputPhoneNumb, new AppFunctionUtils.ResponseListener() {
            @Override
            public void success(String data) {
                if (!TextUtils.isEmpty(data)) {
                    CustomerModel customerModel = GsonUtils.object(data, CustomerModel.class);
                    //使用输入的号码作为客户号码
                    customerModel.setCellPhone(inputPhoneNumb);
                    // Turned off before binding, so the setText calls in setTongYongData do not
                    // start a second lookup.
                    isPipei =false;
                    bindModel(customerModel);
                }
            }
        });
    }

    /*
     *匹配客户成功后，绑定客户信息
     * */
    private void bindModel(CustomerModel model) {

        // Overwrites id, name, phone, company and progress; theme, remark and location are kept.
        cusTomerId = model.getId();
        customerName = model.getCustomerName();
        cellPhone = model.getCellPhone();
        companyName = model.getCompany();
        sales_Progress = model.getProgress();
        // Redraws the fields, which also locks every field that now has a value.
        setTongYongData();
    }

    /**
     * 输入框是否可以输入
     *
     * @param mCustomerVip
     * @param isEnabled
     */
    private void setEdittextAndKey(EditText mCustomerVip, boolean isEnabled) {
        // Both flags are needed: without focus in touch mode the user can neither type nor get a
        // keyboard, while setText still changes the shown text.
        mCustomerVip.setFocusable(isEnabled);
        mCustomerVip.setFocusableInTouchMode(isEnabled);
    }

    /**
     * 保存编辑的数据
     */
    private void saveVoiceData() {
        //保存录音本地录音先删除
        deleteVoiceModel();//先删除本地的数据

        theme = mTvZhuti.getText().toString();//主题
        // A name that is the number itself is shown masked, so the name bound earlier is kept.
        if (!StringTeldetoUtils.isNumber(customerName, cellPhone)) {
            customerName = mTvXingming.getText().toString();//名字
        }
        // A phone field containing '*' shows a masked number and an empty field has nothing to
        // take, so in both cases the bound cellPhone is kept; an entered number such as
        // 13800000000 replaces it.
        if (!mTvShoujihao.getText().toString().contains("*")
                && !TextUtils.isEmpty(mTvShoujihao.getText().toString())) {
            cellPhone = mTvShoujihao.getText().toString();//手机号
        }
        companyName = mTvGsmc.getText().toString();//公司
        remark = mEtBeizhu.getText().toString();//销售备注


        Map<String, String> params;
        params = new HashMap<>();
        // Optional values are put only when non-empty, while location, theme and progress are
        // always put.
        if (!TextUtils.isEmpty(cusTomerId)) {//客户编号
            params.put("customer_Id", cusTomerId);
        }
        if (!TextUtils.isEmpty(customerName)) {//名字
            params.put("customer_Name", customerName);
        }
        if (!TextUtils.isEmpty(cellPhone)) {//手机号
            params.put("customer_Cellphone", cellPhone);
        }
        if (!TextUtils.isEmpty(companyName)) {//公司
            params.put("company_Name", companyName);
        }
        if (!TextUtils.isEmpty(remark)) {//备注
            params.put("remark", remark);
        }
        params.put("location", userweizhi);
        params.put("theme", theme);
        // Both stamps are set only on the call path (typeCrate 10), so only recordings from a call
        // send times and duration here.
        if (startTime != 0 && endTime != 0) {
            String startTimeString = DateUtils.getDateString(startTime);
            String endTimeS = DateUtils.getDateString(endTime);
            params.put("start_Time", startTimeString);
            params.put("end_Time", endTimeS);
            params.put("voicetime", voicetime + "");
        }
        params.put("sales_Progress", sales_Progress + "");
        // A new random mark is generated on every save.
        params.put("mark", UUID.randomUUID() + "");
        params.put("longitude", APPConfig.LONGITUDE + "");
        params.put("latitude", APPConfig.LATITUDE + "");
        if (!TextUtils.isEmpty(recordId)){
            params.put("recordId",recordId);
        }
        Map<String, File> fileMap = new HashMap<>();//拨打电话保存录音
        // Built from filePath even when editing, but attached to the request only for a new
        // recording.
        File file = new File(filePath);
        if (pageBean != null) {//编辑保存录音不需要录音文件
            params.put("id", pageBeanId);
        } else {
            fileMap.put("voiceFile", file);
            // For a new recording this duration, read from the file, replaces the voicetime put
            // earlier.
            params.put("voicetime", AppRecordUtils.getDuration(filePath)+"" );
        }
        //更新缓存的数据
        if (model != null) {
            // The cached record is looked up by the picked customer's phone, and only non-empty or
            // non-zero values are copied into it.
            CustomerModel customerInfoFromCache = UtilsCustomer.getCustomerInfoFromCache(model.getCellPhone());
            if (customerInfoFromCache != null) {
                if (!TextUtils.isEmpty(companyName)) {
                    customerInfoFromCache.setCompany(companyName);
                }
                if (sales_Progress != 0) {
                    customerInfoFromCache.setProgress(sales_Progress);
                }
                if (!TextUtils.isEmpty(remark)) {
                    customerInfoFromCache.setRemark(remark);
                }
                UtilsCustomer.cacheCustomerInfo(customerInfoFromCache);
            }
        }
        //判断网络
        if (!NetworkUtils.isAvailable()) {
            MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            return;
        }
        saveVoices(params, fileMap, file);

    }

    private void saveVoices(Map<String, String> params, Map<String, File> fileMap, File file) {
        // The loading dialog is dismissed in both callbacks.
        loadDingShow("正在保存");
        IRequest.post(this, RequestPathConfig.SAVEVOICE, params, fileMap).execute2(new RequestListener() {

            @Override
            public void onSuccess(String response) {
                dismiss();
                U_VoiceSaveVM vm = GsonUtils.object(response, U_VoiceSaveVM.class);
                // Only the code "10000" finishes the screen; the server's message is shown
                // whatever the code was.
                if (vm.getCode().equals("10000")) {
                    if (pageBean != null) {//如果是编辑状态，回列表调接口，文件变成服务器地址了无法删除
                        setResult(10000);
                    } else {//判断文件是否存在
                        // After a successful upload of a new recording the local audio file is
                        // removed.
                        if (file != null) {
                            if (file.exists()) {//删除录音文件
                                file.delete();
                            }
                        }
                    }
                    finish();
                }
                MSToast.show(U_VoiceSaveActivity.this, vm.getMessage());
            }

            @Override
            public void onError(String error) {
                dismiss();
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }


    /**
     * 本地保存录音文件
     */
    private void saveLocalRecording() {
        //判断网络
        if (!NetworkUtils.isAvailable()) {
            // Runs only when offline: it stores the fields with fileName as file path in the local
            // database, opens the recording list and finishes; when online it does nothing.
            VoiceLuyinModel model = new VoiceLuyinModel();
            setVoiceLuyinModel(model);
            model.setFile_path(fileName);
            GreenDaoUtils.insertVoiceLuyinModel(model);
            Intent intent = new Intent(U_VoiceSaveActivity.this, U_VoiceLiebiaoActivity.class);
            startActivity(intent);
            finish();
            MSToast.show(this, "网络无连接，已保存到本地");
            return;
        }

    }



    @Override
    public void onClick(View view) {
        // Save and back go through saveVoiceData and the confirm dialog; the add button opens the
        // customer picker.
        switch (view.getId()) {
            case R.id.iv_left:
                finfishToVoiceHome();
                break;
            case R.id.tv_right:
                saveVoiceData();
                break;
            case R.id.iv_add://添加客户
                // Matching is turned off before the picker opens, so the picked customer's phone
                // does not start a lookup when it is displayed.
                isPipei =false;
                Intent intent = new Intent(U_VoiceSaveActivity.this, U_VoiceCusActivity.class);
                startActivityForResult(intent, 500);
                break;
        }
    }

    //回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the confirm dialog instead of closing; false is returned for every
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finfishToVoiceHome();
        }
        return false;
    }

    private void finfishToVoiceHome() {
        // Confirming deletes the entries returned by queryVoiceLuyinModelList(3) and finishes;
        // cancelling keeps the screen as it is.
        PublicPopup publicPopup=new PublicPopup(this);
        publicPopup.setTitle("提示").setContent("您确认放弃保存吗？").setListner(new PublicPopup.DialogClickListner() {
            @Override
            public void dialogItemSuccessClick() {
                deleteVoiceModel();
                finish();
            }

            @Override
            public void dialogItemCancleClick() {
            }
        }).showPublicPop();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 500 with result 600 is handled; the returned customer is kept in model and
        // bound to the fields.
        if (requestCode == 500 && resultCode == 600) {
            model = (CustomerModel) data.getSerializableExtra("model");
            if (model != null) {
                //添加客户后绑定客户数据
                bindModel(model);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Sends the whole task to the background instead of finishing this screen.
        moveTaskToBack(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /*
     *删除本地缓存的录音数据
     * */
    private void deleteVoiceModel() {
        // Deletes the entries returned by queryVoiceLuyinModelList(3), and only when the list is
        // non-empty.
        List<VoiceLuyinModel> modelList = GreenDaoUtils.queryVoiceLuyinModelList(3);
        if (modelList != null && modelList.size() > 0) {
            GreenDaoUtils.delVoiceModel(modelList);
        }
    }

    private void saveVoiceModel() {
        VoiceLuyinModel model = new VoiceLuyinModel();
        // Stores the create type as the string "3", then copies the current fields into the new
        // record.
        model.setCreate_type("3");
        setVoiceLuyinModel(model);
        GreenDaoUtils.insertVoiceLuyinModel(model);
    }


    private void setVoiceLuyinModel(VoiceLuyinModel model) {
        // The edited recording's id is used only in edit mode; a new record gets no id here.
        if (pageBean != null) {
            model.setId(pageBeanId + "");
        }
        if (!TextUtils.isEmpty(cusTomerId)) {
            model.setCustomer_Id(cusTomerId);
        }
        if (!TextUtils.isEmpty(theme)) {
            model.setTheme(theme);
        }
        if (!TextUtils.isEmpty(userweizhi)) {
            model.setLocation(userweizhi);
        }
        // Name, company and remark are reread from the fields, overwriting the stored values; a
        // field that shows the name masked keeps the name bound earlier.
        if (!mTvXingming.getText().toString().equals(MobileDisplay.show(customerName))) {
            customerName = mTvXingming.getText().toString();//名字
        }
        if (!TextUtils.isEmpty(customerName)) {
            model.setCustomer_Name(customerName);
        }
        if (!TextUtils.isEmpty(cellPhone)) {//手机号
            model.setCustomer_Cellphone(cellPhone);
        }

        // The company and remark are always taken from the fields here, replacing the stored
        // values.
        companyName = mTvGsmc.getText().toString();
        if (!TextUtils.isEmpty(companyName)) {//公司
            model.setCompany_Name(companyName);
        }
        remark = mEtBeizhu.getText().toString();
        if (!TextUtils.isEmpty(remark)) {//备注
            model.setRemark(remark);
        }

        // Each time value is written only when non-zero, so records outside the call path carry
        // none.
        if (startTime != 0) {
            String startTimeString = DateUtils.getDateString(startTime);
            model.setStart_Time(startTimeString);
        }
        if (endTime != 0) {
            String endTimeS = DateUtils.getDateString(endTime);
            model.setEnd_Time(endTimeS);
        }
        if (voicetime != 0){
            model.setVoicetime(voicetime+"");
        }

        // The string form of an int is never empty, so the progress is set in every case, as "0"
        // when none is selected.
        if (!TextUtils.isEmpty(sales_Progress + "")) {
            model.setSales_Progress(sales_Progress + "");
        }

        // Every record gets a new random mark, like the one sent in saveVoiceData.
        model.setMark(UUID.randomUUID() + "");
        if (!TextUtils.isEmpty(fileName)) {
            model.setFile_path(fileName);//录音文件名称
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setContentView, so no events reach this screen after it
        // is destroyed.
        unregisterEventBus();
    }


}

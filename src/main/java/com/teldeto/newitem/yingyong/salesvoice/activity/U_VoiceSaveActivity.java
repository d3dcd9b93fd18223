/*
 * Collects customer details for a voice recording and submits them to the savevoice endpoint: with
 * the audio file for a new recording, or with the record id for an existing one. initData prefills
 * the fields from the intent, using an existing record in "dataBean", a customer in "mData" or
 * separate extras. The fields can later be filled by an 11-character phone lookup or by the
 * customer picker, both through bindModel. The sales progress grid is built from cached or
 * requested progresses, and a location client posts a fix through gooutHandler into APPConfig and
 * the location field. Holding the talk button records a clip that is uploaded for transcription
 * and appended to the notes, while onStop or an offline save writes a local record, with
 * bendiBaocun and count guarding against duplicate drafts and submissions.
 */
package com.teldeto.newitem.yingyong.salesvoice.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.teldeto.R;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.refactoring.AppCusUploadUtils;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.FileUtil;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MSToast;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.widget.dialog.LoadingDialog;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.CustomerSynchroModel;
import com.teldeto.model.bean.PhoneConfig;
import com.teldeto.model.bean.Progress_Model;
import com.teldeto.model.bean.ProgressesModel;
import com.teldeto.model.bean.U_VoiceEditVM;
import com.teldeto.model.bean.U_VoiceSaveVM;
import com.teldeto.model.bean.U_VoiceWenZiVM;
import com.teldeto.model.bean.VoiceLuyinModel;
import com.teldeto.model.response.CustomerDetailsResponse;
import com.teldeto.module.adapter.ProgressAdapter;
import com.teldeto.networklibs.utils.NetworkUtils;
import com.teldeto.newitem.base.BaseImmerBarActivity;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.widget.PublicPopup;
import com.teldeto.newitem.yingyong.salesvoice.weight.AudioRecorder;
import com.teldeto.newitem.yingyong.salesvoice.weight.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class U_VoiceSaveActivity extends BaseImmerBarActivity implements View.OnClickListener {
    private LLMediumTextView mTitleView;
    private ImageView mTvBack;
    private TextView mTvSave;
    private EditText mTvXingming;
    private EditText mTvShoujihao;
    private EditText mTvGsmc;
    private EditText mTvZhuti;
    private MyGridView mGvXsjd;
    private EditText mEtBeizhu;
    /**
     * Built in the field initializer with this activity. It records and uploads the notes clip
     * "neirong", deletes the recording named by fileName after a successful save, and deletes
     * "recoder" when the user discards.
     */
    private AudioRecorder audioRecorder = new AudioRecorder(U_VoiceSaveActivity.this);
    private TextView mTvLuyin;
    private ImageView mMicImage;
    private RelativeLayout mRecordingContainer;
    private TextView mRecordingHint;
    private ImageView mIvAdd;
    private LocationClient mLocationClient;
    private TextView mTvLocation;
    /**
     * Registered in initLocation and again on each tap of the location text, because the listener
     * unregisters itself and stops the client after its first result.
     */
    private MyLocationListener locationListener = new MyLocationListener();
    private PhoneConfig punique;
    private ProgressAdapter progressAdapter;
    /**
     * Replaced by initProgressDa. setSalesProgress only marks items while this list is non-empty,
     * so a progress passed in the intent is applied in initData only if the progresses were
     * already in CacheManager when initXiaoShou ran.
     */
    private ArrayList<Progress_Model> progress_modelList = new ArrayList<>();
    /**
     * The progress id sent as "sales_Progress". It is 0 until a grid tap, setSalesProgress or
     * bindModel sets it, and it is -1 after bindModel receives a customer without a progress,
     * provided the progress list is loaded.
     */
    private int sales_Progress = 0;
    /**
     * Set only from the picker result in onActivityResult. After a successful save it is the
     * source of the sync row queued for an uncached customer.
     */
    private CustomerModel model;
    private CustomerModel mData;
    /**
     * Non-null means an existing record is being edited: its id is sent as "id", no audio file is
     * attached, and a successful save returns result 100000 to the caller.
     */
    private U_VoiceEditVM.DataBean.PageBean pageBean;
    /**
     * Starting at "" keeps TextUtils checks and concatenation predictable. The getStringExtra
     * calls in initData can replace them with null when an extra is absent.
     */
    private String pageBeanId = "", cellPhone = "", customerName = "", theme = "", companyName = "", remark = "",
            userweizhi = "", cusTomerId = "", voicetime = "", fileName = "",
            endTime = "", startTime = "", filePath = "", address = "", salesProgress = "";
    /**
     * The progresses from the server, in the same order as progress_modelList, so a grid position
     * indexes both lists.
     */
    private List<ProgressesModel.DataBean> data;
    private LoadingDialog loading;
    /**
     * Only the picker button clears it, and nothing sets it back to true, so once a customer has
     * been picked, typing a phone number no longer triggers a lookup.
     */
    private boolean isPipei = true;//自动匹配手机号码信息

    @Override
    protected int setContentView() {
        // Read before the layout is built, and used later by getCustomer to decide whether a phone
        // lookup is sent.
        punique = DatabaseUtils.queryPhoneConfig();//获取配置信息
        // The client starts before initView runs. The fix it delivers is applied to mTvLocation
        // through gooutHandler.
        initLocation();
        return R.layout.activity_voicedetail;
    }

    private void initLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(this);
        //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
        LocationClientOption mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        mOption.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        // The listener stops the client after its first fix, so this 5000 ms interval gives no
        // repeated updates. A new fix comes only when the location text is tapped.
        mOption.setScanSpan(5000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        mOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        mOption.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果
        mOption.setOpenGps(true);//可选，默认false,设置是否开启Gps定位
        mOption.setTimeOut(5 * 1000);
        mOption.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList获取
        mLocationClient.setLocOption(mOption);
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();
    }

    @Override
    protected void initView() {
        super.initView();
        mTvBack = (ImageView) findViewById(R.id.iv_left);
        mTvBack.setOnClickListener(this);
        mTvSave = (TextView) findViewById(R.id.tv_right);
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setOnClickListener(this);
        mTitleView = (LLMediumTextView) findViewById(R.id.tv_title);
        mTvXingming = (EditText) findViewById(R.id.tv_xingming);
        mTvShoujihao = (EditText) findViewById(R.id.tv_shoujihao);
        mTvGsmc = (EditText) findViewById(R.id.tv_gsmc);
        mTvZhuti = (EditText) findViewById(R.id.tv_zhuti);
        mGvXsjd = (MyGridView) findViewById(R.id.gv_xsjd);
        mEtBeizhu = (EditText) findViewById(R.id.et_beizhu);
        mTvLuyin = (TextView) findViewById(R.id.tv_luyin);
        mMicImage = (ImageView) findViewById(R.id.mic_image);
        mRecordingContainer = (RelativeLayout) findViewById(R.id.recording_container);
        mRecordingHint = (TextView) findViewById(R.id.recording_hint);
        mIvAdd = (ImageView) findViewById(R.id.iv_add);
        mIvAdd.setOnClickListener(this);
        mTvLocation = (TextView) findViewById(R.id.tv_location);
        // Order matters: initXiaoShou must run before initData, so that a cached progress list
        // exists when initData calls setSalesProgress, and initMicImg must run before any touch
        // starts the animation.
        initXiaoShou();
        initMicImg();
        initData();
    }

    @Override
    public void initData() {
        mTitleView.setText("录音详情");
        mTvSave.setText("保存");
        // An existing record arrives as "dataBean". Without one, this is a fresh recording
        // described by separate extras, optionally with a customer in "mData".
        pageBean = (U_VoiceEditVM.DataBean.PageBean) getIntent().getSerializableExtra("dataBean");
        mData = (CustomerModel) getIntent().getSerializableExtra("mData");
        // Defaults to 0. onStop writes a draft only when this is 10.
        typeCrate = getIntent().getIntExtra("typeCrate", 0);
        // Editing an existing record leaves startTime, endTime, voicetime, fileName and filePath
        // at "", so saveData sends empty times and no file.
        if (pageBean != null) {
            pageBeanId = pageBean.getId();
            cellPhone = pageBean.getCustomer_Cellphone();
            customerName = pageBean.getCustomer_Name();
            theme = pageBean.getTheme();
            companyName = pageBean.getCompany_Name();
            remark = pageBean.getRemark();
            cusTomerId = pageBean.getCustomer_Id();
            userweizhi = pageBean.getLocation();
            salesProgress = pageBean.getSales_Progress();
        } else {
            theme = getIntent().getStringExtra("theme");
            userweizhi = getIntent().getStringExtra("location");
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            fileName = getIntent().getStringExtra("fileName");
            voicetime = getIntent().getStringExtra("voicetime");
            // The recording lives under the external storage root: with fileName "x.amr" the path
            // is <root>/voicesales/x.amr.
            String path = Environment.getExternalStorageDirectory() + "/voicesales/";
            filePath = path + fileName;
            // Each mData value replaces the default only when it is non-empty. A progress of 3
            // becomes the string "3" and is applied by setSalesProgress below.
            if (mData != null) {
                if (!TextUtils.isEmpty(mData.getId())) {
                    cusTomerId = mData.getId();
                }
                if (!TextUtils.isEmpty(mData.getCustomerName())) {
                    customerName = mData.getCustomerName();
                }
                if (!TextUtils.isEmpty(mData.getCompany())) {
                    companyName = mData.getCompany();
                }
                if (!TextUtils.isEmpty(mData.getCellPhone())) {
                    cellPhone = mData.getCellPhone();
                }
                if (mData.getProgress() != null) {
                    salesProgress = mData.getProgress() + "";
                }
                if (!TextUtils.isEmpty(mData.getRemark())) {
                    remark = mData.getRemark();
                }
            } else {
                // Without mData, customer extras are read only when "type" equals "3", and they
                // override the location read above. Its progress goes straight to
                // setSalesProgress, because salesProgress itself stays "" and the call below then
                // does nothing.
                String type = getIntent().getStringExtra("type");
                if (type != null && type.equals("3")) {
                    customerName = getIntent().getStringExtra("customerName");
                    companyName = getIntent().getStringExtra("company");
                    cusTomerId = getIntent().getStringExtra("customerId");
                    cellPhone = getIntent().getStringExtra("cellPhone");
                    setSalesProgress(getIntent().getStringExtra("saleProgress"));
                    remark = getIntent().getStringExtra("remark");
                    userweizhi = getIntent().getStringExtra("location");
                }
            }
        }
        setSalesProgress(salesProgress);
        // The field shows MobileDisplay.show(cellPhone), not cellPhone, so the field text and
        // cellPhone can differ. saveData and setVoiceLuyinModel use cellPhone when it is set and
        // read this field only when it is empty.
        mTvShoujihao.setText(MobileDisplay.show(cellPhone));
        // A prefilled phone, name or company field is made non-focusable so it cannot be edited.
        // bindModel can make it editable again.
        if (!TextUtils.isEmpty(cellPhone)) {
            mTvShoujihao.setFocusable(false);
        }
        if (!TextUtils.isEmpty(customerName)) {
            mTvXingming.setFocusable(false);
        }
        // When StringUtils.isNumber accepts the name together with the phone, the name is shown
        // through MobileDisplay.show in the same way as the phone.
        if (StringUtils.isNumber(customerName, cellPhone)) {
            mTvXingming.setText(MobileDisplay.show(customerName));
        } else {
            mTvXingming.setText(customerName);

        }
        if (!TextUtils.isEmpty(companyName)) {
            mTvGsmc.setFocusable(false);
        }
        mTvGsmc.setText(companyName);
        mTvZhuti.setText(theme);
        mEtBeizhu.setText(remark);
        // With no location yet, only a hint is shown. Tapping the text restarts the location
        // client from setListener.
        if (TextUtils.isEmpty(userweizhi)) {
            mTvLocation.setHint("请打开定位后再次点击");
        } else {
            mTvLocation.setText(userweizhi);
        }
    }

    /**
     * Selects the grid item whose type equals the parsed value and clears the others. For example,
     * "2" against types 1, 2 and 3 selects only the second item and sets sales_Progress to 2,
     * while "-1" matches no item, clears all of them and sets -1. Empty or "null" input, or an
     * empty list, changes nothing. Any other value must parse as an int.
     */
    private void setSalesProgress(String progress) {
        if (!TextUtils.isEmpty(progress) && !"null".equals(progress)) {
            if (progress_modelList != null && progress_modelList.size() > 0) {
                for (Progress_Model progress_model : progress_modelList) {
                    if (progress_model.getType() == Integer.parseInt(progress)) {
                        progress_model.setSelect(true);
                    } else {
                        progress_model.setSelect(false);
                    }
                }
                progressAdapter.notifyDataSetChanged();
                sales_Progress = Integer.parseInt(progress);
            }
        }
    }

    @Override
    protected void setListener() {
        matchPhone();
        setRemarkVoice();
        // The location listener unregisters and stops the client after each fix, so a tap has to
        // register it and start the client again to get a new address.
        mTvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocationClient.registerLocationListener(locationListener);
                mLocationClient.start();
            }
        });
    }

    /**
     * 自动匹配手机号码
     */
    private void matchPhone() {
        // A lookup fires only when the text is exactly 11 characters, isPipei is true and chaxun
        // is still 1. Incrementing chaxun first limits it to one lookup for the life of the
        // screen, so bindModel's later setText on this field does not trigger another.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11 && isPipei && chaxun == 1) {
                    chaxun++;
                    getCustomer(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mTvShoujihao.addTextChangedListener(watcher);
    }


    /**
     * Starts at 1 and is only ever incremented, so at most one phone lookup runs.
     */
    int chaxun = 1;

    /**
     * The progress list comes from CacheManager when that holds a non-empty string, and otherwise
     * from a request whose callback fills the grid later. In both cases the grid is filled only
     * when the response code equals "10000".
     */
    private void initXiaoShou() {
        progressAdapter = new ProgressAdapter(this);
        mGvXsjd.setAdapter(progressAdapter);
        String progresses = CacheManager.getProgresses();
        if (!TextUtils.isEmpty(progresses)) {
            ProgressesModel progressesModel = GsonUtils.object(progresses, ProgressesModel.class);
            if (progressesModel.getCode().equals("10000")) {
                initProgressDa(progressesModel.getData());
            }
        } else {
            AppFunctionUtils.getProgresses(new AppFunctionUtils.ResponseListener() {
                @Override
                public void success(String value) {
                    ProgressesModel progressesModel = GsonUtils.object(value, ProgressesModel.class);
                    if (progressesModel.getCode().equals("10000")) {
                        initProgressDa(progressesModel.getData());
                    }
                }
            });
        }
        // sales_Progress takes the tapped item's id whether the tap selects or clears it. Tapping
        // a selected item removes the highlight but leaves sales_Progress at that id.
        mGvXsjd.setOnItemClickListener((parent, view, position, id) -> {
            sales_Progress = data.get(position).getId();
            for (int i = 0; i < progress_modelList.size(); i++) {
                if (i == position) {
                    if (progress_modelList.get(i).isSelect()) {
                        progress_modelList.get(i).setSelect(false);
                    } else {
                        progress_modelList.get(i).setSelect(true);
                    }
                } else {
                    progress_modelList.get(i).setSelect(false);
                }
            }
            progressAdapter.notifyDataSetChanged();
        });
    }


    /**
     * Each Progress_Model gets the server id as its type, which lets setSalesProgress match a
     * stored progress id against the grid. The list is rebuilt from scratch and nothing starts
     * selected.
     */
    private void initProgressDa(List<ProgressesModel.DataBean> data) {
        this.data = data;
        progress_modelList = new ArrayList<>();
        for (ProgressesModel.DataBean dataBean : data) {
            progress_modelList.add(new Progress_Model(dataBean.getId(), dataBean.getName(), false));
        }
        progressAdapter.setData(progress_modelList);
        progressAdapter.notifyDataSetChanged();
    }

    /**
     * The lookup request is sent only when punique is null or its Customer_repeat is not 1.
     */
    private void getCustomer(String phone) {
        if (punique != null && punique.getCustomer_repeat() != null && punique.getCustomer_repeat() == 1) {
            // 查重开启 满足查重逻辑
        } else {
            // 正常手机号匹配客户信息
            requestCheckPhoneDetails(phone);
        }
    }

    /**
     * 验证电话号码是否存在
     */
    private void requestCheckPhoneDetails(String cellPhone) {
        // Posts the phone together with the company value. Only a response with code "10000" and
        // non-null data is bound; any other response, or an error, leaves the fields as the user
        // typed them.
        Map<String, String> params = new HashMap<>();
        params.put("cellPhone", cellPhone);
        params.put("companyCode", company);
        IRequest.post(U_VoiceSaveActivity.this, "/teldetoCellPhone/customer/getPlancustomerFromPlanCustomerAndClueEs", params).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    CustomerDetailsResponse customerDetailsResponse = GsonUtils.object(result, CustomerDetailsResponse.class);
                    if (customerDetailsResponse != null && !TextUtils.isEmpty(customerDetailsResponse.getCode()) && customerDetailsResponse.getCode().equals("10000")) {
                        if (customerDetailsResponse.getData() != null) {
                            CustomerModel customer = customerDetailsResponse.getData();
                            // The typed number is copied into the result so that bindModel shows
                            // and stores the phone that was searched.
                            customer.setCellPhone(cellPhone);
                            bindModel(customer);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * For name, phone and company alike, a non-empty value is stored, shown and locked, while an
     * empty one unlocks the field and clears its text but keeps the value already stored. The
     * customer id is replaced only when the new one is non-empty. A missing progress goes through
     * setSalesProgress("-1"), which clears the grid selection.
     */
    private void bindModel(CustomerModel customer) {
        if (!TextUtils.isEmpty(customer.getId())) {
            cusTomerId = customer.getId();
        }
        if (!TextUtils.isEmpty(customer.getCustomerName())) {
            customerName = customer.getCustomerName();
            setEdittextAndKey(mTvXingming, false);
            if (StringUtils.isNumber(customerName, cellPhone)) {
                mTvXingming.setText(MobileDisplay.show(customerName));
            } else {
                mTvXingming.setText(customerName);

            }
        } else {
            setEdittextAndKey(mTvXingming, true);
            mTvXingming.setText("");
        }
        if (!TextUtils.isEmpty(customer.getCellPhone())) {
            cellPhone = customer.getCellPhone();
            setEdittextAndKey(mTvShoujihao, false);
            mTvShoujihao.setText(MobileDisplay.show(cellPhone));
        } else {
            setEdittextAndKey(mTvShoujihao, true);
            mTvShoujihao.setText("");
        }
        if (!TextUtils.isEmpty(customer.getCompany())) {
            companyName = customer.getCompany();
            setEdittextAndKey(mTvGsmc, false);
            mTvGsmc.setText(companyName);
        } else {
            setEdittextAndKey(mTvGsmc, true);
            mTvGsmc.setText("");
        }
        if (Objects.nonNull(customer.getProgress())) {
            sales_Progress = customer.getProgress();
            setSalesProgress(sales_Progress + "");
        } else {
            setSalesProgress("-1");
        }
    }

    /**
     * Sets both focus flags, so passing true makes a field that was locked by prefill editable by
     * touch again.
     */
    private void setEdittextAndKey(EditText editText, boolean isF) {
        editText.setFocusable(isF);
        editText.setFocusableInTouchMode(isF);
    }

    private int count = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the foreground re-enables save, even if a request from an earlier tap has
        // not answered yet.
        count = 1;
    }

    //保存数据
    private void saveData() {
        // count guards against double submission: only the first tap per resume sends a request.
        // onResume, or a failed request, sets it back to 1.
        if (count > 1) {
            return;
        }
        count++;
        // Removes the stored drafts first. It also sets bendiBaocun, so the onStop that follows
        // finish() after a successful save writes no new draft for the submitted record.
        deleteVoiceModel();
        Map<String, String> params = new HashMap<>();
        // "customer_Id" is left out entirely when no customer is known, rather than being sent
        // empty.
        if (!TextUtils.isEmpty(cusTomerId)) {
            params.put("customer_Id", cusTomerId);
        }
        params.put("location", userweizhi);
        // Name and phone come from the fields only when nothing was stored; a stored value had its
        // field locked, so it is the one sent. Company, theme and notes are always read from their
        // fields.
        if (TextUtils.isEmpty(customerName)) {
            customerName = mTvXingming.getText().toString();
        }
        params.put("customer_Name", customerName);
        if (!TextUtils.isEmpty(cellPhone)) {
            params.put("customer_Cellphone", cellPhone);
        } else {
            cellPhone = mTvShoujihao.getText().toString();
            params.put("customer_Cellphone", cellPhone);
        }
        companyName = mTvGsmc.getText().toString();
        params.put("company_Name", companyName);
        theme = mTvZhuti.getText().toString();
        params.put("theme", theme);
        remark = mEtBeizhu.getText().toString();
        params.put("remark", remark);
        params.put("start_Time", startTime);
        params.put("end_Time", endTime);
        params.put("voicetime", voicetime);
        // Sent as a string: "0" when no progress was chosen and "-1" after bindModel got a
        // customer without one.
        params.put("sales_Progress", "" + sales_Progress);
        // A fresh UUID for every submission, including a second tap after a failed request.
        params.put("mark", "" + UUID.randomUUID());
        // These are the coordinates last written by gooutHandler. Without a fix on this screen,
        // they are whatever APPConfig already held.
        params.put("longitude", "" + APPConfig.LONGITUDE);
        params.put("latitude", "" + APPConfig.LATITUDE);
        File file;
        Map<String, File> fileMap = new HashMap<>();
        // For a new recording the file is attached as "voiceFile" only when its length is above 0.
        // File.length returns 0 for a missing file, so in that case the form is posted without
        // audio.
        if (pageBean != null) {
            params.put("id", pageBeanId);
        } else {
            file = new File(filePath);
            if (file.length() > 0) {
                fileMap.put("voiceFile", file);
            }
        }
        // Acts only when the network is unavailable: it stores the record locally, opens the list
        // screen and finishes this one.
        saveBendi(filePath);
        loading = new LoadingDialog(this);
        loading.setLoadText("正在保存");
        loading.show();
        // An effectively final copy of filePath for use in the callbacks below.
        String finalFilen = filePath;
        IRequest.post(this, "/yunkeCellPhone/voice/v1/savevoice", params, fileMap).execute2(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                loading.dismiss();
                U_VoiceSaveVM voiceSaveVM = GsonUtils.object(result, U_VoiceSaveVM.class);
                // Only code "10000" is treated as saved. The cached customer for the returned
                // phone is then updated with the returned progress, company and, when the screen
                // already had a customer id, the returned id.
                if (voiceSaveVM.getCode().equals("10000")) {
                    String cellPhone = voiceSaveVM.getData().getCustomer_Cellphone();
                    if (!TextUtils.isEmpty(cellPhone)) {
                        CustomerModel customerInfo = UtilsCustomer.getCustomerInfoFromCache(cellPhone);
                        if (customerInfo != null) {
                            if (!TextUtils.isEmpty(voiceSaveVM.getData().getSales_Progress())) {
                                // The returned progress must parse as an int.
                                customerInfo.setProgress(Integer.parseInt(voiceSaveVM.getData().getSales_Progress()));
                            }
                            if (!TextUtils.isEmpty(cusTomerId) && !TextUtils.isEmpty(voiceSaveVM.getData().getCustomer_Id()))
                                customerInfo.setId(voiceSaveVM.getData().getCustomer_Id());
                            if (!TextUtils.isEmpty(voiceSaveVM.getData().getCompany_Name()))
                                customerInfo.setCompany(voiceSaveVM.getData().getCompany_Name());
                            UtilsCustomer.cacheCustomerInfo(customerInfo);
                        } else {
                            // With nothing cached, a sync row is queued from the picked model only
                            // when the screen had neither a phone nor a customer id and the
                            // response carries a customer id. The qualified name is needed because
                            // the local cellPhone above shadows the field.
                            if (TextUtils.isEmpty(U_VoiceSaveActivity.this.cellPhone) && !TextUtils.isEmpty(voiceSaveVM.getData().getCustomer_Id()) && TextUtils.isEmpty(cusTomerId)) {
                                CustomerSynchroModel customerSynchro = new CustomerSynchroModel(model);
                                // The number passes through StringUtils.replaceWith86 before it is
                                // stored.
                                customerSynchro.setCellPhone(StringUtils.replaceWith86(model.getCellPhone()));
                                customerSynchro.setStatus(0);
                                AppCusUploadUtils.saveSynchroDB(customerSynchro);
                            }
                        }

                    }
                    // Editing: reports 100000 to the caller and closes. New recording: deletes the
                    // audio at its full path and through the recorder by file name, then closes.
                    if (pageBean != null) {
                        setResult(100000);
                        finish();
                    } else {
                        FileUtil.deleteLog(finalFilen);
                        audioRecorder.deletefile(fileName);
                        finish();
                    }
                } else {
                    //保存到本地
                    saveBendi(finalFilen);
                    // Online, saveBendi keeps nothing: the record stays on the screen as after
                    // onError, so save can be tapped again and onStop writes the draft again.
                    count = 1;
                    bendiBaocun = false;
                }
                // The server message is shown on both the saved and the rejected path.
                MSToast.show(U_VoiceSaveActivity.this, voiceSaveVM.getMessage());
            }

            @Override
            public void onError(String message) {
                // The record stays on the screen: save can be tapped again, and onStop may again
                // write the draft that saveData deleted.
                loading.dismiss();
                count = 1;
                bendiBaocun = false;
            }
        });
    }

    /**
     * Unlike saveVoiceModel, this stores the full file path, not the bare file name, and sets no
     * create type, whereas saveVoiceModel sets "3".
     */
    private void saveBendi(String finalFilen) {
        if (!NetworkUtils.isAvailable()) {
            VoiceLuyinModel voiceLuyinModel = new VoiceLuyinModel();
            setVoiceLuyinModel(voiceLuyinModel);
            voiceLuyinModel.setFile_path(finalFilen);
            DatabaseUtils.insertVoiceLuyinModel(voiceLuyinModel);
            startActivity(new Intent(U_VoiceSaveActivity.this, U_VoiceLiebiaoActivity.class));
            finish();
            MSToast.show(U_VoiceSaveActivity.this, "网络无连接，已保存到本地");
        }
    }

    /**
     * When true, onStop writes no draft. deleteVoiceModel (on save or discard) and the picker
     * button set it; a picker result of 600 and a failed save clear it.
     */
    private boolean bendiBaocun = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finfishToVoiceHome();
                break;
            case R.id.tv_right:
                saveData();
                break;
            case R.id.iv_add:
                // Stops the picker trip from writing a draft in onStop and from re-running the
                // phone match. bendiBaocun is reset when the picker returns 600 or a save fails.
                bendiBaocun = true;
                isPipei = false;
                // Request code 500; onActivityResult only handles this code combined with result
                // 600.
                startActivityForResult(new Intent(U_VoiceSaveActivity.this, U_VoiceCusActivity.class), 500);
                break;
        }
    }

    /**
     * The back key opens the discard confirmation. Every key returns false here without calling
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finfishToVoiceHome();
                return false;
            }
        }
        return false;
    }

    /**
     * Confirming deletes the "recoder" recording and the stored drafts and then finishes. Since
     * deleteVoiceModel sets bendiBaocun, onStop writes no draft for the discarded record.
     * Cancelling leaves everything as it was.
     */
    private void finfishToVoiceHome() {
        PublicPopup publicPopup = new PublicPopup(U_VoiceSaveActivity.this);
        publicPopup.setTitle("提示").setContent("您确认放弃保存吗？").setListner(new PublicPopup.DialogClickListner() {
            @Override
            public void dialogItemSuccessClick() {
                audioRecorder.deletefile("recoder");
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
        // Any other result, such as leaving the picker without choosing, keeps bendiBaocun as the
        // picker button set it, so onStop writes no draft until a save fails or a customer is
        // picked.
        if (requestCode == 500 && resultCode == 600) {
            model = (CustomerModel) data.getSerializableExtra("model");
            if (model != null) {
                // A picked customer goes through the same binding as a phone lookup, so the fields
                // it fills are locked and the empty ones become editable.
                bindModel(model);
            }
            bendiBaocun = false;
        }
    }

    /**
     * Read from the "typeCrate" extra in initData.
     */
    private int typeCrate;

    @Override
    public void onBackPressed() {
        // back键不退出activity，只移到后台
        moveTaskToBack(true);
        // Sends the whole task to the back instead of finishing, and cancels only the mic
        // animation callbacks.
        removeHander();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the mic animation loop so it does not keep polling the recorder after the screen
        // is gone.
        removeHander();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A draft is written on stop only for typeCrate 10, and only while bendiBaocun is false.
        // The flag is true while the customer picker is open and after a discard or a save
        // that has not failed.
        if (!bendiBaocun && typeCrate == 10) {
            saveVoiceModel();
        }
    }

    /**
     * Deletes every record that DatabaseUtils returns for argument 3 and then sets bendiBaocun, so
     * both save and discard keep the following onStop from writing a new draft.
     */
    private void deleteVoiceModel() {
        List<VoiceLuyinModel> voiceLuyinModelList = DatabaseUtils.queryVoiceLuyinModelList(3);
        if (voiceLuyinModelList != null && voiceLuyinModelList.size() > 0) {
            DatabaseUtils.delVoiceModel(voiceLuyinModelList);
        }
        bendiBaocun = true;
    }

    /**
     * Marks the draft with create type "3" and stores the bare file name as its file path.
     */
    private void saveVoiceModel() {
        VoiceLuyinModel voiceLuyinModel = new VoiceLuyinModel();
        voiceLuyinModel.setCreate_type("3");
        setVoiceLuyinModel(voiceLuyinModel);
        DatabaseUtils.insertVoiceLuyinModel(voiceLuyinModel);
    }

    /**
     * Copies only non-empty values. The record id is set only when an existing record is being
     * edited, so a draft for a new recording has none.
     */
    private void setVoiceLuyinModel(VoiceLuyinModel voiceLuyinModel) {
        if (pageBean != null) {
            voiceLuyinModel.setId(pageBeanId + "");
        }
        if (!TextUtils.isEmpty(cusTomerId)) {
            voiceLuyinModel.setCustomer_Id(cusTomerId);
        }
        if (!TextUtils.isEmpty(theme)) {
            voiceLuyinModel.setTheme(theme);
        }
        if (!TextUtils.isEmpty(userweizhi)) {
            voiceLuyinModel.setLocation(userweizhi);
        }
        // Name, company and notes are re-read from the fields, so the values stored in the fields
        // of the screen are overwritten too. A field that shows the name masked keeps the name
        // bound earlier.
        if (!mTvXingming.getText().toString().equals(MobileDisplay.show(customerName))) {
            customerName = mTvXingming.getText().toString();
        }
        if (!TextUtils.isEmpty(customerName)) {
            voiceLuyinModel.setCustomer_Name(customerName);
        }
        // When cellPhone is empty, the field text is also written back to cellPhone, so a later
        // saveData sends the same number.
        if (!TextUtils.isEmpty(cellPhone)) {
            voiceLuyinModel.setCustomer_Cellphone(cellPhone);
        } else {
            cellPhone = mTvShoujihao.getText().toString();
            voiceLuyinModel.setCustomer_Cellphone(cellPhone);
        }
        companyName = mTvGsmc.getText().toString();
        if (!TextUtils.isEmpty(companyName)) {
            voiceLuyinModel.setCompany_Name(companyName);
        }
        remark = mEtBeizhu.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            voiceLuyinModel.setRemark(remark);
        }
        if (!TextUtils.isEmpty(startTime)) {
            voiceLuyinModel.setStart_Time(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            voiceLuyinModel.setEnd_Time(endTime);
        }
        if (!TextUtils.isEmpty(voicetime)) {
            voiceLuyinModel.setVoicetime(voicetime);
        }
        // sales_Progress + "" always has at least one character, so the progress is always
        // written, as "0" when none was chosen.
        if (!TextUtils.isEmpty(sales_Progress + "")) {
            voiceLuyinModel.setSales_Progress(sales_Progress + "");
        }
        // Every draft gets a new UUID, so two stops produce two different marks.
        voiceLuyinModel.setMark(UUID.randomUUID() + "");
        if (!TextUtils.isEmpty(fileName)) {
            voiceLuyinModel.setFile_path(fileName);
        }
    }


    /**
     * Holds the notes text taken when the clip stops, with the transcription appended to it.
     */
    private StringBuffer buffer;
    /**
     * Created during activity construction on the main thread, so the location fix is applied to
     * the views on that thread. It copies the coordinates into APPConfig for saveData, and into
     * the login model.
     */
    private Handler gooutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LatLng latLng = (LatLng) msg.obj;
                if (latLng != null) {
                    APPConfig.LATITUDE = latLng.latitude;
                    APPConfig.LONGITUDE = latLng.longitude;
                    DatabaseUtils.getLoginModel().setLatitude(latLng.latitude);
                    DatabaseUtils.getLoginModel().setLongitude(latLng.longitude);
                    // The address is kept from the last fix that had one. When none has arrived,
                    // the text is cleared.
                    if (!TextUtils.isEmpty(address)) {
                        mTvLocation.setText(address);
                    } else {
                        mTvLocation.setText("");
                    }
                }
            }
        }

    };

    /**
     * Handles one fix at a time: it stores a non-empty address, hands the coordinates to
     * gooutHandler as message 1, then unregisters itself and stops the client.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (!TextUtils.isEmpty(location.getAddress().address)) {
                address = location.getAddress().address;
            }
            Message msg = new Message();
            msg.obj = latLng;
            msg.what = 1;
            gooutHandler.sendMessage(msg);
            mLocationClient.unRegisterLocationListener(locationListener);
            mLocationClient.stop();
        }
    }

    ///录音转文字
    private void setRemarkVoice() {
        // Returning true consumes the whole touch sequence. The time used for the length check is
        // measured from press to release, while stopVoice runs 1000 ms after release, so the
        // recorder keeps running for one more second.
        mTvLuyin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        remarkStartTime = System.currentTimeMillis();
                        startVoice();
                        break;
                    case MotionEvent.ACTION_UP:
                        remarkendTime = System.currentTimeMillis();
                        // A new Handler is made on each release. The delay means that a 1500 ms
                        // hold is still rejected as too short, even though the recorder ran for
                        // about 2500 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopVoice();
                            }
                        }, 1000);
                        break;
                }
                return true;
            }
        });
    }

    //播放动画
    private Drawable[] micImages;

    /**
     * Fourteen frames, indexed 0 to 13 by the dB value that shouImage computes.
     */
    private void initMicImg() {
        micImages = new Drawable[]{
                getResources().getDrawable(R.mipmap.record_animate_01),
                getResources().getDrawable(R.mipmap.record_animate_02),
                getResources().getDrawable(R.mipmap.record_animate_03),
                getResources().getDrawable(R.mipmap.record_animate_04),
                getResources().getDrawable(R.mipmap.record_animate_05),
                getResources().getDrawable(R.mipmap.record_animate_06),
                getResources().getDrawable(R.mipmap.record_animate_07),
                getResources().getDrawable(R.mipmap.record_animate_08),
                getResources().getDrawable(R.mipmap.record_animate_09),
                getResources().getDrawable(R.mipmap.record_animate_10),
                getResources().getDrawable(R.mipmap.record_animate_11),
                getResources().getDrawable(R.mipmap.record_animate_12),
                getResources().getDrawable(R.mipmap.record_animate_13),
                getResources().getDrawable(R.mipmap.record_animate_14)
        };
    }

    private long remarkStartTime, remarkendTime;

    /**
     * 停止录音
     */
    private void stopVoice() {

        // Holds shorter than 2000 ms stop the recorder and the animation, show a toast and hide
        // the overlay. Nothing is uploaded and the notes are left as they are.
        if (remarkendTime - remarkStartTime < 2000) {
            audioRecorder.stopRecord();
            handler.removeCallbacks(runnable);
            MSToast.show(this, "录音时间太短");
            mRecordingContainer.setVisibility(View.INVISIBLE);
            return;
        }
        // Starts from the current notes, so the transcription is appended rather than replacing
        // them.
        buffer = new StringBuffer();
        if (mEtBeizhu.getText().length() > 0) {
            buffer.append(mEtBeizhu.getText().toString());
        }

        mTvLuyin.setOnClickListener(null);
        mRecordingHint.setText("转换中,请稍候...");

        // The clip is saved under the name "neirong" and stopped. The upload below reads
        // <root>/voicesales/neirong.amr.
        audioRecorder.saveFile("neirong");
        audioRecorder.stopRecord();

        handler.removeCallbacks(runnable);
        Map<String, File> files = new HashMap<>();
        String path = Environment.getExternalStorageDirectory() + "/voicesales/";
        String zhName = path + "neirong.amr";
        files.put("voiceFile", new File(zhName));
        // Only the file is posted, with no form params. On success the clip is deleted and the
        // touch listener is set again. With code "10000" the overlay is hidden and the first
        // result's text is appended to the notes, or a toast is shown when the result list is
        // empty.
        IRequest.post(this, "/yunkeCellPhone/voice/v1/getvoicetextbyfile", null, files).execute(new RequestListener() {
            @Override
            public void onSuccess(String result) {
                System.out.println("请求成功" + result);
                FileUtil.delete(zhName);
                setRemarkVoice();
                U_VoiceWenZiVM wenZiVM = GsonUtils.object(result, U_VoiceWenZiVM.class);
                if (wenZiVM.getCode().equals("10000")) {
                    mRecordingContainer.setVisibility(View.INVISIBLE);
                    if (wenZiVM.getData().getResult().size() > 0) {
                        U_VoiceWenZiVM.DataBean.ResultBean resultBean = wenZiVM.getData().getResult().get(0);
                        buffer.append(resultBean.getText());
                        mEtBeizhu.setText(buffer.toString());
                    } else {
                        MSToast.show(U_VoiceSaveActivity.this, "请说普通话");
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });

    }

    /**
     * Starts the recorder before the animation, so the first frame can already read an amplitude.
     */
    private void startVoice() {
        audioRecorder.startRecord();
        mRecordingHint.setText("正在录音...");
        shouImage();
        mRecordingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a Handler lazily, because removeHander sets it to null and the next recording needs
     * a new one.
     */
    private Handler getmHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    Handler handler;

    /**
     * Samples the amplitude every 200 ms. The frame index is dB/2, where dB is
     * 20*log10(amplitude/600) and any value above 26 is replaced by 20. For example, 12000 gives
     * 20, then 26 dB and frame 13, while 15000 gives 25, then 27 dB, which becomes 20 and frame
     * 10. Any amplitude below 1200 shows frame 0.
     */
    private void shouImage() {
        handler = getmHandler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Rescheduling first keeps the loop alive even when the recorder has no instance
                // yet and the method returns early.
                handler.postDelayed(this, 200);
                if (audioRecorder.getInstance() == null) {
                    return;
                }
                int am = audioRecorder.getInstance().getMaxAmplitude() / 600;
                int db = 0;// 分贝
                if (am > 1) {
                    db = (int) (20 * Math.log10(am));
                }
                if (db > 26) {
                    db = 20;
                }
                mMicImage.setImageDrawable(micImages[db / 2]);
                Log.e("分贝值", "" + db);
            }
        };
        // Runs the first frame at once, which starts the self-rescheduling loop.
        runnable.run();
    }

    /**
     * Replaced by each new recording. stopVoice removes its callbacks directly, while removeHander
     * also clears it.
     */
    Runnable runnable;

    /**
     * Acts only while a runnable exists, and then sets both the runnable and the handler to null.
     */
    private void removeHander() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
    }
}

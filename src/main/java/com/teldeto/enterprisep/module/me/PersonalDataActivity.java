/*
 * Shows and edits the signed-in user's profile and company details, then posts them back to the
 * server. The first load happens when the refresh view is laid out, and pull-to-refresh repeats
 * it. The loaded User_Model becomes the baseline that the back button compares against before
 * leaving. Typing in the company field asks a company lookup endpoint for name suggestions.
 * Picking a suggestion fetches that company's details, which fill the address, legal-person and
 * scope fields and set the QIXIN flag sent with the update. Gallery, camera and phone-change
 * screens report back through onActivityResult.
 */
package com.teldeto.enterprisep.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.ImageUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MD5Utills;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.widget.CircleImageView;
import com.teldeto.enterprisep.common.widget.dialog.CurrencyDialog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.QixinCompany_Model;
import com.teldeto.enterprisep.model.bean.User_Model;
import com.teldeto.enterprisep.model.response.BaseResponse;
import com.teldeto.enterprisep.model.response.QiXinByCompanyResponse;
import com.teldeto.enterprisep.model.response.QiXinCompanyListResponse;
import com.teldeto.enterprisep.model.response.UserInfoResponse;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.wode.persion.ChangePhonActivity;
import com.teldeto.enterprisep.newitem.wode.persion.PhotoChangePopup;
import com.teldeto.enterprisep.photopicker.PhotoPicker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalDataActivity extends BaseActivity {
    private Toolbar mToolBar;
    private SwipeRefreshLayout sr_personal;
    private EditText et_name, et_position, et_email, et_address, et_corporation, et_range, et_company_type, tv_tephone;
    private TextView tv_industry,  tv_phone, tv_qiye;
    private RelativeLayout rl_head, rl_name, rl_phone, rl_company, rl_position, rl_industry, rl_email, rl_address, rl_corporation, rl_company_type, rl_range;
    private CircleImageView iv_head;

    /**
     * Stays null until the first successful getUserInfo response, so a back press before that
     * leaves without any change check.
     */
    private User_Model userModel;
    private AutoCompleteTextView actv_company;
    private PhotoChangePopup photoDialog;
    private ArrayAdapter companyAdapter;
    private final Handler personal_Handler = new Handler();
    /**
     * One list reused for every suggestion response: it is cleared and refilled, and a new adapter
     * is built over it each time.
     */
    private final ArrayList<String> companyList = new ArrayList<>();
    /**
     * Avatar chosen from the gallery or camera. When non-null, updateUser adds it as the "img"
     * file part, and the back check counts it as a change.
     */
    File head = null;
    /**
     * When true, updateUser adds qixinMatch=3; when false that key is left out of the request.
     */
    private boolean QIXIN = false;
    /**
     * Starts false and is only set to true, by the comparisons in onOptionsItemSelected.
     */
    private boolean isUpdate = false;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_personl_data);
    }

    @Override
    protected void findIDs() {
        mToolBar = findViewById(R.id.toolbar);
        sr_personal = findViewById(R.id.sr_personal);

        iv_head = findViewById(R.id.iv_head);
        actv_company = findViewById(R.id.actv_company);

        rl_head = findViewById(R.id.rl_head);
        rl_name = findViewById(R.id.rl_name);
        rl_phone = findViewById(R.id.rl_phone);
        rl_position = findViewById(R.id.rl_position);
        rl_industry = findViewById(R.id.rl_industry);
        tv_industry = findViewById(R.id.tv_industry);
        rl_email = findViewById(R.id.rl_email);
        rl_company = findViewById(R.id.rl_company);
        rl_address = findViewById(R.id.rl_address);
        rl_corporation = findViewById(R.id.rl_corporation);
        rl_company_type = findViewById(R.id.rl_company_type);
        rl_range = findViewById(R.id.rl_range);

        et_name = findViewById(R.id.et_name);
        tv_phone = findViewById(R.id.tv_phone);
        et_position = findViewById(R.id.et_position);
        et_email = findViewById(R.id.et_email);
        et_address = findViewById(R.id.et_address);
        et_corporation = findViewById(R.id.et_corporation);
        et_range = findViewById(R.id.et_range);
        et_company_type = findViewById(R.id.et_company_type);
        tv_tephone = findViewById(R.id.tv_tephone);
        tv_qiye = findViewById(R.id.tv_qiye);
    }

    @Override
    protected void initData() {
        // The order matters for setListener, which attaches a listener to photoDialog and so needs
        // it to be built here first.
        initToolBar();
        initSwipRefresh();
        initCompany();
        photoDialog = new PhotoChangePopup(this);

    }

    private void initToolBar() {
        // Empties the toolbar's own title; the visible title and the confirm text come from the
        // tv_title and tv_right views inside the toolbar layout.
        mToolBar.setTitle("");
        ((TextView) mToolBar.findViewById(R.id.tv_title)).setText("个人资料");
        ((TextView) mToolBar.findViewById(R.id.tv_right)).setText(getString(R.string.title_confirm));
        // tv_right is the confirm button; setListener routes its click to onClick, which saves
        // straight away.
        mToolBar.findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
        setSupportActionBar(mToolBar);
        // Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initSwipRefresh() {
        sr_personal.setColorSchemeResources(R.color.bg_blue);
        // Posting defers the first load until the view is attached, so the spinner can show;
        // getUserInfo turns it off in both callbacks.
        sr_personal.post(() -> {
            sr_personal.setRefreshing(true);
            getUserInfo();
        });
        sr_personal.setOnRefreshListener(this::getUserInfo);
    }

    private void initCompany() {
        actv_company.setDropDownBackgroundDrawable(null);
        actv_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Gets the chosen suggestion's text and asks for that company's details.
                String companyName = adapterView.getItemAtPosition(i).toString();
                if (!TextUtils.isEmpty(companyName)) {
                    qiXinByCompany(companyName);
                    // The flag is set while the detail request is still in flight. It is cleared
                    // when the user edits the company text afterwards.
                    QIXIN = true;
                    // Moves focus away from the company field, which closes the suggestion
                    // drop-down.
                    et_address.requestFocus();
                }
            }
        });

        actv_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Also fires when code calls setText, such as the profile load and the detail
                // response. For example, "A" clears the auto-filled fields, while "Ab" sends a
                // list query for "Ab".
                if (editable.toString().length() >= 2) {
                    // isPerformingCompletion is true only while a picked suggestion replaces the
                    // text, so picking keeps QIXIN and typing clears it.
                    if (!actv_company.isPerformingCompletion()) {
                        QIXIN = false;
                    }
                    qiXinCompanyList(editable.toString());
                }else {
                    // Below two characters the company match is dropped, and the three fields the
                    // detail lookup fills are emptied.
                    QIXIN = false;
                    et_address.setText("");
                    et_corporation.setText("");
                    et_range.setText("");
                }

            }
        });
    }

    @Override
    protected void setListener() {
        mToolBar.findViewById(R.id.tv_right).setOnClickListener(this);
        rl_head.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        photoDialog.setListener(new PhotoChangePopup.DialogOnClickListener() {
            @Override
            public void onClick(View v, int type) {
                /*type == 1 相册，否则拍照*/
                if (type == 1) {
                    // Gallery picks a single photo and crops it to a 1:1 ratio, with preview
                    // turned off.
                    PhotoPicker.builder().setPhotoCount(1).setPreviewEnabled(false).setCrop(true).setCropXY(1, 1).start(PersonalDataActivity.this);
                } else {
                    PhotoPicker.builder().setOpenCamera(true).setCrop(true).start(PersonalDataActivity.this);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The confirm button saves straight away, with no change check and no prompt.
            case R.id.tv_right: {
                updateUser();
                break;
            }
            case R.id.rl_head: {
                photoDialog.showPhotoChangePop();
                break;
            }
            case R.id.rl_industry: {
                Bundle bundle = new Bundle();
                bundle.putString("data", tv_industry.getText().toString());
                break;
            }
            case R.id.rl_phone: {
                // Request code 10302 is matched in onActivityResult to read the new phone number.
                UIAppManager.start(this, ChangePhonActivity.class, 10302);
                break;
            }


            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Without a loaded profile there is nothing to compare, so the screen closes directly.
            if (userModel != null) {
                // A field counts as changed when the field text is non-empty and differs from the
                // stored value; a newly picked avatar also counts. Clearing a field does not
                // trigger the save prompt. Phone, telephone and industry are not compared.
                if (head != null) {
                    isUpdate = true;
                }
                if (!TextUtils.isEmpty(et_name.getText().toString())) {
                    if (!et_name.getText().toString().equals(userModel.getName())) {
                        isUpdate = true;
                    }
                }

                if (!TextUtils.isEmpty(et_email.getText().toString())) {
                    if (!et_email.getText().toString().equals(userModel.getEmail())) {
                        isUpdate = true;
                    }
                }

                if (!TextUtils.isEmpty(et_position.getText().toString())) {
                    if (!et_position.getText().toString().equals(userModel.getMajor())) {
                        isUpdate = true;
                    }
                }

                if (!TextUtils.isEmpty(actv_company.getText().toString())) {
                    if (!actv_company.getText().toString().equals(userModel.getCompany())) {
                        isUpdate = true;
                    }
                }

                if (!TextUtils.isEmpty(et_address.getText().toString())) {
                    if (!et_address.getText().toString().equals(userModel.getAddress())) {
                        isUpdate = true;
                    }
                }

                if (!TextUtils.isEmpty(et_corporation.getText().toString())) {
                    if (!et_corporation.getText().toString().equals(userModel.getLegalPerson())) {
                        isUpdate = true;
                    }
                }

                if (!TextUtils.isEmpty(et_company_type.getText().toString())) {
                    if (!et_company_type.getText().toString().equals(userModel.getEconKind())) {
                        isUpdate = true;
                    }
                }

                if (!TextUtils.isEmpty(et_range.getText().toString())) {
                    if (!et_range.getText().toString().equals(userModel.getScope())) {
                        isUpdate = true;
                    }
                }



                // Cancel closes without saving. Confirm calls updateUser, which closes the screen
                // only when the server accepts the update.
                if (isUpdate) {
                    CurrencyDialog currencyDialog = new CurrencyDialog(this);
                    currencyDialog.setTitleText("是否保存此次修改");
                    currencyDialog.setCancelClickListener(new CurrencyDialog.DialogOnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d("teldetoEnterprisep", "----no-");
                            PersonalDataActivity.this.finish();
                        }
                    });
                    currencyDialog.setConfirmClickListener(new CurrencyDialog.DialogOnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateUser();
                        }
                    });
                    currencyDialog.show();
                } else {
                    finish();
                }

            } else {
                finish();
            }

        }
        // Runs even after finish has been called, and returns the superclass result for every
        // item.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two photo branches match on result code alone, before any request code is checked.
        // For example, a gallery result holding ["/a.jpg"] previews that file and stores it as
        // head.
        if (resultCode == 2000) {
            List<String> list = null;
            if (data != null) {
                list = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Only the first path is used, which matches the single-photo limit set in
            // setListener.
            if (list != null && !list.isEmpty()) {
                Glide.with(this).load(list.get(0)).into(iv_head);
                head = new File(list.get(0));
            }
        } else if (resultCode == 3000) {
            String path = data.getStringExtra("CAMEAR_PATH");
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this).load(path).into(iv_head);
                // Compresses the camera photo in place, since the source and destination paths are
                // the same, before it is stored as head.
                ImageUtils.compressImage(path, path, 30);
                head = new File(path);
            }
        } else if (requestCode == 10301 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("data");
            if (!TextUtils.isEmpty(result)) {
                tv_industry.setText(result);
            }

        } else if (requestCode == 10302 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String phone = bundle.getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                tv_phone.setText(phone);
            }
            // Marks this screen's result as OK once the phone has changed, even if the user later
            // leaves without saving.
            setResult(RESULT_OK);
        }


    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The caller is told about both outcomes; only success parses the JSON, and code "10000"
        // means the profile was returned.
        AppFunctionUtils.getUserInfo(new AppFunctionUtils.ResponseUserInfoListener() {
            @Override
            public void success(String response) {
                sr_personal.setRefreshing(false);
                UserInfoResponse userInfoResponse = GsonUtils.object(response, UserInfoResponse.class);
                if (!TextUtils.isEmpty(userInfoResponse.getCode()) && userInfoResponse.getCode().equals("10000")) {
                    userModel = userInfoResponse.getData();
                    // Each field is filled only when the server value is non-empty, so an empty
                    // value leaves whatever the view already shows.
                    if (!TextUtils.isEmpty(userModel.getHeadUrl())) {
                        Glide.with(YunApp.mContext).load(RequestPathConfig.getImageURL(userModel.getHeadUrl())).into(iv_head);
                    }
                    if (!TextUtils.isEmpty(userModel.getCompany())) {
                        tv_qiye.setText(userModel.getCompany());
                    }
                    if (!TextUtils.isEmpty(userModel.getName())) {
                        et_name.setText(userModel.getName());
                    }
                    if (!TextUtils.isEmpty(userModel.getPhone())) {
                        tv_phone.setText(userModel.getPhone());
                    }
                    if (!TextUtils.isEmpty(userModel.getUserTelephone())) {
                        tv_tephone.setText(userModel.getUserTelephone());
                    }
                    if (!TextUtils.isEmpty(userModel.getCompany())) {
                        // This setText triggers the TextWatcher outside a completion, which clears
                        // QIXIN and sends a suggestion query for the saved company name.
                        actv_company.setText(userModel.getCompany());
                        // Once loaded, company, position and department are disabled so they can
                        // no longer be edited here.
                        actv_company.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty(userModel.getMajor())) {
                        et_position.setText(userModel.getMajor());
                        et_position.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty(userModel.getDepartment())) {
                        tv_industry.setText(userModel.getDepartment());
                        tv_industry.setEnabled(false);
                    }
                    if (!TextUtils.isEmpty(userModel.getEmail())) {
                        et_email.setText(userModel.getEmail());
                    }
                    if (!TextUtils.isEmpty(userModel.getAddress())) {
                        et_address.setText(userModel.getAddress());
                    }
                    if (!TextUtils.isEmpty(userModel.getLegalPerson())) {
                        et_corporation.setText(userModel.getLegalPerson());
                    }
                    if (!TextUtils.isEmpty(userModel.getEconKind())) {
                        et_company_type.setText(userModel.getEconKind());
                    }
                    if (!TextUtils.isEmpty(userModel.getScope())) {
                        et_range.setText(userModel.getScope());
                    }
                }
            }

            @Override
            public void error() {
                sr_personal.setRefreshing(false);
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });

    }


    /**
     * 编辑个人资料
     */
    private void updateUser() {
        // Every field's current text is sent, including empty strings, so a cleared field is
        // submitted as empty rather than left out.
        Map<String, String> map = new HashMap<>();
        // The user id comes from the locally stored login, not from the loaded userModel.
        map.put("userId", GreenDaoUtils.getLoginUserId());
        map.put("userRealname", et_name.getText().toString());
        map.put("userEmail", et_email.getText().toString());
        map.put("userAddress", et_address.getText().toString());
        map.put("department", tv_industry.getText().toString());
        map.put("major", et_position.getText().toString());
        map.put("companyname", actv_company.getText().toString());
        map.put("legalPerson", et_corporation.getText().toString());
        map.put("econKind", et_company_type.getText().toString());
        map.put("scope", et_range.getText().toString());
        map.put("userTelephone", tv_tephone.getText().toString());
        // Sent only when the company text came from a picked suggestion or a detail lookup and has
        // not been edited since.
        if (QIXIN) {
            map.put("qixinMatch", String.valueOf(3));
        }
        // Left empty when no new avatar was chosen, so only the text fields are posted.
        Map<String, File> imgs = new HashMap<>();
        if (head != null) {
            Log.d("teldetoEnterprisep", "---------head---" + head.length());
            imgs.put("img", head);
            Log.d("teldetoEnterprisep", "---------head---" + head.toString());
        }
        IRequest.post(this, RequestPathConfig.P_UPDATE_EDITUSER, map, imgs).execute2(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                BaseResponse baseInfoResponse = GsonUtils.object(response, BaseResponse.class);
                // Code "10000" reports success to the caller and closes the screen. Any other code
                // shows the server message if there is one and keeps the screen open for another
                // try.
                if (!TextUtils.isEmpty(baseInfoResponse.getCode()) && baseInfoResponse.getCode().equals("10000")) {
                    setResult(RESULT_OK);
                    finish();
                } else if (!TextUtils.isEmpty(baseInfoResponse.getMessage())) {
                    MSToast.show(PersonalDataActivity.this, baseInfoResponse.getMessage());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 通过关键字--查询公司列表
     */
    private void qiXinCompanyList(String companyName) {
        // The URL-encoded keyword is both signed and sent, so the signature and the parameter
        // always use the same string. UTF-8 is always supported in Java, so the catch does not run
        // in practice.
        try {
            companyName = URLEncoder.encode(companyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //生成签名
        String security = MD5Utills.getMd5Value(MD5Utills.getMd5Value("QIXIN_SECRET_PLACEHOLDER" + companyName).toLowerCase() + "QIXIN_SECRET_PLACEHOLDER").toLowerCase();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", companyName);
        map.put("security", security);
        IRequest.post(this, RequestPathConfig.P_QIXIN_COMPANY_LIST, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                QiXinCompanyListResponse listResponse = GsonUtils.object(response, QiXinCompanyListResponse.class);
                // Suggestions are replaced only by a successful, non-empty result; a failed or
                // empty response keeps the previous list in the drop-down.
                if (listResponse != null && !TextUtils.isEmpty(listResponse.getCode()) && listResponse.getCode().equals("10000") && listResponse.getData() != null && listResponse.getData().size() > 0) {
                    companyList.clear();
                    for (QixinCompany_Model companyMode : listResponse.getData()) {
                        companyList.add(companyMode.getName());
                    }
                    // Binding a new adapter over the refilled list makes the drop-down show the
                    // new names.
                    companyAdapter = new ArrayAdapter<>(PersonalDataActivity.this, R.layout.widget_autocompletetext, companyList);
                    actv_company.setAdapter(companyAdapter);
                    companyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {

            }
        });

    }


    /**
     * 通过公司--获取公司详细信息
     *
     * @param name 公司名称
     */
    private void qiXinByCompany(String name) {
        try {
            name = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //生成签名
        String security = MD5Utills.getMd5Value(MD5Utills.getMd5Value("QIXIN_SECRET_PLACEHOLDER" + name).toLowerCase() + "QIXIN_SECRET_PLACEHOLDER").toLowerCase();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", name);
        map.put("security", security);
        IRequest.post(this, RequestPathConfig.P_QIXIN_BY_COMPANY, map).execute(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                QiXinByCompanyResponse byCompanyResponse = GsonUtils.object(response, QiXinByCompanyResponse.class);
                // Requires a non-null response, code "10000" and non-null data before any field is
                // touched; on any other reply the form stays as it is.
                if (byCompanyResponse != null && !TextUtils.isEmpty(byCompanyResponse.getCode()) && byCompanyResponse.getCode().equals("10000")) {
                    if (byCompanyResponse.getData() != null) {
                        if (!TextUtils.isEmpty(byCompanyResponse.getData().getName())) {
                            // This setText runs the TextWatcher, which clears QIXIN because no
                            // completion is in progress and sends another list query. Setting
                            // QIXIN on the next line, after that call, keeps the flag true.
                            actv_company.setText(byCompanyResponse.getData().getName());
                            QIXIN = true;
                        }
                        // Each detail field shows its row and fills it when present, or hides the
                        // row otherwise. A hidden row keeps its old text, and updateUser still
                        // sends it.
                        if (!TextUtils.isEmpty(byCompanyResponse.getData().getAddress())) {
                            rl_address.setVisibility(View.VISIBLE);
                            et_address.setText(byCompanyResponse.getData().getAddress());
                        } else {
                            rl_address.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(byCompanyResponse.getData().getOper_name())) {
                            rl_corporation.setVisibility(View.VISIBLE);
                            et_corporation.setText(byCompanyResponse.getData().getOper_name());
                        } else {
                            rl_corporation.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(byCompanyResponse.getData().getScope())) {
                            rl_range.setVisibility(View.VISIBLE);
                            et_range.setText(byCompanyResponse.getData().getScope());
                        } else {
                            rl_range.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onError(String error) {

            }
        });

    }


}

/*
 * Lists every company account tied to a phone number, marks the current one, lets the user pick
 * another, and on confirm switches the login to the chosen company. initData reads phone, userId
 * and type from the intent, sets the titles from type and requests the list from listUserByPhone.
 * When the response arrives, initShujuPhone stores the list in data, preselects the entry for the
 * current user and hands the list to the adapter. The adapter's change listener keeps the
 * selection flags, compnyCode and selectedBean in step. onClick on confirm uses those fields to
 * rewrite the stored HTTP domain and post switchUserSubject.
 */
package com.teldeto.enterprisep.newitem.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.enterprisep.JoeOpenHelper;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.refactoring.AppPushScoket;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.HttpDomain;
import com.teldeto.enterprisep.model.bean.TeldetoLoginEntity;
import com.teldeto.enterprisep.model.response.ListPhoneRes;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.login.LoginUtils;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseIdentityActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView ivLeft;
    private LLMediumTextView tvTitle;
    private LLMediumTextView tvTitlecom;
    private TextView tvCompany;
    private LLMediumTextView tvText2;
    private ListView rvChoooseIdentity;
    private TextView tvConfirm;
    /**
     * Read from the "type" extra: 1 selects the switch-company titles, and any other value selects
     * the choose-company titles, including the default 0 when the extra is absent.
     */
    private int type;
    private String phone;
    private String userId;
    private PhoneAdapter phoneAdapter;
    private List<ListPhoneRes.DataBean> data;
    private ImageView circleImageView;

    @Override
    protected int setContentView() {
        return R.layout.activity_choose_identity;
    }

    @Override
    protected void initView() {
        super.initView();
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        ivLeft.setOnClickListener(this);
        tvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        tvTitlecom = (LLMediumTextView) findViewById(R.id.tv_titlecom);
        tvCompany = (TextView) findViewById(R.id.tv_company);
        tvText2 = (LLMediumTextView) findViewById(R.id.tv_text2);
        rvChoooseIdentity = (ListView) findViewById(R.id.rv_chooose_identity);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        circleImageView = (ImageView) findViewById(R.id.circleImageView);
    }

    @Override
    protected void initData() {
        super.initData();
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getIntExtra("type",0);
        if (type == 1){
            tvTitlecom.setText("当前所在企业");
            tvTitle.setText("切换企业");
        }else{
            tvTitlecom.setText("当前所在主体企业");
            tvTitle.setText("选择企业");
        }
        tvConfirm.setOnClickListener(this);
        phoneAdapter = new PhoneAdapter(this);
        rvChoooseIdentity.setAdapter(phoneAdapter);
        // The request is asynchronous, so the listener is registered before any data exists. The
        // listener iterates data, which is assigned only in initShujuPhone once the response
        // arrives.
        checkCompanyWithPhone(phone);
        initListener();
    }
    /**
     * An empty value means no company is chosen, and confirm refuses to proceed. It is filled
     * either by preselecting the current user's entry or by a pick in the adapter.
     */
    String compnyCode = "";
    /**
     * Set only by a pick in the adapter, never by preselection. If the user confirms the
     * preselected company without tapping it, selectedBean stays null and the domain rewrite in
     * onClick is skipped.
     */
    private ListPhoneRes.DataBean selectedBean;
    private void initListener() {
        phoneAdapter.setChangeListener(new PhoneAdapter.PhoneChangeListener() {
            @Override
            public void changeComPnay(ListPhoneRes.DataBean dataBean) {

                // Entries are matched by company name, not by code. If two entries share a name,
                // tapping either one marks both as selected, while compnyCode takes the tapped
                // entry's code.
                for (ListPhoneRes.DataBean datum : data) {
                    if (datum.getCompany().equals(dataBean.getCompany())){
                        datum.setSelected(true);
                    }else{
                        datum.setSelected(false);
                    }
                }
                compnyCode = dataBean.getCompanyCode();
                selectedBean = dataBean;
                phoneAdapter.notifyDataSetChanged();
            }
        });

    }

    private void checkCompanyWithPhone(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        IRequest.post(ChooseIdentityActivity.this, "/usercenter/login/listUserByPhone", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String json) {
                ListPhoneRes mListPhoneRes = GsonUtils.object(json,ListPhoneRes.class);
                // Only the code "10000" loads the list. Any other code is ignored silently,
                // leaving data null and the adapter empty.
                if (mListPhoneRes.getCode().equals("10000")){
                    initShujuPhone(mListPhoneRes.getData());
                }
            }

            @Override
            public void onError(String json) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * Every entry whose userId equals the current user gets selected. If several match, the last
     * one decides the company text and compnyCode, and an empty company code keeps the earlier
     * value. The avatar is loaded circle-cropped only when a head URL is present.
     */
    private void initShujuPhone(List<ListPhoneRes.DataBean> data) {
        this.data = data;
        for (ListPhoneRes.DataBean datum : data) {
            if (userId.equals(datum.getUserId())){
                tvCompany.setText(datum.getCompany());
                datum.setSelected(true);
                if (!TextUtils.isEmpty(datum.getCompanyCode())){
                    compnyCode = datum.getCompanyCode();
                }
                if (!TextUtils.isEmpty(datum.getHeadUrl())){
                    Glide.with(YunApp.mContext).load(RequestPathConfig.getImageURL(datum.getHeadUrl()))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(circleImageView);
                }

            }
        }
        TeldeToLog.e(data.toString());
        phoneAdapter.setDataBeans(data);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_left){
            finish();
        }else if(v.getId() == R.id.tv_confirm){
            // This blocks confirm until compnyCode holds a code, from either preselection or a
            // pick.
            if (TextUtils.isEmpty(compnyCode)){
                MSToast.show("请至少选择一个企业");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("companyCode", compnyCode);
            map.put("loginType", "yunkecapp");
            // Clearing all tables and inserting the selected company's domain and report URL
            // happen before the switch request is sent. They therefore remain in place even when
            // that request fails or returns an error code.
            if (selectedBean != null) {
                JoeOpenHelper.clearAllTables();
                HttpDomain httpDomain = new HttpDomain();
                httpDomain.setHttpUrl(selectedBean.getDomain());
                httpDomain.setReportUrl(selectedBean.getReportUrl());
                GreenDaoUtils.insertHttpDomain(httpDomain);
            }
            IRequest.post(ChooseIdentityActivity.this, "/usercenter/user/switchUserSubject", map).execute(new RequestListener() {
                @Override
                public void onSuccess(String json) {
                    TeldetoLoginEntity entity = GsonUtils.object(json, TeldetoLoginEntity.class);
                    // On success with data, the push alias is unbound before LoginUtils receives
                    // the new user and the chosen company code. A success code with null data does
                    // nothing.
                    if (entity.getCode().equals(LoginUtils.IS_OK)) {
                        if (entity.getData() != null) {
                            AppPushScoket.unbindAlas();
                            LoginUtils.loginWithActivity(ChooseIdentityActivity.this,entity.getData(),compnyCode);
                        }
                    } else {
                        MSToast.show(entity.getMessage());
                    }
                }
                @Override
                public void onError(String json) {
                    MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
                }
            });
        }
    }
}

/*
 * Serves as the entry screen for finding customers, where six tappable tiles each open a separate
 * search screen. Before the layout is set, a locally stored company setting may block the screen
 * with a notice dialog that closes the activity when cancelled. Data setup asks a phone helper for
 * coordinates and fetches a position list from the server. The raw JSON of that list is cached
 * only on a success code, so later filter screens can read it.
 */
package com.teldeto.enterprisep.module.main.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CompanySetting;
import com.teldeto.enterprisep.model.bean.ZhiYeModel;
import com.teldeto.enterprisep.module.main.FindShowCustomerActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

public class FindCustActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_search;
    private LinearLayout mLlFujin;
    private LinearLayout mLlQuyu;
    private LinearLayout mLlHangye;
    private LinearLayout mLlJingque;
    private LinearLayout mLlZhineng;


    PhoneUtil phoneUtil = null;

    @Override
    protected void setContentView() {
        adapteT9();
        setContentView(R.layout.activity_find_cust);
    }

    /**
     * Runs before the layout is inflated. The flag is an Integer, so the null check must come
     * first, because comparing a null value with 1 would throw on unboxing. Only a value of 1
     * shows the notice; a missing setting or any other value leaves the screen usable.
     */
    private void adapteT9() {
        CompanySetting companySetting = GreenDaoUtils.queryCompanySetting();
        if (companySetting != null) {
            if (companySetting.getCompany_is_tj() != null &&
                    companySetting.getCompany_is_tj() == 1) {
                new AlertDialog.Builder(this,R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("提示").setMessage("该功能未开放").setOnCancelListener(dialogInterface -> finish()).show();
              }
        }
    }

    @Override
    protected void findIDs() {
        rl_search = findViewById(R.id.rl_search);
        mLlFujin = findViewById(R.id.ll_fujin);
        mLlQuyu = findViewById(R.id.ll_quyu);
        mLlHangye = findViewById(R.id.ll_hangye);
        mLlJingque = findViewById(R.id.ll_jingque);
        mLlZhineng = findViewById(R.id.ll_zhineng);

    }

    @Override
    protected void initData() {
        // Created once and reused if initData runs again; the result of the coordinate call is not
        // read here.
        if(phoneUtil == null) {
            phoneUtil = new PhoneUtil();
        }
        phoneUtil.getLatitudeAndLongitude();
        IRequest.post(this, RequestPathConfig.GETPOSITIONS).execute(new RequestListener() {

            @Override
            public void onSuccess(String result) {
                ZhiYeModel zhiYeModel = GsonUtils.object(result, ZhiYeModel.class);
                // Only code "10000" counts as success. Other codes, and failures that reach the
                // empty onError, leave any earlier cached list untouched.
                if (zhiYeModel.getCode().equals("10000")) {
                    CacheManager.saveZhiWei(result);
                }
            }

            @Override
            public void onError(String fail) {
            }
        });

    }

    @Override
    protected void setListener() {
        mLlZhineng.setOnClickListener(this);
        mLlFujin.setOnClickListener(this);
        mLlQuyu.setOnClickListener(this);
        mLlJingque.setOnClickListener(this);
        mLlHangye.setOnClickListener(this);
        rl_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tile id maps to one target screen, and ids not listed here fall through with no
        // action.
        switch (view.getId()) {
            case R.id.ll_zhineng:
                UIAppManager.start(this, FindRecommActivity.class);
                break;
            case R.id.ll_fujin:
                UIAppManager.start(this, FindShowCustomerActivity.class);
                break;
            case R.id.ll_jingque:
                UIAppManager.start(this, FindJqActivity.class);
                break;
            case R.id.ll_quyu:
                UIAppManager.start(this, RangeActivity.class);
                break;
            case R.id.ll_hangye:
                UIAppManager.start(this, IndustrySearchActivity.class);
                break;
            case R.id.rl_search:
                UIAppManager.start(this, FindSearchActivity.class);
                break;
            default:
                break;
        }
    }
}

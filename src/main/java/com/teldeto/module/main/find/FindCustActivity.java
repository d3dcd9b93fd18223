/*
 * Hub screen for finding customers. Before its layout is set, it checks a stored company setting
 * and may show a dialog that closes the screen when cancelled. It then requests the positions list
 * from the server, caches the raw response when the returned code matches, and wires six tap areas
 * that each open a separate search activity through UIAppManager.start.
 */
package com.teldeto.module.main.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.teldeto.R;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.DatabaseUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.bean.CompanySetting;
import com.teldeto.model.bean.ZhiYeModel;
import com.teldeto.newitem.tools.UIAppManager;

/**
 * 寻客首页
 */
public class FindCustActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mLlFujin;
    private LinearLayout mLlQuyu;
    private LinearLayout mLlHangye;
    private LinearLayout mLlJingque;
    private LinearLayout mLlZhineng;
    private RelativeLayout rl_search;

    @Override
    protected void setContentView() {

        // adapteT9 runs before setContentView, so the dialog can appear before the layout is in
        // place; the layout is still set afterwards either way.
        adapteT9();
        setContentView(R.layout.activity_find_cust);
    }

    /**
     * 适配
     */
    private void adapteT9() {
        /**
         * 控制T9是否隐藏该功能
         */
        CompanySetting companySetting = DatabaseUtils.queryCompanySetting();
        // Both null checks come first because getCompany_is_tj is compared with the int 1 below,
        // and a null boxed value would throw when unboxed. Any value other than 1 shows nothing.
        if (null != companySetting && null != companySetting.getCompany_is_tj()) {
            //T9判断开始
            if (1 == companySetting.getCompany_is_tj()) {
                // The dialog has no buttons; only cancelling it, by the back key or a tap outside,
                // reaches finish().
                new AlertDialog.Builder(FindCustActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                        .setTitle("提示")
                        .setMessage("该功能未开放")
                        .setOnCancelListener(dialog -> finish()).show();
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

        // Starts a location lookup through PhoneUtil; this class does not keep anything the call
        // returns.
        PhoneUtil.getInstance(this).getLatitudeAndLongitude();

        IRequest.post(this, "/teldetoCellPhone/phone/control/getPositions")
                .execute(new RequestListener() {
                    @Override
                    public void onSuccess(String responseInfo) {
                        //get职位
                        ZhiYeModel object = GsonUtils.object(responseInfo, ZhiYeModel.class);
                        String code = object.getCode();
                        // Only a response whose code equals "10000" is written to the cache, as
                        // the full JSON string rather than the parsed object. Any other code, and
                        // any onError, leaves the cached positions as they were.
                        if (code.equals("10000")) {
                            CacheManager.saveZhiWei(responseInfo);
                        }
                    }

                    @Override
                    public void onError(String error) {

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
        switch (view.getId()) {
            case R.id.ll_fujin:
                //附近找客户
                UIAppManager.start(this, FoundNearActivity.class);
                break;

            case R.id.ll_quyu:
                //区域找客户
                UIAppManager.start(this, RangeActivity.class);
                break;

            case R.id.ll_hangye:
                //行业找客户
                UIAppManager.start(this, IndustrySearchActivity.class);
                break;

            case R.id.ll_jingque:
                //精确找客户
                UIAppManager.start(this, FindJqActivity.class);
                break;

            case R.id.ll_zhineng:
                //智能找客户
                UIAppManager.start(this, FindRecommActivity.class);
                break;

            case R.id.rl_search:
                //输入搜索
                UIAppManager.start(this, FindSearchActivity.class);
                break;

            default:
                break;
        }
    }
}

/*
 * Screen that shows the status of the outbound-call helper and sends each tap to the matching call
 * screen or settings dialog. initView binds the eight views and sets the title. setListener reads
 * the fields that initView assigns, so it must run after initView. initData asks
 * AppFunctionUtils.getComWaiHus for the company numbers, and its callback marks rows as opened.
 * onResume separately reads a cached call-type list through SPUtils to fill the settings status
 * label. onClick either finishes, starts one of three activities through UIAppManager, or opens a
 * SettingPopupDialog.
 */
package com.teldeto.enterprisep.newitem.yingyong.tongxinzhushou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.refactoring.AppGlobalVariable;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.model.response.BngPhones;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.bohanpan.dialog.SettingPopupDialog;
import com.teldeto.enterprisep.newitem.bohanpan.model.TuBiaoZhanShiModel;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.wode.twowayout.TwoWayCallActivity;
import com.teldeto.enterprisep.newitem.wode.xhaoset.XHaoSettingActivity;
import com.teldeto.enterprisep.newitem.yingyong.hujiao.HuJiaoActivity;

import java.util.List;

public class CallHelperActivity extends BaseImmerBarActivity implements View.OnClickListener {

    private ImageView ivLeft;
    private LLMediumTextView tvTitle;
    private RelativeLayout rlWaihu;
    private TextView tvStatewaihu;
    private RelativeLayout rlAxbwaihu;
    private TextView tvAxbstatu;
    private RelativeLayout rlWwshezhi;
    private TextView tvSetstatu;

    @Override
    protected void initView() {
        super.initView();
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        rlWaihu = (RelativeLayout) findViewById(R.id.rl_waihu);
        tvStatewaihu = (TextView) findViewById(R.id.tv_statewaihu);
        rlAxbwaihu = (RelativeLayout) findViewById(R.id.rl_axbwaihu);
        tvAxbstatu = (TextView) findViewById(R.id.tv_axbstatu);
        rlWwshezhi = (RelativeLayout) findViewById(R.id.rl_wwshezhi);
        tvSetstatu = (TextView) findViewById(R.id.tv_setstatu);
        tvTitle.setText("外呼助手");
    }

    @Override
    protected void setListener() {
        super.setListener();
        ivLeft.setOnClickListener(this);
        rlWaihu.setOnClickListener(this);
        rlAxbwaihu.setOnClickListener(this);
        rlWwshezhi.setOnClickListener(this);
    }

    /**
     * Dispatches on the view id. Ids other than the four registered in setListener match no
     * branch, and nothing happens.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        } else if (view.getId() == R.id.rl_waihu) {
            // When PhoneUtil.showRongCall() is true, the row opens TwoWayCallActivity with no
            // extras. Otherwise it opens HuJiaoActivity with the key "type" set to "双向外呼". The
            // relay row opens that same screen but with a different type value.
            if (PhoneUtil.showRongCall()) {
                UIAppManager.start(CallHelperActivity.this, TwoWayCallActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "双向外呼");
                UIAppManager.start(CallHelperActivity.this, HuJiaoActivity.class, bundle);
            }

        } else if (view.getId() == R.id.rl_axbwaihu) {
            // Same pattern as the two-way row, but gated on PhoneUtil.showAxbCall() and opening
            // XHaoSettingActivity, with "中转外呼" as the type value for the fallback.
            if (PhoneUtil.showAxbCall()) {
                UIAppManager.start(CallHelperActivity.this, XHaoSettingActivity.class);

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "中转外呼");
                UIAppManager.start(CallHelperActivity.this, HuJiaoActivity.class, bundle);
            }

        } else if (view.getId() == R.id.rl_wwshezhi) {
            // A new dialog object is built on every tap, so no dialog state carries from one tap
            // to the next.
            new SettingPopupDialog(CallHelperActivity.this).showSettingPopup();
        }
    }

    @Override
    protected void initData() {
        super.initData();

        //获取公司号码
        getWaihuSheZhis();
    }

    /**
     * The fetch reports back through the listener. Labels change only on a success callback whose
     * code equals "10000" and whose data list is non-null.
     */
    private void getWaihuSheZhis() {
        AppFunctionUtils.getComWaiHus(new AppFunctionUtils.CallBindListener() {
            @Override
            public void callBackBindSuccess(String str) {
                BngPhones bngPhones = GsonUtils.object(str, BngPhones.class);
                if (bngPhones.getCode().equals("10000")) {
                    if (bngPhones.getData() != null) {
                        // Each entry writes one of the two status labels, chosen by whether its
                        // isAxb value is 1 or anything else. Entries only ever set "已开通", so a
                        // label that no entry reaches keeps the text from the layout.
                        for (BngPhones.DataBean dataBean : bngPhones.getData()) {
                            if (dataBean.getIsAxb() == 1) {
                                tvStatewaihu.setText("已开通");
                            } else {
                                tvAxbstatu.setText("已开通");
                            }
                        }
                    }
                }

            }

            // Failure is ignored, so both status labels stay as laid out.
            @Override
            public void callBackBindError() {

            }
        });
    }

    //获取外呼助手的设置状态
    @Override
    protected void onResume() {
        // Runs on every resume, so a call-type list that was cached while this screen was hidden
        // shows up on return.
        super.onResume();
        // The empty default stands for "nothing saved", and that case shows "SIM卡外呼".
        String cache = SPUtils.getCache(CallHelperActivity.this, AppGlobalVariable.CALLTYPE, "");
        if (!TextUtils.isEmpty(cache)) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.disableHtmlEscaping().create();
            List<TuBiaoZhanShiModel> tubiaoModels = gson.fromJson(cache, new TypeToken<List<TuBiaoZhanShiModel>>() {
            }.getType());
            // A one-element list shows that model's own type text, and two or more elements show
            // "已设置多种". A cache that parses to null or to an empty list leaves the label as it was.
            if (tubiaoModels != null && tubiaoModels.size() > 0) {
                if (tubiaoModels.size() == 1) {
                    TuBiaoZhanShiModel zhanShiModel = tubiaoModels.get(0);
                    tvSetstatu.setText(zhanShiModel.getType());
                } else if (tubiaoModels.size() > 1) {
                    tvSetstatu.setText("已设置多种");
                }
            }
        } else {
            tvSetstatu.setText("SIM卡外呼");
        }
    }

    /**
     * Returns the layout id that the base class asks for.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_callhelper;
    }


}

/*
 * Shows one company customer's details: findIDs caches the row views, and bindData copies each
 * non-empty field of the held CustomerModel into its text view and shows that row, or hides the
 * row when the field is empty. The model comes in through setCustomerData, or from the "model"
 * extra when onActivityResult gets request code 10016 with RESULT_OK. initData binds only when
 * both comMap and the model are present. bindData always hides the mRlRiqi, mRlZhuangtai, mRlDiqu
 * and mRlDaima rows, whatever the model holds.
 */
package com.teldeto.newitem.tongxunlu.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.refactoring.AppFunctionUtils;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.newitem.base.BaseImmerBarFragment;
import com.teldeto.newitem.widget.MultiplTextView;

import java.util.Map;

/**
 * @details 企业客户详情
 */
public class CompanyFragment extends BaseImmerBarFragment {

    /**
     * 这是展示数据的控件
     */
    private LinearLayout mLlCompany;
    /**
     * Takes the place of mLlCompany: bindData shows this image only when the company name is
     * empty, and hides it otherwise.
     */
    private ImageView mIvShuju;

    private MultiplTextView mTvName;
    private RelativeLayout mRlMingcheng;
    private MultiplTextView mTvZijin;
    private RelativeLayout mRlZijin;
    private MultiplTextView mTvShijian;
    private RelativeLayout mRlRiqi;
    private MultiplTextView mTvZhuangtai;
    private RelativeLayout mRlZhuangtai;
    private MultiplTextView mTvDiqu;
    private RelativeLayout mRlDiqu;
    private MultiplTextView mTvSuihao;
    private RelativeLayout mRlDaima;
    private TextView mTvDizhi;
    private RelativeLayout mRlDizhi;
    private TextView mTvFanwei;
    private RelativeLayout mRlFanwei;
    private VerScroListView mLvZiding;

    /**
     * Loaded once when the fragment is constructed. Its contents are never read here; only its
     * emptiness matters, because initData binds nothing when it is null or has no entries.
     */
    private Map<Integer, String> comMap = AppFunctionUtils.getComSuoyoushuju();
    /**
     * Set to true once the layout id has been handed out. Until then, setCustomerData only stores
     * the model and leaves binding to a later initData call.
     */
    private boolean isShow = false;

    /**
     * 客户
     */
    private CustomerModel mData;


    @Override
    public int setContentView() {
        // Marks the layout as requested, so later setCustomerData calls rebind at once instead of
        // only storing the model.
        isShow = true;
        return R.layout.fragment_detail_company;
    }

    @Override
    protected void findIDs(View view) {
        mTvName = (MultiplTextView) view.findViewById(R.id.tv_name);
        mRlMingcheng = (RelativeLayout) view.findViewById(R.id.rl_mingcheng);
        mTvZijin = (MultiplTextView) view.findViewById(R.id.tv_zijin);
        mRlZijin = (RelativeLayout) view.findViewById(R.id.rl_zijin);
        mTvShijian = (MultiplTextView) view.findViewById(R.id.tv_shijian);
        mRlRiqi = (RelativeLayout) view.findViewById(R.id.rl_riqi);
        mTvZhuangtai = (MultiplTextView) view.findViewById(R.id.tv_zhuangtai);
        mRlZhuangtai = (RelativeLayout) view.findViewById(R.id.rl_zhuangtai);
        mTvDiqu = (MultiplTextView) view.findViewById(R.id.tv_diqu);
        mRlDiqu = (RelativeLayout) view.findViewById(R.id.rl_diqu);
        mTvSuihao = (MultiplTextView) view.findViewById(R.id.tv_suihao);
        mRlDaima = (RelativeLayout) view.findViewById(R.id.rl_daima);
        mTvDizhi = (TextView) view.findViewById(R.id.tv_dizhi);
        mRlDizhi = (RelativeLayout) view.findViewById(R.id.rl_dizhi);
        mTvFanwei = (TextView) view.findViewById(R.id.tv_fanwei);
        mRlFanwei = (RelativeLayout) view.findViewById(R.id.rl_fanwei);
        mLvZiding = (VerScroListView) view.findViewById(R.id.lv_ziding);
        mLlCompany = (LinearLayout) view.findViewById(R.id.ll_company);
        mIvShuju = (ImageView) view.findViewById(R.id.iv_shuju);
    }


    @Override
    protected void initData() {
        super.initData();
        // Both checks must pass to bind; otherwise the views keep their layout defaults.
        if (comMap != null && comMap.entrySet().size() > 0) {
            if (mData != null) {
                bindData();
            }
        }
    }

    /**
     * Requires a non-null mData and views already found by findIDs. Each field is checked with
     * TextUtils.isEmpty, so both null and "" hide the row, and a fresh model fully resets
     * visibility.
     */
    private void bindData() {
        // The company name decides the whole block: when it is present, the detail container and
        // name row are shown and the placeholder image is hidden; when it is empty, the reverse.
        if (!TextUtils.isEmpty(mData.getCompany())) {
            mTvName.setText(mData.getCompany());
            mLlCompany.setVisibility(View.VISIBLE);
            mIvShuju.setVisibility(View.GONE);
            mRlMingcheng.setVisibility(View.VISIBLE);
        } else {
            mLlCompany.setVisibility(View.GONE);
            mIvShuju.setVisibility(View.VISIBLE);
            mRlMingcheng.setVisibility(View.GONE);
        }
        //注册资本
        if (!TextUtils.isEmpty(mData.getRegistCapi())) {
            mTvZijin.setText(mData.getRegistCapi());
            mRlZijin.setVisibility(View.VISIBLE);
        } else {
            mRlZijin.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mData.getRegistCapi())) {
            mTvZijin.setText(mData.getRegistCapi());
            mRlZijin.setVisibility(View.VISIBLE);
        } else {
            mRlZijin.setVisibility(View.GONE);
        }
        // These four rows are hidden on every bind, with no field of the model consulted.
        mRlRiqi.setVisibility(View.GONE);
        mRlZhuangtai.setVisibility(View.GONE);
        mRlDiqu.setVisibility(View.GONE);
        mRlDaima.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mData.getComAdress())) {
            mTvDizhi.setText(mData.getComAdress());
            mRlDizhi.setVisibility(View.VISIBLE);
        } else {
            mRlDizhi.setVisibility(View.GONE);
        }
        //经营范围
        if (!TextUtils.isEmpty(mData.getScope())) {
            mTvFanwei.setText(mData.getScope());
            mRlFanwei.setVisibility(View.VISIBLE);
        } else {
            mRlFanwei.setVisibility(View.GONE);
        }


    }


    /**
     * Always stores the model, and rebinds right away only after setContentView has run.
     */
    public void setCustomerData(CustomerModel data) {
        this.mData = data;
        if (isShow) {
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Replaces the model with the Serializable "model" extra and rebinds directly, skipping
        // the comMap check that initData applies.
        if (requestCode == 10016 && resultCode == Activity.RESULT_OK) {
            mData = (CustomerModel) data.getSerializableExtra("model");
            bindData();
        }

    }


}

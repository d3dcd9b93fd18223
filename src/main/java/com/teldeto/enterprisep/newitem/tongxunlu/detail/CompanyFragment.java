/*
 * Shows the company fields of a CustomerModel as rows in mLvZiding through CompanyAapter. Data
 * arrives through setCustomerData or through onActivityResult, and showGongsiData draws it only
 * once both the list view and the data exist. For that reason initData repeats the call after the
 * adapter is set up, which catches data handed over before the view was built. bindData builds
 * rows on an AsyncTask. It first matches each comMap key against the model's declared field names
 * by reflection, then adds custom fields parsed from the model's JSON customValues, and finally
 * passes the list to the adapter on the main thread.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.model.bean.CustomFieldValue;
import com.teldeto.enterprisep.model.bean.CustomerDetailRankSM;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarFragment;
import com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter.CompanyAapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 公司信息
 */
public class CompanyFragment extends BaseImmerBarFragment {

    /**
     * Loaded once when the fragment object is constructed. Each key must equal a CustomerModel
     * field name to produce a row, and the map value becomes the second CustomerDetailRankSM
     * constructor argument.
     */
    private final Map<String, String> comMap = AppFunctionUtils.getComSuoyoushuju();
    private TextView mTvName;
    private RelativeLayout mRlMingcheng;
    private TextView mTvZijin;
    private RelativeLayout mRlZijin;
    private TextView mTvShijian;
    private RelativeLayout mRlRiqi;
    private TextView mTvZhuangtai;
    private RelativeLayout mRlZhuangtai;
    private TextView mTvDiqu;
    private RelativeLayout mRlDiqu;
    private TextView mTvSuihao;
    private RelativeLayout mRlDaima;
    private TextView mTvDizhi;
    private RelativeLayout mRlDizhi;
    private TextView mTvFanwei;
    private RelativeLayout mRlFanwei;
    private VerScroListView mLvZiding;

    private CustomerModel mData;
    private CompanyAapter comAdapter;
    private LinearLayout mLlCompany;

    /**
     * Stays at -1 until setCustomerData assigns it.
     */
    private int guanlianType = -1;  //关联 类型

    private ImageView mIvShuju;

    public static CompanyFragment newInstance() {

        Bundle args = new Bundle();

        CompanyFragment fragment = new CompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 设置客户数据, 视图已就绪时立即显示
     * @param data
     * @param type
     */
    public void setCustomerData(CustomerModel data, int type, String companyId, String companyName, String postName) {

        // The model is stored even if the view does not exist yet, because showGongsiData returns
        // early until mLvZiding has been found.
        mData = data;
        guanlianType = type;
        // Logs only whether data is non-null, not the model's contents.
        Log.e("teldetoEnterprisep", getClass().getSimpleName() + " 打印数据 " + (data != null) + "---" + type + "----" + companyName + "----" + postName);
        showGongsiData();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_detail_company;
    }

    @Override
    protected void findIDs(View view) {
        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mRlMingcheng = (RelativeLayout) view.findViewById(R.id.rl_mingcheng);
        mTvZijin = (TextView) view.findViewById(R.id.tv_zijin);
        mRlZijin = (RelativeLayout) view.findViewById(R.id.rl_zijin);
        mTvShijian = (TextView) view.findViewById(R.id.tv_shijian);
        mRlRiqi = (RelativeLayout) view.findViewById(R.id.rl_riqi);
        mTvZhuangtai = (TextView) view.findViewById(R.id.tv_zhuangtai);
        mRlZhuangtai = (RelativeLayout) view.findViewById(R.id.rl_zhuangtai);
        mTvDiqu = (TextView) view.findViewById(R.id.tv_diqu);
        mRlDiqu = (RelativeLayout) view.findViewById(R.id.rl_diqu);
        mTvSuihao = (TextView) view.findViewById(R.id.tv_suihao);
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

        // The adapter must be created first because the background task's onPostExecute writes
        // straight into comAdapter.
        initDataAdapter();
        showGongsiData();
    }

    private void initDataAdapter() {
        // Reused if it already exists; only the list view is pointed at it again.
        if (comAdapter == null) {
            comAdapter = new CompanyAapter(getActivity());
        }
        mLvZiding.setAdapter(comAdapter);
    }

    /**
     * 显示公司数据
     */
    private void showGongsiData() {

        // mLvZiding is null until findIDs has run, and mData is null until data has been supplied.
        // Either case skips rendering for now.
        if (mLvZiding == null) return;
        if (mData == null) return;


        bindData();


    }

    private void bindData() {

        // A null or empty field map leaves the adapter's current rows untouched.
        if (comMap == null || comMap.entrySet().size() == 0) return;

        // Copied into a final local so the background thread keeps reading this model even if
        // mData is replaced while the task runs.
        final CustomerModel model = mData;

        new AsyncTask<String, Void, List<CustomerDetailRankSM>>() {

            @Override
            protected List<CustomerDetailRankSM> doInBackground(String... strings) {
                Set<Map.Entry<String, String>> set = comMap.entrySet();
                List<CustomerDetailRankSM> ls = new ArrayList<CustomerDetailRankSM>();

                // 按字段名反射读取客户模型中与公司字段表对应的值
                Field[] fields = model.getClass().getDeclaredFields();
                // Every map entry is compared with every declared field, so the rows follow the
                // map's iteration order, not the field order.
                for (Map.Entry<String, String> entry : set) {
                    for (int i = 0; i < fields.length; i++) {
                        Field f = fields[i];

                        try {
                            String name = f.getName();
                            // The original accessibility flag is saved here and restored after the
                            // value has been read.
                            boolean bo = f.isAccessible();
                            f.setAccessible(true);
                            Object m = f.get(model);
                            // The && short-circuits, so the String cast is reached only for a
                            // field whose name matches the key. Null or empty values add no row.
                            if (entry.getKey().equals(name) && !TextUtils.isEmpty((String) m)) {
                                ls.add(new CustomerDetailRankSM(entry.getKey(), entry.getValue(), (String) m));
                            }
                            f.setAccessible(bo);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // customValues is expected to be a JSON array of CustomFieldValue objects.
                if (!TextUtils.isEmpty(model.getCustomValues())) {
                    try {

                        List<CustomFieldValue> ms = new Gson().fromJson(model.getCustomValues(), new TypeToken<List<CustomFieldValue>>() {
                        }.getType());
                        if (ms != null && ms.size() > 0) {
                            for (CustomFieldValue sm : ms) {
                                // A custom field is kept only when its value list is non-empty and
                                // its type is exactly "1".
                                if (sm.getV() != null && sm.getV().size() > 0 && !TextUtils.isEmpty(sm.getType()) && sm.getType().equals("1")) {
                                    // The list's toString is stripped of brackets. For example,
                                    // values a and b give "[a, b]", which becomes "a, b". Any
                                    // brackets inside the values are removed as well.
                                    String va = sm.getV().toString().replace("[", "").replace("]", "");
                                    ls.add(new CustomerDetailRankSM(sm.getFn(), va));
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                return ls;
            }

            @Override
            protected void onPostExecute(List<CustomerDetailRankSM> cusSMSLists) {
                // Runs on the main thread and replaces the adapter's rows with the newly built
                // list.
                comAdapter.setCusSMSLists(cusSMSLists);
            }
        }.execute();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10016 with RESULT_OK is handled, and the returned "model" extra
        // replaces mData.
        if (requestCode == 10016 && resultCode == Activity.RESULT_OK) {
            mData = (CustomerModel) data.getSerializableExtra("model");
            // A missing extra leaves mData null and skips the rebuild.
            if (mData == null) return;
            bindData();
        }
    }
}

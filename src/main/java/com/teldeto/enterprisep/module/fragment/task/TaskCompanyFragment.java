/*
 * Shows a company record passed in through the fragment arguments and lets the user call it, open
 * its location in a map app, or open an online report. setContentView reads the arguments, findIDs
 * binds the views, and initData fills every row from the model, hiding each row whose value is
 * empty. When clue_flag is empty, initData also re-fetches the customer details by id and rebinds
 * them, replacing mData. Separately, a score request sets the star images, shows or hides the
 * score block and the "more" row, and builds the report URL that the "more" row opens. Click
 * handlers always read the current mData, so after a refresh they use the refreshed record.
 */
package com.teldeto.enterprisep.module.fragment.task;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseFragment;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.OpenMapUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.bean.CustomFieldValue;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.CustomerValuesModel;
import com.teldeto.enterprisep.model.bean.ScoreModel;
import com.teldeto.enterprisep.model.response.CustomerDetailsResponse;
import com.teldeto.enterprisep.module.adapter.ZdyAdapter;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.yingyong.salesvoice.activity.U_VoiceH5Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TaskCompanyFragment extends BaseFragment {
    /**
     * Each rl_ row is paired with the tv_ of the same suffix; bindData shows a row only when its
     * value is non-empty.
     */
    private RelativeLayout rl_company,rl_address,rl_person,rl_capital,rl_scale,rl_nature,rl_type,rl_sorts,rl_products,rl_scope,rl_telephone,rl_fax;
    private TextView tv_company,tv_address,tv_person,tv_capital,tv_scale,tv_nature,tv_type,tv_sorts,tv_products,tv_scope,tv_telephone,tv_fax,tv_address2;
    private SwipeRefreshLayout sr_company_details;
    /**
     * Starts as the model from the arguments and is replaced by the detail response on a
     * successful refresh; the phone and map handlers read whichever is current.
     */
    private CustomerModel mData;
    /**
     * Read from the "type" argument with default 0; bindData only checks for 3, which hides the
     * phone icon.
     */
    private int type;
    /**
     * A non-empty clue_flag skips the detail refresh and closes the host activity after a call.
     * url stays null until initScore builds it, so the "more" row does nothing before the score
     * response arrives.
     */
    private String clue_flag,url;
    private ImageView iv_phone,iv_dizhi;
    private RelativeLayout rl_address2,rl_more;
    private LinearLayout ll_score_container,ll_pingfen;
    private ImageView iv_score,iv_pipei,iv_huoyue,iv_youxiao;
    private VerScroListView zdy_lv;
    /**
     * Taken from the "finish_class" argument and written to the cache just before a call; it is
     * null when the argument is absent.
     */
    private String mFInishClass;
    @Override
    public int setContentView() {
        // Runs before the layout is inflated, so every field used later is ready; it requires an
        // arguments bundle, because a null getArguments() would throw here.
        mData = getArguments().getParcelable("data");
        type = getArguments().getInt("type",0);
        clue_flag = getArguments().getString("clue_flag");
        mFInishClass = getArguments().getString("finish_class");
        return R.layout.fragment_task_company_details;
    }

    @Override
    protected void findIDs(View view) {
        sr_company_details = (SwipeRefreshLayout) view.findViewById(R.id.sr_company_details);
        rl_company = (RelativeLayout) view.findViewById(R.id.rl_company);
        rl_address = (RelativeLayout) view.findViewById(R.id.rl_address);
        rl_person = (RelativeLayout) view.findViewById(R.id.rl_person);
        rl_capital = (RelativeLayout) view.findViewById(R.id.rl_capital);
        rl_scale = (RelativeLayout) view.findViewById(R.id.rl_scale);
        rl_nature = (RelativeLayout) view.findViewById(R.id.rl_nature);
        rl_type = (RelativeLayout) view.findViewById(R.id.rl_type);
        rl_sorts = (RelativeLayout) view.findViewById(R.id.rl_sorts);
        rl_products = (RelativeLayout) view.findViewById(R.id.rl_products);
        rl_scope = (RelativeLayout) view.findViewById(R.id.rl_scope);
        rl_telephone = (RelativeLayout) view.findViewById(R.id.rl_telephone);
        rl_fax = (RelativeLayout) view.findViewById(R.id.rl_fax);
        tv_company = (TextView) view.findViewById(R.id.tv_company);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_person = (TextView) view.findViewById(R.id.tv_person);
        tv_capital = (TextView) view.findViewById(R.id.tv_capital);
        tv_scale = (TextView) view.findViewById(R.id.tv_scale);
        tv_nature = (TextView) view.findViewById(R.id.tv_nature);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_sorts = (TextView) view.findViewById(R.id.tv_sorts);
        tv_products = (TextView) view.findViewById(R.id.tv_products);
        tv_scope = (TextView) view.findViewById(R.id.tv_scope);
        tv_telephone = (TextView) view.findViewById(R.id.tv_telephone);
        tv_fax = (TextView) view.findViewById(R.id.tv_fax);
        rl_address2 = (RelativeLayout) view.findViewById(R.id.rl_address2);
        tv_address2 = (TextView) view.findViewById(R.id.tv_address2);
        iv_phone = (ImageView) view.findViewById(R.id.iv_phone);
        rl_more = (RelativeLayout) view.findViewById(R.id.rl_more);
        // Reads url at click time, not when the listener is set, so it uses whatever initScore
        // last assigned; jump2ReportH5 ignores an empty value.
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2ReportH5(url);
            }
        });
        ll_score_container = (LinearLayout) view.findViewById(R.id.ll_score_container);
        iv_score = (ImageView) view.findViewById(R.id.iv_score);
        iv_pipei = (ImageView) view.findViewById(R.id.iv_pipei);
        iv_huoyue = (ImageView) view.findViewById(R.id.iv_huoyue);
        iv_youxiao = (ImageView) view.findViewById(R.id.iv_youxiao);
        iv_dizhi = (ImageView) view.findViewById(R.id.iv_dizhi);
        zdy_lv = (VerScroListView) view.findViewById(R.id.zdy_lv);
    }

    @Override
    public void initData() {
        // This disables the swipe gesture; the first detail fetch is started in code by the
        // runnable posted in initSwipRefresh, not by the user pulling.
        sr_company_details.setEnabled(false);
        // The argument model is shown at once so the screen is filled while requests run; a null
        // mData would throw inside bindData.
        bindData(mData);
        // The detail refresh runs only when no clue_flag was passed.
        if (TextUtils.isEmpty(clue_flag)){
            initSwipRefresh();
        }
        // The score request always runs, using the phone and company of the argument model,
        // because it starts before any refresh can replace mData.
        getCompanyScore();
    }

    /**
     * 获取公司评分
     */
    private void getCompanyScore() {
        Map<String,String> params=new HashMap<>();
        params.put("phone",mData.getCellPhone());
        params.put("company",mData.getCompany());
        // The GET goes to the company score endpoint; only onSuccess with a parsable body reaches
        // initScore.
        IRequest.get(getActivity(), RequestPathConfig.GETCOMPANYSCORE, params,true).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                ScoreModel scoreModel= GsonUtils.object(response,ScoreModel.class);
                // Only code "10000" counts as success; any other code or an unparsable body is
                // dropped silently, so the score block keeps its layout defaults and url stays
                // unset.
                if (scoreModel != null && "10000".equals(scoreModel.getCode())){
                    initScore(scoreModel.getData());
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Only network failures show a toast; server-side rejections do not.
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    /**
     * The parameter shadows the mData field, so inside this method mData is the score data, not
     * the customer model.
     */
    private void initScore(ScoreModel.DataBean mData) {
        if (mData!=null){
            // A null field list returns before url is built, so the "more" row stays inert.
            if (mData.getOtherShowFields() == null ) return;
            boolean scoreHidden = false;
            for (ScoreModel.DataBean.OtherShowFieldsBean item : mData.getOtherShowFields()
                 ) {
                if (item.getFieldCode() != null &&  item.getFieldCode().equals("comScore")){
                    if (item.getIsShow() == 1){
                        ll_score_container.setVisibility(View.VISIBLE);
                    }else{
                        ll_score_container.setVisibility(View.GONE);
                        scoreHidden = true;
                    }
                }
                if (item.getFieldCode() != null && item.getFieldCode().equals("companyReport") ){
                    if (item.getIsShow() == 1){
                        rl_more.setVisibility(View.VISIBLE);
                    }else{
                        rl_more.setVisibility(View.GONE);
                    }
                }
            }
            //拼接url地址
            url = "/companyReport/view/index.html?comId="+ mData.getId() +"&userId=" + userid + "&token=" + token;
            // When no comScore entry exists, the score block is forced visible.
            if (!scoreHidden) ll_score_container.setVisibility(View.VISIBLE);
            // Values 1 to 5 pick the matching star image; 0, negatives and anything above 5 match
            // no branch and leave the current image unchanged.
            int huoyue_score=mData.getA();
            if (huoyue_score>0){
                if (huoyue_score==1){
                    iv_huoyue.setImageResource(R.mipmap.star_one);
                }else if (huoyue_score==2){
                    iv_huoyue.setImageResource(R.mipmap.star_two);
                }else if (huoyue_score==3){
                    iv_huoyue.setImageResource(R.mipmap.star_three);
                }else if (huoyue_score==4){
                    iv_huoyue.setImageResource(R.mipmap.star_four);
                }else if (huoyue_score==5){
                    iv_huoyue.setImageResource(R.mipmap.star_five);
                }
            }
            int pipei_score=mData.getM();
            if (pipei_score>0){
                if (pipei_score==1){
                    iv_pipei.setImageResource(R.mipmap.star_one);
                }else if (pipei_score==2){
                    iv_pipei.setImageResource(R.mipmap.star_two);
                }else if (pipei_score==3){
                    iv_pipei.setImageResource(R.mipmap.star_three);
                }else if (pipei_score==4){
                    iv_pipei.setImageResource(R.mipmap.star_four);
                }else if (pipei_score==5){
                    iv_pipei.setImageResource(R.mipmap.star_five);
                }
            }
            // These two values have no >0 guard, but the effect is the same: only 1 to 5 change an
            // image.
            int zonghe_score=mData.getZ();
            int youxiao_score=mData.getV();

            if (zonghe_score==1){
                iv_score.setImageResource(R.mipmap.star_one);
            }else if (zonghe_score==2){
                iv_score.setImageResource(R.mipmap.star_two);
            }else if (zonghe_score==3){
                iv_score.setImageResource(R.mipmap.star_three);
            }else if (zonghe_score==4){
                iv_score.setImageResource(R.mipmap.star_four);
            }else if (zonghe_score==5){
                iv_score.setImageResource(R.mipmap.star_five);
            }
            if (youxiao_score==1){
                iv_youxiao.setImageResource(R.mipmap.star_one);
            }else if (youxiao_score==2){
                iv_youxiao.setImageResource(R.mipmap.star_two);
            }else if (youxiao_score==3){
                iv_youxiao.setImageResource(R.mipmap.star_three);
            }else if (youxiao_score==4){
                iv_youxiao.setImageResource(R.mipmap.star_four);
            }else if (youxiao_score==5){
                iv_youxiao.setImageResource(R.mipmap.star_five);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 跳转到H5 报告页面
     */
    private void jump2ReportH5(String url){
        // The check covers both the null url before the score response and an empty one.
        if (TextUtils.isEmpty(url)){
            return;
        }
        Bundle bundle = new Bundle();
        // The relative report path gets the host from GreenDaoUtils.getHttpUrl() plus the
        // "/teldetoCellPhone" segment, and is passed under the "fileUrl" key.
        bundle.putString("fileUrl", GreenDaoUtils.getHttpUrl() + "/teldetoCellPhone" + url);
        // The H5 activity starts with request code 0.
        UIAppManager.start(this, U_VoiceH5Activity.class,bundle,0);
    }
    private void initSwipRefresh() {
        sr_company_details.post(new Runnable() {
            @Override
            public void run() {
                // The runnable is posted so the spinner is set after the layout has been attached
                // and measured. The spinner is switched on after the id check, and
                // getCustomerDetails' callbacks turn it off.
                if (null == mData || TextUtils.isEmpty(mData.getId())) return;
                sr_company_details.setRefreshing(true);
                getCustomerDetails();
            }
        });
        // The listener repeats the id check because without an id getCustomerDetails would send no
        // customerId; it fires only when the gesture is enabled.
        sr_company_details.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mData==null || TextUtils.isEmpty(mData.getId()))return;
                sr_company_details.setRefreshing(true);
                // 获取详情
                getCustomerDetails();

            }
        });
    }

    /**
     * The parameter shadows the field; callers pass either the argument model or the refreshed
     * data after assigning it to the field.
     */
    private void bindData(CustomerModel mData) {
        // INVISIBLE keeps the icon's space in the layout. No branch makes it visible again on a
        // later bind.
        if (type==3){
            iv_phone.setVisibility(View.INVISIBLE);
        }
        //公司名称
        if (!TextUtils.isEmpty(mData.getCompany())){
            rl_company.setVisibility(View.VISIBLE);
            tv_company.setText(mData.getCompany());
        }else{
            rl_company.setVisibility(View.GONE);
            tv_company.setText("");
        }
        //公司地址
        if (!TextUtils.isEmpty(mData.getComAdress())){
            // The address is shown only in the second address row; the first row is GONE in both
            // branches.
            rl_address.setVisibility(View.GONE);
            tv_address.setText(mData.getComAdress());
            rl_address2.setVisibility(View.VISIBLE);
            tv_address2.setText(mData.getComAdress());
        }else{
            rl_address.setVisibility(View.GONE);
            tv_address.setText("");
            rl_address2.setVisibility(View.GONE);
            tv_address2.setText("");
        }
        //法定代表人
        if (!TextUtils.isEmpty(mData.getOperName())){
            rl_person.setVisibility(View.VISIBLE);
            tv_person.setText(mData.getOperName());
        }else{
            rl_person.setVisibility(View.GONE);
            tv_person.setText("");
        }

        //注册资本
        if (!TextUtils.isEmpty(mData.getRegistCapi())){
            rl_capital.setVisibility(View.VISIBLE);
            tv_capital.setText(mData.getRegistCapi());
        }else{
            rl_capital.setVisibility(View.GONE);
            tv_capital.setText("");
        }
        //公司规模
        if (!TextUtils.isEmpty(mData.getEmployeesNum())){
            rl_scale.setVisibility(View.VISIBLE);
            tv_scale.setText(mData.getEmployeesNum());
        }else{
            rl_scale.setVisibility(View.GONE);
            tv_scale.setText("");
        }
        //企业性质
        if (!TextUtils.isEmpty(mData.getEconKind())){
            rl_nature.setVisibility(View.VISIBLE);
            tv_nature.setText(mData.getEconKind());
        }else{
            rl_nature.setVisibility(View.GONE);
            tv_nature.setText("");
        }
        //公司类型
        if (!TextUtils.isEmpty(mData.getComType())){
            rl_type.setVisibility(View.VISIBLE);
            tv_type.setText(mData.getComType());
        }else{
            rl_type.setVisibility(View.GONE);
            tv_type.setText("");
        }
        //所属行业
        if (!TextUtils.isEmpty(mData.getIndustry())){
            rl_sorts.setVisibility(View.VISIBLE);
            tv_sorts.setText(mData.getIndustry());
        }else{
            rl_sorts.setVisibility(View.GONE);
            tv_sorts.setText("");
        }
        //主要产品
        if (!TextUtils.isEmpty(mData.getMainProduce())){
            rl_products.setVisibility(View.VISIBLE);
            tv_products.setText(mData.getMainProduce());
        }else{
            rl_products.setVisibility(View.GONE);
            tv_products.setText("");
        }
        //主要产品
        if (!TextUtils.isEmpty(mData.getMainProduce())){
            rl_products.setVisibility(View.VISIBLE);
            tv_products.setText(mData.getMainProduce());
        }else{
            rl_products.setVisibility(View.GONE);
            tv_products.setText("");
        }
        //经营范围
        if (!TextUtils.isEmpty(mData.getScope())){
            rl_scope.setVisibility(View.VISIBLE);
            tv_scope.setText(mData.getScope());
        }else{
            rl_scope.setVisibility(View.GONE);
            tv_scope.setText("");
        }
        //联系电话
        if (!TextUtils.isEmpty(mData.getTelephone())){
            rl_telephone.setVisibility(View.VISIBLE);
            tv_telephone.setText(mData.getTelephone());
        }else{
            rl_telephone.setVisibility(View.GONE);
            tv_telephone.setText("");
        }
        //传真
        if (!TextUtils.isEmpty(mData.getFax())){
            rl_fax.setVisibility(View.VISIBLE);
            tv_fax.setText(mData.getFax());
        }else{
            rl_fax.setVisibility(View.GONE);
            tv_fax.setText("");
        }
        // When getCustomValues() is empty, zdy_lv is hidden. Malformed JSON makes Gson throw out
        // of bindData.
        if (!TextUtils.isEmpty(mData.getCustomValues())){
            Gson gson = new Gson();
            List<CustomFieldValue> mDatas = gson.fromJson(mData.getCustomValues(),new TypeToken<List<CustomFieldValue>>(){}.getType());
            // A parse result of null or an empty list hides the list, the same as an empty string.
            if (Objects.nonNull(mDatas) && mDatas.size() > 0 ){
                List<CustomerValuesModel> mList = new ArrayList<>();
                for (CustomFieldValue item : mDatas
                        ) {
                    // Only entries with a non-empty v list and type "1" become rows. For example,
                    // entries typed "1", "2" and "1", where the last has an empty v, yield one
                    // row. If every entry is filtered out, the list still becomes visible, with an
                    // empty adapter.
                    if (item.getV() != null  && item.getV().size() > 0 && !TextUtils.isEmpty(item.getType()) && item.getType().equals("1")){
                        CustomerValuesModel mValues = new CustomerValuesModel();
                        mValues.setFn(item.getFn());
                        // The id is concatenated with "" so the model gets it as a String.
                        mValues.setId(item.getId()+ "");
                        mValues.setT(item.getT());
                        mValues.setV(item.getV());
                        mList.add(mValues);
                    }
                }
                ZdyAdapter zdyAdapter = new ZdyAdapter(mList,getActivity());
                zdy_lv.setAdapter(zdyAdapter);
                zdy_lv.setVisibility(View.VISIBLE);
            }else{
                zdy_lv.setVisibility(View.GONE);
            }
        }else{
            zdy_lv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Both icons route to this fragment's onClick, which dispatches on the view id.
        iv_dizhi.setOnClickListener(this);
        iv_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_phone:
                // The finish class is cached under this key before the call is placed.
                SPUtils.putCache(YunApp.mContext,"class_pcallresult_finish_to",mFInishClass);
                // The call uses getTelephone(), while the score request sent getCellPhone() as its
                // phone parameter.
                CallUtils.callWithPhone(getActivity(), mData.getTelephone(), mData.getCustomerName());
                // Only in clue mode does the host activity close after starting the call.
                if (!TextUtils.isEmpty(clue_flag) && getActivity() != null){
                    getActivity().finish();
                }
                break;
            case R.id.iv_dizhi:
                showMapList();
                break;
        }
    }
    private void showMapList(){
        String[] arrays = {"百度地图", "高德地图"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 3);
        builder.setTitle("请选择地图方式");
        builder.setItems(arrays, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The index matches the array order: 0 opens Baidu and 1 opens Gaode, each with
                // the record's clue latitude, longitude and company name.
                if (which == 0) {
                    OpenMapUtils.openBaiduMap(getActivity(),mData.getClueLatitude(),mData.getClueLongitude(),mData.getCompany());
                } else if (which==1){
                    OpenMapUtils.openGaodeMap(getActivity(),mData.getClueLatitude(),mData.getClueLongitude(),mData.getCompany());
                }
                dialog.dismiss();
            }
        });
        // The positive button only closes the dialog, without opening any map.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 获取客户详情
     */
    private void getCustomerDetails() {
        // The guard protects direct callers; both refresh paths already check mData and its id.
        if (mData == null) return;
        Map<String,String> params = new HashMap<>();
        params.put("userId",userid);
        // customerId is the id of the current mData, so a refresh after a refresh asks for the
        // same record.
        params.put("customerId",mData.getId());
        IRequest.post(getActivity(), RequestPathConfig.G_CUSTOMER_DETAILS, params).execute1(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                // The spinner is stopped before parsing, so it stops even when the body cannot be
                // parsed or the code is rejected.
                sr_company_details.setRefreshing(false);
                CustomerDetailsResponse detailsResponse = GsonUtils.object(response, CustomerDetailsResponse.class);
                // Success requires code "10000" and non-null data. The field is replaced before
                // binding so later clicks use the new record, but the score and url are not
                // requested again.
                if (detailsResponse != null && !TextUtils.isEmpty(detailsResponse.getCode()) && detailsResponse.getCode().equals("10000")){
                    if (detailsResponse.getData() != null){
                        mData = detailsResponse.getData();
                        bindData(detailsResponse.getData());
                    }
                }else if (detailsResponse != null && !TextUtils.isEmpty(detailsResponse.getMessage())){
                    MSToast.show(getActivity(),detailsResponse.getMessage());
                }

            }

            @Override
            public void onError(String errorMsg) {
                // Network failure stops the spinner and shows the same centered toast as the score
                // request.
                sr_company_details.setRefreshing(false);
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner when the fragment pauses; a response that arrives afterwards still
        // stops it again and rebinds.
        sr_company_details.setRefreshing(false);
    }


}

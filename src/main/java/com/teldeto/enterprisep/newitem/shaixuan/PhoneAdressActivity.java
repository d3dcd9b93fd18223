/*
 * Picks a province and then one of its cities as a phone number's home location and returns the
 * pick to the caller. setContentView reads any earlier pid and cid from the intent. initData loads
 * province and city data from the server, caching the body, or from that cached body when offline.
 * getdataProvinces lists the provinces and, when pid matches one, replays a province tap so the
 * earlier city is selected again. A province tap filters citiesList into the city list, a city tap
 * records the city, and the right button returns both ids and names with result code 1305.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.networklibs.utils.NetworkUtils;
import com.teldeto.enterprisep.newitem.base.BaseImmerBarActivity;
import com.teldeto.enterprisep.newitem.shaixuan.adapter.PAdressAdapter;
import com.teldeto.enterprisep.newitem.shaixuan.adapter.PAdressCityAdapter;
import com.teldeto.enterprisep.newitem.shaixuan.bean.AllProvinces;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：  号码归属地
 */
public class PhoneAdressActivity extends BaseImmerBarActivity  implements View.OnClickListener, PAdressAdapter.CallBack, PAdressCityAdapter.CallBack {
    private ImageView mIvLeft;
    private LLMediumTextView mTvTitle;
    private LLMediumTextView mTvRight;
    private RecyclerView mLvPro;
    private RecyclerView mLvCity;
    private TextView mAddressCity;
    private TextView mAddressProvinces;
    List<AllProvinces.Provinces> provincesList;
    List<AllProvinces.Cities> citiesList;
    List<AllProvinces.Cities> citiesListCopy;
    AllProvinces.Provinces provinces;
    AllProvinces.Cities citiesItem;
    private PAdressAdapter pAdressAdapter;
    private PAdressCityAdapter pAdressCityAdapter;
    private LinearLayout mAddressCityLin;
    private LinearLayout mAddressProvincesLin;
    /**
     * The current selection, sent back by onClick; the ids stay 0 and the names null until
     * something is picked.
     */
    private int ProvincesId;
    private String ProvincesName;
    private int CitiesId;
    private String CitiesName;
    /**
     * Earlier province and city ids from the caller, compared as strings with ""+getId(); empty
     * means nothing to preselect.
     */
    String pid ="";
    String cid  = "";
    @Override
    protected int setContentView() {
        // cid is read only when a pid extra is present.
        if(getIntent().getStringExtra("pid") != null){
            pid = getIntent().getStringExtra("pid");
            cid = getIntent().getStringExtra("cid");
            Log.d("=pid=2=",""+pid+"==="+cid);
        }

        return R.layout.activity_phone_adress;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setImageResource(R.mipmap.daohang_guanbi);//返回
        mIvLeft.setOnClickListener(this);
        mTvRight = (LLMediumTextView) findViewById(R.id.tv_right);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(getResources().getColor(R.color.sell_blue));
        mTvRight.setOnClickListener(this);
        mTvTitle = (LLMediumTextView) findViewById(R.id.tv_title);
        mLvPro = (RecyclerView) findViewById(R.id.lv_pro);
        mLvCity = (RecyclerView) findViewById(R.id.lv_city);
        mAddressCity = (TextView) findViewById(R.id.address_city);
        mAddressProvinces = (TextView) findViewById(R.id.address_provinces);
        mAddressCityLin = (LinearLayout) findViewById(R.id.address_city_lin);
        mAddressProvincesLin = (LinearLayout) findViewById(R.id.address_provinces_lin);
        mAddressProvincesLin.setOnClickListener(this);
        mAddressCityLin.setOnClickListener(this);
        setAdapter();
    }

    private void setAdapter() {
        pAdressAdapter = new PAdressAdapter(null, this,this);
        mLvPro.setLayoutManager(new LinearLayoutManager(this));
        mLvPro.setAdapter(pAdressAdapter);


        pAdressCityAdapter = new PAdressCityAdapter(null, this,this);
        mLvCity.setLayoutManager(new LinearLayoutManager(this));
        mLvCity.setAdapter(pAdressCityAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("号码归属地");//标题
        mTvRight.setText("确定");//右上角按钮
        // With a network the data is requested; otherwise the body saved by an earlier successful
        // request is parsed instead.
        if(NetworkUtils.isAvailable()){
            getPhoneAdress();
        }else{
            AllProvinces allProvinces = GsonUtils.object(CacheManager.getPAdress(),AllProvinces.class);
            if(allProvinces.getCode().equals("10000")){
                if(allProvinces.getData() != null){
                    getdataProvinces(allProvinces.getData().getAllProvince(),allProvinces.getData().getAllCity());
                }else{
                    MSToast.showCenter("没有数据");
                }
            }
        }
    }

    private void getPhoneAdress() {
        HashMap<String,String> map = new HashMap<>();
        IRequest.post(this, RequestPathConfig.ALLPROVINCEANCITY,map).execute(new RequestListener() {
            @Override
            public void onSuccess(String body) {
                AllProvinces allProvinces = GsonUtils.object(body,AllProvinces.class);
                if(allProvinces.getCode().equals("10000")){
                    // The body is cached only for code "10000", before the null-data check, so the
                    // offline path can read it later.
                    CacheManager.savePAdress(body);
                    if(allProvinces.getData() != null){
                        getdataProvinces(allProvinces.getData().getAllProvince(),allProvinces.getData().getAllCity());
                    }else{
                        MSToast.showCenter("没有数据");
                    }
                }
            }

            @Override
            public void onError(String error) {
                MSToast.showCenter("您的网络好像不太给力,<br>请稍后再试！");
            }
        });
    }

    private void getdataProvinces(List<AllProvinces.Provinces> allProvince, List<AllProvinces.Cities> allCity) {
        // The first province whose id string equals pid is marked checked and kept in provinces
        // for the replay below.
        if(!TextUtils.isEmpty(pid)){
            //默认选中
            for(AllProvinces.Provinces p : allProvince){
                if(pid.equals(""+p.getId())){
                    p.setCheck(true);
                    provinces = p;
                    break;
                }
            }
        }
        provincesList = allProvince;
        citiesList = allCity;
        pAdressAdapter.setData(allProvince);
        //获取到以前的数据进行显示
        if(provinces != null && !TextUtils.isEmpty(pid)){
            // The "nomal" type tells ItemProvinceClicked to reselect the saved city instead of
            // clearing the city choice; the position argument is not read there.
            ItemProvinceClicked(provinces,0,"nomal");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.tv_right:  //确定
                // The extras carry whatever is selected now; after a province tap that was not a
                // replay, with no city picked, CitiesId is 0 and CitiesName is "".
                Intent intent = new Intent();
                intent.putExtra("ProvincesId",ProvincesId);
                intent.putExtra("CitiesId",CitiesId);
                intent.putExtra("ProvincesName",ProvincesName);
                intent.putExtra("CitiesName",CitiesName);
                setResult(1305, intent);
                finish();
                break;

            // Returns to the province list and clears cid, so a later province filter no longer
            // marks the earlier city.
            case R.id.address_provinces_lin://选择省
                mLvPro.setVisibility(View.VISIBLE);
                mLvCity.setVisibility(View.GONE);
                mAddressCityLin.setVisibility(View.GONE);
                mAddressCity.setText("选择市");
                mAddressCity.setTextColor(getResources().getColor(R.color.transparent_black_40));
                //清除Id
                cid = "";
                break;


        }
    }

    @Override
    public void ItemProvinceClicked(AllProvinces.Provinces provinces, int postion, String typeis) {
        mLvPro.setVisibility(View.GONE);
        mLvCity.setVisibility(View.VISIBLE);
        mAddressCityLin.setVisibility(View.VISIBLE);
        ProvincesId = provinces.getId();
        ProvincesName = provinces.getProvinceName();
        mAddressProvinces.setText(ProvincesName);
        mAddressProvinces.setTextColor(getResources().getColor(R.color.sell_blue));
        citiesListCopy = new ArrayList<>();
        citiesListCopy.clear();
        // Only cities whose provinceId equals the chosen id are listed. For example, with
        // ProvincesId 3 only cities with getProvinceId() 3 appear, and the one whose id string
        // equals cid is marked checked and kept as citiesItem.
        for(AllProvinces.Cities cities : citiesList){
            if(ProvincesId == cities.getProvinceId()){

                if((""+cities.getId()).equals(cid)){
                    cities.setCheck(true);
                    citiesItem = cities;
                }
                citiesListCopy.add(cities);
            }
        }
        pAdressCityAdapter.setData(citiesListCopy);
        // A "nomal" replay goes on to select the saved city (position -1). Any other type clears
        // the city choice, so a new province never carries the old city.
        if(typeis.equals("nomal")){
            if(citiesItem != null && !TextUtils.isEmpty(cid)){
                ItemCityClicked(citiesItem,-1);
            }
        }else{
            CitiesName = "";
            CitiesId  = 0;
        }

    }

    @Override
    public void ItemCityClicked(AllProvinces.Cities cities, int postion) {
        // Records the city and shows it in the header; the city list stays visible, so another
        // city can still be tapped.
        CitiesName = cities.getCityName();
        CitiesId = cities.getId();
        mAddressCity.setText(CitiesName);
        mAddressCity.setTextColor(getResources().getColor(R.color.sell_blue));
    }
}

/*
 * Shows a menu screen with three actions: open the industry search, open the range search, or pick
 * a city from CityListActivity and hand it back to whatever started this screen. The city label
 * comes from the cached city_list_current_city value; if that is empty, it is cut from
 * YunApp.yonghuweizhi.
 */
package com.teldeto.enterprisep.module.main.oldfind;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.base.BaseActivity;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.TitleBarListener;
import com.teldeto.enterprisep.common.widget.TitleBarUI;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

public class MoreActivity extends BaseActivity {

    private TitleBarUI titleBar;
    private RelativeLayout rl_industry;
    private RelativeLayout rl_range;
    private RelativeLayout rl_switch_city;
    private TextView tv_city;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_clue_more);
    }

    @Override
    protected void findIDs() {
        titleBar = (TitleBarUI) findViewById(R.id.tb_titlebar);
        rl_industry=(RelativeLayout)findViewById(R.id.rl_industry);
        rl_range=(RelativeLayout)findViewById(R.id.rl_range);
        rl_switch_city=(RelativeLayout)findViewById(R.id.rl_switch_city);
        tv_city=(TextView)findViewById(R.id.tv_city);
    }

    @Override
    protected void initData() {
        titleBar.setLeftImageResources(R.mipmap.fanhui_black);
        titleBar.setZhongjianText("更多");

        String city_name = SPUtils.getCache(this,"city_list_current_city","");
        if(TextUtils.isEmpty(city_name)){
            if(!TextUtils.isEmpty(YunApp.yonghuweizhi)){
                // Keeps the text up to and including the last 市, so an address written as
                // province, city, district is cut right after the city. When no 市 is present,
                // lastIndexOf gives -1, the end index becomes 0, and the label is an empty string.
                city_name = YunApp.yonghuweizhi.substring(0,YunApp.yonghuweizhi.lastIndexOf("市")+1);
            }
        }

        tv_city.setText(city_name);
    }

    @Override
    protected void setListener() {
        rl_industry.setOnClickListener(this);
        rl_range.setOnClickListener(this);
        rl_switch_city.setOnClickListener(this);

        titleBar.setListener(new TitleBarListener() {
            @Override
            public void zuobian() {
                finish();
            }

            @Override
            public void zhongjian() {

            }

            @Override
            public void youbian() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.rl_industry) {
            // The industry and range searches are started without asking for a result back to this
            // screen.
            UIAppManager.start(this,IndustryOldSearchActivity.class,0);
        } else if (id == R.id.rl_range) {
            UIAppManager.start(this,RangeOldActivity.class,0);
        } else if (id == R.id.rl_switch_city) {
            intent = new Intent(this,CityListActivity.class);
            // Request code 1205 must match the check in onActivityResult, which is the only place
            // the chosen city is handled.
            startActivityForResult(intent,1205);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing coordinates default to 0. An empty or absent city leaves this screen open with
        // its label unchanged. A non-empty city is relayed with RESULT_OK and the screen closes.
        if(requestCode == 1205 && resultCode == RESULT_OK){
            String city =data.getStringExtra("city");
            double longitude = data.getDoubleExtra("longitude",0);
            double latitude = data.getDoubleExtra("latitude",0);

            if(!TextUtils.isEmpty(city)){
                Intent intent= new Intent();
                intent.putExtra("longitude",longitude);
                intent.putExtra("latitude",latitude);
                intent.putExtra("city",city);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
}

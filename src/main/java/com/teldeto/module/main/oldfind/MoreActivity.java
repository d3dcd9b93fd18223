/*
 * Menu screen that opens the industry search, the range search or a city picker, and shows the
 * current city. The city comes from the cached value, or else from the user's location string. A
 * city chosen in CityListActivity is handed back, with its coordinates, to whoever started this
 * screen, which then closes.
 */
package com.teldeto.module.main.oldfind;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.newitem.tools.UIAppManager;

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
		rl_industry = (RelativeLayout) findViewById(R.id.rl_industry);
		rl_range = (RelativeLayout) findViewById(R.id.rl_range);
		rl_switch_city = (RelativeLayout) findViewById(R.id.rl_switch_city);
		tv_city = (TextView) findViewById(R.id.tv_city);
	}

	@Override
	protected void initData() {
		titleBar.setLeftImageResources(R.mipmap.fanhui_anniu);
		titleBar.setZhongjianText("更多");
		// Reads the city stored under the "city_list_current_city" key, with "" when none is
		// cached.
		String city = (String) SPUtils.getCache(MoreActivity.this, "city_list_current_city", "");
		if (TextUtils.isEmpty(city)) {
			if (!TextUtils.isEmpty(YunApp.yonghuweizhi)) {
				// Cuts the string after the last "市", keeping it, so "A市B区" gives "A市"; if there
				// is no "市", lastIndexOf returns -1 and the result is empty.
				city = YunApp.yonghuweizhi.substring(0, YunApp.yonghuweizhi.lastIndexOf("市") + 1);
			}
		}	
		tv_city.setText(city);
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
		int id = v.getId();
		if (id == R.id.rl_industry) {// 行业搜索
			UIAppManager.start(this, IndustryOldSearchActivity.class, 0);
		} else if (id == R.id.rl_range) {// 范围搜索
			UIAppManager.start(this, RangeOldActivity.class, 0);
		} else if (id == R.id.rl_switch_city) {//切换城市 
			Intent intent = new Intent(MoreActivity.this, CityListActivity.class);
			// Request code 1205 is the one matched in onActivityResult.
			startActivityForResult(intent, 1205);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent date) {
		super.onActivityResult(requestCode, resultCode, date);
		if (requestCode == 1205 && resultCode == RESULT_OK) {
			String city = date.getStringExtra("city");
			// Missing coordinates default to 0.
			double longitude = date.getDoubleExtra("longitude", 0d);
			double latitude = date.getDoubleExtra("latitude", 0d);
			// An empty city keeps this screen open and returns no result.
			if (!TextUtils.isEmpty(city)) {
				Intent intent = new Intent();
				intent.putExtra("longitude", longitude);
				intent.putExtra("latitude", latitude);
				intent.putExtra("city", city);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

}

/*
 * Searches locally stored customers whose name or company contains a query and lists them sorted
 * after each gets a pinyin key from its name. The first list comes from the searchStr extra when
 * the screen is built. Pressing search or enter, or tapping the icon, runs init2, which rebuilds
 * the title bar, search box and list and queries the typed text. Picking a row opens
 * CreateAgendaActivity with that customer. When that activity returns RESULT_OK, this screen also
 * finishes with RESULT_OK.
 */
package com.teldeto.module.activity.agenda;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joe.greendao.CustomerModelDao;
import com.teldeto.R;
import com.teldeto.YunApp;
import com.teldeto.base.BaseActivity;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.widget.TitleBarListener;
import com.teldeto.common.widget.TitleBarUI;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.comparator.SortHelper;
import com.teldeto.module.activity.agenda.adapter.GuanKehu_Adapger;
import com.teldeto.module.activity.agenda.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		XListView.IXListViewListener {

	private TitleBarUI titleBar;
	private LinearLayout searchLayout;
	private EditText search_Ed;
	private ImageView search_Img;
	private XListView xListView;
	private GuanKehu_Adapger mAdapter;
	private ArrayList<CustomerModel> mData;
	private String titleName;
	/**
	 * searchStr is the initial query from the intent; searchStr1 is the query typed on this
	 * screen.
	 */
	private String searchStr;
	private String searchStr1;
	/**
	 * type is taken from the intent and only passed to the adapter.
	 */
	private int type;
	@Override
	protected void setContentView() {
		searchStr = getIntent().getStringExtra("searchStr");
		type = getIntent().getIntExtra("type", 0);
		setContentView(R.layout.company_search_activity);
	}

	@Override
	protected void findIDs() {
		init();
	}
	
	private void init(){
		initTitleBar();
		initSearch();
		initListView();
		initData();
	}
	
	private void init2(){
		initTitleBar();
		initSearch();
		initListView();
		initData2();
	}
	private void initTitleBar() {
		titleBar = (TitleBarUI) findViewById(R.id.search_TitleBarUI);
		titleBar.setLeftImageResources(R.mipmap.fanhui_anniu);
		titleBar.setZhongjianText("选择客户");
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

	private void initSearch() {
		searchLayout = (LinearLayout) findViewById(R.id.search_LinearLayout);

		search_Ed = (EditText) findViewById(R.id.search_Ed);
		search_Ed.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		search_Ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					// Spaces are removed inside the text as well as trimmed, so "Li Ming " becomes
					// "LiMing". Unlike the icon path, an empty query is not rejected here. It
					// becomes LIKE '%%', which matches every row whose name or company is not
					// null.
					searchStr1 = search_Ed.getText().toString().trim().replace(" ", "");
					init2();
					return true;
				}
				return false;
			}
		});
		
		search_Img = (ImageView) findViewById(R.id.search_Img);
		search_Img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchStr1 = search_Ed.getText().toString().trim().replace(" ", "");
				if(TextUtils.isEmpty(searchStr1)) return;
				init2();
			}
		});
	}

	private void initListView() {
		xListView = (XListView) findViewById(R.id.search_Listview);
		xListView.setPullRefreshEnable(false);
		mAdapter = new GuanKehu_Adapger(this,type);
		xListView.setAdapter(mAdapter);
		xListView.setOnItemClickListener(this);
		xListView.setXListViewListener(this);
	}

	@Override
	public void initData() {
		clearData();
		// An empty extra skips the query, so the list starts empty.
		List<CustomerModel> customerModels = TextUtils.isEmpty(searchStr) ? null : chaxunbylike(searchStr);
			if (customerModels != null && customerModels.size() > 0) {
				for (CustomerModel model : customerModels) {
					String pinYinCase = PhoneUtil.getPinYinCase(model.getCustomerName());
					model.setNameSort(pinYinCase);
					mData.add(model);
				}
			}
		// Every model gets its pinyin key from setNameSort before the sort runs.
		SortHelper.sortByLetter(mData);
		mAdapter.update(mData);
		xListView.stopRefresh();
	}

	/**
	 * The query wraps the text in % on both sides, so it matches any substring of the name or the
	 * company. A % or _ in the text acts as an SQL LIKE wildcard. forCurrentThread returns a query
	 * instance bound to the calling thread.
	 */
	private List<CustomerModel> chaxunbylike(String searchStr) {
		return YunApp.daoSession
				.getCustomerModelDao()
				.queryBuilder()
				.whereOr(CustomerModelDao.Properties.CustomerName.like("%" + searchStr + "%"),
						CustomerModelDao.Properties.Company.like("%" + searchStr + "%")).build().forCurrentThread().list();
		
	}

	private void initData2() {
		clearData();
		List<CustomerModel> customerModels = chaxunbylike(searchStr1);
			if (customerModels != null && customerModels.size() > 0) {
				for (CustomerModel model : customerModels) {
					String pinYinCase = PhoneUtil.getPinYinCase(model.getCustomerName());
					model.setNameSort(pinYinCase);
					mData.add(model);
				}
			}
		SortHelper.sortByLetter(mData);
		mAdapter.update(mData);
		xListView.stopRefresh();
	}

	@Override
	protected void setListener() {
	}

	/**
	 * Reuses the same list object after the first call, so the adapter keeps receiving one list
	 * instance.
	 */
	private void clearData() {
		if (mData == null) {
			mData = new ArrayList<CustomerModel>();
		} else {
			mData.clear();
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Click positions are offset by one from mData, so position 1 maps to mData index 0.
		Intent intent = new Intent(getApplicationContext(), CreateAgendaActivity.class);
		intent.putExtra("cilent_name", mData.get(position-1).getCustomerName());
		intent.putExtra("cilent_id", mData.get(position-1).getId());
		// Request code 1204 is the one onActivityResult checks before passing RESULT_OK on and
		// finishing.
		startActivityForResult(intent, 1204);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == 1204 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

}

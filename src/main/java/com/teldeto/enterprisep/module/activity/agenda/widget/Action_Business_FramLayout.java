/*
 * Frame layout that lists each company found in the locally cached customer table, together with
 * its customer count, in a swipeable list. Construction inflates the layout and wires the list and
 * adapter. It then runs an aggregate SQL query, wraps each row in an Enterprise, sorts the rows
 * with PinyinEnterprise and pushes them to the adapter. mData holds that sorted list, and both
 * item clicks and the adapter's delete callback index into it by position. A click opens
 * CompanySearchActivity for the company, while a delete joins the ids of that company's cached
 * customers into customerId.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.joe.greendao.CustomerModelDao;
import com.teldeto.R;
import com.teldeto.enterprisep.YunApp;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.ViewExtensions;
import com.teldeto.enterprisep.model.bean.CompanyDB;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.Enterprise;
import com.teldeto.enterprisep.module.activity.agenda.CompanySearchActivity;
import com.teldeto.enterprisep.module.activity.agenda.adapter.EnterpriseAdapter;
import com.teldeto.enterprisep.module.activity.agenda.adapter.PinyinEnterprise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Action_Business_FramLayout extends FrameLayout implements
		EnterpriseAdapter.OnDeleteListener {
	private ArrayList<Enterprise> follow;

	private EnterpriseAdapter mAdapter;
	public SwipeListView1 lianxirenListView;
	private ArrayList<Enterprise> mData;
	private final Context mContext;
	private final int type = 0;
	private String customerId;
	private List<CustomerModel> dblist;

	public Action_Business_FramLayout(Context context) {
		super(context);
		this.mContext = context;
		ViewExtensions.loadLayout(this,R.layout.action_business_framelayout);
		init();
	}

	/**
	 * initListView must run first, because initData calls mAdapter.update and mAdapter is only
	 * created in initListView.
	 */
	private void init(){
		initListView();
		initData();
	}
	private void initData(){

		clearData();
		ArrayList<CompanyDB> list = chaxunqiyeEntity();
		// Both sort keys come from PhoneUtil.getPinYinCase, the second one computed on the
		// upper-cased company name, before PinyinEnterprise sorts the list.
		for (int i = 0 ; i < list.size() ; i++) {
			Enterprise en = new Enterprise(list.get(i));
			en.NameSort = PhoneUtil.getPinYinCase(en.gongsi);
			en.NameSecondSort = PhoneUtil.getPinYinCase(en.gongsi.toUpperCase());
			mData.add(en);
		}
		Collections.sort(mData,new PinyinEnterprise());
		mAdapter.update(mData);
	}

	/**
	 * Creates the lists on first use and empties them on later calls, so initData can be re-run
	 * without duplicating rows.
	 */
	private void clearData() {
		if (mData == null) {
			mData = new ArrayList<>();
		} else {
			mData.clear();
		}
		if (follow == null) {
			follow = new ArrayList<>();
		} else {
			follow.clear();
		}
	}

	/**
	 * 查询客户缓存中的所有公司及其人数
	 */
	public ArrayList<CompanyDB> chaxunqiyeEntity() {
		ArrayList<CompanyDB> enterperseListInfo = new ArrayList<CompanyDB>();

		// Groups cached customers by non-null, non-empty COMPANY and counts each group, largest
		// group first. For example, three rows for company A and one for B yield (3, A) and then
		// (1, B). Column 0 is the count and column 1 the name, matching the getInt and getString
		// reads below.
		String sql = "SELECT count(*) AS employeesNum, COMPANY" +
				" FROM "+"CUSTOMER_MODEL"+ " where COMPANY"
				+" is not null and COMPANY != '' GROUP BY COMPANY ORDER BY employeesNum desc";//倒序排列，公司人数由多到少
		String[] selectionArgs = new String[]{};
		Cursor cursor = YunApp.getDaoSession().getDatabase().rawQuery(sql, selectionArgs);
		while (cursor != null && cursor.moveToNext()) {
			CompanyDB companyDB = new CompanyDB();
			companyDB.Number = cursor.getInt(0);
			companyDB.gongsi = cursor.getString(1);
			enterperseListInfo.add(companyDB);
		}
		// Closes the cursor once every row has been copied into plain CompanyDB objects, so the
		// returned list does not depend on it.
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}

		return enterperseListInfo;
	}
	private void initListView() {
		lianxirenListView = (SwipeListView1)findViewById(R.id.enterprise_Listview);
		mAdapter = new EnterpriseAdapter(mContext);
		mAdapter.mOnDeleteListener = this;
		lianxirenListView.setAdapter(mAdapter);
		lianxirenListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int index, long id) {
						// index is used directly as an mData position, which relies on the adapter
						// showing mData in the same order.
						if (index == AdapterView.INVALID_POSITION) {
							return;
						}
						// All spaces are stripped, so " A B " becomes "AB". A name made only of
						// spaces becomes empty, and the click is then ignored.
						String searchStr = mData.get(index).gongsi.trim().replace(" ", "");
						if (TextUtils.isEmpty(searchStr))
							return;
						// mContext must be an Activity or the cast below throws. The result comes
						// back to that Activity's onActivityResult with request code 1204.
						Intent intent = new Intent(mContext, CompanySearchActivity.class);
						intent.putExtra("searchStr", searchStr);
						intent.putExtra("type", 1);
						((Activity)mContext).startActivityForResult(intent, 1204);
					}
				});

	}

	@Override
	public void onDeleteListener(int position) {
		if (position==AdapterView.INVALID_POSITION)return;
		lianxirenListView.hiddenRight(lianxirenListView.getCurrentItemView(),false);
		clearDbList();
		// Loads every cached customer whose company equals the swiped row's name.
		dblist = YunApp.getDaoSession().getCustomerModelDao().queryBuilder()
				.where(CustomerModelDao.Properties.Company.eq(mData.get(position).getGongsi()))
				.build().list();
		StringBuffer sb = new StringBuffer();
		// Joins the ids with commas, so ids 4, 9 and 12 give "4,9,12". No matching customers give
		// an empty string.
		for (int i = 0 ; i < dblist.size() ; i ++) {
			if (i == 0) {
				sb.append(dblist.get(i).getId());
			} else {
				sb.append(",");
				sb.append(dblist.get(i).getId());
			}
		}
		customerId = sb.toString();
		updateUserCustomer();
	}

	private void clearDbList() {
		if (dblist == null) {
			dblist = new ArrayList<>();
		} else {
			dblist.clear();
		}
	}

	private void updateUserCustomer() {
	}
}

/*
 * Shows the customers stored in the local database as a lettered, pickable list, or an empty-state
 * view instead. The constructor inflates the layout, binds the views, loads the data and wires the
 * side bar, in that order. update_Data copies the stored customers into chushiDataList and posts
 * message 1 to the handler. The handler switches the visibility of the views and calls initValue,
 * which builds lianxiren_list and hands it to the adapter. Tapping a row opens
 * CreateAgendaActivity for result 1204 through the hosting Activity.
 */
package com.teldeto.module.activity.agenda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.teldeto.R;
import com.teldeto.common.utils.UtilsCustomer;
import com.teldeto.common.utils.ViewExtensions;
import com.teldeto.common.widget.SideBar;
import com.teldeto.model.bean.Appstore;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.comparator.SortHelper;
import com.teldeto.module.activity.agenda.adapter.TianJia_XuanZe_LianXiRen_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Action_Client_FrameLayout extends FrameLayout{
	private Context mContext;
	private TianJia_XuanZe_LianXiRen_Adapter adapter;
	private ListView listview;
	private LinearLayout beijing_linear;
	private ArrayList<CustomerModel> lianxiren_list;
	private LinearLayout guankehu_sousuo_LinearLayout;
	private SideBar v_sidebar;

	public Action_Client_FrameLayout(Context context) {
		super(context);
		this.mContext=context;
        ViewExtensions.loadLayout(this, R.layout.client_framelayout);
        // initView must run before initData and initSideBar, because the handler callback and the
        // side bar listener both use listview, adapter and v_sidebar, which it assigns.
        initView();
        initData();
        initSideBar();
	}
	
    private void initData(){
		update_Data();
	}
	/**
	 * When the database returns null or no rows, no message is posted, so the handler never runs
	 * and the views keep the visibility given in the layout.
	 */
	private void update_Data(){
		List<CustomerModel> list=UtilsCustomer.getCustomerListsFromDatabase();
		if (list!=null&&list.size()>0) {
			ArrayList<CustomerModel>  customerlist=new ArrayList<>();
			for (CustomerModel customerModel : list) {
				customerlist.add(new CustomerModel(customerModel));
			}
			chushiDataList=customerlist;
			Message message=Message.obtain();
			message.what=1;
			handler.sendMessage(message);
		}
	}
	
	 /**
	  * Builds lianxiren_list afresh on each call. Entries with an empty name get a placeholder
	  * name, the list is sorted by letter, and customers whose level is "Follow" are then inserted
	  * a second time at the front. Example: five customers, two of them at Follow level, give
	  * seven rows; the first two are those repeats, and 2 is passed to the adapter as the head
	  * count.
	  */
	 private void initValue(){
		lianxiren_list=new ArrayList<>();
		if (chushiDataList!=null&&chushiDataList.size()>0) {
			for (int i = 0; i < chushiDataList.size(); i++) {
				CustomerModel model=new CustomerModel(chushiDataList.get(i));
				if (TextUtils.isEmpty(chushiDataList.get(i).getCustomerName())) {
					model.setCustomerName("暂无");
				}else {
					model.setCustomerName(chushiDataList.get(i).getCustomerName());
				}
				lianxiren_list.add(model);
			}
			SortHelper.sortByLetter(lianxiren_list);
			
			// customers being followed are additionally listed at the top
			ArrayList<CustomerModel>  gengaolist=new ArrayList<>();
			for (int i = 0; i < lianxiren_list.size(); i++) {
				if (lianxiren_list.get(i).getCustLevel()!=null&&lianxiren_list.get(i).getCustLevel().equals("Follow")) {
					gengaolist.add(lianxiren_list.get(i));
				}
			}
			if (gengaolist.size()>0) {
				lianxiren_list.addAll(0, gengaolist);
			}
			
			adapter.updata(lianxiren_list,gengaolist.size());
			listview.setAdapter(adapter);
		}
	}

 
 
 private void initView() {
	 listview = (ListView) findViewById(R.id.tianija_xuanzelianxiren);
	 adapter = new TianJia_XuanZe_LianXiRen_Adapter(mContext);
	 v_sidebar=(SideBar)findViewById(R.id.v_sidebar);
	 listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
		// position indexes lianxiren_list directly, head repeats included, so the name and ID come
		// from the row that was tapped. The jump only happens while Appstore.num_fo_tiaozhuan is
		// 0. mContext is cast to Activity, so this view must be built with an Activity context,
		// and that Activity receives the 1204 result.
		if (position>-1&&Appstore.num_fo_tiaozhuan==0) {
			Intent intent=new Intent(mContext,CreateAgendaActivity.class);
			intent.putExtra("cilent_name", lianxiren_list.get(position).getCustomerName());
			intent.putExtra("cilent_id", lianxiren_list.get(position).getId());
			((Activity) mContext).startActivityForResult(intent, 1204);
		}
		}
	});
	 beijing_linear = (LinearLayout) findViewById(R.id.beijing);
	 guankehu_sousuo_LinearLayout=(LinearLayout)findViewById(R.id.guankehu_sousuo_LinearLayout);
 }
 
 private void initSideBar(){
        v_sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override public void onTouchingLetterChanged(String letter) {
				// Only the first character of the touched letter is looked up. A result of -1
				// means the adapter reports no section for it, and the list does not move. The
				// loop after the jump only logs the indices whose sort key equals the letter.
				int position = adapter.getPositionForSection(letter.charAt(0));
				if (position != -1) {
					listview.setSelection(position);
					for (int i = 0; i < lianxiren_list.size(); i++) {
						if (lianxiren_list.get(i).getNameSort().equals(letter)) {
							Log.d("teldetoEnterprisep", "--------------position-"+i);
						}
					}
				}
			
			}
		});
    }
 
 /**
  * Holds the copies made by update_Data; initValue reads it but never writes to it.
  */
 public ArrayList<CustomerModel> chushiDataList = new ArrayList<>();
 /**
  * new Handler() binds to the Looper of the thread that builds this view, so handleMessage runs
  * there. Message 1 is the only case handled. With data, it hides the empty-state view, shows the
  * list and the search bar, and builds the rows; without data, it shows the empty-state view
  * instead.
  */
 public Handler handler = new Handler() {
	 @Override
	 public void handleMessage(Message msg) {
		 super.handleMessage(msg);
		 switch (msg.what) {
		 case 1:
			 if (chushiDataList.size()>0) {
				 beijing_linear.setVisibility(View.GONE);
				 listview.setVisibility(View.VISIBLE);
				 guankehu_sousuo_LinearLayout.setVisibility(View.VISIBLE);
				 initValue();
			 }else {
				 beijing_linear.setVisibility(View.VISIBLE);
				 listview.setVisibility(View.GONE);
				 guankehu_sousuo_LinearLayout.setVisibility(View.GONE);
			 }
			 break;
			 
			 
		 default:
			 break;
		 }
	 };
 };

}

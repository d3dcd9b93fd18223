/*
 * Opens the contact details screen for a tapped row of the booking list, passing the row's phone
 * number and id in a Bundle.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.yuyue;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.teldeto.enterprisep.model.bean.Task_Model;
import com.teldeto.enterprisep.module_phone.activity.PContactsDetailsActivity;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;

class YuYueItemClickListener implements AdapterView.OnItemClickListener {
	final YuYueActivity outer;

	YuYueItemClickListener(YuYueActivity outer) {
		this.outer = outer;
	}

	@Override
	@SingleClick
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is the blank placeholder added on refresh, so it opens nothing. Other positions
		// map straight onto showList.
		if (position==0){
			return;
		}
        Task_Model model = outer.showList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("number", model.getCellPhone());
        bundle.putString("customerId", model.getId());
        UIAppManager.start(outer, PContactsDetailsActivity.class, bundle);
	}
}

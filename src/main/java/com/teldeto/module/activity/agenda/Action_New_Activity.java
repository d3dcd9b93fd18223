/*
 * Lets the user choose what a new agenda entry is attached to. A radio group swaps zhuanwei_layout
 * between a client list and a business panel, a text button starts an agenda with no client, and a
 * close icon leaves the screen. Both panels are built once in initView and reused on every switch,
 * so the data they loaded stays in place. When the client panel's CreateAgendaActivity returns
 * RESULT_OK under request code 1204, this screen finishes as well.
 */
package com.teldeto.module.activity.agenda;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.module.activity.agenda.widget.Action_Business_FramLayout;
import com.teldeto.newitem.base.BaseImmerBarActivity;

public class Action_New_Activity extends BaseImmerBarActivity implements RadioGroup.OnCheckedChangeListener,View.OnClickListener {
	private RadioButton action_clinent;
	private RadioButton action_business;
	private RadioGroup action_radioGroup;
	private TextView action_custom;
	private Action_Client_FrameLayout client_frameLyout;
	private Action_Business_FramLayout business_frameLayout;
	private FrameLayout zhuanwei_layout;
	private ImageView action_esc;
	
	@Override protected int setContentView() {
		return R.layout.action_activity;
	}

	@Override protected void initView() {
		zhuanwei_layout=(FrameLayout)findViewById(R.id.zhuanwei_layout);
		action_clinent=(RadioButton)findViewById(R.id.action_clinent);
		action_business=(RadioButton)findViewById(R.id.action_business);
		action_radioGroup=(RadioGroup)findViewById(R.id.action_radioGroup);
		action_custom=(TextView)findViewById(R.id.action_custom);
		action_custom.setOnClickListener(this);
		action_esc=(ImageView)findViewById(R.id.action_esc);
		action_esc.setOnClickListener(this);
		action_radioGroup.setOnCheckedChangeListener(this);
		// Passing this gives the client panel an Activity context, which it needs for
		// startActivityForResult.
		client_frameLyout=new Action_Client_FrameLayout(this);
		business_frameLayout=new Action_Business_FramLayout(this);
		// Clearing first keeps exactly one panel in the container; the client panel is the one
		// shown at start.
		zhuanwei_layout.removeAllViews();
		zhuanwei_layout.addView(client_frameLyout);
	}

	@Override protected void initData() {
		
	}

	@Override protected void setListener() {
	
	}
	@Override public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.action_clinent:
			zhuanwei_layout.removeAllViews();
			zhuanwei_layout.addView(client_frameLyout);
			break;

		case R.id.action_business:
			zhuanwei_layout.removeAllViews();
			zhuanwei_layout.addView(business_frameLayout);
			break;
		}
	}
	@Override public void onClick(View v) {
		int id=v.getId();
		switch (id) {
		case R.id.action_custom:
			Intent intent=new Intent(getApplicationContext(),CreateAgendaActivity.class);
			// Only the extra type 1 is sent, with no client name or ID, and no result is
			// requested, so this screen stays open afterwards.
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		case R.id.action_esc:
			finish();
			break;
		}
		
	}
	@Override public void onActivityResult(int requestCode, int resultCode,Intent data) {
		if (requestCode==1204&&resultCode==RESULT_OK) {
			finish();
		}
	}

}

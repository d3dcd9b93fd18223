/*
 * Shows a centered, full-width confirm dialog with a title, an optional content line and confirm
 * and cancel buttons whose labels can be replaced. init() inflates the layout once, and every
 * setter writes into the cached views. Button clicks go through one shared handler that calls the
 * caller's listener and dismisses. Type 1, given to the constructor or to setType, hides the
 * cancel button and its divider. setColose(false) turns off back-key cancel and lets the search
 * key close the dialog instead.
 */
package com.teldeto.enterprisep.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;

/**
 *
 * 自定义对话框
 */

public class CurrencyDialog extends Dialog{
	public Context mContext;
	private TextView tv_title;
	private TextView tv_content;
	private TextView tv_confirm;
	private TextView tv_cancel;
	private LinearLayout ll_confirm;
	private LinearLayout ll_cancel;
	private View v_line;

	private DialogOnClickListener mConfirmListener;
	private DialogOnClickListener mCancelListener;
	private WindowManager.LayoutParams lp;
	
	public interface DialogOnClickListener{
		public void onClick(View v);
	}
	  
	private int type = 0;
	public CurrencyDialog(Context context) {
		super(context, R.style.CustomDialog);
		mContext = context;
		init();
	}
	
	public CurrencyDialog(Context context,int type){
		super(context, R.style.CustomDialog);
		mContext = context;
		this.type = type;
		// This constructor casts the context to Activity to set it as owner, so any other kind of
		// context throws ClassCastException here.
		Activity activity = (Activity) context;
		setOwnerActivity(activity);
		init();
	}

	public boolean isClose;

	private void init() {
		View view = ((LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.widget_dialog_currency, null);
		ll_confirm = (LinearLayout) view.findViewById(R.id.ll_confirm);
		ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_content = (TextView) view.findViewById(R.id.tv_content);
		tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		v_line = view.findViewById(R.id.v_line);
		setContentView(view);
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		// 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		lp.alpha = 1f; // 设置本身透明度
		getWindow().setAttributes(lp);
		// Clicks are attached to the inner text views, not to the ll_confirm and ll_cancel rows
		// around them, which is why the handler switches on the text view ids.
		tv_confirm.setOnClickListener(listener);
		tv_cancel.setOnClickListener(listener);
		if(type == 1){
			v_line.setVisibility(View.GONE);
			ll_cancel.setVisibility(View.GONE);
		}
		
	}
	
	android.view.View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Confirm dismisses only when a confirm listener exists; cancel always dismisses first
			// and then calls the cancel listener if one is set.
			switch (v.getId()) {
			case R.id.tv_confirm:
				if(mConfirmListener != null){
					mConfirmListener.onClick(v);
					dismiss();
				}
				break;
			case R.id.tv_cancel:
				dismiss();
				if(mCancelListener!= null){
					mCancelListener.onClick(v);
					dismiss();
				}
				break;
			default:
				break;
			}
		}
	};

	public void setTitleText(String string){
		if(TextUtils.isEmpty(string))return;
		tv_title.setText(string);
	}
	
	/**
	 * Unlike the constructor's type, type 1 here also blocks cancelling by back key and outside
	 * touch; any other value shows the cancel button again but leaves those cancel flags as they
	 * were.
	 */
	public void setType(int type){
		if(type==1){
			setCancelable(false);
			setCanceledOnTouchOutside(false);
			v_line.setVisibility(View.GONE);
			ll_cancel.setVisibility(View.GONE);
		}else {
			v_line.setVisibility(View.VISIBLE);
			ll_cancel.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Non-empty text also makes the content view visible; nothing in this class hides it again.
	 */
	public void setContentText(String string){
		if(TextUtils.isEmpty(string))return;
		tv_content.setText(string);
		tv_content.setVisibility(View.VISIBLE);
	}
	
	public void setConfirmText(String string){
		if(TextUtils.isEmpty(string))return;
		tv_confirm.setText(string);
	}
	
	public void setCancelText(String string){
		if(TextUtils.isEmpty(string))return;
		tv_cancel.setText(string);
	}
	
	
	public void setConfirmClickListener(DialogOnClickListener listener){
		if(listener == null)return;
		mConfirmListener = listener;
	}
	
	public void setCancelClickListener(DialogOnClickListener listener){
		if(listener == null)return;
		mCancelListener = listener;
	}
	/**
	 * Only false has an effect: cancel is switched off and a key listener dismisses on the search
	 * key, returning false for all other keys so they pass on. A later call with true neither
	 * restores cancel nor removes the listener.
	 */
	public void setColose(boolean close){
		isClose = close;
		if(!isClose){
			setCancelable(isClose);
			setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_SEARCH) {
						dismiss();
						return true;
					} else {
						return false;
					}
				}
			});
		}
	}

	/**
	 * super.dismiss() can throw, for example when the window is no longer attached to the window
	 * manager; every exception is swallowed so callers, the click handler included, need no guard.
	 */
	@Override
	public void dismiss() {
		try {
			super.dismiss();
		}catch(Exception e){
		}
	}
}

/*
 * Shows a centered, full-width progress popup with a progress bar and a "done/total" label. The
 * constructor makes it non-cancelable at once by calling setColose(false). Callers set the bar's
 * maximum with setMax and then push updates with setProgress, and both look the views up by id on
 * every call.
 */
package com.teldeto.enterprisep.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;

/**
 * 自定义对话框
 */
public class DialogLoadingData extends Dialog{ 
	public Context mContext;
	
	public boolean isClose = false;

	public DialogLoadingData(Context context) {
		super(context, R.style.CustomDialog);
		mContext = context;
		View view = View.inflate(mContext, R.layout.widget_loadingdata, null);
		setContentView(view);
		 
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		//使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕 
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT; 
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; 
		
		setColose( false);
		lp.alpha = 1f; // 设置本身透明度
		getWindow().setAttributes(lp);
	}
	
	/**
	 * Sets only the bar's maximum; the label's total comes from setProgress's second argument, so
	 * callers pass the same count to both.
	 */
	public void setMax(int count){
		Log.e("--------", "-------count-" + count);
		((ProgressBar)findViewById(R.id.progressBar)).setMax(count);
		findViewById(R.id.progressBar).invalidate();
	}
	
	public void setProgress(int progress,int Total){
		Log.e("--------", "-------progress-" + progress);
		((ProgressBar)findViewById(R.id.progressBar)).setProgress(progress);
		findViewById(R.id.progressBar).invalidate();
		((TextView)findViewById(R.id.tv_value)).setText(new StringBuffer().append(progress).append("/").append(Total));
		findViewById(R.id.tv_value).invalidate();
	}
	/**
	 * Only false acts: back-key cancel is switched off and the search key dismisses. The
	 * constructor already calls this with false, so a later call with true leaves the dialog
	 * non-cancelable.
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
	 * Exceptions from super.dismiss(), such as a window that is no longer attached, are swallowed.
	 */
	@Override
	public void dismiss() {
		try {
			super.dismiss();
		}catch(Exception e){
		}
	}
}

/*
 * Shows a centered, full-width message dialog with a cancel button and a button that opens the
 * system Wi-Fi settings screen. Both buttons dismiss first. Cancel then notifies the optional
 * QuXiaoListener, while the other button starts the settings activity through the constructor's
 * context. setContent fills the scrollable message and decides whether the button row and its
 * divider are shown.
 */
package com.teldeto.enterprisep.common.widget.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;

/**
 * 自定义对话框
 */
public class LoginCheckDialog extends Dialog{
	public Context mContext;
	public boolean isClose = false;
	private QuXiaoListener listener;
	private final LinearLayout ll_cancel;
	private final LinearLayout ll_net;

	public LoginCheckDialog(Context context) {
		super(context, R.style.CustomDialog);
		mContext = context;
		View view = View.inflate(context, R.layout.widget_login_check, null);
		setContentView(view);
		// findViewById on the dialog finds these views only because setContentView has already
		// run; before it, the lookups would return null.
		ll_cancel = (LinearLayout) findViewById(R.id.ll_cancel);
		ll_net = (LinearLayout) findViewById(R.id.ll_net);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		// 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕 
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT; 
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.alpha = 1f; // 设置本身透明度
		getWindow().setAttributes(lp);
		ll_cancel.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if(listener!=null){
					listener.quxiaoClick();
					}
				
			}
		});

		ll_net.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				Intent intent = new Intent();
				// The intent names the settings app's Wi-Fi screen directly by package and class,
				// and it is started from the context given to the constructor.
				intent.setComponent(new ComponentName("com.android.settings","com.android.settings.wifi.WifiSettings"));
				context.startActivity(intent);
			}
		});
		
		
	}
	public interface QuXiaoListener{
		public void quxiaoClick();
	}
	/**
	 * May be left null; cancel then only dismisses.
	 */
	public void setListener(QuXiaoListener listener){
		this.listener = listener;
	}

	
	/**
	 * The text is set on every call, even when null or empty, unlike the other dialogs' setters,
	 * and ScrollingMovementMethod lets long text scroll inside the view. isCancle true shows the
	 * divider and the ll_operation row, and false hides both, leaving no buttons.
	 */
	public void setContent(String content,boolean isCancle){
		((TextView) findViewById(R.id.tv_content))
				.setMovementMethod(new ScrollingMovementMethod());
		((TextView) findViewById(R.id.tv_content)).setText(content);
		if(isCancle){
			//是否有cancel btn
			findViewById(R.id.tv_content).invalidate();
			findViewById(R.id.v_line).setVisibility(View.VISIBLE);
			findViewById(R.id.v_line).invalidate();
			findViewById(R.id.ll_operation).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_operation).invalidate();
		}else{
			findViewById(R.id.tv_content).invalidate();
			findViewById(R.id.v_line).setVisibility(View.GONE);
			findViewById(R.id.v_line).invalidate();
			findViewById(R.id.ll_operation).setVisibility(View.GONE);
			findViewById(R.id.ll_operation).invalidate();
		}
	}

	// 设置dialog是否关闭
	public void setColose(boolean close) {
		// Only false has an effect: back-key cancel is switched off and the search key dismisses,
		// while other keys pass on. Passing true later changes nothing but the field.
		isClose = close;
		if (!isClose) {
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
	 * Exceptions from super.dismiss() are swallowed so the click handlers can dismiss without a
	 * guard.
	 */
	@Override
	public void dismiss() {
		try {
			super.dismiss();
		}catch(Exception e){
		}
	}
}

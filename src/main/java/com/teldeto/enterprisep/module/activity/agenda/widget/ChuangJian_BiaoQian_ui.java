/*
 * Frame layout holding a text field plus close and OK buttons for entering a name, which it
 * reports back through okClickListener. Every constructor inflates the same layout into this view
 * and wires both buttons to onClick. The listener can be passed to a constructor or set later with
 * setListener. Without a listener, neither button does anything beyond the OK length check.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.newclick.SingleClick;

public class ChuangJian_BiaoQian_ui extends FrameLayout implements View.OnClickListener {


	private TextView close;
	private TextView ok;
	private EditText biaoqian;

	private okClickListener listener;

	public ChuangJian_BiaoQian_ui(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ChuangJian_BiaoQian_ui(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ChuangJian_BiaoQian_ui(Context context) {
		super(context);
		init(context);
	}

	public ChuangJian_BiaoQian_ui(Context context, okClickListener listener) {
		super(context);
		this.listener = listener;
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.activity_xingdong_chuangjianxingdong_biaoqian, this);
		initView();
	}

	private void initView() {
		biaoqian = (EditText) findViewById(R.id.xingdong_biaoqian_name);
		close = (TextView) findViewById(R.id.btnClose);
		ok = (TextView) findViewById(R.id.btnOK);
		close.setOnClickListener(this);
		ok.setOnClickListener(this);
	}

	@SingleClick
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btnClose:
				if (listener != null) {
					listener.close();
				}
				break;
			case R. id.btnOK:
				// The raw text is measured without trimming. "a" shows the toast, while "ab" or "
				// a" passes and is delivered to the listener before close is called.
				String name = biaoqian.getText().toString();
				if (name.length() < 2) {
					MSToast.show(ChuangJian_BiaoQian_ui.this.getContext(), "请输入2-4字，作为行动标签");
				} else {
					if (listener != null) {
						listener.getBiaoqianName(name);
						listener.close();
					}
				}
				break;
		}
	}

	public void setListener(okClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Callback pair: getBiaoqianName receives the accepted text, and close is called right after
	 * it or when the close button is pressed.
	 */
	public interface okClickListener {
		void getBiaoqianName(String name);

		void close();
	}

}

/*
 * A FrameLayout row for one HangyeFenleiCellVM. The constructor inflates cell_hangyefenlei into
 * the cell itself. bind copies the name, the chosen icon and the divider visibility from the
 * model. A tap on nameLL hands the cell itself to the HangyeListener, which, not the cell, changes
 * the model.
 */
package com.teldeto.enterprisep.module.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.HangyeFenleiCellVM;

public class HangyeFenleiCell extends FrameLayout implements View.OnClickListener
{
	private TextView nameTV;
	private ImageView tupianIV;
	private View view;

	private LinearLayout nameLL;
	/**
	 * The model from the last bind; HangyeAdapter reads and flips its isChosed directly.
	 */
	public HangyeFenleiCellVM model;

	private HangyeListener listener;

	public void setListener(HangyeListener l)
	{
		this.listener=l;
	}


	public HangyeFenleiCell(Context context)
	{
		super(context);

		// Inflating with this as root attaches the layout as children, so the findViewById calls
		// in init find the views.
		LayoutInflater.from(context).inflate(R.layout.cell_hangyefenlei, this);
		init();
	}

	private void init()
	{
		nameLL=(LinearLayout) findViewById(R.id.nameLL);
		nameTV=(TextView) findViewById(R.id.nameTV2);
		tupianIV=(ImageView) findViewById(R.id.tupianIV);
		view=findViewById(R.id.view);
		
		nameLL.setOnClickListener(this);
		
	}
	
	/**
	 * Takes Object and casts it, so anything other than a HangyeFenleiCellVM throws
	 * ClassCastException.
	 */
	public void bind(Object object)
	{
		model=(HangyeFenleiCellVM) object;

		nameTV.setText(model.fenleiName);
		if (model.isChosed)
		{
			tupianIV.setImageResource(R.mipmap.rb_hl);
		}else
		{
			tupianIV.setImageResource(R.mipmap.rb_nor);
		}
		if (model.isShowView)
		{
			view.setVisibility(View.VISIBLE);
		}else
		{
			view.setVisibility(View.GONE);
		}
	}

	public interface HangyeListener
	{
		public void chosed(View view);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.nameLL:
			// setListener has to be called before the first tap, since the listener field starts
			// out null.
			listener.chosed(this);
			break;
		}
	}

}

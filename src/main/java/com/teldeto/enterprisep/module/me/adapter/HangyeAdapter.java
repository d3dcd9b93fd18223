/*
 * Shows a list of HangyeCellVM groups, each row holding a name and, when expanded, one
 * HangyeFenleiCell per entry in fenleiList. Tapping a name row flips that group's isChosed and
 * rebinds the list. Tapping a sub cell goes through chosed, which flips that cell's model, reports
 * it to HangyeChoseListener and keeps a running count, shuliang, limited to 5. updata replaces the
 * list and the count together.
 */
package com.teldeto.enterprisep.module.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.model.bean.HangyeCellVM;

import java.util.ArrayList;

public class HangyeAdapter extends BaseAdapter implements View.OnClickListener,HangyeFenleiCell.HangyeListener
{
	private Context context;
	private ArrayList<HangyeCellVM> hangyeList=new ArrayList<HangyeCellVM>();
	
	private HangyeChoseListener listener;
	
	public HangyeAdapter(Context context,ArrayList<HangyeCellVM> list,HangyeChoseListener li)
	{
		this.context=context;
		this.hangyeList=list;
		this.listener=li;
	}
	
	@Override
	public int getCount()
	{
		return hangyeList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return hangyeList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	/**
	 * Holder of the row most recently bound by getView; onClick writes to this field's views
	 * before the full rebind.
	 */
	private Viewholder vholder;
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView==null)
		{
			vholder=new Viewholder();
			convertView=LayoutInflater.from(context).inflate(R.layout.adapter_hangye, null);
			vholder.nameRL=(RelativeLayout) convertView.findViewById(R.id.nameRL);
			vholder.nameTV=(TextView) convertView.findViewById(R.id.nameTV);
			vholder.jiantouIV=(ImageView) convertView.findViewById(R.id.jiantouIV);
			vholder.zhiwuLL=(LinearLayout) convertView.findViewById(R.id.zhiwuLL);
			convertView.setTag(vholder);
		}else 
		{
			vholder=(Viewholder) convertView.getTag();
		}
		// The listener and the position tag are set on every bind, because a recycled convertView
		// may have shown another position; onClick reads the position back from this tag.
		vholder.nameRL.setOnClickListener(this);
		vholder.nameRL.setTag(position);
		
		HangyeCellVM model=hangyeList.get(position);

		//绑定
		vholder.nameTV.setText(model.name);
		
		// Clears the cells of whatever group this recycled row showed before. Each new cell gets
		// the row's holder as its tag so chosed can find its sibling cells.
		vholder.zhiwuLL.removeAllViews();
		for (int i = 0; i < model.fenleiList.size(); i++)
		{
			HangyeFenleiCell cell=new HangyeFenleiCell(context);
			cell.setListener(this);
			cell.setTag(vholder);
			cell.bind(model.fenleiList.get(i));
			vholder.zhiwuLL.addView(cell);
		}
		
		
		// A group's isChosed means expanded: down arrow and visible sub cells, otherwise right
		// arrow and hidden cells.
		if (model.isChosed)
		{
			vholder.jiantouIV.setImageResource(R.mipmap.ic_bottom_arrow);
			vholder.zhiwuLL.setVisibility(View.VISIBLE);
		}else
		{
			vholder.jiantouIV.setImageResource(R.mipmap.ic_right_arrow);
			vholder.zhiwuLL.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class Viewholder{
		public RelativeLayout nameRL;
		public TextView nameTV;
		public ImageView jiantouIV;
		public LinearLayout zhiwuLL;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.nameRL:
			int position=(int) v.getTag();

			HangyeCellVM model=hangyeList.get(position);
			// After the flip, notifyDataSetChanged rebinds every row, so getView sets the arrow
			// and visibility again from the model.
			model.isChosed=!model.isChosed;
			if (model.isChosed)
			{
				vholder.jiantouIV.setImageResource(R.mipmap.ic_bottom_arrow);
				vholder.zhiwuLL.setVisibility(View.VISIBLE);
			}else 
			{
				vholder.jiantouIV.setImageResource(R.mipmap.ic_right_arrow);
				vholder.zhiwuLL.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
		notifyDataSetChanged();
	}
	
	/**
	 * The count passed in becomes the starting point for the limit in chosed; for example,
	 * updata(list, 3) allows two more picks.
	 */
	public void updata(ArrayList<HangyeCellVM> list,int shuliang)
	{
		this.hangyeList=list;
		this.shuliang=shuliang;
		notifyDataSetChanged();
	}
	
	public interface HangyeChoseListener
	{
		
		void isChosed(boolean isChosed,String id);
	}
	
	/**
	 * Number of chosen sub items as tracked by this adapter; it starts at 0 until updata sets it.
	 */
	private  int shuliang=0;
	
	@Override
	public void chosed(View view)
	{
		HangyeFenleiCell fenleiCell=(HangyeFenleiCell) view;
		// At a count of 5 only a new pick is refused; tapping a cell that is already chosen still
		// unchecks it and drops the count to 4.
		if (shuliang==5&&!fenleiCell.model.isChosed)
		{
			MSToast.show(context, "最多可选5个行业");
			return;
		}
		Viewholder holder=(Viewholder) fenleiCell.getTag();
		// Walks every cell in the tapped cell's group, flips only the tapped cell's model, and
		// rebinds each one so the icons match their models.
		for (int i = 0; i < holder.zhiwuLL.getChildCount(); i++)
		{
			HangyeFenleiCell cell=(HangyeFenleiCell) holder.zhiwuLL.getChildAt(i);	

			if (cell.equals(fenleiCell))
			{
				fenleiCell.model.isChosed=!fenleiCell.model.isChosed;
			}
			cell.bind(cell.model);

		}
		// The listener gets the new state and the cell's fenleiName as its id argument.
		listener.isChosed(fenleiCell.model.isChosed,fenleiCell.model.fenleiName);

		// The count follows the new state; for example, four chosen plus one pick gives 5, and the
		// next unchosen tap is refused.
		if (fenleiCell.model.isChosed)
		{
			shuliang++;
		}else
		{
			shuliang--;
		}
		notifyDataSetChanged();

	}
	
}

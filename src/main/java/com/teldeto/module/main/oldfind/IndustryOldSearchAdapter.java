/*
 * Binds a list of Clue_Model records to rows of adapter_clue. Each row shows the company name,
 * address, phone, a masked contact name, position, a download count with the number coloured, and
 * a distance label. update swaps in a new list and redraws every row. Click listeners are read
 * once, in each ViewHolder's constructor, so they must be set before the RecyclerView creates its
 * rows; holders built earlier never forward clicks. Rows report the whole-item click and the click
 * on the cuohaonIV image, each with the holder's position.
 */
package com.teldeto.module.main.oldfind;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.Clue_Model;

import java.util.ArrayList;

public class IndustryOldSearchAdapter extends RecyclerView.Adapter<IndustryOldSearchAdapter.ViewHolder> {
	/**
	 * Starts empty, so getItemCount is 0 until update is called.
	 */
	private ArrayList<Clue_Model> mData = new ArrayList<Clue_Model>();
	private Context mContext;
	private OnItemClickListener OnItemClickListener;
	private OnChildClickListener OnChildClickListener;

	public IndustryOldSearchAdapter(Context mContext) {
		this.mContext = mContext;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewHolder vh = new ViewHolder(LayoutInflater.from(mContext)
				.inflate(R.layout.adapter_clue, null));
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// Each optional field falls back to "" so that a recycled row never keeps text from the
		// record it showed before.
		if(!TextUtils.isEmpty(mData.get(position).clueEntryComName)){
			holder.companyNameTV.setText(mData.get(position).clueEntryComName.toString());
		}else{
			holder.companyNameTV.setText("");
		}
		if(!TextUtils.isEmpty(mData.get(position).comAddress)){
			holder.dizhiTV.setText(mData.get(position).comAddress.toString());
		}else{
			holder.dizhiTV.setText("");
		}
		if(!TextUtils.isEmpty(mData.get(position).clueEntryCellphone)){
			holder.phoneTV.setText(StringUtils.replacePhone(mData.get(position).clueEntryCellphone));
		}else{
			holder.phoneTV.setText("");
		}
		if(!TextUtils.isEmpty(mData.get(position).clueEntryName)){
			// Names longer than one character keep only the first character followed by "**", so a
			// two-character and a five-character name both show as one character plus two
			// asterisks; a one-character name is shown unchanged.
			if(mData.get(position).clueEntryName.length()>1){
				String ma = mData.get(position).clueEntryName.substring(0,1);
				holder.nameTV.setText(ma+"**");
			}else{
				holder.nameTV.setText(mData.get(position).clueEntryName);
			}
		}else{
			holder.nameTV.setText("");
		}
		if(!TextUtils.isEmpty(mData.get(position).clueEntryMajor)){
			holder.zhiweiTV.setText(mData.get(position).clueEntryMajor.toString());
		}else{
			holder.zhiweiTV.setText("");
		}
		// The prefix is five characters, four plus a full-width colon, so the span from index 5 to
		// the end colours only the count; a count of 12 gives a length of 7 and a span of 5 to 7.
		String xiaz = "下载次数："+mData.get(position).downloadCount;
		
		SpannableStringBuilder style=new SpannableStringBuilder(xiaz);
		style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse)),5,xiaz.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.xiazailiangTV.setText(style);

		// The label is still set even though the constructor hides juliTV on every row.
		holder.juliTV.setText(getDistance(mData.get(position).distance));
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public void update(ArrayList<Clue_Model> list) {
		// Keeps the caller's list object itself, so later changes the caller makes to it appear
		// only after another notify.
		mData = list;
		notifyDataSetChanged();
	}

	public interface OnItemClickListener {
		void onItemClick(View v, int pos);
	}

	public interface OnChildClickListener {
		void onChildClick(View v, int pos);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.OnItemClickListener = listener;
	}

	public void setOnChildClickListener(OnChildClickListener listener) {
		this.OnChildClickListener = listener;
	}

	public class ViewHolder extends RecyclerView.ViewHolder{

		private TextView companyNameTV; // 公司名称
		private TextView dizhiTV; // 公司地址
		private TextView juliTV; // 距离
		private TextView phoneTV; // 电话
		private TextView nameTV; // 姓名
		private TextView zhiweiTV; // 职位
		private TextView xiazailiangTV; //下载量
	    private ImageView cuohaonIV;  //错号
	     
		public ViewHolder(View convertView) {
			super(convertView);
			// The listener is checked only here, at construction; a listener set later is not
			// attached to this holder.
			if (OnItemClickListener != null) {
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						OnItemClickListener.onItemClick(v, getPosition());
					}
				});
			}

			cuohaonIV = (ImageView) convertView.findViewById(R.id.cuohaonIV);
			companyNameTV = (TextView) convertView.findViewById(R.id.companyNameTV);
			juliTV = (TextView) convertView.findViewById(R.id.juliTV);
			// Distance is hidden on every row, whatever onBindViewHolder writes into it.
			juliTV.setVisibility(View.GONE);			
			nameTV = (TextView) convertView.findViewById(R.id.nameTV);
			phoneTV = (TextView) convertView.findViewById(R.id.phoneTV);
			zhiweiTV = (TextView) convertView.findViewById(R.id.zhiweiTV);	
			xiazailiangTV = (TextView) convertView.findViewById(R.id.xiazailiangTV);		
			dizhiTV = (TextView) convertView.findViewById(R.id.dizhiTV);	
			
			if(OnChildClickListener != null){
				cuohaonIV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						OnChildClickListener.onChildClick(v, getPosition());
					}
				});
			}
		}
	}
	
	
	/**
	 * 获取距离
	 * **/
	private String getDistance(int distance) {
		// Maps a distance in metres to a text label.
		String result = "";
		// 0 to 499 gives "within 500 m", and 500 to 999 gives "within 1 km".
		if (distance >= 0 && distance < 500) {
			result = "500米之内";
		} else if (distance >= 500 && distance < 1000) {
			result = "1公里之内";
		} else if (distance >= 1000 && distance < 10000) {
			// For 1000 to 9999 the label is the first digit, a dot and the second digit, truncated
			// rather than rounded: 2345 gives 2.3 and 1999 gives 1.9.
			String disstanceStr = "" + distance;
			result = disstanceStr.substring(0, 1) + "."
					+ disstanceStr.substring(1, 2) + "公里之内";
		} else if (distance >= 10000 && distance < 30000) {
			// Integer division truncates, so 15800 gives 15.
			result = distance / 1000 + "公里之内";
		} else {
			// Every value from 30000 up ends here.
			result = "大于30公里";
		}
		return result;
	}
}

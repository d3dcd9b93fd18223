/*
 * Binds a list of customer records from a home-screen response to list rows that show a name, a
 * creation time, two badges and a call icon. setModels swaps in the list and triggers a redraw.
 * getView then reuses each row's holder and sets these widgets from the record at that position.
 * Tapping the call icon calls the record's cellphone through CallUtils.
 */
package com.teldeto.enterprisep.newitem.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.refactoring.AppBlackListUtils;
import com.teldeto.enterprisep.common.refactoring.AppFunctionUtils;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.HomeCusResponse;
import com.teldeto.enterprisep.newclick.SingleClick;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;
import java.util.Map;

public class HomeCusAdapter extends BaseAdapter {
	
    /**
     * Null until setModels is called, in which case getCount reports zero rows.
     */
    private List<HomeCusResponse.DataDTO.Data> models;
    final Context mContext;

    public HomeCusAdapter(Context context) {
    	mContext = context;
    }
    /**
     * Keeps the given list reference and calls notifyDataSetChanged so the list rebuilds its rows;
     * passing null empties the list.
     */
    public void setModels(List<HomeCusResponse.DataDTO.Data> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids follow position rather than customer.
        return position;
    }

    Map<Integer, String> progresMap = AppFunctionUtils.getXiaoshouProgress();

	@Override
    public View getView(int position, View itemView, ViewGroup parent) {
        BottommViewHolder holder;
        // A row is inflated only when there is no view to recycle, and its holder is stored as the
        // tag. Recycled rows read the holder back, so findViewById runs once per inflated row.
        if (itemView == null) {
        	itemView = View.inflate(mContext, R.layout.item_homecus, null);
            holder = new BottommViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (BottommViewHolder) itemView.getTag();
        }

        final HomeCusResponse.DataDTO.Data data = models.get(position);

        // Every branch sets the text, including to empty, because a recycled row would otherwise
        // keep the previous customer's name. When isNumber holds for the name and cellphone, the
        // name goes through MobileDisplay.show first.
        if (!TextUtils.isEmpty(data.getCustomerName())) {
            if(StringTeldetoUtils.isNumber(data.getCustomerName(), data.getCellphone())){
            	holder.mTvName.setText(MobileDisplay.show(data.getCustomerName()));
            }else{
            	holder.mTvName.setText(data.getCustomerName());
            }
        } else {
        	holder.mTvName.setText("");
        }
    	// Two independent checks on the same cellphone drive two badges, so a row can show both,
    	// either or neither.
    	if ( AppBlackListUtils.isExBlackNumber(data.getCellphone()) ) {
    		holder.mTvHeiming.setVisibility(View.VISIBLE);
        } else {
        	holder.mTvHeiming.setVisibility(View.GONE);
        }
    	
    	if (AppBlackListUtils.isGetBlackList(data.getCellphone())) {
    		holder.mTvJinzhi.setVisibility(View.VISIBLE);
        } else {
        	holder.mTvJinzhi.setVisibility(View.GONE);
        }

        // The time view is hidden entirely when there is no creation time, not just left blank.
        if (!TextUtils.isEmpty(data.getCreateTime())) {
        	holder.mTvTime.setText(data.getCreateTime());
        	holder.mTvTime.setVisibility(View.VISIBLE);
        } else {
        	holder.mTvTime.setText("");
        	holder.mTvTime.setVisibility(View.GONE);
        }

        // The call icon shows only when isFollowUpForYourself is true, the cellphone is non-empty
        // and PhoneUtil.isStart9 is false for it. For example, an empty cellphone hides it even
        // for the user's own follow-up.
        if(data.isFollowUpForYourself()){
            if (!TextUtils.isEmpty(data.getCellphone())) {
                if(PhoneUtil.isStart9(data.getCellphone())){
                	holder.mIvPhone.setVisibility(View.GONE);
                }else{
                	holder.mIvPhone.setVisibility(View.VISIBLE);
                }
            }else{
            	holder.mIvPhone.setVisibility(View.GONE);
            }
        }else{
        	holder.mIvPhone.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this row's data, so a recycled row calls
        // the customer it now shows rather than an earlier one.
        holder.mIvPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			@SingleClick
			public void onClick(View v) {
                if (!TextUtils.isEmpty(data.getCellphone())) {
                    CallUtils.callWithPhone(mContext, data.getCellphone(), data.getCustomerName());
                }
			}
		});
        return itemView;
    }

    /**
     * Holds the row's child views found once at inflation so getView can rebind them without
     * searching the layout again.
     */
    class BottommViewHolder {

    	TextView mTvName;
    	LLMediumTextView mTvProgress;
    	LLMediumTextView mTvJinzhi;
    	LLMediumTextView mTvHeiming;

    	RelativeLayout mRlTop;

        TextView mTvContent;
        TextView mTvTime;

        ImageView mIvPhone;  // 底部呼叫图标


        BottommViewHolder(View view) {
        	mTvName = (TextView) view.findViewById(R.id.tv_name);
        	mTvProgress = (LLMediumTextView) view.findViewById(R.id.tv_progress);
        	mTvJinzhi = (LLMediumTextView) view.findViewById(R.id.tv_jinzhi);
        	mTvHeiming = (LLMediumTextView) view.findViewById(R.id.tv_heiming);
        	mRlTop = (RelativeLayout) view.findViewById(R.id.rl_top);

            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);

            mIvPhone = (ImageView) view.findViewById(R.id.iv_phone);
        }
    }
}

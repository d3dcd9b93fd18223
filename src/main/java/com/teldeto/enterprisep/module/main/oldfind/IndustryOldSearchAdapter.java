/*
 * Binds a list of Clue_Model records into rows of the adapter_clue layout for a RecyclerView. Each
 * row gets the company name, address, phone, a shortened contact name, the major field, a coloured
 * download count and a distance label. The list is replaced as a whole through update, which
 * triggers a full rebind. Item and child click listeners are read once, when each ViewHolder is
 * constructed, so they must be set before the list first creates its rows; holders made earlier
 * never get a listener.
 */
package com.teldeto.enterprisep.module.main.oldfind;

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
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.Clue_Model;

import java.util.ArrayList;

public class IndustryOldSearchAdapter extends RecyclerView.Adapter<IndustryOldSearchAdapter.ViewHolder>{
    private final Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until update supplies data. Because update stores
     * the caller's list reference rather than a copy, the adapter and the caller share that list
     * object.
     */
    private ArrayList<Clue_Model> mData=new ArrayList<>();
    public IndustryOldSearchAdapter(Context mContext){
        this.mContext=mContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_clue,null));
    }
    /**
     * Every field either gets a value or is cleared to empty text. Holders are recycled, so
     * skipping setText in one branch would leave the previous row's text showing.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if(!TextUtils.isEmpty(mData.get(position).clueEntryComName)){
            holder.companyNameTV.setText(mData.get(position).clueEntryComName);
        }else{
            holder.companyNameTV.setText("");
        }

        if(!TextUtils.isEmpty(mData.get(position).comAddress)){
            holder.dizhiTV.setText(mData.get(position).comAddress);
        }else{
            holder.dizhiTV.setText("");
        }

        if(!TextUtils.isEmpty(mData.get(position).clueEntryCellphone)){
            holder.phoneTV.setText(StringTeldetoUtils.replacePhone(mData.get(position).clueEntryCellphone));
        }else{
            holder.phoneTV.setText("");
        }

        if(!TextUtils.isEmpty(mData.get(position).clueEntryName)){
            // Names longer than one character keep only the first character followed by two
            // asterisks, so a three-character name becomes its first character plus **. A
            // single-character name is shown unchanged.
            if(mData.get(position).clueEntryName.length()>1){
                String lastName=mData.get(position).clueEntryName.substring(0,1);
                holder.nameTV.setText(lastName+"**");
            }else{
                holder.nameTV.setText(mData.get(position).clueEntryName);
            }
        }else{
            holder.nameTV.setText("");
        }

        if(!TextUtils.isEmpty(mData.get(position).clueEntryMajor)){
            holder.zhiweiTV.setText(mData.get(position).clueEntryMajor);
        }else{
            holder.zhiweiTV.setText("");
        }

        // The label prefix is five characters long, so the span from index 5 to the end colours
        // only the number. With a count of 12 the string has length 7, and characters 5–6 take the
        // colour R.color.lanse.
        String downloadCount = "下载次数："+ mData.get(position).downloadCount;
        SpannableStringBuilder style=new SpannableStringBuilder(downloadCount);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.lanse)),5,downloadCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.xiazailiangTV.setText(style);
        // juliTV is set to GONE in the ViewHolder constructor, so this distance text is bound but
        // not displayed unless that visibility changes.
        holder.juliTV.setText(getDistance(mData.get(position).distance));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * datas must be non-null, since getItemCount calls size on the stored reference.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void update(ArrayList<Clue_Model> datas){
        this.mData=datas;
        notifyDataSetChanged();
    }

    private OnItemClickListener OnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.OnItemClickListener = OnItemClickListener;
    }

    private OnChildClickListener OnChildClickListener;

    public void setOnChildClickListener(OnChildClickListener OnChildClickListener) {
        this.OnChildClickListener = OnChildClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }
    public interface OnChildClickListener{
        void onChildClick(View v,int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView companyNameTV;
        private final TextView dizhiTV;
        private final TextView juliTV;
        private final TextView xiazailiangTV;
        private final TextView nameTV;
        private final TextView zhiweiTV;
        private final TextView phoneTV;
        private final ImageView cuohaonIV;

        public ViewHolder(View view) {
            super(view);
            if (OnItemClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getPosition is read when the click happens, so the callback receives the
                        // row the holder shows at that moment, not the one it showed when it was
                        // created.
                        OnItemClickListener.onItemClick(v, getPosition());
                    }
                });
            }

            cuohaonIV=(ImageView)view.findViewById(R.id.cuohaonIV);
            companyNameTV=(TextView)view.findViewById(R.id.companyNameTV);
            juliTV=(TextView)view.findViewById(R.id.juliTV);
            juliTV.setVisibility(View.GONE);
            nameTV=(TextView)view.findViewById(R.id.nameTV);
            zhiweiTV=(TextView)view.findViewById(R.id.zhiweiTV);
            phoneTV=(TextView)view.findViewById(R.id.phoneTV);
            xiazailiangTV=(TextView)view.findViewById(R.id.xiazailiangTV);
            dizhiTV=(TextView)view.findViewById(R.id.dizhiTV);

            // cuohaonIV is the only child view wired to OnChildClickListener; clicks on the whole
            // row go to OnItemClickListener instead.
            if (OnChildClickListener != null) {
                cuohaonIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnChildClickListener.onChildClick(v,getPosition());
                    }
                });
            }
        }


    }


    /**
     * Converts metres to a label. Values 0–499 and 500–999 get fixed labels. Values 1000–9999 show
     * the first two digits as X.Y km, truncated, so 2345 gives "2.3". Values 10000–29999 show
     * whole km, so 15800 gives "15". Everything else, including negatives, gets the over-30 km
     * label.
     */
    private String getDistance(int distance){
        // Every branch below assigns a label, so the initial null is never returned.
        String distanceS = null;
        if(distance>=0&&distance<500){
            distanceS = "500米之内";
        }else if((distance>500||distance==500) && distance<1000){
            distanceS = "1公里之内";
        }else if((distance>1000||distance==1000) && distance<10000){
            // The digits come from the decimal string, so 1000 gives 1.0 and 9999 gives 9.9; the
            // value is never rounded up.
            String mDistance =distance+"";
            distanceS = mDistance.charAt(0)+ "."+mDistance.charAt(1)+"公里之内";
        }else if((distance>10000||distance==10000) && distance<30000){
            distanceS = distance/1000+"公里之内";
        }else{
            distanceS = "大于30公里";
        }
        return distanceS;
    }
}

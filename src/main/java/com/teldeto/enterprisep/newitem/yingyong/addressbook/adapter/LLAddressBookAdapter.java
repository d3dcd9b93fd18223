/*
 * Shows a mixed list of departments and people, choosing a row layout from each entry's isDept
 * flag. The mode string mType, fixed when the adapter is built, decides whether rows show
 * selection icons and what a tap does to the selected flags of the shared entries. Mode "1"
 * toggles entries freely, "2"/"3" keep at most one entry selected, and "10"/"100" select every
 * entry with the tapped entry's id. Any other mode, including empty, passes the tap to onItemClick
 * instead. After a selection change the listener gets onItemOtherClick and the whole list is
 * rebound so every icon reflects the new flags.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.model.bean.LLAddressBookData;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.view.CircleTextImage;

import java.util.List;

public class LLAddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes: 1 for department rows and 2 for person rows, returned by getItemViewType
     * and matched in onCreateViewHolder.
     */
    private static final int organizeType=1;
    private static final int peopleType=2;
    //view type

    private List<LLAddressBookData> dataList;
    private final Context mContext;

    private LLAddressBookOnItemLitener litener;
    /**
     * Selection mode; the one-argument constructor leaves it empty, which hides every select icon
     * and routes taps to onItemClick.
     */
    private String mType = "";
    private Boolean isChangeColor = false;

    /**
     * 创建Adapter
     *
     * @param context
     */
    public LLAddressBookAdapter(Context context) {
        mContext=context;
    }

    /**
     * 创建Adapter
     *
     * @param context
     * @param type
     */
    public LLAddressBookAdapter(Context context, String type) {
        mContext = context;
        mType = type;
    }

    public void setLitener(LLAddressBookOnItemLitener litener) {
        this.litener = litener;
    }

    /**
     * Keeps the caller's list itself, so selection flags set by taps change the caller's entry
     * objects.
     */
    public void setDataList(List<LLAddressBookData> dataList){
        isChangeColor = false;
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        /*
         *   根据两种类型返回 两种viewtype
         * */

        LLAddressBookData data = dataList.get(position);
        // Yields 1 when isDept is true and 2 otherwise.
        return data.isDept()?organizeType:(!data.isDept()?peopleType:-1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType==organizeType){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_ll_organize, null);
            return new OrganizeViewHolder(view);
        }
        if (viewType==peopleType){
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_ll_people,null);
            return new PeopleViewHolder(view);
        }
        // Only reached for a view type other than 1 or 2.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final  LLAddressBookData data=dataList.get(position);

        // Logs every entry as it is bound.
        TeldeToLog.d("===内部通讯录1="+data.toString());

        if (holder instanceof OrganizeViewHolder){

            OrganizeViewHolder organizeHolder= (OrganizeViewHolder) holder;

            // In modes "10"/"100" a department shows its plain name with select icon and arrow;
            // otherwise both are hidden and the user count is appended, so a name "Sales" with
            // count 12 shows "Sales(12)".
            if (!TextUtils.isEmpty(mType) && (mType.equals("10") || mType.equals("100"))){

                organizeHolder.mIvSelect.setVisibility(View.VISIBLE);
                organizeHolder.titleTextView.setText(data.getName());

                organizeHolder.mIvYoujiantou.setVisibility(View.VISIBLE);
                if(data.isSelected()){
                    organizeHolder.mIvSelect.setImageResource(R.mipmap.bind_xuanze);
                }else {
                    organizeHolder.mIvSelect.setImageResource(R.mipmap.bind_weixuan);
                }
            }else {
                organizeHolder.mIvSelect.setVisibility(View.GONE);
                organizeHolder.mIvYoujiantou.setVisibility(View.GONE);
                organizeHolder.titleTextView.setText(data.getName()+"("+data.getUserCount()+")");
            }

            // Tapping a department title always reports isColor false, whatever the mode.
            organizeHolder.titleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(litener!=null){
                        litener.onItemClick(data,false);
                    }
                }
            });

            // The select icon is only visible in modes "10"/"100", where setDataIsSelect marks
            // this department by id.
            organizeHolder.mIvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDataIsSelect(data);
                }
            });

        }else if (holder instanceof PeopleViewHolder){

            final  PeopleViewHolder peopleHolder= (PeopleViewHolder) holder;

            // A null or empty name is set to "" so a recycled holder does not keep the previous
            // entry's name.
            if (data.getName()!=null && data.getName().length()!=0){
                // When StringTeldetoUtils.isNumber accepts the name against the phone, the name goes
                // through MobileDisplay.showAdressBook, the same formatting used for numbers.
                if (StringTeldetoUtils.isNumber(data.getName(),data.getPhone())){
                    peopleHolder.nameTextView.setText(MobileDisplay.showAdressBook(data.getName()));
                }else {
                    peopleHolder.nameTextView.setText(data.getName());
                }
            }else {
                peopleHolder.nameTextView.setText("");
            }


            // A head URL containing "http" anywhere is loaded as is; any other value is turned
            // into a full address by RequestPathConfig.getImageURL.
            if (data.getHeadUrl()!=null && data.getHeadUrl().length()!=0){

                String url = "";
                if (data.getHeadUrl().contains("http")) {
                    url = data.getHeadUrl();
                } else {
                    url = RequestPathConfig.getImageURL(data.getHeadUrl());
                }
                // The hidden view is INVISIBLE, not GONE, so the avatar slot keeps its size
                // whichever view is shown.
                peopleHolder.iconImageView.setVisibility(View.VISIBLE);
                peopleHolder.iconTextView.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(peopleHolder.iconImageView);
            }else {
                // Without a head URL the avatar is a fixed-colour circle drawn from the name text.
                peopleHolder.iconImageView.setVisibility(View.INVISIBLE);
                peopleHolder.iconTextView.setVisibility(View.VISIBLE);
                peopleHolder.iconTextView.setText4CircleImage(data.getName());
                peopleHolder.iconTextView.setColor4CircleColor("#66A6FF");
            }

            // Empty or null major shows the placeholder text instead.
            if (!TextUtils.isEmpty(data.getMajor())){
                peopleHolder.contentTextView.setText(data.getMajor());
            }else {
                peopleHolder.contentTextView.setText("暂无职位");
            }


            // Mode "1" uses one icon pair and modes "2"/"3" another; every other mode hides the
            // icon.
            if (!TextUtils.isEmpty(mType) && mType.equals("1")){
                peopleHolder.IVisSelect.setVisibility(View.VISIBLE);
                if (data.isSelected()){
                    peopleHolder.IVisSelect.setImageResource(R.mipmap.bind_xuanze);
                }else {
                    peopleHolder.IVisSelect.setImageResource(R.mipmap.bind_weixuan);
                }
            }else if (!TextUtils.isEmpty(mType) && (mType.equals("2") || mType.equals("3"))){
                peopleHolder.IVisSelect.setVisibility(View.VISIBLE);
                if (data.isSelected()){
                    peopleHolder.IVisSelect.setImageResource(R.mipmap.xuanze_lanse);
                }else {
                    peopleHolder.IVisSelect.setImageResource(R.mipmap.xuanze_kongbai2);
                }
            }else {
                peopleHolder.IVisSelect.setVisibility(View.GONE);
            }


            // Icon and whole row both go through setDataIsSelect, so in the default mode a row tap
            // ends in onItemClick.
            peopleHolder.IVisSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    setDataIsSelect(data);
                }
            });


            peopleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDataIsSelect(data);
                }
            });
        }
    }

    /**
     * Applies the tap to the selected flags according to mType, reports it, then rebinds all rows;
     * in modes "1", "2", "3", "10" and "100" the listener is called without a null check, so
     * setLitener must come first.
     */
    private void setDataIsSelect(LLAddressBookData data) {

        if (!TextUtils.isEmpty(mType) && mType.equals("1")){
            data.setSelected(!data.isSelected());
            litener.onItemOtherClick(data,mType);
            notifyDataSetChanged();

        }else if (!TextUtils.isEmpty(mType) && (mType.equals("2") || mType.equals("3"))){
            // The tapped entry's old flag is saved before all flags are cleared, then restored and
            // flipped. Example: A selected, B not; tapping A gives selected=true, clears both,
            // restores A to true, flips to false, so nothing is selected; tapping B instead ends
            // with only B selected.
            boolean selected = data.isSelected();
            for (LLAddressBookData d : dataList) {
                d.setSelected(false);
            }
            data.setSelected(selected);
            data.setSelected(!data.isSelected());
            litener.onItemOtherClick(data,mType);
            notifyDataSetChanged();
        }else if (!TextUtils.isEmpty(mType) && (mType.equals("10") || mType.equals("100"))){
            for(LLAddressBookData d : dataList){
                // Compares ids with equals, so every entry sharing the tapped entry's id becomes
                // selected and all others are cleared.
                d.setSelected(d.getId().equals(data.getId()));
            }
            litener.onItemOtherClick(data,mType);
            notifyDataSetChanged();
        }else {
            if (litener!=null){
                // Forwards the entry's own isChooseColor value as isColor.
                litener.onItemClick(data,data.isChooseColor());
            }
        }
    }

    @Override
    public int getItemCount() {


            // A list never set gives zero rows.
            return dataList!=null?dataList.size():0;

    }



    /**
     * Holds the person row views; the ids match the item_ll_people layout, which LLDelectAdapter
     * also inflates.
     */
    static class PeopleViewHolder extends RecyclerView.ViewHolder {

        private final CircleTextImage iconTextView;
        private final TextView nameTextView;
        private final TextView contentTextView;
        private final ImageView iconImageView;
        private final ImageView IVisSelect;

        public PeopleViewHolder(View view) {
            super(view);
            this.iconTextView = view.findViewById(R.id.iconTextView);
            this.nameTextView = view.findViewById(R.id.nameTextView);
            this.contentTextView = view.findViewById(R.id.contentTextView);
            this.iconImageView = view.findViewById(R.id.iconImageView);
            this.IVisSelect = view.findViewById(R.id.iv_select);
        }
    }
    /**
     * Holds the department row's title, select icon and arrow icon.
     */
    static class OrganizeViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTextView;
        private final ImageView mIvSelect;
        private final ImageView mIvYoujiantou;

        public OrganizeViewHolder(View view) {
            super(view);
            this.titleTextView = view.findViewById(R.id.titleTextView);
            this.mIvSelect = (ImageView) view.findViewById(R.id.iv_select);
            this.mIvYoujiantou = (ImageView) view.findViewById(R.id.youjiantou_iv);
        }
    }



    /**
     * onItemClick receives taps that leave selection unchanged; onItemOtherClick is called after a
     * selection change, with the current mode.
     */
    public interface LLAddressBookOnItemLitener{
        void onItemClick(LLAddressBookData data, boolean isColor);

        void onItemOtherClick(LLAddressBookData data,String type);
    }
}

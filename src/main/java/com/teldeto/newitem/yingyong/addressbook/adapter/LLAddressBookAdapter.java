/*
 * Renders a mixed list of department and person rows from LLAddressBookData, choosing the row type
 * from isDept. Department rows show the name with its user count. Person rows show a name that may
 * be passed through MobileDisplay, an avatar loaded with Glide or drawn as a text circle, and a
 * major or fallback text. Row clicks are forwarded to the registered listener with a colour flag.
 * The list arrives through setDataList and is kept by reference.
 */
package com.teldeto.newitem.yingyong.addressbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.common.constant.RequestPathConfig;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.LLAddressBookModel.LLAddressBookData;
import com.teldeto.mylibrary.circletextimagelib.view.CircleTextImage;

import java.util.List;

public class LLAddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int peopleType = 2;
    private static final int organizeType = 1;
    private LLAddressBookOnItemLitener litener;
    private List<LLAddressBookData> dataList;

    private Boolean isChangeColor;

    public LLAddressBookAdapter(Context context) {
        mContext = context;
        isChangeColor = false;
    }

    public void setLitener(LLAddressBookOnItemLitener litener) {
        this.litener = litener;
    }

    /**
     * Stores the caller's list reference instead of a copy, so in-place changes by the caller show
     * after this or a later full rebind.
     */
    public void setDataList(List<LLAddressBookData> dataList) {
        isChangeColor = false;
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    static class OrganizeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;


        public OrganizeViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
        }
    }

    static class PeopleViewHolder extends RecyclerView.ViewHolder {
        private CircleTextImage iconTextView;
        private TextView nameTextView;
        private TextView contentTextView;
        private ImageView iconImageView;

        public PeopleViewHolder(View itemView) {
            super(itemView);
            iconTextView = itemView.findViewById(R.id.iconTextView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            contentTextView = itemView.findViewById(R.id.contentTextView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
        }
    }

    public interface LLAddressBookOnItemLitener {
        void onItemClick(LLAddressBookData addressBookData, boolean isChangeColor);
    }

    @Override
    public int getItemViewType(int position) {
        LLAddressBookData bean = dataList.get(position);
        if (bean.isDept()) {
            return organizeType;
        } else if (!bean.isDept()) {
            return peopleType;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Picks the layout from the type chosen in getItemViewType; the department layout has only
        // a title view.
        if (viewType == organizeType) {
            final View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_ll_organize, parent, false);
            return new OrganizeViewHolder(contentView);
        }
        if (viewType == peopleType) {

            final View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_ll_people, parent, false);
            return new PeopleViewHolder(contentView);
        }
        return null;


    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final LLAddressBookData data = dataList.get(position);
        if (holder instanceof OrganizeViewHolder) {
            OrganizeViewHolder organizeViewHolder = (OrganizeViewHolder) holder;
            // Title is name plus count in parentheses, e.g. name "Sales" with 12 users shows
            // "Sales(12)".
            organizeViewHolder.titleTextView.setText(data.getName() + "(" + data.getUserCount() + ")");
            organizeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (litener != null) {
                        // Department clicks always pass false as the colour flag.
                        litener.onItemClick(data, false);
                    }
                }
            });
        } else if (holder instanceof PeopleViewHolder) {
            PeopleViewHolder peopleViewHolder = (PeopleViewHolder) holder;
            if (data.getName() != null && data.getName().length() != 0) {
                // When StringUtils.isNumber accepts the name and phone pair, the name is shown
                // through MobileDisplay.showAdressBook. A null or empty name sets empty text,
                // which also clears text left in a recycled holder.
                if (StringUtils.isNumber(data.getName(),data.getPhone())){
                    peopleViewHolder.nameTextView.setText(MobileDisplay.showAdressBook(data.getName()));
                } else {
                    peopleViewHolder.nameTextView.setText(data.getName());
                }            } else {
                peopleViewHolder.nameTextView.setText("");
            }
            if (data.getHeadUrl() != null && data.getHeadUrl().length() != 0) {
                // A URL containing "http" anywhere is loaded as is; any other value, e.g.
                // "img/a.png", is first resolved through RequestPathConfig.getImageURL.
                String headImgUrl = data.getHeadUrl().contains("http") ? data.getHeadUrl() : RequestPathConfig.getImageURL(data.getHeadUrl());
                // Both branches set both views' visibility because holders are recycled between
                // rows with and without an avatar.
                peopleViewHolder.iconImageView.setVisibility(View.VISIBLE);
                peopleViewHolder.iconTextView.setVisibility(View.INVISIBLE);
                Glide.with(mContext).load(headImgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(peopleViewHolder.iconImageView);
            } else {
                peopleViewHolder.iconImageView.setVisibility(View.INVISIBLE);
                peopleViewHolder.iconTextView.setVisibility(View.VISIBLE);
                // With no head URL the circle shows text built from the name, on a fixed blue
                // colour.
                peopleViewHolder.iconTextView.setText4CircleImage(data.getName());//默认头像名字
                peopleViewHolder.iconTextView.setColor4CircleColor("#66A6FF");
            }
            // A null or empty major falls back to a fixed placeholder string.
            if (!TextUtils.isEmpty(data.getMajor())) {
                peopleViewHolder.contentTextView.setText(data.getMajor());
            } else {
                peopleViewHolder.contentTextView.setText("\u6682\u65e0\u804c\u4f4d");
            }
            peopleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (litener != null) {
                        // Person clicks pass the item's own isChooseColor value.
                        litener.onItemClick(data, data.isChooseColor());
                    }
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDataList is
        // called.
        return (dataList != null) ? dataList.size() : 0;
    }

}

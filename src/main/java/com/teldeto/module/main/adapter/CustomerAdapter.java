/*
 * Binds a customer list into a RecyclerView with one header row at position 0, one row per
 * customer after it, and a footer row after the last customer that shows a contact count. A
 * sticky-header decoration uses getHeaderId, onCreateHeaderViewHolder and onBindHeaderViewHolder
 * to group customers by the first character of their name sort key, and getPositionForSection
 * finds where a chosen letter starts. Callers push data with setmData and the two counters with
 * updateFollow and updateHeaderItem. Taps on the header and item rows are passed to the
 * RecyclerViewListener together with the adapter position.
 */
package com.teldeto.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.common.tools.CacheManager;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.common.utils.ViewUtil;
import com.teldeto.model.bean.CustomerModel;
import com.teldeto.model.bean.ProgressesModel;
import com.teldeto.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 显示头部导航UI的客户信息的adapter
 */
public class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Position 0 is the header row, so adapter position p (from 1 to size) shows mData index p -
     * 1. The list is null until setmData is first called.
     */
    private List<CustomerModel> mData;
    private Context mContext;
    private RecyclerViewListener listener;

    /**
     * bespokeCount only decides whether the header badge is visible. follow is only subtracted
     * from the footer's contact total.
     */
    private int bespokeCount=0;//预约个数
    private int follow=0;//跟进个数
    // 声明三个类型类型
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public CustomerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter until
     * setmData is called again. A null list throws from the ArrayList constructor.
     */
    public void setmData(List<CustomerModel> list) {
        mData = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Nothing is notified here. The footer shows the new value only when it is bound again, for
     * example after setmData.
     */
    public void updateFollow(int follow) {
        this.follow=follow;
    }

    /**
     * Only position 0 is rebound, because the badge is the only thing that depends on this count.
     */
    public void updateHeaderItem(int bespokeCount) {
        this.bespokeCount=bespokeCount;
        notifyItemChanged(0);
    }

    /**
     * Layout for 3 customers is 5 rows: 0 is the header, 1 to 3 are items and 4 is the footer.
     * With an empty or null list getItemCount returns 1, so only the header is shown and no footer
     * is ever requested.
     */
    @Override
    public int getItemViewType(int position) {
        // 头部
        if (position == 0)
            return TYPE_HEAD;
            // 底部
        else if (position == mData.size() + 1)
            return TYPE_FOOTER;
            // item
        else
            return TYPE_ITEM;
    }

    /**
     * The final null is only reached for a view type that getItemViewType never returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_head, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_footer, parent, false));
        }
        return null;
    }

    /**
     * Dispatch is by holder class. The adapter position is passed on unchanged, and the item
     * binder subtracts one for the header.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderHolder) {
            onBindHeadViewHolder((HeaderHolder) holder, position);
        } else if (holder instanceof ItemViewHolder) {
            onBindItemViewHolder((ItemViewHolder) holder, position);
        } else if (holder instanceof FootViewHolder) {
            onBindFootItemViewHolder((FootViewHolder) holder);
        }
    }

    /**
     * HeadViewHolder 进行设置值
     */
    private void onBindHeadViewHolder(HeaderHolder headHolder, int position) {
        if (headHolder instanceof HeaderHolder) {

            // The badge appears only for a positive count. Zero hides it completely (GONE), so it
            // takes no space.
            if(bespokeCount>0)
                ((HeaderHolder) headHolder).tv_appointment_msg.setVisibility(View.VISIBLE);
            else
                ((HeaderHolder) headHolder).tv_appointment_msg.setVisibility(View.GONE);
        }
    }

    /**
     * ItemHolder 进行设置值
     */
    private void onBindItemViewHolder(ItemViewHolder holder, int position) {
        // This guard is needed because position - 1 indexes straight into mData.
        if (mData.size()<=0)
            return;
        final CustomerModel item = mData.get(position-1);

        if (Objects.nonNull(item)) {

            // The call and message icons are driven by the same check on the cell phone: whether
            // it is empty or starts with a letter.
            ViewUtil.gone(holder.iv_phone, PhoneUtil.isStartWithLetterOrEmpty(item.getCellPhone()));
            ViewUtil.gone(holder.iv_message, PhoneUtil.isStartWithLetterOrEmpty(item.getCellPhone()));

            // StringUtils.isNumber chooses which formatter is used for a non-empty name. An empty
            // name clears any text left from a recycled row.
            if (!TextUtils.isEmpty(item.getCustomerName())) {
                if (StringUtils.isNumber(item.getCustomerName(), item.getCellPhone())) {
                    holder.tv_name.setText(MobileDisplay.show(item.getCustomerName()));
                } else {
                    holder.tv_name.setText(StringUtils.replaceLength7(item.getCustomerName()));
                }
            } else {
                holder.tv_name.setText("");
            }

            //Item右边小图标
            if (!TextUtils.isEmpty(item.getTracerIsReadModify()) && item.getTracerIsReadModify().equals("0")) {
                holder.iv_tag.setVisibility(View.VISIBLE);
                holder.iv_tag.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_customer_state));
            } else {
                if (item.getQixinMatch() != null && (item.getQixinMatch() == 1 || item.getQixinMatch() == 2)) {
                    holder.iv_tag.setVisibility(View.VISIBLE);
                    holder.iv_tag.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_login_exclamation));
                } else {
                    holder.iv_tag.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(item.getPosition())) {
                holder.tv_major.setVisibility(View.VISIBLE);
                holder.tv_major.setText(item.getPosition());
            } else {
                holder.tv_major.setVisibility(View.GONE);

            }

            if (!TextUtils.isEmpty(item.getCompany())) {
                holder.tv_company.setVisibility(View.VISIBLE);
                holder.tv_company.setText(item.getCompany());
            } else {
                holder.tv_company.setVisibility(View.GONE);
            }

            // The map is rebuilt from the cache on every item bind, so each bind parses the cached
            // JSON again.
            Map<Object, String> mapProgress = new HashMap<>();

            //阶段名称取自缓存的阶段列表
            if (Objects.nonNull(item.getProgress())) {
                // A progress of 0 or -1 means there is no stage to show. A null progress is also
                // hidden, in the else branch below.
                if (item.getProgress() == 0 || item.getProgress() == -1) {
                    holder.tv_progress.setVisibility(View.GONE);
                }else{
                    // Stage names are filled in only when the cached JSON is non-empty and its
                    // code is "10000". Otherwise the map stays empty and the label is hidden
                    // below.
                    String jsonString = CacheManager.getProgresses();
                    if (!TextUtils.isEmpty(jsonString)) {
                        ProgressesModel progressesModel = GsonUtils.object(jsonString, ProgressesModel.class);
                        if (progressesModel.getCode().equals("10000")) {
                            for (ProgressesModel.DataBean dataBean : progressesModel.getData()) {
                                mapProgress.put(dataBean.getId(), dataBean.getName());
                            }
                        }
                    }
                    // Stages 1 to 5 get the blue background and higher stages get the yellow one.
                    // For example, progress 3 is blue and progress 7 is yellow.
                    if (item.getProgress() <= 5) {
                        holder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);
                    } else {
                        holder.tv_progress.setBackgroundResource(R.drawable.customer_circle_yellow_bg);
                    }

                    holder.tv_progress.setVisibility(View.VISIBLE);
                    // The label is made visible first and then hidden again if no name was found
                    // for this progress id.
                    if (!TextUtils.isEmpty(mapProgress.get(item.getProgress()))) {
                        holder.tv_progress.setText(mapProgress.get(item.getProgress()));
                    } else {
                        holder.tv_progress.setVisibility(View.GONE);
                    }
                }

            }else {
                holder.tv_progress.setVisibility(View.GONE);
            }


        }
    }
    /**
     * FootHolder 进行设置值
     */
    private void onBindFootItemViewHolder(FootViewHolder footHolder) {
        // The total is getItemCount() - follow - 2, which equals mData.size() - follow. For
        // example, 10 customers with follow = 3 gives 12 - 3 - 2 = 7.
        footHolder.tv_count.setText("共"+(getItemCount()-follow-2)+"联系人");
    }

    /**
     * Consecutive rows with the same id share one sticky letter header. The id is the char code of
     * the first name-sort character; for example, "B" gives 66. The header row, the footer row and
     * items with an empty sort key return -1.
     */
    @Override
    public long getHeaderId(int position) {
        // 无数据时不显示字母头
        if (mData == null || mData.size() < 0) {
            return -1;
        }
        // item0 处理
        else if (position == 0) {
            return -1;
        }
        // item底部
        else if (position == mData.size() + 1) {
            return -1;
        }
        else if (mData.size() <= 0) {
            return -1;
        }
        else {
            if (!TextUtils.isEmpty(mData.get(position-1).getNameSort()))
                return mData.get(position-1).getNameSort().charAt(0);
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The decoration uses one layout, widget_letter, for every sticky header.
        return new LetterHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_letter, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LetterHolder) {
            LetterHolder header = (LetterHolder) holder;

            // Header and empty-list positions are skipped so that position - 1 stays a valid mData
            // index.
            if (position <= 0)
                return;
            if (mData == null || mData.size() <= 0)
                return;
            if (!TextUtils.isEmpty(mData.get(position-1).getNameSort())){
                // A sort key of exactly "*" groups the customers under follow-up and gets a fixed
                // label in place of the key.
                if (mData.get(position-1).getNameSort().equals("*")){
                    header.tv_tetter.setText("跟进中的客户");
                }else
                    header.tv_tetter.setText(mData.get(position-1).getNameSort());
            }
        }
    }

    /**
     * Adds 2 for the header and footer rows only when there is at least one customer.
     */
    @Override
    public int getItemCount() {
        if(mData!=null){
            if(mData.size()==0){
                return 1;
            }else
                return mData.size()+2;
        } else
             return 1;
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * 所选字母第一次出现的位置
     */
    public int getPositionForSection(int section) {
        // Returns an mData index, not an adapter position; the adapter position of that row is the
        // index plus one. Once any customers are set, getItemCount() - 2 equals mData.size();
        // before that the loop runs zero times. The sort key is upper-cased before comparing, so
        // section 'C' (67) matches "c...". An empty key becomes ' ' and matches no letter.
        if (getItemCount() <= 0) {
            return -1;
        }
        for (int i = 0; i < getItemCount()-2; i++) {

            String sortStr = mData.get(i).getNameSort();
            char firstChar = ' ';
            if (!TextUtils.isEmpty(sortStr)) {
                firstChar = sortStr.toUpperCase().charAt(0);
            }

            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    /**
     * The footer row only displays the contact total that onBindFootItemViewHolder sets.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_count;

        public FootViewHolder(View itemView) {
            super(itemView);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    /**
     * Each of the four tappable areas reports its own view and the header's adapter position,
     * which is 0. The listener is looked up at click time, so setListener can be called after this
     * holder is created.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_appointment;
        private RelativeLayout rl_new;
        private RelativeLayout rl_distribution;
        private RelativeLayout rl_call;
        public TextView tv_appointment_msg;
        public TextView tv_new_msg;

        public HeaderHolder(View itemView) {
            super(itemView);
            rl_appointment = (RelativeLayout) itemView.findViewById(R.id.rl_appointment);
            rl_new = (RelativeLayout) itemView.findViewById(R.id.rl_new);
            rl_distribution = (RelativeLayout) itemView.findViewById(R.id.rl_distribution);
            rl_call = (RelativeLayout) itemView.findViewById(R.id.rl_call);

            tv_appointment_msg = (TextView) itemView.findViewById(R.id.tv_appointment_msg);
            tv_new_msg = (TextView) itemView.findViewById(R.id.tv_new_msg);

            rl_appointment.setOnClickListener(v -> {
                if (listener != null)
                    listener.OnItemChildClickListener(v, getAdapterPosition());
            });
            rl_new.setOnClickListener(v -> {
                if (listener != null)
                    listener.OnItemChildClickListener(v, getAdapterPosition());
            });
            rl_distribution.setOnClickListener(v -> {
                if (listener != null)
                    listener.OnItemChildClickListener(v, getAdapterPosition());
            });
            rl_call.setOnClickListener(v -> {
                if (listener != null)
                    listener.OnItemChildClickListener(v, getAdapterPosition());
            });
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_tag;//提示卡点
        private TextView tv_name;
        private TextView tv_major;
        private TextView tv_progress;
        private ImageView iv_phone;
        private ImageView iv_message;
        private TextView tv_company;//公司

        public ItemViewHolder(View itemView) {
            super(itemView);

            iv_tag = (ImageView) itemView.findViewById(R.id.iv_tag);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_major = (TextView) itemView.findViewById(R.id.tv_major);
            tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            iv_phone = (ImageView) itemView.findViewById(R.id.iv_phone);
            iv_message = (ImageView) itemView.findViewById(R.id.iv_message);

            // Listeners are attached only if setListener ran before this holder was built. Holders
            // created earlier never report clicks, even after a listener is set.
            if (listener != null) {
                itemView.setOnClickListener(v -> {
                    listener.OnItemClickListener(v, getAdapterPosition());
                });
                itemView.setOnLongClickListener(v -> {
                    if (listener != null){
                        listener.OnItemLongClickListener(v, getAdapterPosition());
                    }

                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });

                iv_phone.setOnClickListener(v -> {
                    if (listener != null)
                        listener.OnItemChildClickListener(v, getAdapterPosition());
                });

                iv_message.setOnClickListener(v -> {
                    if (listener != null)
                        listener.OnItemChildClickListener(v, getAdapterPosition());
                });
            }
        }
    }

    /**
     * Holds the text view that shows the section letter or the follow-up label.
     */
    class LetterHolder extends RecyclerView.ViewHolder {

        private TextView tv_tetter;

        public LetterHolder(View itemView) {
            super(itemView);
            tv_tetter = (TextView) itemView.findViewById(R.id.tv_tetter);
        }
    }
}

/*
 * Feeds a RecyclerView of customers laid out as one header row, one row per customer and a footer
 * with a count, plus sticky letter headers grouped by each customer's sort key. Adapter position p
 * maps to mData index p - 1; position 0 is the header and mData.size() + 1 is the footer, and with
 * no data only the header exists. Counts set through updateHeaderItem and updateFollow drive the
 * header's appointment badge and the footer total. Clicks go to a RecyclerViewListener, which has
 * to be set before item rows are created for rows to report them.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.common.tools.CacheManager;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.common.utils.ViewUtil;
import com.teldeto.enterprisep.model.bean.CustomerModel;
import com.teldeto.enterprisep.model.bean.ProgressesModel;
import com.teldeto.enterprisep.newitem.widget.sticky_rv.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Private copy of the list passed to setmData; null until then, which getItemCount and
     * getHeaderId allow for.
     */
    private List<CustomerModel> mData;
    private RecyclerViewListener listener;
    private final Context mContext;
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Only whether it is above zero matters: it shows or hides the appointment badge in the
     * header.
     */
    private int bespokeCount = 0;//预约数量
    /**
     * Subtracted from the footer total, see onBindFootItemViewHolder.
     */
    private int follow = 0; //跟进中数量

    public CustomerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmData(List<CustomerModel> mData) {
        // Copies the caller's list, so later changes to it do not reach the adapter until setmData
        // is called again; a null argument throws in the ArrayList constructor.
        this.mData = new ArrayList<>(mData);
        notifyDataSetChanged();
    }

    /**
     * 更新跟进数量
     *
     * @param count 跟进中数量
     */
    public void updateFollow(int count) {
        // No notify call here, so the footer shows the new value only when it is next bound, for
        // example after setmData.
        follow = count;
    }

    public void updateHeaderItem(int appointCount) {
        bespokeCount = appointCount;
        // Only the header row at position 0 is rebound.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == mData.size() + 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_head, null));
        } else if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer, null));
        } else if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_footer, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            onBindHeadViewHolder((HeaderHolder) holder, position);
        } else if (holder instanceof ItemViewHolder) {
            onBindItemViewHolder((ItemViewHolder) holder, position);
        } else if (holder instanceof FootViewHolder) {
            onBindFootItemViewHolder((FootViewHolder) holder);
        }
    }

    private void onBindHeadViewHolder(HeaderHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            //预约数量
            if (bespokeCount > 0) {
                // Visible for any positive count, e.g. 3; zero or a negative count hides the
                // badge.
                holder.tv_appointment_msg.setVisibility(View.VISIBLE);
            } else {
                holder.tv_appointment_msg.setVisibility(View.GONE);
            }
        }
    }

    private void onBindItemViewHolder(ItemViewHolder holder, int position) {
        // Guards empty data; because of the header, the row at position p shows mData.get(p - 1).
        if (mData.size() <= 0) {
            return;
        }
        CustomerModel bean = mData.get(position - 1);
        if (Objects.nonNull(bean)) {
            // Both icons use the same check on the cell phone value, so they are shown or hidden
            // together.
            ViewUtil.gone(holder.iv_phone, PhoneUtil.isStartWithLetterOrEmpty(bean.getCellPhone()));
            ViewUtil.gone(holder.iv_message, PhoneUtil.isStartWithLetterOrEmpty(bean.getCellPhone()));
            if (!TextUtils.isEmpty(bean.getCustomerName())) {
                // The formatter is chosen by StringTeldetoUtils.isNumber, called with both the
                // name and the phone.
                if (StringTeldetoUtils.isNumber(bean.getCustomerName(), bean.getCellPhone())) {
                    holder.tv_name.setText(MobileDisplay.show(bean.getCustomerName()));
                } else {
                    holder.tv_name.setText(StringTeldetoUtils.replaceLength7(bean.getCustomerName()));
                }
            } else {
                // Cleared explicitly because holders are recycled and may still hold a previous
                // customer's name.
                holder.tv_name.setText("");
            }
            if (!TextUtils.isEmpty(bean.getPosition())) {
                holder.tv_major.setVisibility(View.VISIBLE);
                holder.tv_major.setText(bean.getPosition());
            } else {
                holder.tv_major.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getCompany())) {
                holder.tv_company.setVisibility(View.VISIBLE);
                holder.tv_company.setText(bean.getCompany());
            } else {
                holder.tv_company.setVisibility(View.GONE);
            }

            // The id-to-name map is rebuilt from the cached JSON on every bind.
            Map<Integer, String> map = new HashMap<>();
            if (bean.getProgress() != null) {
                // Progress 0 or -1 shows no label.
                if (bean.getProgress() == 0 || bean.getProgress() == -1) {
                    holder.tv_progress.setVisibility(View.GONE);
                } else {
                    // 通过进度id 查找 进度名称
                    String json = CacheManager.getProgresses();
                    if (!TextUtils.isEmpty(json)) {
                        ProgressesModel model = GsonUtils.object(json, ProgressesModel.class);
                        // Entries are read only when the cached response code is "10000";
                        // otherwise the map stays empty and the label is hidden below.
                        if (model.getCode().equals("10000")) {
                            for (ProgressesModel.DataBean item : model.getData()) {
                                map.put(item.getId(), item.getName());
                            }
                        }
                    }

                    // Ids up to 5 get the blue background and higher ids the yellow one, e.g. 3 is
                    // blue and 7 is yellow.
                    if (bean.getProgress() <= 5) {
                        holder.tv_progress.setBackgroundResource(R.drawable.circle_blue_bg);
                    } else {
                        holder.tv_progress.setBackgroundResource(R.drawable.customer_circle_yellow_bg);
                    }
                    holder.tv_progress.setVisibility(View.VISIBLE);
                    // An id with no matching name in the cache hides the label again even though
                    // it was made visible just above.
                    if (!TextUtils.isEmpty(map.get(bean.getProgress()))) {
                        holder.tv_progress.setText(map.get(bean.getProgress()));

                    } else {
                        holder.tv_progress.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tv_progress.setVisibility(View.GONE);
            }
        }
    }

    private void onBindFootItemViewHolder(FootViewHolder holder) {
        // getItemCount() - 2 is mData.size(), so the total is customers minus the follow count,
        // e.g. 10 customers with follow 3 shows 共7联系人.
        holder.tv_count.setText("共" + (getItemCount() - follow - 2) + "联系人");
    }


    @Override
    public long getHeaderId(int position) {
        // The id is the first char of the sort key as a number, so every row whose key starts with
        // 'B' shares id 66; the header, the footer, missing data and blank keys get -1.
        if (mData == null || mData.size() < 0) {
            return -1;
        } else {
            if (position == 0) {
                return -1;
            }
            if (position == mData.size() + 1) {
                return -1;
            }
            if (mData.size() <= 0) {
                return -1;
            }
            if (!TextUtils.isEmpty(mData.get(position - 1).getNameSort())) {
                return mData.get(position - 1).getNameSort().charAt(0);
            } else {
                return -1;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new LetterHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_letter, null));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LetterHolder) {
            LetterHolder letterHolder = (LetterHolder) holder;
            // Position 0 is the header row, so rows from 1 map to mData index position - 1.
            if (position > 0) {//因为有头，所以需要把位置减去1
                if (mData != null && mData.size() > 0) {
                    if (!TextUtils.isEmpty(mData.get(position - 1).getNameSort())) {
                        // The sort key "*" marks the group of customers being followed up and
                        // shows that label instead of the key.
                        if (mData.get(position - 1).getNameSort().equals("*")) {
                            letterHolder.tv_tetter.setText("跟进中的客户");
                        } else {
                            // Any other key is shown as the whole string, not just its first
                            // character.
                            letterHolder.tv_tetter.setText(mData.get(position - 1).getNameSort());
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives just the header with no footer; otherwise header, rows and
        // footer, e.g. 10 customers give 12.
        if (mData == null) {
            return 1;
        } else {
            if (mData.size() == 0) {
                return 1;
            } else {
                return mData.size() + 2;
            }
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_appointment;
        public TextView tv_appointment_msg;
        private final RelativeLayout rl_new;
        public TextView tv_new_msg;
        private final RelativeLayout rl_distribution;
        private final RelativeLayout rl_call;

        public HeaderHolder(View inflate) {
            super(inflate);
            rl_appointment = (RelativeLayout) inflate.findViewById(R.id.rl_appointment);
            rl_new = (RelativeLayout) inflate.findViewById(R.id.rl_new);
            rl_distribution = (RelativeLayout) inflate.findViewById(R.id.rl_distribution);
            rl_call = (RelativeLayout) inflate.findViewById(R.id.rl_call);
            tv_appointment_msg = (TextView) inflate.findViewById(R.id.tv_appointment_msg);
            tv_new_msg = (TextView) inflate.findViewById(R.id.tv_new_msg);

            // Header clicks read listener at click time, so a listener set later still receives
            // them; the position passed is the header's own.
            rl_appointment.setOnClickListener(view -> {
                if (listener != null) {
                    listener.OnItemChildClickListener(view, getAdapterPosition());
                }

            });
            rl_new.setOnClickListener(view -> {
                if (listener != null) {
                    listener.OnItemChildClickListener(view, getAdapterPosition());
                }

            });
            rl_distribution.setOnClickListener(view -> {
                if (listener != null) {
                    listener.OnItemChildClickListener(view, getAdapterPosition());
                }

            });
            rl_call.setOnClickListener(view -> {
                if (listener != null) {
                    listener.OnItemChildClickListener(view, getAdapterPosition());
                }
            });

        }
    }

    class LetterHolder extends RecyclerView.ViewHolder {
        private final TextView tv_tetter;

        public LetterHolder(View inflate) {
            super(inflate);
            tv_tetter = (TextView) inflate.findViewById(R.id.tv_tetter);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_tag;
        private final TextView tv_name;
        private final TextView tv_major;
        private final TextView tv_progress;
        private final TextView tv_company;
        private final ImageView iv_phone;
        private final ImageView iv_message;

        public ItemViewHolder(View inflate) {
            super(inflate);
            iv_tag = (ImageView) inflate.findViewById(R.id.iv_tag);
            tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            tv_major = (TextView) inflate.findViewById(R.id.tv_major);
            tv_progress = (TextView) inflate.findViewById(R.id.tv_progress);
            tv_company = (TextView) inflate.findViewById(R.id.tv_company);
            iv_phone = (ImageView) inflate.findViewById(R.id.iv_phone);
            iv_message = (ImageView) inflate.findViewById(R.id.iv_message);
            // Listeners are attached only if one was set when this holder was created, so rows
            // created before setListener never report clicks, even after it is called.
            if (listener != null) {
                inflate.setOnClickListener(view -> {
                    listener.OnItemClickListener(view, getAdapterPosition());
                });
                inflate.setOnLongClickListener(view -> {
                    if (listener != null) {
                        listener.OnItemLongClickListener(view, getAdapterPosition());
                    }
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
                // 一键拨打电话
                iv_phone.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.OnItemChildClickListener(view, getAdapterPosition());
                    }
                });
                // 发送短信
                iv_message.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.OnItemChildClickListener(view, getAdapterPosition());
                    }
                });
            }
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_count;

        public FootViewHolder(View inflate) {
            super(inflate);
            tv_count = (TextView) inflate.findViewById(R.id.tv_count);
        }
    }


    /**
     * 设置条目点击监听
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the first customer whose sort key, uppercased, starts with the char that sectionIndex
     * stands for, e.g. sectionIndex 67 matches a key beginning with "c".
     */
    public int getPositionForSection(int sectionIndex) {

        if (getItemCount() <= 0) return -1;
        // getItemCount() - 2 equals mData.size() when data exists; for null or empty data the
        // bound is -1, so no element is read.
        for (int i = 0; i < getItemCount() - 2; i++) {
            String sortStr = mData.get(i).getNameSort();
            // A blank key becomes a space so it never matches a letter.
            char firstChar = !TextUtils.isEmpty(sortStr) ? sortStr.toUpperCase().charAt(0) : ' ';
            if (firstChar == sectionIndex) {
                // Returns the index in mData, not the adapter position, which is one higher
                // because of the header.
                return i;
            }
        }
        return -1;

    }
}

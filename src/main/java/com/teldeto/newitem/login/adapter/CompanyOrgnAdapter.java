/*
 * RecyclerView adapter that turns a list of CompanyOrganizaSM.DataBean entries into two kinds of
 * rows: entries whose isIsDept() is true get a department row, and all others get a person row.
 * The view type chosen in getItemViewType decides which layout onCreateViewHolder inflates and
 * which holder class wraps it. Until setmData supplies a list, getItemCount reports zero rows.
 */
package com.teldeto.newitem.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.model.bean.CompanyOrganizaSM;
import com.teldeto.mylibrary.circletextimagelib.view.CircleTextImage;

import java.util.List;

/**
 * 公司组织结构列表的数据展示
 */
public class CompanyOrgnAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Replaced wholesale by setmData; while it is null the adapter reports no rows, so
     * getItemViewType is never asked for a position.
     */
    private List<CompanyOrganizaSM.DataBean> mData;

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they must
     * differ so RecyclerView recycles department and person rows in separate pools.
     */
    private final int TYPE_BUMEN = 0;
    private final int TYPE_PERSON = 1;

    public CompanyOrgnAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference as given and makes no notify call, so the caller must
     * refresh the adapter after setting or changing the list.
     */
    public void setmData(List<CompanyOrganizaSM.DataBean> data) {
        this.mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an entry with isIsDept() true yields TYPE_BUMEN (0) and gets the organize row;
        // false yields TYPE_PERSON (1) and gets the people row.
        if (mData.get(position).isIsDept()) {
            return TYPE_BUMEN;
        } else {
            return TYPE_PERSON;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only if viewType matches neither constant, which cannot happen for the values
        // getItemViewType produces.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_BUMEN) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing parent
            // still lets the row's XML layout params be resolved.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_ll_organize, parent, false);
            holder = new OrganizeViewHolder(inflate);
        } else if (viewType == TYPE_PERSON) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_ll_people, parent, false);
            holder = new PeopleViewHolder(inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrganizeViewHolder) {

        } else if (holder instanceof PeopleViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the department row's title view once, when the row is created, so later binding
     * does not search the view tree again.
     */
    static class OrganizeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView; // 组织



        public OrganizeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
        }
    }

    /**
     * Caches the person row's avatar, name, position and arrow views for the same reason.
     */
    static class PeopleViewHolder extends RecyclerView.ViewHolder {
        private CircleTextImage iconTextView;// 人物
        private TextView nameTextView; // 名字
        private TextView contentTextView;// 职位
        private ImageView iconImageView; // 右边箭头


        public PeopleViewHolder(@NonNull View itemView) {
            super(itemView);
            iconTextView = itemView.findViewById(R.id.iconTextView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            contentTextView = itemView.findViewById(R.id.contentTextView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
        }
    }

}

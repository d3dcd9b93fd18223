package com.teldeto.enterprisep.module.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.MessageResponse.DataBean.PageBean;

import java.util.List;

/**
 * A ListView adapter for message rows. It shows the main title, send time and alert of each
 * PageBean.
 */
public class MesAdapter extends BaseAdapter {
    private Context mContext;
    private List<PageBean> models;

    /**
     * This does not refresh the list. Call notifyDataSetChanged after replacing models.
     */
    public void setModels(List<PageBean> models) {
        this.models = models;
    }

    public MesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * How many items are in the data set represented by this Adapter.
     *
     * @return Count of items.
     */
    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setModels is called.
        return models == null ? 0 : models.size();
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @Override
    public Object getItem(int position) {
        // Assumes models is non-null. This holds whenever getCount() returned more than 0.
        return models.get(position);
    }

    /**
     * Get the row id associated with the specified position in the list.
     *
     * @param position The position of the item within the adapter's data set whose row id we want.
     * @return The id of the item at the specified position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file. When the View is inflated, the
     * parent View (GridView, ListView...) will apply layout parameters defined in the layout file
     * to this View using {@link ViewGroup#generateLayoutParams(ViewGroup.LayoutParams)}}, unless you
     * use {@link LayoutInflater#inflate(int, ViewGroup, boolean)}}
     * to specify a root view and to prevent attachment to the root.
     *
     * @param position    The position of the item within the adapter's data set of the item whose view
     *                    we want.
     * @param convertView The old view to reuse, if possible. Note: You should check
     *                    that this view is non-null and of an appropriate type before
     *                    using. If it is not possible to convert this view to display
     *                    the correct data, this method can create a new view.
     *                    Heterogeneous lists can specify their number of view types, so
     *                    that this View is always of the right type (see {@link #getViewTypeCount()}}
     *                    and {@link #getItemViewType(int)}}).
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ItemViewHolder holder = null;
        if (convertView == null) {
            view = View.inflate(mContext, R.layout.item_message, null);
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ItemViewHolder) view.getTag();
        }

        // Each empty or null field is set to "" explicitly, so a recycled row never shows the
        // previous message's text.
        PageBean pageBean = models.get(position);
        if (!TextUtils.isEmpty(pageBean.getMainTitle())) {
            holder.tv_title.setText(pageBean.getMainTitle());
        } else {
            holder.tv_title.setText("");
        }
        if (!TextUtils.isEmpty(pageBean.getMessageSendTime())) {
            holder.tv_time.setText(pageBean.getMessageSendTime());
        } else {
            holder.tv_time.setText("");
        }
        if (!TextUtils.isEmpty(pageBean.getAlert())) {
            holder.tv_content.setText(pageBean.getAlert());
        } else {
            holder.tv_content.setText("");
        }

        return view;
    }


    /**
     * Used only as a plain holder stored in the row's tag. None of the RecyclerView recycling
     * machinery is used here.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_time;
        public TextView tv_content;

        public ItemViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}

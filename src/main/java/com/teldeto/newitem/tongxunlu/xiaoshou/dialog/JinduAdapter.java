/*
 * Shows a single-choice list of progress entries, where each row's text and selection mark follow
 * the entry's selected flag. The owner supplies the list through setModels and may register a
 * listener. Tapping a row first hands that entry to the listener. It then flags every entry with
 * the same id as selected, clears all the others and redraws. The list object is the caller's own,
 * so the selection flags are written into the caller's entries.
 */
package com.teldeto.newitem.tongxunlu.xiaoshou.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.model.bean.ProgressesModel;

import java.util.List;

public class JinduAdapter extends BaseAdapter{

    /**
     * Kept by reference as passed in; while it is null, getCount reports zero rows.
     */
    private List<ProgressesModel.DataBean> models;
    private Context mContext;
    private XiaoShouListener listener;

    public void setListener(XiaoShouListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the backing list and redraws; passing null empties the view.
     */
    public void setModels(List<ProgressesModel.DataBean> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public JinduAdapter(Context context){

        this.mContext = context;

    }

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Each call inflates a fresh row and builds a new holder for it, so the view passed in is
        // replaced.
        view = View.inflate(mContext, R.layout.item_xiaoshou_jindu, null);
        final ProgressesModel.DataBean dataBean = models.get(position);
        XiaoShouViewHolder holder = new XiaoShouViewHolder(view);

        holder.mTvJindu.setText(dataBean.getName());
        // Both text and mark take the entry's selected flag, so the row look follows the flags set
        // by the click handler below.
        holder.mTvJindu.setSelected(dataBean.getSelected());
        holder.mIvXuanze.setSelected(dataBean.getSelected());

        holder.mLlXiasohou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener sees the tapped entry before any selection flag changes.
                if (listener != null) {

                    listener.XiaoShouClick(dataBean);

                }

                for (ProgressesModel.DataBean bean : models) {

                    // Selection is decided by matching ids against the tapped entry, so every
                    // entry sharing that id ends up selected.
                    if (bean.getId() == dataBean.getId()) {

                        bean.setSelected(true);

                    } else {

                        bean.setSelected(false);

                    }

                }
                notifyDataSetChanged();

            }
        });
        return view;
    }

    class XiaoShouViewHolder {

        TextView mTvJindu;
        ImageView mIvXuanze;
        RelativeLayout mLlXiasohou;

        XiaoShouViewHolder(View view) {

            mTvJindu = (TextView) view.findViewById(R.id.tv_jindu);
            mIvXuanze = (ImageView) view.findViewById(R.id.iv_xuanze);
            mLlXiasohou = (RelativeLayout) view.findViewById(R.id.ll_xiasohou);

        }
    }

    public interface XiaoShouListener {

        void XiaoShouClick(ProgressesModel.DataBean dataBean);

    }
}

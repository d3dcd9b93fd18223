/*
 * Backs a list where clicking a row marks that option and unmarks the others. Each row shows an
 * option's text, and its image's selected state follows the option's check flag. A row click first
 * hands the option to the optional QiTaListener, then rewrites the check flags on the shared
 * option list and redraws every row. The list passed to the constructor is held as is, so the flag
 * changes made here are visible to its owner.
 */
package com.teldeto.enterprisep.module.adapter.create;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;

import java.util.List;

public class QitaTypeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> optionsBeans;
    private QiTaListener listener;

    public QitaTypeAdapter(Context mContext, List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> optionsBeans) {
        this.mContext = mContext;
        this.optionsBeans = optionsBeans;
    }

    public void setListener(QiTaListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null option list yields no rows, so getView is never asked for one.
        return optionsBeans != null ? optionsBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_xiaoshou_jindu, null);
        QitaViewHolder holder = new QitaViewHolder(view);

        final ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean option = optionsBeans.get(position);
        holder.mTvJindu.setText(option.getN());
        holder.mIvXuanze.setSelected(option.isCheck());
        holder.mLlXiasohou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flags change, so during qiTaClick the list still
                // holds the earlier selection.
                if (listener != null) {
                    listener.qiTaClick(option);
                }
                // Every option whose getId matches the clicked one is checked and all others are
                // cleared; with ids 4, 7, 9 and a click on 7, the flags become false, true, false.
                for (ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean bean : optionsBeans) {
                    if (bean.getId() == option.getId()) {
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
        return view;
    }


    class QitaViewHolder {
        TextView mTvJindu;
        ImageView mIvXuanze;
        RelativeLayout mLlXiasohou;

        QitaViewHolder(View view) {
            mTvJindu = view.findViewById(R.id.tv_jindu);
            mIvXuanze = view.findViewById(R.id.iv_xuanze);
            mLlXiasohou = view.findViewById(R.id.ll_xiasohou);
        }
    }


    public interface QiTaListener {
        void qiTaClick(ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean optionsBean);
    }
}

/*
 * Fills a grid of default labels followed by an optional plus cell, and reports taps to a
 * Wode_biaoqianListener. A label tap passes the label to morenBiaoqian, a plus tap calls tianjia,
 * and a label long press passes the label to shanchu. The adapter itself is the click and
 * long-click listener for every cell; it tells targets apart by view id and reads a label's
 * position from the tag set in getView. The row count comes from the caller, not from the list
 * size.
 */
package com.teldeto.enterprisep.module.activity.agenda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.Wode_biaoqiankuCellVM;

import java.util.ArrayList;

public class Wode_biaoqianku_morenAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
    private ArrayList<Wode_biaoqiankuCellVM> morenList = new ArrayList<Wode_biaoqiankuCellVM>();
    private final Context context;
    /**
     * Holds only the holder of the row currently being bound; each row keeps its own holder in its
     * tag.
     */
    private ViewHolder viewHolder;
    /**
     * Row count given by the caller. Example: 3 labels with size 4 put labels at rows 0 to 2 and
     * the plus cell at row 3, while size 3 shows no plus cell. It must not exceed morenList.size()
     * + 1, since any row past the plus cell reaches morenList.get.
     */
    private int size = 0;

    private final Wode_biaoqianListener listener;

    public Wode_biaoqianku_morenAdapter(Context context, ArrayList<Wode_biaoqiankuCellVM> morenList, Wode_biaoqianListener listener, int size) {
        this.context = context;
        this.morenList = morenList;
        this.listener = listener;
        this.size=size;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object getItem(int position) {
        if (position < morenList.size()) {
            return morenList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_wode_biaoqianku_moren, null);

            viewHolder = new ViewHolder();

            viewHolder.biaoqianTV = (TextView) convertView.findViewById(R.id.biaoqianTV);
            viewHolder.jiahaoRL = (RelativeLayout) convertView.findViewById(R.id.jiahaoRL);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The position tag and listeners are set on every bind, so a recycled cell reports its
        // current position when tapped.
        viewHolder.biaoqianTV.setTag(position);
        viewHolder.biaoqianTV.setOnClickListener(this);
        viewHolder.biaoqianTV.setOnLongClickListener(this);
        viewHolder.jiahaoRL.setOnClickListener(this);

        if (position == morenList.size()) {
            //标签为空
            // 显示加号
            viewHolder.biaoqianTV.setVisibility(View.GONE);
            viewHolder.jiahaoRL.setVisibility(View.VISIBLE);
        } else {
            // 显示标签
            viewHolder.jiahaoRL.setVisibility(View.GONE);
            viewHolder.biaoqianTV.setVisibility(View.VISIBLE);

            Wode_biaoqiankuCellVM morenCell = morenList.get(position);

            viewHolder.biaoqianTV.setText(morenCell.name);
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.biaoqianTV) {

            Wode_biaoqiankuCellVM morenCell = morenList.get((Integer) v.getTag());
            listener.morenBiaoqian(morenCell);

        } else if (i == R.id.jiahaoRL) {
            listener.tianjia();
        }
    }

    public void updata(ArrayList<Wode_biaoqiankuCellVM> morenList,int size) {
        this.morenList = morenList;
        this.size=size;
        notifyDataSetChanged();
    }

    @Override
    public boolean onLongClick(View v) {
        int i = v.getId();
        if (i == R.id.biaoqianTV) {
            int position=  (Integer) v.getTag();
            // getItem returns null for a position at or past morenList.size(), and shanchu then
            // receives that null.
            Wode_biaoqiankuCellVM morenCellVM= (Wode_biaoqiankuCellVM) getItem(position);
            listener.shanchu(morenCellVM);
            return true;
        }
        // A handled label long press is consumed, so releasing the finger does not also deliver
        // onClick for the same label.
        return false;
    }

    class ViewHolder {
        private TextView biaoqianTV;
        private RelativeLayout jiahaoRL;

    }

}

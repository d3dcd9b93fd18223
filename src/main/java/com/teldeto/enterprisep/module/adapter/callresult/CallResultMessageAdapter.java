/*
 * Lists CallResultMessageModel entries as rows that show each entry's title, reusing row views
 * through a holder stored as the view's tag.
 */
package com.teldeto.enterprisep.module.adapter.callresult;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.Log;
import com.teldeto.enterprisep.model.bean.CallResultMessageModel;

import java.util.List;

public class CallResultMessageAdapter extends BaseAdapter{
    private final Context mContext;
    private final List<CallResultMessageModel> data;

    public CallResultMessageAdapter(Context context, List<CallResultMessageModel> data){
        mContext = context;
        this.data = data;
        // The list must be non-null, because its size is read here for a debug log and again in
        // getCount.
        Log.d("teldetoEnterprisep","-----popu-" + data.size());
    }

    @Override
    public int getCount() {
        // The row count reads the list directly, so changes to it show after notifyDataSetChanged.
        return data.size();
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
        ViewHolder holder;
        CallResultMessageModel viewModel = data.get(position);
        // Only a new row inflates and looks up its title view; a recycled row gets its holder back
        // from its tag.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_p_callresult_message, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Empty or null titles clear the row's title text.
        if(!TextUtils.isEmpty(viewModel.getTitle())){
            holder.title.setText(viewModel.getTitle());
        } else {
            holder.title.setText("");
        }
        return convertView;
    }

    /**
     * Caches the title view so that rebinding a recycled row skips findViewById.
     */
    private static class ViewHolder {
        TextView title;
    }
}

/*
 * List adapter that shows one row per entry in a phone-number array, each with a masked number and
 * a call icon and a text icon. Both icons report the unmasked number to an optional listener.
 * setPhones only stores the array and does not notify the list, so it should be set before the
 * list first draws.
 */
package com.teldeto.newitem.yingyong.bigdata.xinxiansuo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.StringUtils;

//推荐客户  打电话的适配器
public class KehuPhoneAdapter extends BaseAdapter {

    private Context mContext;
    private String[] phones;
    /**
     * Optional; with no listener set, taps on either icon do nothing.
     */
    private ActivonListener listener;

    public void setListener(ActivonListener listener) {
        this.listener = listener;
    }

    public KehuPhoneAdapter(Context mContext) {
        this.mContext = mContext;
    }
    public void setPhones(String[] phones){
        this.phones = phones;
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows, so getView is never asked to index into it.
        return phones == null ? 0 : phones.length;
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
    public View getView(final int position,  View convertView,  ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so every row gets its own holder
        // and click handlers.
        View view = View.inflate(mContext, R.layout.phone_shuju, null);
        ViewHolder holder = new ViewHolder(view);
        // The display is masked through StringUtils.replacePhone, while both click handlers pass
        // the raw array entry for the same position.
        holder.mTvPhone.setText(StringUtils.replacePhone(phones[position]));
        holder.mIvDianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.CallAction(phones[position]);
                }
            }
        });
        holder.mIvDduanxin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击发短信
                if (listener != null) {
                    listener.MailAction(phones[position]);
                }
            }
        });
        return view;
    }

    /**
     * Both callbacks receive the number exactly as stored in the array.
     */
    public interface ActivonListener {
        void CallAction(String phone);

        void MailAction(String phone);
    }

    class ViewHolder {
        TextView mTvPhone;
        ImageView mIvDianhua;
        ImageView mIvDduanxin;

        ViewHolder(View view) {
            mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
            mIvDianhua = (ImageView) view.findViewById(R.id.iv_dianhua);
            mIvDduanxin = (ImageView) view.findViewById(R.id.iv_dduanxin);
        }

    }
}

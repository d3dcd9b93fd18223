/*
 * Wrap-content popup that lists eight fixed contact-outcome labels, from "微信已加好友" to "姓名与号码不一致".
 * The list is built once at construction. An inner adapter inflates one row per label and sets
 * only its text. No click handling is attached to rows, and a touch outside the popup closes it.
 */
package com.teldeto.newitem.yingyong.bigdata.xinxiansuo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;

import java.util.Arrays;
import java.util.List;

//推荐客户更多数据
public class TuiJianMoreDialog extends PopupWindow {
    private Context mContext;
    private ListView listView;
    public TuiJianMoreDialog(Context context) {
        super(context);
        this.mContext = context;
        initContext(context);
    }

    /**
     * The content view and size are set before the list view is looked up and filled from the
     * inflated layout.
     */
    private void initContext(Context context) {
        View view = View.inflate(context, R.layout.tuijianmore_dialog, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.anim_menu_bottombar);
        setOutsideTouchable(true);//点击外部消失
        listView = (ListView) view.findViewById(R.id.lv_list);
        initListData();
    }

    private void initListData() {
        // Eight labels in display order; Arrays.asList wraps the array as a fixed-size list, so
        // the adapter's list cannot grow or shrink.
        String[] data = new String[]{"微信已加好友", "已发短信", "已拨打", "停机", "关机",
                "忙线", "号码错误/空号", "姓名与号码不一致"};
        List<String> arrlist = Arrays.asList(data);
        TuiJianListAdapter adapter = new TuiJianListAdapter(arrlist);
        listView.setAdapter(adapter);
    }

    /**
     * The adapter is an inner class, so it inflates rows with the outer popup's mContext.
     */
    class TuiJianListAdapter extends BaseAdapter {
        List<String> arrList;

        public TuiJianListAdapter(List<String> arrayList) {
            this.arrList = arrayList;
        }

        @Override
        public int getCount() {
            // Always 8 here, given the list built in initListData.
            return arrList.size();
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
            // Each call inflates a new row rather than reusing convertView.
            View view = View.inflate(mContext, R.layout.tuijianmore_list, null);
            ViewHolder holder = new ViewHolder(view);
            holder.mTvText.setText(arrList.get(position));
            return view;
        }

        class ViewHolder {
            TextView mTvText;
            ImageView mIvDuihao;
            RelativeLayout mRlWuxiao;

            /**
             * The check image and the rl_wuxiao layout are looked up, but getView sets only the
             * text.
             */
            ViewHolder(View view) {
                mTvText = (TextView) view.findViewById(R.id.tv_text);
                mIvDuihao = (ImageView) view.findViewById(R.id.iv_duihao);
                mRlWuxiao = (RelativeLayout) view.findViewById(R.id.rl_wuxiao);
            }
        }
    }
}

/*
 * A PopupWindow the size of its content that lists eight fixed follow-up status labels in a
 * ListView. The labels are: added on WeChat, SMS sent, called, suspended, powered off, busy, wrong
 * or empty number, and name not matching number. The constructor inflates the layout, sets the
 * window properties and fills the list through the inner TuiJianListAdapter. No item click
 * listener is attached, so tapping a row reports nothing to the owner. A touch outside the popup
 * closes it.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.xinxiansuo;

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

public class TuiJianMoreDialog extends PopupWindow {
    private final Context mContext;
    private ListView listView;

    public TuiJianMoreDialog(Context context){
        super(context);
        this.mContext=context;
        initContext(context);
    }

    private void initContext(Context context) {
        View view=View.inflate(context, R.layout.tuijianmore_dialog,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with setOutsideTouchable below, this non-null background lets a tap outside the
        // content dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.anim_menu_bottombar);
        setOutsideTouchable(true);
        listView = view.findViewById(R.id.lv_list);
        initListData();

    }

    private void initListData() {
        // Rows appear in the order of this array, so the eight labels always show top to bottom in
        // this order.
        String[] resArr = new String[]{"微信已加好友", "已发短信", "已拨打", "停机", "关机", "忙线", "号码错误/空号", "姓名与号码不一致"};
        // Arrays.asList returns a fixed-size list backed by the array, so the adapter's list
        // cannot gain or lose entries.
        List<String> arrList = Arrays.asList(resArr);
        TuiJianListAdapter adapter = new TuiJianListAdapter(arrList);
        listView.setAdapter(adapter);
    }

    /**
     * A non-static inner class, so getView can inflate rows with the outer popup's mContext.
     */
    class TuiJianListAdapter extends BaseAdapter {
        List<String> arrList;
        public TuiJianListAdapter(List<String> arrList) {
            this.arrList = arrList;
        }

        @Override
        public int getCount() {
            // Equals the length of the fixed array, so the count is always 8.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so each row is inflated anew. getView sets only the label
            // text on the new row.
            View view=View.inflate(mContext, R.layout.tuijianmore_list,null);
            ViewHolder  holder=new ViewHolder(view);
            holder.mTvText.setText(arrList.get(position));

            return view;
        }
        class ViewHolder {
            TextView mTvText;
            ImageView mIvDuihao;
            RelativeLayout mRlWuxiao;

            public ViewHolder(View view) {
                mTvText = view.findViewById(R.id.tv_text);
                mIvDuihao = view.findViewById(R.id.iv_duihao);
                mRlWuxiao = view.findViewById(R.id.rl_wuxiao);
            }
        }
    }



}

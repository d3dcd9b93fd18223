/*
 * Shows option rows for one customer field and collects the text typed in each row. Setting fnt to
 * "6" turns on number entry, where every option with isHt shows an input box. Otherwise,
 * changeIndex with "daxuan" makes one row the highlighted choice, and without it each row's tick
 * follows its own isCheck. TextListener stores typed text in hasMap by row position and passes it
 * to the commonListener together with the option's isHt flag.
 */
package com.teldeto.enterprisep.module.adapter.create;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.ShowFieldsModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Keyed by row position. Rows are rebuilt on each getView, so this map is what keeps typed
     * text between redraws.
     */
    private final Map<Integer, String> hasMap = new HashMap<>();
    /**
     * At -1 no row matches, so in single-choice mode nothing is highlighted until changeIndex is
     * called.
     */
    private int index = -1;//点击的索引
    /**
     * Only the exact value "daxuan" turns on single-choice mode.
     */
    private String daxuan = "";
    private final List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> optionsBean;

    public CommonAdapter(Context context, List<ShowFieldsModel.DataBean.CustomerResultBean.OptionsBean> optionsBean){
        this.context = context;
        this.optionsBean = optionsBean;
    }

    @Override
    public int getCount() {
        return optionsBean.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Any value other than "6", including the default empty string, uses the choice modes below.
     */
    private String fnt = "";
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call makes a new row, so this method gives each input box at most one TextListener.
        View root = View.inflate(context, R.layout.common_cell,null);
        final ViewHolder holder = new ViewHolder(root);
        //条目赋值
        if (optionsBean.get(position).getN() == null){
            holder.mTvTop.setText("未填写");
        }else {
            holder.mTvTop.setText(optionsBean.get(position).getN());
        }
        //渲染ui
        if (fnt.equals("6")){
            boolean highlighted = optionsBean.get(position).isHt();
            if(highlighted){
                holder.mEtBottom.setVisibility(View.VISIBLE);
                holder.mEtBottom.setHint("请输入号码");
                // The tag is set and the cached text restored before the watcher is attached, so
                // restoring the text neither writes back into hasMap nor calls the listener.
                holder.mEtBottom.setTag(position);
                if(!TextUtils.isEmpty(hasMap.get(position))) holder.mEtBottom.setText(hasMap.get(position));
                holder.mEtBottom.addTextChangedListener(new TextListener(holder,hasMap));
            }else {
                holder.mEtBottom.setVisibility(View.GONE);
            }
        }else {
            if (daxuan.equals("daxuan")){
                if (index == position){
                    holder.mTvTop.setTextColor(Color.parseColor("#00CBD9"));
                    holder.mIvXuanze.setVisibility(View.VISIBLE);

                    if(optionsBean.get(index).isHt()){
                        holder.mEtBottom.setVisibility(View.VISIBLE);
                        // Here the watcher is attached first, so the clear and setText below both
                        // fire it. The tag must therefore be set before them, because
                        // afterTextChanged reads it.
                        holder.mEtBottom.addTextChangedListener(new TextListener(holder,hasMap));
                        //赋值
                        holder.mEtBottom.setTag(index);
                        if(!TextUtils.isEmpty(hasMap.get(index)))
                        {
                            holder.mEtBottom.setText(hasMap.get(index));
                        }else {
                            holder.mEtBottom.getEditableText().clear();
                            // With no cached text the box starts from the option's value, which
                            // the watcher then stores in hasMap and reports.
                            holder.mEtBottom.setText(optionsBean.get(position).getValue());
                        }
                    }else {
                        // Choosing an option without isHt reports empty content with false.
                        listener.sendMessage("",false);
                    }
                }else {
                    holder.mTvTop.setTextColor(Color.parseColor("#000000"));
                    holder.mEtBottom.setVisibility(View.GONE);
                    holder.mIvXuanze.setVisibility(View.GONE);
                    holder.mEtBottom.setText("");
                }
            }else {
                boolean check = optionsBean.get(position).isCheck();
                if(check){
                    holder.mTvTop.setTextColor(Color.parseColor("#00CBD9"));
                    holder.mIvXuanze.setVisibility(View.VISIBLE);
                }else {
                    holder.mTvTop.setTextColor(Color.parseColor("#000000"));
                    holder.mIvXuanze.setVisibility(View.GONE);
                }
            }
        }
        return root;
    }
    /**
     * For example, changeIndex(2, "daxuan") highlights only row 2 and redraws every row.
     */
    public void changeIndex(int Index , String b){
        index = Index;
        daxuan = b;
        notifyDataSetChanged();
    }
    /**
     * Takes effect on the next getView; it does not refresh the list itself.
     */
    public void setFnt(String fnt){
        this.fnt = fnt;
    }
    private commonListener listener;
    public void setListener(commonListener listener){
        this.listener = listener;
    }
    public interface commonListener{
        void sendMessage(String content,boolean b);
    }

    public class TextListener implements TextWatcher{
        public ViewHolder holder;
        public Map<Integer, String> contents;
        public TextListener(ViewHolder holder, Map<Integer, String> contents){
            this.holder = holder;
            this.contents = contents;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if(holder!=null&&contents!=null)
            {
                // The tag holds the row position as the Integer set in getView.
                int position = (int) holder.mEtBottom.getTag(); // 取出保存的position
                contents.put(position, ""+s.toString());
                if(listener!=null)
                    listener.sendMessage(""+s.toString(),optionsBean.get(position).isHt());
            }
        }
    }

    static class ViewHolder{
        TextView mTvTop;//条目
        ImageView mIvXuanze;//选择打勾
        EditText mEtBottom;//收集号码
        ViewHolder(View root){
            mTvTop = root.findViewById(R.id.tv_top);
            mIvXuanze = root.findViewById(R.id.iv_xuanze);
            mEtBottom = root.findViewById(R.id.et_bottom);
        }
    }
}

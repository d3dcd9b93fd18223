/*
 * Shows a contact's details as label/value rows, with the label in the model's name and the value
 * in its content. Rows whose label is a mobile or other number get their value formatted by
 * MobileDisplay.showAdressBook, and rows flagged isPhone show message and call buttons. The
 * buttons hand the row's content and a contact name to SMSUtils and CallUtils. That name is the
 * userName field, written while the name row is bound and read only when a button is tapped, so
 * binding order links the rows.
 */
package com.teldeto.enterprisep.newitem.yingyong.addressbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.CallUtils;
import com.teldeto.enterprisep.common.utils.MobileDisplay;
import com.teldeto.enterprisep.common.utils.SMSUtils;
import com.teldeto.enterprisep.common.utils.StringTeldetoUtils;
import com.teldeto.enterprisep.model.bean.LLAddressBookUserInfoModel;

import java.util.List;

public class LLAddressBookUserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LLAddressBookUserInfoModel> dataList;
    private final Context mContext;

    private LLaddressBookUserOnItemListener listener;
    public LLAddressBookUserInfoAdapter(Context context) {
        mContext=context;
    }

    public void setListener(LLaddressBookUserOnItemListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<LLAddressBookUserInfoModel> dataList){
        this.dataList=dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_ll_addressbook_userinfo,null);
        return new LLAddressBookViewHolder(view);
    }
    /**
     * Set from the "姓名" row's content during binding; a button tapped before that row has been
     * bound passes null.
     */
    private String userName;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final LLAddressBookViewHolder viewHolder= (LLAddressBookViewHolder) holder;
        final LLAddressBookUserInfoModel model=dataList.get(position);

        // Both branches set visibility because holders are recycled between rows with and without
        // phone actions.
        if (model.isPhone()){
            viewHolder.messageRelativeLayout.setVisibility(View.VISIBLE);
            viewHolder.phoneRelativeLayout.setVisibility(View.VISIBLE);
        }else {
            viewHolder.messageRelativeLayout.setVisibility(View.GONE);
            viewHolder.phoneRelativeLayout.setVisibility(View.GONE);
        }

        viewHolder.nameTextView.setText(model.getName());

        // Label text selects the formatting: the two number labels are always formatted, the name
        // label only when isNumber accepts it, and every other label is shown raw.
        if (model.getName().equals("手机号") || model.getName().equals("其他号码")){
            viewHolder.contentTextView.setText(MobileDisplay.showAdressBook(model.getContent()));
        }else if (model.getName().equals("姓名")){
            // The content is passed as both arguments, so a name that is itself a number is
            // displayed in phone format.
            if (StringTeldetoUtils.isNumber(model.getContent(),model.getContent())){
                viewHolder.contentTextView.setText(MobileDisplay.showAdressBook(model.getContent()));
            }else {
                viewHolder.contentTextView.setText(model.getContent());
            }
            userName=model.getContent();
        }else {
            viewHolder.contentTextView.setText(model.getContent());
        }

        viewHolder.messageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty or null value makes the tap do nothing.
                if (!TextUtils.isEmpty(model.getContent())){
                    String serName = userName;

                    SMSUtils.sendAddress(mContext,model.getContent(),true,serName);
                }
            }
        });

        // Calls the row's value, passing the name captured from the name row.
        viewHolder.phoneRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(model.getContent())){
                    CallUtils.callWithPhone(mContext, model.getContent(), userName);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list never set gives zero rows.
        return dataList!=null?dataList.size():0;
    }


    /**
     * One holder type serves every row; the buttons are shown or hidden per row in
     * onBindViewHolder.
     */
    static class LLAddressBookViewHolder extends RecyclerView.ViewHolder{

        private final TextView nameTextView;
        private final TextView contentTextView;
        private final RelativeLayout messageRelativeLayout;
        private final RelativeLayout phoneRelativeLayout;

        public LLAddressBookViewHolder(View view) {
            super(view);
            this.nameTextView = view.findViewById(R.id.nameTextView);
            this.contentTextView = view.findViewById(R.id.contentTextView);
            this.messageRelativeLayout = view.findViewById(R.id.messageRelativeLayout);
            this.phoneRelativeLayout = view.findViewById(R.id.phoneRelativeLayout);
        }
    }


    public interface LLaddressBookUserOnItemListener{
        void onItemClick(LLAddressBookUserInfoModel model,int position);
    }
}

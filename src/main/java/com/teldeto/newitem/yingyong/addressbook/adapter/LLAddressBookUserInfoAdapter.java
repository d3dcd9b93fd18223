/*
 * Shows a user's details as label and content rows of one layout. The message and phone buttons
 * appear only on rows whose model reports isPhone. Rows with certain fixed labels have their
 * content passed through MobileDisplay for display. The content of the row with one particular
 * label is remembered in userName and sent along with each message action. The remembered name
 * depends on binding order: a message tap uses whichever name row was bound last, or null if none
 * has been bound yet.
 */
package com.teldeto.newitem.yingyong.addressbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.common.utils.CallUtils;
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.common.utils.SMSUtils;
import com.teldeto.common.utils.StringUtils;
import com.teldeto.model.bean.LLAddressBookUserInfoModel;

import java.util.List;

public class LLAddressBookUserInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LLaddressBookUserOnItemListener listener;

    private List<LLAddressBookUserInfoModel> dataList;

    /**
     * Set only while the name row is being bound; read when a message button is clicked.
     */
    private String userName;

    public LLAddressBookUserInfoAdapter(Context context) {
        mContext = context;
    }

    public void setListener(LLaddressBookUserOnItemListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<LLAddressBookUserInfoModel> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    static class LLAddressBookViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView contentTextView;
        private RelativeLayout messageRelativeLayout;
        private RelativeLayout phoneRelativeLayout;

        public LLAddressBookViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            contentTextView = itemView.findViewById(R.id.contentTextView);
            messageRelativeLayout = itemView.findViewById(R.id.messageRelativeLayout);
            phoneRelativeLayout = itemView.findViewById(R.id.phoneRelativeLayout);


        }
    }

    public interface LLaddressBookUserOnItemListener {
        void onItemClick(LLAddressBookUserInfoModel data, int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_ll_addressbook_userinfo, parent, false);
        return new LLAddressBookViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is a single view type, so every holder is an LLAddressBookViewHolder.
        LLAddressBookViewHolder addressbookHolder = (LLAddressBookViewHolder) holder;
        final LLAddressBookUserInfoModel model = dataList.get(position);
        // Both buttons are shown or hidden together, and both ways, because holders are recycled.
        if (model.isPhone()) {
            addressbookHolder.messageRelativeLayout.setVisibility(View.VISIBLE);
            addressbookHolder.phoneRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            addressbookHolder.messageRelativeLayout.setVisibility(View.GONE);
            addressbookHolder.phoneRelativeLayout.setVisibility(View.GONE);
        }
        addressbookHolder.nameTextView.setText(model.getName());
        // Rows carrying either of these two labels show their content through
        // MobileDisplay.showAdressBook; getName must not be null here.
        if (model.getName().equals("\u624b\u673a\u53f7") || model.getName().equals("\u5176\u4ed6\u53f7\u7801")) {
            addressbookHolder.contentTextView.setText(MobileDisplay.showAdressBook(model.getContent()));
        } else if (model.getName().equals("\u59d3\u540d")) {
            // StringUtils.isNumber receives the content as both arguments; when it accepts them,
            // the name is shown through MobileDisplay as well.
            if (StringUtils.isNumber(model.getContent(),model.getContent())){
                addressbookHolder.contentTextView.setText(MobileDisplay.showAdressBook(model.getContent()));
            }else {
                addressbookHolder.contentTextView.setText(model.getContent());
            }
            // The raw content, not the displayed text, is kept for the message action.
            userName = model.getContent();
        } else {
            addressbookHolder.contentTextView.setText(model.getContent());
        }
        // The listener captures this row's model; empty content sends nothing, otherwise
        // SMSUtils.sendAddress gets the content, true and the remembered userName.
        addressbookHolder.messageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(model.getContent())) {
                    String content = userName;
                    SMSUtils.sendAddress(mContext, model.getContent(), true, content);
                }
            }
        });
        // Places a call to this row's content through CallUtils when it is not empty.
        addressbookHolder.phoneRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(model.getContent())) {
                    CallUtils.callAdressBook(mContext, model.getContent());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (dataList != null) ? dataList.size() : 0;
    }
}

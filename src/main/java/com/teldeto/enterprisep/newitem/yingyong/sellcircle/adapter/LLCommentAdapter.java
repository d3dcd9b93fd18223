/*
 * Renders one comment per row for a RecyclerView list built on BaseLoadMoreAdapter, which hands
 * each bound item to onBindNormalViewHolder. Each row is a single TextView whose text joins the
 * commenter, an optional reply target and the content. Taps and long presses on that view are
 * forwarded, with the row position, to a listener set through setListener.
 */
package com.teldeto.enterprisep.newitem.yingyong.sellcircle.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.model.bean.LLAllListModel;

public class LLCommentAdapter extends BaseLoadMoreAdapter<LLAllListModel.LLAllData.LLAllList.LLAllComments> {

    private final Context mContext;
    /**
     * Null until setListener is called; both handlers check for null, so clicks before then do
     * nothing.
     */
    private RecyclerViewListener listener;

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * The RecyclerView goes to the base-class constructor; the context is kept only for inflating
     * row layouts.
     */
    public LLCommentAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        this.mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        LLCommentAdapter.LLCommentListItemViewHolder holder = new LLCommentAdapter.LLCommentListItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ll_comment_list, null));
        return holder;
    }

    @Override
    public void onBindNormalViewHolder(final RecyclerView.ViewHolder holder, final int position, LLAllListModel.LLAllData.LLAllList.LLAllComments allList) {

        final LLCommentListItemViewHolder itemHolder = (LLCommentListItemViewHolder) holder;
        // A null reply name marks a top-level comment. Example: username A and content hi give
        // A：hi; with reply name B the else branch gives A, the reply marker, then B：hi.
        if (allList.getReplayUserName()==null){
            String text = allList.getUsername()+"："+allList.getContent();

            this.changeFontTextView(itemHolder.contentTextView,text,allList.getUsername()+"："+"","", "#093812", "#093812");

        }else {
            String text = allList.getUsername()+"回复"+allList.getReplayUserName()+"："+allList.getContent();

            this.changeFontTextView(itemHolder.contentTextView,text,allList.getUsername(),allList.getReplayUserName()+"："+"", "#093812", "#093812");

        }


        itemHolder.contentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.OnItemClickListener(v,position);
                }
            }
        });

        // Returning true consumes the long press, so the regular click listener does not also fire
        // for the same touch.
        itemHolder.contentTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener!=null){
                    listener.OnItemLongClickListener(v,position);
                }
                return true;
            }
        });


    }

    /**
     * Wraps the composed text in a SpannableStringBuilder and sets it with BufferType.SPANNABLE,
     * so the view holds spannable text.
     */
    private void changeFontTextView(TextView textView, String txt, String txt1, String txt2, String color1, String color2) {

        SpannableStringBuilder spanStr = new SpannableStringBuilder(txt);
        textView.setText(spanStr, TextView.BufferType.SPANNABLE);
    }





    /**
     * Caches the row's single TextView so binding does not repeat findViewById for every item.
     */
    class LLCommentListItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView contentTextView;

        public LLCommentListItemViewHolder(View itemView) {
            super(itemView);

            contentTextView = itemView.findViewById(R.id.contentTextView);

        }
    }
}

/*
 * Renders comment rows for a load-more list, each as a single TextView of the form
 * "username：content" or "username回复replyName：content". The base adapter calls
 * onCreateNormalViewHolder and onBindNormalViewHolder for ordinary rows. Binding builds the text
 * and passes the name parts to changeFontTextView, which bolds them with a font asset and colors
 * them sell_likeblue. Clicks and long clicks on the text are forwarded, with the row position, to
 * an optional RecyclerViewListener.
 */
package com.teldeto.newitem.yingyong.sellcircle.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.model.bean.LLAllListModel;

public class LLCommentAdapter extends BaseLoadMoreAdapter<LLAllListModel.LLAllData.LLAllList.LLAllComments> {

    /**
     * Optional; it is read only when a click happens, so it may be set or replaced after rows are
     * bound.
     */
    private RecyclerViewListener listener;
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    public LLCommentAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);

        mContext = context;
    }
    /**
     * Set once in the constructor and used by changeFontTextView for the font asset and color
     * resources.
     */
    private Context mContext;


    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ll_comment_list, parent, false);
        return new LLCommentListItemViewHolder(itemView);
    }

    @Override
    public void onBindNormalViewHolder(final RecyclerView.ViewHolder holder, final int position, LLAllListModel.LLAllData.LLAllList.LLAllComments model) {
        LLCommentListItemViewHolder commentListItemViewHolder = (LLCommentListItemViewHolder) holder;
        // A null reply name means a plain comment. For example, "A" and "hi" give "A：hi", and only
        // "A：" (range 0–2) is styled. "A" replying to "B" gives "A回复B：hi", which styles "A" (0–1)
        // and "B：" (3–5).
        if (model.getReplayUserName() == null) {

            String text = model.getUsername() + "：" + model.getContent();
            changeFontTextView(commentListItemViewHolder.contentTextView, text, model.getUsername() + "：", "", "#093812", "#093812");

        } else {

            String text = model.getUsername() + "回复" + model.getReplayUserName() + "：" + model.getContent();
            changeFontTextView(commentListItemViewHolder.contentTextView, text, model.getUsername(), model.getReplayUserName() + "：", "#093812", "#093812");

        }

        ((LLCommentListItemViewHolder) holder).contentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    // Reports the position captured when the row was bound, not one looked up at
                    // click time.
                    listener.OnItemClickListener(v, position);
                }
            }
        });

        ((LLCommentListItemViewHolder) holder).contentTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.OnItemLongClickListener(v, position);
                }
                // Returning true consumes the long press even with no listener, so a click is not
                // also delivered afterwards.
                return true;
            }
        });


    }


    /**
     * Caches the single TextView so binding does not repeat findViewById.
     */
    class LLCommentListItemViewHolder extends RecyclerView.ViewHolder {
        private TextView contentTextView;

        public LLCommentListItemViewHolder(View itemView) {
            super(itemView);

            contentTextView = (TextView) itemView.findViewById(R.id.contentTextView);
        }
    }


    /**
     * textView字体变色 第一个出现的firstString加粗并变色，第二个出现的secondString也加粗并变色
     */
    private void changeFontTextView(TextView textView, String content, String firstString, String secondString, String firstColor, String secondColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // Loads the font from assets on every call. createFromAsset throws if the file is missing.
        Typeface boldTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceHanSansCN-Medium.otf");
        // The first span always starts at 0. This relies on content beginning with firstString,
        // which both callers guarantee because the text starts with the username.
        ForegroundColorSpan redSpan;
        //根据位置加粗
        builder.setSpan(new CustomTypefaceSpan(textView.getText().toString(), boldTypeface), 0, firstString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.sell_likeblue));
        builder.setSpan(redSpan, 0, firstString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //两个输出
        if (secondString.length() != 0) {
            // When both strings are equal, indexOf would find the first occurrence again, so the
            // search restarts after it. For "AxA" with "A": c1 = "xA", int1 = 1, int2 = 1, int3 =
            // 1, giving the range 2–3.
            if (secondString.equals(firstString)) {
                String c1 = content.substring(content.indexOf(firstString) + firstString.length());
                int int1 = firstString.length();
                int int2 = c1.indexOf(secondString);
                int int3 = secondString.length();

                //加粗
                builder.setSpan(new CustomTypefaceSpan(content, boldTypeface), int1 + int2, int3 + int1 + int2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //设置选中颜色
                redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.sell_likeblue));
                builder.setSpan(redSpan, int1 + int2, int3 + int1 + int2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            } else {
                //加粗
                builder.setSpan(new CustomTypefaceSpan(content, boldTypeface), content.indexOf(secondString), content.indexOf(secondString) + secondString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                //设置选中颜色
                redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.sell_likeblue));
                // Uses the first occurrence of secondString in the whole content. It must be
                // present; otherwise indexOf returns -1 and setSpan throws on the invalid range.
                builder.setSpan(redSpan, content.indexOf(secondString), content.indexOf(secondString) + secondString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        // SPANNABLE keeps the spans attached to the text.
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }
}

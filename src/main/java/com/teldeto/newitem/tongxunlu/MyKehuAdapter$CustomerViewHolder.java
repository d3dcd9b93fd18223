/*
 * Holds the views of one customer row so the adapter can bind a name, content text, phone icon and
 * four LLMediumTextView labels without looking them up again. The constructor resolves each view
 * once from the item layout.
 */
package com.teldeto.newitem.tongxunlu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.newitem.widget.LLMediumTextView;

class CustomerViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvContent;
        ImageView mIvPhone;
        LLMediumTextView mTvProgress;
        LLMediumTextView mtvJinzhi;
        LLMediumTextView mTvheimingdan;
        LLMediumTextView mTvCleanResult;

        CustomerViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mIvPhone = itemView.findViewById(R.id.iv_phone);
            // These four views are cast to LLMediumTextView, so the layout must declare these ids
            // with that type or this constructor throws a ClassCastException.
            mTvProgress = (LLMediumTextView) itemView.findViewById(R.id.tv_progress);
            mtvJinzhi = (LLMediumTextView) itemView.findViewById(R.id.tv_jinzhi);
            mTvheimingdan = (LLMediumTextView) itemView.findViewById(R.id.tv_heiming);
            mTvCleanResult = (LLMediumTextView) itemView.findViewById(R.id.tv_fengxian);
        }
    }

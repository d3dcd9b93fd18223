/*
 * Looks up five rows and the cancel text of a CustomerEditPopupNew layout by id once, so click
 * handlers can be attached without repeated lookups.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.widget.RelativeLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

class CustomerEditViewHolder {
    RelativeLayout mRlBianji;
    RelativeLayout mRlFenxaing;
    RelativeLayout mRlLuyin;
    RelativeLayout mRlShanchu;
    RelativeLayout mRlShanchuXiezuoren;
    LLMediumTextView mTvQuxiao;

    /**
     * Must run after the popup's layout is inflated, or the lookups return null.
     */
    CustomerEditViewHolder(CustomerEditPopupNew popup) {
        mRlBianji = ((RelativeLayout) popup.findViewById(R.id.rl_bianji));
        mRlFenxaing = ((RelativeLayout) popup.findViewById(R.id.rl_fenxaing));
        mRlLuyin = ((RelativeLayout) popup.findViewById(R.id.rl_luyin));
        mRlShanchu = ((RelativeLayout) popup.findViewById(R.id.rl_shanchu));
        mRlShanchuXiezuoren = ((RelativeLayout) popup.findViewById(R.id.rl_shanchu_xiezuoren));
        mTvQuxiao = ((LLMediumTextView) popup.findViewById(R.id.tv_quxiao));
    }
}

/*
 * Row click handler that reports code 3 to the popup's listener when one is set, and then
 * dismisses the popup either way.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.view.View;

class BlacklistAddClickListener implements View.OnClickListener {
    final CustomerEditPopupNew popup;

    BlacklistAddClickListener(CustomerEditPopupNew popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.popup.listener != null) {
            this.popup.listener.onClick(v, 3);
        }
        this.popup.dismiss();
    }
}

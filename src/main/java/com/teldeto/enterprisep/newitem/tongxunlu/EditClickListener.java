/*
 * Row click handler that reports code 0 to the popup's listener when one is set, and then
 * dismisses the popup either way.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.view.View;

class EditClickListener implements View.OnClickListener {
    final CustomerEditPopupNew popup;

    EditClickListener(CustomerEditPopupNew popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.popup.listener != null) {
            this.popup.listener.onClick(v, 0);
        }
        this.popup.dismiss();
    }
}

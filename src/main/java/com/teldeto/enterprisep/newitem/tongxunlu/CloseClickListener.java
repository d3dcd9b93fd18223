/*
 * Click handler that only dismisses the popup, reporting nothing to any listener.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final CustomerEditPopupNew popup;

    CloseClickListener(CustomerEditPopupNew popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.popup.dismiss();
    }
}

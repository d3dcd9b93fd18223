/*
 * Callback that receives the clicked view and an integer row code chosen by the handler.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.view.View;

public interface DialogOnClickListener {
    void onClick(View view, int i);
}

/*
 * Abstract item source whose subclasses supply a count, each position's item and its View.
 */
package com.teldeto.enterprisep.common.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseAutoAdapter {

    public abstract int getCounts();

    public abstract Object getItem(int position);

    public abstract View getItemView(int position, ViewGroup parent);


}

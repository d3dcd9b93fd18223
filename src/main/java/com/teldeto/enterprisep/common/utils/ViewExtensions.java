/*
 * Inflates a layout straight into a custom view's ViewGroup.
 */
package com.teldeto.enterprisep.common.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewExtensions {

    // 把布局加载到自定义控件中
    public static View loadLayout(ViewGroup parent, int layoutId) {
        // With attachToRoot true, the parent itself is returned, not the inflated root.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, true);
    }
}

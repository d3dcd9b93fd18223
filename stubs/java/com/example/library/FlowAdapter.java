// Stand-in for the AutoFlowLayout library (com.example.library, not on Maven Central): makes the
// view for each item of a list.
package com.example.library;

import android.view.View;
import java.util.List;

public abstract class FlowAdapter<T> {
    private final List<T> items;

    public FlowAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public abstract View getView(int position);
}

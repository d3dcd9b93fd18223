/*
 * Works only from the adapter's header ids. getItemOffsets reserves space above each group's first
 * row, equal to that header's measured height. onDrawOver paints the headers into that space after
 * the rows are drawn. Header holders are created once per id and kept in mHeaders, then rebound,
 * measured and laid out on every use. The topmost visible row that has a header id gets its
 * group's header clamped to the top edge, and it is pushed up when the next group's header
 * arrives.
 */
package com.teldeto.enterprisep.newitem.widget.sticky_rv;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first row of each group of a vertical list, and keeps the current
 * group's header stuck to the top while the list scrolls.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter mAdapter;
    /**
     * One holder for each distinct header id seen so far, kept for the decoration's lifetime.
     */
    private final Map<Long, RecyclerView.ViewHolder> mHeaders = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstOfGroup(position)) {
            // Rows without a header (negative id) and rows inside a group get no extra space.
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A sentinel that no real id matches before the first header is drawn. Only non-negative
        // ids reach the comparison.
        long drawnId = Long.MIN_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = mAdapter.getHeaderId(position);
            // The first visible child (i == 0) gets a header even in mid-group, which is what
            // makes it sticky. Other children get one only when they start a group.
            if (headerId < 0 || (i > 0 && !isFirstOfGroup(position)) || headerId == drawnId) {
                continue;
            }
            drawnId = headerId;
            View header = getHeader(parent, position);
            // A group start lower in the list gets its header in the gap just above it. For the
            // top row, the value clamps at 0.
            int top = Math.max(0, child.getTop() - header.getHeight());
            if (i == 0) {
                // Pushed up by the next group's first row when it reaches the header.
                for (int j = 1; j < parent.getChildCount(); j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && mAdapter.getHeaderId(nextPosition) != headerId
                            && isFirstOfGroup(nextPosition)) {
                        // Keeps this header's bottom at or above the next header's top. e.g. next
                        // row top 60 with both headers 40 high gives 60 - 40 - 40 = -20, so the
                        // sticky header is drawn 20 px above the list and slides out.
                        int limit = next.getTop() - getHeader(parent, nextPosition).getHeight() - header.getHeight();
                        top = Math.min(top, limit);
                        break;
                    }
                }
            }
            canvas.save();
            // Drawn from the row's left edge at the header's own measured width.
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean isFirstOfGroup(int position) {
        long headerId = mAdapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        // Only the previous row is compared, so a group is a run of equal ids. The same id
        // appearing again later starts a new group.
        return position == 0 || mAdapter.getHeaderId(position - 1) != headerId;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long headerId = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaders.get(headerId);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mHeaders.put(headerId, holder);
        }
        // Rebound on every call, because one holder serves all rows with its id.
        mAdapter.onBindHeaderViewHolder(holder, position);
        View header = holder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The width is exactly the list's inner width. The height is unspecified, so the header
        // takes its content height. Laying out at the origin gives getHeight a value that
        // getItemOffsets can use.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}

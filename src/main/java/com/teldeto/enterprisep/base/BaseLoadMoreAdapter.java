/*
 * Shows a RecyclerView list whose last row can be a loading footer, and drives paging through the
 * status in mLoadMoreStatus. The footer is a null at the end of mData. getItemViewType,
 * onCreateViewHolder and onBindViewHolder send that null to one cached LoadMoreViewHolder, while
 * subclasses create and bind every other row. The scroll listener from setOnLoadMoreListener adds
 * the footer on the first drag. When scrolling stops at the bottom with STATUS_UNLOAD, it calls
 * setLoadMore(), which moves to STATUS_LOADING and calls the listener. The answer then arrives
 * through setLoadMore(list), setLoadNoMore or setLoadFailure, and resetData returns everything to
 * STATUS_UNLOAD.
 */
package com.teldeto.enterprisep.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldeto.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带"加载更多"底部的列表适配器。Row n is mData.get(n); a null appended to mData is the footer.
 * Scrolling to the end of a list that can scroll shows the footer and asks the listener for the
 * next page, which the caller answers with setLoadMore(list), setLoadNoMore() or setLoadFailure().
 */
public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes from getItemViewType: the footer gets TYPE_LOADING_ITEM only when it is the
     * last row, and every other row gets TYPE_NORMAL_ITEM.
     */
    private static final int TYPE_NORMAL_ITEM = 1;
    private static final int TYPE_LOADING_ITEM = 2;
    /**
     * Backing rows; while mLoadMoreIsVisible is true the last element is the footer's null, so the
     * size and any index counted by callers include the footer.
     */
    protected List<T> mData = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    /**
     * True while the footer null sits at the end of mData; it keeps a second footer from being
     * added and tells setLoadMore(list) that the last element can be removed.
     */
    private boolean mLoadMoreIsVisible = false;
    /**
     * Starts at STATUS_INIT, so the idle check in the scroll listener cannot start a load until
     * the first drag or resetData moves it to STATUS_UNLOAD.
     */
    private LoadMoreStatus mLoadMoreStatus = LoadMoreStatus.STATUS_INIT;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Footer holder from the latest onCreateViewHolder; it is null until the footer is first
     * created, and the status setters touch its views only when it exists.
     */
    private LoadMoreViewHolder mLoadMoreViewHolder;

    /**
     * Binds a non-footer row; position indexes mData directly because the footer can only be the
     * last row.
     */
    public abstract void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int position, T item);

    /**
     * Creates the holder for non-footer rows; subclasses get a single view type for all of them.
     */
    @NonNull
    public abstract RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent);

    public enum LoadMoreStatus {//加载更多布局的显示状态
        STATUS_INIT,//初始化
        STATUS_UNLOAD,//未加载
        STATUS_LOADING,//正在加载
        STATUS_NO_MORE,//已全部加载
        STATUS_ERROR//加载失败
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }

    /**
     * Kept so the scroll listener can be attached later and onBindViewHolder can inspect the
     * layout manager.
     */
    public BaseLoadMoreAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * The index counts the footer row when it is shown, so the caller must account for it.
     */
    public void addItem(T bean, int index) {
        mData.add(index, bean);
        notifyItemInserted(index);
    }

    /**
     * The index counts the footer row too; only that one row is reported as removed.
     */
    public void removeItem(int index) {
        mData.remove(index);
        notifyItemRemoved(index);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Each call adds another scroll listener, so the listener should be set only once.
        setScrollListener(mRecyclerView);
        mOnLoadMoreListener = listener;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * 清空列表（无数据时）
     */
    public void setEmptyData() {
        // Clears every row and the footer and returns to STATUS_UNLOAD.
        resetData(null);
    }

    /**
     * 重置数据，并可再次加载更多；返回当前数据的副本
     */
    public List<T> resetData(List<T> data) {
        // STATUS_UNLOAD rather than STATUS_INIT, so the next idle scroll at the bottom can load
        // again, even after STATUS_NO_MORE or STATUS_ERROR.
        mLoadMoreStatus = LoadMoreStatus.STATUS_UNLOAD;
        // Clearing mData also drops any footer null, so the flag is reset to match it.
        mLoadMoreIsVisible = false;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Whole-list refresh, because both the size and the contents may have changed.
        notifyDataSetChanged();
        // A copy is returned, so later changes to mData do not reach the caller's list.
        return new ArrayList<>(mData);
    }

    /**
     * 加载更多得到的一页数据：移除底部后追加。Applied only while a load is running; otherwise
     * nothing changes and an empty list is returned.
     */
    public List<T> setLoadMore(List<T> data) {
        List<T> out = new ArrayList<>();
        // Only a page that answers a running load is applied; an answer arriving after resetData
        // or setLoadNoMore finds another status and is dropped, returning the empty list.
        if (mLoadMoreIsVisible && mLoadMoreStatus == LoadMoreStatus.STATUS_LOADING) {
            // Back to STATUS_UNLOAD so the next stop at the bottom asks for another page; the
            // footer itself returns on the next drag.
            mLoadMoreStatus = LoadMoreStatus.STATUS_UNLOAD;
            mLoadMoreIsVisible = false;
            // The footer is the last element: for example, 20 rows plus the footer give size 21
            // and footer index 20, and the new rows are inserted from index 20, where the footer
            // was.
            int footer = mData.size() - 1;
            mData.remove(footer);
            notifyItemRemoved(footer);
            if (data != null) {
                mData.addAll(data);
                notifyItemRangeInserted(footer, data.size());
            }
            // With null data the footer is still removed and the existing rows are returned
            // unchanged.
            out.addAll(mData);
        }
        return out;
    }

    /**
     * 显示"加载更多"的底部并请求下一页
     */
    public void setLoadMore() {
        // Adds the footer here if the drag handler has not already done so.
        if (!mLoadMoreIsVisible) {
            mData.add(null);
            notifyItemInserted(mData.size() - 1);
            mLoadMoreIsVisible = true;
        }
        // With STATUS_NO_MORE the footer stays visible but no new request is made.
        if (mLoadMoreStatus == LoadMoreStatus.STATUS_NO_MORE) {
            return;
        }
        // The status changes before the listener runs, so an answer given synchronously through
        // setLoadMore(list) still sees STATUS_LOADING and is applied.
        mLoadMoreStatus = LoadMoreStatus.STATUS_LOADING;
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
            mLoadMoreViewHolder.tvLoading.setText(R.string.more_loading);
        }
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.loadMore();
        }
    }

    /**
     * 全部加载完成
     */
    public void setLoadNoMore() {
        // The status is set even without a holder, so the idle check stops calling setLoadMore
        // until resetData runs.
        mLoadMoreStatus = LoadMoreStatus.STATUS_NO_MORE;
        if (mLoadMoreViewHolder != null) {
            mLoadMoreViewHolder.progressBar.setVisibility(View.GONE);
            mLoadMoreViewHolder.tvLoading.setText(R.string.more_no);
        }
    }

    /**
     * 加载失败，点击底部重试
     */
    public void setLoadFailure() {
        // Without a footer holder this method changes neither the status nor any view.
        if (mLoadMoreViewHolder != null) {
            mLoadMoreStatus = LoadMoreStatus.STATUS_ERROR;
            final LoadMoreViewHolder viewHolder = mLoadMoreViewHolder;
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.tvLoading.setText(R.string.more_load_error);
            // A tap retries only while the status is still STATUS_ERROR; the first tap sets
            // STATUS_LOADING, so repeated taps send one request per failure.
            viewHolder.itemView.setOnClickListener(v -> {
                if (mOnLoadMoreListener != null && mLoadMoreStatus == LoadMoreStatus.STATUS_ERROR) {
                    mLoadMoreStatus = LoadMoreStatus.STATUS_LOADING;
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.tvLoading.setText(R.string.more_loading);
                    mOnLoadMoreListener.loadMore();
                }
            });
        }
    }

    private void setScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // True when the content can move in either direction, that is, when it does not
                // fit inside the view.
                boolean canScroll = recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && canScroll && !mLoadMoreIsVisible) {
                    // The footer is added on the first drag of a scrollable list, so a list that
                    // fits on screen never shows it.
                    addItem(null, mData.size());
                    mLoadMoreIsVisible = true;
                    // Only STATUS_INIT is promoted to STATUS_UNLOAD; other statuses, such as
                    // STATUS_NO_MORE, are kept.
                    if (mLoadMoreStatus == LoadMoreStatus.STATUS_INIT) {
                        mLoadMoreStatus = LoadMoreStatus.STATUS_UNLOAD;
                    }
                }
                // getItemCount includes the footer; with 20 rows plus the footer the load starts
                // when the last visible position reaches 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && canScroll
                        && getLastVisibleItemPosition(recyclerView) >= recyclerView.getLayoutManager().getItemCount() - 1
                        && mLoadMoreStatus == LoadMoreStatus.STATUS_UNLOAD) {
                    setLoadMore();
                }
            }
        });
    }

    /**
     * Highest visible adapter position. GridLayoutManager takes the LinearLayoutManager branch
     * because it extends that class, and any other layout manager yields 0.
     */
    private static int getLastVisibleItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = 0;
            // Staggered grids report one last position per span, and the largest one is taken; for
            // example, spans ending at 17 and 19 give 19.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer needs both a null value and the last position, so a null anywhere else is
        // bound as a normal row.
        return mData.get(position) == null && position == getItemCount() - 1 ? TYPE_LOADING_ITEM : TYPE_NORMAL_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL_ITEM) {
            return onCreateNormalViewHolder(parent);
        }
        // A single footer holder is cached. A new one is inflated when the cached view is still
        // attached, since a view can have only one parent, and the new holder replaces the cache.
        if (mLoadMoreViewHolder == null || mLoadMoreViewHolder.itemView.getParent() != null) {
            // attachToRoot is false because the RecyclerView adds the view itself.
            View loadView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_foot_loading, parent, false);
            mLoadMoreViewHolder = new LoadMoreViewHolder(loadView);
        }
        return mLoadMoreViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL_ITEM) {
            onBindNormalViewHolder(holder, position, mData.get(position));
        } else if (mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // 底部占满一行
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            holder.itemView.setLayoutParams(params);
        } else if (mRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) mRecyclerView.getLayoutManager();
            // For grids the lookup is set again on every footer bind. It gives the footer all
            // spans and every other row one span, reading getItemViewType live so the lookup
            // follows later row changes.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_NORMAL_ITEM ? 1 : manager.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the footer row while it is shown.
        return mData.size();
    }

    /**
     * Holds the footer's progress bar and text, which the status setters change directly.
     */
    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView tvLoading;

        LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_loading);
            tvLoading = itemView.findViewById(R.id.tv_loading);
        }
    }
}

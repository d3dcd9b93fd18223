/*
 * Adapter that shows one header row at position 0, then the items of mData, and optionally a
 * loading footer stored as a trailing null in mData, so an adapter position is the data index plus
 * one. A scroll listener, attached by setOnLoadMoreListener, appends the footer when a scrollable
 * list starts being dragged. When scrolling stops at the last row with status UNLOAD, it calls
 * setLoadMore(), which sets LOADING and asks the listener for more. The caller answers with
 * setLoadMore(List), setLoadNoMore or setLoadFailure, and resetData replaces everything.
 */
package com.teldeto.enterprisep.base;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldeto.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "unchecked"})
public abstract class BaseHeadLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = BaseHeadLoadMoreAdapter.class.getSimpleName();
    private static final int TYPE_HEAD_ITEM = 0;
    private static final int TYPE_NORMAL_ITEM = 1;
    private static final int TYPE_LOADING_ITEM = 2;
    // Holds the items, plus a trailing null while the footer is shown; the indexes callers pass
    // refer to this list, not to adapter positions.
    private List<T> mData = new ArrayList<T>();
    private RecyclerView mRecyclerView;
    private Object headData;
    // True while the footer null is in mData; it stops a second footer from being appended and
    // tells setLoadMore(List) that the last entry must be removed.
    private boolean mLoadMoreIsVisible = false;
    private LoadMoreStatus mLoadMoreStatus = LoadMoreStatus.STATUS_INIT;
    protected layoutManagerType mLayoutManagerType;//布局管理器指针
    private OnLoadMoreListener mOnLoadMoreListener;
    // Null until the first footer row is created; until then setLoadNoMore only changes the status
    // and setLoadFailure changes nothing.
    private LoadMoreViewHolder mLoadMoreViewHolder;

    public abstract void onBindNormalViewHolder(RecyclerView.ViewHolder viewHolder, int index, T item);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, Object head);

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent);

    @NonNull
    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public enum LoadMoreStatus {//加载更多布局的显示状态，
        STATUS_INIT,//初始化
        STATUS_UNLOAD,//未加载
        STATUS_LOADING,//正在加载
        STATUS_NO_MORE,//已全部加载
        STATUS_ERROR//加载错误（加载失败）
    }

    //RecyclerView布局⻅见LayoutManager有三种类型
    public enum layoutManagerType {
        LINEAR_LAYOUT,
        GRID_LAYOUT,
        STAGGERED_GRID_LAYOUT
    }

    public interface OnLoadMoreListener {//加载更多的接⼝口
        void loadMore();
    }

    public void updateHead(Object object) {
        headData = object;
        // The header is always adapter position 0, whatever mData holds.
        notifyItemChanged(0);
    }

    public void addItem(T bean, int index) {
        mData.add(index, bean);
        // Adapter positions are one ahead of mData indexes because of the header, e.g. index 0 is
        // notified as position 1.
        notifyItemInserted(index + 1);
    }

    public void removeItem(int index) {
        mData.remove(index);
        notifyItemRemoved(index + 1);
    }

    public void addItems(List<T> beans, int index) {
        mData.addAll(index, beans);
        notifyItemRangeInserted(index + 1, beans.size());
    }

    public void updateItem(T data, int index) {
        // If an equal item is already in the list, its position replaces the given index;
        // otherwise the given index is overwritten and must be within range.
        int found = mData.indexOf(data);
        if (found >= 0) {
            index = found;
        }
        mData.set(index, data);
        notifyDataSetChanged();
    }

    public void removeItems(List<T> beans) {
        mData.removeAll(beans);
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // The scroll listener is attached here rather than in the constructor, so loads are
        // triggered by scrolling only once a listener is set; a null RecyclerView only logs.
        setScrollListener(mRecyclerView);
        mOnLoadMoreListener = listener;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    // The RecyclerView must already have its LayoutManager, because setSpanCount throws for a
    // missing or unsupported one.
    public BaseHeadLoadMoreAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        setSpanCount(mRecyclerView);
    }

    /**
     * 重置数据
     */
    public List<T> resetData(List<T> data) {
        List<T> out = new ArrayList<>();
        // Status goes to UNLOAD and the footer flag is cleared because clearing mData also drops
        // the footer null. A null list leaves only the header, and the returned list is a separate
        // copy of the new contents.
        mLoadMoreStatus = LoadMoreStatus.STATUS_UNLOAD;
        mLoadMoreIsVisible = false;
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
        out.addAll(mData);
        return out;
    }

    /**
     * 更新数据，在加载更多的时候
     */
    public List<T> setLoadMore(List data) {
        List<T> out = new ArrayList<>();
        // New data is accepted only while a load is in flight with the footer shown; otherwise it
        // is ignored and an empty list is returned.
        if (null != mData && mLoadMoreIsVisible && mLoadMoreStatus == LoadMoreStatus.STATUS_LOADING) {
            mLoadMoreStatus = LoadMoreStatus.STATUS_UNLOAD;
            mLoadMoreIsVisible = false;
            // Example: 10 items plus the footer null give size 11, so index 10 (adapter position
            // 11) is removed, then the new items go in at index 10 and are notified from position
            // 11.
            int previousSize = mData.size() - 1;
            mData.remove(previousSize);//移除加载更多布局
            notifyItemRemoved(previousSize + 1);
            if (data != null) {
                previousSize = mData.size();
                mData.addAll(previousSize, data);
                notifyItemRangeInserted(previousSize + 1, data.size());
            }
            out.addAll(mData);
        }
        return out;

    }

    /**
     * 显示"加载更多"的布局
     */
    public void setLoadMore() {
        // After the null is appended, mData.size() equals the footer's adapter position, thanks to
        // the header offset.
        if (!mLoadMoreIsVisible) {
            mData.add(null);
            //最后追加加载更多的item
            notifyItemInserted(mData.size());
            mLoadMoreIsVisible = true;
        }
        // With NO_MORE the footer is still shown, but the status is left alone and the listener is
        // not called.
        if (mLoadMoreStatus == LoadMoreStatus.STATUS_NO_MORE) {
            //没有更多内容的时候 不加载
            return;
        }
        mLoadMoreStatus = LoadMoreStatus.STATUS_LOADING;
        if (null != mLoadMoreViewHolder) {
            mLoadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
            mLoadMoreViewHolder.tvLoading.setText(R.string.more_loading);
        }
        if (null != mOnLoadMoreListener) {//调用监听者的接⼝口
            mOnLoadMoreListener.loadMore();
        }
    }

    /**
     * 所有的item都加载成功，显示item加载完成布局
     */
    public void setLoadNoMore() {
        // Leaves the footer in place; later setLoadMore() calls return early, and the scroll
        // listener stops triggering loads because the status is no longer UNLOAD.
        mLoadMoreStatus = LoadMoreStatus.STATUS_NO_MORE;
        if (null != mLoadMoreViewHolder) {
            mLoadMoreViewHolder.progressBar.setVisibility(View.GONE);
            mLoadMoreViewHolder.tvLoading.setText(R.string.more_no);
        }
    }

    /**
     * 显示“加载失败”的布局
     */
    public void setLoadFailure() {
        // The click handler retries only while the status is still ERROR, so repeated taps during
        // a retry do not start a second load.
        if (null != mLoadMoreViewHolder) {
            mLoadMoreStatus = LoadMoreStatus.STATUS_ERROR;
            final LoadMoreViewHolder viewHolder = mLoadMoreViewHolder;
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.tvLoading.setText(R.string.more_load_error);
            viewHolder.itemView.setOnClickListener(v -> {
                if (null != mOnLoadMoreListener && mLoadMoreStatus == LoadMoreStatus.STATUS_ERROR) {
                    mLoadMoreStatus = LoadMoreStatus.STATUS_LOADING;
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.tvLoading.setText(R.string.more_loading);
                    mOnLoadMoreListener.loadMore();
                }
            });
        }

    }

    /**
     * Recyclerview是否可以上下滚动
     *
     * @param recyclerView recyclerVIew对象
     * @return true Recyclerview能上下滚动
     */
    private boolean canScroll(RecyclerView recyclerView) {
        // When all rows fit on screen the list cannot scroll either way, so scrolling never adds
        // the footer or starts a load.
        return ViewCompat.canScrollVertically(recyclerView, 1) || ViewCompat.canScrollVertically(recyclerView, -1);
    }

    private void setSpanCount(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // When called from the constructor this field is still null, so the type is always taken
        // from the manager.
        if (mLayoutManagerType == null) {
            //如果没有预先给定，则在这里确定
            if (manager instanceof LinearLayoutManager) {
                mLayoutManagerType = layoutManagerType.LINEAR_LAYOUT;
            } else if (manager instanceof GridLayoutManager) {
                mLayoutManagerType = layoutManagerType.GRID_LAYOUT;
            } else if (manager instanceof StaggeredGridLayoutManager) {
                mLayoutManagerType = layoutManagerType.STAGGERED_GRID_LAYOUT;
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. " +
                        "Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        //除普通item外，头部和加载更多布局占满一整行
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // Type 1 is TYPE_NORMAL_ITEM: each normal item fills one span, while the header and
            // footer fill the whole row; with 3 spans the header takes 3 and each item 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == 1 ? 1 : gridLayoutManager.getSpanCount();
                }
            });

        }
    }

    private void setScrollListener(RecyclerView recyclerView) {
        if (null == recyclerView) {
            Log.d("teldetoEnterprisep", "RecycleView is null!");
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if ((newState == RecyclerView.SCROLL_STATE_DRAGGING)//刚开始滚动
                        && canScroll(recyclerView)//可以上下滚动
                        && !mLoadMoreIsVisible) {//没有显示“加载更多”
                    // Appending at mData.size() goes through addItem, which notifies position
                    // size+1, the footer's adapter position.
                    addItem(null,mData.size());
                    mLoadMoreIsVisible = true;
                    //没有“加载更多”，也需要“加载更多”
                    if (mLoadMoreStatus == LoadMoreStatus.STATUS_INIT) {//如果是初始化的状态
                        mLoadMoreStatus = LoadMoreStatus.STATUS_UNLOAD;
                    }
                }
                if ((newState == RecyclerView.SCROLL_STATE_IDLE)//如果此刻停止
                        && canScroll(recyclerView)) {//还可以滚动
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = getLastVisibleItemPosition(recyclerView);
                    int lastItemCount = layoutManager.getItemCount();
                    // The layout manager's item count includes the header and footer, so reaching
                    // the last position means the footer row is on screen.
                    if (lastVisibleItemPosition >= lastItemCount - 1 //已滚动到最后一个item
                            && mLoadMoreStatus == LoadMoreStatus.STATUS_UNLOAD) {//真的未加载
                        setLoadMore();
                    }
                }
            }

            private int getLastVisibleItemPosition(RecyclerView recyclerView) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int lastPosition = 0;
                // Each branch casts to the manager kind recorded by setSpanCount; in a staggered
                // grid each span reports its own last visible row, and the largest is used.
                switch (mLayoutManagerType) {
                    case LINEAR_LAYOUT:
                        lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        break;
                    case GRID_LAYOUT:
                        lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        break;
                    case STAGGERED_GRID_LAYOUT:
                        StaggeredGridLayoutManager sLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] into = new int[sLayoutManager.getSpanCount()];
                        sLayoutManager.findLastVisibleItemPositions(into);
                        lastPosition = findMax(into);
                        break;
                }
                return lastPosition;
            }

            // into has one entry per span; e.g. spans ending at rows 7 and 9 give 9.
            private int findMax(int[] into) {
                int max = into[0];
                for (int value : into) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        T item = null;
        // The null check matters only at the last position, so a null item anywhere else is still
        // treated as a normal row.
        if (position > 0) {
            item = mData.get(position - 1);
        }
        if(position == 0){
            return TYPE_HEAD_ITEM;
        }
        else if (item == null && position == getItemCount()-1) {
            return TYPE_LOADING_ITEM;
        }
        else {
            return TYPE_NORMAL_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_NORMAL_ITEM:return onCreateNormalViewHolder(parent);
            case TYPE_HEAD_ITEM:return onCreateHeaderViewHolder(parent);
            default:
                // A new footer holder is created each time, and the status methods update the
                // most recently created footer row directly.
                View loadView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_foot_loading, parent, false);
                mLoadMoreViewHolder = new LoadMoreViewHolder(loadView);
                return mLoadMoreViewHolder;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEAD_ITEM) {
            onBindHeaderViewHolder(holder,headData);
        } else if (viewType == TYPE_NORMAL_ITEM){
            // position - 1 turns the adapter position back into the mData index, but subclasses
            // receive the adapter position as the index argument.
            if(position>0){
                onBindNormalViewHolder(holder,position,mData.get(position-1));
            }
        }else{
            //如果是StaggeredGrid布局并且是最后一个,那么加载更多的布局占据所有span
            if (mLayoutManagerType == layoutManagerType.STAGGERED_GRID_LAYOUT) {
                // Staggered grids have no span lookup, so the footer is made full width through
                // its own layout params instead.
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                holder.itemView.setLayoutParams(params);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The footer is not added here; while it is shown it is already counted as the null entry
        // in mData.
        return mData.size()+1;//加上头部布局
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView tvLoading;

        /**
         * Looks up the progress bar and text in widget_foot_loading once, so the status methods
         * can update them directly.
         */
        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_loading);
            tvLoading = itemView.findViewById(R.id.tv_loading);
        }
    }

}

/*
 * Wraps a subclass's data rows in a RecyclerView adapter that can replace the whole list with a
 * single placeholder row. The viewType field holds the mode. In data mode, counts, view types,
 * holders and binding come from the four subclass hooks. In one of the three placeholder modes the
 * list has one row whose view comes from the ViewFactory, and clicks on two of them reach the
 * listener fields through EmptyClickListener and ErrorClickListener. The show...State methods
 * change the mode only when a factory is set, and refresh returns the list to data mode. Attaching
 * records the context and the RecyclerView, and makes placeholders span a full grid row.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 占位图及数据的View类型
     */
    static final int VIEW_TYPE_EMPTY = 10066326;
    static final int VIEW_TYPE_ERROR = 10066327;
    static final int VIEW_TYPE_RETRY = 10066328;
    /**
     * VIEW_TYPE_DATA only marks data mode in the viewType field; it is not a row's view type
     * unless getDataViewType returns it.
     */
    static final int VIEW_TYPE_DATA = 10066329;

    /**
     * View的类型
     */
    private int viewType = VIEW_TYPE_DATA;
    /**
     * 解耦view的创建
     */
    private ViewFactory viewFactory;
    /**
     * Read by EmptyClickListener when a VIEW_TYPE_RETRY row is clicked; that click listener is
     * attached only if this is non-null at bind time.
     */
    RetryListener retryListener;
    /**
     * Read by ErrorClickListener when a VIEW_TYPE_ERROR row is clicked.
     */
    ErrorListener errorListener;
    /**
     * Set in onAttachedToRecyclerView, so it stays null until the adapter is attached; subclasses
     * and factory methods inflate with it.
     */
    public Context context;
    /**
     * Also set on attach; refresh uses it to start the layout animation.
     */
    protected RecyclerView recyclerView;

    /**
     * Number of data rows shown in data mode; it is ignored while a placeholder is shown.
     */
    protected abstract int getDataCount();

    /**
     * Data view types must not equal the placeholder codes above, because onCreateViewHolder,
     * onBindViewHolder and the grid span lookup would treat such rows as placeholders; the default
     * 0 gives every data row the same type.
     */
    protected int getDataViewType(int position) {
        return 0;
    }

    /**
     * Called for data view types, and also for a placeholder type whose factory method returned
     * null; in that case viewType is the placeholder code.
     */
    protected abstract RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    /**
     * Called only for non-placeholder rows when a factory is set, and for every row when none is
     * set.
     */
    protected abstract void bindDataViewHolder(RecyclerView.ViewHolder holder, int position);

    public int getViewType() {
        return viewType;
    }

    /**
     * 重置状态并刷新列表
     */
    public void refresh() {
        // The adapter returns to data mode before notifying, so the redraw counts getDataCount
        // rows. recyclerView must already be attached, or the next lines throw
        // NullPointerException.
        resetState();
        notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation(); // 启动RecyclerView的Item动画
    }

    /**
     * 显示重试占位图(点击回调RetryListener)
     */
    public void showErrorState() {
        // A factory is needed to build the placeholder, so without one the call is ignored and the
        // data rows stay.
        if (viewFactory == null) return;
        viewType = VIEW_TYPE_RETRY;
        notifyDataSetChanged();
    }

    /**
     * 显示错误占位图(点击回调ErrorListener)
     */
    public void showEmptyState() {
        // Also ignored without a factory; otherwise the mode becomes VIEW_TYPE_ERROR and the whole
        // list redraws as one row.
        if (viewFactory == null) return;
        viewType = VIEW_TYPE_ERROR;
        notifyDataSetChanged();
    }

    /**
     * 显示'无数据'占位图
     */
    public void showRetryState() {
        // Sets VIEW_TYPE_EMPTY, whose row gets no click listener in onBindViewHolder.
        if (viewFactory == null) return;
        viewType = VIEW_TYPE_EMPTY;
        notifyDataSetChanged();
    }

    @Deprecated
    @Override
    public int getItemCount() {
        // Any placeholder mode shows exactly one row whatever the data count; for example, 5 items
        // after showEmptyState still give a count of 1.
        switch (viewType) {
            case VIEW_TYPE_RETRY:
            case VIEW_TYPE_ERROR:
            case VIEW_TYPE_EMPTY:
                return 1;
            default:
                return getDataCount();
        }
    }

    @Deprecated
    @Override
    public int getItemViewType(int position) {
        // In a placeholder mode every position reports the mode code, which is how
        // onCreateViewHolder and HeaderSpanSizeLookup recognise the row.
        if (viewType == VIEW_TYPE_RETRY) {
            return VIEW_TYPE_RETRY;
        } else if (viewType == VIEW_TYPE_ERROR) {
            return VIEW_TYPE_ERROR;
        } else if (viewType == VIEW_TYPE_EMPTY) {
            return VIEW_TYPE_EMPTY;
        } else {
            return getDataViewType(position);
        }
    }

    /**
     * 重置状态值
     */
    public void resetState() {
        // Changes only the mode and does not notify, so the caller must notify afterwards, as
        // refresh does.
        viewType = VIEW_TYPE_DATA;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The context and the RecyclerView become available only here, so inflating in the factory
        // or data hooks depends on the adapter being attached.
        context = recyclerView.getContext();
        this.recyclerView = recyclerView;
        // 处理GridLayoutManager下占位图占满整行
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager is read once, at attach time. A GridLayoutManager set after the
        // adapter is attached gets no full-row lookup, and any span lookup set earlier is
        // replaced.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new HeaderSpanSizeLookup(this, gridLayoutManager);
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 处理占位图的点击事件
        if (viewFactory != null) {
            switch (holder.getItemViewType()) {
                case VIEW_TYPE_EMPTY: // 无数据占位图不处理点击
                    break;
                case VIEW_TYPE_ERROR: // 错误占位图的点击事件
                    // The listener is attached only if errorListener is already set when the row
                    // is bound; setting it later takes effect on the next bind.
                    if (errorListener != null)
                        holder.itemView.setOnClickListener(new ErrorClickListener(this));
                    break;
                case VIEW_TYPE_RETRY: // 重试占位图的点击事件
                    if (retryListener != null)
                        holder.itemView.setOnClickListener(new EmptyClickListener(this));
                    break;
                default:
                    bindDataViewHolder(holder, position); // Item点击事件交给子类去实现
                    break;
            }
        } else {
            // Without a factory no placeholder holders exist, so every row is bound as data.
            bindDataViewHolder(holder, position); // Item点击事件交给子类去实现
        }
    }

    @Deprecated
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // A factory method that returns null falls through to createDataViewHolder, with the
        // placeholder code as viewType.
        if (viewFactory != null) {
            switch (viewType) {
                case VIEW_TYPE_EMPTY:
                    view = viewFactory.createEmptyView(parent);
                    if (view != null) {
                        return new PlaceholderViewHolder(view);
                    }
                    break;
                case VIEW_TYPE_ERROR:
                    view = viewFactory.createErrorView(parent);
                    if (view != null) {
                        return new PlaceholderViewHolder(view);
                    }
                    break;
                case VIEW_TYPE_RETRY:
                    view = viewFactory.createRetryView(parent);
                    if (view != null) {
                        return new PlaceholderViewHolder(view);
                    }
                    break;
                default:
                    break;
            }
        }
        return createDataViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // This checks the adapter's mode rather than the holder, and only the row at layout
        // position 0 is widened, which is the single placeholder row.
        if (viewType == VIEW_TYPE_EMPTY ||
                viewType == VIEW_TYPE_RETRY ||
                viewType == VIEW_TYPE_ERROR) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // On a StaggeredGridLayoutManager the placeholder is made full span so it does not sit
            // in one column; grids get the same result from the span lookup set on attach.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                if (holder.getLayoutPosition() == 0) {
                    StaggeredGridLayoutManager.LayoutParams fullSpanParams = (StaggeredGridLayoutManager.LayoutParams) params;
                    fullSpanParams.setFullSpan(true);
                }
            }
        }
    }

    /**
     * Until this is set, the show...State calls have no effect; SimpleListAdapter passes itself.
     */
    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    private class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        private PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives clicks on the VIEW_TYPE_ERROR placeholder; it must be set before that row is bound.
     */
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}

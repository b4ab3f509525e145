/*
 * Adapter base that adds a load-more footer after the subclass's data rows and asks an
 * OnLoadMoreListener for more when the list is scrolled to the bottom. loadState holds the
 * footer's view type, and loading blocks repeated requests. LoadMoreScrollListener calls loadMore,
 * which posts a LoadMoreRunnable; the show...Footer, setFooterIdle and resetLoadMore calls clear
 * loading and choose the footer layout. A footer in TYPE_RETRY state reloads on click through
 * ReloadClickListener. Attaching installs the scroll listener and, on a grid, a span lookup that
 * widens the footer; detaching removes the scroll listener.
 */
package com.bririvex.yshSalesman.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer的View类型
     */
    private static final int TYPE_NO_MORE = 10066325;
    private static final int TYPE_FULL_SCREEN = 10066326;
    private static final int TYPE_RETRY = 10066327;
    private static final int TYPE_FAILED = 10066328;
    private static final int TYPE_IDLE = 10066329;

    protected abstract int getDataCount();
    /**
     * Data view types must differ from the footer codes above, since getItemViewType and
     * onCreateViewHolder would otherwise build a footer for them.
     */
    public int getDataViewType(int position) {
        return 0;
    }
    protected abstract RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType);
    /**
     * Layout hooks for the footer: TYPE_RETRY uses getIdleLayoutId and TYPE_IDLE uses
     * getLoadingLayoutId, as mapped in onCreateViewHolder.
     */
    protected abstract int getIdleLayoutId();
    protected abstract int getNoMoreLayoutId();
    protected abstract int getFailedLayoutId();
    protected abstract int getLoadingLayoutId();


    /**
     * The footer row's view type; TYPE_IDLE means ready to load and is the only state in which
     * loadMore proceeds.
     */
    private int loadState= TYPE_IDLE;
    /**
     * Called by LoadMoreRunnable; loadMore does nothing while this is null.
     */
    OnLoadMoreListener loadMoreListener;
    //是否允许上拉加载更多
    private boolean loadMoreEnabled=true;
    /**
     * Set by loadMore and cleared only by the footer-state methods, so the listener must end each
     * load with one of them, or no further load starts.
     */
    private boolean loading=false;
    public Context context;
    /**
     * When non-zero, a TYPE_FULL_SCREEN row inflates this layout.
     */
    private int footerLayoutId;
    public RecyclerView recyclerView;
    /**
     * When set, a TYPE_FULL_SCREEN row shows this view, replacing any layout from footerLayoutId
     * because it is added last, after clearing.
     */
    private View footerView;
    /**
     * Kept so onDetachedFromRecyclerView can remove it.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * The flag is fixed here; when it is false there is no footer and every footer-state method
     * does nothing.
     */
    public LoadMoreAdapter(boolean isCanLoadMore) {
        loadMoreEnabled=isCanLoadMore;
    }
    private int computeItemCount() {
        // TYPE_FULL_SCREEN replaces the whole list with one row.
        if(loadState== TYPE_FULL_SCREEN)return 1;//替换掉FOOTER
        // For example, 10 data rows with load-more enabled give 11 rows, the last one being the
        // footer.
        return loadMoreEnabled ? getDataCount()+1:getDataCount();
    }
    //是否加载更多position 如果是Footer的位置就返回true
    protected boolean isLoadMorePosition(int position) {
        // Any position at or past the last row counts as the footer; with 10 data rows only
        // position 10 matches. This is false whenever load-more is disabled.
        return loadMoreEnabled && position >= computeItemCount()-1;
    }
    public void resetLoadMore() {
        if(loadMoreEnabled){
            loading=false;
            loadState=TYPE_IDLE;
            // Only the footer row is redrawn, now with the TYPE_IDLE loading layout.
            notifyItemChanged(getItemCount()-1); // reset footer
        }
    }

    @Override
    public int getItemCount() {
        return computeItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer row's type is the current loadState, so changing the state and notifying
        // swaps the footer layout.
        if(isLoadMorePosition(position))return loadState;
        return getDataViewType(position);
    }

    public void showNoMoreFooter() {
        if(loadMoreEnabled){
            loading=false;
            loadState=TYPE_NO_MORE;
            // The whole list is notified so the footer is recreated with its new type.
            notifyDataSetChanged();
        }
    }
    public void showFailedFooter() {
        if(loadMoreEnabled){
            loading=false;
            loadState=TYPE_FAILED;
            notifyDataSetChanged();
        }
    }
    public void showRetryFooter() {
        if(loadMoreEnabled){
            loading=false;
            loadState=TYPE_RETRY;
            notifyDataSetChanged();
        }
    }
    /**
     * Unlike the other state methods, this does not notify, so the footer keeps its old view until
     * the next redraw.
     */
    public void setFooterIdle() {
        if(loadMoreEnabled){
            loading=false;
            loadState=TYPE_IDLE;
        }
    }
    public boolean isLoading() {
        return loading;
    }
    /**
     * Needs the adapter to be attached, since recyclerView is set only in
     * onAttachedToRecyclerView.
     */
    public void refresh() {
        notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    protected void loadMore() {
        //禁止pull up
        if(!loadMoreEnabled)return;
        //无加载更多回调
        if(loadMoreListener==null)return;
        //不在空闲模式不进行加载更多,在非空闲模式，调用了也不会有效果
        //在重试模式并点击了，这里就会调用
        if(loadState!= TYPE_IDLE)return;
        // The loading flag stops repeated scroll callbacks from queuing more than one request.
        if(loading)return;
        loading=true;
        // The request runs about 100 ms later on a Handler bound to the calling thread's Looper,
        // so this must run on a thread with a Looper, such as the main thread.
        new Handler().postDelayed(new LoadMoreRunnable(this), 100L);
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager is read only here, so it must be set before the adapter is attached;
        // any existing span lookup is replaced.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new FooterSpanSizeLookup(this, gridLayoutManager);
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        }
        addScrollListener(recyclerView,layoutManager);
    }
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only footer rows are handled here; data rows are left as they were created unless a
        // subclass overrides this method.
        switch (viewHolder.getItemViewType()) {
            case TYPE_FULL_SCREEN:
                // The FrameLayout from onCreateViewHolder is cleared before adding, so rebinding
                // does not stack views.
                if (footerLayoutId != 0) {
                    View view = LayoutInflater.from(context).inflate(footerLayoutId, null, false);
                    ((FrameLayout) viewHolder.itemView).removeAllViews();
                    ((FrameLayout) viewHolder.itemView).addView(view);
                }
                if (footerView != null) {
                    ((FrameLayout) viewHolder.itemView).removeAllViews();
                    ((FrameLayout) viewHolder.itemView).addView(footerView);
                }
                break;
            case TYPE_RETRY://点击重新加载
                // Clicking the retry footer resets the state to TYPE_IDLE and starts a new load.
                viewHolder.itemView.setOnClickListener(new ReloadClickListener(this));
                break;
            default:
                break;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NO_MORE://没有了
                return new FooterViewHolder(LayoutInflater.from(context).inflate(getNoMoreLayoutId(), parent, false));
            case TYPE_FULL_SCREEN://自定义布局,替换掉Footer
                FrameLayout layout = new FrameLayout(context);
                // The wrapper copies the RecyclerView's own layout params, so it takes the list's
                // size.
                layout.setLayoutParams(parent.getLayoutParams());
                return new FooterViewHolder(layout);
            case TYPE_RETRY://点击重试的Footer
                return new FooterViewHolder(LayoutInflater.from(context).inflate(getIdleLayoutId(), parent, false));
            case TYPE_FAILED://加载失败
                return new FooterViewHolder(LayoutInflater.from(context).inflate(getFailedLayoutId(), parent, false));
            case TYPE_IDLE://正在加载
                return new FooterViewHolder(LayoutInflater.from(context).inflate(getLoadingLayoutId(), parent, false));
            default:
                // Any type not listed above is treated as a data type.
                return createDataViewHolder(parent, viewType);
        }
    }
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
    private void addScrollListener(RecyclerView recyclerView,RecyclerView.LayoutManager layoutManager) {
        scrollListener = new LoadMoreScrollListener(this, layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
    }
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}

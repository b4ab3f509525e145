/*
 * Paged list of information items for one typeId, with pull-to-refresh, load-more and a loading
 * view that shows loading, empty and error states. Every request goes through init, which posts
 * typeId and pageNum. InfoResponseCallback hands the result to setData, which merges it into
 * infoList and calls showList to create or refresh the adapter. The refresh, load-more and retry
 * paths set pageNum, loadingMore and hasMore before calling init, and these flags decide whether a
 * page is appended or replaces the list.
 */
package com.bririvex.yshSalesman.core.activity.workTable.information;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.HttpParams;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.widget.CustomerLoadingView;
import com.bririvex.yshSalesman.core.activity.workTable.bean.InformationData;
import com.bririvex.yshSalesman.core.base.BaseView;
import com.bririvex.yshSalesman.adapter.InformationAdapter;
import com.bririvex.yshSalesman.net.HttpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseView implements CustomerLoadingView.RetryListener {
    InformationAdapter adapter;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    CustomerLoadingView loadingView;
    List<InformationData> infoList;
    int pageNum;
    /**
     * True while a fetched page should be appended to infoList rather than replace it.
     */
    boolean loadingMore;
    /**
     * When false, init sends nothing; it turns false only after a load-more returns no rows.
     */
    boolean hasMore;
    private Activity activity;
    private String typeId;

    /**
     * Gates the full-screen loading and done states; it is true until the first non-empty list is
     * shown, and true again after reload.
     */
    private boolean showLoading = true;


    public InformationFragment(Activity activity, Context context, String typeId) {
        super(context);
        pageNum = 1;
        infoList = new ArrayList<>();
        loadingMore = false;
        hasMore = true;
        this.activity = activity;
        this.typeId = typeId;
    }

    @Override
    public void onRetry() {
        // Error, empty and no-network states all retry from page 1, and any other state ignores
        // the retry.
        switch (loadingView.getState()) {
            case error:
                reload();
                break;
            case empty:
                reload();
                break;
            case nonetwork:
                reload();
                break;
            default:
                break;
        }
    }

    public void reload() {
        hasMore = true;
        showLoading = true;
        loadingMore = false;
        pageNum = 1;
        init();
    }


    @Override
    protected View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_information_social, null);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_info);
        loadingView = (CustomerLoadingView) view.findViewById(R.id.loading_view);
        setupRecyclerView(recyclerView);
        refreshLayout.setOnRefreshListener(new InfoRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new InfoLoadMoreListener(this));
        return view;
    }


    @Override
    public void init() {
        // Requests the current page for this type unless the last page was already reached
        if (hasMore) {
            if (showLoading) {
                loadingView.showState(CustomerLoadingView.State.loading);
            }
            HttpParams params = new HttpParams();
            // The empty boolean array fills the trailing varargs parameter of put, so no flags are
            // passed.
            params.put("typeId", typeId, new boolean[0]);
            params.put("page", pageNum, new boolean[0]);
            HttpUtils.post("http://203.0.113.24/shop/mcenter/mobile/user/explainList", params, new InfoResponseCallback(this));
        }
    }


    public void showList(List<InformationData> list) {
        if (list != null && list.size() > 0) {
            if (showLoading) {
                loadingView.showState(CustomerLoadingView.State.done);
            }
            if (loadingMore) {
                // Append mode assumes an earlier page already created the adapter over this same
                // list, so a notify is enough.
                adapter.notifyDataSetChanged();
            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The adapter and click listener keep this list reference, so later changes to
                    // infoList appear after a notify.
                    adapter = new InformationAdapter(context, R.layout.item_flash, list);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new InfoItemClickListener(this, list));
                }
            }
            showLoading = false;
        } else {
            // Example: a refresh that returns no rows clears infoList and ends here, showing the
            // empty state.
            loadingView.showState(CustomerLoadingView.State.empty);
        }
    }

    // Appends a loaded page or replaces the list on refresh, then ends the pull gesture
    void setData(List<InformationData> list) {
        if (list != null && list.size() > 0) {
            if (loadingMore) {
                infoList.addAll(list);
            } else {
                if (infoList != null && infoList.size() > 0) {
                    infoList.clear();
                }
                infoList.addAll(list);
            }
            showList(infoList);
        } else {
            // Example: load-more for page 3 returns nothing, so paging stops, a no-more-data toast
            // appears and only the load-more footer is finished; pageNum stays at 3.
            if (loadingMore) {
                loadingMore = false;
                hasMore = false;
                com.hjq.toast.ToastUtils.show("暂无更多数据");
                refreshLayout.finishLoadMore();
                return;
            } else {
                if (infoList != null && infoList.size() > 0) {
                    infoList.clear();
                }
                showList(infoList);
            }
        }
        // Ends whichever gesture started the request so that its indicator stops.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }


}

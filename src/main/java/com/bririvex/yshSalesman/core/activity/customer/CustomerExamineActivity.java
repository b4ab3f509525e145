/*
 * Lists customer registration applications awaiting audit, with pull-to-refresh and paging, and
 * lets the user approve or reject each one. Task id 1 fetches a page, 2 approves and 3 rejects.
 * Approval and rejection both go through a confirm dialog, and rejection also asks for a reason. A
 * successful audit reply shows a toast and restarts from page 1 through onRefresh. The page field
 * holds the next page to request and advances only after a page arrives, so a failed load retries
 * the same page.
 */
package com.bririvex.yshSalesman.core.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.DialogHelper;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.BaseResultBean;
import com.bririvex.yshSalesman.core.bean.CustomerExamineBean;
import com.bririvex.yshSalesman.customer.examine.CustomerExamineAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import java.lang.reflect.Type;
import java.util.List;

public class CustomerExamineActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CustomerExamineAdapter adapter;
    /**
     * Next page to request; it is reset to 1 on refresh and advanced by renderList after each page
     * that arrives.
     */
    private int page = 1;

    /**
     * 从服务器请求数据
     */
    private void loadData() {
        // Task id 1 routes the reply to the list branches in onDataReceived and
        // handleRequestError.
        sendRequest(ApiRequests.getAuditPage(page), 1, false);
    }

    /**
     * 拒绝用户的注册申请
     */
    public void rejectCustomer(final String id) {
        // Nothing is sent unless the user confirms; cancel just closes the dialog.
        DialogHelper.showConfirmDialog(this, "", "确定要拒绝该用户的注册申请吗？", "取消", "确认", new DialogHelper.DialogCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public <T> void onResult(T result) {
                // The reason is asked next; SecondExamineCallback sends it with the rejection.
                DialogHelper.showInputDialog(CustomerExamineActivity.this, "拒绝原因", "取消", "确认", new SecondExamineCallback(CustomerExamineActivity.this, id));
            }
        });
    }

    /**
     * 通过用户的注册申请
     */
    public void confirmCustomer(final String id) {
        DialogHelper.showConfirmDialog(this, "", "确定要通过该用户的注册申请吗？", "取消", "确认", new DialogHelper.DialogCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public <T> void onResult(T result) {
                // Approval is sent with an empty note as task 2.
                auditThrow(id, "");
            }
        });
    }

    /**
     * 下拉刷新回调
     */
    @Override
    public void onRefresh() {
        // A refresh while a page is still loading is refused so that page is not reset under a
        // request in flight; the spinner is stopped because the gesture already started it.
        if (adapter.isLoading()) {
            toast.showToastRed("正在加载中，请稍候再试");
            refreshLayout.setRefreshing(false);
            return;
        }
        // Restarting at page 1 makes renderList replace the list rather than append to it.
        page = 1;
        loadData();
    }

    /**
     * 初始化UI
     */
    @Override
    protected void initViews() {
        refreshLayout = findViewById(R.id.srl_container);
        recyclerView = findViewById(R.id.rv_container);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        refreshLayout.setProgressViewEndTarget(false, DisplayUtils.dp2px(activity, 100.0F));
        // The spinner shows from the start and stops when task 1 returns or fails.
        refreshLayout.setRefreshing(true);

        adapter = new CustomerExamineAdapter(true, R.layout.item_customer_examine, null, this);
        adapter.setOnLoadMoreListener(this);
        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_list);
        recyclerView.setLayoutAnimation(animationController);
        recyclerView.setLayoutManager(new SafeLinearLayoutManager(this, activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Opens the screen from any activity with the open-enter and open-exit transitions.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CustomerExamineActivity.class));
        activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_examine;
    }

    @Override
    protected String getTitleText() {
        return "客户审核";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * Page 1 replaces the list and any later page appends to it; in both cases page advances. For
     * example, a refresh sets page to 1, the reply replaces the list and page becomes 2, so the
     * next load-more asks for page 2 and leaves page at 3.
     */
    private void renderList(List<CustomerExamineBean> list) {
        if (page == 1) {
            page++;
            adapter.setData(list);
        } else {
            page++;
            adapter.addData(list);
        }
    }

    /**
     * 加载更多回调
     */
    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    protected void onDataReceived(String data, int taskId) {
        super.onDataReceived(data, taskId);
        switch (taskId) {
        case 1:
            refreshLayout.setRefreshing(false);
            // ExamineListTypeToken supplies the generic List<CustomerExamineBean> type that Gson
            // needs.
            Type type = new ExamineListTypeToken(this).getType();
            List<CustomerExamineBean> list = gson.fromJson(data, type);
            renderList(list);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onRequestFinished(String data, int taskId) {
        super.onRequestFinished(data, taskId);
        switch (taskId) {
        // Approval (2) and rejection (3) are handled alike: a true result status shows a success
        // toast and reloads from page 1, while a false status or a null bean does nothing here.
        case 2:
        case 3:
            BaseResultBean bean = gson.fromJson(data, BaseResultBean.class);
            if (bean != null) {
                boolean status = bean.isResultStatus();
                String message = bean.getResultMsg();
                if (status) {
                    toast.showToastWhite("审核成功");
                    // onRefresh may refuse while a page load is still running, and in that case
                    // the list is not reloaded.
                    onRefresh();
                }
            }
            break;

        default:
            break;
        }
    }

    @Override
    protected void handleRequestError(String error, Integer errorCode, int taskId) {
        super.handleRequestError(error, errorCode, taskId);
        switch (taskId) {
        // A failed list load stops the spinner and offers a retry footer; page is unchanged, so a
        // retry asks for the same page.
        case 1:
            refreshLayout.setRefreshing(false);
            adapter.showRetryFooter();
            break;

        default:
            break;
        }
    }

    /**
     * Approval request as task 2; the note is either empty or a typed reason.
     */
    private void auditThrow(String id, String note) {
        sendRequest(ApiRequests.auditThrow(id, note), 2, true);
    }

    private void auditReject(String id, String note) {
        sendRequest(ApiRequests.auditReject(id, note), 3, true);
    }

    /**
     * Approves with the typed text as the note, reusing the task-2 path.
     */
    void handleExamineInput(String id, String reason) {
        auditThrow(id, reason);
    }

    /**
     * Rejects with the typed reason as task 3.
     */
    void handleSecondExamineInput(String id, String reason) {
        auditReject(id, reason);
    }
}

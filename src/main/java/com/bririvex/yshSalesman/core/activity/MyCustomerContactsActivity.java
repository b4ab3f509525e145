/*
 * Lists the user's customers with pull-to-refresh, a letter side bar, a name search and
 * per-customer call and SMS actions. initViews builds the views and requests the customers with
 * code 1. A response is parsed into the customers field, and a CustomerSortRunnable is started on
 * a new thread. Several decisions depend on the adapter's view type codes: the side bar jumps and
 * name filtering happen only under 10066329, and refresh is refused under 10066326. Searching
 * works on the full customers list and pushes either it or a filtered copy into the adapter.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.SideBarView;
import com.bririvex.yshSalesman.adapter.base.ErrorListener;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.dialog.CallPhoneDialog;
import com.bririvex.yshSalesman.core.dialog.ConfirmDialog;
import com.bririvex.yshSalesman.adapter.CustomerListAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MyCustomerContactsActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        ErrorListener,
        SideBarView.OnLetterChangeListener,
        CustomerListAdapter.CustomerActionListener {

    CustomerListAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    TextView emptyView;
    /**
     * Full list from the last response, which filterCustomers filters and restores. It is null
     * until the first response.
     */
    List<Customer> customers;
    /**
     * Handler(Callback) binds to the looper of the constructing thread, here the main thread, and
     * passes messages to CustomerRefreshHandler.
     */
    Handler handler = new Handler(new CustomerRefreshHandler(this));

    /**
     * When true, the next filterCustomers call only clears the adapter's filter text and resets
     * the flag. It is set just before the code itself empties searchEdit.
     */
    private boolean clearSearchPending;
    private EditText searchEdit;
    private RecyclerView recyclerView;
    private TextView letterHint;
    private SideBarView sideBar;

    public static void start(Activity targetActivity) {
        Intent intent = new Intent(targetActivity, MyCustomerContactsActivity.class);

        targetActivity.startActivity(intent);
        targetActivity.overridePendingTransition(R.anim.silent_anim, R.anim.push_b2t_out);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_customer_contacts;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected String getTitleText() {
        return "我的客户";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initViews() {
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = (TextView) findViewById(R.id.emptyView);
        letterHint = (TextView) findViewById(R.id.letterHint);
        sideBar = (SideBarView) findViewById(R.id.sideBar);

        letterHint.setVisibility(View.GONE);
        searchEdit.setHint("请输入客户姓名");

        // The letter hint gets a 4dp rounded background in #333333 at alpha 0x80, about half
        // opacity.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setUseLevel(false);
        drawable.setCornerRadius(DisplayUtils.dp2px(activity, 4));
        drawable.setColor(Color.parseColor("#80333333"));
        letterHint.setBackground(drawable);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, com.netease.nim.uikit.R.color.colorPrimary));

        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.activity_left_controller);
        recyclerView.setLayoutAnimation(animationController);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomerListAdapter();
        recyclerView.setAdapter(adapter);
        // Retry state is set before the first request. onRefresh and onErrorClick set it again
        // before reloading.
        adapter.showRetryState();
        refreshLayout.setOnRefreshListener(this);
        sideBar.setOnCurrentLetterListener(this);
        adapter.setListener(this);
        adapter.setErrorListener(this);

        // The scroll listener and search listeners get this activity, so they can reach its
        // package-visible fields.
        recyclerView.addOnScrollListener(new CustomerLetterScrollListener(MyCustomerContactsActivity.this));
        emptyView.setVisibility(View.GONE);

        searchEdit.addTextChangedListener(new MyCustomerContactsSearchWatcher(MyCustomerContactsActivity.this));
        searchEdit.setOnEditorActionListener(new MyCustomerContactsEditorActionListener(MyCustomerContactsActivity.this));
        // Request code 1 is used for every customer load in this class.
        sendRequest(ApiRequests.getMyCustomers(), 1, false);
    }

    /**
     * The letter hint shows for any letter, but the list jumps only under view type 10066329. The
     * jump goes to the first customer whose sort letter matches, placed at the top with zero
     * offset. Example: sort letters [A, A, B, C] with letter B scroll to position 2. If no
     * customer matches, the list does not scroll.
     */
    @Override
    public void onLetterChanged(String letter) {
        letterHint.setText(letter);
        letterHint.setVisibility(View.VISIBLE);
        if (adapter.getViewType() == 10066329) {

            int position = -1;
            boolean found = false;
            for (int i = 0; i < adapter.getCustomers().size(); i++) {
                Customer customer = adapter.getCustomers().get(i);
                if (TextUtils.equals(customer.getSortLetters(), letter)) {
                    position = i;
                    found = true;
                    break;
                }
            }
            if (found) {
                // The cast holds because initViews installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    @Override
    public void onTouchUp() {
        letterHint.setVisibility(View.GONE);
    }

    @Override
    public void onCustomerAction(final Customer customer) {
        // The confirm listener receives the customer the SMS is about.
        ConfirmDialog.show(activity, "是否给" + customer.getCustomerName() + "客户发送短信？", new CustomerSmsDialogListener(MyCustomerContactsActivity.this, customer));
    }

    @Override
    public void onCustomerSelected(final Customer customer) {
        // An empty displayed phone number gives a red toast instead of the call dialog.
        if (TextUtils.isEmpty(customer.getShowTelephone())) {
            toast.showToastRed("对方没有填写手机号码");
        } else
            CallPhoneDialog.show(activity, customer);
    }

    @Override
    public void onRefresh() {
        // Under view type 10066326 the pull is cancelled with a toast and no request is sent.
        if (adapter.getViewType() == 10066326) {
            toast.showToastWhite("正在加载数据中");
            refreshLayout.setRefreshing(false);
            return;
        }
        if (adapter.getViewType() == 10066327) {
            adapter.showRetryState();
        }
        // The flag is set before the text is cleared, so the resulting filter pass only resets the
        // filter text.
        clearSearchPending = true;
        searchEdit.setText(null);
        sendRequest(ApiRequests.getMyCustomers(), 1, false);
    }

    @Override
    public void onErrorClick(View view) {
        adapter.showRetryState();
        sendRequest(ApiRequests.getMyCustomers(), 1, false);
    }

    /**
     * Matching is a literal, case-sensitive substring search on customer names, because
     * Pattern.quote disables regex meaning and find() matches anywhere. Example: keyword "a.b"
     * keeps "xa.by" but not "axb". An empty keyword restores the full list without filter text.
     */
    final void filterCustomers() {
        if (clearSearchPending) {
            adapter.setFilterText(null);
            clearSearchPending = false;
            return;
        }

        // Outside view type 10066329, the search is reset and the full list restored, but only
        // when customers holds at least one entry. Otherwise nothing changes.
        if (adapter.getViewType() != 10066329) {
            if (customers != null && customers.size() != 0) {
                clearSearchPending = true;
                searchEdit.setText(null);
                adapter.setFilterText(null);
                adapter.setCustomers(customers);
            }
            return;
        }

        String keyword = searchEdit.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            adapter.setFilterText(null);
            adapter.setCustomers(customers);
        } else {
            List<Customer> filteredCollection = new ArrayList<>();

            // 输入内容按普通文本匹配
            Pattern regex = Pattern.compile(Pattern.quote(keyword));
            for (int i = 0; i < customers.size(); i++) {
                if (regex.matcher(customers.get(i).getCustomerName()).find()) {
                    filteredCollection.add(customers.get(i));
                }
            }
            adapter.setFilterText(keyword);
            adapter.setCustomers(filteredCollection);
        }
    }

    @Override
    protected void onDataReceived(String response, int requestCode) {
        super.onDataReceived(response, requestCode);
        // Each response replaces customers. The new thread receives only the activity, not the
        // list.
        customers = (List<Customer>) JsonUtils.fromJson(response, new CustomerListTypeToken(this).getType());

        new Thread(new CustomerSortRunnable(MyCustomerContactsActivity.this)).start();
    }

    @Override
    protected void handleRequestError(String message, Integer code,
                                      int requestCode) {
        super.handleRequestError(message, code, requestCode);
        // An error shows the empty state and stops the spinner.
        adapter.showEmptyState();
        refreshLayout.setRefreshing(false);
    }
}

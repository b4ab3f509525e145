/*
 * Shows a customer list that can be searched and refreshed, so the user can pick one customer.
 * Every load sends the current search text as the query with request code 0. Each response is
 * parsed as CustomerData, kept in customerData and pushed into the adapter. Tapping a row looks
 * the customer up in customerData by adapter position, checks it, posts it on the default EventBus
 * as CHOOSE_CUSTOMER and closes the screen.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.base.OnLoadMoreListener;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.base.OnItemSelectListener;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.bean.CustomerData;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.adapter.CustomerListAdapter2;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;

public class ChooseCustomerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemSelectListener, OnLoadMoreListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView customerList;
    private EditText searchEdit;

    private CustomerListAdapter2 customerAdapter;
    /**
     * Holds the last response. onItemSelected indexes into its list, so adapter positions must
     * match this list, and it is null until the first response arrives.
     */
    private CustomerData customerData;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChooseCustomerActivity.class));
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_customer;
    }

    @Override
    protected String getTitleText() {
        return "选择客户";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        refreshLayout = findViewById(R.id.srl_customer);
        customerList = findViewById(R.id.rv_customer);
        searchEdit = findViewById(R.id.et_search);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        // The adapter starts with no data, and each response replaces its rows.
        customerAdapter = new CustomerListAdapter2(false, R.layout.item_customer2, null);
        customerAdapter.setListener(this);
        customerAdapter.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        customerList.setLayoutManager(manager);
        customerList.setAdapter(customerAdapter);

        searchEdit.setHint("请输入客户名称、编号、类别或收获地址");
        searchEdit.addTextChangedListener(new ChooseCustomerTextWatcher(this));
        // Calling setRefreshing(true) does not invoke onRefresh, so the first load is started here
        // and the spinner is shown by hand.
        requestCustomers();
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // The search box is cleared before reloading, so a pull-to-refresh always queries with
        // empty text.
        searchEdit.setText("");
        requestCustomers();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Package-private, so other classes in this package can start a reload. The search text is
     * sent as typed, without trimming.
     */
    final void requestCustomers() {
        String condition = searchEdit.getText().toString();
        Request urlPath = ApiRequests.getCustomersByLike(condition);
        sendRequest(urlPath, 0, false);
    }

    private void showCustomers(CustomerData data) {
        this.customerData = data;
        customerAdapter.replaceData(data.getCustomerList());
    }

    @Override
    protected void onDataReceived(String result, int requestCode) {
        super.onDataReceived(result, requestCode);
        // The request code is not checked: every response is parsed as CustomerData.
        CustomerData data = JsonUtils.fromJson(result, CustomerData.class);
        showCustomers(data);
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    protected void handleRequestError(String message, Integer code, int requestCode) {
        super.handleRequestError(message, code, requestCode);
        // Stops the spinner on failure too, so it does not keep spinning after an error.
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemSelected(int position) {
        Customer customer = customerData.getCustomerList().get(position);
        // A null entry or a null address blocks the selection and shows a red toast. An empty but
        // non-null address still passes.
        if (customer == null) {
            this.toast.showToastRed("获取客户失败");
            return;
        }
        if (customer.getAddress() == null) {
            this.toast.showToastRed("客户地址为空,不能选择");
            return;
        }
        // The customer object is posted with status CHOOSE_CUSTOMER, and the screen closes right
        // after.
        EventBus.getDefault().post(new EventBusMsg("客户信息", EventBusConstants.CHOOSE_CUSTOMER, customer));
        finish();
    }
}

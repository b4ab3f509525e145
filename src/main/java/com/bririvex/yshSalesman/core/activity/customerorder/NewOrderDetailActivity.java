/*
 * Shows one order's detail screen, including its return or exchange state, and lets the user
 * approve or reject a pending return. initViews binds the views, sizes the status-bar spacer,
 * reads the order id from the intent and calls loadDetail. The response arrives in onDataReceived
 * under request code 1 and is drawn by bindDetail, which also records returndId and the non-empty
 * voucher URLs. The reject and approve buttons open dialogs that are handed this activity.
 * requestOrderStatus sends an examine request under code 2, and onRequestFinished reloads the
 * detail and broadcasts refresh actions when it succeeds.
 */
package com.bririvex.yshSalesman.core.activity.customerorder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.CopyUtils;
import com.bririvex.yshSalesman.comm.util.DensityUtil;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.util.JsonUtils;
import com.bririvex.yshSalesman.comm.util.TimeUtil;
import com.bririvex.yshSalesman.comm.widget.DialogHelper;
import com.bririvex.yshSalesman.comm.widget.SquareListView;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.BaseResultBean;
import com.bririvex.yshSalesman.core.bean.NewOrderDetailBean;
import com.bririvex.yshSalesman.order.list.OrderProductAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class NewOrderDetailActivity extends BaseActivity {

    /**
     * Order number, time and amount views; initViews binds them, and bindDetail fills them after
     * each detail response.
     */
    TextView createTimeView;
    RelativeLayout payTimeLayout;
    TextView payTimeView;
    TextView receivableAmountView;
    LinearLayout copyOrderNumLayout;
    TextView orderNumView;
    TextView copyOrderNumButton;

    /**
     * Shows 退货 for returndStatus 1 and 换货 for 2; any other value leaves its text and colours as
     * they were.
     */
    TextView statusTagView;                     // 退换货状态标签

    LinearLayout topLayout;                     // 头部区域
    View statusBarView;                         // For StatusBar Height
    ImageView backButton;                       // 返回
    TextView titleView;                         // 标题
    LinearLayout statusLayout;                  // 状态区域
    TextView statusView;                        // 退换货状态
    LinearLayout reasonLayout;                  // 原因区域
    TextView reasonView;                        // 退换货原因
    LinearLayout voucherLayout;                 // 凭证区域
    ImageView voucherImage1;                    // 图片1
    ImageView voucherImage2;                    // 图片2
    ImageView voucherImage3;                    // 图片3
    LinearLayout refundLayout;                  // 退货区域
    TextView expressView;                       // 快递
    TextView returnBillNoView;                  // 运单号
    TextView copyBillNoButton;                  // 复制运单号

    RelativeLayout headerLayout;
    TextView customerNameView;
    TextView telephoneView;
    TextView addressView;
    SquareListView productListView;
    TextView totalAmountView;                   // 商品总金额
    TextView freightView;                       // 运费


    RelativeLayout approveLayout;                // 审核区域
    TextView rejectButton;                       // 驳回
    TextView approveButton;                      // 确认

    /**
     * Replaced on a load only when the product list is non-empty, so an empty or null list leaves
     * the previous adapter in place.
     */
    private OrderProductAdapter productAdapter;

    /**
     * Read from the "orderId" extra in initViews, defaulting to "" when the key is absent, and
     * sent by each loadDetail call.
     */
    private String orderId;

    /**
     * Set from each detail response and sent by requestOrderStatus, so an examine request carries the
     * id from the last loaded detail; it is null before the first load.
     */
    private String returndId;                   // 退换货单ID

    /**
     * imageIndex is the tapped slot (0, 1 or 2) and is mapped to the starting position;
     * voucherUrls holds only the non-empty voucher URLs, in slot order.
     */
    private int imageIndex = 0;
    private List<String> voucherUrls = new ArrayList<>();


    /**
     * The "orderId" key must match the one initViews reads back.
     */
    public static void start(Activity activity, String orderId) {
        Intent intent = new Intent(activity, NewOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_order_detail;
    }

    @Override
    protected String getTitleText() {
        // The base title is left empty because this screen draws its own title in titleView, which
        // bindDetail sets.
        return "";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        // With a transparent status bar, the top layout sits under the status bar;
        // adjustStatusBarHeight2 sizes statusBarView to fill that gap.
        return true;
    }

    @Override
    protected void initViews() {
        topLayout = (LinearLayout) findViewById(R.id.order_detail_top_layout);
        statusBarView = findViewById(R.id.status_bar_view);
        backButton = (ImageView) findViewById(R.id.order_detail_back);
        titleView = (TextView) findViewById(R.id.order_detail_title);
        statusLayout = (LinearLayout) findViewById(R.id.status_layout);
        statusView = (TextView) findViewById(R.id.order_detail_status);
        reasonLayout = (LinearLayout) findViewById(R.id.reason_layout);
        statusTagView = (TextView) findViewById(R.id.status_tag_view);
        reasonView = (TextView) findViewById(R.id.order_detail_reason);
        voucherLayout = (LinearLayout) findViewById(R.id.order_voucher_layout);
        voucherImage1 = (ImageView) findViewById(R.id.order_detail_image_1);
        voucherImage2 = (ImageView) findViewById(R.id.order_detail_image_2);
        voucherImage3 = (ImageView) findViewById(R.id.order_detail_image_3);
        refundLayout = (LinearLayout) findViewById(R.id.refund_layout);
        expressView = (TextView) findViewById(R.id.order_detail_express);
        returnBillNoView = (TextView) findViewById(R.id.order_detail_return_billno);
        copyBillNoButton = (TextView) findViewById(R.id.order_detail_copy_billno);
        headerLayout = (RelativeLayout) findViewById(R.id.order_item_header_layout);
        customerNameView = (TextView) findViewById(R.id.order_detail_customer_name);
        telephoneView = (TextView) findViewById(R.id.order_detail_telephone);
        addressView = (TextView) findViewById(R.id.order_detail_address);
        productListView = (SquareListView) findViewById(R.id.order_detail_list);
        totalAmountView = (TextView) findViewById(R.id.total_amount_view);
        copyOrderNumLayout = (LinearLayout) findViewById(R.id.copy_order_num_layout);
        freightView = (TextView) findViewById(R.id.freight_view);
        receivableAmountView = (TextView) findViewById(R.id.receivable_amount_view);
        orderNumView = (TextView) findViewById(R.id.order_num_view);
        copyOrderNumButton = (TextView) findViewById(R.id.copy_order_num_button);
        createTimeView = (TextView) findViewById(R.id.create_time_view);
        payTimeLayout = (RelativeLayout) findViewById(R.id.pay_time_layout);
        payTimeView = (TextView) findViewById(R.id.pay_time_view);
        approveLayout = (RelativeLayout) findViewById(R.id.approve_layout);
        rejectButton = (TextView) findViewById(R.id.reject_button);
        approveButton = (TextView) findViewById(R.id.approve_button);

        backButton.setOnClickListener(this);
        copyOrderNumLayout.setOnClickListener(this);
        copyBillNoButton.setOnClickListener(this);
        copyOrderNumButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        approveButton.setOnClickListener(this);
        voucherImage1.setOnClickListener(this);
        voucherImage2.setOnClickListener(this);
        voucherImage3.setOnClickListener(this);

        // Sizes the status-bar spacer before any content is bound.
        adjustStatusBarHeight2();

        // Requires the intent to carry extras, because getExtras() is dereferenced directly;
        // start() always adds one.
        orderId = getIntent().getExtras().getString("orderId", "");

        productListView.setFocusable(false);

        // Runs last so that orderId is already set when the request is built.
        loadDetail();
    }

    /**
     * The cast needs statusBarView to sit in a LinearLayout; otherwise getLayoutParams returns
     * another type and the cast throws.
     */
    private void adjustStatusBarHeight2() {
        //设置状态栏高度
        LinearLayout.LayoutParams statusBarParam = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        statusBarParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The spacer's height equals the status-bar height reported by DisplayUtils, so the header
        // content starts just below it.
        statusBarParam.height = DisplayUtils.getStatusBarHeight(activity);
        statusBarView.setLayoutParams(statusBarParam);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_detail_back:
                finish();
                break;
            case R.id.copy_order_num_button:
                new CopyUtils(this, orderNumView)
                        .init();
                break;
            case R.id.order_detail_copy_billno:
                new CopyUtils(this, returnBillNoView)
                        .init();
                break;
            case R.id.reject_button:                    // 驳回
                showRejectDialog();
                break;
            case R.id.approve_button:                   // 通过（确认）
                showApproveDialog();
                break;

            case R.id.order_detail_image_1:
                // Records the tapped slot before showVoucherImages reads it; slots are 0, 1 and 2
                // for images 1 to 3.
                imageIndex = 0;
                showVoucherImages();
                break;
            case R.id.order_detail_image_2:
                imageIndex = 1;
                showVoucherImages();
                break;
            case R.id.order_detail_image_3:
                imageIndex = 2;
                showVoucherImages();
                break;
        }
    }

    private void showRejectDialog() {
        // The dialog helper gets this activity through the callback object, along with the title
        // and the cancel and confirm labels.
        DialogHelper.showInputDialog(NewOrderDetailActivity.this, "驳回", "取消", "确认", new OrderDetailConfirmCallback(this));


    }

    /**
     * Request code 2 routes the reply to onRequestFinished rather than onDataReceived, which
     * handles only code 1.
     */
    void requestOrderStatus(Integer examineStatus, String remark) {
        sendRequest(ApiRequests.examineReturn(returndId, examineStatus, remark), 2, true);
    }

    private void showApproveDialog() {
        // The confirm dialog's callback is given this activity.
        DialogHelper.showConfirmDialog(NewOrderDetailActivity.this, "提示", "请问是否确定审核通过？", "取消", "确认",
                new OrderDetailCancelCallback(this));
    }

    /**
     * Request code 1 routes the reply to onDataReceived; this runs at startup and again after a
     * successful examine.
     */
    private void loadDetail() {
        sendRequest(ApiRequests.getOrderDetail(orderId), 1, true);
    }

    @Override
    protected void onDataReceived(String data, int requestCode) {
        // The base handler runs first, and then code 1 is parsed into the detail bean.
        super.onDataReceived(data, requestCode);
        if (requestCode == 1) {
            NewOrderDetailBean detailBean = JsonUtils.fromJson(data, NewOrderDetailBean.class);
            // bindDetail does nothing when the parsed bean is null, so the screen keeps its
            // current content.
            bindDetail(detailBean);
        }
    }

    /**
     * Visibility is changed only inside the matching branch, so a layout shown by an earlier load
     * stays shown unless the new branch hides it.
     */
    private void bindDetail(NewOrderDetailBean detailBean) {
        if (detailBean != null) {
            returndId = detailBean.getReturndId();
            String reason = detailBean.getReason();
            Integer returndStatus = detailBean.getReturndStatus();
            reasonView.setText(reason);
            // A null returndStatus skips the tag entirely; comparing with 1 or 2 unboxes the
            // Integer only after this check.
            if (returndStatus != null) {
                if (1 == returndStatus) {           // 退货
                    statusTagView.setBackgroundResource(R.drawable.shape_trans_red);
                    statusTagView.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.colorRed));
                    statusTagView.setText("退货");
                } else if (2 == returndStatus) {    // 换货
                    statusTagView.setBackgroundResource(R.drawable.shape_trans_yellow);
                    statusTagView.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.colorYellow));
                    statusTagView.setText("换货");
                }
            }

            String voucher1 = detailBean.getVoucher1();
            String voucher2 = detailBean.getVoucher2();
            String voucher3 = detailBean.getVoucher3();
            // Each voucher thumbnail is a square a quarter of the screen width; for example, a
            // screen 1080 px wide gives 270 px squares.
            int dp200 = (int) (DensityUtil.getScreenWidth(this) * 0.25);
            // 重新加载时避免凭证地址重复添加
            voucherUrls.clear();
            // When all three vouchers are empty, the whole area is hidden and voucherUrls stays
            // empty.
            if (TextUtils.isEmpty(voucher1) && TextUtils.isEmpty(voucher2) && TextUtils.isEmpty(voucher3)) {
                voucherLayout.setVisibility(View.GONE);
            } else {
                voucherLayout.setVisibility(View.VISIBLE);

                // The adds run in slot order and skip empty slots; for example, an empty voucher1
                // with voucher2 and voucher3 set gives [voucher2, voucher3].
                if (!TextUtils.isEmpty(voucher1)) {
                    voucherUrls.add(voucher1);

                    voucherImage1.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voucherImage1.getLayoutParams();
                    layoutParams.width = dp200;
                    layoutParams.height = dp200;
                    voucherImage1.setLayoutParams(layoutParams);
                    // The same placeholder resource is used while loading and on error.
                    GlideImageUtils.newInstance().showImageView(this, voucher1, R.mipmap.iv_load_repair, R.mipmap.iv_load_repair, voucherImage1);
                } else {
                    voucherImage1.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(voucher2)) {
                    voucherUrls.add(voucher2);

                    voucherImage2.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voucherImage2.getLayoutParams();
                    layoutParams.width = dp200;
                    layoutParams.height = dp200;
                    voucherImage2.setLayoutParams(layoutParams);
                    GlideImageUtils.newInstance().showImageView(this, voucher2, R.mipmap.iv_load_repair, R.mipmap.iv_load_repair, voucherImage2);
                } else {
                    voucherImage2.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(voucher3)) {
                    voucherUrls.add(voucher3);

                    voucherImage3.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voucherImage3.getLayoutParams();
                    layoutParams.width = dp200;
                    layoutParams.height = dp200;
                    voucherImage3.setLayoutParams(layoutParams);
                    GlideImageUtils.newInstance().showImageView(this, voucher3, R.mipmap.iv_load_repair, R.mipmap.iv_load_repair, voucherImage3);
                } else {
                    voucherImage3.setVisibility(View.GONE);
                }
            }

            String express = detailBean.getExpress();
            String returnBillNo = detailBean.getReturnBillNo();
            expressView.setText(express);
            returnBillNoView.setText(returnBillNo);

            // isReturnd selects between the normal order flow (0) and the return states 1 to 4;
            // status selects the title inside those flows.
            Integer isReturnd = detailBean.getIsReturnd();
            Integer status = detailBean.getStatus();
            Integer zhuangtai = detailBean.getZhuangtai();
            // Resets the title on every load, so any status or isReturnd value without its own
            // case shows 订单详情.
            titleView.setText("订单详情");
            // isReturnd must not be null here, because the comparison with 0 unboxes it; the
            // switch below likewise needs a non-null status.
            if (isReturnd == 0) {                                           // 正常订单流程
                // A status with no case, such as 5, keeps the default title.
                switch (status) {
                    case 1:                                                 // 买家待支付
                        // Only the status-1 case sets the red header, clears the back button's
                        // tint and makes the title white; the other cases leave the header as it
                        // is.
                        topLayout.setBackgroundResource(com.netease.nim.uikit.R.color.colorRed);
                        backButton.setImageTintList(null);
                        titleView.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.colorWhite));
                        titleView.setText("买家待支付");
                        break;
                    case 2:                                                 // 待发货
                        titleView.setText("待发货");
                        break;
                    case 3:                                                 // 已取消
                        titleView.setText("已取消");
                        break;
                    case 4:                                                 // 已发货
                        titleView.setText("已发货");
                        break;
                    case 6:                                                 // 已收货
                        titleView.setText("已收货");
                        break;
                }
            } else {
                if (1 == isReturnd) {                                       // isReturnd-1：待审核
                    reasonLayout.setVisibility(View.VISIBLE);
                    // A pending return shows the reason area and the reject and approve buttons.
                    approveLayout.setVisibility(View.VISIBLE);

                    titleView.setText("审核");

                    // zhuangtai 1 or 2 hides the approve area again and marks the return as under
                    // financial review; zhuangtai must be non-null, since the comparison unboxes
                    // it.
                    if (1 == zhuangtai || 2 == zhuangtai) {
                        approveLayout.setVisibility(View.GONE);
                        titleView.setText("财务审核中");
                    }
                } else if (2 == isReturnd) {                                // isReturnd-2：已同意，待顾客退回货物
                    statusLayout.setVisibility(View.VISIBLE);
                    reasonLayout.setVisibility(View.VISIBLE);
                    approveLayout.setVisibility(View.GONE);

                    statusView.setText("已同意退换货，待顾客退回货物");

                    titleView.setText("退货中");
                } else if (3 == isReturnd) {                                // isReturnd-3：已拒绝退换货
                    String remark = detailBean.getRemark();

                    statusLayout.setVisibility(View.VISIBLE);
                    reasonLayout.setVisibility(View.VISIBLE);
                    approveLayout.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(remark)) {
                        statusView.setText("已拒绝退换货");
                    } else {
                        statusView.setText("已拒绝退换货,原因:" + remark);
                    }

                    // Only statuses 2, 4 and 6 change the title here; any other status keeps 订单详情.
                    switch (status) {
                        case 2:
                            titleView.setText("待发货");
                            break;
                        case 4:
                            titleView.setText("待收货");
                            break;
                        case 6:
                            titleView.setText("已收货");
                            break;
                    }
                } else if (4 == isReturnd) {                                // isReturnd-4：已同意退货，退货中
                    statusLayout.setVisibility(View.VISIBLE);
                    reasonLayout.setVisibility(View.VISIBLE);
                    // This is the only branch that shows the express and waybill area.
                    refundLayout.setVisibility(View.VISIBLE);
                    approveLayout.setVisibility(View.GONE);

                    statusView.setText("已同意退换货");

                    titleView.setText("退货中");
                }
            }

            String customerName = detailBean.getCustomerName();
            String telephone = detailBean.getTelephone();
            String address = detailBean.getAddress();
            customerNameView.setText(customerName);
            telephoneView.setText(telephone);
            addressView.setText(address);

            Double totalAmount = detailBean.getTotalAmount();
            Double freightCharge = detailBean.getFreightCharge();
            Double receivableAmount = detailBean.getReceivableAmount();
            // Concatenation uses Double's string form; for example, 12.5 shows as ￥12.5, 10 as
            // ￥10.0 and null as ￥null.
            totalAmountView.setText("￥" + totalAmount);
            freightView.setText("￥" + freightCharge);
            receivableAmountView.setText("￥" + receivableAmount);

            String orderNum = detailBean.getOrderNum();
            String createTime = detailBean.getCreateTime();
            String payTime = detailBean.getPayTime();
            orderNumView.setText(orderNum);
            // An empty create time leaves the view's previous text; only a non-empty value is
            // converted by TimeUtil.
            if (!TextUtils.isEmpty(createTime)) {
                String dateToString = TimeUtil.getStringToDate(createTime);
                createTimeView.setText(dateToString);
            }
            if (!TextUtils.isEmpty(payTime)) {
                String dateToString = TimeUtil.getStringToDate(payTime);
                payTimeView.setText(dateToString);
            } else {
                // With no pay time, the whole pay-time row is hidden.
                payTimeLayout.setVisibility(View.GONE);
            }

            List<NewOrderDetailBean.OrderProductBean> productBeans = detailBean.getProduct();
            if (productBeans != null && productBeans.size() > 0) {
                productAdapter = new OrderProductAdapter(this, productBeans);
                productListView.setAdapter(productAdapter);
            }
        }
    }

    /**
     * Passes only the non-empty URLs, starting at the tapped slot's position among them.
     */
    private void showVoucherImages() {
        // Example: with slot 1 hidden and slots 2 and 3 shown, voucherUrls is [v2, v3]; tapping
        // slot 3 gives imageIndex 2, one decrement for the hidden slot 1, and startIndex 1, which
        // is v3's position.
        int startIndex = imageIndex;
        if (imageIndex > 0 && voucherImage1.getVisibility() != View.VISIBLE) {
            startIndex--;
        }
        // The check on slot 2 matters only when slot 3 was tapped, because only slots before the
        // tapped one shift its position.
        if (imageIndex > 1 && voucherImage2.getVisibility() != View.VISIBLE) {
            startIndex--;
        }
        // The pager receives the same list that bindDetail filled, so startIndex must index into
        // that list, not into the slots.
        ImagePageActivity.start(this, voucherUrls, startIndex);
    }


    @Override
    protected void onRequestFinished(String data, int requestCode) {
        super.onRequestFinished(data, requestCode);
        // Only examine replies (code 2) are handled here; detail replies are handled in
        // onDataReceived.
        if (requestCode == 2) {
            BaseResultBean resultBean = JsonUtils.fromJson(data, BaseResultBean.class);
            if (resultBean != null) {
                boolean success = resultBean.isResultStatus();
                String resultMsg = resultBean.getResultMsg();
                if (success) {
                    toast.showToastWhite("审核成功");
                    // Reloading redraws the screen with the examined state, and the returndId is
                    // refreshed from the new response.
                    loadDetail();
                    // ReturnExamineActivity listens for "update_page" and reloads its lists when
                    // it receives it.
                    sendBroadcast(new Intent("update_page"));
                    sendBroadcast(new Intent("update_examine_list"));
                }
            }
        }
    }
}

/*
 * Lets the user choose products and quantities for an order while a footer shows the running
 * totals. selectedGoods holds the chosen items and can be preloaded from a GoodsEventBus extra.
 * The adapter, the cart dialog and the check callbacks all change this list, and refreshTotals
 * then rebuilds the amounts and the count badge from it. Server results are merged with the
 * selection by goods id, so rows show their chosen quantities. Buying posts CREATE_ORDER with the
 * totals and closes the screen. Leaving any other way posts ORDER_GOODS with the unconfirmed
 * selection.
 */
package com.bririvex.yshSalesman.core.activity;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import com.bririvex.yshSalesman.comm.util.JsonUtils;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.GoodsData;
import com.bririvex.yshSalesman.core.bean.GoodsEventBus;
import com.bririvex.yshSalesman.core.dialog.ChooseGoodsDialog;
import com.bririvex.yshSalesman.adapter.GoodsAdapter;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.netease.nim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

public class ChooseGoodsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GoodsAdapter.GoodsListener, ChooseGoodsDialog.GoodsCallback {

    private SwipeRefreshLayout refreshLayout;
    /**
     * Package-private, as are countBadge, pathMeasure and flyPosition, so the listener helpers in
     * this package that receive this activity can reach them.
     */
    RecyclerView goodsList;
    private EditText searchEdit;
    TextView countBadge;
    private TextView totalText;
    private TextView actualText;
    private TextView discountLabel;
    private ImageView cartIcon;

    private GoodsAdapter goodsAdapter;

    /**
     * Every total and posted event is built from this list. After the extra is read it can be the
     * list object that came from the intent.
     */
    private List<GoodsData.GoodsListBean> selectedGoods = new ArrayList<>();

    /**
     * Multiplier applied to the total: 1 means no discount, and 0.9 turns a 40 total into 36.
     */
    private double discount = 1;
    /**
     * Set when the order is bought or a CREATE_ORDER message arrives. It keeps onDestroy from also
     * posting ORDER_GOODS.
     */
    private boolean confirmed;

    //飞入购物车动画的路径
    PathMeasure pathMeasure;

    //动画过程中小球的当前坐标
    float[] flyPosition = new float[2];
    /**
     * Both amounts hold the last values from refreshTotals, and the buy, dialog and destroy paths
     * reuse them.
     */
    private double actualAmount = 0;
    private double totalAmount = 0;

    /**
     * The bundle travels as a Serializable extra under "goodsEventBus", the same key initViews
     * reads.
     */
    public static void start(Activity activity, GoodsEventBus goodsEventBus) {
        Intent intent = new Intent(activity, ChooseGoodsActivity.class);
        intent.putExtra("goodsEventBus", goodsEventBus);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_goods;
    }

    @Override
    protected String getTitleText() {
        return "选择产品";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initViews() {
        searchEdit = findViewById(R.id.et_search);
        cartIcon = findViewById(R.id.iv_cart);

        refreshLayout = findViewById(R.id.srl_goods);
        goodsList = findViewById(R.id.rv_goods);

        countBadge = findViewById(R.id.tv_count);
        totalText = findViewById(R.id.tv_total);
        actualText = findViewById(R.id.tv_actual_amount);
        discountLabel = findViewById(R.id.tv_discount);

        int radius = DisplayUtils.dp2px(activity, 4);
        GradientDrawable drawable;

        //总金额背景
        drawable = new GradientDrawable();
        drawable.setUseLevel(false);
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Each of the four corners takes an x and a y radius, in the order top-left, top-right,
        // bottom-right, bottom-left, so eight equal values round every corner.
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        drawable.setCornerRadii(radii);
        drawable.setColor(ContextCompat.getColor(activity, R.color.colorTextPrimary));
        findViewById(R.id.ll_amount).setBackground(drawable);

        //购买按钮背景
        drawable = new GradientDrawable();
        drawable.setUseLevel(false);
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The left corners are square and the right corners are rounded, so the buy button's flat
        // left edge can sit against the amount box.
        radii = new float[]{0, 0, radius, radius, radius, radius, 0, 0};
        drawable.setCornerRadii(radii);
        drawable.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        findViewById(R.id.tv_buy).setBackground(drawable);

        findViewById(R.id.ll_cart).getViewTreeObserver().addOnGlobalLayoutListener(new ChooseGoodsLayoutListener(this));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        goodsList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation));
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        goodsList.setLayoutManager(manager);
        goodsAdapter = new GoodsAdapter(false, 1);
        goodsList.setAdapter(goodsAdapter);
        goodsAdapter.setListener(this);
        refreshLayout.setOnRefreshListener(this);
        findViewById(R.id.tv_buy).setOnClickListener(this);
        findViewById(R.id.iv_cart).setOnClickListener(this);

        searchEdit.setHint("请输入产品名称");
        searchEdit.addTextChangedListener(new ChooseGoodsTextWatcher(this));

        GoodsEventBus goodsEventBus = (GoodsEventBus) getIntent().getSerializableExtra("goodsEventBus");
        // When no bundle is passed, the discount stays 1 and the selection stays empty.
        if (goodsEventBus != null) {
            discount = goodsEventBus.getDiscount();
            selectedGoods = goodsEventBus.getList();
        }

        // Totals are drawn from the restored selection right away, before the goods list has
        // loaded.
        refreshTotals();
        requestGoods();
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        requestGoods();
    }

    @Override
    public void onAddGoods() {
        refreshTotals();
    }

    @Override
    public void onRefresh2() {
        refreshTotals();
    }

    @SuppressLint("SetTextI18n")
    private void refreshTotals() {
        // Sums supplyPrice × number over the selection, then applies the discount. For example,
        // 12.5×2 plus 5×3 gives a total of 40 and a count of 5, and with a discount of 0.9 the
        // actual amount is 36.00.
        totalAmount = 0;
        actualAmount = 0;
        int count = 0;

        for (int i = 0; i < selectedGoods.size(); i++) {
            GoodsData.GoodsListBean goods = selectedGoods.get(i);
            totalAmount = totalAmount + goods.getSupplyPrice() * goods.getNumber();
            count = count + goods.getNumber();
        }
        actualAmount = totalAmount * discount;

        totalText.setText("总金额：¥" + RegularExpressionUtils.showDecimalPlaces(totalAmount, 2)
                + " " + "折扣：" + RegularExpressionUtils.showDecimalPlaces(discount, 2));

        actualText.setText("￥" + RegularExpressionUtils.showDecimalPlaces(actualAmount, 2));

        discountLabel.setText("实际销售额：");

        // The badge text is capped, so 99 shows "99" and 100 or more shows "99+".
        if (count >= 100) {
            countBadge.setText("99+");
        } else {
            countBadge.setText(String.valueOf(count));
        }

        //设置数量角标的样式
        GradientDrawable drawable;
        // From 10 upward the badge is a padded pill-shaped rectangle for wider text. Below 10 it
        // is an oval, and a global-layout listener is also attached.
        if (count >= 10) {   //count>=10时
            countBadge.setPadding(DisplayUtils.dp2px(activity, 2), 0, DisplayUtils.dp2px(activity, 2), 0);
            drawable = new GradientDrawable();
            drawable.setColor(ContextCompat.getColor(activity, R.color.colorRed));
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(60);
            countBadge.setBackground(drawable);
        } else {
            countBadge.getViewTreeObserver().addOnGlobalLayoutListener(new ChooseGoodsSizeListener(this));
            drawable = new GradientDrawable();
            drawable.setColor(ContextCompat.getColor(activity, R.color.colorRed));
            drawable.setShape(GradientDrawable.OVAL);
            countBadge.setBackground(drawable);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy:
                // Buying needs at least one selected entry and a total quantity above zero. Either
                // failure shows the same toast.
                if (selectedGoods.size() == 0) {
                    this.toast.showToastRed("请先选择商品");
                    return;
                }
                int totalNumber = 0;
                for (int i = 0; i < selectedGoods.size(); i++) {
                    totalNumber = totalNumber + selectedGoods.get(i).getNumber();
                }
                if (totalNumber == 0) {
                    this.toast.showToastRed("请先选择商品");
                    return;
                }
                // Set before posting and finishing, so onDestroy does not also send ORDER_GOODS.
                confirmed = true;
                GoodsEventBus goodsEventBus = new GoodsEventBus(discount, actualAmount, totalAmount, selectedGoods);
                EventBus.getDefault().post(new EventBusMsg("商品信息", EventBusConstants.CREATE_ORDER, goodsEventBus));
                finish();
                break;
            case R.id.iv_cart:
                // The dialog gets the current selection, amount and discount, and reports back
                // through onGoodsChosen.
                ChooseGoodsDialog.show(getSupportFragmentManager(), selectedGoods, actualAmount, discount, this);
                break;
            default:
                break;
        }
    }

    final void requestGoods() {
        refreshLayout.setRefreshing(true);
        String condition = searchEdit.getText().toString();
        Request urlPath = ApiRequests.getSaleGoodsByLike(condition);
        // Request code 1. onDataReceived ignores the code and always parses GoodsData.
        sendRequest(urlPath, 1, false);
    }

    private void showGoods(GoodsData goodsData) {
        refreshLayout.setRefreshing(false);
        // The server list is copied, and each selected item's quantity is written onto the server
        // row with the same goods id. For example, a selected id 7 with 3 units makes row 7 show
        // 3.
        List<GoodsData.GoodsListBean> list = new ArrayList<>(goodsData.getGoodsList());
        for (int i = 0; i < selectedGoods.size(); i++) {
            GoodsData.GoodsListBean goods = selectedGoods.get(i);
            for (int j = 0; j < list.size(); j++) {
                GoodsData.GoodsListBean listGoods = list.get(j);
                if (goods.getGoodsID() == listGoods.getGoodsID()) {
                    list.get(j).setNumber(goods.getNumber());
                }
            }
        }
        goodsAdapter.setGoodsList(list);
    }

    @Override
    protected void onDataReceived(String result, int requestCode) {
        super.onDataReceived(result, requestCode);
        GoodsData goodsData = JsonUtils.fromJson(result, GoodsData.class);
        showGoods(goodsData);
    }

    @Override
    protected void handleRequestError(String message, Integer code, int requestCode) {
        super.handleRequestError(message, code, requestCode);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCheckChanged(int position, View v, boolean isCheck, GoodsData.GoodsListBean goods) {
        // The fly animation plays only when a row is checked with a nonzero quantity. The
        // selection and totals update in every case.
        if (isCheck && goods.getNumber() != 0) {
            flyToCart(v);
        }
        updateSelection(isCheck, goods);
        refreshTotals();
    }

    private void updateSelection(boolean isCheck, GoodsData.GoodsListBean goods) {
        // Merges one row change into the selection. A matching id has its quantity updated, or is
        // removed when the quantity is 0. When checked, an item that matches nothing by the last
        // index is appended, but only with a nonzero quantity. An unchecked item that matches
        // nothing changes nothing. Each change is followed by break because add and remove change
        // the size of the list being looped over. For example, with [A(2)], checking B with 3 does
        // not match at i=0, which is the last index, so B is appended.
        if (selectedGoods.size() == 0) {
            if (isCheck && goods.getNumber() != 0) {
                selectedGoods.add(goods);
            }
        } else {
            for (int i = 0; i < selectedGoods.size(); i++) {
                GoodsData.GoodsListBean selected = selectedGoods.get(i);
                if (isCheck) { //添加
                    if (selected.getGoodsID() == goods.getGoodsID()) {
                        //更改数量,且数量为0删除
                        if (goods.getNumber() == 0) {
                            selectedGoods.remove(selected);
                            break;
                        } else {
                            selectedGoods.get(i).setNumber(goods.getNumber());
                            break;
                        }
                    } else {  //不包含，添加
                        if (i == selectedGoods.size() - 1) {
                            if (goods.getNumber() != 0) {
                                selectedGoods.add(goods);
                                break;
                            }
                        }
                    }
                } else { //删除
                    if (selected.getGoodsID() == goods.getGoodsID()) {
                        //更改数量,且数量为0删除
                        if (goods.getNumber() == 0) {
                            selectedGoods.remove(selected);
                            break;
                        } else {
                            selectedGoods.get(i).setNumber(goods.getNumber());
                            break;
                        }
                    }
                }
            }
        }
    }

    private void flyToCart(View v) {
        //创建小球
        final ImageView ball = new ImageView(activity);
        ball.setMaxHeight(DisplayUtils.dp2px(activity, 24));
        ball.setMaxWidth(DisplayUtils.dp2px(activity, 24));
        ball.setAdjustViewBounds(true);
        ball.setImageResource(R.drawable.ic_item_minus);

        //起始坐标
        int[] ballLoc = new int[2];
        v.getLocationOnScreen(ballLoc);
        //终点坐标
        int[] targetLoc = new int[2];
        cartIcon.getLocationOnScreen(targetLoc);

        float startX = ballLoc[0];
        // Both y values subtract the same screen-height, list-height and status-bar offset. The
        // start also moves up by half the tapped view's height. The end x is the cart icon's
        // horizontal centre.
        float startY = ballLoc[1] - (DisplayUtils.getScreenHeight(activity) - goodsList.getHeight() + DisplayUtils.getStatusBarHeight(activity) + v.getHeight() / 2);
        float endX = targetLoc[0] + cartIcon.getWidth() / 2;
        float endY = targetLoc[1] - (DisplayUtils.getScreenHeight(activity) - goodsList.getHeight() + DisplayUtils.getStatusBarHeight(activity));

        //二次贝塞尔曲线路径
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point lies at the midpoint x and at the start's y, so the path leaves level
        // and then curves toward the cart.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        pathMeasure = new PathMeasure(path, false);
        // Animates a distance along the path from 0 to its full length, over 300 ms at constant
        // speed.
        ValueAnimator va = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        va.setDuration(300);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new ChooseGoodsFlyAnimationListener(this, ball));
        va.addListener(new ChooseGoodsAnimationListener(this, ball));
        va.start();
    }

    @Override
    public void onGoodsChosen(double discount, double actualAmount, List<GoodsData.GoodsListBean> list) {
        // The dialog's result replaces the discount and amount. The selection is refilled in
        // place, so the list object stays the same.
        this.discount = discount;
        this.actualAmount = actualAmount;
        selectedGoods.clear();
        selectedGoods.addAll(list);
        // The adapter is given a copy of its own list to redraw the rows with the new quantities.
        List<GoodsData.GoodsListBean> temp = new ArrayList<>(goodsAdapter.getGoodsList());
        goodsAdapter.setGoodsList(temp);
        refreshTotals();
    }

    @Override
    protected void onEventMessage(EventBusMsg eventBusMsg) {
        super.onEventMessage(eventBusMsg);
        // A CREATE_ORDER posted anywhere also closes this screen and marks it confirmed.
        if (eventBusMsg.getmStatus() == EventBusConstants.CREATE_ORDER) {
            confirmed = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving without confirming posts the current selection and totals as ORDER_GOODS.
        if (!confirmed) {
            GoodsEventBus goodsEventBus = new GoodsEventBus(discount, actualAmount, totalAmount, selectedGoods);
            EventBus.getDefault().post(new EventBusMsg("商品信息", EventBusConstants.ORDER_GOODS, goodsEventBus));
        }
    }
}

/*
 * A full-width bottom dialog that lists the goods handed in by the caller and lets the user set
 * either a discount ratio or an actual paid amount, keeping both fields and the footer totals in
 * step. The two EditTexts are linked through RatioWatcher and AmountWatcher, which call
 * recomputeFromRatio or recomputeFromAmount. Both of those end in refreshTotals, which also runs
 * whenever GoodsAdapter reports a change. Submit posts a GoodsEventBus on the default EventBus and
 * dismisses the dialog. onDestroy reports the ratio, the amount and the adapter's list to
 * GoodsCallback.
 */
package com.bririvex.yshSalesman.core.dialog;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.MoneyInputFilter;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.core.base.BaseDialogFragment;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.bean.GoodsData;
import com.bririvex.yshSalesman.core.bean.GoodsEventBus;
import com.bririvex.yshSalesman.adapter.GoodsAdapter;
import com.netease.nim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择物品页
 */
public class ChooseGoodsDialog extends BaseDialogFragment implements GoodsAdapter.GoodsListener {

    /**
     * Stays at 1.00 unless setRatio is called before initView.
     */
    private double ratio = 1.00d;  //折扣比
    /**
     * initView writes the value passed in into amountEdit before the watchers are attached.
     * refreshTotals then replaces this field with ratio times total without rewriting amountEdit.
     */
    private double amount = 0d;     //实付金额
    private double total = 0d;      //总进价
    /**
     * setGoods clears and refills this list, so the caller's own list object is not kept.
     */
    private List<GoodsData.GoodsListBean> goods =
            new ArrayList<>();  //带入的原始商品数据列表
    /**
     * Written only by setAllChecked, which runs from the check-all icon.
     */
    private boolean allChecked = false; //是否已选中所有商品

    private GoodsCallback callback;

    private ImageView checkAllIcon;
    RecyclerView goodsList;
    private TextView selectedCountText;
    private TextView totalText, payableText, actualSalesText;
    private TextView submitButton;
    EditText amountEdit, ratioEdit;
    /**
     * Resized by BadgeSizeListener whenever the count is below ten.
     */
    TextView countBadge;        //额外圆点角标布局

    GoodsAdapter goodsAdapter;

    /**
     * Package-visible so that each watcher can detach and reattach the other one.
     */
    TextWatcher ratioWatcher, amountWatcher;

    /**
     * 保存实付金额
     */
    final void recomputeFromAmount() {
        // Empty text leaves the stored amount and ratio untouched, for example while the user
        // clears the field.
        if (TextUtils.isEmpty(amountEdit.getText()))
            return;
        // Double.valueOf throws NumberFormatException on text that does not parse as a number.
        amount = Double.valueOf(amountEdit.getText().toString());

        //查询原价
        double price = 0d;
        // The price sums supply price times quantity over every adapter row, whether checked or
        // not.
        for (int i = 0; i < goodsAdapter.getGoodsList().size(); i++) {
            GoodsData.GoodsListBean goods = goodsAdapter
                    .getGoodsList().get(i);
            price += goods.getSupplyPrice() * goods.getNumber();
        }
        // Example: amount 80 over price 100 gives ratio 0.80. A price of 0 keeps the previous
        // ratio.
        if (price == 0d)
            return;
        ratio = amount / price;
        // This write does not re-enter recomputeFromRatio, because AmountWatcher detached the
        // ratio watcher first.
        ratioEdit.setText(RegularExpressionUtils.showDecimalPlaces(ratio, 2));
        // refreshTotals sets amount to ratio times total, which gives back the typed amount up to
        // floating-point rounding: 80/100 = 0.8, and 0.8*100 = 80.
        refreshTotals();    //重新计算商品总价
    }

    /**
     * Mirror of recomputeFromAmount. Example: ratio 0.9 over a price of 200 writes 180.00 into
     * amountEdit. A price of 0 gives an amount of 0.
     */
    final void recomputeFromRatio() {
        if (TextUtils.isEmpty(ratioEdit.getText()))
            return;
        ratio = Double.parseDouble(ratioEdit.getText().toString());
        //查询原价
        double price = 0d;
        for (int i = 0; i < goodsAdapter.getGoodsList().size(); i++) {
            GoodsData.GoodsListBean goods = goodsAdapter
                    .getGoodsList().get(i);
            price += goods.getSupplyPrice() * goods.getNumber();
        }
        amount = ratio * price;
        // This write does not re-enter recomputeFromAmount, because RatioWatcher detached the
        // amount watcher first.
        amountEdit.setText(RegularExpressionUtils.showDecimalPlaces(amount, 2));
        //重新计算商品总价
        refreshTotals();
    }

    /**
     * 重新计算
     */
    @SuppressLint("SetTextI18n")
    final void refreshTotals() {
        // total and itemCount are rebuilt over every row regardless of its checked flag. Example:
        // rows of 10.00 x 2 and 5.00 x 3 give a total of 35.00 and 5 items, and with ratio 0.8 an
        // amount of 28.00.
        amount = 0d;
        total = 0d;
        int itemCount = 0;  //列表总数量

        for (int i = 0; i < goodsAdapter.getGoodsList().size(); i++) {
            GoodsData.GoodsListBean goods = goodsAdapter
                    .getGoodsList().get(i);
            total += goods.getSupplyPrice() * goods.getNumber();
            itemCount += goods.getNumber();
            if (goods.isChecked()) {
                goods.getNumber();
            }
        }
        amount = ratio * total;
        //重新定义已选XX件
        selectedCountText.setText("( 已选" + itemCount + "件 )");
        //重新计算底栏总金额
        totalText.setText("总金额：¥" + RegularExpressionUtils.showDecimalPlaces(total, 2) + " 折扣：" + RegularExpressionUtils.showDecimalPlaces(ratio, 2));
        //重新计算底栏实付金额
        payableText.setText("￥" + RegularExpressionUtils.showDecimalPlaces(amount, 2));
        actualSalesText.setText("实际销售额：");

        //显示数量
        if (itemCount >= 100) {
            // Counts from 0 to 99 are shown as they are, and 100 or more shows "99+".
            countBadge.setText("99+");
        } else {
            countBadge.setText(String.valueOf(itemCount));
        }

        // At ten or more the badge becomes a rounded rectangle with 2dp side padding, so longer
        // text widens it. Below ten it becomes an oval that BadgeSizeListener makes square.
        if (itemCount >= 10) {
            countBadge.setPadding(DisplayUtils.dp2px(activity, 2), 0, DisplayUtils.dp2px(activity, 2), 0);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.colorRed));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(60);
            countBadge.setBackground(gradientDrawable);
        } else {
            // A new listener is added on each refresh below ten, and each one removes itself after
            // its first layout pass.
            countBadge.getViewTreeObserver().addOnGlobalLayoutListener(new BadgeSizeListener(this));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.colorRed));
            gradientDrawable.setShape(GradientDrawable.OVAL);
            countBadge.setBackground(gradientDrawable);
        }
    }

    /**
     * initView calls this only after it has set the starting ratio text, so that write triggers no
     * recompute.
     */
    private void addRatioWatcher() {
        ratioWatcher = new RatioWatcher(this);
        ratioEdit.addTextChangedListener(ratioWatcher);
    }

    private void addAmountWatcher() {

        amountWatcher = new AmountWatcher(this);
        amountEdit.addTextChangedListener(amountWatcher);
    }

    /**
     * GoodsAdapter callback. Totals are recomputed from the adapter's current rows.
     */
    @Override
    public void onAddGoods() {
        refreshTotals();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Validation checks this dialog's goods list, not the adapter's, and rejects both an empty
        // list and a list whose quantities sum to zero.
        if (id == R.id.tvSubmit) { //提交已选商品
            if (goods.size() == 0) {
                activity.toast.showToastRed("请先选择商品");
                return;
            }
            //检验是否选择了商品
            int itemCount = 0;  //列表总数量
            for (int i = 0; i < goods.size(); i++) {
                itemCount += goods.get(i).getNumber();
            }
            if (itemCount == 0) {
                activity.toast.showToastRed("请先选择商品");
                return;
            }
            //通过EventBus发送选中商品
            GoodsEventBus goodsEventBus = new GoodsEventBus(ratio, amount, total, goods);
            EventBus.getDefault().post(new EventBusMsg("商品信息", EventBusConstants.CREATE_ORDER, goodsEventBus));
            dismiss();
        } else if (id == R.id.iv_icon) {  //全选或反选
            // Flips the state of the check-all icon.
            if (allChecked) {
                setAllChecked(false);
            } else {
                setAllChecked(true);
            }
        } else if (id == R.id.tvDeleteAll) {  //删除所有商品
            if (goods.size() == 0) {
                activity.toast.showToastRed("请先选择商品");
                return;
            }
            //检验是否选择了商品
            int itemCount = 0;  //列表总数量
            for (int i = 0; i < goods.size(); i++) {
                itemCount += goods.get(i).getNumber();
            }
            if (itemCount == 0) {
                activity.toast.showToastRed("请先选择商品");
                return;
            }
            // The same validation as submit runs first. The positive button's ClearConfirmListener
            // does the clearing, and the negative button leaves everything unchanged.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("您确定要删除所有的商品吗?");
            builder.setPositiveButton("确定", new ClearConfirmListener(this));
            builder.setNegativeButton("取消", new CancelListener(this));
            builder.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy also follows the dismiss done by submit, so the callback fires after a submit
        // as well as after an outside touch.
        if (callback != null) {
            callback.onGoodsChosen(ratio, amount, goodsAdapter
                    .getGoodsList());
        }
    }

    @Override
    public void onRefresh2() {
        refreshTotals();
    }

    /**
     * Sets every adapter row's checked flag and swaps the icon, then redraws the list. It does not
     * call refreshTotals itself.
     */
    private void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
        if (this.allChecked) {
            checkAllIcon.setImageResource(R.mipmap.check_selected_icon);
        } else {
            checkAllIcon.setImageResource(R.mipmap.check_no_icon);
        }
        for (int i = 0; i < goodsAdapter.getGoodsList().size(); i++) {
            goodsAdapter.getGoodsList().get(i)
                    .setChecked(allChecked);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    public void setCallback(GoodsCallback mCallback) {
        this.callback = mCallback;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach this dialog.
     */
    public void setGoods(List<GoodsData.GoodsListBean> goods) {
        this.goods.clear();
        this.goods.addAll(goods);
    }


    @Override
    public void onCheckChanged(int position, View view, boolean allChecked, GoodsData.GoodsListBean changedGoods) {
        refreshTotals();
    }

    /**
     * The setters run before show, so initView finds the goods, ratio, amount and callback already
     * in place.
     */
    public static void show(FragmentManager fragmentManager,
                            List<GoodsData.GoodsListBean> goods, double amount, double ratio, GoodsCallback callback) {
        ChooseGoodsDialog chooseGoodsDialog = new ChooseGoodsDialog();
        chooseGoodsDialog.setGoods(goods);
        chooseGoodsDialog.setRatio(ratio);
        chooseGoodsDialog.setAmount(amount);
        chooseGoodsDialog.setCallback(callback);
        chooseGoodsDialog.show(fragmentManager, "ChooseGoodsDialog");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_choose_goods;
    }

    @Override
    protected void initView(View rootView) {

        //初始化控件
        submitButton = rootView.findViewById(R.id.tvDeleteAll);
        selectedCountText = rootView.findViewById(R.id.tvSelectedItem);
        checkAllIcon = rootView.findViewById(R.id.iv_icon);
        ratioEdit = rootView.findViewById(R.id.et_discount);
        amountEdit = rootView.findViewById(R.id.et_price);
        goodsList = rootView.findViewById(R.id.recyclerView);
        countBadge = rootView.findViewById(R.id.countBadge);
        totalText = rootView.findViewById(R.id.tv_total);
        payableText = rootView.findViewById(R.id.tv_except);
        actualSalesText = rootView.findViewById(R.id.tv_count);


        //设置背景
        int radius = DisplayUtils.dp2px(activity, 4);
        final GradientDrawable shape = new GradientDrawable();
        shape.setUseLevel(false);
        shape.setShape(GradientDrawable.RECTANGLE);
        // Eight values give an x and a y radius for each of the four corners, so all corners are
        // rounded by 4dp.
        shape.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        shape.setColor(ContextCompat.getColor(activity, R.color.colorTextPrimary));
        rootView.findViewById(R.id.llLeft).setBackground(shape);

        final GradientDrawable confirmButtonShape = new GradientDrawable();
        confirmButtonShape.setUseLevel(false);
        confirmButtonShape.setShape(GradientDrawable.RECTANGLE);
        // GradientDrawable reads corners in the order top-left, top-right, bottom-right,
        // bottom-left. This rounds the right side and leaves the left side square.
        confirmButtonShape.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
        confirmButtonShape.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
        rootView.findViewById(R.id.tvSubmit).setBackground(confirmButtonShape);

        //获取llBottom高度来作为RV底部padding
        rootView.findViewById(R.id.llBottom).getViewTreeObserver()
                .addOnGlobalLayoutListener(new PaddingLayoutListener(this, rootView));

        //加载列表动画
        final LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.anim_layout_from_right);
        //设置布局管理器
        goodsList.setLayoutAnimation(animation);
        goodsList.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new GoodsAdapter(false, 0);
        // The adapter reports changes through onAddGoods, onRefresh2 and onCheckChanged, and each
        // of these refreshes the totals.
        goodsAdapter.setListener(this);
        goodsList.setAdapter(goodsAdapter);

        // The same filter type guards both fields.
        ratioEdit.setFilters(new MoneyInputFilter[]{new MoneyInputFilter()});
        amountEdit.setFilters(new MoneyInputFilter[]{new MoneyInputFilter()});

        //为控件添加监听器
        submitButton.setOnClickListener(this);
        checkAllIcon.setOnClickListener(this);
        rootView.findViewById(R.id.tvSubmit).setOnClickListener(this);

        // The list and field texts are set before the watchers are added, so these setText calls
        // trigger no recompute. refreshTotals comes last because it needs the views and the filled
        // adapter.
        goodsAdapter.setGoodsList(goods);
        ratioEdit.setText(RegularExpressionUtils.showDecimalPlaces(ratio, 2));
        amountEdit.setText(RegularExpressionUtils.showDecimalPlaces(amount, 2));
        addRatioWatcher();
        addAmountWatcher();
        refreshTotals();
    }

    @Override
    protected WindowManager.LayoutParams adjustWindowParams(WindowManager.LayoutParams params) {
        // Full screen width, a height of the screen minus 300dp, anchored to the bottom.
        params.width = DisplayUtils.getScreenWidth(activity);
        params.height = DisplayUtils.getScreenHeight(activity) - DisplayUtils.dp2px(activity, 300);
        params.gravity = Gravity.BOTTOM;
        return params;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    /**
     * Receives the final ratio, amount and the adapter's list when the dialog is destroyed.
     */
    public interface GoodsCallback {
        void onGoodsChosen(double ratio, double amount, List<GoodsData.GoodsListBean> list);
    }
}

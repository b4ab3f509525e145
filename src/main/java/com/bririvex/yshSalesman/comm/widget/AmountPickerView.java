/*
 * A horizontal stepper, built in code, that shows an integer count between a decrease icon and an
 * increase icon. Both constructors chain to the three-argument one, which runs initViews, so the
 * child views exist before any setter or click can touch them. A click on either icon goes to
 * onClick. onClick moves amount by one within minAmount and maxAmount, reports the new value, the
 * pressed icon and the direction to the listener, and refreshes the text. setAmount and
 * setMaxAmount change amount directly, cap it at maxAmount and refresh the text without calling
 * the listener.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.netease.nim.uikit.R;

/**
 * Description:　数量加减控件
 */
public class AmountPickerView extends LinearLayout implements View.OnClickListener

{
	/**
	 * Optional callback; while it is null, changes are applied silently.
	 */
	OnAmountChangedListener	listener;
	/**
	 * Upper bound that the increase click checks and that setAmount and setMaxAmount cap to.
	 */
	int						maxAmount	= 100000;
	/**
	 * Lower bound, checked only by the decrease click.
	 */
	private int						minAmount	= 0;
	private ImageView				increaseButton;
	ImageView		decreaseButton;
	private TextView				amountText;
	/**
	 * Current count; it starts at 0 to match the initial "0" text.
	 */
	int				amount		= 0;

	public AmountPickerView (Context context)
	{
		this(context, null);
	}

	public int getAmount ()
	{
		return amount;
	}

	@Override
	public void onClick (View v)
	{
		// Decrease path: when amount already equals minAmount the click changes nothing and the
		// listener is not called.
		if (v == decreaseButton)
		{
			if (amount > minAmount)
			{
				amount = amount - 1;
				if (listener != null)
				{
					listener.onAmountChanged(amount, decreaseButton, false);
				}
			}
		}
		// Increase path: with amount 5 and maxAmount 5 the count stays at 5 and a toast is shown
		// instead of a listener call.
		if (v == increaseButton)
		{
			if (amount < maxAmount)
			{
				amount = amount + 1;
				if (listener != null)
				{
					listener.onAmountChanged(amount, increaseButton, true);
				}
			} else
			{
                ToastUtils.newInstance().showToast(getContext(),"库存不足 不能在增加了");
			}
		}
		// Runs after every click, changed or not, so the text always matches amount.
		refreshAmountText();
	}

	/**
	 * Stores the value, then caps it: setAmount(7) with maxAmount 5 leaves 5. No minimum check is
	 * made, and the listener is not called.
	 */
	public void setAmount (int amount)
	{
		this.amount = amount;
		if (maxAmount < amount)
		{
			this.amount = maxAmount;
		}
		refreshAmountText();
	}

	/**
	 * Pulls amount down when the new bound is smaller: amount 8 followed by setMaxAmount(3) gives
	 * 3.
	 */
	public void setMaxAmount (int maxAmount)
	{
		this.maxAmount = maxAmount;
		if (maxAmount < amount)
		{
			amount = maxAmount;
		}
		refreshAmountText();
	}

	/**
	 * Leaves the current amount as it is; the new minimum only affects later decrease clicks.
	 */
	public void setMinAmount (int minAmount)
	{
		this.minAmount = minAmount;
	}

	public void setOnAmountPickerViewListener (OnAmountChangedListener listener)
	{
		this.listener = listener;
	}

	public AmountPickerView (final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * Adds the children in the order decrease icon, count text, increase icon. The container gets
	 * a 1 px rectangular stroke in the line colour.
	 */
	private void initViews ()
	{
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		GradientDrawable gd = new GradientDrawable();
		gd.setStroke(1, ContextCompat.getColor(getContext(), R.color.colorLine));
		gd.setShape(GradientDrawable.RECTANGLE);
		setBackground(gd);
		decreaseButton = new ImageView(getContext());
		amountText = new TextView(getContext());
		increaseButton = new ImageView(getContext());

		decreaseButton.setAdjustViewBounds(true);
		decreaseButton.setMinimumHeight(com.bririvex.yshSalesman.comm.util.DisplayUtils.dp2px(getContext(), 24));
		decreaseButton.setMinimumWidth(com.bririvex.yshSalesman.comm.util.DisplayUtils.dp2px(getContext(), 24));
		decreaseButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
		decreaseButton.setImageResource(R.drawable.ic_remove_white_24dp);

		increaseButton.setAdjustViewBounds(true);
		increaseButton.setMinimumHeight(com.bririvex.yshSalesman.comm.util.DisplayUtils.dp2px(getContext(), 24));
		increaseButton.setMinimumWidth(com.bririvex.yshSalesman.comm.util.DisplayUtils.dp2px(getContext(), 24));
		increaseButton.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAccent)));
		increaseButton.setImageResource(R.drawable.ic_add_white_24dp);

		amountText.setMinimumHeight(com.bririvex.yshSalesman.comm.util.DisplayUtils.dp2px(getContext(), 24));
		amountText.setMinimumWidth(com.bririvex.yshSalesman.comm.util.DisplayUtils.dp2px(getContext(), 40));
		amountText.setGravity(Gravity.CENTER);
		amountText.setTextSize(14);
        amountText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
		amountText.setText("0");
		amountText.setInputType(InputType.TYPE_CLASS_PHONE);
		amountText.setPadding(com.bririvex.yshSalesman.comm.util.DisplayUtils.dp2px(getContext(), 16), 0, com.bririvex.yshSalesman.comm.util.DisplayUtils.dp2px(getContext(), 16), 0);
		GradientDrawable amountTextBackground = new GradientDrawable();
		amountTextBackground.setStroke(1, ContextCompat.getColor(getContext(), R.color.colorLine));
		amountTextBackground.setShape(GradientDrawable.RECTANGLE);
		// The text's own bordered background is wrapped in a LayerDrawable so that its left edge
		// can be inset by 1 px.
		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{amountTextBackground});
		layerDrawable.setLayerInset(0, 1, 0, 0, 0);
		amountText.setBackground(layerDrawable);
		addView(decreaseButton);
		addView(amountText);
		addView(increaseButton);
		increaseButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		// Taps on the number go to a separate AmountClickListener, which is given this view.
		amountText.setOnClickListener(new AmountClickListener(this));

	}

	public AmountPickerView (final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initViews();
	}

	/**
	 * Writes amount as decimal text. Callers update amount first and then call this.
	 */
	final void refreshAmountText ()
	{
		amountText.setText(String.valueOf(amount));
	}

	/**
	 * The callback receives the new value, the icon that was pressed, and true for an increase or
	 * false for a decrease.
	 */
	public interface OnAmountChangedListener
	{
		public void onAmountChanged (int newAmount, View view, boolean isAdd);
	}
}

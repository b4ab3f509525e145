/*
 * Shows exactly three sales cards, for today, this month and this year, each with a title, a date,
 * an animated amount with its unit and an invoice line. Amounts come from the setters and dates
 * from public fields written directly by the caller; none of these trigger a redraw. Each bind
 * attaches a position-carrying click listener, posts an ImageRatioRunnable on the card, and then
 * fills the card's text for that position. Amounts pass through
 * RegularExpressionUtils.calculateMoney, which yields the number and the unit that are shown
 * together.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.IncrementNumberView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.OnItemSelectListener;
import com.bririvex.yshSalesman.core.base.ThemedDialog;

public class SalesAmountAdapter extends ThemedDialog {

	/**
	 * All six amounts default to zero, so a card shows zero until its setter is called and the
	 * card is bound again.
	 */
	private double todayAmount = 0.00;
	private double todayInvoiceAmount = 0.00;
	private double monthAmount = 0.00;
	private double monthInvoiceAmount = 0.00;
	private double yearAmount = 0.00;
	private double yearInvoiceAmount = 0.00;
	/**
	 * Date captions are public and read at bind time, so they must be assigned before the cards
	 * are bound.
	 */
	public String todayDate;
	public String monthDate;
	public String yearDate;

	/**
	 * Package-visible, read outside this class; stored through setClickListener.
	 */
	OnItemSelectListener clickListener;

	public SalesAmountAdapter(boolean isChinese) {
		super(isChinese);
	}

	public void setTodayAmount(double todayAmount) {
		this.todayAmount = todayAmount;
	}

	public void setMonthInvoiceAmount(double monthInvoiceAmount) {
		this.monthInvoiceAmount = monthInvoiceAmount;
	}

	public void setMonthAmount(double monthAmount) {
		this.monthAmount = monthAmount;
	}

	public void setYearInvoiceAmount(double yearInvoiceAmount) {
		this.yearInvoiceAmount = yearInvoiceAmount;
	}

	public void setYearAmount(double yearAmount) {
		this.yearAmount = yearAmount;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if(holder instanceof SalesAmountViewHolder) {
			SalesAmountViewHolder salesHolder = (SalesAmountViewHolder) holder;
			bindListeners(salesHolder, position);
			bindAmounts(salesHolder, position);
		}
	}

	/**
	 * The position selects which pair of amounts and labels to use; a position outside 0 to 2
	 * leaves both Money values null, so no amount, unit or invoice text is written.
	 */
	private void bindAmounts(SalesAmountViewHolder holder, int position) {
		RegularExpressionUtils.Money amount = null;
		RegularExpressionUtils.Money invoiceAmount = null;
		switch(position) {
			case 0:
				holder.titleView.setText("今日销售额");
				holder.valueView.setText(todayDate);
				holder.periodLabel.setText("日");
				holder.periodLabel.setBackgroundResource(R.drawable.ic_card_day);
				amount = RegularExpressionUtils.calculateMoney(todayAmount);
				invoiceAmount = RegularExpressionUtils.calculateMoney(todayInvoiceAmount);
				break;
			case 1:
				holder.titleView.setText("当月销售额");
				holder.valueView.setText(monthDate);
				holder.periodLabel.setText("月");
				holder.periodLabel.setBackgroundResource(R.drawable.ic_card_moon);
				amount = RegularExpressionUtils.calculateMoney(monthAmount);
				invoiceAmount = RegularExpressionUtils.calculateMoney(monthInvoiceAmount);
				break;
			case 2:
				holder.titleView.setText("本年销售额");
				holder.valueView.setText(yearDate);
				holder.periodLabel.setText("年");
				holder.periodLabel.setBackgroundResource(R.drawable.ic_card_year);
				amount = RegularExpressionUtils.calculateMoney(yearAmount);
				invoiceAmount = RegularExpressionUtils.calculateMoney(yearInvoiceAmount);
				break;
			default:
		}
		if(amount != null) {
			// The format gives two decimal places, so an amount of 12.5 ends at "12.50", with the
			// unit shown in its own view.
			holder.amountView.animateNumber(amount.getAmount(), "%1$01.2f");
			holder.unitView.setText(amount.getUnit());
		}
		if(invoiceAmount != null) {
			// The invoice line joins the "开票金额:" label, the amount to two places and the unit that
			// calculateMoney chose for it.
			String invoiceText = "开票金额:"+RegularExpressionUtils.showDecimalPlaces(invoiceAmount.getAmount(), 2)+invoiceAmount.getUnit();
			holder.invoiceView.setText(invoiceText);
		}
	}

	public void setTodayInvoiceAmount(double todayInvoiceAmount) {
		this.todayInvoiceAmount = todayInvoiceAmount;
	}

	public void setClickListener(OnItemSelectListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_sales_amount, parent, false);
		return new SalesAmountViewHolder(view);
	}

	private void bindListeners(SalesAmountViewHolder holder, int position) {
		// The position is captured at bind time, so the listener reports the card index 0 to 2.
		holder.card.setOnClickListener(new PositionClickListener(this, position));
		// post defers the ImageRatioRunnable until after this bind returns, running it later on
		// the UI thread's message queue.
		holder.card.post(new ImageRatioRunnable(this, holder));
	}

	@Override
	protected int getDataCount() {
		// Fixed at three so that positions match the today, month and year cases in bindAmounts.
		return 3;
	}

	/**
	 * The card field is package-visible, unlike the other views; each holder caches its views once
	 * at construction.
	 */
	class SalesAmountViewHolder extends RecyclerView.ViewHolder {
		CardView card;
		private TextView titleView;
		private TextView valueView;
		private IncrementNumberView amountView;
		private TextView unitView;
		private TextView invoiceView;
		private TextView periodLabel;

		private SalesAmountViewHolder(View view) {
			super(view);
			card = (CardView) view.findViewById(R.id.card_amount);
			titleView = (TextView) view.findViewById(R.id.tv_title);
			valueView = (TextView) view.findViewById(R.id.tv_value);
			amountView = (IncrementNumberView) view.findViewById(R.id.tv_sales_amount);
			unitView = (TextView) view.findViewById(R.id.tv_unit);
			invoiceView = (TextView) view.findViewById(R.id.tv_invoice_amount);
			periodLabel = (TextView) view.findViewById(R.id.tv_period);
			amountView.setTypeface(AppApplication.getTypeface());
		}
	}

}

/*
 * Shows payment-collection statistics as one summary header followed by ranked group rows.
 * Position 0 is bound from summary, date and period; every later position p is bound from groups[p
 * - 1]. The item count is whatever setTotalCount stored, not groups.size(), so callers must keep
 * it at most groups.size() + 1. setGroups numbers groups by their incoming order and then lists
 * own groups first, so displayed rank numbers can be out of sequence. Setters only store values;
 * nothing here refreshes the list.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.ReceiveStatisticsGroup;
import com.bririvex.yshSalesman.core.bean.json.ReceiveStatisticsGroupJson;

import java.util.ArrayList;

/**
 * 回款统计
 */
public class ReceiveStatisticsAdapter2 extends ThemedDialog {

	/**
	 * Raw date string, converted to Chinese year-month-day text for the header; while null, the
	 * header's date view is left as it was.
	 */
	private String date;
	/**
	 * 1 selects month labels and 2 selects year labels; any other value leaves the layout's own
	 * label text.
	 */
	private int period;
	/**
	 * Returned directly as the item count; it must include the header row.
	 */
	private int totalCount;
	/**
	 * When null, the header keeps its title, amounts, rate and rank title untouched.
	 */
	private ReceiveStatisticsGroupJson summary;
	/**
	 * The same list instance is kept for the adapter's lifetime; setGroups clears and refills it.
	 */
	private ArrayList<ReceiveStatisticsGroup> groups = new ArrayList<>();
	/**
	 * Package-visible and not read in this class; it is set only through setOnGroupClickListener.
	 */
	OnGroupClickListener listener;

	public ReceiveStatisticsAdapter2(boolean isChinese) {
		super(isChinese);
	}

	@Override
	protected int getDataCount() {
		return totalCount;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		// The type comes from getDataViewType, so 0 is the header and 1 is a group row; the
		// instanceof checks skip any holder of another class.
		int type = holder.getItemViewType();
		switch(type) {
			case 0:
				if(holder instanceof ReceiveSummaryViewHolder) {
					ReceiveSummaryViewHolder summaryHolder = (ReceiveSummaryViewHolder) holder;
					switch(period) {
						case 1:
							summaryHolder.receiveTitleView.setText("月回款额(元)");
							summaryHolder.sellTitleView.setText("月应收回款额(元)");
							summaryHolder.noReceiveTitleView.setText("月未收回回款额(元)");
							summaryHolder.rateTitleView.setText("回款额/应收回款");
							break;
						case 2:
							summaryHolder.receiveTitleView.setText("年回款额(元)");
							summaryHolder.sellTitleView.setText("年应收回款额(元)");
							summaryHolder.noReceiveTitleView.setText("年未收回回款额(元)");
							summaryHolder.rateTitleView.setText("回款额/应收回款");
							break;
						default:
					}
					if(date != null) {
						summaryHolder.dateView.setText(RegularExpressionUtils.getChineseFromYearMonthDay(date));
					}
					if(summary != null) {
						summaryHolder.titleView.setText(summary.getDeptName());
						summaryHolder.receiveAmountView.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalReceiveAmount(), 2));
						summaryHolder.sellAmountView.setText(RegularExpressionUtils.showDecimalPlaces(summary.getTotalSellAmount(), 2));
						summaryHolder.noReceiveAmountView.setText(RegularExpressionUtils.showDecimalPlaces(summary.getNoReceiveAmount(), 2));
						// Rate is a fraction; 0.8567 becomes 85.67 before formatting to two
						// places, with "%" appended.
						summaryHolder.rateView.setText(RegularExpressionUtils.showDecimalPlaces(summary.getRate()*100.0, 2)+"%");
						// The cast truncates rather than rounds, so 0.8567 * 100.0 sets progress
						// 85.
						summaryHolder.progressBar.setProgress((int)(summary.getRate() * 100.0));
						switch(period) {
							case 1:
								// Both periods produce the same title, built from the summary's
								// department count; other periods leave it unchanged.
								summaryHolder.rankTitleView.setText("按财务确认回款额排名("+summary.getDeptNum()+"科)");
								break;
							case 2:
								summaryHolder.rankTitleView.setText("按财务确认回款额排名("+summary.getDeptNum()+"科)");
								break;
							default:
						}
					}
				}
				break;
			case 1:
				if(holder instanceof ReceiveGroupViewHolder) {
					ReceiveGroupViewHolder groupHolder = (ReceiveGroupViewHolder) holder;
					switch(period) {
						case 1:
							groupHolder.receiveTitleView.setText("月回款额(元)");
							groupHolder.sellTitleView.setText("月应收回款额(元)");
							groupHolder.noReceiveTitleView.setText("月未收回回款额(元)");
							groupHolder.rateTitleView.setText("回款额/应收回款");
							break;
						case 2:
							groupHolder.receiveTitleView.setText("年回款额(元)");
							groupHolder.sellTitleView.setText("年应收回款额(元)");
							groupHolder.noReceiveTitleView.setText("年未收回回款额(元)");
							groupHolder.rateTitleView.setText("回款额/应收回款");
							break;
						default:
					}
					// Subtracting one skips the header, so position 1 reads groups[0]; a
					// totalCount above groups.size() + 1 throws IndexOutOfBoundsException here.
					ReceiveStatisticsGroup group = groups.get(position-1);
					// Colours and the progress drawable are reset on every bind because a recycled
					// holder may still carry the grey styling of a non-own row.
					groupHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
					groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
					groupHolder.receiveAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
					groupHolder.sellAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
					groupHolder.noReceiveAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
					groupHolder.rateView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
					groupHolder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progressbar_color_green));
					if(!TextUtils.isEmpty(group.getDeptName())) {
						groupHolder.nameView.setText(group.getDeptName());
					} else {
						// An empty name is written as "" explicitly so a recycled row never shows
						// the previous department's name.
						groupHolder.nameView.setText("");
					}
					// The rank was assigned by setGroups from the incoming order, not from display
					// position; with input [A not own, B own], B is shown first but keeps rank 2.
					groupHolder.rankView.setRank(group.getRank());
					groupHolder.receiveAmountView.setText(RegularExpressionUtils.showDecimalPlaces(group.getReceiveAmount(), 2));
					groupHolder.sellAmountView.setText(RegularExpressionUtils.showDecimalPlaces(group.getSellAmount(), 2));
					groupHolder.noReceiveAmountView.setText(RegularExpressionUtils.showDecimalPlaces(group.getNoReceiveAmount(), 2));
					groupHolder.rateView.setText(RegularExpressionUtils.showDecimalPlaces(group.getRate()*100.0, 2)+"%");
					groupHolder.progressBar.setProgress((int)(group.getRate() * 100.0));
					// Ranks 1, 2 and 3 get red, yellow and primary backgrounds; any other rank
					// gets the primary text colour.
					switch(group.getRank()) {
						case 1:
							groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
							break;
						case 2:
							groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
							break;
						case 3:
							groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
							break;
						default:
							groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
							break;
					}
					// Any isOwn other than 1 greys every field, overrides the rank colour above
					// and swaps in the grey progress drawable.
					if(group.getIsOwn() != 1) {
						groupHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
						groupHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
						groupHolder.receiveAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
						groupHolder.sellAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
						groupHolder.noReceiveAmountView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
						groupHolder.rateView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
						groupHolder.progressBar.setProgressDrawable(context.getDrawable(R.drawable.progressbar_color_gray));
					}
					// A new listener capturing this adapter and the group is attached on each
					// bind.
					groupHolder.itemView.setOnClickListener(new ReceiveGroupClickListener(this, group));
				}
				break;
			default:
		}
	}

	public void setOnGroupClickListener(OnGroupClickListener listener) {
		this.listener = listener;
	}

	public interface OnGroupClickListener {
		void onGroupClick(ReceiveStatisticsGroup group);
	}

	/**
	 * Writes ranks onto the caller's group objects themselves, then fills this.groups in two
	 * passes: own groups first, then the rest, each keeping its incoming order. A null argument
	 * leaves the list empty. For example, input [X not own, Y own, Z not own] gets ranks 1, 2, 3
	 * and displays Y, X, Z.
	 */
	public void setGroups(ArrayList<ReceiveStatisticsGroup> groups) {
		ArrayList<ReceiveStatisticsGroup> tempGroups = new ArrayList<>();
		this.groups.clear();
		// Rank by incoming order, then list own groups before the others
		if(groups != null) {
			for (int i=0; i<groups.size(); i++) {
				ReceiveStatisticsGroup group = groups.get(i);
				group.setRank(i+1);
				tempGroups.add(group);
			}
		}
		for (int i=0; i<tempGroups.size(); i++) {
			ReceiveStatisticsGroup group = tempGroups.get(i);
			if(group.getIsOwn() == 1) {
				this.groups.add(group);
			}
		}
		for (int i=0; i<tempGroups.size(); i++) {
			ReceiveStatisticsGroup group = tempGroups.get(i);
			if(group.getIsOwn() != 1) {
				this.groups.add(group);
			}
		}
	}

	public void setSummary(ReceiveStatisticsGroupJson summary) {
		this.summary = summary;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
		// Only view types 0 and 1 are produced by getDataViewType; any other type returns null.
		switch(viewType) {
			case 0:
				View summaryView = LayoutInflater.from(context).inflate(R.layout.item_receive_statistics, parent, false);
				return new ReceiveSummaryViewHolder(summaryView);
			case 1:
				View groupView = LayoutInflater.from(context).inflate(R.layout.item_receive_statistics_rank, parent, false);
				return new ReceiveGroupViewHolder(groupView);
		}
		return null;
	}

	@Override
	public int getDataViewType(int position) {
		// Only position 0 is the header; every other position, including ones beyond the groups,
		// is a group row.
		if(position == 0) {
			return 0;
		}
		return 1;
	}

	/**
	 * Header holder; its title labels are rewritten per period on every bind.
	 */
	private class ReceiveSummaryViewHolder extends RecyclerView.ViewHolder {
		private TextView titleView;
		private TextView dateView;
		private TextView receiveTitleView;
		private TextView receiveAmountView;
		private TextView sellTitleView;
		private TextView sellAmountView;
		private LinearLayout rankContainer;
		private TextView noReceiveTitleView;
		private TextView noReceiveAmountView;
		private TextView rateTitleView;
		private TextView rateView;
		private ProgressBar progressBar;
		private TextView rankTitleView;

		private ReceiveSummaryViewHolder(View view) {
			super(view);
			titleView = (TextView) view.findViewById(R.id.tv_title);
			dateView = (TextView) view.findViewById(R.id.tv_date);
			receiveTitleView = (TextView) view.findViewById(R.id.tv_receive_title);
			receiveAmountView = (TextView) view.findViewById(R.id.tv_receive_amount);
			sellTitleView = (TextView) view.findViewById(R.id.tv_sell_title);
			sellAmountView = (TextView) view.findViewById(R.id.tv_sell_amount);
			rankContainer = (LinearLayout) view.findViewById(R.id.ll_rank_container);
			noReceiveTitleView = (TextView) view.findViewById(R.id.tv_noreceive_title);
			noReceiveAmountView = (TextView) view.findViewById(R.id.tv_noreceive_amount);
			rateTitleView = (TextView) view.findViewById(R.id.tv_rate_title);
			rateView = (TextView) view.findViewById(R.id.tv_rate);
			progressBar = (ProgressBar) view.findViewById(R.id.pb_rate);
			rankTitleView = (TextView) view.findViewById(R.id.tv_rank_title);

			// Only the numeric amount and rate fields get the app-wide typeface.
			receiveAmountView.setTypeface(AppApplication.getTypeface());
			sellAmountView.setTypeface(AppApplication.getTypeface());
			noReceiveAmountView.setTypeface(AppApplication.getTypeface());
			rateView.setTypeface(AppApplication.getTypeface());
		}
	}

	private class ReceiveGroupViewHolder extends RecyclerView.ViewHolder {
		private RankView rankView;
		private ImageView medalView;
		private TextView nameView;
		private TextView receiveTitleView;
		private TextView receiveAmountView;
		private TextView sellTitleView;
		private TextView sellAmountView;
		private TextView noReceiveTitleView;
		private TextView noReceiveAmountView;
		private TextView rateTitleView;
		private TextView rateView;
		private ProgressBar progressBar;

		private ReceiveGroupViewHolder(View view) {
			super(view);
			nameView = (TextView) view.findViewById(R.id.tv_dept_name);
			rankView = (RankView) view.findViewById(R.id.v_rank);
			medalView = (ImageView) view.findViewById(R.id.iv_medal);
			receiveTitleView = (TextView) view.findViewById(R.id.tv_receive_title);
			receiveAmountView = (TextView) view.findViewById(R.id.tv_receive_amount);
			sellTitleView = (TextView) view.findViewById(R.id.tv_sell_title);
			sellAmountView = (TextView) view.findViewById(R.id.tv_sell_amount);
			noReceiveTitleView = (TextView) view.findViewById(R.id.tv_noreceive_title);
			noReceiveAmountView = (TextView) view.findViewById(R.id.tv_noreceive_amount);
			rateTitleView = (TextView) view.findViewById(R.id.tv_rate_title);
			rateView = (TextView) view.findViewById(R.id.tv_rate);
			progressBar = (ProgressBar) view.findViewById(R.id.pb_rate);

			// The medal image is set once per holder and is the same blue medal for every row,
			// whatever its rank.
			medalView.setImageResource(R.drawable.ic_medal_blue);
			receiveAmountView.setTypeface(AppApplication.getTypeface());
			sellAmountView.setTypeface(AppApplication.getTypeface());
			noReceiveAmountView.setTypeface(AppApplication.getTypeface());
			rateView.setTypeface(AppApplication.getTypeface());
		}
	}

}

/*
 * Binds a ranked list of departments, one row per entry, each showing its rank, avatar, name,
 * identity label and customer count. The caller supplies the list through setDepartments, and
 * getDataCount reports its size. Each bind first resets every colour, then colours the rank by
 * position, then greys the whole row when the entry is not the user's own. Clicks are wrapped in a
 * CustomerDepartmentClickListener built from this adapter and the row's department.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.CustomerStatisticsDepartment;

import java.util.ArrayList;

/**
 * 客户统计
 */
public class CustomerStatisticsAdapter2 extends ThemedDialog {

	/**
	 * Backing rows, addressed directly by adapter position; must not be null, because getDataCount
	 * calls size on it.
	 */
	private ArrayList<CustomerStatisticsDepartment> departments = new ArrayList<>();
	/**
	 * Package-visible and never read in this class; it is assigned only through setListener.
	 */
	OnDepartmentClickListener listener;

	public CustomerStatisticsAdapter2(boolean isChinese) {
		super(isChinese);
	}

	@Override
	protected int getDataCount() {
		return departments.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if(holder instanceof CustomerViewHolder) {
			CustomerViewHolder customerHolder = (CustomerViewHolder) holder;
			CustomerStatisticsDepartment department = departments.get(position);
			// Colours are reset on every bind because RecyclerView reuses holders, and a holder
			// greyed for a non-own row would otherwise keep its grey text on an own row.
			customerHolder.rankView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
			customerHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
			customerHolder.identityView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
			customerHolder.customerNumView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
			// Rank text is the 1-based position, so position 0 shows "1".
			customerHolder.rankView.setText(String.valueOf(position+1));
			if(department != null) {
				if(!TextUtils.isEmpty(department.getEmployeeName())) {
					customerHolder.nameView.setText(department.getEmployeeName());
					// The placeholder avatar is built from the first character of the name, for
					// example "Ann" gives "A", and is used while the image URL loads.
					Drawable userDrawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(department.getEmployeeName(), 0, 1));
					GlideImageUtils.newInstance().showImageView(context, customerHolder.avatarView, department.getImageUrl(), userDrawable);
				} else {
					customerHolder.nameView.setText("未知姓名");
					// Clearing the avatar stops a recycled holder from still showing the previous
					// row's picture when this entry has no name.
					Glide.with(context).clear(customerHolder.avatarView);
				}
				if(!TextUtils.isEmpty(department.getIdentity())) {
					customerHolder.identityView.setText(department.getIdentity());
				} else {
					customerHolder.identityView.setText("普通员工");
				}
				// The count is shown with the "人" suffix, so 12 becomes "12人".
				customerHolder.customerNumView.setText(department.getCustomerNum()+"人");
				// Positions 0, 1 and 2 get red, yellow and primary rank colours, and every later
				// position gets the primary text colour; the colour follows list position, not any
				// rank field.
				switch(position) {
					case 0:
						customerHolder.rankView.setTextColor(ContextCompat.getColor(context, R.color.colorRed));
						break;
					case 1:
						customerHolder.rankView.setTextColor(ContextCompat.getColor(context, R.color.colorYellow));
						break;
					case 2:
						customerHolder.rankView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
						break;
					default:
						customerHolder.rankView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
				}
				// Any isOwn value other than 1 greys the row and overrides the rank colour chosen
				// above; the grey avatar is reloaded only when there is a name, so an unnamed row
				// keeps the avatar cleared earlier.
				if(department.getIsOwn() != 1) {
					customerHolder.rankView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
					if(!TextUtils.isEmpty(department.getEmployeeName())) {
						// 灰色头像
						Drawable userDrawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(department.getEmployeeName(), 0, 1),
								ContextCompat.getColor(context, R.color.colorTextHint));
						GlideImageUtils.newInstance().showGrayImageView(context, customerHolder.avatarView, department.getImageUrl(), userDrawable);
					}
					customerHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
					customerHolder.identityView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
					customerHolder.customerNumView.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
				}
				// A new listener is attached on each bind, and only when the department is
				// non-null.
				customerHolder.itemView.setOnClickListener(new CustomerDepartmentClickListener(this, department));
			}
		}
	}

	public void setListener(OnDepartmentClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Callback receiving the department whose row was tapped.
	 */
	public interface OnDepartmentClickListener {
		void onDepartmentClick(CustomerStatisticsDepartment department);
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes the caller makes to
	 * that list show up on the next bind; nothing is refreshed here.
	 */
	public void setDepartments(ArrayList<CustomerStatisticsDepartment> departments) {
		this.departments = departments;
	}

	@Override
	protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row view to the parent itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_customer_statistics, parent, false);
		return new CustomerViewHolder(view);
	}

	/**
	 * Caches the row's child views once per inflated row so binding avoids repeated lookups.
	 */
	private class CustomerViewHolder extends RecyclerView.ViewHolder {
		private TextView rankView;
		private RoundImageView avatarView;
		private TextView nameView;
		private TextView identityView;
		private TextView customerNumView;

		private CustomerViewHolder(View view) {
			super(view);
			rankView = (TextView) view.findViewById(R.id.tv_rank);
			avatarView = (RoundImageView) view.findViewById(R.id.iv_avatar);
			nameView = (TextView) view.findViewById(R.id.tv_name);
			identityView = (TextView) view.findViewById(R.id.tv_identity);
			customerNumView = (TextView) view.findViewById(R.id.tv_customer_num);

			// The app-wide typeface goes only on the two numeric fields, the rank and the customer
			// count.
			rankView.setTypeface(AppApplication.getTypeface());
			customerNumView.setTypeface(AppApplication.getTypeface());
		}
	}

}

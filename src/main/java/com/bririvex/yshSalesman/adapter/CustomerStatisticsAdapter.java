/*
 * Binds a ranked list of department customer counts to rows, and each row can expand into a nested
 * list of groups. Callers set the title prefix, the listener and the data; setCustomers numbers
 * the entries by their incoming order and then moves the entries flagged isOwn 1 to the front.
 * Each bind first resets a recycled row to a neutral look, then fills the text, rank and arrow and
 * rebuilds the nested group list. It then colors the row by rank and finally grays rows that are
 * not isOwn 1. Clicks on a row and on a nested group go to helper objects that are given this
 * adapter.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.SpacingItemDecoration;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.widget.RankView;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.bririvex.yshSalesman.core.bean.CustomerStatistics;
import com.bririvex.yshSalesman.core.bean.Group;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerStatisticsAdapter extends ThemedDialog {

    /**
     * Prefix written before the customer count in every row; it is empty by default, so the count
     * shows alone.
     */
    private String title = "";
    /**
     * Display order, filled only by setCustomers; bound positions index straight into it.
     */
    ArrayList<CustomerStatistics> customers = new ArrayList<>();

    OnCustomerClickListener listener;

    public CustomerStatisticsAdapter(boolean isBase) {
        super(isBase);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A partial update (non-empty payloads) rebinds only the row content and skips the base
        // class bind; an empty payload list takes the full path through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindCustomerView(holder, position);
        }
    }

    public void setListener(OnCustomerClickListener l) {
        this.listener = l;
    }

    @Override
    protected int getDataCount() {
        // The count comes from the reordered list, so it always matches what setCustomers last
        // stored.
        return customers.size();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ranks follow the incoming order, before any reordering, and are written onto the caller's
     * own beans. Example: input A(isOwn 0), B(isOwn 1), C(isOwn 0) gets ranks 1, 2, 3 and is
     * stored as B, A, C, so a row's rank can differ from its position. A null input leaves the
     * list empty.
     */
    public void setCustomers(ArrayList<CustomerStatistics> customers) {
        //设置排名
        ArrayList<CustomerStatistics> temp = new ArrayList<>();
        this.customers.clear();

        if (customers != null) {
            for (int i = 0; i < customers.size(); i++) {
                CustomerStatistics bean = customers.get(i);
                bean.setRank(i + 1);
                temp.add(bean);
            }
        }

        //将属于该部门的排到前面
        for (int i = 0; i < temp.size(); i++) {
            CustomerStatistics bean = temp.get(i);
            if (bean.getIsOwn() == 1) {
                this.customers.add(bean);
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            CustomerStatistics bean = temp.get(i);
            if (bean.getIsOwn() != 1) {
                this.customers.add(bean);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class bind runs first, then the row content.
        super.onBindViewHolder(holder, position);
        bindCustomerView(holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_statistics, parent, false);
        return new CustomerViewHolder(view);
    }

    private void bindCustomerView(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof CustomerViewHolder) {
            CustomerViewHolder customerHolder = (CustomerViewHolder) holder;
            // A recycled holder still carries the colors of its previous row, so every color is
            // reset below before the rank and ownership rules change it again.
            CustomerStatistics bean = customers.get(position);

            //初始状态
            customerHolder.initialText.setBackgroundResource(R.drawable.bg_circle_gray);
            //部门名称
            customerHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            //排名
            customerHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
            //客户数量
            customerHolder.countText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));

            //部门信息
            if (!TextUtils.isEmpty(bean.getDeptName())) {
                // The badge shows only the first character of the name; an empty or null name
                // clears both texts.
                customerHolder.initialText.setText(TextUtils.substring(bean.getDeptName(), 0, 1));
                customerHolder.nameText.setText(bean.getDeptName());
            } else {
                customerHolder.initialText.setText("");
                customerHolder.nameText.setText("");
            }

            //排名
            customerHolder.rankView.setRank(bean.getRank());

            //箭头状态
            customerHolder.arrowIcon.setRotation(0);
            // The rotation is reset to 0 above so that a recycled, expanded row does not leave a
            // collapsed one flipped; 180 degrees is applied only when the row is both expandable
            // and expanded.
            if (bean.getIsNeddLevel() == 1) {
                //可展开
                customerHolder.arrowIcon.setImageResource(R.drawable.ic_arrow_down);

                //展开、收起状态
                if (bean.isExpanded()) {
                    customerHolder.arrowIcon.setRotation(180);
                }
            } else {
                customerHolder.arrowIcon.setImageResource(R.drawable.ic_arrow_down_gray);
            }

            //客户数
            customerHolder.countText.setText(title + bean.getCustomerNum() + "人");

            // Expandable rows get their group list rebuilt even while collapsed, so it holds
            // current data when shown; rows that cannot expand just hide the container.
            if (bean.getIsNeddLevel() == 1) {
                //可展开
                customerHolder.groupContainer.setVisibility(View.VISIBLE);

                // A null group list gives an empty nested list.
                if (bean.getGroupSales() != null) {
                    //子列表
                    ArrayList<Group> groups = new ArrayList<>();
                    for (int i = 0; i < bean.getGroupSales().size(); i++) {
                        CustomerStatistics.GroupSalesBean bean1 = bean.getGroupSales().get(i);
                        // Each group gets its sale number as text, e.g. 12 becomes "12", together
                        // with its own expandability flag.
                        Group group = new Group(bean1.getDeptId(), bean1.getDeptName(), String.valueOf(bean1.getSaleNum()), bean1.getIsNeddLevel());
                        groups.add(group);
                    }
                    customerHolder.groupAdapter.setGroups(groups);
                } else {
                    customerHolder.groupAdapter.setGroups(new ArrayList<Group>());
                }

                //展开、收起状态
                if (bean.isExpanded()) {
                    //展开：显示子列表
                    customerHolder.groupContainer.setVisibility(View.VISIBLE);
                } else {
                    //收缩：隐藏子列表
                    customerHolder.groupContainer.setVisibility(View.GONE);
                }
            } else {
                //不可展开
                customerHolder.groupContainer.setVisibility(View.GONE);
            }

            //首字背景
            switch (bean.getRank() % 3) {
                // The badge color cycles with rank: rank 1 accent, 2 blue, 3 color, 4 accent
                // again. A negative rank gives a negative remainder that matches no case, so the
                // gray from the reset stays.
                case 0:
                    customerHolder.initialText.setBackgroundResource(R.drawable.bg_circle_color);
                    break;
                case 1:
                    customerHolder.initialText.setBackgroundResource(R.drawable.bg_circle_accent);
                    break;
                case 2:
                    customerHolder.initialText.setBackgroundResource(R.drawable.bg_circle_blue);
                    break;
            }

            // Ranks 1 to 3 get their own colors; every other rank gets the primary text color.
            switch (bean.getRank()) {
                case 1:
                    //排名一赋颜色
                    customerHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorRed));
                    break;
                case 2:
                    //排名二赋颜色
                    customerHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorYellow));
                    break;
                case 3:
                    //排名三赋颜色
                    customerHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    break;
                default:
                    customerHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                    break;
            }

            //非本部门置灰
            if (bean.getIsOwn() != 1) {
                // This check runs last, so its gray overrides the badge and rank colors chosen
                // above, even for ranks 1 to 3.
                customerHolder.initialText.setBackgroundResource(R.drawable.bg_circle_gray);
                customerHolder.nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
                customerHolder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTextHint));
                customerHolder.countText.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint));
            }
            // A new click object is made on every bind, capturing this row's bean and its position
            // at bind time.
            customerHolder.itemView.setOnClickListener(new CustomerStatisticsClickListener(this, bean, position));
        }
    }

    /**
     * Holds one row's views and a nested group list that is built once per holder and reused
     * across binds.
     */
    class CustomerViewHolder extends RecyclerView.ViewHolder {

        //部门首字
        private TextView initialText;
        //部门
        private TextView nameText;
        //排名
        private RankView rankView;
        //展开、收起按钮
        private ImageView arrowIcon;
        //客户数
        private TextView countText;
        //二级列表容器
        private LinearLayout groupContainer;
        //二级列表
        private RecyclerView groupList;
        private GroupAdapter groupAdapter;

        private CustomerViewHolder(View itemView) {
            super(itemView);
            initialText = itemView.findViewById(R.id.tv_initial);
            nameText = itemView.findViewById(R.id.tv_name);
            rankView = itemView.findViewById(R.id.rank_view);
            arrowIcon = itemView.findViewById(R.id.iv_arrow);
            countText = itemView.findViewById(R.id.tv_count);
            groupContainer = itemView.findViewById(R.id.linear_group_container);
            groupList = itemView.findViewById(R.id.rv_group_list);

            groupAdapter = new GroupAdapter(false);
            // Group clicks from the nested adapter go through a forwarder that receives both this
            // holder and the outer adapter.
            groupAdapter.setOnGroupClickListener(new CustomerGroupClickForwarder(this, CustomerStatisticsAdapter.this));

            LinearLayoutManager groupLayout = new LinearLayoutManager(context);
            // 8 dp is converted to pixels for the screen density and passed as the decoration's
            // second argument.
            int spacing = DisplayUtils.dp2px(context, 8.0F);
            SpacingItemDecoration groupDecoration = new SpacingItemDecoration(0, spacing);

            // The nested list is made non-focusable so it does not take focus from the outer list.
            groupList.setFocusable(false);
            groupList.setLayoutManager(groupLayout);
            groupList.addItemDecoration(groupDecoration);
            groupList.setAdapter(groupAdapter);
        }
    }

    /**
     * Two callbacks: one receives a whole customer entry, the other a nested group.
     */
    public interface OnCustomerClickListener {
        void onCustomerClick(CustomerStatistics customer);

        void onGroupClick(Group group);
    }
}

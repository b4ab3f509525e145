/*
 * Shows a list of agents, each with avatar, name, mobile, invite code, customer count and
 * customer-order count, and reports taps on a row's action view by agentId. The host supplies the
 * list in the constructor and registers an OnAgentClickListener through setClickListener.
 * DelegateClickListener reads that listener when tapped. DelegateViewHolder looks up the views
 * once per holder, and each bind refills them.
 */
package com.bririvex.yshSalesman.core.activity.workTable.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.activity.workTable.bean.MyDelegateBean;

import java.util.List;

public class MyDelegateAdapter extends RecyclerView.Adapter<MyDelegateAdapter.DelegateViewHolder> {

    /**
     * Public and stored without copying, so the host can change it; a null list is treated as
     * empty.
     */
    public List<MyDelegateBean.MyDelegateItemBean> delegates;

    Context context;
    /**
     * Stays null until setClickListener is called.
     */
    OnAgentClickListener clickListener;

    public MyDelegateAdapter(Context context, List<MyDelegateBean.MyDelegateItemBean> delegates) {
        this.context = context;
        this.delegates = delegates;
    }


    public void setClickListener(OnAgentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 0 rows, so onBindViewHolder is never reached with a null
        // list.
        return delegates == null ? 0 : delegates.size();
    }


    @Override
    public void onBindViewHolder(DelegateViewHolder holder, int position) {
        MyDelegateBean.MyDelegateItemBean bean = delegates.get(position);
        GlideImageUtils.newInstance().showImageView(context, bean.agentImageUrl,
                R.drawable.default_head, R.drawable.default_head, holder.avatar);
        holder.nameView.setText(bean.agentName);
        // A missing or empty mobile shows a placeholder instead of a blank value.
        if (TextUtils.isEmpty(bean.agentMobile)) {
            holder.mobileView.setText("手机号码：暂无");
        }else {
            holder.mobileView.setText("手机号码：" + bean.agentMobile);
        }
        holder.inviteCodeView.setText("邀请码：" + bean.agentUserNo);
        holder.customersView.setText("客户数：" + bean.customersNumber);
        holder.customersOrderView.setText("客户订单数：" + bean.customersOrderNumber);

        // A new listener on each bind ties the click to this row's bean rather than to a recycled
        // one.
        holder.actionView.setOnClickListener(new DelegateClickListener(this, bean));
    }

    @Override
    public DelegateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, using the adapter's context.
        View root = View.inflate(context, R.layout.item_delegate, null);
        return new DelegateViewHolder(root);
    }


    /**
     * Caches the seven views of item_delegate so that binding does no lookups.
     */
    class DelegateViewHolder extends RecyclerView.ViewHolder {
        RoundImageView avatar;
        TextView nameView, inviteCodeView, mobileView, customersOrderView, customersView, actionView;

        public DelegateViewHolder(View itemView) {
            super(itemView);
            avatar = (RoundImageView) itemView.findViewById(R.id.rv_customer_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_agent_name);
            inviteCodeView = (TextView) itemView.findViewById(R.id.tv_agent_invite_code);
            mobileView = (TextView) itemView.findViewById(R.id.tv_agent_mobile);
            customersOrderView = (TextView) itemView.findViewById(R.id.tv_customers_order);
            customersView = (TextView) itemView.findViewById(R.id.tv_customers);
            actionView = (TextView) itemView.findViewById(R.id.tv_action);
        }
    }

    public interface OnAgentClickListener {

        void onAgentClick(String agentId);
    }


}

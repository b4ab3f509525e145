/*
 * Binds CompanyGroupBean records into list rows. Each row shows the department name, its first
 * character as an initial, and the head count followed by 人. An image is shown only for
 * departments with people. When a search keyword is set, the first match inside the name is drawn
 * in the primary color. The keyword is read during binding, and setSearchKeyword does not request
 * a rebind by itself. createRetryView supplies a row that carries a no-departments message.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.SimpleListAdapter;
import com.bririvex.yshSalesman.core.bean.CompanyGroupBean;
import com.netease.nim.uikit.R;

import java.util.List;

public class DepartmentListAdapter extends SimpleListAdapter<CompanyGroupBean> {
    /**
     * When this is null or empty, names are shown plainly in the primary text color.
     */
    private String searchKeyword;

    public DepartmentListAdapter(List<CompanyGroupBean> list, int itemLayoutId) {
        super(list, itemLayoutId);
    }

    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    @Override
    public View createRetryView(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_empty_search, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText("没有部门哦！");
        return inflate;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.bindDataViewHolder(viewHolder, i);
        CommonViewHolder commonViewHolder = (CommonViewHolder) viewHolder;
        CompanyGroupBean companyGroupBean = this.items.get(i);
        TextView textView = (TextView) commonViewHolder.getView(R.id.tv_title);
        TextView initialText = (TextView) commonViewHolder.getView(R.id.initial_text);
        TextView subText = (TextView) commonViewHolder.getView(R.id.sub_text);
        ImageView imageView = (ImageView) commonViewHolder.getView(R.id.image);
        // Requires a non-empty department name, whose first char becomes the initial.
        initialText.setText(companyGroupBean.getDeptName().substring(0, 1));
        subText.setText(companyGroupBean.getPersonNum() + "人");
        // A zero or negative head count hides the image.
        if (companyGroupBean.getPersonNum() <= 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.searchKeyword)) {
            // Only the first occurrence is highlighted. Example: the name "Sales East" with the
            // keyword "East" gives indexOf 6 and a span over characters 6 to 10. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            int indexOf = companyGroupBean.getDeptName().indexOf(this.searchKeyword);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(companyGroupBean.getDeptName());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.colorPrimary));
            if (indexOf != -1) {
                spannableStringBuilder.setSpan(foregroundColorSpan, indexOf, this.searchKeyword.length() + indexOf, 33);
            }
            textView.setText(spannableStringBuilder);
        } else {
            textView.setText(companyGroupBean.getDeptName());
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.colorTextPrimary));
        }
    }
}

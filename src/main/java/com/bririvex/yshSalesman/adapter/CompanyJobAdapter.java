/*
 * Binds company job rows in a list. Each row shows the role name, the head count followed by "人",
 * and a jump arrow. The arrow is hidden when the count is zero or less. When a search keyword is
 * set, its match in the role name is coloured. An empty list shows a custom view with a no-jobs
 * message.
 */
package com.bririvex.yshSalesman.adapter;

import android.text.Spannable;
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
import com.bririvex.yshSalesman.core.bean.CompanyJobBean;
import com.netease.nim.uikit.R;

import java.util.List;

/**公司职位列表适配器*/
public class CompanyJobAdapter extends SimpleListAdapter<CompanyJobBean>
{
    /**
     * Null or empty means no search is active. It is read on every bind, so it takes effect for
     * rows bound after it is set.
     */
    private String keyword;

    public CompanyJobAdapter(List<CompanyJobBean> list, int layoutId)
    {
        super(list, layoutId);
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        super.bindDataViewHolder(holder, position);
        CommonViewHolder h=(CommonViewHolder)holder;
        CompanyJobBean item=items.get(position);

        TextView nameText=(TextView)h.getView(R.id.title_view);
         TextView showText=(TextView)h.getView(R.id.jobDetail);
        ImageView jumpImg=(ImageView)h.getView(R.id.JumpImage);
        // The count is an int joined to "人", so 3 shows as "3人".
        showText.setText(item.getPersonNum()+"人");

        // A count of 0 or less hides the arrow with GONE, so it takes no space in the row.
        if(item.getPersonNum()>0){
            jumpImg.setVisibility(View.VISIBLE);
        }else {
            jumpImg.setVisibility(View.GONE);
        }

        // Only the first occurrence of the keyword is coloured. When the keyword is absent from
        // the role name, the name is shown plain.
        if (!TextUtils.isEmpty(keyword))
        {
            // The match is a plain case-sensitive indexOf. For the role "Sales Manager" and the
            // keyword "Man", position1 is 6 and the span covers characters 6 to 9 ("Man").
            int position1 = item.getRoleName().indexOf(keyword);
            SpannableStringBuilder style = new SpannableStringBuilder(item.getRoleName());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorPrimary));
            if(position1!=-1){
                style.setSpan(colorSpan, position1, position1+keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            nameText.setText(style);

        } else {
            nameText.setText(item.getRoleName());
            // The plain branch resets the text colour explicitly.
            nameText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
        }
    }

    @Override
    public View createRetryView(ViewGroup parent)
    {
        // The layout is inflated against the parent without attaching it, and the caller adds it.
        View view=LayoutInflater.from(context).inflate(R.layout.nodata_company_job_view,parent,false);
        TextView textView=view.findViewById(R.id.title_view);
        //职位为空时显示的文本
        textView.setText("没有职位哦！");
        return view;
    }

    /**设置搜索关键字*/
    public void setKeyword(String keyword){
        this.keyword=keyword;
    }

}

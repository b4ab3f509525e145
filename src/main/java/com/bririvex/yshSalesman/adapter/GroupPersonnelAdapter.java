/*
 * Feeds a selectable member list to a RecyclerView in four row kinds: a company header, one row
 * per department, a friends title, and one row per friend. getDataViewType maps a flat position to
 * a kind from the sizes of the two lists, getDataCount gives the total, and bindDataViewHolder
 * turns the position back into a list index. Binding also writes each department's checked flag,
 * and in some cases its enChecked flag, back to its bean, derived from its users. Check-box and
 * row click handlers are attached only when the confirm or item listener was set before binding.
 */
package com.bririvex.yshSalesman.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.adapter.base.BaseRecyclerAdapter;
import com.bririvex.yshSalesman.adapter.base.CommonViewHolder;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.adapter.base.ViewFactory;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.GlideImageUtils;
import com.bririvex.yshSalesman.comm.widget.RoundImageView;
import com.bririvex.yshSalesman.core.activity.AddGroupPersonnelActivity;
import com.bririvex.yshSalesman.core.bean.AddOrDeleteGroupPersonnelBean;
import com.bririvex.yshSalesman.core.bean.MyFriendsBean;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.bririvex.yshSalesman.core.constant.SystemConstants;

import java.util.List;

public class GroupPersonnelAdapter extends BaseRecyclerAdapter implements ViewFactory{

    /**
     * Departments shown under the company header; setDepartments must run before setFriends,
     * getDataCount or any binding, since those read its size.
     */
    private List<AddOrDeleteGroupPersonnelBean> departments;

    /**
     * Friends shown under their own title; null until setFriends runs.
     */
    private List<MyFriendsBean> friends;

    /**
     * View-type codes for the four row kinds; getDataViewType returns 0 when a position fits none
     * of them.
     */
    private static int TYPE_COMPANY = 1;
    private static int TYPE_DEPARTMENT = 2;
    private static int TYPE_FRIEND_TITLE = 3;
    private static int TYPE_FRIEND = 4;

    /**
     * Both listeners are read at bind time, so setting one after rows are bound only affects rows
     * bound later.
     */
    ConfirmListener confirmListener;
    OnItemClickListener<AddOrDeleteGroupPersonnelBean> itemListener;

    /**
     * Registers this adapter as its own view factory, the source of the error, retry and empty
     * views below.
     */
    public GroupPersonnelAdapter(){
        setViewFactory(this);
    }

    /**设置部门的监听**/
    public void setItemListener(OnItemClickListener<AddOrDeleteGroupPersonnelBean> itemListener){
        this.itemListener = itemListener;
    }

    /**设置好友列表**/
    public void setFriends(List<MyFriendsBean> friend){
        this.friends = friend;
        // Both lists empty shows the error state, otherwise the list refreshes; departments is
        // read here, so setDepartments must come first.
        if (departments.size()== 0 && friend.size() == 0){
            showErrorState();
        }else{
            refresh();
        }
    }

    public interface ConfirmListener{
        void onSelectionConfirmed();
    }

    /**报错或失败时的View**/
    @Override
    public View createErrorView(ViewGroup parent){
        return LayoutInflater.from(context).inflate(R.layout.layout_content_error,parent,false);
    }

    /**重试时的View**/
    @Override
    public View createRetryView(ViewGroup parent){
        // The retry state reuses the loading layout.
        return LayoutInflater.from(context).inflate(R.layout.layout_content_loading,parent,false);
    }

    /**没有数据时的View**/
    @Override
    public View createEmptyView(ViewGroup parent){
        return LayoutInflater.from(context).inflate(R.layout.layout_content_nodata,parent,false);
    }

    /**设置部门**/
    public void setDepartments(List<AddOrDeleteGroupPersonnelBean> departments) {
        this.departments = departments;
    }

    @Override
    protected int getDataCount(){
        // Each non-empty list adds one header row: 3 departments and 2 friends give (3 + 1) + (2 +
        // 1) = 7 rows, and an empty list adds no header.
        int type = 0;
        if (departments.size() != 0){
            type = departments.size() + 1;
        }
        if(friends.size() != 0){
            type += friends.size() + 1;
        }
        return type;
    }

    public void setConfirmListener(ConfirmListener selectionConfirmListener) {
        this.confirmListener = selectionConfirmListener;
    }

    /**数据展示的View**/
    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType){
        // Company and friends-title rows inflate the same title layout; bindDataViewHolder then
        // gives them different margins, padding and icons.
        if (viewType == TYPE_COMPANY){
            View headerView = LayoutInflater.from(context).inflate(R.layout.layout_card_tag_view_title,parent,false);
            return new CommonViewHolder(headerView);
        }else if(viewType == TYPE_DEPARTMENT){
            View headerView = LayoutInflater.from(context).inflate(R.layout.layout_personnel_contacts_item,parent,false);
            return new CommonViewHolder(headerView);
        }else if (viewType == TYPE_FRIEND_TITLE){
            View headerView = LayoutInflater.from(context).inflate(R.layout.layout_card_tag_view_title,parent,false);
            return new CommonViewHolder(headerView);
        }else if (viewType == TYPE_FRIEND){
            View headerView = LayoutInflater.from(context).inflate(R.layout.layout_chose_friend_item,parent,false);
            return new CommonViewHolder(headerView);
        }
        return null;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder dataHolder, int position){

        // The header shows the logged-in user's company name, falling back to a fixed placeholder
        // name when no user info exists.
        if (getDataViewType(position) == TYPE_COMPANY){
            CommonViewHolder holder = (CommonViewHolder) dataHolder;
            View view = holder.getView(R.id.line);
            FrameLayout layoutView = (FrameLayout) holder.getView(R.id.layoutView);
            LinearLayout bgView = (LinearLayout) holder.getView(R.id.bgView);
            ImageView titleImg = (ImageView) holder.getView(R.id.titleImg);
            ImageView rightImg = (ImageView) holder.getView(R.id.rightImg);

            // Zero margins and side and bottom padding here, unlike the friends title, which gets
            // a 10dp top margin and top padding.
            RecyclerView.LayoutParams layoutParam = (RecyclerView.LayoutParams)layoutView.getLayoutParams();
            layoutParam.setMargins(0,0,0,0);
            bgView.setPadding(DisplayUtils.dp2px(context,16), 0,DisplayUtils.dp2px(context,16),DisplayUtils.dp2px(context,16));
            layoutView.setLayoutParams(layoutParam);
            rightImg.setVisibility(View.GONE);

            view.setVisibility(View.VISIBLE);
            TextView titleText = (TextView) holder.getView(R.id.titleText);
            UserInfo userInfo = SystemConstants.getUserInfo();
            if (userInfo != null){
                titleText.setText(userInfo.getCompanyName());
            }else{
                titleText.setText("演示企业");
            }
            titleText.setPadding(DisplayUtils.dp2px(context,16),0,0,0);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleImg.setImageResource(R.mipmap.head_icon);
        }
        else if(getDataViewType(position) == TYPE_DEPARTMENT){
            CommonViewHolder holder = (CommonViewHolder) dataHolder;
            // Position 0 is the company header, so department i sits at position i + 1.
            int i = position - 1;
            AddOrDeleteGroupPersonnelBean bean = departments.get(i);
            ImageView companyImg = (ImageView) holder.getView(R.id.headImg);
            View line = holder.getView(R.id.line);
            TextView companyName  = (TextView) holder.getView(R.id.companyName);
            TextView companyNmae_abbreviation = (TextView) holder.getView(R.id.companyNmae_ab);
            TextView personNum = (TextView) holder.getView(R.id.personNum);
            ImageView iconImgs =  (ImageView) holder.getView(R.id.titleImg);
            companyImg.setVisibility(View.VISIBLE);
            companyName.setText(bean.getDeptName());
            companyNmae_abbreviation.setText(bean.getDeptName().substring(0,1));

            // Visibility is set both ways because holders are recycled; only the last department
            // hides its divider.
            if (i == departments.size() - 1){
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
            // titleImg shows only when the department has users.
            if (bean.getUserList().size() <= 0){
                iconImgs.setVisibility(View.GONE);
            }else{
                iconImgs.setVisibility(View.VISIBLE);
            }

            // A department with no users is forced unchecked and enChecked, shows the
            // chose_danxuan_p icon and a count of 0.
            if (bean.getUserList().size() == 0){
                bean.setChecked(false);
                companyImg.setImageResource(R.drawable.chose_danxuan_p);
                bean.setEnChecked(true);
                personNum.setText("0人");
            }else{
                // enSize counts users whose enChecked flag is false.
                int enSize = bean.getUserList().size();
                for (int l = 0;l < bean.getUserList().size();l++){
                    if (bean.getUserList().get(l).isEnChecked()){
                        enSize -= 1;
                    }
                }
                //被点击的个数
                int listSize = 0;
                // Counts users that are checked and not enChecked; e.g. 5 users with 2 enChecked
                // and the other 3 checked give enSize 3 and listSize 3, so the department is
                // marked checked.
                for (int j = 0; j < bean.getUserList().size(); j++){
                    if (bean.getUserList().get(j).isChecked()){
                        if (!bean.getUserList().get(j).isEnChecked()){
                            listSize += 1;
                        }
                    }
                }
                //没有选中项
                if (listSize == 0){
                    // The label always shows the full user count and adds the selected count only
                    // when it is non-zero.
                    personNum.setText(bean.getUserList().size() + "人");
                }else{
                    personNum.setText(bean.getUserList().size() + "人 （已选择" + listSize + "人）");
                }
                // The context must be an AddGroupPersonnelActivity or this cast throws; its
                // getType() value picks the rule below.
                AddGroupPersonnelActivity activity = (AddGroupPersonnelActivity) context;
                // Types 3 and 2 first test whether every user is enChecked; if so the department
                // becomes enChecked with the chose_danxuan_p icon, otherwise it is checked only
                // when listSize equals enSize.
                if (activity.getType() == 3){
                    int enCheck = 0;
                    for (int j = 0; j < bean.getUserList().size(); j++){
                        if (bean.getUserList().get(j).isEnChecked()){
                            enCheck += 1;
                        }
                    }
                    if (enCheck == bean.getUserList().size()){
                        companyImg.setImageResource(R.drawable.chose_danxuan_p);
                        bean.setEnChecked(true);
                    }else{
                        bean.setEnChecked(false);
                        if (listSize == enSize){
                            companyImg.setImageResource(R.drawable.btn_checked);
                            bean.setChecked(true);
                        }else{
                            companyImg.setImageResource(R.drawable.btn_unchecked);
                            bean.setChecked(false);
                        }
                    }
                }else if(activity.getType() == 2){
                    int enCheck = 0;
                    for (int j = 0; j < bean.getUserList().size(); j++){
                        if (bean.getUserList().get(j).isEnChecked()){
                            enCheck += 1;
                        }
                    }
                    if (enCheck == bean.getUserList().size()){
                        companyImg.setImageResource(R.drawable.chose_danxuan_p);
                        bean.setEnChecked(true);
                    }else{
                        bean.setEnChecked(false);
                        if (listSize == enSize){
                            companyImg.setImageResource(R.drawable.btn_checked);
                            bean.setChecked(true);
                        }else{
                            companyImg.setImageResource(R.drawable.btn_unchecked);
                            bean.setChecked(false);
                        }
                    }
                }else{
                    // Any other type skips the all-enChecked test and only compares listSize with
                    // enSize, leaving the bean's enChecked flag as it was.
                    if (listSize == enSize){
                        companyImg.setImageResource(R.drawable.btn_checked);
                        bean.setChecked(true);
                    }else{
                        companyImg.setImageResource(R.drawable.btn_unchecked);
                        bean.setChecked(false);
                    }
                }
            }
            // The check icon gets a handler holding this adapter and the bean only when a confirm
            // listener exists.
            if (confirmListener != null){
                companyImg.setOnClickListener(new GroupCheckClickListener(this,bean));
            }

            // The row click carries the bean and its department index i, not the adapter position.
            if(itemListener != null){
                //打开部门
                dataHolder.itemView.setOnClickListener(new DeptPersonClickListener4(this,bean,i));
            }
        }
        else if (getDataViewType(position) == TYPE_FRIEND_TITLE){
            CommonViewHolder holder = (CommonViewHolder) dataHolder;

            FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.layoutView);
            LinearLayout bgView = (LinearLayout) holder.getView(R.id.bgView);

            View view = holder.getView(R.id.line);
            view.setVisibility(View.GONE);

            ImageView company = (ImageView) holder.getView(R.id.titleImg);
            ImageView headImg = (ImageView) holder.getView(R.id.rightImg);


            // The friends title gets a 10dp top margin and top padding and hides both images and
            // the divider.
            RecyclerView.LayoutParams layoutParam = (RecyclerView.LayoutParams)frameLayout.getLayoutParams();
            layoutParam.setMargins(0,DisplayUtils.dp2px(context, 10),0,0);
            frameLayout.setLayoutParams(layoutParam);
            bgView.setPadding(DisplayUtils.dp2px(context, 16),DisplayUtils.dp2px(context, 16),DisplayUtils.dp2px(context, 16),0);

            headImg.setVisibility(View.GONE);
            company.setVisibility(View.GONE);

            TextView titleText = (TextView) holder.getView(R.id.titleText);
            titleText.setPadding(0, 0, 0, 0);
            titleText.setText("我的好友");
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else if (getDataViewType(position) == TYPE_FRIEND){
            CommonViewHolder holder = (CommonViewHolder) dataHolder;
            // With departments, subtract the header, the departments and the friends title: 3
            // departments put friend 0 at position 5, and 5 - 3 - 2 = 0; without departments only
            // the title comes first, so position 1 is friend 0.
            int i = 0;
            if (departments.size() != 0){
                i = position - departments.size() - 2;
            }else{
                i = position - 1;
            }
            MyFriendsBean bean = friends.get(i);

            ImageView headImg = (ImageView) holder.getView(R.id.headImg);
            View line = holder.getView(R.id.line);
            RoundImageView company = (RoundImageView) holder.getView(R.id.company);
            TextView companyna = (TextView) holder.getView(R.id.companyna);
            TextView companyName = (TextView) holder.getView(R.id.titleText);
            companyna.setVisibility(View.VISIBLE);

            // The last friend hides its divider; both branches are set because holders are
            // recycled.
            if (i == friends.size() - 1){
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }

            companyName.setText(bean.getLinkmanName());
            // The placeholder drawable is built from the first character of the friend's name and
            // handed with the name to the image loader.
            Drawable drawable = GlideImageUtils.newInstance().getViewDrawable(context, TextUtils.substring(bean.getLinkmanName(), 0, 1));
            GlideImageUtils.newInstance().showImageView(context,company,bean.getLinkmanName(), drawable);
            companyna.setVisibility(View.GONE);

            headImg.setVisibility(View.VISIBLE);

            // An enChecked friend shows the chose_danxuan_p icon and has its row click cleared, so
            // a recycled holder cannot keep an earlier friend's handler.
            if (bean.isEnChecked()){
                headImg.setImageResource(R.drawable.chose_danxuan_p);
                dataHolder.itemView.setOnClickListener(null);
            }else{
                if (bean.isChecked()){
                    headImg.setImageResource(R.drawable.btn_checked);
                }else{
                    headImg.setImageResource(R.drawable.btn_unchecked);
                }
                // Toggling is wired only when a confirm listener exists.
                if (confirmListener != null){
                    dataHolder.itemView.setOnClickListener(new FriendCheckClickListener(this,bean));
                }
            }
        }
    }

    @Override
    protected int getDataViewType(int position) {
        // With both lists, the layout is 0 company, 1..d departments, d + 1 friends title, d +
        // 2..d + 1 + f friends; with d = 3 and f = 2, positions 5 and 6 are friends.
        if (departments.size() != 0){
            if (friends.size() != 0){
                if (position == 0){
                    return TYPE_COMPANY;
                }else if (position > 0 && position <= departments.size()){
                    return TYPE_DEPARTMENT;
                }else if (position == departments.size() + 1){
                    return TYPE_FRIEND_TITLE;
                }else if (position > departments.size() + 1 && position <= departments.size() + 1 + friends.size()){
                    return TYPE_FRIEND;
                }
            }else{
                if (position == 0){
                    return TYPE_COMPANY;
                }else if (position > 0 && position <= departments.size()){
                    return TYPE_DEPARTMENT;
                }
            }
        }else{
            // Without departments there is no company header either; the friends title takes
            // position 0.
            if (friends.size() != 0){
                if (position == 0){
                    return TYPE_FRIEND_TITLE;
                }else if (position > 0 && position <= friends.size()){
                    return TYPE_FRIEND;
                }
            }
        }

        // 0 matches no row type, e.g. for a position past the end.
        return 0;
    }
}

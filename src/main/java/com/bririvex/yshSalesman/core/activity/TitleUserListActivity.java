/*
 * Lists a fixed set of users handed over through the intent, with a side letter bar and a name
 * search. start puts a title and a serializable list into the extras. initViews finishes with a
 * toast when either is missing, sorts the list, wires the views and shows it. filterUsers, driven
 * by the text watcher and editor listener given this activity, toggles the search state or filters
 * by literal name match. onLetterChanged scrolls to a letter's first user, and an item click opens
 * that user's details.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bririvex.yshSalesman.adapter.UserListAdapter;
import com.bririvex.yshSalesman.adapter.base.OnItemClickListener;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.comm.widget.SideBarView;
import com.bririvex.yshSalesman.core.activity.mine.UserDetailsActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.bean.UserBean;
import com.netease.nim.uikit.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 显示一组人员
 */
public class TitleUserListActivity extends BaseActivity implements OnItemClickListener<UserBean>, SideBarView.OnLetterChangeListener {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SideBarView sideBar;
    private EditText searchEdit;
    UserListAdapter adapter;
    TextView emptyView;
    TextView letterHint;

    /**
     * Set when filterUsers enters search, and cleared by its next call while set.
     */
    private boolean isSearching;

    /**
     * The full sorted list from the intent; filtering builds new lists and only reads this one.
     */
    private List<UserBean> userList;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_user_list;
    }

    @Override
    protected String getTitleText() {
        return "我的客户";
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initViews() {
        Bundle b = getIntent().getExtras();
        // No extras or no list means there is nothing to show, so the screen closes at once and
        // the return skips the view setup.
        if(b == null){
            ToastUtils.newInstance().showToast(activity, "获取人员失败");
            finish();
            return;
        }else{
            setTitleText(b.getString("title"));
            userList = (List<UserBean>)b.getSerializable("list");
            if(userList == null){
                ToastUtils.newInstance().showToast(activity,"获取人员失败");
                finish();
                return;
            }

            //在此进行排序
            Collections.sort(userList, new UserBeanComparator(this));
        }

        searchEdit = findViewById(R.id.edt_search);
        refreshLayout = findViewById(R.id.swipe);
        recyclerView = findViewById(R.id.lv_list);
        emptyView = findViewById(R.id.empty);
        letterHint = findViewById(R.id.tv_letter_hint);
        sideBar = findViewById(R.id.side_bar_view);
        // The letter hint stays hidden until the side bar reports a touched letter.
        letterHint.setVisibility(View.GONE);
        searchEdit.setHint("请输入姓名");

        // Rounded 4 dp corners on a translucent dark fill form the hint's background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setUseLevel(false);
        drawable.setCornerRadius(DisplayUtils.dp2px(activity, 4));
        drawable.setColor(Color.parseColor("#80333333"));
        letterHint.setBackground(drawable);

        refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_fall_down);
        recyclerView.setLayoutAnimation(controller);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new UserListAdapter();
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is disabled, since the users come only from the intent.
        refreshLayout.setEnabled(false);

        sideBar.setOnCurrentLetterListener(this);

        adapter.setItemClickListener(this);

        recyclerView.addOnScrollListener(new TitleUserListScrollListener(this));
        emptyView.setVisibility(View.GONE);

        searchEdit.addTextChangedListener(new TitleUserListTextWatcher(this));
        searchEdit.setOnEditorActionListener(new TitleUserListEditorActionListener(this));

        // The adapter starts with the full sorted list.
        adapter.setUsers(userList);
    }

    final void filterUsers(){
        // With the flag set, the call only clears the keyword and the flag, and the shown list
        // stays as it is.
        if(isSearching){
            adapter.setSearchKeyword(null);
            isSearching = false;
        }else{
            //搜索
            if(adapter.getViewType() != 10066329){
                if(userList != null && userList.size() != 0){
                    isSearching = true;
                    searchEdit.setText(null);
                    adapter.setSearchKeyword(null);
                    adapter.setUsers(userList);
                }else{
                    toast.showToastRed("请等待数据加载完毕再试");
                }
            }else{
                String s = searchEdit.getText().toString();
                // Empty text restores the full list with no keyword.
                if(TextUtils.isEmpty(s)){
                    adapter.setSearchKeyword(null);
                    adapter.setUsers(userList);
                }else{
                    List<UserBean> users = new ArrayList<>();
                    // 按字面文本匹配，避免输入的特殊字符被当作正则
                    Pattern pattern = Pattern.compile(Pattern.quote(s));
                    // find matches the text anywhere in the name, case-sensitively: typing "an"
                    // keeps "Diana" but not "Ann".
                    for(int i = 0; i < userList.size(); i++){
                        Matcher matcher = pattern.matcher(userList.get(i).getUserName());
                        if(matcher.find()){
                            users.add(userList.get(i));
                        }
                    }
                    adapter.setSearchKeyword(s);
                    adapter.setUsers(users);
                }
            }
        }
    }

    @Override
    public void onLetterChanged(String letter) {
        letterHint.setText(letter);
        letterHint.setVisibility(View.VISIBLE);

        // Jumping happens only in view type 10066329; otherwise the letter is just shown.
        if(adapter.getViewType() == 10066329){
            //定位到指定位置
            boolean exist = false;
            int targetPosition = 0;
            // Scans the adapter's current list, filtered or not, for the first user whose sort
            // letters equal the letter exactly; with no match the list stays where it is.
            for(int i = 0; i < adapter.getUsers().size(); i++){
                if(TextUtils.equals(adapter.getUsers().get(i).getSortLetters(), letter)){
                    exist = true;
                    targetPosition = i;
                    break;
                }
            }

            if(exist){
                LinearLayoutManager llm = (LinearLayoutManager)recyclerView.getLayoutManager();
                // Offset 0 puts the match at the top of the list, not merely somewhere on screen.
                llm.scrollToPositionWithOffset(targetPosition, 0);
            }
        }
    }

    @Override
    public void onTouchUp() {
        // Releasing the side bar hides the hint again.
        letterHint.setVisibility(View.GONE);
    }

    public static void start(Activity activity,  String title,  List<UserBean> userList) {
        Intent intent = new Intent(activity, TitleUserListActivity.class);
        Bundle b = new Bundle();
        b.putString("title", title);
        // The cast needs a Serializable list such as ArrayList; any other List fails here with a
        // ClassCastException.
        b.putSerializable("list", (Serializable)userList);
        intent.putExtras(b);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_enter, R.anim.right_exit);
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void onItemClick(View view, int position, UserBean item) {
        //跳转到用户详情
        UserDetailsActivity.start(activity, item.getUserId(), 2);
    }
}

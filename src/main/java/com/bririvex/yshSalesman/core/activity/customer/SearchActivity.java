/*
 * Search screen that reads a search type from the launching intent, sets the input hint to match
 * it, and on submit opens the matching list screen with the trimmed keyword. start() is the entry
 * point and stores the type under the extra "type", which initViews reads back before the hint is
 * chosen. Types 1, 2 and 3 route to the customer order, my customer and return examine screens.
 * Any other type leaves the hint unset, and submitting opens nothing.
 */
package com.bririvex.yshSalesman.core.activity.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.core.activity.customerorder.ReturnExamineActivity;
import com.bririvex.yshSalesman.core.activity.workTable.CustomerOrderActivity;
import com.bririvex.yshSalesman.core.activity.workTable.MyCustomerActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;

public class SearchActivity extends BaseActivity {

    View statusBarView;
    ImageView backButton;
    EditText searchInput;
    TextView searchButton;

    /**
     * Set from the "type" extra in initViews; the same value selects both the input hint and the
     * destination screen.
     */
    private Integer searchType;
    /**
     * Holds the last non-empty trimmed query, stored just before openTargetActivity reads it.
     */
    private String keyword;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    /**
     * Sizes the placeholder view to the status bar height, so content sits below the transparent
     * status bar this screen requests. The cast requires the view's parent to be a LinearLayout.
     */
    private void applyStatusBarHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = DisplayUtils.getStatusBarHeight(activity);
        statusBarView.setLayoutParams(params);
    }

    /**
     * Each target receives the keyword and true; the order screen also receives 0. An unmatched
     * type opens nothing.
     */
    private void openTargetActivity() {
        switch (searchType){
            case 1:
                CustomerOrderActivity.start(SearchActivity.this,keyword,true,0);
                break;
            case 2:
                MyCustomerActivity.start(SearchActivity.this,keyword,true);
                break;
            case 3:
                ReturnExamineActivity.start(this,keyword,true);
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    public static void start(Activity activity,Integer searchType){
        Intent intent=new Intent(activity,SearchActivity.class);
        intent.putExtra("type",searchType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
    }

    @Override
    public void onClick(View v) {
        int vId=v.getId();
        switch (vId){
            case R.id.title_back://返回
                finish();
                break;
            case R.id.search_sure://查询
                // Trimming first means input made only of spaces counts as empty and shows a
                // prompt instead of searching. For example, "  abc " searches for "abc".
                String keyword=searchInput.getText().toString().trim();
                if(!TextUtils.isEmpty(keyword)){
                    this.keyword=keyword;
                    openTargetActivity();
                }else {
                    ToastUtils.newInstance().showToast(this,"请输入搜索内容");
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        statusBarView=findViewById(R.id.view_status_bar);
        backButton=(ImageView)findViewById(R.id.title_back);
        searchInput=(EditText)findViewById(R.id.search_input);
        searchButton=(TextView)findViewById(R.id.search_sure);

        Bundle bundle=getIntent().getExtras();
        // getInt returns 0 when the extra is missing, and 0 matches none of the cases below.
        searchType=bundle.getInt("type");

        applyStatusBarHeight();

        SpannableString searchCustomer = new SpannableString("\u8bf7\u8f93\u5165\u5ba2\u6237\u540d\u79f0");
        SpannableString searchCustomerAndGoods = new SpannableString("\u8bf7\u8f93\u5165\u5ba2\u6237\u540d\u79f0\u6216\u5546\u54c1\u540d\u79f0");

        // Types 1 and 3 share one hint; type 2 uses the other.
        switch (searchType){
            case 1:
                searchInput.setHint(searchCustomerAndGoods);
                break;
            case 2:
                searchInput.setHint(searchCustomer);
                break;
            case 3:
                searchInput.setHint(searchCustomerAndGoods);
                break;
        }

        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }
}

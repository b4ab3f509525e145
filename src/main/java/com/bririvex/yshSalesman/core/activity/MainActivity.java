/*
 * Runs the app's main screen: four tab fragments (home, workbench, messages, mine) are handed to a
 * MainTabContentLayout, and NimUIKit session callbacks are installed for a logged-in user.
 * initViews also registers the user id as a JPush alias and, when the launching intent carries a
 * "pushInfo" bundle, opens a screen chosen by its push type. The back key needs two presses within
 * two seconds and then moves the task to the background instead of finishing the activity.
 */
package com.bririvex.yshSalesman.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.jpush.android.api.JPushInterface;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.widget.SimpleMenuView;
import com.bririvex.yshSalesman.comm.widget.mainTab.mainTabView.MainTabContentLayout;
import com.bririvex.yshSalesman.comm.widget.tabfragment.TabEntry;
import com.bririvex.yshSalesman.comm.widget.tabfragment.TabEntry.TabInfo;
import com.bririvex.yshSalesman.core.activity.customer.CustomerExamineActivity;
import com.bririvex.yshSalesman.core.activity.customerorder.ReturnExamineActivity;
import com.bririvex.yshSalesman.core.base.BaseActivity;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.contacts.list.ContactsFragment;
import com.bririvex.yshSalesman.contacts.list.HomeFragment;
import com.bririvex.yshSalesman.contacts.list.MineFragment;
import com.bririvex.yshSalesman.contacts.list.WorkTableFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * Assigned from the layout in initViews, so it is null until that runs.
     */
    public SimpleMenuView menuView;

    /**
     * Time of the last back press that showed the hint. Starting at 0 means the first press always
     * shows the toast, because the current time minus 0 is far above 2000 ms.
     */
    private long lastBackPressTime = 0L;
    /**
     * Filled in initViews in the order home, workbench, messages, mine, then handed to the tab
     * layout as one list.
     */
    private ArrayList<TabEntry> tabs = new ArrayList<TabEntry>();
    /**
     * Bundle read from the "pushInfo" extra. It is null when the activity was started without one.
     */
    private Bundle pushBundle;

    /**
     * Gives login info only when SystemConstants reports a logged-in user and null otherwise, so
     * the caller can skip IM setup with one null check.
     */
    private LoginInfo getLoginInfoOrNull() {
        LoginInfo loginInfo = null;

        if (SystemConstants.isLogin()) {
            loginInfo = SystemConstants.getLoginInfo();
        }

        return loginInfo;
    }

    /**
     * Tells NimUIKit which account is logged in and installs five callbacks, each holding this
     * activity. Nothing is installed when no user is logged in.
     */
    private void initNimUIKit() {
        LoginInfo loginInfo = getLoginInfoOrNull();
        if (loginInfo != null) {
            NimUIKit.loginSuccess(loginInfo.getAccount());
            NimUIKit.setMsgForwardFilter(new MainForwardFilter(this));
            NimUIKit.setMsgRevokeFilter(new MainRevokeFilter(this));
            NimUIKit.setSessionListener(new MainSessionEventListener(this));
            NimUIKit.setRightActionClickListener(new MainRightActionListener(this));
            NimUIKit.setP2PSessionStartListener(new MainActivityP2PSessionListener(this));
        }

    }

    /**
     * TextUtils.equals accepts null, so a missing or unknown push type opens nothing. "register"
     * opens customer review, and "applyReturnd" opens return review with an empty string and
     * false.
     */
    private void handlePushType(String pushType) {
        if (TextUtils.equals(pushType, "register")) {
            CustomerExamineActivity.start(this);
        } else if (TextUtils.equals(pushType, "applyReturnd")) {
            ReturnExamineActivity.start(this, "", false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with lastBackPressTime 10000, a press at 13000 gives 3000 > 2000, so the toast
        // shows and 13000 is stored. A press at 14500 gives 1500, so the task moves back. A gap of
        // exactly 2000 ms also counts as the second press.
        if (currentTimeMillis - lastBackPressTime > 2 * 1000) {
            toast.showToastWhite("再按一次返回键将退至后台!");
            lastBackPressTime = currentTimeMillis;
        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected void initViews() {
        // Gives the menu control a white oval background built in code.
        FrameLayout menuControl = (FrameLayout) findViewById(R.id.menuControl);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setUseLevel(false);
        drawable.setShape(GradientDrawable.OVAL);
        menuControl.setBackground(drawable);
        setSwipeBackVisible(false);
        menuView = (SimpleMenuView) findViewById(R.id.menuView);
        MainTabContentLayout stickyNavLayout = (MainTabContentLayout) findViewById(R.id.stickyNavLayout);
        // The fragment manager is set before the tab list is passed in below.
        stickyNavLayout.setFragmentManager(getSupportFragmentManager());
        tabs.add(new TabEntry(
                new HomeFragment(),
                new TabInfo(
                        "首页",
                        R.drawable.selector_tab_product_icon,
                        R.drawable.tab_product_iv_selected
                )
        ));

        tabs.add(new TabEntry(
                new WorkTableFragment(),
                new TabInfo(
                        "工作台",
                        R.drawable.selector_operational_todo_icon,
                        R.drawable.tab_todo_iv_selected
                )
        ));

        String userCompanyName = SystemConstants.getUserInfo().getCompanyName();
        if (userCompanyName != null && userCompanyName.length() > 4) {
        	userCompanyName = userCompanyName.substring(0, 4);
        }
        TextUtils.isEmpty(userCompanyName);

        tabs.add(new TabEntry(
                new ContactsFragment(),
                new TabInfo(
                        "消息",
                        R.drawable.selector_message_icon,
                        R.drawable.ic_home_message_unselected
                )
        ));

        tabs.add(new TabEntry(
                new MineFragment(),
                new TabInfo(
                        "我的",
                        R.drawable.selector_mine_icon,
                        R.drawable.tab_company_iv_selected
                )
        ));

        // Hands over all four entries at once, after the list is complete.
        stickyNavLayout.setMainTabCellArrayList(tabs);
        initNimUIKit();

        // The alias is registered only for a non-empty user id, with 1 as the sequence number.
        String userId = SystemConstants.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            JPushInterface.setAlias(getApplicationContext(), 1, userId);
        }
        // Push dispatch runs last, after the tabs and IM setup are in place.
        pushBundle = getIntent().getBundleExtra("pushInfo");
        if (pushBundle != null) {
            handlePushType(pushBundle.getString("pushType"));
        }

    }

    /**
     * The bundle, which may be null, is stored under "pushInfo", the key initViews reads back.
     */
    public static void start(Activity targetActivity, Bundle bundle) {
        Intent intent = new Intent(targetActivity, MainActivity.class);

        intent.putExtra("pushInfo", bundle);
        targetActivity.startActivity(intent);
        targetActivity.overridePendingTransition(R.anim.silent_anim, R.anim.push_b2t_out);
    }

	@Override
	protected void onDataReceived(String response, int requestCode) {
		super.onDataReceived(response, requestCode);
	}

	@Override
	protected void handleRequestError(String message, Integer code,
			int requestCode) {
		super.handleRequestError(message, code, requestCode);
	}

    @Override
    public void onClick(View v) {

    }
}

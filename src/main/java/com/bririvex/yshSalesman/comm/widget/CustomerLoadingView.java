/*
 * An overlay that inflates one layout holding five panels (loading, cart empty, empty, no network
 * and error) and shows one of them according to a State value. showState records the state and
 * sets the visibilities. For done it hides the whole view; for any other state it shows the view
 * with only that state's panel. All clicks arrive at one onClick: a tap on the action text calls
 * the cart-choose listener, and a tap on the view itself calls the retry listener, whatever state
 * is on screen. Every constructor calls initViews, so the panel lookups are finished before
 * showState can run.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;

/**
 * Description:　加载中，错误点击重试，数据为空
 */
public class CustomerLoadingView extends FrameLayout implements View.OnClickListener{
    /**
     * Both listeners are optional; onClick skips a null one without error.
     */
    private RetryListener retryListener;
    private CartChooseListener cartChooseListener;

    /**
     * done is the only state that hides the whole view; empty and cartempty use different panels.
     */
    public enum State{loading, error, done, empty,nonetwork,cartempty}
    /**
     * Null until setState or showState is first called.
     */
    private State state;
    private RelativeLayout loadingLayout;
    private RelativeLayout emptyLayout;
    private RelativeLayout cartEmptyLayout;
    private ImageView cartEmptyIcon;
    private TextView cartEmptyText;
    private TextView actionText;
    private RelativeLayout noNetworkLayout;
    private RelativeLayout errorLayout;
    private ImageView emptyIcon;
    private TextView emptyText;
    private ImageView noNetworkIcon;
    private TextView noNetworkText;
    private ImageView errorIcon;
    private TextView errorText;

    public CustomerLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates with this FrameLayout as the root, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_customer_loading_view, this);
        loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading);
        cartEmptyLayout = (RelativeLayout) findViewById(R.id.layout_cartempty);
        cartEmptyIcon = (ImageView) findViewById(R.id.iv_cartempty);
        cartEmptyText = (TextView) findViewById(R.id.tv_emptytext);
        actionText = (TextView) findViewById(R.id.tv_action);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        emptyIcon = (ImageView) findViewById(R.id.iv_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        noNetworkLayout = (RelativeLayout) findViewById(R.id.layout_nonetwork);
        noNetworkIcon = (ImageView) findViewById(R.id.iv_nonetwork);
        noNetworkText = (TextView) findViewById(R.id.tv_nonetwork);
        errorLayout = (RelativeLayout) findViewById(R.id.layout_error);
        errorIcon = (ImageView) findViewById(R.id.iv_error);
        errorText = (TextView) findViewById(R.id.tv_error);
        // Registering the root means a tap anywhere on the overlay outside the action text is
        // handled as a retry.
        setOnClickListener(CustomerLoadingView.this);
        actionText.setOnClickListener(CustomerLoadingView.this);
    }

    public State getState() {
        return state;
    }

    @Override
    public void onClick(View view) {
        // Of the two views that use this listener, only the action text carries tv_action, so
        // every other click falls through to retry.
        if(view.getId() == R.id.tv_action){
            if(cartChooseListener != null){
                cartChooseListener.onCartChoose();
            }
        }else{
            if(retryListener != null){
                retryListener.onRetry();
            }
        }
    }

    public void setOnCartChooseListener(CartChooseListener cartChooseListener) {
        this.cartChooseListener = cartChooseListener;
    }

    public void setOnRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Only records the state; no visibility changes. Use showState to update the panels.
     */
    public void setState(State state) {
        this.state = state;
    }

    public CustomerLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomerLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CustomerLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * state must not be null, because switching on null throws NullPointerException after setState
     * has already stored it. Each visible case sets all five panels explicitly, so going from
     * loading to error hides the loading panel and shows the error panel whatever was shown
     * before.
     */
    public void showState(State state) {
        setState(state);
        switch (state) {
            case loading:
                setVisibility(VISIBLE);
                loadingLayout.setVisibility(VISIBLE);
                cartEmptyLayout.setVisibility(GONE);
                emptyLayout.setVisibility(GONE);
                noNetworkLayout.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                break;
            case cartempty://购物车为空
                setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
                cartEmptyLayout.setVisibility(VISIBLE);
                emptyLayout.setVisibility(GONE);
                noNetworkLayout.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                break;
            case empty:
                setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
                cartEmptyLayout.setVisibility(GONE);
                emptyLayout.setVisibility(VISIBLE);
                noNetworkLayout.setVisibility(GONE);
                errorLayout.setVisibility(GONE);
                break;
            case nonetwork:
                setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
                cartEmptyLayout.setVisibility(GONE);
                emptyLayout.setVisibility(GONE);
                noNetworkLayout.setVisibility(VISIBLE);
                errorLayout.setVisibility(GONE);
                break;
            case error:
                setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
                cartEmptyLayout.setVisibility(GONE);
                emptyLayout.setVisibility(GONE);
                noNetworkLayout.setVisibility(GONE);
                errorLayout.setVisibility(VISIBLE);
                break;
            // Hides only the root and leaves the panel visibilities as they were; the next
            // non-done state resets all five.
            case done:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * 重试加载
     */
    public interface RetryListener {
        /**
         * Called on each tap of the root view while this listener is set, including during
         * loading.
         */
        void onRetry();
    }
    /**
     * 去购物车页面
     */
    public interface CartChooseListener{
        /**
         * Called when the action text is tapped.
         */
        void onCartChoose();
    }
}

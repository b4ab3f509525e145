/*
 * Frame layout that inflates loadingview_lay into itself and keeps the icon, text and layout of
 * three groups found by id. A click anywhere on the view reaches onClick, which forwards it to the
 * retry listener if one is set. The State value and cart listener are only stored and returned;
 * setState changes no child view.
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

public class NewLoadingView extends FrameLayout implements View.OnClickListener {
    private ImageView primaryIcon;
    private TextView primaryText;
    private RelativeLayout primaryLayout;

    private ImageView secondaryIcon;
    private TextView secondaryText;
    private RelativeLayout secondaryLayout;

    private ImageView tertiaryIcon;
    private TextView tertiaryText;
    private RelativeLayout tertiaryLayout;

    public NewLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public NewLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children to this view, which the
        // findViewById calls below then search.
        LayoutInflater.from(context).inflate(R.layout.loadingview_lay, this);
        primaryLayout = (RelativeLayout) findViewById(R.id.LoadingView_PrimaryLayout);
        primaryIcon = (ImageView) findViewById(R.id.LoadingView_PrimaryIcon);
        primaryText = (TextView) findViewById(R.id.LoadingView_PrimaryText);

        secondaryLayout = (RelativeLayout) findViewById(R.id.LoadingView_SecondaryLayout);
        secondaryIcon = (ImageView) findViewById(R.id.LoadingView_SecondaryIcon);
        secondaryText = (TextView) findViewById(R.id.LoadingView_SecondaryText);

        tertiaryLayout = (RelativeLayout) findViewById(R.id.LoadingView_TertiaryLayout);
        tertiaryIcon = (ImageView) findViewById(R.id.LoadingView_TertiaryIcon);
        tertiaryText = (TextView) findViewById(R.id.LoadingView_TertiaryText);

        // Every constructor reaches this through initView, so the whole view is the retry target;
        // with no retry listener a click does nothing.
        setOnClickListener(this);
    }


    /**
     * None of these values is mapped to an icon or text in this class.
     */
    public enum State {error, done, empty, nonetwork}

    private State state;

    public State getState() {
        return state;
    }

    @Override
    public void onClick(View v) {
        if (retryListener != null) retryListener.onRetry();
    }


    private CartChooseListener cartChooseListener;

    public interface CartChooseListener {
    }


    private RetryListener retryListener;

    public interface RetryListener {
        void onRetry();
    }

    public void setOnCartChooseListener(CartChooseListener listener) {
        this.cartChooseListener = listener;
    }

    public void setOnRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setState(State state) {
        this.state = state;
    }

}

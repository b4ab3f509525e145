/*
 * A pop-up menu with two items, inflated from simple_menu_view, with a translucent white
 * background layer and an icon and label for each item. show makes it visible and starts a 150 ms
 * background fade; dismiss runs animateOut. animateIn and fadeOutBackground are package-private
 * and final, and the animations attach SendSmsListener, DelayedTask, SaveDraftListener and
 * DepartmentItemListener, each built with this view. menuType chooses which icon and label pair
 * animates: 1 picks the second item, 2 the first. busy and exiting block dismiss.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;

/**
 * 这个View依赖xml的布局，是一个仅有2个选项的菜单弹出式布局，
 * 如果只需要列表少量数据，可使用这个控件，如果列表有很多数据，请使用SelectorTopView
 */
public class SimpleMenuView extends FrameLayout implements View.OnClickListener{

    private ImageView background,icon1,icon2;
    private TextView label1,label2;

    FrameLayout maskView;
    private LinearLayout topLayout,item1Layout,item2Layout;
    /**
     * show sets this to 1 and dismiss sets it to 2; any other value makes animateIn and animateOut
     * find no pair.
     */
    int menuType=1;
    /**
     * busy is set when the background fade starts; exiting is set when animateOut starts. dismiss
     * is ignored while either one is true.
     */
    boolean busy;
    boolean exiting;
    OnItemClickListener itemClickListener;

    public SimpleMenuView(Context context) {
        this(context,null);
    }

    public SimpleMenuView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SimpleMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public SimpleMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView(){
        View layout=LayoutInflater.from(getContext()).inflate(R.layout.simple_menu_view,this);
        background=layout.findViewById(R.id.background);
        topLayout=layout.findViewById(R.id.top_layout);
        maskView=layout.findViewById(R.id.maskView);
        item1Layout=layout.findViewById(R.id.item_1_layout);
        item2Layout=layout.findViewById(R.id.item_2_layout);
        icon1=layout.findViewById(R.id.icon_1);
        icon2=layout.findViewById(R.id.icon_2);
        label1=layout.findViewById(R.id.label_1);
        label2=layout.findViewById(R.id.label_2);

        // The icons are hidden and the labels fully transparent so the first opening starts from
        // empty rows; show repeats these resets for each later opening.
        icon1.setVisibility(INVISIBLE);
        icon2.setVisibility(INVISIBLE);
        label1.setAlpha(0f);
        label2.setAlpha(0f);

        // topLayout gets a click listener so it takes taps, but onClick has no branch for it, so a
        // tap there does nothing.
        topLayout.setOnClickListener(this);
        maskView.setOnClickListener(this);
        item1Layout.setOnClickListener(this);
        item2Layout.setOnClickListener(this);

        background.setBackgroundColor(Color.parseColor("#B0ffffff"));
        setVisibility(GONE);
    }

    public void show(){
        menuType=1;
        icon1.setVisibility(INVISIBLE);
        icon2.setVisibility(INVISIBLE);
        label1.setAlpha(0f);
        label2.setAlpha(0f);
        setVisibility(VISIBLE);
        fadeInBackground();
    }

    public void dismiss(){
        // While the fade-in or an exit is running, repeated taps start no overlapping animations.
        if(busy || exiting) return;
        menuType=2;
        animateOut();
    }

    private void fadeInBackground(){
        // busy is set before the fade starts; within these methods only animateIn's no-pair path
        // clears it.
        busy=true;
        ObjectAnimator oa = ObjectAnimator.ofFloat(background,"alpha",0f,1f);
        oa.setDuration(150);
        oa.setInterpolator(new DecelerateInterpolator());
        oa.addListener(new SendSmsListener(this));
        oa.start();
    }

    final void animateIn(){
        AnimatorSet ai = new AnimatorSet();
        ImageView view=null;
        TextView text=null;
        // After show, menuType 1 brings in icon2 and label2; type 2 uses icon1 and label1. Any
        // other value leaves view null.
        switch (menuType){
            case 1:
                view=icon2;
                text=label2;
                view.setVisibility(VISIBLE);
                break;
            case 2:
                view=icon1;
                text=label1;
                view.setVisibility(VISIBLE);
                break;
        }
        if(view==null) {
            busy=false;
            return;
        }
        // The icon scales up from 0 on both axes while its label fades in, all together over 150
        // ms.
        ObjectAnimator oa0 = ObjectAnimator.ofFloat(text,"alpha",0f,1f);
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view,"scaleX",0,1f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view,"scaleY",0,1f);

        ai.setDuration(150);
        ai.setInterpolator(new DecelerateInterpolator());
        ai.addListener(new DelayedTask(this));
        ai.play(oa1).with(oa2).with(oa0);
        ai.start();
    }

    final void animateOut(){
        // exiting is set before the type check, so dismiss stays blocked even when no pair matches
        // and no animation runs.
        exiting=true;
        AnimatorSet ai = new AnimatorSet();
        ImageView view=null;
        TextView text=null;
        switch (menuType){
            case 1:
                view=icon2;
                text=label2;
                break;
            case 2:
                view=icon1;
                text=label1;
                break;
        }
        if(view==null) return;
        ObjectAnimator oa0 = ObjectAnimator.ofFloat(text,"alpha",1f,0);
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view,"scaleX",1f,0);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view,"scaleY",1f,0);

        // The exit takes 100 ms, shorter than the 150 ms entry; icon scale and label alpha both go
        // to 0.
        ai.setDuration(100);
        ai.setInterpolator(new DecelerateInterpolator());
        ai.addListener(new SaveDraftListener(this));
        ai.play(oa1).with(oa2).with(oa0);
        ai.start();

    }

    final void fadeOutBackground(){
        // This reverses fadeInBackground over the same 150 ms. DepartmentItemListener is attached
        // with this view.
        ObjectAnimator oa = ObjectAnimator.ofFloat(background,"alpha",1,0f);
        oa.setDuration(150);
        oa.setInterpolator(new DecelerateInterpolator());
        oa.addListener(new DepartmentItemListener(this));
        oa.start();
    }

    @Override
    public void onClick(View v) {
        // A tap on the mask dismisses. An item tap reports position 1 or 2 and then dismisses, but
        // only if a listener is set; with no listener, item taps do nothing.
        if(v==maskView){
            dismiss();
        }else if(v==item1Layout){
            if(itemClickListener!=null) {
                itemClickListener.onItemClick(item1Layout, 1);
                dismiss();
            }
        }else if(v==item2Layout){
            if(itemClickListener!=null) {
                itemClickListener.onItemClick(item2Layout, 2);
                dismiss();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
        void onCancel(View view);
    }
}

/*
 * Draws an edge-swipe indicator from the current touch point: a filled bulge from the left edge
 * and a chevron stroked inside it. The bulge depth is 0.4 × touch x, capped at triggerDistance.
 * ACTION_MOVE stores the touch point and redraws. ACTION_UP and ACTION_CANCEL call settle, which
 * animates from touchX to 0 over 250 ms and tells SwipeBackEndListener whether the pull reached
 * triggerDistance.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.netease.nim.uikit.R;

public class SwipeBackView extends View {

    /**
     * bodyPoints holds three x,y anchors (top on the edge, tip, bottom on the edge); controlPoints
     * holds two control points for each of the two cubic curves.
     */
    private float[] bodyPoints=new float[6];
    private float[] controlPoints=new float[8];
    private Path bodyPath,headPath;
    private Paint arrowPaint,strokePaint;

    private float arrowLength,triggerDistance,edgeWidth;
    private int strokeColor,arrowColor;

    float touchX;
    private float touchY;

    public SwipeBackView(Context context) {
        this(context,null);
    }

    public SwipeBackView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwipeBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        arrowPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(DisplayUtils.dp2px(getContext(),2));
        bodyPath=new Path();
        headPath=new Path();
        // The 16 dp edge zone that starts a swipe, the 192 dp height of the bulge, and the 24 dp
        // depth at which the bulge stops growing and a swipe counts.
        edgeWidth=DisplayUtils.dp2px(getContext(),16);
        arrowLength=DisplayUtils.dp2px(getContext(),192);
        triggerDistance=DisplayUtils.dp2px(getContext(),24);

        arrowColor= ContextCompat.getColor(getContext(),R.color.colorTextPrimary);
        strokeColor= ContextCompat.getColor(getContext(),R.color.colorWhite);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The pull is damped and capped: a touch at 40 dp gives 16 dp of depth, and one at 80 dp
        // gives 32 dp, capped to 24.
        float dx = touchX*0.4f;
        float dy = this.touchY;
        if(dx>triggerDistance) dx=triggerDistance;

        arrowPaint.setColor(arrowColor);
        // Opacity grows with depth up to 200 of 255; at 12 dp of a 24 dp trigger it is 100.
        arrowPaint.setAlpha((int) ((dx/triggerDistance)*200));
        strokePaint.setColor(strokeColor);
        strokePaint.setAlpha((int) ((dx/triggerDistance)*200));

        bodyPath.reset();
        headPath.reset();
        bodyPoints[0]=0;
        // The bulge spans arrowLength, centred on the touch y, so it reaches 96 dp above and below
        // the finger.
        bodyPoints[1]=dy - arrowLength / 2;
        bodyPoints[2]=dx;
        bodyPoints[3]=dy;
        bodyPoints[4]=0;
        bodyPoints[5]=dy + arrowLength / 2;

        controlPoints[0] = 0;
        // The control points sit triggerDistance in from the edge ends and 2×triggerDistance from
        // the tip, which rounds both curves.
        controlPoints[1] = dy - arrowLength / 2 + triggerDistance;
        controlPoints[2] = dx;
        controlPoints[3] = dy - triggerDistance * 2;
        controlPoints[4] = dx;
        controlPoints[5] = dy + triggerDistance * 2;
        controlPoints[6] = 0;
        controlPoints[7] = dy + arrowLength / 2 - triggerDistance;


        bodyPath.moveTo(bodyPoints[0],bodyPoints[1]);
        bodyPath.cubicTo(controlPoints[0],controlPoints[1],controlPoints[2],controlPoints[3],bodyPoints[2],bodyPoints[3]);
        bodyPath.cubicTo(controlPoints[4],controlPoints[5],controlPoints[6],controlPoints[7],bodyPoints[4],bodyPoints[5]);
        bodyPath.close();

        // Up to half the trigger depth, the chevron grows with dx. Past that it keeps its size and
        // moves right at half the extra depth. With a trigger of 24 and dx=18, animatorDx is 3, so
        // its points sit at x=11 and x=7, with y ±6.
        if(dx<=triggerDistance/2){
            headPath.moveTo(dx*2/3,dy-dx/2);
            headPath.lineTo(dx/3,dy);
            headPath.lineTo(dx*2/3,dy+dx/2);
        } else {
            float animatorDx = (dx - triggerDistance / 2)/2;
            headPath.moveTo(triggerDistance/2*2/3+animatorDx, dy - triggerDistance / 4);
            headPath.lineTo(triggerDistance / 2 / 3 + animatorDx, dy);
            headPath.lineTo(triggerDistance/2*2/3 + animatorDx, dy + triggerDistance / 4);
        }
        canvas.drawPath(bodyPath,arrowPaint);
        canvas.drawPath(headPath,strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                // A down inside the edge zone returns true so the rest of the gesture is delivered
                // here. Other downs go to super, which for a non-clickable View returns false, so
                // later moves are not delivered.
                if(event.getX()<edgeWidth) return true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only moves update the stored touch; a down does not, so touchX keeps its last
                // value until the first move.
                touchX=event.getX();
                touchY=event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            case MotionEvent.ACTION_UP:
                settle();
        }
        return super.onTouchEvent(event);
    }

    private void settle(){
        // The finish decision uses the same 0.4 damping: with a 24 dp trigger, the touch must
        // reach 60 dp.
        boolean finish=touchX*0.4f>=triggerDistance;
        // The animation runs from the current touchX to 0, and each value goes to
        // SwipeBackProgressListener built with this view.
        ValueAnimator va = ValueAnimator.ofFloat(touchX,0);
        va.setDuration(250);
        va.setInterpolator(new LinearInterpolator());
        va.addUpdateListener(new SwipeBackProgressListener(this));
        va.addListener(new SwipeBackEndListener(this,finish));
        va.start();
    }

    OnSwipeFinishListener onFinishListener;
    public interface OnSwipeFinishListener{
        public void onFinish();
    }
    public void setOnSwipeToFinishListener(OnSwipeFinishListener onFinishListener){
        this.onFinishListener=onFinishListener;
    }


}

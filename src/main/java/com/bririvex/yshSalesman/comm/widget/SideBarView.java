/*
 * Draws a vertical column of index letters and turns a drag along it into the letter under the
 * finger. The list defaults to A–Z; setLetter replaces it and asks for a new layout and redraw.
 * Each letter gets an equal slice of the view's height. A move reports the letter for the touch's
 * share of the height, and a release reports onTouchUp. Letters are drawn in upper case unless
 * uppercase is false.
 */
package com.bririvex.yshSalesman.comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SideBarView extends View {

    private String[] letters={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    private Paint paint;
    private int cellHeight;
    private int textX;
    private int letterPadding=0;
    private boolean uppercase=true;
    private OnLetterChangeListener listener;
    private ArrayList<String> letterList;

    public SideBarView(Context context) {
        this(context,null);
    }

    public SideBarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list starts as a growable copy of the A–Z array.
        if(letterList==null) letterList=new ArrayList<>(Arrays.asList(letters));
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DisplayUtils.sp2px(getContext(),10));
        paint.setColor(ContextCompat.getColor(getContext(),R.color.colorTextPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every letter gets an equal share of the height, so 26 letters in 520 px give 20 px
        // cells. The list must not be empty, since its size is the divisor.
        cellHeight=getHeight()/letterList.size();
        Paint.FontMetricsInt fontMetricsInt=paint.getFontMetricsInt();
        for(int i=0;i<letterList.size();i++){
            textX=getWidth()/2-(int)paint.measureText(letterList.get(i))/2;
            // This centres the glyph in cell i: the cell middle is (i*h + (i+1)*h)/2, and
            // subtracting (top+bottom)/2 moves the baseline so the glyph box sits on that middle.
            // With i=1, h=20, top=-11 and bottom=3, (20+20+20-3+11)/2 gives a baseline of 34 in
            // the 20–40 cell.
            int baseLine= (i*cellHeight+cellHeight+i*cellHeight-fontMetricsInt.bottom-fontMetricsInt.top)/2;
            canvas.drawText(uppercase?letterList.get(i).toUpperCase():letterList.get(i).toLowerCase(),textX,baseLine,paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Only the first letter's width is measured, plus letterPadding, so the list must hold at
        // least one entry.
        float textSize = paint.measureText(letterList.get(0))+letterPadding;

        int width=0,height=0;
        // In UNSPECIFIED mode the width or height stays 0.
        if(measureWidthMode==MeasureSpec.EXACTLY) width= MeasureSpec.getSize(widthMeasureSpec);
        else if(measureWidthMode==MeasureSpec.AT_MOST) width=(int)textSize+getPaddingLeft()+getPaddingRight();

        if(measureHeightMode==MeasureSpec.EXACTLY) height= MeasureSpec.getSize(heightMeasureSpec);
        else if(measureHeightMode==MeasureSpec.AT_MOST) height=(int)textSize*letterList.size()+getPaddingBottom()+getPaddingTop();

        setMeasuredDimension(width,height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch height maps to an index by fraction: y=250 of 520 px with 26 letters gives
        // 12.5, which truncates to index 12. Only ACTION_MOVE reports a letter, so a tap without
        // movement reports none. Returning true keeps the gesture coming to this view.
        float fontPosition = event.getY()/getHeight()*(letterList.size());
        switch (event.getAction()){
            case MotionEvent.ACTION_MOVE:
                if(listener!=null){
                    // A finger below the bar gives a position of size or more and maps to the last
                    // letter; a finger above it gives a negative value and maps to 0.
                    if(fontPosition>=letterList.size()) fontPosition=letterList.size()-1;
                    else if(fontPosition<0) fontPosition=0;
                    listener.onLetterChanged(letterList.get((int)fontPosition));
                }
                break;
            case MotionEvent.ACTION_UP:
                if(listener!=null){
                    listener.onTouchUp();
                }
                break;
        }
        return true;
    }

    /**
     * The list is kept by reference. requestLayout is needed because the AT_MOST size depends on
     * the letter count.
     */
    public void setLetter(ArrayList<String> letters){
        this.letterList=letters;
        requestLayout();
        postInvalidate();
    }

    public interface OnLetterChangeListener{
        public void onTouchUp();
        public void onLetterChanged(String letter);
    }

    public void setOnCurrentLetterListener(OnLetterChangeListener listener){
        this.listener=listener;
    }

}

/*
 * Custom view that draws a bar chart of ColumnData items: a solid X axis, dashed horizontal grid
 * lines, one or two bars per fixed-width cell, and a text label under each cell.
 * setChartDataArrayList stores the list, rounds the series maxima up to axis maximums, reports
 * them to an OnCalculateMaxIntegerFinishListener and starts a one-second grow animation driven
 * through setAnimPercent. Each onDraw first draws the grid, which yields the usable bar height
 * yMax, then scales the bars against that height. setSingleTapConfirmed maps taps to cells using
 * the yMax kept from the latest draw.
 */
package com.bririvex.yshSalesman.comm.widget.columnarChartView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

/**
 * 柱状图（带坐标）
 *
 */
public class ColumnarChartView extends View {
    //单位数值显示模式
    private int unitMode = 0;
    //柱状图显示模式
    private int columnarMode = 0;
    //第一项柱子颜色
    private int coordinateStartColor;
    //第二项柱子颜色
    private int coordinateEndColor;
    //右边距
    private float rightMargin;
    //每列单元格的宽度
    private int cellWidth;
    //底部标签区域的高度
    private int bottomMargin;
    //数据源
    private ArrayList<ColumnData> dataList = new ArrayList<>();
    //柱子可绘制的最大高度
    private int yMax = 0;
    //最大刻度值
    private int maxInteger = 0;
    //最大刻度值首项
    private int firstMaxInteger = 0;
    //最大刻度值次项
    private int secondMaxInteger = 0;

    //回调最大值监听
    private OnCalculateMaxIntegerFinishListener maxIntegerListener;
    //网格行数
    private int rowCount = 6;
    //画笔
    private Paint paint;
    //柱状图动画进度
    private float animPercent;

    //点击回调
    private OnChartCellClickListener cellClickListener;

    public ColumnarChartView(Context context) {
        this(context, null);
    }

    public ColumnarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the styleable array: index 1 is the
        // first-series bar colour (default yellow), 0 the second-series colour (default blue) and
        // 2 the right margin in pixels (default 0).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.bririvex.yshSalesman.R.styleable.ColumnarChartView);
        //获取起始颜色
        coordinateStartColor = typedArray.getColor(1, Color.YELLOW);
        //获取结束颜色
        coordinateEndColor = typedArray.getColor(0, Color.BLUE);
        //获取右边距
        rightMargin = typedArray.getDimension(2, 0);
        // The TypedArray must be recycled once every value has been read, so all reads stay above
        // this call.
        typedArray.recycle();
        initPaint();
    }

    /**
     * One chart cell. The drawing and hit-test code use the accessors, not the fields.
     */
    public static class ColumnData {
        //柱状图label值
        private String label;
        //柱状图对应的高度值
        private double secondValue;
        //柱状图对应的高度值
        private double firstValue;
        //数据tag
        private String tag;

        /**
         * Arguments come in label, first, second order; label must be non-null because drawColumns
         * measures it with length().
         */
        public ColumnData(String label, double firstValue, double secondValue,String tag) {
            this.label = label;
            this.secondValue = secondValue;
            this.firstValue = firstValue;
            this.tag = tag;
        }

        public String getLabel() {
            return label;
        }

        public double getSecondValue() {
            return secondValue;
        }

        public double getFirstValue() {
            return firstValue;
        }
    }

    /**
     * 获取两项数值中的最大值
     */
    private double findMaxValue() {
        // Returns 0 for an empty list; otherwise the largest of every firstValue and secondValue,
        // seeded from the first item's firstValue, so all-negative data yields a negative maximum
        // rather than 0.
        double maxValue = 0;
        if (!dataList.isEmpty()) {
            maxValue = dataList.get(0).getFirstValue();
            for (int index = 0; index < dataList.size(); index++) {
                if (maxValue < dataList.get(index).getFirstValue()) {
                    maxValue = dataList.get(index).getFirstValue();
                }
                if (maxValue < dataList.get(index).getSecondValue()) {
                    maxValue = dataList.get(index).getSecondValue();
                }
            }
        }
        return maxValue;
    }

    /**
     * 获取第二项数值的最大值
     */
    private double findMaxSecondValue() {
        // Same scan as findMaxValue restricted to secondValue, and the next method restricts it to
        // firstValue; both give 0 for an empty list.
        double maxValue = 0;
        if (!dataList.isEmpty()) {
            maxValue = dataList.get(0).getSecondValue();
            for (int index = 0; index < dataList.size(); index++) {
                if (maxValue < dataList.get(index).getSecondValue()) {
                    maxValue = dataList.get(index).getSecondValue();
                }
            }
        }
        return maxValue;
    }

    /**
     * 获取第一项数值的最大值
     */
    private double findMaxFirstValue() {
        double maxValue = 0;
        if (!dataList.isEmpty()) {
            maxValue = dataList.get(0).getFirstValue();
            for (int index = 0; index < dataList.size(); index++) {
                if (maxValue < dataList.get(index).getFirstValue()) {
                    maxValue = dataList.get(index).getFirstValue();
                }
            }
        }
        return maxValue;
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        // Each item occupies one 64dp cell and 32dp at the bottom is reserved for labels; both
        // sizes feed measuring, drawing and tap mapping.
        cellWidth = DisplayUtils.dp2px(getContext(), 64);
        bottomMargin = DisplayUtils.dp2px(getContext(), 32);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid goes first because it computes yMax, which the bars scale against and which
        // setSingleTapConfirmed later reuses.
        yMax = drawCoordinateGrid(canvas);
        drawColumns(canvas, yMax);
    }

    /**
     * 计算控件宽度
     */
    private int computeContentWidth() {
        // At density 3 a 64dp cell is 192px: 3 items need 576px, so the screen width minus
        // rightMargin (e.g. 1080px) wins; 10 items need 1920px and the view becomes wider than the
        // screen.
        return Math.max(cellWidth * dataList.size(), DisplayUtils.getScreenWidth(getContext()) - (int) rightMargin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is ignored; width always comes from computeContentWidth, while height
        // follows the parent's spec with the suggested minimum as fallback.
        int finalWidth = computeContentWidth();
        int minimumHeight = getSuggestedMinimumHeight();
        int finalHeight = getDefaultSize(minimumHeight, heightMeasureSpec);
        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * 开始动画(柱状)
     */
    private void startAnimation() {
        // ObjectAnimator finds setAnimPercent through this property name, so renaming that setter
        // stops the animation from updating the bars.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "animPercent", 0, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    /**
     * 柱状动画属性
     */
    public void setAnimPercent(float animPercent) {
        this.animPercent = animPercent;
        // Each frame stores a progress from 0 to 1 and schedules a redraw; bar heights are
        // multiplied by it, so at 0.5 a bar is half its final height.
        postInvalidate();
    }

    /**
     * ColumnarChartView
     * 1、增加数据
     * 2、计算最大刻度值并通过回调通知
     */
    public void setChartDataArrayList(ArrayList<ColumnData> list) {
        if (list != null) {
            // The list is kept by reference; later changes to it appear on the next draw, but the
            // axis maxima below are not recomputed for them.
            dataList = list;
            // Width depends on the item count, so a new layout pass is requested.
            requestLayout();
            // Three axis maxima are kept: over both series for the shared scale, and one per
            // series; each is a multiple of 10 and at least 10, so once data is set the scales in
            // drawColumns never divide by zero.
            maxInteger = toAxisMax(findMaxValue());
            firstMaxInteger = toAxisMax(findMaxFirstValue());
            secondMaxInteger = toAxisMax(findMaxSecondValue());
            if (maxIntegerListener != null) {
                // The callbacks run synchronously inside this call, in the order overall, first,
                // second.
                maxIntegerListener.onOverallMaxCalculated(maxInteger);
                maxIntegerListener.onFirstMaxCalculated(firstMaxInteger);
                maxIntegerListener.onSecondMaxCalculated(secondMaxInteger);
            }
            // The animation restarts from 0 for every new list, including an empty one.
            startAnimation();
        }
    }

    /**
     * 设置单位数值显示模式
     */
    public void setUnitMode(int unitMode) {
        // 0 scales both series against the shared maximum so their heights are comparable; any
        // other value scales each series against its own maximum. Nothing is invalidated, so it
        // takes effect on the next draw.
        this.unitMode = unitMode;
    }

    /**
     * 设置柱状图显示模式
     */
    public void setColumnarMode(int columnarMode) {
        // 1 draws a first-value and a second-value bar side by side in each cell; any other value
        // draws one centred bar of the first value only. Also waits for the next draw.
        this.columnarMode = columnarMode;
    }

    /**
     * 换算有效数值（向上取整到10的倍数，最小为10）
     */
    private int toAxisMax(double v) {
        // Worked examples: 37.2 ceils to 38, 38 % 10 is 8, so 38 - 8 + 10 = 40; 50 stays 50; 0,
        // 9.4 and negative inputs all become 10.
        double valueCeil = Math.ceil(v);
        if (valueCeil < 10) {
            return 10;
        }
        int i = (int) (valueCeil % 10);
        if (i != 0) {
            return (int) (valueCeil - i + 10);
        } else {
            return (int) valueCeil;
        }
    }

    /**
     * 绘制网格线
     *
     * @return 柱子可绘制的最大高度
     */
    private int drawCoordinateGrid(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // 1dp serves as the axis stroke width and lifts the axis by half a stroke, so the line
        // stays fully above the label strip.
        int bottomValueR = DisplayUtils.dp2px(getContext(), 1);

        //画X轴
        int paintWidth = bottomValueR;
        int bottomY = measuredHeight - bottomMargin - bottomValueR / 2;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.save();
        canvas.translate(0, bottomY);
        canvas.drawLine(0, 0, measuredWidth, 0, paint);
        canvas.restore();

        //画横向虚线
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // The area above the axis is split into rowCount bands; e.g. bottomY 600 gives a 100px
        // spacing.
        int dashHeight = bottomY / rowCount;
        canvas.save();
        // Only rowCount - 1 dashed lines are drawn, at 1 to 5 spacings from the top with rowCount
        // 6 (100 to 500px in the example); the sixth line is the solid axis.
        for (int index = 0; index < rowCount - 1; index++) {
            canvas.translate(0, dashHeight);
            int dp2pxR = DisplayUtils.dp2px(getContext(), 2);
            // Dashes are 2dp long with 2dp gaps, repeated across the full measured width.
            for (int aIndex = 0; aIndex < measuredWidth; aIndex += dp2pxR * 2) {
                canvas.drawLine(aIndex, 0, aIndex + dp2pxR, 0, paint);
            }
        }
        // The returned height runs from the topmost dashed line down to the axis: 600 * 5 / 6 =
        // 500 in the example, and it becomes yMax.
        canvas.restore();

        //最上面一行虚线到X轴的距离
        return bottomY * (rowCount - 1) / rowCount;
    }

    /**
     * 绘制柱子
     */
    private void drawColumns(Canvas canvas, int yMax) {
        float startX;
        float startY;
        float endX;
        float endY;
        // Pixels per value unit. With yMax 500 and an axis maximum of 40 the scale is 12.5, so a
        // value of 37.2 draws 465px tall at full progress.
        double scale = (float) yMax / maxInteger;
        double firstScale = (float) yMax / firstMaxInteger;
        double secondScale = (float) yMax / secondMaxInteger;
        // A cell is split into quarters; a 192px cell gives 48px-wide bars.
        int columnWidth = cellWidth / 4;
        int mLabelFontSize = DisplayUtils.dp2px(getContext(), 12);
        // mLabelHeight equals one grid spacing, so yMax + mLabelHeight is the axis line up to
        // integer rounding (500 + 100 = 600 in the example); bars grow up from there, and a bar at
        // the axis maximum reaches the topmost dashed line.
        int mLabelHeight = yMax / (rowCount - 1);
        paint.reset();
        paint.setAntiAlias(true);
        // Each iteration draws in cell-local coordinates and then shifts the canvas right by one
        // cell width; the save and restore around the loop undo the accumulated shifts.
        canvas.save();
        if (!dataList.isEmpty()) {
            for (int index = 0; index < dataList.size(); index++) {
                // In two-bar mode the first-value bar spans quarters 1 to 2 of the cell and the
                // second-value bar quarters 2 to 3, both standing on the axis.
                if (columnarMode == 1) {
                    /* start of 绘制第一项柱子 */
                    startX = columnWidth;
                    if (unitMode == 0) {
                        // endY is the bar top: the baseline minus scaled value times progress, so
                        // larger values give smaller y.
                        endY = mLabelHeight + yMax - animPercent * (float) (scale * dataList.get(index).getFirstValue());
                    } else {
                        endY = mLabelHeight + yMax - animPercent * (float) (firstScale * dataList.get(index).getFirstValue());
                    }
                    endX = columnWidth * 2;
                    startY = yMax + mLabelHeight;
                    RectF rect = new RectF(startX, endY, endX, startY);
                    paint.setColor(coordinateStartColor);
                    canvas.drawRect(rect, paint);
                    /* end of 绘制第一项柱子 */

                    /* start of 绘制第二项柱子 */
                    startX = columnWidth * 2;
                    if (unitMode == 0) {
                        endY = startY - animPercent * (float) (scale * dataList.get(index).getSecondValue());
                    } else {
                        endY = startY - animPercent * (float) (secondScale * dataList.get(index).getSecondValue());
                    }
                    endX = columnWidth * 3;
                    RectF rect2 = new RectF(startX, endY, endX, startY);
                    paint.setColor(coordinateEndColor);
                    canvas.drawRect(rect2, paint);
                    /* end of 绘制第二项柱子 */
                } else {
                    /* start of 绘制柱子 */
                    startX = columnWidth + (columnWidth >> 1);
                    // Single-bar mode centres the bar across 1.5 to 2.5 quarters, e.g. 72 to 120px
                    // in a 192px cell whose centre is 96.
                    startY = mLabelHeight + yMax;
                    if (unitMode == 0) {
                        endY = startY - animPercent * (float) (scale * dataList.get(index).getFirstValue());
                    } else {
                        endY = startY - animPercent * (float) (firstScale * dataList.get(index).getFirstValue());
                    }
                    endX = columnWidth * 2 + (columnWidth >> 1);
                    RectF rect = new RectF(startX, endY, endX, startY);
                    paint.setColor(coordinateStartColor);
                    canvas.drawRect(rect, paint);
                    /* end of 绘制柱子 */
                }

                /* start of 绘制底部Label */
                String label = dataList.get(index).getLabel();
                // getTextBounds fills this rect with the label's measured size, which centres the
                // label horizontally in the cell and vertically in the bottom strip.
                Rect rect2 = new Rect();
                paint.setTextSize(mLabelFontSize);
                paint.setColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
                paint.getTextBounds(label, 0, label.length(), rect2);
                int textWidth = rect2.width();
                int textHeight = rect2.height();
                // The baseline is the axis plus half of bottomMargin plus half the text height,
                // which places the text roughly in the middle of the label strip.
                canvas.drawText(label, (cellWidth - textWidth) / 2,
                        mLabelHeight + yMax + (bottomMargin + textHeight) / 2, paint);
                /* end of 绘制底部Label */
                canvas.translate(cellWidth, 0);
            }
        }
        canvas.restore();
    }

    /**
     * 设置起始颜色
     */
    public void setCoordinateStartColor(int coordinateStartColor) {
        // Colours set here, and by the next setter, apply from the next draw; nothing is
        // invalidated.
        this.coordinateStartColor = coordinateStartColor;
    }

    /**
     * 设置结束颜色
     */
    public void setCoordinateEndColor(int coordinateEndColor) {
        this.coordinateEndColor = coordinateEndColor;
    }

    /**
     * 设置最大值回调
     */
    public void setOnCalculateMaxIntegerFinishListener(OnCalculateMaxIntegerFinishListener listener) {
        // Only one listener is held, and it is called from setChartDataArrayList, so it must be
        // set before data is supplied to receive the maxima.
        this.maxIntegerListener = listener;
    }

    /**
     * 点击回调
     */
    public interface OnChartCellClickListener {
        void onEmptyAreaClick();

        /**
         * x is the horizontal centre of the tapped cell and y the higher bar top computed in
         * setSingleTapConfirmed, both in this view's pixels.
         */
        void onCellClick(ColumnData columnData, int x, int y);
    }

    /**
     * 设置点击监听
     */
    public void setOnChartCellClickListener(OnChartCellClickListener listener) {
        this.cellClickListener = listener;
    }

    /**
     * 单击事件
     */
    public void setSingleTapConfirmed(float x, float y) {
        int cellIndex;
        // Taps to the right of the last cell are empty-area clicks, even when the view is wider
        // than its cells.
        if (x < dataList.size() * cellWidth) {
            // Integer division maps x to a cell; e.g. x 400 with 192px cells is cell 2.
            cellIndex = (int) (x / cellWidth);
            // Hit height always uses the shared scale from maxInteger at full bar height, whatever
            // unitMode, columnarMode or animation progress, with yMax taken from the last draw.
            double multiple = yMax / (float) maxInteger;
            int lrLabelHeight = yMax / (rowCount - 1);
            // flag is the higher bar top (smaller y) of the two values; with a baseline at 600 and
            // tops at 135 and 300, flag is 135.
            float flag = Math.min((yMax + lrLabelHeight) - (float) (dataList.get(cellIndex).getFirstValue() * multiple),
                    (yMax + lrLabelHeight) - (float) (dataList.get(cellIndex).getSecondValue() * multiple));
            if (cellClickListener != null) {
                // Taps below flag, the label strip included, count as a cell click; taps above it
                // are empty-area clicks. Nothing happens when no listener is set.
                if (y > flag) {
                    cellClickListener.onCellClick(dataList.get(cellIndex), cellIndex * cellWidth + cellWidth / 2, (int) flag);
                } else {
                    cellClickListener.onEmptyAreaClick();
                }
            }
        } else {
            if (cellClickListener != null) {
                cellClickListener.onEmptyAreaClick();
            }
        }
    }
}

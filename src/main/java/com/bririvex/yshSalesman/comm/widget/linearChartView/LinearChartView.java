/*
 * Draws a smoothed line chart of one or two series of ChartEntry values over a dashed horizontal
 * grid, with a text label under each fixed-width column. Setting data computes a rounded axis
 * maximum from both series, reports it to the OnCalculateMaxIntegerFinishListener, requests layout
 * and starts a one-second animation whose setter redraws the view. onDraw then draws the grid,
 * which yields the plot height, and draws the series scaled to that height. The plot height stored
 * by the last draw is reused to map a tap to the nearer point. In two-series mode the primary data
 * must be set before the extra data, because only the extra setter refreshes the chart.
 */
package com.bririvex.yshSalesman.comm.widget.linearChartView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class LinearChartView extends View {

    /**
     * Width in pixels of one data column (64dp); each point sits at the centre of its column, and
     * taps are mapped to columns by dividing by it.
     */
    private int columnWidth;
    /**
     * Height in pixels of the strip below the grid baseline where the labels are drawn (32dp).
     */
    private int axisMargin;
    private int coordinateStartColor;
    private int coordinateEndColor;
    /**
     * Read from the view's attributes and subtracted from the screen width to give the minimum
     * content width.
     */
    private float sideMargin;
    private Paint paint;
    private Path path, segmentPath;
    private PathMeasure pathMeasure;
    /**
     * Fraction from 0 to 1 of each line's length that is drawn; the gradient fill appears only
     * when it equals exactly 1. It is set through setAnimPercent by the animator in
     * runPercentAnimation.
     */
    private float animPercent;
    private int unitMode = 0;
    /**
     * Must be set before the data setters, because they branch on it; mode 1 also enables the
     * second line drawn from chartDataExtra.
     */
    private int columnarMode = 0;  // 柱状图模式 0-单个； 1-双个
    private ArrayList<ChartEntry> chartData = new ArrayList<>();
    private ArrayList<ChartEntry> chartDataExtra = new ArrayList<>();
    private Paint extraPaint;
    private Path extraPath, extraSegmentPath;
    private PathMeasure extraPathMeasure;
    /**
     * Plot height from the last drawGrid call; setSingleTapConfirmed reuses it, so taps map
     * correctly only after the view has drawn.
     */
    private int chartHeight = 0;
    /**
     * Top of the value axis, a multiple of ten from roundToAxisMax; a value equal to it is drawn
     * on the top grid line.
     */
    private int axisMax = 0;
    /**
     * Number of equal bands the grid splits the height into; gridLineCount - 1 dashed lines are
     * drawn above the baseline.
     */
    private int gridLineCount = 6;
    private OnCalculateMaxIntegerFinishListener calculateMaxListener;
    private OnChartCellClickListener chartCellClickListener;
    /**
     * In single mode this is the index of the highlighted point; in two-series mode it selects
     * which series shows its dots, 0 for the primary and any other value for the extra.
     */
    private int checkedPosition;


    /**
     * Starts from the first primary value, or 0 if the primary list is empty, and raises it with
     * every larger value from both lists. The extra list can only raise it, so an empty primary
     * list with all-negative extra values gives 0.
     */
    private double getMaxValue() {
        double max = 0;
        if (!chartData.isEmpty()) {
            max = chartData.get(0).getValue();
            for (int i = 0; i < chartData.size(); i++) {
                if (max < chartData.get(i).getValue()) {
                    max = chartData.get(i).getValue();
                }
            }
        }
        if (!chartDataExtra.isEmpty()) {
            for (int i = 0; i < chartDataExtra.size(); i++) {
                if (max < chartDataExtra.get(i).getValue()) {
                    max = chartDataExtra.get(i).getValue();
                }
            }
        }
        return max;
    }

    private void initPaintsAndPaths() {
        paint = new Paint();
        path = new Path();
        segmentPath = new Path();
        pathMeasure = new PathMeasure();
        extraPaint = new Paint();
        extraPath = new Path();
        extraSegmentPath = new Path();
        extraPathMeasure = new PathMeasure();
        columnWidth = DisplayUtils.dp2px(getContext(), 64);
        axisMargin = DisplayUtils.dp2px(getContext(), 32);
    }

    /**
     * Example: 5 entries with a 192-pixel column on a 1080-pixel screen with a 48-pixel side
     * margin give max(960, 1032) = 1032. Few entries therefore still fill the screen, and many
     * entries widen the view past it.
     */
    private int getContentWidth() {
        return Math.max(columnWidth * chartData.size(), DisplayUtils.getScreenWidth(getContext()) - (int) sideMargin);
    }

    public LinearChartView(Context context) {
        this(context, null);
    }

    public LinearChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0 to 2 are positions within the LinearChartView styleable array: 0 is the side
        // margin, 1 the end color and 2 the start color. Each falls back to a fixed default when
        // the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.bririvex.yshSalesman.R.styleable.LinearChartView);
        coordinateStartColor = typedArray.getColor(2, 0xFFFFFF00);
        coordinateEndColor = typedArray.getColor(1, 0xFF0000FF);
        sideMargin = typedArray.getDimension(0, 0);
        typedArray.recycle();

        initPaintsAndPaths();
    }

    /**
     * 计算最接的最大值
     */
    private int roundToAxisMax(double value) {
        // Rounds up to a whole number, then up to the next multiple of ten, with a floor of 10.
        // For example 37.2 gives 38 and then 40, 40 stays 40, and 5 or any negative value gives
        // 10, so axisMax is never zero.
        double dec = Math.ceil(value);
        int result = 0;
        if (dec < 10) {
            result = 10;
        } else {
            int right = (int) (dec % 10);
            if (right != 0) {
                result = (int) (dec - right + 10);
            } else {
                result = (int) dec;
            }
        }
        return result;
    }

    /**
     * Draws the dashed baseline and the grid lines above it, and returns the plot height: the
     * distance from the top grid line to the baseline.
     */
    private int drawGrid(Canvas canvas) {
        int width = getMeasuredWidth();
        int totalHeight = getMeasuredHeight() - axisMargin;
        int lineWidth = DisplayUtils.dp2px(getContext(), 1);
        // Half the stroke width is subtracted so the 1dp baseline stays fully inside the area
        // above the label strip.
        int height = totalHeight - lineWidth / 2;
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);  // 粗细
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.save();
        canvas.translate(0, height);
        int dashWidth = DisplayUtils.dp2px(getContext(), 2);
        canvas.save();
        // Dashes and gaps are both 2dp long, so each step advances twice the dash width.
        for (int i = 0; i < width; i += 2 * dashWidth) {
            canvas.drawLine(i, 0, i + dashWidth, 0, paint);
        }
        canvas.restore();
        canvas.restore();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        // Example: a baseline at 203 pixels gives bands of 33 and grid lines at 33, 66, 99, 132
        // and 165. The top line marks axisMax, and the method returns 203 * 5 / 6 = 169.
        int lineHeight = height / gridLineCount;
        canvas.save();
        for (int i = 0; i < gridLineCount - 1; i++) {
            canvas.translate(0, lineHeight);
            for (int j = 0; j < width; j += 2 * dashWidth) {
                canvas.drawLine(j, 0, j + dashWidth, 0, paint);
            }
        }
        canvas.restore();
        return height * (gridLineCount - 1) / gridLineCount;
    }

    /**
     * 绘制柱状图内容
     */
    private void drawChartContent(Canvas canvas, int chartHeight) {
        // Pixels per unit of value: a value v is drawn at y = lineHeight + chartHeight - v *
        // chartPercent, so 0 lands on the baseline and axisMax on the top grid line. With
        // chartHeight 169 and axisMax 40 this is 4.225.
        double chartPercent = (float) chartHeight / axisMax;
        // A quarter column; the code always uses it doubled, so halfColumnWidth * 2 is the centre
        // of a column.
        int halfColumnWidth = columnWidth / 4;
        // Recovers the grid band height, since chartHeight spans five of the six bands; adding it
        // to chartHeight gives the baseline.
        int lineHeight = chartHeight / (gridLineCount - 1);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(DisplayUtils.dp2px(getContext(), 12));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorTextHint));
        canvas.save();
        if (!chartData.isEmpty()) {
            for (int i = 0; i < chartData.size(); i++) {
                String text = chartData.get(i).getLabel();
                Rect rect = new Rect();
                paint.getTextBounds(text, 0, text.length(), rect);
                int textWidth = rect.width();
                int textHeight = rect.height();
                // Centres each label horizontally in its column and vertically in the strip below
                // the baseline; the canvas translation moves one column per label.
                canvas.drawText(text, (columnWidth - textWidth) / 2, lineHeight + chartHeight + (axisMargin + textHeight) / 2, paint);
                canvas.translate(columnWidth, 0);
            }
        }
        canvas.restore();

        int lineWidth = DisplayUtils.dp2px(getContext(), 1);
        // -------------------------------------------------- 第一条线 ----------------------------------------------------------------

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);

        if (columnarMode == 0) {  // 单个柱形图
            paint.setColor(coordinateEndColor);
        } else {
            paint.setColor(coordinateStartColor);
        }

        path.reset();
        segmentPath.reset();
        if (!chartData.isEmpty()) {
            path.moveTo(halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartPercent * chartData.get(0).getValue()));
            // Each segment is a cubic curve whose two control points lie on the column boundary,
            // at the previous and the current height, so the line leaves and reaches each point
            // horizontally.
            for (int i = 1; i < chartData.size(); i++) {
                path.cubicTo(halfColumnWidth * 2 + columnWidth * i - halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartPercent * chartData.get(i - 1).getValue()),
                        halfColumnWidth * 2 + columnWidth * i - halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartPercent * chartData.get(i).getValue()),
                        halfColumnWidth * 2 + columnWidth * i, lineHeight + chartHeight - (float) (chartPercent * chartData.get(i).getValue()));

            }
            pathMeasure.setPath(path, false);
            // The segment is cut fresh from the full path on each frame, and only the first
            // animPercent of its length is drawn; with animPercent 0 nothing appears.
            pathMeasure.getSegment(0, animPercent * pathMeasure.getLength(), segmentPath, true);
            canvas.drawPath(segmentPath, paint);
        }

        // Runs only once the animation has finished. The same path, already stroked, is closed
        // down to the baseline and used as a clip, so the gradient rectangle shows only under the
        // line.
        if (animPercent == 1) {
            // -------------------------------------------------- 第一条线渐变 -----------------------------------------------------------

            path.lineTo(halfColumnWidth * 2 + columnWidth * (chartData.size() - 1), lineHeight + chartHeight);
            path.lineTo(halfColumnWidth * 2, lineHeight + chartHeight);
            path.close();

            canvas.save();
            canvas.clipPath(path);
            paint.reset();
            paint.setAntiAlias(true);
            Shader mShader;
            if (columnarMode == 0) {
                // Vertical gradient from the top grid line to the baseline; both x coordinates are
                // equal, so only y matters.
                mShader = new LinearGradient(lineHeight, lineHeight, lineHeight, lineHeight + this.chartHeight, ContextCompat.getColor(getContext(), R.color.colorPrimaryLight),
                        ContextCompat.getColor(getContext(), R.color.colorTransparent), Shader.TileMode.CLAMP);
            } else {
                mShader = new LinearGradient(lineHeight, lineHeight, lineHeight, lineHeight + this.chartHeight, ContextCompat.getColor(getContext(), R.color.colorBlueLight),
                        ContextCompat.getColor(getContext(), R.color.colorTransparent), Shader.TileMode.CLAMP);
            }
            paint.setShader(mShader);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(halfColumnWidth * 2, lineHeight,
                    halfColumnWidth * 2 + columnWidth * (chartData.size() - 1), lineHeight + this.chartHeight, paint);
            canvas.restore();
        }

        // -------------------------------------------------- % 第二条线 ----------------------------------------------------------------
        if (columnarMode == 1) {  // 双个柱形图
            // The second line repeats the first using chartDataExtra, its own paint and paths and
            // coordinateEndColor, while the first line then uses coordinateStartColor.
            canvas.save();
            extraPaint.reset();
            extraPaint.setAntiAlias(true);
            extraPaint.setStyle(Paint.Style.STROKE);
            extraPaint.setStrokeWidth(lineWidth);
            extraPaint.setColor(coordinateEndColor);

            extraPath.reset();
            extraSegmentPath.reset();
            if (!chartDataExtra.isEmpty()) {
                extraPath.moveTo(halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartDataExtra.get(0).getValue() * chartPercent));
                for (int i = 1; i < chartDataExtra.size(); i++) {
                    // 三阶贝塞尔曲线 -- 控制点的结束点和当前点
                    extraPath.cubicTo(halfColumnWidth * 2 + columnWidth * i - halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartPercent * chartDataExtra.get(i - 1).getValue()),
                            halfColumnWidth * 2 + columnWidth * i - halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartDataExtra.get(i).getValue() * chartPercent),
                            halfColumnWidth * 2 + columnWidth * i, lineHeight + chartHeight - (float) (chartPercent * chartDataExtra.get(i).getValue()));
                }
                // It shares chartPercent with the first line, so both series are scaled against
                // the same axisMax, which is taken from both lists.
                extraPathMeasure.setPath(extraPath, false);
                extraPathMeasure.getSegment(0, animPercent * extraPathMeasure.getLength(), extraSegmentPath, true);
                canvas.drawPath(extraSegmentPath, extraPaint);
            }

            if (animPercent == 1) {
                // -------------------------------------------------- 第二条线渐变 -----------------------------------------------------------
                extraPath.lineTo(halfColumnWidth * 2 + columnWidth * (chartDataExtra.size() - 1), lineHeight + this.chartHeight);
                extraPath.lineTo(halfColumnWidth * 2, lineHeight + chartHeight);
                extraPath.close();

                canvas.save();
                canvas.clipPath(extraPath);
                extraPaint.reset();
                extraPaint.setAntiAlias(true);
                Shader mShader;
                mShader = new LinearGradient(lineHeight, lineHeight, lineHeight, lineHeight + chartHeight, ContextCompat.getColor(getContext(), R.color.colorPrimaryLight),
                        ContextCompat.getColor(getContext(), R.color.colorTransparent), Shader.TileMode.CLAMP);

                extraPaint.setShader(mShader);
                extraPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(halfColumnWidth * 2, lineHeight,
                        halfColumnWidth * 2 + columnWidth * (chartDataExtra.size() - 1), lineHeight + chartHeight, extraPaint);
                canvas.restore();
            }
            canvas.restore();
        }


        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();

        // Single mode draws a dot at every point and a larger translucent halo over the dot at
        // checkedPosition.
        if (columnarMode == 0) {  // 单个柱形图
            int radius = DisplayUtils.dp2px(getContext(), 5);
            if (!chartData.isEmpty()) {
                for (int i = 0; i < chartData.size(); i++) {
                    // 第一条连接点
                    paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    canvas.drawCircle(halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartData.get(i).getValue() * chartPercent), radius, paint);
                    if (i == checkedPosition) {
                        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDeepTransparent));
                        canvas.drawCircle(halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartData.get(i).getValue() * chartPercent), 2 * radius, paint);
                    }
                    canvas.translate(columnWidth, 0);
                }
            }
        } else {  // 双个柱形图
            int radius = DisplayUtils.dp2px(getContext(), 5);
            // Two-series mode uses checkedPosition as a series selector, matching the 0 or 1
            // position sent by setSingleTapConfirmed: 0 dots the primary series and any other
            // value dots the extra series.
            if (checkedPosition == 0) {
                if (!chartData.isEmpty()) {
                    for (int i = 0; i < chartData.size(); i++) {
                        paint.setColor(coordinateStartColor);
                        canvas.drawCircle(halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartData.get(i).getValue() * chartPercent), radius, paint);
                        canvas.translate(columnWidth, 0);
                    }
                }
            } else {
                if (!chartDataExtra.isEmpty()) {
                    for (int i = 0; i < chartDataExtra.size(); i++) {
                        paint.setColor(coordinateEndColor);
                        canvas.drawCircle(halfColumnWidth * 2, lineHeight + chartHeight - (float) (chartDataExtra.get(i).getValue() * chartPercent), radius, paint);
                        canvas.translate(columnWidth, 0);
                    }
                }
            }
        }

        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The grid must be drawn first because it yields the plot height the content is scaled to;
        // storing that height in the field also lets later taps be mapped.
        chartHeight = drawGrid(canvas);
        drawChartContent(canvas, chartHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is ignored: width comes only from the column count and the
        // screen width, while height follows the default rules.
        int width = getContentWidth();
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void runPercentAnimation() {
        // The animator finds setAnimPercent by its property name, so renaming that setter stops
        // the animation. It drives animPercent from 0 to 1 over one second.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "animPercent", new float[]{0f, 1f});
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    /**
     * Each animation frame stores the fraction and schedules a redraw; postInvalidate also works
     * when called off the UI thread.
     */
    public void setAnimPercent(float animPercent) {
        this.animPercent = animPercent;
        postInvalidate();
    }

    /**
     * 设置图表数据
     */
    public void setChartDataArrayList(ArrayList<ChartEntry> chartData) {
        // A null list is ignored. In single mode the list refreshes the chart at once; in
        // two-series mode it is only stored, and the refresh happens in
        // setChartDataExtraArrayList.
        if (chartData != null) {
            this.chartData = chartData;
            if (columnarMode == 0) {
                // Layout is requested because the content width depends on the entry count.
                this.requestLayout();
                axisMax = roundToAxisMax(getMaxValue());
                if (calculateMaxListener != null) {
                    calculateMaxListener.onCalculateMaxIntegerFinish(axisMax);
                }
                runPercentAnimation();
            }
        }
    }

    /**
     * 设置图表数据
     */
    public void setChartDataExtraArrayList(ArrayList<ChartEntry> chartDataExtra) {
        // The list must not be null, since getMaxValue calls isEmpty on it. This setter refreshes
        // the chart in either mode, with axisMax taken from both lists.
        this.chartDataExtra = chartDataExtra;
        this.requestLayout();
        axisMax = roundToAxisMax(getMaxValue());
        if (calculateMaxListener != null) {
            calculateMaxListener.onCalculateMaxIntegerFinish(axisMax);
        }
        runPercentAnimation();
    }

    /**
     * 设置图表单位模式
     */
    public void setUnitMode(int unitMode) {
        this.unitMode = unitMode;
    }

    /**
     * 设置柱状图模式
     */
    public void setColumnarMode(int columnarMode) {
        // Neither redraws nor recomputes; it changes what the data setters, drawing and taps do
        // from then on.
        this.columnarMode = columnarMode;
    }

    /**
     * 设置坐标系最大值预知监听
     */
    public void setOnCalculateMaxIntegerFinishListener(OnCalculateMaxIntegerFinishListener calculateMaxIntegerFinishListener) {
        this.calculateMaxListener = calculateMaxIntegerFinishListener;
    }

    /**
     * In single mode position is the column index; in two-series mode it is 0 or 1, for the series
     * nearer the tap.
     */
    public interface OnChartCellClickListener {
        void onChartCellClick(ChartEntry chartEntry, int position);
    }

    /**
     * 设置柱状图点击监听
     */
    public void setOnChartCellClickListener(OnChartCellClickListener onChartCellClickListener) {
        this.chartCellClickListener = onChartCellClickListener;
    }

    /**
     * 供View的点击事件使用
     *
     * @param x view被点击的x坐标
     * @param y view被点击的y坐标
     */
    public void setSingleTapConfirmed(float x, float y) {
        // x is in view coordinates, and taps to the right of the last primary column are ignored.
        // A listener must have been set beforehand, because it is called directly.
        if (x < chartData.size() * columnWidth) {
            int clickCellIndex = (int) (x / columnWidth);  // 点击的位置
            if (columnarMode == 0) {
                chartCellClickListener.onChartCellClick(chartData.get(clickCellIndex), clickCellIndex);
            } else if (clickCellIndex >= chartDataExtra.size()) {
                chartCellClickListener.onChartCellClick(chartData.get(clickCellIndex), 0);
            } else {
                // Uses the same mapping as drawing, with the chartHeight from the last draw.
                // Example: chartHeight 169, axisMax 40 and band 33 put a primary value of 20 at y
                // 117.5 and an extra value of 30 at y 75.25. A tap at y 100 is 17.5 from the first
                // and 24.75 from the second, so the primary is reported; equal distances report
                // the extra series.
                double chartPercent = (float) chartHeight / axisMax;
                int lineHeight = chartHeight / (gridLineCount - 1);
                float currentPointY = (float) (chartHeight + lineHeight) - (float) (chartPercent * chartData.get(clickCellIndex).getValue());
                float extraPointY = (float) (chartHeight + lineHeight) - (float) (chartPercent * chartDataExtra.get(clickCellIndex).getValue());
                if (Math.abs(y - currentPointY) < Math.abs(y - extraPointY)) {
                    chartCellClickListener.onChartCellClick(chartData.get(clickCellIndex), 0);
                } else {
                    chartCellClickListener.onChartCellClick(chartDataExtra.get(clickCellIndex), 1);
                }
            }
        }
    }

    /**
     * Redraws at once, unlike the color setters.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        this.postInvalidate();
    }

    /**
     * 坐标系开始处颜色
     */
    public void setCoordinateStartColor(int coordinateStartColor) {
        // Takes effect on the next redraw; in two-series mode it colors the first line and its
        // dots.
        this.coordinateStartColor = coordinateStartColor;
    }

    /**
     * 坐标系结束处颜色
     */
    public void setCoordinateEndColor(int coordinateEndColor) {
        // Colors the only line in single mode, and the second line and its dots in two-series
        // mode; it applies on the next redraw.
        this.coordinateEndColor = coordinateEndColor;
    }

    /**
     * One data point: its label is drawn under its column and its value is plotted against
     * axisMax.
     */
    public static class ChartEntry {
        private String label;
        private double value;
        private String tag;

        public ChartEntry(String label, double value, String tag) {
            this.label = label;
            this.value = value;
            this.tag = tag;
        }

        public String getTag() {
            return this.tag;
        }

        public String getLabel() {
            return this.label;
        }

        public double getValue() {
            return this.value;
        }
    }

}

/*
 * Drives a list that holds one item, a columnar chart with a floating popup card, on top of the
 * ThemedDialog base. ChartViewHolder's constructor stores the chart and popup views in the
 * adapter's own fields. Every method that touches those views therefore needs a holder to exist
 * first, and only the newest holder's views are reachable. The mode setters and setChartData
 * request a rebind, and each bind pushes the unit mode, the columnar mode and the data into the
 * chart. The chart reports tapped columns to showPopup through ChartCellClickHandler, and reports
 * its computed maxima back here, where they are relayed to cellListener.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.RegularExpressionUtils;
import com.bririvex.yshSalesman.comm.widget.columnarChartView.ColumnarChartView;
import com.bririvex.yshSalesman.comm.widget.columnarChartView.ColumnarChartView.ColumnData;
import com.bririvex.yshSalesman.comm.widget.columnarChartView.OnCalculateMaxIntegerFinishListener;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class ColumnarChartAdapter extends ThemedDialog implements OnCalculateMaxIntegerFinishListener {
    public static int defaultMode = 1;
    /**
     * Column index that, when it equals primaryColumn or secondaryColumn, makes showPopup format
     * that column's value with two decimal places; any other index gets none. Being static, it is
     * shared by every instance.
     */
    public static int primaryIndex = 0;
    /**
     * Receiver for the maxima relayed from the chart; while it is null the three max callbacks
     * below do nothing.
     */
    private OnCalculateMaxIntegerFinishListener cellListener;
    /**
     * setChartData replaces this field with the caller's own list rather than a copy, so this
     * field and the caller share one list.
     */
    private ArrayList<ColumnData> chartData = new ArrayList<>();
    /**
     * Built in a field initializer, which runs after the ThemedDialog constructor has returned, so
     * it takes whatever this.context holds at that point.
     */
    GestureDetector gestureDetector = new GestureDetector(this.context, new RecyclerTapListener(this));
    /**
     * This field and the other view fields below are assigned only in ChartViewHolder's
     * constructor. They stay null until the first holder is created.
     */
    ColumnarChartView chartView;
    ChartClickListener clickListener;
    /**
     * 0 hides the popup's second value row and any other value shows it. The change takes effect
     * on the next bind through refreshChart.
     */
    private int columnarMode = 0;
    CardView popupCard;
    private int primaryColumn;
    private TextView primaryValueView;
    private int secondaryColumn;
    private TextView secondaryValueView;
    private TextView extraView;
    private TextView titleView;
    /**
     * Picks the item layout when a holder is created: 0 gives item_gallery_chart and any other
     * value gives item_chart. It is also passed to the chart on every bind.
     */
    private int unitMode = 0;
    private LinearLayout valueRow1;
    private LinearLayout valueRow2;

    public ColumnarChartAdapter(boolean hasPaging) {
        super(hasPaging);
    }

    /**
     * Runs on every chart bind. It hides any open popup, applies both modes and the second row's
     * visibility, and then hands the chart the current list.
     */
    private void refreshChart() {
        this.popupCard.setVisibility(View.INVISIBLE);
        this.chartView.setUnitMode(this.unitMode);
        this.chartView.setColumnarMode(this.columnarMode);
        if (this.columnarMode == 0) {
            this.valueRow2.setVisibility(View.GONE);
        } else {
            this.valueRow2.setVisibility(View.VISIBLE);
        }
        this.chartView.setChartDataArrayList(this.chartData);
    }

    public void setSecondaryColumn(int i) {
        this.secondaryColumn = i;
    }

    public void setPrimaryColumn(int i) {
        this.primaryColumn = i;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView.setOnTouchListener(new RecyclerTouchListener(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // Only the chart holder is refreshed; holders of any other type that the superclass
        // creates are bound by the superclass alone.
        if (viewHolder instanceof ChartViewHolder) {
            refreshChart();
        }
    }

    public void setColumnarMode(int columnarMode) {
        // notifyDataSetChanged leads to a rebind, where refreshChart passes the new mode to the
        // chart.
        this.columnarMode = columnarMode;
        notifyDataSetChanged();
    }

    public void setUnitMode(int unitMode) {
        // Follows the same rebind path as setColumnarMode. The layout choice in
        // createDataViewHolder reads this value only when a new holder is made.
        this.unitMode = unitMode;
        notifyDataSetChanged();
    }

    @Override
    public void onSecondMaxCalculated(int i) {
        if (this.cellListener != null) {
            this.cellListener.onSecondMaxCalculated(i);
        }
    }

    @Override
    public void onFirstMaxCalculated(int i) {
        if (this.cellListener != null) {
            this.cellListener.onFirstMaxCalculated(i);
        }
    }

    @Override
    public void onOverallMaxCalculated(int i) {
        if (this.cellListener != null) {
            this.cellListener.onOverallMaxCalculated(i);
        }
    }

    public void setCellListener(OnCalculateMaxIntegerFinishListener onCalculateMaxIntegerFinishListener) {
        this.cellListener = onCalculateMaxIntegerFinishListener;
    }

    public void setClickListener(ChartClickListener chartClickListener) {
        this.clickListener = chartClickListener;
    }

    public void setChartData(ArrayList<ColumnData> arrayList) {
        // A null list is ignored and the previous data stays. Otherwise the list is swapped in and
        // a rebind is requested. The ListScrollRunnable is posted to the recyclerView's message
        // queue, so it runs after this call returns.
        if (arrayList != null) {
            this.chartData = arrayList;
            notifyDataSetChanged();
            this.recyclerView.post(new ListScrollRunnable(this));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The view type argument is not consulted; only unitMode decides the layout.
        if (this.unitMode == 0) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_gallery_chart, viewGroup, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_chart, viewGroup, false);
        }
        return new ChartViewHolder(view);
    }

    final void showPopup(ColumnData columnData, int x, int y) {
        // Fills the popup from the tapped column: its label is the title, and each value gets two
        // decimals when its column index equals primaryIndex and none otherwise. Example: with
        // primaryIndex 0, primaryColumn 0 and secondaryColumn 1, the first value shows 2 decimals
        // and the second shows 0.
        this.titleView.setText(columnData.getLabel());
        if (this.primaryColumn == primaryIndex) {
            this.primaryValueView.setText(RegularExpressionUtils.showDecimalPlaces(columnData.getFirstValue(), 2));
        } else {
            this.primaryValueView.setText(RegularExpressionUtils.showDecimalPlaces(columnData.getFirstValue(), 0));
        }
        if (this.secondaryColumn == primaryIndex) {
            this.secondaryValueView.setText(RegularExpressionUtils.showDecimalPlaces(columnData.getSecondValue(), 2));
        } else {
            this.secondaryValueView.setText(RegularExpressionUtils.showDecimalPlaces(columnData.getSecondValue(), 0));
        }
        int leftMargin = ((FrameLayout.LayoutParams) this.popupCard.getLayoutParams()).leftMargin;
        int rightMargin = ((FrameLayout.LayoutParams) this.popupCard.getLayoutParams()).rightMargin;
        int topMargin = ((FrameLayout.LayoutParams) this.popupCard.getLayoutParams()).topMargin;
        int bottomMargin = ((FrameLayout.LayoutParams) this.popupCard.getLayoutParams()).bottomMargin;
        // The footprint includes the margins, so clamping keeps the whole margin box inside the
        // chart. Example: a 180-pixel card with 10-pixel side margins gives a width of 200.
        int width = leftMargin + this.popupCard.getWidth() + rightMargin;
        int height = this.popupCard.getHeight() + topMargin + bottomMargin;
        // Center the popup above the touched point, clamped to the chart's edges
        if (this.popupCard.getVisibility() == View.INVISIBLE) {
            // A hidden card jumps straight to its new place; a visible one, in the else branch,
            // animates there from where it was.
            this.popupCard.setVisibility(View.VISIBLE);
            // Example with a chart 1000 wide and width 200: x 950 gives popupX 850, but 100 + 950
            // > 1000, so the card is pinned at 800. x 50 gives -50 and is pinned at 0, and x 500
            // gives 400.
            int halfWidth = width / 2;
            int popupX = x - halfWidth;
            if (popupX < 0) {
                this.popupCard.setTranslationX(0.0f);
            } else if (halfWidth + x > this.chartView.getWidth()) {
                this.popupCard.setTranslationX(this.chartView.getWidth() - width);
            } else {
                this.popupCard.setTranslationX(popupX);
            }
            // The card's bottom edge sits at the touch point. Example with height 150: y 120 gives
            // -30 and is pinned at 0, while y 400 gives 250.
            int popupY = y - height;
            if (popupY < 0) {
                this.popupCard.setTranslationY(0.0f);
            } else {
                this.popupCard.setTranslationY(popupY);
            }
        } else {
            // Uses the same clamping as above, but through the view's property animator, so a card
            // that is already showing slides to the new column.
            int halfWidth = width / 2;
            int popupX = x - halfWidth;
            if (popupX < 0) {
                this.popupCard.animate().translationX(0.0f);
            } else if (halfWidth + x > this.chartView.getWidth()) {
                this.popupCard.animate().translationX(this.chartView.getWidth() - width);
            } else {
                this.popupCard.animate().translationX(popupX);
            }
            int popupY = y - height;
            if (popupY < 0) {
                this.popupCard.animate().translationY(0.0f);
            } else {
                this.popupCard.animate().translationY(popupY);
            }
        }
        // Scroll the list so that the touched point moves to its middle
        int listWidth = this.recyclerView.getWidth();
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // The first visible item's left edge is at -left, so left is how far the list has
            // scrolled into that item; x is treated as a position inside that item.
            int left = -linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition()).getLeft();
            int offset = x - listWidth / 2;
            // Scrolls by the touch point's on-screen position minus half the list width. Example:
            // with a list 1080 wide, an item scrolled 200 in and x 900, the offset is 360 and the
            // scroll is 160, which moves the point to 540.
            this.recyclerView.smoothScrollBy(offset - left, 0);
        }
        // The listener is replaced on every call; taps on the card itself go to a
        // HidePanelClickListener holding this adapter.
        this.popupCard.setOnClickListener(new HidePanelClickListener(this));
    }

    @Override
    protected int getDataCount() {
        // The adapter exposes exactly one data item, the chart.
        return 1;
    }

    /**
     * Besides holding the item view, this constructor wires up the chart. The adapter becomes the
     * chart's max listener, a ChartCellClickHandler handles its taps, and the popup card is made
     * 90% opaque.
     */
    class ChartViewHolder extends RecyclerView.ViewHolder {

        private ChartViewHolder(View view) {
            super(view);
            ColumnarChartAdapter.this.chartView = (ColumnarChartView) view.findViewById(R.id.cv_chart);
            ColumnarChartAdapter.this.chartView.setOnCalculateMaxIntegerFinishListener(ColumnarChartAdapter.this);
            ColumnarChartAdapter.this.popupCard = (CardView) view.findViewById(R.id.cv_popup);
            ColumnarChartAdapter.this.titleView = (TextView) view.findViewById(R.id.tv_popup_title);
            ColumnarChartAdapter.this.valueRow1 = (LinearLayout) view.findViewById(R.id.valueRow1);
            ColumnarChartAdapter.this.primaryValueView = (TextView) view.findViewById(R.id.tv_popup_value1);
            ColumnarChartAdapter.this.valueRow2 = (LinearLayout) view.findViewById(R.id.valueRow2);
            ColumnarChartAdapter.this.secondaryValueView = (TextView) view.findViewById(R.id.tv_popup_value2);
            ColumnarChartAdapter.this.extraView = (TextView) view.findViewById(R.id.tv_extra);
            ColumnarChartAdapter.this.popupCard.setAlpha(0.9f);
            ColumnarChartAdapter.this.chartView.setOnChartCellClickListener(new ChartCellClickHandler(this, ColumnarChartAdapter.this));
        }
    }

    /**
     * Declares no methods; setClickListener only stores an instance of it in clickListener.
     */
    public interface ChartClickListener {
    }
}

/*
 * Adapter that shows a single line-chart row and feeds it the data, display modes and selected
 * position held in its fields. Callers store data with setChartData and setExtraChartData and the
 * mode with setColumnarMode, and each refresh rebinds the row, where onBindViewHolder pushes
 * everything into chartView through bindChart. When the row's holder is created it stores the
 * chart view in this adapter and connects the chart's max-value and cell-click callbacks back to
 * the adapter. The adapter then passes those callbacks on to the listeners set by the caller.
 */
package com.bririvex.yshSalesman.adapter;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.widget.linearChartView.LinearChartView;
import com.bririvex.yshSalesman.comm.widget.linearChartView.OnCalculateMaxIntegerFinishListener;
import com.bririvex.yshSalesman.core.base.ThemedDialog;

import java.util.ArrayList;

public class ChartAdapter extends ThemedDialog implements OnCalculateMaxIntegerFinishListener {
    /**
     * Set by ChartViewHolder when the row is created; bindChart and ChartCellClickListener both
     * act on whichever chart view was created last.
     */
    LinearChartView chartView;
    OnCellClickListener cellClickListener;
    private OnCalculateMaxIntegerFinishListener calculateListener;
    /**
     * Selection to restore on bind; it starts at 0, so the automatic selection in bindChart runs
     * only after setCheckedPosition(-1).
     */
    int checkedPosition;
    /**
     * 报表展示类型
     */
    private int unitMode = 0;
    /**
     * 单/复 柱显示
     * 0为单柱,1为复柱
     */
    private int columnarMode = 0;
    /**
     * 数据集合
     */
    private ArrayList<LinearChartView.ChartEntry> chartData = new ArrayList<>();
    /**
     * Second series, pushed to the chart only in double-column mode (columnarMode 1).
     */
    private ArrayList<LinearChartView.ChartEntry> extraChartData = new ArrayList<>();
    /**
     * 手势识别器
     */
    GestureDetector gestureDetector = new GestureDetector(context, new ChartTapListener(this));


    public ChartAdapter(boolean haveFoot) {
        super(haveFoot);
    }

    /**
     * 绑定折线图控件
     */
    private void bindChart() {
        // With -1 in single mode the last entry is selected, so seven entries give position 6. In
        // double mode position 1 is selected only when the extra series is non-empty, and an empty
        // list leaves the chart's previous data in place. Any other checkedPosition only moves the
        // selection and sends no data.
        chartView.setUnitMode(unitMode);
        chartView.setColumnarMode(columnarMode);
        if (checkedPosition == -1) {
            if (columnarMode == 0) {
                if (!chartData.isEmpty()) {
                    chartView.setChartDataArrayList(chartData);
                    chartView.setCheckedPosition(chartData.size() - 1);
                }
            } else {
                if (!chartData.isEmpty()) {
                    chartView.setChartDataArrayList(chartData);
                }
                if (!extraChartData.isEmpty()) {
                    chartView.setChartDataExtraArrayList(extraChartData);
                    chartView.setCheckedPosition(1);
                }
            }
        } else {
            chartView.setCheckedPosition(checkedPosition);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 设置触摸事件监听器
        this.recyclerView.setOnTouchListener(new ChartTouchListener(this));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // 绑定图表控件
        if (holder instanceof ChartViewHolder)
            bindChart();
    }

    public void setExtraChartData(ArrayList<LinearChartView.ChartEntry> array) {
        if (array != null) {
            this.extraChartData = array;
            // Refreshes in every mode, and post defers the scroll task until after the rebind that
            // this notify queues.
            notifyDataSetChanged();
            recyclerView.post(new ScrollToLeadingItemTask(this));
        }
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    /**
     * 设置复柱显示
     *
     * @param columnarMode 0为单柱,1为复柱
     */
    public void setColumnarMode(int columnarMode) {
        this.columnarMode = columnarMode;
        notifyDataSetChanged();
    }

    @Override
    public void onCalculateMaxIntegerFinish(int maxInteger) {
        if (calculateListener != null)
            calculateListener.onCalculateMaxIntegerFinish(maxInteger);
    }

    public void setOnCalculateListener(OnCalculateMaxIntegerFinishListener listener) {
        this.calculateListener = listener;
    }

    /**
     * 折线图Item点击事件
     */
    public void setOnCellClickListener(OnCellClickListener listener) {
        this.cellClickListener = listener;
    }

    /**
     * 设置数据集合
     */
    public void setChartData(ArrayList<LinearChartView.ChartEntry> array) {
        // Null is ignored; in double mode the list is only stored and nothing redraws until
        // setExtraChartData or setColumnarMode refreshes.
        if (array != null) {
            this.chartData = array;
            if (columnarMode == 0) {
                notifyDataSetChanged();
                recyclerView.post(new ScrollToFirstItemTask(this));
            }
        }
    }


    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup container, int type) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_header_chart, container, false);
        return new ChartViewHolder(v);
    }

    @Override
    protected int getDataCount() {
        // Exactly one data row, the chart.
        return 1;
    }

    class ChartViewHolder extends RecyclerView.ViewHolder {
        private ChartViewHolder(View itemView) {
            super(itemView);
            chartView = (LinearChartView) itemView.findViewById(R.id.header_linear_chart);
            chartView.setOnCalculateMaxIntegerFinishListener(ChartAdapter.this);
            chartView.setOnChartCellClickListener(new ChartCellClickListener(this, ChartAdapter.this));
        }
    }

    public interface OnCellClickListener {
        void onCellClick(LinearChartView.ChartEntry entry, int position);
    }
}

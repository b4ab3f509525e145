/*
 * Shows one picker level as rows of text. The row at selectedPosition is drawn in the primary
 * colour with its image visible, and the other rows are drawn in the normal text colour. Each bind
 * attaches a PickerItemClickListener, which reads itemSelectedListener, writes selectedPosition
 * and then rebinds the list. The items list is the one PickerFragment passes in and is not copied.
 */
package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<PickerModel> items = new ArrayList<>();
    /**
     * -1 matches no row, so nothing is highlighted until the first click.
     */
    int selectedPosition = -1;

    PickerAdapter(Context context, ArrayList<PickerModel> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnPickerItemSelectedListener {
        void onPicked(PickerModel model);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    OnPickerItemSelectedListener itemSelectedListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only holders from onCreateViewHolder arrive here; the check keeps the cast below from
        // failing.
        if (holder instanceof PickerViewHolder) {
            PickerViewHolder pickerViewHolder = (PickerViewHolder) holder;
            PickerModel pickerModel = items.get(position);
            String content = pickerModel.getContent();
            pickerViewHolder.textView.setText(content);
            // Both branches set visibility and colour because a recycled holder keeps the state of
            // the row it showed before.
            if (position == selectedPosition) {
                pickerViewHolder.imageView.setVisibility(View.VISIBLE);
                pickerViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                pickerViewHolder.imageView.setVisibility(View.GONE);
                pickerViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
            }
            // A new listener on each bind ties the click to this row's model. The holder is kept
            // so the click can read the row's current adapter position.
            pickerViewHolder.itemView.setOnClickListener(new PickerItemClickListener(this, pickerViewHolder, pickerModel));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_item_picker, parent, false);
        return new PickerViewHolder(layout);
    }

    class PickerViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;

        private PickerViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    public void setItemSelectedListener(OnPickerItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}

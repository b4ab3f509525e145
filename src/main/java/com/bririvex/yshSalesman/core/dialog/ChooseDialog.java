/*
 * A bottom-anchored dialog fragment showing a title and a single-choice list of strings, where the
 * row at selectedIndex is drawn with a check icon and the primary colour. The static show method
 * sets the index, title, items and listener before showing, and initView and the adapter read
 * those fields later, so the setters must run before the view is built. The window height is
 * derived from the item count. The finish button only dismisses the dialog.
 */
package com.bririvex.yshSalesman.core.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.core.base.BaseDialogFragment;
import com.bririvex.yshSalesman.core.base.ThemedDialog;
import com.netease.nim.uikit.R;

import java.util.ArrayList;

public class ChooseDialog extends BaseDialogFragment {

    private TextView titleView;
    private TextView confrimButton;
    private RecyclerView recyclerView;

    /**
     * -1 leaves every row unchecked, because no row position equals it.
     */
    private int selectedIndex = -1;
    private String title;
    /**
     * setItems replaces this reference instead of copying, so later changes the caller makes to
     * its list show up in the adapter.
     */
    private ArrayList<String> items = new ArrayList<>();
    ItemSelectListener listener;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onClick(View v) {
        // initView registers only the finish button with this listener.
        if (v.getId() == R.id.tv_finish) {
            dismiss();
        }
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Each call creates a new instance and adds it under the tag "ChooseDialog". items must be
     * non-null, because both the adapter and the window sizing call size() on it.
     */
    public static void show(AppCompatActivity activity, int selectedIndex, String title, ArrayList<String> items, ItemSelectListener listener) {
        ChooseDialog chooseDialog = new ChooseDialog();
        chooseDialog.setSelectedIndex(selectedIndex);
        chooseDialog.setTitle(title);
        chooseDialog.setItems(items);
        chooseDialog.setListener(listener);
        chooseDialog.show(activity.getSupportFragmentManager(), "ChooseDialog");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_choose;
    }

    @Override
    protected void initView(View rootView) {
        titleView = rootView.findViewById(R.id.tv_title);
        confrimButton = rootView.findViewById(R.id.tv_finish);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        titleView.setText(title);
        confrimButton.setOnClickListener(this);
        // The adapter reads items and selectedIndex from the enclosing dialog on every bind, so it
        // keeps no copy of either.
        ChooseAdapter adapter = new ChooseAdapter(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }


    @Override
    protected WindowManager.LayoutParams adjustWindowParams(WindowManager.LayoutParams params) {
        // The window is 32dp narrower than the screen and anchored to the bottom.
        params.width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dp2px(activity, 32);
        params.gravity = Gravity.BOTTOM;
        // The height allows one row more than the number of items, each row being 50dp plus one
        // pixel. Example: with 3 items where 50dp is 150px, the height is (1+3)*151 = 604px.
        if (items.size() <= 5) {
            params.height = (1 + items.size()) * (1 + DisplayUtils.dp2px(activity, 50));
        } else {
            //超过5项时显示6行，再加上25dp高度
            params.height = 6 * (1 + DisplayUtils.dp2px(activity, 50)) + DisplayUtils.dp2px(activity, 25);
        }
        // With BOTTOM gravity, y lifts the window 16dp above the bottom edge.
        params.y = DisplayUtils.dp2px(activity, 16);
        return params;
    }


    /**
     * Receives the position of the tapped row.
     */
    public interface ItemSelectListener {
        void onItemSelected(int index);
    }

    /**
     * ThemedDialog subclass that supplies the row count and the data rows from the enclosing
     * dialog's items.
     */
    class ChooseAdapter extends ThemedDialog {
        final ChooseDialog chooseDialog = ChooseDialog.this;

        public ChooseAdapter(boolean hasMore) {
            super(hasMore);
        }

        @Override
        protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_choose, parent, false);
            return new ChooseViewHolder(view);
        }

        @Override
        protected int getDataCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            // The base bind runs first. Only ChooseViewHolder rows are filled here, and any other
            // holder type is left to the base class.
            super.onBindViewHolder(holder, i);
            if (holder instanceof ChooseViewHolder) {
                ChooseViewHolder viewHolder = (ChooseViewHolder) holder;
                String item = items.get(i);
                viewHolder.titleText.setText(item);
                // The selection is matched by position, so reordering items without updating
                // selectedIndex moves the check to another row.
                if (i == selectedIndex) {
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    viewHolder.checkIcon.setVisibility(View.GONE);
                    viewHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
                }
                // A new listener is created on every bind and carries the current position i.
                viewHolder.itemView.setOnClickListener(new ItemClickListener(this, i));
            }
        }

        private class ChooseViewHolder extends RecyclerView.ViewHolder {
            private TextView titleText;
            private ImageView checkIcon;

            public ChooseViewHolder(@NonNull View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tv_content);
                checkIcon = itemView.findViewById(R.id.iv_icon);
            }
        }
    }
}

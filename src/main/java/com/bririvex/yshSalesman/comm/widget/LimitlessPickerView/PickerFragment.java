/*
 * Hosts one picker level. onCreateView builds a RecyclerView once and fills a PickerAdapter with
 * the list passed under the "currentNeedPickerModelArrayList" argument key. Picks from that
 * adapter go through PickerFragmentBridge to the OnPickedListener that PickerLayout sets. position
 * is this page's index in the pager; PickerLayout sets it when adding the page, and it travels
 * with each pick.
 */
package com.bririvex.yshSalesman.comm.widget.LimitlessPickerView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PickerFragment extends Fragment {
    private RecyclerView recyclerView;
    private ArrayList<PickerModel> models = new ArrayList<>();
    private PickerAdapter adapter;
    int position;
    public void setPosition(int position) {
        this.position = position;
    }

    private void initRecycler() {
        // Arguments are read before the adapter is built, so the adapter gets the passed list
        // rather than the empty default.
        loadArguments();
        adapter = new PickerAdapter(getContext(), models);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setItemSelectedListener(new PickerFragmentBridge(this));
    }

    private void loadArguments() {
        models = (ArrayList<PickerModel>) getArguments().getSerializable("currentNeedPickerModelArrayList");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The RecyclerView is kept when the view is re-created, so a page that leaves and
        // re-enters the pager keeps its rows and highlighted row.
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            initRecycler();
        } else {
            // reuse the existing list, detaching it from its previous parent
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            // A view can have only one parent, so the new container's addView would throw if the
            // list were still attached to the old one.
            if (parent != null) {
                parent.removeView(recyclerView);
            }
        }
        return recyclerView;
    }

    OnPickedListener listener;

    public void setOnPickedListener(OnPickedListener listener) {
        this.listener = listener;
    }

    public interface OnPickedListener {
        void onPicked(int position, PickerModel model);
    }
}

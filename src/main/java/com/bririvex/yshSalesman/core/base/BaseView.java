/*
 * Base for reusable views hosted outside fragments: the constructor obtains a LayoutInflater from
 * the given context and lets the subclass build rootView, which callers fetch with getRootView and
 * prepare through init. It also offers a vertical list setup with a drawable divider and a helper
 * that starts an activity with extras.
 */
package com.bririvex.yshSalesman.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;

public abstract class BaseView implements View.OnClickListener {

    protected View rootView;

    public Context context;

    public BaseView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // createView runs inside this constructor, before subclass field initializers, so it can
        // rely only on the context and the inflater.
        rootView = createView(inflater);
    }

    protected abstract View createView(LayoutInflater inflater);

    public View getRootView() {
        return rootView;
    }

    protected void setupRecyclerView(RecyclerView recyclerView){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Orientation 1 matches DividerItemDecoration.VERTICAL, drawing the divider between
        // stacked rows.
        androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(context, 1);
        dividerItemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(context,R.drawable.list_pl));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    public abstract void init();

    @Override
    public void onClick(View v) {}

    public void openActivity(Class<? extends Activity> pClass, Bundle pBundle) {
        Intent intent = new Intent(context, pClass);
        intent.putExtras(pBundle);
        context.startActivity(intent);
    }
}

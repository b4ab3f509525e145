/*
 * Checks ListRecyclerAdapter's load-more footer in a RecyclerView set as the content view of a
 * Robolectric activity. attach installs a layout manager, a listener that counts loads, and then
 * the adapter. settle lays the list out at a fixed 480 by 800 and runs the main looper. Each test
 * changes the data, settles, and then reads the load count, the item count or the span sizes.
 */
package com.bririvex.yshSalesman.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.core.base.ListRecyclerAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The load-more footer's rules, on the app's list adapter in a RecyclerView of a running activity. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);
    /**
     * Load-more is on (true), and the adapter starts with no list.
     */
    private final ListRecyclerAdapter<String> adapter = new ListRecyclerAdapter<>(true, R.layout.item_string_simple, null);
    /**
     * Counts calls of the load-more listener; each test reads it against a reset or a saved value.
     */
    private int loads;

    private void attach(RecyclerView.LayoutManager manager) {
        list.setLayoutManager(manager);
        activity.setContentView(list);
        // The listener is set before setAdapter, so a load triggered by the first layout is
        // already counted.
        adapter.setOnLoadMoreListener(() -> loads++);
        list.setAdapter(adapter);
        settle();
    }

    private void settle() {
        // A fixed size makes the check of whether the rows fill the list the same on every run.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Lets posted runnables, and delayed ones due within 200 ms, run before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void aShortFirstPageLoadsTheNextAndAnEmptyPageEndsPaging() {
        attach(new LinearLayoutManager(activity));
        // Counted from zero here, so only the loads caused by setData are measured.
        loads = 0;
        adapter.setData(new ArrayList<>(Arrays.asList("a", "b")));
        settle();
        assertEquals("a first page that does not fill the list asks for the next", 1, loads);

        // An empty page; the expected count of 3 afterwards is the two rows plus the footer, so
        // the footer stays after paging ends.
        adapter.addData(new ArrayList<>());
        settle();
        adapter.loadMore(); // as the scroll listener calls it at the list's end
        settle();
        assertEquals("an empty page ends paging: scrolling to the end loads no more", 1, loads);
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void retryFooterLoadsAgainOnceAndRefusesWhileLoading() {
        attach(new LinearLayoutManager(activity));
        adapter.showRetryFooter(); // as a list whose first request failed
        settle();
        int before = loads;
        // The footer is the last adapter position, after every data row.
        View footer = list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;

        footer.performClick();
        settle();
        assertEquals(before + 1, loads);

        // No data arrives for the first tap's load, so the adapter is still loading when the
        // second tap comes.
        footer.performClick();
        settle();
        assertEquals("a second tap while loading starts no second load", before + 1, loads);
        assertEquals("正在加载中，请稍候", toastText());
    }

    @Test
    public void footerFillsTheGridRowAndIsLeftOutWhenLoadMoreIsOff() {
        GridLayoutManager grid = new GridLayoutManager(activity, 4);
        attach(grid);
        adapter.addData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        settle();
        // Three rows plus the footer give 4 items.
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));
        // A row takes 1 of the 4 spans, and the footer at position 3 takes all 4, so it fills a
        // row of its own.
        assertEquals(4, grid.getSpanSizeLookup().getSpanSize(3));

        ListRecyclerAdapter<String> plain = new ListRecyclerAdapter<>(false, R.layout.item_string_simple,
                new ArrayList<>(Arrays.asList("a", "b", "c")));
        GridLayoutManager plainGrid = new GridLayoutManager(activity, 4);
        list.setLayoutManager(plainGrid);
        list.setAdapter(plain);
        settle();
        // With load-more off, the count is just the three rows and the last row keeps span 1, so
        // no footer is added.
        assertEquals(3, plain.getItemCount());
        assertEquals(1, plainGrid.getSpanSizeLookup().getSpanSize(2));
    }

    private static String toastText() {
        View v = ShadowToast.getLatestToast().getView();
        // A toast may carry a custom view, so its TextView is read first, and otherwise the plain
        // toast text.
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}

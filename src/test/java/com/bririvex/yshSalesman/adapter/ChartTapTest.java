package com.bririvex.yshSalesman.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.DisplayUtils;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.net.ServerSetting;

import java.time.Duration;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on a column of the home tab's sales chart shows that column's month and amount in the chart's popup. */
@RunWith(RobolectricTestRunner.class)
public class ChartTapTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void tapOnASalesColumnShowsThatColumnsMonthAndAmount() throws Exception {
        host.launch().run("tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录");
        RecyclerView list = chartList(host.current().getWindow().getDecorView());
        assertNotNull(host.screen(), list);
        ColumnarChartAdapter adapter = (ColumnarChartAdapter) list.getAdapter();
        // the twelve months the server reports for the card, oldest first (the app's own request)
        String body = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build()
                .newCall(ApiRequests.getIndexSale(1)).execute().body().string();
        JSONArray months = new JSONObject(body).getJSONArray("data");
        int cell = DisplayUtils.dp2px(list.getContext(), 64); // the chart's column width
        for (int i = 0; i < 50 && adapter.chartView.getWidth() < months.length() * cell; i++) {
            host.run("wait:100"); // the card's figures arrive after the screen has settled
        }

        // the last month and the first with sales (a tap just above a bar of 0 is the empty area)
        int first = 0;
        while (months.getJSONObject(first).getDouble("sales") == 0) {
            first++;
        }
        for (int k : new int[]{months.length() - 1, first}) {
            // a person swipes the chart until the column shows, then taps it
            list.scrollBy(list.getLayoutManager().getChildAt(0).getLeft() + k * cell - list.getWidth() / 2, 0);
            host.settle();
            View item = list.getLayoutManager().getChildAt(0);
            tap(list, item.getLeft() + k * cell + cell / 2f, baseline(adapter.chartView) - 1);
            JSONObject month = months.getJSONObject(k);
            assertEquals(View.VISIBLE, adapter.popupCard.getVisibility());
            assertEquals(month.getInt("time") + "月", text(list, R.id.tv_popup_title));
            assertEquals(String.format("%.2f", month.getDouble("sales") / 10000), text(list, R.id.tv_popup_value1));
        }
    }

    private void tap(RecyclerView list, float x, float y) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // a single tap is confirmed once the double-tap time has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
        host.settle();
    }

    /** The bars' baseline as the chart last drew it (its x axis), where a person taps a bar. */
    private static float baseline(View chart) throws ReflectiveOperationException {
        java.lang.reflect.Field yMax = chart.getClass().getDeclaredField("yMax");
        java.lang.reflect.Field rows = chart.getClass().getDeclaredField("rowCount");
        yMax.setAccessible(true);
        rows.setAccessible(true);
        int y = yMax.getInt(chart);
        return y + y / (rows.getInt(chart) - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The chart list of the first chart card on the screen (the sales card). */
    private static RecyclerView chartList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ColumnarChartAdapter && v.isShown()) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = chartList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}

package com.bririvex.yshSalesman.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bririvex.yshSalesman.core.activity.SplashActivity;
import com.bririvex.yshSalesman.core.dialog.DialogHostFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The host's part of the start, as a phone would do it: starts the backend stand-in on 127.0.0.1 and points the
 * app at it, starts the launcher activity, performs plain-text steps, follows each activity or dialog the app
 * opens, and prints each screen (activity, title, visible texts).
 */
public class Host {
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final StringBuilder log = new StringBuilder();
    private String lastToast;

    public Host() {
        try {
            server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.server", "http://127.0.0.1:" + server.port());
    }

    /** Starts the launcher activity, as a tap on the app's icon does. */
    public Host launch() {
        // A new process starts with the dialog host's static repeat guard clear (tests share one JVM).
        try {
            java.lang.reflect.Field lastTag = DialogHostFragment.class.getDeclaredField("lastTag");
            lastTag.setAccessible(true);
            lastTag.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public String log() {
        return log.toString();
    }

    public void stop() {
        stop0();
        server.stop();
    }

    /** Runs steps separated by ';': tap:ID-or-text, type:ID=text, back, wait:ms, start:.CLASS, restart. */
    public Host run(String steps) {
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            print("> " + step);
            if (step.startsWith("tap:")) {
                View v = find(step.substring(4));
                if (v == null) {
                    print("  (no view " + step.substring(4) + ")");
                } else {
                    click(v);
                }
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                View v = find(kv[0]);
                if (v instanceof TextView) {
                    ((TextView) v).setText(kv.length > 1 ? kv[1] : "");
                } else {
                    print("  (no text field " + kv[0] + ")");
                }
            } else if (step.equals("back")) {
                Dialog d = dialog();
                if (d != null) {
                    d.onBackPressed();
                } else if (current() != null) {
                    current().onBackPressed();
                }
            } else if (step.startsWith("wait:")) {
                pump(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("start:")) {
                // as `adb shell am start -n`: an activity of the app by its class name (from the package on)
                String name = step.substring(6);
                open(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                        name.startsWith(".") ? RuntimeEnvironment.getApplication().getPackageName() + name : name));
            } else if (step.equals("restart")) {
                stop0();
                open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            }
            settle();
        }
        return this;
    }

    private void stop0() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
    }

    private void click(View v) {
        // a row of a list or grid (AdapterView) is tapped as the list's item
        for (View row = v; !v.isClickable() && row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v != null) {
            v.performClick();
        }
    }

    /** A view of the showing dialog, else of the current activity: by id name, else by its text. */
    public View find(String key) {
        View root = root();
        if (root == null) {
            return null;
        }
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id != 0) {
            View v = root.findViewById(id);
            if (v != null) {
                return v;
            }
        }
        List<View> hits = new ArrayList<>();
        byText(root, key, hits);
        for (View v : hits) {
            if (v.isClickable()) {
                return v;
            }
        }
        return hits.isEmpty() ? null : hits.get(0);
    }

    /** Visible text views showing the text; a clickable one is preferred over a label. */
    private void byText(View v, String text, List<View> hits) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            hits.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                byText(g.getChildAt(i), text, hits);
            }
        }
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            return d.getWindow().getDecorView();
        }
        Activity a = current();
        return a == null ? null : a.getWindow().getDecorView();
    }

    private void open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            print("  (no activity " + intent.getComponent().getClassName() + ")");
        }
    }

    /** Lets the main thread and the network run until the screens are quiet, following what the app opens. */
    public void settle() {
        String before = null;
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 8; i++) {
            pump(40);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null) {
                if (next.getComponent() != null) {
                    open(next);
                } else {
                    print("  (intent " + next.getAction() + " " + next.getData() + ")");
                }
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            while (!stack.isEmpty() && current().isFinishing()) {
                Activity done = current();
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                    back.restart();
                    try {
                        // a screen started for a result hands it back before its caller resumes
                        shadowOf(back.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                                shadowOf(done).getResultIntent());
                    } catch (NullPointerException notForResult) {
                        // started without startActivityForResult
                    }
                    back.resume();
                }
            }
            frame();
            String now = screen();
            quiet = now.equals(before) ? quiet + 1 : 0;
            before = now;
        }
        if (before != null) {
            print(before);
        }
    }

    /** Draws the current screen once, as the phone does each frame: scrolling views (pagers) move on. */
    private void frame() {
        Activity a = current();
        View root = a == null ? null : a.getWindow().getDecorView();
        if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    private void pump(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            // the app's clock runs with the real one, so delayed work (count-downs, animations) happens too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The current screen as text: activity, title, dialog and visible texts, and the latest toast. */
    public String screen() {
        Activity a = current();
        StringBuilder sb = new StringBuilder();
        sb.append("[screen] ").append(a == null ? "(none)" : a.getClass().getSimpleName());
        if (a != null) {
            View title = a.findViewById(RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier("titleText", "id", a.getPackageName()));
            sb.append(" | title: ").append(title instanceof TextView ? ((TextView) title).getText() : a.getTitle());
            sb.append("\n  texts: ").append(texts(a.getWindow().getDecorView()));
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            sb.append("\n  dialog ").append(d.getClass().getSimpleName()).append(": ")
                    .append(texts(d.getWindow().getDecorView()));
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            sb.append("\n  toast: ").append(toast);
        }
        return sb.toString();
    }

    /** Remembers the latest toast as shown, so the next screen prints only a new one. */
    private void print(String s) {
        if (s.contains("\n  toast: ")) {
            lastToast = ShadowToast.getTextOfLatestToast();
        }
        System.out.println(s);
        log.append(s).append('\n');
    }

    public static List<String> textList(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static String texts(View v) {
        return String.join(" | ", textList(v));
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
        if (v.getWidth() > 0 && (at[0] >= screenWidth || at[0] + v.getWidth() <= 0)) {
            return; // a page of a pager that is not shown
        }
        if (v instanceof EditText) {
            CharSequence t = ((EditText) v).getText();
            out.add("[" + (t.length() > 0 ? t : "(" + ((EditText) v).getHint() + ")") + "]");
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}

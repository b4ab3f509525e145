package com.bririvex.yshSalesman.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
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
import org.robolectric.shadows.ShadowActivity;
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
    private final java.util.Set<Activity> forResult = new java.util.HashSet<>();
    private String lastToast;

    public Host() {
        try {
            server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.server", "http://127.0.0.1:" + server.port());
        // a new phone: the IM stand-in's store starts empty (tests share one JVM)
        try {
            java.lang.reflect.Field accounts = com.netease.nimlib.sdk.NimStore.class.getDeclaredField("accounts");
            accounts.setAccessible(true);
            ((java.util.Map<?, ?>) accounts.get(com.netease.nimlib.sdk.NimStore.get())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        // the permissions that the phone's owner allows when the app asks (storage, installing a downloaded update)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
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

    /** Runs steps separated by ';': tap:ID-or-text, type:ID=text, touch:ID=x,y, scroll:ID[=row] (without a row: to its end), back,
     * scroll:ID=text (row by row until a row shows the text), wait:ms, restart, search:ID, receive:FROM=text, push:TYPE (the app started from a push notification of that pushType),
     * start:.CLASS[ KEY=VALUE...] (an activity of the app by its class name, with extras: whole numbers as int extras,
     * a value in double quotes as text). */
    public Host run(String steps) {
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            print("> " + step);
            if (step.startsWith("tap:")) {
                View v = find(step.substring(4));
                if (v == null && tapLink(root(), step.substring(4))) {
                    // a link inside a text, tapped as a person taps it
                } else if (v == null) {
                    print("  (no view " + step.substring(4) + ")");
                } else {
                    click(v);
                }
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                View v = find(kv[0]);
                if (v instanceof TextView) {
                    // {sms:MOBILE} stands for the code that the phone with that number received
                    String text = kv.length > 1 ? kv[1] : "";
                    java.util.regex.Matcher sms = java.util.regex.Pattern.compile("\\{sms:(\\d+)}").matcher(text);
                    ((TextView) v).setText(sms.find() ? sms.replaceAll(String.valueOf(server.mobileCode(sms.group(1)))) : text);
                } else {
                    print("  (no text field " + kv[0] + ")");
                }
            } else if (step.startsWith("touch:")) {
                // a finger's tap at x,y pixels inside the view (for views that read touches, as charts do)
                String[] kv = step.substring(6).split("=", 2);
                String[] xy = kv[1].split(",");
                touch(find(kv[0]), Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            } else if (step.startsWith("scroll:")) {
                String[] kv = step.substring(7).split("=", 2);
                View v = find(kv[0]);
                if (kv.length > 1 && !kv[1].matches("\\d+")) {
                    // swipe row by row until a row shows the text, as a person looks for a name
                    for (int row = 0; v instanceof androidx.recyclerview.widget.RecyclerView && row < ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount(); row++) {
                        scroll(v, row);
                        settle();
                        List<View> hits = new ArrayList<>();
                        byText(v, kv[1], hits);
                        if (!hits.isEmpty()) {
                            break;
                        }
                    }
                } else if (kv.length > 1) {
                    scroll(v, Integer.parseInt(kv[1]));
                } else if (v instanceof androidx.recyclerview.widget.RecyclerView) {
                    androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
                    rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                } else if (v instanceof android.widget.ScrollView) {
                    ((android.widget.ScrollView) v).fullScroll(View.FOCUS_DOWN);
                } else {
                    print("  (no list " + kv[0] + ")");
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
            } else if (step.startsWith("search:")) {
                // the keyboard's search key in a text field
                View v = find(step.substring(7));
                if (v instanceof TextView) {
                    ((TextView) v).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
                } else {
                    print("  (no text field " + step.substring(7) + ")");
                }
            } else if (step.startsWith("receive:")) {
                // an IM message pushed to the signed-in account: receive:FROM=text
                String[] kv = step.substring(8).split("=", 2);
                com.netease.nimlib.sdk.NimStore.get().receiveMessage(kv[0],
                        com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, kv[0], kv.length > 1 ? kv[1] : "");
            } else if (step.startsWith("start:")) {
                // as `adb shell am start -n`: an activity of the app by its class name (from the package on)
                String[] words = step.substring(6).trim().split(" +");
                String name = words[0];
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                        name.startsWith(".") ? RuntimeEnvironment.getApplication().getPackageName() + name : name);
                for (int i = 1; i < words.length; i++) {
                    // as am start's --ei / --es: KEY=VALUE, a whole number an int extra, KEY="VALUE" always text
                    String[] kv = words[i].split("=", 2);
                    if (kv[1].matches("\".*\"")) {
                        intent.putExtra(kv[0], kv[1].substring(1, kv[1].length() - 1));
                    } else if (kv[1].matches("-?\\d+")) {
                        intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                    } else {
                        intent.putExtra(kv[0], kv[1]);
                    }
                }
                open(intent);
            } else if (step.equals("restart")) {
                stop0();
                open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            } else if (step.startsWith("push:")) {
                // a tapped notification: the launcher activity again, with the push's extras
                stop0();
                android.os.Bundle push = new android.os.Bundle();
                push.putString("pushType", step.substring(5));
                open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("pushInfo", push));
            }
            settle();
        }
        return this;
    }

    /** Swipes a list until the given row is at its top (as far as the list goes). */
    private void scroll(View v, int row) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.LayoutManager lm = ((androidx.recyclerview.widget.RecyclerView) v).getLayoutManager();
            if (lm instanceof androidx.recyclerview.widget.LinearLayoutManager) {
                ((androidx.recyclerview.widget.LinearLayoutManager) lm).scrollToPositionWithOffset(row, 0);
            } else if (lm != null) {
                lm.scrollToPosition(row);
            }
        } else if (v instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) v).setSelection(row);
        } else {
            print("  (no list to scroll)");
        }
    }

    private void touch(View v, float x, float y) {
        if (v == null) {
            print("  (no view to touch)");
            return;
        }
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 50, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        pump(400);
    }

    private void stop0() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            // only the top one is resumed; the ones below were stopped when the next one opened
            (i == stack.size() - 1 ? stack.get(i).pause().stop() : stack.get(i)).destroy();
        }
        stack.clear();
    }

    private void click(View v) {
        // a row of a ListView/GridView: a tap on the row is the list's item click
        for (View row = v; row != null && row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.isClickable()) {
                break;
            }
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
        if (v != null && !v.isEnabled()) {
            print("  (disabled)"); // a person's tap does nothing on a disabled view
        } else if (v != null) {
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
            // of views with the id, one on the page shown first (a pager's pages repeat their ids)
            List<View> withId = new ArrayList<>();
            byId(root, id, withId);
            for (View v : withId) {
                if (!onHiddenPage(v)) {
                    return v;
                }
            }
            if (!withId.isEmpty()) {
                return withId.get(0);
            }
        }
        List<View> hits = new ArrayList<>();
        byText(root, key, hits);
        // one on the screen first (not scrolled out of its list, not on a hidden page), a clickable one before a label
        android.graphics.Rect r = new android.graphics.Rect();
        for (View v : hits) {
            if (v.isClickable() && v.getGlobalVisibleRect(r) && !onHiddenPage(v)) {
                return v;
            }
        }
        for (View v : hits) {
            if (v.isClickable() && !onHiddenPage(v)) {
                return v;
            }
        }
        // of labels, the last in drawing order is the topmost (e.g. a drop-down over a list)
        for (int i = hits.size() - 1; i >= 0; i--) {
            if (!onHiddenPage(hits.get(i))) {
                return hits.get(i);
            }
        }
        return hits.isEmpty() ? null : hits.get(hits.size() - 1);
    }

    /** Taps the link (a ClickableSpan) over exactly this text in a visible text view. */
    private static boolean tapLink(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned t = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : t.getSpans(0, t.length(), ClickableSpan.class)) {
                if (text.contentEquals(t.subSequence(t.getSpanStart(span), t.getSpanEnd(span)))) {
                    span.onClick(v);
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapLink(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Views with the id, in the order of the tree. */
    private static void byId(View v, int id, List<View> hits) {
        if (v.getId() == id) {
            hits.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                byId(((ViewGroup) v).getChildAt(i), id, hits);
            }
        }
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
        if (d == null || !d.isShowing()) {
            return null;
        }
        // a dialog of an activity that another one now covers is not on the screen
        android.content.Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && c != current() ? null : d;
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
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop(); // as a phone does when another activity covers it
            }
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
            draw();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (next != null) {
                // the same start as logged with its request code (Robolectric logs both lists together)
                ShadowActivity.IntentForResult started = current() == null ? null : shadowOf(current()).getNextStartedActivityForResult();
                if (next.getComponent() != null) {
                    open(next);
                    if (started != null && started.requestCode >= 0) {
                        forResult.add(current());
                    }
                } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    // the person allows what the app asks for
                    org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(current()).getLastRequestedPermission();
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
                    int[] granted = new int[r.requestedPermissions.length];
                    print("  (permissions allowed: " + String.join(", ", r.requestedPermissions) + ")");
                    current().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
                } else {
                    print("  (intent " + next.getAction() + " " + next.getData() + ")");
                }
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            while (!stack.isEmpty() && current().isFinishing()) {
                Activity done = current();
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (!stack.isEmpty()) {
                    if (forResult.remove(done)) {
                        // the result goes back to the screen that asked for it, as the system hands it on
                        shadowOf(current()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
            // screens finished under the top one (e.g. all closed for a new login) go too
            for (int j = stack.size() - 2; j >= 0; j--) {
                if (stack.get(j).get().isFinishing()) {
                    forResult.remove(stack.get(j).get());
                    stack.remove(j).destroy();
                }
            }
            String now = screen();
            quiet = now.equals(before) ? quiet + 1 : 0;
            before = now;
        }
        if (before != null) {
            print(before);
        }
    }

    /** Draws the screen once, as the phone does each frame (scrolls such as a pager's move on in drawing). */
    private void draw() {
        View r = root();
        if (r != null && r.getWidth() > 0 && r.getHeight() > 0) {
            r.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(r.getWidth(), r.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    private void pump(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            // the app's clock runs with the real one, so delayed work (count-downs, animations) happens too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            frame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What drawing a frame does for scrolling views: each view takes its scroller's next position (pagers settle on their page). */
    private void frame() {
        View root = root();
        if (root != null) {
            computeScroll(root);
        }
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                computeScroll(g.getChildAt(i));
            }
        }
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
        String toast = toastText();
        if (toast != null && !toast.equals(lastToast)) {
            sb.append("\n  toast: ").append(toast);
        }
        return sb.toString();
    }

    /** The latest toast's text, or the texts of its own view. */
    private static String toastText() {
        String text = ShadowToast.getTextOfLatestToast();
        android.widget.Toast t = ShadowToast.getLatestToast();
        return text != null || t == null || t.getView() == null ? text : String.join(" ", textList(t.getView()));
    }

    /** Remembers the latest toast as shown, so the next screen prints only a new one. */
    private void print(String s) {
        if (s.contains("\n  toast: ")) {
            lastToast = toastText();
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

    /** Inside a page of a pager that is not the one shown. */
    private static boolean onHiddenPage(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            if (c.getParent() instanceof androidx.viewpager.widget.ViewPager && offPage(c)) {
                return true;
            }
        }
        return false;
    }

    /** On a page of a pager that is not shown. */
    private static boolean offPage(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
        return v.getWidth() > 0 && (at[0] >= screenWidth || at[0] + v.getWidth() <= 0);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (offPage(v)) {
            return; // a page of a pager that is not shown
        }
        if (v instanceof android.webkit.WebView) {
            out.add("(web " + shadowOf((android.webkit.WebView) v).getLastLoadedUrl() + ")");
        } else if (v instanceof EditText) {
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

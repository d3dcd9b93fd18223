package com.teldeto.enterprisep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.contrarywind.view.WheelView;
import com.teldeto.enterprisep.module_phone.activity.PCallResultActivity;
import com.teldeto.enterprisep.newitem.login.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The program's start here: Robolectric plays the device. Run by bin/start (not by the test run).
 * Starts YunApp and the launcher activity as Android would, prints the screen, then takes one
 * command a line (see the README). Like a phone it keeps the activities' stack and lifecycle, hands
 * results back, runs the program's services, shows dialogs and popups above their activity, moves
 * the clock with the time that passes (the alarms that fall due go off), and plays the home screen,
 * the gallery and other apps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2000dp", shadows = {PhoneAudio.Recorder.class, PhoneAudio.Retriever.class})
public class Device {
    private static final String COMMANDS = "? tap ID|TEXT, type ID TEXT, enter ID, pull ID [up], turn ID|TEXT ITEM, touch ID X Y, drag ID X1 Y1 X2 Y2, back, idle [MS], show, shot FILE.png, launch, "
            + "pick FILE, hangup NUMBER SECONDS in|out|missed, intent activity|service|broadcast COMPONENT|ACTION [KEY=VALUE ...], quit; "
            + "ID#N or TEXT#N: the N-th view of that name as the screen lists them";
    private static final List<String> PICKS = Arrays.asList(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT,
            MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE);
    private static final ComponentName HOME = new ComponentName("com.android.launcher3", "com.android.launcher3.Launcher");
    private final Deque<Screen> stack = new ArrayDeque<>();
    private Application app;
    private Toast toast;
    private final Set<Notification> notified = new HashSet<>();

    /** A screen on the stack: the program's activity, or another app's (no controller) with the answer it gives. */
    private static final class Screen {
        final Intent intent;
        final int request;
        final Activity from;
        ActivityController<? extends Activity> c;
        boolean stopped;
        boolean done;
        int code = Activity.RESULT_CANCELED;
        Intent data;

        Screen(Intent intent, int request, Activity from) {
            this.intent = intent;
            this.request = request;
            this.from = from;
        }

        boolean finished() {
            return c == null ? done : c.get().isFinishing();
        }
    }

    @Test
    public void run() throws Exception {
        Session.device();
        PhoneAudio.install();
        app = RuntimeEnvironment.getApplication();
        launch();
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split(" ", 3);
            String[] words = line.trim().split(" +");
            try {
                switch (w[0]) {
                    case "tap": tap(find(w.length > 2 ? w[1] + " " + w[2] : w[1])); break;
                    case "type": type(find(w[1]), w.length > 2 ? w[2] : ""); break;
                    case "enter": enter((EditText) find(w[1])); break;
                    case "pull": pull(find(w[1]), w.length > 2 && w[2].equals("up")); break;
                    case "turn": turn((WheelView) find(w[1]), w.length > 2 ? w[2] : ""); break;
                    case "touch": drag(at(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[2]), Float.parseFloat(words[3])); break;
                    case "drag": drag(at(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]), Float.parseFloat(words[5])); break;
                    case "back": back(); break;
                    case "idle": idle(w.length > 1 ? Long.parseLong(w[1]) : 1000); break;
                    case "launch": if (stack.isEmpty()) launch(); break;
                    case "pick": pick(new File(w[1]).getAbsoluteFile()); break;
                    case "hangup": hangup(words[1], Integer.parseInt(words[2]), words[3]); break;
                    case "intent": send(words); break;
                    case "shot": shot(w[1]); continue;
                    case "show": break;
                    case "quit": return;
                    default: System.out.println(COMMANDS); continue;
                }
                settle();
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            show();
        }
    }

    /** The top activity, or null on the home screen or under another app. */
    private Activity top() {
        return stack.isEmpty() || stack.peek().c == null ? null : stack.peek().c.get();
    }

    /** Taps the app's icon on the home screen. */
    private void launch() throws Exception {
        open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
    }

    /** Runs the main looper for a while, its clock moved on with the time that passes, so that the server's answers, delayed work and scrolls arrive. */
    private void idle(long ms) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        for (long t = System.currentTimeMillis(), end = t + ms; t < end; ) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(now - t, TimeUnit.MILLISECONDS);
            alarms();
            if (top() != null) for (View w : windows()) frame(w);
            t = now;
        }
    }

    /** The program's alarms that have fallen due go off (RTC ones on the wall clock, the others on the time since boot). */
    private void alarms() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            boolean wall = a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP;
            if (a.triggerAtTime <= (wall ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) alarms.fireAlarm(a);
        }
    }

    /** A frame, as the phone draws one: the views move their scrolls (a pager's page change) on to the clock's time. */
    private static void frame(View v) {
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    /** Runs the main looper and follows the services, activities and other apps the program starts and finishes. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            idle(300);
            Session.services();
            boolean changed = false;
            for (; !stack.isEmpty() && stack.peek().finished(); changed = true) close();
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(0, r);
            for (ShadowActivity.IntentForResult r : started) changed |= open(r.intent, r.requestCode, top());
            if (!changed) break;
            if (stack.isEmpty()) System.out.println("(the program closed: the home screen; launch taps the app's icon)");
        }
        // on the home screen the top task is the launcher's, which a phone reports to every app
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = stack.isEmpty() ? HOME : top() == null ? null : top().getComponentName();
        task.baseActivity = stack.isEmpty() ? HOME : stack.peekLast().c == null ? null : stack.peekLast().c.get().getComponentName();
        task.numActivities = Math.max(1, stack.size());
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(task.topActivity == null ? List.of() : List.of(task));
    }

    /** The program started an activity: its own, or another app's (a gallery, camera or file chooser waits for pick or back). */
    private boolean open(Intent intent, int request, Activity from) throws Exception {
        ComponentName c = intent.getComponent();
        if (c == null ? !PICKS.contains(target(intent).getAction()) : !c.getPackageName().equals(app.getPackageName())) {
            PhoneAccountHandle sim = intent.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE);
            System.out.println("(another app: " + intent.toUri(0) + (sim == null ? "" : " on the SIM " + app.getSystemService(TelecomManager.class).getPhoneAccount(sim).getLabel()) + ")");
            return false;
        }
        Screen s = new Screen(intent, request, from);
        Screen below = stack.peek();
        if (below != null && below.c != null) below.c.pause().windowFocusChanged(false);
        // the top activity's window has the focus (a drop-down list, the keyboard)
        if (c != null) s.c = Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), intent).setup().windowFocusChanged(true);
        if (below != null && below.c != null) {
            below.c.stop();
            below.stopped = true;
        }
        stack.push(s);
        return true;
    }

    /**
     * The top screen finished: it pauses, the one below (unless finishing too) restarts, gets the result it asked for
     * and resumes, then the top one stops and is destroyed.
     */
    private void close() {
        Screen s = stack.pop();
        Screen below = stack.peek();
        boolean back = below != null && below.c != null && !below.finished();
        if (s.c != null) {
            s.code = shadowOf(s.c.get()).getResultCode();
            s.data = shadowOf(s.c.get()).getResultIntent();
            if (!s.stopped) s.c.pause();
        }
        if (back) below.c.restart();
        if (s.request >= 0 && s.from == null) {
            System.out.println("(result to the other app: " + s.code + " " + (s.data == null ? null : s.data.getExtras()) + ")");
        } else if (s.request >= 0 && !s.from.isFinishing()) {
            shadowOf(s.from).receiveResult(s.intent, s.code, s.data);
        }
        if (back) {
            below.c.resume().windowFocusChanged(true);
            below.stopped = false;
        }
        if (s.c != null) (s.stopped ? s.c : s.c.stop()).destroy();
    }

    /** The intent a chooser wraps, else the intent itself. */
    private static Intent target(Intent intent) {
        Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : null;
        return inner != null ? inner : intent;
    }

    /** The windows on the screen, bottom first: the top activity's and those shown above it (dialogs, popups, pickers). */
    private List<View> windows() {
        Activity a = top();
        if (a == null) throw new IllegalStateException(stack.isEmpty() ? "the home screen: launch" : "another app: pick FILE or back");
        List<View> r = new ArrayList<>(List.of(a.getWindow().getDecorView()));
        for (View w : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (w != r.get(0) && w.isShown() && owner(w.getContext()) == a) r.add(w);
        }
        return r;
    }

    private static Activity owner(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private void back() {
        if (stack.isEmpty()) return;
        Screen s = stack.peek();
        if (s.c == null) {
            s.done = true;
            return;
        }
        List<View> ws = windows();
        if (ws.size() == 1) {
            s.c.get().onBackPressed();
            return;
        }
        View w = ws.get(ws.size() - 1);
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A call ends, as the phone reports it; after an answered call the work phone's dialer opens the program's call-result screen. */
    private void hangup(String number, int seconds, String kind) throws Exception {
        long start = stubserver.CallLogProvider.hangup(app, number, seconds, kind);
        Bundle upload = new Bundle(); // the ROM hands the program's call-log service the call log to upload
        upload.putInt("action", 0);
        app.startService(new Intent().setClassName(app, "com.teldeto.enterprisep.module_phone.service.CallLogService").putExtra("content", upload));
        if (kind.equals("missed")) return;
        Bundle call = new Bundle();
        call.putString("number", number);
        call.putInt("callType", kind.equals("out") ? 1 : 0);
        call.putLong("start", start);
        call.putLong("duration", seconds * 1000L);
        open(new Intent().setClassName(app, PCallResultActivity.class.getName()).putExtra("content", call)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1, null);
    }

    /** The gallery, camera or file chooser on top answers with the file, as the phone's apps do. */
    private void pick(File file) throws Exception {
        Screen s = stack.peek();
        if (s == null || s.c != null || !file.isFile()) throw new IllegalStateException("no gallery, camera or file chooser open, or no file " + file);
        Uri out = target(s.intent).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
                Files.copy(file.toPath(), o);
            }
        }
        s.data = out != null ? null : new Intent().setData(Uri.fromFile(file));
        s.code = Activity.RESULT_OK;
        s.done = true;
    }

    /** Another app or the ROM sends an explicit intent or a broadcast with string extras, and the answer is printed. */
    private void send(String[] w) throws Exception {
        Intent i = w[2].contains("/") ? new Intent().setComponent(ComponentName.unflattenFromString(w[2]))
                : w[1].equals("broadcast") ? new Intent(w[2]) : new Intent().setClassName(app, w[2]);
        for (int k = 3; k < w.length; k++) i.putExtra(w[k].substring(0, w[k].indexOf('=')), w[k].substring(w[k].indexOf('=') + 1));
        if (w[1].equals("activity")) {
            open(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0, null);
        } else if (w[1].equals("service")) {
            System.out.println("(service started: " + app.startService(i) + ")");
        } else {
            app.sendOrderedBroadcast(i, null, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    System.out.println("(broadcast answered: " + getResultCode() + " " + getResultData() + ")");
                }
            }, null, Activity.RESULT_OK, null, null);
        }
    }

    private void tap(View v) throws InterruptedException {
        if (v instanceof SeekBar) {
            slide((SeekBar) v);
            return;
        }
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int p = list.getPositionForView(v);
                list.performItemClick(v, p, list.getItemIdAtPosition(p));
                return;
            }
            v = (View) v.getParent();
        }
        if (v != null) v.performClick();
    }

    /** A finger slides the bar's thumb from its start to its end, as on a slide-to-verify bar. */
    private void slide(SeekBar bar) throws InterruptedException {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 20; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 20 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + bar.getWidth() * i / 20f, at[1] + bar.getHeight() / 2f, 0));
            idle(30);
        }
    }

    /** Focuses the field, clears it and enters the text a key at a time, so that its watchers see it typed. */
    private void type(View v, String text) {
        // a group of fields (a code's boxes) takes each key in the field that has the focus, as the keyboard types
        EditText e = v instanceof EditText ? (EditText) v : (EditText) v.getFocusables(View.FOCUS_FORWARD).get(0);
        e.requestFocus();
        e.getText().clear();
        for (char ch : text.toCharArray()) {
            if (v.findFocus() instanceof EditText) e = (EditText) v.findFocus();
            e.getText().insert(Math.max(0, e.getSelectionEnd()), String.valueOf(ch));
        }
    }

    /** The keyboard's action key (search, done, next) on the field. */
    private void enter(EditText e) {
        e.requestFocus();
        e.onEditorAction(e.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    /** Pulls the view down with a finger, as to refresh a list (up: from its foot, as to load more), while the screen draws its frames (which run view animations). */
    private void pull(View v, boolean up) throws InterruptedException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < 40; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 20 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            if (i <= 20) root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + v.getWidth() / 2f, up ? at[1] + v.getHeight() - 10 - i * 40 : at[1] + 10 + i * 40, 0));
            // a frame at the clock's time: Robolectric draws none, so view animations never move without it
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            root.draw(screen);
            idle(30);
        }
    }

    /**
     * A finger touches the view at a point (dp from its top-left corner) and lifts, or drags from there to the second point
     * and lifts: touch events through the window, time passing between them as with a finger (a tap, a fling, a drag round a dial).
     */
    private void drag(View v, float x1, float y1, float x2, float y2) throws InterruptedException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float dp = v.getResources().getDisplayMetrics().density;
        int steps = x1 == x2 && y1 == y2 ? 1 : 10;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= steps; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < steps ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    at[0] + (x1 + (x2 - x1) * i / steps) * dp, at[1] + (y1 + (y2 - y1) * i / steps) * dp, 0));
            if (i < steps) idle(20);
        }
    }

    /** The view a touch names: as find takes it, else any shown view with that id name, Android's own too (a date dialog's date_picker_day_picker). */
    private View at(String key) {
        try {
            return find(key);
        } catch (IllegalArgumentException e) {
            List<View> all = new ArrayList<>();
            for (View w : windows()) listed(w, all);
            for (int i = all.size() - 1; i >= 0; i--) if (key.equals(all.get(i).getId() > 0 ? idName(all.get(i)) : null)) return all.get(i);
            throw e;
        }
    }

    /** Turns a picker's wheel until it shows the item, as a finger scrolling it does. */
    private static void turn(WheelView wheel, String item) {
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            if (item.equals(String.valueOf(wheel.getAdapter().getItem(i)))) {
                wheel.turn(i - wheel.getCurrentItem());
                return;
            }
        }
        throw new IllegalArgumentException("no item " + item + " on the wheel");
    }

    /**
     * The view with that id name (the program's or Android's), text or hint: one a tap reaches first, top window first (a
     * label's twin in a list row); KEY#N: the N-th of them as the screen lists them.
     */
    private View find(String key) {
        List<View> ws = windows();
        int hash = key.lastIndexOf('#');
        if (hash > 0 && key.substring(hash + 1).matches("[1-9][0-9]*")) {
            List<View> all = new ArrayList<>();
            for (View w : ws) listed(w, all);
            all.removeIf(v -> !keys(v).contains(key.substring(0, hash)));
            int n = Integer.parseInt(key.substring(hash + 1));
            if (n <= all.size()) return all.get(n - 1);
            throw new IllegalArgumentException("no view " + key + " on the screen (" + all.size() + " of them)");
        }
        for (boolean reached : new boolean[] {true, false}) {
            for (int i = ws.size() - 1; i >= 0; i--) {
                View v = find(ws.get(i), key, reached);
                if (v != null) return v;
            }
        }
        throw new IllegalArgumentException("no view " + key + " on the screen");
    }

    private View find(View v, String key, boolean reached) {
        if (!shown(v)) return null;
        if (keys(v).contains(key) && (!reached || tapped(v))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), key, reached);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The names a view answers to: its id name, its text, a field's hint. */
    private List<String> keys(View v) {
        String name = v.getId() > 0 ? idName(v) : null;
        // Android's own ids answer where the screen prints them (a dialog's buttons), not on its window's frames
        if (name != null && !v.isClickable() && !(v instanceof EditText) && "android".equals(v.getResources().getResourcePackageName(v.getId()))) name = null;
        List<String> keys = new ArrayList<>();
        for (CharSequence k : new CharSequence[] {name, v instanceof TextView ? ((TextView) v).getText() : null, v instanceof EditText ? ((EditText) v).getHint() : null}) {
            if (k != null && k.length() > 0 && !keys.contains(k.toString())) keys.add(k.toString());
        }
        return keys;
    }

    /** The shown views under v, in the order the screen lists them. */
    private static void listed(View v, List<View> out) {
        if (!shown(v)) return;
        out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) listed(((ViewGroup) v).getChildAt(i), out);
    }

    /** Whether a tap on the view does something: it or a view around it takes clicks, or it is a list's row. */
    private static boolean tapped(View v) {
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.getParent() instanceof AdapterView) return true;
        }
        return false;
    }

    /** Shown, and not scrolled off its parent sideways as a pager's other pages are. */
    private static boolean shown(View v) {
        View p = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v.isShown() && (p == null || v.getWidth() == 0 || p.getWidth() == 0
                || v.getRight() > p.getScrollX() && v.getLeft() < p.getScrollX() + p.getWidth());
    }

    private void show() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != this.toast) System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
        this.toast = toast;
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (notified.add(n)) System.out.println("-- notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        if (top() == null) {
            System.out.println(stack.isEmpty() ? "== the home screen (launch taps the app's icon)"
                    : "== another app: " + target(stack.peek().intent) + " (pick FILE answers, back leaves)");
        } else {
            System.out.println("== " + top().getClass().getName());
            List<View> ws = windows();
            // a name that stands more than once is printed with its number, as find takes it (KEY#N)
            List<View> all = new ArrayList<>();
            for (View w : ws) listed(w, all);
            Map<String, Integer> total = new HashMap<>();
            for (View v : all) for (String k : keys(v)) total.merge(k, 1, Integer::sum);
            Map<String, Integer> seen = new HashMap<>();
            for (int i = 0; i < ws.size(); i++) {
                if (i > 0) System.out.println("-- window: " + name(ws.get(i)));
                print(ws.get(i), total, seen);
            }
        }
        System.out.println("==");
        System.out.flush();
    }

    /** A window's name: its dialog's class (else its content's), or a popup's. */
    private static String name(View w) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() == null || d.getWindow().peekDecorView() != w) continue;
            ViewGroup content = w.findViewById(android.R.id.content);
            return d.getClass() != Dialog.class || content.getChildCount() == 0 ? d.getClass().getName() : content.getChildAt(0).getClass().getName();
        }
        return "popup window";
    }

    private void print(View v, Map<String, Integer> total, Map<String, Integer> seen) {
        if (!shown(v)) return;
        View group = v instanceof EditText && v.getId() <= 0 && v.getParent() instanceof View ? (View) v.getParent() : v;
        String name = group.getId() > 0 ? idName(group) : null;
        boolean input = v instanceof EditText || v instanceof SeekBar;
        for (String k : keys(v)) seen.merge(k, 1, Integer::sum);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 || input || name != null && v.isClickable()) {
            StringBuilder s = new StringBuilder(input ? "  [" : "  ");
            if (v instanceof TextView) s.append(nth(((TextView) v).getText().toString(), total, seen));
            if (v instanceof SeekBar) s.append(((SeekBar) v).getProgress()).append("/").append(((SeekBar) v).getMax()).append("]");
            if (v instanceof EditText) s.append("]").append(((EditText) v).getHint() == null ? "" : " " + nth(((EditText) v).getHint().toString(), total, seen));
            if (name != null && (v.isClickable() || input)) s.append("  #").append(nth(name, total, seen));
            System.out.println(s);
        }
        if (v instanceof android.webkit.WebView) web((android.webkit.WebView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), total, seen);
        }
    }

    /** A web view's address and its page's text as the server serves it: Android's web view loads nothing here. */
    private static void web(android.webkit.WebView w) {
        String url = shadowOf(w).getLastLoadedUrl();
        if (url == null) return;
        System.out.println("-- web: " + url);
        if (!url.startsWith("http")) return;
        try {
            java.net.HttpURLConnection c = Session.page(w);
            if (c.getResponseCode() >= 400) {
                System.out.println("  (HTTP " + c.getResponseCode() + ")");
                return;
            }
            try (java.io.InputStream in = c.getInputStream()) {
                String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                System.out.println("  " + html.replaceAll("(?is)<(script|style)\\b.*?</\\1>|<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            }
        } catch (Exception e) {
            System.out.println("  (" + e + ")");
        }
    }

    /** The name, with its number among those of that name when it stands more than once. */
    private static String nth(String key, Map<String, Integer> total, Map<String, Integer> seen) {
        return key.isEmpty() || total.getOrDefault(key, 0) < 2 ? key : key + "#" + seen.get(key);
    }

    private String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}

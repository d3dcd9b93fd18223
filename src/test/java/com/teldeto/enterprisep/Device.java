package com.teldeto.enterprisep;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.teldeto.enterprisep.newitem.login.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The program's start here: Robolectric plays the device. Run by bin/start (not by the test run).
 * Starts YunApp and the launcher activity as Android would, prints the screen, then takes one
 * command a line: tap ID|TEXT, type ID TEXT, back, idle [MS] (wait for the server's answers), show,
 * shot FILE.png, quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    private final Deque<Activity> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Session.device();
        stack.push(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    case "tap": tap(find(w.length > 2 ? w[1] + " " + w[2] : w[1])); break;
                    case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                    case "back": top().onBackPressed(); break;
                    case "idle": idle(w.length > 1 ? Long.parseLong(w[1]) : 1000); break;
                    case "shot": shot(w[1]); continue;
                    case "show": break;
                    case "quit": return;
                    default: System.out.println("? tap ID|TEXT, type ID TEXT, back, idle [MS], show, shot FILE.png, quit"); continue;
                }
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            settle();
            show();
        }
    }

    private Activity top() {
        return stack.peek();
    }

    /** Runs the main looper for a while, so that the server's answers arrive. */
    private void idle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper and follows the activities the program starts and finishes. */
    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            idle(300);
            Intent next = Shadows.shadowOf(top().getApplication()).getNextStartedActivity();
            while (!stack.isEmpty() && top().isFinishing()) stack.pop();
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(c, next).setup().get());
        }
        if (stack.isEmpty()) {
            System.out.println("(the program closed)");
            System.exit(0);
        }
    }

    private void tap(View v) {
        while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v != null) v.performClick();
    }

    private View find(String key) {
        View root = top().getWindow().getDecorView();
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        View v = id != 0 ? root.findViewById(id) : null;
        return v != null ? v : byText(root, key);
    }

    private View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private void show() {
        System.out.println("== " + top().getClass().getName());
        print(top().getWindow().getDecorView());
        System.out.println("==");
        System.out.flush();
    }

    private void print(View v) {
        if (!v.isShown()) return;
        String name = v.getId() > 0 ? idName(v) : null;
        boolean input = v instanceof EditText;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 || input || name != null && v.isClickable()) {
            StringBuilder s = new StringBuilder(input ? "  [" : "  ");
            if (v instanceof TextView) s.append(((TextView) v).getText());
            if (input) s.append("]");
            if (name != null && (v.isClickable() || input)) s.append("  #").append(name);
            System.out.println(s);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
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

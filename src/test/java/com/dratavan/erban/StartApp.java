package com.dratavan.erban;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dratavan.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's start (see README): launches the manifest's launcher activity, or the one named by
 * -Dstart.activity, with the backend stand-in running; then runs the steps of -Dstart.steps, split
 * by ';' — a visible text, an id name ("id/tv_skip") or a view class ("CheckBox") to tap, "wait N"
 * to let N ms pass, "back", "restart" (the app's launcher again, its data kept).
 * -Dstart.channel=qq starts it as published on that channel. Each screen or dialog that opens is
 * drawn to target/screens/ and its visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File("target/screens");
    private final List<Object> shown = new ArrayList<>();
    private final List<Activity> stack = new ArrayList<>();
    private Activity activity;
    private Toast toast;
    private int count;
    /** Whether the current activity's window has the focus: as on a device, not while one of its dialogs is up. */
    private boolean focused;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        for (File old : screens.listFiles()) old.delete();
        BackendServer.start();
        // A device has an id, and the user grants the app's permissions when asked.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        String channel = System.getProperty("start.channel");
        if (channel != null) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                    .applicationInfo.metaData.putString("CHANNEL", channel);
        }
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty() ? launchIntent() : new Intent().setClassName(RuntimeEnvironment.getApplication(), name.startsWith(".")
                ? RuntimeEnvironment.getApplication().getPackageName() + name : name);
        open(intent);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            if (step.startsWith("wait ")) {
                for (long ms = Long.parseLong(step.substring(5)); ms > 0; ms -= 100) {
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                }
            } else if (step.equals("back")) {
                Dialog dialog = dialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
            } else if (step.equals("restart")) {
                for (Activity open : stack) open.finish();
                stack.clear();
                shown.clear();
                open(launchIntent());
                continue;
            } else {
                View target = find(top(), step);
                if (target == null) {
                    System.out.println("  nothing to tap: " + step);
                    continue;
                }
                // A tap lands on the nearest view that takes clicks, as a finger's would.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
            }
            shown.clear();
            settle();
        }
    }

    private static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private void open(Intent intent) throws Exception {
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                System.out.println("  " + key + " = " + intent.getExtras().get(key));
            }
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(cls, intent).setup().get();
        stack.add(activity);
        focused = false;
        settle();
    }

    /** Lets the main thread run, follows started activities, and shows each new screen. */
    private void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(5, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Dialog dialog = dialog();
        if (focused != (dialog == null || !dialog.isShowing())) {
            activity.onWindowFocusChanged(focused = !focused);
        }
        if (dialog != null && !dialog.isShowing() && shown.remove(dialog)) {
            System.out.println("  " + dialog.getClass().getSimpleName() + " closed");
            shown.remove(activity);
        }
        if (!activity.isFinishing() && !shown.contains(activity)) show(activity, activity.getWindow().getDecorView());
        if (dialog != null && dialog.isShowing() && !shown.contains(dialog)) show(dialog, dialog.getWindow().getDecorView());
        if (activity.isFinishing()) {
            System.out.println("  " + activity.getClass().getSimpleName() + " closed");
            stack.remove(activity);
            if (next == null && !stack.isEmpty()) {
                activity = stack.get(stack.size() - 1);
                shown.remove(activity);
                focused = false;
                settle();
            }
        }
        if (next != null && next.getComponent() != null) open(next);
    }

    /** The latest dialog of the current activity. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null) return null;
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity ? dialog : null;
    }

    private View top() {
        Dialog dialog = dialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private void show(Object window, View root) throws Exception {
        shown.add(window);
        String title = window.getClass().getSimpleName();
        if (root.getWidth() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File(screens, String.format("%02d-%s.png", ++count, title));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("[" + title + "] " + file + "\n  " + String.join(" | ", texts));
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static View find(View view, String step) {
        if (!view.isShown()) return null;
        if (step.startsWith("id/") && view.getId() > 0 && step.substring(3).equals(idName(view))) return view;
        if (view instanceof TextView && step.contentEquals(((TextView) view).getText())) return view;
        if (view.getClass().getSimpleName().equals(step)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), step);
                if (found != null) return found;
            }
        }
        return null;
    }
}

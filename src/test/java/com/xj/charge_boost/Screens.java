package com.xj.charge_boost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The host's side of the screens under Robolectric, shared by the tests and the launcher: the
 * battery broadcast, taps, the passing of time and what a user reads in a toast or tip.
 */
public class Screens {

    /** Sends the battery state as the sticky broadcast that stands for the device's battery. */
    public static void battery(int level, int status, float celsius) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Math.round(celsius * 10)));
        idle();
    }

    /** Taps the view as a user does: a view that is not clickable takes no tap. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view.isClickable()) {
            view.performClick();
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets 100 ms pass, on the main looper and for the app's threads alike. */
    public static void pass() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Lets time pass until the screen is quiet, or at most maxMillis. At least 100 ms pass, so
     * that a thread just started is seen.
     */
    public static void settle(long maxMillis) throws InterruptedException {
        for (long t = 0; t < maxMillis; t += 100) {
            pass();
            if (!busy()) {
                return;
            }
        }
    }

    /**
     * Whether another thread runs the app's code, or something is due on the main looper. The
     * threads come first: a thread that ends after this look has already posted its last message.
     */
    public static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (thread.getKey() != Thread.currentThread() && frame.getClassName().startsWith("com.xj.charge_boost.")) {
                    return true;
                }
            }
        }
        return !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero();
    }

    /** The view of the tip dialog that shows its message. */
    public static TextView tipView(Dialog dialog) {
        return (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The text of the latest tip dialog, or null when none was shown. */
    public static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : tipView(dialog).getText().toString();
    }

    /** The resource name of the image that the view shows. */
    public static String image(ImageView view) {
        return view.getResources().getResourceEntryName(
                shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    /** The text of the latest toast, or null when none was shown. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}

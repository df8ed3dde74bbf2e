/*
 * Drives one screen from system properties. The battery goes in as a sticky broadcast through
 * Screens.battery, and taps go through Screens.tap. After each step, print polls the view tree in
 * 100 ms passes until Screens.busy reports quiet or the seconds run out. The last line gives the
 * result code and any result extras.
 */
package com.xj.charge_boost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Starts one screen under Robolectric, the host here, and prints what it shows after the start and
 * after each step. A plain test run leaves it out; README.md gives the command and its properties:
 * screen, battery (level:charging|discharging:°C), extras (name=value,...), steps (view id names
 * to tap, or battery states) and seconds (the most time a step may take).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // The battery goes in before the screen is built, so the screen reads this state when it
        // is created; the default is 60 %, charging, 30 °C.
        battery(System.getProperty("battery", "60:charging:30"));
        Intent intent = new Intent().setClassName("com.xj.charge_boost",
                "com.xj.charge_boost.ui.main.activity." + System.getProperty("screen", "ChargeBoostActivity"));
        // An empty extras property splits to one empty string, which has no = and is skipped; the
        // split limit of 2 keeps any later = inside the value.
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length < 2) {
                continue;
            }
            // Only whole numbers become int extras, as in extraTemp=3; anything else, true
            // included, goes in as a String, and a number beyond the int range fails in parseInt.
            if (pair[1].matches("-?\\d+")) {
                intent.putExtra(pair[0], Integer.parseInt(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        long seconds = Long.parseLong(System.getProperty("seconds", "5"));
        // asSubclass throws if the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        print("start", activity, seconds);
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            // A step with a colon, such as 100:charging:30, is a battery state; any other step is
            // a view id name. An unknown name gives id 0, for which Screens.tap finds no view.
            if (step.contains(":")) {
                battery(step);
            } else {
                Screens.tap(activity, activity.getResources().getIdentifier(step, "id", "com.xj.charge_boost"));
            }
            print(step, activity, seconds);
        }
        Intent result = shadowOf(activity).getResultIntent();
        System.out.println("result: " + shadowOf(activity).getResultCode()
                + (result == null || result.getExtras() == null ? "" : " " + result.getExtras()));
    }

    /**
     * Any second part other than charging counts as discharging; fewer than three parts throw.
     */
    private static void battery(String state) {
        String[] part = state.split(":");
        Screens.battery(Integer.parseInt(part[0]), part[1].equals("charging")
                ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING,
                Float.parseFloat(part[2]));
    }

    /**
     * Prints the screen at once after the step, then each line that changes while the time that
     * the step needs passes.
     */
    private static void print(String step, Activity activity, long seconds) throws InterruptedException {
        String[] shown = state(activity).split("\n");
        // The first element is the screen's marker, empty or " (screen closed)", so the header
        // reads, for instance, "== start (screen closed)".
        System.out.println("== " + step + String.join("\n", shown));
        for (long t = 100; t <= seconds * 1000; t += 100) {
            Screens.pass();
            String[] now = state(activity).split("\n");
            for (int i = 0; i < now.length; i++) {
                // Lines are compared by position. A changed line after the first prints with its
                // leading space dropped, as "  +300 ms level: "61%"".
                if (!now[i].equals(shown[i])) {
                    System.out.println("  +" + t + " ms" + (i == 0 ? now[i] : now[i].substring(1)));
                }
            }
            shown = now;
            // This check runs after the printing, so changes made in the last pass are still
            // shown.
            if (!Screens.busy()) {
                return;
            }
        }
    }

    private static String state(Activity activity) {
        // The latest dialog may come from an earlier step; it is reported as shown or closed.
        Dialog tip = ShadowDialog.getLatestDialog();
        return (activity.isFinishing() ? " (screen closed)\n" : "\n") + state(activity.findViewById(android.R.id.content))
                + "  toast: " + Screens.toast() + "\n  tip: " + Screens.tip()
                + (tip == null ? "" : tip.isShowing() ? " (shown)" : " (closed)") + "\n";
    }

    private static String state(View view) {
        String lines = "";
        // Only ids in the app's own package space, top byte 0x7f, get a line. android.R.id.content
        // and views without an id are skipped, but their children are still walked.
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            lines = "  " + view.getResources().getResourceEntryName(view.getId()) + ": ";
            if (view instanceof TextView) {
                lines += "\"" + ((TextView) view).getText().toString().replace("\n", "\\n") + "\"";
            } else if (view instanceof ImageView) {
                Drawable image = ((ImageView) view).getDrawable();
                lines += "image " + Screens.image((ImageView) view);
                lines += image instanceof GifDrawable ? ((GifDrawable) image).isRunning() ? ", running" : ", still" : "";
                lines += view.getAnimation() != null ? ", rotating" : "";
            }
            lines += (view.isShown() ? "" : ", hidden") + "\n";
        }
        // Children are visited depth first in layout order, so the lines keep the same order
        // between passes.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lines += state(((ViewGroup) view).getChildAt(i));
        }
        return lines;
    }
}

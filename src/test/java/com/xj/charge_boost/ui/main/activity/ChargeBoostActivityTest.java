/*
 * Tests the charge boost screen. The level and the charging text come from the battery broadcast,
 * and a boost runs only while charging. The screen's cycle thread in the thread field ends when
 * the screen closes or the battery is full. The still image follows the level.
 */
package com.xj.charge_boost.ui.main.activity;

import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xj.charge_boost.R;
import com.xj.charge_boost.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChargeBoostActivityTest {

    private ActivityController<ChargeBoostActivity> start(int level, int status) {
        // The broadcast goes in before the screen is built, so the screen reads the level at
        // creation; the temperature is always 30 °C here.
        Screens.battery(level, status, 30);
        return Robolectric.buildActivity(ChargeBoostActivity.class).setup();
    }

    private static String text(ChargeBoostActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void boostsWhileCharging() throws Exception {
        ChargeBoostActivity activity = start(60, BATTERY_STATUS_CHARGING).get();
        assertEquals("60%", text(activity, R.id.level));
        assertEquals("低速充电中...", text(activity, R.id.textView5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startBoost).getVisibility());

        Screens.tap(activity, R.id.startBoost);
        assertEquals("加速充电中...", text(activity, R.id.textView5));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.startBoost).getVisibility());
        // Toast, text, hidden button and the animation on gifView all show at once after the tap.
        assertEquals("加速充电启动中", Screens.toast());
        assertNotNull(activity.findViewById(R.id.gifView).getAnimation());

        // Only the main thread changes the views: the image stays as the test leaves it until the
        // main looper runs, and then shows the level.
        ImageView image = activity.findViewById(R.id.imageView4);
        // Clearing the image shows whether the cycle thread sets it directly or posts the change
        // to the main looper.
        image.setImageDrawable(null);
        activity.findViewById(R.id.imageView3).performClick();
        assertTrue(activity.isFinishing());
        // imageView3 closes the screen, which ends the cycle thread within 3 s.
        activity.thread.join(3000);
        assertFalse(activity.thread.isAlive());
        // The thread has ended, but its update waits on the main looper, so the image is still
        // empty.
        assertNull(image.getDrawable());
        Screens.idle();
        // Once the looper runs, 60 % shows charge_boost09.
        assertEquals("charge_boost09", Screens.image(image));
    }

    @Test
    public void closingEndsTheCycleAndTheBatteryUpdates() throws Exception {
        ActivityController<ChargeBoostActivity> controller = start(60, BATTERY_STATUS_CHARGING);
        // The thread is kept before destroy, so the test can check later that no new thread
        // replaces it.
        Thread cycle = controller.get().thread;
        controller.pause().stop().destroy();
        cycle.join(3000);
        assertFalse(cycle.isAlive());
        Screens.battery(70, BATTERY_STATUS_CHARGING, 30);
        // A battery change after destroy starts no new cycle.
        assertSame(cycle, controller.get().thread);
    }

    @Test
    public void fullStopsTheCycle() throws Exception {
        ChargeBoostActivity activity = start(60, BATTERY_STATUS_CHARGING).get();
        // Reaching 100 % ends the cycle. Screens.idle then runs its posted updates: the full text,
        // the hidden button and charge_boost11.
        Screens.battery(100, BATTERY_STATUS_CHARGING, 30);
        activity.thread.join(3000);
        Screens.idle();
        assertFalse(activity.thread.isAlive());
        assertEquals("电量已充满", text(activity, R.id.textView5));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.startBoost).getVisibility());
        assertEquals("charge_boost11", Screens.image((ImageView) activity.findViewById(R.id.imageView4)));
    }

    @Test
    public void notChargingWarnsOnBoost() {
        ChargeBoostActivity activity = start(40, BATTERY_STATUS_DISCHARGING).get();
        assertEquals("正在耗电中...", text(activity, R.id.textView5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startBoost).getVisibility());

        // Without a charger, a tap only shows a warning tip; the tip closes within 1 s and the
        // text stays the same.
        Screens.tap(activity, R.id.startBoost);
        assertEquals("请先插入充电器", Screens.tip());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("正在耗电中...", text(activity, R.id.textView5));
    }

    @Test
    public void stillImageFollowsTheLevelBand() {
        // The points checked are: 25 % shows the empty image, 26 % charge_boost08, 60 % and 75 %
        // charge_boost09, and 99 % charge_boost10. Each Screens.battery call idles the looper, so
        // the image has changed by the time the next assert runs.
        ChargeBoostActivity activity = start(25, BATTERY_STATUS_DISCHARGING).get();
        ImageView image = activity.findViewById(R.id.imageView4);
        assertEquals("charge_boost_empty", Screens.image(image));
        Screens.battery(26, BATTERY_STATUS_DISCHARGING, 30);
        assertEquals("charge_boost08", Screens.image(image));
        Screens.battery(75, BATTERY_STATUS_DISCHARGING, 30);
        assertEquals("charge_boost09", Screens.image(image));
        Screens.battery(99, BATTERY_STATUS_DISCHARGING, 30);
        assertEquals("charge_boost10", Screens.image(image));
    }
}

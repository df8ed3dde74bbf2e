/*
 * Tests the cooling screen. Before cooling it shows the battery temperature plus extraTemp; a tap
 * starts the GIF and stores nextCooling. After 2 s of main-looper time it shows the real
 * temperature, a tip and RESULT_OK. It also tests leaving mid-cooling and opening with
 * notThisTime.
 */
package com.xj.charge_boost.ui.main.activity;

import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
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

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class CellCoolingActivityTest {

    private static ActivityController<CellCoolingActivity> start(Intent intent) {
        // 38.5 °C is sent as 385 tenths, which the battery reader turns back into 38.5.
        Screens.battery(50, BATTERY_STATUS_DISCHARGING, 38.5f);
        return Robolectric.buildActivity(CellCoolingActivity.class, intent).setup();
    }

    @Test
    public void coolingTakesTwoSeconds() {
        // extraTemp 3 on 38.5 °C gives the 41.5°C shown before cooling.
        CellCoolingActivity activity = start(new Intent().putExtra("extraTemp", 3)).get();
        TextView temp = activity.findViewById(R.id.textView5);
        GifDrawable gif = (GifDrawable) ((ImageView) activity.findViewById(R.id.gifView)).getDrawable();
        assertEquals("41.5°C", temp.getText().toString());
        assertFalse(gif.isRunning());

        long now = System.currentTimeMillis();
        Screens.tap(activity, R.id.startCooling);
        // Screens.tap only runs tasks already due, so the 2 s cooling is still in progress here.
        assertEquals("正在降温中...", temp.getText().toString());
        assertTrue(gif.isRunning());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.startCooling).getVisibility());
        // nextCooling is set at the tap, 30 minutes after it.
        long next = PreferenceManager.getDefaultSharedPreferences(activity).getLong("nextCooling", 0);
        assertTrue(next >= now + 30 * 60 * 1000 && next <= System.currentTimeMillis() + 30 * 60 * 1000);

        // Two seconds of main-looper time finish the cooling. The text then shows the real 38.5
        // °C, without the extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已降温\n38.5°C", temp.getText().toString());
        assertFalse(gif.isRunning());
        assertEquals("降温已完成", Screens.tip());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The tip closes within one more second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingDuringTheCooling() {
        ActivityController<CellCoolingActivity> controller = start(new Intent());
        Screens.tap(controller.get(), R.id.startCooling);
        Screens.tap(controller.get(), R.id.imageView3);
        controller.pause().stop().destroy();
        // Runs the delayed cooling tasks after destroy; the test passes if none of them throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void notThisTimeShowsTheFinishedState() {
        CellCoolingActivity activity = start(new Intent().putExtra("notThisTime", true)).get();
        // notThisTime shows the finished state at once and already sets RESULT_OK.
        assertEquals("已降温\n38.5°C", ((TextView) activity.findViewById(R.id.textView5)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.startCooling).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

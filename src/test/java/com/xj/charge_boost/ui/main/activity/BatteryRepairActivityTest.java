/*
 * Tests the repair screen. It starts with the score 85分; a tap on startRepair runs the GIF and
 * counts the score up to a target. The screen then returns the target as lastRepair with
 * RESULT_OK, stores the next allowed repair time and shows a tip. It also tests leaving mid-repair
 * and opening with notThisTime.
 */
package com.xj.charge_boost.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class BatteryRepairActivityTest {

    private static ActivityController<BatteryRepairActivity> start(Intent intent) {
        // Every start passes the score as a String extra, and the screen shows it unchanged.
        return Robolectric.buildActivity(BatteryRepairActivity.class, intent.putExtra("score", "85分")).setup();
    }

    @Test
    public void repairCountsUpToTheTarget() throws Exception {
        BatteryRepairActivity activity = start(new Intent()).get();
        TextView button = activity.findViewById(R.id.startRepair);
        GifDrawable gif = (GifDrawable) ((ImageView) activity.findViewById(R.id.gifView)).getDrawable();
        assertEquals("85分", ((TextView) activity.findViewById(R.id.score)).getText().toString());
        assertFalse(gif.isRunning());

        // Taken before the tap, this bounds nextRepair from below.
        long now = System.currentTimeMillis();
        Screens.tap(activity, R.id.startRepair);
        assertTrue(gif.isRunning());
        assertEquals("修复中", button.getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView5).getVisibility());

        // Waits until no thread runs the app's code and nothing is due on the main looper, for at
        // most 5 s.
        Screens.settle(5000);
        int target = shadowOf(activity).getResultIntent().getIntExtra("lastRepair", 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Only the range of the target is fixed, so the test checks 90 to 98 rather than one
        // value.
        assertTrue(target >= 90 && target <= 98);
        assertEquals(target + "分", ((TextView) activity.findViewById(R.id.score)).getText().toString());
        assertEquals("charge_boost13", Screens.image((ImageView) activity.findViewById(R.id.imageView4)));
        assertFalse(gif.isRunning());
        assertEquals("已修复", button.getText().toString());
        assertFalse(button.isClickable());
        long next = PreferenceManager.getDefaultSharedPreferences(activity).getLong("nextRepair", 0);
        // nextRepair must lie 30 minutes (1,800,000 ms) after some moment between the tap and the
        // end of settle.
        assertTrue(next >= now + 30 * 60 * 1000 && next <= System.currentTimeMillis() + 30 * 60 * 1000);
        assertEquals("电池已修复", Screens.tip());
        // The tip is already dismissed by the end of settle.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingDuringTheRepair() throws Exception {
        ActivityController<BatteryRepairActivity> controller = start(new Intent());
        Screens.tap(controller.get(), R.id.startRepair);
        // The user leaves once the count shows, so the repair thread has read the score.
        TextView score = controller.get().findViewById(R.id.score);
        // Polls in 100 ms passes until the score text leaves 85分, for at most 5 s.
        for (long t = 0; t < 5000 && score.getText().toString().equals("85分"); t += 100) {
            Screens.pass();
        }
        // The test passes if nothing throws while the repair thread finishes after the screen is
        // destroyed.
        Screens.tap(controller.get(), R.id.imageView3);
        controller.pause().stop().destroy();
        Screens.settle(5000);
    }

    @Test
    public void notThisTimeShowsTheRepairedState() {
        // With notThisTime, the repaired state shows without any tap.
        BatteryRepairActivity activity = start(new Intent().putExtra("notThisTime", true)).get();
        TextView button = activity.findViewById(R.id.startRepair);
        assertEquals("charge_boost13", Screens.image((ImageView) activity.findViewById(R.id.imageView4)));
        assertEquals("已修复", button.getText().toString());
        assertFalse(button.isClickable());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView5).getVisibility());
    }
}

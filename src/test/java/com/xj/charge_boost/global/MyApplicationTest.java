/*
 * Checks MyApplication's token hashing, and that the tip dialog follows the dialog settings made
 * when the app starts.
 */
package com.xj.charge_boost.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;

import com.xj.charge_boost.R;
import com.xj.charge_boost.Screens;
import com.xj.charge_boost.ui.main.activity.CellCoolingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void tokenIsTheLowercaseMd5OfTheName() {
        // The expected value is the well-known MD5 of abc in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MyApplication.getToken("abc"));
        // An empty name is expected to give two spaces rather than a hash.
        assertEquals("  ", MyApplication.getToken(""));
    }

    @Test
    public void tipsFollowTheSettingsMadeAtStart() {
        // With notThisTime, the cooling screen shows a tip as it starts, which gives a dialog to
        // inspect without a tap.
        Screens.battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 30);
        CellCoolingActivity activity = Robolectric.buildActivity(CellCoolingActivity.class,
                new Intent().putExtra("notThisTime", true)).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        // The stub TipDialog takes its cancelable flag and background colour from DialogSettings,
        // so these asserts check what the app set there.
        assertFalse(shadowOf(tip).isCancelable());
        assertEquals(activity.getColor(R.color.backgroud),
                ((ColorDrawable) Screens.tipView(tip).getBackground()).getColor());
    }
}

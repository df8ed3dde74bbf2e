package com.github.abara.library.batterystats;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Stand-in for the abara BatteryStats library, which no registry serves: reads the battery's
 * ACTION_BATTERY_CHANGED intent.
 */
public class BatteryStats {
    private final Intent intent;

    public BatteryStats(Context context) {
        this(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    public BatteryStats(Intent intent) {
        this.intent = intent;
    }

    /** The charge in percent. */
    public int getLevel() {
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /** Whether a charger is feeding the battery: charging, or full while plugged in. */
    public boolean isCharging() {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** The temperature in °C, or in °F when fahrenheit is true. */
    public float getTemperature(boolean fahrenheit) {
        float celsius = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        return fahrenheit ? celsius * 9 / 5 + 32 : celsius;
    }
}

package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.kongzue.dialog.util.DialogSettings;

/**
 * Stand-in for the kongzue dialog library's TipDialog, which no registry serves: a plain dialog
 * with the message, following DialogSettings.
 */
public class TipDialog {
    public enum TYPE {SUCCESS, WARNING}

    private static Dialog last;

    /**
     * The type is ignored here, unlike the kongzue library's TipDialog, which shows an icon for
     * it.
     */
    public static void show(Context context, String message, TYPE type) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(48, 48, 48, 48);
        text.setBackgroundColor(context.getColor(DialogSettings.backgroundColor));
        last = new Dialog(context);
        last.setContentView(text);
        last.setCancelable(DialogSettings.cancelableTipDialog);
        last.show();
    }

    public static void dismiss(int milliseconds) {
        final Dialog dialog = last;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, milliseconds);
    }
}

package com.valvoto.tom_gibbsauto.FireBase_Config;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Shows the pending push text (saved push_notify) in a dialog. */
public class Show_Push_Notification {
    Activity activity;

    public Show_Push_Notification(Activity activity) {
        this.activity = activity;
    }

    public void notificationDialogue() {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getString("push_notify", ""))
                .setPositiveButton("OK", null)
                .show();
    }
}

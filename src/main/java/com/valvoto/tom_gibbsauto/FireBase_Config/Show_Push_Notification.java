/*
 * Shows the saved push_notify text in a plain dialog whose OK button only dismisses it. If nothing
 * is saved, the message is empty.
 */
package com.valvoto.tom_gibbsauto.FireBase_Config;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;

import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;

/** Shows the pending push text (saved push_notify) in a dialog. */
public class Show_Push_Notification {
    Activity activity;

    public Show_Push_Notification(Activity activity) {
        this.activity = activity;
    }

    public void notificationDialogue() {
        // The activity is the dialog's context, so it must be a running AppCompat-themed activity.
        new AlertDialog.Builder(activity)
                .setMessage(Prefs_Operation.readPrefs("push_notify", ""))
                .setPositiveButton("OK", null)
                .show();
    }
}

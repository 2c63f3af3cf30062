/*
 * Reads two saved int flags. If either equals 1, it shows the saved DashBOard_Exp_msg as a long
 * toast and returns true, so the caller can skip the action.
 */
package com.valvoto.tom_gibbsauto.Service_Plan;

import android.app.Activity;
import android.widget.Toast;

import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;

/** Tells whether the customer's service plan is expired or cancelled (and says so). */
public class Service_Status {
    Activity activity;

    public Service_Status(Activity activity) {
        this.activity = activity;
    }

    public boolean isService_Cancel_Expired() {
        // Any value other than 1, including a missing key that reads as 0, counts as an active
        // plan.
        if (Prefs_Operation.readPrefs("dashboard_expired", 0) == 1 || Prefs_Operation.readPrefs("DashBoard_Cancel", 0) == 1) {
            Toast.makeText(activity, Prefs_Operation.readPrefs("DashBOard_Exp_msg", ""), Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }
}

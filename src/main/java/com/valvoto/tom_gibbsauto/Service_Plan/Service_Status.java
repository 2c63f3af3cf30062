package com.valvoto.tom_gibbsauto.Service_Plan;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/** Tells whether the customer's service plan is expired or cancelled (and says so). */
public class Service_Status {
    Activity activity;

    public Service_Status(Activity activity) {
        this.activity = activity;
    }

    public boolean isService_Cancel_Expired() {
        SharedPreferences prefs = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        if (prefs.getInt("dashboard_expired", 0) == 1 || prefs.getInt("DashBoard_Cancel", 0) == 1) {
            Toast.makeText(activity, prefs.getString("DashBOard_Exp_msg", ""), Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }
}

/*
 * Copies dealer settings from the dashboard reply into the "my_prefs" preferences, and later uses
 * the saved lat and lng for a proximity alert. saveDashboardStuffs has to run before
 * startGetofencing for the alert to have coordinates; without them both read as the default "0".
 * Since the settings are kept in preferences, they remain available to other classes that read the
 * same file.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.valvoto.tom_gibbsauto.FireBase_Config.Push_Service;

import org.json.JSONObject;

/** Saves the dealer's values of the dashboard reply, and starts the geofence around the dealer. */
public class DashBoard_Prefs {
    Activity activity;
    SharedPreferences prefs;

    public DashBoard_Prefs(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }

    public void saveDashboardStuffs(JSONObject jsonObject) {
        SharedPreferences.Editor editor = prefs.edit();
        // Only keys present in the reply are written, all as strings, so a key this reply omits
        // keeps its earlier value. A JSON number or boolean is stored as its text, e.g. 1 becomes
        // "1".
        for (String key : ("Dashboard_phone dashboard_email WebsiteLink IsWebsiteLinkExternalUrl ExternalLinkEnable btnBeforeClick "
                + "DashBOard_Exp_msg GoogleMapPin serial SmsNo SmsText salesPerson_id appdeals_array apprewards_array "
                + "fav_dashboard_Array EnableGeofence isVcsUser defaultloader guest_qc dash_contract_id lat lng EnableXP "
                + "EnableAncillary EnableVcs DisableNotification DisableAppointment DisableChat DisableChatAppointment dealerexturl").split(" "))
            if (jsonObject.has(key)) editor.putString(key, jsonObject.optString(key));
        // These two keys are stored as ints; optInt gives 0 for a value that is not a number.
        for (String key : new String[]{"dashboard_expired", "DashBoard_Cancel"})
            if (jsonObject.has(key)) editor.putInt(key, jsonObject.optInt(key));
        // commit writes synchronously, so reads that follow in the same flow see the new values.
        editor.commit();
    }

    /** A 200 m proximity alert around the dealer's saved lat/lng that starts Push_Service. */
    public void startGetofencing() {
        // Without fine location permission, nothing is registered and nothing is reported. A saved
        // lat or lng that is not a number makes parseDouble throw.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // FLAG_MUTABLE lets the system add the entering or exiting extra when the alert fires.
            // The radius is 200 m, and the expiration of -1 means the alert never expires.
            PendingIntent pendingIntent = PendingIntent.getService(activity, 0, new Intent(activity, Push_Service.class), PendingIntent.FLAG_MUTABLE);
            ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).addProximityAlert(
                    Double.parseDouble(prefs.getString("lat", "0")), Double.parseDouble(prefs.getString("lng", "0")), 200, -1, pendingIntent);
        }
    }
}

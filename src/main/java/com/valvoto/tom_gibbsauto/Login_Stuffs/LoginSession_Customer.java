package com.valvoto.tom_gibbsauto.Login_Stuffs;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/** Saves the customer session a login reply carries (userKey, CustomerID, DealerID; not a guest). */
public class LoginSession_Customer {
    public LoginSession_Customer(Activity activity, JSONObject jsonObject) {
        activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit()
                .putString("userKey", jsonObject.optString("userKey"))
                .putString("CustomerID", jsonObject.optString("CustomerID"))
                .putString("DealerID", jsonObject.optString("DealerID"))
                .putBoolean("guest_prefs", false)
                .commit();
    }
}

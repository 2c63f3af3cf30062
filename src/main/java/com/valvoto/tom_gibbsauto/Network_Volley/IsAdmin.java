package com.valvoto.tom_gibbsauto.Network_Volley;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.valvoto.tom_gibbsauto.R;

import java.util.HashMap;

/** The activity's loader image and the session params every request carries. */
public class IsAdmin {
    Activity activity;

    public IsAdmin(Activity activity) {
        this.activity = activity;
    }

    public void showhideLoader(int visibility) {
        getLoaderView().setVisibility(visibility);
    }

    public ImageView getLoaderView() {
        return activity.findViewById(R.id.img_Loader);
    }

    public HashMap<String, String> hashMap_Params(HashMap<String, String> params) {
        SharedPreferences prefs = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        params.put("userKey", prefs.getString("userKey", ""));
        params.put("DealerID", prefs.getString("DealerID", ""));
        return params;
    }
}

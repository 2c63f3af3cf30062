/*
 * Both helpers act on the activity given to the constructor. The loader view is looked up again on
 * every call, so the activity's layout must contain img_Loader.
 */
package com.valvoto.tom_gibbsauto.Network_Volley;

import android.app.Activity;
import android.widget.ImageView;

import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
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

    /**
     * Fills and returns the same map it was given, overwriting any userKey or DealerID already in
     * it; missing saved values go in as empty strings.
     */
    public HashMap<String, String> hashMap_Params(HashMap<String, String> params) {
        params.put("userKey", Prefs_Operation.readPrefs("userKey", ""));
        params.put("DealerID", Prefs_Operation.readPrefs("DealerID", ""));
        return params;
    }
}

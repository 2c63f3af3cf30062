/*
 * Replaces the top bar's adapter with a new one over the given array and saves the array as a
 * string under appmenu_array. The activity must be a Drawer: the cast stores the adapter in its
 * drawer_recycleAdaptor field, and any other activity throws ClassCastException.
 */
package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.valvoto.tom_gibbsauto.R;

import org.json.JSONArray;

/** Fills Drawer's top bar with the "appmenu" items and saves them for TopBar_RecyclerView_Utils. */
public class Recycleview_Global {
    private Activity activity;

    public Recycleview_Global(Activity activity) {
        this.activity = activity;
    }

    public Drawer_RecycleAdaptor recycleView_Stuff(JSONArray array) {
        // A null array is saved as "[]", so a later read of appmenu_array still parses as an empty
        // JSON array.
        Prefs_Operation.writePrefs("appmenu_array", array == null ? "[]" : array.toString());
        Drawer drawer = (Drawer) activity;
        drawer.drawer_recycleAdaptor = new Drawer_RecycleAdaptor(activity, array);
        ((RecyclerView) activity.findViewById(R.id.rv_TopBar)).setAdapter(drawer.drawer_recycleAdaptor);
        return drawer.drawer_recycleAdaptor;
    }
}

package com.valvoto.tom_gibbsauto.DashBoard;

import android.app.Activity;

import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;

import org.json.JSONArray;
import org.json.JSONException;

/** Maps a title to its position in the saved top bar items ("appmenu_array"). */
public class TopBar_RecyclerView_Utils {

    public TopBar_RecyclerView_Utils(Activity activity) {
    }

    /** {index, title} on the first case-insensitive match, else {-10, ""}. */
    public Object[] getNavTitle_forClicked(String clicked_Title) {
        try {
            JSONArray array = new JSONArray(Prefs_Operation.readPrefs("appmenu_array", "[]"));
            for (int i = 0; i < array.length(); i++) {
                String title = array.getJSONObject(i).getString("title");
                if (title.equalsIgnoreCase(clicked_Title))
                    return new Object[]{i, title};
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new Object[]{-10, ""};
    }
}

/*
 * Builds navigation menu entries from a server JSON response and later maps a clicked title back
 * to its entry. addDynamicMenu stores the "slidemenu" array in the "my_prefs" preferences under
 * SLIDE_URL and adds one menu item per element. getNavTitle_forClicked rereads that stored copy,
 * so it finds entries only after addDynamicMenu has run at least once. selectTopbarItem joins the
 * two: it resolves a title to its position and asks the hosting Drawer activity to select that
 * item.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Menu;

import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.SetIconDrawer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Navigation_Dynamic_Menu {

    /**
     * Preference key shared by the writer and the reader below; both must use the same file and
     * key.
     */
    private static final String SLIDE_URL = "SlideURl";
    private SharedPreferences sharedPreferences;
    /**
     * Kept from the last addDynamicMenu call so concatenateStringWith_replaceTitle can read
     * counters from the same response.
     */
    private JSONObject jsonObject;
    private Activity activity;

    public Navigation_Dynamic_Menu(Activity activity) {
        this.activity = activity;
        sharedPreferences = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }

    public void addDynamicMenu(JSONObject jsonObject, Menu menu) {
        this.jsonObject = jsonObject;
        try {
            JSONArray array = jsonObject.getJSONArray("slidemenu");

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SLIDE_URL, array.toString());
            // commit writes synchronously, so a lookup made right after this call already sees the
            // new array.
            editor.commit();

            SetIconDrawer setIconDrawer = new SetIconDrawer(activity);

            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Group id and item id are both the array index, so findItem(i) and the later
                // index lookup refer to the same element; for example, the third element gets id
                // 2. A missing key throws JSONException, which stops the loop and keeps the items
                // already added.
                menu.add(i, i, 0, concatenateStringWith_replaceTitle(object.getString("ActualTitle"), object.getString("ReplaceTitle")));
                setIconDrawer.setIcon_drawer(object.getString("IconImage"), menu, i);
                menu.findItem(i).setTooltipText(object.getString("ActualTitle"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends a live counter to two specific titles. Example: "Your XP" with ReplaceTitle "XP" and
     * xp_count 120 gives "XP 120"; "Loyalty Cash Balance" with ReplaceTitle "Cash" and total 15
     * gives "Cash $ 15". Any other title, or a missing counter, returns ReplaceTitle unchanged.
     */
    private String concatenateStringWith_replaceTitle(String actualTitle, String replaceTitle) {
        try {
            if (actualTitle.equals("Your XP")) {
                return replaceTitle + " " + jsonObject.getString("xp_count");
            } else if (actualTitle.equals("Loyalty Cash Balance")) {
                return replaceTitle + " $ " + jsonObject.getString("loyaltycash_total");
            } else
                return replaceTitle;
        } catch (JSONException e) {
            e.printStackTrace();
            return replaceTitle;
        }
    }

    /**
     * Returns {index, ActualTitle, ActionUrl, IsActionExteralUrl} for the first element whose
     * ActualTitle matches ignoring case. Otherwise, including when nothing is stored and "[]" is
     * read, it returns the two-element array {-10, ""}. Callers must check element 0 against -10
     * before reading elements 2 and 3.
     */
    public Object[] getNavTitle_forClicked(String clicked_Title) {
        try {
            String slide_Url = sharedPreferences.getString(SLIDE_URL, "[]");
            JSONArray array = new JSONArray(slide_Url);

            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);
                if (object.getString("ActualTitle").equalsIgnoreCase(clicked_Title)) {
                    Object[] entry = new Object[4];
                    entry[0] = i;
                    entry[1] = object.getString("ActualTitle");
                    entry[2] = object.getString("ActionUrl");
                    entry[3] = object.getString("IsActionExteralUrl");
                    return entry;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Object[] entry = new Object[2];
        entry[0] = -10;
        entry[1] = "";

        return entry;
    }


    /**
     * Maps the listed titles, ignoring case, onto the "Profile" entry; any other title gives an
     * empty string.
     */
    private String isProfileSelected(String clicked_Title) {
        String[] profileArray = {"GLOVIE", "Scratch Card"};
        for (String profile : profileArray) {
            if (clicked_Title.equalsIgnoreCase(profile)) {
                return "Profile";
            }
        }
        return "";
    }

    public void selectTopbarItem(String clicked_Title) {
        Log.d("json", "selectTopbarItem: ");
        String returnProfile_string = isProfileSelected(clicked_Title);
        String title = returnProfile_string.isEmpty() ? clicked_Title : returnProfile_string;

        // Element 0 is an Integer in both return shapes, so this unboxing works for found and
        // not-found titles alike.
        int returnPos = (int) getNavTitle_forClicked(title)[0];


        // -10 means no stored entry matched, and then the drawer selection is left unchanged.
        if (returnPos != -10) {
            ((Drawer) activity).navItem_Index = returnPos;
            ((Drawer) activity).setNavMenu_Item();
            Log.d("json", "selectTopbarItem:exist ");
        }

        Log.d("json", "selectTopbarItem: ");


    }
}

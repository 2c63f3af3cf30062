/*
 * Wraps one SharedPreferences file behind static read and write helpers. The constructor only
 * stores the application context, which every helper needs, so it must run before the first read
 * or write. Holding the application context rather than the activity keeps an activity out of the
 * static field. Writes use commit, so each returns only after the value has been written.
 */
package com.valvoto.tom_gibbsauto.Prefrences;

import android.content.Context;
import android.content.SharedPreferences;

/** Static reads and writes of the app's saved values ("my_prefs"); Drawer hands it its context first. */
public class Prefs_Operation {
    static Context context;

    public Prefs_Operation(Context context) {
        Prefs_Operation.context = context.getApplicationContext();
    }

    static SharedPreferences prefs() {
        return context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }

    /**
     * SharedPreferences throws ClassCastException when a key holds another type, so each key must
     * be read with the type it was written with.
     */
    public static String readPrefs(String key, String def) {
        return prefs().getString(key, def);
    }

    public static boolean readPrefs(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int readPrefs(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void writePrefs(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static void writePrefs(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }
}

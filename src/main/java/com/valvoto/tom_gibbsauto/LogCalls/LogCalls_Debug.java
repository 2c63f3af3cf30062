/*
 * Sends a tag and message to Log.d at debug level.
 */
package com.valvoto.tom_gibbsauto.LogCalls;

import android.util.Log;

/** Debug logging. */
public class LogCalls_Debug {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

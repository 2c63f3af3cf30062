/*
 * Answers the dashboard's questions about chat, appointment and notifications, and opens those
 * features. The four boolean checks read saved flags and return true only when the flag is exactly
 * "1"; a missing flag gives false. layoutChat and layout_Schedule build a Notification_Activity
 * whose arguments carry the calling screen and what to open, then hand it to the Drawer. The
 * activity passed in must therefore be a Drawer, or the cast fails.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.valvoto.tom_gibbsauto.DrawerStuff.Notification_Activity;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer;
import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;

/**
 * Reads the dealer's saved Disable* flags (true hides the buttons), opens chat / appointment in
 * Notification_Activity and tells guests when they must log in.
 */
public class Is_Schedule_Enable {
    private Activity activity;

    public Is_Schedule_Enable(Activity activity) {
        this.activity = activity;
    }

    public boolean Notification_Enable() {
        // true means the dealer disabled notifications, despite the method's name; the same
        // reading applies to the three checks below.
        return Prefs_Operation.readPrefs("DisableNotification", "").equals("1");
    }

    public boolean Appointment_Enable() {
        return Prefs_Operation.readPrefs("DisableAppointment", "").equals("1");
    }

    public boolean Chat_Enable() {
        return Prefs_Operation.readPrefs("DisableChat", "").equals("1");
    }

    public boolean chat_And_Apointment_Enable() {
        return Prefs_Operation.readPrefs("DisableChatAppointment", "").equals("1");
    }

    public void layoutChat(String screen) {
        open(screen, "chat");
    }

    public void layout_Schedule(String screen) {
        open(screen, "appointment");
    }

    private void open(String screen, String open) {
        Notification_Activity fragment = new Notification_Activity();
        Bundle bundle = new Bundle();
        bundle.putString("screen", screen);
        bundle.putString("open", open);
        // The fragment reads "screen" and "open" from these arguments; -1 is passed straight on to
        // Drawer.getFragment.
        fragment.setArguments(bundle);
        ((Drawer) activity).getFragment(fragment, -1);
    }

    /**
     * A guest_qc of "1" allows the feature; any other value, e.g. "0", shows a toast and returns
     * false.
     */
    public boolean isGuest_Enable(String guest_qc) {
        if (guest_qc.equals("1"))
            return true;
        Toast.makeText(activity, "Please log in to use this feature", Toast.LENGTH_SHORT).show();
        return false;
    }
}

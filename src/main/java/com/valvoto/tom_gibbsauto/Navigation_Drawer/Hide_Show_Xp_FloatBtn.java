package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.app.Activity;
import android.view.View;

import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.valvoto.tom_gibbsauto.R;

/** Shows Drawer's XP button when the dealer enables XP and the user is not a guest. */
public class Hide_Show_Xp_FloatBtn {
    private Activity activity;

    public Hide_Show_Xp_FloatBtn(Activity activity) {
        this.activity = activity;
    }

    public void showXp_FloatingBtn() {
        activity.findViewById(R.id.layout_Drawer_XP).setVisibility(isXp_Enable() ? View.VISIBLE : View.GONE);
    }

    /** The dealer enables XP and the user is not a guest. */
    public static boolean isXp_Enable() {
        return Prefs_Operation.readPrefs("EnableXP", "").equals("1") && !Prefs_Operation.readPrefs("guest_prefs", false);
    }
}

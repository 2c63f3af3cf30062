package com.valvoto.tom_gibbsauto.DashBoard;

import android.content.Context;
import android.view.View;

import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.valvoto.tom_gibbsauto.R;

/** Shows card 2's XP part when the dealer enables XP and the user is not a guest. */
public class Xp_Stuff {
    public Xp_Stuff(Context context) {
    }

    public void xp_Enable(View view) {
        boolean show = Prefs_Operation.readPrefs("EnableXP", "").equals("1") && !Prefs_Operation.readPrefs("guest_prefs", false);
        view.findViewById(R.id.layout_Xp_Card).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}

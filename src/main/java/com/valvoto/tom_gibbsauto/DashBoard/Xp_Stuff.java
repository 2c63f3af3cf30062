package com.valvoto.tom_gibbsauto.DashBoard;

import android.content.Context;
import android.view.View;

import com.valvoto.tom_gibbsauto.Navigation_Drawer.Hide_Show_Xp_FloatBtn;
import com.valvoto.tom_gibbsauto.R;

/** Shows card 2's XP part when the dealer enables XP and the user is not a guest. */
public class Xp_Stuff {
    public Xp_Stuff(Context context) {
    }

    public void xp_Enable(View view) {
        view.findViewById(R.id.layout_Xp_Card).setVisibility(Hide_Show_Xp_FloatBtn.isXp_Enable() ? View.VISIBLE : View.GONE);
    }
}

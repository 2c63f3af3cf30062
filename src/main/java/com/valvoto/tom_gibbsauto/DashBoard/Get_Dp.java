package com.valvoto.tom_gibbsauto.DashBoard;

import android.content.Context;

/** Converts dp to pixels for the screen's density. */
public class Get_Dp {
    private Context context;

    public Get_Dp(Context context) {
        this.context = context;
    }

    public int getDp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

/*
 * Shows or hides two card 2 sections from a dashboard reply, each by its own flag in the view
 * passed in.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.content.Context;
import android.view.View;

import com.valvoto.tom_gibbsauto.R;

import org.json.JSONObject;

/** Shows card 2's ancillary and VCS parts when the reply's EnableAncillary / EnableVcs is "1". */
public class Am_i_Enable_Ancillary {
    public Am_i_Enable_Ancillary(Context context) {
    }

    public void am_I_Enable(JSONObject jsonObject, View view) {
        // Only the exact string "1" shows the section; a missing key gives "" from optString, so
        // the section is GONE.
        view.findViewById(R.id.layout_Ancillary).setVisibility(jsonObject.optString("EnableAncillary").equals("1") ? View.VISIBLE : View.GONE);
    }

    public void vcs_Enable(JSONObject jsonObject, View view) {
        // Follows the same rule, using the EnableVcs flag and layout_Vcs.
        view.findViewById(R.id.layout_Vcs).setVisibility(jsonObject.optString("EnableVcs").equals("1") ? View.VISIBLE : View.GONE);
    }
}

package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvoto.tom_gibbsauto.R;

import org.json.JSONObject;

/** Shows the reply's "code" in card 2's cv_Code, which is hidden when the code is empty. */
public class BottomCode {
    public BottomCode(Context context) {
    }

    public void bottomCode_Tv(JSONObject jsonObject, View view) {
        String code = jsonObject.optString("code");
        ((TextView) view.findViewById(R.id.tv_Code)).setText(code);
        view.findViewById(R.id.cv_Code).setVisibility(code.isEmpty() ? View.GONE : View.VISIBLE);
    }
}

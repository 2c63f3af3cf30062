/*
 * Binds the sales person area of a dashboard card view. The name and image come only from the
 * reply's "salesperson" object; without it they keep whatever the view already shows. Both click
 * listeners are set in either case. The context must be an Activity, because both listeners cast
 * it to one when tapped.
 */
package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvoto.tom_gibbsauto.DashBoard.Is_Schedule_Enable;
import com.valvoto.tom_gibbsauto.DashBoard.SecondaryDashboard_Naviagtion;
import com.valvoto.tom_gibbsauto.R;

import org.json.JSONObject;

/** Fills card 1's sales person part (name, image) from the reply; its taps open chat or the referral screen. */
public class SalesPerson_chat_Referral {
    private Context context;

    public SalesPerson_chat_Referral(Context context) {
        this.context = context;
    }

    public void salesPerson_chat_Referral(JSONObject jsonObject, View itemView) {
        JSONObject salesPerson = jsonObject.optJSONObject("salesperson");
        if (salesPerson != null) {
            ((TextView) itemView.findViewById(R.id.tvDashBoard_SalesName)).setText(salesPerson.optString("Name"));
            Glide.with(context).load(salesPerson.optString("Image")).into((ImageView) itemView.findViewById(R.id.imgdashBoard_salesChat));
        }
        // setOnClickListener replaces any earlier listener, so binding the same view again never
        // leaves two listeners on it.
        itemView.findViewById(R.id.layoutSalesPerson_Chat).setOnClickListener(v ->
                new Is_Schedule_Enable((Activity) context).layoutChat("Notifications"));
        itemView.findViewById(R.id.layoutDashBoard_refferal).setOnClickListener(v ->
                new SecondaryDashboard_Naviagtion((Activity) context).returnFragment("referralproduct", "", "", "0"));
    }
}

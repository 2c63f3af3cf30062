/*
 * Routes a dashboard tap to an action: opening a link; starting a call, SMS, email or chat; or
 * swapping in a fragment in the hosting Drawer activity. returnFragment first resolves the title
 * to a slide-menu position and a top-bar position and highlights the top-bar entry. It then either
 * opens actionUrl when that is non-empty or switches on the lowercased title. Fragment changes go
 * through navigatetoFragment, which also selects the matching drawer menu item. The activity
 * passed in must be a Drawer, because several paths cast it.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.valvoto.tom_gibbsauto.Autoverse.Autoverse_Main;
import com.valvoto.tom_gibbsauto.Autoverse.SerialNo.Autoverse_Scan;
import com.valvoto.tom_gibbsauto.Claim_File.Claim_Product;
import com.valvoto.tom_gibbsauto.DashBoard.InnerSlider.Inner_Slider;
import com.valvoto.tom_gibbsauto.DrawerStuff.Notification_Activity;
import com.valvoto.tom_gibbsauto.Game_Center.Landing_Screen.Game_Center_Landing;
import com.valvoto.tom_gibbsauto.LuckyDraw.LuckyDraw;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer_RecycleAdaptor;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Open_External_URl;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Phone_Email;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Variable_Dashbaord;
import com.valvoto.tom_gibbsauto.Notification_Specials.Notifications_Specials;
import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.Glovie;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.LegacyBucks;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.Profile.Profile_Dashboard;
import com.valvoto.tom_gibbsauto.Referral_Sales_Chat.Referral_System;
import com.valvoto.tom_gibbsauto.Referral_Sales_Chat.Sales_Specialist.Sales_Person_Change;
import com.valvoto.tom_gibbsauto.Service_Plan.Service_Plan;
import com.valvoto.tom_gibbsauto.Service_Plan.Service_Status;
import com.valvoto.tom_gibbsauto.ShoppingAndPayment.ShopingCard;
import com.valvoto.tom_gibbsauto.Shopping_Boss.Shopping_Dashboard;
import com.valvoto.tom_gibbsauto.Shopping_Boss.Shopping_Main;
import com.valvoto.tom_gibbsauto.Value_My_Trade.ValueMy_Trade;
import com.valvoto.tom_gibbsauto.XP_Point.Xp_Points;

public class SecondaryDashboard_Naviagtion {
    private Activity activity;
    private SharedPreferences preferences;

    public SecondaryDashboard_Naviagtion(Activity activity) {
        this.activity = activity;
        // Same "my_prefs" file the menu classes use, so arrays and guest flags stored there are
        // visible here.
        preferences = activity.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }

    /**
     * title picks both the menu positions and the switch case. value carries the phone number,
     * address or link for the call, email and url cases. A non-empty actionUrl takes the place of
     * the whole switch. A title matching no case does nothing beyond the top-bar highlight.
     */
    public void returnFragment(String title, String value, String actionUrl, String isExternalUrl) {
        SharedPreferences.Editor editor = preferences.edit();
        Object[] navEntry = new Navigation_Dynamic_Menu(activity).getNavTitle_forClicked(title);
        Log.d("json", "returnFragment:returnPos_title " + navEntry[0] + navEntry[1]);
        // -10 when the title is not in the stored slide menu; navigatetoFragment then skips menu
        // selection but still shows the fragment.
        int returnPos = (int) navEntry[0];

        Object[] topBarEntry = new TopBar_RecyclerView_Utils(activity).getNavTitle_forClicked(title);
        // Drawer_RecycleAdaptor.pos is a static selection index; notifying the adapter redraws the
        // list so the highlight moves.
        if ((Integer) topBarEntry[0] != -10) {
            Drawer_RecycleAdaptor.pos = (Integer) topBarEntry[0];
            ((Drawer) activity).drawer_recycleAdaptor.notifyDataSetChanged();
        }

        if (!actionUrl.equalsIgnoreCase("")) {
            new Open_External_URl(activity).openLinkIn_Browser(actionUrl, Prefs_Operation.readPrefs("ExternalLinkEnable", isExternalUrl));

            Drawer_RecycleAdaptor.pos = (Integer) topBarEntry[0];
            ((Drawer) activity).drawer_recycleAdaptor.notifyDataSetChanged();

        } else {

            // Cases compare against the lowercased title, so "Specials" and "SPECIALS" both match;
            // some cases list singular and plural forms.
            switch (title.toLowerCase()) {
                case "specials":
                case "special":
                    // For a guest, specials open only when isGuest_Enable accepts the stored guest
                    // code; otherwise the method returns with nothing shown.
                    if (preferences.getBoolean("guest_prefs", false))
                        if (!new Is_Schedule_Enable(activity).isGuest_Enable(preferences.getString("guest_qc", "")))
                            return;

                    navigatetoFragment(returnPos, new Notifications_Specials(), -1);

                    break;
                case "notification":
                case "notifications":
                    navigatetoFragment(returnPos, new Notification_Activity(), -1);
                    break;
                case "appointment":
                    new Is_Schedule_Enable(activity).layout_Schedule("Notifications");

                    break;
                case "sms":
                    new Phone_Email(activity).sendSms(preferences.getString("SmsNo", ""), preferences.getString("SmsText", ""));

                    break;
                case "chat":
                    new Is_Schedule_Enable(activity).layoutChat("Notifications");

                    break;
                case "shopping boss":
                    // An empty stored shoppingboss token leads to Shopping_Main; any other value
                    // leads to Shopping_Dashboard.
                    if (Prefs_Operation.readPrefs("authToken_shoppingboss", "").equals(""))
                        navigatetoFragment(returnPos, new Shopping_Main(), -1);
                    else
                        navigatetoFragment(returnPos, new Shopping_Dashboard(), -1);

                    break;
                case "call":
                    new Phone_Email(activity).make_Call(value);

                    break;
                case "email":
                    new Phone_Email(activity).send_Email(value);

                    break;
                case "url":
                    new Open_External_URl(activity).openLinkIn_Browser(value, Prefs_Operation.readPrefs("ExternalLinkEnable", "0"));
                    break;
                // Opens the cart only when isService_Cancel_Expired returns false; otherwise
                // nothing happens.
                case "marketplace":
                    if (!new Service_Status(activity).isService_Cancel_Expired())
                        navigatetoFragment(returnPos, new ShopingCard(), -1);
                    break;
                case "my services":
                    navigatetoFragment(returnPos, new Service_Plan(), -1);

                    break;
                case "dashboard":
                    // The dashboard is the only destination here that passes -2 to getFragment
                    // instead of -1.
                    navigatetoFragment(returnPos, new DashBoard_New(), -2);

                    break;
                case "glovie":
                    navigatetoFragment(returnPos, new Glovie(), -1);
                    break;
                case "autoverse":
                    String serial = Prefs_Operation.readPrefs("serial", "");
                    // The text "null" is treated like an empty serial: a real serial opens
                    // Autoverse_Main, and anything else opens the scan screen.
                    if (!serial.equalsIgnoreCase("") && !serial.equalsIgnoreCase("null")) {
                        Prefs_Operation.writePrefs("serial", Prefs_Operation.readPrefs("serial", ""));
                        navigatetoFragment(returnPos, new Autoverse_Main(), -1);
                    } else
                        navigatetoFragment(returnPos, new Autoverse_Scan(), -1);

                    break;
                case "game center":
                    navigatetoFragment(returnPos, new Game_Center_Landing(), -1);

                    break;
                case "profile":
                    navigatetoFragment(returnPos, new Profile_Dashboard(), -1);
                    break;
                case "deals":
                    // deals, rewards and ez - dash all open Favourite_Dashbaord. Each first copies
                    // its own stored array into "easy_secondarydashboard_array" and commits it
                    // before the fragment is shown. Position 0 selects the first drawer item.
                    editor.putString("easy_secondarydashboard_array", preferences.getString("appdeals_array", "[]")).commit();
                    navigatetoFragment(0, new Favourite_Dashbaord(), -1);
                    break;
                case "rewards":
                    editor.putString("easy_secondarydashboard_array", preferences.getString("apprewards_array", "[]")).commit();
                    navigatetoFragment(0, new Favourite_Dashbaord(), -1);
                    break;
                case "bucks":
                    editor.putString("loyaltycash", "no").commit();
                    navigatetoFragment(returnPos, new LegacyBucks(), -1);
                    break;
                case "benefits":
                    navigatetoFragment(0, new Inner_Slider(), -1);
                    break;
                case "referralproduct":
                    // A salesPerson_id of "0" leads to Sales_Person_Change instead of
                    // Referral_System. Both calls go straight to getFragment and leave the drawer
                    // selection unchanged.
                    if (preferences.getString("salesPerson_id", "").equals("0"))
                        ((Drawer) activity).getFragment(new Sales_Person_Change(), -1);
                    else
                        ((Drawer) activity).getFragment(new Referral_System(), -1);
                    break;
                case "featured":
                    navigatetoFragment(0, new Variable_Dashbaord(), -1);
                    break;
                case "value my trade":
                    navigatetoFragment(returnPos, new ValueMy_Trade(), -1);
                    break;
                // Like referralproduct, this skips navigatetoFragment, so no drawer item is
                // selected.
                case "xp":
                    ((Drawer) activity).getFragment(new Xp_Points(), -1);
                    break;
                case "lucky draw":
                    navigatetoFragment(0, new LuckyDraw(), -1);
                    break;
                case "claims":
                    navigatetoFragment(0, new Claim_Product(), -1);
                    break;
                case "ez - dash":

                    editor.putString("easy_secondarydashboard_array", preferences.getString("fav_dashboard_Array", "[]")).commit();
                    navigatetoFragment(0, new Favourite_Dashbaord(), -1);
                    break;
            }
        }
    }

    /**
     * A returnPos of -10 skips menu selection, but the fragment is always shown, with val passed
     * through. navItem_Index is assigned before setNavMenu_Item is called.
     */
    private void navigatetoFragment(int returnPos, Fragment fragment, int val) {
        if (returnPos != -10) {
            ((Drawer) activity).navItem_Index = returnPos;
            ((Drawer) activity).setNavMenu_Item();
            Log.d("json", "navigatetoFragment: " + ((Drawer) activity).navItem_Index);
        }
        ((Drawer) activity).getFragment(fragment, val);
    }
}

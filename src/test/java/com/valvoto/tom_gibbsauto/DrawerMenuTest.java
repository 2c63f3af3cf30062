/*
 * Drives the loaded dashboard activity under Robolectric and checks where each navigation path
 * lands. Drawer items are fired through the NavigationView menu, other titles go straight to
 * SecondaryDashboard_Naviagtion.returnFragment, and the top bar and floating menu are clicked as
 * views. Each test reads the outcome from shown(), the checked drawer item, the next started
 * Intent, the latest toast or dialog, or the preferences. Tests write preferences between routes,
 * so the order of steps decides which branch the router takes.
 */
package com.valvoto.tom_gibbsauto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valvoto.tom_gibbsauto.DashBoard.*;
import com.valvoto.tom_gibbsauto.DrawerStuff.Notification_Activity;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer_RecycleAdaptor;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Open_External_URl;
import com.valvoto.tom_gibbsauto.Notification_Specials.Notifications_Specials;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.Profile.Profile_Dashboard;
import com.valvoto.tom_gibbsauto.Referral_Sales_Chat.Referral_System;
import com.valvoto.tom_gibbsauto.Referral_Sales_Chat.Sales_Specialist.Sales_Person_Change;
import com.valvoto.tom_gibbsauto.ShoppingAndPayment.ShopingCard;
import com.valvoto.tom_gibbsauto.Shopping_Boss.*;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drawer menu taps, the title router, the top bar and the floating menu on the loaded dashboard. */
public class DrawerMenuTest extends DashboardHost {
    private NavigationView nav;

    /**
     * Runs before each test, so every test starts from a freshly loaded dashboard and nav belongs
     * to that activity.
     */
    @Before
    public void load() {
        loadDashboard("key-anna", "101");
        nav = drawer.findViewById(R.id.navigationView);
    }

    /**
     * Fires every top-level item whose title equals the text exactly, case counted, as a tap
     * would; submenu items are not searched, and an unmatched title does nothing, so a typo only
     * surfaces as a later failed assertion.
     */
    private void tap(String title) {
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getTitle().toString().equals(title))
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
    }

    /**
     * Calls the title router directly, without the drawer menu; every call here passes "", "" and
     * "0" as the other three arguments.
     */
    private void route(String title) {
        new SecondaryDashboard_Naviagtion(drawer).returnFragment(title, "", "", "0");
    }

    private String checked() {
        MenuItem item = nav.getCheckedItem();
        return item == null ? null : item.getTitle().toString();
    }

    /**
     * Robolectric removes the returned Intent from its queue, so each call yields the next started
     * activity, or null when none is left.
     */
    private Intent started() {
        return shadowOf(drawer).getNextStartedActivity();
    }

    /**
     * findViewsWithText matches case-insensitively on text contained anywhere in root or its
     * descendants, so "Glovie" also finds a view showing "GLOVIE".
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void slideItemRoutesItsTitleOrOpensItsActionUrl() {
        tap("Specials");
        assertTrue(shown() instanceof Notifications_Specials);
        assertEquals("Specials", checked());
        // News must start an ACTION_VIEW Intent for its URL, and the later check shows the
        // Specials fragment stays in place.
        tap("News");
        Intent news = started();
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals("https://example.com/news", news.getDataString());
        assertTrue(shown() instanceof Notifications_Specials);
    }

    @Test
    public void dealerLinkAboutAndLogout() {
        tap("Inventory");
        Intent link = started();
        assertEquals(Open_External_URl.WebView_Screen.class.getName(), link.getComponent().getClassName());
        assertEquals("https://example.com/cars", link.getStringExtra("url"));
        tap("About");
        // The dialog is read after idle(); its decor view holds the whole dialog, so shows() can
        // find both the name and the version text.
        idle();
        View about = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(about, "Tom Gibbs Auto") && shows(about, "Version 1.0"));
        tap("Logout");
        assertNull(prefs.getString("userKey", null));
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void guestAndExpiryChecksGuardTheirTitles() {
        // commit() writes synchronously, so the next route already sees the guest flags; with
        // guest_qc "0" Specials is refused with a toast.
        prefs.edit().putBoolean("guest_prefs", true).putString("guest_qc", "0").commit();
        route("Specials");
        assertTrue(shown() instanceof DashBoard_New);
        assertEquals("Please log in to use this feature", ShadowToast.getTextOfLatestToast());
        prefs.edit().putString("guest_qc", "1").commit();
        route("Specials");
        assertTrue(shown() instanceof Notifications_Specials);

        route("Marketplace");
        assertTrue(shown() instanceof ShopingCard);
        // Marketplace opened ShopingCard before this flag; with dashboard_expired at 1 the test
        // expects Profile_Dashboard, routed just before, to be shown after Marketplace, with the
        // expiry toast.
        prefs.edit().putInt("dashboard_expired", 1).commit();
        route("Profile");
        route("Marketplace");
        assertTrue(shown() instanceof Profile_Dashboard);
        assertEquals("Your plan has expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedValuesPickTheTarget() {
        route("Shopping Boss");
        assertTrue(shown() instanceof Shopping_Main);
        prefs.edit().putString("authToken_shoppingboss", "t1").commit();
        route("Shopping Boss");
        assertTrue(shown() instanceof Shopping_Dashboard);
        route("referralproduct");
        assertTrue(shown() instanceof Referral_System);
        prefs.edit().putString("salesPerson_id", "0").commit();
        route("referralproduct");
        assertTrue(shown() instanceof Sales_Person_Change);
    }

    @Test
    public void dealsUnlistedTitleAndDashboardRoot() {
        route("Deals");
        assertTrue(shown() instanceof Favourite_Dashbaord);
        String deals = prefs.getString("easy_secondarydashboard_array", "");
        assertTrue(deals.contains("Specials"));
        assertEquals(prefs.getString("appdeals_array", null), deals);

        // Specials is routed first so its item is checked; Notifications then shows its own screen
        // but leaves the checked item on Specials.
        route("Specials");
        route("Notifications");
        assertTrue(shown() instanceof Notification_Activity);
        assertEquals("Specials", checked());

        // Dashboard must empty the whole fragment back stack and check its own item.
        route("Dashboard");
        assertTrue(shown() instanceof DashBoard_New);
        assertEquals(0, drawer.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Dashboard", checked());
    }

    @Test
    public void topBarShowsAppmenuAndRoutesTaps() {
        RecyclerView bar = drawer.findViewById(R.id.rv_TopBar);
        assertEquals(4, bar.getAdapter().getItemCount());
        for (String t : new String[]{"Dashboard", "Profile", "Specials", "Glovie"})
            assertTrue(t, shows(bar, t));
        // findViewHolderForAdapterPosition gives null for a position not laid out, so this relies
        // on the loaded activity having laid out the bar; position 2 is the third entry.
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(shown() instanceof Notifications_Specials);
        // Drawer_RecycleAdaptor.pos is static and keeps its value across tests in one run, so each
        // check here sets it first by a click or a route.
        assertEquals(2, Drawer_RecycleAdaptor.pos);
        assertEquals("Specials", checked());
        new Navigation_Dynamic_Menu(drawer).selectTopbarItem("GLOVIE");
        assertEquals("Profile", checked());
        route("Profile");
        assertEquals(1, Drawer_RecycleAdaptor.pos);
    }

    @Test
    public void fabMenuHoldsDealerItemsAndRoutesThem() {
        ArrayList<String> labels = new ArrayList<>();
        // Labels are collected in menu order, so comparing the list's toString checks both the
        // items and their order.
        for (RFACLabelItem<?> item : drawer.rfaContent.getItems()) labels.add(item.getLabel());
        assertEquals("[Call, Email, SMS, Website]", labels.toString());
        ArrayList<View> email = new ArrayList<>();
        drawer.rfaContent.findViewsWithText(email, "Email", View.FIND_VIEWS_WITH_TEXT);
        email.get(0).performClick();
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@gibbsauto.test", mail.getDataString());
    }
}

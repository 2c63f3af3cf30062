/*
 * Covers what happens when the Drawer activity starts: the dashboard load for a customer, for a
 * guest, and after a failed request followed by a retry. It also checks the pending push dialog,
 * geofence registration and the XP button. While the load is in flight the window is marked not
 * touchable. Fences is a LocationManager shadow that records proximity alerts into a static list,
 * which the geofence test clears first and reads after each launch.
 */
package com.valvoto.tom_gibbsauto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.PendingIntent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.valvoto.tom_gibbsauto.FireBase_Config.Push_Service;
import com.valvoto.tom_gibbsauto.XP_Point.Xp_Points;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

/** Drawer's start: the dashboard load (customer, guest, failure and retry), push, geofence, XP, touch. */
public class DashboardStartTest extends DashboardHost {
    /**
     * Loopback port 1, used by tests that check only start-up behaviour and not a successful load.
     */
    static final String DEAD = "http://127.0.0.1:1/api";

    /** Records proximity alerts (Robolectric keeps none). */
    @Implements(LocationManager.class)
    public static class Fences extends ShadowLocationManager {
        /**
         * Static because Robolectric creates the shadow itself; entries survive launches until
         * cleared.
         */
        static List<Object[]> alerts = new ArrayList<>();

        @Implementation
        protected void addProximityAlert(double lat, double lng, float r, long exp, PendingIntent pi) {
            // Keeps latitude, longitude and the PendingIntent; radius and expiry are not recorded.
            alerts.add(new Object[]{lat, lng, pi});
        }
    }

    private boolean untouchable() {
        // True while the activity has set FLAG_NOT_TOUCHABLE on its window.
        return (drawer.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }

    private View retry() {
        return drawer.findViewById(R.id.layout_retry);
    }

    @Test
    public void noServerShowsRetryAndRetryLoads() throws Exception {
        // A socket that takes the request but never answers, closed to fail it.
        ServerSocket hold = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        prefs.edit().putString("server_url", "http://127.0.0.1:" + hold.getLocalPort() + "/api").commit();
        login("key-anna", "101");
        launch();
        idle();
        // While the request hangs, touches are blocked and the retry panel stays hidden.
        assertTrue(untouchable());
        assertEquals(View.GONE, retry().getVisibility());
        // Closing the socket makes the pending request fail, which brings up the retry panel and
        // restores touch.
        hold.close();
        waitFor(() -> retry().getVisibility() == View.VISIBLE);
        assertFalse(untouchable());
        // Retry reads server_url again, so pointing it at the working server lets the second
        // attempt load.
        prefs.edit().putString("server_url", "http://127.0.0.1:" + server.port() + "/api").commit();
        drawer.findViewById(R.id.btn_Retry).performClick();
        waitFor(() -> card(R.id.tv_Mileage) != null);
        assertEquals("Anna", text(R.id.tv_fstName));
        assertEquals(View.GONE, retry().getVisibility());
    }

    @Test
    public void customerLoad() throws Exception {
        login("key-anna", "101");
        launch();
        waitFor(() -> card(R.id.tv_Mileage) != null);
        assertFalse(untouchable());
        Menu menu = ((NavigationView) drawer.findViewById(R.id.navigationView)).getMenu();
        String[] titles = {"Dashboard", "Profile", "XP 120", "Cash $ 25", "Specials", "Marketplace",
                "Value My Trade", "News", "Book Service", "Inventory", null, "About", "Logout"};
        // The menu has 12 items. Titles are looked up by item id, and id 10 is not checked.
        assertEquals(12, menu.size());
        for (int i = 0; i < titles.length; i++)
            if (titles[i] != null) assertEquals(titles[i], menu.findItem(i).getTitle().toString());
        assertEquals("Gibbs Auto", text(R.id.tvDashBoardAppName));
        assertEquals("Reyes", text(R.id.tv_LstName));
        // The mileage is shown with a grouping separator: 12345 becomes "12,345".
        assertEquals("12,345", text(R.id.tv_Mileage));
        Spinner sp = card(R.id.servicesSpinner);
        assertEquals(4, sp.getCount());
        assertEquals("2021 Honda Accord", sp.getItemAtPosition(0));
        // The spinner ends with an "Add New Vehicle" entry after the customer's vehicles.
        assertEquals("Add New Vehicle", sp.getItemAtPosition(3));
        assertEquals("(c) Gibbs Auto", ((TextView) drawer.findViewById(R.id.tvDashBaordBtm_CopyRight)).getText().toString());
        // Picasso hands the logo on after a delay on the paused clock: step it 100 ms at a time.
        ImageView logo = drawer.findViewById(R.id.appMainIcon);
        // At most 40 steps of 100 ms of paused clock, with a short real sleep so the image thread
        // can deliver.
        for (int i = 0; i < 40 && logo.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(logo.getDrawable());
        // The load saves contract id, phone and serial for other screens to use.
        assertEquals("8001", prefs.getString("dash_contract_id", ""));
        assertEquals("5551234567", prefs.getString("Dashboard_phone", ""));
        assertEquals("SN-5521", prefs.getString("serial", ""));
        assertEquals(0, prefs.getInt("dashboard_expired", -1));
        assertEquals(0, prefs.getInt("DashBoard_Cancel", -1));
        // XP button: shown for a customer of a dealer with XP, opens Xp_Points.
        View xp = drawer.findViewById(R.id.layout_Drawer_XP);
        assertEquals(View.VISIBLE, xp.getVisibility());
        // A failed reload after a success keeps the dashboard.
        dashboard().update_Response(null);
        assertEquals(View.GONE, retry().getVisibility());
        xp.performClick();
        assertTrue(shown() instanceof Xp_Points);
    }

    @Test
    public void guestLoad() {
        // Guest mode with only a dealer id: no userKey or customer id is saved.
        prefs.edit().putBoolean("guest_prefs", true).putString("DealerID", "7").commit();
        launch();
        waitFor(() -> card(R.id.tv_Mileage) != null);
        assertEquals("Gibbs Auto", text(R.id.tvDashBoardAppName));
        assertEquals("", text(R.id.tv_fstName));
        // A guest load does not save the customer's contract id.
        assertFalse(prefs.contains("dash_contract_id"));
        assertEquals(View.GONE, drawer.findViewById(R.id.layout_Drawer_XP).getVisibility());
    }

    @Test
    public void pendingPushShownOnce() {
        // A dead server is enough here, since the push dialog does not depend on the load.
        prefs.edit().putString("server_url", DEAD).putString("push_notify", "Your car is ready").commit();
        login("key-anna", "101");
        launch();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("Your car is ready", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // The shown message is overwritten with "-00", which marks it as handled.
        assertEquals("-00", prefs.getString("push_notify", ""));
        assertEquals(Push_Service.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        // The second launch finds "-00", so no new dialog appears and no service is started.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    @Config(shadows = Fences.class)
    public void geofenceOnlyForCustomers() {
        Fences.alerts.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("key-anna", "101");
        prefs.edit().putString("server_url", DEAD).putString("EnableGeofence", "1")
                .putString("lat", "40.7128").putString("lng", "-74.0060").commit();
        // Each case is guest flag (null meaning the key is removed) and isVcsUser. Only a known
        // non-guest customer who is not a VCS user, the last case, registers an alert.
        Object[][] cases = {{true, "0"}, {null, "0"}, {false, "1"}, {false, "0"}};
        for (Object[] c : cases) {
            if (c[0] == null) prefs.edit().remove("guest_prefs").commit();
            else prefs.edit().putBoolean("guest_prefs", (Boolean) c[0]).commit();
            prefs.edit().putString("isVcsUser", (String) c[1]).commit();
            launch();
            // The shadow's list accumulates across launches, so a total of 1 after the fourth
            // launch means only that launch added an alert.
            assertEquals(c == cases[3] ? 1 : 0, Fences.alerts.size());
        }
        Object[] a = Fences.alerts.get(0);
        // The alert uses the saved lat and lng preferences as coordinates.
        assertEquals(40.7128, (double) a[0], 1e-9);
        assertEquals(-74.0060, (double) a[1], 1e-9);
        // The alert's PendingIntent targets Push_Service.
        assertEquals(Push_Service.class.getName(),
                shadowOf((PendingIntent) a[2]).getSavedIntent().getComponent().getClassName());
    }
}

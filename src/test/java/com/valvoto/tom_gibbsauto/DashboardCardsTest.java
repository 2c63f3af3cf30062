/*
 * Tests the loaded dashboard's first-card buttons and its second card (map, route and parts)
 * through the Drawer activity that DashboardHost starts, checking started intents, shown
 * fragments, dealer-server events and saved preferences. Google Maps is replaced by dynamic
 * proxies. fake builds one for any interface and records each call as a line in log and its first
 * argument in last. The @Before method installs these proxies, so map, camera and marker calls
 * turn into text the tests search for. Each test first calls anna() or loadDashboard, then acts
 * through tap, and polls with waitFor or await for work that finishes off the main thread.
 */
package com.valvoto.tom_gibbsauto;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.*;
import com.google.android.gms.maps.internal.*;
import com.google.android.gms.maps.model.*;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;
import com.valvoto.tom_gibbsauto.Autoverse.Autoverse_Main;
import com.valvoto.tom_gibbsauto.Autoverse.SerialNo.Autoverse_Scan;
import com.valvoto.tom_gibbsauto.DashBoard.Map_Route_Direction;
import com.valvoto.tom_gibbsauto.DrawerStuff.Notification_Activity;
import com.valvoto.tom_gibbsauto.Item_Interface.Comman_Stuff_Interface;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Open_External_URl;
import com.valvoto.tom_gibbsauto.Notification_Specials.Notifications_Specials;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.Glovie;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.Profile.Coverages;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.UpdateProfile;
import com.valvoto.tom_gibbsauto.Schedule_Maintainance.*;
import dealerserver.DealerServer;
import java.lang.reflect.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** Card 1's buttons and card 2 (map, route, parts) on the loaded dashboard; a tall screen lays out both cards. */
@Config(qualifiers = "w400dp-h3000dp")
public class DashboardCardsTest extends DashboardHost {
    /**
     * The dealer position as LatLng.toString() renders it, so it matches the position part of
     * logged marker and bounds entries.
     */
    static final String DEALER = "lat/lng: (40.7128,-74.006)";
    /**
     * Every call on a faked delegate, in call order, as "methodName arg", where s renders the
     * argument; tests clear it to look only at later calls.
     */
    final List<String> log = new ArrayList<>();
    /**
     * The latest first argument per method name, kept so a test can pull out an object the app
     * handed over, such as the map click listener.
     */
    final Map<String, Object> last = new HashMap<>();
    GoogleMap map;

    /**
     * Only a method's first argument is seen; any further arguments are neither logged nor kept.
     */
    @SuppressWarnings("unchecked")
    <T> T fake(Class<T> c) {
        // The proxy uses the interface's own class loader, so it can be cast to that interface.
        return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, (p, m, a) -> {
            Object o = a == null ? null : a[0];
            last.put(m.getName(), o);
            // Example: a marker placed with a downloaded 35-pixel-wide bitmap logs as "addMarker
            // lat/lng: (40.7128,-74.006) pin35".
            log.add(m.getName() + (o == null ? "" : " " + s(o)));
            Class<?> r = m.getReturnType();
            // A method returning IObjectWrapper hands back its first argument wrapped, which lets
            // a BitmapDescriptor carry the resource id or bitmap it was made from. Interface
            // returns get a fresh nested proxy, so chained calls keep logging; anything else
            // returns null.
            return r == IObjectWrapper.class ? ObjectWrapper.wrap(o) : r.isInterface() ? fake(r) : null;
        });
    }

    /**
     * Turns an argument into the short text that the log assertions compare against.
     */
    static String s(Object o) {
        // Wrapped values are unwrapped first, so an icon from the faked BitmapDescriptorFactory
        // prints as the resource id or bitmap it was built from.
        if (o instanceof IObjectWrapper) o = ObjectWrapper.unwrap((IObjectWrapper) o);
        if (o instanceof Bitmap) return "pin" + ((Bitmap) o).getWidth();
        if (o instanceof PolylineOptions) return "" + ((PolylineOptions) o).getPoints();
        // A marker prints as its position plus its icon, rendered through s again: a resource icon
        // shows as its id, a bitmap icon as "pin" plus its width.
        if (o instanceof MarkerOptions) return ((MarkerOptions) o).getPosition() + " " + s(((MarkerOptions) o).getIcon().zza());
        return "" + o;
    }

    /**
     * Runs before every test, so each test starts with fresh proxies whose calls land in this
     * instance's log.
     */
    @Before
    public void maps() throws Exception {
        // Each pair names a factory class and the interface whose proxy is written into that
        // factory's static zza field, so the factories' static calls are logged too.
        for (Class<?>[] c : new Class<?>[][]{{CameraUpdateFactory.class, ICameraUpdateFactoryDelegate.class}, {BitmapDescriptorFactory.class, zzi.class}}) {
            Field f = c[0].getDeclaredField("zza");
            f.setAccessible(true);
            f.set(null, fake(c[1]));
        }
        // Tests pass this map to onMapReady and to Map_Route_Direction, so every call made on it
        // is logged.
        map = new GoogleMap(fake(IGoogleMapDelegate.class));
    }

    /**
     * Changes the grant through the application's shadow, so later permission checks by the app
     * see the new state.
     */
    void perm(boolean on, String p) {
        if (on) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(p);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(p);
    }

    /**
     * Customer 101 with fine location already granted, so the dashboard loads without a location
     * permission request.
     */
    void anna() {
        perm(true, ACCESS_FINE_LOCATION);
        loadDashboard("key-anna", "101");
    }

    /**
     * Edits the JSON object held in DealerServer's private "dealer" field. Tests reload the
     * dashboard after calling this so the app fetches the changed reply.
     */
    void dealer(String k, String v) throws Exception {
        Field f = DealerServer.class.getDeclaredField("dealer");
        f.setAccessible(true);
        ((JSONObject) f.get(server)).put(k, v);
    }

    /**
     * Each call takes one intent off the shadow's queue, so two calls in a row return successive
     * launches.
     */
    Intent next() {
        return shadowOf(drawer).getNextStartedActivity();
    }

    /**
     * Draining the main looper after the click runs posted work, such as fragment commits and
     * sound playback, before the assertions.
     */
    void tap(View v) {
        v.performClick();
        idle();
    }

    /**
     * Reads which navigation drawer item is currently checked, by title.
     */
    String checked() {
        return ((NavigationView) drawer.findViewById(R.id.navigationView)).getCheckedItem().getTitle().toString();
    }

    /** Picasso batches its replies on a delayed message of its own looper: let the clock run. */
    boolean ticks() {
        // Returns true only so it can be chained with && inside a waitFor condition, advancing the
        // clock on every poll.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        return true;
    }

    /**
     * Waits for an exact log entry while moving the clock, which lets delayed image callbacks
     * arrive.
     */
    void await(String entry) {
        waitFor(() -> ticks() && log.contains(entry));
    }

    /**
     * Adapter position 1 is the second card; its view holder is also the map callback and the
     * Comman_Stuff_Interface receiver.
     */
    Object holder() {
        return ((RecyclerView) drawer.findViewById(R.id.rv_Drawer_Vertical)).findViewHolderForAdapterPosition(1);
    }

    @Test
    public void callAndEmailDialAndReportOnlyWithPermission() {
        // Every MediaPlayer created during the test is captured here, so the click sound's source
        // and state can be checked.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each data source gets a default MediaInfo, so preparing and starting a player succeeds
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(d -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((p, s) -> players.add(s));
        anna();
        View call = card(R.id.layoutDrawer_Call);
        tap(call);
        assertEquals(R.raw.all_button_press, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Without CALL_PHONE, the first call tap only launches the system permission request, with
        // CALL_PHONE as its first requested name.
        assertEquals(CALL_PHONE, next().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        tap(card(R.id.layoutDrawer_Email));
        assertEquals("mailto:service@gibbsauto.test", next().getDataString());
        // Waits for the email event before the call, so the server's event list has a fixed order.
        waitFor(() -> !server.events.isEmpty());
        perm(true, CALL_PHONE);
        tap(call);
        Intent i = next();
        assertEquals(Intent.ACTION_CALL + " tel:5551234567", i.getAction() + " " + i.getDataString());
        waitFor(() -> server.events.size() == 2);
        // The server records one event per completed contact action, in order: the email first,
        // then the call placed once permission was granted.
        assertEquals("[customeremail:service@gibbsauto.test, customercall:5551234567]", server.events.toString());
    }

    @Test
    public void websiteOpensBrowserOrInAppScreen() {
        anna();
        // "0" selects the in-app WebView_Screen, which gets the address as its "url" extra.
        prefs.edit().putString("IsWebsiteLinkExternalUrl", "0").commit();
        tap(card(R.id.layoutDrawer_Website));
        Intent i = next();
        assertEquals(Open_External_URl.WebView_Screen.class.getName(), i.getComponent().getClassName());
        assertEquals("https://example.com", i.getStringExtra("url"));
        // "1" switches the same button to an ACTION_VIEW intent for the external browser.
        prefs.edit().putString("IsWebsiteLinkExternalUrl", "1").commit();
        tap(card(R.id.layoutDrawer_Website));
        i = next();
        assertEquals(Intent.ACTION_VIEW + " https://example.com", i.getAction() + " " + i.getDataString());
    }

    @Test
    public void chatAndScheduleOpenNotificationsUnlessDisabled() throws Exception {
        anna();
        // The schedule card is found before the chat tap and tapped afterwards.
        View schedule = card(R.id.layoutDrawer_Schedule);
        tap(card(R.id.layoutDrawer_Chat));
        assertEquals("chat", ((Notification_Activity) shown()).getArguments().getString("open"));
        tap(schedule);
        assertEquals("appointment", ((Notification_Activity) shown()).getArguments().getString("open"));
        // Each pass sets exactly one dealer flag to "1" and the rest to "0", then reloads the
        // dashboard.
        String[] flags = {"DisableNotification", "DisableAppointment", "DisableChat", "DisableChatAppointment"};
        for (int f = 0; f < 4; f++) {
            // The identity comparison holds because k and flags[f] are the same elements of one
            // array.
            for (String k : flags) dealer(k, k == flags[f] ? "1" : "0");
            anna();
            String shownParts = card(R.id.layoutDrawer_Chat).getVisibility() + "," + card(R.id.layoutDrawer_Schedule).getVisibility();
            // 8 is View.GONE and 0 is View.VISIBLE. Disabling notifications, or chat and
            // appointment together, hides both cards; disabling appointment leaves chat showing,
            // and disabling chat leaves schedule showing.
            assertEquals(flags[f], new String[]{"8,8", "0,8", "8,0", "8,8"}[f], shownParts);
        }
    }

    @Test
    public void glovieShowsGlovieAndChecksProfile() {
        anna();
        tap(card(R.id.layoutDashBoard_Glovie));
        assertTrue(shown() instanceof Glovie);
        // Opening Glovie also moves the drawer's check to the Profile item.
        assertEquals("Profile", checked());
    }

    @Test
    public void suggestionCardRoutesItsFunction() {
        anna();
        assertEquals(View.VISIBLE, card(R.id.cvNavigation).getVisibility());
        tap(card(R.id.cvNavigation));
        assertTrue(shown() instanceof Notifications_Specials);
        // The suggestion card opens Specials and checks the matching drawer item.
        assertEquals("Specials", checked());
    }

    @Test
    public void oemCardLooksUpTheVinAndShowsTheGraph() throws Exception {
        anna();
        View oem = card(R.id.cv_Dashboard_layoutOEM);
        tap(oem);
        // The VIN lookup answers asynchronously, so the test polls until the mileage graph
        // fragment is shown.
        waitFor(() -> shown() instanceof Service_Garage_Mileage_Graph);
        JSONObject j = new JSONObject(prefs.getString("json_prefs", ""));
        // The lookup reply is saved whole under json_prefs, and its mileage is also copied to
        // guest_mileage.
        assertEquals("1HGCM82633A004352 12345 Found VIN 1HGCM82633A004352", j.get("VIN") + " " + j.get("Mileage") + " " + j.get("message"));
        assertEquals("12345", prefs.getString("guest_mileage", ""));
        // A VIN the server does not know makes the next lookup end in a toast instead of the
        // graph.
        prefs.edit().putString("vin_Guest", "BAD").commit();
        tap(oem);
        waitFor(() -> "Unknown VIN BAD".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serviceCoveragesAndUserImageOpenTheirScreens() {
        anna();
        // Views and the screens they open are paired by index.
        View[] v = {card(R.id.cv_Dashboard_layoutNextService), card(R.id.cv_Dashboard_layoutCoverages), card(R.id.img_User)};
        Class<?>[] screens = {Schedule_Services.class, Coverages.class, UpdateProfile.class};
        for (int k = 0; k < 3; k++) {
            tap(v[k]);
            assertEquals(screens[k], shown().getClass());
        }
    }

    @Test
    public void mapShortcutPicksAutoverseBySerial() {
        anna();
        View m = card(R.id.imgShow_Map);
        assertEquals(View.VISIBLE, m.getVisibility());
        tap(m);
        assertTrue(shown() instanceof Autoverse_Main);
        // The string "null" and an empty serial both count as no serial and send the shortcut to
        // Autoverse_Scan. The serial saved by the load, SN-5521, opens Autoverse_Main.
        for (String serial : new String[]{"null", ""}) {
            prefs.edit().putString("serial", serial).commit();
            tap(m);
            assertTrue(shown() instanceof Autoverse_Scan);
        }
        // Customer 103's load hides the map shortcut altogether.
        loadDashboard("key-cara", "103");
        assertEquals(View.GONE, card(R.id.imgShow_Map).getVisibility());
    }

    @Test
    public void mapReadyMarksDealerGuardsLocationAndTouch() {
        // Loads without granting location, so onMapReady must not enable the my-location layer.
        loadDashboard("key-anna", "101");
        RecyclerView rv = drawer.findViewById(R.id.rv_Drawer_Vertical);
        // Records each request to stop the RecyclerView intercepting touches, so the map's touch
        // handling shows up in log.
        rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean d) {
                log.add("disallow " + d);
            }
        });
        View mapView = drawer.getSupportFragmentManager().findFragmentById(R.id.map_Drawer).getView();
        // This touch arrives before onMapReady, and the assertion below shows it does not block
        // the list from scrolling.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ((OnMapReadyCallback) holder()).onMapReady(map);
        assertFalse(log.contains("setMyLocationEnabled true"));
        // The dealer marker is placed at once with the bundled map_icon resource.
        assertTrue(log.contains("addMarker " + DEALER + " " + R.drawable.map_icon));
        await("addMarker " + DEALER + " pin35");
        // When the downloaded 35-pixel pin arrives, the map is cleared and redrawn: "clear" comes
        // two entries before the pin marker.
        assertEquals("clear", log.get(log.indexOf("addMarker " + DEALER + " pin35") - 2));
        assertFalse(log.contains("disallow true"));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Once the map is ready, a touch on it stops the RecyclerView intercepting, so map
        // gestures are not taken by the list.
        assertTrue(log.contains("disallow true"));
        perm(true, ACCESS_FINE_LOCATION);
        // Points the pin at an image path that the test expects to yield nothing, so the bundled
        // icon must stay.
        prefs.edit().putString("GoogleMapPin", "http://127.0.0.1:" + server.port() + "/images/none.png").commit();
        log.clear();
        ((OnMapReadyCallback) holder()).onMapReady(map);
        assertTrue(log.contains("setMyLocationEnabled true"));
        // Index above 3 means a marker with the resource icon was logged after the first few calls
        // made on ready.
        waitFor(() -> ticks() && log.lastIndexOf("addMarker " + DEALER + " " + R.drawable.map_icon) > 3);
        // A failed pin download never clears the map.
        assertFalse(log.contains("clear"));
    }

    @Test
    public void pathMarksBothEndsAndClickNavigates() throws Exception {
        // A no-op executor drops the route AsyncTask, so this test sees only markers, bounds and
        // the click intent.
        ShadowPausedAsyncTask.overrideExecutor(r -> { });
        anna();
        Object h = holder();
        ((OnMapReadyCallback) h).onMapReady(map);
        await("addMarker " + DEALER + " pin35");
        log.clear();
        ((Comman_Stuff_Interface) h).comman_Stuff("40.7loc-74.1");
        assertEquals("clear", log.get(0));
        assertTrue(log.contains("addMarker " + DEALER + " " + R.drawable.map_logo));
        await("addMarker lat/lng: (40.7,-74.1) pin35");
        // The camera is fitted to bounds with the origin as southwest corner and the dealer as
        // northeast corner.
        assertTrue(log.contains("animateCamera LatLngBounds{southwest=lat/lng: (40.7,-74.1), northeast=" + DEALER + "}"));
        ((zzal) last.get("setOnMapClickListener")).zzb(new LatLng(0, 0));
        Intent i = next();
        assertEquals("com.google.android.apps.maps", i.getPackage());
        // Navigation goes to the Google Maps app, from origin to dealer, with each coordinate
        // written to six decimals.
        assertEquals("http://maps.google.com/maps?saddr=40.700000,-74.100000(Your Location)&daddr=40.712800,-74.006000 (Dealership location)", i.getDataString());
    }

    @Test
    public void routeReplyDrawsDecodedLineElseCentresOnOrigin() throws Exception {
        // Runs AsyncTask work inline, so both downloads and their parsing finish during idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Path /r replies with a route holding one encoded polyline step; any other path replies
        // ZERO_RESULTS with no routes.
        web.createContext("/", x -> {
            byte[] b = (x.getRequestURI().getPath().equals("/r") ? "{\"routes\":[{\"legs\":[{\"steps\":[{\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}}]}]}]}"
                    : "{\"status\":\"ZERO_RESULTS\",\"routes\":[]}").getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        web.start();
        // Starts the Drawer activity that Map_Route_Direction is built on.
        launch();
        String url = "http://127.0.0.1:" + web.getAddress().getPort();
        try {
            new Map_Route_Direction(drawer, map).new DownloadTask(new LatLng(3, 4)).execute(url + "/r");
            new Map_Route_Direction(drawer, map).new DownloadTask(new LatLng(1, 2)).execute(url + "/none");
            idle();
        } finally {
            web.stop(0);
        }
        // A reply with a route draws the decoded points as one polyline.
        assertTrue(log.contains("addPolyline [lat/lng: (38.5,-120.2), lat/lng: (40.7,-120.95), lat/lng: (43.252,-126.453)]"));
        // A reply without routes centres the camera on that task's origin, and a routed reply does
        // not, as the next assertion checks.
        assertTrue(log.contains("moveCamera lat/lng: (1.0,2.0)"));
        assertFalse(log.contains("moveCamera lat/lng: (3.0,4.0)"));
    }

    /**
     * One digit per part, in id order: visibility divided by 8 gives 1 for GONE and 0 for VISIBLE.
     * INVISIBLE (4) would also give 0.
     */
    String parts() {
        int[] ids = {R.id.cv_Code, R.id.layout_Xp_Card, R.id.layout_Ancillary, R.id.layout_Vcs};
        String s = "";
        for (int id : ids) s += card(id).getVisibility() / 8;
        return s;
    }

    @Test
    public void card2PartsFollowTheReply() throws Exception {
        anna();
        assertEquals("Open 9-6 Mon-Sat", text(R.id.tv_Code));
        // "0010": the code card, XP card and VCS part show, and the ancillary part is hidden.
        assertEquals("0010", parts());
        dealer("code", "");
        dealer("EnableVcs", "0");
        prefs.edit().putBoolean("guest_prefs", true).commit();
        // The changed reply only reaches the app through a fresh launch.
        launch();
        // Waits for the second card, since this guest load skips loadDashboard's mileage wait.
        waitFor(() -> card(R.id.cv_Code) != null);
        // "1101": with an empty code, VCS disabled and a guest user, only the ancillary part
        // shows.
        assertEquals("1101", parts());
    }

    @Test
    public void locationGrantRedrawsTheCards() {
        loadDashboard("key-anna", "101");
        // Loading without location makes the dashboard request fine location.
        assertEquals(ACCESS_FINE_LOCATION, next().getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // One-element array, so the anonymous observer can increment a count the test then reads.
        int[] n = {0};
        ((RecyclerView) drawer.findViewById(R.id.rv_Drawer_Vertical)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                n[0]++;
            }
        });
        String[] p = {ACCESS_FINE_LOCATION};
        // Request code 20 with a denial leaves the cards as they are.
        dashboard().onRequestPermissionsResult(20, p, new int[]{-1});
        // A grant result alone changes nothing while the permission is still not held.
        dashboard().onRequestPermissionsResult(20, p, new int[]{0});
        assertEquals(0, n[0]);
        perm(true, ACCESS_FINE_LOCATION);
        dashboard().onRequestPermissionsResult(20, p, new int[]{0});
        // With the permission actually held, one grant result redraws the adapter exactly once.
        assertEquals(1, n[0]);
    }
}

/*
 * Base class that sets up each Robolectric test. Before each test it starts a DealerServer from a
 * stub JSON file and points the app's server_url preference at it; after each test it stops the
 * server. The helpers follow the order tests use: login writes the saved session, launch starts
 * Drawer, and waitFor or idle drain the main looper. card, text, shown and dashboard then read the
 * RecyclerView cards, the fragment container or the DashBoard_New fragment from the current
 * drawer.
 */
package com.valvoto.tom_gibbsauto;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvoto.tom_gibbsauto.DashBoard.DashBoard_New;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer;

import dealerserver.DealerServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the tests: the dealer server's stand-in, a saved login as the login screen
 * would leave it, Drawer started as the launcher, and bounded waits on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DashboardHost {
    protected DealerServer server;
    protected SharedPreferences prefs;
    protected Drawer drawer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, which tests read back through port(); the
        // stub path is relative to the working directory.
        server = DealerServer.start(0, new File("stubs/server/dealer.json"));
        // The app reads its settings from this same "my_prefs" file, so writes here configure the
        // app under test.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("my_prefs", 0);
        prefs.edit().putString("server_url", "http://127.0.0.1:" + server.port() + "/api").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void login(String userKey, String customerId) {
        // DealerID "7" and a non-guest flag make the load a customer load rather than a guest
        // load.
        prefs.edit().putString("userKey", userKey).putString("CustomerID", customerId)
                .putString("DealerID", "7").putBoolean("guest_prefs", false).commit();
    }

    protected Drawer launch() {
        // setup() takes the activity through create, start, resume and visible, so the dashboard
        // load begins before this returns.
        drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        return drawer;
    }

    /** Logs in, starts Drawer and waits until card 1 shows. */
    protected Drawer loadDashboard(String userKey, String customerId) {
        login(userKey, customerId);
        launch();
        waitFor(() -> card(R.id.tv_Mileage) != null);
        return drawer;
    }

    protected void waitFor(BooleanSupplier condition) {
        // At most 400 polls, each an idle plus a 15 ms sleep, giving background network threads
        // time to post their results.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle and a final check after the loop, so a condition reached on the last poll
        // still passes.
        idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    protected void idle() {
        // Runs every task that is due on the paused main looper; delayed tasks need the clock
        // advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T card(int id) {
        RecyclerView cards = drawer.findViewById(R.id.rv_Drawer_Vertical);
        // Returns null while the card list is not inflated, so wait conditions can poll it safely.
        return cards == null ? null : (T) cards.findViewById(id);
    }

    protected String text(int id) {
        return this.<TextView>card(id).getText().toString();
    }

    protected Fragment shown() {
        // Applies committed fragment transactions first, so the fragment just opened by a click is
        // found.
        drawer.getSupportFragmentManager().executePendingTransactions();
        return drawer.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected DashBoard_New dashboard() {
        // Returns the first DashBoard_New among the activity's fragments, or null if none is
        // attached.
        for (Fragment f : drawer.getSupportFragmentManager().getFragments())
            if (f instanceof DashBoard_New) return (DashBoard_New) f;
        return null;
    }
}

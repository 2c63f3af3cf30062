/*
 * Launches the app in Robolectric, with native graphics, against a local DealerServer. The
 * preferences it saves point the app at that server and hold a logged-in, non-guest customer. The
 * Drawer activity is then built, and the main looper is pumped until the dashboard list contains a
 * mileage view or the retry panel appears. The result is read back from the views and printed, and
 * the window's decor view is drawn into a PNG.
 */
package com.valvoto.tom_gibbsauto;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer;

import dealerserver.DealerServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example, not a test: it does the host's part only. It starts the dealer server's
 * stand-in, saves a login as the login screen would, runs the launcher (Drawer) in Robolectric,
 * idles the loopers until the dashboard has answered, prints what it shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The URL below is built from server.port(), not from the 0 passed here.
        DealerServer server = DealerServer.start(0, new File("stubs/server/dealer.json"));
        // commit() writes before it returns, so these values are stored before the activity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_prefs", 0).edit()
                .putString("server_url", "http://127.0.0.1:" + server.port() + "/api")
                .putString("userKey", "key-anna").putString("CustomerID", "101").putString("DealerID", "7")
                .putBoolean("guest_prefs", false).commit();

        // setup() drives the activity through create, start, resume and visible before returning
        // it.
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        RecyclerView cards = drawer.findViewById(R.id.rv_Drawer_Vertical);
        View retry = drawer.findViewById(R.id.layout_retry);
        // Polls at most 500 times, 20 ms apart (about 10 s of sleeping), and stops early once a
        // card has inflated tv_Mileage or the retry panel is visible.
        for (int i = 0; i < 500 && cards.findViewById(R.id.tv_Mileage) == null && retry.getVisibility() != View.VISIBLE; i++) {
            // Sleeping lets background work progress in real time; idle() then runs the tasks
            // queued on the paused main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A visible retry panel takes precedence, and then no card views are read.
        if (retry.getVisibility() == View.VISIBLE) {
            System.out.println("Dashboard: retry panel (no answer from " + server.port() + ")");
        } else {
            Menu menu = ((NavigationView) drawer.findViewById(R.id.navigationView)).getMenu();
            StringBuilder titles = new StringBuilder();
            // Joins the titles with " | " and skips the separator before the first item, e.g. "A |
            // B | C".
            for (int i = 0; i < menu.size(); i++) titles.append(i == 0 ? "" : " | ").append(menu.getItem(i).getTitle());
            // The spinner sits inside a card, so it is looked up under the RecyclerView rather
            // than the activity.
            Spinner contracts = cards.findViewById(R.id.servicesSpinner);
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < contracts.getCount(); i++) items.append(i == 0 ? "" : " | ").append(contracts.getItemAtPosition(i));
            System.out.println("Menu: " + titles);
            System.out.println("Dealer: " + ((TextView) cards.findViewById(R.id.tvDashBoardAppName)).getText());
            System.out.println("Customer: " + ((TextView) cards.findViewById(R.id.tv_fstName)).getText() + " "
                    + ((TextView) cards.findViewById(R.id.tv_LstName)).getText());
            System.out.println("Mileage: " + ((TextView) cards.findViewById(R.id.tv_Mileage)).getText());
            System.out.println("Contracts: " + items);
        }
        // The bitmap takes the size that layout gave the decor view and uses 4 bytes per pixel
        // (ARGB_8888).
        View root = drawer.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/dashboard.png");
        // The server is stopped only after the screenshot is written.
        server.stop();
    }
}

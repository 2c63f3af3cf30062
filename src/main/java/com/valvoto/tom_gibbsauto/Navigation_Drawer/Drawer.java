/*
 * Hosts the app's one fragment container and wires the side menu, the horizontal top bar and the
 * floating action menu around it. onCreate hands Prefs_Operation its context before anything reads
 * a saved value. It then gives the top bar an empty adapter through Recycleview_Global and, on a
 * fresh start only, shows DashBoard_New as the root screen. Screens are swapped through
 * getFragment, which either clears the back stack or pushes onto it. Side-menu taps are split by
 * item id into dynamic dashboard entries, dealer links, About and Logout, using the saved SlideURl
 * and dealerexturl JSON arrays. Activity results are passed on to every attached fragment.
 */
package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valvoto.tom_gibbsauto.DashBoard.DashBoard_New;
import com.valvoto.tom_gibbsauto.DashBoard.Navigation_Dynamic_Menu;
import com.valvoto.tom_gibbsauto.DashBoard.SecondaryDashboard_Naviagtion;
import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.valvoto.tom_gibbsauto.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Launcher activity: holds the drawer menu, the top bar, the floating menu and the fragment
 * container that every screen is shown in (starting with DashBoard_New).
 */
public class Drawer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public String strBack;
    /**
     * Id of the side-menu item that setNavMenu_Item marks as checked.
     */
    public int navItem_Index;
    /**
     * Replaced by Recycleview_Global each time it rebuilds the top bar, so it always refers to the
     * adapter currently attached there.
     */
    public Drawer_RecycleAdaptor drawer_recycleAdaptor;
    public RapidFloatingActionButton rfaButton;
    public RapidFloatingActionLayout rfaLayout;
    public RapidFloatingActionContentLabelList rfaContent;
    /**
     * FAB_Menu_Action_Items collapses the floating menu through this field after a tap, so it has
     * to hold the helper built for the current menu content.
     */
    public RapidFloatingActionHelper rfabHelper;
    public static boolean IsSecondary_DashBoard;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // This must come before any Prefs_Operation read, including the one in Recycleview_Global
        // two steps down, because the static helpers use the context stored here.
        new Prefs_Operation(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigationView);
        rfaLayout = findViewById(R.id.rfab_Layout);
        rfaButton = findViewById(R.id.rfab_Button);
        RecyclerView rvTopBar = findViewById(R.id.rv_TopBar);
        rvTopBar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // With a null array the adapter has zero rows and "[]" is saved under appmenu_array, so
        // the bar starts empty.
        new Recycleview_Global(this).recycleView_Stuff(null);

        // Created empty here; FAB_Menu_Action_Items fills it with items and attaches its listener
        // later.
        rfaContent = new RapidFloatingActionContentLabelList(this);
        navigationView.setNavigationItemSelectedListener(this);

        // After a restore the FragmentManager has already recreated the previous fragments, and
        // adding DashBoard_New again would replace the screen the user was on.
        if (savedInstanceState == null)
            getFragment(new DashBoard_New(), -2);
    }

    /**
     * Looks navItem_Index up in the side menu; an id that is not in the menu is ignored rather
     * than throwing.
     */
    public void setNavMenu_Item() {
        MenuItem item = navigationView.getMenu().findItem(navItem_Index);
        if (item != null) {
            item.setCheckable(true);
            navigationView.setCheckedItem(item);
        }
    }

    /** -2 shows the fragment as the root (back stack cleared); -1 pushes it on the back stack. */
    public void getFragment(Fragment fragment, int val) {
        FragmentManager manager = getSupportFragmentManager();
        // POP_BACK_STACK_INCLUSIVE with a null name removes every entry, so Back from the new root
        // leaves the activity. A val other than -2 or -1 replaces the screen without clearing or
        // recording it, so Back skips the replaced screen.
        if (val == -2)
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = manager.beginTransaction().replace(R.id.fragment_container, fragment);
        if (val == -1)
            transaction.addToBackStack(null);
        // commit schedules the transaction on the main thread; it has not run yet when this method
        // returns.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results started on the activity (DashBoard_New's camera) reach the fragments only here.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Item ids are used as positions. The first slideLength ids are dashboard screens, found
     * through the item's tooltip text. The next links.length() ids index into dealerexturl. Any
     * other id is matched by its title. Example: with 3 slides and 2 links, id 4 is not below 3
     * but is below 5, so it opens links[4 - 3] = links[1].
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        try {
            // A missing key reads as "[]", which makes both id ranges empty, so only About and
            // Logout can match.
            int slideLength = new JSONArray(Prefs_Operation.readPrefs("SlideURl", "[]")).length();
            JSONArray links = new JSONArray(Prefs_Operation.readPrefs("dealerexturl", "[]"));
            if (id < slideLength) {
                String title = item.getTooltipText().toString();
                Object[] obj = new Navigation_Dynamic_Menu(this).getNavTitle_forClicked(title);
                // When the first slot is -10 the tap does nothing; otherwise slots 2 and 3 are
                // passed on to the screen being opened.
                if ((int) obj[0] != -10)
                    new SecondaryDashboard_Naviagtion(this).returnFragment(title, "", (String) obj[2], (String) obj[3]);
            } else if (id < slideLength + links.length()) {
                JSONObject link = links.getJSONObject(id - slideLength);
                // IsExternalUrl "1" opens the system browser; any other value opens the in-app
                // WebView_Screen.
                new Open_External_URl(this).openLinkIn_Browser(link.getString("Url"), link.getString("IsExternalUrl"));
            } else if (item.getTitle().toString().equals("About")) {
                new AlertDialog.Builder(this).setTitle(R.string.app_name)
                        .setMessage("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName)
                        .setPositiveButton("OK", null).show();
            } else if (item.getTitle().toString().equals("Logout")) {
                // Clears every saved value, including the server url and the dealer and session
                // keys. commit writes synchronously, so the preferences are empty before finish
                // closes the activity.
                getSharedPreferences("my_prefs", Context.MODE_PRIVATE).edit().clear().commit();
                finish();
            }
        } catch (Exception e) {
            Log.d("json", "onNavigationItemSelected: " + e.getMessage());
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true shows the tapped item as the selected one.
        return true;
    }
}

/*
 * Drives a two-row RecyclerView dashboard. Row 0 shows the dealer, customer and vehicle details, a
 * vehicle-picker spinner and action buttons; row 1 hosts a map with the dealer's location.
 * getItemViewType returns the position, so each row gets its own holder class. All content comes
 * from one dashboard JSONObject plus stored preferences. The contract list `list` and the selected
 * index `sp_pos` are adapter fields shared by the spinner listener, the click handler and the
 * public update methods. Those update methods set a flag, change `list`, then call
 * notifyDataSetChanged, and onBindViewHolder reads the flag to choose between a full rebuild and a
 * light refresh.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valvoto.tom_gibbsauto.Adaptor_VALVOTO.CustomAdapter;
import com.valvoto.tom_gibbsauto.Alert_Dialogue.AlertDialogue;
import com.valvoto.tom_gibbsauto.Autoverse.Autoverse_Main;
import com.valvoto.tom_gibbsauto.Autoverse.SerialNo.Autoverse_Scan;
import com.valvoto.tom_gibbsauto.CommanStuff.Circle_View;
import com.valvoto.tom_gibbsauto.CommanStuff.Comma_Separated_String;
import com.valvoto.tom_gibbsauto.CommanStuff.CustomeViewPager;
import com.valvoto.tom_gibbsauto.Item_Interface.Comman_Stuff_Interface;
import com.valvoto.tom_gibbsauto.Location_FusedAPI.GetCurrentLocation;
import com.valvoto.tom_gibbsauto.LogCalls.LogCalls_Debug;
import com.valvoto.tom_gibbsauto.Login_Stuffs.Music_Clicked;
import com.valvoto.tom_gibbsauto.Login_Stuffs.ScrollviewMapFragment;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.BottomCode;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Open_External_URl;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Phone_Email;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.SalesPerson_chat_Referral;
import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.Profile.Coverages;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.UpdateProfile;
import com.valvoto.tom_gibbsauto.R;
import com.valvoto.tom_gibbsauto.Schedule_Appointment.SpinnerSameItem;
import com.valvoto.tom_gibbsauto.Schedule_Maintainance.Schedule_Services;
import com.valvoto.tom_gibbsauto.Service_Plan.Service_Add_Vehicle;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.viewpagerindicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for a fixed pair of rows: a dashboard card at position 0 and a map card at position 1.
 * Row-0 views that several code paths need (expired card, action icons) are kept in adapter
 * fields, not holder fields.
 */
public class Drawer_RecycleAdaptor_Vertical extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be a FragmentActivity so the map fragment can be found through its fragment manager.
     * Several click paths also cast it to Drawer to swap fragments, so it must be a Drawer when
     * those run.
     */
    FragmentActivity context;

    /**
     * The list this adapter fills. The map row uses it to stop the list stealing touches while the
     * map is dragged.
     */
    private RecyclerView recyclerViewScroll;
    /**
     * Outgoing callback. It receives a customer ID when a refreshable contract is picked, action
     * keys such as "customercall", "customeremail" and "warrenty", and it is passed to the mileage
     * and car-image dialogs.
     */
    Comman_Stuff_Interface comman_stuff_interface;
    /**
     * Dashboard payload. Keys read here include DealerTitle, appsetting, customer,
     * multiplecontracts, serial, lat and lng. A missing required key makes getString throw and
     * cuts the current bind short.
     */
    JSONObject jsonObject;
    /**
     * Opened once in the constructor from the "my_prefs" file. Read for the button color, phone,
     * email, expired flags and the map pin URL.
     */
    private SharedPreferences sharedPreferences;
    // Picasso holds its Target weakly; this reference keeps the pin's Target from being collected before it loads.
    private Target pinTarget;
    /**
     * Static, so it is shared by every adapter instance. It is reassigned each time a map holder
     * is built.
     */
    public static SupportMapFragment mapFragment;
    /**
     * Starts empty. When non-empty it overrides the customer's CarImage in loadCarImage, and it
     * changes which dialog a tap on the vehicle image opens.
     */
    public String strCarImage = "";

    public Drawer_RecycleAdaptor_Vertical(FragmentActivity context, RecyclerView recyclerViewScroll, Comman_Stuff_Interface comman_stuff_interface, JSONObject jsonObject) {
        this.context = context;
        this.recyclerViewScroll = recyclerViewScroll;
        this.comman_stuff_interface = comman_stuff_interface;
        this.jsonObject = jsonObject;
        sharedPreferences = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
    }


    /**
     * Holder for row 0. It wires every clickable view to its own onClick, and it applies colors
     * and feature switches once at creation rather than on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView imgUser;
        private ImageView imgShow_Map;
        private ImageView imgShow_Spinner;
        private ImageView imgMileage;


        private CircleImageView imgVehicle;
        /**
         * Vehicle selector. Its entries are the `list` contracts set in onBindViewHolder, with an
         * "Add New Vehicle" entry last.
         */
        public SpinnerSameItem service_Spinner;


        TextView tvAppName, tvFname, tvLname, tvMileage;
        private CardView cvlayoutLinksBtn;
        private LinearLayout layoutLinksBtn;
        private LinearLayout layoutSchdule, layoutWebsite, layoutCall, layoutEmail, layoutChat, layoutGlovie;
        WebView webView;
        private CustomeViewPager viewPager;
        /**
         * Paired with viewPager by DashBoard_Image_Video during binding.
         */
        private final CirclePageIndicator titleIndicator;
        private CardView cvNaviagtion, cvOem, cvNextService, cvCoverages;
        private ImageView imgNavigation;

        private ImageView imgOEM, imgNextService, imgCoverages;


        public ViewHolder(View itemView) {
            super(itemView);

            tvAppName = itemView.findViewById(R.id.tvDashBoardAppName);
            tvFname = itemView.findViewById(R.id.tv_fstName);
            tvLname = itemView.findViewById(R.id.tv_LstName);
            tvMileage = itemView.findViewById(R.id.tv_Mileage);
            layoutLinksBtn = itemView.findViewById(R.id.layoutLinksBtn);
            layoutSchdule = itemView.findViewById(R.id.layoutDrawer_Schedule);
            layoutWebsite = itemView.findViewById(R.id.layoutDrawer_Website);
            layoutCall = itemView.findViewById(R.id.layoutDrawer_Call);
            layoutChat = itemView.findViewById(R.id.layoutDrawer_Chat);
            layoutEmail = itemView.findViewById(R.id.layoutDrawer_Email);
            layoutGlovie = itemView.findViewById(R.id.layoutDashBoard_Glovie);

            // These four icons, and cvExpired and tvExpired below, are written to adapter fields.
            // The most recently created row-0 holder therefore owns them.
            imgSchdule = itemView.findViewById(R.id.imgDrawer_Schedule);
            imgCall = itemView.findViewById(R.id.imgDrawer_Call);
            imgChat = itemView.findViewById(R.id.imgDrawer_Chat);
            imgEmail = itemView.findViewById(R.id.imgDrawer_Email);

            service_Spinner = itemView.findViewById(R.id.servicesSpinner);
            cvExpired = itemView.findViewById(R.id.cv_Dashboard_Expired);
            tvExpired = itemView.findViewById(R.id.tvEXpired);

            webView = itemView.findViewById(R.id.webView_DashBaord);

            viewPager = itemView.findViewById(R.id.viewPager);
            titleIndicator = itemView.findViewById(R.id.titles);
            cvNaviagtion = itemView.findViewById(R.id.cvNavigation);
            cvlayoutLinksBtn = itemView.findViewById(R.id.cv_Dashboard_layoutLinksBtn);
            cvOem = itemView.findViewById(R.id.cv_Dashboard_layoutOEM);
            cvNextService = itemView.findViewById(R.id.cv_Dashboard_layoutNextService);
            cvCoverages = itemView.findViewById(R.id.cv_Dashboard_layoutCoverages);

            imgMileage = itemView.findViewById(R.id.imgShow_Mileage);
            imgNavigation = itemView.findViewById(R.id.imgNavigation);
            imgOEM = itemView.findViewById(R.id.imgShow_OEM);
            imgNextService = itemView.findViewById(R.id.imgShow_Service);
            imgCoverages = itemView.findViewById(R.id.imgShow_Coverages);
            imgShow_Map = itemView.findViewById(R.id.imgShow_Map);
            imgShow_Spinner = itemView.findViewById(R.id.imgShow_Spinner);
            imgUser =  itemView.findViewById(R.id.img_User);
            imgVehicle =  itemView.findViewById(R.id.imgVehicle);

            // Every listener registered here routes to the single onClick below, which dispatches
            // on the view ID.
            imgUser.setOnClickListener(this);
            imgMileage.setOnClickListener(this);
            imgShow_Spinner.setOnClickListener(this);
            imgShow_Map.setOnClickListener(this);
            imgVehicle.setOnClickListener(this);

            layoutSchdule.setOnClickListener(this);
            layoutCall.setOnClickListener(this);
            layoutWebsite.setOnClickListener(this);
            layoutChat.setOnClickListener(this);
            layoutEmail.setOnClickListener(this);
            layoutGlovie.setOnClickListener(this);


            cvNaviagtion.setOnClickListener(this);
            cvOem.setOnClickListener(this);
            cvNextService.setOnClickListener(this);
            cvCoverages.setOnClickListener(this);


            // One tint color for the action buttons, read from the stored "btnBeforeClick" value
            // or a fixed fallback. Color.parseColor throws IllegalArgumentException on a malformed
            // stored string, which aborts holder creation.
            int btnclr = Color.parseColor(sharedPreferences.getString("btnBeforeClick", "#BE1E2D"));
            new Circle_View(context).circular_View(btnclr, btnclr);

            layoutCall.setBackgroundTintList(ColorStateList.valueOf(btnclr));
            layoutSchdule.setBackgroundTintList(ColorStateList.valueOf(btnclr));

            layoutChat.setBackgroundTintList(ColorStateList.valueOf(btnclr));

            layoutEmail.setBackgroundTintList(ColorStateList.valueOf(btnclr));
            layoutGlovie.setBackgroundTintList(ColorStateList.valueOf(btnclr));
            layoutWebsite.setBackgroundTintList(ColorStateList.valueOf(btnclr));

            new SalesPerson_chat_Referral(context).salesPerson_chat_Referral(jsonObject, itemView);

            // The expired card is shown when either flag equals 1. A missing key defaults to -1
            // and keeps the card hidden. The message falls back to an empty string.
            if (sharedPreferences.getInt("dashboard_expired", -1) == 1 || sharedPreferences.getInt("DashBoard_Cancel", -1) == 1) {

                cvExpired.setVisibility(View.VISIBLE);
                tvExpired.setText(sharedPreferences.getString("DashBOard_Exp_msg", ""));
            } else {
                cvExpired.setVisibility(View.GONE);
            }

            // These checks run in sequence and can only hide buttons. A button stays visible only
            // if none of them hides it. Notification_Enable and chat_And_Apointment_Enable each
            // hide both chat and schedule.
            if (new Is_Schedule_Enable(context).Notification_Enable()) {
                layoutChat.setVisibility(View.GONE);
                layoutSchdule.setVisibility(View.GONE);
            }
            if (new Is_Schedule_Enable(context).Appointment_Enable())
                layoutSchdule.setVisibility(View.GONE);
            if (new Is_Schedule_Enable(context).Chat_Enable())
                layoutChat.setVisibility(View.GONE);
            if (new Is_Schedule_Enable(context).chat_And_Apointment_Enable()) {
                layoutChat.setVisibility(View.GONE);
                layoutSchdule.setVisibility(View.GONE);
            }


            // Handles a spinner pick in one of three ways, chosen by the picked entry's ContractID
            // and IsRefresh values.
            service_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // "-1" marks the appended add-vehicle entry. check_Pos skips only a first
                    // callback at position 0, which happens when the list holds just that entry.
                    // With 2 contracts the entry sits at position 2, so picking it always opens
                    // Service_Add_Vehicle.
                    if (list.get(position).getContractID().equals("-1")) {
                        if (check_Pos || position != 0)
                            ((Drawer) context).getFragment(new Service_Add_Vehicle(), -1);

                        check_Pos = true;
                    } else if (sp_pos != position && list.get(position).getIsRefresh().equals("1")) {
                        sp_pos = position;
                        comman_stuff_interface.comman_Stuff(list.get(position).getCustomerID());
                    } else if (list.get(position).getIsRefresh().equals("0")) {
                        sp_pos = position;
                        tvMileage.setText(new Comma_Separated_String(context).commaSeparated_String(list.get(sp_pos).getContractMileage()));
                        Glide.with(context)
                                .load(list.get(sp_pos).getCarImage())
                                .into(imgVehicle);

                        Prefs_Operation.writePrefs("dash_contract_id", list.get(position).getContractID());
                        Prefs_Operation.writePrefs("VIN", list.get(position).getVIN());
                        Prefs_Operation.writePrefs("vin_Guest", list.get(position).getVIN());
                        // The index is only stored for guest logins. onBindViewHolder reads it
                        // back to restore the selection after a full rebuild.
                        if (Prefs_Operation.readPrefs("guest_login", false))
                            Prefs_Operation.writePrefs("select_pos", position);
                        LogCalls_Debug.d("json", "data" + list.get(sp_pos).getVIN());
                    }

                    LogCalls_Debug.d("json", "data" + list.get(sp_pos).getContractID());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        @Override
        public void onClick(View v) {

            // Stores the row position in an adapter field. The button sound plays before every
            // action below.
            pos = getAdapterPosition();
            new Music_Clicked(context).playSound(R.raw.all_button_press);
            switch (v.getId()) {

                case R.id.layoutDrawer_Chat:
                    new Is_Schedule_Enable(context).layoutChat("Notifications");
                    break;
                case R.id.layoutDrawer_Call:
                    // The dial action runs whatever the permission state. The "customercall"
                    // callback fires only if CALL_PHONE is already granted when this check runs.
                    // The toast always shows.
                    new Phone_Email(context).make_Call(sharedPreferences.getString("Dashboard_phone", ""));

                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                            == PackageManager.PERMISSION_GRANTED)
                        comman_stuff_interface.comman_Stuff("customercall");

                    Toast.makeText(context, "call", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.layoutDrawer_Website:

                    // Reads the site URL, defaulting to empty, and a flag defaulting to "0" that
                    // Open_External_URl uses to choose how the link opens.
                    new Open_External_URl(context).openLinkIn_Browser(Prefs_Operation.readPrefs("WebsiteLink", ""),
                            Prefs_Operation.readPrefs("IsWebsiteLinkExternalUrl", "0"));
                    break;

                case R.id.layoutDrawer_Email:
                    new Phone_Email(context).send_Email(sharedPreferences.getString("dashboard_email", ""));
                    comman_stuff_interface.comman_Stuff("customeremail");
                    Toast.makeText(context, "Email", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.layoutDrawer_Schedule:
                    new Is_Schedule_Enable(context).layout_Schedule("Notifications");
                    break;

                case R.id.layoutDashBoard_Glovie:
                    // Opens the section keyed "GLOVIE", then highlights the "profile" item in the
                    // top bar.
                    new SecondaryDashboard_Naviagtion(context).returnFragment("GLOVIE", "", "", "0");
                    new Navigation_Dynamic_Menu(context).selectTopbarItem("profile");
                    break;

                case R.id.cvNavigation:
                    // Uses appsetting.InAppSuggestionFunction both as the fragment key and as the
                    // top-bar item. If appsetting or that key is missing, the JSONException is
                    // only printed and nothing opens.
                    try {
                        new SecondaryDashboard_Naviagtion(context).returnFragment(jsonObject.getJSONObject("appsetting").
                                getString("InAppSuggestionFunction"), "", "", "0");

                        new Navigation_Dynamic_Menu(context).selectTopbarItem(jsonObject.getJSONObject("appsetting").
                                getString("InAppSuggestionFunction"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.cv_Dashboard_layoutOEM:
                    comman_stuff_interface.comman_Stuff("warrenty");
                    break;
                case R.id.cv_Dashboard_layoutNextService:
                    ((Drawer) context).getFragment(new Schedule_Services(), -1);
                    break;

                case R.id.cv_Dashboard_layoutCoverages:
                    ((Drawer) context).getFragment(new Coverages(), -1);
                    break;

                case R.id.img_User:
                    ((Drawer) context).getFragment(new UpdateProfile(), -1);
                    break;

                // Needs `list` to hold an entry at sp_pos. IsRefresh "1" edits the customer's
                // CurrentMileage and ContractID with action "updatemileage"; any other value edits
                // the selected contract's own mileage with "updatevehiclemileage".
                case R.id.imgShow_Mileage:
                    try {
                        if (list.get(sp_pos).getIsRefresh().equals("1"))
                            new AlertDialogue(context).dialogueMileage(context,
                                    jsonObject.getJSONObject("customer").getString("CurrentMileage"),
                                    jsonObject.getJSONObject("customer").getString("ContractID"),
                                    "updatemileage", comman_stuff_interface);
                        else
                            new AlertDialogue(context).dialogueMileage(context,
                                    list.get(sp_pos).getContractMileage(),
                                    list.get(sp_pos).getContractID(),
                                    "updatevehiclemileage", comman_stuff_interface);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgShow_Spinner:
                    service_Spinner.performClick();
                    break;
                // Three cases. If strCarImage is empty and IsRefresh is "1", the customer CarImage
                // opens with "addcarimage". If IsRefresh is "0", the contract's image opens with
                // "updatevehiclecarimage". Otherwise, such as "1" with strCarImage set,
                // strCarImage opens with "addcarimage".
                case R.id.imgVehicle:
                    try {
                        if (strCarImage.equals("") && list.get(sp_pos).getIsRefresh().equals("1"))
                            new AlertDialogue(context).dialogue_CarImage(context,
                                    jsonObject.getJSONObject("customer").getString("CarImage"),
                                    "addcarimage", comman_stuff_interface);
                        else if (list.get(sp_pos).getIsRefresh().equals("0"))
                            new AlertDialogue(context).dialogue_CarImage(context,
                                    list.get(sp_pos).getCarImage(),
                                    "updatevehiclecarimage", comman_stuff_interface);
                        else
                            new AlertDialogue(context).dialogue_CarImage(context,
                                    strCarImage, "addcarimage", comman_stuff_interface);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.imgShow_Map:

                    // A serial counts as present only if it is neither empty nor the literal text
                    // "null", in any case. A present serial opens Autoverse_Main; otherwise
                    // Autoverse_Scan opens.
                    if (!Prefs_Operation.readPrefs("serial", "").equalsIgnoreCase("") &&
                            !Prefs_Operation.readPrefs("serial", "").equalsIgnoreCase("null"))
                        ((Drawer) context).getFragment(new Autoverse_Main(), -1);
                    else
                        ((Drawer) context).getFragment(new Autoverse_Scan(), -1);
                    break;

            }

        }
    }


    /**
     * Holder for row 1. It is its own map-ready callback, and it implements Comman_Stuff_Interface
     * so GetCurrentLocation can report a position back to it as a string.
     */
    private class Map_ViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback, Comman_Stuff_Interface {

        /**
         * The origin last parsed in comman_Stuff. The map click listener reads it later to build
         * the directions link.
         */
        private double lat, lng;

        public Map_ViewHolder(View view) {
            super(view);

            cv_Code = view.findViewById(R.id.cv_Code);
            // The bottom-code, XP and VCS views are configured once at construction. am_I_Enable
            // runs only when "guest_prefs" is true; vcs_Enable always runs.
            new BottomCode(context).bottomCode_Tv(jsonObject, view);

            new Xp_Stuff(context).xp_Enable(view);

            if (sharedPreferences.getBoolean("guest_prefs", false))
                new Am_i_Enable_Ancillary(context).am_I_Enable(jsonObject, view);
            new Am_i_Enable_Ancillary(context).vcs_Enable(jsonObject, view);

            // The map is looked up by ID in the activity's fragment manager, not inside this row's
            // view. If no fragment is found, onMapReady never runs, googleMap stays null, and
            // comman_Stuff's map calls throw inside its try and are only printed.
            mapFragment = (SupportMapFragment) context.getSupportFragmentManager().findFragmentById(R.id.map_Drawer);
            if (mapFragment != null)
                mapFragment.getMapAsync(this);


        }

        @Override
        public void onMapReady(GoogleMap map) {
            // Kept in an adapter field so comman_Stuff and addIconFromURL draw on the same map.
            googleMap = map;
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);


            // The my-location layer turns on only if fine location was already granted. No
            // permission is requested here.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
                googleMap.setMyLocationEnabled(true);

            // Same fragment as mapFragment, cast to its scroll-aware subclass. On touch it stops
            // the RecyclerView from intercepting, so a drag pans the map instead of scrolling the
            // list.
            ScrollviewMapFragment fragment = (ScrollviewMapFragment) context.getSupportFragmentManager().findFragmentById(R.id.map_Drawer);
            fragment.setListener(new ScrollviewMapFragment.OnTouchListener() {
                @Override
                public void onTouch() {
                    recyclerViewScroll.requestDisallowInterceptTouchEvent(true);
                }
            });


            Log.d("json","Dramap: ");

            // Passes this holder as the callback. The location returned directly is only logged.
            Location location = new GetCurrentLocation(context, this).getlocation();
            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                Log.d("json", "onMapReady: " + longitude + " lang " + latitude);
            }

            try {
                // First places the dealer marker with the bundled icon at zoom 16, then asks
                // addIconFromURL to add it again with the downloaded pin. Missing or non-numeric
                // lat/lng is logged, and no marker is placed.
                LatLng latLng = new LatLng(Double.parseDouble(jsonObject.getString("lat")), Double.parseDouble(jsonObject.getString("lng")));
                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon));
                googleMap.addMarker(options);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                addIconFromURL(latLng,options);
            }catch (Exception e)
            {
                Log.d("json", "onMapReady: "+e.getMessage());
            }


        }

        @Override
        public void comman_Stuff(String str) {
            Log.d("json", "comman_Stuff: Drawer_RecyclerAdaptor");
            // A fresh builder is made on every call, so the bounds cover only this origin and the
            // dealer.
            builder = new LatLngBounds.Builder();

            // Expects latitude and longitude joined by "loc". For example "12.5loc-71.25" gives
            // lat 12.5 and lng -71.25. A string without "loc" throws before the try.
            String[] strArray = str.split("loc");
            lat = Double.parseDouble(strArray[0]);
            lng = Double.parseDouble(strArray[1]);
            try {
                // Removes earlier markers and any earlier route before redrawing.
                googleMap.clear();

                final LatLng latLng = new LatLng(lat, lng);
                final double latDest = Double.parseDouble(jsonObject.getString("lat"));
                final double longDest = Double.parseDouble(jsonObject.getString("lng"));
                final LatLng latLngDest = new LatLng(latDest, longDest);

                MarkerOptions options = new MarkerOptions();
                options.position(latLng);
                // The origin marker is not added here. addIconFromURL adds it once the pin image
                // loads or fails.
                addIconFromURL(latLng,options);

                MarkerOptions optionsDest = new MarkerOptions();
                optionsDest.position(latLngDest);
                optionsDest.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_logo));

                // The bounds take the origin from options and the dealer from optionsDest, so the
                // camera frames both points.
                builder.include(options.getPosition());
                googleMap.addMarker(optionsDest);
                builder.include(optionsDest.getPosition());

                bounds = builder.build();

                int width = context.getResources().getDisplayMetrics().widthPixels;

                // Padding is 10% of the screen width, truncated. For example, 1080 px wide gives
                // 108 px on each side.
                int padding = (int) (width * 0.10);

                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);

                // newLatLngBounds with padding throws IllegalStateException if the map has not
                // been laid out yet. That lands in the catch below, skipping the route request.
                googleMap.moveCamera(cu);
                googleMap.animateCamera(cu);

                Log.d("json origon dest", latLng + " " + latLngDest);
                // One Map_Route_Direction builds the directions URL from origin to dealer. A
                // second instance runs its DownloadTask on that URL with the origin passed in.
                String url = new Map_Route_Direction(context, googleMap).getDirectionsUrl(latLng, latLngDest);

                Log.d("json url", url);
                new Map_Route_Direction(context, googleMap).new DownloadTask(latLng).execute(url);

                // Replaced on each call, so a tap always uses the latest origin. The link puts the
                // origin in saddr and the dealer in daddr.
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // In this function will call intent to navigate to Google App Nav Bar

                        String format = String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f(%s)&daddr=%f,%f (%s)",
                                lat,
                                lng,
                                "Your Location",
                                latDest,
                                longDest,
                                "Dealership location");

                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                Uri.parse(format));
                        // Restricting the intent to one package makes startActivity throw
                        // ActivityNotFoundException when that app is absent. Nothing here catches
                        // it.
                        intent.setPackage("com.google.android.apps.maps");
                        context.startActivity(intent);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("json", "comman_Stuff: " + lat + " " + lng);
        }
    }

    /**
     * Returning the position gives types 0 and 1. Each row therefore has its own holder type, and
     * row 0 is never recycled as a map row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Type 0 inflates the dashboard layout; any other type inflates the map layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_rv_1, parent, false);
            return new ViewHolder(view);
        } else {
            // If inflation fails, view stays null, and RecyclerView.ViewHolder rejects a null
            // itemView with IllegalArgumentException.
            View view = null;
            try {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_rv_2, parent, false);
            } catch (Exception e) {
                e.printStackTrace();

            }
            return new Map_ViewHolder(view);
        }
    }

    /**
     * Map camera bounds and their builder, rebuilt in comman_Stuff.
     */
    LatLngBounds bounds;
    LatLngBounds.Builder builder;
    /**
     * Contracts shown in the spinner, rebuilt on each full bind, with an "Add New Vehicle" entry
     * whose ContractID is "-1" last. onClick and the update methods index it with sp_pos.
     */
    public ArrayList<MultipleContract> list = new ArrayList<>();
    private CardView cvExpired;
    private CardView cv_Code;
    private GoogleMap googleMap;
    private ImageView imgCall;
    private ImageView imgChat;
    private ImageView imgEmail;
    private ImageView imgSchdule;
    private Marker marker;
    private int pos;
    private TextView tvExpired;

    private ArrayList markerPoints = new ArrayList();
    /**
     * Index in `list` of the vehicle currently shown. It is set by the spinner listener and
     * reverseSpinnerSelection, and read by clicks, the light rebind and the update methods.
     */
    public int sp_pos = 0;
    /**
     * -1 means no pending selection. Any other value is applied on every full bind until replaced,
     * because it is never reset.
     */
    int update_Spinner_Value = -1;
    /**
     * When true, the next bind of row 0 only refreshes the image and mileage, then clears the
     * flag.
     */
    private boolean updateList = false;

    /**
     * False until the first spinner callback lands on the add-vehicle entry. See the listener.
     */
    private boolean check_Pos = false;



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Only row 0 is bound here. The map row is set up entirely in its constructor and map
        // callbacks.
        if (holder instanceof ViewHolder) {

            try {
                final ViewHolder viewHolder = (ViewHolder) holder;


                viewHolder.tvAppName.setText(jsonObject.getString("DealerTitle"));
                // DashBoard_Image_Video fills the pager, its indicator and the web view from the
                // payload.
                new DashBoard_Image_Video(context, jsonObject).isImage_Video(viewHolder.viewPager, viewHolder.titleIndicator, viewHolder.webView);

                // This bind only ever makes the suggestion card visible. The link-button card
                // below works the same way.
                if (jsonObject.getJSONObject("appsetting").getString("InAppSuggestion").equals("1")) {

                    Glide.with(context)
                            .load(jsonObject.getJSONObject("appsetting").getString(
                                    "InAppSuggestionImage"))
                            .apply(new RequestOptions().placeholder(R.color.white))
                            .into(viewHolder.imgNavigation);

                    viewHolder.cvNaviagtion.setVisibility(View.VISIBLE);
                }

                if (jsonObject.getJSONObject("appsetting").getString(
                        "EnableDashboardLinkButtons").equalsIgnoreCase("1"))
                    viewHolder.cvlayoutLinksBtn.setVisibility(View.VISIBLE);


                // Full path: rebuilds every customer field and the contract list from jsonObject.
                if (!updateList) {

                    if (jsonObject.has("customer")) {
                        // loadCarImage prefers strCarImage when it is set.
                        loadCarImage(viewHolder.imgVehicle, jsonObject.getJSONObject("customer").getString("CarImage"));
                        viewHolder.tvFname.setText(jsonObject.getJSONObject("customer").getString("CustomerFName"));
                        viewHolder.tvLname.setText(jsonObject.getJSONObject("customer").getString("CustomerLName"));
                        viewHolder.tvMileage.setText(new Comma_Separated_String(context).commaSeparated_String(jsonObject.getJSONObject("customer").getString("CurrentMileage")));
                        Glide.with(context).load(jsonObject.getJSONObject("customer").getString("CustomerImage")).placeholder(R.drawable.male_avatar).into(viewHolder.imgUser);

                        Prefs_Operation.writePrefs("vin_Guest", jsonObject.getJSONObject("customer").getString("VIN"));
                        // Copies the trade ID and mileage into static fields on DashBoard_New.
                        DashBoard_New.str_TradeID = jsonObject.getJSONObject("customer").getString("TradeID");
                        DashBoard_New.str_Mileage = jsonObject.getJSONObject("customer").getString("CurrentMileage");

                    }

                    // Each optional card is shown only when its array exists and is non-empty.
                    if (jsonObject.has("OEMImages") && jsonObject.getJSONArray("OEMImages").length() != 0) {
                        viewHolder.cvOem.setVisibility(View.VISIBLE);
                        new Dashboard_Image_Slider(context).setOEMImg(jsonObject, viewHolder.imgOEM);
                    }

                    if (jsonObject.has("YourNextService") && jsonObject.getJSONArray("YourNextService").length() != 0) {
                        viewHolder.cvNextService.setVisibility(View.VISIBLE);
                        new Dashboard_Image_Slider(context).setNextServiceImg(jsonObject, viewHolder.imgNextService);
                    }
                    if (jsonObject.has("CoveragesImages") && jsonObject.getJSONArray("CoveragesImages").length() != 0) {
                        viewHolder.cvCoverages.setVisibility(View.VISIBLE);
                        new Dashboard_Image_Slider(context).setCoveragesImg(jsonObject, viewHolder.imgCoverages);
                    }

                    // getString throws if "serial" is missing. The catch then skips the contract
                    // rebuild and spinner setup below.
                    if (!jsonObject.getString("serial").isEmpty()) {
                        viewHolder.imgShow_Map.setVisibility(View.VISIBLE);
                    }

                    // A full rebuild replaces the contracts, so a rebind without
                    // reverseSpinnerSelection does not append them again.
                    list.clear();
                    for (int i = 0; i < jsonObject.getJSONArray("multiplecontracts").length(); i++) {

                        // Each entry is re-parsed from its string form. Every field except
                        // CarImage is read with getString, so one missing key aborts the rest of
                        // the bind.
                        JSONObject json = new JSONObject(String.valueOf(jsonObject.getJSONArray("multiplecontracts").get(i)));
                        MultipleContract multipleContract = new MultipleContract();

                        multipleContract.setContractID(json.getString("ContractID"));
                        multipleContract.setMake(json.getString("Make"));
                        multipleContract.setModel(json.getString("Model"));
                        multipleContract.setVehYear(json.getString("VehYear"));
                        multipleContract.setVIN(json.getString("VIN"));
                        multipleContract.setTradeID(json.getString("TradeID"));
                        multipleContract.setContractMileage(json.getString("ContractMileage"));
                        multipleContract.setContractNo(json.getString("ContractNo"));
                        multipleContract.setCustomerID(json.getString("CustomerID"));
                        multipleContract.setIsRefresh(json.getString("IsRefresh"));

                        if (json.has("CarImage"))
                            multipleContract.setCarImage(json.getString("CarImage"));

                        list.add(multipleContract);
                    }

                    // The add-vehicle entry is appended after the contracts. With 2 contracts the
                    // list ends with 3 entries, the last with ContractID "-1".
                    if (jsonObject.getJSONArray("multiplecontracts").length() == list.size()) {
                        final MultipleContract multipleContract = new MultipleContract();
                        multipleContract.setContractID("-1");
                        multipleContract.setMake("Add New Vehicle");
                        list.add(multipleContract);
                    }

                    // A new spinner adapter is created each full bind over the rebuilt list.
                    CustomAdapter adapter = new CustomAdapter(context, list);
                    viewHolder.service_Spinner.setAdapter(adapter);

                    // The pending selection is applied first. For guest logins, the stored
                    // select_pos, default -1, is applied after it and takes its place.
                    if (update_Spinner_Value != -1)
                        viewHolder.service_Spinner.setSelection(update_Spinner_Value);

                    if (Prefs_Operation.readPrefs("guest_login", false)) {
                        viewHolder.service_Spinner.setSelection(Prefs_Operation.readPrefs("select_pos", -1));
                    }


                } else {
                    // Light path. The mileage is shown as stored, without the comma formatting the
                    // full path applies.
                    Glide.with(context).load(list.get(sp_pos).getCarImage()).into(viewHolder.imgVehicle);
                    viewHolder.tvMileage.setText(list.get(sp_pos).getContractMileage());
                    updateList = false;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the parameter URL only when the strCarImage field is empty; otherwise the field wins.
     * The names differ only by case. For example, with the field set to "a.jpg", "b.jpg" is
     * ignored and "a.jpg" loads.
     */
    public void loadCarImage(CircleImageView imgVehicle, String strcarImage) {

        try {
            if (strCarImage.isEmpty()) {
                Glide.with(context).load(strcarImage).into(imgVehicle);
                LogCalls_Debug.d("json", "if in" + strcarImage);
            } else {
                Glide.with(context).load(strCarImage).into(imgVehicle);
                LogCalls_Debug.d("json", "else in");
            }
        } catch (Exception e) {
            LogCalls_Debug.d("json", e.getMessage());
        }

    }

    /**
     * Makes pos both the pending and the current selection, and empties `list` until the next full
     * bind rebuilds it. Until then, anything indexing `list` with sp_pos throws.
     */
    public void reverseSpinnerSelection(int pos) {
        this.update_Spinner_Value = pos;
        sp_pos = pos;
        list.clear();
        LogCalls_Debug.d("json", "update0" + pos);
        notifyDataSetChanged();
    }

    /**
     * Patches the selected contract's image and requests a light rebind. Needs an entry at sp_pos.
     */
    public void updateCarImage(String strImage) {
        updateList = true;
        list.get(sp_pos).setCarImage(strImage);
        notifyDataSetChanged();
    }

    /**
     * Patches the selected contract's mileage and requests a light rebind. Needs an entry at
     * sp_pos.
     */
    public void updateCarMileage(String strMileage) {
        updateList = true;
        list.get(sp_pos).setContractMileage(strMileage);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always two rows, whatever the payload holds.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Loads the pin image from the stored "GoogleMapPin" URL, which defaults to a bare scheme
     * string when missing. It then places the marker at latLng and centres there at zoom 16. Each
     * call replaces pinTarget, so only the latest target is held.
     */
    private void addIconFromURL(final LatLng latLng, final MarkerOptions options) {

        Log.d("json", "addIconFromURL: latLng "+sharedPreferences.getString("GoogleMapPin","https://"));

        Picasso.with(context)
                .load(sharedPreferences.getString("GoogleMapPin","https://"))

                // ----- custom pin in map
                .into(pinTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                        // Clears the whole map first, which also removes the dealer marker, and
                        // any route drawn by comman_Stuff, before the pin is added.
                        googleMap.clear();
                        // The size from Get_Dp(35) is used for both width and height. Filter false
                        // gives unsmoothed scaling.
                        int dp = new Get_Dp(context).getDp(35);
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, dp, dp, false);

                        options.position(latLng);
                        options.icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap));
                        googleMap.addMarker(options);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                        Log.d("json","onBitmapLoaded: latLng ");

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // On failure the bundled icon is used, and the map is not cleared, so
                        // existing markers stay.
                        Log.d("json","onBitmapFailed: ");

                        options.position(latLng);
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon));
                        googleMap.addMarker(options);
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });


    }

}

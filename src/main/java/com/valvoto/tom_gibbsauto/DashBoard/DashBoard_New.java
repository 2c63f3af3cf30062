/*
 * A dashboard Fragment that blocks touches, requests the dashboard data, and builds the screen
 * from the JSON reply. Every request gets its parameters from getHashmap_Values, which also
 * records the request kind in strWebservice_Data. The single callback update_Response then uses
 * that kind to choose what to do with the reply. A successful "data" reply rebuilds the navigation
 * menu, the top and vertical lists, the toolbar logo, the host's FAB menu and the saved
 * preferences, then asks for location permission. comman_Stuff turns action keys into requests.
 * The camera and gallery flow goes through permission checks to onActivityResult, which decodes
 * the image into bitmap for a later upload.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.valvoto.tom_gibbsauto.Alert_Dialogue.AlertDialogue;
import com.valvoto.tom_gibbsauto.FireBase_Config.Push_Service;
import com.valvoto.tom_gibbsauto.FireBase_Config.Show_Push_Notification;
import com.valvoto.tom_gibbsauto.Item_Interface.Comman_Stuff_Interface;
import com.valvoto.tom_gibbsauto.Login_Stuffs.LoginSession_Customer;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Drawer_RecycleAdaptor;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.FAB_Menu_Action_Items;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Hide_Show_Xp_FloatBtn;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.Recycleview_Global;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.SetIconDrawer;
import com.valvoto.tom_gibbsauto.Network_Volley.IsAdmin;
import com.valvoto.tom_gibbsauto.Network_Volley.Json_Callback;
import com.valvoto.tom_gibbsauto.Network_Volley.Json_Response;
import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.valvoto.tom_gibbsauto.Profile_VALVOTO.Glovie;
import com.valvoto.tom_gibbsauto.R;
import com.valvoto.tom_gibbsauto.Schedule_Maintainance.Service_Garage_Mileage_Graph;
import com.valvoto.tom_gibbsauto.XP_Point.Xp_Points;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoard_New extends Fragment implements View.OnClickListener,Json_Callback,Comman_Stuff_Interface,
        ActivityCompat.OnRequestPermissionsResultCallback{
    /**
     * Request code for the location permission, matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 20;
    /**
     * Target file of the last camera capture, set by setImageUri and passed to refreshGallery once
     * the capture returns; static, so every instance shares it.
     */
    private static File file;
    private static final int REQUEST_EXTERNAL_STORAGE = 121;
    /**
     * Absolute path of the image to decode: set by setImageUri for the camera, or from
     * getRealPathFromURI for a gallery pick.
     */
    private static String imgPath;
    private static final int REQUEST_CAMERA = 323;
    /**
     * Not assigned in this file but read when building mileage and warranty requests. str_Mileage
     * must be non-null before an "updatemileage" or "updatevehiclemileage" request, since replace
     * is called on it.
     */
    public static String str_Mileage, str_TradeID; //provide Current mileage
    /**
     * Spinner position handed back to the vertical adapter when switching to another contract
     * fails.
     */
    public static int pos_Spinner;

    public static int lastFirstVisiblePosition ;
    /**
     * Read and write storage permissions, requested together under REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Adapter of the main vertical list; stays null until a successful "data" reply reaches
     * set_Recyler_View, and the mileage, image and location-permission branches all call into it.
     */
    Drawer_RecycleAdaptor_Vertical drawerRecycleAdaptorVertical;
    IsAdmin isAdmin;
    /**
     * The "my_prefs" store, read for guest state, contact details, loader image and geofence
     * flags.
     */
    SharedPreferences sharedPreferences;
    private LinearLayout layout_dashBoard_new, layoutXp, layoutRetry;
    private RecyclerView rvVertical;
    private JSONObject jsonObject;
    private Drawer_RecycleAdaptor drawer_recycleAdaptor;
    private JSONArray jsonArray, jsonArrSlideMenu;
    private NavigationView navigationView;
    private ImageView imgHeader, imgToolbar;
    private View viewHeader;
    private Button btnRetry;
    /**
     * Request code for the camera capture intent, checked in onActivityResult.
     */
    private int CAPTURE_CAMERA = 1;
    /**
     * Last decoded image; multipart uploads send it, and a failed "addcarimage" reopens the upload
     * dialog with it.
     */
    private Bitmap bitmap = null;
    /**
     * Becomes true after the first successful "data" reply; from then on a null reply no longer
     * shows the retry layout.
     */
    private boolean isOne_Time_Success = false;
    /**
     * Kind of the most recently built request; since this is a single field, update_Response
     * follows whichever request was built last.
     */
    private String strWebservice_Data = "";
    TextView tvBottomText;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The host must be a Drawer; the cast throws ClassCastException otherwise. strBack is set
        // to "dash" on it.
        View rootView = inflater.inflate(R.layout.dash_board__new, container, false);
        ((Drawer) getActivity()).strBack = "dash";
        // Both flags are reset to false whenever this view is built; commit writes them
        // synchronously, before the later reads in this fragment.
        sharedPreferences = getActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("GuestBack", false);
        editor.putBoolean("is_sales_person",false);
        editor.commit();

        // Must run before the retry button, loader or menus are touched, since it looks up all of
        // those views.
        initWidgets(rootView);

        Log.d("json"," 0 onCreateView: "+ sharedPreferences.getString("userKey",""));

        // The whole window ignores touches until update_Response re-enables it on the first reply
        // of any kind.
        disble_userInteraction();
        // Created here because onViewCreated, which runs after this method, needs its loader view
        // at once.
        isAdmin = new IsAdmin(getActivity());

        try {
            // Any value other than the "-00" default marks a pending push notification. It is
            // shown once, reset to "-00" so it is not shown again, and Push_Service is started. A
            // NullPointerException anywhere in the block is only logged.
            if (!(sharedPreferences.getString("push_notify","-00").equals("-00"))) {
                new Show_Push_Notification(getActivity()).notificationDialogue();
                sharedPreferences.edit().putString("push_notify","-00").commit();
                Intent to_notificationService = new Intent(getActivity(), Push_Service.class);
                getActivity().startService(to_notificationService);
            }
        }catch (NullPointerException exc){
            Log.d("json","Drawer StrNotify is null");
        }

        return rootView;
    }

    // Disable user interaction
    private void disble_userInteraction(){
        // Sets FLAG_NOT_TOUCHABLE on the host activity's window, so the drawer and toolbar are
        // blocked as well as this fragment.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
    private void enable_UserInteraction(){
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isAdmin.showhideLoader(View.VISIBLE);
        Glide.with(getActivity()).load(sharedPreferences.getString("defaultloader", "http://")).into(isAdmin.getLoaderView());

        // Initial dashboard request; getHashmap_Values tags it as "data", so the reply takes the
        // full rebuild branch of update_Response.
        new Json_Response(getActivity(), isAdmin.getLoaderView(), getHashmap_Values("data")).call_Webservices(this);

        // Geofencing starts only for non-guest users whose "isVcsUser" is not "1" and whose
        // "EnableGeofence" is "1". A missing guest_prefs counts as guest here because the default
        // is true.
        if (sharedPreferences.getBoolean("guest_prefs", true) || sharedPreferences.getString("isVcsUser", "").equals("1")) {
        } else {
            if (sharedPreferences.getString("EnableGeofence", "").equals("1")) {
                new DashBoard_Prefs(getActivity()).startGetofencing();
            }
        }

        Drawer_RecycleAdaptor.pos=0;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("json 0 onResume","not onResume 1");

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("json 0 onPause","not onPause 1");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("json 0 onStart","not onStart 1");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("json 0 onStop","not onStop 1");

    }

    @Override
    public void onDestroyView() {
        Log.d("json  ", "onDestroyView");
        super.onDestroyView();
        // Removes the pending runnables from the three static slider handlers so they stop posting
        // once the view is gone.
        Dashboard_Image_Slider.handler.removeCallbacks(Dashboard_Image_Slider.runnable);
        Dashboard_Image_Slider.handler1.removeCallbacks(Dashboard_Image_Slider.runnable1);
        Dashboard_Image_Slider.handler2.removeCallbacks(Dashboard_Image_Slider.runnable2);
        isAdmin.showhideLoader(View.GONE);
        try {
            // The map fragment held statically by the vertical adapter is removed from the
            // fragment manager; any failure is only logged.
            if (Drawer_RecycleAdaptor_Vertical.mapFragment != null) {
                getFragmentManager().beginTransaction().remove(Drawer_RecycleAdaptor_Vertical.mapFragment).commit();
                Log.d("json ", "onDestroy if");
            }
        } catch (Exception e) {
            Log.d("json onDestroy error", e.getMessage());
        }
    }

    private void initWidgets(View view) {
        rvVertical = view.findViewById(R.id.rv_Drawer_Vertical);
        layout_dashBoard_new = view.findViewById(R.id.layout_dashBoard_New);
        layoutXp = getActivity().findViewById(R.id.layout_Drawer_XP);
        navigationView = getActivity().findViewById(R.id.navigationView);
        imgToolbar = getActivity().findViewById(R.id.appMainIcon);
        tvBottomText = getActivity().findViewById(R.id.tvDashBaordBtm_CopyRight);

        // navigation Drawer widgets
        viewHeader = navigationView.getHeaderView(0);
        imgHeader = viewHeader.findViewById(R.id.img_Header);
        layoutRetry = view.findViewById(R.id.layout_retry);
        btnRetry = view.findViewById(R.id.btn_Retry);



        // Shows the XP floating button, then tells the host Drawer to mark navigation item 0 as
        // current.
        new Hide_Show_Xp_FloatBtn(getActivity()).showXp_FloatingBtn();

        ((Drawer) getActivity()).navItem_Index = 0;
        ((Drawer) getActivity()).setNavMenu_Item();

        btnRetry.setOnClickListener(this);
        layoutXp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Retry hides the retry layout, shows the loader and sends the "data" request again.
        // Tapping the XP layout opens Xp_Points through the host's getFragment with -1.
        switch (view.getId()) {
            case R.id.btn_Retry:{
                layoutRetry.setVisibility(View.GONE);
                isAdmin.showhideLoader(View.VISIBLE);
                new Json_Response(getActivity(), isAdmin.getLoaderView(), getHashmap_Values("data")).call_Webservices(this);
            }
            break;
            case R.id.layout_Drawer_XP:
                ((Drawer) getActivity()).getFragment(new Xp_Points(), -1);
                break;
        }
    }

    /**
     * Builds the request parameters for a kind and records the kind in strWebservice_Data as a
     * side effect. Any value that matches no case is treated as a contract id: for "1234",
     * function becomes "reloginwithothercontract", new_customer_id becomes "1234", and the
     * recorded kind is "reloginwithothercontract". The map is passed through a fresh IsAdmin's
     * hashMap_Params before it is returned.
     */
    private HashMap<String, String> getHashmap_Values(String value) {
        HashMap<String, String> params = new HashMap<>();
        strWebservice_Data = value;

        switch (value) {
            case "data":
                // The guest default is false here, unlike the geofence check in onViewCreated, so
                // a missing key means a customer home request.
                if (sharedPreferences.getBoolean("guest_prefs", false)) {
                    params.put("function", "guestroadmapsenable");
                    params.put("DealerID", sharedPreferences.getString("DealerID", ""));
                } else {
                    params.put("function", "customerhome");
                }
                break;

            case "customercall":
                params.put("function", "customercall");
                params.put("tel", sharedPreferences.getString("Dashboard_phone", ""));
                break;

            case "customeremail":
                params.put("function", "customeremail");
                params.put("email", sharedPreferences.getString("dashboard_email", ""));
                break;

            case "updatemileage":
            case "updatevehiclemileage":
                params.put("function", value);
                // Commas are stripped from the mileage, so "12,345" is sent as "12345"; the
                // vehicle comes from the "dash_contract_id" preference.
                params.put("Mileage", str_Mileage.replace(",", ""));
                params.put("VehicleInfoID", Prefs_Operation.readPrefs("dash_contract_id",""));
                break;

            case "addcarimage":
            case "updatevehiclecarimage":
                params.put("function", value);
                params.put("VehicleInfoID", Prefs_Operation.readPrefs("dash_contract_id",""));
                break;

            // The "warrenty" kind is sent as function "vcdbvin" with the mileage unstripped, the
            // VIN from "vin_Guest" and the trade id.
            case "warrenty":
                params.put("function", "vcdbvin");
                params.put("Mileage", str_Mileage);
                params.put("VIN", Prefs_Operation.readPrefs("vin_Guest", ""));
                params.put("TradeID", str_TradeID);
                break;

            default:
                // for other associated customer contracts
                params.put("function", "reloginwithothercontract");
                params.put("new_customer_id", value);
                strWebservice_Data = "reloginwithothercontract";
        }
        return new IsAdmin(getActivity()).hashMap_Params(params);
    }

    @Override
    public void comman_Stuff(String value) {
        switch (value) {
            case "customercall":
                new Json_Response(getActivity(), isAdmin.getLoaderView(), getHashmap_Values("customercall")).call_Webservices(this);
                break;

            case "customeremail":
                new Json_Response(getActivity(), isAdmin.getLoaderView(), getHashmap_Values("customeremail")).call_Webservices(this);
                break;

            case "addcarimage":
            case "updatevehiclecarimage":
                isAdmin.showhideLoader(View.VISIBLE);
                // bitmap must already hold the image decoded in onActivityResult; this sends
                // whatever was decoded last.
                new Json_Response(getActivity(), isAdmin.getLoaderView(), getHashmap_Values(value)).multipart_Volley(this, bitmap);
                break;

            case "change_image":
                getImageFrom_Gallery();
                break;

            default:
                isAdmin.showhideLoader(View.VISIBLE);
                new Json_Response(getActivity(), isAdmin.getLoaderView(), getHashmap_Values(value)).call_Webservices(this);
                break;
        }
    }

    @Override
    public void update_Response(JSONObject jsonObject) {
        enable_UserInteraction();
        this.jsonObject = jsonObject;
        try {
            if (jsonObject != null) {
                if (jsonObject.getInt("success") == 1) {

                    // A "first_login" reply is handled before the request kind is checked: it
                    // starts a new LoginSession_Customer from the reply, removes the map and
                    // reloads the dashboard with "data".
                    if (this.jsonObject.has("first_login")) {
                        new LoginSession_Customer(getActivity(), this.jsonObject);
                        isAdmin.showhideLoader(View.VISIBLE);
                        destroyMapView();
                        new Json_Response(getActivity(), isAdmin.getLoaderView(), getHashmap_Values("data")).call_Webservices(this);
                    } else {
                        // "updatemileage" reloads the whole dashboard, while
                        // "updatevehiclemileage" only updates the mileage shown by the existing
                        // adapter.
                        if (strWebservice_Data.equals("updatemileage")) {
                            isAdmin.showhideLoader(View.VISIBLE);
                            destroyMapView();
                            new Json_Response(getActivity(), isAdmin.getLoaderView(), getHashmap_Values("data")).call_Webservices(this);

                        } else if (strWebservice_Data.equals("updatevehiclemileage")) {
                            Toast.makeText(getActivity(), "" + this.jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            drawerRecycleAdaptorVertical.updateCarMileage(str_Mileage);

                        } else if (strWebservice_Data.equals("warrenty")) {
                            // Stores the full reply under "json_prefs" and the mileage under
                            // "guest_mileage", then opens Service_Garage_Mileage_Graph.
                            Prefs_Operation.writePrefs("json_prefs", this.jsonObject.toString());
                            Prefs_Operation.writePrefs("guest_mileage", str_Mileage);
                            ((Drawer) getActivity()).getFragment(new Service_Garage_Mileage_Graph(), -1);

                        } else if (strWebservice_Data.equals("addcarimage")) {
                            // "addcarimage" sets the adapter's image and redraws every row;
                            // "updatevehiclecarimage" goes through updateCarImage instead.
                            drawerRecycleAdaptorVertical.strCarImage = this.jsonObject.getString("CarImage");
                            Toast.makeText(getActivity(), "" + this.jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            drawerRecycleAdaptorVertical.notifyDataSetChanged();

                        } else if (strWebservice_Data.equals("updatevehiclecarimage")) {
                            drawerRecycleAdaptorVertical.updateCarImage(this.jsonObject.getString("CarImage"));
                            Toast.makeText(getActivity(), "" + this.jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                        } else if (strWebservice_Data.equalsIgnoreCase("data")) {
                            // Order matters: addNavigationMenu_dynamic sets jsonArrSlideMenu,
                            // which Menu_Add reads for its id offsets. set_Recyler_View creates
                            // the vertical adapter before checkLocationPermission, whose granted
                            // result refreshes that adapter.
                            addNavigationMenu_dynamic(this.jsonObject);
                            set_TopRecyler_View();
                            isOne_Time_Success = true;

                            layoutRetry.setVisibility(View.GONE);
                            // Loads the toolbar logo URL from "appsetting" with Picasso; a missing
                            // key throws and ends the branch here.
                            Picasso.with(getActivity()).load(this.jsonObject.getJSONObject("appsetting").getString("InneerScreenTopRightLogo")).into(imgToolbar);
                            tvBottomText.setText(this.jsonObject.getJSONObject("appsetting").getString("BottomCopyrightText"));

                            Menu_Add(this.jsonObject);

                            // Saves dashboard data through DashBoard_Prefs before the host's
                            // drawer list is refreshed and its FAB menu is rebuilt.
                            new DashBoard_Prefs(getActivity()).saveDashboardStuffs(this.jsonObject);
                            set_Recyler_View();
                            checkLocationPermission();

                            // refreshing drawer_recycleView
                            ((Drawer) getActivity()).drawer_recycleAdaptor.notifyDataSetChanged();

                            // updating FAB_Menu
                            ((Drawer) getActivity()).rfabHelper = new FAB_Menu_Action_Items((Drawer) getActivity()).
                                    getFAb_Items(((Drawer) getActivity()).rfaButton, ((Drawer) getActivity()).rfaLayout,
                                            ((Drawer) getActivity()).rfaContent, ((Drawer) getActivity()).rfabHelper);

                            // Shows the XP floating button again once the host's FAB menu has been
                            // rebuilt.
                            new Hide_Show_Xp_FloatBtn(getActivity()).showXp_FloatingBtn();
                        }
                    }

                } else {
                    Log.d("json", "update_Response:" + strWebservice_Data);
                    // On failure, a contract switch returns the spinner to pos_Spinner, and a
                    // failed "addcarimage" reopens the upload dialog with the same bitmap. Every
                    // failure then shows the server's message.
                    if (strWebservice_Data.equals("reloginwithothercontract")) {
                        drawerRecycleAdaptorVertical.reverseSpinnerSelection(pos_Spinner);
                    } else if (strWebservice_Data.equals("addcarimage")) {
                        new AlertDialogue(getActivity()).dialogue_CarUpload(bitmap);
                    }
                    Toast.makeText(getActivity(), "" + this.jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }

            } else {
                Log.d("json", "update_Response: retry");
                // A null reply shows the retry layout only for the dashboard request, and only if
                // no "data" request has succeeded yet.
                if (strWebservice_Data.equalsIgnoreCase("data")) {
                    if (!isOne_Time_Success) {
                        Log.d("json", "update_Response: retry");
                        layoutRetry.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("json", "update_Response: error " + e.getMessage());
        }

    }

    /**
     * Same map removal as in onDestroyView; it runs before each full "data" reload.
     */
    private void destroyMapView() {
        try {
            if (Drawer_RecycleAdaptor_Vertical.mapFragment != null) {
                getFragmentManager().beginTransaction().remove(Drawer_RecycleAdaptor_Vertical.mapFragment).commit();
                Log.d("json ", "onDestroy if");
            }
        } catch (Exception e) {
            Log.d("json onDestroy error", e.getMessage());
        }
    }

    /**
     * Drawer.IsSecondary_DashBoard is a static flag used up on the first check. When it was set
     * and "EnableSecandaryDashboard" is "1", no adapter is built, and the previous adapter,
     * possibly null, stays in place. In every other case a new adapter is built from the whole
     * reply.
     */
    public void set_Recyler_View() {
        try {
            if (Drawer.IsSecondary_DashBoard) {
                Drawer.IsSecondary_DashBoard = false;
                if (!jsonObject.getJSONObject("appsetting").getString("EnableSecandaryDashboard").equals("1")) {
                    drawerRecycleAdaptorVertical = new Drawer_RecycleAdaptor_Vertical(getActivity(), rvVertical, this, jsonObject);
                    rvVertical.setAdapter(drawerRecycleAdaptorVertical);
                }
                Log.d("json", "set_Recyler_View: 1");
            } else {
                drawerRecycleAdaptorVertical = new Drawer_RecycleAdaptor_Vertical(getActivity(), rvVertical, this, jsonObject);
                rvVertical.setAdapter(drawerRecycleAdaptorVertical);
                Log.d("json", "set_Recyler_View: else 2");

            }

        } catch (Exception e) {
            Log.d("json err set_Recylr_Vew", e.getMessage());
        }
    }

    /**
     * Clears the menu first so that repeated "data" replies do not stack duplicate items, and
     * keeps the "slidemenu" array for Menu_Add.
     */
    private void addNavigationMenu_dynamic(JSONObject jsonObject) {
        try {
            Menu menu = navigationView.getMenu();
            menu.clear();

            jsonArrSlideMenu = jsonObject.getJSONArray("slidemenu");
            new Navigation_Dynamic_Menu(getActivity()).addDynamicMenu(jsonObject, menu);
        } catch (JSONException e) {
            Log.d("json", e.getMessage());
        }
    }

    /**
     * Dealer links use i + slideMenuLength as both group and item id, so 5 slide entries and 3
     * links give ids 5, 6 and 7. About and Logout then take size+1 and size+2: with 8 items they
     * become 9 and 10. jsonArrSlideMenu must already be set; otherwise the NullPointerException
     * escapes this catch and reaches update_Response's.
     */
    public void Menu_Add(JSONObject jsonObject) {
        try {
            Menu menu = navigationView.getMenu();
            jsonArray = jsonObject.getJSONArray("dealerexturl");

            int slideMenuLength = jsonArrSlideMenu.length();

            SetIconDrawer setIconDrawer = new SetIconDrawer(getActivity());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject dealerUrl = jsonArray.getJSONObject(i);
                menu.add(i + slideMenuLength, i + slideMenuLength, 0, dealerUrl.getString("UrlTitle"));
                setIconDrawer.setIcon_drawer(dealerUrl.getString("IconImage"), menu, i + slideMenuLength);
            }


            int id = menu.size();
            menu.add(id + 1, id + 1, 0, "About");
            menu.findItem(id + 1).setIcon(R.drawable.dialogue_menu).setCheckable(true);
            menu.add(id + 2, id + 2, 0, "Logout");
            menu.findItem(id + 2).setIcon(R.drawable.logout_menu).setCheckable(true);


        } catch (JSONException e) {
            Log.d("json", e.getMessage());
        }
    }

    /**
     * If "appmenu" is missing, the array stays null and is passed on as null; the resulting
     * adapter is kept in drawer_recycleAdaptor.
     */
    public void set_TopRecyler_View() {
        JSONArray jsonArray = null;
        try {
            jsonArray = jsonObject.getJSONArray("appmenu");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        drawer_recycleAdaptor = new Recycleview_Global(getActivity()).recycleView_Stuff(jsonArray);
    }

    //-------------------------------------------------------

    public void checkLocationPermission() {
        // Asks only when fine location is not yet granted; the answer comes back to
        // onRequestPermissionsResult under code 20.
        Log.d("location", "checkLocationPermission");
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.d("json", " dashvoa onRequestPermissionsResult");

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        Log.d("json", " dashboar dPERMISSION_GRANTED");
                        try {
                            drawerRecycleAdaptorVertical.notifyDataSetChanged();

                        } catch (Exception e) {
                            Log.d("json err RequstPrmision", e.getMessage());
                        }
                    }
                } else {
                    Log.d("json", " dashboardPERMISSION_denied");
                }
                return;
            }
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // false means camera permission is already granted, so the photo is taken now;
                    // true means a camera request is pending and REQUEST_CAMERA continues the
                    // flow.
                    if (!verifyCameraPermissions(getActivity())) {
                        takePhoto_Intent();
                    }

                } else {
                    Toast.makeText(getActivity(), "Permission denied to take photo", Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            case REQUEST_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto_Intent();
                } else {
                    Toast.makeText(getActivity(), "Permission denied using camera",
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_BACK) {

                        getActivity().finish();
                    }
                }
                return false;
            }
        });
    }


    //------------------------------------------imageCapture-------------------------------------

    private void getImageFrom_Gallery() {
        // Camera first checks storage and then camera permission. Either check returning true
        // means a request is pending, and onRequestPermissionsResult resumes the chain.
        final CharSequence[] charSequences = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);

        // Custom title view for the dialogue
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialog_Title = inflater.inflate(R.layout.dialogue_titleview, null);
        builder.setCustomTitle(dialog_Title);

        TextView tvDialogue_Title = dialog_Title.findViewById(R.id.tvDialogueTitle);
        tvDialogue_Title.setText("Take Picture");

        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setItems(charSequences, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (charSequences[which].equals("Camera")) {

                    if (verifyStoragePermissions(getActivity())) {
                        // waiting for the storage permission result
                    } else {
                        if (verifyCameraPermissions(getActivity())) {
                            // waiting for the camera permission result
                        } else {
                            takePhoto_Intent();
                        }
                    }


                } else if (charSequences[which].equals("Gallery")) {

                    // Opens the FishBun album picker limited to one image, with its own camera
                    // option; the result returns under FISHBUN_REQUEST_CODE.
                    FishBun.with(DashBoard_New.this)
                            .setImageAdapter(new GlideAdapter())
                            .setPickerCount(1)
                            .setCamera(true)
                            .setAlbumSpanCount(2, 4)
                            .textOnImagesSelectionLimitReached("Select Image")
                            .startAlbum();
                }
            }
        });
        // Set on the dialog's window before show so the dialog opens with the slide animation.
        AlertDialog dialog = builder.create();
        // The animation is set before show so the dialog opens with it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.CustomAnimations_slide;
        dialog.show();
    }

    /**
     * setImageUri creates the target file and sets file and imgPath before the capture starts. The
     * intent is launched through the host activity with CAPTURE_CAMERA.
     */
    private void takePhoto_Intent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());
        getActivity().startActivityForResult(intent, CAPTURE_CAMERA);
    }

    /**
     * Checks if the app has permission to write to device storage
     * <p>
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity the activity used for the permission check
     * @return true if a permission request was started
     */
    public boolean verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only write permission is checked, but both storage permissions are requested together.
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return true;
        }

        return false;
    }

    /**
     * Returns true when a camera permission request has been started, false when the permission is
     * already held.
     */
    private boolean verifyCameraPermissions(FragmentActivity activity) {
        // Check if we have camera permission
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return true;
        }

        return false;
    }

    /**
     * Names the file "image" plus the current millisecond time with ".jpg" under the external DCIM
     * folder. FileProvider uses the given authority, which must match a provider the app declares.
     */
    private Uri setImageUri() {
        // Store image in dcim
        file = new File(Environment.getExternalStorageDirectory() + "/DCIM/", "image" + new Date().getTime() + ".jpg");
        Uri imgUri = FileProvider.getUriForFile(getActivity(), "com.valvoto.tom_gibbsauto.provider", file);
        imgPath = file.getAbsolutePath();
        return imgUri;
    }

    /**
     * Reads the DATA column of the first row through the activity's managed query; an empty result
     * makes getString throw.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            //-----------GETTING PIC FROM GALLERY-----------------------------
            if (requestCode == FishBun.FISHBUN_REQUEST_CODE) {
                try {

                    ArrayList<Uri> path = data.getParcelableArrayListExtra(FishBun.INTENT_PATH);

                    Log.d("json on activity", path.toString());

                    for (int i = 0; i < path.size(); i++) {
                        Log.d("json path", getRealPathFromURI(path.get(i)));

                        imgPath = getRealPathFromURI(path.get(i));
                        bitmap = BitmapFactory.decodeFile(imgPath);
                        new AlertDialogue(getActivity()).dialogue_CarUpload(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == CAPTURE_CAMERA) {
                try {
                    Glovie.isPics = true;
                    refreshGallery(file);

                    bitmap = BitmapFactory.decodeFile(imgPath);
                    new AlertDialogue(getActivity()).dialogue_CarUpload(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            Log.d("json else onactivity", String.valueOf(resultCode));
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void refreshGallery(File file) {
        // From KitKat on, only the captured file is scanned; older versions broadcast
        // MEDIA_MOUNTED for the whole external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            getActivity().sendBroadcast(mediaScanIntent);
        } else {
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"
                    + Environment.getExternalStorageDirectory())));
        }
    }

}

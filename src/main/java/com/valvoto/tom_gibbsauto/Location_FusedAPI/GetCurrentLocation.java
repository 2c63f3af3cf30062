/*
 * getlocation checks fine location permission first and returns null without it. It then tries the
 * GPS provider's last known fix, falls back to the network provider, and reports any fix it finds
 * through onLocationChanged. Finally it registers this object for GPS updates on the main looper,
 * with no minimum time or distance. Every fix reaches the callback as latitude and longitude
 * joined by "loc", e.g. 51.5 and -0.12 give "51.5loc-0.12".
 */
package com.valvoto.tom_gibbsauto.Location_FusedAPI;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.valvoto.tom_gibbsauto.Item_Interface.Comman_Stuff_Interface;

/**
 * The last known location (GPS, else network) when ACCESS_FINE_LOCATION is granted, else null;
 * it and every later GPS fix go to the callback as "<lat>loc<lng>".
 */
public class GetCurrentLocation implements LocationListener {
    private Context context;
    private Comman_Stuff_Interface comman_stuff_interface;

    public GetCurrentLocation(Context context, Comman_Stuff_Interface comman_stuff_interface) {
        this.context = context;
        this.comman_stuff_interface = comman_stuff_interface;
    }

    @SuppressLint("MissingPermission")
    public Location getlocation() {
        // This check is what allows the @SuppressLint on the location calls below.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null)
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // The fix is reported before updates are registered, so the callback can fire
        // synchronously, before getlocation returns.
        if (location != null)
            onLocationChanged(location);
        // Registration happens even when there is no last fix, so a null return can still be
        // followed by callbacks. Updates continue until the listener is removed.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
        return location;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Uses Double.toString formatting, so very small values can appear in exponent form, e.g.
        // 1.0E-4.
        comman_stuff_interface.comman_Stuff(location.getLatitude() + "loc" + location.getLongitude());
    }

    // Abstract before API 30 (minSdk is 21).
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

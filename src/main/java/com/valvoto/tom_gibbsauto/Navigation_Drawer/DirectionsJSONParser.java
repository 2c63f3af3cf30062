/*
 * parse walks routes, then legs, then steps, and appends each step's decoded points to a single
 * path list per route. A JSONException stops parsing and is only logged. The result then holds the
 * routes completed before the failure, and the partly built route is dropped.
 */
package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a Google Directions reply into one list of points a route: routes -> legs -> steps, each
 * step's encoded polyline decoded into maps with "lat" and "lng" strings.
 */
public class DirectionsJSONParser {

    public List<List<HashMap<String, String>>> parse(JSONObject jObject) {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");
            for (int i = 0; i < jRoutes.length(); i++) {
                List<HashMap<String, String>> path = new ArrayList<>();
                JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                    for (int k = 0; k < jSteps.length(); k++)
                        decodePoly(jSteps.getJSONObject(k).getJSONObject("polyline").getString("points"), path);
                }
                routes.add(path);
            }
        } catch (JSONException e) {
            Log.d("json", "parse: " + e.getMessage());
        }
        return routes;
    }

    /** Google's encoded polyline: each value is a zigzag-signed delta in 5-bit chunks (+63), 1e5 degrees. */
    private void decodePoly(String encoded, List<HashMap<String, String>> path) {
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int n = 0; n < 2; n++) {
                int b, shift = 0, result = 0;
                do {
                    // Each character minus 63 gives 6 bits: the low 5 are data, sent
                    // least-significant chunk first, and the 0x20 bit means more chunks follow.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Zigzag sign decoding: an odd result is negative, e.g. result 3 gives ~1 = -2,
                // and result 4 gives 2.
                delta[n] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // Values are deltas from the previous point in the same string; lat and lng restart at
            // 0 for each step's polyline.
            lat += delta[0];
            lng += delta[1];
            HashMap<String, String> point = new HashMap<>();
            // The integers are in units of 1e-5 degrees, e.g. 3850000 becomes 38.5.
            point.put("lat", Double.toString(lat / 1E5));
            point.put("lng", Double.toString(lng / 1E5));
            path.add(point);
        }
    }
}

/*
 * Fetches a driving route between two coordinates from the Google Maps Directions web service and
 * draws it on a GoogleMap as a polyline. A caller builds the request with getDirectionsUrl, then
 * runs a DownloadTask constructed with the origin. Its background step downloads the JSON text
 * through downloadUrl, and its main-thread completion starts a ParserTask. ParserTask turns the
 * text into lists of lat/lng maps with DirectionsJSONParser, then either draws the points or moves
 * the camera to the origin stored in latLngOrigin. The map given to the constructor is the one
 * every task draws on.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.valvoto.tom_gibbsauto.Navigation_Drawer.DirectionsJSONParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Map_Route_Direction {
    GoogleMap googleMap;
    Activity activity;
    /**
     * Set by the DownloadTask constructor from its origin argument. Used as the camera target
     * when no route points come back. It is shared by all tasks, so the most recently constructed
     * one wins.
     */
    private LatLng latLngOrigin;

    /**
     * Keeps the map that ParserTask later draws on; the activity is only stored.
     */
    public Map_Route_Direction(FragmentActivity activity, GoogleMap googleMap) {
        this.activity = activity;
        this.googleMap = googleMap;
    }

    /**
     * Second stage of the chain, started from DownloadTask.onPostExecute: parsing runs on a
     * background thread and drawing on the main thread, where map calls belong.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            // Stays null if the text is not valid JSON or parsing throws. With a null result, the
            // first result.size() in onPostExecute throws and its catch swallows it, so nothing is
            // drawn and the camera does not move.
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                Log.d("json json object dest", jObject.toString());
                DirectionsJSONParser parser = new DirectionsJSONParser();

                // Starts parsing data
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            double lat = 0.0;
            double lng = 0.0;
            try {
                Log.d("json hashmap", result + "");
                // Its size after the loops decides between drawing the line and recentering below.
                ArrayList<LatLng> points = new ArrayList<LatLng>();
                PolylineOptions lineOptions = new PolylineOptions();

                // Traversing through all the routes
                for (int i = 0; i < result.size(); i++) {
                    // Fetching i-th route
                    List<HashMap<String, String>> path = result.get(i);

                    // Fetching all the points in i-th route
                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        // Coordinates arrive as decimal strings under "lat" and "lng"; a missing
                        // key gives null, parseDouble throws, and the catch ends the whole draw.
                        lat = Double.parseDouble(point.get("lat"));
                        lng = Double.parseDouble(point.get("lng"));

                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }

                    // Adding all the points in the route to LineOptions
                    lineOptions.addAll(points);
                    // Width is in screen pixels; geodesic makes segments follow the earth's
                    // curvature, and the round caps and joints smooth the line's ends and corners.
                    lineOptions.width(15);
                    lineOptions.color(Color.BLUE);
                    lineOptions.geodesic(true);
                    lineOptions.startCap(new RoundCap());
                    lineOptions.endCap(new RoundCap());
                    lineOptions.jointType(JointType.ROUND);
                }

                // Drawing the polyline in the Google Map, or centering on the origin when no route was found
                if (points.size() != 0) {
                    googleMap.addPolyline(lineOptions);
                } else {
                    // latLngOrigin holds whatever the most recent DownloadTask constructor stored.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngOrigin, 16));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * First stage: construct it with the origin, then execute it with the URL from
     * getDirectionsUrl; only the first argument is read.
     */
    public class DownloadTask extends AsyncTask<String, Void, String> {

        /**
         * The origin is stored in the outer field as the fallback camera target, not kept on
         * this task.
         */
        public DownloadTask(LatLng originLatLng) {
            latLngOrigin = originLatLng;
            Log.d("json", "DownloadTask: " + latLngOrigin);
        }

        @Override
        protected String doInBackground(String... url) {

            // Left empty when the download throws, so an empty string goes on to ParserTask, whose
            // JSONObject constructor rejects it and yields a null route list.
            String data = "";

            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                Log.d("json parser dest", result);
                ParserTask parserTask = new ParserTask();


                // AsyncTask.execute must be called on the UI thread, which onPostExecute runs on.
                parserTask.execute(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the GET URL from the plain decimal coordinates. Example: source 40.7,-74.0 and dest
     * 40.8,-73.9 give
     * directions/json?origin=40.7,-74.0&destination=40.8,-73.9&sensor=false&mode=driving, followed
     * by the key parameter.
     */
    public String getDirectionsUrl(LatLng source, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + source.latitude + "," + source.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor and travel mode
        String sensor = "sensor=false";
        String mode = "mode=driving";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + mode;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters + "&key=YOUR_API_KEY";

        return url;
    }

    /**
     * Reads the whole response body into one string, joining lines with no separator because
     * readLine strips line endings. Any error while connecting or reading is logged and an empty
     * string is returned; only the cleanup in finally can throw IOException.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();

            // For an HTTP error status, getInputStream throws, and the catch turns that into an
            // empty result.
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            // Closing the stream here also covers the paths where reading stopped before br.close
            // ran.
            if (iStream != null) iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }
}

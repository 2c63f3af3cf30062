/*
 * Sends one POST per call to the saved server_url, falling back to the app's server_url string
 * resource when none is saved. Every instance shares one static RequestQueue, which is rebuilt
 * only when the application context differs from the last one seen. Post either lets Volley
 * form-encode the params or, when there is a bitmap, writes the multipart body itself. In both
 * cases the reply bytes are decoded as UTF-8 before being parsed.
 */
package com.valvoto.tom_gibbsauto.Network_Volley;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.valvoto.tom_gibbsauto.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Posts the params to the dealer's server with Volley (as a form, or as multipart/form-data with
 * a JPEG), hides the loader and hands the parsed reply, or null on any failure, to the callback.
 */
public class Json_Response {
    /**
     * Shared by every instance, so calls do not each start a new queue with its own dispatcher
     * threads.
     */
    static RequestQueue requestQueue;
    /**
     * The application context the queue was built with, compared by identity.
     */
    static Context queueContext;
    Activity activity;
    View loader;
    HashMap<String, String> params;

    public Json_Response(Activity activity, View loader, HashMap<String, String> params) {
        this.activity = activity;
        this.loader = loader;
        this.params = params;
    }

    public void call_Webservices(Json_Callback callback) {
        // A plain form request is simply the multipart path with no bitmap.
        multipart_Volley(callback, null);
    }

    /** Sends the params and the bitmap as the "image" part; a null bitmap sends a plain form. */
    public void multipart_Volley(Json_Callback callback, Bitmap bitmap) {
        Context app = activity.getApplicationContext();
        // The application context normally stays the same for the whole process, so the queue is
        // built once. If it does change, the old queue is stopped before it is replaced.
        if (queueContext != app) {
            if (requestQueue != null) requestQueue.stop();
            requestQueue = Volley.newRequestQueue(app);
            queueContext = app;
        }
        String url = Prefs_Operation.readPrefs("server_url", activity.getString(R.string.server_url));
        Log.d("json", url + " " + params);
        // Volley delivers both listeners on the main thread, so they may touch the loader view.
        requestQueue.add(new Post(url, params, bitmap, response -> {
            loader.setVisibility(View.GONE);
            Log.d("json", response);
            JSONObject jsonObject = null;
            try {
                // A body that is not a JSON object, such as an HTML error page, leaves jsonObject
                // null, and the callback then sees it the same way it sees a network error.
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                Log.d("json", "not json: " + e.getMessage());
            }
            callback.update_Response(jsonObject);
        }, error -> {
            loader.setVisibility(View.GONE);
            Log.d("json", "error: " + error);
            callback.update_Response(null);
        }));
    }

    /** A POST of a form, or of multipart/form-data when it has a bitmap; the reply is read as UTF-8. */
    static class Post extends Request<String> {
        Map<String, String> params;
        Bitmap bitmap;
        Response.Listener<String> listener;
        /**
         * The timestamp makes the boundary unlikely to occur in the field values or the JPEG
         * bytes. It is fixed per request, so the content type and the body use the same one.
         */
        String boundary = "----Volley" + System.currentTimeMillis();

        Post(String url, Map<String, String> params, Bitmap bitmap, Response.Listener<String> listener, Response.ErrorListener error) {
            super(Method.POST, url, error);
            this.params = params;
            this.bitmap = bitmap;
            this.listener = listener;
        }

        @Override
        protected Map<String, String> getParams() {
            // When there is no bitmap, Volley's default getBody url-encodes these as the form
            // body.
            return params;
        }

        @Override
        public String getBodyContentType() {
            return bitmap == null ? super.getBodyContentType() : "multipart/form-data; boundary=" + boundary;
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            // Without a bitmap, Volley's default form body and content type are used.
            if (bitmap == null) return super.getBody();
            String head = "";
            // Each param becomes one text part: a boundary line, a Content-Disposition header, a
            // blank line, then the value. Example: userKey=k gives "--B\r\nContent-Disposition:
            // form-data; name=\"userKey\"\r\n\r\nk\r\n".
            for (Map.Entry<String, String> p : params.entrySet())
                head += "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey() + "\"\r\n\r\n" + p.getValue() + "\r\n";
            // The image part's headers come last among the text, with a fixed file name; the raw
            // JPEG bytes are written right after them.
            byte[] b = (head + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"car.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(b, 0, b.length);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The leading CRLF ends the image data, and the boundary followed by "--" closes the
            // whole body.
            b = ("\r\n--" + boundary + "--\r\n").getBytes(UTF_8);
            out.write(b, 0, b.length);
            return out.toByteArray();
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            // A null cache entry means the reply is never cached; any charset the server declares
            // is ignored in favour of UTF-8.
            return Response.success(new String(response.data, UTF_8), null);
        }

        @Override
        protected void deliverResponse(String response) {
            listener.onResponse(response);
        }
    }
}

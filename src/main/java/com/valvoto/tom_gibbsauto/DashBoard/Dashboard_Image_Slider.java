/*
 * Rotates three card images through URL lists taken from the dashboard reply. Each setter cancels
 * its slot's previous runnable before creating a new one, so calling it again restarts the cycle
 * instead of running two. The handlers and runnables are static and shared by every instance,
 * which is what lets another screen remove the callbacks.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Cycles the reply's "OEMImages", "YourNextService" and "CoveragesImages" URLs through their card
 * images, one every 3 s, each on its own static handler (DashBoard_New removes the callbacks).
 */
public class Dashboard_Image_Slider {
    /**
     * All three handlers post to the main looper, where Glide and the ImageViews are used.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Handler handler1 = new Handler(Looper.getMainLooper());
    public static Handler handler2 = new Handler(Looper.getMainLooper());
    /**
     * Each field holds the latest runnable for its handler, so that runnable is the one
     * removeCallbacks can cancel.
     */
    public static Runnable runnable, runnable1, runnable2;
    private Context context;

    public Dashboard_Image_Slider(Context context) {
        this.context = context;
    }

    public void setOEMImg(JSONObject jsonObject, ImageView imageView) {
        handler.removeCallbacks(runnable);
        runnable = slide(handler, jsonObject.optJSONArray("OEMImages"), imageView);
    }

    public void setNextServiceImg(JSONObject jsonObject, ImageView imageView) {
        handler1.removeCallbacks(runnable1);
        runnable1 = slide(handler1, jsonObject.optJSONArray("YourNextService"), imageView);
    }

    public void setCoveragesImg(JSONObject jsonObject, ImageView imageView) {
        handler2.removeCallbacks(runnable2);
        runnable2 = slide(handler2, jsonObject.optJSONArray("CoveragesImages"), imageView);
    }

    /** Shows the next URL now and posts itself again in 3 s. */
    private Runnable slide(final Handler h, final JSONArray urls, final ImageView imageView) {
        Runnable r = new Runnable() {
            // A counter kept per runnable; i++ % length wraps around, e.g. with 3 URLs it shows 0,
            // 1, 2, 0, and so on.
            int i = 0;

            @Override
            public void run() {
                Glide.with(context).load(urls.optString(i++ % urls.length())).into(imageView);
                h.postDelayed(this, 3000);
            }
        };
        // The first image is shown at once on the caller's thread; the 3000 ms repeats begin after
        // it.
        r.run();
        return r;
    }
}

/*
 * Fills card 1's header from the dashboard reply held since construction. isImage_Video picks one
 * of two displays. A non-empty DashboardVideo URL loads in the WebView, and the pager and its
 * indicator are hidden. Otherwise the pager gets an adapter over the DashboardImages array, the
 * indicator is bound to the pager, and the WebView is hidden.
 */
package com.valvoto.tom_gibbsauto.DashBoard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.valvoto.tom_gibbsauto.CommanStuff.CustomeViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

/** Card 1's header: the dealer's "DashboardVideo" in the WebView, else its "DashboardImages" in the pager. */
public class DashBoard_Image_Video {
    private Context context;
    private JSONObject jsonObject;

    public DashBoard_Image_Video(Context context, JSONObject jsonObject) {
        this.context = context;
        this.jsonObject = jsonObject;
    }

    public void isImage_Video(CustomeViewPager viewPager, CirclePageIndicator indicator, WebView webView) {
        String video = jsonObject.optString("DashboardVideo");
        // optString returns "" for a missing key, so a reply without a video falls through to the
        // images.
        if (!video.isEmpty()) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(video);
            viewPager.setVisibility(View.GONE);
            indicator.setVisibility(View.GONE);
            return;
        }
        final JSONArray images = jsonObject.optJSONArray("DashboardImages");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing or non-array DashboardImages makes optJSONArray return null, which
                // gives an empty pager.
                return images == null ? 0 : images.length();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own ImageView, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide loads asynchronously; optString gives "" for an entry that is absent.
                Glide.with(context).load(images.optString(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the page that the pager discards, undoing the addView in
                // instantiateItem.
                container.removeView((View) object);
            }
        });
        // The adapter must be set first, because setViewPager reads it from the pager.
        indicator.setViewPager(viewPager);
        webView.setVisibility(View.GONE);
    }
}

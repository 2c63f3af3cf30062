/*
 * Loads an image from a url with Glide and, once it is decoded, sets it as the icon of the menu
 * item with the given id. The item is looked up when the image arrives, not when the load starts,
 * so an item removed from the menu in the meantime is simply skipped.
 */
package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Loads an image url and sets it as a drawer menu item's icon when it arrives. */
public class SetIconDrawer {
    private Activity activity;

    public SetIconDrawer(Activity activity) {
        this.activity = activity;
    }

    public void setIcon_drawer(String url, Menu menu, int id) {
        // Glide.with(activity) ties the load to the activity's lifecycle, so the load is cancelled
        // when the activity is destroyed.
        Glide.with(activity).asDrawable().load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                MenuItem item = menu.findItem(id);
                if (item != null)
                    item.setIcon(resource);
            }

            // Left empty, so the menu icon is not reset when Glide clears this target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}

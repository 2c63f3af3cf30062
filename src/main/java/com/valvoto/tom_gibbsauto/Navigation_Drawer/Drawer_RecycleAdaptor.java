/*
 * Feeds the horizontal top bar. Each row is a column built in code, with a 24dp icon above a
 * title, bound from one JSON object in the array. The static pos is shared by every instance, so
 * the highlighted item survives when Recycleview_Global builds a new adapter. A tap stores the
 * tapped position in pos, redraws every row so that only this one is highlighted, and opens the
 * screen named by its title through SecondaryDashboard_Naviagtion.
 */
package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valvoto.tom_gibbsauto.DashBoard.Get_Dp;
import com.valvoto.tom_gibbsauto.DashBoard.SecondaryDashboard_Naviagtion;

import org.json.JSONArray;
import org.json.JSONObject;

/** Top bar adapter over the "appmenu" items (title, icon); pos is the highlighted item. */
public class Drawer_RecycleAdaptor extends RecyclerView.Adapter<Drawer_RecycleAdaptor.ViewHolder> {
    /**
     * Defaults to 0, so the first item is highlighted until a tap changes it.
     */
    public static int pos;
    private Activity activity;
    private JSONArray array;

    public Drawer_RecycleAdaptor(Activity activity, JSONArray array) {
        this.activity = activity;
        this.array = array;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Get_Dp dp = new Get_Dp(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(dp.getDp(8), dp.getDp(4), dp.getDp(8), dp.getDp(4));
        // Children go in this order because ViewHolder reads the icon at index 0 and the title at
        // index 1.
        layout.addView(new ImageView(activity), new LinearLayout.LayoutParams(dp.getDp(24), dp.getDp(24)));
        // -2 is WRAP_CONTENT for both width and height.
        layout.addView(new TextView(activity), new LinearLayout.LayoutParams(-2, -2));
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject object = array.optJSONObject(position);
        final String title = object.optString("title");
        Glide.with(activity).load(object.optString("icon")).into(holder.img);
        holder.tv.setText(title);
        holder.tv.setTextColor(position == pos ? Color.WHITE : Color.BLACK);
        holder.itemView.setBackgroundColor(position == pos ? Color.DKGRAY : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than captured at bind time, so the index stays correct if
            // rows moved after binding.
            pos = holder.getAdapterPosition();
            // A full refresh, because both the previously highlighted row and the new one must be
            // redrawn with their colours.
            notifyDataSetChanged();
            new SecondaryDashboard_Naviagtion(activity).returnFragment(title, "", "", "0");
        });
    }

    @Override
    public int getItemCount() {
        // The null array that Recycleview_Global passes at startup gives an empty bar instead of
        // an exception.
        return array == null ? 0 : array.length();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tv;

        ViewHolder(LinearLayout layout) {
            super(layout);
            img = (ImageView) layout.getChildAt(0);
            tv = (TextView) layout.getChildAt(1);
        }
    }
}

/*
 * Produces an oval GradientDrawable filled with one colour and ringed with a stroke of another.
 * The stroke width is 2 dp, turned into pixels by Get_Dp with the stored context.
 */
package com.valvoto.tom_gibbsauto.CommanStuff;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.valvoto.tom_gibbsauto.DashBoard.Get_Dp;

/** Builds a round drawable: fill colour with a 2 dp stroke. */
public class Circle_View {
    private Context context;

    public Circle_View(Context context) {
        this.context = context;
    }

    public GradientDrawable circular_View(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fill);
        // At density 2.0 the stroke is round(2 × 2.0) = 4 px.
        drawable.setStroke(new Get_Dp(context).getDp(2), stroke);
        return drawable;
    }
}

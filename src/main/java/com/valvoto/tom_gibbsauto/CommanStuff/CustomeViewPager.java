package com.valvoto.tom_gibbsauto.CommanStuff;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The ViewPager card 1's layout holds for the dealer's images. */
public class CustomeViewPager extends ViewPager {

    public CustomeViewPager(Context context) {
        super(context);
    }

    public CustomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Wraps the map's view in a FrameLayout that sees each touch before passing it on. On ACTION_DOWN
 * and ACTION_UP the listener is called first, and the event then goes to the map unchanged.
 * Because the event is never consumed here, the map still receives the full gesture.
 */
package com.valvoto.tom_gibbsauto.Login_Stuffs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.SupportMapFragment;

/** A SupportMapFragment that tells its listener when the map is touched (down or up). */
public class ScrollviewMapFragment extends SupportMapFragment {
    private OnTouchListener listener;

    public interface OnTouchListener {
        void onTouch();
    }

    public void setListener(OnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(inflater.getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                int action = ev.getAction();
                // getAction is not masked, so a second finger's pointer-down does not match
                // ACTION_DOWN; moves and cancels are never reported.
                if (listener != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP))
                    listener.onTouch();
                // The event always continues to the map, and the listener has no way to consume
                // it.
                return super.dispatchTouchEvent(ev);
            }
        };
        frameLayout.addView(view);
        return frameLayout;
    }
}

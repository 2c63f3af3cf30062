/*
 * Both setSelection overloads record, before delegating, whether the target equals the current
 * position. Only in that case do they call the listener themselves, after the base call. A change
 * to a different position is still reported by the base class as usual.
 */
package com.valvoto.tom_gibbsauto.Schedule_Appointment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** A Spinner that also reports re-selecting the item already selected to its OnItemSelectedListener. */
public class SpinnerSameItem extends AppCompatSpinner {

    public SpinnerSameItem(Context context) {
        super(context);
    }

    public SpinnerSameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        // The comparison has to happen before super.setSelection, because afterwards the two
        // positions would always match.
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        reportSame(same, position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        reportSame(same, position);
    }

    private void reportSame(boolean same, int position) {
        if (same && getOnItemSelectedListener() != null)
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
}

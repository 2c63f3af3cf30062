// Stand-in for com.github.hamzaahmedkhan:CounterAnimationTextView, which is not served here.
package com.github.hamzaahmedkhan.counteranimationtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that layouts can hold under the library's class name (no counting animation).
 */
public class CountAnimationTextView extends AppCompatTextView {

    public CountAnimationTextView(Context context) {
        super(context);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

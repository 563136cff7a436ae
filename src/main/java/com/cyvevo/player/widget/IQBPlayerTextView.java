package com.cyvevo.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The lint suppression allows extending the platform TextView instead of the AppCompat variant.
 * The constructors only forward.
 */
@SuppressLint("AppCompatCustomView")
public class IQBPlayerTextView extends TextView {

    public IQBPlayerTextView(Context context) {
        super(context);
    }

    public IQBPlayerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBPlayerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

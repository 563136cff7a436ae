/*
 * A plain TextView subclass whose three constructors only pass their arguments on, so it acts
 * exactly like TextView; layouts inflate it through the two-argument constructor.
 */
package com.cyvevo.api.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view.
 */
@SuppressLint("AppCompatCustomView")
public class IQBTextView extends TextView {

    public IQBTextView(Context context) {
        super(context);
    }

    public IQBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

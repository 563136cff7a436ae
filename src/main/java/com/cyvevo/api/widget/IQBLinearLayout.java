/*
 * A plain LinearLayout subclass whose constructors only pass their arguments on, so it acts
 * exactly like LinearLayout; layouts use the two-argument constructor.
 */
package com.cyvevo.api.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's linear layout.
 */
public class IQBLinearLayout extends LinearLayout {

    public IQBLinearLayout(Context context) {
        super(context);
    }

    public IQBLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

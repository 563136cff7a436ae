/*
 * A plain Button subclass whose three constructors only pass their arguments on, so it acts
 * exactly like Button; layouts inflate it through the two-argument constructor.
 */
package com.cyvevo.api.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button.
 */
@SuppressLint("AppCompatCustomView")
public class IQBButton extends Button {

    public IQBButton(Context context) {
        super(context);
    }

    public IQBButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

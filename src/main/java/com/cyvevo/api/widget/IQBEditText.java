/*
 * A plain EditText subclass whose three constructors only pass their arguments on, so it acts
 * exactly like EditText; layouts inflate it through the two-argument constructor.
 */
package com.cyvevo.api.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text field.
 */
@SuppressLint("AppCompatCustomView")
public class IQBEditText extends EditText {

    public IQBEditText(Context context) {
        super(context);
    }

    public IQBEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A plain ImageView subclass whose three constructors only pass their arguments on, so it acts
 * exactly like ImageView; layouts inflate it through the two-argument constructor.
 */
package com.cyvevo.api.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view.
 */
@SuppressLint("AppCompatCustomView")
public class IQBImageView extends ImageView {

    public IQBImageView(Context context) {
        super(context);
    }

    public IQBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

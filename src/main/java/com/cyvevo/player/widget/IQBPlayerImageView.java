/*
 * ImageView subclass with no added behavior, whose three constructors forward to ImageView's. The
 * lint suppression permits extending the platform ImageView instead of its AppCompat counterpart.
 */
package com.cyvevo.player.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class IQBPlayerImageView extends ImageView {
    public IQBPlayerImageView(Context context) {
        super(context);
    }

    public IQBPlayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBPlayerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * LinearLayout subclass that adds nothing. Each constructor hands its arguments to the matching
 * LinearLayout constructor, so it can stand wherever a LinearLayout fits, including XML inflation.
 */
package com.cyvevo.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class IQBPlayerLinearLayout extends LinearLayout {
    public IQBPlayerLinearLayout(Context context) {
        super(context);
    }

    public IQBPlayerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBPlayerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

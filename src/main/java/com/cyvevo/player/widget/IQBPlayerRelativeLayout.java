/*
 * RelativeLayout subclass that adds no behavior. Each constructor forwards its arguments to the
 * matching RelativeLayout constructor, so it lays out children exactly as RelativeLayout does.
 */
package com.cyvevo.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class IQBPlayerRelativeLayout extends RelativeLayout {
    public IQBPlayerRelativeLayout(Context context) {
        super(context);
    }

    public IQBPlayerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBPlayerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * A plain ViewPager subclass with ViewPager's two constructors passed straight through, so it acts
 * exactly like ViewPager.
 */
package com.cyvevo.api.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's pager (the class list's banner).
 */
public class IQBViewPager extends ViewPager {

    public IQBViewPager(Context context) {
        super(context);
    }

    public IQBViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

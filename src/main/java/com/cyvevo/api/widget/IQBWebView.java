/*
 * A plain WebView subclass whose three constructors only pass their arguments on, so it acts
 * exactly like WebView in layouts and code.
 */
package com.cyvevo.api.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view.
 */
public class IQBWebView extends WebView {

    public IQBWebView(Context context) {
        super(context);
    }

    public IQBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

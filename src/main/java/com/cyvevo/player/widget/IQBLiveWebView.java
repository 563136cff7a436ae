/*
 * WebView subclass adding no behavior: each constructor forwards its arguments to the matching
 * WebView constructor, so it works as a plain WebView.
 */
package com.cyvevo.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class IQBLiveWebView extends WebView {

    public IQBLiveWebView(Context context) {
        super(context);
    }

    public IQBLiveWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBLiveWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

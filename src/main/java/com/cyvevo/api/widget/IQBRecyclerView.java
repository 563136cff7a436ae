/*
 * A plain RecyclerView subclass whose three constructors only pass their arguments on, so it acts
 * exactly like RecyclerView; layouts inflate it through the two-argument constructor.
 */
package com.cyvevo.api.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view.
 */
public class IQBRecyclerView extends RecyclerView {

    public IQBRecyclerView(Context context) {
        super(context);
    }

    public IQBRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

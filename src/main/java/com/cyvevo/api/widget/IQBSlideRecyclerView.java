package com.cyvevo.api.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the parent tab, whose rows carry their own delete button.
 */
public class IQBSlideRecyclerView extends RecyclerView {

    public IQBSlideRecyclerView(Context context) {
        super(context);
    }

    public IQBSlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBSlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

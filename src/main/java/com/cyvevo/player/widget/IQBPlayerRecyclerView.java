/*
 * RecyclerView subclass without added behavior. The three constructors forward context, attributes
 * and default style to RecyclerView, so callers still attach a layout manager and adapter as for
 * any RecyclerView.
 */
package com.cyvevo.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class IQBPlayerRecyclerView extends RecyclerView {
    public IQBPlayerRecyclerView(@NonNull Context context) {
        super(context);
    }

    public IQBPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IQBPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

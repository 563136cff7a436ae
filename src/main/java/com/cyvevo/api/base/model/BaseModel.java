package com.cyvevo.api.base.model;

import android.content.Context;

/**
 * Base of every model: it keeps the context its presenter was made with.
 */
public class BaseModel {

    private final Context context;

    public BaseModel(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}

/*
 * Model bound to a context that adds no requests of its own.
 */
package com.cyvevo.login.model;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;

public class SimpleLoginModel extends BaseModel {


    public SimpleLoginModel(Context context) {
        super(context);
    }
}

/*
 * Only forwards its Context to BaseModel and defines no requests of its own.
 */
package com.cyvevo.users.model;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;

public class SettingsModel extends BaseModel {

    public SettingsModel(Context context) {
        super(context);
    }
}

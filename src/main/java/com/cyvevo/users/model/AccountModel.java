/*
 * A BaseModel subclass whose only member forwards its Context to BaseModel.
 */
package com.cyvevo.users.model;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;

public class AccountModel extends BaseModel {

    public AccountModel(Context context) {
        super(context);
    }
}

/*
 * Adds nothing to BaseModel beyond a constructor passing the Context up.
 */
package com.cyvevo.users.model;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;

public class CourseModel extends BaseModel {

    public CourseModel(Context context) {
        super(context);
    }

}

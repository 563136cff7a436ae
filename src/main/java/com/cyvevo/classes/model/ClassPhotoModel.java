/*
 * Loads information about every image on the device through GetPhotoUtils and passes it to the
 * caller's callback.
 */
package com.cyvevo.classes.model;

import android.app.Activity;
import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.utils.GetPhotoUtils;

public class ClassPhotoModel extends BaseModel {
    public ClassPhotoModel(Context context) {
        super(context);
    }

    /**
     * 获取本地所有图片信息
     */
    public void initPhoto(Context context, GetPhotoUtils.PhotoCallBack callBack) {
        // The given context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        GetPhotoUtils.getAllPhotoInfo((Activity) context, callBack);
    }
}

/*
 * Connects ClassPhotoFragment's three view fields to views in an inflated layout and clears them
 * again. The constructor looks up each view by id and expected type, and fails if a view is
 * missing or of another class. unbind nulls the same fields and can be called only once per
 * binding.
 */
package com.cyvevo.classes.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBButton;
import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBRecyclerView;
import com.cyvevo.classes.R;

public class ClassPhotoFragment_ViewBinding implements Unbinder {
    private ClassPhotoFragment target;

    @UiThread
    public ClassPhotoFragment_ViewBinding(ClassPhotoFragment target, View source) {
        this.target = target;

        target.classPhotoList = Utils.findRequiredViewAsType(source, R.id.class_photo_list, "field 'classPhotoList'", IQBRecyclerView.class);
        target.addClassPhotoBt = Utils.findRequiredViewAsType(source, R.id.add_class_photo_bt, "field 'addClassPhotoBt'", IQBButton.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", IQBImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassPhotoFragment target = this.target;
        // A second unbind finds target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classPhotoList = null;
        target.addClassPhotoBt = null;
        target.backImg = null;
    }
}

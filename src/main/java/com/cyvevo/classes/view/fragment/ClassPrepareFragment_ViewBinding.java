/*
 * Fills ClassPrepareFragment's four view fields from an inflated layout by id and expected type,
 * and fails on a missing or mismatched view. unbind clears the fields again and first drops its
 * own reference to the fragment, so it can run only once per binding. The fragment's views must
 * not be used after unbind.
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

public class ClassPrepareFragment_ViewBinding implements Unbinder {
    private ClassPrepareFragment target;

    @UiThread
    public ClassPrepareFragment_ViewBinding(ClassPrepareFragment target, View source) {
        this.target = target;

        target.classPrepareList = Utils.findRequiredViewAsType(source, R.id.class_prepare_list, "field 'classPrepareList'", IQBRecyclerView.class);
        target.addClassPrepareBt = Utils.findRequiredViewAsType(source, R.id.add_class_prepare_bt, "field 'addClassPrepareBt'", IQBButton.class);
        target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", IQBImageView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", IQBImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassPrepareFragment target = this.target;
        // Calling unbind a second time throws here because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classPrepareList = null;
        target.addClassPrepareBt = null;
        target.deleteImg = null;
        target.backImg = null;
    }
}

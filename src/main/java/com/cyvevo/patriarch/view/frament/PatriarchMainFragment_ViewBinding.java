/*
 * Binds the six annotated view fields of PatriarchMainFragment to views found under a layout root,
 * and clears them again on unbind. The constructor looks up each id under source and casts it to
 * the field's type; a missing view or wrong type fails at once with a message naming the field.
 * unbind drops the target reference first, so a second call throws IllegalStateException. After
 * unbind the fragment's view fields are null, which is why its list and empty-state methods check
 * them before use.
 */
package com.cyvevo.patriarch.view.frament;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBSlideRecyclerView;
import com.cyvevo.api.widget.IQBTextView;
import com.cyvevo.patriarch.R;

public class PatriarchMainFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PatriarchMainFragment target;

    @UiThread
    public PatriarchMainFragment_ViewBinding(PatriarchMainFragment target, View source) {
        this.target = target;

        target.teacherManageTv = Utils.findRequiredViewAsType(source, R.id.teacher_manage_tv, "field 'teacherManageTv'", IQBTextView.class);
        target.classRecordTv = Utils.findRequiredViewAsType(source, R.id.class_record_tv, "field 'classRecordTv'", IQBTextView.class);
        target.patriarchAddImg = Utils.findRequiredViewAsType(source, R.id.patriarch_add_img, "field 'patriarchAddImg'", IQBImageView.class);
        target.patriarchListRc = Utils.findRequiredViewAsType(source, R.id.patriarch_list_rc, "field 'patriarchListRc'", IQBSlideRecyclerView.class);
        target.classMainRefresh = Utils.findRequiredViewAsType(source, R.id.class_main_refresh, "field 'classMainRefresh'", SwipeRefreshLayout.class);
        target.patriarchContentLayout = Utils.findRequiredViewAsType(source, R.id.patriarch_content_layout, "field 'patriarchContentLayout'", IQBLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatriarchMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that even a later call sees the binding as already
        // released.
        this.target = null;

        target.teacherManageTv = null;
        target.classRecordTv = null;
        target.patriarchAddImg = null;
        target.patriarchListRc = null;
        target.classMainRefresh = null;
        target.patriarchContentLayout = null;
    }
}

/*
 * ButterKnife view binding for ClassCustomActivity. The constructor looks up each annotated view
 * by id in a source view and assigns it to the matching package-private field, and unbind clears
 * those fields again. The one-argument constructor uses the activity window's decor view as the
 * source. A missing view or one of the wrong type makes binding throw, with the field named in the
 * message. unbind may be called only once.
 */
package com.cyvevo.classes.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvevo.api.widget.IQBImageView;
import com.cyvevo.api.widget.IQBLinearLayout;
import com.cyvevo.api.widget.IQBRecyclerView;
import com.cyvevo.api.widget.calendar.view.MonthPager;
import com.cyvevo.classes.R;

public class ClassCustomActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private ClassCustomActivity target;

    @UiThread
    public ClassCustomActivity_ViewBinding(ClassCustomActivity target) {
        // The decor view is the window's root, so any id in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassCustomActivity_ViewBinding(ClassCustomActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the view is missing or has
        // another type.
        target.showMonthView = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'showMonthView'", TextView.class);
        target.showYearView = Utils.findRequiredViewAsType(source, R.id.show_year_view, "field 'showYearView'", TextView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TextView.class);
        target.chooseDateView = Utils.findRequiredViewAsType(source, R.id.choose_date_view, "field 'chooseDateView'", LinearLayout
                .class);
        target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.custom_list, "field 'list'", IQBRecyclerView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", IQBImageView.class);
        target.classNoContent = Utils.findRequiredViewAsType(source, R.id.class_no_content, "field 'classNoContent'",
                IQBLinearLayout.class);
        target.classContent = Utils.findRequiredViewAsType(source, R.id.class_content_layout, "field 'classContent'",
                IQBLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and nulls target first, so a second unbind throws instead of clearing twice.
        ClassCustomActivity target = this.target;
        if (target == null) throw new IllegalStateException
                ("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference means the activity no longer holds the views after
        // unbinding.
        target.showMonthView = null;
        target.showYearView = null;
        target.titleBarTv = null;
        target.chooseDateView = null;
        target.monthPager = null;
        target.list = null;
        target.content = null;
        target.backImg = null;
        target.classNoContent = null;
        target.classContent = null;
    }
}

/*
 * View contract for the class attend activity, adding nothing to BaseView.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;

public interface IClassAttendActivityUI extends BaseView {
}

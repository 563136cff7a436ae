/*
 * View contract for the prepare activity, with no methods of its own.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;

public interface IClassPrepareActivityUI extends BaseView {
}

/*
 * View contract for the class main activity; declares nothing beyond BaseView.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.view.BaseView;

public interface IClassMainActivityUI extends BaseView {
}

/*
 * Marker type for activities and fragments acting as presenter views.
 */
package com.cyvevo.api.base.view;

import com.cyvevo.api.mvp.view.IUIFrame;

public interface BaseView extends IUIFrame {
}

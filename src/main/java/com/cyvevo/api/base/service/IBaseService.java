/*
 * Marker type for services acting as the view of a presenter.
 */
package com.cyvevo.api.base.service;

import com.cyvevo.api.mvp.view.IUIFrame;

public interface IBaseService extends IUIFrame {
}

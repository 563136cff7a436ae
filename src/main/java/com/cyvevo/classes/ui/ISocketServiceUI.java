/*
 * Empty service view contract that ClassSocketService implements for its socket presenter.
 */
package com.cyvevo.classes.ui;

import com.cyvevo.api.base.service.IBaseService;

public interface ISocketServiceUI extends IBaseService {
}

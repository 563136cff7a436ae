/*
 * Presenter for an activity screen with no model of its own: bindModel returns null, and the
 * constructor only hands the context to BasePresenter.
 */
package com.cyvevo.classes.presenter.impl;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.classes.presenter.IClassAttendPresenterAct;

/**
 * Describe: 上课
 */

public class ClassAttendPresenterAct extends BasePresenter implements IClassAttendPresenterAct {

	public ClassAttendPresenterAct(Context context) {
		super(context);
	}

	@Override
	public BaseModel bindModel() {
		return null;
	}
}

/*
 * Presenter typed to ClassDetailsFragment that supplies no model: bindModel returns null and the
 * constructor only forwards the context to BasePresenter.
 */
package com.cyvevo.classes.presenter.impl;

import android.content.Context;

import com.cyvevo.api.base.model.BaseModel;
import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.classes.presenter.IClassDetailsPresenterFrg;
import com.cyvevo.classes.view.fragment.ClassDetailsFragment;

/**
 * Describe: 班级详情
 */

public class ClassDetailsPresenterFrg extends BasePresenter<BaseModel, ClassDetailsFragment> implements IClassDetailsPresenterFrg {

	public ClassDetailsPresenterFrg(Context context) {
		super(context);
	}

	@Override
	public BaseModel bindModel() {
		return null;
	}
}

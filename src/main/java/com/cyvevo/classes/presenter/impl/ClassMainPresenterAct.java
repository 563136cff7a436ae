/*
 * Presenter for ClassMainActivity. It builds a ClassMainModelAct on its context and offers one
 * request, getStudentData, which runs through that model bound to the view's lifecycle.
 */
package com.cyvevo.classes.presenter.impl;

import android.content.Context;

import com.cyvevo.api.base.presenter.BasePresenter;
import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.rx.HttpRxObserver;
import com.cyvevo.classes.model.ClassMainModelAct;
import com.cyvevo.classes.presenter.IClassMainPresenterAct;
import com.cyvevo.classes.view.activity.ClassMainActivity;

/**
 * Describe: 班级
 */

public class ClassMainPresenterAct extends BasePresenter<ClassMainModelAct, ClassMainActivity> implements IClassMainPresenterAct {

	public ClassMainPresenterAct(Context context) {
		super(context);
	}

	@Override
	public ClassMainModelAct bindModel() {
		// getStudentData reaches the network only through this model, created from the presenter's
		// context.
		return new ClassMainModelAct(getContext());
	}

	@Override
	public void getStudentData() {
		// The result is passed only to isHTTPFailed and never reaches the view; onFail ignores errors
		// silently.
		getModel().getStudentData(getView().bindLifecycle(), new HttpRxObserver<HttpResponseBean>("getStudentData", this.getView()) {
			@Override
			protected void onSuccess(HttpResponseBean requestResult) {
				isHTTPFailed(requestResult.isS(), requestResult.getM());
			}

			@Override
			protected void onFail(Exception error) {
			}
		});
	}
}

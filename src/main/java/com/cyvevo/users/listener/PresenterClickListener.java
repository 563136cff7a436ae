package com.cyvevo.users.listener;

import android.view.View;

/**
 * BasePresenter is an unbounded type parameter here. onClick is empty; subclasses call super and
 * then branch on the view id.
 */
public abstract class PresenterClickListener<BasePresenter> implements View.OnClickListener {

    private BasePresenter presenter;


    public BasePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onClick(View v) {
    }
}

package com.cyvevo.users.listener;

import android.view.View;

/**
 * The presenter type P is unbounded here. onClick is empty; subclasses call super and
 * then branch on the view id.
 */
public abstract class PresenterClickListener<P> implements View.OnClickListener {

    private P presenter;


    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onClick(View v) {
    }
}

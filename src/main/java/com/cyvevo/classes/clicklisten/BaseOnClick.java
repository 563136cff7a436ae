package com.cyvevo.classes.clicklisten;

import android.view.View;

/**
 * Base of the class screens' shared listeners: they act through the presenter given to
 * initPresenter. Subclasses call super.onClick first.
 */
public abstract class BaseOnClick<P> implements View.OnClickListener {

    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    public void initPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
    }
}

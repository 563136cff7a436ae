/*
 * Base for click listeners that carry one presenter. getPresenter returns null until setPresenter
 * is called.
 */
package com.cyvevo.patriarch.clicklisten;

import android.view.View;

public abstract class PresenterClickListener<BasePresenter> implements View.OnClickListener {

    private BasePresenter presenter;

    public BasePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }
}

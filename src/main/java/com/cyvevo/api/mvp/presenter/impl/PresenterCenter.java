package com.cyvevo.api.mvp.presenter.impl;

/**
 * A presenter as its view sees it: attached when the view is ready, detached when it goes.
 */
public interface PresenterCenter<V> {

    void attachView(V view);

    void detachView();
}

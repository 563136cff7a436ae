/*
 * Marker interface with no methods, implemented by the details presenter.
 */
package com.cyvevo.patriarch.presenter;

public interface PatriarchDetailsPresenter {
}

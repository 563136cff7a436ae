/*
 * Marker interface with no methods, implemented by the main presenter.
 */
package com.cyvevo.patriarch.presenter;

public interface PatriarchMainPresenter {
}

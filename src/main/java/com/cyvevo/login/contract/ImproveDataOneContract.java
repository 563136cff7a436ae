/*
 * Empty interface implemented by ImproveDataOnePresenter; it declares no methods.
 */
package com.cyvevo.login.contract;

public interface ImproveDataOneContract {
}

/*
 * Empty interface with no methods; ResetPasswordPresenter implements it as a type.
 */
package com.cyvevo.users.presenter2;

public interface ResetPasswordContract {
}

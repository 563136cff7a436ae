package app.login.contract;

/**
 * Marks the start screen's presenter (app.login.presenter.LoginPresenter).
 */
public interface LoginContract {
}

package com.cyvevo.classes.presenter;

public interface ISocketServicePresenter {

    /**
     * The address is a plain String, and no port parameter is declared.
     */
    void initConfig(String ip);

    void connect();
}

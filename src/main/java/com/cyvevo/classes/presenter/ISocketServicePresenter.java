package com.cyvevo.classes.presenter;

public interface ISocketServicePresenter {

    /**
     * The connection's query string, "clientId=..&auth=..&type=2".
     */
    void initConfig(String query);

    void connect();
}

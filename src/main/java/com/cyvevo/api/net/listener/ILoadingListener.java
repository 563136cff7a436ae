/*
 * Callbacks a caller implements to show, cancel or dismiss a loading indicator.
 */
package com.cyvevo.api.net.listener;

public interface ILoadingListener {

    void showLoading(String msg);

    void showLoading();

    void cancelLoading();

    void dismissLoading();
}

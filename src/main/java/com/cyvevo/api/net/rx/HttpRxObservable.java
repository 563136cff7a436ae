/*
 * Builds the shared request chain for HttpResponseBean responses. ResponseFunc turns a body
 * flagged as failed into a ServerException, and ExceptionFunc converts the error.
 * RetryWhenNetworkException then resubscribes on connection and timeout errors, and ioToMain runs
 * the call on the IO scheduler and delivers results on the Android main thread. Retry sits after
 * ExceptionFunc, so it tests the converted exception, not the original one. The overloads differ
 * only in disposal: the lifecycle versions bind the subscription to a LifecycleOwner through
 * AutoDispose.
 */
package com.cyvevo.api.net.rx;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;

import com.cyvevo.api.net.been.HttpResponseBean;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * <pre>
 *     desc   : Rx转换封装
 * </pre>
 */

public class HttpRxObservable {

    private HttpRxObservable() {
    }

    /**
     * Has no lifecycle binding, so the caller must dispose the subscription itself.
     */
    public static <T extends HttpResponseBean> Observable<T> getObservable(Observable<T> observable) {
        return observable
                .map(new ResponseFunc<T>())
                .onErrorResumeNext(new ExceptionFunc<T>())
                .retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain());
    }

    /**
     * Disposes automatically when the owner reaches ON_DESTROY.
     */
    public static <T extends HttpResponseBean> ObservableSubscribeProxy<T> getObservable(Observable<T> observable, LifecycleOwner lifecycleOwner) {
        return observable
                .map(new ResponseFunc<T>())
                .onErrorResumeNext(new ExceptionFunc<T>())
                .retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * Same chain, disposed at the lifecycle event the caller passes.
     */
    public static <T extends HttpResponseBean> ObservableSubscribeProxy<T> getObservable(Observable<T> observable, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        return observable
                .map(new ResponseFunc<T>())
                .onErrorResumeNext(new ExceptionFunc<T>())
                .retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, event)));
    }

}

package com.cyvevo.api.net.rx;

import a.e.a.e_2;
import a.e.a.n;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import b.a.o;

import com.cyvevo.api.net.been.HttpResponseBean;
import com.uber.autodispose.android.lifecycle.b_2;

/**
 * <pre>
 *     desc   : Rx转换封装
 * </pre>
 */

public class HttpRxObservable {

    private HttpRxObservable() {
    }

    /**
     * Order matters: ResponseFunc first turns unsuccessful responses into errors, ExceptionFunc
     * then converts every error, and only afterwards are network errors retried.
     */
    public static <T extends HttpResponseBean> o<T> getObservable(o<T> observable) {
        return observable
                .map(new ResponseFunc<T>())
                .onErrorResumeNext(new ExceptionFunc<T>())
                .retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain());
    }

    /**
     * Same chain, with lifecycleOwner and ON_DESTROY passed to the final as() step.
     */
    public static <T extends HttpResponseBean> n<T> getObservable(o<T> observable, LifecycleOwner lifecycleOwner) {
        return observable
                .map(new ResponseFunc<T>())
                .onErrorResumeNext(new ExceptionFunc<T>())
                .retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain())
                .as(e_2.a(b_2.a(lifecycleOwner, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * As above, but the caller picks the lifecycle event instead of ON_DESTROY.
     */
    public static <T extends HttpResponseBean> n<T> getObservable(o<T> observable, LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        return observable
                .map(new ResponseFunc<T>())
                .onErrorResumeNext(new ExceptionFunc<T>())
                .retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain())
                .as(e_2.a(b_2.a(lifecycleOwner, event)));
    }

}

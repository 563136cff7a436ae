/*
 * Reusable ObservableTransformers that choose the thread a stream subscribes on and the thread its
 * observers receive items on.
 */
package com.cyvevo.api.net.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 转换封装
 * </pre>
 */

public class TransformUtils {

    /**
     * Keeps both subscription and delivery on the IO scheduler.
     */
    public static <T> ObservableTransformer<T, T> allIo() {
        return (Observable<T> upstream) -> upstream
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Does the upstream work on IO and delivers items on the Android main thread, where observers
     * can update views.
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return (Observable<T> upstream) -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Serves as an onErrorResumeNext handler that replaces any upstream error with an error Observable
 * carrying the exception FactoryException.analysisException maps it to.
 */
package com.cyvevo.api.net.rx;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.cyvevo.api.net.exception.FactoryException;

/**
 * <pre>
 *     desc   :  Rx请求错误转换类
 * </pre>
 */

public class ExceptionFunc<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(FactoryException.analysisException(throwable));
    }
}

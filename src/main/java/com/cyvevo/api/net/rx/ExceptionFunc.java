package com.cyvevo.api.net.rx;

import b.a.e0.o;

import com.cyvevo.api.net.exception.FactoryException;

/**
 * <pre>
 *     desc   :  Rx请求错误转换类
 * </pre>
 */

public class ExceptionFunc<T> implements o<Throwable, b.a.o<T>> {
    @Override
    public b.a.o<T> apply(Throwable throwable) throws Exception {
        // Any throwable is replaced by its FactoryException form but still goes downstream as an
        // error, not a value.
        return b.a.o.error(FactoryException.analysisException(throwable));
    }
}

/*
 * Passes a response through unchanged when isS is true and otherwise throws a ServerException, so
 * a failure the server reports becomes a stream error.
 */
package com.cyvevo.api.net.rx;

import io.reactivex.functions.Function;

import com.cyvevo.api.net.been.HttpResponseBean;
import com.cyvevo.api.net.exception.ServerException;

/**
 * <pre>
 *     desc   :  Rx请求结果转换本类
 * </pre>
 */

public class ResponseFunc<T extends HttpResponseBean> implements Function<T, T> {
    @Override
    public T apply(T response) {
        if (!response.isS()) {
            throw new ServerException(response.getM(), response.getM());
        }
        return response;
    }
}

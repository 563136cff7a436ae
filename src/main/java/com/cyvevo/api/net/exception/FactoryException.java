package com.cyvevo.api.net.exception;

import com.google.gson.JsonParseException;

import retrofit2.HttpException;

/**
 * Turns what a call failed with into what the app shows. Connection errors and timeouts pass
 * unchanged, so that RetryWhenNetworkException, which comes after, still retries them.
 */
public class FactoryException {

    public static Throwable analysisException(Throwable e) {
        if (e instanceof HttpException) {
            return new ServerException("服务器错误 " + ((HttpException) e).code(), e.getMessage());
        }
        if (e instanceof JsonParseException) {
            return new ServerException("数据解析错误", e.getMessage());
        }
        return e;
    }
}

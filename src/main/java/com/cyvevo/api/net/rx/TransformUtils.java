package com.cyvevo.api.net.rx;

import b.a.b0.b.a_2;
import b.a.k0.b_2;
import b.a.o;
import b.a.u;

/**
 * <pre>
 *     desc   : 转换封装
 * </pre>
 */

public class TransformUtils {

    public static <T> u<T, T> allIo() {
        return (o<T> upstream) -> upstream
                .observeOn(b_2.b())
                .subscribeOn(b_2.b());
    }

    public static <T> u<T, T> ioToMain() {
        // Subscription and observation use different schedulers; the order of the two calls does
        // not change which applies where.
        return (o<T> upstream) -> upstream
                .subscribeOn(b_2.b())
                .observeOn(a_2.a());
    }
}

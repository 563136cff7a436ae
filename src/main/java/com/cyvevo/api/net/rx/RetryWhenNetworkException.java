package com.cyvevo.api.net.rx;

import b.a.e0.c_2;
import b.a.e0.o;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * <pre>
 *     desc   : 网络错误重试类
 * </pre>
 */

public class RetryWhenNetworkException implements o<b.a.o<? extends Throwable>, b.a.o<?>> {

    /**
     * Retries after the first failure; with the default of 3, the fourth error is passed on.
     */
    private int count = 3;

    private long delay = 3000;

    public RetryWhenNetworkException() {
    }

    public RetryWhenNetworkException(int count) {
        this.count = count;
    }

    public RetryWhenNetworkException(int count, long delay) {
        this.count = count;
        this.delay = delay;
    }

    @Override
    public b.a.o<?> apply(b.a.o<? extends Throwable> observable) throws Exception {
        return observable
                .zipWith(b.a.o.range(1,count+1), new c_2<Throwable, Integer, Wrapper>() {
                    @Override
                    public Wrapper apply(Throwable throwable, Integer integer) throws Exception {
                        return new Wrapper(throwable, integer);
                    }
                })
                .flatMap(new o<Wrapper, b.a.o<?>>() {
                    @Override
                    public b.a.o<?> apply(Wrapper wrapper) throws Exception {
                        // Only connect and timeout errors are retried; any other error ends the
                        // chain at once.
                        if ((wrapper.throwable instanceof ConnectException
                                || wrapper.throwable instanceof SocketTimeoutException
                                || wrapper.throwable instanceof TimeoutException)
                                && wrapper.index < count + 1) {
                            // Linear back-off, index times delay: with defaults the waits are
                            // 3000, 6000 and 9000 ms.
                            return b.a.o.timer(delay + (wrapper.index - 1) * delay,
                                    TimeUnit.MILLISECONDS);
                        }
                        // Also reached for error number count+1, which ends the retries.
                        return b.a.o.error(wrapper.throwable);
                    }
                });
    }

    private class Wrapper {
        private int index;
        private Throwable throwable;

        Wrapper(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }
    }
}

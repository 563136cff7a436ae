/*
 * Drives retryWhen resubscription. Each upstream error is paired with an attempt number starting
 * at 1. A connection or timeout error within the first count attempts is retried after a delay
 * that grows linearly. Any other error, or a network error past count, is re-emitted and ends the
 * stream.
 */
package com.cyvevo.api.net.rx;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * <pre>
 *     desc   : 网络错误重试类
 * </pre>
 */

public class RetryWhenNetworkException implements Function<Observable<? extends Throwable>, Observable<?>> {

    /**
     * Maximum number of retries; the default is 3.
     */
    private int count = 3;

    /**
     * Base delay in milliseconds; retry n waits n times this value.
     */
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
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        return observable
                .zipWith(Observable.range(1,count+1), new BiFunction<Throwable, Integer, Wrapper>() {
                    @Override
                    public Wrapper apply(Throwable throwable, Integer integer) throws Exception {
                        return new Wrapper(throwable, integer);
                    }
                })
                .flatMap(new Function<Wrapper, Observable<?>>() {
                    @Override
                    public Observable<?> apply(Wrapper wrapper) throws Exception {
                        // Example with defaults: errors 1, 2 and 3 wait 3000, 6000 and 9000 ms
                        // before resubscribing; the fourth gets index 4, fails index < 4, and is
                        // re-emitted as the final error.
                        if ((wrapper.throwable instanceof ConnectException
                                || wrapper.throwable instanceof SocketTimeoutException
                                || wrapper.throwable instanceof TimeoutException)
                                && wrapper.index < count + 1) {
                            return Observable.timer(delay + (wrapper.index - 1) * delay,
                                    TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(wrapper.throwable);
                    }
                });
    }

    /**
     * Holds one error together with its attempt number for the flatMap step.
     */
    private class Wrapper {
        private int index;
        private Throwable throwable;

        Wrapper(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }
    }
}

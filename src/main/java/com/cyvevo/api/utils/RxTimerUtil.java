package com.cyvevo.api.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Repeating work on the main thread.
 */
public class RxTimerUtil {

    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * Calls next on the main thread every period (in milliseconds), with the count so far.
     */
    public static void interval(long milliseconds, IRxNext next) {
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }
}

/*
 * Contract for tracking Disposables by tag so that callers can cancel or forget them later.
 */
package com.cyvevo.api.net.rx;

import io.reactivex.disposables.Disposable;

public interface RxActionManager<T> {

    void add(T tag, Disposable disposable);

    void cancel(T... tags);

    void remove(T... tags);
}

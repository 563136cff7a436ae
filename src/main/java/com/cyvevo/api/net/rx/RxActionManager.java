package com.cyvevo.api.net.rx;

import b.a.c0.b_2;

public interface RxActionManager<T> {

    /**
     * Pairs a disposable with a tag so it can later be found by that tag.
     */
    void add(T tag, b_2 disposable);

    /**
     * Disposes and forgets the disposables under these tags.
     */
    void cancel(T... tags);

    /**
     * Forgets the tags without disposing anything.
     */
    void remove(T... tags);
}

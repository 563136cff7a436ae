/*
 * Process-wide singleton, created lazily on first getInstance through the holder class, that maps
 * tags to Disposables. cancel disposes each tag's subscription and drops its entry. remove only
 * drops the entry and leaves the subscription running. isDisposed answers from the same map.
 */
package com.cyvevo.api.net.rx;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;

import io.reactivex.disposables.Disposable;

public class RxActionManagerImpl implements RxActionManager<Object> {

    private ArrayMap<Object, Disposable> mMaps = new ArrayMap<>();

    private static class SingleModeHolder{
        private static final RxActionManagerImpl INSTANCE = new RxActionManagerImpl();
    }

    public static RxActionManagerImpl getInstance(){
        return SingleModeHolder.INSTANCE;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private RxActionManagerImpl(){
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void add(Object tag, Disposable disposable) {
        // A duplicate tag replaces the earlier Disposable without disposing it.
        mMaps.put(tag, disposable);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancel(Object... tags) {
        // Tags with no entry are skipped; an entry that is already disposed is just removed.
        if (mMaps.isEmpty()) return;
        for (Object tag : tags) {
            Disposable disposable = mMaps.get(tag);
            if (disposable == null) {
                continue;
            }

            if (!disposable.isDisposed()) {
                disposable.dispose();
            }

            mMaps.remove(tag);
        }
    }

    /**
     * Returns true for an unknown tag, so an untracked tag reads the same as a finished one.
     */
    public boolean isDisposed(Object tag){
        if (mMaps.isEmpty()){
            return true;
        }

        Disposable disposable = mMaps.get(tag);
        if (disposable == null){
            return true;
        }

        return disposable.isDisposed();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void remove(Object... tags) {
        for (Object tag : tags) {
            if (!mMaps.isEmpty()){
                mMaps.remove(tag);
            }
        }
    }
}

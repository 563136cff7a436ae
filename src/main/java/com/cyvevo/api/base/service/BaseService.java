/*
 * Base for started services that run subclass setup on each start request and refuse binding; the
 * lifecycle methods are final, so subclasses hook in only through initConfig and initData.
 */
package com.cyvevo.api.base.service;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.cyvevo.api.mvp.presenter.impl.PresenterCenter;

public abstract class BaseService<V extends IBaseService, P extends PresenterCenter> extends FrameService<P, V>{


    @Override
    public final void onCreate() {
        super.onCreate();
    }

    protected abstract void initConfig(Intent intent);

    protected abstract void initData();

    @Override
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Android passes a null intent when it restarts a killed sticky service, and in that case
        // neither setup hook runs.
        if (intent != null) {
            initConfig(intent);
            initData();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public final LifecycleOwner bindLifecycle() {
        return null;
    }
}

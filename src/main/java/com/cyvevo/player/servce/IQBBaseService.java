/*
 * Base Android service that publishes the live instance in a static field, so other code reaches
 * its media player through getInstance instead of binding. onCreate stores the instance and then
 * calls initPlayer, and onDestroy clears it. The lifecycle methods are final except onDestroy.
 */
package com.cyvevo.player.servce;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * IQBService
 */
public abstract class IQBBaseService extends Service implements MediaPlayerProvider {

    /**
     * Set in onCreate and cleared in onDestroy. getInstance returns null while no created service
     * is alive.
     */
    private static MediaPlayerProvider instance;

    public static MediaPlayerProvider getInstance() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before initPlayer runs, so getInstance can return this service before the subclass
        // has built its player.
        instance = this;
        initPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // Returns no binder, so binding gives clients no interface and they must use getInstance.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public final void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    /**
     * Called once from onCreate, after instance is set.
     */
    protected abstract void initPlayer();
}

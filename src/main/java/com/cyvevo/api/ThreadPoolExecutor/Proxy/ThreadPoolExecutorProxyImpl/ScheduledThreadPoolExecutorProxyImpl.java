package com.cyvevo.api.ThreadPoolExecutor.Proxy.ThreadPoolExecutorProxyImpl;

import com.cyvevo.api.ThreadPoolExecutor.Proxy.IThreadPoolExecutorProxy;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A scheduled pool for the app's repeating jobs (the socket's check-in and heartbeat).
 */
public class ScheduledThreadPoolExecutorProxyImpl implements IThreadPoolExecutorProxy {

    private final ScheduledThreadPoolExecutor executor;

    public ScheduledThreadPoolExecutorProxyImpl(int corePoolSize) {
        executor = new ScheduledThreadPoolExecutor(corePoolSize);
    }

    /**
     * Runs the job now and again every period, both in milliseconds.
     */
    public void scheduleAtFixedRate(Runnable job, long initialDelay, long period) {
        executor.scheduleAtFixedRate(job, initialDelay, period, TimeUnit.MILLISECONDS);
    }

    @Override
    public void shutdown() {
        executor.shutdownNow();
    }
}

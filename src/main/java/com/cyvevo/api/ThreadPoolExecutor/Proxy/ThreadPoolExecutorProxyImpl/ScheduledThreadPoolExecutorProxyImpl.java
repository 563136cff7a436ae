package com.cyvevo.api.ThreadPoolExecutor.Proxy.ThreadPoolExecutorProxyImpl;

import com.cyvevo.api.ThreadPoolExecutor.Proxy.IThreadPoolExecutorProxy;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * A scheduled pool for the app's repeating jobs (the socket's check-in and heartbeat).
 */
public class ScheduledThreadPoolExecutorProxyImpl implements IThreadPoolExecutorProxy {

    private final ScheduledThreadPoolExecutor executor;

    public ScheduledThreadPoolExecutorProxyImpl(int corePoolSize) {
        executor = new ScheduledThreadPoolExecutor(corePoolSize);
    }

    @Override
    public void shutdown() {
        executor.shutdownNow();
    }
}

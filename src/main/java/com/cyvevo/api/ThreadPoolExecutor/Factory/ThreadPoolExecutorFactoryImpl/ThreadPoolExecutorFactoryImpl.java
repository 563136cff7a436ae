package com.cyvevo.api.ThreadPoolExecutor.Factory.ThreadPoolExecutorFactoryImpl;

import com.cyvevo.api.ThreadPoolExecutor.Proxy.IThreadPoolExecutorProxy;
import com.cyvevo.api.ThreadPoolExecutor.Proxy.ThreadPoolExecutorProxyImpl.ScheduledThreadPoolExecutorProxyImpl;

/**
 * Makes the app's thread pool: a scheduled pool with the given number of core threads.
 */
public class ThreadPoolExecutorFactoryImpl {

    public IThreadPoolExecutorProxy produce(int corePoolSize) {
        return new ScheduledThreadPoolExecutorProxyImpl(corePoolSize);
    }
}

package com.cyvevo.api.ThreadPoolExecutor.Proxy;

/**
 * The app's thread pool as ApiApplication hands it out.
 */
public interface IThreadPoolExecutorProxy {

    void shutdown();
}

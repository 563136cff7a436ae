package com.cyvevo.api.ThreadPoolExecutor.ThreadPoolExecutorMsgSender.ThreadPoolExecutorSenderImpl;

/**
 * A job that the app's thread pool sends on a schedule (the socket's check-in and heartbeat).
 */
public abstract class ThreadSenderBase implements Runnable {
}

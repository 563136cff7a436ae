package com.cyvevo.api.utils;

import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * The speed an app receives data at, from the system's traffic counters.
 */
public class NetSpeedUtil {

    private static long lastBytes = -1;

    private static long lastTime;

    /**
     * KB/s the app with this uid received since the last call ("0" on the first call).
     */
    public static synchronized String getNetSpeed(int uid) {
        long bytes = TrafficStats.getUidRxBytes(uid);
        if (bytes == TrafficStats.UNSUPPORTED) bytes = TrafficStats.getTotalRxBytes();
        long now = SystemClock.elapsedRealtime();
        long speed = 0;
        if (lastBytes >= 0 && now > lastTime && bytes >= lastBytes) {
            speed = (bytes - lastBytes) * 1000 / (now - lastTime) / 1024;
        }
        lastBytes = bytes;
        lastTime = now;
        return String.valueOf(speed);
    }
}

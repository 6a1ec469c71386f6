package com.gardatix.speed.booster.interfaces;

/**
 * Told by RAMBooster.startClean, from the clean's own thread.
 */
public interface CleanListener {
    void onStarted();

    /**
     * Available and total memory in bytes, read after the clean.
     */
    void onFinished(long availableRam, long totalRam);
}

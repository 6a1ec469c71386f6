package com.gardatix.speed.booster.interfaces;

import com.gardatix.speed.booster.utils.ProcessInfo;

import java.util.List;

/**
 * Told by RAMBooster.startScan, from the scan's own thread.
 */
public interface ScanListener {
    void onStarted();

    /**
     * Available and total memory in bytes, and the processes that the scan found.
     */
    void onFinished(long availableRam, long totalRam, List<ProcessInfo> processes);
}

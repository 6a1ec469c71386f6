package com.gardatix.speed.booster.utils;

/**
 * One running process found by a scan, with the packages that run in it.
 */
public class ProcessInfo {
    public final String processName;
    public final String[] packages;

    public ProcessInfo(String processName, String[] packages) {
        this.processName = processName;
        this.packages = packages;
    }
}

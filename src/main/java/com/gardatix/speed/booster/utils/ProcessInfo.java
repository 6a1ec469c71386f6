package com.gardatix.speed.booster.utils;

/**
 * One running process found by a scan: the packages that run in it, which the clean ends.
 */
public class ProcessInfo {
    public final String[] packages;

    public ProcessInfo(String[] packages) {
        this.packages = packages;
    }
}

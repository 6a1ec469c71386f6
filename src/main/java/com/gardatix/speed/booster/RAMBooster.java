/*
 * Finds running app processes and kills their packages' background processes, with each call
 * running on a fresh thread. startScan keeps the processes that pass isIncluded, stores that list
 * in scanned, and reports it along with readMemory's figures. startClean later reads scanned,
 * kills every package in it, then reports memory again. The scan hands its result to the clean
 * only through the volatile scanned field, so a clean acts on whichever scan assigned last. The
 * listener fields are read when each thread runs, not when it is started.
 */
package com.gardatix.speed.booster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.gardatix.speed.booster.interfaces.CleanListener;
import com.gardatix.speed.booster.interfaces.ScanListener;
import com.gardatix.speed.booster.utils.ProcessInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the running app processes and kills their background processes, each off the UI thread;
 * the listeners are called from that thread.
 */
public class RAMBooster {
    /**
     * Holds the application context rather than the caller's, so a booster kept past an activity's
     * life does not keep that activity alive.
     */
    private final Context context;
    private final ActivityManager activityManager;
    private ScanListener scanListener;
    private CleanListener cleanListener;
    /**
     * Volatile so the clean thread sees the list the scan thread assigned; it starts empty, so a
     * clean before any scan finishes kills nothing.
     */
    private volatile List<ProcessInfo> scanned = new ArrayList<>();

    public RAMBooster(Context context) {
        this.context = context.getApplicationContext();
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void setCleanListener(CleanListener cleanListener) {
        this.cleanListener = cleanListener;
    }

    /**
     * Finds the running processes other than this app's own; system apps' only when asked.
     */
    public void startScan(final boolean withSystemApps) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (scanListener != null) {
                    scanListener.onStarted();
                }
                List<ProcessInfo> found = new ArrayList<>();
                List<ActivityManager.RunningAppProcessInfo> running = activityManager.getRunningAppProcesses();
                if (running != null) {
                    for (ActivityManager.RunningAppProcessInfo process : running) {
                        if (isIncluded(process, withSystemApps)) {
                            found.add(new ProcessInfo(process.pkgList));
                        }
                    }
                }
                // Assigned before onFinished, so a clean started from the listener already sees
                // this list.
                scanned = found;
                ActivityManager.MemoryInfo memory = readMemory();
                if (scanListener != null) {
                    // The listener gets the same list object that startClean will walk, so
                    // changing it changes what is killed.
                    scanListener.onFinished(memory.availMem, memory.totalMem, found);
                }
            }
        }).start();
    }

    /**
     * Kills the background processes of every package that the last scan found.
     */
    public void startClean() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (cleanListener != null) {
                    cleanListener.onStarted();
                }
                // The enhanced for reads scanned once, so a scan finishing mid-clean does not swap
                // lists under it.
                for (ProcessInfo process : scanned) {
                    for (String pckg : process.packages) {
                        // The platform requires the KILL_BACKGROUND_PROCESSES permission for this
                        // call.
                        activityManager.killBackgroundProcesses(pckg);
                    }
                }
                ActivityManager.MemoryInfo memory = readMemory();
                if (cleanListener != null) {
                    cleanListener.onFinished(memory.availMem, memory.totalMem);
                }
            }
        }).start();
    }

    /**
     * Every package in the process must pass: one match of this app's package, or one system
     * package when those are left out, excludes the whole process. For example, {pk.game, this
     * app} gives false, and a null list also gives false.
     */
    private boolean isIncluded(ActivityManager.RunningAppProcessInfo process, boolean withSystemApps) {
        if (process.pkgList == null) {
            return false;
        }
        for (String pckg : process.pkgList) {
            if (pckg.equals(context.getPackageName())) {
                return false;
            }
            if (!withSystemApps && isSystemApp(pckg)) {
                return false;
            }
        }
        return true;
    }

    private boolean isSystemApp(String pckg) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pckg, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private ActivityManager.MemoryInfo readMemory() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memory);
        return memory;
    }
}

package ekaa.game.booster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Holds the app's shared preferences for AppUtils, and small helpers for package names, toasts
 * and launching apps.
 */
public class MyUtils {

    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;

    public MyUtils(Context cn) {
        pref = cn.getSharedPreferences(cn.getPackageName(), Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * The installed app's label; a package that is not installed is named by its package name.
     */
    public static String getAppnameFromPckg(Context cn, String pckg) {
        PackageManager pm = cn.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(pckg, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return pckg;
        }
    }

    public static void Toast(Context cn, String msg) {
        Toast.makeText(cn, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the package's launch intent; a package without one starts nothing.
     */
    public static void launchApp(Context cn, String pckg) {
        Intent intent = cn.getPackageManager().getLaunchIntentForPackage(pckg);
        if (intent != null) {
            cn.startActivity(intent);
        }
    }
}

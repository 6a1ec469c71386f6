/*
 * Sends the user to this app's store listing, either by opening a market: URI or by sharing its
 * web link through a chooser.
 */
package ekaa.game.booster;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens this app's store page, and shares its store link.
 */
public class AppHelper {

    public static void rateApp(Context cn) {
        cn.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + cn.getPackageName())));
    }

    public static void shareApp(Context cn) {
        String name = cn.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TEXT,
                name + " https://play.google.com/store/apps/details?id=" + cn.getPackageName());
        // createChooser makes the system ask which app shares, titled with the app's name.
        cn.startActivity(Intent.createChooser(intent, name));
    }
}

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
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, cn.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, cn.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + cn.getPackageName());
        cn.startActivity(Intent.createChooser(intent, cn.getString(R.string.app_name)));
    }
}

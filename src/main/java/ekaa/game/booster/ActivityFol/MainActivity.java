/*
 * Home screen with a start button that opens SelectedAppPage, plus a toggle that shows share, rate
 * and privacy-policy buttons. init sets the static isfromplay flag from the installer, and this
 * class and AppListPage check it before requesting any ad. Consent is asked only if it is not yet
 * recorded, a network is connected and ConsentSDK places the user in the EEA. After the callback,
 * the "isDone" flag is stored and ads load through goToMain. In every other case ads load at once.
 */
package ekaa.game.booster.ActivityFol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ekaa.game.booster.AppHelper;
import ekaa.game.booster.MyUtils;
import ekaa.game.booster.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    Context cn = this;
    ImageView btnstart;
    ImageView logo;
    AdView adView;
    private ConsentSDK consentSDK;

    InterstitialAd interstitialAd;
    /**
     * Set in init each time this activity is created. It is static so other pages can read it, and
     * it stays false until then.
     */
    public static boolean isfromplay = false;
    private LinearLayout linear_more;
    private ImageView iv_share, iv_rate, iv_pp,iv_more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        init();
        click();
        resize();
        // MyUtils is constructed with this context, and the instance is not kept.
        new MyUtils(cn);
        initConsentSDK(this);
        // The conditions short-circuit: the stored flag is checked first, then the network, and
        // the EEA lookup runs only if both earlier tests pass.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(this)) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean consented) {
                    setPref();
                    // Closes the dialog held statically by ConsentSDK.Builder before ads load.
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });
        } else {
            goToMain();
        }


    }

    void click() {
        btnstart.setOnClickListener(view -> {
            // A ready interstitial delays navigation until the ad is closed. Otherwise
            // SelectedAppPage opens at once. The more menu is collapsed on both paths.
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        hideMore();
                        Intent intent = new Intent(cn, SelectedAppPage.class);
                        startActivity(intent);
                    }
                });
                interstitialAd.show();
            } else {
                hideMore();
                Intent intent = new Intent(cn, SelectedAppPage.class);
                startActivity(intent);
            }

        });

        iv_more.setOnClickListener(view -> {
            // The selected state of iv_more records whether the extra buttons are shown.
            if (iv_more.isSelected()) {
                hideMore();
            }else{
                showMore();
            }

        });

        iv_rate.setOnClickListener(view -> {
            hideMore();
            AppHelper.rateApp(cn);

        });
        iv_share.setOnClickListener(view -> {
            hideMore();
            AppHelper.shareApp(cn);

        });
        iv_pp.setOnClickListener(view -> {
            hideMore();
            startActivity(new Intent(cn, Policy.class));
        });
    }

    void init() {
        // Must run before goToMain, because loadInterstitial and loadBanner both test isfromplay.
        isfromplay = MainActivity.isStoreVersion(this);

        btnstart = findViewById(R.id.btnstart);
        logo = findViewById(R.id.logo);
        linear_more = findViewById(R.id.linear_more);
        iv_share = findViewById(R.id.iv_share);
        iv_rate = findViewById(R.id.iv_rate);
        iv_pp = findViewById(R.id.iv_pp);
        iv_more = findViewById(R.id.iv_more);
    }

    /**
     * Scales from a 1080x1920 reference. On such a screen the logo is full width by 1171 px with a
     * 50 px top margin, and the start button is 517x310 px. The side margins of iv_more,
     * linear_more and the three small buttons are scaled by height, not width.
     */
    void resize() {
        int h = getResources().getDisplayMetrics().heightPixels;
        int w = getResources().getDisplayMetrics().widthPixels;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h * 1171 / 1920);
        lp.setMargins(0, h * 50 / 1920, 0, 0);
        lp.gravity = Gravity.CENTER;
        logo.setLayoutParams(lp);

        lp = new LinearLayout.LayoutParams(w * 517 / 1080, h * 310 / 1920);
        lp.gravity = Gravity.CENTER;
        btnstart.setLayoutParams(lp);

        lp = new LinearLayout.LayoutParams(w * 70 / 1080, h * 70 / 1920);
        lp.setMargins(0, 0,  h*15 / 1920, 0);
        lp.gravity = Gravity.CENTER;
        iv_more.setLayoutParams(lp);


        lp = new LinearLayout.LayoutParams(w * 501 / 1080, h * 100 / 1920);
        lp.setMargins(0,  h*70/1920,  h*20 / 1920,0);
        linear_more.setLayoutParams(lp);


        lp = new LinearLayout.LayoutParams(w * 70 / 1080, h * 70 / 1920);
        lp.setMargins( h*10 / 1920, 0, 0, 0);
        lp.gravity = Gravity.CENTER;
        // One LayoutParams object is shared by the three buttons, so they share size, margin and
        // gravity.
        iv_share.setLayoutParams(lp);
        iv_rate.setLayoutParams(lp);
        iv_pp.setLayoutParams(lp);

    }
    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the row does not shift when toggled.
     * Clearing selected on iv_more and linear_more marks the menu as closed.
     */
    private void hideMore() {
        iv_more.setSelected(false);
        linear_more.setSelected(false);

        iv_share.setVisibility(View.INVISIBLE);
        iv_rate.setVisibility(View.INVISIBLE);
        iv_pp.setVisibility(View.INVISIBLE);
    }

    private void showMore() {
        iv_more.setSelected(true);
        linear_more.setSelected(true);

        iv_share.setVisibility(View.VISIBLE);
        iv_rate.setVisibility(View.VISIBLE);
        iv_pp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity also finishes the activities below this one in the task with the same
        // affinity, so back leaves the app.
        finishAffinity();
    }


    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_id));
        if (isfromplay) {
            interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
        }
    }

    private void initConsentSDK(Context context) {
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG") // Add custom tag
                .addPrivacyPolicy(getString(R.string.privacy_link)) // Add your privacy policy url
                .addPublisherId(getString(R.string.admob_publisher_id)) // Add your admob publisher id
                .build();

    }

    private void goToMain() {
        loadInterstitial();
        loadBanner();
    }

    void setPref() {
        // The consent flag lives in its own "consentpreff" file. apply writes it to disk
        // asynchronously.
        SharedPreferences sp = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        SharedPreferences sp = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);

        return sp.getBoolean("isDone", false);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void loadBanner() {
        adView = findViewById(R.id.adView);
        if (isfromplay) {
            adView.loadAd(ConsentSDK.getAdRequest(this));
        }
    }

    /**
     * True only when the installer package is one of the two listed names. A null or empty
     * installer, any other installer or any exception gives false.
     */
    public static boolean isStoreVersion(final Context context) {
        final List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        try {
            final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return !TextUtils.isEmpty(installer) && validInstallers.contains(installer);
        } catch (Exception e) {
            return false;
        }
    }

}

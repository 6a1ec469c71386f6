/*
 * Lists every launcher app on the device, sorted by label, and lets the user tap apps to add them
 * to or remove them from a saved list of package names. Each tap edits alselectedpckg, rewrites
 * the whole list through AppUtils.sharedPrefPut, then asks the adapter to refresh its selection
 * and redraw. onResume reloads the stored list after onCreate, so taps always edit the saved copy.
 * Ads are requested only when MainActivity.isfromplay is true. Leaving the page shows a loaded
 * interstitial first.
 */
package ekaa.game.booster.ActivityFol;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ekaa.game.booster.AdFolder.Ad_AppList;
import ekaa.game.booster.AppUtils;
import ekaa.game.booster.MyUtils;
import ekaa.game.booster.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppListPage extends AppCompatActivity {

    RecyclerView recyclerView;
    Context cn = this;
    /**
     * Package names of the selected apps. onResume replaces it with the stored list, so it never
     * starts out of step with preferences.
     */
    ArrayList<String> alselectedpckg = new ArrayList<String>();
    Ad_AppList ad_appList;
    ImageView back;

    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.app_list_page);

        loadInterstitial();
        loadBanner();
        // init must run before resize, which sets layout params on back.
        init();
        resize();

        // A MAIN plus LAUNCHER query returns one ResolveInfo per launchable activity, so a package
        // with two launcher entries appears twice.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = cn.getPackageManager().queryIntentActivities(mainIntent, 0);
        // Sorts by label, ignoring case, so "alpha" comes before "Beta". Each comparison loads
        // both labels again.
        Collections.sort(pkgAppsList, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo first, ResolveInfo second) {
                String s1 = first.loadLabel(cn.getPackageManager()).toString();
                String s2 = second.loadLabel(cn.getPackageManager()).toString();
                return s1.compareToIgnoreCase(s2);
            }
        });

        ad_appList = new Ad_AppList(cn, pkgAppsList, new Ad_AppList.OnMyItem() {
            @Override
            public void OnClick(ResolveInfo resolveInfo) {
                String pname = resolveInfo.activityInfo.packageName;

                // Toggles the package: it is removed if present (with a "Removed" toast) and added
                // otherwise. No toast is shown on add.
                if (alselectedpckg.contains(pname)) {
                    MyUtils.Toast(cn, "Removed");
                    alselectedpckg.remove(pname);
                } else {
                    alselectedpckg.add(pname);
                }
                // The full list is written back on every tap, not just the changed entry.
                AppUtils.sharedPrefPut(alselectedpckg);

                ad_appList.updateSelected();
                ad_appList.notifyDataSetChanged();

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(cn, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(ad_appList);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the page returns to the foreground, replacing
        // the in-memory selection with the stored one.
        alselectedpckg = AppUtils.sharedPrefGet();
    }

    void init() {
        recyclerView = findViewById(R.id.recyclerView);
        back = findViewById(R.id.back);
    }

    /**
     * Sizes scale from a 1080x1920 reference, with integer division. A 720x1280 screen gives a
     * back button of 720*60/1080 = 40 by 1280*45/1920 = 30 px, with a left margin of 26 px.
     */
    void resize() {
        int h = getResources().getDisplayMetrics().heightPixels;
        int w = getResources().getDisplayMetrics().widthPixels;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w * 60 / 1080, h * 45 / 1920);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(w * 40 / 1080, 0, 0, 0);
        back.setLayoutParams(lp);

    }
    @Override
    public void onBackPressed() {
        // With an interstitial ready, leaving is deferred: the ad shows, and when it closes
        // onBackPressed is entered again.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    onBackPressed();
                }
            });
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }

    }

    private void loadInterstitial() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_id));
        // Ads load only for a store install. Otherwise the ad is created but never loaded, so
        // isLoaded stays false and back goes straight to super.
        if (MainActivity.isfromplay) {
            interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
        }
    }

    private void loadBanner() {
        adView = findViewById(R.id.adView);

        if (MainActivity.isfromplay) {
            adView.loadAd(ConsentSDK.getAdRequest(this));
        }
    }
}

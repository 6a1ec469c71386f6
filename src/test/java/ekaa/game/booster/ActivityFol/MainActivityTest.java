/*
 * Robolectric tests of the home screen. They cover the full-screen layout sized from a 1080-pixel
 * design, the more button's row of rate, share and privacy actions, and the start and back
 * buttons. They also cover the consent dialog, asked once in an EEA locale and not outside it, and
 * the interstitial, which loads for a store install and not otherwise.
 */
package ekaa.game.booster.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ekaa.game.booster.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void opensFullScreenSizedFromTheDesign() {
        MainActivity home = Screens.home();
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        int w = home.getResources().getDisplayMetrics().widthPixels;
        // Widths scale from a 1080-pixel design with integer division; for example, a 720-pixel
        // screen gives 720 * 517 / 1080 = 344.
        assertEquals(w * 517 / 1080, home.btnstart.getLayoutParams().width);
    }

    @Test
    public void moreOpensAndClosesTheRow() {
        MainActivity home = Screens.home();
        View more = home.findViewById(R.id.iv_more);
        View rate = home.findViewById(R.id.iv_rate);
        more.performClick();
        assertTrue(more.isSelected());
        assertEquals(View.VISIBLE, rate.getVisibility());
        more.performClick();
        assertFalse(more.isSelected());
        assertEquals(View.INVISIBLE, rate.getVisibility());
    }

    @Test
    public void rateShareAndPrivacyStartTheirIntents() {
        MainActivity home = Screens.home();
        home.findViewById(R.id.iv_more).performClick();
        home.findViewById(R.id.iv_rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=ekaa.game.booster", rate.getDataString());
        // Choosing rate also closes the row again.
        assertFalse(home.findViewById(R.id.iv_more).isSelected());

        home.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=ekaa.game.booster"));

        home.findViewById(R.id.iv_pp).performClick();
        // Screens.next fails unless the privacy button started Policy.
        Screens.next(home, Policy.class);
    }

    @Test
    public void startOpensSelectedAppsAndBackClosesTheApp() {
        MainActivity home = Screens.home();
        home.btnstart.performClick();
        Screens.next(home, SelectedAppPage.class);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentIsAskedOnceInTheEeaAndStored() {
        MainActivity home = Screens.home();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No ad is set up while the consent answer is pending.
        assertNull(home.interstitialAd);

        // Either answer should record that consent was asked; the No button is used here.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(context.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));
        assertNotNull(home.interstitialAd);

        // A second home screen reads that flag and shows no dialog, so the count stays at one.
        Screens.home();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentIsNotAskedOutsideTheEea() {
        MainActivity home = Screens.home();
        // Robolectric's default locale is US English, whose country is outside the EEA list.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(home.interstitialAd);
    }

    @Test
    public void storeInstallShowsTheInterstitialBeforeStart() {
        // Robolectric resets the package manager for each test, so this installer record does not
        // carry over.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        MainActivity home = Screens.home();
        assertTrue(home.interstitialAd.isLoaded());
        home.btnstart.performClick();
        // Start shows the loaded interstitial first, after which it no longer reports loaded.
        assertFalse(home.interstitialAd.isLoaded());
        Screens.next(home, SelectedAppPage.class);
    }

    @Test
    public void adsAreNotRequestedForOtherInstalls() {
        // With no installer recorded, no ad is requested, so none is loaded.
        assertFalse(Screens.home().interstitialAd.isLoaded());
    }

    @Test
    public void isStoreVersionTakesOnlyTheStoreInstallers() {
        // Tries a null installer, an unknown one and the feedback installer; of these three, only
        // the last is accepted.
        assertFalse(MainActivity.isStoreVersion(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.example.market");
        assertFalse(MainActivity.isStoreVersion(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.google.android.feedback");
        assertTrue(MainActivity.isStoreVersion(context));
    }
}

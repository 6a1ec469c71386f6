/*
 * Robolectric tests of the app list page, reached as a user gets there: home, start, then the add
 * button. They check that launchable apps are listed by label ignoring case, and that a tap
 * toggles both the stored selection and the row's checkbox. They also check that back shows the
 * interstitial before finishing when the app counts as store-installed.
 */
package ekaa.game.booster.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ekaa.game.booster.AppUtils;
import ekaa.game.booster.R;

@RunWith(RobolectricTestRunner.class)
public class AppListPageTest {

    private static AppListPage open() {
        SelectedAppPage selected = Screens.selectedApps();
        selected.btnaddapp.performClick();
        return Screens.next(selected, AppListPage.class);
    }

    /**
     * Null comes back for rows the RecyclerView has not laid out, so the tests read only rows near
     * the top.
     */
    private static View row(AppListPage page, int position) {
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reports which drawable resource the checkbox image was made from, through its Robolectric
     * shadow.
     */
    private static int checkbox(AppListPage page, int position) {
        ImageView done = row(page, position).findViewById(R.id.done);
        return shadowOf(done.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsLaunchableAppsSortedByLabel() {
        // A launcher entry whose label is styled text, not a String.
        SpannableString charlie = new SpannableString("Charlie");
        // The span covers all 7 characters, making the label a styled CharSequence that the page
        // has to read as text.
        charlie.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, 0);
        ResolveInfo styled = new ResolveInfo();
        styled.nonLocalizedLabel = charlie;
        styled.activityInfo = new ActivityInfo();
        styled.activityInfo.packageName = "pk.a";
        styled.activityInfo.name = "pk.a.Main";
        styled.activityInfo.applicationInfo = new ApplicationInfo();
        // Registered only for the launcher query, so it reaches the page as an extra launchable
        // entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), styled);
        Screens.install("pk.b", "beta");
        AppListPage page = open();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < page.ad_appList.getItemCount(); i++) {
            labels.add(((TextView) row(page, i).findViewById(R.id.setappname)).getText().toString());
        }
        // The order ignores case: plain String order would put Charlie before beta, since capitals
        // sort first.
        assertEquals(Arrays.asList("beta", "Charlie", "Game Booster"), labels);
    }

    @Test
    public void aTapTogglesTheStoredSelectionAndTheCheckbox() {
        Screens.install("pk.b", "beta");
        AppListPage page = open();
        row(page, 0).findViewById(R.id.laymain).performClick();
        // Runs the work queued on the main looper, so whatever the click posted is done before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("pk.b"), AppUtils.sharedPrefGet());
        assertEquals(R.drawable.checkbox_press, checkbox(page, 0));

        row(page, 0).findViewById(R.id.laymain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppUtils.sharedPrefGet().isEmpty());
        assertEquals(R.drawable.checkbox, checkbox(page, 0));
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheInterstitialThenLeaves() {
        Context context = RuntimeEnvironment.getApplication();
        // An installer of com.android.vending makes the app count as store-installed, which this
        // test needs for an ad to load.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        AppListPage page = open();
        assertTrue(page.interstitialAd.isLoaded());
        page.back.performClick();
        // The interstitial no longer reports loaded once back has shown it.
        assertFalse(page.interstitialAd.isLoaded());
        assertTrue(page.isFinishing());
    }
}

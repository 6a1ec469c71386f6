package ekaa.game.booster.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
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
        MainActivity home = Screens.home();
        home.btnstart.performClick();
        SelectedAppPage selected = Screens.next(home, SelectedAppPage.class);
        selected.btnaddapp.performClick();
        return Screens.next(selected, AppListPage.class);
    }

    private static View row(AppListPage page, int position) {
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int checkbox(AppListPage page, int position) {
        ImageView done = row(page, position).findViewById(R.id.done);
        return shadowOf(done.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsLaunchableAppsSortedByLabel() {
        Screens.install("pk.a", "Charlie");
        Screens.install("pk.b", "beta");
        AppListPage page = open();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < page.ad_appList.getItemCount(); i++) {
            labels.add(((TextView) row(page, i).findViewById(R.id.setappname)).getText().toString());
        }
        assertEquals(Arrays.asList("beta", "Charlie", "Game Booster"), labels);
    }

    @Test
    public void aTapTogglesTheStoredSelectionAndTheCheckbox() {
        Screens.install("pk.b", "beta");
        AppListPage page = open();
        row(page, 0).findViewById(R.id.laymain).performClick();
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
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "com.android.vending");
        AppListPage page = open();
        assertTrue(page.interstitialAd.isLoaded());
        page.back.performClick();
        assertFalse(page.interstitialAd.isLoaded());
        assertTrue(page.isFinishing());
    }
}

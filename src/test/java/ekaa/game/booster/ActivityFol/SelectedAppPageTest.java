/*
 * Tests of the selected apps page: its RAM figures, the empty state, and the grid of chosen apps
 * sorted by name, where a tap opens the launch page for that package.
 */
package ekaa.game.booster.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import ekaa.game.booster.AppUtils;
import ekaa.game.booster.R;

@RunWith(RobolectricTestRunner.class)
public class SelectedAppPageTest {

    @Test
    public void showsUsedAndTotalRamInGigabytes() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 1 GiB available of 3 GiB total. Used is total minus available, 2 GiB, and both figures
        // are shown in units of 1024^3 bytes with two decimals.
        memory.availMem = 1024L * 1024 * 1024;
        memory.totalMem = 3L * 1024 * 1024 * 1024;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        SelectedAppPage page = Screens.selectedApps();
        assertEquals("2.00", page.setusedram.getText().toString());
        assertEquals("3.00", page.settotalram.getText().toString());
    }

    @Test
    public void anEmptySelectionShowsTheEmptyState() {
        SelectedAppPage page = Screens.selectedApps();
        assertEquals(View.VISIBLE, page.lin2.getVisibility());
        assertEquals(View.GONE, page.lin1.getVisibility());
    }

    @Test
    public void gridIsSortedByAppNameAndATapOpensLaunchPage() {
        Screens.install("pk.a", "Charlie");
        Screens.install("pk.b", "beta");
        // Home is opened before the selection is stored, since AppUtils writes to the preferences
        // MyUtils sets; AppUtilsTest builds MyUtils directly instead.
        Screens.home();
        AppUtils.sharedPrefPut(new ArrayList<>(Arrays.asList("pk.a", "pk.b")));
        SelectedAppPage page = Screens.selectedApps();
        assertEquals(View.VISIBLE, page.lin1.getVisibility());
        // Sorted by label ignoring case: beta (pk.b) comes before Charlie (pk.a), reversing the
        // stored order.
        assertEquals(Arrays.asList("pk.b", "pk.a"), page.alselectedPckg);
        View first = page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("beta", ((TextView) first.findViewById(R.id.setappname)).getText().toString());

        first.findViewById(R.id.laymain).performClick();
        Intent launch = shadowOf(page).getNextStartedActivity();
        assertEquals(LaunchPage.class.getName(), launch.getComponent().getClassName());
        // The chosen package travels to LaunchPage in the pckg extra.
        assertEquals("pk.b", launch.getStringExtra("pckg"));
    }
}

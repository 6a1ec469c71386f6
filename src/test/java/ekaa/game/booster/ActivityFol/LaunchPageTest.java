/*
 * Runs the launch page end to end under Robolectric. With one other app running, the page should
 * show its progress animation, wait at least two seconds, kill that app's background processes,
 * hide the progress, start the app, then finish.
 */
package ekaa.game.booster.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchPageTest {

    @Test
    public void scansWaitsCleansThenLaunchesTheAppAndFinishes() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Screens.install("pk.game", "Game");
        ShadowActivityManager am = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        // This app's own process comes last: were it not left out, it would be the last one killed.
        am.setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("pk.game", 10, new String[] {"pk.game"}),
                new ActivityManager.RunningAppProcessInfo("ekaa.game.booster", 11, new String[] {"ekaa.game.booster"})));

        Intent intent = new Intent(context, LaunchPage.class).putExtra("pckg", "pk.game");
        // Uptime under Robolectric moves as the looper is advanced, so this marks the start for
        // the two-second check.
        long started = SystemClock.uptimeMillis();
        LaunchPage page = Robolectric.buildActivity(LaunchPage.class, intent).setup().get();
        assertNotNull(page.layprogress.getAnimation());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The loop runs at most 500 rounds of 100 ms, 50 s of looper time. The short real sleep
        // lets work on other threads, which the looper does not drive, catch up.
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            main.idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }

        assertTrue(page.isFinishing());
        assertTrue(SystemClock.uptimeMillis() - started >= 2000);
        // The shadow keeps just the last package passed to killBackgroundProcesses.
        assertEquals("pk.game", am.getBackgroundPackage());
        assertEquals(View.GONE, page.layprogress.getVisibility());
        assertEquals("pk.game", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
    }
}

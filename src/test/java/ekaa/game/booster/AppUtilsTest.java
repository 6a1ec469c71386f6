/*
 * Checks that the stored app list reads back as last stored, with a second store replacing the
 * first.
 */
package ekaa.game.booster;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void readsBackTheLastStoredListOnly() {
        // The constructor sets MyUtils' static preferences and editor before AppUtils is used.
        new MyUtils(RuntimeEnvironment.getApplication());
        AppUtils.sharedPrefPut(new ArrayList<>(Arrays.asList("pk.a", "pk.b", "pk.c")));
        assertEquals(Arrays.asList("pk.a", "pk.b", "pk.c"), AppUtils.sharedPrefGet());
        AppUtils.sharedPrefPut(new ArrayList<>(Collections.singletonList("pk.z")));
        assertEquals(Collections.singletonList("pk.z"), AppUtils.sharedPrefGet());
    }
}

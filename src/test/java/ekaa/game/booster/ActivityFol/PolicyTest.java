/*
 * Checks that the privacy page loads the bundled HTML asset in its WebView and shows a loading
 * dialog while the page loads.
 */
package ekaa.game.booster.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @Test
    public void loadsTheBundledPageBehindALoadingDialog() throws Exception {
        Policy policy = Robolectric.buildActivity(Policy.class).setup().get();
        String url = shadowOf(policy.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/ekaa_privacy.html", url);
        // Reads the asset directly, since the shadow WebView records the URL but renders nothing.
        try (InputStream page = policy.getAssets().open("ekaa_privacy.html")) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Privacy Policy"));
        }

        WebViewClient client = shadowOf(policy.webView).getWebViewClient();
        // The test calls the page's WebViewClient by hand to play out the start and finish of
        // loading.
        client.onPageStarted(policy.webView, url, null);
        assertTrue(policy.progressDialog.isShowing());
        client.onPageFinished(policy.webView, url);
        assertFalse(policy.progressDialog.isShowing());
    }
}

/*
 * Shows the bundled privacy page from the app's assets in a WebView. A "Loading..." progress
 * dialog stays up from each page start until that page finishes.
 */
package ekaa.game.booster.ActivityFol;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ekaa.game.booster.R;

public class Policy extends Activity {
    WebView webView;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.policy);
        webView = findViewById(R.id.web);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // Setting a WebViewClient keeps link navigation inside this WebView, so each new page
        // start shows the dialog again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressDialog.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl("file:///android_asset/ekaa_privacy.html");
    }
}

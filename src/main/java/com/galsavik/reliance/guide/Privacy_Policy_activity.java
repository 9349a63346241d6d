/*
 * Shows a privacy policy web page in a window with no title bar, with a progress dialog shown
 * while it loads. onCreate configures the WebView, shows the dialog, then installs
 * PolicyWebViewClient. That client keeps link clicks inside the WebView and closes the dialog when
 * a page finishes loading.
 */
package com.galsavik.reliance.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Privacy_Policy_activity extends Activity {
    private static final String TAG = "Main";
    private ProgressDialog progressBar;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; calling it afterwards throws, so
        // this order is required.
        requestWindow();
        setContentView(R.layout.privacy_policy);

        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        // Shown before loadUrl so it covers the whole first load; onPageFinished closes it.
        progressBar = ProgressDialog.show(Privacy_Policy_activity.this, "Please Wait...", "Loading...");
        webview.setWebViewClient(new PolicyWebViewClient(alertDialog));
        webview.loadUrl("http://www.policy-host.example/privacy.html");
    }

    class PolicyWebViewClient extends WebViewClient {
        final AlertDialog alertDialog;

        PolicyWebViewClient(AlertDialog alertDialog) {
            this.alertDialog = alertDialog;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "Processing webview url click...");
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG, "Finished loading URL: " + url);
            // onPageFinished fires again for each later page, so the isShowing check skips a
            // dialog that is already closed.
            if (progressBar.isShowing()) {
                progressBar.dismiss();
            }

        }
	}
	private void requestWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		
	}

}

/*
 * Opens a link in one of two ways. One is an ACTION_VIEW intent, which lets the system pick a
 * browser. The other is WebView_Screen, a bare activity whose whole content is a WebView.
 * WebView_Screen gets its url only from the "url" extra that openLinkIn_Browser sets.
 */
package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens a url in the browser ("1") or in the app's own WebView_Screen. */
public class Open_External_URl {
    private Activity activity;

    public Open_External_URl(Activity activity) {
        this.activity = activity;
    }

    public void openLinkIn_Browser(String url, String isExternal) {
        // Only the exact string "1" goes to the external browser; isExternal must not be null.
        if (isExternal.equals("1"))
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        else
            activity.startActivity(new Intent(activity, WebView_Screen.class).putExtra("url", url));
    }

    /** A WebView built in code that loads the Intent extra "url". */
    public static class WebView_Screen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            WebView webView = new WebView(this);
            // A WebView has JavaScript off by default, so pages that need scripts would not work
            // without this line.
            webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
            // a browser.
            webView.setWebViewClient(new WebViewClient());
            setContentView(webView);
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}

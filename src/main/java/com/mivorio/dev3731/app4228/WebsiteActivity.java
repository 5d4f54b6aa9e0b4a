/*
 * Base of the website screens. setUpWebsite builds the screen through setUpScreen, then wires the
 * reload item or hides it. It enables JavaScript, creates the CookieSyncManager, attaches the
 * given client and download listener, and finally loads getScreenUrl. onPageLoadStarted and
 * onPageLoadFinished only toggle the progress view, which setUpWebsite must have found first.
 */
package com.mivorio.dev3731.app4228;

import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.markupartist.android.widget.ActionBar;

/**
 * What the website screens share: a web view with a progress bar and the bar's reload item.
 */
abstract class WebsiteActivity extends ScreenActivity {
    WebView webView;
    /**
     * The bar's reload item; null on a screen without a reload listener.
     */
    MenuItem refreshControl;
    boolean openLinksExternally;
    private View progressBar;

    /**
     * Shows the screen with its client and listeners, then loads its page. Without a reload
     * listener the bar shows no reload button.
     */
    final void setUpWebsite(final WebViewClient client, final DownloadListener downloadListener,
            final MenuItem.OnMenuItemClickListener reloadListener) {
        final MenuItem reload = setUpScreen(R.layout.website);
        if (reloadListener != null) {
            refreshControl = reload;
            refreshControl.setOnMenuItemClickListener(reloadListener);
        } else {
            reload.setVisible(false);
            final ActionBar bar = (ActionBar)findViewById(R.id.actionbar);
            bar.removeAllActions();
            // The bar's actions are rebuilt after the item is hidden, so that the rebuilt set
            // reflects the hidden item.
            bar.addMenuActions();
        }
        progressBar = findViewById(R.id.progress);
        webView = (WebView)findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        CookieSyncManager.createInstance(this);
        webView.setWebViewClient(client);
        webView.setDownloadListener(downloadListener);
        // The client and download listener are attached before loadUrl, so they also see the first
        // page load.
        webView.loadUrl(getScreenUrl());
    }

    final void onPageLoadStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    final void onPageLoadFinished() {
        progressBar.setVisibility(View.GONE);
    }
}

package com.mivorio.dev3731.app4228;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebsiteViewClient22 extends WebViewClient {

	final Website2730 website;
	/**
	 * The URL last routed by shouldOverrideUrlLoading, whether sent to an app or loaded here. It
	 * stays empty until the first override.
	 */
	String lastUrl = "";

	WebsiteViewClient22(Website2730 website) {
		this.website = website;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (website.refreshControl != null) {
			website.refreshControl.setEnabled(false);
		}
		website.onPageLoadStarted();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		website.onPageLoadFinished();

		// Sync cookies to ensure they are saved throughout this app session
		CookieSyncManager.getInstance().sync();

		if (website.refreshControl != null) {
			website.refreshControl.setEnabled(true);
		}

	}

	@Override
	public void onLoadResource(WebView view, String url) {
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Prefix checks are case-sensitive, so "TEL:" or "Mailto:" falls through to the general
		// branch below.
		if (url.startsWith("tel:")) {
			// Can only be opened by dialer app not webview
			try {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				website.startActivity(intent);
				lastUrl = url;
			} catch (Exception e) {
				// Failed to start an intent to open this one (maybe tel isn't
				// supported on tablet), so open in webview
				view.loadUrl(url);
				lastUrl = url;
			}
		} else if (url.startsWith("mailto:") || url.startsWith("geo:")
				|| url.startsWith("market://")) {
			// Can only be opened by email apps or maps, not webview
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				website.startActivity(intent);
				lastUrl = url;
			} catch (Exception e) {
				// Failed to start an intent to open this one, so open in
				// webview and hope for the best
				view.loadUrl(url);
				lastUrl = url;
			}
		} else {

			// When openLinksExternally is set, ordinary links leave the app. Asset URLs and any failure
			// still load in this view.
			if (website.openLinksExternally) {

				// The outer try catches any other exception from the asset check or UrlOpener, so
				// those links still load in the view.
				try {
					if (URLUtil.isAssetUrl(url)) {
						// Cannot access asset with this method, open in webview
						view.loadUrl(url);
						lastUrl = url;

					} else {

						try {
							UrlOpener.openUrl(view.getContext(), url);
							lastUrl = url;
						} catch (ActivityNotFoundException anfe) {
							/*
							 * No app available to open URL so open in webview
							 */
							view.loadUrl(url);
							lastUrl = url;
						}

					}
				} catch (Exception e) {
					// Failed to do anything, so open in webview
					view.loadUrl(url);
					lastUrl = url;
				}

			} else {
				view.loadUrl(url);
				lastUrl = url;
			}

		}

		// Always true because every branch has already loaded or dispatched the URL, so WebView
		// must not load it a second time.
		return true;

	}

}

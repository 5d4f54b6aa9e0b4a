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

final class WebsiteViewClient extends WebViewClient {
    WebsiteViewClient(WebsiteActivity w) {
        owner = w;
        lastUrl = "";
    }
    
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // refreshControl may be null, so it is checked both here and when the page finishes.
        if (owner.refreshControl != null) {
            owner.refreshControl.setEnabled(false);
        }
        owner.onPageLoadStarted();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        owner.onPageLoadFinished();
        // Cookies set during the load are flushed once the page has finished.
        CookieSyncManager.getInstance().sync();
        if (owner.refreshControl != null) {
            owner.refreshControl.setEnabled(true);
        }
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Each scheme branch falls back to loading the URL in the web view when starting the
        // activity throws, for example when no app handles the intent.
        if (url.startsWith("tel:")) {
        	try {
                final Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                owner.startActivity(i);
                lastUrl = url;
        	} catch (Exception e) {
        		view.loadUrl(url);
        		lastUrl = url;
        	}
            return true;
        } else if (url.startsWith("mailto:")) {
            try {
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                owner.startActivity(i);
                lastUrl = url;
            } catch (Exception e) {
        		view.loadUrl(url);
        		lastUrl = url;
            }
            return true;
        } else if (url.startsWith("geo:")) {
            try {
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                owner.startActivity(i);
                lastUrl = url;
            } catch (Exception e) {
        		view.loadUrl(url);
        		lastUrl = url;
            }
            return true;
        } else if (url.startsWith("market://")) {
            try {
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                owner.startActivity(i);
                lastUrl = url;
            } catch (Exception e) {
        		view.loadUrl(url);
        		lastUrl = url;
            }
            return true;
        } else if (owner.openLinksExternally) {
            // open in external browser
            try {
                // Asset URLs are always loaded in the web view, even when external opening is set.
                if (!URLUtil.isAssetUrl(url)) {
                	try {
                        UrlOpener.openUrl(view.getContext(), url);
                        lastUrl = url;
                	} catch (ActivityNotFoundException e) {
                		view.loadUrl(url);
                		lastUrl = url;
                	}
                } else {
    				view.loadUrl(url);
    				lastUrl = url;
                }
            } catch (Exception e) {
                view.loadUrl(url);
                lastUrl = url;
            }
        } else {
        	// open in this webview
            view.loadUrl(url);
            lastUrl = url;
        }
        // Returning true keeps the web view from navigating on its own, so every load goes through
        // loadUrl or another app.
        return true;
    }

    final WebsiteActivity owner;
    String lastUrl;
}

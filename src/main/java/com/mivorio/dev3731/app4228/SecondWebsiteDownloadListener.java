/*
 * Hands a download started in Website2721's web view to another app by URL and MIME type. If no
 * app accepts that pair, the URL is passed to UrlOpener instead.
 */
package com.mivorio.dev3731.app4228;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class SecondWebsiteDownloadListener implements DownloadListener {
    SecondWebsiteDownloadListener(Website2721 w) {
        owner = w;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse(url), mimetype);
        try {
            owner.startActivity(i);
        } catch (ActivityNotFoundException e) {
            // The fallback uses the web view's context rather than the activity itself.
            UrlOpener.openUrl(owner.webView.getContext(), url);
        }
    }

    final Website2721 owner;
}

package com.mivorio.dev3731.app4228;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Opens a downloadable URL in another app, falling back to UrlOpener.
 */
final class WebsiteDownloadListener2 implements DownloadListener {

	final Website2729 website;

	WebsiteDownloadListener2(Website2729 website) {
		this.website = website;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
								String contentDisposition, String mimetype,
								long contentLength) {

		// Launch intent to open the file
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mimetype);
		try {
			// If no installed app can view this URL with this MIME type, UrlOpener gets the web
			// view's context instead.
			website.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Could not find an application to handle the file type
			// Open the URL with UrlOpener instead
			UrlOpener.openUrl(website.webView.getContext(), url);
		}
	}
}

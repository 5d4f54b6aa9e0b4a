/*
 * Starts an ACTION_VIEW intent for the URL. From a context that is not an Activity it adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires for starting an activity outside an activity
 * context.
 */
package com.mivorio.dev3731.app4228;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a URL in whatever app views it; throws ActivityNotFoundException when none can.
 */
final class UrlOpener {
    static void openUrl(final Context context, final String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

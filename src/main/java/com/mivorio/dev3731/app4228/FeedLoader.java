/*
 * A ResultReceiver that travels to RssService inside the fetch intent. When the service sends its
 * result, onReceiveResult runs on the handler's thread and ends the pull header's refresh, unless
 * cancel was called first.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Receives RssService's result for one fetch and resets the screen's pull header, unless it was
 * cancelled.
 */
final class FeedLoader extends ResultReceiver {
    FeedLoader(final Handler handler, final PullToRefreshBase pullToRefreshView) {
        super(handler);
        this.pullToRefreshView = pullToRefreshView;
    }

    final void cancel() {
        cancelled = true;
    }

    @Override
    protected final void onReceiveResult(final int resultCode, final Bundle resultData) {
        // After cancel, the result still arrives but leaves the header as it is.
        if (!cancelled) {
            pullToRefreshView.onRefreshComplete();
        }
    }

    private final PullToRefreshBase pullToRefreshView;
    private boolean cancelled;
}

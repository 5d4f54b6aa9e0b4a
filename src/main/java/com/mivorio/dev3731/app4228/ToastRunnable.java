package com.mivorio.dev3731.app4228;

import android.widget.Toast;

/**
 * Utility runnable to show a toast notification. The default message can be changed.
 */
final class ToastRunnable implements Runnable {
    /**
     * run shows message as a short toast with the service as context. message can be changed
     * before run.
     */
    public ToastRunnable(final RssService service, final String message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
    }

    final RssService service;
    String message;
}

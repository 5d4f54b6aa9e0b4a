/*
 * A website screen set up by setUpWebsite with WebsiteViewClient22, WebsiteDownloadListener22 and
 * a WebsiteReloadListener for the bar's reload item.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Website2730 extends WebsiteActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpWebsite(new WebsiteViewClient22(this), new WebsiteDownloadListener22(this), new WebsiteReloadListener(this));
    }
}

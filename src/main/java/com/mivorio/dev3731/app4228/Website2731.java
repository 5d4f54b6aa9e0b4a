/*
 * A website screen that sets openLinksExternally before setUpWebsite starts the first page load,
 * then passes its client, download listener and reload listener.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Website2731 extends WebsiteActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen opens links outside the app.
        openLinksExternally = true;
        setUpWebsite(new WebsiteViewClient3(this), new WebsiteDownloadListener3(this), new WebsiteReloadListener2(this));
    }
}

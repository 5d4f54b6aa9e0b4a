/*
 * A website screen that passes WebsiteActivity.setUpWebsite its web view client, download listener
 * and reload listener after super.onCreate.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Website2720 extends WebsiteActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpWebsite(new WebsiteViewClient(this), new WebsiteDownloadListener(this), new WebsiteMenuReloadListener(this));
    }
}

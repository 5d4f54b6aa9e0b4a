/*
 * A website screen that passes setUpWebsite WebsiteViewClient4, WebsiteDownloadListener4 and
 * WebsiteReloadListener3 after super.onCreate.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Website2733 extends WebsiteActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpWebsite(new WebsiteViewClient4(this), new WebsiteDownloadListener4(this), new WebsiteReloadListener3(this));
    }
}

/*
 * A website screen whose setUpWebsite call passes null as the reload listener, so its action bar
 * shows no reload button.
 */
package com.mivorio.dev3731.app4228;

import android.os.Bundle;

public final class Website2729 extends WebsiteActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpWebsite(new WebsiteViewClient2(this), new WebsiteDownloadListener2(this), null);
    }
}

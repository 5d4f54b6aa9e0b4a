/*
 * Checks the web page screens that extend WebsiteActivity. The tests cover the start URL each
 * screen loads, where its WebViewClient sends tapped links, the progress indicator and reload
 * control during a page load, and where downloads are handed off. Links and downloads are driven
 * by calling the client and listener held by the WebView shadow directly. Outcomes are read from
 * the next started activity or the last loaded URL.
 */
package com.mivorio.dev3731.app4228;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.markupartist.android.widget.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebsiteScreenTest {
    private static final Class<?>[] SCREENS = {Website2720.class, Website2721.class, Website2729.class,
            Website2730.class, Website2731.class, Website2733.class};

    private static WebsiteActivity open(Class<?> screen) {
        return Robolectric.setupActivity(screen.asSubclass(WebsiteActivity.class));
    }

    private static ViewGroup barButtons(WebsiteActivity screen) {
        return (ViewGroup)((ActionBar)screen.findViewById(R.id.actionbar)).getChildAt(2);
    }

    /** Taps a link as the engine would: the client decides where it goes. */
    private static String tap(WebsiteActivity screen, String url) {
        WebView view = screen.webView;
        // The client must claim every link. A started activity gives "action data"; a load into
        // the WebView gives "inside"; anything else gives "nowhere".
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url));
        Intent started = shadowOf(screen).getNextStartedActivity();
        String loaded = shadowOf(view).getLastLoadedUrl();
        return started != null ? started.getAction() + " " + started.getDataString()
                : url.equals(loaded) ? "inside" : "nowhere";
    }

    @Test
    public void eachScreenLoadsItsPageWithJavaScript() {
        for (int i = 0; i < SCREENS.length; i++) {
            WebsiteActivity screen = open(SCREENS[i]);
            assertEquals("http://www.example/" + (i + 1), shadowOf(screen.webView).getLastLoadedUrl());
            assertTrue(screen.webView.getSettings().getJavaScriptEnabled());
        }
    }

    @Test
    public void linksGoWhereTheClientSendsThem() {
        for (Class<?> type : new Class<?>[] {Website2720.class, Website2729.class, Website2731.class}) {
            WebsiteActivity screen = open(type);
            assertEquals(Intent.ACTION_DIAL + " tel:123", tap(screen, "tel:123"));
            assertEquals(Intent.ACTION_VIEW + " mailto:a@b.example", tap(screen, "mailto:a@b.example"));
            assertEquals(Intent.ACTION_VIEW + " geo:1,2", tap(screen, "geo:1,2"));
            assertEquals("inside", tap(screen, "file:///android_asset/help.html"));
            // Plain web links leave the app only on screens with openLinksExternally set.
            assertEquals(screen.openLinksExternally ? Intent.ACTION_VIEW + " http://www.example/next" : "inside",
                    tap(screen, "http://www.example/next"));
            // With activity checks on and no app matching, these links load inside the view
            // instead.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            assertEquals("inside", tap(screen, "http://www.example/other"));
            assertEquals("inside", tap(screen, "market://details?id=x"));
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
        assertTrue(open(Website2731.class).openLinksExternally);
    }

    @Test
    public void progressShowsAndReloadIsOffWhileAPageLoads() {
        for (Class<?> type : new Class<?>[] {Website2721.class, Website2730.class, Website2731.class,
                Website2733.class}) {
            WebsiteActivity screen = open(type);
            WebViewClient client = shadowOf(screen.webView).getWebViewClient();
            View progress = screen.findViewById(R.id.progress);
            client.onPageStarted(screen.webView, "http://www.example/2", null);
            assertEquals(View.VISIBLE, progress.getVisibility());
            assertFalse(screen.refreshControl.isEnabled());
            client.onPageFinished(screen.webView, "http://www.example/2");
            assertEquals(View.GONE, progress.getVisibility());
            assertTrue(screen.refreshControl.isEnabled());
        }
    }

    @Test
    public void downloadsGoToAnAppForTheirTypeElseToTheBrowser() {
        String url = "http://www.example/file.pdf";
        // A browser that views http links of no given type.
        ComponentName browser = new ComponentName("browser.example", "browser.example.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, filter);
        for (Class<?> type : new Class<?>[] {Website2720.class, Website2721.class, Website2733.class}) {
            WebsiteActivity screen = open(type);
            // With checks off, the typed intent starts even though no app declares it.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
            shadowOf(screen.webView).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
            assertEquals("application/pdf", shadowOf(screen).getNextStartedActivity().getType());
            // With checks on, no app takes application/pdf, so the URL goes out with no type and
            // the browser is the only match.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            shadowOf(screen.webView).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 10);
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(url, opened.getDataString());
            assertNull(opened.getType());
        }
    }

    @Test
    public void reloadButtonReloadsAndAScreenWithoutOneShowsNone() {
        for (Class<?> type : new Class<?>[] {Website2720.class, Website2721.class, Website2730.class,
                Website2731.class, Website2733.class}) {
            WebsiteActivity screen = open(type);
            barButtons(screen).getChildAt(0).performClick();
            // Child 0 of the bar's actions is reload, and one tap reloads once.
            assertEquals(1, ((ShadowWebView)shadowOf(screen.webView)).getReloadInvocations());
        }
        // Website2729 adds no bar buttons, so its refreshControl stays null.
        WebsiteActivity noReload = open(Website2729.class);
        assertEquals(0, barButtons(noReload).getChildCount());
        assertNull(noReload.refreshControl);
    }
}

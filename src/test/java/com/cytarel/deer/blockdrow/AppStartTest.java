/*
 * Checks app start and the web screen under Robolectric. The application must be BlockApp and must
 * have stored its "BlockDown" preferences in AppUtils. InnerWebActivity must load the param_url
 * extra with JavaScript and DOM storage on, and must load nothing when the extra is missing or
 * empty.
 */
package com.cytarel.deer.blockdrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartStoresTheBlockDownPreferences() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof BlockApp);
        // getSharedPreferences hands back one cached object per file name, so assertSame shows
        // that BlockApp opened this same name.
        SharedPreferences preferences = application.getSharedPreferences("BlockDown", 0);
        assertSame(preferences, AppUtils.sharedPreferences);
    }

    @Test
    public void webScreenLoadsParamUrlWithJavaScriptAndDomStorage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerWebActivity.class)
                .putExtra("param_url", "https://example.com/page");
        WebView webView = (WebView) Robolectric.buildActivity(InnerWebActivity.class, intent).setup().get().binding.webView;
        // getLastLoadedUrl is Robolectric's record of the last loadUrl call; it stays null when
        // loadUrl was never called.
        assertEquals("https://example.com/page", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void webScreenWithoutExtrasOrWithAnEmptyUrlLoadsNothing() {
        WebView withoutExtras = (WebView) Robolectric.buildActivity(InnerWebActivity.class).setup().get().binding.webView;
        assertNull(shadowOf(withoutExtras).getLastLoadedUrl());

        // An empty string must count as no URL, just like a missing extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerWebActivity.class).putExtra("param_url", "");
        WebView withEmptyUrl = (WebView) Robolectric.buildActivity(InnerWebActivity.class, intent).setup().get().binding.webView;
        assertNull(shadowOf(withEmptyUrl).getLastLoadedUrl());
    }
}

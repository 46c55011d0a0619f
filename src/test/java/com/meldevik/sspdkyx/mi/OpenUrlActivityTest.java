/*
 * Exercises OpenUrlActivity's link handling through its web view client, its page script
 * interface, and its start-up without a URL. Each test builds and sets up the activity with
 * Robolectric, then checks what it started or whether it is finishing.
 */
package com.meldevik.sspdkyx.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class OpenUrlActivityTest {
    /**
     * Leaves the openurl extra out when url is null, which noUrlFinishes uses.
     */
    private static OpenUrlActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenUrlActivity.class);
        if (url != null) {
            intent.putExtra("openurl", url);
        }
        return Robolectric.buildActivity(OpenUrlActivity.class, intent).setup().get();
    }

    @Test
    public void urlRules() throws Exception {
        OpenUrlActivity page = open("http://localhost/game");
        // The client is private, so it is read by reflection.
        Field field = OpenUrlActivity.class.getDeclaredField("webViewClient");
        field.setAccessible(true);
        WebViewClient client = (WebViewClient) field.get(page);

        // http links stay in the page (false); the other schemes are handed to an app and reported
        // as handled (true).
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "http://localhost/next"));
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "weixin://wap/pay?id=1"));
        Intent wx = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wx.getAction());
        assertEquals("weixin://wap/pay?id=1", wx.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "intent://pay?id=1#Intent;scheme=weixin;package=com.tencent.mm;end"));
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals("weixin://pay?id=1", link.getDataString());
        assertEquals("com.tencent.mm", link.getPackage());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app for the link
        // With no app for the link, the page still reports it handled and keeps running.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "alipays://platformapi/startapp"));
        assertFalse(page.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        android.webkit.WebView view = (android.webkit.WebView) page.webView.getView();
        // A download is passed to an app as a VIEW of the file's URL.
        shadowOf(view).getDownloadListener().onDownloadStart("http://localhost/game.apk", "", "", "", 1);
        assertEquals("http://localhost/game.apk", shadowOf(page).getNextStartedActivity().getDataString());

        // The close link ends the page.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "sshddtc://close"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageScriptCloses() {
        OpenUrlActivity page = open("http://localhost/game");
        android.webkit.WebView view = (android.webkit.WebView) page.webView.getView();
        ((OpenUrlActivity.JavaScriptinterface) shadowOf(view).getJavascriptInterface("android")).CloseActivity();
        assertTrue(page.isFinishing());
    }

    @Test
    public void noUrlFinishes() {
        assertTrue(open(null).isFinishing());
    }
}

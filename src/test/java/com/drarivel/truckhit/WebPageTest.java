/*
 * Robolectric tests of WebViewAct opened from intent extras, and of the share and freight-line
 * tabs built on it. The title helper reads the title text and the page helper returns the
 * WebView's shadow. Each test checks what the screen shows and which url it loaded last.
 */
package com.drarivel.truckhit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.drarivel.truckhit.activity.FreighttrainsAct;
import com.drarivel.truckhit.activity.R;
import com.drarivel.truckhit.activity.ShareAct;
import com.drarivel.truckhit.activity.WebViewAct;
import com.drarivel.truckhit.param.SysParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The web page screen and the two tabs that show a page. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    private static ShadowWebView page(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.web_view));
    }

    @Test
    public void showsTheTitleAndPageAndReloadsAfterALoadError() {
        String about = "http://wap.freight-portal.example/wap_about.asp";
        // Opened the way the menu opens it, with an int title resource and a url extra.
        WebViewAct screen = Robolectric.buildActivity(WebViewAct.class,
                new Intent().putExtra("title", R.string.aboutus).putExtra("url", about)).setup().get();
        WebView web = screen.findViewById(R.id.web_view);
        assertEquals("关于我们", title(screen));
        assertEquals(about, page(screen).getLastLoadedUrl());

        WebViewClient client = page(screen).getWebViewClient();
        // Following a link changes the loaded page but not the stored url, so the retry must
        // return to the about page.
        client.shouldOverrideUrlLoading(web, "http://wap.freight-portal.example/wap_news.asp");
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", "http://wap.freight-portal.example/wap_news.asp");
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(screen.getString(R.string.faile), ShadowToast.getTextOfLatestToast());
        // After the error, tapping tv_faile reloads the stored url.
        Phone.tap(screen.findViewById(R.id.tv_faile));
        assertEquals(about, page(screen).getLastLoadedUrl());
        // A finished load shows the page again.
        client.onPageFinished(web, about);
        assertEquals(View.VISIBLE, web.getVisibility());

        // The return button finishes the screen.
        Phone.tap(screen.findViewById(R.id.ibtn_return));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareAndFreightLinesShowTheirServicePages() {
        ShareAct share = Robolectric.setupActivity(ShareAct.class);
        assertEquals("分享", title(share));
        // Each tab loads its SysParam address under its own title.
        assertEquals(SysParam.share, page(share).getLastLoadedUrl());
        FreighttrainsAct lines = Robolectric.setupActivity(FreighttrainsAct.class);
        assertEquals("货运专线", title(lines));
        assertEquals(SysParam.Freighttrains, page(lines).getLastLoadedUrl());
    }
}

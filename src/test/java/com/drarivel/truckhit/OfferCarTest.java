/*
 * Robolectric tests of the car-call tab. It loads the service's call page from the latest fix, a
 * geocoded address and any saved phone number and password. RoadGeocoder replaces the platform
 * geocoder so every point resolves to the same road and place, which makes the "wz" parameter
 * predictable. fix advances each location's time by 5 seconds. saved reads the "common_data"
 * preferences that the page's JavaScript interface writes to. The tests expect the page to load
 * only at the first fix after each resume.
 */
package com.drarivel.truckhit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import com.drarivel.truckhit.activity.OfferCarAct;
import com.drarivel.truckhit.activity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Calling a car through the service's page, loaded at the first fix after each resume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OfferCarTest.RoadGeocoder.class)
public class OfferCarTest {
    /**
     * Expected prefix of the call page for a fix at 38.045, 114.51; the address, number and
     * password parameters follow it.
     */
    private static final String PAGE = "http://mobile.example/wap_call.asp?lonx=114.51&laty=38.045&wz=";

    /** The platform's geocoder with a road and a place name for every point. */
    @Implements(Geocoder.class)
    public static class RoadGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns one address whatever the coordinates, so every fix yields the same wz text.
            Address address = new Address(Locale.CHINA);
            address.setThoroughfare("中山路");
            address.setFeatureName("火车站");
            return Collections.singletonList(address);
        }
    }

    private ActivityController<OfferCarAct> controller;
    private ShadowWebView page;
    /**
     * Starting time for fixes; fix adds 5000 ms per call, so consecutive fixes never share a
     * timestamp.
     */
    private long time = System.currentTimeMillis();

    @Before
    public void openTab() {
        controller = Robolectric.buildActivity(OfferCarAct.class).setup();
        // The activity's webView field is read directly. Its shadow reports the last loaded url,
        // the client and the JavaScript interfaces.
        page = shadowOf(controller.get().webView);
    }

    private void fix(double lat, double lon) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time += 5000);
        shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences saved() {
        return controller.get().getSharedPreferences("common_data", Context.MODE_PRIVATE);
    }

    @Test
    public void fixLoadsTheCallPageAndTheSavedPairRidesTheNextAddress() throws Exception {
        // The expected wz value is the thoroughfare followed by the feature name, "中山路" then
        // "火车站", URL-encoded as UTF-8.
        String wz = URLEncoder.encode("中山路火车站", "utf-8");
        fix(38.045, 114.51);
        assertEquals(PAGE + wz + "&sjh=&pwd=", page.getLastLoadedUrl());
        fix(38.1, 114.6);
        // A second fix at another point must not reload, so the url still reflects the first fix.
        assertEquals(PAGE + wz + "&sjh=&pwd=", page.getLastLoadedUrl());

        ((OfferCarAct.WebAppInterface) page.getJavascriptInterface("Android")).user("13800000001", "a&b c");
        // The direct call to user above must store both values unchanged under "sjh" and "pwd".
        assertEquals("13800000001", saved().getString("sjh", null));
        assertEquals("a&b c", saved().getString("pwd", null));

        // Pausing and resuming re-arms loading, so the next fix reloads with the saved pair.
        controller.pause().resume();
        fix(38.045, 114.51);
        // Worked encoding: the password a&b c becomes a%26b+c, so neither & nor the space can
        // break the query.
        assertEquals(PAGE + wz + "&sjh=13800000001&pwd=a%26b+c", page.getLastLoadedUrl());
    }

    @Test
    public void pauseStopsLocationAndItsRetryUntilResume() {
        ShadowLocationManager locations = shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE));
        // Idles 12 seconds before and after pausing so that any timed retry would have fired.
        // After the pause no listener may be registered, not even by a retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        controller.resume();
        // Resume registers exactly one listener again.
        assertEquals(1, locations.getLocationUpdateListeners().size());
    }

    @Test
    public void aBlankNumberOrPasswordSavesNothing() {
        fix(38.045, 114.51);
        OfferCarAct.WebAppInterface android = (OfferCarAct.WebAppInterface) page.getJavascriptInterface("Android");
        // A blank value on either side must stop the save, so neither key may appear.
        android.user("", "secret");
        android.user("13800000001", "");
        assertFalse(saved().contains("sjh"));
        assertFalse(saved().contains("pwd"));
    }

    @Test
    public void aLoadErrorHidesThePageAndTvFaileLoadsItAgain() {
        fix(38.045, 114.51);
        String call = page.getLastLoadedUrl();
        WebViewClient client = page.getWebViewClient();
        // A link is followed first, so the retry check below shows that tv_faile reloads the call
        // page and not the failed link.
        client.shouldOverrideUrlLoading(controller.get().webView, "http://mobile.example/wap_order.asp");
        client.onReceivedError(controller.get().webView, WebViewClient.ERROR_CONNECT, "refused", "http://mobile.example/wap_order.asp");
        assertEquals(View.GONE, controller.get().webView.getVisibility());
        assertEquals(controller.get().getString(R.string.faile), ShadowToast.getTextOfLatestToast());

        // The retry reloads the original call url, and a finished load then shows the page again.
        Phone.tap(controller.get().findViewById(R.id.tv_faile));
        assertEquals(call, page.getLastLoadedUrl());
        page.getWebViewClient().onPageFinished(controller.get().webView, call);
        assertEquals(View.VISIBLE, controller.get().webView.getVisibility());
    }
}

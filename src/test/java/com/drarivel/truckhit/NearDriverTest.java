/*
 * Robolectric tests of the nearby-driver map. A location fix should move the camera, fetch drivers
 * from CargoServer and turn them into markers with an info window. CargoServer is started once for
 * the class, and openTab builds a fresh screen before each test. fix feeds a network-provider
 * location to the shadow location manager and runs the main looper. Marker checks poll with
 * Phone.waitFor because the drivers arrive asynchronously.
 */
package com.drarivel.truckhit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import cargoservice.CargoServer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.drarivel.truckhit.activity.NearDriverAct;
import com.drarivel.truckhit.activity.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Nearby drivers on the map, from the cargo service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NearDriverTest {
    private ActivityController<NearDriverAct> controller;
    private NearDriverAct screen;
    private AMap map;
    private ShadowLocationManager locations;

    @BeforeClass
    public static void server() throws Exception {
        // Started once in @BeforeClass, so all tests in the class share one server and its data.
        CargoServer.start();
    }

    @Before
    public void openTab() {
        controller = Robolectric.buildActivity(NearDriverAct.class).setup();
        screen = controller.get();
        map = ((MapView) screen.findViewById(R.id.map)).getMap();
        // Shadow of the screen's location manager, used both to inject fixes and to inspect the
        // registered listeners.
        locations = shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE));
    }

    private void fix(double lat, double lon) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        locations.simulateLocation(location);
        // Runs the callbacks queued by the simulated fix before the test inspects the map.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void driversNearTheFixBecomeMarkersWithTheirInfoWindow() throws Exception {
        // Before any fix the map sits at zoom 12, and the first fix centres it exactly on the fix
        // at zoom 14.
        assertEquals(12, map.getCameraPosition().zoom, 0);
        fix(38.045, 114.51);
        assertEquals(38.045, map.getCameraPosition().target.latitude, 0);
        assertEquals(114.51, map.getCameraPosition().target.longitude, 0);
        assertEquals(14, map.getCameraPosition().zoom, 0);
        // Three drivers are expected near 38.045, 114.51, and the assertions below fix their
        // order.
        Phone.waitFor(() -> map.getMapScreenMarkers().size() == 3);

        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals("冀A12345", markers.get(0).getTitle());
        assertEquals("冀A67890", markers.get(1).getTitle());
        assertEquals("冀A24680", markers.get(2).getTitle());
        assertEquals(38.0512, markers.get(1).getPosition().latitude, 0);
        assertEquals(114.4890, markers.get(1).getPosition().longitude, 0);

        // Clicking the second marker must show its info window, filled from that driver's record.
        map.performMarkerClick(markers.get(1));
        assertTrue(markers.get(1).isInfoWindowShown());
        assertEquals("冀A67890", text(R.id.tv_carnum));
        assertEquals("1002", text(R.id.tv_name));
        assertEquals("12", text(R.id.tv_danshu));
        assertEquals("平板货车 9.6米", text(R.id.tv_cartype));
        assertEquals("13800000002", text(R.id.tv_phone));

        // A map click closes the window and removes its views, so tv_carnum can no longer be
        // found.
        map.performMapClick(new LatLng(38.0, 114.0));
        assertFalse(markers.get(1).isInfoWindowShown());
        assertEquals(null, screen.findViewById(R.id.tv_carnum));
    }

    @Test
    public void noDriverNearTheFixToastsAndAddsNoMarker() throws Exception {
        // A fix far from the expected drivers must produce the no-driver toast and no markers.
        fix(30.0, 120.0);
        Phone.waitFor(() -> screen.getString(R.string.nodriver).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(map.getMapScreenMarkers().isEmpty());
        // Lets the app's worker threads finish and their posted work run before the next test
        // builds a new screen.
        Phone.waitForWorkers();
    }

    @Test
    public void resumeClearsTheMarkersAndAsksAgainOnTheNextFix() throws Exception {
        fix(38.045, 114.51);
        Phone.waitFor(() -> map.getMapScreenMarkers().size() == 3);

        controller.pause();
        // Pausing must remove the location listener. Resuming must register exactly one listener
        // again and clear the markers.
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        controller.resume();
        assertTrue(map.getMapScreenMarkers().isEmpty());
        assertEquals(1, locations.getLocationUpdateListeners().size());

        // The next fix after resume fetches again. Here the first marker is expected to be the
        // driver that came third before.
        fix(38.0275, 114.5321);
        Phone.waitFor(() -> map.getMapScreenMarkers().size() == 3);
        assertEquals("冀A24680", map.getMapScreenMarkers().get(0).getTitle());
    }
}

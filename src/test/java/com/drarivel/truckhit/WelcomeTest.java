/*
 * Runs WelcomeAct under Robolectric against CargoServer, a local HTTP server started once for the
 * whole class, and checks what follows the start-up version check. The cases are the update dialog
 * and each of its two buttons, closing the activity before any answer arrives, an installed
 * version of 1.1, and no active network. Each test launches its own activity and then reads
 * Robolectric's record of the latest dialog, the latest toast and the queue of started activities.
 */
package com.drarivel.truckhit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cargoservice.CargoServer;

import com.drarivel.truckhit.activity.PremierAct;
import com.drarivel.truckhit.activity.R;
import com.drarivel.truckhit.activity.WelcomeAct;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check at start, against the cargo service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @BeforeClass
    public static void server() throws Exception {
        CargoServer.start();
    }

    private AlertDialog updateOffered() throws Exception {
        Phone.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("系统更新", shadowOf(dialog).getTitle());
        // The expected message keeps its trailing newline, and assertEquals fails without it.
        assertEquals("已有新版本1.1，是否更新？\n", shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void newerVersionOffersTheUpdateAndLaterGoesOn() throws Exception {
        WelcomeAct welcome = Robolectric.setupActivity(WelcomeAct.class);
        Phone.tap(updateOffered().getButton(AlertDialog.BUTTON_NEGATIVE));
        Phone.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, unlike peekNextStartedActivity in
        // the wait above, so only one intent is taken from the queue here.
        assertEquals(PremierAct.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateNowOpensTheDownloadAndGoesOnToPremierAct() throws Exception {
        WelcomeAct welcome = Robolectric.setupActivity(WelcomeAct.class);
        Phone.tap(updateOffered().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("已经切换至后台更新", ShadowToast.getTextOfLatestToast());
        // Started intents come out in the order they were started, so this first call takes the
        // PremierAct intent and the next call gets the download view.
        assertEquals(PremierAct.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        Intent view = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.cargo-service.example/download/truckhit-1.1.apk", view.getDataString());
    }

    @Test
    public void leavingBeforeTheAnswerShowsNoDialogAndOpensNothing() throws Exception {
        WelcomeAct welcome = Robolectric.setupActivity(WelcomeAct.class);
        welcome.finish();
        Phone.waitForWorkers();
        // Robolectric resets the latest dialog between tests, so null here means this activity
        // showed none.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void newestVersionGoesOnToPremierAct() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This matches the 1.1 that the other tests are offered, so no update dialog is expected.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.1";
        WelcomeAct welcome = Robolectric.setupActivity(WelcomeAct.class);
        Phone.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(PremierAct.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void offlineWarnsAndCloses() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network means being offline, and the toast and finishing are checked
        // straight after launch with no wait.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WelcomeAct welcome = Robolectric.setupActivity(WelcomeAct.class);
        assertEquals(context.getString(R.string.network_warning), ShadowToast.getTextOfLatestToast());
        assertTrue(welcome.isFinishing());
    }
}

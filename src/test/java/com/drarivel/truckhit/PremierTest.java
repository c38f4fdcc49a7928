/*
 * Robolectric tests of the tab frame and of leaving the app with the back key. The first test
 * reads each tab spec by its tag in PremierAct.title and starts its intent as a real activity. It
 * then checks that the matching radio button selects that tab. The second test checks the exit
 * question dialog. It also checks that confirming finishes the open activities and calls
 * System.exit(0), which a temporary SecurityManager traps.
 */
package com.drarivel.truckhit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.drarivel.truckhit.activity.FreighttrainsAct;
import com.drarivel.truckhit.activity.MoreAct;
import com.drarivel.truckhit.activity.NearDriverAct;
import com.drarivel.truckhit.activity.OfferCarAct;
import com.drarivel.truckhit.activity.PremierAct;
import com.drarivel.truckhit.activity.R;
import com.drarivel.truckhit.activity.ShareAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

/** The tab frame and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class PremierTest {
    @Test
    public void fiveTabsOpenTheirScreensAndTheRadioButtonsSelectThem() {
        PremierAct premier = Robolectric.setupActivity(PremierAct.class);
        TabHost host = premier.getTabHost();
        // The frame opens on the tab tagged "附近货的", selected through RadioButton1.
        assertEquals("附近货的", host.getCurrentTabTag());
        assertTrue(((RadioButton) premier.findViewById(R.id.RadioButton1)).isChecked());

        // These arrays run parallel to PremierAct.title: index i pairs a tag, its screen and its
        // radio button.
        Class<?>[] screens = {ShareAct.class, NearDriverAct.class, OfferCarAct.class, FreighttrainsAct.class, MoreAct.class};
        int[] buttons = {R.id.RadioButton4, R.id.RadioButton1, R.id.RadioButton0, R.id.RadioButton2, R.id.RadioButton3};
        for (int i = buttons.length - 1; i >= 0; i--) {
            Intent tab = shadowOf(shadowOf(host).getSpecByTag(PremierAct.title[i])).getContentAsIntent();
            assertEquals(screens[i].getName(), tab.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), tab).setup().get();
            // Each tab's intent must start its screen without the screen finishing at once.
            assertFalse(screen.isFinishing());

            Phone.tap(premier.findViewById(buttons[i]));
            assertEquals(PremierAct.title[i], host.getCurrentTabTag());
        }
    }

    @Test
    public void backAsksFirstAndConfirmFinishesEveryActivityBeforeTheProcessEnds() {
        PremierAct premier = Robolectric.setupActivity(PremierAct.class);
        MoreAct more = Robolectric.setupActivity(MoreAct.class);
        // A full down-and-up back press must bring up the question dialog rather than finish the
        // frame.
        premier.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        premier.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle());
        assertEquals("确认退出吗？", shadowOf(dialog).getMessage());
        // The negative button dismisses the dialog and leaves the frame running.
        Phone.tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(premier.isFinishing());

        premier.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Turns System.exit into a SecurityException so the test JVM survives. All other
        // permission checks pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            Phone.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            // Reached only if confirming returned without calling System.exit.
            throw new AssertionError("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("System.exit(0)", e.getMessage());
        } finally {
            // Always removed, so later tests run without the trap.
            System.setSecurityManager(null);
        }
        // Both the frame and the separately started "more" screen must be finishing, not only the
        // frame.
        assertTrue(premier.isFinishing());
        assertTrue(more.isFinishing());
    }
}

/*
 * Launch command run as a test: it starts CargoServer, builds the package's launcher activity from
 * its launch intent and prints what happens next. It polls until that screen shows an alert dialog
 * or starts another activity. For a dialog it prints the title, message and button labels.
 * Otherwise it builds the started intent as PremierAct and prints its current tab tag and that
 * tab's screen.
 */
package com.drarivel.truckhit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.RuntimeEnvironment;

import cargoservice.CargoServer;

import com.drarivel.truckhit.activity.PremierAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start command: launches the app as the phone's launcher would and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void launch() throws Exception {
        CargoServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent decides which activity is built first.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity welcome = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("started " + launch.getComponent().getShortClassName());
        // Either outcome ends the wait, and Phone.waitFor fails after 20 seconds if neither
        // happens.
        Phone.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                || shadowOf(welcome).peekNextStartedActivity() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A dialog takes precedence, so if both occurred the started activity is not printed.
        if (dialog != null) {
            System.out.println(shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            System.out.println("[" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        } else {
            Intent next = shadowOf(welcome).getNextStartedActivity();
            // The started intent is built as PremierAct so that its tab host can be read.
            TabHost tabs = Robolectric.buildActivity(PremierAct.class, next).setup().get().getTabHost();
            System.out.println(next.getComponent().getShortClassName() + ", current tab: "
                    + tabs.getCurrentTabTag() + " (" + shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getComponent().getShortClassName() + ")");
        }
    }
}

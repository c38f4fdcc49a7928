package com.drarivel.truckhit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Runs the main looper, as the phone does, while background work finishes. */
public class Phone {
    /** Taps the view and lets the main looper run what the tap posted. */
    public static void tap(android.view.View view) {
        // The click runs the listener, and idle() runs whatever the listener posted to the main
        // looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms for up to 20 s, idling the main looper each round so results posted by
        // workers land.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until no other thread is left running the app's own code, then runs what the workers posted. */
    public static void waitForWorkers() throws InterruptedException {
        // A thread counts as busy while any stack frame is in a subpackage of
        // com.drarivel.truckhit; test classes in the base package never match the pattern.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t != Thread.currentThread()
                && Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().matches("com\\.drarivel\\.truckhit\\.\\w+\\..*"))));
        // One last idle runs what the final worker posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

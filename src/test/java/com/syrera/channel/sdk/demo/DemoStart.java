/*
 * Prints rather than asserts. It relies on the root layout holding the buttons first and the text
 * line last.
 */
package com.syrera.channel.sdk.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command, kept out of the test suite (surefire runs it only by name): Robolectric
 * creates the manifest's application, then MainActivity as the launcher would; each button is
 * pressed in turn and the screen's text line printed after it.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoStart {

    @Test
    public void start() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup screen = (ViewGroup) ((ViewGroup) launcher.get().findViewById(android.R.id.content)).getChildAt(0);
        TextView line = (TextView) screen.getChildAt(screen.getChildCount() - 1);
        System.out.println("init: " + line.getText());
        // Stops before the last child, the text line; any other child that is not a Button would
        // throw ClassCastException.
        for (int i = 0; i < screen.getChildCount() - 1; i++) {
            Button button = (Button) screen.getChildAt(i);
            button.performClick();
            // Idling the main looper runs whatever the click posted, so the printed line shows the
            // answer rather than the text from before the click.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(button.getText() + ": " + line.getText());
        }
        // If a click finished the activity, the rest of its lifecycle is driven so its teardown
        // runs too.
        if (launcher.get().isFinishing()) {
            launcher.pause().stop().destroy();
            System.out.println("finished and destroyed");
        }
    }
}

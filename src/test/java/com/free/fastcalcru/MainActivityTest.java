/*
 * Checks the home screen's three buttons: each label, the activity its click starts, and that the
 * back key finishes each of those screens without starting another.
 */
package com.free.fastcalcru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeButtonsOpenTheirScreensAndBackClosesThem() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The labels come from list_names[0], [2] and [4]: Quiz, Test and Math Puzzles.
        Intent quiz = click(home, R.id.btn_quiz, "Quiz");
        assertEquals(MainActivity3.class.getName(), quiz.getComponent().getClassName());
        Intent test = click(home, R.id.btn_test, "Test");
        assertEquals(Lesson1.class.getName(), test.getComponent().getClassName());
        Intent puzzles = click(home, R.id.btn_puzzles, "Math Puzzles");
        assertEquals(MainActivity5.class.getName(), puzzles.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from the 0 that MainActivity puts.
        assertEquals(0, puzzles.getIntExtra("position", -1));

        // the back key closes each opened screen; the ad stand-in has loaded nothing to show
        backCloses(Robolectric.buildActivity(MainActivity3.class, quiz).setup().get());
        backCloses(Robolectric.buildActivity(Lesson1.class, test).setup().get());
        backCloses(Robolectric.buildActivity(MainActivity5.class, puzzles).setup().get());
    }

    private static Intent click(MainActivity home, int id, String label) {
        Button button = home.findViewById(id);
        assertEquals(label, button.getText().toString());
        button.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each click returns
        // its own.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void backCloses(Activity screen) {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        // The back key started no activity, not even a return to home.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

/*
 * Robolectric tests for the Lesson1 screen. The first test reaches it through home's btn_test and
 * checks the answer tally, the end of the countdown, the stored best and a restart. The second
 * starts Lesson1 alone and drives its setup fields: the minutes with their error toasts, and the
 * two levels.
 */
package com.free.fastcalcru;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Lesson1Test {

    private static final int[] ANSWERS = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4};

    @Test
    public void answersCountAndTheCountdownEndsInTheBestScore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_test).performClick();
        // getNextStartedActivity hands back the intent the click started, so Lesson1 gets whatever
        // extras home put in it.
        Lesson1 lesson = Robolectric.buildActivity(Lesson1.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        answer(lesson, true).performClick();
        // Exact text, trailing space included: one right out of one gives 100.0 %.
        assertEquals("True 1 from 1 (100.0 % ) ", text(lesson, R.id.textView14));
        // Advances the main looper's clock so anything Lesson1 posted within 300 ms runs before
        // the second tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        answer(lesson, false).performClick();
        assertEquals("True 1 from 2 (50.0 % ) ", text(lesson, R.id.textView14));

        lesson.findViewById(R.id.button_start_pause).performClick();
        // 61 seconds outlast the one-minute default that the later 00:58 check relies on, so the
        // countdown ends and the dialog is up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Best Score : 1", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The best stored under "score" is the number of right answers, 1, not points.
        assertEquals(1, lesson.getSharedPreferences("MyAwesomeScore", Context.MODE_PRIVATE).getInt("score", 0));

        // Home, then play: a whole new run
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        lesson.findViewById(R.id.button_start_pause).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds after the restart the clock reads 00:58, counted from a full minute rather
        // than from where the first run ended.
        assertEquals("00:58", text(lesson, R.id.text_view_countdown));
    }

    @Test
    public void setupRefusesBadMinutesAndLevelsSetTheRanges() {
        Lesson1 lesson = Robolectric.buildActivity(Lesson1.class).setup().get();
        EditText minutes = lesson.findViewById(R.id.edit_text_input);
        assertEquals(View.VISIBLE, minutes.getVisibility());
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.edit_num).getVisibility());
        lesson.findViewById(R.id.button_set).performClick();
        assertEquals("Field can't be empty", ShadowToast.getTextOfLatestToast());
        minutes.setText("0");
        lesson.findViewById(R.id.button_set).performClick();
        assertEquals("Please enter a positive number", ShadowToast.getTextOfLatestToast());
        minutes.setText("2");
        lesson.findViewById(R.id.button_set).performClick();
        assertEquals("02:00", text(lesson, R.id.text_view_countdown));

        ((EditText) lesson.findViewById(R.id.edit_num)).setText("2");
        ((EditText) lesson.findViewById(R.id.edit_num2)).setText("3");
        // buttn_set, a different button from button_set above, applies the two levels.
        lesson.findViewById(R.id.buttn_set).performClick();
        int first = Integer.parseInt(text(lesson, R.id.textView9));
        int second = Integer.parseInt(text(lesson, R.id.textView11));
        assertTrue(first >= 10 && first <= 99);
        // With level 2 the first operand falls in 10..99; with level 3 the second falls in
        // 99..998.
        assertTrue(second >= 99 && second <= 998);
    }

    /** The first answer view whose text is (or is not) the sum of the two operands on screen. */
    private static TextView answer(Lesson1 lesson, boolean right) {
        // Adds the operands shown in textView9 and textView11: 23 and 41 give "64" to look for.
        String sum = Integer.toString(Integer.parseInt(text(lesson, R.id.textView9))
                + Integer.parseInt(text(lesson, R.id.textView11)));
        for (int id : ANSWERS) {
            TextView view = lesson.findViewById(id);
            // With right true this returns the first view holding the sum; with false, the first
            // that does not.
            if (view.getText().toString().equals(sum) == right) {
                return view;
            }
        }
        throw new AssertionError("no such answer on screen");
    }

    private static String text(Lesson1 lesson, int id) {
        return ((TextView) lesson.findViewById(id)).getText().toString();
    }
}

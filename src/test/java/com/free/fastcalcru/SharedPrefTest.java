/*
 * Tests for the settings screen SharedPref, which keeps its choices in static fields and, when
 * onedigit saves, in the "MyDigit" preferences. The tests cover the path from the quiz menu to a
 * saved choice that shapes the next round, saves refused while a field is empty, and an operation
 * toggled off plus the best score reset.
 */
package com.free.fastcalcru;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

    /** The settings screen keeps its choice in static fields: start each test from the defaults. */
    @Before
    public void defaultSettings() {
        SharedPref.flagPlus = 1;
        SharedPref.flagMinus = SharedPref.flagMultiply = SharedPref.flagDevision = 0;
        SharedPref.flagPers = SharedPref.flagPower = SharedPref.flagSquare = 0;
        SharedPref.radio = 0;
        SharedPref.get_time = 60;
    }

    @Test
    public void savedSettingsShapeTheNextQuiz() {
        MainActivity3 quiz = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // The menu item with id action_share opens the settings screen.
        shadowOf(quiz).clickMenuItem(R.id.action_share);
        Intent open = shadowOf(quiz).getNextStartedActivity();
        assertEquals(SharedPref.class.getName(), open.getComponent().getClassName());
        SharedPref settings = Robolectric.buildActivity(SharedPref.class, open).setup().get();

        settings.findViewById(R.id.minus).performClick();
        // Choosing radioButton shows const_numb, the fixed second operand.
        settings.findViewById(R.id.radioButton).performClick();
        EditText constant = settings.findViewById(R.id.const_numb);
        assertEquals(View.VISIBLE, constant.getVisibility());
        constant.setText("7");
        ((EditText) settings.findViewById(R.id.time)).setText("30");
        settings.findViewById(R.id.onedigit).performClick();

        SharedPreferences digit = settings.getSharedPreferences("MyDigit", Context.MODE_PRIVATE);
        assertEquals(1, digit.getInt("flag_minus", -1));
        // After the tap on minus, plus, on by default, is saved as 0.
        assertEquals(0, digit.getInt("flag_plus", -1));
        assertEquals(7, digit.getInt("numb", -1));
        assertEquals(1, digit.getInt("radio", -1));
        assertEquals(30, digit.getInt("time", -1));
        // Saving goes to MainActivity, not back to the quiz that opened the settings.
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // back on the quiz that opened the settings: its next round takes the new time
        quiz.findViewById(R.id.btn_start).performClick();
        // The constant is the second operand, as in "15 - 7 = ?".
        assertTrue(text(quiz, R.id.tv_questions).matches("\\d+ - 7 = \\?"));
        shadowOf(getMainLooper()).idle();
        // Before the clock moves, the timer already shows 29, one below the saved 30.
        assertEquals("29", text(quiz, R.id.tv_timer));
        // 30 seconds later the round is over and its dialog is up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveWaitsForAnEmptyTimeOrConstant() {
        SharedPref settings = Robolectric.buildActivity(SharedPref.class).setup().get();
        ((EditText) settings.findViewById(R.id.time)).setText("");
        // Saving with an empty time does nothing.
        settings.findViewById(R.id.onedigit).performClick();

        ((EditText) settings.findViewById(R.id.time)).setText("30");
        settings.findViewById(R.id.radioButton).performClick();
        // Choosing radioButton and leaving const_numb empty blocks the save too, even though the
        // time is now 30.
        settings.findViewById(R.id.onedigit).performClick();

        // The absent "time" key shows that neither tap wrote the preferences.
        assertFalse(settings.getSharedPreferences("MyDigit", Context.MODE_PRIVATE).contains("time"));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void secondTapClearsTheOperationAndResetClearsTheBest() {
        Context context = Robolectric.buildActivity(MainActivity.class).get();
        // commit() writes at once, so SharedPref finds 50 when it is created next.
        context.getSharedPreferences("MyAwesomeScore", Context.MODE_PRIVATE).edit().putInt("max", 50).commit();
        SharedPref settings = Robolectric.buildActivity(SharedPref.class).setup().get();
        assertEquals("max = 50", text(settings, R.id.bestScore));
        assertEquals("60", text(settings, R.id.time));

        settings.findViewById(R.id.plus).performClick();
        assertEquals(0, SharedPref.flagPlus);

        settings.findViewById(R.id.reset).performClick();
        // Reset shows "max = 0 " with a trailing space, a different format from the "max = 50"
        // shown at start.
        assertEquals("max = 0 ", text(settings, R.id.bestScore));
        assertEquals(0, settings.getSharedPreferences("MyAwesomeScore", Context.MODE_PRIVATE).getInt("max", -1));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

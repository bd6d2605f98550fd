/*
 * Robolectric tests for the quiz screen MainActivity3, where typed digits are judged as they are
 * tapped, with no submit button. Before each test the settings go back to plus only and a
 * 60-second round. The expected answer is read from the static Question.answer.
 */
package com.free.fastcalcru;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {

    private static final int[] DIGITS = {R.id.btn_answer0, R.id.btn_answer1, R.id.btn_answer2,
            R.id.btn_answer3, R.id.btn_answer4, R.id.btn_answer5, R.id.btn_answer6,
            R.id.btn_answer7, R.id.btn_answer8, R.id.btn_answer9};

    @Before
    public void defaultSettings() {
        // Reuses SharedPrefTest's @Before as a plain call. The settings live in static fields,
        // which keep their values from one test to the next in the same JVM.
        new SharedPrefTest().defaultSettings();
    }

    @Test
    public void roundScoresAnswersAndStoresTheBest() {
        MainActivity3 quiz = Robolectric.buildActivity(MainActivity3.class).setup().get();
        quiz.findViewById(R.id.btn_start).performClick();

        type(quiz, Question.answer);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("10 pts", text(quiz, R.id.tv_score));
        // The bottom message begins with right answers over questions asked: 1/1.
        assertTrue(text(quiz, R.id.tv_bottommessage).startsWith("1/1 "));

        int answer = Question.answer;
        // For example, "12 + 7 = ?" becomes "12 + 7 =", which the wrong-answer message repeats
        // with the right answer after it.
        String phrase = text(quiz, R.id.tv_questions).replace(" ?", "");
        // Changes only the last digit, so the entry keeps the answer's length and leading digits:
        // 19 gives 18 and 23 gives 24, whereas 19 + 1 would give 20 and 99 + 1 would give 100.
        type(quiz, answer % 10 == 9 ? answer - 1 : answer + 1);
        TextView typed = quiz.findViewById(R.id.answer);
        assertEquals(quiz.getResources().getColor(R.color.colorAccent),
                ((ColorDrawable) typed.getBackground()).getColor());
        assertEquals(phrase + " " + answer, text(quiz, R.id.wrongmessage));
        assertEquals("10 pts", text(quiz, R.id.tv_score));

        // 61 seconds outlast the 60-second round set in defaultSettings.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Best Score : 10", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Here "max" holds points: 10 for one right answer.
        assertEquals(10, quiz.getSharedPreferences("MyAwesomeScore", Context.MODE_PRIVATE).getInt("max", 0));
    }

    @Test
    public void leavingWithBackEndsTheRunningRound() {
        ActivityController<MainActivity3> controller = Robolectric.buildActivity(MainActivity3.class).setup();
        MainActivity3 quiz = controller.get();
        quiz.findViewById(R.id.btn_start).performClick();
        type(quiz, Question.answer);
        quiz.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(quiz.isFinishing());
        controller.pause().stop().destroy();

        // A right answer was typed, yet once the minute has passed no dialog appears and no best
        // is stored.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, quiz.getSharedPreferences("MyAwesomeScore", Context.MODE_PRIVATE).getInt("max", 0));
    }

    @Test
    public void powersStayWithinTheBound() {
        // 10^5 = 100000 equals the bound, which is allowed.
        assertEquals(10, Game.checknumber(10, 5));
        assertEquals(6, Game.checknumber(9, 6));
        // 2^17 = 131072 exceeds 100000, so the loop stops at base 1.
        assertEquals(1, Game.checknumber(2, 17));

        SharedPref.flagPlus = 0;
        SharedPref.flagPower = 1;
        Game game = new Game();
        for (int i = 0; i < 50; i++) {
            game.makeNewQuestion();
            assertTrue(game.getCurrentQuestion().getAnswer() <= 100000);
        }
    }

    private static void type(MainActivity3 quiz, int number) {
        for (char digit : Integer.toString(number).toCharArray()) {
            // digit - '0' turns the character into its index, so '7' gives 7. A negative number
            // would throw, since '-' - '0' is -3.
            quiz.findViewById(DIGITS[digit - '0']).performClick();
        }
    }

    private static String text(MainActivity3 quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }
}

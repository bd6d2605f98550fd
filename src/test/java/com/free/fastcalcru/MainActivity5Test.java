/*
 * Robolectric tests for the puzzles screen MainActivity5, which loads an asset page, chosen by the
 * "position" extra, into a WebView. Digit buttons fill answernew and btn_start checks it. A right
 * answer opens a CORRECT dialog whose positive button moves to the next page; a wrong one toasts
 * and clears the field. shownPage reads the WebView's last loaded URL from its shadow.
 */
package com.free.fastcalcru;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity5Test {

    private static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3,
            R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    @Test
    public void rightAnswerOpensCorrectAndNextLoadsTheNextPage() throws IOException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_puzzles).performClick();
        MainActivity5 puzzles = Robolectric.buildActivity(MainActivity5.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(page(puzzles, R.string.puzl1), shownPage(puzzles));
        // Opening the asset throws IOException if the named file is absent, so the test also
        // proves the page exists.
        puzzles.getAssets().open(puzzles.getString(R.string.puzl1)).close();

        type(puzzles, "20");
        puzzles.findViewById(R.id.btn_start).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("CORRECT", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message must be one of the compliments in MyStaticString.komplmnts, whichever is
        // shown.
        assertTrue(Arrays.asList(MyStaticString.komplmnts).contains(message));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The first call runs what the click posted at once; the second also moves the clock 100
        // ms for anything posted with a delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(page(puzzles, R.string.puzl2), shownPage(puzzles));
        puzzles.getAssets().open(puzzles.getString(R.string.puzl2)).close();
    }

    @Test
    public void wrongEntriesKeepThePuzzleAndTheLastOneIsAnswered() {
        MainActivity5 puzzles = open(0);
        // An empty entry is refused with the wrong-answer toast.
        puzzles.findViewById(R.id.btn_start).performClick();
        assertEquals("Wrong.Try again!", ShadowToast.getTextOfLatestToast());
        type(puzzles, "5");
        puzzles.findViewById(R.id.btn_start).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        // A wrong entry clears the field, so each try starts empty.
        assertEquals("", entry(puzzles));
        // Eleven nines exceed the int range (2147483647), yet the screen only shows a third wrong
        // toast.
        type(puzzles, "99999999999");
        puzzles.findViewById(R.id.btn_start).performClick();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Wrong.Try again!", ShadowToast.getTextOfLatestToast());
        type(puzzles, "1");
        puzzles.findViewById(R.id.cancel).performClick();
        assertEquals("", entry(puzzles));
        // Neither cancel nor the wrong tries open a dialog or leave the first page.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(page(puzzles, R.string.puzl1), shownPage(puzzles));

        // Position 64 is the last page, puzl65, since positions count from 0.
        MainActivity5 last = open(64);
        assertEquals(page(last, R.string.puzl65), shownPage(last));
        type(last, "130");
        last.findViewById(R.id.btn_start).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static MainActivity5 open(int position) {
        Intent intent = new Intent().putExtra("position", position);
        return Robolectric.buildActivity(MainActivity5.class, intent).setup().get();
    }

    private static void type(MainActivity5 puzzles, String digits) {
        for (char digit : digits.toCharArray()) {
            puzzles.findViewById(DIGITS[digit - '0']).performClick();
        }
    }

    private static String entry(MainActivity5 puzzles) {
        return ((TextView) puzzles.findViewById(R.id.answernew)).getText().toString();
    }

    private static String page(MainActivity5 puzzles, int name) {
        return "file:///android_asset/" + puzzles.getString(name);
    }

    private static String shownPage(MainActivity5 puzzles) {
        return shadowOf((WebView) puzzles.findViewById(R.id.myWeb1)).getLastLoadedUrl();
    }
}

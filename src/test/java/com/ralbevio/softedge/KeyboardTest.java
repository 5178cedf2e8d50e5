/*
 * These tests drive KeyboardIME on the Test keyboard screen's field with the touches and clicks a
 * finger gives, then check the field's text and the keyboard's flags. keyboard() makes a new
 * screen and a new keyboard each time. A test that changes a setting calls it again so the new
 * keyboard reads the setting. Settings are written straight into the ios_keyboard preferences that
 * the settings screen writes. Keys are found by label among ime.keys, taking only those shown in
 * the layout visible now.
 */
package com.ralbevio.softedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbevio.softedge.ui.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keyboard types into a real field through the keys as KeyboardIME joins them. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest extends AppTestSupport {

    /**
     * Both are replaced by every keyboard() call, so the keys of an older keyboard must not be
     * reused after it.
     */
    private KeyboardIME ime;
    private EditText field;

    private KeyboardIME keyboard() throws Exception {
        field = testField();
        ime = startKeyboard(field);
        return ime;
    }

    /** The first visible key carrying the text, in the layout shown now. */
    private TextView key(String text) {
        for (TextView key : ime.keys) {
            if (shown(key) && key.getText().toString().equals(text)) {
                return key;
            }
        }
        throw new AssertionError("no key " + text);
    }

    /** Shown on the keyboard: it and each of its parents are visible. */
    private static boolean shown(View view) {
        // Walks up to the first parent that is not a View, such as the view root; any invisible
        // ancestor hides the key.
        return view.getVisibility() == View.VISIBLE && (!(view.getParent() instanceof View) || shown((View) view.getParent()));
    }

    /**
     * Down and up reach the key's touch handling, such as the popup and backspace repeat, and
     * performClick then runs its click listener.
     */
    private void tap(String text) {
        TextView key = key(text);
        touch(key, MotionEvent.ACTION_DOWN);
        touch(key, MotionEvent.ACTION_UP);
        key.performClick();
    }

    private static void touch(View key, int action) {
        // One pointer at (1,1) inside the key, with no meta state; the down and event times are
        // both now.
        key.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    private void settings(String key, boolean value) {
        // commit writes at once, so a keyboard built on the next line already sees the value.
        app.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    @Test
    public void typesAWordAndASentence() throws Exception {
        keyboard();
        // The first "H" is uppercase because auto-capitalisation starts on in an empty field. The
        // second space after "Hi" turns into ". ", and shift comes back on for "Y", giving "Hi.
        // You".
        for (String key : new String[] {"H", "i", "space", "space", "Y", "o", "u"}) {
            tap(key);
        }
        assertEquals("Hi. You", field.getText().toString());
    }

    @Test
    public void shiftIsForOneLetterAndDoubleTapLocksCaps() throws Exception {
        // With auto-capitalisation off, the first letter label is "h" and shift stays off until ⇧
        // is tapped.
        settings("auto_capitalisation", false);
        keyboard();
        tap("h");
        tap("⇧");
        // After one ⇧ the letter labels turn uppercase; they fall back after one letter, so "a" is
        // typed lower.
        assertEquals("I", key("I").getText().toString());
        tap("I");
        tap("a");
        assertEquals("hIa", field.getText().toString());

        // This keeps the next ⇧ from pairing with the ⇧ tapped above; then the two taps below fall
        // within the window and lock caps.
        Thread.sleep(300); // a double tap is two taps within 300 ms
        tap("⇧");
        tap("⇧");
        assertTrue(ime.capsLockEnabled);
        tap("B");
        tap("C");
        assertEquals("hIaBC", field.getText().toString());
        // While caps lock is on, the shift key reads ⇪; tapping it unlocks, so "d" is lowercase.
        tap("⇪");
        tap("d");
        assertEquals("hIaBCd", field.getText().toString());
    }

    @Test
    public void autoCapitalisationFollowsTheSetting() throws Exception {
        keyboard();
        assertTrue(ime.shiftEnabled);
        tap("W");
        tap("o");
        assertFalse(ime.shiftEnabled);

        settings("auto_capitalisation", false);
        keyboard();
        assertFalse(ime.shiftEnabled);
        tap("w");
        assertEquals("w", field.getText().toString());
    }

    @Test
    public void doubleSpaceFullStopFollowsTheSetting() throws Exception {
        keyboard();
        // In an empty field two spaces stay two spaces: the full stop needs a word before it, as
        // the first test shows.
        tap("space");
        tap("space");
        assertEquals("  ", field.getText().toString());

        settings("double_space_full_stop", false);
        keyboard();
        tap("W");
        tap("space");
        tap("space");
        assertEquals("W  ", field.getText().toString());
    }

    @Test
    public void backspaceDeletesTheSelectionOrOneCharacterAndRepeatsWhileHeld() throws Exception {
        keyboard();
        field.append("abcdefgh");
        field.setSelection(8);
        tap("⌫");
        assertEquals("abcdefg", field.getText().toString());

        // Selection 2 to 5 covers "cde", so one tap takes "abcdefg" to "abfg" instead of removing
        // one character.
        field.setSelection(2, 5);
        tap("⌫");
        assertEquals("abfg", field.getText().toString());

        field.setSelection(4);
        TextView backspace = key("⌫");
        // Held for 460 ms from the caret at 4 in "abfg", the key removes two characters, giving
        // "ab". Idling a second after release checks that the repeats have stopped.
        touch(backspace, MotionEvent.ACTION_DOWN);
        idleFor(400 + 50 + 10);
        touch(backspace, MotionEvent.ACTION_UP);
        idleFor(1000);
        assertEquals("ab", field.getText().toString());
    }

    @Test
    public void numberAndSymbolLayoutsTypeTheirKeysAndLettersComeBack() throws Exception {
        keyboard();
        // 123 opens numbers, #+= opens symbols, 123 goes back to numbers and ABC to letters,
        // typing "4", "%" and "2" on the way.
        tap("123");
        assertTrue(shown(ime.numbersLayout));
        tap("4");
        tap("#+=");
        tap("%");
        tap("123");
        tap("2");
        tap("ABC");
        assertTrue(shown(ime.lettersLayout));
        assertFalse(shown(ime.numbersLayout));
        assertEquals("4%2", field.getText().toString());
    }

    @Test
    public void actionKeyPerformsTheFieldsActionElseEnter() throws Exception {
        // An array, so the lambda can write the action id the field receives.
        int[] performed = {0};
        field = testField();
        // Set before startKeyboard, so the EditorInfo filled by onCreateInputConnection carries
        // the search action to the keyboard.
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener((view, actionId, event) -> {
            performed[0] = actionId;
            return true;
        });
        ime = startKeyboard(field);
        tap("↵");
        assertEquals(EditorInfo.IME_ACTION_SEARCH, performed[0]);
    }

    @Test
    public void settingsKeyOpensTheSettingsScreenInANewTask() throws Exception {
        keyboard();
        tap("⚙");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK, since there is
        // no task to join.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void keyPressShowsThePopupAndVibratesAsSet() throws Exception {
        keyboard();
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        TextView key = key("Q");
        touch(key, MotionEvent.ACTION_DOWN);
        // The popup shows the pressed key's label while the finger is down and hides on up;
        // vibration starts off by default.
        assertEquals(View.VISIBLE, ime.keyPopup.getVisibility());
        assertEquals("Q", ime.keyPopup.getText().toString());
        assertFalse(shadowOf(vibrator).isVibrating());
        touch(key, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, ime.keyPopup.getVisibility());

        settings("popup_on_key_press", false);
        settings("vibrate_on_key_press", true);
        keyboard();
        // The key is looked up again because keyboard() built a new keyboard with new key views.
        touch(key("Q"), MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, ime.keyPopup.getVisibility());
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void themeAndCustomColourColourTheKeyboard() throws Exception {
        // "da" is the dark theme's code, as the themes screen saves it: dark background 0xFF1C1C1E
        // and white key text.
        app.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE).edit().putString("keyboard_theme", "da").commit();
        keyboard();
        assertEquals(0xFF1C1C1E, ((ColorDrawable) ime.keyboardView.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, key("Q").getCurrentTextColor());

        // The theme is still "da", so the green background shows that a stored keyboard_color wins
        // over the theme's colour.
        app.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE).edit().putInt("keyboard_color", 0xFF00FF00).commit();
        keyboard();
        assertEquals(0xFF00FF00, ((ColorDrawable) ime.keyboardView.getBackground()).getColor());
    }
}

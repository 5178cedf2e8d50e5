/*
 * These tests check the emoji keyboard through KeyboardIME's keys and its emojiPages. The tab keys
 * switch the page, a grid cell types its emoji into the field, and recents list each emoji once,
 * newest first. The helpers read the title and grid of emojiPages' first child, which is the page
 * shown now. tap takes only a key whose grandparent is visible, since hidden layouts can hold keys
 * with the same label.
 */
package com.ralbevio.softedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.EmojiManager;
import emoji.Emoji;

/** The emoji keyboard's pages, typing and recents. */
@RunWith(RobolectricTestRunner.class)
public class EmojiKeyboardTest extends AppTestSupport {
    /**
     * TABS and TITLES pair by index: tab i opens the page titled TITLES[i], and index 0 is
     * recents.
     */
    private static final String[] TABS = {"🕘", "😀", "🐶", "🍔", "🚗", "❤"};
    private static final String[] TITLES = {"RECENTS", "SMILEYS AND PEOPLE", "ANIMALS AND NATURE", "FOOD AND OBJECTS", "TRAVEL AND PLACES", "SYMBOLS"};

    private KeyboardIME ime;

    private void tap(String text) {
        for (TextView key : ime.keys) {
            if (key.getText().toString().equals(text) && ((View) key.getParent().getParent()).getVisibility() == View.VISIBLE) {
                key.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + text);
    }

    private String title() {
        return ((TextView) ime.emojiPages.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString();
    }

    private GridView grid() {
        return ime.emojiPages.getChildAt(0).findViewById(R.id.gridView);
    }

    private String recents() {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid().getCount(); i++) {
            // Each grid item is an Emoji; their unicode strings are joined in grid order, so "🐶😀"
            // means 🐶 is first.
            shown.append(((Emoji) grid().getItemAtPosition(i)).unicode);
        }
        return shown.toString();
    }

    @Test
    public void tappedEmojisAreTypedAndShownNewestFirstInRecents() throws Exception {
        EditText field = testField();
        ime = startKeyboard(field);
        // The ☺ key on the letters layout opens the emoji layout on the smileys page.
        tap("☺");
        assertEquals(View.VISIBLE, ime.emojisLayout.getVisibility());
        assertEquals(View.GONE, ime.lettersLayout.getVisibility());
        assertEquals("SMILEYS AND PEOPLE", title());
        // A null view with position 0 clicks the page's first cell, which the final text shows is
        // 😀 on smileys and 🐶 on animals.
        grid().performItemClick(null, 0, 0);
        tap("🐶");
        assertEquals("ANIMALS AND NATURE", title());
        grid().performItemClick(null, 0, 0);
        assertEquals("😀🐶", field.getText().toString());

        tap("🕘");
        assertEquals("🐶😀", recents());
        tap("ABC");
        assertEquals(View.VISIBLE, ime.lettersLayout.getVisibility());

        // Clearing the manager makes the new keyboard load recents again. They still read "🐶😀", so
        // they are kept outside the cleared instance.
        EmojiManager.instance = null;
        ime = startKeyboard(field);
        // The null view argument shows the handler needs no clicked view to open the emoji layout.
        ime.onEmojiKeyboardClicked(null);
        tap("🕘");
        assertEquals("🐶😀", recents());
    }

    @Test
    public void everyPageIsReachableAndRecentsStartEmptyAndHoldEachEmojiOnce() throws Exception {
        ime = startKeyboard(testField());
        ime.onEmojiAnimalsClicked(null);
        assertEquals("ANIMALS AND NATURE", title());
        // Entered from the animals page, so the loop reaches every tab from a page that is not the
        // first. Recents are empty at page 0 because nothing was typed in this test.
        for (int page = 0; page < TABS.length; page++) {
            tap(TABS[page]);
            assertEquals(TITLES[page], title());
            assertTrue(TITLES[page], page == 0 ? grid().getCount() == 0 : grid().getCount() > 0);
        }
        tap("❤");
        // Positions 1, 0, 1 give "💔❤" in recents, so a repeated emoji moves to the front instead
        // of being listed twice.
        grid().performItemClick(null, 1, 1);
        grid().performItemClick(null, 0, 0);
        grid().performItemClick(null, 1, 1);
        tap("🕘");
        assertEquals("💔❤", recents());
    }
}

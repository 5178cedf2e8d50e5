/*
 * Checks that the themes, settings and customise screens save what the user picks where the
 * keyboard reads it. The theme goes through PrefsManager; the switches and the custom colour go
 * into the ios_keyboard preferences. Some picks wait for a loaded interstitial, and then the value
 * changes only after the main looper runs. Those tests read the value before and after idle().
 */
package com.ralbevio.softedge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.ralbevio.softedge.ui.activities.CustomzeThemeActivity;
import com.ralbevio.softedge.ui.activities.SettingsActivity;
import com.ralbevio.softedge.ui.activities.ThemesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.manager.AppLovinAdManager;
import ads.manager.InterstitialManager;
import prefs.PrefsManager;

/** What the user picks is saved for the keyboard. */
@RunWith(RobolectricTestRunner.class)
public class ThemesSettingsColourTest extends AppTestSupport {
    /**
     * ROWS, BUTTONS and CODES pair by index: clicking ROWS[i] should save CODES[i] and check only
     * BUTTONS[i]. Index 0, light, is the default.
     */
    private static final int[] ROWS = {R.id.rlLight, R.id.rlDark, R.id.rlBlue, R.id.rlGreen, R.id.rlOrange, R.id.rlPink, R.id.rlPurple, R.id.rlRed};
    private static final int[] BUTTONS = {R.id.rbLightTheme, R.id.rbDarkTheme, R.id.rbBluTheme, R.id.rbGreenTheme, R.id.rbOrngeTheme, R.id.rbPinkTheme, R.id.rbPurpleTheme, R.id.rbRedTheme};
    private static final String[] CODES = {"light", "da", "be", "gn", "or", "pi", "gv", "ru"};

    private SharedPreferences keyboardPrefs() {
        return app.getSharedPreferences("ios_keyboard", Context.MODE_PRIVATE);
    }

    private static void assertOnlyChecked(ThemesActivity themes, int row) {
        for (int i = 0; i < BUTTONS.length; i++) {
            // The code is the failure message, so a failed check names the theme.
            assertEquals(CODES[i], i == row, ((RadioButton) themes.findViewById(BUTTONS[i])).isChecked());
        }
    }

    @Test
    public void eachThemeRowSavesItsThemeAndChecksOnlyItsButton() {
        ThemesActivity themes = start(ThemesActivity.class);
        assertOnlyChecked(themes, 0);
        // Going from the last row down to light makes every click a change, since light is checked
        // at the start.
        for (int row = ROWS.length - 1; row >= 0; row--) {
            themes.findViewById(ROWS[row]).performClick();
            // The save may be posted to the looper, as the interstitial test shows, so it runs
            // before the read.
            idle();
            assertEquals(CODES[row], PrefsManager.getThemeName(app));
            assertOnlyChecked(themes, row);
        }
        assertTrue(PrefsManager.prefs.getBoolean("pref_101", false) && PrefsManager.prefs.getBoolean("pref_102", false));
        assertEquals("Theme applied", ShadowToast.getTextOfLatestToast());

        // A new screen opened after clicking pink must check pink, so the choice outlives the
        // screen that made it.
        themes.findViewById(ROWS[5]).performClick();
        assertOnlyChecked(start(ThemesActivity.class), 5);
    }

    @Test
    public void lightDarkAndGreenApplyAfterAReadyInterstitial() {
        ThemesActivity themes = start(ThemesActivity.class);
        // Dark, green and then light: each differs from the one before, so an unchanged value
        // means the save is still pending.
        for (int row : new int[] {1, 3, 0}) {
            AppLovinAdManager.getInstance().loadInterstitial(themes);
            idle();
            assertTrue(AppLovinAdManager.getInstance().isInterstitialReady());
            String before = PrefsManager.getThemeName(app);
            themes.findViewById(ROWS[row]).performClick();
            // With an ad ready, the click alone does not save; the new theme is stored only after
            // the looper runs what the ad flow posted.
            assertEquals(before, PrefsManager.getThemeName(app));
            idle();
            assertEquals(CODES[row], PrefsManager.getThemeName(app));
            assertOnlyChecked(themes, row);
        }
    }

    @Test
    public void eachSettingsRowFlipsItsBoxAndItsStoredValue() {
        String[] keys = {"auto_capitalisation", "double_space_full_stop", "vibrate_on_key_press", "sound_on_key_press", "popup_on_key_press"};
        // Vibration is the only switch that defaults to off; the arrays pair by index with the
        // keys.
        boolean[] defaults = {true, true, false, true, true};
        int[] rows = {R.id.rlCaptilize, R.id.rlDoubleSpace, R.id.rlVibrate, R.id.rlSound, R.id.rlPopup};
        int[] boxes = {R.id.cbCaptilize, R.id.cbDoubleSpace, R.id.cbVibrate, R.id.cbSound, R.id.cbPopup};
        SettingsActivity settings = start(SettingsActivity.class);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(keys[i], defaults[i], ((CheckBox) settings.findViewById(boxes[i])).isChecked());
            // The whole row is clicked, not the box, so the row's handler must flip the box.
            settings.findViewById(rows[i]).performClick();
            assertEquals(keys[i], !defaults[i], ((CheckBox) settings.findViewById(boxes[i])).isChecked());
            // The default is passed as the fallback, so this only passes if the flipped value was
            // actually written.
            assertEquals(keys[i], !defaults[i], keyboardPrefs().getBoolean(keys[i], defaults[i]));
        }
        // A new screen must show the flipped values, read back from storage.
        settings = start(SettingsActivity.class);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(keys[i], !defaults[i], ((CheckBox) settings.findViewById(boxes[i])).isChecked());
        }
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap at (x, y) in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void pickedColourIsSavedAfterTheInterstitialAndCancelSavesNothing() {
        CustomzeThemeActivity customize = start(CustomzeThemeActivity.class);
        assertEquals(Color.WHITE, customize.selectedColor);
        View picker = customize.findViewById(R.id.color_picker_view);
        // One tap on the right at mid height and one near the bottom middle must give two
        // different colours, neither white.
        touch(picker, picker.getWidth() * 0.9f, picker.getHeight() / 2f);
        int first = customize.selectedColor;
        touch(picker, picker.getWidth() / 2f, picker.getHeight() * 0.9f);
        assertNotEquals(first, customize.selectedColor);
        assertNotEquals(Color.WHITE, customize.selectedColor);

        // Cancel finishes the screen without writing keyboard_color.
        customize.findViewById(R.id.btnCancel).performClick();
        assertTrue(customize.isFinishing());
        assertFalse(keyboardPrefs().contains("keyboard_color"));

        customize = start(CustomzeThemeActivity.class);
        InterstitialManager.getInstance(customize).loadAd();
        idle();
        // The colour is set directly so that a known value is saved.
        customize.selectedColor = Color.BLUE;
        customize.findViewById(R.id.btnSave).performClick();
        // With the ad loaded, Save does not finish at once; the colour is stored and the screen
        // finishes only after the looper runs.
        assertFalse(customize.isFinishing());
        idle();
        assertTrue(customize.isFinishing());
        assertEquals(Color.BLUE, keyboardPrefs().getInt("keyboard_color", 0));
    }
}

/*
 * Builds the keyboard view in onCreateInputView and walks its tree, joining each tagged key to a
 * listener. On each onStartInputView it reloads the settings and colours and returns to the
 * letters layout. Listeners call back into the public on… methods, which write through the current
 * InputConnection. Shift lives in shiftEnabled and capsLockEnabled. updateAutoCapitalisation
 * recomputes shift from the text before the cursor after edits, and updateShiftState repaints the
 * letter keys. showLayout keeps one of the four layouts visible, and the emoji page area is
 * rebuilt on each page change.
 */
package com.ralbevio.softedge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.ralbevio.softedge.ui.activities.MyKeyboardView;
import com.ralbevio.softedge.ui.activities.SettingsActivity;
import com.ralbevio.softedge.ui.adapter.MyEmojiPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.keyboard.ui.ActionClickListener;
import app.keyboard.ui.DoubleClickListener;
import app.keyboard.ui.ImeTouchListener;
import app.keyboard.ui.KeyClickListener;
import app.keyboard.ui.KeyTouchListener;

import emoji.Emoji;

import models.EmojiCategory;

import prefs.PrefsManager;

/**
 * The keyboard: letter, number, symbol and emoji layouts in one MyKeyboardView. Each key's tag in
 * res/layout/keyboard.xml says which listener it is joined to. Settings, theme and custom colour
 * are read each time the input view starts.
 */
public class KeyboardIME extends InputMethodService implements EmojiProvider {

    /** The ActionClickListener index of each function key's tag. */
    private static final Map<String, Integer> ACTIONS = Map.of("backspace", 14, "settings", 15, "space", 16,
            "num", 17, "letters", 18, "symbols", 20, "emoji", 21, "action", 22, "emoji_animals", 25);
    /**
     * Theme codes as stored in preferences. A code's index selects its row in THEME_COLORS, so
     * both must keep the same order and length.
     */
    private static final List<String> THEMES = Arrays.asList("light", "da", "be", "gn", "or", "pi", "gv", "ru");
    /** Background, key and key text colour of each theme, in the order of THEMES. */
    private static final int[][] THEME_COLORS = {
            {0xFFD1D3D9, 0xFFFFFFFF, 0xFF000000},
            {0xFF1C1C1E, 0xFF3A3A3C, 0xFFFFFFFF},
            {0xFF0D47A1, 0xFF1976D2, 0xFFFFFFFF},
            {0xFF1B5E20, 0xFF388E3C, 0xFFFFFFFF},
            {0xFFE65100, 0xFFFFB74D, 0xFF000000},
            {0xFF880E4F, 0xFFEC407A, 0xFFFFFFFF},
            {0xFF4A148C, 0xFF7B1FA2, 0xFFFFFFFF},
            {0xFFB71C1C, 0xFFE53935, 0xFFFFFFFF}};

    /**
     * onKeyPressed clears only shiftEnabled after a letter; capsLockEnabled stays until changed
     * elsewhere or reset in onStartInputView.
     */
    public boolean capsLockEnabled;
    public boolean shiftEnabled;
    /**
     * These five flags are reloaded from the keyboard preferences file on every onStartInputView.
     */
    public boolean autoCapitalisation;
    public boolean doubleSpaceFullStop;
    public boolean vibrateOnKeyPress;
    public boolean soundOnKeyPress;
    public boolean popupOnKeyPress;

    public MyKeyboardView keyboardView;
    public View lettersLayout;
    public View numbersLayout;
    public View symbolsLayout;
    public View emojisLayout;
    public ViewGroup emojiPages;
    public TextView keyPopup;
    public TextView shiftKey;
    /**
     * Every tagged key, used to paint the theme colours; rebuilt with the view.
     */
    public final List<TextView> keys = new ArrayList<>();
    /**
     * Keys tagged letter, whose text updateShiftState re-cases.
     */
    public final List<TextView> letterKeys = new ArrayList<>();
    public MyEmojiPagerAdapter emojiAdapter;

    /**
     * Main-looper handler that times the backspace repeat.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Deletes once and again every 50 ms while backspace is held. */
    private final Runnable repeatBackspace = new Runnable() {
        @Override
        public void run() {
            onBackSpaceClicked(null);
            // Reposts itself, so it keeps running until removeCallbacks stops it on release.
            handler.postDelayed(this, 50);
        }
    };

    @Override
    public View onCreateInputView() {
        keyboardView = (MyKeyboardView) getLayoutInflater().inflate(R.layout.keyboard, null);
        lettersLayout = keyboardView.findViewById(R.id.letters);
        numbersLayout = keyboardView.findViewById(R.id.numbers);
        symbolsLayout = keyboardView.findViewById(R.id.symbols);
        emojisLayout = keyboardView.findViewById(R.id.emojis);
        emojiPages = keyboardView.findViewById(R.id.emoji_pages);
        keyPopup = keyboardView.findViewById(R.id.key_popup);
        // Cleared first because a new input view brings new key objects, and the old ones would
        // otherwise still be recoloured and re-cased.
        keys.clear();
        letterKeys.clear();
        joinKeys(keyboardView);

        ArrayList<EmojiCategory> categories = new ArrayList<>();
        // Six categories, types 0 to 5. Their order fixes the page numbers used by the emoji tabs
        // and by showEmojiPage.
        for (int type = 0; type <= 5; type++) {
            categories.add(new EmojiCategory(type));
        }
        emojiAdapter = new MyEmojiPagerAdapter(this, categories);
        // Taps on emoji pages come back to onEmojiClicked.
        emojiAdapter.emojiProvider = this;
        return keyboardView;
    }

    /**
     * Depth-first walk: groups recurse into their children, and only leaves whose tag is a String
     * become keys.
     */
    private void joinKeys(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                joinKeys(((ViewGroup) view).getChildAt(i));
            }
            return;
        }
        if (!(view.getTag() instanceof String)) {
            return;
        }
        // Every String-tagged leaf must be a TextView, or this cast throws.
        TextView key = (TextView) view;
        String tag = (String) view.getTag();
        keys.add(key);
        switch (tag) {
            case "letter":
                letterKeys.add(key);
                key.setOnClickListener(new KeyClickListener(this, 0));
                key.setOnTouchListener(new KeyTouchListener(this, 0));
                return;
            case "char":
                key.setOnClickListener(new KeyClickListener(this, 5));
                key.setOnTouchListener(new KeyTouchListener(this, 5));
                return;
            case "shift":
                // Remembered for updateShiftState, which relies on the layout having one
                // shift-tagged key.
                shiftKey = key;
                key.setOnClickListener(new DoubleClickListener(this));
                return;
            case "emoji_tab":
                // The tabs follow the letters key in their row, in the order of the categories.
                int page = ((ViewGroup) key.getParent()).indexOfChild(key) - 1;
                key.setOnClickListener(v -> showEmojiPage(page));
                return;
            case "backspace":
                key.setOnTouchListener(new ImeTouchListener(this, 7));
                // break, not return, so backspace gets both its touch listener and the
                // ActionClickListener below, with index 14.
                break;
            default:
        }
        // The remaining tags map through ACTIONS; for example, "space" gets index 16.
        key.setOnClickListener(new ActionClickListener(this, ACTIONS.get(tag)));
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Read here, not in onCreateInputView, so changes made in the settings screen apply the
        // next time a field starts input.
        SharedPreferences settings = getSharedPreferences(PrefsManager.KEYBOARD_PREFS, MODE_PRIVATE);
        autoCapitalisation = settings.getBoolean("auto_capitalisation", true);
        doubleSpaceFullStop = settings.getBoolean("double_space_full_stop", true);
        vibrateOnKeyPress = settings.getBoolean("vibrate_on_key_press", false);
        soundOnKeyPress = settings.getBoolean("sound_on_key_press", true);
        popupOnKeyPress = settings.getBoolean("popup_on_key_press", true);

        // An unknown or missing theme name gives index -1, which is raised to 0 so the first row
        // is used; "gn" gives 3.
        int theme = Math.max(0, THEMES.indexOf(PrefsManager.getThemeName(this)));
        // A saved custom colour replaces only the background; the keys keep the theme's colours.
        keyboardView.setBackgroundColor(settings.getInt(PrefsManager.KEY_COLOR, THEME_COLORS[theme][0]));
        for (TextView key : keys) {
            key.setBackgroundColor(THEME_COLORS[theme][1]);
            key.setTextColor(THEME_COLORS[theme][2]);
        }
        // Caps lock does not carry over between fields. Each start returns to letters, with shift
        // set from the text already there.
        capsLockEnabled = false;
        onQWERTKeyboardClicked(null);
        updateAutoCapitalisation();
    }

    /** Shows the letter keys in upper case while shift or caps lock is on, else in lower case. */
    public void updateShiftState() {
        boolean upper = shiftEnabled || capsLockEnabled;
        for (TextView key : letterKeys) {
            String letter = key.getText().toString();
            key.setText(upper ? letter.toUpperCase(Locale.ROOT) : letter.toLowerCase(Locale.ROOT));
        }
        // The glyph shows caps lock, and the dimmed alpha shows that neither shift nor caps lock
        // is on.
        shiftKey.setText(capsLockEnabled ? "⇪" : "⇧");
        shiftKey.setAlpha(upper ? 1f : 0.5f);
    }

    /** Unless caps lock is on, shift is on at the start of the field and after ". ", else off. */
    private void updateAutoCapitalisation() {
        InputConnection ic = getCurrentInputConnection();
        // With caps lock on, or with no connection, shiftEnabled is left as it is and only the
        // keys are repainted.
        if (!capsLockEnabled && ic != null) {
            CharSequence before = ic.getTextBeforeCursor(2, 0);
            // Example: text "Hi. " gives ". " and turns shift on, "Hi" turns it off, and null or
            // empty text at the start of the field turns it on.
            shiftEnabled = autoCapitalisation && (TextUtils.isEmpty(before) || TextUtils.equals(before, ". "));
        }
        updateShiftState();
    }

    /** Types the key's letter in the current case; a plain shift then turns off. */
    public void onKeyPressed(TextView key) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        String letter = key.getText().toString();
        // Locale.ROOT keeps the case change independent of the device locale, so Turkish rules do
        // not turn i into a dotted capital.
        ic.commitText(shiftEnabled || capsLockEnabled ? letter.toUpperCase(Locale.ROOT) : letter.toLowerCase(Locale.ROOT), 1);
        // Only a one-shot shift is consumed; caps lock keeps later letters upper case.
        if (shiftEnabled && !capsLockEnabled) {
            shiftEnabled = false;
            updateShiftState();
        }
    }

    /** Types the text the key carries: its text, or its content description. */
    public void onNumKeypadPressed(View key) {
        InputConnection ic = getCurrentInputConnection();
        // Keys that are not TextViews supply their text through the content description.
        CharSequence text = key instanceof TextView ? ((TextView) key).getText() : key.getContentDescription();
        if (ic != null && text != null) {
            ic.commitText(text, 1);
        }
    }

    /** Deletes the selection, else the character before the cursor. */
    public void onBackSpaceClicked(View view) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // A null or empty selection means nothing is selected, so one code point is deleted and a
        // surrogate-pair emoji goes in one press. Otherwise, committing empty text replaces the
        // selection.
        if (TextUtils.isEmpty(ic.getSelectedText(0))) {
            ic.deleteSurroundingTextInCodePoints(1, 0);
        } else {
            ic.commitText("", 1);
        }
        // Deleting may uncover ". " or the field start, so shift is recomputed.
        updateAutoCapitalisation();
    }

    /** Holding backspace keeps deleting, after 400 ms, until it is released; the tap itself clicks. */
    public boolean onBackspaceTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The first repeat comes after 400 ms and the next every 50 ms; held for 520 ms, the
            // key deletes at 400, 450 and 500 ms.
            handler.postDelayed(repeatBackspace, 400);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(repeatBackspace);
        }
        // false leaves the event unconsumed, so the key's click handling still runs.
        return false;
    }

    public void onSettingsClicked(View view) {
        // NEW_TASK is required because a service, not an activity, starts the activity.
        startActivity(new Intent(this, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Types a space; with double_space_full_stop, a space right after a word's space makes ". ". */
    public void onSpaceClicked(View view) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        CharSequence before = ic.getTextBeforeCursor(2, 0);
        // Example: after "word ", a space sees "d ", drops that space and types ". ", giving
        // "word. ". A third space sees ". " and types a plain space, since '.' is not a letter or
        // digit.
        if (doubleSpaceFullStop && before != null && before.length() == 2 && before.charAt(1) == ' '
                && Character.isLetterOrDigit(before.charAt(0))) {
            ic.deleteSurroundingText(1, 0);
            ic.commitText(". ", 1);
        } else {
            ic.commitText(" ", 1);
        }
        // After ". " this turns shift on for the next sentence.
        updateAutoCapitalisation();
    }

    public void onNumClicked(View view) {
        showLayout(numbersLayout);
    }

    public void onQWERTKeyboardClicked(View view) {
        showLayout(lettersLayout);
    }

    public void onSymbolKeyboardClicked(View view) {
        showLayout(symbolsLayout);
    }

    /** Opens the emoji keyboard on its smileys page. */
    public void onEmojiKeyboardClicked(View view) {
        showLayout(emojisLayout);
        showEmojiPage(1);
    }

    public void onEmojiAnimalsClicked(View view) {
        showLayout(emojisLayout);
        showEmojiPage(2);
    }

    /** Performs the field's editor action, else sends Enter. */
    public void onActionClicked(View view) {
        InputConnection ic = getCurrentInputConnection();
        EditorInfo info = getCurrentInputEditorInfo();
        if (ic == null) {
            return;
        }
        // IME_MASK_ACTION isolates the action bits. A null info yields NONE, so the condition
        // below never reads info.
        int action = info == null ? EditorInfo.IME_ACTION_NONE : info.imeOptions & EditorInfo.IME_MASK_ACTION;
        if (action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED
                && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
            ic.performEditorAction(action);
        } else {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER);
        }
    }

    /** On a key press: its popup, click sound and vibration as set; the popup hides on release. */
    public boolean onTouch(TextView key, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            if (popupOnKeyPress) {
                Rect bounds = new Rect();
                key.getDrawingRect(bounds);
                // Converts the key's bounds into keyboardView coordinates, where the popup is
                // placed.
                keyboardView.offsetDescendantRectToMyCoords(key, bounds);
                keyPopup.setText(key.getText());
                // Centres the popup over the key and raises it by its own height, clamped at 0 for
                // the top row. The popup's layout width and height are taken as pixel sizes.
                keyPopup.setTranslationX(bounds.centerX() - keyPopup.getLayoutParams().width / 2f);
                keyPopup.setTranslationY(Math.max(0, bounds.top - keyPopup.getLayoutParams().height));
                keyPopup.setVisibility(View.VISIBLE);
            }
            if (soundOnKeyPress) {
                ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, -1f);
            }
            if (vibrateOnKeyPress) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            keyPopup.setVisibility(View.GONE);
        }
        // Returning false leaves the event to the key's other handlers, so clicks still happen.
        return false;
    }

    @Override
    public void onEmojiClicked(Emoji emoji) {
        InputConnection ic = getCurrentInputConnection();
        if (ic != null) {
            ic.commitText(emoji.unicode, 1);
        }
    }

    private void showLayout(View layout) {
        for (View each : new View[] {lettersLayout, numbersLayout, symbolsLayout, emojisLayout}) {
            // Exactly one of the four layouts is visible after each call.
            each.setVisibility(each == layout ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the emoji page of the category, built afresh so that recents are current. */
    public void showEmojiPage(int category) {
        // Only one page is attached at a time: the container is emptied before the adapter builds
        // the chosen page, so the old page's views are not left behind.
        emojiPages.removeAllViews();
        emojiAdapter.instantiateItem(emojiPages, category);
    }
}

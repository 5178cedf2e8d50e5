/*
 * Stores the recent emojis as one space-separated string under KEY_RECENTS and rebuilds them as
 * new Emoji objects on every read. addRecent reads the whole list, moves the emoji to the front
 * and writes the whole list back, so this code never stores a second copy of an emoji.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import emoji.Emoji;

import prefs.PrefsManager;

/**
 * Keeps the recently used emojis, newest first, in the keyboard's preferences.
 */
public final class EmojiManager {
    public static Context appContext;
    public static EmojiManager instance;
    public static final String KEY_RECENTS = "recent_emojis";
    public final SharedPreferences preferences;

    public EmojiManager(Context context) {
        this.preferences = context.getSharedPreferences(PrefsManager.KEYBOARD_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The shared instance's recents, newest first; empty while there is no instance.
     */
    public static ArrayList getRecents() {
        return instance == null ? new ArrayList<Emoji>() : instance.recents();
    }

    private ArrayList<Emoji> recents() {
        ArrayList<Emoji> recents = new ArrayList<>();
        // Splitting the empty default gives no entries, and empty pieces from doubled spaces are
        // skipped, so no Emoji is ever built with empty text.
        for (String unicode : TextUtils.split(preferences.getString(KEY_RECENTS, ""), " ")) {
            if (!unicode.isEmpty()) {
                recents.add(new Emoji(unicode));
            }
        }
        return recents;
    }

    /**
     * Puts the emoji first in recents, once.
     */
    public void addRecent(Emoji emoji) {
        ArrayList<Emoji> recents = recents();
        // Removal goes by Emoji.equals, so an emoji already at, say, position 3 is taken out
        // before it is inserted at 0.
        recents.remove(emoji);
        recents.add(0, emoji);
        ArrayList<String> saved = new ArrayList<>();
        for (Emoji recent : recents) {
            saved.add(recent.unicode);
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new string for the next recents() call.
        preferences.edit().putString(KEY_RECENTS, TextUtils.join(" ", saved)).apply();
    }
}

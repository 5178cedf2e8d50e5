/*
 * Receives each emoji tapped on an emoji page; KeyboardIME types it.
 */
package com.ralbevio.softedge;

import emoji.Emoji;

/**
 * Takes the emoji the user taps.
 */
public interface EmojiProvider {
    void onEmojiClicked(Emoji emoji);
}

/*
 * Handles taps in an emoji grid. The grid's item is cast to Emoji, recorded in the adapter's
 * repository, then passed to the emojiProvider that KeyboardIME sets.
 */
package com.ralbevio.softedge.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import emoji.Emoji;

/**
 * The item-click listener of an emoji page's grid: the tapped emoji goes first in recents and on
 * to the adapter's emojiProvider. The kind is the page's listener slot (2).
 */
public final class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    public final MyEmojiPagerAdapter adapter;
    public final int kind;

    public EmojiItemClickListener(MyEmojiPagerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Emoji emoji = (Emoji) parent.getItemAtPosition(position);
        // Recorded first, so the emoji is kept in recents even when no provider is set.
        adapter.emojiRepository.addRecent(emoji);
        if (adapter.emojiProvider != null) {
            adapter.emojiProvider.onEmojiClicked(emoji);
        }
    }
}

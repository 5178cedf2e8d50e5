/*
 * Supplies one ViewPager page for each EmojiCategory, each page showing a title and a grid of
 * emojis. The constructor makes sure the shared EmojiManager exists. For each position,
 * instantiateItem inflates a page, binds the views through ButterKnife, and picks the emoji array
 * by category type: recents come from EmojiManager, and the other categories come from fixed emoji
 * tables. The array then goes into an EmojiGridAdapter, and the page is added to the container.
 */
package com.ralbevio.softedge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevio.softedge.R;
import com.ralbevio.softedge.EmojiProvider;

import pager.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import emoji.AnimalEmojis;
import emoji.Emoji;
import emoji.FoodEmojis;
import emoji.SmileyEmojis;
import emoji.SymbolEmojis;
import emoji.TravelEmojis;

import models.EmojiCategory;

import data.EmojiManager;

import grid.EmojiGridAdapter;

public class MyEmojiPagerAdapter extends BasePagerAdapter {

    public final Context context;
    /**
     * Category list in page order; its size is the page count. Elements are cast to EmojiCategory
     * when a page is built.
     */
    public final List categories;
    public EmojiProvider emojiProvider;
    public final EmojiManager emojiRepository;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The first context's application context becomes EmojiManager.appContext and builds the
     * shared instance. Later adapters reuse both, so no service or activity is kept.
     */
    public MyEmojiPagerAdapter(Context context, ArrayList emojiCategories) {
        this.context = context;
        this.categories = emojiCategories;
        if (EmojiManager.appContext == null) {
            EmojiManager.appContext = context.getApplicationContext();
        }
        if (EmojiManager.instance == null) {
            EmojiManager.instance = new EmojiManager(EmojiManager.appContext);
        }
        this.emojiRepository = EmojiManager.instance;
    }

    @Override
    public final int getCount() {
        return categories.size();
    }

    @Override
    public final ViewGroup instantiateItem(ViewGroup viewGroup, int i) {

        ViewGroup itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_emoji_layout, viewGroup, false);
        // Rebinds the adapter's shared gridView and tvTitle fields to this page's views. After
        // each call, those fields point at the most recently inflated page, not the one currently
        // shown.
        ButterKnife.bind(this, itemView);

        EmojiCategory emojiCategory = (EmojiCategory) categories.get(i);
        // Type 0 to 5 maps to a fixed title; any other type shows "N/A".
        tvTitle.setText(emojiCategory.type == 0 ? "RECENTS" : emojiCategory.type == 1 ? "SMILEYS AND PEOPLE" : emojiCategory.type == 2 ? "ANIMALS AND NATURE" : emojiCategory.type == 3 ? "FOOD AND OBJECTS" : emojiCategory.type == 4 ? "TRAVEL AND PLACES" : emojiCategory.type == 5 ? "SYMBOLS" : "N/A");

        Emoji[] emojiArr = null;
        switch (emojiCategory.type) {
            case 0:
                // The recents list is copied into an array for the grid adapter. A null or empty
                // list gives a zero-length array, so the page still gets an adapter with no items.
                ArrayList recents = EmojiManager.getRecents();
                if (recents != null && !recents.isEmpty()) {
                    Emoji[] recentEmojis = new Emoji[recents.size()];
                    for (int index = 0; index < recents.size(); index++) {
                        recentEmojis[index] = (Emoji) recents.get(index);
                    }
                    emojiArr = recentEmojis;
                    break;
                } else {
                    emojiArr = new Emoji[0];
                    break;
                }
            case 1:
                emojiArr = SmileyEmojis.EMOJIS;
                break;
            case 2:
                emojiArr = AnimalEmojis.EMOJIS;
                break;
            case 3:
                emojiArr = FoodEmojis.EMOJIS;
                break;
            case 4:
                emojiArr = TravelEmojis.EMOJIS;
                break;
            case 5:
                emojiArr = SymbolEmojis.EMOJIS;
                break;
        }
        // The array stays null only for a type outside 0 to 5. That page then has no grid adapter,
        // but it still gets the click listener and is added.
        if (emojiArr != null) {
            gridView.setAdapter(new EmojiGridAdapter(context, emojiArr));
        }
        gridView.setOnItemClickListener(new EmojiItemClickListener(this, 2));
        // The view is inflated with attachToRoot false and added here by hand. It is also returned
        // so the pager can use it as the page's key.
        viewGroup.addView(itemView);
        return itemView;
    }
}

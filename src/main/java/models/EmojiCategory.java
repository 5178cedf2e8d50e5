/*
 * Holds only a page's type number; the meaning of each value is given in the class comment.
 */
package models;

/**
 * One page of the emoji keyboard: 0 recents, 1 smileys and people, 2 animals and nature, 3 food
 * and objects, 4 travel and places, 5 symbols.
 */
public final class EmojiCategory {
    public final int type;

    public EmojiCategory(int type) {
        this.type = type;
    }
}

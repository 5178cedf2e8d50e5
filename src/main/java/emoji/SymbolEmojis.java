/*
 * Lists the sixteen emojis of the symbols page in the order they are shown, each built from its
 * literal text, in one shared static array.
 */
package emoji;

/**
 * The Symbols page's emojis.
 */
public final class SymbolEmojis {
    public static final Emoji[] EMOJIS = {
            new Emoji("❤"),
            new Emoji("💔"),
            new Emoji("⭐"),
            new Emoji("✨"),
            new Emoji("✔"),
            new Emoji("❌"),
            new Emoji("❓"),
            new Emoji("❗"),
            new Emoji("➕"),
            new Emoji("➖"),
            new Emoji("♻"),
            new Emoji("⚠"),
            new Emoji("☮"),
            new Emoji("☯"),
            new Emoji("💯"),
            new Emoji("🔔"),
    };
}

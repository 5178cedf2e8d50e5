/*
 * Lists the sixteen emojis of the food and objects page in the order they are shown, each built
 * from its literal text, in one shared static array.
 */
package emoji;

/**
 * The Food and objects page's emojis.
 */
public final class FoodEmojis {
    public static final Emoji[] EMOJIS = {
            new Emoji("🍎"),
            new Emoji("🍌"),
            new Emoji("🍇"),
            new Emoji("🍓"),
            new Emoji("🍕"),
            new Emoji("🍔"),
            new Emoji("🍟"),
            new Emoji("🌭"),
            new Emoji("🍩"),
            new Emoji("🍪"),
            new Emoji("🎂"),
            new Emoji("☕"),
            new Emoji("📱"),
            new Emoji("💡"),
            new Emoji("🎁"),
            new Emoji("📚"),
    };
}

/*
 * Lists the sixteen emojis of the smileys and people page in the order they are shown, each built
 * from its literal text, in one shared static array.
 */
package emoji;

/**
 * The Smileys and people page's emojis.
 */
public final class SmileyEmojis {
    public static final Emoji[] EMOJIS = {
            new Emoji("😀"),
            new Emoji("😃"),
            new Emoji("😄"),
            new Emoji("😁"),
            new Emoji("😆"),
            new Emoji("😅"),
            new Emoji("😂"),
            new Emoji("🙂"),
            new Emoji("😉"),
            new Emoji("😊"),
            new Emoji("😍"),
            new Emoji("😘"),
            new Emoji("😎"),
            new Emoji("🤔"),
            new Emoji("😢"),
            new Emoji("😡"),
    };
}

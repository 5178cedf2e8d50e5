/*
 * Lists the sixteen emojis of the travel and places page in the order they are shown, each built
 * from its literal text, in one shared static array.
 */
package emoji;

/**
 * The Travel and places page's emojis.
 */
public final class TravelEmojis {
    public static final Emoji[] EMOJIS = {
            new Emoji("🚗"),
            new Emoji("🚕"),
            new Emoji("🚌"),
            new Emoji("🚲"),
            new Emoji("✈"),
            new Emoji("🚀"),
            new Emoji("🚢"),
            new Emoji("🏠"),
            new Emoji("🏰"),
            new Emoji("🗽"),
            new Emoji("🗼"),
            new Emoji("🏖"),
            new Emoji("⛰"),
            new Emoji("🌋"),
            new Emoji("🌍"),
            new Emoji("🗺"),
    };
}

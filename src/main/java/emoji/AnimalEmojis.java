/*
 * Lists the sixteen emojis of the animals and nature page in the order they are shown, each built
 * from its literal text, in one shared static array.
 */
package emoji;

/**
 * The Animals and nature page's emojis.
 */
public final class AnimalEmojis {
    public static final Emoji[] EMOJIS = {
            new Emoji("🐶"),
            new Emoji("🐱"),
            new Emoji("🐭"),
            new Emoji("🐰"),
            new Emoji("🦊"),
            new Emoji("🐻"),
            new Emoji("🐼"),
            new Emoji("🐨"),
            new Emoji("🐯"),
            new Emoji("🦁"),
            new Emoji("🐮"),
            new Emoji("🐷"),
            new Emoji("🐸"),
            new Emoji("🐵"),
            new Emoji("🌸"),
            new Emoji("🌳"),
    };
}

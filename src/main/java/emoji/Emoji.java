/*
 * hashCode uses the same text that equals compares, so copies built separately from one literal
 * find each other in lists, hash sets and maps.
 */
package emoji;

/**
 * One emoji, the text it types; equal emojis have equal text.
 */
public final class Emoji {
    public final String unicode;

    public Emoji(String unicode) {
        this.unicode = unicode;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Emoji && unicode.equals(((Emoji) obj).unicode);
    }

    @Override
    public int hashCode() {
        return unicode.hashCode();
    }
}

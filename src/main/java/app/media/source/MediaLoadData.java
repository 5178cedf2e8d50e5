package app.media.source;

/**
 * Describes the data being loaded; dispatchers hand it through to their listeners as it is.
 */
public final class MediaLoadData
{
}

package app.media.source;

/**
 * Describes one load; dispatchers hand it through to their listeners as it is.
 */
public final class LoadEventInfo
{
}

package app.media.source;

/**
 * Identifies the media period that load events belong to; dispatchers hand it through to their
 * listeners as it is.
 */
public final class MediaPeriodId
{
}

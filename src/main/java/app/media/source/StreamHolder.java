/*
 * Pairs a callback with a released flag and an update counter. update is a no-op once released is
 * set, so the counter freezes at release.
 */
package app.media.source;

/**
 * Holds a stream for its callback. PlaybackTask 0 updates it; any other task asks the callback to
 * continue, unless the holder has been released.
 */
public final class StreamHolder
{
	
	public final StreamCallback	callback;
	
	public boolean							released;
	
	/** How many updates the holder has taken; a released holder takes none. */
	public int									updateCount;
	
	public StreamHolder(StreamCallback callback)
	{
		this.callback = callback;
	}
	
	public void update()
	{
		if (!released)
		{
			updateCount++;
		}
	}
	
}

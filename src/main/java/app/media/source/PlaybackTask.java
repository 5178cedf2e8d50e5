/*
 * Runs one action on a StreamHolder as a Runnable: either an update or a continue request.
 */
package app.media.source;

public final class PlaybackTask implements Runnable
{
	
	public final StreamHolder	holder;
	
	public final int							action;  // 0 updates the holder, anything else notifies its callback
	
	public PlaybackTask(StreamHolder holder, int action)
	{
		this.action = action;
		this.holder = holder;
	}
	
	@Override
	public void run()
	{
		switch (action)
		{
			case 0:
				holder.update();
				break;
				
			default:
				// A released holder gets no continue request, so a task queued before release does
				// nothing.
				if (!holder.released)
				{
					holder.callback.onContinueRequested(holder);
				}
				break;
		}
	}
	
}

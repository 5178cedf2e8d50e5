/*
 * Carries one load error to one listener as a Runnable, so EventDispatcher can pair it with that
 * listener's Handler and the callback runs with the captured arguments.
 */
package app.media.source;

import java.io.IOException;

public final class ErrorEventTask implements Runnable
{
	
	public final EventDispatcher	dispatcher;
	
	public final EventListener			listener;
	
	public final LoadEventInfo			loadEventInfo;
	
	public final MediaLoadData				mediaLoadData;
	
	public final IOException					error;
	
	public final boolean							wasCancelled;
	
	public ErrorEventTask(EventDispatcher dispatcher, EventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCancelled)
	{
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.loadEventInfo = loadEventInfo;
		this.mediaLoadData = mediaLoadData;
		this.error = error;
		this.wasCancelled = wasCancelled;
	}
	
	@Override
	public void run()
	{
		// The window index and period id are read from the dispatcher at run time; both are final
		// there, so they match dispatch time.
		listener.onLoadError(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCancelled);
	}
	
}

/*
 * Carries a load-started, load-completed or load-canceled event to one listener as a Runnable. The
 * kind is picked by eventType, and the window and period are read from the dispatcher when the
 * task runs.
 */
package app.media.source;

public final class EventDispatchTask implements Runnable
{
	
	public final EventDispatcher	dispatcher;
	
	public final EventListener			listener;
	
	public final LoadEventInfo			loadEventInfo;
	
	public final MediaLoadData				mediaLoadData;
	
	public final int									eventType;  // 0 = started, 1 = completed, 2 = cancelled
	
	public EventDispatchTask(EventDispatcher dispatcher, EventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int eventType)
	{
		this.eventType = eventType;
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.loadEventInfo = loadEventInfo;
		this.mediaLoadData = mediaLoadData;
	}
	
	@Override
	public void run()
	{
		// Only 0 and 1 have their own cases; any other value, not just 2, calls onLoadCanceled, so
		// a new event kind needs its own case here.
		switch (eventType)
		{
			case 0:
				listener.onLoadStarted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
				break;
			
			case 1:
				listener.onLoadCompleted(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
				break;
			
			default:
				listener.onLoadCanceled(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadEventInfo, mediaLoadData);
				break;
		}
	}
	
}

/*
 * Packages one downstream-format callback as a Runnable so it can run later. Only mediaLoadData is
 * fixed at construction; the rest comes from the dispatcher inside run.
 */
package app.media.source;

/**
 * Delivers one downstream format change to one listener; window index and period id are read
 * from the dispatcher when the task runs. The kind is the dispatch that made it (4).
 */
public final class FormatChangedTask implements Runnable
{
	
	public final EventDispatcher	dispatcher;
	
	public final EventListener		listener;
	
	public final MediaLoadData		mediaLoadData;
	
	/**
	 * Not read by run; every kind reports the same callback.
	 */
	public final int							kind;
	
	public FormatChangedTask(EventDispatcher dispatcher, EventListener listener, MediaLoadData mediaLoadData, int kind)
	{
		this.dispatcher = dispatcher;
		this.listener = listener;
		this.mediaLoadData = mediaLoadData;
		this.kind = kind;
	}
	
	@Override
	public void run()
	{
		listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData);
	}
	
}

/*
 * Fans media load events out to registered listeners. Each dispatch method walks the listener list
 * and, for every holder, builds a task that captures this dispatcher and the event data. It then
 * passes that task, with the holder's Handler, to util.HandlerUtils.postOrRun. The tasks read
 * windowIndex and mediaPeriodId back from this object when they run, so every event from one
 * dispatcher carries the same window and period.
 */
package app.media.source;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher
{
	
	public final int									windowIndex;
	public final MediaPeriodId				mediaPeriodId;
	/**
	 * Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during a
	 * dispatch do not affect that loop and cause no ConcurrentModificationException.
	 */
	public final CopyOnWriteArrayList<ListenerHolder>	listeners;
	public final long								timeOffsetUs;
	
	public EventDispatcher()
	{
		// Starts with an empty list, window 0 and a null period id, so dispatches do nothing until
		// holders are added.
		this(new CopyOnWriteArrayList<>(), 0, null);
	}
	
	public EventDispatcher(CopyOnWriteArrayList<ListenerHolder> listenerList, int windowIndex, MediaPeriodId mediaPeriodId)
	{
		// The list is stored as given, so the caller and this dispatcher share it and later
		// changes to it reach future dispatches.
		listeners = listenerList;
		this.windowIndex = windowIndex;
		this.mediaPeriodId = mediaPeriodId;
		timeOffsetUs = 0;
	}
	
	public long adjustMediaTimeUs(long mediaTimeUs)
	{
		long windowTimeUs = timing.TimeUnits.usToMs(mediaTimeUs);
		// The unset time passes through with no offset added; any other time gets
		// timeOffsetUs added, which both constructors set to 0.
		return windowTimeUs == timing.TimeUnits.TIME_UNSET ? timing.TimeUnits.TIME_UNSET : (timeOffsetUs + windowTimeUs);
	}
	
	public void dispatchDownstreamFormatChangedTo(MediaLoadData mediaLoadData)
	{
		for (ListenerHolder listenerHolder : listeners)
		{
			final EventListener listener = listenerHolder.listener;
			util.HandlerUtils.postOrRun(listenerHolder.handler,
				new FormatChangedTask(this, listener, mediaLoadData, 4)
			);
		}
	}
	
	public void dispatchLoadCanceled(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData)
	{
		for (ListenerHolder listenerHolder : listeners)
		{
			final EventListener listener = listenerHolder.listener;
			util.HandlerUtils.postOrRun(listenerHolder.handler,
				new EventDispatchTask(this, listener, loadEventInfo, mediaLoadData, 2)
			);
		}
	}
	
	public void dispatchLoadCompleted(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData)
	{
		for (ListenerHolder listenerHolder : listeners)
		{
			final EventListener listener = listenerHolder.listener;
			util.HandlerUtils.postOrRun(listenerHolder.handler,
				new EventDispatchTask(this, listener, loadEventInfo, mediaLoadData, 1)
			);
		}
	}
	
	public void dispatchLoadError(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException error, final boolean wasCancelled)
	{
		for (ListenerHolder listenerHolder : listeners)
		{
			final EventListener listener = listenerHolder.listener;
			util.HandlerUtils.postOrRun(listenerHolder.handler,
				new ErrorEventTask(this, listener, loadEventInfo, mediaLoadData, error, wasCancelled)
			);
		}
	}
	
	public void dispatchLoadStarted(final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData)
	{
		for (ListenerHolder listenerHolder : listeners)
		{
			final EventListener listener = listenerHolder.listener;
			util.HandlerUtils.postOrRun(listenerHolder.handler,
				new EventDispatchTask(this, listener, loadEventInfo, mediaLoadData, 0)
			);
		}
	}

}

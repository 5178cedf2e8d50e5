/*
 * Pairs a listener with the Handler that EventDispatcher uses to deliver its events.
 */
package app.media.source;

import android.os.Handler;

public final class ListenerHolder
{
	
	public final EventListener	listener;
	
	public final Handler				handler;
	
	public ListenerHolder(Handler handler, EventListener listener)
	{
		this.handler = handler;
		this.listener = listener;
	}
	
}

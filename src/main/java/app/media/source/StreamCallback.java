/*
 * Lets a StreamHolder's owner hear requests to continue loading.
 */
package app.media.source;

/** Hears that a stream holder asks to continue loading. */
public interface StreamCallback
{
	
	void onContinueRequested(StreamHolder holder);
	
}

/*
 * Passes touch events from keyboard views to KeyboardIME.onTouch and returns its answer to
 * Android, where true means the event was consumed and the view's own touch handling is skipped.
 * Every case, default included, makes the same call with the view cast to TextView, so the stored
 * index never changes the outcome. Unlike ImeTouchListener, there is no backspace branch here.
 * Each instance is bound to one keyboard and one index at construction and holds no other state.
 */
package app.keyboard.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralbevio.softedge.KeyboardIME;

public final class KeyTouchListener implements View.OnTouchListener
{
	
	/**
	 * The keyboard whose onTouch handles every event and supplies the return value.
	 */
	public final KeyboardIME keyboard;
	
	/**
	 * Used by the switch, but every branch calls the same handler, so any int, negative or above
	 * 28, gives the same result.
	 */
	public final int keyIndex;
	
	/**
	 * Only stores its arguments; the caller attaches the listener to a view.
	 */
	public KeyTouchListener(KeyboardIME keyboard, int i)
	{
		this.keyIndex = i;
		this.keyboard = keyboard;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		// Cases 0 to 28 and default all resolve to one call, so index 0, 17 or 100 each produce
		// keyboard.onTouch(view, event).
		switch (this.keyIndex)
		{
			case 0:
				// The cast throws ClassCastException if the view is not a TextView, so every view
				// this listener is set on must be a text view, whatever its index.
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 1:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 2:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 3:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 4:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 5:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 6:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 7:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 8:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 9:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 10:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 11:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 12:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 13:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 14:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 15:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 16:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 17:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 18:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 19:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 20:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 21:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 22:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 23:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 24:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 25:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 26:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 27:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			case 28:
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			default:
				// Covers indices with no case, such as -1 or 29, with the same call as the cases
				// above.
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
				
		}
	}
}

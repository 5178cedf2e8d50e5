/*
 * Forwards touch events from keyboard views to KeyboardIME, chosen by an index fixed at
 * construction. Index 7 goes to onBackspaceTouch with the plain View. Every other index, including
 * any with no case of its own, casts the view to TextView and calls onTouch. Whatever the handler
 * returns goes back to Android, where true means the listener consumed the event and the view's
 * own touch handling is skipped.
 */
package app.keyboard.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralbevio.softedge.KeyboardIME;

public final class ImeTouchListener implements View.OnTouchListener
{
	
	/**
	 * The keyboard that receives every forwarded event and decides the return value.
	 */
	public final KeyboardIME keyboard;
	
	/**
	 * Chooses the branch in onTouch; only 7 behaves differently from the rest.
	 */
	public final int keyIndex;
	/**
	 * Stores the index and keyboard only; it registers nothing, so the caller must attach the
	 * listener to the view itself.
	 */
	public ImeTouchListener(KeyboardIME keyboard, int i)
	{
		this.keyIndex = i;
		this.keyboard = keyboard;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent)
	{
		// Indices 0 to 6, 8 to 28 and default all share one call, so for example 3, 28 and 40 all
		// reach onTouch.
		switch (this.keyIndex)
		{
			case 0:
				// The TextView cast throws ClassCastException if the view is not a text view, so
				// indices other than 7 need text keys.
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
				// Backspace keeps the raw View, so it can be bound to a view of any type, and its
				// return value passes through unchanged.
				return keyboard.onBackspaceTouch(view, motionEvent);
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
				return keyboard.onTouch((TextView) binding.ViewFinder.castView(view, "onTouch", "onTouch"), motionEvent);
			
		}
	}
}

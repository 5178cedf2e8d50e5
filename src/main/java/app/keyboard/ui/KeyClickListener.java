/*
 * Dispatches clicks on keyboard views to KeyboardIME, with the handler picked by an index fixed at
 * construction. Each index sends the click either to onKeyPressed, with the view cast to TextView,
 * or to onNumKeypadPressed, with the plain view; no other handler is reachable. The listener holds
 * no state beyond its two final fields, so one instance can serve repeated clicks on its view.
 */
package app.keyboard.ui;

import android.view.View;
import android.widget.TextView;

import com.ralbevio.softedge.KeyboardIME;

public final class KeyClickListener extends binding.BoundClickListener
{

	/**
	 * Picks the branch in doClick; values outside 0 to 28 fall to default and so to
	 * onNumKeypadPressed.
	 */
	public final int keyIndex;
	
	/**
	 * Receives every click this listener forwards.
	 */
	public final KeyboardIME keyboard;
	
	/**
	 * Stores both values only; attaching the listener to a view is left to the caller.
	 */
	public KeyClickListener(KeyboardIME keyboard, int i)
	{
		super();
		this.keyIndex = i;
		this.keyboard = keyboard;
	}

	// The index selects which bound key handler receives the click.
	@Override
	public void doClick(View view)
	{
		// The keypad indices are 5, 11, 17 and 23, each six above the last (5 + 6k for k = 0 to
		// 3), plus default. All other indices from 0 to 28 reach onKeyPressed. Example: 11 goes to
		// the keypad, 12 to onKeyPressed and 29 to the keypad.
		switch (this.keyIndex)
		{
			case 0:
				// The TextView cast throws ClassCastException for a view of another type, so these
				// indices must be bound to text keys.
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 1:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 2:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 3:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 4:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 5:
				// The keypad handler takes the uncast View, so these indices work with a view of
				// any type.
				keyboard.onNumKeypadPressed(view);
				return;
			case 6:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 7:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 8:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 9:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 10:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 11:
				keyboard.onNumKeypadPressed(view);
				return;
			case 12:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 13:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 14:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 15:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 16:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 17:
				keyboard.onNumKeypadPressed(view);
				return;
			case 18:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 19:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 20:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 21:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 22:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 23:
				keyboard.onNumKeypadPressed(view);
				return;
			case 24:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 25:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 26:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 27:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			case 28:
				keyboard.onKeyPressed((TextView) binding.ViewFinder.castView(view, "doClick", "onKeyPressed"));
				return;
			default:
				keyboard.onNumKeypadPressed(view);
		}
	}
}

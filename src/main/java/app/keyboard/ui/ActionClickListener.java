/*
 * Routes a click on a keyboard view to one KeyboardIME handler, chosen by the index fixed at
 * construction. One class serves every key, so whatever builds these listeners must pair each view
 * with an index whose branch fits it. Most indices pass the view, cast to TextView, to
 * onKeyPressed. Others go to the numeric keypad, backspace, settings, space, layout switches,
 * emoji pages or the action key.
 */
package app.keyboard.ui;

import android.view.View;
import android.widget.TextView;

import com.ralbevio.softedge.KeyboardIME;

public final class ActionClickListener extends binding.BoundClickListener
{
	
	/**
	 * The keyboard whose handler receives each click.
	 */
	public final KeyboardIME keyboard;
	
	/**
	 * Selects the branch in doClick and never changes, so a listener always calls the same
	 * handler.
	 */
	public final int actionIndex;
	
	public ActionClickListener(KeyboardIME keyboard, int i)
	{
		super();
		this.actionIndex = i;
		this.keyboard = keyboard;
	}
	
	@Override
	public void doClick(View view)
	{
		// Indices 0 to 4, 6 to 10, 12 and 13 reach onKeyPressed. Indices 5, 11, 19, 23, 24 and 26
		// to 28 reach onNumKeypadPressed, and so does any index with no case, such as 29 or -1.
		switch (this.actionIndex)
		{
			case 0:
				// The cast throws ClassCastException if the view handed back is not a TextView, so
				// these indices must only be bound to text keys.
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
				keyboard.onBackSpaceClicked(view);
				return;
			case 15:
				keyboard.onSettingsClicked(view);
				return;
			case 16:
				keyboard.onSpaceClicked(view);
				return;
			case 17:
				keyboard.onNumClicked(view);
				return;
			case 18:
				keyboard.onQWERTKeyboardClicked(view);
				return;
			case 19:
				keyboard.onNumKeypadPressed(view);
				return;
			case 20:
				keyboard.onSymbolKeyboardClicked(view);
				return;
			case 21:
				keyboard.onEmojiKeyboardClicked(view);
				return;
			case 22:
				keyboard.onActionClicked(view);
				return;
			case 23:
				keyboard.onNumKeypadPressed(view);
				return;
			case 24:
				keyboard.onNumKeypadPressed(view);
				return;
			case 25:
				keyboard.onEmojiAnimalsClicked(view);
				return;
			case 26:
				keyboard.onNumKeypadPressed(view);
				return;
			case 27:
				keyboard.onNumKeypadPressed(view);
				return;
			case 28:
				keyboard.onNumKeypadPressed(view);
				return;
			default:
				keyboard.onNumKeypadPressed(view);
		}
	}
}

/*
 * Turns taps on the shift key into shift toggles, or into caps lock when two taps come less than
 * 300 ms apart.
 */
package app.keyboard.ui;

import android.view.View;

import com.ralbevio.softedge.KeyboardIME;

public final class DoubleClickListener implements View.OnClickListener
{

	public final KeyboardIME keyboard;
	
	public long mLastClickTime;
	
	public DoubleClickListener(KeyboardIME keyboard)
	{
		this.keyboard = keyboard;
		mLastClickTime = 0;
	}

	@Override
	public void onClick(View currentView)
	{
		handleClick(currentView);
	}

	public void handleClick(View currentView)
	{
		// Example: taps at 1000 and 1200 ms are 200 apart, so caps lock and shift both turn on.
		// Resetting to 0 makes a third tap toggle again, and the very first tap, measured from 0,
		// always toggles.
		long clickTime = System.currentTimeMillis();
		long timediff = clickTime - mLastClickTime;
		if (timediff < 300)
		{
			keyboard.capsLockEnabled = true;
			keyboard.shiftEnabled = true;
			keyboard.updateShiftState();
			mLastClickTime = 0; //resets the time after the double click occurs
		}
		else
		{
			keyboard.capsLockEnabled = false;
			keyboard.shiftEnabled = !keyboard.shiftEnabled;
			keyboard.updateShiftState();
			mLastClickTime = clickTime;
		}
	}
}

/*
 * A FrameLayout whose two-argument constructor, the one used when inflating from XML, writes one
 * log line and adds nothing else.
 */
package com.ralbevio.softedge.ui.activities;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class MyKeyboardView extends FrameLayout {
    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i("MyKeyboardView", "MyKeyboardView_2");
    }
}

/*
 * The final onClick forwards every click to doClick, which subclasses implement instead.
 */
package binding;

import android.view.View;

/**
 * A click listener that hands each click to doClick.
 */
public abstract class BoundClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        doClick(view);
    }

    public abstract void doClick(View view);
}

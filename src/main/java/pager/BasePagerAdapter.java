/*
 * Declares the two things a subclass must give a pager: how many pages there are and the view for
 * each one.
 */
package pager;

import android.view.ViewGroup;

/**
 * Builds the pages of a pager: how many there are, and the view of one, added to its container.
 */
public abstract class BasePagerAdapter {

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);
}

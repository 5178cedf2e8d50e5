/*
 * Links an inflated emoji page to a MyEmojiPagerAdapter: the constructor looks up gridView and
 * tvTitle by id in the given view and writes them into the adapter's fields. unbind clears those
 * fields again.
 */
package com.ralbevio.softedge.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralbevio.softedge.R;

import binding.ViewFinder;

public class MyEmojiPagerAdapter_ViewBinding implements Unbinder {
    public final MyEmojiPagerAdapter target;

    public MyEmojiPagerAdapter_ViewBinding(MyEmojiPagerAdapter myEmojiPagerAdapter, View view) {
        this.target = myEmojiPagerAdapter;
        // The string argument names the target field for ViewFinder's use.
        myEmojiPagerAdapter.gridView = (GridView) ViewFinder.findViewAsType(view, R.id.gridView, "field 'gridView'", GridView.class);
        myEmojiPagerAdapter.tvTitle = (TextView) ViewFinder.findViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    /** Clears the views bound to the target. */
    @Override
    public void unbind() {
        target.gridView = null;
        target.tvTitle = null;
    }
}

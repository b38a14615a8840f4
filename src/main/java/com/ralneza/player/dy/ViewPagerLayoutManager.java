/*
 * Turns a RecyclerView into a pager that shows one item per page, and reports pager events to an
 * OnViewPagerListener. Attaching to a RecyclerView installs a PagerSnapHelper and a child attach
 * listener. That listener reports init complete when the first child appears, and reports each
 * detached child as released, with a direction taken from the last scroll delta. When scrolling
 * goes idle, the snapped view's position is reported as selected, flagged when it is the last
 * item.
 */
package com.ralneza.player.dy;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps one item per page and reports the first layout, each page that
 * settles and each page that leaves.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * The last dy or dx handed to scrolling; its sign sets the direction reported on release, e.g.
     * dy 30 gives true and dy -30 gives false.
     */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mChildListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires whenever an attach leaves exactly one child, which is the case when the first
            // page is laid out into an empty list.
            if (mOnViewPagerListener != null && getChildCount() == 1) mOnViewPagerListener.onInitComplete();
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A zero drift counts as forward; getPosition gives the adapter position of the view
            // that is leaving.
            if (mOnViewPagerListener != null) mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        // Removed before adding, so attaching to the same RecyclerView again does not register the
        // listener twice.
        view.removeOnChildAttachStateChangeListener(mChildListener);
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Only a settled scroll reports a page, and only when a listener is set.
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnViewPagerListener == null) return;
        View view = mSnapHelper.findSnapView(this);
        // With no children there is no snap view, so nothing is reported.
        if (view == null) return;
        int position = getPosition(view);
        // The second argument flags the last item, e.g. with 10 items only position 9 passes true.
        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}

package com.elletra.basicmodule.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a click when the finger lifts within touchSlop of where it went down.
 */
public class TouchRecyclerView extends RecyclerView {

    /**
     * A value of -1 marks that the gesture was cancelled as a click.
     */
    private float startX = -1.0f, startY = -1.0f;

    /**
     * Distance a touch may move and still count as a click
     */
    private int touchSlop;

    public TouchRecyclerView(Context context) {
        this(context, null);
    }

    public TouchRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // obtain TouchSlop after get Context
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The start point is recorded on press, and the release is measured against it.
                startX = event.getX();
                startY = event.getY();
                break;
            // Moving beyond the slop on either axis sets startX to -1, and that suppresses the
            // click. For example, with a slop of 24 px, a drag of 30 px along y gives no click.
            case MotionEvent.ACTION_UP:
                // movement exceeds the threshold
                if (Math.abs(event.getX() - startX) > touchSlop) {
                    // set default value
                    startX = -1.0f;
                }
                // movement exceeds the threshold
                if (Math.abs(event.getY() - startY) > touchSlop) {
                    // set default value
                    startX = -1.0f;
                }
                // no movement beyond the threshold: treat as a click
                if (startX != -1.0f && mTouchCallBack != null) {
                    // callback the click method
                    mTouchCallBack.click();
                }
                break;
        }
        // The event is always passed on, so scrolling and item touches still work after click().
        return super.onTouchEvent(event);
    }

    private TouchCallBack mTouchCallBack;

    public void setTouchCallBack(TouchCallBack touchCallBack) {
        mTouchCallBack = touchCallBack;
    }


    public interface TouchCallBack {
        void click();
    }
}

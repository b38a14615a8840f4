package com.elletra.basicmodule.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A TouchRecyclerView that can be pinch-zoomed (1x to 3x) and, when zoomed, panned sideways with
 * one finger; vertical movement stays the list's own scrolling.
 */
public class ZoomRecyclerView extends TouchRecyclerView {
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private boolean enableScale = false;
    private float scale = 1f, tranX = 0f, tranY = 0f;
    private float lastX = Float.NaN;
    private final Matrix touchMatrix = new Matrix();

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                // Keep the point between the fingers where it is.
                tranX = detector.getFocusX() - (detector.getFocusX() - tranX) * factor;
                tranY = detector.getFocusY() - (detector.getFocusY() - tranY) * factor;
                scale = newScale;
                clampAndInvalidate();
                return true;
            }
        });
    }

    public void setEnableScale(boolean enable) {
        enableScale = enable;
        if (!enable) {
            scale = 1f;
            clampAndInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enableScale) {
            scaleDetector.onTouchEvent(ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1 && scale > 1f) {
                if (!Float.isNaN(lastX)) {
                    tranX += ev.getX() - lastX;
                    clampAndInvalidate();
                }
                lastX = ev.getX();
            } else if (action != MotionEvent.ACTION_MOVE) {
                lastX = Float.NaN;
            }
        }
        // Map the touch from screen space into the unscaled content space.
        touchMatrix.setTranslate(-tranX, -tranY);
        touchMatrix.postScale(1f / scale, 1f / scale);
        MotionEvent mapped = MotionEvent.obtain(ev);
        mapped.transform(touchMatrix);
        boolean handled = super.dispatchTouchEvent(mapped);
        mapped.recycle();
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // No list scrolling while pinching.
        return (enableScale && scaleDetector.isInProgress()) || super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(tranX, tranY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    private void clampAndInvalidate() {
        tranX = Math.min(0f, Math.max(getWidth() * (1f - scale), tranX));
        tranY = Math.min(0f, Math.max(getHeight() * (1f - scale), tranY));
        invalidate();
    }
}

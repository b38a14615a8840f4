package com.elletra.basicmodule.widgets.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Reports when the soft keyboard opens or closes, judged by how much of the window it covers.
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive = false;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            int screenHeight = getRootView().getHeight();
            int keyboardHeight = screenHeight - r.bottom;
            // More than a quarter of the screen hidden means the keyboard is up.
            boolean active = keyboardHeight > screenHeight / 4;
            if (active != mIsKeyboardActive) {
                mIsKeyboardActive = active;
                if (mListener != null) {
                    mListener.onKeyboardStateChanged(active, active ? keyboardHeight : 0);
                }
            }
        });
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        mListener = listener;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}

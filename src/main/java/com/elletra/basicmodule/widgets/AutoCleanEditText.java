/*
 * Gives an edit text a tap-to-clear icon. The right compound drawable from the layout is captured
 * at construction and hidden, then shown only while the view has focus and holds text. A focus
 * listener and a text watcher, both installed in init, keep the icon in step and forward their
 * events to optional custom listeners. onTouchEvent clears the text when a finger lifts over the
 * icon. The hasFocus flag carries focus state from the focus listener to the text watcher.
 */
package com.elletra.basicmodule.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class AutoCleanEditText extends AppCompatEditText {

    /**
     * Drawables captured from the layout in init; they are kept here after being removed from the
     * view so they can be put back later.
     */
    private Drawable drawableRight, drawableLeft;
    /**
     * Last focus value seen by the focus listener, read by the text watcher.
     */
    private boolean hasFocus;

    private OnDeleteClickListener onDeleteClickListener;
    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    private OnCustomFocusChangeListener onCustomFocusChangeListener;

    public interface OnCustomFocusChangeListener {
        void onFocusChangee(View v, boolean hasFocus);
    }

    private OnCustomTextChangeListener onCustomTextChangeListener;

    public interface OnCustomTextChangeListener {
        void afterTextChanged();
    }

    public AutoCleanEditText(Context context) {
        super(context);
        init();
    }

    public AutoCleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoCleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Index 2 of getCompoundDrawables is the right slot and 0 the left. Bounds are set by hand
        // because setCompoundDrawables, unlike the intrinsic-bounds variant, draws a drawable with
        // the bounds it already has.
        drawableRight = getCompoundDrawables()[2];
        if (drawableRight != null)
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        drawableLeft = getCompoundDrawables()[0];
        if (drawableLeft != null)
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        setCompoundDrawables(null, null, null, null);  //默认不设置右边清除键
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onCustomFocusChangeListener != null)
                    onCustomFocusChangeListener.onFocusChangee(v, hasFocus);
                AutoCleanEditText.this.hasFocus = hasFocus;
                // Gaining focus with text shows only the clear icon; losing focus, or focusing an
                // empty field, shows only the left drawable.
                if (hasFocus && getText().length() > 0) {
                    setCompoundDrawables(null, null, drawableRight, null);
                } else {
                    setCompoundDrawables(drawableLeft, null, null, null);
                }
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The custom listener runs before the icon is updated, on every edit, including
                // the one made by setText in onTouchEvent.
                if (onCustomTextChangeListener != null)
                    onCustomTextChangeListener.afterTextChanged();
                if (getText().length() > 0 && hasFocus) {
                    setCompoundDrawables(null, null, drawableRight, null);
                } else {
                    setCompoundDrawables(null, null, null, null);
                }

            }
        });
    }

    /**
     * Indexes into the array returned by getCompoundDrawables, in left, top, right, bottom order.
     */
    final int DRAWABLE_LEFT = 0;
    final int DRAWABLE_TOP = 1;
    final int DRAWABLE_RIGHT = 2;
    final int DRAWABLE_BOTTOM = 3;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift position is tested. For a 600 px wide view with a 48 px icon and 24 px
        // right padding, any x of 528 or more counts as a hit.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            Drawable drawable = getCompoundDrawables()[DRAWABLE_RIGHT];//取出DRAWABLE_RIGHT位的Drawable对象
            // The icon is hit when the view-relative x lies within its width plus the right padding
            // from the view's right edge.
            if (drawable != null && event.getX() >= getWidth() - drawable.getBounds().width() - getPaddingRight()) {
                // setText fires afterTextChanged, so the custom text listener hears of the
                // clearing before the delete listener does.
                setText("");
                if (onDeleteClickListener != null)
                    onDeleteClickListener.onDeleteClick();
                setCompoundDrawables(null, null, null, null);   //将右边Drawable置为null
                // Returning true consumes the lift, so super.onTouchEvent is skipped for it.
                return true;

            }
        }

        return super.onTouchEvent(event);
    }

    public void setOnCustomFocusChangeListener(OnCustomFocusChangeListener onCustomFocusChangeListener) {
        this.onCustomFocusChangeListener = onCustomFocusChangeListener;
    }

    public void setOnCustomTextChangeListener(OnCustomTextChangeListener onCustomTextChangeListener) {
        this.onCustomTextChangeListener = onCustomTextChangeListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
}

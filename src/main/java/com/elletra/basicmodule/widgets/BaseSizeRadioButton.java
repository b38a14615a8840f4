/*
 * A radio button that draws its compound icons at a fixed size read from XML attributes rather
 * than at their intrinsic size. The size is read once in the constructor and applied to whichever
 * compound drawables are present after each measure pass.
 */
package com.elletra.basicmodule.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.elletra.basicmodule.R;

public class BaseSizeRadioButton extends AppCompatRadioButton {
    private final float drawableWidth;
    private final float drawableHeight;

    public BaseSizeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseSizeRadioButton);
        // getDimension returns pixels with the attribute's units already applied; when the
        // attribute is missing, the 40.0f fallback is used as raw pixels.
        drawableWidth = typedArray.getDimension(R.styleable.BaseSizeRadioButton_drawable_width, 40.0f);
        drawableHeight = typedArray.getDimension(R.styleable.BaseSizeRadioButton_drawable_height, 40.0f);
        typedArray.recycle();
    }

    /**
     * 用于设置图标宽 高尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable left = getCompoundDrawables()[0];
        Drawable top = getCompoundDrawables()[1];
        Drawable right = getCompoundDrawables()[2];
        Drawable bottom = getCompoundDrawables()[3];
        if (left != null) {
            // Bounds are set before setCompoundDrawables because that call draws a drawable at the
            // bounds it already has.
            left.setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
            setCompoundDrawables(left, null, null, null);
        }
        if (right != null) {
            right.setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
            setCompoundDrawables(null, null, right, null);
        }
        if (top != null) {
            top.setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
            setCompoundDrawables(null, top, null, null);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, (int) drawableWidth, (int) drawableHeight);
            setCompoundDrawables(null, null, null, bottom);
        }
    }
}

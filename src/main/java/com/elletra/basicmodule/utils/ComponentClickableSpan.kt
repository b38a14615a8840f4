/*
 * Subclasses supply onClick, and this base sets only how the clickable text is drawn.
 */
package com.elletra.basicmodule.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.ContextCompat
import com.elletra.basicres.R

/**
 * Clickable text in the app's primary blue, without underline.
 */
abstract class ComponentClickableSpan(private val context: Context) : ClickableSpan() {

    /**
     * Called on every draw, so the color is read from the context each time.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.blue_primary)
        ds.isUnderlineText = false
    }
}

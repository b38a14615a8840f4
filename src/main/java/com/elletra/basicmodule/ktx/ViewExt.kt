/*
 * Small View helpers: a throttled click listener, margin and width setters that reassign layout
 * params so the change gets laid out, and a way to hide the keyboard.
 */
package com.elletra.basicmodule.ktx

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

/**
 * Runs [block] on click, ignoring further clicks for [delay] ms after a handled one.
 */
fun View.click(delay: Long = 600, block: (View) -> Unit) {
    // Each call to click gets its own timestamp, and 0 means no click has been handled yet. With
    // delay 600, taps at 1000 and 1400 ms run the block once.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < delay) return@setOnClickListener
        last = now
        block(it)
    }
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // Views whose params have no margins are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

fun View.setWidth(width: Int) {
    val params = layoutParams ?: return
    params.width = width
    layoutParams = params
}

fun hideKeyBoard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/*
 * Small Context and Window helpers: colour and drawable lookup through ContextCompat, a status-bar
 * colour fade, a switch that blocks touches on the whole window, and parsing of colour text into
 * an ARGB int.
 */
package br.com.lanranex.extensions

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.color(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

fun Context.drawable(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

/**
 * Fades the status bar from its current colour to the given one; a duration of 0 sets it at once.
 */
fun Window.setStatusBarColor(@ColorInt color: Int, duration: Long) {
    // The animator interpolates each ARGB channel from the window's present colour, so a call
    // starts from wherever an earlier fade left it.
    ValueAnimator.ofArgb(statusBarColor, color).apply {
        this.duration = duration
        addUpdateListener { statusBarColor = it.animatedValue as Int }
    }.start()
}

fun Window.requestDisallowTouchEvent(disallow: Boolean) {
    // With FLAG_NOT_TOUCHABLE set, the window gets no touch events until a call with false clears
    // the flag.
    if (disallow) addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    else clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * Colour text such as "#RRGGBB" (the automation's personalisation colours).
 */
val String.asColor: Int
    /**
     * Color.parseColor throws IllegalArgumentException on text it cannot read, so a malformed
     * colour fails here.
     */
    @ColorInt get() = Color.parseColor(this)

/*
 * View helpers: a percent height inside a ConstraintLayout, and a click listener that drops rapid
 * repeats.
 */
package br.com.lanranex.extensions

import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

private const val SINGLE_CLICK_INTERVAL = 1000L

/**
 * Gives the view the fraction of its ConstraintLayout parent's height.
 */
fun View.ensuresPercentHeight(percent: Double) = updateLayoutParams<ConstraintLayout.LayoutParams> {
    // A height of 0 means match-constraint, which the percent mode needs; 0.5 gives half the
    // parent's height.
    height = 0
    matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
    matchConstraintPercentHeight = percent.toFloat()
}

/**
 * Ignores taps that come less than SINGLE_CLICK_INTERVAL ms after the last one taken.
 */
fun View.setOnSingleClickListener(listener: () -> Unit) {
    // Starting at minus the interval lets the first tap pass, since now minus it is at least 1000.
    // Each listener keeps its own last time.
    var last = -SINGLE_CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= SINGLE_CLICK_INTERVAL) {
            last = now
            listener()
        }
    }
}

// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation): the easing curve the
// chart animation uses.
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator

object Easing {

    interface EasingFunction : TimeInterpolator

    /** Speeds up through the first half and slows down through the second. */
    @JvmField
    val EaseInOutQuad: EasingFunction = object : EasingFunction {
        override fun getInterpolation(input: Float) =
            if (input < 0.5f) 2 * input * input else -1 + (4 - 2 * input) * input
    }
}

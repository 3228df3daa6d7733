/*
 * Builds a full-size overlay that blocks touches and shows a centered indeterminate circular
 * progress indicator in the theme's primary color. Each constructor runs setup, which styles this
 * view, adds the 50 dp indicator and attaches the view to a supplied parent. show and hide then
 * toggle visibility. hide also empties and detaches the overlay when it was built with a parent.
 */
package com.selvetia.app.base.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.theme.ThemeWrapper
import app.util4.DimensionUtils
import com.selvetia.melbetgh.R
import com.google.android.material.progressindicator.CircularProgressIndicator

class ProgressView : FrameLayout {

    /**
     * Only the constructor that takes a parent sets this. With the other constructors it stays
     * null, so hide only changes visibility.
     */
    private val parentView: ViewGroup?

    constructor(context: Context, viewParent: ViewGroup?) : super(context, null, android.R.attr.progressBarStyleLarge) {
        parentView = viewParent
        setup(viewParent)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parentView = null
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        parentView = null
        setup(null)
    }

    private fun setup(viewParent: ViewGroup?) {
        // 1) Show this view
        visibility = VISIBLE
        // Being clickable makes the overlay consume taps, so views beneath it get none while it
        // shows.
        isClickable = true
        isFocusable = true

        // 2) Create the layout params for this view and make it fill its parent
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FrameLayout params that fill the parent both ways, with the content centered.
        layoutParams.gravity = Gravity.CENTER
        this.layoutParams = layoutParams

        val indeterminateDrawable = createIndicator()

        // Converted from dp so the indicator keeps the same physical size on every screen density.
        val loadingIndicatorSize = DimensionUtils.dpToPx(50)
        val indicatorLayoutParams = LayoutParams(loadingIndicatorSize, loadingIndicatorSize).apply {
            gravity = Gravity.CENTER
        }

        addView(indeterminateDrawable, indicatorLayoutParams)

        val container = viewParent ?: if (parent is ViewGroup) parent as ViewGroup else null
        container?.addView(this)
    }

    private fun createIndicator(): CircularProgressIndicator {
        return CircularProgressIndicator(context).apply {
            isIndeterminate = true
            // A transparent track leaves only the spinning arc visible.
            trackColor = Color.TRANSPARENT
            setIndicatorColor(ThemeWrapper.themeColors.primary)
        }
    }

    private val lottieAnim: LottieAnimationView
        get() = LottieAnimationView(context).apply {
            setAnimation(R.raw.loading)
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

    // Hide this view; when it was created with a parent view, also remove it from that parent
    fun hide() {
        visibility = GONE
        parentView?.let {
            removeAllViews()

            // Remove this view from its parent
            it.removeView(this)
        }
    }

    // Show this view
    fun show() {
        visibility = VISIBLE
        // Raises this view to the end of its parent's child order so it draws above sibling
        // content.
        bringToFront()
    }
}

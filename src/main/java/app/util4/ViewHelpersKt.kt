/*
 * View helpers for animating a bottom margin, snapshotting a view into a drawable, and scrolling
 * nested or recycler views to the top. The JvmName annotations give the two scrollToTop overloads
 * distinct names for Java callers.
 */
@file:JvmName("ViewHelpersKt")

package app.util4

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

fun View.animateBottomMargin(
    targetMargin: Int,
    duration: Long = 300
) {
    // Returns without animating when the view has no margin layout params. Each frame writes the
    // animated value into the params and reassigns them so the new margin is laid out.
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val animator = ValueAnimator.ofInt(lp.bottomMargin, targetMargin).apply {
        this.duration = duration
        addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            val newLp = layoutParams as ViewGroup.MarginLayoutParams
            newLp.bottomMargin = animatedValue
            layoutParams = newLp
            requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@animateBottomMargin.animate()
            }
        })
    }
    animator.start()
}

fun View.captureAsDrawable(): BitmapDrawable? {
    // A zero width or height would make bitmap creation fail, so an unmeasured view returns null.
    // Otherwise the view draws itself onto a bitmap of its current size.
    if (height == 0 || width == 0) {
        return null
    }

    val bitmap = createBitmap(width, height)

    draw(Canvas(bitmap))
    return bitmap.toDrawable(resources)
}

@JvmName("scrollNestedToTop")
fun NestedScrollView?.scrollToTop() = this?.scrollTo(0, 0)

@JvmName("scrollRecyclerToTop")
fun RecyclerView?.scrollToTop() = this?.layoutManager?.scrollToPosition(0)

/*
 * Sizes a CoordinatorLayout child to fill the space from the AppBarLayout's bottom edge down to
 * the parent's bottom. It recomputes whenever the app bar changes. Resizing pauses while the
 * GeneralActivity keyboard listener reports the keyboard visible.
 */
package com.selvetia.app.application.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selvetia.app.base.view.activities.GeneralActivity
import com.google.android.material.appbar.AppBarLayout
import extensions.getActivity

class ViewBelowAppBarBehavior @JvmOverloads constructor(
    context: Context? = null,
    attributeSet: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attributeSet) {

    /**
     * Set by the keyboard listener; true while the keyboard is visible, which freezes the child's
     * height.
     */
    private var appBarCollapsed = false

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val trueHeight = parent.height
        // Bottom edge in parent coordinates is the height plus the current y offset. The keyboard
        // listener is registered again on every call.
        val viewBottom = (dependency as AppBarLayout).let { it.height + it.y }
        (getActivity(parent.context) as? GeneralActivity)?.setKeyboardVisibilityListener { visible ->
            appBarCollapsed = visible
        }

        if (!appBarCollapsed) {
            // Example: parent 2000, app bar height 300 at y -100 gives a bottom of 200, so the
            // child gets 1800.
            val realTrackedViewHeight = (trueHeight - viewBottom).toInt()
            child.layoutParams?.height = realTrackedViewHeight
            child.requestLayout()
        }
        return false
    }
}

/*
 * Lays a themed, clickable loading cover over a FrameLayout's content. The cover is inflated on
 * the first show and kept in coverView. Later shows re-attach it and bring it to the front, while
 * hiding detaches it; setCoverShown picks between the two paths. A styled attribute read at
 * construction can show the cover as soon as inflation finishes.
 */
package com.selvetia.app.base.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.theme.ThemeWrapper
import app.wiring.StyleableAttributes
import com.selvetia.melbetgh.R

class LoadingContainerView :
    FrameLayout {

    /**
     * Null until the first showCover; after that the same view is reused across every show and
     * hide.
     */
    private var coverView: View? = null

    private var showOnInflate = false

    private var clickableCover = true

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun inflateCover(context: Context): View {
        // Passing this container as root makes View.inflate attach the layout here and return the
        // container, so the cover must be looked up by id.
        val inflater = View.inflate(context, R.layout.layout_loading_cover, this)

        val loadingContainer = inflater.findViewById<View>(R.id.loading_view) as FrameLayout

        // A clickable, focusable cover takes the touches, so content underneath can't be tapped
        // while it is loading.
        loadingContainer.isClickable = true
        loadingContainer.isFocusable = true

        val theme = ThemeWrapper.sportColors.main
        loadingContainer.setBackgroundColor(theme)

        return loadingContainer
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        with(context.obtainStyledAttributes(attrs, StyleableAttributes.LoadingContainerView, 0, 0)) {
            showOnInflate = getBoolean(0, false)
            clickableCover = getBoolean(1, false)
            recycle()
        }
    }

    /**
     * indexOfChild returns -1 for null as well as for non-children, so an unset cover counts as
     * not a child.
     */
    private fun isNotChild(view: View?) = indexOfChild(view) == -1

    private fun hideCover() {
        removeCover()
        requestLayout()
    }

    fun removeCover() {
        if (isNotChild(coverView)) {
            // The tracked cover is not a direct child: drop a trailing loading view instead
            if (childCount > 1
                && getChildAt(childCount - 1)
                    ?.id == R.id.loading_view
            ) {
                removeViewAt(childCount - 1)
            }
        } else {
            removeView(coverView)
        }
    }

    fun showCover() {
        if (coverView == null) {
            coverView = inflateCover(context)
        } else {
            if (isNotChild(coverView)) {

                // Detach the cover from any other parent before re-adding it here
                coverView?.parent?.let {
                    (it as? ViewGroup)?.removeView(coverView)
                }
                addView(coverView)
            }
        }
        // As the last child the cover draws over the content, and removeCover's fallback expects
        // the loading view to sit in that last slot.
        bringChildToFront(coverView)
    }

    fun setCoverShown(show: Boolean) {
        if (show) {
            showCover()
        } else {
            hideCover()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Runs after the XML children are added, so a cover shown here is placed on top of them.
        if (showOnInflate) {
            showCover()
        }
    }
}

/*
 * Wraps a single ViewPager2 and sets the pager's height to the measured height of the selected
 * page. After inflation it takes the first child as the pager and listens for page selection. Each
 * selection, or an explicit updateCurrentHeight call, posts updateHeight. updateHeight finds the
 * page view inside the pager's RecyclerView, reposting itself until the view exists. It then
 * attaches HeightMeasurer as a one-shot pre-draw listener that measures the view and applies the
 * height.
 */
package com.selvetia.app.base.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class WrapContentViewPager2 : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private lateinit var viewPager: ViewPager2

    /**
     * Must not be called before onFinishInflate, because viewPager is lateinit. The position is
     * captured now and used when the posted block runs.
     */
    fun updateCurrentHeight() {
        val currentItem = viewPager.currentItem
        post { updateHeight(currentItem) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first child must be a ViewPager2, otherwise this cast throws.
        viewPager = getChildAt(0) as ViewPager2

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                post { updateHeight(position) }
            }
        })
    }

    // Resizes the pager to the measured height of the given page.
    class HeightMeasurer(
        private val view: View,
        private val pager: WrapContentViewPager2
    ) : Runnable {

        override fun run() {
            val viewPagerInstance = pager.viewPager
            
            // The pager's width is fixed exactly while the height is left unspecified, so the page
            // reports its full natural height.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(viewPagerInstance.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val measuredHeight = view.measuredHeight
            // A zero height is ignored, leaving the previous pager height in place.
            if (measuredHeight > 0) {
                val layoutParams = viewPagerInstance.layoutParams
                layoutParams.height = measuredHeight
                viewPagerInstance.layoutParams = layoutParams
            }
        }
    }

    private fun updateHeight(position: Int) {
        // ViewPager2 hosts its pages in an internal RecyclerView
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return
        val layoutManager = recyclerView.layoutManager
        val view = layoutManager?.findViewByPosition(position)
        
        if (view == null) {
            // View not yet laid out, retry after a post
            recyclerView.post {
                // Retries on every post for as long as findViewByPosition returns null, with no
                // limit.
                updateHeight(position)
            }
            return
        }

        OneShotPreDrawListener.add(view, HeightMeasurer(view, this))
    }
}

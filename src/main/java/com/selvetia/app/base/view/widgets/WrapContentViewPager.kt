/*
 * Sizes a ViewPager to the height of its tallest attached page instead of the height its parent
 * offers.
 */
package com.selvetia.app.base.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            // An UNSPECIFIED height lets each page report its natural height; e.g. pages of 120
            // and 300 px give 300, and no pages give 0.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h: Int = child.measuredHeight
            if (h > maxHeight) maxHeight = h
        }
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                maxHeight,
                MeasureSpec.EXACTLY
            )
        )
    }
}

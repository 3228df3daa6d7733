/*
 * Wraps an inflated filter layout in a FrameLayout and shows a DateFilterTypes value as either an
 * icon or a short text label. The binding is built during construction, so setFilter works from
 * then on. Clicks on the layout root go to the callback last given to setOnFilterClickListener.
 */
package com.selvetia.app.application.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selvetia.app.application.results.DateFilterTypes
import app.binding.views.setImageTint
import app.databinding.ToolbarFilterBinding6
import app.theme.ThemeWrapper

class ToolbarFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var binding: ToolbarFilterBinding6

    private var iconRes: Int? = null
    private var filterType: DateFilterTypes? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = ToolbarFilterBinding6.inflate(LayoutInflater.from(context)).apply {
            // The callback is read at each click, so one set after construction still applies;
            // with none set, a click does nothing.
            root.setOnClickListener { filterClickListener?.invoke() }
        }
        addView(binding.root)
    }

    fun setFilter(iconRes: Int?, filterType: DateFilterTypes?) {
        this.iconRes = iconRes
        this.filterType = filterType
        binding.apply {
            // ALL hides the card, label and icon. Any other value, including null, shows them.
            val isVisible: Int =
                if (filterType == DateFilterTypes.ALL) View.GONE else View.VISIBLE
            card.visibility = isVisible
            label.visibility = isVisible
            icon.visibility = isVisible
            filterIcon.setImageTint(
                if (filterType != DateFilterTypes.ALL) {
                    ThemeWrapper.sportColors.accentColor
                } else ThemeWrapper.sportColors.accentColor
            )
            // A period of -1 selects icon mode. A null filterType goes to the text branch and gets
            // an empty label.
            if (filterType?.period == -1L) {
                label.text = null
                // A null iconRes leaves whatever image the icon already had.
                iconRes?.let {
                    icon.setImageResource(it)
                }
            } else {
                icon.setImageDrawable(null)
                // A title with no leading digits, such as "Today", fails the regex and is shown as
                // is, with its spaces removed.
                val period = filterType?.title?.replace(" ", "") ?: ""
                // Shortens e.g. "7Days" to "7d"
                label.text = "^(\\d+)(\\p{L}+).*".toRegex().find(period)?.destructured?.let { (amount, unit) ->
                    amount + unit.first().toString().lowercase()
                } ?: period
            }
        }
    }

    private var filterClickListener: (() -> Unit)? = null
    fun setOnFilterClickListener(filterClickListener: () -> Unit) {
        this.filterClickListener = filterClickListener
    }
}

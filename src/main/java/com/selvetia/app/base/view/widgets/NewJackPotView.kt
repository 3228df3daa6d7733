package com.selvetia.app.base.view.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.PromoBindingBase
import app.util4.formatGroupedDecimal
import com.selvetia.melbetgh.R

/**
 * Jackpot card of the home jackpot list (layout_new_jackpot_view): the level icon picked by
 * iconNumber and the amount, which counts from the shown value to a new one.
 */
class NewJackPotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: PromoBindingBase = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_new_jackpot_view, this, true
    )

    private var animator: ValueAnimator? = null

    /**
     * Icon numbers 2 to 4 pick their own level icon; any other value gets the level 1 icon.
     */
    var iconNumber: Int = 0
        set(value) {
            field = value
            binding.icon.setImageResource(
                when (value) {
                    2 -> R.drawable.ic_jackpot_lvl_2
                    3 -> R.drawable.ic_jackpot_lvl_3
                    4 -> R.drawable.ic_jackpot_lvl_4
                    else -> R.drawable.ic_jackpot_lvl_1
                }
            )
        }

    /**
     * The amount the view shows now; it is the target value once an animation has ended.
     */
    var currentDrawedValue: Double = 0.0
        private set

    /**
     * Counts the amount from [from] to [to] over 3000 ms, with [rounding] decimals. A running
     * animation is cancelled first.
     */
    fun animateValue(from: Double, to: Double, rounding: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000
            addUpdateListener {
                val value = if (it.animatedFraction >= 1f) to else from + (to - from) * it.animatedFraction
                currentDrawedValue = value
                binding.descriptionText.text = value.formatGroupedDecimal(rounding)
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}

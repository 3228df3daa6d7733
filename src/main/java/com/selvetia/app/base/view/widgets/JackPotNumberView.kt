/*
 * Digit-reel view that scrolls a container of stacked rows vertically so that a given number is
 * shown. setNumber animates the scroll over 1000 ms, and setNumberWithoutAnimation jumps there
 * with a zero-length animator. Every constructor inflates the binding, colours the icon and hides
 * the arrow and the value. Detaching unbinds the binding and clears it, after which every setter
 * returns without effect.
 */
package com.selvetia.app.base.view.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.JackpotNumberViewBinding
import app.theme.ThemeWrapper

class JackPotNumberView : ConstraintLayout {
    companion object {
        const val MARGIN = 8
    }

    private var binding: JackpotNumberViewBinding? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        binding = JackpotNumberViewBinding.inflate(layoutInflater, this, true).apply {
            // The icon's drawable must be a GradientDrawable, or the cast throws during
            // construction.
            val drawable = iconView.drawable as GradientDrawable
            drawable.setColor(ThemeWrapper.sportColors.fillColor())
            setArrowVisible(false)
            setValueVisible(false)
        }
    }

    /**
     * Sets visibility for the title.
     * @param add true to show or false to hide it.
     * */
    fun setFirstVisible(add: Boolean?) {
        binding?.setTitleVisible(add)
    }

    /**
     * Sets visibility for the value.
     * @param add true to show or false to hide it.
     * */
    fun setSecondVisible(add: Boolean?) {
        binding?.setValueVisible(add)
    }

    override fun onDetachedFromWindow() {
        // After this, binding is null, so new setNumber calls return early, and already-posted
        // runnables are skipped by their isAttachedToWindow check.
        binding?.unbind()
        binding = null
        super.onDetachedFromWindow()
    }

    /**
     * The value starts at 0, so a first setNumber(0) changes nothing.
     */
    private var currentNumber = 0
    /**
     * Scrolls to the given number with animation.
     * */
    fun setNumber(number: Int) {
        val tk =  binding ?: return
        // The work is posted so that it runs after layout, when titleText.bottom has a measured
        // value, and the attachment check is repeated because the view may detach before it runs.
        this.post {
            if(isAttachedToWindow && currentNumber != number) {
                clearAnimation()
                currentNumber = number
                // The offset treats titleText.bottom as the height of one row; for example, a
                // bottom of 40 px and number 3 animate scrollY to 120.
                ObjectAnimator.ofInt(tk.container, "scrollY", tk.titleText.bottom * number).setDuration(1000).start()
            }
        }
    }

    /**
     * Scrolls to the given number without animation.
     * */
    fun setNumberWithoutAnimation(number: Int) {
        val tk = binding ?: return
        this.post {
            if(isAttachedToWindow && currentNumber != number) {
                clearAnimation()
                currentNumber = number
                // A duration of 0 moves to the target offset through the same animator path
                // without a visible transition.
                ObjectAnimator.ofInt(tk.container, "scrollY", tk.titleText.bottom * number).setDuration(0).start()
            }
        }
    }
}

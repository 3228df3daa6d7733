package com.selvetia.app.application.betslipnew

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R
import com.google.android.material.slider.Slider
import app.databinding.ItemJalveDorSliderBinding
import app.theme.ThemeWrapper

class FreeBetSlider  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ItemJalveDorSliderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call adds one more slider listener. The callback is looked up on every change, so it
     * can be set before or after this call.
     */
    fun attachTouchListener() {
        binding.slider.addOnChangeListener { _, value, _ ->
            onValueChangedListener?.invoke(value)
        }
    }

    /**
     * While this is null, value changes go nowhere.
     */
    private var onValueChangedListener: ((Float) -> Unit)? = null



    init {
        // If the drawable is missing, the slider keeps its default thumb.
        val thumbDrawable = ContextCompat.getDrawable(context, R.drawable.circle_tumb)
        thumbDrawable?.let {

            val tintedDrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(tintedDrawable, ThemeWrapper.sportColors.accentColor)

            binding.slider.setCustomThumbDrawable(tintedDrawable)
        }

        val gradientDrawable = GradientDrawable(

            GradientDrawable.Orientation.LEFT_RIGHT,

            intArrayOf(
               ColorUtils.setAlphaComponent(ThemeWrapper.sportColors.accentColor, 102) ,
               ColorUtils.setAlphaComponent(ThemeWrapper.sportColors.accentColor, 25) ,
            )
        ).apply {
            cornerRadius = 16f
        }

        // Set the gradient to the card background
        binding.sliderCard.background = gradientDrawable

        // Apply the tint color and active tint color to the slider
        binding.slider.trackTintList = ColorStateList.valueOf(ThemeWrapper.sportColors.mainTone15)
        binding.slider.trackActiveTintList = ColorStateList.valueOf(ThemeWrapper.sportColors.accentColor)

    }

    /**
     * Sets the minimum and maximum values of the slider.
     *
     * @param startValue The minimum value of the slider. If 0f, uses Config.minBetAmount
     * @param endValue The maximum value of the slider.
     * @param amount The initial value; the maximum is used when it is null or out of range.
     */
    fun setRange(startValue: Float, endValue: Float, amount: Float? = null) {
        var effectiveMin = startValue

        // A zero start means no minimum was given. For example, startValue 0 with a minimum bet of
        // 1 gives a range of 1 to endValue.
        if (effectiveMin == 0f) {
            effectiveMin = Config.minBetAmount.toFloat()
        }

        binding.slider.valueFrom = effectiveMin
        binding.slider.valueTo = endValue

        if (amount == null) {

            setValue(endValue)
        } else {
            // An out-of-range amount falls back to the maximum. For example, in a range of 1 to
            // 50, an amount of 80 sets 50.
            if (amount in effectiveMin..endValue) {
                setValue(amount)
            } else {
                setValue(endValue)
            }
        }
    }

    fun setValue(value: Float) {
        try {
            val minValue = Config.minBetAmount.toFloat()
            // The value must also reach Config.minBetAmount even when valueFrom is lower. A value
            // that fails any check is ignored and the current value stays.
            if (value >= minValue && value <= binding.slider.valueTo && binding.slider.valueFrom <= value) {
                binding.slider.value = value
            }
        } catch (e: IllegalStateException) {
            // The slider rejected the value; the current value is kept
        }
    }

    fun getValue(): Float {
        return binding.slider.value
    }

    val slider: Slider get() {
        return binding.slider
    }

    fun getOnValueChanged(): ((Float) -> Unit)? {
        return onValueChangedListener
    }

    fun setOnValueChanged(listener: ((Float) -> Unit)?) {
        onValueChangedListener = listener
    }
}

/*
 * Lets the user pick an auto cash-out amount with a Material slider, a text field and an on/off
 * switch, and publishes the result through three state flows: the amount, whether it is valid, and
 * whether the switch is on. updateUi is the entry point: it either shows a read-only summary of a
 * pending amount or calls updateBounds to set the slider range. initialize, reached from
 * updateBounds only when the range collapses to one value, styles the switch and attaches the
 * listeners. After that, slider moves and typed text keep each other and setAmount in step.
 * minimumValue and maximumValue, set by updateBounds, are the limits the typed amount is checked
 * against.
 */
package com.selvetia.app.application.dravenor.cashout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.materialswitch.MaterialSwitch
import app.databinding.AutoCashoutSeekViewBinding
import com.google.android.material.slider.Slider
import app.format.DecimalDigitsInputFilter
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.pow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.theme.createCheckedStates
import app.theme.createColorStateList
import app.theme.ThemeWrapper
import ui.tooltip2.ToolTipBottomSheet
import app.util4.doubleOrZero
import app.util4.dpToPx
import app.util4.fillPlaceholders
import app.util4.formatBigDecimalFixed
import app.util4.formatBigDecimalWithUnit
import app.util4.formatDoubleFixed
import app.util4.formatDoubleUpTo
import app.util4.sanitizeDecimalInput

/**
 * The three constructor parameters map to the standard View constructors, so the view can be
 * inflated from XML.
 */
class AutoCashOutSeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lower limit for typed amounts and the number shown in error messages; updateBounds
     * overwrites it with the computed lower bound.
     */
    var minimumValue: Double = 0.0
    /**
     * Set on every updateUi call; it changes the range arithmetic, the track colours and which
     * validation rules apply.
     */
    private var partialCashOut: Boolean = false
    var maximumValue: Double = 1.0

    /**
     * Holds the amount in currency units, not slider units; zero means nothing has been chosen
     * yet, and updateBounds replaces zero with a default.
     */
    private val _setAmount = MutableStateFlow(BigDecimal(0.0))
    val setAmount: StateFlow<BigDecimal>
        get() = _setAmount

    private val _validState = MutableStateFlow(true)
    val validState: StateFlow<Boolean>
        get() = _validState

    private val _switchState = MutableStateFlow(true)
    val switchState: StateFlow<Boolean>
        get() = _switchState

    /**
     * Read once when the view is built, so later changes to Config.currencyRounding do not reach
     * this instance.
     */
    private val currencyRounding: Int = Config.currencyRounding
    /**
     * Computed during construction; every slider value is this factor times a currency amount.
     */
    val coeficent: BigDecimal = calculateCoeficient()

    private val binding: AutoCashoutSeekViewBinding = AutoCashoutSeekViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Returns null while the switch is off, so callers can tell "no auto cash-out" apart from an
     * amount of zero.
     */
    val amount: Double?
        get() = if (binding.onSwitch.isChecked) setAmount.value.toDouble()
        else null

    val switchIcon: MaterialSwitch
        get() = binding.onSwitch

    private fun calculateCoeficient(): BigDecimal {
        // With the config value 2 the factor is 10^2 = 100; with 0 it is 1 and slider values equal
        // currency amounts.
        return if (Config.getRoundingFromAutoCashOut != 0)
            BigDecimal(10.0.pow(Config.getRoundingFromAutoCashOut))
        else BigDecimal(1)
    }

    // The slider works on amounts multiplied by the coefficient
    fun scaleAmount(number: BigDecimal): BigDecimal {
        // Example: with a factor of 100, 12.34 becomes 1234.
        val result = number.multiply(coeficent)
        return result
    }

    /**
     * The smallest currency increment, which is added to or subtracted from range ends and shown
     * as the lowest pending amount.
     */
    private fun getRoundingStep(): BigDecimal {
        return if (currencyRounding != 0)
            // Building the decimal from the string of the double keeps it short: rounding 2 gives
            // 1/100 = 0.01 and BigDecimal("0.01"), not the long binary expansion of the double.
            BigDecimal((1 / 10.0.pow(currencyRounding)).toString())
        else BigDecimal(1)
    }

    /**
     * Used only from setValidity after a failed check; it returns null when no rule matches, and
     * then the footer is left as it was.
     */
    private fun getErrorMessage(bidDecimalAmount: BigDecimal?): String? {
        val min = minimumValue
        val max = maximumValue
        if (partialCashOut) {
            val amount = bidDecimalAmount?.toDouble()

            val isLessThanMin = amount != null && amount < min
            val isGreaterThanMax = amount != null && amount > max
            // A remainder of exactly zero is allowed (cash out everything), but a non-zero
            // remainder below the minimum is not; with min 5 and max 100, an amount of 97 leaves 3
            // and is rejected, while 100 is accepted.
            val isRemainingTooSmall =
                amount != null && (max - amount) != 0.0 && (max - amount) < min

            return when {
                isLessThanMin ->
                    TranslationsPrefService.sportTranslations.cashoutMinAmountError0.fillPlaceholders(
                        minimumValue.formatDoubleFixed(currencyRounding)
                    )

                isGreaterThanMax ->
                    TranslationsPrefService.sportTranslations.cashoutMaxAmountError0.fillPlaceholders(
                        maximumValue.formatDoubleFixed(currencyRounding)
                    )

                isRemainingTooSmall ->
                    TranslationsPrefService.sportTranslations.cashoutMaxRemainingAmountError0.fillPlaceholders(
                        minimumValue.formatDoubleFixed(currencyRounding)
                    )

                else -> null
            }
        } else {
            // Outside partial mode there is one generic message, whatever the amount.
            return TranslationsPrefService.sportTranslations.autocashoutErrorText.fillPlaceholders(
                minimumValue.formatDoubleFixed(currencyRounding)
            )
        }
    }

    /**
     * The switch listener is attached before the switch state is set, and the state is also set by
     * hand below, because the listener fires only when the checked value actually changes.
     */
    private fun setupSwitch(isEnable: Boolean) {
        val binding = binding

        // Limits how many decimals can be typed, using the input rounding from Config rather than
        // currencyRounding.
        binding.amountInput.filters =
            arrayOf(DecimalDigitsInputFilter(10, Config.currencyRoundingInput))
        val hoverColor = ThemeWrapper.sportColors.mainTone10
        // The hover overlay uses the theme tone at 70% opacity (0.7 × 255 = 178) and covers the
        // controls while the switch is off.
        val alphaColor = Color.argb(
            (0.7f * 255).toInt(),
            Color.red(hoverColor),
            Color.green(hoverColor),
            Color.blue(hoverColor)
        )
        binding.hover.setBackgroundColor(alphaColor)

        val states = createCheckedStates()

        binding.onSwitch.trackTintList = createColorStateList(
            states, ThemeWrapper.sportColors.primary, ThemeWrapper.sportColors.accentColor
        )
        binding.onSwitch.thumbTintList = createColorStateList(
            states, ThemeWrapper.sportColors.textTint, ThemeWrapper.sportColors.accentColor
        )

        // The custom slider thumb is tinted with the primary colour; if the drawable cannot be
        // loaded the slider keeps its default thumb.
        ContextCompat.getDrawable(context, R.drawable.circle_tumb)?.let {
            val thumbIcon = DrawableCompat.wrap(it)
            DrawableCompat.setTint(thumbIcon, ThemeWrapper.sportColors.primary)
            binding.cashoutSeekbar.setCustomThumbDrawable(thumbIcon)
        }

        // Turning the switch on hides the overlay and turning it off shows it; switchState tracks
        // every change.
        binding.onSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.hover.visibility = if (isChecked) GONE else VISIBLE
            _switchState.value = isChecked
        }
        _switchState.value = isEnable
        binding.onSwitch.isChecked = isEnable
        binding.hover.visibility = if (isEnable) GONE else VISIBLE
    }

    /**
     * isMain and the partial flag choose the arithmetic; both branches end with the slider range,
     * the label texts, minimumValue, maximumValue and the input text all set.
     */
    private fun updateBounds(isMain: Boolean, currency: String, minValue: Double, maxValue: Double) {
        val binding = binding

        if (isMain) {
            // Despite the names, lowerBound starts as the larger input and upperBound as the
            // smaller; the swap further down puts them in order.
            var lowerBound = maxOf(BigDecimal(minValue.toString()), BigDecimal(maxValue.toString()))
            var upperBound = minOf(BigDecimal(minValue.toString()), BigDecimal(maxValue.toString()))
            // When both inputs are equal the larger one is replaced by 0, so the range runs from 0
            // to that value; in partial mode the overlay is also shown.
            if (lowerBound == upperBound) {
                if (partialCashOut) {
                    binding.hover.visibility = VISIBLE
                }
                lowerBound = BigDecimal(0.0)
            }
            // Trace with min 10, max 50 and step 0.01: the pair becomes 50.01 and 9.99, and after
            // the swap the slider spans 9.99 to 50.01.
            if (!partialCashOut) {
                val step = getRoundingStep()
                lowerBound = lowerBound + step
                upperBound = upperBound - step
            }

            // A range of one value cannot drive the slider, so the slider is hidden, the amount is
            // fixed, and the switch is forced on and disabled.
            if (lowerBound == upperBound) {
                binding.cashoutSeekbar.visibility = GONE
                binding.amountInput.setText(upperBound.formatBigDecimalFixed(currencyRounding))
                // initialize(false) leaves the switch off, and the block after it then checks it
                // again; initialize also attaches the slider and text listeners.
                return initialize(isEnable = false).also {
                    binding.onSwitch.isChecked = true
                    binding.onSwitch.isEnabled = false
                    binding.hover.visibility = VISIBLE
                    setValidity(true, upperBound)
                    binding.amountInput.isClickable = false
                    binding.amountInput.isFocusable = false
                }
            }
            if (lowerBound > upperBound) {
                val swap = upperBound
                upperBound = lowerBound
                lowerBound = swap
            }

            // Zero means no amount yet, so the lower bound becomes the default; in partial mode
            // the amount is then capped at the upper bound.
            if (_setAmount.value == BigDecimal(0.0)) {
                _setAmount.value = lowerBound
            }
            if (partialCashOut) {
                _setAmount.value = minOf(upperBound, _setAmount.value)
            }

            if (partialCashOut) {
                binding.cashoutSeekbar.trackActiveTintList = ColorStateList.valueOf(
                    ThemeWrapper.sportColors.highlightColor()
                )
                binding.cashoutSeekbar.trackInactiveTintList = ColorStateList.valueOf(
                    ThemeWrapper.sportColors.highlightColor()
                )
            } else {
                binding.cashoutSeekbar.trackActiveTintList = ColorStateList.valueOf(
                    ThemeWrapper.sportColors.highlightColor()
                )
                binding.cashoutSeekbar.trackInactiveTintList = ColorStateList.valueOf(
                    ThemeWrapper.sportColors.primary
                )
            }

            // Both range ends are set in slider units; the value is then clamped with coerceIn,
            // because the Material Slider rejects a value outside valueFrom..valueTo.
            binding.cashoutSeekbar.valueFrom = scaleAmount(lowerBound).toFloat()
            binding.cashoutSeekbar.valueTo = scaleAmount(upperBound).toFloat()
            if (_setAmount.value < lowerBound) {
                _setAmount.value = lowerBound
            } else if (_setAmount.value > upperBound) {
                _setAmount.value = upperBound
            }
            binding.cashoutSeekbar.value = scaleAmount(_setAmount.value).toFloat()
                .coerceIn(binding.cashoutSeekbar.valueFrom, binding.cashoutSeekbar.valueTo)

            binding.subtitleText.text = lowerBound.formatBigDecimalWithUnit(currency, currencyRounding)
            binding.cashoutText.text = upperBound.formatBigDecimalWithUnit(currency, currencyRounding)

            // These become the limits used by the text watcher and by getErrorMessage.
            minimumValue = lowerBound.toDouble()
            maximumValue = upperBound.toDouble()
            // If the listeners are already attached, this setText runs the text watcher, which
            // checks the amount and moves the slider.
            binding.amountInput.setText(_setAmount.value.formatBigDecimalFixed(currencyRounding))
        } else {
            // In this branch the range runs between 0 and minValue, and maxValue is not used.
            var upperBound = BigDecimal(0.0.toString())
            var lowerBound = BigDecimal(minValue.formatDoubleUpTo(currencyRounding).toDouble().toString())
            // Trace with minValue 30 and step 0.01: upper becomes 0.01 and lower 29.99, and the
            // swap below gives a range of 0.01 to 29.99; a minValue of 0.02 gives 0.01 for both
            // and takes the single-value path.
            if (!partialCashOut) {
                val step = getRoundingStep()
                upperBound = upperBound + step
                lowerBound = lowerBound - step
            }

            if (upperBound == lowerBound) {
                binding.cashoutSeekbar.visibility = GONE
                binding.amountInput.setText(lowerBound.formatBigDecimalFixed(currencyRounding))
                return initialize(isEnable = false).also {
                    binding.onSwitch.isChecked = true
                    binding.onSwitch.isEnabled = false
                    binding.hover.visibility = VISIBLE
                    setValidity(true, lowerBound)
                    binding.amountInput.isClickable = false
                    binding.amountInput.isFocusable = false
                }
            }
            if (upperBound <= lowerBound) {
                val swap = lowerBound
                lowerBound = upperBound
                upperBound = swap
            }

            if (_setAmount.value == BigDecimal(0.0)) {
                _setAmount.value = upperBound
            }
            // Together with the clamp below, this always leaves the amount equal to upperBound in
            // this branch: it is raised to at least upperBound and then capped at upperBound.
            _setAmount.value = maxOf(upperBound, _setAmount.value)

            binding.cashoutSeekbar.trackActiveTintList = ColorStateList.valueOf(
                ThemeWrapper.sportColors.primary
            )
            binding.cashoutSeekbar.trackInactiveTintList = ColorStateList.valueOf(
                ThemeWrapper.sportColors.highlightColor()
            )
            // The step, rounded to currencyRounding, becomes the typed-amount minimum instead of
            // the slider's lower bound.
            minimumValue = getRoundingStep().toDouble().formatDoubleUpTo(currencyRounding).toDouble()

            if (_setAmount.value < lowerBound) {
                _setAmount.value = lowerBound
            } else if (_setAmount.value > upperBound) {
                _setAmount.value = upperBound
            }

            // Compared as floats in slider units; when the range is empty or inverted, the whole
            // partial layout is hidden, the switch is turned off, and maximumValue keeps its old
            // value.
            if (scaleAmount(lowerBound).toFloat() >= scaleAmount(upperBound).toFloat()) {
                binding.partialCashoutLayout.visibility = GONE
                binding.onSwitch.isChecked = false
            } else {
                binding.cashoutSeekbar.valueFrom = scaleAmount(lowerBound).toFloat()
                binding.cashoutSeekbar.valueTo = scaleAmount(upperBound).toFloat()
                binding.cashoutSeekbar.value = scaleAmount(_setAmount.value).toFloat()
                    .coerceIn(binding.cashoutSeekbar.valueFrom, binding.cashoutSeekbar.valueTo)

                binding.subtitleText.text = lowerBound.formatBigDecimalWithUnit(currency, currencyRounding)
                binding.cashoutText.text = upperBound.formatBigDecimalWithUnit(currency, currencyRounding)

                maximumValue = upperBound.toDouble()
                binding.amountInput.setText(_setAmount.value.formatBigDecimalFixed(currencyRounding))
            }
        }

        binding.amountLayout.suffixText = currency

        val suffixTextView = binding.amountLayout.suffixTextView
        val layoutParams = suffixTextView.layoutParams
        // The currency suffix is pushed down 8dp, but only when its layout params support margins.
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        marginLayoutParams?.let {
            it.topMargin = 8.dpToPx()
            suffixTextView.layoutParams = it
        }
    }

    /**
     * The overlay is hidden directly as well, because the checked listener does not fire if the
     * switch was already on.
     */
    fun resetSwitch() {
        _switchState.value = true
        binding.onSwitch.isChecked = true
        binding.hover.visibility = GONE
    }

    /**
     * Each call adds another slider listener and another text watcher through bindListeners.
     */
    fun initialize(isEnable: Boolean) {
        setupSwitch(isEnable)
        bindListeners()
    }

    fun isSwitchChecked() = this.binding.onSwitch.isChecked

    fun resetAmount() {
        _setAmount.value = BigDecimal(0.0)
    }

    /**
     * The amount is read only when isCorrect is false, to build the error text; a valid result
     * hides the footer and turns the card border green.
     */
    fun setValidity(isCorrect: Boolean, amount: BigDecimal) {
        _validState.value = isCorrect
        if (isCorrect) {
            binding.partialCashoutCard.strokeColor = ThemeWrapper.sportColors.success
            binding.footerText.visibility = GONE
        } else {
            binding.partialCashoutCard.strokeColor = ThemeWrapper.sportColors.error
            // With a null message the border turns red but the footer keeps its previous
            // visibility and text.
            getErrorMessage(amount)?.let {
                binding.footerText.visibility = VISIBLE
                binding.footerText.text = it
            }
        }
    }

    /**
     * isPending switches between a read-only summary of an existing amount and the editable
     * slider; isMain chooses between the increase and decrease texts and ranges.
     */
    fun updateUi(
        isMain: Boolean,
        isPending: Boolean,
        autoCashoutAmount: Double? = null,
        autoCashoutLowMaxAmount: Double? = null,
        currency: String,
        autoCashoutMinValue: Double,
        autoCashoutMaxValue: Double,
        isPartialCashOut: Boolean = false,
        disableEdit: Boolean,
        autoCashOutHasLowerRange: Boolean,
        possibleWinAmount: Double? = null,
    ) {
        // Must be set before updateBounds and before any validation, since both read it.
        partialCashOut = isPartialCashOut
        if (isPending) {
            binding.partialCashoutCard.visibility = GONE
            binding.onSwitch.visibility = GONE
            binding.footerCard.visibility = VISIBLE
            if (isMain) {
                // Only an exact 0.0 hides the summary; a null amount goes to the else branch and
                // is passed through doubleOrZero.
                if (autoCashoutAmount == 0.0) {
                    binding.footerCard.visibility = GONE
                    binding.minValueText.visibility = GONE
                    binding.icon.visibility = GONE
                } else {
                    binding.footerCard.visibility = VISIBLE
                    binding.minValueText.visibility = VISIBLE
                    binding.icon.visibility = VISIBLE

                    if (disableEdit) {
                        // The summary reads "amount currency - end currency"; the end is the
                        // possible win amount when one is given, otherwise the amount itself.
                        val winAmount = possibleWinAmount ?: autoCashoutAmount

                        val label = String.format(
                            Locale.getDefault(), "%s%s - %s%s",
                            autoCashoutAmount.doubleOrZero().formatDoubleFixed(currencyRounding),
                            currency,
                            winAmount.doubleOrZero().formatDoubleFixed(currencyRounding),
                            currency
                        )
                        binding.labelText.text = label
                    } else {
                        // Example: a maximum of 50 with step 0.01 shows 49.99 as the upper end.
                        val max =
                            BigDecimal(autoCashoutMaxValue.toString()) - (getRoundingStep())
                        val label = String.format(
                            Locale.getDefault(), "%s%s - %s%s",
                            autoCashoutAmount.doubleOrZero().formatDoubleFixed(currencyRounding),
                            currency,
                            max.formatBigDecimalFixed(currencyRounding),
                            currency
                        )
                        binding.labelText.text = label
                    }
                    _setAmount.value = BigDecimal(autoCashoutAmount.doubleOrZero().toString())
                }
            } else if (autoCashoutLowMaxAmount == 0.0) {
                binding.footerCard.visibility = GONE
                binding.minValueText.visibility = GONE
                binding.icon.visibility = GONE
            } else {
                binding.footerCard.visibility = VISIBLE
                binding.minValueText.visibility = VISIBLE
                binding.icon.visibility = VISIBLE
                // In the decrease case the range starts at a literal 0, formatted as "0" with no
                // decimals, or at one rounding step when editing is allowed.
                if (disableEdit) {
                    val label = String.format(
                        Locale.getDefault(), "%s%s - %s%s",
                        0,
                        currency,
                        autoCashoutLowMaxAmount.doubleOrZero().formatDoubleFixed(currencyRounding),
                        currency
                    )
                    binding.labelText.text = label
                } else {
                    val label = String.format(
                        Locale.getDefault(), "%s%s - %s%s",
                        getRoundingStep().formatBigDecimalFixed(currencyRounding),
                        currency,
                        autoCashoutLowMaxAmount.doubleOrZero().formatDoubleFixed(currencyRounding),
                        currency
                    )
                    binding.labelText.text = label
                }
                _setAmount.value = BigDecimal(autoCashoutLowMaxAmount.doubleOrZero().toString())
            }
        } else {
            binding.partialCashoutCard.visibility = VISIBLE
            // Without a lower range the switch is hidden and its state is forced on, so amount
            // stays non-null.
            if (!autoCashOutHasLowerRange) {
                binding.onSwitch.visibility = GONE
                _switchState.value = true
            } else {
                binding.onSwitch.visibility = VISIBLE
            }
            binding.footerCard.visibility = GONE
            binding.minValueText.visibility = VISIBLE
            binding.icon.visibility = VISIBLE
            updateBounds(isMain, currency, autoCashoutMinValue, autoCashoutMaxValue)
        }

        setTitle(isMain)
        // Partial cash-out hides the title, the info icon and the switch, whatever the branches
        // above made visible.
        if (isPartialCashOut) {
            binding.minValueText.visibility = GONE
            binding.icon.visibility = GONE
            binding.onSwitch.visibility = GONE
        }

        // Replaces any earlier click listener and keeps this call's isMain; findFragmentManager
        // throws IllegalStateException if the view is not inside a fragment or FragmentActivity.
        binding.icon.setOnClickListener {
            if (isMain) {
                ToolTipBottomSheet.show(
                    FragmentManager.findFragmentManager(binding.root),
                    TranslationsPrefService.sportTranslations.autocashoutIncrease,
                    TranslationsPrefService.sportTranslations.autocashoutIncreaseInfoText
                )
            } else {
                ToolTipBottomSheet.show(
                    FragmentManager.findFragmentManager(binding.root),
                    TranslationsPrefService.sportTranslations.autocashoutDecrease,
                    TranslationsPrefService.sportTranslations.autocashoutDecreaseInfoText
                )
            }
        }
    }

    fun setTitle(isMain: Boolean) {
        val binding = binding
        if (isMain) {
            binding.minValueText.text = TranslationsPrefService.sportTranslations.autocashoutIncrease
            binding.infoText.text = TranslationsPrefService.sportTranslations.autocashoutValueIncreases
        } else {
            binding.minValueText.text = TranslationsPrefService.sportTranslations.autocashoutDecrease
            binding.infoText.text = TranslationsPrefService.sportTranslations.autocashoutValueDecreases
        }
    }

    private fun bindListeners() {
        val binding = binding

        // The fromUser flag is not checked, so programmatic slider changes also rewrite the text
        // field.
        binding.cashoutSeekbar.addOnChangeListener { slider, value, fromUser ->
            onSliderChange(this, binding, slider, value, fromUser)
        }

        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int, ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The watcher detaches itself while it works: moving the slider below calls
                // onSliderChange, which calls setText, and that would otherwise run this watcher
                // again.
                binding.amountInput.removeTextChangedListener(this)
                val inputString = editable?.sanitizeDecimalInput(
                    decimals = Config.currencyRoundingInput
                )

                // Empty or null input counts as 0.0, which fails the range check whenever the
                // minimum is above zero.
                val amount = inputString?.toDouble() ?: 0.0
                val min = minimumValue
                val max = maximumValue
                // Both ends are inclusive; the amount <= max part is already covered by the range
                // test.
                val isInRange = amount <= max && amount in min..max

                if (!isInRange) {
                    setValidity(false, BigDecimal(amount.toString()))
                    binding.amountInput.setSelection(binding.amountInput.text!!.length)
                } else {
                    // Same remainder rule as in getErrorMessage: in partial mode, leaving a
                    // non-zero amount below the minimum is invalid.
                    if (partialCashOut && max - amount != 0.0 && (max - amount) < minimumValue) {
                        setValidity(false, BigDecimal(amount.toString()))
                        binding.amountInput.setSelection(binding.amountInput.text!!.length)
                    } else {
                        setValidity(true, BigDecimal(amount.toString()))

                        // The slider value is turned back into currency units, and the slider is
                        // moved only when that differs from the typed amount; the move is clamped
                        // to the slider range.
                        val amountBigDecimal = BigDecimal(binding.cashoutSeekbar.value.toDouble())
                            .divide(coeficent, RoundingMode.HALF_EVEN)
                        if (amountBigDecimal != BigDecimal(amount)) {
                            binding.cashoutSeekbar.value = scaleAmount(BigDecimal(amount)).toFloat().coerceIn(
                                binding.cashoutSeekbar.valueFrom,
                                binding.cashoutSeekbar.valueTo
                            )
                        }
                        // setText from the slider path moves the cursor, so it is put back at the
                        // end of the text.
                        binding.amountInput.setSelection(binding.amountInput.text!!.length)
                    }
                }

                // The typed amount is stored even when it failed validation; callers should check
                // validState before using it.
                _setAmount.value = BigDecimal(amount.toString())
                // Attaching the watcher again at the end ensures that setText calls made above did
                // not re-enter it.
                binding.amountInput.addTextChangedListener(this)
            }
        })
    }

    companion object {
        /**
         * The slider's change handler; AutoCashOutSliderListener runs it as well.
         */
        @JvmStatic
        fun onSliderChange(
            view: AutoCashOutSeekView,
            binding: AutoCashoutSeekViewBinding,
            slider: Slider,
            value: Float,
            fromUser: Boolean
        ) {
            // isCorrect is true, so the amount passed here is never read.
            view.setValidity(true, BigDecimal(value.toString()))
            // Dividing by the factor turns slider units back into currency: a slider value of 1234
            // with a factor of 100 gives about 12.34, built from a double, so binary fraction
            // digits can remain.
            view._setAmount.value = BigDecimal((value / view.coeficent.toDouble()))
            // When the text watcher is attached this setText runs it, so a slider move is checked
            // against minimumValue and maximumValue like a typed amount.
            binding.amountInput.setText(
                view.setAmount.value.formatBigDecimalFixed(view.currencyRounding)
            )
        }
    }
}

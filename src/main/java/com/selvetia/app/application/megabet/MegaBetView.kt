/*
 * Custom view showing a mega-bet onboarding card and, for a pending mega-bet, an action card with
 * stake, factor, product and a live countdown. The layout binding is inflated once in init and
 * shared by every method, each reaching it through null-safe calls. Callers drive the view through
 * showOnboardingInfo and bindPendingMegaBet. The latter needs a LifecycleOwner, because the
 * countdown is collected from the injected manager's flow inside that owner's lifecycle scope.
 * Close and cancel actions go back to the caller through the listener setters.
 */
package com.selvetia.app.application.megabet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.CurrencySymbols
import app.databinding.MegaBetInitBinding
import app.theme.ThemeWrapper
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.managers.AppSessionState
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.selvetia.websocket.megabet.MegaBetMainResponseData
import androidx.core.content.ContextCompat
import app.util4.doubleOrZero
import app.util4.fillPlaceholders
import app.util4.formatFlooredWithDecimals
import app.util4.formatFlooredWithUnit
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

class MegaBetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_MegaBetView(context, attrs, defStyleAttr) {
    @Inject
    lateinit var jalveDorManager: JalveDorManager2

    /**
     * Starts true, but nothing applies it to the views until the first toggle, so the layout's own
     * state shows until then.
     */
    private var expanded = true
    private var binding: MegaBetInitBinding? = null

    init {
        binding = MegaBetInitBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.infoRow?.setOnClickListener { toggleExpanded() }
    }

    /**
     * Keeps the colour's RGB channels and replaces only alpha, e.g. 40 percent gives 255 × 0.4 =
     * 102; values outside 0..100 are clamped first.
     */
    private fun withOpacity(colorInt: Int, opacityPercent: Int): Int {
        val opacity = opacityPercent.coerceIn(0, 100)
        val alpha = (255 * (opacity / 100.0)).toInt()
        val red = Color.red(colorInt)
        val green = Color.green(colorInt)
        val blue = Color.blue(colorInt)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * The expanded state picks the arrow icon and the show-less or show-more label, and also shows
     * or hides infoRow, which holds the click listener set in init.
     */
    private fun updateExpandedState(expanded: Boolean) {
        binding?.apply {
            if (expanded) {
                infoIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
                valueText1.text = TranslationsPrefService.sportTranslations.showLess
                infoRow.isVisible = true
            } else {
                infoIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))
                valueText1.text = TranslationsPrefService.sportTranslations.showMore
                infoRow.isVisible = false
            }
        }
    }

    private fun toggleExpanded() {
        expanded = !expanded
        updateExpandedState(expanded)
        // Flushes the binding at once, so the new icon and label appear in this frame rather than
        // after the next binding pass.
        binding?.executePendingBindings()
    }

    /**
     * Each call launches a separate coroutine in the owner's scope; repeatOnLifecycle stops
     * collection below STARTED and restarts it on return.
     */
    private fun startCountdown(duration: Long, timeToLeave: Int, lifecycleOwner: LifecycleOwner) {
        val durationInMillis = duration * 1000L // Convert seconds to milliseconds

        binding?.progressIndicator?.max = timeToLeave
        binding?.progressIndicator?.setProgress(durationInMillis.toInt())
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                jalveDorManager.megaBetManager.getCountdownSeconds().collect { seconds ->
                    binding?.progressIndicator?.setProgress(seconds.toInt())
                    // Formats as minutes and seconds, e.g. 125 gives 02:05; at zero or below the
                    // text keeps its last value.
                    if (seconds > 0) {
                        val minutes = seconds / 60
                        val remainingSeconds = seconds % 60
                        binding?.valueText2?.text = String.format(
                            Locale.getDefault(),
                            "%02d:%02d",
                            minutes,
                            remainingSeconds
                        )
                    }
                }
            }
        }
    }

    fun showOnboardingInfo(
        show: Boolean
    ) {
        binding?.apply {
            // Returns early when visibility already matches, so repeated calls don't rebuild the
            // background or title.
            if ((cardView.isVisible) == show) return
            cardView.isVisible = show
            if (show) {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        withOpacity(ThemeWrapper.sportColors.accentColor,40),
                        withOpacity(ThemeWrapper.sportColors.accentColor,40),
                    )
                ).apply {
                    cornerRadius = 20f
                }
                cardView.background = gradientDrawable

                // With no rule configured, the title keeps whatever text it already had.
                Config.unlimitBettingRule?.let {
                    titleText.text = TranslationsPrefService.sportTranslations.megabetOnboardingTxt.fillPlaceholders(
                        it.minSum.formatFlooredWithUnit(CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName)),
                        it.maxSum.formatFlooredWithUnit(CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName)),
                        it.maxWin.formatFlooredWithUnit(CurrencySymbols.currencyCodeFor(AppSessionState.userData?.currencyShortName))
                    )
                }
            }
        }
    }

    fun bindPendingMegaBet(show: Boolean, pendingMegaBet: MegaBetMainResponseData?, seconds: Long, lifecycleOwner: LifecycleOwner, currency: String?) {
        binding?.apply {
            // A hidden request or missing data hides only the action card and skips all binding
            // and the countdown below.
            if (!show || pendingMegaBet == null) {
                actionCard.isVisible = false
                return@apply
            }
            actionCard.isVisible = true
            progressIndicator.apply {
                setIndicatorColor(ThemeWrapper.sportColors.accentColor)
                setTrackColor(ThemeWrapper.sportColors.mainTone15)
            }
            binding?.valueText4?.text = TranslationsPrefService.sportTranslations.megabetOnboardingTitle.fillPlaceholders(pendingMegaBet.type)
            valueText8.text = pendingMegaBet.totalFactor?.let {
                BalanceFormatter.formatBalance(it)
            }
            valueText7.text = pendingMegaBet.amount?.let {
                it.formatFlooredWithDecimals(currency, Config.currencyRounding)
            }
            // Multiplies factor by amount, e.g. 2.5 × 10 gives 25. Unlike the two lines above, it
            // runs the values through doubleOrZero instead of skipping nulls.
            valueText9.text = (pendingMegaBet.totalFactor.doubleOrZero() * pendingMegaBet.amount.doubleOrZero()).formatFlooredWithDecimals(currency, Config.currencyRounding)
            startCountdown(
                seconds,
                timeToLeave = pendingMegaBet.timeToLeave.toInt(),
                lifecycleOwner
            )
        }
    }

    fun setOnCloseListener(onCLose: () -> Unit) {
        binding?.arrowIcon?.setOnClickListener {
            // Hides the card before the callback runs, so a later showOnboardingInfo(true) sees a
            // visibility change and shows the card again.
            binding?.cardView?.isVisible = false
            onCLose.invoke()
        }
    }

    fun setOnMegabetCalcelLinstener(onCancel : () -> Unit) {
        binding?.iconView?.setOnClickListener {
            onCancel.invoke()
        }
    }
}

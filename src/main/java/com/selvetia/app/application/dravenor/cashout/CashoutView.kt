/*
 * A custom FrameLayout that inflates the cash-out layout and switches its cards, icon, texts and
 * progress indicator between the states of RuleTarget and CashOutButtonLoadingState. Callers wire
 * actions through setActionCallbacks and set the main look with updateState. They then set the
 * badges with updateAutoCashOutBadges and the loading visuals with applyLoadingState or
 * showLoading. Whether the settings icon shows depends on partner configuration, checked through
 * isCashOutAvailable. Several methods touch only some views, so the final look depends on call
 * order; for example, cashoutFrame hidden by showLoading(true) comes back only through
 * updateSettingsVisibility.
 */
package com.selvetia.app.application.dravenor.cashout

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.cashout.RuleTarget
import app.databinding.CashoutBinding
import app.theme.ThemeWrapper
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.checkbox.MaterialCheckBox

class CashoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent set to true, so its views become children of this
     * FrameLayout and are reached only through binding.
     */
    private val binding = CashoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The handlers default to no-ops. The click listeners in init read these properties at click
     * time, so assigning new handlers later, directly or through setActionCallbacks, takes effect
     * without registering the listeners again.
     */
    var onCloseClicked: () -> Unit = ::defaultCloseClick
    var onSettingsClick: () -> Unit = ::defaultSettingsClick
    var onCashOutClick: () -> Unit = ::defaultCashOutClick

    init {
        // The second card acts as close, the action card as cash out and the icon as settings.
        binding.cashoutSecondCard.setOnClickListener { onCloseClicked() }
        binding.cashoutActionCard.setOnClickListener { onCashOutClick() }
        binding.cashoutIcon.setOnClickListener { onSettingsClick() }
    }

    private fun defaultSettingsClick() {}
    private fun defaultCloseClick() {}
    private fun defaultCashOutClick() {}

    /**
     * Returns the checkbox itself, so callers can read its state or attach their own listeners.
     */
    fun getArgumentChangesSwitch(): MaterialCheckBox = binding.cashoutCheckBox

    /**
     * Loading shows the progress indicator, Selected leaves the current loading visuals untouched,
     * and every other state restores the list.
     */
    fun applyLoadingState(cashOutButtonLoadingState: CashOutButtonLoadingState) {
        when (cashOutButtonLoadingState) {
            is CashOutButtonLoadingState.Loading -> {
                showLoading(true)
            }
            is CashOutButtonLoadingState.Selected -> {}
            else -> {
                showLoading(false)
            }
        }
    }

    fun setActionCallbacks(
        onCloseClicked: () -> Unit,
        onSettingsClick: () -> Unit,
        onCashOutClick: () -> Unit
    ) {
        this.onCloseClicked = onCloseClicked
        this.onSettingsClick = onSettingsClick
        this.onCashOutClick = onCashOutClick
    }

    /**
     * Each branch sets visibility for the same views, so a new state overwrites the previous one
     * except where a step is conditional. The button label goes into cashoutAmount and the amount
     * string into cashoutText. HasRule does not show amount, and amountWithoutCurrency only feeds
     * isCashOutAvailable.
     */
    fun updateState(state: RuleTarget, amount: String, amountWithoutCurrency: Double) {
        when (state) {
            RuleTarget.Main -> {
                binding.cashoutThirdCard.visibility = View.GONE
                binding.cashoutSecondCard.visibility = View.GONE
                // The icon is only turned on here; when cash-out is unavailable it keeps whatever
                // visibility it had before.
                if (isCashOutAvailable(amountWithoutCurrency)) {
                    binding.cashoutIcon.visibility = View.VISIBLE
                }
                binding.cashoutText.visibility = View.VISIBLE
                binding.cashoutCard.visibility = View.GONE
                binding.cashoutActionCard.setCardBackgroundColor(
                    ThemeWrapper.sportColors.accentColor
                )
                binding.cashoutAmount.text = TranslationsPrefService.sportTranslations.cashoutBtn
                binding.cashoutText.text = amount
            }

            RuleTarget.HasRule -> {
                binding.cashoutThirdCard.visibility = View.GONE
                binding.cashoutSecondCard.visibility = View.GONE
                binding.cashoutIcon.visibility = View.GONE
                binding.cashoutText.visibility = View.GONE
                binding.cashoutCard.visibility = View.VISIBLE
                binding.cashoutActionCard.setCardBackgroundColor(
                    ThemeWrapper.sportColors.accentColor
                )
                binding.cashoutAmount.text = TranslationsPrefService.sportTranslations.autocashoutActiveRule
            }

            RuleTarget.Selected -> {
                // On isProjectX builds the third card is neither shown nor hidden here, so it
                // keeps its earlier state.
                if (!BuildConfigApp.isProjectX) {
                    binding.cashoutThirdCard.visibility = View.VISIBLE
                }
                binding.cashoutSecondCard.visibility = View.VISIBLE
                if (isCashOutAvailable(amountWithoutCurrency)) {
                    binding.cashoutIcon.visibility = View.GONE
                }
                binding.cashoutText.visibility = View.VISIBLE
                binding.cashoutCard.visibility = View.GONE
                // The action card and the close card both take the override colour in the
                // confirmation step.
                binding.cashoutActionCard.setCardBackgroundColor(
                    ThemeWrapper.sportColors.liveScoresOverride
                )
                binding.cashoutSecondCard.setCardBackgroundColor(
                    ThemeWrapper.sportColors.liveScoresOverride
                )
                binding.cashoutAmount.text = TranslationsPrefService.sportTranslations.confirm
                binding.cashoutText.text = amount
            }
        }
    }

    /**
     * The fourth card shows for cash-out with an auto rule and the fifth for a rule without
     * cash-out. Cash-out without a rule, or neither, hides both.
     */
    fun updateAutoCashOutBadges(hasCashOut: Boolean, hasAutoCashoutRule: Boolean) {
        when {
            hasCashOut && hasAutoCashoutRule -> {
                binding.cashoutFourthCard.visibility = View.VISIBLE
                binding.cashoutFifthCard.visibility = View.GONE
            }

            !hasCashOut && hasAutoCashoutRule -> {
                binding.cashoutFourthCard.visibility = View.GONE
                binding.cashoutFifthCard.visibility = View.VISIBLE
            }

            else -> {
                binding.cashoutFourthCard.visibility = View.GONE
                binding.cashoutFifthCard.visibility = View.GONE
            }
        }
    }

    fun showLoading(show: Boolean) {
        // One density-independent pixel is converted to pixels and truncated: a density of 2 gives
        // 2, and a density of 1.5 gives 1.
        val strokeWidthPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
        ).toInt()

        if (show) {
            binding.cashoutProgress.visibility = View.VISIBLE
            binding.cashoutListLayout.visibility = View.GONE
            binding.cashoutActionCard.setCardBackgroundColor(
                ThemeWrapper.sportColors.textTint
            )
            binding.cashoutActionCard.strokeWidth = strokeWidthPx
            // Only the show branch touches cashoutFrame. Hiding the loader does not bring the
            // frame back; updateSettingsVisibility does.
            binding.cashoutFrame.visibility=View.GONE
        } else {
            binding.cashoutActionCard.setCardBackgroundColor(
                ThemeWrapper.sportColors.textTint
            )
            // A stroke width of 0 removes the outline added while loading. The background colour
            // is the same in both branches.
            binding.cashoutActionCard.strokeWidth = 0
            binding.cashoutProgress.visibility = View.GONE
            binding.cashoutListLayout.visibility = View.VISIBLE
        }
    }

    // The amount is not considered; availability depends only on the partner settings.
    private fun isCashOutAvailable(cashOutAmount: Double): Boolean {
        val isAutoCashout = Config.partnerSettings.systemSettings?.isAutoCashoutEnabled == true
        val isPartialCashout = Config.isPartialCashOutEnabled
        return isAutoCashout || isPartialCashout
    }
    /**
     * This always makes cashoutFrame visible, undoing the hide done by showLoading(true).
     */
    fun updateSettingsVisibility(cashOutAmount: Double){
        binding.cashoutIcon.visibility =
            if (isCashOutAvailable(cashOutAmount)) View.VISIBLE else View.GONE

        binding.cashoutFrame.visibility=View.VISIBLE
    }
}

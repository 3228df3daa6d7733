/*
 * Compound view that inflates the cash-out details layout and lets callers drive its cards,
 * checkbox and texts. Callers install callbacks with setClickListeners. They then call setState
 * with a RuleTarget to choose which cards and labels show, updateAutoCashOutBadge to pick one of
 * two badge cards, and updateSettingsVisibility to toggle the settings card. Whether the settings
 * card may show depends on global partner and app config. Colors from ThemeWrapper and labels from
 * TranslationsPrefService are read each time a state is applied.
 */
package com.selvetia.app.application.dravenor.cashout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.cashout.RuleTarget
import app.databinding.CashoutDetailsBinding
import app.theme.ThemeWrapper
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.google.android.material.checkbox.MaterialCheckBox

class CashOutViewDetails @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout itself.
     */
    private val binding: CashoutDetailsBinding =
        CashoutDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each callback starts as a no-op. The card listeners call whatever value the property holds
     * at click time, so reassigning it later needs no rebinding.
     */
    var onCloseClicked: () -> Unit = { defaultCloseClick() }
    var onSettingsClick: () -> Unit = { defaultSettingsClick() }
    var onCashOutClick: () -> Unit = { defaultCashOutClick() }

    init {
        // The bottom card closes, the top card cashes out, and the first card opens settings.
        binding.cardBottom.setOnClickListener { handleCloseClick() }
        binding.cardTop.setOnClickListener { handleCashOutClick() }
        binding.cardFirst.setOnClickListener { handleSettingsClick() }
    }

    private fun defaultCloseClick() {}

    private fun handleCloseClick() {
        onCloseClicked()
    }

    private fun defaultCashOutClick() {}

    private fun handleCashOutClick() {
        onCashOutClick()
    }

    private fun defaultSettingsClick() {}

    private fun handleSettingsClick() {
        onSettingsClick()
    }

    /**
     * True if the partner system settings enable auto cash-out, with missing settings counting as
     * off, or if partial cash-out is enabled in Config.
     */
    private fun isCashOutEnabled(cashOutAmount: Double): Boolean {
        val isAutoCashoutEnabled = Config.partnerSettings.systemSettings?.isAutoCashoutEnabled == true
        val isPartialCashOutEnabled = Config.isPartialCashOutEnabled
        return isAutoCashoutEnabled || isPartialCashOutEnabled
    }

    fun setClickListeners(
        onCloseClicked: () -> Unit,
        onSettingsClick: () -> Unit,
        onCashOutClick: () -> Unit
    ) {
        this.onCloseClicked = onCloseClicked
        this.onSettingsClick = onSettingsClick
        this.onCashOutClick = onCashOutClick
    }

    fun setState(state: RuleTarget, amount: String, amountWithoutCurrency: Double) {
        when (state) {
            RuleTarget.Main -> {
                binding.checkBox.visibility = View.GONE
                binding.cardBottom.visibility = View.GONE
                // This only ever shows the settings card. When config disables it, the card keeps
                // its previous visibility, and updateSettingsVisibility is what hides it.
                if (isCashOutEnabled(amountWithoutCurrency)) {
                    binding.cardFirst.visibility = View.VISIBLE
                }
                binding.titleText.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE
                binding.cardTop.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
                binding.cardBottom.setCardBackgroundColor(ThemeWrapper.sportColors.textShade)
                binding.subtitleText.text = TranslationsPrefService.sportTranslations.cashoutBtn
                binding.titleText.text = amount
            }

            RuleTarget.Selected -> {
                // The checkbox is shown in every build except those where isProjectX is set.
                if (!BuildConfigApp.isProjectX) {
                    binding.checkBox.visibility = View.VISIBLE
                }
                binding.cardBottom.visibility = View.VISIBLE
                if (isCashOutEnabled(amountWithoutCurrency)) {
                    binding.cardFirst.visibility = View.VISIBLE
                }
                binding.titleText.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE
                binding.cardTop.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
                binding.cardBottom.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
                binding.subtitleText.text = TranslationsPrefService.sportTranslations.confirm
                binding.titleText.text = amount
            }

            // An active rule replaces the amount with the icon and hides every other card,
            // whatever the config says.
            RuleTarget.HasRule -> {
                binding.checkBox.visibility = View.GONE
                binding.cardBottom.visibility = View.GONE
                binding.cardFirst.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                binding.cardTop.setCardBackgroundColor(ThemeWrapper.sportColors.accentColor)
                binding.subtitleText.setTextColor(ThemeWrapper.sportColors.accentColor)
                binding.subtitleText.text = TranslationsPrefService.sportTranslations.autocashoutActiveRule
            }
        }
    }

    /**
     * When both flags are true, cardSecond shows. A rule without cash-out shows cardThird. Any
     * case without a rule hides both, for example hasCashOut true with hasAutoCashoutRule false.
     */
    fun updateAutoCashOutBadge(hasCashOut: Boolean, hasAutoCashoutRule: Boolean) {
        when {
            hasCashOut && hasAutoCashoutRule -> {
                binding.cardSecond.visibility = View.VISIBLE
                binding.cardThird.visibility = View.GONE
            }

            !hasCashOut && hasAutoCashoutRule -> {
                binding.cardSecond.visibility = View.GONE
                binding.cardThird.visibility = View.VISIBLE
            }

            else -> {
                binding.cardSecond.visibility = View.GONE
                binding.cardThird.visibility = View.GONE
            }
        }
    }

    fun updateSettingsVisibility(cashOutAmount: Double) {
        binding.cardFirst.visibility = if (isCashOutEnabled(cashOutAmount)) View.VISIBLE else View.GONE
    }

    /**
     * Exposes the checkbox so callers can read it or listen to it directly; only the Selected
     * state makes it visible.
     */
    fun getArgumentChangesSwitch(): MaterialCheckBox = binding.checkBox
}

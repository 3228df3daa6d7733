/*
 * Compound view that shows one balance as text plus an icon, chosen by a BalanceType, from the
 * injected sport-balance LiveData. setType stores the type and binds the current value right away.
 * The observer attached in init rebinds on every later update, but only once a type is set.
 * Because init reads sportBalance, that field must already be injected by the time this class's
 * init runs.
 */
package com.selvetia.app.base.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.LiveData
import app.jalvedor.balance.BalanceType
import com.selvetia.app.utils.AppSettings
import com.selvetia.app.utils.CurrencyFormatter
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.balance.SportBalance
import com.selvetia.melbetgh.R
import app.common.CurrencySymbols
import app.databinding.BalanceViewBinding
import javax.inject.Inject
import app.theme.ThemeWrapper
import app.util4.DimensionUtils
import androidx.lifecycle.LifecycleOwner
import app.util4.activity

class BalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BalanceViewBase(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This is invoked after each bind with the type that was just shown.
     */
    var onStateUpdated: ((BalanceType) -> Unit)? = null
    @Inject
    lateinit var sportBalance: LiveData<SportBalance>

    private val binding = BalanceViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The value stays null until setType is called, and balance updates before then are ignored.
     */
    private var currentType: BalanceType? = null

    init {
        // If the context does not resolve to an activity that is a LifecycleOwner, no observer is
        // attached and only setType causes a bind.
        val owner = context.activity as? LifecycleOwner
        owner?.let {
            sportBalance.observe(it) { info ->
                info?.let {
                    currentType?.let { bindBalance(info, it) }
                }
            }
        }
    }

    private fun bindBalance(info: SportBalance, type: BalanceType) {
        // Each type maps to a pair of display text and a drawable resource.
        val (text, icon) = when (type) {
            BalanceType.Bonus -> {
                AppSettings.getServerUrl()
                // Bonus and Real balances are rounded with Config.currencyRounding and formatted
                // through currency_text together with the currency code.
                context.getString(R.string.currency_text, info.getBonusBalanceText(Config.currencyRounding) , CurrencySymbols.getCurrencyCode()) to R.drawable.ic_jalvedor_bonus_balance
            }
            BalanceType.Real -> {
                AppSettings.getServerUrl()
                context.getString(R.string.currency_text, info.getBalanceText(Config.currencyRounding), CurrencySymbols.getCurrencyCode()) to R.drawable.ic_jalvedor_real_balance
            }
            // The tournament balance is formatted with 2 decimals and no currency code.
            BalanceType.Tournament -> CurrencyFormatter.formatCurrencyWithDecimals(info.tournamentBalance, 2) to
                R.drawable.ic_tournament_balance
            // AutoCalculate shows a translated label instead of an amount.
            BalanceType.AutoCalculate -> TranslationsPrefService.sportTranslations.jalvedorAutocalculation to R.drawable.ic_jalvedor_autocalculation_balance
        }

        binding.textBalance.text = text
        binding.iconBalance.setImageResource(icon)
        onStateUpdated?.invoke(type)
    }

    fun applyThemeColors() {
        binding.cardBalance.setStrokeColor(ThemeWrapper.sportColors.borderColor())
        // The 1 dp stroke is converted to pixels before it is applied.
        binding.cardBalance.setStrokeWidth(DimensionUtils.dpToPx(1))
    }


    fun setType(type: BalanceType) {
        currentType = type
        // If a value is already present it is bound now; otherwise the observer binds it when one
        // arrives.
        sportBalance.value?.let { bindBalance(it, type) }
    }
}

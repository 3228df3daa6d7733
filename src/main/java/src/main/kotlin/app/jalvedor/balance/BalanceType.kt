/*
 * Maps a numeric balance code to one of four balance kinds, each with its own icon and its own way
 * of turning a SportBalance into display text. fromCode looks stored codes up in a map built once
 * from the entries and falls back to Real, and the entry it returns then drives getIconRes and
 * formatBalance.
 */
package app.jalvedor.balance

import app.common.CurrencySymbols
import com.selvetia.app.utils.CurrencyFormatter
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.balance.SportBalance
import com.selvetia.melbetgh.R

enum class BalanceType(val code: Int) {
    AutoCalculate(0),
    Real(1),
    Bonus(2),
    Tournament(3);

    fun getIconRes(): Int =
        when (this) {
            AutoCalculate -> R.drawable.ic_jalvedor_autocalculation_balance
            Real -> R.drawable.ic_jalvedor_real_balance
            Bonus -> R.drawable.ic_jalvedor_bonus_balance
            Tournament -> R.drawable.ic_jalvedor_tournament_balance
        }

    /**
     * Returns an empty string for a null balance, even for AutoCalculate, whose text is a
     * translated label and not an amount. Real puts the currency code after the rounded amount,
     * and Tournament always shows two decimals.
     */
    fun formatBalance(balance: SportBalance?, currencyId: String): String {
        if (balance == null) return ""
        return when (this) {
            AutoCalculate ->
                TranslationsPrefService.sportTranslations.jalvedorAutocalculation
            Real ->
                "${balance.getBalanceText(Config.currencyRounding)} ${CurrencySymbols.currencyCodeFor(currencyId)}"
            Bonus ->
                balance.getBonusBalanceText(Config.currencyRounding)
            Tournament ->
                CurrencyFormatter.formatCurrencyWithDecimals(balance.tournamentBalance, 2)
        }
    }

    companion object {
        private val byCode: Map<Int, BalanceType> =
            entries.associateBy { it.code }

        // Unknown or missing codes fall back to the real balance
        fun fromCode(code: Int?): BalanceType =
            code?.let { byCode[it] } ?: Real
    }
}

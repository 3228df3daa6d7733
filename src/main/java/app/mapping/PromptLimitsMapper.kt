/*
 * Picks default login prompt limits out of a list of responses. The deposit, bet and loss limits
 * use type codes 2, 4 and 7 and must also match the currency given at construction. The time limit
 * uses type 9 and ignores currency. Each match, or its absence, is turned into a limit entity, so
 * every field of the result is filled.
 */
package app.mapping

import app.mapper.Mapper
import com.selvetia.data.response.user.FinancialLimitEntity
import com.selvetia.data.response.user.LoginPromptLimitsEntity
import com.selvetia.data.response.user.TimeLimitEntity
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.CDDefaultPromptLimitsResponse

class PromptLimitsMapper(private val currency: String) :
    Mapper<List<CDDefaultPromptLimitsResponse>, LoginPromptLimitsEntity> {

    /**
     * The financial item passes default and values through unchanged.
     */
    private fun CDDefaultPromptLimitsResponse.LimitItem.toFinancialLimitItem() =
        FinancialLimitEntity.LimitItem(default, values)

    /**
     * The time item converts default and each value to Int. A null default or a null values list
     * stays null.
     */
    private fun CDDefaultPromptLimitsResponse.LimitItem.toTimeLimitItem() =
        TimeLimitEntity.LimitItem(default?.toInt(), values?.map { it.toInt() })

    /**
     * The receiver is nullable. When no response matched, this still builds an entity with null
     * limits and isCalendarBase false.
     */
    private fun CDDefaultPromptLimitsResponse?.toFinancialLimit() = FinancialLimitEntity(
        limitationType = this?.type,
        limit1Day = this?.limit1Day?.toFinancialLimitItem(),
        limit7Days = this?.limit7Days?.toFinancialLimitItem(),
        limit30Days = this?.limit30Days?.toFinancialLimitItem(),
        limitAnnual = this?.limitAnnual?.toFinancialLimitItem(),
        isCalendarBase = this?.isCalendarBase == true
    )

    private fun CDDefaultPromptLimitsResponse?.toTimeLimit() = TimeLimitEntity(
        limit1Day = this?.limit1Day?.toTimeLimitItem(),
        limit7Days = this?.limit7Days?.toTimeLimitItem(),
        limit30Days = this?.limit30Days?.toTimeLimitItem(),
        limitAnnual = this?.limitAnnual?.toTimeLimitItem(),
        isCalendarBase = this?.isCalendarBase == true
    )

    // Financial limits are matched by type and currency, the time limit by type only
    override fun map(from: List<CDDefaultPromptLimitsResponse>): LoginPromptLimitsEntity {
        // find takes the first match, so a second entry with the same type and currency is
        // ignored.
        return LoginPromptLimitsEntity(
            deposit = from.find { it.type == 2 && it.currencyId == currency }.toFinancialLimit(),
            bet = from.find { it.type == 4 && it.currencyId == currency }.toFinancialLimit(),
            loss = from.find { it.type == 7 && it.currencyId == currency }.toFinancialLimit(),
            time = from.find { it.type == 9 }.toTimeLimit()
        )
    }
}

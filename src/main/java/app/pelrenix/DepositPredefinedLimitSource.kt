package app.pelrenix

import app.garririo.GarriRioApi
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.response.user.FinancialLimitEntity
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.CDDefaultPromptLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.LimitationType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The brand's predefined deposit amounts for one period, with the type and period they belong to. */
data class DepositPredefinedLimit(
    val limitItem: FinancialLimitEntity.LimitItem?,
    val limitationType: Int?,
    val periodType: Int?,
)

/** Emits the predefined deposit amounts for [RGLimitTimeType], or null when the brand has none. */
interface DepositPredefinedLimitSource {
    operator fun invoke(limitType: RGLimitTimeType): Flow<DepositPredefinedLimit?>
}

class DepositPredefinedLimitUseCase @Inject constructor(
    private val api: GarriRioApi,
) : DepositPredefinedLimitSource {
    override fun invoke(limitType: RGLimitTimeType): Flow<DepositPredefinedLimit?> = flow {
        val deposit = api.getLimitTypes().find { it.type == LimitationType.Deposit.value }
        emit(deposit?.let {
            // The period is sent as the time type's ordinal, as the limit requests do.
            DepositPredefinedLimit(it.itemFor(limitType), it.type, limitType.ordinal)
        })
    }

    private fun CDDefaultPromptLimitsResponse.itemFor(type: RGLimitTimeType) = when (type) {
        RGLimitTimeType.Day -> limit1Day
        RGLimitTimeType.Week -> limit7Days
        RGLimitTimeType.Month -> limit30Days
        RGLimitTimeType.Year -> limitAnnual
        RGLimitTimeType.SingleBet -> null
    }?.let { FinancialLimitEntity.LimitItem(it.default, it.values) }
}

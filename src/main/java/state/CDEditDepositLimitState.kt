package state

import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.data.shared.ChooserItemNew

/**
 * The deposit-limit editor: the predefined amounts offered for the period (cin is the default
 * one), the player's deposit limits, and the limitation type and period a removal is sent with.
 */
data class CDEditDepositLimitState(
    val cin: ChooserItemNew<Double>? = null,
    val depositLimits: Map<RGLimitTimeType, RGLimitsEntity>? = null,
    val limits: List<ChooserItemNew<Double>>? = null,
    val limitationType: Int? = null,
    val period: Int? = null,
    val onSuccessRemoved: Boolean? = null,
    val bottomSheetError: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState

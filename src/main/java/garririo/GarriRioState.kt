package garririo

import app.alvador.CDAlraDorEntity
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.entity.profile.RGTimeLimitEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import app.menu2.MenuItem2
import com.selvetia.data.shared.ChooserItemNew
import state.UiState

/**
 * Every property has a default, so GarriRioState() builds a state with no limits, menu or
 * error and loading off. Limit maps and their values may be null; alraDorEntity and the lists
 * are never null, defaulting to CDAlraDorEntity.DEFAULT and empty lists.
 */
data class GarriRioState(
    val betLimits: Map<RGLimitTimeType, RGLimitsEntity>? = null,
    val singleBetLimit: RGLimitsEntity? = null,
    val depositLimits: Map<RGLimitTimeType, RGLimitsEntity>? = null,
    val lossLimits: Map<RGLimitTimeType, RGLimitsEntity>? = null,
    val timeLimits: Map<RGLimitTimeType, RGTimeLimitEntity>? = null,

    val betLimitsHistory: Map<RGLimitTimeType, List<RGLimitsEntity>>? = null,
    val depositLimitsHistory: Map<RGLimitTimeType, List<RGLimitsEntity>>? = null,

    val menu: List<MenuItem2>? = null,

    val alraDorEntity: CDAlraDorEntity = CDAlraDorEntity.DEFAULT,
    val timeOutSet: Boolean = false,
    val depositLimitSet: Boolean = false,
    val timeLimitsSet: Boolean = false,
    val betLimitSet: Boolean = false,
    val lossLimitSet: Boolean = false,

    val applyLimitSet: Boolean = false,

    val nsepUrl: String? = null,

    val timeoutItemPeriods: List<ChooserItemNew<*>> = listOf(),
    val timeoutItemReasons: List<ChooserItemNew<*>> = listOf(),
    val reasonsList: List<ChooserItemNew<*>> = listOf(),

    val customAppBarTitle: String? = null,

    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState

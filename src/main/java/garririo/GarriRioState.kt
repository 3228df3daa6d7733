package garririo

import app.alvador.CDAlraDorEntity
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import sports.tabs.UiState

/**
 * Every property has a default, so GarriRioState() builds a state with no limits, menu or
 * error and loading off. Limit maps and their values may be null; alraDorEntity and the lists
 * are never null, defaulting to CDAlraDorEntity.default and empty lists.
 */
data class GarriRioState(
    val betLimits: Map<Short, ItemModel.LimitItemModelSet?>? = null,
    val singleBetLimit: RGLimitsEntity? = null,
    val depositLimits: Map<Short, ItemModel.LimitItemModelSet?>? = null,
    val lossLimits: Map<Short, ItemModel.LimitItemModelSet?>? = null,
    val timeLimits: Map<Short, ItemModel.LimitItemModelSet?>? = null,

    val betLimitsHistory: Map<Short, ItemModel.LimitItemModelSet?>? = null,
    val depositLimitsHistory: Map<Short, ItemModel.LimitItemModelSet?>? = null,

    val menu: List<ItemModel>? = null,

    val alraDorEntity: CDAlraDorEntity = CDAlraDorEntity.default,
    val timeOutSet: Boolean = false,
    val depositLimitSet: Boolean = false,
    val timeLimitsSet: Boolean = false,
    val betLimitSet: Boolean = false,
    val lossLimitSet: Boolean = false,

    val applyLimitSet: Boolean = false,

    val nsepUrl: String? = null,

    val timeoutItemPeriods: List<ItemModel.ItemSetModel> = listOf(),
    val timeoutItemReasons: List<ItemModel.ItemSetModel> = listOf(),
    val reasonsList: List<BaseViewModel.ReasonListModel> = listOf(),

    val customAppBarTitle: String? = null,

    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState

/*
 * Holds the state for the CU elro-ro screen: title and message text, selectable period items, a
 * reasons list shown when showReasons is set, and the loading, error and success fields of the
 * password bottom sheet.
 */
package elroro.ui

import com.selvetia.data.shared.ChooserItemNew
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.PlatElroRoSetting
import state.UiState

/**
 * The period list defaults to empty but may be null, while the reasons list defaults to null.
 */
data class CUElroRoState(
    val elroRoTitle: String = "",
    val elroRoMessage: String = "",
    val periodMenuItems: List<ChooserItemNew<PlatElroRoSetting>>? = listOf(),
    val showReasons: Boolean = false,
    val garriRioReasons: List<CUGarriRioReasonResponse>? = null,
    val passwordBottomSheetLoading: Boolean = false,
    val passwordBottomSheetError: String = "",
    val passwordBottomSheetSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState

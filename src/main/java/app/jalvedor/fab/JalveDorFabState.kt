/*
 * Holds one immutable snapshot of the fab's UI: item count, bet type, total odd, badge text,
 * visibility flags, bottom margin and icon, plus the loading and error values required by UiState.
 */
package app.jalvedor.fab

import androidx.annotation.DrawableRes
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.melbetgh.R
import app.websocket.PendingMegaBet
import state.UiState

/**
 * The defaults describe an empty, hidden state: zero items, Single bet type, no pending mega bet,
 * and both showFab and showBottomSheet false. The error value starts as an empty string rather
 * than null.
 */
data class JalveDorFabState(
    val jalveDorItemsCount: Int = 0,
    val jalveDorBetType: JalveDorBetType = JalveDorBetType.Single,
    val totalOdd: String = "",
    val ignoreSingleJalveDor: Boolean = false,
    val forceHideBadge: Boolean = false,
    val isMegaBetEnable: Boolean = false,
    val marginBottomInDp: Int = 0,
    @param:DrawableRes val fabImage: Int = R.drawable.ic_jalvedor,
    val pendingMegaBet: PendingMegaBet? = null,
    val showFab: Boolean = false,
    val showBottomSheet: Boolean = false,
    val badgeText: String = "",
    override val showLoading: Boolean = false,
    override val error: String? = "",
) : UiState

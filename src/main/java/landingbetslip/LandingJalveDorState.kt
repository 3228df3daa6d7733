package landingbetslip

import com.selvetia.data.response.ChequeRedactOpenMode
import state.UiState

/**
 * The landing's bet slip: the single-bet and cheque-redact dialogs, the slip's badge and the
 * cheque-redact mode.
 */
data class LandingJalveDorState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val showSingleBetDialog: Boolean = false,
    val showChequeRedactDialog: Boolean = false,
    val landingJalveDorBadge: LandingJalveDorBadge? = null,
    val chequeRedactOpenMode: ChequeRedactOpenMode? = null,
) : UiState

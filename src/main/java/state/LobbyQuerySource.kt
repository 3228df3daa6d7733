package state

import com.selvetia.data.enums.PaymentHistoryType
import payment.PaymentFilterParams

/**
 * The payment history screen's state: the filter in force, the messages to show and a downloaded
 * receipt. The filter's type is replaced with the screen's own type on every request.
 */
data class LobbyQuerySource(
    val filter: PaymentFilterParams = PaymentFilterParams(PaymentHistoryType.All),
    val successMessage: String? = null,
    val successReceiptReceived: String? = null,
    val isLoading: Boolean = false,
    override val error: String? = null,
) : UiState {
    override val showLoading: Boolean
        get() = isLoading
}

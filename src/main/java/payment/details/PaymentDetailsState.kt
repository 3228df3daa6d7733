/*
 * Holds optional payment details and success message alongside UiState loading and error fields.
 */
package payment.details

import payment.PaymentDetails
import state.UiState

data class PaymentDetailsState(
    val paymentDetailsEntity: PaymentDetails? = null,
    val successMessage : String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState

/*
 * Holds one payment history load result, with paging and error state.
 */
package payment

data class PaymentMainHistoryEntity(
    val list: List<*>? = null,
    val count: Int = 0,
    val hasNext: Boolean = false,
    val isSuccess: Boolean = false,
    val error: String? = null,
)

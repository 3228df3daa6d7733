/*
 * Holds optional share-bet fields; each one defaults to null when omitted.
 */
package app.obrovik

data class ShareBetUrlData(
    val bookingNumber: String? = null,
    val securityKey: String? = null,
    val betNumber: Long? = null,
    val betType: Int? = null,
)

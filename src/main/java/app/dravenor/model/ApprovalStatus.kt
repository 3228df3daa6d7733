/*
 * Maps integer codes to approval statuses; fromValue returns CANCELED for any unlisted code, such
 * as 2.
 */
package app.dravenor.model

enum class ApprovalStatus(val value: Int) {
    PENDING(1),
    APPROVED(5),
    CANCELED(3);

    companion object {
        fun fromValue(value: Int): ApprovalStatus =
            entries.find { it.value == value } ?: CANCELED
    }
}

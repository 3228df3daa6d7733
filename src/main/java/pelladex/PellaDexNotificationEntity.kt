/*
 * Holds an info text and two flags, both defaulting to true.
 */
package pelladex

data class PellaDexNotificationEntity(
    val infoText: String = "",
    val canAddToPellaDex: Boolean = true,
    val showNotificationMessage: Boolean = true
)

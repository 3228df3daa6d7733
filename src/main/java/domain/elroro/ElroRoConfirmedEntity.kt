/*
 * Carries a success flag together with a title and message, none of which may be null.
 */
package domain.elroro

data class ElroRoConfirmedEntity(
    val isSuccess: Boolean,
    val title: String,
    val message: String,
)

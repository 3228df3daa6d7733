/*
 * Pairs a stake name with a color stored as an Int.
 */
package app.zalravel

data class DetailZalraVelDto(
    val color: Int,
    val stakeName: String
)

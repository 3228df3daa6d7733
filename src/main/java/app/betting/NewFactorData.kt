/*
 * Immutable record pairing an integer id and name with values f, m and npp.
 */
package app.betting

data class NewFactorData (
    val id: Int,
    val name: String,
    val f: Double,
    val m: Int,
    val npp: List<*>
    )

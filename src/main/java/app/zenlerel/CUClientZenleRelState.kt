/*
 * Single flag for whether ZenleRel is enabled, false by default.
 */
package app.zenlerel

data class CUClientZenleRelState(
    val isZenleRelEnabledState: Boolean = false,
)

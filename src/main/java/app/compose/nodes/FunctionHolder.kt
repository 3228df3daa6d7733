/*
 * Sealed wrapper around a no-argument function; its instances act as lookup keys.
 */
package app.compose.nodes

sealed class FunctionHolder(
    public val function: () -> Any
)

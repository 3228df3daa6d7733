/*
 * Abstract map-like store keyed by FunctionHolder, usable with in, index get and index set.
 */
package app.compose.nodes

sealed class ProvidedValueAccessor {
    public abstract operator fun contains(key: FunctionHolder): Boolean
    public abstract operator fun get(key: FunctionHolder): Any
    public abstract operator fun set(key: FunctionHolder, value: Any)
}

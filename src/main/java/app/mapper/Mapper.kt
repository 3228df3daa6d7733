package app.mapper

/**
 * The mapper is untyped, so each implementation decides which input types it accepts.
 */
interface Mapper {
    fun map(from: Any?): Any?

    fun mapAll(from: List<Any?>): List<Any?> =
        from.map { item -> map(item) }
}

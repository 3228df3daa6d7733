package app.mapper

/**
 * Maps one input type to one output type; mapAll maps a list item by item, in order.
 */
interface Mapper<I, O> {
    fun map(from: I): O

    fun mapAll(from: List<I>): List<O> =
        from.map { item -> map(item) }
}

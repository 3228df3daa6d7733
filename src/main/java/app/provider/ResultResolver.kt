package app.provider

/** Answers whether the partner offers bonus requests (ValviTro) with a deposit. */
interface ResultResolver {
    suspend fun fetchHasValviTro(): Boolean
}

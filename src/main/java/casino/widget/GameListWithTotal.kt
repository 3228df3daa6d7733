/*
 * Pairs a list of untyped items with an optional overall count.
 */
package casino.widget

data class GameListWithTotal(
    val items: List<*> ,
    val total: Int? = null
) {
    companion object {
        /**
         * Shared empty value whose total stays null.
         */
        val EMPTY = GameListWithTotal(items = emptyList<Any>())
    }
}

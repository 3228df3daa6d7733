package expandable

/**
 * A group row of an expandable list: its child rows, and whether it starts expanded.
 */
interface ExpandableItem {
    fun getChildList(): List<*>?

    fun isInitiallyExpanded(): Boolean
}

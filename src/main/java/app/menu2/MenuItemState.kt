package app.menu2

/**
 * Adds display flags and a payload to MenuItem2; data is untyped.
 */
interface MenuItemState : MenuItem2 {
    fun isEnabled(): Boolean
    fun isExpanded(): Boolean
    fun isLocked(): Boolean
    val isVisible: Boolean
    val data: Any?
    fun getType(): Int
    val value: String?

}

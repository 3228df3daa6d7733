package o40

/**
 * A data holder for an item in a [ChooserBottomSheetMenuContent].
 *
 * @param id A unique identifier for the item. Defaults to -1.
 * @param text The text to be displayed for the item.
 * @param data Some custom data associated with this chooser item.
 */
data class ChooserItem(
    val id: Int = -1,
    val text: String? = null,
    val data: Any? = null
)

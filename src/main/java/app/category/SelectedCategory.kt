/*
 * Holds the chosen category; the defaults are id 0, no unique name and no jump.
 */
package app.category

data class SelectedCategory(
    val selectedCategoryId: Long = 0L,
    val uniqueName: String? = null,
    val jumpToItem: Boolean = false,
)

/*
 * Holds the display data for one article category, with its icon and whether it is selected.
 */
package app.article2

import com.selvetia.casino.domain.entity.icons.IconData

data class ArticleCategoryUiModel(
    val id: String?,
    val name: String,
    val url: String,
    val iconId: Int = 0,
    val icon: IconData,
    val isSelected: Boolean = false,
)

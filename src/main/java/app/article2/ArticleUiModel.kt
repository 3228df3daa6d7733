/*
 * Holds the display data for one article: name, formatted detail text, links, images, publisher,
 * read time, start date and its category's id, link, name and icon.
 */
package app.article2

import android.text.Spanned
import com.selvetia.casino.domain.entity.icons.IconData

data class ArticleUiModel(
    val id: String?,
    val name: String?,
    val detailedInfo: Spanned?,
    val url: String?,
    val categoryId: Int,
    val categoryUrl: String?,
    val categoryName: String?,
    val categoryIcon: IconData?,
    val imageUrl: String?,
    val innerImageUrl: String?,
    val publisher: String?,
    val readTime: String?,
    val startDate: String?,
)

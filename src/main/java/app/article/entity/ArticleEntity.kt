/*
 * Immutable article record that carries its category's id, name, link and icon name alongside
 * images, publisher, read time and start date.
 */
package app.article.entity

data class ArticleEntity(
    val id: String?,
    val name: String?,
    val url: String?,
    val categoryId: Int,
    val categoryName: String?,
    val categoryUrl: String?,
    val categoryIconName: String?,
    val imageUrl: String?,
    val innerImageUrl: String?,
    val publisher: String?,
    val readTime: Int,
    val detailedInfo: String?,
    val startDate: String?,
)

/*
 * Holds one article category's id, name, link and icon reference as immutable data.
 */
package app.article.entity

data class ArticleCategoryEntity(
    val id: String?,
    val name: String?,
    val url: String?,
    val iconId: Int,
    val iconName: String?,
)

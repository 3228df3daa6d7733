/*
 * Converts article category responses, one at a time or as a whole list, into
 * ArticleCategoryEntity objects by copying five fields unchanged.
 */
package app.mapping

import app.article.entity.ArticleCategoryEntity
import com.telbelia.dynamicsapi.data.response.articles.ArticleCategoryResponse

fun List<ArticleCategoryResponse>.mapCategories() = map { it.mapCategory() }

fun ArticleCategoryResponse.mapCategory() = ArticleCategoryEntity(
    id = id,
    name = name,
    url = url,
    iconId = iconId,
    iconName = iconName
)

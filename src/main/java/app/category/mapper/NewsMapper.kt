/*
 * Maps article entities to news UI models one to one, resolving the category icon, formatting the
 * start date and appending the translated minute label to the read time.
 */
package app.category.mapper

import app.article.entity.ArticleEntity
import app.article2.ArticleUiModel
import app.format.convertDateFormat
import app.icons.IconResolver
import app.util4.decodeBase64Html
import com.selvetia.data.prefs.TranslationsPrefService

fun List<ArticleEntity>.toNewsItems() = map {
    it.toNewsItem()
}

fun ArticleEntity.toNewsItem() : ArticleUiModel {
    return ArticleUiModel(
        id,
        name,
        (if (detailedInfo?.trim().isNullOrEmpty()) null else detailedInfo).decodeBase64Html(),
        url,
        categoryId,
        categoryUrl,
        categoryName,
        IconResolver.resolve(categoryIconName),
        imageUrl,
        innerImageUrl,
        publisher,
        "$readTime ${TranslationsPrefService.general.newsMinRead}",
        convertDateFormat(startDate),
    )
}

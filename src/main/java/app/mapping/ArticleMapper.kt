/*
 * Turns article API responses into ArticleEntity objects, one at a time or as a list in the same
 * order, prefixing both image paths with a caller-supplied base URL and passing the start date
 * through convertDateFormat.
 */
package app.mapping

import app.article.entity.ArticleEntity
import app.format.convertDateFormat
import com.telbelia.dynamicsapi.data.response.articles.ArticleResponse

fun List<ArticleResponse>.mapArticleList(baseImageUrl: String): List<ArticleEntity> {
    return map { response ->
        response.toArticle(baseImageUrl)
    }
}

fun ArticleResponse.toArticle(baseImageUrl: String): ArticleEntity {
    // Other fields copy across unchanged; the image URLs are plain string concatenation, so no
    // separator is added between base and path.
    return ArticleEntity(
        id = id,
        name = name,
        url = url,
        categoryId = categoryId,
        categoryName = categoryName,
        categoryUrl = categoryUrl,
        categoryIconName = categoryIconName,
        imageUrl = baseImageUrl + imageUrl,
        innerImageUrl = baseImageUrl + innerImageUrl,
        publisher = publisher,
        readTime = readTime,
        detailedInfo = detailedInfo,
        startDate = convertDateFormat(startDate),
    )
}

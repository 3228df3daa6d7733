/*
 * Turns article category entities into UI models for a category selector, dropping entities
 * without a name or url and marking the one whose url matches the selected url. When the input
 * holds more than two entities, a leading "all" entry is prepended and is selected when the
 * selected url is empty.
 */
package app.category.mapper

import app.article.entity.ArticleCategoryEntity
import app.article2.ArticleCategoryUiModel
import app.icons.IconResolver
import app.icons5.IconIds
import com.selvetia.casino.domain.entity.icons.IconData
import com.selvetia.data.prefs.TranslationsPrefService

fun List<ArticleCategoryEntity>.filterCategories(selectedCategoryUrl: String): List<ArticleCategoryUiModel> {
    val categories = mapNotNull { entity ->
        entity.toCategoryItem(selectedCategoryUrl)
    }
    // size counts the entities before filtering, so three entities with one nameless still get the
    // "all" entry.
    return if (size > 2) {
        val all = TranslationsPrefService.general.all.replaceFirstChar { it.uppercase() }
        val isAllSelected = selectedCategoryUrl.isEmpty()
        val allCategory = ArticleCategoryUiModel(
            null, all, "",
            icon = IconData(IconIds.ic_all_games_outlined, IconIds.ic_all_games_filled),
            isSelected = isAllSelected
        )
        listOf(allCategory) + categories
    } else {
        categories
    }

}

fun ArticleCategoryEntity.toCategoryItem(selectedCategoryUrl: String): ArticleCategoryUiModel? {
    if (name == null || url == null) return null
    return ArticleCategoryUiModel(
        id,
        name, url,
        iconId,
        isSelected = url.lowercase() == selectedCategoryUrl.lowercase(),
        icon = IconResolver.resolve(iconName)
    )
}

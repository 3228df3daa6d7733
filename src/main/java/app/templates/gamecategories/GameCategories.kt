/*
 * This is the contract for a composable that draws a category tab row from a list, a selected
 * position, a focus flag and a click callback.
 */
package app.templates.gamecategories

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.categories.CategoryEntity

interface GameCategories {
    @Composable
    fun Render(
        data: List<CategoryEntity>,
        modifier: Modifier,
        isLbc: Boolean,
        selectedId: Int,
        requestFocusOnSelected: Boolean,
        onCategoryClick: (CategoryEntity) -> Unit
    )
}

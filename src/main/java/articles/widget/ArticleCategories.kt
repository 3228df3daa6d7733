/*
 * Renders a horizontally scrolling row of category chips, one per model in list order, with
 * spacing and side padding taken from AppColors. Each chip's checked state and icon (filled or
 * outlined) come straight from the model's isSelected flag, so nothing about selection is stored
 * here. A chip changes its look only when the caller passes a new list. Checking an unselected
 * chip reports ArticleAction.CategoryClicked through onAction.
 */
package articles.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.article.ArticleAction
import app.article2.ArticleCategoryUiModel
import app.promo.AppColors
import unnamed.HorizontalIconChip

@Composable
fun ArticleCategories(
    data: List<ArticleCategoryUiModel>,
    modifier: Modifier = Modifier,
    onAction: (ArticleAction) -> Unit
){
    // Kept with remember so the row's scroll offset survives recomposition. It is created here and
    // not passed in, so callers cannot read or drive the scroll.
    val lazyState = rememberLazyListState()

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = lazyState,
        contentPadding = PaddingValues(horizontal = AppColors.horizontalPadding()),
        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing)
    ) {
        addCategoryItems(
            data = data,
            onAction = onAction,
            scope = this
        )
    }
}

/**
 * Adds one chip per entry to the LazyRow's scope. The count is data.size, so an empty list gives
 * an empty row.
 */
private fun addCategoryItems(
    data: List<ArticleCategoryUiModel>,
    onAction: (ArticleAction) -> Unit,
    scope: LazyListScope

) = with(scope){

    items(
        count = data.size,
    ){ position ->
        val item = data[position]

        // Tapping a chip that is already selected sends checked = false, which fails the check
        // below, so no action is sent and a category cannot be deselected from here.
        HorizontalIconChip(
            text = item.name,
            checked = item.isSelected,
            icon = if (item.isSelected) item.icon.filledDrawable() else item.icon.outlinedDrawable(),
            onCheckedChange = { checked ->
                // Only an unselected category reacts to being checked
                if(!item.isSelected && checked){
                    onAction(
                        ArticleAction.CategoryClicked(region = item)
                    )
                }
            }
        )
    }
}

/*
 * Shows game categories either as a horizontally scrolling row of pill-shaped tabs or by handing
 * the same data to DefaultGameCategories, depending on useTabRow. On the tab path, each tab is
 * coloured by comparing its position with selectedIndex, shows an optional icon and title, and
 * carries a badge overlaid on its top-end corner. A click only reports the tapped CategoryEntity
 * through onCategoryClick. The caller owns the selection and must pass the new selectedIndex back
 * in for the highlight or scroll to change.
 */
package app.templates.gamecategories

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.enums.badges.BadgeType
import app.promo.AppColors
import badge.LabelBadge
import ui.components.image.ImageLoader

class TemplateCUBasedOnWidgetGameCategories : GameCategories {
    @Composable
    private fun CategoriesTabRow(
        categories: List<CategoryEntity>,
        modifierCustom: Modifier = Modifier,
        selectedIndex: Int = 0,
        scrollToSelected: Boolean = false,
        onCategoryClick: (CategoryEntity) -> Unit = {},
    ) {
        // Remembered so the scroll position survives recomposition and the effect below can drive
        // the same list.
        val listState = rememberLazyListState()

        // Restarts whenever either key changes, and cancels any scroll animation still running
        // from the previous keys.
        LaunchedEffect(selectedIndex, scrollToSelected) {
            if (!scrollToSelected) return@LaunchedEffect
            // The first few tabs are already visible, so only scroll past them
            if (selectedIndex > 4) {
                // Brings the selected tab to the start of the viewport. For example, selectedIndex
                // 7 scrolls until item 7 is the first visible one, while selectedIndex 3 leaves
                // the row where it is.
                listState.animateScrollToItem(selectedIndex)
            }
        }

        LazyRow(
            modifier = modifierCustom.fillMaxWidth().padding(
                horizontal = AppColors.spacingSmall,
                vertical = AppColors.itemSpacing
            ),
            state = listState,
            contentPadding = PaddingValues(horizontal = AppColors.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items are keyed by category id so tabs keep their identity if the list is reordered;
            // LazyRow throws if two categories share an id.
            itemsIndexed(
                items = categories,
                key = { _, c -> c.id }
            ) { index, item ->
                val selected = (index == selectedIndex)

                val textColor = if (selected) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onSurface
                }
                val backgroundColor = if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.surfaceVariant
                }
                // Badges are compared by id rather than by object. For a category with a badge,
                // the end padding below leaves room for the badge, which is offset past the tab's
                // right edge.
                val hasBadge = item.badgeType.id != BadgeType.None.id
                Box(
                    modifier = modifierCustom
                        .then(
                            if (hasBadge)
                                Modifier.padding(end = AppColors.itemSpacing)
                            else Modifier
                        )
                ) {
                    // The tab is fixed at 32dp tall. Padding comes after clickable, so the inner
                    // padding still counts as part of the touch area.
                    Row(
                        modifier = Modifier
                            .height(32.dp)
                            .background(backgroundColor, MaterialTheme.shapes.medium)
                            .clip(RoundedCornerShape(AppColors.itemSpacing))
                            .clickable(role = Role.Tab) {
                                onCategoryClick.invoke(item)
                            }
                            .padding(
                                horizontal = AppColors.itemSpacing,
                                vertical = AppColors.spacingSmall,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(AppColors.itemSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val iconUrl = item.iconUrl
                        // The icon is drawn only when both conditions hold: a non-blank URL and
                        // isIconOn.
                        if (!iconUrl.isNullOrBlank() && item.isIconOn) {
                            ImageLoader(
                                model = item.iconUrl,
                                modifier = Modifier.size(24.dp),
                                contentDescription = item.name,
                                shape = MaterialTheme.shapes.extraSmall,
                                contentScale = ContentScale.Fit
                            )
                        }
                        // A null name renders as an empty string. With both isIconOn and isTitleOn
                        // false, the tab is an empty 32dp pill that can still be clicked.
                        if (item.isTitleOn) {
                            Text(
                                text = item.name.orEmpty(),
                                color = textColor,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp),
                            )
                        }
                    }
                    // Called for every tab, including those whose badge id equals None. It is
                    // shifted 5dp right and 9.4dp up from the Box's top-end corner, and zIndex 3
                    // keeps it above the tab row.
                    LabelBadge(
                        item.badgeType,
                        modifier = Modifier
                            .offset(x = 5.dp, y = (-9.4).dp)
                            .align(Alignment.TopEnd)
                            .zIndex(3f)
                    )
                }
            }
        }
    }


    @Composable
    override fun Render(
        data: List<CategoryEntity>,
        modifier: Modifier,
        useTabRow: Boolean,
        selectedIndex: Int,
        scrollToSelected: Boolean,
        onCategoryClick: (CategoryEntity) -> Unit
    ) {
        // Only the tab path uses scrollToSelected to scroll the list.
        if (useTabRow) {
            CategoriesTabRow(
                categories = data,
                modifierCustom = modifier.fillMaxWidth(),
                selectedIndex = selectedIndex,
                scrollToSelected = scrollToSelected,
                onCategoryClick = onCategoryClick
            )
        } else {
            // A new DefaultGameCategories is created on every recomposition of this branch.
            // Because this branch runs only when useTabRow is false, isLbc always receives false.
            // The index is passed as selectedId, and scrollToSelected becomes
            // requestFocusOnSelected.
            val default = DefaultGameCategories()
            default.Render(
                data = data,
                modifier = modifier,
                isLbc = useTabRow,
                selectedId = selectedIndex,
                requestFocusOnSelected = scrollToSelected,
                onCategoryClick = onCategoryClick
            )
        }
    }
}

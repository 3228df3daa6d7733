/*
 * Shows KYC document types as a menu whose layout depends on the data. If any document type has
 * its own menu items, each type becomes a collapsable section listing those items. Otherwise the
 * types themselves form a flat list under a translated heading. The flat list reports clicks by
 * index, and the caller maps that index back to the same list to hand the matching item to
 * menuItemClick.
 */
package kyc.documents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import vm.CollapsableMenu
import com.selvetia.data.prefs.TranslationsPrefService
import dimens.sectionSpacing as HorizontalBigMediumPadding
import dimens.itemSpacing as VerticalMediumPadding
import kyc.entity.KycDocumentTypeGroupEntity
import kyc.entity.KycItem
import menuitem.IconTextMenuItem
import casino.ui.texts.MenuGroupTitle

@Composable
/**
 * Menu for the document types group.
 * Shows menu items for each kyc document type.
 *
 * @param documentTypes List of document types to display, each containing its own menu items
 * @param modifier Modifier for the menu
 * @param menuItemClick Callback for menu item click, receives the clicked item
 * */
fun KycDocumentTypesMenu(
    documentTypes: List<KycDocumentTypeGroupEntity>,
    modifier: Modifier = Modifier,
    menuItemClick: (KycItem) -> Unit = {},
) {
    // Collapsable menus are shown as soon as any document type has its own menu items
    val isVerticalMenu = remember(documentTypes) {
        // The result is cached until documentTypes changes. For example, with two types where one
        // has three items, this is true and the collapsable layout is used.
        mutableStateOf(documentTypes.any { !it.menuItems.isNullOrEmpty() })
    }
    if (isVerticalMenu.value) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A section opens by default only when it is the sole document type. With two or more
            // types, every section starts collapsed.
            documentTypes.forEach { type ->
                KycCollapsableMenuMenu(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colorScheme.surfaceContainer),
                    documentType = type,
                    isExpandedByDefault = documentTypes.size == 1,
                    menuItemClick = menuItemClick,
                )
            }
        }
    } else {
        Column(
            modifier = modifier
                .fillMaxWidth()
        ) {
            // The heading text comes from the translation service's account strings. It is shown
            // only in the flat layout.
            MenuGroupTitle(
                modifier = modifier
                    .padding(PaddingValues(top = HorizontalBigMediumPadding, bottom = VerticalMediumPadding)),
                title = TranslationsPrefService.account.documentType
            )
            // The document type entities are passed directly as the menu items. A click at index i
            // therefore resolves to documentTypes[i] from the same list.
            DocumentTypesMenu(
                menuItems = documentTypes,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.fillMaxWidth(),
                menuItemClick = {
                    menuItemClick(documentTypes[it])
                }
            )
        }
    }
}

@Composable
private fun KycCollapsableMenuMenu(
    modifier: Modifier = Modifier,
    documentType: KycDocumentTypeGroupEntity,
    isExpandedByDefault: Boolean = false,
    menuItemClick: (KycItem) -> Unit = {},
) {
    // The saved state outlives recomposition and configuration changes. isExpandedByDefault seeds
    // only the first value, so later changes to it are ignored.
    var isExpanded by rememberSaveable { mutableStateOf(isExpandedByDefault) }
    val menuItems = documentType.menuItems
    // The subtitle appears only for verified types; otherwise it is null. Square corners let the
    // outer column's clip round the whole group. Highlighting follows showUnverifiedIndicator.
    CollapsableMenu(
        modifier = modifier,
        title = documentType.name,
        subtitle = if (documentType.isVerified) TranslationsPrefService.offers.verified else null,
        initiallyExpanded = isExpanded,
        subtitleColor = MaterialTheme.colorScheme.primary,
        shape = RoundedCornerShape(0),
        isHighlighted = documentType.showUnverifiedIndicator,
        onHeaderClick = { expanded ->
            // Only document types with menu items can stay expanded
            isExpanded = expanded && !menuItems.isNullOrEmpty()
        },
        collapsableContent = { _ ->
            if (!menuItems.isNullOrEmpty()) {
                // Item indices refer to this type's own menuItems, so each click maps back to that
                // list.
                DocumentTypesMenu(
                    menuItems = menuItems,
                    color = MaterialTheme.colorScheme.onSurface,
                    menuItemClick = { menuItemClick(menuItems[it]) }
                )
            }
        }
    )
}

/**
 * Renders one row per item, in list order. A disabled item is still drawn but follows its
 * isEnabled flag.
 */
@Composable
private fun DocumentTypesMenu(
    menuItems: List<KycItem>,
    color: Color,
    modifier: Modifier = Modifier,
    menuItemClick: ((Int) -> Unit)? = null
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        menuItems.forEachIndexed { index, item ->
            IconTextMenuItem(
                title = item.name,
                modifier = Modifier.fillMaxWidth(),
                enabled = item.isEnabled,
                color = color,
            ) {
                // When no callback is given, clicks are silently dropped. Otherwise the callback
                // receives the row's position in menuItems.
                menuItemClick?.invoke(index)
            }
        }
    }
}

/*
 * Draws the body of the more-menu bottom sheet: a column with rounded top corners that holds a
 * drag-handle app bar above the list of menu entries. A click on an entry is passed to the
 * activity's onMenuClick, so the activity decides what each item opens.
 */
package com.selvetia.app.application.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import dimens.horizontalContentPadding as screenHorizontalPadding
import dimens.itemSpacing as sheetTopPadding
import app.ui.menu.MoreMenuSheetContent
import app.ui.appbar.BottomSheetAppBar

class MoreMenuSubRoutesContent(
    private val activity: MainActivity,
    private val menu: NavigationMenuRoute.MoreMenu?
) {
    @Composable
    fun renderSubMenu() {
        // Only the top corners are rounded, matching a sheet that rises from the bottom edge.
        // navigationBarsPadding keeps the content clear of the system navigation bar.
        Column(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                )
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            // The app bar shows only the drag handle, with no title and no back button.
            BottomSheetAppBar(
                modifier = Modifier.fillMaxWidth(),
                showTitle = false,
                showBackButton = false,
                showDragHandle = true
            )
            // A null menu and any null entries in its list are skipped, so a missing menu renders
            // an empty list. The 40 dp bottom padding leaves space after the last entry.
            MoreMenuSheetContent(
                onMenuClick = { openMenuItem(activity = activity, it) },
                items = menu?.list.orEmpty().filterNotNull(),
                contentPadding = PaddingValues(
                    start = screenHorizontalPadding,
                    top = sheetTopPadding,
                    end = screenHorizontalPadding,
                    bottom = 40.dp
                )
            )
        }
    }

    private fun openMenuItem(
        activity: MainActivity,
        item: MenuData
    ) {
        // Every item is passed with false as the second argument.
        activity.onMenuClick(item, false)
    }
}

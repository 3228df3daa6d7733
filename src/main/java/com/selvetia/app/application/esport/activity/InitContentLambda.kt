/*
 * Builds the body of a more-menu bottom sheet. It is a column with rounded top corners, holding an
 * app bar with a drag handle and no title or back button, followed by the menu items with 40dp
 * bottom padding. Tapping an item calls ESportActivity.onMenuClick with false as the second
 * argument.
 */
package com.selvetia.app.application.esport.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.NavigationMenuRoute
import app.ui.menu.MoreMenuSheetContent
import app.ui.appbar.BottomSheetAppBar
import androidx.compose.material3.MaterialTheme
import dimens.horizontalSpacing
import dimens.verticalSpacing

class InitContentLambda(
    private val activity: ESportActivity,
    private val menu: NavigationMenuRoute.MoreMenu?
) {
    private fun openMenuItem(activity: ESportActivity, data: MenuData) {
        activity.onMenuClick(data, false)
    }

    @Composable
    fun RenderContent() {
        val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, shape)
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            BottomSheetAppBar(
                modifier = Modifier.fillMaxWidth(),
                showTitle = false,
                showBackButton = false,
                showDragHandle = true
            )

            MoreMenuSheetContent(
                onMenuClick = { item -> openMenuItem(activity, item) },
                items = menu?.list.orEmpty().filterNotNull(),
                contentPadding = PaddingValues(
                    start = horizontalSpacing,
                    top = verticalSpacing,
                    end = horizontalSpacing,
                    bottom = 40.dp
                )
            )
        }
    }
}

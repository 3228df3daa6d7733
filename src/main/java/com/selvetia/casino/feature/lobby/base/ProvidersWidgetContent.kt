/*
 * Shows the full providers list for a lobby destination, built from the back-stack entry's
 * arguments, and turns a provider tap into navigation. Content reads an optional title and a
 * provider list, using the typed parcelable getter on newer Android versions and a filtered raw
 * list otherwise. Either value may be null and is passed on as is. A provider tap takes one of two
 * paths chosen by the build flag hasDynamicCasino. Back goes through the shared onBackPressed with
 * the sheet flag.
 */
package com.selvetia.casino.feature.lobby.base

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.casino.feature.providers.all.allProvidersScreen
import com.selvetia.casino.routing.CasinoInnerRoute
import com.selvetia.data.configs.BuildConfigApp
import extensions.navigateToProviderGames
import formatting.navigateToRoute
import app.animation.transition.b_2
import w2.s1_2
import w2.u3_2

internal class ProvidersWidgetContent(
    private val model: CasinoLobbyViewModel, private val type: LobbyType, private val controller: NavHostController,
    private val gridType: u3_2<Int>, private val clipboard: c3_2, private val onBack: () -> Unit,
    private val sheetFlag: s1_2<Boolean>
) {

    @Composable
    fun Content(scope: b_2, entry: NavBackStackEntry) {
        val title = entry.arguments?.getString("providersWidgetTitleKey")
        // providers is null when the entry has no arguments or the key is absent.
        val providers = entry.arguments?.let { bundle ->
            // The typed getter exists only from API 33; older versions filter the raw list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("providersListKey", ProviderEntity::class.java)
            } else {
                // filterIsInstanceTo copies only ProviderEntity elements into a new ArrayList, so
                // other Parcelable items are dropped rather than failing, and a missing list stays
                // null.
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<Parcelable>("providersListKey")
                    ?.filterIsInstanceTo<ProviderEntity, ArrayList<ProviderEntity>>(ArrayList())
            }
        }
        allProvidersScreen(
            type,
            providers = providers,
            title = title,
            onProviderClick = { onProviderClicked(model, controller, type, gridType, it) },
            onProfileClick = model::navigateToProfile,
            onLogoClick = model::onAppLogoClicked,
            onBackClick = { handleBack(clipboard, controller, onBack, sheetFlag) }
        )
    }

    private fun onProviderClicked(
        model: CasinoLobbyViewModel,
        controller: NavHostController,
        type: LobbyType,
        gridType: u3_2<Int>,
        provider: ProviderEntity
    ) {
        // With dynamic casino, the model selects no category but filters to this one provider, and
        // then the generic game list route opens. Otherwise a provider-games destination is built
        // from the lobby type, the resolved grid type and the lobby's cached category.
        if (BuildConfigApp.hasDynamicCasino) {
            model.selectCategory(null, true, listOf(provider))
            controller.navigateToRoute(CasinoInnerRoute.GameList.route)
        } else {
            controller.navigateToProviderGames(
                type = type,
                gridType = getGridType(gridType),
                category = CategoryCache.getCategoryForLobby(type),
                provider = provider
            )
        }
    }

    /**
     * Only forwards to the shared back handler, passing the sheet flag.
     */
    private fun handleBack(
        clipboard: c3_2,
        controller: NavHostController,
        onBack: () -> Unit,
        sheetFlag: s1_2<Boolean>
    ) {
        onBackPressed(
            clipboard = clipboard,
            controller = controller,
            onBack = onBack,
            sheetFlag = sheetFlag
        )
    }
}

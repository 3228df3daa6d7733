/*
 * Shows the list of providers for a lobby, taking the list and an optional title from the
 * navigation entry's arguments. Tapping a provider opens the games list for that provider. That
 * navigation uses the lobby type, the grid type read from gridState at the moment of the tap, and
 * the category cached for the lobby. Profile and app logo taps go to the view model through small
 * Function0 handlers, and back presses go to dismissBackPress.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.c3_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.extensions.navigateToGames
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.casino.feature.providers.all.allProvidersScreen
import app.animation.transition.b_2
import w2.s1_2
import w2.u3_2

class ProvidersRoute(
    private val model: CULobbyStandardViewModel,
    private val type: LobbyType,
    private val gridState: u3_2,
    private val controller: NavHostController,
    private val clipboard: c3_2,
    private val onBack: () -> Unit,
    private val state: s1_2,
) {
    @Composable
    fun Content(
        scope: b_2,
        entry: NavBackStackEntry
    ) {
        // If arguments is null, title and providers are both null and are passed to the screen
        // that way.
        val args = entry.arguments
        val title = args?.getString("providersWidgetTitleKey")
        // The typed getParcelableArrayList overload exists only from API 33. Older versions use
        // the deprecated untyped call, and filterIsInstance drops any element that is not a
        // ProviderEntity, so a mixed list gets shorter instead of failing a cast.
        val providers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getParcelableArrayList<ProviderEntity>("providersListKey", ProviderEntity::class.java)
        } else {
            @Suppress("DEPRECATION") args
                ?.getParcelableArrayList<Parcelable>("providersListKey")
                ?.filterIsInstance<ProviderEntity>()
        }
        val onProfileClick = remember(model) { ProvidersProfileHandler(model) }
        val onAppLogoClick = remember(model) { ProvidersAppLogoHandler(model) }
        // The grid type and the category are read inside the lambda, so each tap uses their values
        // at the time of the tap, not the values at composition.
        val onProviderClick = remember(type, controller, gridState) {
            @Suppress("KotlinLambda")
            { item: ProviderEntity ->
                controller.navigateToGames(
                    type = type,
                    gridType = gridState.getGridTypeState(),
                    category = CategoryCache.getCategoryForLobby(type),
                    provider = item,
                )
            }
        }
        val onBackPressed = remember(clipboard, controller, onBack) {
            { dismissBackPress(clipboard, controller, onBack, state) }
        }

        allProvidersScreen(
            lobbyType = type,
            providers = providers,
            title = title,
            onProviderClick = onProviderClick,
            onProfileClick = onProfileClick,
            onAppLogoClick = onAppLogoClick,
            onBackPressed = onBackPressed,
        )
    }

    /**
     * Both handlers implement Function0, so each one can be passed as a () -> Unit callback and
     * remembered as a single object.
     */
    class ProvidersProfileHandler(private val model: CULobbyStandardViewModel) : Function0<Unit> {
        fun onProfileClicked() {
            model.navigateToProfile()
        }

        override operator fun invoke() = onProfileClicked()
    }

    class ProvidersAppLogoHandler(private val model: CULobbyStandardViewModel) : Function0<Unit> {
        fun onAppLogoClicked5() {
            model.onAppLogoClicked()
        }

        override operator fun invoke() = onAppLogoClicked5()
    }
}

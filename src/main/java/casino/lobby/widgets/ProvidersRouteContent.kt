/*
 * Builds the all-providers screen from a navigation back stack entry's arguments. It reads the
 * provider list, grid column count and games-count flag from the bundle. It then passes them to
 * `CUAllProvidersScreen` as `providers`, `spanCount` and `showTitle`.
 */
package casino.lobby.widgets

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.feature.lobby.universal.providers.CUAllProvidersScreen

internal object ProvidersRouteContent {
    @Composable
    fun renderContent(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // On Android 13 and later the typed getter is used. On older versions the untyped list is
        // read instead. `providers` is null when the bundle or key is missing.
        val providers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            navBackStackEntry.arguments?.getParcelableArrayList(
                "lobbyProvidersKey",
                ProviderEntity::class.java
            )
        } else {
            // Items that are not `ProviderEntity` are filtered out rather than failing a cast, and
            // the rest are copied into an `ArrayList`.
            @Suppress("DEPRECATION")
            navBackStackEntry.arguments?.getParcelableArrayList<Parcelable>(
                "lobbyProvidersKey"
            )
                ?.filterIsInstance<ProviderEntity>()
                ?.let { ArrayList(it) }
        }

        // A missing key in a present bundle reads as 0 / false; the fallbacks apply only without a bundle
        val gridCellsCount = navBackStackEntry.arguments?.getInt(
            "gridCellsCount"
        ) ?: 2

        val showGamesCount = navBackStackEntry.arguments?.getBoolean(
            "showGamesCount"
        ) ?: true

        CUAllProvidersScreen(
            providers = providers,
            spanCount = gridCellsCount,
            showTitle = showGamesCount
        )
    }
}

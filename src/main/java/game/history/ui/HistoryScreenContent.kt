/*
 * Builds the navigation destination that reads a GameHistoryEntity from the "history" argument and
 * shows its details screen.
 */
package game.history.ui

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import app.gamehistory.HistoryDetailsScreen

internal val HistoryScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { nav ->
    nav.arguments.let { bundle ->
        val gameResultEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // API 33+ uses the typed getter; older versions read an untyped Parcelable and cast,
            // giving null on a wrong type.
            bundle?.getParcelable("history", GameHistoryEntity::class.java)
        else bundle?.getParcelable<Parcelable>("history") as? GameHistoryEntity

        // A missing bundle, key or entity renders nothing.
        gameResultEntity?.let { entity ->
            HistoryDetailsScreen(entity)
        }
    }
}

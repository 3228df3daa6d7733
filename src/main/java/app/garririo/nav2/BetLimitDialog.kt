/*
 * Shows the single-bet limit editor for a navigation entry and sends each submit to the view
 * model. The limit comes from the entry's arguments under "limits", the key the bet list stores it
 * under. On API 33 and up it is read with the typed Bundle call, and below that with a cast. Each
 * submit becomes one updateSingleBetTimeLimit call.
 */
package app.garririo.nav2

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.garririo.limits.SetSingleBetLimitsScreen
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import androidx.compose.animation.AnimatedContentScope

class BetLimitDialog(private val model: CDGarriRioViewModel) {

    @Composable
    fun showBetLimitDialog(it: AnimatedContentScope, entry: NavBackStackEntry) {
        // This is null when the entry has no arguments, the key is absent, or the value is not an
        // RGLimitsEntity. On older versions the as? cast turns a wrong type into null instead of
        // throwing.
        val item = entry.arguments?.let {
            // The typed overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("limits", RGLimitsEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("limits") as? RGLimitsEntity
            }
        }

        // With no limit nothing is composed, so the destination stays blank rather than failing.
        item?.let {
            SetSingleBetLimitsScreen(
                limit = item,
                onSubmit = { currentLimit, password, limitTimeType ->
                    confirmBetLimitChange(model, currentLimit, password, limitTimeType)
                }
            )
        }
    }

    /**
     * The amount, time type and password are forwarded to the model.
     */
    private fun confirmBetLimitChange(
        model: CDGarriRioViewModel,
        currentLimit: String,
        password: String,
        limitTimeType: RGLimitTimeType
    ) {
        model.updateSingleBetTimeLimit(
            limit = currentLimit,
            limitType = limitTimeType,
            password = password
        )
    }
}

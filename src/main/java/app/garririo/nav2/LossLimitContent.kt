/*
 * Shows the loss-limit editing screen for the RGLimitsEntity passed in the back stack entry's
 * "limits" argument, and routes its three actions to the view model. Submitting saves a new limit
 * with the password and time type. The primary action requests a loss-limit change for the
 * entity's period, and the secondary action requests a reset of it.
 */
package app.garririo.nav2

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope as AnimatedComposableScope
import app.garririo.limits.SetLossLimitsScreen
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.LimitationType

class LossLimitContent(
    private val model: CDGarriRioViewModel
) {

    @Composable
    fun AnimatedComposableScope.Content(entry: NavBackStackEntry) {
        val limits = entry.arguments?.let {
            // API 33 and above use the typed getParcelable. Older versions use the deprecated
            // untyped call plus a safe cast, so a value of another type yields null rather than an
            // exception.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("limits", RGLimitsEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("limits") as? RGLimitsEntity
            }
        }

        // With no arguments or no "limits" entry, nothing is drawn for this destination.
        limits?.let {
            SetLossLimitsScreen(
                limit = it,
                promptForPendingChange = true,
                onSubmit = { newLimit, pass, timeType ->
                    saveLossLimit(model, newLimit, pass, timeType)
                },
                primaryAction = { selectLossLimitPeriod(model, it) },
                secondaryAction = { resetLossLimitPeriod(model, it) }
            )
        }
    }

    // region Edit Loss Limits: Save | Period | Reset
    private fun saveLossLimit(
        model: CDGarriRioViewModel, newLimit: String, pass: String, timeType: RGLimitTimeType
    ) {
        model.updateLossTimeLimit(
            limit = newLimit,
            limitType = timeType,
            password = pass
        )
    }

    private fun selectLossLimitPeriod(
        model: CDGarriRioViewModel,
        entity: RGLimitsEntity
    ) {
        // period is sent as the ordinal of timeType, so reordering RGLimitTimeType's constants
        // changes the number the model receives; the reset call below uses the same encoding.
        model.requestLimitation(
            limitationType = LimitationType.LossLimit.value,
            period = entity.timeType.ordinal
        )
    }

    private fun resetLossLimitPeriod(
        model: CDGarriRioViewModel,
        entity: RGLimitsEntity
    ) {
        model.requestLimitationReset(
            limitationType = LimitationType.LossLimit.value,
            period = entity.timeType.ordinal
        )
    }
    // endregion
}

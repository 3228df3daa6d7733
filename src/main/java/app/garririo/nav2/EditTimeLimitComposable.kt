/*
 * Shows the editor for one time limit, which arrives as a Parcelable under the "limits" argument,
 * together with the full map of limits from the shared state. Saving sends the entered time and
 * password to updateTimeLimit. The apply and cancel actions request or reset the time limitation
 * for the entity's time type. If the argument is missing, nothing is composed.
 */
package app.garririo.nav2

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.selvetia.casino.domain.entity.profile.RGTimeLimitEntity
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.LimitationType
import garririo.GarriRioState
import garririo.timelimits.EditTimeLimitsScreen

internal class EditTimeLimitComposable(
    private val model: CDGarriRioViewModel,
    private val state: State<GarriRioState>,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // From API 33 the typed getParcelable is used. Older versions fall back to the deprecated
        // untyped call with a safe cast, so a value of another type yields null.
        val timeLimitEntity: RGTimeLimitEntity? = entry.arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable("limits", RGTimeLimitEntity::class.java)
            else
                @Suppress("DEPRECATION")
                bundle.getParcelable("limits") as? RGTimeLimitEntity
        }

        timeLimitEntity?.let { entity ->
            val timeLimits = state.value.timeLimits ?: emptyMap()
            val onSave = remember(model, entity) {
                { time: String, pass: String ->
                    saveTimeLimit(model, entity, time, pass)
                }
            }
            val onEnableTimeLimit = remember(model, entity) {
                {
                    // The period sent is the enum ordinal of timeType, so reordering that enum's
                    // constants changes the value sent.
                    model.requestLimitation(
                        limitationType = LimitationType.TimeLimit.value,
                        period = entity.timeType.ordinal,
                    )
                }
            }
            val onDisableTimeLimit = remember(model, entity) {
                {
                    model.requestLimitationReset(
                        limitationType = LimitationType.TimeLimit.value,
                        period = entity.timeType.ordinal,
                    )
                }
            }

            EditTimeLimitsScreen(
                limit = entity,
                allLimits = timeLimits,
                onSave = onSave,
                onApply = onEnableTimeLimit,
                onCancel = onDisableTimeLimit,
            )
        }
    }

    /**
     * The limit type comes from the entity captured when the lambda was remembered, not from the
     * screen.
     */
    private fun saveTimeLimit(
        model: CDGarriRioViewModel,
        entity: RGTimeLimitEntity,
        time: String,
        pass: String,
    ) {
        model.updateTimeLimit(
            limit = time,
            limitType = entity.timeType,
            password = pass,
        )
    }
}

/*
 * Shows the editor for bet limits other than the single-bet one and maps its three actions onto
 * the view model. The limit is read from the entry's "limits" argument, the same way as in the
 * single-bet dialog. Submitting a new amount calls updateBetTimeLimit. The primary and secondary
 * actions request a bet limitation or its reset for the limit's time type. Nothing is shown when
 * the argument is missing or of another type.
 */
package app.garririo.nav2

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.garririo.limits.SetBetLimitsScreen
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.LimitationType
import androidx.compose.animation.AnimatedContentScope

class BetLimitEditScreen(private val model: CDGarriRioViewModel) {


    @Composable
    fun showBetLimitEditor(it: AnimatedContentScope, entry: NavBackStackEntry) {

        val item = entry.arguments?.let {
            // The typed overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("limits", RGLimitsEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("limits") as? RGLimitsEntity
            }
        }

        item?.let {
            SetBetLimitsScreen(
                limit = it,
                promptForPendingChange = true,
                onSubmit = { value, password, limitTimeType ->
                    saveLimit(model, value, password, limitTimeType)
                },
                primaryAction = {
                    enableBetLimit(model, it)
                },
                secondaryAction = {
                    disableBetLimit(model, it)
                },
            )
        }
    }

    /**
     * The amount is passed on as the string received from the screen; nothing here parses or
     * checks it.
     */
    private fun saveLimit(
        model: CDGarriRioViewModel,
        value: String,
        password: String,
        limitTimeType: RGLimitTimeType
    ) {
        model.updateBetTimeLimit(
            limit = value,
            limitType = limitTimeType,
            password = password
        )
    }

    private fun enableBetLimit(
        model: CDGarriRioViewModel,
        limits: RGLimitsEntity
    ) {
        // period is the ordinal of the time type, so reordering the RGLimitTimeType constants
        // changes the number sent.
        model.requestLimitation(
            limitationType = LimitationType.BetLimit.value,
            period = limits.timeType.ordinal
        )
    }

    /**
     * This mirrors enableBetLimit with the same type and period but asks for a reset. For example,
     * a limit whose time type is the third RGLimitTimeType constant sends period 2 to both calls.
     */
    private fun disableBetLimit(
        model: CDGarriRioViewModel,
        limits: RGLimitsEntity
    ) {
        model.requestLimitationReset(
            limitationType = LimitationType.BetLimit.value,
            period = limits.timeType.ordinal
        )
    }
}

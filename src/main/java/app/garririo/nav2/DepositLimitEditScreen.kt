/*
 * Shows the deposit-limit editor for the limit passed in the entry's "limits" argument and wires
 * its callbacks to the view model. It works like the bet-limit editor but uses the deposit
 * limitation type, and it adds a close callback that leaves the screen and reloads data.
 * Submitting a value calls updateDepositLimit. The primary and secondary actions request a deposit
 * limitation or its reset, both keyed by the ordinal of the limit's time type.
 */
package app.garririo.nav2

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.garririo.limits.SetCDDepositLimitsScreen
import com.selvetia.casino.domain.entity.profile.RGLimitsEntity
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType
import com.selvetia.casino.feature.garririo.dynamics.CDGarriRioViewModel
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.LimitationType
import androidx.compose.animation.AnimatedContentScope

class DepositLimitEditScreen(
    private val viewer: NavHostController,
    private val model: CDGarriRioViewModel
) {

    @Composable
    fun showDepositLimitEditor(it: AnimatedContentScope, entry: NavBackStackEntry) {

        val item = entry.arguments?.let {
            // The typed overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("limits", RGLimitsEntity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("limits") as? RGLimitsEntity
            }
        }

        // A missing or wrongly typed argument leaves the destination empty, and none of the
        // callbacks can fire.
        item?.let {
            SetCDDepositLimitsScreen(
                limit = item,
                close = { closeAndRefresh(viewer, model) },
                onSubmit = { value, password, limitTimeType ->
                    saveDepositLimit(model, value, password, limitTimeType)
                },
                primaryAction = {
                    enableDepositLimit(model, it)
                },
                secondaryAction = {
                    disableDepositLimit(model, it)
                },
            )
        }
    }

    /**
     * Runs once the limit has been removed: back to the list, which loads the limits again.
     */
    private fun closeAndRefresh(viewer: NavHostController, model: CDGarriRioViewModel) {
        // Leaves this editor before asking the view model to load its data again. The editor
        // itself never reads that data, only the argument it was opened with.
        viewer.popBackStack()
        model.loadData()
    }

    private fun saveDepositLimit(
        model: CDGarriRioViewModel,
        value: String,
        password: String,
        limitTimeType: RGLimitTimeType
    ) {
        model.updateDepositLimit(
            limit = value,
            limitType = limitTimeType,
            password = password
        )
    }

    private fun enableDepositLimit(
        model: CDGarriRioViewModel,
        limits: RGLimitsEntity
    ) {
        // This uses the Deposit limitation type. As in the bet-limit editor, the period is the
        // time type's ordinal, so the first RGLimitTimeType constant sends 0.
        model.requestLimitation(
            limitationType = LimitationType.Deposit.value,
            period = limits.timeType.ordinal
        )
    }

    private fun disableDepositLimit(
        model: CDGarriRioViewModel,
        limits: RGLimitsEntity
    ) {
        model.requestLimitationReset(
            limitationType = LimitationType.Deposit.value,
            period = limits.timeType.ordinal
        )
    }
}

/*
 * Shows the Esports auth buttons at full width. A register or login click launches
 * AuthenticationActivity on the matching screen, passing true and the ESportActivity's name.
 * Nothing is drawn while the bottom navigation has the profile item selected.
 */
package com.selvetia.app.application.esport.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.buttons.AuthButtons
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.data.extensions.getActivityName
import com.selvetia.melbetgh.R

class AuthButtonsContentLambda(
    private val activity: ESportActivity
) {
    private fun openRegister(activity: ESportActivity) {
        AuthenticationActivity.launchSectionWithScreen(activity, AuthenticationScreen.Register, true, activity.getActivityName())
    }

    private fun openLogin(activity: ESportActivity) {
        AuthenticationActivity.launchSectionWithScreen(activity, AuthenticationScreen.Login, true, activity.getActivityName())
    }

    @Composable
    fun RenderAuthButtons() {
        val binding = ESportActivity.bindingOf(activity)
        // selectedItemId is a plain View property, not Compose state. Changing tabs therefore does
        // not recompose this check by itself; the result only changes when something else
        // recomposes it.
        if (binding.bottomNavigation.selectedItemId != R.id.profile) {
            val model = ESportActivity.authButtonsOf(activity)
            AuthButtons(
                "Esports",
                Modifier.fillMaxWidth(),
                model,
                onRegistrationClick = { openRegister(activity) },
                onLoginClick = { openLogin(activity) })
        }
    }
}

package com.selvetia.app.application.landing

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.selvetia.casino.domain.enums.NavigateAction

// Navigates with the current action, then suspends on the navigation view model.
internal suspend fun navigationSetupCoroutine(
    activity: LandingActivity,
    navController: NavHostController,
    setupNavToken: State<NavigateAction>,
) {
    // Read once at entry; changes to the token while loading are not seen by this call.
    val navigation = setupNavToken.value
    activity.navigate(navigation, navController = navController)
    activity.navigationViewModel.loadNavigation()
}

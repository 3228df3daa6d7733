/*
 * Builds the bonus destination content inside the more activity, with a build-time flag choosing
 * one of two screens. In both screens, the sport and casino links switch the activity to main
 * routes, and back reopens the more section through the given controller.
 */
package com.selvetia.app.application.more

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selvetia.casino.feature.bonus.CUBonusScreen
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.eldenex.EldeNexScreen
import com.selvetia.casino.routing.MainNavRoute
import com.selvetia.data.configs.BuildConfigApp

/**
 * Bonus destination: the new platform shows the CD bonus screen, otherwise the CU bonus screen.
 */
internal fun MoreNavGraphContent(
    activity: MoreActivity,
    controller: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    if (BuildConfigApp.IS_NEW_PLAT) {
        EldeNexScreen(
            onNavigateToSport = { activity.navigateTo(MainNavRoute.Sport()) },
            onNavigateToCasino = {
                activity.navigateTo(MainNavRoute.Casino())
            },
            onNavigateToPreviousScreen = {
                activity.openMoreSection(controller)
            }
        )
    } else {
        // A sport bonus item click stays inside this nav graph: it goes through the controller and
        // carries the clicked item in the action. The all-sports and all-casino links leave for
        // main routes instead.
        CUBonusScreen(
            onSportBonusItemClick = {
                activity.navigate(NavigateAction.SportBonus(it), navController = controller)
            },
            bonusesAllSportsClick = {
                activity.navigateTo(MainNavRoute.Sport())
            },
            bonusesAllCasinoGamesClick = {
                activity.navigateTo(MainNavRoute.Casino())
            },
            onBack = {
                activity.openMoreSection(controller)
            }
        )
    }
}

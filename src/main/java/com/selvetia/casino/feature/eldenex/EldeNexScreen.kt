package com.selvetia.casino.feature.eldenex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.ui.loading.LoadingLayout
import auth.header.Header
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.casino.feature.game.launcher.GameLauncherViewModel

/**
 * The new platform's bonus screen host, written from its callers: the header over the bonus graph
 * (BonusScreenContent) of an EldeNexViewModel made for the family and category, with the view
 * model's loader over it. Sport and casino are where the bonus details' "all sports"/"all casino
 * games" actions go.
 */
@Composable
fun EldeNexScreen(
    bonusFamily: BonusFamily? = null,
    category: BonusCategoryV2? = null,
    onNavigateToSport: () -> Unit = {},
    onNavigateToCasino: () -> Unit = {},
    onNavigateToPreviousScreen: () -> Unit,
) {
    val model = hiltViewModel<EldeNexViewModel, EldeNexViewModel.Factory> { factory ->
        factory.create(bonusFamily ?: BonusFamily.All, category ?: BonusCategoryV2.Active)
    }
    val gameLauncherViewModel: GameLauncherViewModel = hiltViewModel()
    val controller = rememberNavController()
    val bonusState = model.uiState.collectAsState()
    val isHistoryRoute = remember { mutableStateOf(false) }
    val context = LocalContext.current
    BackHandler(onBack = onNavigateToPreviousScreen)
    Column(Modifier.fillMaxSize()) {
        Header(onBack = onNavigateToPreviousScreen, title = category?.title?.invoke())
        LoadingLayout(Modifier.fillMaxSize(), isLoading = bonusState.value.showLoading) {
            BonusScreenContent(controller, bonusState, model, context, onNavigateToSport, onNavigateToCasino,
                gameLauncherViewModel, onNavigateToPreviousScreen, isHistoryRoute).Content(this)
        }
    }
}

package com.selvetia.casino.feature.eldenex

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import auth.header.Header
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2

/**
 * The new platform's bonus screen host, written from its callers. For now it shows only the
 * header: the bonus graph (BonusScreenContent, EldeNexViewModel) is to be hosted here once it
 * compiles. Sport and casino are where the bonus list's "all sports"/"all casino games" actions go.
 */
@Composable
fun EldeNexScreen(
    bonusFamily: BonusFamily? = null,
    category: BonusCategoryV2? = null,
    onNavigateToSport: () -> Unit = {},
    onNavigateToCasino: () -> Unit = {},
    onNavigateToPreviousScreen: () -> Unit,
) {
    BackHandler(onBack = onNavigateToPreviousScreen)
    Column(Modifier.fillMaxSize()) {
        Header(onBack = onNavigateToPreviousScreen, title = category?.title?.invoke())
    }
}

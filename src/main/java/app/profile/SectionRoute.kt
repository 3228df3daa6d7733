/*
 * Shows the campaign screen and wires up its callbacks. Campaign clicks, deposit clicks and
 * profile results go straight to the held lambdas, while a refresh calls onLogoClicked on the
 * personal-info view model.
 */
package app.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import campaign2.CampaignScreen
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.personalinfo.PersonalInfoViewModel

class SectionRoute(
    private val onCampaignClick: () -> Unit,
    private val onDepositClick: () -> Unit,
    private val onProfileResult: (NavigateAction) -> Unit,
    private val model: PersonalInfoViewModel,
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Keyed on model, so the refresh lambda is rebuilt only when a different view model is
        // passed in.
        val onRefresh = remember(model) { { refreshProfile(model) } }
        CampaignScreen(
            onCampaignClicked = onCampaignClick,
            onDepositClicked = onDepositClick,
            onProfileFragmentResults = onProfileResult,
            onRefresh = onRefresh
        )
    }

    private fun refreshProfile(model: PersonalInfoViewModel) {
        model.onLogoClicked()
    }
}

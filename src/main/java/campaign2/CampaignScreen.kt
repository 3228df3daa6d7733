package campaign2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import auth.header.Header
import com.selvetia.casino.domain.enums.NavigateAction

/**
 * The campaigns screen, written from its callers. For now it shows only the header: the list
 * (feature/campaign's CampaignViewModel) is to be shown here once it compiles. Back leaves through
 * onBack, which is onCampaignClicked where the caller gives no onBack.
 */
@Composable
fun CampaignScreen(
    onCampaignClicked: () -> Unit = {},
    onDepositClicked: () -> Unit = {},
    onProfileFragmentResults: (NavigateAction) -> Unit = {},
    onRefresh: () -> Unit = {},
    onBack: () -> Unit = onCampaignClicked,
) {
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        Header(onBack = onBack)
    }
}

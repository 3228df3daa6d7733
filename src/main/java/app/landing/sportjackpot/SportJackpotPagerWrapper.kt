/*
 * Shows the sport jackpot pager only while the shared WebSocket client's message LiveData is
 * false. Because observation starts from false, the pager is visible until a true value arrives.
 */
package app.landing.sportjackpot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.di3.WebSocketClient
import com.selvetia.jackpot.domain.entity.JackpotEntity.Sport
import jackpot.ui2.jackpotPager

@Composable
internal fun SportJackpotPagerWrapper(
    jackPotData : List<Sport>,
    modifier: Modifier = Modifier,
    onClick : (Sport) -> Unit
){
    // observeAsState turns each LiveData change into a recomposition, so the pager appears or
    // disappears as the value flips.
    val value by WebSocketClient.getInstance()
        .observeMessage.observeAsState(initial = false)

    // The pager is shown only while no socket message is being observed
    if (value == false) jackpotPager(
        jackPotData = jackPotData,
        modifier = modifier,
        onClick = onClick
    )
}

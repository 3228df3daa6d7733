package style

import androidx.compose.ui.Alignment

/** How a game tile lays out its extras: where its jackpot amount sits on the cover. */
class GameItemStyle(val jackpotAlignment: Alignment = Alignment.BottomStart)

val gameItemStyle = GameItemStyle()

package app.jackpot.icons

import androidx.lifecycle.MutableLiveData
import game.jackpot.JackpotWinDialogData

/**
 * The last jackpot result that the jackpot socket reported, for the screen that shows it; set back
 * to null once it has been shown.
 */
class JackpotWinLiveData private constructor() : MutableLiveData<JackpotWinDialogData?>(null) {

    companion object {
        val instance: JackpotWinLiveData by lazy { JackpotWinLiveData() }
    }
}

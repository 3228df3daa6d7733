/*
 * Matches jackpot responses from the sport API against live jackpot data from the websocket layer.
 * One function builds win-dialog data for a single event. The other writes live amounts into the
 * responses and then posts the whole list to the app's jackpot updates.
 */
package app.uniqueid

import com.telbelia.sportapi.data.response.sport.JackpotResponse
import di.AppComponent
import game.jackpot.JackpotWinDialogData
import app.websocket.JackpotConnection
import app.websocket.JackpotInfo
import app.websocket.JackpotItem

object JackpotHelper {

    /**
     * Returns null only when item is null. With no matching entry the result has isWin false, an
     * empty name and amount 0.0; if several entries match, the last one wins.
     */
    fun findJackpotItem(jackpots: List<JackpotResponse>?, item: JackpotInfo?): JackpotWinDialogData? {
        item ?: return null
        var amount = 0.0
        var isActive = false
        var name = ""
        jackpots?.forEach {
            // An entry matches when jackpotId equals mode, levelId equals stage and roundId equals
            // count.
            if (it.jackpotId == item.mode && it.levelId == item.stage && it.roundId == item.count) {
                amount = item.amount
                name = it.levelName.orEmpty()
                isActive = item.isActive
            }
        }
        return JackpotWinDialogData(isWin = isActive, name = name, amount = amount)
    }

    /**
     * Mutates the amount of each response in place and always posts the list, even when nothing
     * matched. Returns false at once, without posting, when no reward list is available.
     */
    fun updateJackpotAmounts(value: List<JackpotResponse>, rewards: List<JackpotItem>?): Boolean {
        // Uses the caller's rewards when they are given, and otherwise falls back to the items
        // held by the shared JackpotConnection.
        val appRewards = rewards ?: JackpotConnection.getInstance().items ?: return false

        var isFound = false
        value.forEach { response ->
            for (item in appRewards) {
                if (response.jackpotId == item.tier && response.levelId == item.slot) {
                    // Rewards with a ratio of zero or less are skipped and never change the flag.
                    if (item.ratio > 0) {
                        if (response.roundId == item.group) {
                            response.amount = item.ratio
                            isFound = true
                            break
                        } else {
                            // The flag is overwritten for each tier and slot match, so the
                            // returned value reflects the last positive-ratio match examined.
                            isFound = false
                        }
                    }
                }
            }
        }
        AppComponent.instance().jackpotUpdates().postValue(value)

        return isFound
    }
}

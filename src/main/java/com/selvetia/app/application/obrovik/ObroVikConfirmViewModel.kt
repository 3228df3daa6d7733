package com.selvetia.app.application.obrovik

import androidx.lifecycle.ViewModel
import app.obrovik.ObroVikData
import com.selvetia.app.application.betslipnew.managers.JalveDorManager2
import com.selvetia.app.managers.SocketDataManager

class ObroVikConfirmViewModel(
    private val jalveDorManagerNew: JalveDorManager2
) : ViewModel() {

    /**
     * Runs onComplete even when data is null; addItems then receives an empty list.
     */
    fun restoreJalveDor(data: ObroVikData?, onComplete: () -> Unit) {
        jalveDorManagerNew.addItems(
            data?.jalveDorItems.orEmpty()
                .mapNotNull { item ->
                    // Keeps an item that is not yet in the bet slip and whose match is known,
                    // or any item whose parent match is known.
                    item.takeIf {
                        jalveDorManagerNew.getJalveDorItems()
                            .firstOrNull { it.stakeId == item.stakeId } == null &&
                                SocketDataManager.getInstance()
                                    .getMatchById(item.matchId) != null ||
                                SocketDataManager.getInstance()
                                    .getMatchById(item.parentMatchId) != null
                    }
                }
                .toList()
        )
        // The bet slip takes the booked bet type only when the data carries one.
        data?.betType?.let {
            jalveDorManagerNew.betType = it
        }
        onComplete()
    }

    fun confirmObroVik(data: ObroVikData?, onComplete: () -> Unit) {
        // Unlike restoreJalveDor, items whose stakeId is already in the bet slip are not filtered
        // out, and addItems gets true as its second argument.
        jalveDorManagerNew.addItems(
            data?.jalveDorItems.orEmpty()
                .mapNotNull { item ->
                    item.takeIf {
                        SocketDataManager.getInstance()
                            .getMatchById(item.matchId) != null ||
                                SocketDataManager.getInstance()
                                    .getMatchById(item.parentMatchId) != null
                    }
                }
                .toList(),
            true
        )
        data?.betType?.let {
            jalveDorManagerNew.betType = it
        }
        onComplete()
    }
}

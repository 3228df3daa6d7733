package com.selvetia.casino.feature.lobby.base

import com.selvetia.casino.domain.enums.widgets.WidgetDateType
import app.util4.replaceContents
import kotlinx.coroutines.CoroutineScope
import app.home.widgets.WidgetItem

class WidgetDateLoadLambda(
    private val model: CasinoLobbyViewModel,
    private val type: WidgetDateType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = model.getLobbyTopWinnerGames(model.lobbyType, type)
        model.topWinnerItems.replaceContents(list)

        // After the widgets are replaced, only the SelvaBex items in the current game list are
        // retagged with this date type's purpose.
        val list1 = ArrayList<WidgetItem.SelvaBex>()
        for (item in model.lobbyWidgets) {
            if (item is WidgetItem.SelvaBex) {
                list1.add(item)
            }
        }
        for (selvaBex in list1) {
            selvaBex.setTypeId(type.purpose)
        }
    }
}

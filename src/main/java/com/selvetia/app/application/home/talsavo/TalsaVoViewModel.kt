/*
 * Holds the day multi-bet responses as LiveData, finds one by its announce id and turns a match
 * from it into a JalveDorItem. The league name is read from the shared socket data manager at
 * conversion time.
 */
package com.selvetia.app.application.home.talsavo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvetia.app.api.remote.service.suspend.LorveBexService
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.home.TalsaVoMatch
import com.selvetia.app.model.rest.data.response.home.TalsaVoOfTheDayResponse
import app.util4.orZero

class TalsaVoViewModel(private val lorveBexService: LorveBexService) : BaseMatchUpdateViewModel() {

    private var multiBetsLiveData = MutableLiveData<List<TalsaVoOfTheDayResponse>?>()

    fun getMultiBetsLiveData(): LiveData<List<TalsaVoOfTheDayResponse>?> = multiBetsLiveData

    /**
     * Returns null when no list is held or no response has a matching dayMbetId; a null announceId
     * matches only a response whose dayMbetId is also null.
     */
    fun findDayTalsaVo(announceId: Int?): TalsaVoOfTheDayResponse? {
        return multiBetsLiveData.value?.find { response -> response.dayMbetId == announceId }
    }

    /**
     * Only the first stake is used, and a match without stakes gives null. The league lookup uses
     * prentMatchId when it is above zero, otherwise id, so a prentMatchId of 0 or null falls back
     * to the match's own id. leagueName is null when no tournament is found.
     */
    fun toJalveDorItem(talsaVoMatch: TalsaVoMatch): JalveDorItem? = talsaVoMatch.stake.firstOrNull()?.let { item ->
        JalveDorItem(
            item.stakeId,
            talsaVoMatch.id,
            talsaVoMatch.prentMatchId,
            talsaVoMatch.sportId,
            factor = item.odd,
            homeTeamName = talsaVoMatch.homeTeamName,
            awayTeamName = talsaVoMatch.awayTeamName,
            leagueName = SocketDataManager.getInstance().getTournamentByItemId(
                (if (talsaVoMatch.prentMatchId.orZero() > 0) talsaVoMatch.prentMatchId else talsaVoMatch.id).orZero()
            )?.getName(),
            isBetActive = talsaVoMatch.isBetActive,
            isLive = talsaVoMatch.isLive,
            stakeTypeId = item.stakeTypeId,
            stakeTypeName = item.stakeTypeName,
            stakeName = item.stakeName,
            periodName = item.periodName,
            argument = item.argument,
            startDate = talsaVoMatch.startDate.toLong()
        )
    }
}

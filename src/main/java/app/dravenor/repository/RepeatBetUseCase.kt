package app.dravenor.repository

import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import kotlinx.coroutines.flow.Flow

/** Loads a placed bet again as bet-slip items; the flow's RepeatBetResult carries them. */
interface RepeatBetUseCase {
    fun getRepeatBet(bookingNumber: Int, betNumber: Long, isEuroOdds: Boolean): Flow<*>
}

/** The bet-slip items of a repeated bet; empty when the bet can't be repeated. */
data class RepeatBetResult(val data: List<JalveDorItem>) : RepeatBetState

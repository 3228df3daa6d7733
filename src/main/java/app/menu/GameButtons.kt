/*
 * Loads one game's history details as a cold flow, using the dynamics repository on the new
 * platform and the transactions repository otherwise. A Result2 success emits its data once, and
 * an error throws its exception.
 */
package app.menu

import app.history.HistoryDetailsEntity
import app.network.result.Result2
import bets.history.DynamicsGameHistoryRepository
import bets.history.TransactionsRepository
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import usecase.MineTiaUseCase

class GameButtons(
    private val _dynamicsGameHistoryRepository: DynamicsGameHistoryRepository,
    private val _universalGameHistoryRepository: TransactionsRepository
) : MineTiaUseCase {

    override fun execute(id: Long, name: String?): Flow<List<HistoryDetailsEntity>> = flow {
        when (val response =
            if (BuildConfigApp.IS_NEW_PLAT) _dynamicsGameHistoryRepository.fetchGameHistory(id, name)
            else _universalGameHistoryRepository.fetchGameHistory(id, name)
        ) {
            is Result2.Success -> {
                emit(response.data)
            }

            is Result2.Error -> {
                // The error is thrown, not emitted, so collectors see it as a failure of the flow
                // itself.
                throw response.error
            }
        }
    }
}

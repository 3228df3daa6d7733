package account

import com.selvetia.data.prefs.SharedPrefs
import app.data.configuration.PlayerInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.ApiResult

class PlayerInfoUseCase(
    private val repository: PlayerInfoRepository,
    private val sharedPrefs: SharedPrefs
) : PlayerInfoLoader {
    override fun loadPlayerInfo(playerId: Int, memberId: Int?): Flow<Any?> {
        return flow {
            // Language and login state are read on each collection, not at construction. An Error
            // result is thrown to the collector, and a successful null is still emitted.
            when (val data = repository.getPlayerInfo(
                playerId = playerId,
                memberId = memberId,
                language = sharedPrefs.languageCode,
                isLogin = sharedPrefs.isLoggedIn
            )) {
                is ApiResult.Error -> throw data.error
                is ApiResult.Success -> {
                    emit(data.data)
                }
            }
        }
    }
}

/*
 * Fetches cities through the repository with the stored language code and logged-in flag, and
 * turns the Result2 into one emitted value or a thrown error.
 */
package account

import com.selvetia.data.prefs.SharedPrefs
import app.data.configuration.PlayerInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.network.result.Result2

class PlayerInfoUseCase(
    private val repository: PlayerInfoRepository,
    private val sharedPrefs: SharedPrefs
) : PlayerInfoLoader {
    override fun loadPlayerInfo(playerId: Int, memberId: Int?): Flow<Any?> {
        return flow {
            // playerId is passed as countryId and memberId as regionId.
            when (val data = repository.getCities(
                countryId = playerId,
                regionId = memberId,
                language = sharedPrefs.languageCode,
                isLanding = sharedPrefs.isLoggedIn
            )) {
                is Result2.Error -> throw data.error
                is Result2.Success -> {
                    emit(data.data)
                }
            }
        }
    }
}

/*
 * Function-style source that streams a Flow of banner lists for one lobby type and id.
 */
package lobby

import casino.banners.BannerWrapper
import com.selvetia.casino.domain.enums.LobbyType
import kotlinx.coroutines.flow.Flow

fun interface LobbyTimeSource {
    operator fun invoke(lobbyType: LobbyType, id: Long): Flow<List<BannerWrapper>>
}

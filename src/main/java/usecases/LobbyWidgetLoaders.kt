/*
 * Loads the contents of single casino lobby widgets. Each class wraps one LobbyApi endpoint and
 * turns the reply into lobby entities through a mapper. The widget loaders send the lobby id, the
 * widget id, the language from SharedPrefs and a signed-in flag read from userData when the call
 * runs. Three loaders read the reply's body and give an empty list when it or its list is missing.
 * The images, top-X and randomizer loaders take the API result as it comes. The last-played and
 * favourite loaders send the player's id instead and skip the call for a guest.
 */
package usecases

import api2.LobbyApi
import app.home.widgets.ImageItemEntity
import app.links.ActionLinkEntity
import app.mapping.GameMapper
import app.mapping.LobbyActionLinkMapper
import app.mapping.LobbyProviderEntityMapper
import app.mapping.LobbyProviderGroupMapper
import casino.widget.ProviderGamesEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/** A lobby widget's action links; a failed reply gives none. */
class LobbyActionLinksLoader @Inject constructor(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
    private val userData: StateFlow<UserShared?>,
) : GetLobbyActionLinksUseCase {
    /**
     * Fetches the widget's links and maps them with a new LobbyActionLinkMapper. Nothing is cached
     * here, so each call makes one request.
     */
    override suspend fun invoke(lobbyType: LobbyType, widgetId: Long): List<ActionLinkEntity> {
        // The signed-in flag is a snapshot of userData.value when the call runs. A sign-in or
        // sign-out after that does not refetch; the caller has to call again.
        val response = lobbyApi.getLobbyHomeWidgetActionLinks(
            lobbyName = lobbyType.id,
            widgetId = widgetId,
            lang = sharedPrefs.languageCode,
            isLoggedIn = userData.value != null,
        )
        // A null body, or a body whose links field is null, returns an empty list before any
        // mapping.
        val links = response.body()?.lobbyHomeWidgetActionLinks ?: return emptyList()
        return LobbyActionLinkMapper().mapList(links)
    }
}

/** A lobby image widget's pictures, as the server lists them. */
class LobbyWidgetImagesLoader @Inject constructor(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
    private val userData: StateFlow<UserShared?>,
) : GetLobbyWidgetImagesUseCase {
    /**
     * Each image item is copied field by field. The list keeps the server's order and priority
     * values, and nothing is sorted or filtered here.
     */
    override suspend fun invoke(lobbyType: LobbyType, widgetId: Long): List<ImageItemEntity> =
        lobbyApi.getLobbyHomeWidgetImageItems(
            lobbyName = lobbyType.id,
            widgetId = widgetId,
            lang = sharedPrefs.languageCode,
            isLoggedIn = userData.value != null,
        ).map { ImageItemEntity(id = it.id, imageUrl = it.imageUrl, url = it.url, priority = it.priority) }
}

/** A top-X widget's games. */
class LobbyTopXGamesLoader @Inject constructor(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
    private val userData: StateFlow<UserShared?>,
) : GetTopXGamesUseCase {
    /**
     * The API result goes straight into a GameMapper built for this lobby type, with no body or
     * null check in between.
     */
    override suspend fun invoke(lobbyType: LobbyType, widgetId: Long): List<BaseGameEntity> =
        GameMapper(lobbyType).mapAll(
            lobbyApi.getLobbyHomeWidgetTopX(
                lobbyName = lobbyType.id,
                widgetId = widgetId,
                lang = sharedPrefs.languageCode,
                isLoggedIn = userData.value != null,
            )
        )
}

/** The games a randomizer widget picks from. */
class LobbyRandomizerGamesLoader @Inject constructor(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
    private val userData: StateFlow<UserShared?>,
) : GetRandomizerGamesUseCase {
    /**
     * Builds the request the same way as the top-X loader, against the random-games endpoint. This
     * method does not pick a game; it returns every mapped game.
     */
    override suspend fun invoke(lobbyType: LobbyType, widgetId: Long): List<BaseGameEntity> =
        GameMapper(lobbyType).mapAll(
            lobbyApi.getLobbyHomeWidgetRandomGames(
                lobbyName = lobbyType.id,
                widgetId = widgetId,
                lang = sharedPrefs.languageCode,
                isLoggedIn = userData.value != null,
            )
        )
}

/** The player's last played games in a lobby; a guest has none. */
class LobbyLastPlayedGamesLoader @Inject constructor(
    private val lobbyApi: LobbyApi,
    private val userData: StateFlow<UserShared?>,
) : GetLastPlayedGamesUseCase {
    override suspend fun invoke(lobbyType: LobbyType): List<BaseGameEntity> {
        // With no signed-in player there is no request at all: the method returns an empty list
        // before calling the API.
        val playerId = userData.value?.id ?: return emptyList()
        // Unlike the widget loaders, this endpoint takes only the lobby id and the player id, with
        // no language or signed-in flag.
        return GameMapper(lobbyType).mapAll(lobbyApi.getLobbyHomeWidgetLastPlayed(lobbyType.id, playerId))
    }
}

/** The player's favourite games in a lobby; a guest has none. */
class LobbyFavoriteGamesLoader @Inject constructor(
    private val lobbyApi: LobbyApi,
    private val userData: StateFlow<UserShared?>,
) : GetFavoriteGamesUseCase {
    override suspend fun invoke(lobbyType: LobbyType): List<BaseGameEntity> {
        // Uses the same guest shortcut as the last-played loader: a null userData.value returns an
        // empty list.
        val playerId = userData.value?.id ?: return emptyList()
        return GameMapper(lobbyType).mapAll(lobbyApi.getLobbyHomeWidgetFavorite(lobbyType.id, playerId))
    }
}

/** A providers widget's providers; a failed reply gives none. */
class LobbyProvidersLoader @Inject constructor(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
    private val userData: StateFlow<UserShared?>,
) : GetLobbyProvidersUseCase {
    override suspend fun invoke(lobbyType: LobbyType, widgetId: Long): List<ProviderEntity> {
        // The elvis return covers both a null body and a null providers field.
        val providers = lobbyApi.getLobbyHomeWidgetProviders(
            lobbyName = lobbyType.id,
            widgetId = widgetId,
            lang = sharedPrefs.languageCode,
            isLoggedIn = userData.value != null,
        ).body()?.lobbyHomeWidgetProviders ?: return emptyList()
        return LobbyProviderEntityMapper(lobbyType).mapList(providers)
    }
}

/** A provider-games widget's providers, each with its games; a failed reply gives none. */
class LobbyProviderWithGamesLoader @Inject constructor(
    private val lobbyApi: LobbyApi,
    private val sharedPrefs: SharedPrefs,
    private val userData: StateFlow<UserShared?>,
) : GetProviderWithGamesUseCase {
    override suspend fun invoke(lobbyType: LobbyType, widgetId: Long): List<ProviderGamesEntity> {
        // Handles nulls the same way as the providers loader. The providers and their games from
        // this single reply are mapped together by LobbyProviderGroupMapper.
        val providers = lobbyApi.getLobbyHomeWidgetProvidersWithGames(
            lobbyName = lobbyType.id,
            widgetId = widgetId,
            lang = sharedPrefs.languageCode,
            isLoggedIn = userData.value != null,
        ).body()?.lobbyHomeWidgetProviders ?: return emptyList()
        return LobbyProviderGroupMapper(lobbyType).mapList(providers)
    }
}

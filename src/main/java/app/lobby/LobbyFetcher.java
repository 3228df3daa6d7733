/*
 * Contract that fetches, for a lobby type and id, a Flow of story lists, completing through a
 * Kotlin Continuation.
 */
package app.lobby;

import com.selvetia.casino.domain.entity.story.StoryEntity;
import com.selvetia.casino.domain.enums.LobbyType;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LobbyFetcher {
    Object fetchLobby(LobbyType type, long id, Continuation<? super Flow<List<StoryEntity>>> continuation);
}
